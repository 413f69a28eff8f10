package u6;

/** Stand-in for the consent SDK's ConsentRequestParameters and its builder (no consent service here). */
public final class b_2 {

    public b_2() {
    }

    /** The parameters that a builder holds. */
    public b_2(b_2 builder) {
    }
}
