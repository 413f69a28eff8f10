/*
 * Logs a consent update failure as a warning under tag ConsentError with the text "code: message";
 * e.g. code 2 with "offline" gives "2: offline".
 */
package ui;

import android.util.Log;

import consent.ConsentError;
import consent.ConsentInformation;

/** The consent request's failure listener: logs the error as ConsentErrorHandler does. */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    @Override
    public final void onConsentInfoUpdateFailure(ConsentError error) {
        Log.w("ConsentError", String.format("%s: %s", Integer.valueOf(error.errorCode), error.message));
    }
}
