/*
 * Tests the new-return form from its first step, choosing a form type, through the Form 2290,
 * amendment and VIN-correction sections to the next screen. open() builds the form and waits for
 * its business list. startStep1() picks a form type, and choose() selects a spinner position and
 * waits for the calls that follow. The tests check that the server store holds a created return
 * only after validation passes, and that the static CommonDataBean settings then name the new
 * return. They also cover designees added and edited through the designee sheet, prior returns
 * picked from a recycler list, and the checks that refuse incomplete input.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ReturnTrackIn.ReportingVehicles;
import com.daltalin.StartReturn.AmendmentActivity;
import com.daltalin.StartReturn.TaxReturnPreparationForm;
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
import webapi.Designee;
import webapi.TaxPeriods;
import webapi.TaxReturn;
import webapi.User;
import webapi.Vehicle;

public class TaxReturnPreparationFormTest extends AppTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private User user;
    private Business business;

    @Before
    public void signedInWithABusiness() {
        user = signedInUser();
        business = server.store().addBusiness(user.userId, "Road Freight LLC");
        business.ein = "12-3456789";
        // The form reads these static settings, so each test clears them to zero and false before
        // opening a screen.
        CommonDataBean.setBusinessPosition(0);
        CommonDataBean.setReturnId(0);
        CommonDataBean.setVinReturnId(0);
        CommonDataBean.setIsExistingReturn(false);
    }

    @After
    public void closeScreens() throws InterruptedException {
        settle();
        for (ActivityController<?> controller : opened)
            controller.pause().stop().destroy();
    }

    /** Opens the screen as Home's start-return button does, with the business list loaded. */
    private TaxReturnPreparationForm open() throws InterruptedException {
        ActivityController<TaxReturnPreparationForm> controller = Robolectric.buildActivity(TaxReturnPreparationForm.class).setup();
        // Every built controller is added here so the teardown can destroy each one.
        opened.add(controller);
        layOut();
        return controller.get();
    }

    /** Lets the spinners report their selections (after a layout) and the web calls that follow run. */
    private static void layOut() throws InterruptedException {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
    }

    private static void choose(TaxReturnPreparationForm form, int spinnerId, int position) throws InterruptedException {
        ((Spinner) form.findViewById(spinnerId)).setSelection(position);
        // The wait covers any server call the new selection starts, such as filling the month
        // spinner after a year is chosen.
        layOut();
    }

    /** Step 0 with one form type (its image toggles its switch), then Continue. */
    private static void startStep1(TaxReturnPreparationForm form, int formImage) throws InterruptedException {
        form.findViewById(formImage).performClick();
        form.findViewById(R.id.step0_continue).performClick();
        layOut();
    }

    private static CharSequence spinnerError(TaxReturnPreparationForm form, int spinnerId) {
        // Validation puts its error on the spinner's selected view, so that view is read, cast to
        // a TextView.
        return ((TextView) ((Spinner) form.findViewById(spinnerId)).getSelectedView()).getError();
    }

    private static Intent next(TaxReturnPreparationForm form) {
        // Returns null when no activity was started.
        return shadowOf(form).getNextStartedActivity();
    }

    private TaxReturn filedReturn() {
        TaxReturn prior = server.store().addReturn(business.businessInfoId);
        // These three values make the return count as filed and able to be picked as a prior
        // return. The test that hides the existing-return choice uses a return left at its
        // defaults instead.
        prior.paid = true;
        prior.filingType = 2;
        prior.efileStatus = 3;
        return prior;
    }

    @Test
    public void aNewForm2290ReturnOpensItsVehicleCategories() throws Exception {
        TaxReturnPreparationForm form = open();
        startStep1(form, R.id.tax2290_imgvw);
        Spinner years = form.findViewById(R.id.taxyear_spinner);
        // Position 0 is the placeholder, and position 1 is the current tax year spanning two
        // calendar years.
        assertEquals(TaxPeriods.current() + "-" + (TaxPeriods.current() + 1), years.getItemAtPosition(1));
        choose(form, R.id.taxyear_spinner, 1);
        // After a year is chosen, month position 1 is July of the year's first calendar year,
        // which is saved as firstUsedMonth 7.
        assertEquals("July " + TaxPeriods.current(), ((Spinner) form.findViewById(R.id.taxyear_month_spinner)).getItemAtPosition(1));
        choose(form, R.id.taxyear_month_spinner, 1);
        form.findViewById(R.id.step1_continue).performClick();
        settle();

        assertEquals(ReportingVehicles.class.getName(), next(form).getComponent().getClassName());
        // The return is created on Continue, so this is the store's only return for the business.
        TaxReturn created = server.store().returnsOf(business.businessInfoId).get(0);
        assertEquals(created.returnId, CommonDataBean.getReturnId());
        // A new Form 2290 return is created as product 5, while the amendments below are product
        // 6.
        assertEquals(5, created.productId);
        assertEquals(TaxPeriods.current(), created.taxYear);
        assertEquals(7, created.firstUsedMonth);
        // Continue also records the business whose return was created.
        assertEquals(business.businessInfoId, CommonDataBean.getBusinessId());
    }

    @Test
    public void continuingWithoutAFormTypeIsRefused() throws Exception {
        TaxReturnPreparationForm form = open();
        form.findViewById(R.id.step0_continue).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Select a Form Type", dialog.getContentView().getText().toString());
        // The refusal shows a dialog and keeps the form on step 0, with the Form 2290 section
        // still hidden.
        assertFalse(form.findViewById(R.id.tax2290_report_layout).isShown());
    }

    @Test
    public void theFirstYearShowsTheStartNotice() throws Exception {
        // The notice stored under this key is the text the form shows when the first tax year is
        // chosen.
        server.store().setNotice("GetStart", "Returns for the new tax year are due by August 31.");
        TaxReturnPreparationForm form = open();
        startStep1(form, R.id.tax2290_imgvw);
        choose(form, R.id.taxyear_spinner, 1);
        MaterialDialog alert = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Alert", alert.getTitleView().getText().toString());
        assertEquals("Returns for the new tax year are due by August 31.", alert.getContentView().getText().toString());
    }

    /** The designee sheet of the Form 2290 section, filled in and saved. */
    private static Dialog saveDesignee(TaxReturnPreparationForm form, int icon, String name, String phone, String pin) throws InterruptedException {
        form.findViewById(icon).performClick();
        settle();
        // The sheet is the latest dialog shown, so it must be read right after the icon click.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.designee_name_edt_thirdparty)).setText(name);
        ((EditText) sheet.findViewById(R.id.phone_number_edt_thirdparty)).setText(phone);
        ((EditText) sheet.findViewById(R.id.pin_number_edt_thirdparty)).setText(pin);
        sheet.findViewById(R.id.save_btn_thirdparty).performClick();
        layOut();
        // The sheet is returned so the caller can see whether a refused save left it open.
        return sheet;
    }

    @Test
    public void aDesigneeIsAddedChangedAndNamedOnTheReturnWithTheConsentPin() throws Exception {
        // The business's IRS PIN is what fills the consent PIN field once consent is switched on.
        business.irsPin = "54321";
        TaxReturnPreparationForm form = open();
        startStep1(form, R.id.tax2290_imgvw);
        choose(form, R.id.taxyear_spinner, 1);
        choose(form, R.id.taxyear_month_spinner, 1);
        form.findViewById(R.id.tax2290_switch3).performClick();
        layOut();
        Spinner designees = form.findViewById(R.id.tax2290_thirdpaty_spinner);
        // With no designees yet, the spinner holds only its placeholder.
        assertEquals(1, designees.getCount());

        Dialog sheet = saveDesignee(form, R.id.tax2290_thirdparty_add_imgvw, "Dana Preparer", "5551234567", "123");
        assertTrue(sheet.isShowing());
        // A PIN of three digits is refused and nothing is added to the business.
        assertEquals("Please Enter a Designee PIN", ((EditText) sheet.findViewById(R.id.pin_number_edt_thirdparty)).getError().toString());
        assertTrue(business.designees.isEmpty());
        ((EditText) sheet.findViewById(R.id.pin_number_edt_thirdparty)).setText("12345");
        sheet.findViewById(R.id.save_btn_thirdparty).performClick();
        layOut();
        Designee added = business.designees.get(0);
        // The ten digits typed are stored in the form (555)123-4567.
        assertEquals("(555)123-4567", added.designeePhone);
        // The new designee appears after the placeholder at position 1.
        assertEquals("Dana Preparer", designees.getItemAtPosition(1));

        choose(form, R.id.tax2290_thirdpaty_spinner, 1);
        form.findViewById(R.id.tax2290_thirdparty_edit_imgvw).performClick();
        settle();
        sheet = ShadowDialog.getLatestDialog();
        // The edit sheet shows the stored phone with a space after the area code, which differs
        // from the stored form.
        assertEquals("(555) 123-4567", ((EditText) sheet.findViewById(R.id.phone_number_edt_thirdparty)).getText().toString());
        ((EditText) sheet.findViewById(R.id.designee_name_edt_thirdparty)).setText("Dana Q Preparer");
        sheet.findViewById(R.id.save_btn_thirdparty).performClick();
        layOut();
        assertEquals(1, business.designees.size());
        // Saving the edit renames the same designee object instead of adding a second one.
        assertEquals("Dana Q Preparer", added.designeeName);

        // The designee is chosen again after the edit, because the edit reloads the designee list.
        choose(form, R.id.tax2290_thirdpaty_spinner, 1);
        form.findViewById(R.id.tax2290_switch4).performClick();
        layOut();
        assertEquals("54321", ((EditText) form.findViewById(R.id.consent_pin_edt)).getText().toString());
        form.findViewById(R.id.step1_continue).performClick();
        settle();
        // The created return is found through the id that Continue stored in the static settings.
        TaxReturn created = server.store().findReturn(CommonDataBean.getReturnId());
        assertEquals(added.thirdPartyDesigneeID, created.businessDesigneeId);
        assertTrue(created.consent);
        assertEquals("54321", created.consentPin);
    }

    @Test
    public void anEmptyConsentPinIsRefused() throws Exception {
        TaxReturnPreparationForm form = open();
        startStep1(form, R.id.tax2290_imgvw);
        choose(form, R.id.taxyear_spinner, 1);
        choose(form, R.id.taxyear_month_spinner, 1);
        form.findViewById(R.id.tax2290_switch4).performClick();
        layOut();
        // Consent is on but no PIN was entered, because this business has no IRS PIN to fill it
        // from.
        form.findViewById(R.id.step1_continue).performClick();
        settle();

        assertEquals("Please Enter a Consent PIN", ((EditText) form.findViewById(R.id.consent_pin_edt)).getError().toString());
        assertNull(next(form));
        // Validation fails before anything is created, so the store holds no return.
        assertTrue(server.store().returnsOf(business.businessInfoId).isEmpty());
    }

    /** Picks the first prior return in the section's list (its radio), which loads its counts. */
    private static void pickPriorReturn(TaxReturnPreparationForm form) throws InterruptedException {
        RecyclerView list = form.findViewById(R.id.recycler_view_vin);
        // The list is measured and laid out at a fixed 1080 × 2000 size so that its rows exist and
        // getChildAt(0) returns a row to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // Clicking the row's radio selects that prior return and loads its vehicle counts.
        list.getChildAt(0).findViewById(R.id.vin_radio).performClick();
        settle();
    }

    @Test
    public void aNewAmendmentOfAPriorReturnOpensTheAmendmentScreen() throws Exception {
        TaxReturn prior = filedReturn();
        vehicle(prior, Vehicle.Kind.TAXABLE, "1FUJGLDR5CLBP8834", "F");
        vehicle(prior, Vehicle.Kind.TAXABLE, "1XKAD49X0CJ301557", "C");
        // The prior return holds three taxable vehicles in categories F, C and F, and one
        // suspended vehicle in category W.
        vehicle(prior, Vehicle.Kind.SUSPENDED, "3AKJGLD59ESFR2291", "W");
        vehicle(prior, Vehicle.Kind.TAXABLE, "4V4NC9EH5GN942118", "F");
        // This second return is left unfiled, so it stays out of the prior-return list, which
        // shows one row.
        server.store().addReturn(business.businessInfoId);
        TaxReturnPreparationForm form = open();
        startStep1(form, R.id.amendment_imgvw);
        // Amendment type position 1 is saved as amendmentTypeId 1.
        choose(form, R.id.amendment_type_spinner, 1);
        assertTrue(form.findViewById(R.id.amendment_radiobtn_view1).isShown());
        form.findViewById(R.id.amendment_radioBtn1).performClick();
        settle();
        RecyclerView list = form.findViewById(R.id.recycler_view_vin);
        assertEquals(1, list.getAdapter().getItemCount());
        pickPriorReturn(form);
        // The prior return's vehicles by category.
        RecyclerView counts = form.findViewById(R.id.recycler_view_vin_count);
        counts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        counts.layout(0, 0, 1080, 2000);
        // The four vehicles fall into three categories, C, F and W, so there are three count rows.
        // Rows 1 and 2 are F and W, which leaves row 0 for C.
        assertEquals(3, counts.getAdapter().getItemCount());
        assertEquals("F", ((TextView) counts.getChildAt(1).findViewById(R.id.vin_card_gross_wgt)).getText().toString());
        // Category F has two vehicles, the two taxable F vehicles.
        assertEquals("2", ((TextView) counts.getChildAt(1).findViewById(R.id.vin_card_veh_count)).getText().toString());
        assertEquals("W", ((TextView) counts.getChildAt(2).findViewById(R.id.vin_card_gross_wgt)).getText().toString());
        form.findViewById(R.id.step1_continue).performClick();
        settle();

        assertEquals(AmendmentActivity.class.getName(), next(form).getComponent().getClassName());
        TaxReturn amendment = server.store().findReturn(CommonDataBean.getReturnId());
        assertEquals(6, amendment.productId);
        assertEquals(1, amendment.amendmentTypeId);
        // The amendment records the picked return as its prior return.
        assertEquals(prior.returnId, amendment.priorReturnId);
        assertEquals(6, CommonDataBean.getProductId());
        assertEquals(1, CommonDataBean.getAmendmentTypeId());
        // The static settings name the new amendment's product, type and prior return for the
        // amendment screen.
        assertEquals(prior.returnId, CommonDataBean.getVinReturnId());
    }

    @Test
    public void anAmendmentTypeLeftOnItsPlaceholderIsRefused() throws Exception {
        TaxReturnPreparationForm form = open();
        startStep1(form, R.id.amendment_imgvw);
        form.findViewById(R.id.step1_continue).performClick();
        layOut();

        // Continuing with the type spinner on its placeholder puts the error on the spinner and
        // creates no return.
        assertEquals("Select Amendment Type", spinnerError(form, R.id.amendment_type_spinner).toString());
        assertNull(next(form));
        assertTrue(server.store().returnsOf(business.businessInfoId).isEmpty());
    }

    @Test
    public void aNewVinCorrectionOpensTheVinCorrectionScreen() throws Exception {
        TaxReturn prior = filedReturn();
        TaxReturnPreparationForm form = open();
        startStep1(form, R.id.vincorrection_imgvw);
        // A filed return exists, so the choice of an existing return is shown.
        assertTrue(form.findViewById(R.id.existing_Vin_correct).isShown());
        form.findViewById(R.id.vincorrection_radioBtn1).performClick();
        settle();
        pickPriorReturn(form);
        form.findViewById(R.id.step1_continue).performClick();
        settle();

        assertEquals(VINCorrectionActivity.class.getName(), next(form).getComponent().getClassName());
        TaxReturn correction = server.store().findReturn(CommonDataBean.getReturnId());
        // A VIN correction is saved as amendment type 3, with the picked return as its prior
        // return.
        assertEquals(3, correction.amendmentTypeId);
        assertEquals(prior.returnId, correction.priorReturnId);
    }

    @Test
    public void anExistingReturnNotPickedIsRefused() throws Exception {
        filedReturn();
        TaxReturnPreparationForm form = open();
        startStep1(form, R.id.vincorrection_imgvw);
        form.findViewById(R.id.vincorrection_radioBtn1).performClick();
        settle();
        form.findViewById(R.id.step1_continue).performClick();
        settle();

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Choosing an existing return without picking one shows this dialog and starts nothing.
        assertEquals("Please select a Prior Return Id", dialog.getContentView().getText().toString());
        assertNull(next(form));
        // The store still holds only the filed return, so no correction was created.
        assertEquals(1, server.store().returnsOf(business.businessInfoId).size());
    }

    @Test
    public void withoutAFiledReturnTheExistingReturnChoiceIsHidden() throws Exception {
        server.store().addReturn(business.businessInfoId);
        TaxReturnPreparationForm form = open();
        startStep1(form, R.id.vincorrection_imgvw);
        // The only return is left at its defaults and so is not filed, which hides the
        // existing-return choice.
        assertFalse(form.findViewById(R.id.existing_Vin_correct).isShown());
    }

    @Test
    public void aBusinessWithThreeDesigneesCannotAddAnother() throws Exception {
        // Three designees is the limit checked here, beyond which the form offers no add.
        for (String name : new String[]{"Dana Preparer", "Eli Preparer", "Fay Preparer"}) {
            Designee designee = new Designee();
            designee.thirdPartyDesigneeID = server.store().newDesigneeId();
            designee.designeeName = name;
            designee.designeePhone = "(555)123-4567";
            designee.designeePIN = "12345";
            business.designees.add(designee);
        }
        TaxReturnPreparationForm form = open();
        startStep1(form, R.id.tax2290_imgvw);
        form.findViewById(R.id.tax2290_switch3).performClick();
        layOut();
        // The spinner holds its placeholder plus the three designees.
        assertEquals(4, ((Spinner) form.findViewById(R.id.tax2290_thirdpaty_spinner)).getCount());
        // At three designees the add icon is hidden, not merely disabled.
        assertEquals(View.GONE, form.findViewById(R.id.tax2290_thirdparty_add_imgvw).getVisibility());
    }
}
