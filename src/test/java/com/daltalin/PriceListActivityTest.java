/*
 * Opens the general price list for a signed-in user, with return id 0 set in CommonDataBean. The
 * test checks that the list has twelve rows, that the single-vehicle Form 2290 price comes first,
 * and that the SMS alert price appears. close() settles and destroys the controller after the
 * test.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalin.CommonDatas.CommonDataBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


public class PriceListActivityTest extends AppTest {
    private ActivityController<PriceListActivity> controller;

    @Before
    public void signedIn() {
        signedInUser();
        CommonDataBean.setReturnId(0);
    }

    @After
    public void close() throws InterruptedException {
        settle();
        if (controller != null)
            controller.pause().stop().destroy();
    }

    @Test
    public void showsTheGeneralPriceList() throws Exception {
        controller = Robolectric.buildActivity(PriceListActivity.class).setup();
        settle();
        PriceListActivity screen = controller.get();
        LinearLayout rows = screen.findViewById(R.id.price_list_layout);
        // Counts every child of the layout, so any added row changes this number.
        assertEquals(12, rows.getChildCount());
        View first = rows.getChildAt(0);
        assertEquals("Form 2290 - 1 vehicle", ((TextView) first.findViewById(R.id.price_description)).getText().toString());
        assertEquals("$14.90", ((TextView) first.findViewById(R.id.price_amount)).getText().toString());
        // The label and its price are searched separately, so they are not required to sit in the
        // same row.
        assertNotNull(findText(rows, "Text alert (SMS)"));
        assertNotNull(findText(rows, "$4.50"));
    }
}
