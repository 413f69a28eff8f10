package consent;

import android.content.Context;

/** Stand-in for the consent SDK's component holder (no consent service here). */
public final class ConsentComponents {

    private static ConsentComponents instance;

    /** Provides the one consent information of the process. */
    public final Provider consentInformationProvider = new Provider();

    public static synchronized ConsentComponents getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentComponents();
        }
        return instance;
    }

    public static final class Provider {

        private final ConsentInformation consentInformation = new ConsentInformation();

        public ConsentInformation get() {
            return consentInformation;
        }
    }
}
