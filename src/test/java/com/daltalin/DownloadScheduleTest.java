/*
 * Exercises the Schedule 1 download screen: its business spinner, the card list of a business's
 * returns, the generated PDF, pull-to-refresh, and the clone sheet that copies a return into a new
 * tax period. The @Before method puts one business in the server's store, with the single return
 * held in accepted and one taxable vehicle, and points CommonDataBean at that business; each test
 * then changes the data before opening the screen. open() and frames() bring the screen up and let
 * chained web calls finish, cards() forces the list to bind its holders, and cloneSheet() finds
 * the dialog that the clone button raises. @After settles outstanding calls before the activity is
 * torn down.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ReturnTrackIn.SummaryTaxReturn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import webapi.Business;
import webapi.TaxPeriods;
import webapi.TaxReturn;
import webapi.User;
import webapi.Vehicle;

public class DownloadScheduleTest extends AppTest {
    private ActivityController<DownloadSchedule> controller;
    private Business business;
    private TaxReturn accepted;

    @Before
    public void signedInWithAnAcceptedReturn() {
        User user = signedInUser();
        business = server.store().addBusiness(user.userId, "Road Freight LLC");
        business.ein = "12-3456789";
        accepted = server.store().addReturn(business.businessInfoId);
        // The return is one year before the current period with firstUsedMonth 1, yet its card
        // shows "January" with TaxPeriods.current(), so January of tax year Y is labelled with
        // calendar year Y + 1.
        accepted.taxYear = TaxPeriods.current() - 1;
        accepted.firstUsedMonth = 1;
        accepted.paid = true;
        accepted.filingType = 2;
        accepted.efileStatus = 5;
        accepted.taxable = true;
        // The source amount of 275.00 is replaced by 550.00 in the clone test for a July start,
        // which shows the clone's tax is recomputed rather than copied.
        vehicle(accepted, Vehicle.Kind.TAXABLE, "1FUJGLDR5CLBP8834", "V").amount = new BigDecimal("275.00");
        // Sets the business that the spinner is expected to show as selected when the screen
        // opens.
        CommonDataBean.setBusinessId(business.businessInfoId);
    }

    @After
    public void close() throws InterruptedException {
        // Settling first lets calls still in flight finish before the activity is paused and
        // destroyed; controller stays null if a test failed before building it.
        settle();
        if (controller != null)
            controller.pause().stop().destroy();
    }

    /** Lays the windows out (spinners report their selection then) and runs the web calls that start. */
    private static void frames() throws InterruptedException {
        // Each of the three rounds is a settle followed by 100 ms of main-looper time, so a
        // spinner's selection callback can start a request in one round and have its answer
        // handled in a later one. The closing settle picks up a call started in the last round.
        for (int i = 0; i < 3; i++) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        settle();
    }

    private DownloadSchedule open() throws InterruptedException {
        controller = Robolectric.buildActivity(DownloadSchedule.class).setup();
        frames();
        return controller.get();
    }

    /** The Schedule 1 cards, laid out so that each holder is bound. */
    private static RecyclerView cards(DownloadSchedule screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Exact specs of 1080 by 4000 pixels give the list room for every card, so getChildAt(0)
        // returns a bound first card without a real window pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private Dialog cloneSheet(DownloadSchedule screen) throws InterruptedException {
        cards(screen).getChildAt(0).findViewById(R.id.sch_clone).performClick();
        frames();
        // The shown dialogs are searched for the one that holds clone_save_btn, skipping those
        // already dismissed; null means the clone button raised no sheet.
        for (Dialog shown : ShadowDialog.getShownDialogs())
            if (shown.isShowing() && shown.findViewById(R.id.clone_save_btn) != null)
                return shown;
        return null;
    }

    @Test
    public void listsTheAcceptedReturnsAndOpensASchedule1() throws Exception {
        // A second return with efileStatus 1 must stay off the list, since the adapter below
        // counts only one return.
        server.store().addReturn(business.businessInfoId).efileStatus = 1;
        // Storage permissions are granted before the screen opens; in this class only this test
        // presses the PDF button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadSchedule screen = open();

        assertEquals("Road Freight LLC (12-3456789)", ((Spinner) screen.findViewById(R.id.business_list_spn)).getSelectedItem());
        RecyclerView list = cards(screen);
        assertEquals(1, list.getAdapter().getItemCount());
        View card = list.getChildAt(0);
        assertEquals("" + accepted.returnId, ((TextView) card.findViewById(R.id.sch_returnid)).getText().toString());
        assertEquals("January " + TaxPeriods.current(), ((TextView) card.findViewById(R.id.sch_taxperiod)).getText().toString());

        card.findViewById(R.id.sch_pdf_return).performClick();
        settle();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer gets a content URI from the app's file provider; the same file is then read
        // from the external files directory Tax2290Sch to check the business line, the VIN and the
        // vehicle count.
        assertEquals("content://com.daltalin.GenericFileProvider/tax2290sch/" + accepted.returnId + ".pdf", viewer.getData().toString());
        String text = IRSTransmitActivityTest.pdfText(new File(screen.getExternalFilesDir("Tax2290Sch"), accepted.returnId + ".pdf"));
        assertTrue(text.contains("Schedule 1 (Form 2290)"));
        assertTrue(text.contains("Business: Road Freight LLC EIN: 12-3456789"));
        assertTrue(text.contains("1FUJGLDR5CLBP8834 V"));
        assertTrue(text.contains("Total number of vehicles reported: 1"));
    }

    @Test
    public void aBusinessWithoutASchedule1ShowsNoRecord() throws Exception {
        // With status 4 the business has no return to list, so the screen shows no_record and sets
        // no adapter.
        accepted.efileStatus = 4;
        DownloadSchedule screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_record).getVisibility());
        assertNull(((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter());
    }

    @Test
    public void pullingToRefreshABusinessWithoutASchedule1StopsTheSpinner() throws Exception {
        accepted.efileStatus = 4;
        DownloadSchedule screen = open();
        // onRefresh() is called directly, as a pull gesture would call it; the spinner must stop
        // even though the refresh finds nothing to list.
        screen.onRefresh();
        frames();

        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_record).getVisibility());
    }

    @Test
    public void addBusinessBeforeTheBusinessesHaveLoadedOpensTheBusinessProfile() throws Exception {
        DownloadSchedule screen;
        // While the test holds the store, the server cannot answer the business list request.
        synchronized (server.store()) {
            controller = Robolectric.buildActivity(DownloadSchedule.class).setup();
            screen = controller.get();
            // The click lands before the business list has arrived, and it must still open the
            // business profile screen in add mode (Edit false) and finish this screen.
            screen.findViewById(R.id.business_add_btn).performClick();
        }

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BusinessProfileActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("Edit", true));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cloningASchedule1ReturnOpensTheSummaryOfTheNewReturn() throws Exception {
        DownloadSchedule screen = open();
        Dialog sheet = cloneSheet(screen);
        ((Spinner) sheet.findViewById(R.id.edit_taxyear_spinner)).setSelection(1);
        frames();
        Spinner months = sheet.findViewById(R.id.edit_taxyear_month_spinner);
        assertEquals("July " + TaxPeriods.current(), months.getItemAtPosition(1));
        // Month position 1 is July, which the clone stores as firstUsedMonth 7.
        months.setSelection(1);
        frames();
        sheet.findViewById(R.id.clone_save_btn).performClick();
        settle();

        assertEquals(SummaryTaxReturn.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The clone is found through the return id that CommonDataBean holds after saving; it
        // keeps the source's business and single taxable VIN and starts with efileStatus 0.
        TaxReturn clone = server.store().findReturn(CommonDataBean.getReturnId());
        assertEquals(business.businessInfoId, clone.businessInfoId);
        assertEquals(TaxPeriods.current(), clone.taxYear);
        assertEquals(7, clone.firstUsedMonth);
        assertEquals(0, clone.efileStatus);
        List<Vehicle> vehicles = server.store().vehiclesOf(clone.returnId, Vehicle.Kind.TAXABLE);
        assertEquals(1, vehicles.size());
        assertEquals("1FUJGLDR5CLBP8834", vehicles.get(0).vin);
        assertEquals(new BigDecimal("550.00"), vehicles.get(0).amount);
    }

    @Test
    public void theYearLeftOnItsPlaceholderIsRefused() throws Exception {
        DownloadSchedule screen = open();
        Dialog sheet = cloneSheet(screen);
        // Saving while the year is still on its placeholder must keep the sheet open, set an error
        // on the spinner's selected view and create no return, so the business still has only the
        // return from @Before.
        sheet.findViewById(R.id.clone_save_btn).performClick();
        settle();

        assertTrue(sheet.isShowing());
        assertEquals("Select Tax Year", ((TextView) ((Spinner) sheet.findViewById(R.id.edit_taxyear_spinner)).getSelectedView()).getError().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(1, server.store().returnsOf(business.businessInfoId).size());
    }
}
