/*
 * Checks the filing summary screen against a return built in the test server's store. The setup
 * fills a business, a designee and a return with an e-file withdrawal payment. Each test then adds
 * vehicles, amended vehicles or corrected VINs and opens the screen with open(). It then reads the
 * shown totals and errors, or clicks Continue, the PDF button or an error's fix link and checks
 * which activity starts. The CommonDataBean flags are static, so the setup resets them before each
 * test, and close() tears down whatever open() built.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ReturnTrackIn.PricePackage;
import com.daltalin.ReturnTrackIn.StartMyReturnMain;
import com.daltalin.ReturnTrackIn.SummaryTaxReturn;
import com.daltalin.StartReturn.VINCorrectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import webapi.AmendedVehicle;
import webapi.Business;
import webapi.CorrectedVin;
import webapi.Designee;
import webapi.TaxPeriods;
import webapi.TaxReturn;
import webapi.User;
import webapi.Vehicle;

public class SummaryTaxReturnTest extends AppTest {
    /**
     * Set only by open(), so close() can tell whether a screen was built in the test.
     */
    private ActivityController<SummaryTaxReturn> controller;
    private Business business;
    private TaxReturn taxReturn;

    @Before
    public void signedInWithAReturnReadyToFile() {
        User user = signedInUser();
        // The business's name, EIN and signing-authority fields are what the summary's header rows
        // show.
        business = server.store().addBusiness(user.userId, "Road Freight LLC");
        business.ein = "12-3456789";
        business.addressLine1 = "400 Dock Street";
        business.city = "Tacoma";
        business.state = "Washington";
        business.zip = "98421";
        business.saName = "Dana Reyes";
        business.saTitle = "Owner";
        business.saDayTimePhone = "(253) 555-0100";
        business.saEmail = "dana@roadfreight.example";
        Designee designee = new Designee();
        designee.thirdPartyDesigneeID = server.store().newDesigneeId();
        designee.designeeName = "Lee Park";
        designee.designeePhone = "(253) 555-0199";
        designee.designeePIN = "24680";
        // The designee is added to the business and named on the return by its id, so the summary
        // finds the designee's name through that id.
        business.designees.add(designee);
        // The return is given a complete filing and payment choice, so that a test which adds a
        // vehicle leaves the audit with no errors to report.
        taxReturn = openedReturn(business);
        taxReturn.taxYear = TaxPeriods.current();
        taxReturn.firstUsedMonth = 7;
        taxReturn.businessDesigneeId = designee.thirdPartyDesigneeID;
        taxReturn.taxable = true;
        taxReturn.soldDestroyed = true;
        taxReturn.filingType = 2;
        taxReturn.irsPayOptionId = 3;
        taxReturn.accountTypeId = 2;
        taxReturn.accountNumber = "4400123987";
        taxReturn.bankName = "First Harbor Bank";
        taxReturn.rtn = "021000021";
        // These are static settings shared across tests, so each test starts from a return that is
        // not yet filed, not transmitted and not opened from the summary.
        CommonDataBean.setEFileStatus(0);
        CommonDataBean.setIsTransmitted(false);
        CommonDataBean.setIsFromSummary(false);
    }

    // A vehicle with the tax or credit VehicleApi computes for it.
    private void vehicle(Vehicle.Kind kind, String vin, String amount) {
        // The category is left empty and the amount is set directly, so each vehicle's tax or
        // credit is exactly the number the test passes in.
        vehicle(taxReturn, kind, vin, "").amount = new BigDecimal(amount);
    }

    @After
    public void close() throws InterruptedException {
        // Lets the last clicked action finish before the activity is paused, stopped and
        // destroyed.
        settle();
        if (controller != null)
            controller.pause().stop().destroy();
    }

    private SummaryTaxReturn open() throws InterruptedException {
        // setup() runs the activity through create, start and resume, and settle() then lets its
        // loading finish before the views are read.
        controller = Robolectric.buildActivity(SummaryTaxReturn.class).setup();
        settle();
        return controller.get();
    }

    private static String text(SummaryTaxReturn screen, int id) {
        // Every id passed in is expected to be a TextView, because of this cast.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theSummaryTotalsTheReturnsVehiclesAndContinueOpensThePricePackage() throws Exception {
        // The two taxable vehicles give 122.00 + 412.50 = 534.50 of tax due, and the sold vehicle
        // gives a 50.00 credit.
        vehicle(Vehicle.Kind.TAXABLE, "1FUJGLDR0CLBP8834", "122.00");
        vehicle(Vehicle.Kind.TAXABLE, "1XKAD49X0DJ356437", "412.50");
        vehicle(Vehicle.Kind.SOLD, "1M2AX04C0DM012345", "50.00");
        SummaryTaxReturn screen = open();

        assertEquals("Road Freight LLC - (12-3456789)", text(screen, R.id.business_ein));
        assertEquals("Dana Reyes", text(screen, R.id.signing_authority_name));
        int year = TaxPeriods.current();
        // The tax year is shown as the period spanning two calendar years, followed by the
        // first-used month: firstUsedMonth 7 gives July of the first year.
        assertEquals(year + "-" + (year + 1) + " / July " + year, text(screen, R.id.tax_reporting_taxyearMnth));
        assertEquals("1FUJGLDR0CLBP8834\n1XKAD49X0DJ356437", text(screen, R.id.veh_details_taxableVIN));
        assertEquals("1M2AX04C0DM012345", text(screen, R.id.veh_details_soldVIN));
        // The balance is the tax less all credits: 534.50 − (50.00 sold + 0.00 low mileage) =
        // 484.50.
        assertEquals("$534.50", text(screen, R.id.payments_total_tax_due));
        assertEquals("$50.00", text(screen, R.id.payments_total_sold_credits));
        assertEquals("$0.00", text(screen, R.id.payments_total_lowMilage_credits));
        assertEquals("$50.00", text(screen, R.id.payments_total_tax_credits));
        assertEquals("$484.50", text(screen, R.id.payments_balance_due));
        assertEquals("Lee Park", text(screen, R.id.thirdParty_name_view));
        // filingType 2, irsPayOptionId 3 and accountTypeId 2 from the setup appear here as E-File,
        // EFW and Savings.
        assertEquals("E-File", text(screen, R.id.paymentReporting_filing_option));
        assertEquals("EFW", text(screen, R.id.paymentReporting_irspaymentoption));
        assertEquals("Savings", text(screen, R.id.paymentReporting_Acctype));
        // The error panel stays hidden because the return has vehicles and a filing and payment
        // choice.
        assertEquals(View.GONE, screen.findViewById(R.id.error_layout_main).getVisibility());

        // With no audit errors, Continue moves on to choosing a price package.
        screen.findViewById(R.id.summary_tax_return_continue).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PricePackage.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theTaxPdfIsDownloadedWithOnlyTheStoragePermissionsGranted() throws Exception {
        vehicle(Vehicle.Kind.TAXABLE, "1FUJGLDR0CLBP8834", "122.00");
        // Only the two storage permissions are granted, and that is enough for the download and
        // the viewer to go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SummaryTaxReturn screen = open();
        screen.findViewById(R.id.summary_tax_pdf).performClick();
        settle();

        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The PDF is served through the app's file provider under tax2290/, named by the return's
        // id.
        assertEquals("content://com.daltalin.GenericFileProvider/tax2290/" + taxReturn.returnId + ".pdf", viewer.getData().toString());
    }

    @Test
    public void auditErrorsBlockContinueAndAFixLinkOpensThePageTheServerNames() throws Exception {
        // Zero for both leaves the return with no filing type and no payment method. Together with
        // the missing vehicles, that gives the two audit errors checked below.
        taxReturn.filingType = 0;
        taxReturn.irsPayOptionId = 0;
        SummaryTaxReturn screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.error_layout_main).getVisibility());
        assertEquals("Add at least one vehicle to the return.", text(screen, R.id.error_text_1));
        assertEquals("Choose the filing type and the IRS payment method.", text(screen, R.id.error_text_2));
        // With no vehicles there is no tax and no credit, so the balance shows as zero.
        assertEquals("$0.00", text(screen, R.id.payments_balance_due));

        screen.findViewById(R.id.summary_tax_return_continue).performClick();
        // Continue starts nothing while audit errors are shown.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The server names the vehicle steps for a return whose categories hold no vehicle.
        screen.findViewById(R.id.error_fix_1).performClick();
        settle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(StartMyReturnMain.class.getName(), next.getComponent().getClassName());
        // The extra matches the return's taxable flag from the setup, so the fix link reopens the
        // taxable-vehicle step.
        assertTrue(next.getBooleanExtra("taxable_vehicles", false));
        // The setup cleared this flag, so finding it set shows that the fix link marked the flow
        // as coming back from the summary.
        assertTrue(CommonDataBean.isIsFromSummary());
    }

    @Test
    public void anAmendmentShowsItsAdditionalTax() throws Exception {
        // Product 6 with amendment type 1 makes the summary show the amendment rows instead of the
        // Form 2290 vehicle lists.
        taxReturn.productId = 6;
        taxReturn.amendmentTypeId = 1;
        taxReturn.taxYear = TaxPeriods.current();
        taxReturn.firstUsedMonth = 7;
        AmendedVehicle vehicle = new AmendedVehicle();
        vehicle.returnId = taxReturn.returnId;
        vehicle.amendmentTypeId = 1;
        vehicle.vin = "1FUJGLDR0CLBP8834";
        vehicle.priorCategory = "A";
        vehicle.category = "D";
        // Three categories up ($66.00 a year) from October: nine months.
        vehicle.tax = new BigDecimal("49.50");
        // 66.00 × 9 / 12 = 49.50, and this stored vehicle tax is the total the summary shows.
        server.store().saveAmendedVehicle(vehicle);
        // The summary reads the product and amendment type from the static settings as well as
        // from the return, so both are set to match.
        CommonDataBean.setProductId(6);
        CommonDataBean.setAmendmentTypeId(1);
        SummaryTaxReturn screen = open();

        assertEquals("Increase in Taxable Gross Weight", text(screen, R.id.vin_correction_amendentype));
        assertEquals("1", text(screen, R.id.vin_correction_vehicles));
        assertEquals("$49.50", text(screen, R.id.payments_total_tax_amount));
        // An amendment vehicle with its tax set passes the audit, so no error panel is shown.
        assertEquals(View.GONE, screen.findViewById(R.id.error_layout_main).getVisibility());
        screen.findViewById(R.id.summary_tax_return_continue).performClick();
        assertEquals(PricePackage.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCorrectedVinWithoutAnExplanationIsFixedInTheVinCorrection() throws Exception {
        taxReturn.productId = 6;
        taxReturn.amendmentTypeId = 3;
        CorrectedVin line = new CorrectedVin();
        line.returnId = taxReturn.returnId;
        line.vehicleTypeId = 1;
        // The prior VIN differs from the corrected one only in its last two digits, which are
        // swapped.
        line.priorVIN = "1FUJGLDR0CLBP8843";
        line.vin = "1FUJGLDR0CLBP8834";
        line.category = "B";
        // An empty explanation is the one thing wrong with this correction, and it alone produces
        // the audit error.
        line.explanation = "";
        server.store().saveCorrectedVin(line);
        CommonDataBean.setProductId(6);
        CommonDataBean.setAmendmentTypeId(3);
        SummaryTaxReturn screen = open();

        // The label is compared with its trailing space included.
        assertEquals("VIN Correction ", text(screen, R.id.vin_correction_amendentype));
        assertEquals("1", text(screen, R.id.vin_correction_vehicles));
        // The error names the corrected VIN, not the prior one.
        assertEquals("Enter the explanation of the correction of VIN 1FUJGLDR0CLBP8834.", text(screen, R.id.error_text_1));
        screen.findViewById(R.id.summary_tax_return_continue).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.error_fix_1).performClick();
        // For a VIN-correction error, the fix link goes to the VIN correction screen rather than
        // to the vehicle steps.
        assertEquals(VINCorrectionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
