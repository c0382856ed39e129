/*
 * Drives the home screen under Robolectric against the test server's store, which each test fills
 * with businesses and returns before opening the screen. The @Before method adds two businesses
 * for a signed-in user and resets the static CommonDataBean values the screen reads, since static
 * state carries from one test to the next. open() builds the activity and runs its pending work,
 * and cards() lays out the return list so each card exists as a child view. Tests then tap buttons
 * on cards, in the drawer or in dialogs, and check the store, the dialogs shown and the next
 * started activity. Most helpers open a fresh HomeActivity, so a return changed between calls is
 * read again from the store.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.Home.HomeActivity;
import com.daltalin.ReturnTrackIn.FeedbackActivity;
import com.daltalin.ReturnTrackIn.IRSTransmitActivity;
import com.daltalin.ReturnTrackIn.SummaryTaxReturn;
import com.daltalin.StartReturn.TaxReturnPreparationFormEdit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import webapi.Business;
import webapi.TaxPeriods;
import webapi.TaxReturn;
import webapi.User;

public class HomeActivityTest extends AppTest {
    /**
     * Every controller built by open() is kept here so that closeScreens() can take each one
     * through pause, stop and destroy after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private User user;
    /**
     * Added in this order, so with business id 0 the spinner starts on Road Freight LLC at index 0
     * and Harbor Partners sits at index 1, which choosingAnotherBusinessListsItsReturns relies on.
     */
    private Business freight, harbor;

    @Before
    public void signedInWithTwoBusinesses() {
        user = signedInUser();
        freight = server.store().addBusiness(user.userId, "Road Freight LLC");
        // Each EIN appears in the spinner label, e.g. "Harbor Partners (98-7654321)", and in the
        // PDF text, e.g. "Business: Road Freight LLC EIN: 12-3456789".
        freight.ein = "12-3456789";
        harbor = server.store().addBusiness(user.userId, "Harbor Partners");
        harbor.ein = "98-7654321";
        // The drawer header shows this name, as theDrawerOpensEachScreenItNamesAndSignsOut checks.
        CommonDataBean.setProfileName("fleetowner");
        // Business id 0 leaves the choice to the screen, which then takes the first business;
        // tests that need Harbor set its id before calling open().
        CommonDataBean.setBusinessId(0);
    }

    @After
    public void closeScreens() throws InterruptedException {
        // Work still queued by the test runs before the screens are torn down.
        settle();
        for (ActivityController<?> controller : opened)
            controller.pause().stop().destroy();
    }

    private HomeActivity open() throws InterruptedException {
        // setup() takes the activity through create, start and resume before the queued work is
        // settled.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(controller);
        settle();
        // The first frames lay the screen out; the business spinner reports its selection then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
        return controller.get();
    }

    /** The return cards, laid out so that each holder is bound. */
    private static RecyclerView cards(HomeActivity home) {
        // A RecyclerView creates and binds holders only during layout, so without this measure and
        // layout getChildAt(0) has nothing to return.
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // The exact 1080 by 4000 pixel box leaves room for the two cards at most that any test
        // here adds, so getChildAt(i) follows adapter order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(View card, int id) {
        // The id must name a TextView inside the card; anything else throws before the text is
        // read.
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * Sets the fields directly on the store's object, which the screen reads when it next loads;
     * for example, paidReturn(harbor, 2, 1) gives a card reading "Transmitted".
     */
    private TaxReturn paidReturn(Business business, int filingType, int efileStatus) {
        TaxReturn taxReturn = server.store().addReturn(business.businessInfoId);
        taxReturn.paid = true;
        taxReturn.filingType = filingType;
        taxReturn.efileStatus = efileStatus;
        return taxReturn;
    }

    @Test
    public void listsTheChosenBusinessesReturnsWithStatusAndFormType() throws Exception {
        TaxReturn open = server.store().addReturn(harbor.businessInfoId);
        // Moving the open return's update a day back puts it after the transmitted one, so the
        // list shows the most recently updated return first and the cards can be checked by
        // position.
        open.updated = open.updated.minusDays(1);
        TaxReturn transmitted = paidReturn(harbor, 2, 1);
        // Product 6 with amendment type 3 shows as "VIN Correction", while a return left at its
        // defaults shows "2290 Tax".
        transmitted.productId = 6;
        transmitted.amendmentTypeId = 3;
        // Freight's return must stay out of Harbor's list, yet it still counts toward the badge:
        // three returns across both businesses give "3".
        server.store().addReturn(freight.businessInfoId);
        // A non-empty Dashboard notice makes the prefile banner visible with that text;
        // anEmptyNoticeHidesTheBanner covers the case with no notice.
        server.store().setNotice("Dashboard", "E-filing for the new tax year is open.");
        CommonDataBean.setBusinessId(harbor.businessInfoId);
        HomeActivity home = open();

        assertEquals("Harbor Partners (98-7654321)", ((Spinner) home.findViewById(R.id.business_list_spn)).getSelectedItem());
        assertTrue(home.findViewById(R.id.prefile_layout).isShown());
        assertEquals("E-filing for the new tax year is open.", text(home.getWindow().getDecorView(), R.id.notificationMsg));
        RecyclerView list = cards(home);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("Return ID : " + transmitted.returnId, text(first, R.id.return_id));
        assertEquals("Transmitted", text(first, R.id.return_progress));
        assertEquals("VIN Correction", text(first, R.id.return_type));
        assertEquals(View.VISIBLE, first.findViewById(R.id.pdf_return).getVisibility());
        assertEquals("Return ID : " + open.returnId, text(second, R.id.return_id));
        assertEquals("In Progress", text(second, R.id.return_progress));
        assertEquals("2290 Tax", text(second, R.id.return_type));
        assertEquals(View.VISIBLE, second.findViewById(R.id.del_return).getVisibility());
        // The status dot's background is a bitmap, and the pixel at (6, 6) carries the color drawn
        // for an in-progress return.
        Bitmap dot = ((BitmapDrawable) second.findViewById(R.id.return_progress_ind).getBackground()).getBitmap();
        assertEquals(0xFFFF9800, dot.getPixel(6, 6));
        assertEquals("3", text(home.getWindow().getDecorView(), R.id.notify_count));
    }

    @Test
    public void anEmptyNoticeHidesTheBanner() throws Exception {
        // No notice is set and no return is added, so the banner stays hidden and the list is
        // empty.
        HomeActivity home = open();
        assertFalse(home.findViewById(R.id.prefile_layout).isShown());
        assertEquals(0, cards(home).getAdapter().getItemCount());
    }

    @Test
    public void swipeRefreshShowsAReturnAddedSince() throws Exception {
        HomeActivity home = open();
        assertEquals(0, cards(home).getAdapter().getItemCount());
        // The return is added after the first load, so only a new fetch can show it.
        server.store().addReturn(freight.businessInfoId);

        // Calling the refresh listener directly reloads the list, and the refresh indicator must
        // be stopped afterwards.
        home.onRefresh();
        settle();
        assertEquals(1, cards(home).getAdapter().getItemCount());
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
    }

    @Test
    public void choosingAnotherBusinessListsItsReturns() throws Exception {
        // Both returns belong to Harbor while the screen opens on Road Freight, which has none, so
        // the count goes from 0 to 2 only if selecting index 1 reloads the list.
        server.store().addReturn(harbor.businessInfoId);
        server.store().addReturn(harbor.businessInfoId);
        HomeActivity home = open();
        assertEquals(0, cards(home).getAdapter().getItemCount());

        ((Spinner) home.findViewById(R.id.business_list_spn)).setSelection(1);
        // Besides reloading the list, the selection stores the chosen business's id and its "name
        // (EIN)" label in CommonDataBean.
        settle();
        assertEquals(2, cards(home).getAdapter().getItemCount());
        assertEquals(harbor.businessInfoId, CommonDataBean.getBusinessId());
        assertEquals("Harbor Partners (98-7654321)", CommonDataBean.getBusinessProfile());
    }

    /** Opens the bell's sheet (the web call's progress dialog shows after it). */
    private static Dialog openTheBell(HomeActivity home) throws InterruptedException {
        home.findViewById(R.id.notification).performClick();
        settle();
        Dialog sheet = null;
        // Every shown dialog is scanned and the last one holding a no_record view is kept; if none
        // holds it, sheet stays null and the test fails at isShowing.
        for (Dialog shown : ShadowDialog.getShownDialogs())
            if (shown.findViewById(R.id.no_record) != null)
                sheet = shown;
        assertTrue(sheet.isShowing());
        return sheet;
    }

    @Test
    public void theBellListsTheStatusOfEachReturn() throws Exception {
        // An unpaid return for Road Freight and a paid return with e-file status 5 for Harbor: the
        // bell lists both businesses' returns, as "Open" and "Sch1 Ready", and the badge reads 2.
        server.store().addReturn(freight.businessInfoId);
        paidReturn(harbor, 2, 5);
        HomeActivity home = open();
        assertEquals("2", text(home.getWindow().getDecorView(), R.id.notify_count));

        Dialog sheet = openTheBell(home);
        RecyclerView statuses = sheet.findViewById(R.id.recycler);
        // The sheet's list is laid out the same way as cards(), so that its holders are bound
        // before their texts are searched.
        statuses.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        statuses.layout(0, 0, 1080, 2000);
        assertEquals(2, statuses.getAdapter().getItemCount());
        assertNotNull(findText(statuses, "Open"));
        assertNotNull(findText(statuses, "Sch1 Ready"));
        assertEquals(View.GONE, sheet.findViewById(R.id.no_record).getVisibility());
    }

    @Test
    public void theBellShowsNoRecordWithoutReturns() throws Exception {
        HomeActivity home = open();
        // With no returns, the sheet's list is empty and the no_record view shows in its place.
        assertEquals(View.VISIBLE, openTheBell(home).findViewById(R.id.no_record).getVisibility());
    }

    private MaterialDialog askToDelete(HomeActivity home) {
        // The first card's delete icon opens a MaterialDialog, which is the latest dialog right
        // after the click.
        cards(home).getChildAt(0).findViewById(R.id.del_return).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete Confirmation", confirm.getTitleView().getText().toString());
        return confirm;
    }

    @Test
    public void anUnpaidReturnIsDeletedAfterTheConfirmation() throws Exception {
        TaxReturn taxReturn = server.store().addReturn(freight.businessInfoId);
        HomeActivity home = open();
        // Confirming removes the return from the store and reloads the list, which leaves no
        // cards.
        askToDelete(home).getActionButton(DialogAction.POSITIVE).performClick();
        settle();

        assertNull(server.store().findReturn(taxReturn.returnId));
        assertEquals(0, cards(home).getAdapter().getItemCount());
    }

    @Test
    public void noCancelItKeepsTheReturn() throws Exception {
        TaxReturn taxReturn = server.store().addReturn(freight.businessInfoId);
        HomeActivity home = open();
        MaterialDialog confirm = askToDelete(home);
        // The negative button only closes the dialog; the store and the list keep the return.
        confirm.getActionButton(DialogAction.NEGATIVE).performClick();
        settle();

        assertFalse(confirm.isShowing());
        assertNotNull(server.store().findReturn(taxReturn.returnId));
        assertEquals(1, cards(home).getAdapter().getItemCount());
    }

    private String alertOfTheFirstCard() throws InterruptedException {
        // Each call opens a new screen, so a status changed since the last call is read anew; the
        // alert icon opens a platform AlertDialog whose message is returned.
        HomeActivity home = open();
        cards(home).getChildAt(0).findViewById(R.id.return_alert).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(alert).getMessage().toString();
    }

    @Test
    public void aCardsAlertExplainsItsStatus() throws Exception {
        // Status 4 on a paid e-filed return gives the rejection message; status 0, set before the
        // second call, gives the reminder to transmit.
        TaxReturn taxReturn = paidReturn(freight, 2, 4);
        assertEquals("This return was Rejected (not accepted) by IRS, for more information click View Details.", alertOfTheFirstCard());
        taxReturn.efileStatus = 0;
        assertEquals("You need to Transmit (submit) this tax 2290 return to the IRS for processing and to receive Watermarked Schedule 1 proof receipt.", alertOfTheFirstCard());
    }

    @Test
    public void thePencilEditsAndThePlusAddsABusiness() throws Exception {
        CommonDataBean.setBusinessId(harbor.businessInfoId);
        HomeActivity home = open();
        // The pencil opens the business profile screen in edit mode and keeps Harbor as the chosen
        // business.
        home.findViewById(R.id.business_edit_btn).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(BusinessProfileActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("Edit", false));
        assertEquals(harbor.businessInfoId, CommonDataBean.getBusinessId());

        home = open();
        // The plus opens the same profile screen for a new business: Edit is false, new_user is
        // the string "false", and the chosen id is reset to 0.
        home.findViewById(R.id.business_add_btn).performClick();
        Intent add = shadowOf(home).getNextStartedActivity();
        assertFalse(add.getBooleanExtra("Edit", true));
        assertEquals("false", add.getStringExtra("new_user"));
        assertEquals(0, CommonDataBean.getBusinessId());
    }

    @Test
    public void theDrawerOpensEachScreenItNamesAndSignsOut() throws Exception {
        HomeActivity home = open();
        assertEquals("fleetowner", text(home.getWindow().getDecorView(), R.id.navigation_drawer_account_information_display_name));
        // items and screens are paired by index, so tapping items[i] must start screens[i], eleven
        // pairs in all; sign-out comes last, and after the loop the screen is finishing.
        int[] items = {R.id.navigation_drawer_items_view_profile, R.id.navigation_drawer_items_password,
                R.id.navigation_drawer_items_business_list, R.id.navigation_drawer_items_add_new_business,
                R.id.navigation_drawer_items_price_list, R.id.navigation_drawer_items_print_receipt,
                R.id.navigation_drawer_items_download_sch, R.id.navigation_drawer_items_feedback,
                R.id.navigation_drawer_aboutus, R.id.navigation_drawer_items_aboutapp, R.id.navigation_drawer_signout};
        Class<?>[] screens = {UserProfileActivity.class, ChangePasswordActivity.class, MyBusinessProfile.class,
                BusinessProfileActivity.class, PriceListActivity.class, PaymentListActivity.class, DownloadSchedule.class,
                FeedbackActivity.class, AboutUsActivity.class, AboutAppActivity.class, LoginActivity.class};
        for (int i = 0; i < items.length; i++) {
            home.findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(home.isFinishing());
        // Going through the drawer sets the navigation flag, and sign-out shows the toast "Sign
        // Out " with its trailing space.
        assertTrue(CommonDataBean.isIsFromNavigation());
        assertEquals("Sign Out ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceSignsOut() throws Exception {
        HomeActivity home = open();
        // The first back press only warns with a toast and starts nothing; the second opens the
        // login screen and finishes home.
        home.onBackPressed();
        assertEquals("Please click BACK again to Logout", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        home.onBackPressed();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    /** Taps Edit on the first card and lets the return check run. */
    private HomeActivity editTheFirstCard() throws InterruptedException {
        // A fresh screen on each call reads the return's current fields, so one test can change
        // them between calls.
        HomeActivity home = open();
        cards(home).getChildAt(0).findViewById(R.id.edit_return).performClick();
        settle();
        return home;
    }

    private static String nextScreen(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void editingAnOpenReturnOpensTheEditForm() throws Exception {
        // A return left at the store's defaults opens the edit form, and the screen records its id
        // and product 5 in CommonDataBean.
        TaxReturn taxReturn = server.store().addReturn(freight.businessInfoId);
        HomeActivity home = editTheFirstCard();
        assertEquals(TaxReturnPreparationFormEdit.class.getName(), nextScreen(home));
        assertEquals(taxReturn.returnId, CommonDataBean.getReturnId());
        assertEquals(5, CommonDataBean.getProductId());
    }

    @Test
    public void editingFollowsTheReturnsStatus() throws Exception {
        TaxReturn taxReturn = server.store().addReturn(freight.businessInfoId);
        // Unpaid with filing type 2 leads to the summary; paid with status 1 leads to the transmit
        // screen; status 5 shows a "Schedule 1 ready" alert whose OK opens the summary and sets
        // the transmitted flag.
        taxReturn.filingType = 2;
        assertEquals(SummaryTaxReturn.class.getName(), nextScreen(editTheFirstCard()));

        taxReturn.paid = true;
        taxReturn.efileStatus = 1;
        assertEquals(IRSTransmitActivity.class.getName(), nextScreen(editTheFirstCard()));

        taxReturn.efileStatus = 5;
        HomeActivity home = editTheFirstCard();
        AlertDialog ready = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Schedule 1 ready", shadowOf(ready).getTitle().toString());
        ready.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the alert's button before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SummaryTaxReturn.class.getName(), nextScreen(home));
        assertTrue(CommonDataBean.isIsTransmitted());
    }

    @Test
    public void anUnpaidPaperReturnIsEditedAsAnEfiledOneAfterTheConfirmation() throws Exception {
        TaxReturn taxReturn = server.store().addReturn(freight.businessInfoId);
        taxReturn.filingType = 1;
        HomeActivity home = open();
        cards(home).getChildAt(0).findViewById(R.id.edit_return).performClick();
        // With filing type 1 the tap first shows an androidx AlertDialog and leaves the return
        // unchanged; confirming sets filing type 2 and then opens the summary.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, taxReturn.filingType);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals(2, taxReturn.filingType);
        assertEquals(SummaryTaxReturn.class.getName(), nextScreen(home));
    }

    private static void grantStorage() {
        // Granting both storage permissions up front lets a PDF tap go straight to the download;
        // without them a permission request screen is started instead, as IRSTransmitActivityTest
        // shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aPaidCardsPdfOpensTheReturnsPdf() throws Exception {
        TaxReturn taxReturn = paidReturn(freight, 2, 0);
        grantStorage();
        HomeActivity home = open();
        cards(home).getChildAt(0).findViewById(R.id.pdf_return).performClick();
        settle();

        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer gets the file through the GenericFileProvider authority under the tax2290
        // path, while the file itself lies in the app's external "Tax2290" directory, which is
        // read back below.
        assertEquals("content://com.daltalin.GenericFileProvider/tax2290/" + taxReturn.returnId + ".pdf", viewer.getData().toString());
        String text = IRSTransmitActivityTest.pdfText(new File(home.getExternalFilesDir("Tax2290"), taxReturn.returnId + ".pdf"));
        // pdfText collapses whitespace, so the return id, business name and EIN are matched as one
        // space-separated run.
        assertTrue(text.contains("Return ID: " + taxReturn.returnId + " Business: Road Freight LLC EIN: 12-3456789"));
    }

    @Test
    public void aPdfTheServerHasNoFileForShowsPdfError() throws Exception {
        TaxReturn taxReturn = paidReturn(freight, 2, 0);
        grantStorage();
        HomeActivity home = open();
        // The card is taken before the return is deleted, so it still shows a PDF button whose
        // download then finds nothing on the server.
        View card = cards(home).getChildAt(0);
        server.store().deleteReturn(taxReturn);
        card.findViewById(R.id.pdf_return).performClick();
        settle();

        // The failed download only shows a toast, and no viewer is started.
        assertEquals("PDF Error", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void cloningIntoThePeriodOfAnExistingReturnWarnsOfADuplicate() throws Exception {
        TaxReturn taxReturn = paidReturn(freight, 2, 5);
        // The return is set in the current tax year with first used month 7, so the period chosen
        // on the clone sheet can match it.
        taxReturn.taxYear = TaxPeriods.current();
        taxReturn.firstUsedMonth = 7;
        HomeActivity home = open();
        cards(home).getChildAt(0).findViewById(R.id.sch_clone).performClick();
        settle();
        // Only a dialog that is still showing and holds clone_save_btn counts as the clone sheet;
        // the scan keeps the last such dialog.
        Dialog sheet = null;
        for (Dialog shown : ShadowDialog.getShownDialogs())
            if (shown.isShowing() && shown.findViewById(R.id.clone_save_btn) != null)
                sheet = shown;
        ((Spinner) sheet.findViewById(R.id.edit_taxyear_spinner)).setSelection(1);
        // The year's selection is handled before the month spinner is set, so the month is chosen
        // for that year.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
        ((Spinner) sheet.findViewById(R.id.edit_taxyear_month_spinner)).setSelection(1);
        sheet.findViewById(R.id.clone_save_btn).performClick();
        settle();

        // Saving a period that matches an existing return keeps the sheet open with the duplicate
        // warning, leaves Road Freight with one return and starts no screen.
        assertTrue(sheet.isShowing());
        assertTrue(text(sheet.getWindow().getDecorView(), R.id.error_text).contains("IRS might reject your return as Duplicate."));
        assertEquals(1, server.store().returnsOf(freight.businessInfoId).size());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
