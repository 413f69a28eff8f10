package ads;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's start task for a background thread (no ad service here). */
public final class InitializationTask implements Runnable {

    private final MobileAdsSettingManager settings;
    private final Context context;

    public InitializationTask(MobileAdsSettingManager settings, Context context, int id) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        settings.initialize(context);
    }
}
