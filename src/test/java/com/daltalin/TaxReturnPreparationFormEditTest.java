/*
 * Opens the edit form for an existing return the way Home's Edit does, by copying the return's ids
 * into the static CommonDataBean settings before building the activity. Each test then checks that
 * the form loaded the saved tax year, month, designee, consent or amendment type, changes
 * something and clicks Continue. Finally it checks the next screen and the fields written back to
 * the return. Every built controller goes into the opened list, so one test can open several forms
 * and closeScreens() tears all of them down.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ReturnTrackIn.ReportingVehicles;
import com.daltalin.StartReturn.AmendmentActivity;
import com.daltalin.StartReturn.TaxReturnPreparationFormEdit;
import com.daltalin.StartReturn.VINCorrectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import webapi.Business;
import webapi.Designee;
import webapi.TaxPeriods;
import webapi.TaxReturn;
import webapi.User;

public class TaxReturnPreparationFormEditTest extends AppTest {
    /**
     * Every form that open() builds is added here, so the teardown can destroy each one, including
     * a second form opened in the same test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Business business;
    private Designee designee;

    @Before
    public void signedInWithABusiness() {
        User user = signedInUser();
        business = server.store().addBusiness(user.userId, "Road Freight LLC");
        designee = new Designee();
        designee.thirdPartyDesigneeID = server.store().newDesigneeId();
        designee.designeeName = "Dana Preparer";
        designee.designeePhone = "(555)123-4567";
        designee.designeePIN = "12345";
        business.designees.add(designee);
        // The form takes its business and profile label from these static settings, and the
        // remaining flags mark the return as not yet transmitted.
        CommonDataBean.setBusinessId(business.businessInfoId);
        CommonDataBean.setBusinessProfile("Road Freight LLC (12-3456789)");
        CommonDataBean.setIsTransmitted(false);
        CommonDataBean.setIsFromSummary(false);
        CommonDataBean.setIsExistingReturn(false);
    }

    @After
    public void closeScreens() throws InterruptedException {
        settle();
        for (ActivityController<?> controller : opened)
            controller.pause().stop().destroy();
    }

    /** Opens the form as Home's Edit does for the return, its load chain done. */
    private TaxReturnPreparationFormEdit open(TaxReturn taxReturn) throws InterruptedException {
        // These must be set before the activity is built, because the form loads the return named
        // by these settings.
        CommonDataBean.setReturnId(taxReturn.returnId);
        CommonDataBean.setProductId(taxReturn.productId);
        CommonDataBean.setAmendmentTypeId(taxReturn.amendmentTypeId);
        CommonDataBean.setVinReturnId(taxReturn.priorReturnId);
        ActivityController<TaxReturnPreparationFormEdit> controller = Robolectric.buildActivity(TaxReturnPreparationFormEdit.class).setup();
        opened.add(controller);
        layOut();
        return controller.get();
    }

    private static void layOut() throws InterruptedException {
        settle();
        // Idles the main looper for 100 ms between two settles, so spinner selections that post
        // after a layout are reported and the calls they start can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
    }

    private TaxReturn form2290() {
        TaxReturn taxReturn = server.store().addReturn(business.businessInfoId);
        taxReturn.taxYear = TaxPeriods.current();
        // Month 8 is loaded as August of the tax year's first year.
        taxReturn.firstUsedMonth = 8;
        taxReturn.businessDesigneeId = designee.thirdPartyDesigneeID;
        // The consent PIN is saved with consent on, so the form opens with consent checked and the
        // PIN filled in.
        taxReturn.consent = true;
        taxReturn.consentPin = "54321";
        return taxReturn;
    }

    private static String next(TaxReturnPreparationFormEdit form) {
        Intent intent = shadowOf(form).getNextStartedActivity();
        // Returns null when nothing was started, so a test can assert that a refused Continue
        // opened no screen.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void aForm2290ReturnLoadsAndItsChangesOpenTheVehicleCategories() throws Exception {
        TaxReturn taxReturn = form2290();
        TaxReturnPreparationFormEdit form = open(taxReturn);
        Spinner years = form.findViewById(R.id.edit_taxyear_spinner);
        Spinner months = form.findViewById(R.id.edit_taxyear_month_spinner);
        assertEquals(TaxPeriods.current() + "-" + (TaxPeriods.current() + 1), years.getSelectedItem());
        assertEquals("August " + TaxPeriods.current(), months.getSelectedItem());
        // The designee switch is on because the return names a designee.
        assertTrue(((Switch) form.findViewById(R.id.edit_tax2290_switch3)).isChecked());
        assertEquals("Dana Preparer", ((Spinner) form.findViewById(R.id.edit_tax2290_thirdpaty_spinner)).getSelectedItem());
        assertEquals("54321", ((EditText) form.findViewById(R.id.edit_consent_pin_edt)).getText().toString());

        // Month position 1 is July, which is saved back as firstUsedMonth 7.
        months.setSelection(1);
        layOut();
        // Clicking the consent switch turns consent off, because the return was loaded with it on.
        form.findViewById(R.id.edit_tax2290_switch4).performClick();
        form.findViewById(R.id.edit_step1_continue).performClick();
        settle();

        assertEquals(ReportingVehicles.class.getName(), next(form));
        assertEquals(7, taxReturn.firstUsedMonth);
        assertFalse(taxReturn.consent);
        // The designee is left as loaded, since only the month and the consent changed.
        assertEquals(designee.thirdPartyDesigneeID, taxReturn.businessDesigneeId);
    }

    @Test
    public void aTaxYearLeftOnItsPlaceholderIsRefused() throws Exception {
        TaxReturn taxReturn = form2290();
        TaxReturnPreparationFormEdit form = open(taxReturn);
        ((Spinner) form.findViewById(R.id.edit_taxyear_spinner)).setSelection(0);
        layOut();
        form.findViewById(R.id.edit_step1_continue).performClick();
        layOut();

        Spinner years = form.findViewById(R.id.edit_taxyear_spinner);
        // The error is set on the spinner's selected view, read here as a TextView.
        assertEquals("Select Tax Year", ((TextView) years.getSelectedView()).getError().toString());
        assertNull(next(form));
        // The refused Continue saves nothing, so the return keeps month 8.
        assertEquals(8, taxReturn.firstUsedMonth);
    }

    @Test
    public void anAmendmentAndAVinCorrectionContinueToTheirScreens() throws Exception {
        TaxReturn amendment = server.store().addReturn(business.businessInfoId);
        amendment.productId = 6;
        amendment.amendmentTypeId = 2;
        TaxReturnPreparationFormEdit form = open(amendment);
        // Amendment type 2 is loaded into the spinner by its label.
        assertEquals("Increase in Mileage Use Limit", ((Spinner) form.findViewById(R.id.edit_amendment_type_spinner)).getSelectedItem());
        form.findViewById(R.id.edit_step1_continue).performClick();
        settle();
        assertEquals(AmendmentActivity.class.getName(), next(form));
        // Continuing without a change keeps the saved amendment type.
        assertEquals(2, amendment.amendmentTypeId);

        TaxReturn correction = server.store().addReturn(business.businessInfoId);
        correction.productId = 6;
        correction.amendmentTypeId = 3;
        form = open(correction);
        // This switch writes the address-change flag on the return, which is asserted after
        // Continue.
        form.findViewById(R.id.edit_vincorrection_switch1).performClick();
        form.findViewById(R.id.edit_step1_continue).performClick();
        settle();
        assertEquals(VINCorrectionActivity.class.getName(), next(form));
        assertTrue(correction.addressChange);
    }
}
