/*
 * Exercises the filing and payment step for a return with one taxable vehicle and one sold-vehicle
 * credit. open() builds the screen, which reads the balance due into BalanceDueSerBean. A test
 * then chooses e-file and a payment method, clicks Continue and checks both the next activity and
 * the fields written back to the TaxReturn. The return's filingType and irsPayOptionId stay at
 * zero until a save succeeds, so the refusal test can check them to prove nothing was written. The
 * other tests cover a return with nothing due, a routing number refused locally or by the server,
 * and the Previous button.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ReturnTrackIn.StartMyReturnMain;
import com.daltalin.ReturnTrackIn.SummaryTaxReturn;
import com.daltalin.ReturnTrackIn.TaxFilingPayments;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import IxreTo.BalanceDueSerBean;
import webapi.Business;
import webapi.TaxPeriods;
import webapi.TaxReturn;
import webapi.User;
import webapi.Vehicle;

public class TaxFilingPaymentsTest extends AppTest {
    private ActivityController<TaxFilingPayments> controller;
    private TaxReturn taxReturn;

    @Before
    public void signedInWithAReturnAndItsVehicles() {
        User user = signedInUser();
        Business business = server.store().addBusiness(user.userId, "Road Freight LLC");
        taxReturn = openedReturn(business);
        taxReturn.taxYear = TaxPeriods.current();
        taxReturn.taxable = true;
        // The taxable and sold flags decide which vehicle steps Previous returns to, as the last
        // test checks.
        taxReturn.soldDestroyed = true;
        // The tax and credit VehicleApi computes: category B for a July return, a credit of $30.50.
        vehicle(Vehicle.Kind.TAXABLE, "1FUJGLDR0CLBP8834", "122.00");
        vehicle(Vehicle.Kind.SOLD, "1XKAD49X0DJ356437", "30.50");
        CommonDataBean.setBusinessProfile(business.businessName);
        CommonDataBean.setIsTransmitted(false);
    }

    private void vehicle(Vehicle.Kind kind, String vin, String amount) {
        // The category is left empty and the amount is set directly, so the balance comes from
        // these numbers alone.
        vehicle(taxReturn, kind, vin, "").amount = new BigDecimal(amount);
    }

    @After
    public void close() throws InterruptedException {
        settle();
        if (controller != null)
            controller.pause().stop().destroy();
    }

    private TaxFilingPayments open() throws InterruptedException {
        // Kept in the field so close() can pause, stop and destroy the screen after the test.
        controller = Robolectric.buildActivity(TaxFilingPayments.class).setup();
        settle();
        return controller.get();
    }

    /** E-file, paid by withdrawal from the account with the routing number given, then Continue. */
    private static void fileByWithdrawal(TaxFilingPayments screen, String routingNumber) throws InterruptedException {
        // Withdrawal is offered only under e-file, so e-file is chosen first and the withdrawal
        // option second.
        screen.findViewById(R.id.payment_eFile_Switch).performClick();
        screen.findViewById(R.id.payment_efw_switch).performClick();
        ((EditText) screen.findViewById(R.id.payment_banking_name_edt)).setText("First Harbor Bank");
        ((Spinner) screen.findViewById(R.id.payments_banking_type_spnr)).setSelection(1);
        ((EditText) screen.findViewById(R.id.payments_account_number_edt)).setText("4400123987");
        ((EditText) screen.findViewById(R.id.payment_transit_number_edt)).setText(routingNumber);
        screen.findViewById(R.id.taxPayments_continue_btn).performClick();
        // Waits so the server's answer to the save is in before the caller checks the next
        // activity.
        settle();
    }

    @Test
    public void theBalanceDueAsksForAPaymentAndWithdrawalFromTheAccountOpensTheSummary() throws Exception {
        TaxFilingPayments screen = open();
        // $122.00 of tax less the $30.50 credit.
        assertEquals("91.5", BalanceDueSerBean.getBalance());
        // When a balance is due, the payment section is shown and the no-payment message is
        // hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.showLayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.defaultMsgView).getVisibility());

        fileByWithdrawal(screen, "021000021");

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SummaryTaxReturn.class.getName(), next.getComponent().getClassName());
        // A successful save writes the chosen filing type, payment method and bank details back to
        // the return before the summary opens.
        assertEquals(2, taxReturn.filingType);
        assertEquals(3, taxReturn.irsPayOptionId);
        assertEquals(2, taxReturn.accountTypeId);
        assertEquals("4400123987", taxReturn.accountNumber);
        assertEquals("First Harbor Bank", taxReturn.bankName);
        assertEquals("021000021", taxReturn.rtn);
    }

    @Test
    public void eFilingPaidByCheckOpensTheSummary() throws Exception {
        TaxFilingPayments screen = open();
        screen.findViewById(R.id.payment_eFile_Switch).performClick();
        screen.findViewById(R.id.payment_pay_check_switch).performClick();
        screen.findViewById(R.id.taxPayments_continue_btn).performClick();
        settle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SummaryTaxReturn.class.getName(), next.getComponent().getClassName());
        assertEquals(2, taxReturn.filingType);
        // Paying by check is saved as payment method 4 and needs no bank details.
        assertEquals(4, taxReturn.irsPayOptionId);
    }

    @Test
    public void theSavedFilingTypeAndPaymentMethodAreShownAgain() throws Exception {
        // These are the same values that withdrawal saves in the first test. Opening the screen on
        // them must check the same radios and fill the same fields.
        taxReturn.filingType = 2;
        taxReturn.irsPayOptionId = 3;
        taxReturn.accountTypeId = 2;
        taxReturn.accountNumber = "4400123987";
        taxReturn.bankName = "First Harbor Bank";
        taxReturn.rtn = "021000021";
        TaxFilingPayments screen = open();
        assertTrue(((RadioButton) screen.findViewById(R.id.payment_eFile_Switch)).isChecked());
        assertTrue(((RadioButton) screen.findViewById(R.id.payment_efw_switch)).isChecked());
        assertEquals(1, ((Spinner) screen.findViewById(R.id.payments_banking_type_spnr)).getSelectedItemPosition());
        assertEquals("4400123987", ((EditText) screen.findViewById(R.id.payments_account_number_edt)).getText().toString());
        assertEquals("021000021", ((EditText) screen.findViewById(R.id.payment_transit_number_edt)).getText().toString());
    }

    @Test
    public void withCreditsCoveringTheTaxNothingIsDueAndContinueFilesWithoutAPaymentMethod() throws Exception {
        // The credits now total 30.50 + 100.00 = 130.50, which is more than the 122.00 of tax, so
        // nothing is due.
        vehicle(Vehicle.Kind.LOW_MILEAGE, "1M2AX04C0DM012345", "100.00");
        TaxFilingPayments screen = open();
        // The balance stops at 0.0 and does not go negative.
        assertEquals("0.0", BalanceDueSerBean.getBalance());
        // With nothing due, the payment methods are hidden and the message is shown in their
        // place.
        assertEquals(View.GONE, screen.findViewById(R.id.showLayout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.defaultMsgView).getVisibility());

        screen.findViewById(R.id.payment_eFile_Switch).performClick();
        screen.findViewById(R.id.taxPayments_continue_btn).performClick();
        settle();

        assertEquals(SummaryTaxReturn.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // With no payment method chosen, the return is saved with payment method 2 and an empty
        // routing number.
        assertEquals(2, taxReturn.irsPayOptionId);
        assertEquals("", taxReturn.rtn);
    }

    @Test
    public void aRoutingNumberThatFailsItsCheckIsRefused() throws Exception {
        TaxFilingPayments screen = open();
        // The screen takes only the IRS's prefixes (01-12, 21-32).
        fileByWithdrawal(screen, "131234567");
        EditText routingNumber = screen.findViewById(R.id.payment_transit_number_edt);
        // The screen refuses the prefix 13 itself and shows the error on the field without calling
        // the server.
        assertEquals("Enter a valid RTN", routingNumber.getError().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The server checks the check digit too: 021000022 is one off 021000021.
        fileByWithdrawal(screen, "021000022");
        // The server's refusal keeps the screen open and starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        // Filing type and payment method are still zero, so neither attempt saved anything to the
        // return.
        assertEquals(0, taxReturn.filingType);
        assertEquals(0, taxReturn.irsPayOptionId);
    }

    @Test
    public void previousReturnsToTheVehicleStepsOfTheReturnsCategories() throws Exception {
        TaxFilingPayments screen = open();
        screen.findViewById(R.id.taxPayments_previous_btn).performClick();
        settle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(StartMyReturnMain.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("taxable_vehicles", false));
        // The extras follow the return's flags: taxable and sold are set in the setup, and
        // suspended is not.
        assertTrue(next.getBooleanExtra("sold_vehicles", false));
        // The default passed here is true, so getting false back means the extra was sent
        // explicitly as false.
        assertFalse(next.getBooleanExtra("suspended_vehicles", true));
    }
}
