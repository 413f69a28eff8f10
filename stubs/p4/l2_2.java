package p4;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's start task for a background thread (no ad service here). */
public final class l2_2 implements Runnable {

    private final n2_2 settings;
    private final Context context;

    public l2_2(n2_2 settings, Context context, int id) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        settings.b(context);
    }
}
