package p4;

/** Stand-in for the Mobile Ads SDK's initialization listener (no ad service here). */
public final class m2_2 {

    public final n2_2 settings;

    public m2_2(n2_2 settings) {
        this.settings = settings;
    }
}
