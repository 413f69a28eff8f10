package ads;

/** Stand-in for the Mobile Ads SDK's RequestConfiguration (no ad service here); -1 is unset. */
public final class RequestConfiguration {

    /** Child-directed and under-age treatment. */
    public int tagForChildDirectedTreatment = -1;
    public int tagForUnderAgeOfConsent = -1;
}
