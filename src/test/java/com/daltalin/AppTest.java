package com.daltalin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ReturnTrackIn.IRSTransmitActivity;

import webapi.Business;
import webapi.TaxReturn;
import webapi.User;
import webapi.Vehicle;
import webapi.WebApiServer;

/** The app as Robolectric hosts it, against the web API replacement on the port R.string.DOMAIN names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected WebApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new WebApiServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.DOMAIN)).getPort());
        server.start();
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, but Robolectric gives every test
     * its own files directory: forget the roots of an earlier test.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A user ("fleetowner", password "secret1") signed in as LoginActivity leaves CommonDataBean. */
    protected User signedInUser() {
        User user = server.store().addUser("fleetowner", "secret1", "owner@example.com", "S");
        CommonDataBean.setUserId(user.userId);
        CommonDataBean.setToken(server.store().issueToken(user));
        return user;
    }

    /** A new Form 2290 return of the business, with CommonDataBean set to it as the return screens read it. */
    protected TaxReturn openedReturn(Business business) {
        TaxReturn taxReturn = server.store().addReturn(business.businessInfoId);
        CommonDataBean.setBusinessId(business.businessInfoId);
        CommonDataBean.setReturnId(taxReturn.returnId);
        CommonDataBean.setProductId(5);
        CommonDataBean.setAmendmentTypeId(0);
        return taxReturn;
    }

    /** A vehicle of a return, stored as the vehicle steps store it; the caller may set more of it. */
    protected Vehicle vehicle(TaxReturn taxReturn, Vehicle.Kind kind, String vin, String category) {
        Vehicle vehicle = new Vehicle();
        vehicle.returnId = taxReturn.returnId;
        vehicle.kind = kind;
        vehicle.vin = vin;
        vehicle.category = category;
        return server.store().saveVehicle(vehicle);
    }

    /** Transmit, type the PIN into the sheet and save it. */
    protected static Dialog transmitWithPin(IRSTransmitActivity screen, String pin) throws InterruptedException {
        screen.findViewById(R.id.transmit_return_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.transaction_pin_number_edt)).setText(pin);
        sheet.findViewById(R.id.save_btn_transactionPin).performClick();
        settle();
        return sheet;
    }

    /** Lets the web calls the screens started run, and delivers their results, until none is left. */
    protected static void settle() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 30000;
        do {
            while (busy(pool) && System.currentTimeMillis() < end)
                Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        } while (busy(pool) && System.currentTimeMillis() < end);
    }

    /** A task a worker has taken but not yet started shows in neither count for a moment, so look twice. */
    private static boolean busy(ThreadPoolExecutor pool) throws InterruptedException {
        if (pool.getActiveCount() > 0 || pool.getTaskCount() > pool.getCompletedTaskCount() || serialBusy())
            return true;
        Thread.sleep(20);
        return pool.getActiveCount() > 0 || pool.getTaskCount() > pool.getCompletedTaskCount() || serialBusy();
    }

    /**
     * Whether AsyncTask's serial executor (the one execute() uses) holds a task that has not finished
     * and posted its result. The pool's counts alone miss a task that is being handed to a worker.
     */
    private static boolean serialBusy() {
        Object serial = AsyncTask.SERIAL_EXECUTOR;
        try {
            Field active = serial.getClass().getDeclaredField("mActive");
            Field waiting = serial.getClass().getDeclaredField("mTasks");
            active.setAccessible(true);
            waiting.setAccessible(true);
            synchronized (serial) {
                return active.get(serial) != null || !((Collection<?>) waiting.get(serial)).isEmpty();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown TextView under root whose text is the given one, or null. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())
                && root.getVisibility() == View.VISIBLE)
            return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
