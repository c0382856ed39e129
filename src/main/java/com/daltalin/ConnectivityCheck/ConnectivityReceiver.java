/*
 * Works out from the active network whether the device is connected or connecting, and passes that
 * one boolean to a single static listener if one is set.
 */
package com.daltalin.ConnectivityCheck;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the screen in front (set through CheckApp.setConnectivityListener) whether the device is
 * connected after each connectivity change.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static, so only one listener is told at a time; each call to setConnectivityListener
     * replaces the one before.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    public ConnectivityReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent arg1) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network counts as disconnected, and so does a network that is neither
        // connected nor connecting.
        boolean isConnected = activeNetwork != null
                && activeNetwork.isConnectedOrConnecting();

        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected);
        }
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
