/*
 * Checks the receipt of a return: the bill-to lines from the business, the amounts from the cart,
 * and the continue and previous buttons. @Before builds one business with an address and contacts,
 * a return with three taxable vehicles, and a cart with sku 35 and an SMS alert. Tests change only
 * taxReturn.paid before open(), and close() destroys the controller after each test.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ReturnTrackIn.IRSTransmitActivity;
import com.daltalin.ReturnTrackIn.PaymentReceiptActivity;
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

public class PaymentReceiptActivityTest extends AppTest {
    private ActivityController<PaymentReceiptActivity> controller;
    private TaxReturn taxReturn;

    @Before
    public void signedInWithAReturn() {
        User user = signedInUser();
        Business business = server.store().addBusiness(user.userId, "Road Freight LLC");
        business.addressLine1 = "12 Dock Road";
        business.city = "Tacoma";
        business.state = "WA";
        business.zip = "98421";
        // phone and email are arrays; only the first entry is set, and the email line shows that
        // entry.
        business.phone[0] = "2535550100";
        business.email[0] = "billing@roadfreight.example";
        taxReturn = openedReturn(business);
        for (int i = 0; i < 3; i++)
            vehicle(taxReturn, Vehicle.Kind.TAXABLE, "", "");
        taxReturn.cart.skuId = 35;
        taxReturn.cart.smsAlert = true;
        taxReturn.cart.cellphoneNo = "(555)123-4567";
    }

    @After
    public void close() throws InterruptedException {
        settle();
        if (controller != null)
            controller.pause().stop().destroy();
    }

    private PaymentReceiptActivity open() throws InterruptedException {
        controller = Robolectric.buildActivity(PaymentReceiptActivity.class).setup();
        settle();
        return controller.get();
    }

    private static String text(PaymentReceiptActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aPaidReturnShowsItsBillingDetailsAndContinueOpensIrsTransmit() throws Exception {
        taxReturn.paid = true;
        PaymentReceiptActivity screen = open();
        assertEquals("Road Freight LLC", text(screen, R.id.bill_to_txtvw1));
        // The address line joins street, city, state and zip as "street, city, state zip".
        assertEquals("12 Dock Road, Tacoma, WA 98421", text(screen, R.id.bill_to_txtvw2));
        assertEquals("Email: billing@roadfreight.example", text(screen, R.id.bill_to_txtvw4));
        // The transaction date is the date part of the return's updated timestamp.
        assertEquals("Transaction Date: " + taxReturn.updated.toLocalDate(), text(screen, R.id.trns_date_txtvw1));
        assertEquals("Pay for this return", text(screen, R.id.desc_txtvw1));
        // The package line shows 34.9 without a trailing zero, unlike the other amounts.
        assertEquals("$ 34.9", text(screen, R.id.amount_txtvw1));
        assertTrue(screen.findViewById(R.id.text_msg_layout).isShown());
        assertEquals("$4.50", text(screen, R.id.amount_txtvw2));
        // The total traced: 34.90 for the three-vehicle package plus 4.50 for the text alert gives
        // 39.40. It appears twice, with different spacing after the dollar sign.
        assertEquals("$39.40", text(screen, R.id.amount_txtvw6));
        assertEquals("$ 39.40", text(screen, R.id.amount_txtvw5));

        screen.findViewById(R.id.receipt_continue).performClick();
        assertEquals(IRSTransmitActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void previousOpensThePricePackage() throws Exception {
        taxReturn.paid = true;
        PaymentReceiptActivity screen = open();
        screen.findViewById(R.id.receipt_previous).performClick();
        assertEquals(PricePackage.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnpaidReturnHasNoReceipt() throws Exception {
        PaymentReceiptActivity screen = open();
        // An unpaid return leaves the bill-to name empty.
        assertEquals("", text(screen, R.id.bill_to_txtvw1));
    }
}
