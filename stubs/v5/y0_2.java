package v5;

import consent.ConsentError;

/**
 * Stand-in for the consent SDK's ConsentInformation (no consent service here): ads may be
 * requested once a consent request has been answered.
 */
public final class y0_2 {

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(ConsentError error);
    }

    /** The lock of the fields below. */
    public final Object c = new Object();
    /** Whether consent information was requested. */
    public boolean d;
    /** Whether a request was answered. */
    public boolean answered;
    public final c1_2 b = new c1_2(this);

    public boolean canRequestAds() {
        synchronized (c) {
            return answered;
        }
    }
}
