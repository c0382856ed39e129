/*
 * Tests the VIN correction screen against the test server's store. A @Before step gives every test
 * a signed-in business with a paid prior return that holds one taxable (C) and one suspended (W)
 * vehicle. correction creates the correction return, linked to that prior return or not, and open
 * copies it into CommonDataBean and starts the screen. The tests drive the vehicle sheet, found
 * among the shown dialogs by its save button, and check both the stored CorrectedVin records and
 * the rows the list lays out. Each started controller is collected in opened and shut down after
 * the test.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.daltalin.StartReturn.VINCorrectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import webapi.Business;
import webapi.CorrectedVin;
import webapi.TaxPeriods;
import webapi.TaxReturn;
import webapi.User;
import webapi.Vehicle;

public class VINCorrectionActivityTest extends AppTest {
    /**
     * PRIOR_VIN and SUSPENDED_VIN are on the prior return; NEW_VIN and OTHER_VIN are only typed
     * in, as corrected VINs or, in one test, as a typed prior VIN.
     */
    private static final String PRIOR_VIN = "1FUJGLDR5CLBP8834", SUSPENDED_VIN = "3AKJGLD59ESFR2291",
            NEW_VIN = "1XKAD49X0CJ301557", OTHER_VIN = "4V4NC9EH5GN942118";
    /**
     * Filled by open so that closeScreens can take every started screen through pause, stop and
     * destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Used as the prior return's tax year and in the expected texts: a year Y shows as Y-(Y+1) and
     * as July Y.
     */
    private final int year = TaxPeriods.current();
    private Business freight;
    private TaxReturn prior;

    /** A signed-in user whose business filed a return in July with a taxable (C) and a suspended vehicle. */
    @Before
    public void signedInWithAFiledReturn() {
        User user = signedInUser();
        freight = server.store().addBusiness(user.userId, "Road Freight LLC");
        freight.ein = "12-3456789";
        prior = server.store().addReturn(freight.businessInfoId);
        // The prior return is marked paid and given month 7, which the screen shows as July and
        // copies into corrections of this return.
        prior.paid = true;
        prior.taxYear = year;
        prior.firstUsedMonth = 7;
        vehicle(prior, Vehicle.Kind.TAXABLE, PRIOR_VIN, "C");
        vehicle(prior, Vehicle.Kind.SUSPENDED, SUSPENDED_VIN, "W");
        // Setting these shared static values here gives every test the same starting state,
        // including the VIN-correction flag that the continue test expects to become true.
        CommonDataBean.setBusinessId(freight.businessInfoId);
        CommonDataBean.setBusinessProfile("Road Freight LLC (12-3456789)");
        CommonDataBean.setIsTransmitted(false);
        CommonDataBean.setIsFromVinCorrection(false);
    }

    @After
    public void closeScreens() throws InterruptedException {
        // Settle first, so work still pending from the test runs before the screens are torn down.
        settle();
        for (ActivityController<?> controller : opened)
            controller.pause().stop().destroy();
    }

    private TaxReturn correction(boolean ofThePriorReturn) {
        TaxReturn correction = server.store().addReturn(freight.businessInfoId);
        // Fixed product and amendment type ids, which open also puts into CommonDataBean.
        correction.productId = 6;
        correction.amendmentTypeId = 3;
        // 0 marks a correction with no prior return; open turns that into
        // setIsExistingReturn(false).
        correction.priorReturnId = ofThePriorReturn ? prior.returnId : 0;
        // Both start at 0 so the tests can see the screen fill them in: the month when a vehicle
        // is saved, and the year on continue.
        correction.taxYear = 0;
        correction.firstUsedMonth = 0;
        return correction;
    }

    /** Starts the screen as TaxReturnPreparationForm does after creating the VIN correction. */
    private VINCorrectionActivity open(TaxReturn correction) throws InterruptedException {
        // Set before buildActivity so the values are in place when setup() creates the screen.
        CommonDataBean.setReturnId(correction.returnId);
        CommonDataBean.setProductId(6);
        CommonDataBean.setAmendmentTypeId(3);
        CommonDataBean.setVinReturnId(correction.priorReturnId);
        CommonDataBean.setIsExistingReturn(correction.priorReturnId != 0);
        ActivityController<VINCorrectionActivity> controller = Robolectric.buildActivity(VINCorrectionActivity.class).setup();
        opened.add(controller);
        // Lets the screen's startup work, including tasks posted with a delay, finish before the
        // screen is returned.
        frames();
        return controller.get();
    }

    /**
     * Four rounds of settle plus a 100 ms advance of the main looper's clock, 400 ms in all, then
     * a final settle, so that tasks posted with short delays also run.
     */
    private static void frames() throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        settle();
    }

    private static void pick(View root, int spinner, int position) throws InterruptedException {
        ((Spinner) root.findViewById(spinner)).setSelection(position);
        frames();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The vehicle sheet that is showing. */
    private static View sheet() {
        Dialog found = null;
        // The last showing dialog with the VIN save button is the one used; the assertion fails
        // the test when no such dialog is open.
        for (Dialog shown : ShadowDialog.getShownDialogs())
            if (shown.isShowing() && shown.findViewById(R.id.vin_save_btn) != null)
                found = shown;
        assertNotNull(found);
        // The decor view is returned so that the same View-based helpers work on both the sheet
        // and the page.
        return found.getWindow().getDecorView();
    }

    private static RecyclerView rows(VINCorrectionActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Measuring and laying out at a fixed 1080 by 4000 pixels makes the RecyclerView create
        // its row views, so getChildAt returns rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Adds the first prior VIN of the type (1 taxable, 2 suspended) corrected to the VIN given. */
    private static View addOfThePriorReturn(VINCorrectionActivity screen, int type, String vin, String explanation) throws InterruptedException {
        screen.findViewById(R.id.vin_vehicle_add).performClick();
        frames();
        View sheet = sheet();
        // type is a position in the type spinner for an existing return; position 1 of the prior
        // VIN spinner is the first entry after position 0.
        pick(sheet, R.id.vin_type_correction_spinner_exist, type);
        pick(sheet, R.id.vin_prior_vin_spinner1, 1);
        type(sheet, R.id.vin_cor_correct_vin, vin);
        type(sheet, R.id.vin_cor_explanation_edt, explanation);
        // The sheet is returned after saving so callers can check field errors on a refused sheet.
        sheet.findViewById(R.id.vin_save_btn).performClick();
        frames();
        return sheet;
    }

    @Test
    public void aCorrectionOfAPriorReturnAddsEditsAndDeletesAVin() throws Exception {
        TaxReturn correction = correction(true);
        VINCorrectionActivity screen = open(correction);
        View page = screen.getWindow().getDecorView();
        // The business name comes from the profile set in CommonDataBean, and the year and month
        // come from the prior return.
        assertEquals("Business Name : Road Freight LLC (12-3456789)", text(page, R.id.vin_business_name));
        assertEquals(year + "-" + (year + 1), text(page, R.id.edit_tax_year));
        assertEquals("July " + year, text(page, R.id.edit_tax_period));

        screen.findViewById(R.id.vin_vehicle_add).performClick();
        frames();
        View sheet = sheet();
        pick(sheet, R.id.vin_type_correction_spinner_exist, 1);
        Spinner priorVins = sheet.findViewById(R.id.vin_prior_vin_spinner1);
        // Two items: position 1 is PRIOR_VIN, the prior return's only taxable vehicle, as the (C)
        // weight shown after picking it and the later edit check confirm.
        assertEquals(2, priorVins.getCount());
        pick(sheet, R.id.vin_prior_vin_spinner1, 1);
        // On the sheet the weight text starts with a space; the row shows it without one.
        assertEquals(" (C) 56,001 - 57,000 lbs", text(sheet, R.id.gross_wgt_values));
        type(sheet, R.id.vin_cor_correct_vin, NEW_VIN);
        type(sheet, R.id.vin_cor_explanation_edt, "Two digits swapped on the prior return.");
        sheet.findViewById(R.id.vin_save_btn).performClick();
        frames();

        // One record holds both the prior VIN and the corrected VIN, with the category taken from
        // the prior vehicle.
        CorrectedVin saved = server.store().correctedVinsOf(correction.returnId).get(0);
        assertEquals(PRIOR_VIN, saved.priorVIN);
        assertEquals(NEW_VIN, saved.vin);
        assertEquals("C", saved.category);
        // Saving copied the prior return's month 7 into the correction, which started at 0.
        assertEquals(7, correction.firstUsedMonth);
        View row = rows(screen).getChildAt(0);
        assertEquals(PRIOR_VIN, text(row, R.id.vin_card_vin_previous));
        assertEquals(NEW_VIN, text(row, R.id.vin_card_vin_correct));
        assertEquals("(C) 56,001 - 57,000 lbs", text(row, R.id.vin_card_gross_weight));
        assertEquals("Taxable VIN", text(row, R.id.vin_card_type_correction));

        row.findViewById(R.id.vin_card_edit_return).performClick();
        frames();
        sheet = sheet();
        assertEquals(NEW_VIN, text(sheet, R.id.vin_cor_correct_vin));
        // Editing selects the stored prior VIN in its spinner again.
        assertEquals(PRIOR_VIN, ((Spinner) sheet.findViewById(R.id.vin_prior_vin_spinner1)).getSelectedItem());
        type(sheet, R.id.vin_cor_correct_vin, OTHER_VIN);
        sheet.findViewById(R.id.vin_save_btn).performClick();
        frames();
        // Saving an edit replaces the record instead of adding a second one.
        assertEquals(1, server.store().correctedVinsOf(correction.returnId).size());
        assertEquals(OTHER_VIN, server.store().correctedVinsOf(correction.returnId).get(0).vin);
        assertEquals(OTHER_VIN, text(rows(screen).getChildAt(0), R.id.vin_card_vin_correct));

        rows(screen).getChildAt(0).findViewById(R.id.vin_card_del_return).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        frames();
        assertTrue(server.store().correctedVinsOf(correction.returnId).isEmpty());
        assertEquals(0, rows(screen).getAdapter().getItemCount());
    }

    @Test
    public void aNewCorrectionTakesItsYearMonthAndTypedPriorVin() throws Exception {
        TaxReturn correction = correction(false);
        VINCorrectionActivity screen = open(correction);
        View page = screen.getWindow().getDecorView();
        // Without a prior return the page asks for the year and month: year index 1, then month
        // index 2, which shows August and is later stored as 8.
        pick(page, R.id.edit_taxyear_spinner, 1);
        assertEquals("August " + year, ((Spinner) page.findViewById(R.id.edit_taxyear_month_spinner)).getItemAtPosition(2));
        pick(page, R.id.edit_taxyear_month_spinner, 2);
        screen.findViewById(R.id.vin_vehicle_add).performClick();
        frames();

        View sheet = sheet();
        // Here the prior VIN is typed into a text field instead of picked, and the first attempt
        // repeats it as the corrected VIN so that the save is refused.
        type(sheet, R.id.vin_cor_pervious_vin, NEW_VIN);
        type(sheet, R.id.vin_cor_correct_vin, NEW_VIN);
        type(sheet, R.id.vin_cor_explanation_edt, "Typed from the title.");
        pick(sheet, R.id.vin_type_correction_spinner, 1);
        // Gross weight index 22 gives category V, as the saved record and the row show.
        pick(sheet, R.id.vin_gross_weight_spinner, 22);
        sheet.findViewById(R.id.vin_save_btn).performClick();
        frames();
        // The refusal appears in error_text, and nothing is stored.
        assertEquals("\n* The correct VIN is the same as the prior VIN.", text(sheet, R.id.error_text));
        assertTrue(server.store().correctedVinsOf(correction.returnId).isEmpty());

        // Changing only the corrected VIN and saving again succeeds from the same sheet.
        type(sheet, R.id.vin_cor_correct_vin, OTHER_VIN);
        sheet.findViewById(R.id.vin_save_btn).performClick();
        frames();
        CorrectedVin saved = server.store().correctedVinsOf(correction.returnId).get(0);
        assertEquals(NEW_VIN, saved.priorVIN);
        assertEquals("V", saved.category);
        assertEquals(8, correction.firstUsedMonth);
        assertEquals("(V) Over 75,000 lbs", text(rows(screen).getChildAt(0), R.id.vin_card_gross_weight));
    }

    @Test
    public void editingAVinTheServerNoLongerHasOpensNoSheet() throws Exception {
        TaxReturn correction = correction(true);
        VINCorrectionActivity screen = open(correction);
        addOfThePriorReturn(screen, 1, NEW_VIN, "Two digits swapped on the prior return.");
        // The row is taken before the record is deleted, so the edit click comes from a row the
        // list still shows.
        View row = rows(screen).getChildAt(0);
        // Deleting straight from the store leaves the screen's list as it was.
        server.store().deleteCorrectedVin(server.store().correctedVinsOf(correction.returnId).get(0));

        row.findViewById(R.id.vin_card_edit_return).performClick();
        frames();
        // After the click, no showing dialog with the VIN save button may exist.
        for (Dialog shown : ShadowDialog.getShownDialogs())
            assertFalse(shown.isShowing() && shown.findViewById(R.id.vin_save_btn) != null);
    }

    @Test
    public void anEmptyExplanationIsRefused() throws Exception {
        TaxReturn correction = correction(true);
        VINCorrectionActivity screen = open(correction);
        // Type 2 is suspended; the empty explanation is refused with an error on its field.
        View sheet = addOfThePriorReturn(screen, 2, NEW_VIN, "");
        assertEquals("Please Enter VIN Explanation", ((EditText) sheet.findViewById(R.id.vin_cor_explanation_edt)).getError().toString());
        assertTrue(server.store().correctedVinsOf(correction.returnId).isEmpty());
    }

    @Test
    public void itIsSavedAndGoesOnToTheFilingMethod() throws Exception {
        TaxReturn correction = correction(true);
        VINCorrectionActivity screen = open(correction);
        addOfThePriorReturn(screen, 2, NEW_VIN, "Suspended vehicle reported with a wrong VIN.");
        // The row labels a type 2 correction as a suspended VIN.
        assertEquals("Suspended VIN", text(rows(screen).getChildAt(0), R.id.vin_card_type_correction));

        // Continue starts TaxFilingPayments, marks the flow as coming from VIN correction and
        // fills in the correction's tax year, which began at 0.
        screen.findViewById(R.id.vin_correction_continue).performClick();
        settle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TaxFilingPayments.class.getName(), next.getComponent().getClassName());
        assertTrue(CommonDataBean.isIsFromVinCorrection());
        assertEquals(year, correction.taxYear);
    }
}
