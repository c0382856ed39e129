/*
 * Tests the ReportingVehicles category screen for a new return. Before each test, a signed-in
 * user, a business and an untransmitted return for the current tax year are created, and their ids
 * are put into CommonDataBean. open records each activity controller so that teardown can close
 * every screen a test opened. The tests check the extras passed to the next screen, the flags
 * saved on the return, and the dialogs shown for refused or empty choices.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ReturnTrackIn.ReportingVehicles;
import com.daltalin.ReturnTrackIn.StartMyReturnMain;
import com.daltalin.ReturnTrackIn.TaxFilingPayments;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import webapi.Business;
import webapi.TaxPeriods;
import webapi.TaxReturn;
import webapi.User;

public class ReportingVehiclesTest extends AppTest {
    /**
     * Holds every controller made by open, so closeScreens can pause, stop and destroy each one
     * after settling.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private TaxReturn taxReturn;

    @Before
    public void aNewReturn() {
        User user = signedInUser();
        Business business = server.store().addBusiness(user.userId, "Road Freight LLC");
        taxReturn = server.store().addReturn(business.businessInfoId);
        // The tax year is set to the current period here, and
        // noVehicleMakesAFinalReturnAfterTheConfirmation expects it unchanged after a final
        // return.
        taxReturn.taxYear = TaxPeriods.current();
        CommonDataBean.setBusinessId(business.businessInfoId);
        CommonDataBean.setBusinessProfile("Road Freight LLC (12-3456789)");
        CommonDataBean.setReturnId(taxReturn.returnId);
        CommonDataBean.setIsTransmitted(false);
    }

    @After
    public void closeScreens() throws InterruptedException {
        settle();
        for (ActivityController<?> controller : opened)
            controller.pause().stop().destroy();
    }

    /** Opens the screen as the new-return form does, its categories loaded. */
    private ReportingVehicles open() throws InterruptedException {
        ActivityController<ReportingVehicles> controller = Robolectric.buildActivity(ReportingVehicles.class).setup();
        opened.add(controller);
        settle();
        return controller.get();
    }

    private static boolean on(ReportingVehicles screen, int id) {
        return ((Switch) screen.findViewById(id)).isChecked();
    }

    @Test
    public void theChosenCategoriesAreSavedAndOpenTheVehicleSteps() throws Exception {
        // The return is marked taxable before opening, so the taxable switch must start on while
        // suspended stays off.
        taxReturn.taxable = true;
        ReportingVehicles screen = open();
        assertTrue(on(screen, R.id.taxable_vehicle_switch));
        assertFalse(on(screen, R.id.suspended_switch));

        // Clicking a category's layout turns its switch on, here for the suspended and sold
        // categories.
        screen.findViewById(R.id.suspended_vehicle_layout).performClick();
        screen.findViewById(R.id.sold_credit_layout).performClick();
        screen.findViewById(R.id.report_vehicle_continue).performClick();
        settle();

        Intent steps = shadowOf(screen).getNextStartedActivity();
        assertEquals(StartMyReturnMain.class.getName(), steps.getComponent().getClassName());
        assertTrue(steps.getBooleanExtra("taxable_vehicles", false));
        assertTrue(steps.getBooleanExtra("suspended_vehicles", false));
        assertTrue(steps.getBooleanExtra("sold_vehicles", false));
        // The default is true, so the assertion passes only if the extra is present and false, not
        // merely missing.
        assertFalse(steps.getBooleanExtra("low_milage_vehicles", true));
        // Continuing also saves the chosen categories on the return, and the categories left off
        // stay false.
        assertTrue(taxReturn.taxable && taxReturn.suspended && taxReturn.soldDestroyed);
        assertFalse(taxReturn.lowMileage || taxReturn.priorYear);
    }

    @Test
    public void onlySoldIsRefused() throws Exception {
        ReportingVehicles screen = open();
        // Choosing only sold, with no taxable vehicle, brings up an alert. Dismissing it starts no
        // screen and leaves soldDestroyed unsaved.
        screen.findViewById(R.id.sold_credit_layout).performClick();
        screen.findViewById(R.id.report_vehicle_continue).performClick();
        MaterialDialog alert = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Alert", alert.getTitleView().getText().toString());
        assertEquals("Please select at-least one taxable vehicle. If you need to claim a credit and do not have taxable vehicle to report, use form 8849 to make a claim for the refund",
                alert.getContentView().getText().toString());
        alert.getActionButton(DialogAction.POSITIVE).performClick();
        settle();

        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(taxReturn.soldDestroyed);
    }

    @Test
    public void noVehicleMakesAFinalReturnAfterTheConfirmation() throws Exception {
        ReportingVehicles screen = open();
        // Continuing with no category chosen asks for confirmation first. Accepting it opens
        // TaxFilingPayments, marks the return final, keeps its tax year and sets firstUsedMonth to
        // 7.
        screen.findViewById(R.id.report_vehicle_continue).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Reporting Tax Form 2290", confirm.getTitleView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        settle();

        assertEquals(TaxFilingPayments.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(taxReturn.finalReturn);
        assertEquals(TaxPeriods.current(), taxReturn.taxYear);
        assertEquals(7, taxReturn.firstUsedMonth);
    }
}
