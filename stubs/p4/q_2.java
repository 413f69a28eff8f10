package p4;

/** Stand-in for the Mobile Ads SDK's flag registry (no ad service here). */
public final class q_2 {

    public static final q_2 d = new q_2();

    public final Flags c = new Flags();

    public static final class Flags {

        /** The value of a flag; flags here hold their own value. */
        public Object a(Object flag) {
            return flag;
        }
    }
}
