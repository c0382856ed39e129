/*
 * Shows the confirm_registration layout and reports changes in internet connectivity as snackbars.
 * The activity registers itself as the listener on the CheckApp singleton in onResume and removes
 * itself in onPause. As a result, only changes that happen while the screen is in the foreground
 * reach onNetworkConnectionChanged, which passes the state to showSnack.
 */
package com.daltalin;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.daltalin.ConnectivityCheck.CheckApp;
import com.daltalin.ConnectivityCheck.ConnectivityReceiver;

public class MainActivity extends AppCompatActivity implements  ConnectivityReceiver.ConnectivityReceiverListener {
    Button nextButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_registration);
    }
    /**
     * Shows a short, full-width, centred snackbar: green with a success message when connected,
     * red with an error message when not.
     */
    private void showSnack(boolean isConnected) {
        if (isConnected) {

            Snackbar.with(this,null)
                    .type(Type.SUCCESS)
                    .message("Good! Connected to Internet")
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.CENTER)
                    .show();


        } else {

            Snackbar.with(this,null)
                    .type(Type.ERROR)
                    .message("Sorry! Not connected to internet")
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.CENTER)
                    .show();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registers the listener only while resumed, so that snackbars never appear on a screen
        // the user can't see.
        CheckApp.getInstance().setConnectivityListener(this);
    }
    @Override
    protected void onPause() {
        // Cleared before super.onPause() so that no change event reaches this activity while it is
        // paused.
        CheckApp.getInstance().setConnectivityListener(null);
        super.onPause();
    }
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }
}
