package consent;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's consent request task (no consent service here): consent needs no
 * form here, so every request is answered with success, and ads may be requested from then on.
 */
public final class ConsentRequestTask implements Runnable {

    private final ConsentRequestService service;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener successListener;

    public ConsentRequestTask(ConsentRequestService service, Activity activity, ConsentRequestParameters parameters,
            ConsentInformation.OnConsentInfoUpdateSuccessListener successListener,
            ConsentInformation.OnConsentInfoUpdateFailureListener failureListener) {
        this.service = service;
        this.successListener = successListener;
    }

    @Override
    public void run() {
        // The activity, parameters and failure listener are dropped: no request fails here, unlike
        // in the SDK.
        ConsentInformation consentInformation = service.consentInformation;
        synchronized (consentInformation.lock) {
            consentInformation.answered = true;
        }
        successListener.onConsentInfoUpdateSuccess();
    }
}
