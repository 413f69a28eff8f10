package consent;

/** Stand-in for the consent SDK's FormError (no consent service here). */
public final class ConsentError {

    public final int errorCode;
    public final String message;

    public ConsentError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
