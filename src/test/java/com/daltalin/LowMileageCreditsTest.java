/*
 * Covers the low-mileage credit list of a return: adding vehicles through the entry sheet, editing
 * one, deleting one, and the running total label. open(), sheet(), rows(), click(), delete() and
 * text() come from VehicleStepTest. The fill, save, add and total helpers here wrap the entry
 * sheet's fields and the screen's buttons. Every credit is checked both on screen and in the
 * server store for taxReturn.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.daltalin.ReturnTrackIn.StartMyReturnMain;

import org.junit.Test;

import java.math.BigDecimal;

import webapi.Vehicle;

public class LowMileageCreditsTest extends VehicleStepTest {

    private static Dialog fill(String vin, int weightPosition, boolean logging, String priorDate, String explanation) {
        // Finds the open entry sheet by its save button and fills every field. weightPosition is a
        // spinner index, not a weight, and priorDate is typed as MM-dd-yyyy.
        Dialog sheet = sheet(R.id.low_milage_veh_save_btn);
        ((TextView) sheet.findViewById(R.id.low_milage_veh_unit_number_edt)).setText("L-1");
        ((TextView) sheet.findViewById(R.id.low_milage_veh_vin_id_no_edt)).setText(vin);
        ((Spinner) sheet.findViewById(R.id.low_milage_veh_gross_weight_spinner)).setSelection(weightPosition);
        ((Switch) sheet.findViewById(R.id.low_milage_veh_logging_switch)).setChecked(logging);
        ((TextView) sheet.findViewById(R.id.low_milage_veh_prior_edt)).setText(priorDate);
        ((TextView) sheet.findViewById(R.id.low_milage_veh_explanation_edt)).setText(explanation);
        return sheet;
    }

    private static void save(Dialog sheet) throws InterruptedException {
        sheet.findViewById(R.id.low_milage_veh_save_btn).performClick();
        settle();
    }

    private static void add(StartMyReturnMain screen) throws InterruptedException {
        screen.findViewById(R.id.low_milage_vehicle_add).performClick();
        settle();
    }

    private static String total(StartMyReturnMain screen) {
        // Returns the whole label, including its "Total Credit Amount: $" prefix.
        return text(screen, R.id.low_milage_vehicle_tot_amt_txtvw);
    }

    @Test
    public void addEditAndDeleteLowMileageCredits() throws Exception {
        StartMyReturnMain screen = open("low_milage_vehicles");
        add(screen);
        // Category A paid from July 2025: the whole $100.00 comes back.
        save(fill("1FUJGLDR0CLBP8834", 1, false, "07-01-2025", "Drove 3,200 miles."));
        add(screen);
        // Category B in logging use, first used January 2025: 75% of $122.00 for six months.
        save(fill("1XKAD49X0DJ356437", 2, true, "01-15-2025", "Drove 4,000 miles."));
        assertEquals(2, rows(screen).getAdapter().getItemCount());
        // The total traced: 75% of 122.00 is 91.50; half of that for six months is 45.75; adding
        // the first vehicle's 100.00 gives 145.75.
        assertEquals("Total Credit Amount: $145.75", total(screen));

        // Edit reopens the first row's sheet, prefilled with its saved explanation and date.
        click(screen, 0, R.id.low_card_edit_return);
        Dialog sheet = sheet(R.id.low_milage_veh_save_btn);
        assertEquals("Drove 3,200 miles.", text(sheet, R.id.low_milage_veh_explanation_edt));
        assertEquals("07-01-2025", text(sheet, R.id.low_milage_veh_prior_edt));
        ((Spinner) sheet.findViewById(R.id.low_milage_veh_gross_weight_spinner)).setSelection(22);
        save(sheet);
        Vehicle credit = server.store().vehiclesOf(taxReturn.returnId, Vehicle.Kind.LOW_MILEAGE).get(0);
        assertEquals("V", credit.category);
        assertEquals(new BigDecimal("550.00"), credit.amount);
        assertEquals("Total Credit Amount: $595.75", total(screen));

        // Row 1 is the logging vehicle, so its 45.75 leaves the total and 550.00 remains.
        delete(screen, 1, R.id.low_card_del_return);
        assertEquals(1, server.store().vehiclesOf(taxReturn.returnId, Vehicle.Kind.LOW_MILEAGE).size());
        assertEquals("Total Credit Amount: $550.00", total(screen));
    }

    @Test
    public void anEmptyExplanationIsRefused() throws Exception {
        StartMyReturnMain screen = open("low_milage_vehicles");
        add(screen);
        Dialog sheet = fill("1FUJGLDR0CLBP8834", 1, false, "07-01-2025", "");
        save(sheet);
        // An empty explanation keeps the sheet open with an error on the field, and the store
        // holds no credit.
        assertTrue(sheet.isShowing());
        assertEquals("Please Enter Explanation", ((TextView) sheet.findViewById(R.id.low_milage_veh_explanation_edt)).getError().toString());
        assertTrue(server.store().vehiclesOf(taxReturn.returnId, Vehicle.Kind.LOW_MILEAGE).isEmpty());
    }
}
