package com.daltalin.ConnectivityCheck;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.daltalin.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

/**
 * The application: keeps the instance for getInstance(), starts Firebase from the string
 * resources, listens for connectivity changes and holds the one analytics Tracker.
 */
public class CheckApp extends Application {

    /**
     * Placeholder tracking id for the analytics stand-in; no real id is known.
     */
    private static final String TRACKING_ID = "UA-00000000-0";

    private static CheckApp mInstance;
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseOptions options = new FirebaseOptions.Builder()
                    .setApplicationId(getString(R.string.google_app_id))
                    .setApiKey(getString(R.string.google_api_key))
                    .setGcmSenderId(getString(R.string.gcm_defaultSenderId))
                    .setProjectId(getString(R.string.project_id))
                    .build();
            FirebaseApp.initializeApp(this, options);
        }

        // CONNECTIVITY_ACTION reaches manifest receivers only below API 24, so register here.
        registerReceiver(new ConnectivityReceiver(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized CheckApp getInstance() {
        return mInstance;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }

    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(TRACKING_ID);
        }
        return mTracker;
    }
}
