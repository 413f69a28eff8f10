/*
 * Finishes a consent request: any error is logged with its code and message, and ad setup still
 * starts whenever the consent information says ads may be requested, error or not.
 */
package ui;

import android.util.Log;

import com.video.power.MainActivity;

import consent.ConsentError;

public final class ConsentErrorHandler {
    public final MainActivity activity;

    public ConsentErrorHandler(MainActivity activity) {
        this.activity = activity;
    }

    public final void handleConsentResult(ConsentError requestConsentError) {
        if (requestConsentError != null) {
            Log.w("ConsentError", String.format("%s: %s", Integer.valueOf(requestConsentError.errorCode), requestConsentError.message));
        }
        if (activity.consentInformation.canRequestAds()) {
            activity.initMobileAds();
        }
    }
}
