package j2;

import android.util.Log;

import consent.ConsentError;

import v5.y0_2;

/** The consent request's failure listener (id 26): logs the error as ConsentErrorHandler does. */
public final class d_2 implements y0_2.OnConsentInfoUpdateFailureListener {

    public final int id;

    public d_2(int id) {
        this.id = id;
    }

    @Override
    public final void onConsentInfoUpdateFailure(ConsentError error) {
        Log.w("ConsentError", String.format("%s: %s", Integer.valueOf(error.errorCode), error.message));
    }
}
