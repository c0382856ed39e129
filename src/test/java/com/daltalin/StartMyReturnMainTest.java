/*
 * Tests how StartMyReturnMain steps through the vehicle categories passed to open. Only the chosen
 * categories become steps, and their titles appear in a fixed order. continueButton and stepPrev
 * move between steps, and only the current step's views are found. On the last step continueButton
 * is invisible, and reporting_continue leaves for TaxFilingPayments, or for SummaryTaxReturn when
 * the screen was opened from the summary. reporting_previous returns to ReportingVehicles.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ReturnTrackIn.ReportingVehicles;
import com.daltalin.ReturnTrackIn.StartMyReturnMain;
import com.daltalin.ReturnTrackIn.SummaryTaxReturn;
import com.daltalin.ReturnTrackIn.TaxFilingPayments;

import org.junit.Test;

public class StartMyReturnMainTest extends VehicleStepTest {

    @Test
    public void theChosenStepsAreShownInOrderAndContinueOpensFiling() throws Exception {
        // Three categories are chosen, so three titles appear and "Suspended Vehicles", which was
        // not passed, must not.
        StartMyReturnMain screen = open("taxable_vehicles", "sold_vehicles", "prior_year_vehicles");
        View decor = screen.getWindow().getDecorView();
        assertNotNull(findText(decor, "Taxable Vehicles"));
        assertNotNull(findText(decor, "Sold / Traded"));
        assertNotNull(findText(decor, "Prior Year Suspended"));
        assertNull(findText(decor, "Suspended Vehicles"));
        assertNotNull(screen.findViewById(R.id.taxable_vehicle_add));

        screen.findViewById(R.id.continueButton).performClick();
        settle();
        // After continuing, the taxable step's add button is no longer found and the sold step's
        // is, so only the current step's views are present.
        assertNull(screen.findViewById(R.id.taxable_vehicle_add));
        assertNotNull(screen.findViewById(R.id.sold_credit_veh_add_button));
        screen.findViewById(R.id.stepPrev).performClick();
        settle();
        assertNotNull(screen.findViewById(R.id.taxable_vehicle_add));
        screen.findViewById(R.id.continueButton).performClick();
        settle();
        screen.findViewById(R.id.continueButton).performClick();
        settle();
        assertNotNull(screen.findViewById(R.id.prior_year_vehicle_add));
        // The third step is the last, so continueButton is hidden and reporting_continue is the
        // way forward.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.continueButton).getVisibility());

        screen.findViewById(R.id.reporting_continue).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TaxFilingPayments.class.getName(), next.getComponent().getClassName());
        // Leaving for filing also finishes this screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void continueReturnsToTheSummaryWhenOpenedFromIt() throws Exception {
        // With IsFromSummary set, continuing must return to SummaryTaxReturn and clear the flag,
        // so a later visit goes the normal way.
        CommonDataBean.setIsFromSummary(true);
        StartMyReturnMain screen = open("suspended_vehicles");
        screen.findViewById(R.id.reporting_continue).performClick();
        assertEquals(SummaryTaxReturn.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(CommonDataBean.IsFromSummary);
    }

    @Test
    public void previousGoesBackToTheVehicleCategories() throws Exception {
        StartMyReturnMain screen = open("low_milage_vehicles");
        screen.findViewById(R.id.reporting_previous).performClick();
        assertEquals(ReportingVehicles.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
