package i4;

/** Stand-in for the Mobile Ads SDK's RequestConfiguration (no ad service here); -1 is unset. */
public final class o_2 {

    /** Child-directed and under-age treatment. */
    public int a = -1;
    public int b = -1;
}
