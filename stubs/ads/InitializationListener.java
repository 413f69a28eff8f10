package ads;

/** Stand-in for the Mobile Ads SDK's initialization listener (no ad service here). */
public final class InitializationListener {

    public final MobileAdsSettingManager settings;

    public InitializationListener(MobileAdsSettingManager settings) {
        this.settings = settings;
    }
}
