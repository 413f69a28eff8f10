package p4;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.jo;

import i4.o_2;

/**
 * Stand-in for the Mobile Ads SDK's MobileAdsSettingManager (no ad service here): the shared state
 * of the SDK's one start.
 */
public final class n2_2 {

    private static n2_2 instance;

    /** Locks of the start flags and of the start itself. */
    public final Object a = new Object();
    public final Object e = new Object();
    /** Whether the SDK is starting, or started. */
    public boolean c;
    public boolean d;
    public Client f;
    public final o_2 g = new o_2();

    public static synchronized n2_2 d() {
        if (instance == null) {
            instance = new n2_2();
        }
        return instance;
    }

    /** Makes the client of the ad service. */
    public void c(Context context) {
        if (f == null) {
            f = new Client();
        }
    }

    /** Starts the SDK on this thread. */
    public void b(Context context) {
        synchronized (a) {
            c = false;
            d = true;
        }
        Log.i("Ads", "Mobile Ads initialized");
    }

    /** The client of the ad service, which takes the start's settings. */
    public static final class Client {

        public void I2(m2_2 listener) throws RemoteException {
        }

        public void z0(jo adapterCreator) throws RemoteException {
        }

        public void o2(z2_2 configuration) throws RemoteException {
        }
    }
}
