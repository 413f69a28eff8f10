package consent;

/** Stand-in for the consent SDK's ConsentRequestParameters and its builder (no consent service here). */
public final class ConsentRequestParameters {

    public ConsentRequestParameters() {
    }

    /** The parameters that a builder holds. */
    public ConsentRequestParameters(ConsentRequestParameters builder) {
    }
}
