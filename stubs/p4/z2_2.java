package p4;

import i4.o_2;

/** Stand-in for the Mobile Ads SDK's request configuration parcel (no ad service here). */
public final class z2_2 {

    public final o_2 configuration;

    public z2_2(o_2 configuration) {
        this.configuration = configuration;
    }
}
