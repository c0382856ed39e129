/*
 * Tests the taxable vehicle step of a return through its screen. Each test opens the list, opens
 * the vehicle sheet from the add button or a card's edit button, and fills and saves it with save.
 * It then checks the tax on the cards, the list total and what the test server's store holds. The
 * expected totals follow from a full-period amount for each weight category, 75% of that amount
 * for logging use, and a reduction for the months left in the period; each check is worked through
 * beside it.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.daltalin.ReturnTrackIn.StartMyReturnMain;

import org.junit.Test;

import java.util.List;

import webapi.Vehicle;

public class TaxableVehicleTest extends VehicleStepTest {

    /** Fills the open sheet with a vehicle and saves it. */
    private static Dialog save(String unit, String vin, int weightPosition, boolean logging) throws InterruptedException {
        // The caller must open the sheet first, from the add button or a card's edit button, and
        // this fills whatever sheet is showing; weightPosition is a spinner index, not a category
        // letter.
        Dialog sheet = sheet(R.id.taxable_save_btn);
        ((TextView) sheet.findViewById(R.id.taxable_unit_number_edt)).setText(unit);
        ((TextView) sheet.findViewById(R.id.taxable_vin_id_no_edt)).setText(vin);
        ((Spinner) sheet.findViewById(R.id.taxable_gross_weight_spinner)).setSelection(weightPosition);
        ((Switch) sheet.findViewById(R.id.taxable_logging_switch)).setChecked(logging);
        // The sheet is returned after the click so callers can check isShowing: it stays open when
        // the VIN is refused and closes once the vehicle is saved.
        sheet.findViewById(R.id.taxable_save_btn).performClick();
        settle();
        return sheet;
    }

    private static String total(StartMyReturnMain screen) {
        return text(screen, R.id.taxable_vehicle_total);
    }

    @Test
    public void addEditAndDeleteATaxableVehicleWithTheListsTaxTotal() throws Exception {
        StartMyReturnMain screen = open("taxable_vehicles");
        // An empty list starts at $0.00.
        assertEquals("Total Tax for Taxable Vehicles: $0.00", total(screen));

        screen.findViewById(R.id.taxable_vehicle_add).performClick();
        settle();
        // Position 1 is category A (55,000 lbs, $100.00 for a July return); B is $122.00.
        assertEquals("55,000 lbs", ((Spinner) sheet(R.id.taxable_save_btn).findViewById(R.id.taxable_gross_weight_spinner)).getItemAtPosition(1));
        // Index 2 is the entry after A, category B, so this card shows $122.00.
        Dialog sheet = save("T-1", "1FUJGLDR0CLBP8834", 2, false);
        assertFalse(sheet.isShowing());
        screen.findViewById(R.id.taxable_vehicle_add).performClick();
        settle();
        // This card is taxed $412.50, so with the first card's $122.00 the total is $534.50.
        save("T-2", "1XKAD49X0DJ356437", 22, true);

        assertEquals(2, rows(screen).getAdapter().getItemCount());
        assertEquals("$122.00", text(rows(screen).getChildAt(0), R.id.taxable_card_tax_amount));
        // V (over 75,000 lbs) in logging use: 75% of $550.00.
        assertEquals("Total Tax for Taxable Vehicles: $534.50", total(screen));

        // Editing row 0 reopens the sheet with that vehicle's VIN and weight index already filled
        // in.
        click(screen, 0, R.id.taxable_card_edit_return);
        sheet = sheet(R.id.taxable_save_btn);
        assertEquals("1FUJGLDR0CLBP8834", text(sheet, R.id.taxable_vin_id_no_edt));
        assertEquals(2, ((Spinner) sheet.findViewById(R.id.taxable_gross_weight_spinner)).getSelectedItemPosition());
        // Moving to index 3, category C, raises the total by $22.00 to $556.50, so C costs $556.50
        // - $412.50 = $144.00.
        save("T-1", "1FUJGLDR0CLBP8834", 3, false);
        assertEquals("Total Tax for Taxable Vehicles: $556.50", total(screen));

        // Deleting row 1 removes T-2; the store is read directly to confirm that only the category
        // C vehicle remains, and the total falls to its $144.00.
        delete(screen, 1, R.id.taxable_card_del_return);
        List<Vehicle> left = server.store().vehiclesOf(taxReturn.returnId, Vehicle.Kind.TAXABLE);
        assertEquals(1, left.size());
        assertEquals("C", left.get(0).category);
        assertEquals("Total Tax for Taxable Vehicles: $144.00", total(screen));
    }

    @Test
    public void aTenCharacterVinWithoutTheShortVinTickIsRefused() throws Exception {
        StartMyReturnMain screen = open("taxable_vehicles");
        screen.findViewById(R.id.taxable_vehicle_add).performClick();
        settle();
        // A ten-character VIN is refused on the sheet itself: the sheet stays open with an error
        // on the VIN field, and nothing reaches the store.
        Dialog sheet = save("T-1", "1FUJGLDR0C", 1, false);
        assertTrue(sheet.isShowing());
        assertEquals("VIN number must be 17 characters long",
                ((TextView) sheet.findViewById(R.id.taxable_vin_id_no_edt)).getError().toString());
        assertTrue(server.store().vehiclesOf(taxReturn.returnId, Vehicle.Kind.TAXABLE).isEmpty());

        ((CheckBox) sheet.findViewById(R.id.taxable_vin_min_checkbox)).setChecked(true);
        sheet.findViewById(R.id.taxable_save_btn).performClick();
        settle();
        assertFalse(sheet.isShowing());
        assertEquals("1FUJGLDR0C", server.store().vehiclesOf(taxReturn.returnId, Vehicle.Kind.TAXABLE).get(0).vin);
    }

    @Test
    public void theServerRefusesAVinLongerThan17WithItsMessage() throws Exception {
        StartMyReturnMain screen = open("taxable_vehicles");
        screen.findViewById(R.id.taxable_vehicle_add).performClick();
        settle();
        // Eighteen characters: the refusal comes back in the sheet's error_text, with a leading
        // newline and asterisk.
        Dialog sheet = save("T-1", "1FUJGLDR0CLBP88345", 1, false);
        assertTrue(sheet.isShowing());
        assertEquals("\n* A VIN has at most 17 letters and digits.", text(sheet, R.id.error_text));
        assertTrue(server.store().vehiclesOf(taxReturn.returnId, Vehicle.Kind.TAXABLE).isEmpty());
    }

    @Test
    public void theTaxRunsFromTheReturnsFirstUsedMonthOrThePrivatePurchaseMonth() throws Exception {
        // The return's month is set before the list opens, so the screen is built for a return
        // first used in month 10.
        taxReturn.firstUsedMonth = 10;
        StartMyReturnMain screen = open("taxable_vehicles");
        screen.findViewById(R.id.taxable_vehicle_add).performClick();
        settle();
        // Category A first used in October 2025: nine months of $100.00.
        save("T-1", "1FUJGLDR0CLBP8834", 1, false);
        // 9/12 of $100.00 is $75.00.
        assertEquals("Total Tax for Taxable Vehicles: $75.00", total(screen));

        screen.findViewById(R.id.taxable_vehicle_add).performClick();
        settle();
        Dialog sheet = sheet(R.id.taxable_save_btn);
        ((Switch) sheet.findViewById(R.id.taxable_private_seller)).setChecked(true);
        // settle runs after the switch so that the purchase-month spinner is in place before it is
        // read.
        settle();
        Spinner months = sheet.findViewById(R.id.taxable_purchased_month_spinner);
        assertEquals("January 2026", months.getItemAtPosition(7));
        months.setSelection(7);
        // Bought from a private seller in January 2026: six months.
        save("T-2", "1XKAD49X0DJ356437", 1, false);
        // 6/12 of $100.00 is $50.00, which is added to the $75.00 already listed.
        assertEquals("Total Tax for Taxable Vehicles: $125.00", total(screen));
        // Index 1 is the second vehicle saved; its month is stored as the calendar number 1, not
        // as the spinner index 7.
        Vehicle bought = server.store().vehiclesOf(taxReturn.returnId, Vehicle.Kind.TAXABLE).get(1);
        assertTrue(bought.purchase);
        assertEquals(1, bought.purchasedMonth);
    }
}
