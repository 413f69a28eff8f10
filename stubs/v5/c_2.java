package v5;

import android.content.Context;

/** Stand-in for the consent SDK's component holder (no consent service here). */
public final class c_2 {

    private static c_2 instance;

    /** Provides the one consent information of the process. */
    public final Provider h = new Provider();

    public static synchronized c_2 a(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public static final class Provider {

        private final y0_2 consentInformation = new y0_2();

        public Object a() {
            return consentInformation;
        }
    }
}
