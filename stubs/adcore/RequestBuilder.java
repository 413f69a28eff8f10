package adcore;

/** Stand-in for the Mobile Ads SDK's AdRequest.Builder (no ad service here): a plain request. */
public final class RequestBuilder {
}
