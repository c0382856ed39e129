/*
 * Covers the payment summary screen for a return's e-file service fee: the amounts shown, card
 * entry and its checks, the saved-card list with delete and refresh, promo codes, bonus-point
 * redemption and the call-support button. The @Before method gives the signed-in user a business
 * and an opened return with three taxable vehicles, a cart with skuId 35, and text alerts with a
 * cellphone number, and names the business in CommonDataBean. open() builds the screen and settles
 * its first calls, cards() lays the saved-card list out so its holders are bound, and enterCard()
 * fills in the manual card form. The tests then read the screen's text views and the server store,
 * which the screen's calls change.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ReturnTrackIn.EfileServiceFeeSummary;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import webapi.Business;
import webapi.SavedCard;
import webapi.TaxReturn;
import webapi.User;
import webapi.Vehicle;

public class EfileServiceFeeSummaryTest extends AppTest {
    private ActivityController<EfileServiceFeeSummary> controller;
    private User user;
    private TaxReturn taxReturn;

    @Before
    public void signedInWithAPackageChosen() {
        user = signedInUser();
        Business business = server.store().addBusiness(user.userId, "Road Freight LLC");
        taxReturn = openedReturn(business);
        // The three vehicles carry an empty VIN and name; no test reads those fields.
        for (int i = 0; i < 3; i++)
            vehicle(taxReturn, Vehicle.Kind.TAXABLE, "", "");
        taxReturn.cart.skuId = 35;
        // From this cart, the first test expects a $4.50 text alert fee and a $39.40 total.
        taxReturn.cart.smsAlert = true;
        taxReturn.cart.cellphoneNo = "(555)123-4567";
        CommonDataBean.setBusinessProfile(business.businessName);
    }

    @After
    public void close() throws InterruptedException {
        settle();
        if (controller != null)
            controller.pause().stop().destroy();
    }

    private EfileServiceFeeSummary open() throws InterruptedException {
        controller = Robolectric.buildActivity(EfileServiceFeeSummary.class).setup();
        settle();
        return controller.get();
    }

    /**
     * Reads a TextView's current text by id, so amounts and messages are compared as displayed
     * strings such as "$39.40".
     */
    private static String text(EfileServiceFeeSummary screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static RecyclerView cards(EfileServiceFeeSummary screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Exact specs of 1080 by 4000 pixels let the list bind every saved card without a window.
        // It is called again after each change that rebinds holders, because getChildAt only sees
        // what the last layout produced.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static void enterCard(EfileServiceFeeSummary screen, String number) {
        // The manualcard radio is clicked before the form is filled, so the manual card is the
        // chosen payment. The expiry year set here is far ahead, and the expired-card test
        // overwrites it with a past one.
        screen.findViewById(R.id.manualcard).performClick();
        ((Spinner) screen.findViewById(R.id.card_type_spnr)).setSelection(1);
        ((EditText) screen.findViewById(R.id.card_number_edt)).setText(number);
        ((EditText) screen.findViewById(R.id.card_holder_name)).setText("Dana Miles");
        ((EditText) screen.findViewById(R.id.expiry_mnth_edt)).setText("12");
        ((EditText) screen.findViewById(R.id.expiry_year_edt)).setText("2049");
        ((EditText) screen.findViewById(R.id.cvv_edt)).setText("123");
        ((CheckBox) screen.findViewById(R.id.agree_chkbx)).setChecked(true);
    }

    @Test
    public void aNewCardGoesToTheProcessorWhichAnswersUnpaid() throws Exception {
        EfileServiceFeeSummary screen = open();
        assertEquals("Pay for this return", text(screen, R.id.summary_txtvw1));
        assertEquals("$4.50", text(screen, R.id.text_alert_fee_txtvw));
        assertEquals("$39.40", text(screen, R.id.total_pay_txtvw));

        enterCard(screen, "4111111111111111");
        // The card passes the screen's checks and is sent on; the processor's decline comes back
        // as the error text, no next screen starts and the return stays unpaid.
        screen.findViewById(R.id.efile_service_continue).performClick();
        settle();

        assertTrue(screen.findViewById(R.id.error_text).isShown());
        assertEquals("Payment declined by the card processor: the card was not charged and the return is still unpaid.",
                text(screen, R.id.error_text));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(taxReturn.paid);
    }

    @Test
    public void anExpiredCardIsRefusedBeforeTheProcessor() throws Exception {
        EfileServiceFeeSummary screen = open();
        enterCard(screen, "4111111111111111");
        ((EditText) screen.findViewById(R.id.expiry_year_edt)).setText("2001");
        screen.findViewById(R.id.efile_service_continue).performClick();
        settle();

        assertEquals("The card has expired.", text(screen, R.id.error_text));
    }

    @Test
    public void savedCardsAreListedAndOneIsDeleted() throws Exception {
        // Two saved cards, ending in "1111" and "4444"; the first card bound in the list is the
        // one ending 1111.
        server.store().addSavedCard(user.userId, "Dana Miles", "1111", 12, 2049, 1);
        server.store().addSavedCard(user.userId, "Dana Miles", "4444", 6, 2048, 2);
        EfileServiceFeeSummary screen = open();
        RecyclerView list = cards(screen);
        assertEquals(2, list.getAdapter().getItemCount());
        // The list masks the number in dash-separated groups of four, while the store keeps twelve
        // X characters followed by the last four, as the check after the delete shows.
        assertEquals("XXXX-XXXX-XXXX-1111", ((TextView) list.getChildAt(0).findViewById(R.id.card_no)).getText().toString());

        list.getChildAt(0).findViewById(R.id.card_del).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete Confirmation", confirm.getTitleView().getText().toString());
        // The delete asks first through a MaterialDialog, and pressing its positive button removes
        // the card from the store; the list is laid out again before its count is read.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        settle();

        assertEquals(1, server.store().savedCardsOf(user.userId).size());
        assertEquals("XXXXXXXXXXXX4444", server.store().savedCardsOf(user.userId).get(0).creditCardNo);
        assertEquals(1, cards(screen).getAdapter().getItemCount());
    }

    @Test
    public void aNewCardChosenAfterASavedOneStaysChosenWhenTheListIsBoundAgain() throws Exception {
        server.store().addSavedCard(user.userId, "Dana Miles", "1111", 12, 2049, 1);
        server.store().addSavedCard(user.userId, "Dana Miles", "4444", 6, 2048, 2);
        EfileServiceFeeSummary screen = open();
        // Picking the first saved card's radio, and then the manual radio after a fresh layout,
        // sets up a rebind: notifyDataSetChanged() and another layout bind the saved-card holders
        // again, and the manual choice must survive rather than be replaced by the earlier saved
        // card.
        cards(screen).getChildAt(0).findViewById(R.id.card_radio).performClick();
        settle();
        cards(screen);
        RadioButton manual = screen.findViewById(R.id.manualcard);
        manual.performClick();
        settle();

        cards(screen).getAdapter().notifyDataSetChanged();
        cards(screen);
        settle();
        assertTrue(manual.isChecked());
    }

    @Test
    public void pullToRefreshListsTheSavedCardsAgainAndStopsTheSpinner() throws Exception {
        server.store().addSavedCard(user.userId, "Dana Miles", "1111", 12, 2049, 1);
        EfileServiceFeeSummary screen = open();
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefreshLayout);
        // The second card is added after the screen has loaded, so the count of 2 after
        // onRefresh() shows the refresh read the cards again and then stopped the spinner.
        server.store().addSavedCard(user.userId, "Dana Miles", "4444", 6, 2048, 2);
        screen.onRefresh();
        settle();
        assertEquals(2, cards(screen).getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());

        for (SavedCard card : server.store().savedCardsOf(user.userId))
            server.store().deleteSavedCard(card);
        screen.onRefresh();
        settle();
        // Once every saved card is deleted, a refresh leaves the list with no adapter at all
        // rather than an empty one, and the spinner still stops.
        assertNull(cards(screen).getAdapter());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aPromoCodeLowersTheTotal() throws Exception {
        EfileServiceFeeSummary screen = open();
        screen.findViewById(R.id.promo_code_chk).performClick();
        ((EditText) screen.findViewById(R.id.promo_code_edt)).setText("welcome5");
        screen.findViewById(R.id.promo_code_btn).performClick();
        settle();

        // The lower-case code is stored on the cart as "WELCOME5", so it is upper-cased on the
        // way. $5.00 off takes $39.40 to $34.40, and the discount section is hidden once a code
        // applies.
        assertEquals("$5.00", text(screen, R.id.promo_offer_dis_txtvw));
        assertEquals("$34.40", text(screen, R.id.total_pay_txtvw));
        assertEquals("WELCOME5", taxReturn.cart.discountCode);
        assertFalse(screen.findViewById(R.id.discountViewLayout).isShown());
    }

    @Test
    public void bonusPointsAPaidReturnEarnedAreRedeemedOffTheTotal() throws Exception {
        // Paid by test code only: the card processor stand-in declines every charge.
        server.store().addReturn(taxReturn.businessInfoId).paid = true;
        EfileServiceFeeSummary screen = open();
        // One other paid return of the same business gives 500 available points. The spinner holds
        // 6 entries, and pressing apply while it rests on position 0 sets the error on the
        // selected view at once, with no settle().
        assertEquals("Available Bonus Point: 500", text(screen, R.id.avail_bonus_point_txtvw));
        Spinner points = screen.findViewById(R.id.bonus_point_spnr);
        assertEquals(6, points.getCount());
        screen.findViewById(R.id.bonus_code_btn).performClick();
        assertEquals("Kindly Select any Bonus Point", ((TextView) points.getSelectedView()).getError().toString());

        // Position 3 redeems 300 points, shown as $3.00 off, so 100 points are worth one dollar:
        // $39.40 - $3.00 = $36.40, and 500 - 300 leaves 200 available while the cart records 300.
        points.setSelection(3);
        screen.findViewById(R.id.bonus_code_btn).performClick();
        settle();
        assertEquals("$3.00", text(screen, R.id.promo_offer_dis_txtvw));
        assertEquals("$36.40", text(screen, R.id.total_pay_txtvw));
        assertEquals("Available Bonus Point: 200", text(screen, R.id.avail_bonus_point_txtvw));
        assertEquals(300, taxReturn.cart.bonusPoints);
    }

    @Test
    public void anEmptyOrUnknownPromoCodeIsRefused() throws Exception {
        EfileServiceFeeSummary screen = open();
        screen.findViewById(R.id.promo_code_chk).performClick();
        EditText code = screen.findViewById(R.id.promo_code_edt);
        // The empty code is refused on the field, since the error is read with no settle(); the
        // unknown code comes back as "Invalid promo code", leaving the cart's discountCode empty
        // and the total at $39.40.
        screen.findViewById(R.id.promo_code_btn).performClick();
        assertEquals("Enter the Promo Code", code.getError().toString());

        code.setText("NOSUCHCODE");
        screen.findViewById(R.id.promo_code_btn).performClick();
        settle();
        assertEquals("Invalid promo code", code.getError().toString());
        assertEquals("", taxReturn.cart.discountCode);
        assertEquals("$39.40", text(screen, R.id.total_pay_txtvw));
    }

    @Test
    public void callSupportAsksForTheCallPermissionAndDials() throws Exception {
        EfileServiceFeeSummary screen = open();
        screen.findViewById(R.id.ponecal).performClick();
        // Without the CALL_PHONE grant the click only requests the permission;
        // getNextStartedActivity() here takes any intent that click queued, so the later read sees
        // only what follows the confirmation.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(screen).getNextStartedActivity();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.findViewById(R.id.ponecal).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With the permission granted, the click first asks in an AlertDialog; the dial runs once
        // the main looper idles after the positive button and starts an ACTION_CALL intent to the
        // support tel: number.
        shadowOf(Looper.getMainLooper()).idle();

        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:555-010-0199", call.getData().toString());
    }
}
