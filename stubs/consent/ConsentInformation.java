package consent;

import consent.ConsentError;

/**
 * Stand-in for the consent SDK's ConsentInformation (no consent service here): ads may be
 * requested once a consent request has been answered.
 */
public final class ConsentInformation {

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(ConsentError error);
    }

    /** The lock of the fields below. */
    public final Object lock = new Object();
    /** Whether consent information was requested. */
    public boolean requested;
    /** Whether a request was answered. */
    public boolean answered;
    public final ConsentRequestService service = new ConsentRequestService(this);

    public boolean canRequestAds() {
        synchronized (lock) {
            // True after any answered request here; the SDK's answer also depends on the consent
            // status it received.
            return answered;
        }
    }
}
