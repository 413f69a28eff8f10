package ads;

/** Stand-in for the Mobile Ads SDK's flag registry (no ad service here). */
public final class FlagRegistry {

    public static final FlagRegistry instance = new FlagRegistry();

    public final Flags flags = new Flags();

    public static final class Flags {

        /** The value of a flag; flags here hold their own value. */
        public Object get(Object flag) {
            return flag;
        }
    }
}
