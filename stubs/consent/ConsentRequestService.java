package consent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for the consent SDK's consent request service (no consent service here). */
public final class ConsentRequestService {

    public final ConsentInformation consentInformation;
    /** Runs requests on the main looper, after the caller returns. */
    public final Executor executor = new Handler(Looper.getMainLooper())::post;

    public ConsentRequestService(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }
}
