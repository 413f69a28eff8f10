package ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.AdapterCreator;

/**
 * Stand-in for the Mobile Ads SDK's MobileAdsSettingManager (no ad service here): the shared state
 * of the SDK's one start.
 */
public final class MobileAdsSettingManager {

    private static MobileAdsSettingManager instance;

    /** Locks of the start flags and of the start itself. */
    public final Object lock = new Object();
    public final Object initializationLock = new Object();
    /** Whether the SDK is starting, or started. */
    public boolean isInitializing;
    public boolean isInitialized;
    public Client client;
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** Makes the client of the ad service. */
    public void createClient(Context context) {
        if (client == null) {
            client = new Client();
        }
    }

    /** Starts the SDK on this thread. */
    public void initialize(Context context) {
        synchronized (lock) {
            isInitializing = false;
            isInitialized = true;
        }
        Log.i("Ads", "Mobile Ads initialized");
    }

    /** The client of the ad service, which takes the start's settings. */
    public static final class Client {

        /**
         * These setters drop their arguments in this stub, whereas the SDK's client passes them on
         * to the ad service.
         */
        public void setInitializationListener(InitializationListener listener) throws RemoteException {
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
        }

        public void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException {
        }
    }
}
