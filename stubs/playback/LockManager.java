package playback;

/**
 * Stand-in for ExoPlayer's internal WakeLockManager and WifiLockManager. The real player holds and
 * releases its own locks; this one keeps the state that the core asks for.
 */
public final class LockManager {

    public boolean stayAwake;

    public void setStayAwake(boolean stayAwake) {
        this.stayAwake = stayAwake;
    }
}
