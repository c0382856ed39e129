/*
 * Starts three activities directly with buildActivity().setup(), which takes each one up to
 * resumed, and checks each by finding text anywhere in its window's view tree. Two of them also
 * get a simulated network change through network, which replaces the active network on the shadow
 * ConnectivityManager and broadcasts the change.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.daltalin.ReturnTrackIn.VehicleSummaryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import IxreTo.LoginServerBean;

/** The screens the manifest declares but no code starts: each opens with its layout and does what its code does. */
public class UnlinkedScreensTest extends AppTest {

    /** Changes the network as Android reports it, so the connectivity receiver tells the screen in front. */
    private static void network(Activity activity, boolean connected) throws InterruptedException {
        // Each call replaces the active network, so the disconnected and connected cases differ
        // only in their two state values.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // Setting the shadow's network only changes what later queries return; this broadcast is
        // what makes registered receivers run, and settle lets the resulting message appear before
        // the check.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
    }

    @Test
    public void mainActivityShowsItsLayoutAndTheConnectivitySnackbar() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(findText(main.getWindow().getDecorView(), "Registration confirmed"));

        // The network goes off and then on, and each message is checked in turn.
        network(main, false);
        assertNotNull(findText(main.getWindow().getDecorView(), "Sorry! Not connected to internet"));
        network(main, true);
        assertNotNull(findText(main.getWindow().getDecorView(), "Good! Connected to Internet"));
    }

    @Test
    public void menuActivityShowsItsLayoutAndLogsTheSignInFlags() throws Exception {
        // Both flags are set before the activity is built, because the log entries are checked
        // right after setup().
        LoginServerBean.setUserExist(true);
        LoginServerBean.setValidUser(true);
        // Clearing the log first means that the two entries counted under IsUserExist come from
        // this screen's startup alone.
        ShadowLog.clear();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        assertNotNull(findText(menu.getWindow().getDecorView(), "Menu"));
        assertEquals(2, ShadowLog.getLogsForTag("IsUserExist").size());
    }

    @Test
    public void vehicleSummaryShowsItsLayoutAndTheConnectivitySnackbar() throws Exception {
        VehicleSummaryActivity summary = Robolectric.buildActivity(VehicleSummaryActivity.class).setup().get();
        assertNotNull(findText(summary.getWindow().getDecorView(), "Vehicle summary"));

        network(summary, false);
        assertNotNull(findText(summary.getWindow().getDecorView(), "Sorry! Not connected to internet"));
    }
}
