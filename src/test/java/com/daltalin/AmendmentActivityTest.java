/*
 * Drives the Form 2290 amendment screen under Robolectric against the web API server that AppTest
 * starts. Each test stores a business and its paid prior return, creates an amendment return and
 * sets CommonDataBean as the screen reads it. It then picks spinner positions, fills the vehicle
 * sheet and saves. Results are checked in the server's store and on the screen's total, count and
 * list rows. Web calls run on AsyncTask threads, so every step that can start one is followed by
 * frames() or settle() before anything is read.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ReturnTrackIn.TaxFilingPayments;
import com.daltalin.StartReturn.AmendmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import webapi.AmendedVehicle;
import webapi.Business;
import webapi.TaxPeriods;
import webapi.TaxReturn;
import webapi.User;
import webapi.Vehicle;

public class AmendmentActivityTest extends AppTest {
    /**
     * LOGGING_VIN is the prior return's taxable logging vehicle and SUSPENDED_VIN its suspended
     * one. NEW_VIN is only typed in, for an amendment that has no prior return.
     */
    private static final String LOGGING_VIN = "1FUJGLDR5CLBP8834", SUSPENDED_VIN = "3AKJGLD59ESFR2291", NEW_VIN = "1XKAD49X0CJ301557";
    /**
     * Holds every controller that open() builds, so that closeScreens can pause, stop and destroy
     * each one after the test, including tests that open more than one screen.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /** The tax year open now (the year its July falls in). */
    private final int year = TaxPeriods.current();
    private Business freight;
    private TaxReturn prior;

    /** A signed-in user whose business filed a return in July with a logging vehicle (C) and a suspended one. */
    @Before
    public void signedInWithAFiledReturn() {
        User user = signedInUser();
        freight = server.store().addBusiness(user.userId, "Road Freight LLC");
        freight.ein = "12-3456789";
        prior = server.store().addReturn(freight.businessInfoId);
        prior.paid = true;
        prior.taxYear = year;
        prior.firstUsedMonth = 7;
        // The logging flag matters: it is why the edit test taxes this vehicle at 75%.
        vehicle(prior, Vehicle.Kind.TAXABLE, LOGGING_VIN, "C").logging = true;
        // W is the suspended category, and the mileage test amends this vehicle from W.
        vehicle(prior, Vehicle.Kind.SUSPENDED, SUSPENDED_VIN, "W");
        // CommonDataBean is used through static calls, so these flags are reset here to keep one
        // test's values from reaching the next.
        CommonDataBean.setBusinessId(freight.businessInfoId);
        CommonDataBean.setBusinessProfile("Road Freight LLC (12-3456789)");
        CommonDataBean.setIsTransmitted(false);
        CommonDataBean.setIsFromSummary(false);
        CommonDataBean.setIsFromAmendmend(false);
    }

    @After
    public void closeScreens() throws InterruptedException {
        // Delivers the web results that are still pending before the screens are torn down.
        settle();
        for (ActivityController<?> controller : opened)
            controller.pause().stop().destroy();
    }

    /** Starts the screen as TaxReturnPreparationForm does after creating the amendment (of the prior return, or new). */
    private AmendmentActivity open(TaxReturn amendment, boolean ofThePriorReturn) throws InterruptedException {
        // These values are read by the screen when it is created, so they must be set before
        // buildActivity.
        CommonDataBean.setReturnId(amendment.returnId);
        CommonDataBean.setProductId(6);
        CommonDataBean.setAmendmentTypeId(amendment.amendmentTypeId);
        // VinReturnId and IsExistingReturn point the screen at the prior return's vehicles only
        // for an amendment of it; a new amendment gets 0 and false.
        CommonDataBean.setVinReturnId(ofThePriorReturn ? prior.returnId : 0);
        CommonDataBean.setIsExistingReturn(ofThePriorReturn);
        // setup() runs create, start and resume and shows the window; frames() then lets the load
        // calls that the screen starts finish before the test reads anything.
        ActivityController<AmendmentActivity> controller = Robolectric.buildActivity(AmendmentActivity.class).setup();
        opened.add(controller);
        frames();
        return controller.get();
    }

    private TaxReturn amendment(int type, boolean ofThePriorReturn) {
        TaxReturn amendment = server.store().addReturn(freight.businessInfoId);
        amendment.productId = 6;
        amendment.amendmentTypeId = type;
        amendment.priorReturnId = ofThePriorReturn ? prior.returnId : 0;
        // The amendment starts with no tax year and no first used month. A new amendment has them
        // picked with spinners, while an amendment of the prior return shows the prior return's
        // values.
        amendment.taxYear = 0;
        amendment.firstUsedMonth = 0;
        return amendment;
    }

    /** Lays the windows out (spinners report their selection then) and runs the web calls that start. */
    private static void frames() throws InterruptedException {
        // Runs four rounds because one result can lead to another: layout reports a spinner
        // selection, the selection starts a web call, and the result fills the next spinner. Each
        // round drains the pending calls and advances the main looper by 100 ms so that posted
        // callbacks run.
        for (int i = 0; i < 4; i++) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A last settle delivers any call that the final 100 ms started.
        settle();
    }

    /**
     * setSelection alone does not reach the listener until the looper runs, which is why frames()
     * follows.
     */
    private static void pick(View root, int spinner, int position) throws InterruptedException {
        ((Spinner) root.findViewById(spinner)).setSelection(position);
        frames();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The vehicle sheet that is showing. */
    private static View sheet(int id) {
        // Keeps the last showing dialog in the shown list that holds the view, so an older listed
        // sheet does not win. assertNotNull fails the test when no such dialog is showing.
        Dialog found = null;
        for (Dialog shown : ShadowDialog.getShownDialogs())
            if (shown.isShowing() && shown.findViewById(id) != null)
                found = shown;
        assertNotNull(found);
        return found.getWindow().getDecorView();
    }

    private static RecyclerView rows(AmendmentActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // RecyclerView creates its row views only during layout. It is therefore measured and laid
        // out at a fixed 1080 by 4000 px, tall enough for the rows these tests add, before
        // getChildAt is used.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Picks the month of the increase (position 1 = July) and opens the add sheet. */
    private static void add(AmendmentActivity screen, int increaseMonth) throws InterruptedException {
        // Position 1 is July of the tax year, so 4 is October and 7 is January of the next year,
        // as the assertions in the tests show.
        pick(screen.getWindow().getDecorView(), R.id.amd_monthly_milage_spinner, increaseMonth);
        // The add button is where the month is checked against the first used month, and where
        // monthWeightIncreasedId is stored once the month is accepted.
        screen.findViewById(R.id.amd_vehicle_add).performClick();
        frames();
    }

    /**
     * Built from a string so the scale matches, because BigDecimal.equals compares scale: 33.00
     * does not equal 33.0 or 33.
     */
    private static BigDecimal tax(String amount) {
        return new BigDecimal(amount);
    }

    @Test
    public void aNewWeightIncreaseAmendmentAddsAVehicleWithTheAdditionalTax() throws Exception {
        // Type 1 is the weight-increase amendment, here not tied to the prior return.
        TaxReturn amendment = amendment(1, false);
        AmendmentActivity screen = open(amendment, false);
        View page = screen.getWindow().getDecorView();
        assertEquals("Business Name : Road Freight LLC (12-3456789)", text(page, R.id.amend_business_name));
        assertEquals("Tax Year and Month Weight Increased", text(page, R.id.amend_title));
        // Position 1 holds the open tax year, written as year-(year+1).
        assertEquals(year + "-" + (year + 1), ((Spinner) page.findViewById(R.id.amd_tax_year_spinner)).getItemAtPosition(1));
        // A new amendment has no prior return to take the year from, so both the tax year and the
        // first used month are picked.
        pick(page, R.id.amd_tax_year_spinner, 1);
        pick(page, R.id.amd_first_used_month_spinner, 1);
        // With July as the first month of the list, position 7 falls in January of the following
        // calendar year.
        assertEquals("January " + (year + 1), ((Spinner) page.findViewById(R.id.amd_monthly_milage_spinner)).getItemAtPosition(7));
        add(screen, 7);
        // The month is stored as calendar year times 100 plus the month: January of year+1 gives
        // (year+1)*100+1, written here as year*100+101.
        assertEquals(year * 100 + 101, amendment.monthWeightIncreasedId);

        // With no prior return, the sheet has a VIN text field and both weight spinners, and it is
        // found here by its prior-weight spinner.
        View sheet = sheet(R.id.taxable_prior_gross_weight_spinner);
        ((EditText) sheet.findViewById(R.id.taxable_vin_id_no_edt)).setText(NEW_VIN);
        // Prior position 3 and current position 6 give categories C and F, as the saved record
        // confirms.
        pick(sheet, R.id.taxable_prior_gross_weight_spinner, 3);
        pick(sheet, R.id.taxable_current_gross_weight_spinner, 6);
        sheet.findViewById(R.id.taxable_save_btn).performClick();
        // Saving sends the vehicle to the server, and frames() lets the reload of the total and
        // the list arrive.
        frames();

        // C ($144) to F ($210) from January: $66 for 6 of 12 months.
        AmendedVehicle saved = server.store().amendedVehiclesOf(amendment.returnId).get(0);
        assertEquals("C", saved.priorCategory);
        assertEquals("F", saved.category);
        assertEquals(tax("33.00"), saved.tax);
        assertEquals("Total Tax Amount: $33.00", text(page, R.id.amended_total_tax_amt));
        // The leading space is part of the expected label text.
        assertEquals(" Total Vehicles: 1", text(page, R.id.amd_total_veh_count));
        // Row 0 exists only because rows() laid the list out.
        View row = rows(screen).getChildAt(0);
        assertEquals(NEW_VIN, text(row, R.id.taxable_card_vin_no));
        assertEquals("(F) 59,001 - 60,000 lbs", text(row, R.id.taxable_card_gross_weight));
    }

    @Test
    public void anAmendmentOfAPriorReturnAddsEditsAndDeletesItsVehicle() throws Exception {
        // Type 1 again, but this time an amendment of the prior return.
        TaxReturn amendment = amendment(1, true);
        AmendmentActivity screen = open(amendment, true);
        View page = screen.getWindow().getDecorView();
        // For an amendment of the prior return, its taxYear and firstUsedMonth of 7 show as text
        // rather than as spinners.
        assertEquals(year + "-" + (year + 1), text(page, R.id.amendTaxYear));
        assertEquals("July " + year, text(page, R.id.monthFirstUsed));
        // Position 4 is October of the tax year, which leaves 9 months, October to June, to tax.
        add(screen, 4);

        // Only the taxable vehicle of the prior return can increase in weight.
        View sheet = sheet(R.id.vin_spinner);
        Spinner vins = sheet.findViewById(R.id.vin_spinner);
        // Only one VIN sits among the two entries, at position 1, as the edit step later confirms.
        assertEquals(2, vins.getCount());
        pick(sheet, R.id.vin_spinner, 1);
        // Picking the VIN fills the prior weight and the logging flag from the prior return's
        // stored vehicle.
        assertEquals("(C) 56,001 - 57,000 lbs", text(sheet, R.id.priorWeightText));
        assertEquals("Logging vehicle: Yes", text(sheet, R.id.setLoggingVehicleText));
        pick(sheet, R.id.taxable_current_gross_weight_spinner, 6);
        sheet.findViewById(R.id.taxable_save_btn).performClick();
        frames();

        // A logging vehicle pays 75%: C $108.00 to F $157.50 from October, 9 of 12 months.
        assertEquals(tax("37.13"), server.store().amendedVehiclesOf(amendment.returnId).get(0).tax);
        // 157.50 minus 108.00 is 49.50, and 49.50 times 9/12 is 37.125, which is stored and shown
        // as 37.13.
        assertEquals("Total Tax Amount: $37.13", text(page, R.id.amended_total_tax_amt));

        // The edit icon of the only row reopens the sheet with the stored values.
        rows(screen).getChildAt(0).findViewById(R.id.taxable_card_edit_return).performClick();
        frames();
        sheet = sheet(R.id.vin_spinner);
        // The sheet comes back with the VIN selected and the current weight at position 6, which
        // is F.
        assertEquals(LOGGING_VIN, ((Spinner) sheet.findViewById(R.id.vin_spinner)).getSelectedItem());
        assertEquals(6, ((Spinner) sheet.findViewById(R.id.taxable_current_gross_weight_spinner)).getSelectedItemPosition());
        // Position 7 is G.
        pick(sheet, R.id.taxable_current_gross_weight_spinner, 7);
        sheet.findViewById(R.id.taxable_save_btn).performClick();
        frames();
        // To G ($232 x 75% = $174.00): $66.00 for 9 months.
        assertEquals(1, server.store().amendedVehiclesOf(amendment.returnId).size());
        // 174.00 minus 108.00 is 66.00, and 66.00 times 9/12 is 49.50.
        assertEquals(tax("49.50"), server.store().amendedVehiclesOf(amendment.returnId).get(0).tax);
        assertEquals("Total Tax Amount: $49.50", text(page, R.id.amended_total_tax_amt));

        // Delete asks first, and only the positive button of the confirmation dialog removes the
        // vehicle.
        rows(screen).getChildAt(0).findViewById(R.id.taxable_card_del_return).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        frames();
        assertTrue(server.store().amendedVehiclesOf(amendment.returnId).isEmpty());
        // The store, the adapter and the total all drop to empty together.
        assertEquals(0, rows(screen).getAdapter().getItemCount());
        assertEquals("Total Tax Amount: $0.00", text(page, R.id.amended_total_tax_amt));
    }

    @Test
    public void aMileageAmendmentTaxesTheSuspendedVehicleFromTheMonthTheLimitWasExceeded() throws Exception {
        // Type 2 is the mileage amendment, which has its own title, sheet and VIN list.
        TaxReturn amendment = amendment(2, true);
        AmendmentActivity screen = open(amendment, true);
        View page = screen.getWindow().getDecorView();
        assertEquals("Tax Year and Mileage Limit Increased", text(page, R.id.amend_title));
        // Position 7 is January of the next year, which leaves 6 taxed months.
        add(screen, 7);

        // The mileage sheet is told apart from the weight sheet by its own VIN spinner.
        View sheet = sheet(R.id.vin_spinner_milage);
        Spinner vins = sheet.findViewById(R.id.vin_spinner_milage);
        assertEquals(2, vins.getCount());
        // Position 1 holds the suspended VIN, not the logging one.
        assertEquals(SUSPENDED_VIN, vins.getItemAtPosition(1));
        pick(sheet, R.id.vin_spinner_milage, 1);
        // The expected logging label has spaces around No.
        assertEquals(" No ", text(sheet, R.id.logging_vehicle));
        // Position 4 on this sheet's single weight spinner gives D.
        pick(sheet, R.id.taxable_gross_weight_spinner, 4);
        sheet.findViewById(R.id.taxable_save_btn).performClick();
        frames();

        // Suspended (W, $0) to D ($166) from January: 6 of 12 months.
        AmendedVehicle saved = server.store().amendedVehiclesOf(amendment.returnId).get(0);
        assertEquals("W", saved.priorCategory);
        // The prior W pays nothing, so 166 times 6/12 gives 83.00.
        assertEquals(tax("83.00"), saved.tax);
        assertEquals("Total Tax Amount: $83.00", text(page, R.id.amended_total_tax_amt));
        // The row shows the vehicle's own tax next to its VIN.
        assertEquals("$83.00", text(rows(screen).getChildAt(0), R.id.taxable_card_tax_amount));
    }

    @Test
    public void continueGoesOnToTheFilingMethod() throws Exception {
        TaxReturn amendment = amendment(1, true);
        // October of the tax year is stored before the screen opens, and the screen is expected to
        // preselect month position 4.
        amendment.monthWeightIncreasedId = year * 100 + 10;
        // The vehicle is saved straight into the store, as an earlier add would have left it, so
        // Continue has a vehicle to go on with.
        AmendedVehicle vehicle = new AmendedVehicle();
        vehicle.returnId = amendment.returnId;
        vehicle.amendmentTypeId = 1;
        vehicle.vin = LOGGING_VIN;
        vehicle.priorCategory = "C";
        vehicle.category = "F";
        vehicle.logging = true;
        vehicle.tax = tax("37.13");
        server.store().saveAmendedVehicle(vehicle);
        AmendmentActivity screen = open(amendment, true);
        // October is position 4 when July is position 1.
        assertEquals(4, ((Spinner) screen.findViewById(R.id.amd_monthly_milage_spinner)).getSelectedItemPosition());
        // The list is laid out so that the stored vehicle's row exists, as on a shown screen.
        rows(screen);

        screen.findViewById(R.id.amd_save_btn).performClick();
        settle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TaxFilingPayments.class.getName(), next.getComponent().getClassName());
        // Continue marks the flow as coming from an amendment before the filing screen starts.
        assertTrue(CommonDataBean.isIsFromAmendmend());
        // The amendment screen finishes itself after starting the filing screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void continueWithoutAVehicleIsRefused() throws Exception {
        // Neither a stored vehicle nor an added one is present.
        AmendmentActivity screen = open(amendment(1, true), true);
        rows(screen);
        screen.findViewById(R.id.amd_save_btn).performClick();
        settle();
        MaterialDialog refusal = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The refusal is a dialog, and no screen is started.
        assertEquals("Please add a Vehicle for Taxable Gross Weight", refusal.getContentView().getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anIncreaseBeforeTheFirstUsedMonthIsRefused() throws Exception {
        TaxReturn amendment = amendment(1, false);
        AmendmentActivity screen = open(amendment, false);
        View page = screen.getWindow().getDecorView();
        // With tax year position 1, first used month position 5 and increase month position 2, the
        // increase lies before the first used month.
        pick(page, R.id.amd_tax_year_spinner, 1);
        pick(page, R.id.amd_first_used_month_spinner, 5);
        add(screen, 2);
        // The error text starts with a newline and an asterisk bullet.
        assertEquals("\n* The month of the increase cannot be before the first used month.", text(page, R.id.updateError));
        // The refused month is not stored, so monthWeightIncreasedId keeps its 0.
        assertEquals(0, amendment.monthWeightIncreasedId);
    }

    @Test
    public void aCurrentWeightNotAboveThePriorOneIsRefused() throws Exception {
        TaxReturn amendment = amendment(1, true);
        AmendmentActivity screen = open(amendment, true);
        add(screen, 4);
        View sheet = sheet(R.id.vin_spinner);
        pick(sheet, R.id.vin_spinner, 1);
        // Position 2 is not above the prior C, so the sheet refuses the save itself and nothing
        // reaches the store.
        pick(sheet, R.id.taxable_current_gross_weight_spinner, 2);
        sheet.findViewById(R.id.taxable_save_btn).performClick();
        frames();
        assertEquals("\n* The current gross weight must be above the prior one.", text(sheet, R.id.error_text));
        assertTrue(server.store().amendedVehiclesOf(amendment.returnId).isEmpty());
    }

    /** The edit chain's gross-weight and VIN-list results go to sign-in when the session has ended. */
    @Test
    public void aSessionEndingInTheEditChainGoesToSignIn() throws Exception {
        // Each mode gets a fresh screen, because the check finishes the one before it.
        for (String mode : new String[]{"Amend_Gross_Weight", "GETEDITVINNO"}) {
            AmendmentActivity screen = open(amendment(1, true), true);
            // nMode is private, so reflection sets it to the step of the edit chain whose result
            // is being fed in.
            Field nMode = AmendmentActivity.class.getDeclaredField("nMode");
            nMode.setAccessible(true);
            nMode.set(screen, mode);
            // The result is handed straight to the callback, without a web call, and starts with
            // SessionOut.
            screen.onTaskComplete("SessionOut " + mode);
            // Both modes must start sign-in and finish the screen.
            assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }
}
