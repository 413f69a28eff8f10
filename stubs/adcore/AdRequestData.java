package adcore;

/** Stand-in for the Mobile Ads SDK's AdRequest (no ad service here): the request its builder made. */
public final class AdRequestData {

    public final RequestBuilder builder;

    public AdRequestData(RequestBuilder builder) {
        this.builder = builder;
    }
}
