/*
 * Base for Robolectric tests of the vehicle steps of StartMyReturnMain. Before each test, it
 * creates a signed-in user, a business with an EIN and one return in server.store(), and writes
 * their ids into CommonDataBean before any screen opens. open() then starts the activity with the
 * wanted step extras and records its controller, so that closeScreens() can shut every screen down
 * after the test. The helpers lay out the step's list, read TextViews from a screen, row or
 * dialog, and find shown dialogs through ShadowDialog. click() and delete() work on rows, so they
 * need a screen from open().
 */
package com.daltalin;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ReturnTrackIn.StartMyReturnMain;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import webapi.Business;
import webapi.TaxReturn;
import webapi.User;

/** The vehicle steps of one return of a signed-in user, as ReportingVehicles opens them. */
public abstract class VehicleStepTest extends AppTest {
    /**
     * Holds every controller built by open(), so a test that opens several screens still has all
     * of them closed.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    protected User user;
    protected Business business;
    protected TaxReturn taxReturn;

    /**
     * Runs ahead of each test, so every test gets a fresh user, business and return.
     */
    @Before
    public void signedInWithAReturn() {
        user = signedInUser();
        business = server.store().addBusiness(user.userId, "Road Freight LLC");
        business.ein = "12-3456789";
        taxReturn = server.store().addReturn(business.businessInfoId);
        // CommonDataBean is static state, so these values must be set before open() creates the
        // activity.
        CommonDataBean.setProfileName("fleetowner");
        CommonDataBean.setBusinessId(business.businessInfoId);
        CommonDataBean.setReturnId(taxReturn.returnId);
        CommonDataBean.setIsFromSummary(false);
    }

    @After
    public void closeScreens() throws InterruptedException {
        settle();
        // Pause, stop and destroy undo the resume, start and create that setup() ran, in reverse
        // order.
        for (ActivityController<?> controller : opened)
            controller.pause().stop().destroy();
    }

    /** StartMyReturnMain with the steps of the given extras (taxable_vehicles, ...) set to true. */
    protected StartMyReturnMain open(String... steps) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartMyReturnMain.class);
        // Each name given becomes a boolean extra set to true, and steps not named are left out.
        // For example, open("taxable_vehicles") puts exactly one extra, and open() with no names
        // puts none.
        for (String step : steps)
            intent.putExtra(step, true);
        // setup() drives create, start, postCreate, resume and visible, so the activity is on
        // screen before settle().
        ActivityController<StartMyReturnMain> controller = Robolectric.buildActivity(StartMyReturnMain.class, intent).setup();
        opened.add(controller);
        settle();
        return controller.get();
    }

    /** The step's list, laid out so that each row is bound. */
    protected static RecyclerView rows(StartMyReturnMain screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // A list that has not been laid out has no child rows. Measuring it at exactly 1080 by
        // 6000 px and then laying it out makes it bind every row that fits, so getChildAt(i)
        // matches adapter position i while all rows fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog sheet, int id) {
        return text(sheet.getWindow().getDecorView(), id);
    }

    /** The add / edit sheet shown last: the dialog holding the view with that id. */
    protected static Dialog sheet(int id) {
        Dialog sheet = null;
        // When several showing dialogs hold the id, the last one in getShownDialogs() wins.
        for (Dialog shown : ShadowDialog.getShownDialogs())
            if (shown.isShowing() && shown.findViewById(id) != null)
                sheet = shown;
        // Fails the test when no showing dialog holds the id.
        assertNotNull(sheet);
        return sheet;
    }

    /** Clicks a row's control and lets its calls run. */
    protected static void click(StartMyReturnMain screen, int row, int control) throws InterruptedException {
        // rows() lays the list out again on each call, so rows added since the last click are
        // bound before the lookup.
        rows(screen).getChildAt(row).findViewById(control).performClick();
        settle();
    }

    /** Clicks a row's delete control and confirms. */
    protected static void delete(StartMyReturnMain screen, int row, int control) throws InterruptedException {
        click(screen, row, control);
        MaterialDialog confirm = null;
        // Takes the last showing MaterialDialog as the confirmation that the click opened.
        for (Dialog shown : ShadowDialog.getShownDialogs())
            if (shown instanceof MaterialDialog && shown.isShowing())
                confirm = (MaterialDialog) shown;
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        settle();
    }
}
