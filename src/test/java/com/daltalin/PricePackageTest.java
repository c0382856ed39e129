/*
 * Tests the package choice for a return and where Continue leads. @Before seeds a business and a
 * return with three taxable vehicles, and sets the business name and an untransmitted flag in
 * CommonDataBean. Each test adjusts taxReturn or its cart, opens the screen, clicks and reads the
 * started intent. An unpaid return goes to EfileServiceFeeSummary, with the chosen sku and alerts
 * written to the cart. A paid return, or one matched by a paid return carrying another package,
 * goes to IRSTransmitActivity; the coverage tests vary that paying return's sku, business and tax
 * year.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ReturnTrackIn.EfileServiceFeeSummary;
import com.daltalin.ReturnTrackIn.IRSTransmitActivity;
import com.daltalin.ReturnTrackIn.PricePackage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import webapi.Business;
import webapi.TaxReturn;
import webapi.User;
import webapi.Vehicle;

public class PricePackageTest extends AppTest {
    private ActivityController<PricePackage> controller;
    private TaxReturn taxReturn;

    @Before
    public void signedInWithAReturn() {
        User user = signedInUser();
        Business business = server.store().addBusiness(user.userId, "Road Freight LLC");
        taxReturn = openedReturn(business);
        for (int i = 0; i < 3; i++)
            vehicle(taxReturn, Vehicle.Kind.TAXABLE, "", "");
        CommonDataBean.setBusinessProfile(business.businessName);
        CommonDataBean.setIsTransmitted(false);
    }

    @After
    public void close() throws InterruptedException {
        settle();
        if (controller != null)
            controller.pause().stop().destroy();
    }

    private PricePackage open() throws InterruptedException {
        controller = Robolectric.buildActivity(PricePackage.class).setup();
        settle();
        return controller.get();
    }

    private static String text(PricePackage screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePackagesAndContinueOpensTheFeePaymentOfAnUnpaidReturn() throws Exception {
        PricePackage screen = open();
        // Three vehicles price the single-return package at $34.90, and that package is
        // preselected.
        assertEquals("Pay for this return - 3 Vehicle(s): $34.90", text(screen, R.id.priceRadio1));
        assertEquals("Unlimited returns for this business - 1 tax year: $79.90", text(screen, R.id.priceRadio2));
        assertTrue(((RadioButton) screen.findViewById(R.id.priceRadio1)).isChecked());
        assertEquals("Text Alert $4.50", text(screen, R.id.textAlertTitle));
        assertEquals("Fax Alert $5.50", text(screen, R.id.faxAlertTitle));

        screen.findViewById(R.id.textAlertChkBx).performClick();
        settle();
        ((EditText) screen.findViewById(R.id.phone_number_edt_pricelist)).setText("5551234567");
        screen.findViewById(R.id.price_package_continue).performClick();
        settle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EfileServiceFeeSummary.class.getName(), next.getComponent().getClassName());
        assertEquals(35, taxReturn.cart.skuId);
        assertTrue(taxReturn.cart.smsAlert);
        // Ten typed digits are stored formatted as "(555)123-4567", along with sku 35 for the
        // preselected package. The return stays unpaid.
        assertEquals("(555)123-4567", taxReturn.cart.cellphoneNo);
        assertFalse(taxReturn.paid);
    }

    @Test
    public void continueOpensIrsTransmitForAPaidReturn() throws Exception {
        taxReturn.cart.skuId = 35;
        taxReturn.cart.smsAlert = true;
        taxReturn.cart.cellphoneNo = "(555)123-4567";
        taxReturn.paid = true;
        PricePackage screen = open();
        assertTrue(screen.findViewById(R.id.paidLayout).isShown());
        // A paid return shows paidLayout and redisplays its stored number with a space after the
        // area code.
        assertEquals("(555) 123-4567", text(screen, R.id.phone_number_edt_pricelist));

        screen.findViewById(R.id.price_package_continue).performClick();
        settle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(IRSTransmitActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPaidReturnShowsItsStoredTenDigitTextAlertNumber() throws Exception {
        taxReturn.cart.skuId = 35;
        taxReturn.cart.smsAlert = true;
        taxReturn.cart.cellphoneNo = "5551234567";
        taxReturn.paid = true;
        PricePackage screen = open();
        assertTrue(screen.findViewById(R.id.paidLayout).isShown());
        // A number stored as ten bare digits is displayed in the same format, so the display does
        // not depend on how the number was stored.
        assertEquals("(555) 123-4567", text(screen, R.id.phone_number_edt_pricelist));
    }

    @Test
    public void anInvalidSmsNumberIsRefused() throws Exception {
        PricePackage screen = open();
        screen.findViewById(R.id.textAlertChkBx).performClick();
        settle();
        EditText number = screen.findViewById(R.id.phone_number_edt_pricelist);
        number.setText("555123");
        screen.findViewById(R.id.price_package_continue).performClick();
        settle();

        // Six digits are refused with an error on the field.
        assertEquals("Please Enter valid Phone Number ", number.getError().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // No activity starts, and the cart's sku stays at 0.
        assertEquals(0, taxReturn.cart.skuId);
    }

    @Test
    public void anUnlimitedPackageOffersTextAlertsButNoFaxAndLeavesATickedFaxAlertOut() throws Exception {
        PricePackage screen = open();
        screen.findViewById(R.id.faxAlertChkBx).performClick();
        settle();
        ((EditText) screen.findViewById(R.id.fax_number_edt_pricelist)).setText("5559876543");
        screen.findViewById(R.id.priceRadio2).performClick();
        settle();
        assertTrue(screen.findViewById(R.id.textLayout).isShown());
        // Choosing the unlimited package hides the fax section, including the fax alert ticked
        // earlier.
        assertFalse(screen.findViewById(R.id.faxLayout).isShown());

        screen.findViewById(R.id.price_package_continue).performClick();
        settle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EfileServiceFeeSummary.class.getName(), next.getComponent().getClassName());
        assertEquals(36, taxReturn.cart.skuId);
        // Continue records sku 36 and clears faxAlert.
        assertFalse(taxReturn.cart.faxAlert);
        EfileServiceFeeSummary fee = Robolectric.buildActivity(EfileServiceFeeSummary.class, next).setup().get();
        settle();
        // The fee summary, opened with the started intent, bills the package's $79.90 and a $0.00
        // fax fee.
        assertEquals("$79.90", ((TextView) fee.findViewById(R.id.total_pay_txtvw)).getText().toString());
        assertEquals("$0.00", ((TextView) fee.findViewById(R.id.fax_serv_fee_txtvw)).getText().toString());
    }

    /** Continue from the price package, and the screen it opens. */
    private Intent continueFrom(PricePackage screen) throws InterruptedException {
        screen.findViewById(R.id.price_package_continue).performClick();
        settle();
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call sees
        // only what was started since the last one.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aReturnCoveredByAnUnlimitedPackageOfItsBusinessIsTransmittedWithoutPaying() throws Exception {
        TaxReturn payer = server.store().addReturn(taxReturn.businessInfoId);
        payer.cart.skuId = 37;
        payer.taxYear = taxReturn.taxYear - 1;
        // The paying return belongs to the same business, one tax year earlier, with sku 37 and
        // paid set.
        payer.paid = true;
        PricePackage screen = open();
        // Its package covers this return, so paidLayout shows even though this return itself is
        // unpaid.
        assertTrue(screen.findViewById(R.id.paidLayout).isShown());

        Intent next = continueFrom(screen);
        assertEquals(IRSTransmitActivity.class.getName(), next.getComponent().getClassName());
        IRSTransmitActivity transmit = Robolectric.buildActivity(IRSTransmitActivity.class, next).setup().get();
        settle();
        transmitWithPin(transmit, "24680");
        // Transmitting with the PIN sets efileStatus to 5, while this return stays unpaid with
        // cart sku 0.
        assertEquals(5, taxReturn.efileStatus);
        assertFalse(taxReturn.paid);
        assertEquals(0, taxReturn.cart.skuId);
    }

    @Test
    public void aPackageCoversOnlyTheBusinessesAndTaxYearsItNames() throws Exception {
        // One paying return is reused across three steps, each opening a fresh screen. With sku 36
        // on another business it does not cover this return; switched to sku 38 it does; moving
        // this return one tax year past the payer's year removes the coverage again.
        Business harbor = server.store().addBusiness(CommonDataBean.getUserId(), "Harbor Partners");
        TaxReturn payer = server.store().addReturn(harbor.businessInfoId);
        payer.cart.skuId = 36;
        payer.paid = true;
        assertEquals(EfileServiceFeeSummary.class.getName(), continueFrom(open()).getComponent().getClassName());

        payer.cart.skuId = 38;
        assertEquals(IRSTransmitActivity.class.getName(), continueFrom(open()).getComponent().getClassName());

        taxReturn.taxYear = payer.taxYear + 1;
        assertEquals(EfileServiceFeeSummary.class.getName(), continueFrom(open()).getComponent().getClassName());
    }

    @Test
    public void anAmendmentIsOfferedTheAmendmentPackages() throws Exception {
        // Both the return and the session are marked as product 6 with amendment type 1.
        taxReturn.productId = 6;
        taxReturn.amendmentTypeId = 1;
        CommonDataBean.setProductId(6);
        CommonDataBean.setAmendmentTypeId(1);
        PricePackage screen = open();
        assertEquals("Single Truck Owner: $9.90", text(screen, R.id.priceRadio1));
        assertEquals("Multiple Vehicle Amendment return: $19.90", text(screen, R.id.priceRadio2));
        assertEquals("Form 2290 Amendment Pricing: $9.90", text(screen, R.id.priceRadio3));
        // Only three amendment packages are offered, so the fourth radio is not shown.
        assertFalse(screen.findViewById(R.id.priceRadio4).isShown());
    }
}
