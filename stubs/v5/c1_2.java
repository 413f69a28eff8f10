package v5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for the consent SDK's consent request service (no consent service here). */
public final class c1_2 {

    public final y0_2 consentInformation;
    /** Runs requests on the main looper, after the caller returns. */
    public final Executor c = new Handler(Looper.getMainLooper())::post;

    public c1_2(y0_2 consentInformation) {
        this.consentInformation = consentInformation;
    }
}
