/*
 * Shows the vehicle summary layout with a slide transition and reports connectivity changes as
 * snackbars. While the activity is resumed, it is the listener registered with the CheckApp
 * singleton. That singleton calls onNetworkConnectionChanged, which passes the state to showSnack,
 * and onPause clears the registration.
 */
package com.daltalin.ReturnTrackIn;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.daltalin.ConnectivityCheck.CheckApp;
import com.daltalin.ConnectivityCheck.ConnectivityReceiver;
import com.daltalin.R;

public class VehicleSummaryActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The slide_in and slide_out animations replace the default transition that opened this
        // activity.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_vehicle_summary);

    }
    /**
     * Pins the screen to the current orientation and treats anything that is not portrait,
     * including an undefined orientation, as landscape.
     */
    private void lockScreenOrientation() {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void unlockScreenOrientation() {
        // Hands rotation back to the sensor in all four directions, undoing lockScreenOrientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    private void showSnack(boolean isConnected) {
        if (isConnected) {
            // The Snackbar calls set shared static state, so with must come first and show must
            // come last; the two branches differ only in type and message.
            Snackbar.with(VehicleSummaryActivity.this, null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message("Good! Connected to Internet");
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.CENTER);
            Snackbar.show();
        } else {
            Snackbar.with(VehicleSummaryActivity.this, null);
            Snackbar.type(Type.ERROR);
            Snackbar.message("Sorry! Not connected to internet");
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.CENTER);
            Snackbar.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CheckApp.getInstance().setConnectivityListener(VehicleSummaryActivity.this);
    }

    @Override
    protected void onPause() {
        // Unregistered while in the background; onResume registers this activity again.
        CheckApp.getInstance().setConnectivityListener(null);
        super.onPause();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }
}
