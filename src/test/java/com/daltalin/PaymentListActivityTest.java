/*
 * Tests the paid-returns list and reopening a receipt from it. @Before signs in, seeds a business
 * and sets the business, product and amendment type in CommonDataBean. Activities are started
 * through open(), which records their controllers, and close() settles and then tears down every
 * recorded controller. The list is read through its RecyclerView, which rows() lays out so that
 * bound rows exist as child views.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ReturnTrackIn.PaymentReceiptActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import webapi.Business;
import webapi.TaxReturn;
import webapi.User;

public class PaymentListActivityTest extends AppTest {
    /**
     * Controllers are kept in start order so that close() can pause, stop and destroy each one,
     * including the receipt opened after the list.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Business business;

    @Before
    public void signedIn() {
        User user = signedInUser();
        business = server.store().addBusiness(user.userId, "Road Freight LLC");
        CommonDataBean.setBusinessId(business.businessInfoId);
        CommonDataBean.setProductId(5);
        CommonDataBean.setAmendmentTypeId(0);
    }

    @After
    public void close() throws InterruptedException {
        settle();
        for (ActivityController<?> controller : opened)
            controller.pause().stop().destroy();
    }

    /**
     * A null intent gives a plain start. A non-null intent replays one the app started, as the
     * receipt test does.
     */
    private <T extends android.app.Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        settle();
        return controller.get();
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 4000 pixels, so the adapter's rows are
     * created as children and getChildAt(0) returns the first bound row.
     */
    private static RecyclerView rows(PaymentListActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void listsThePaidReturnsAndReopensAReceiptViewOnly() throws Exception {
        TaxReturn paid = server.store().addReturn(business.businessInfoId);
        paid.cart.skuId = 36;
        paid.taxYear = 2025;
        paid.firstUsedMonth = 9;
        paid.paid = true;
        // The second return stays unpaid, so the list must show only the first one.
        server.store().addReturn(business.businessInfoId);
        PaymentListActivity list = open(PaymentListActivity.class, null);
        RecyclerView rows = rows(list);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertTrue(findText(row, "$ 79.90") != null);
        assertTrue(findText(row, "Road Freight LLC") != null);
        // The row shows the sku 36 price as "$ 79.90", the business name, and first-used month 9
        // of tax year 2025 as "September 2025".
        assertTrue(findText(row, "September 2025") != null);

        row.findViewById(R.id.payment_print).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PaymentReceiptActivity.class.getName(), next.getComponent().getClassName());
        // Print starts the receipt and leaves the chosen return's id in CommonDataBean. The
        // receipt is then opened with that same intent.
        assertEquals(paid.returnId, CommonDataBean.getReturnId());

        PaymentReceiptActivity receipt = open(PaymentReceiptActivity.class, next);
        assertEquals("Road Freight LLC", ((TextView) receipt.findViewById(R.id.bill_to_txtvw1)).getText().toString());
        // Reached from the list, the receipt is view-only: the bottom button bar is hidden and the
        // home button is shown.
        assertFalse(receipt.findViewById(R.id.bottom_btn).isShown());
        assertTrue(receipt.findViewById(R.id.bottom_home).isShown());
        Toolbar toolbar = receipt.findViewById(R.id.toolbar);
        // The toolbar's navigation icon is an ImageButton child with no id, so it is found by
        // type. Clicking it leads back to PaymentListActivity.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton)
                toolbar.getChildAt(i).performClick();
        assertEquals(PaymentListActivity.class.getName(), shadowOf(receipt).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noPaymentShowsAnEmptyList() throws Exception {
        server.store().addReturn(business.businessInfoId);
        PaymentListActivity list = open(PaymentListActivity.class, null);
        // With only an unpaid return, the empty placeholder is shown and the list is hidden.
        assertTrue(list.findViewById(R.id.noData).isShown());
        assertFalse(list.findViewById(R.id.recycler_view).isShown());
    }
}
