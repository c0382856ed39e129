/*
 * Tests the sold, destroyed or stolen credit step of StartMyReturnMain. add opens the entry sheet,
 * fill writes every field of it, and save presses its button and settles. The tests check the row
 * count, the "Total Credit Amount" line and the amount the store saves for each vehicle, including
 * after an edit changes the loss date and after a delete. fill returns the sheet so a refused save
 * can be inspected.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Spinner;
import android.widget.TextView;

import com.daltalin.ReturnTrackIn.StartMyReturnMain;

import org.junit.Test;

import java.math.BigDecimal;

import webapi.Vehicle;

public class SoldTradedCreditsTest extends VehicleStepTest {

    /** Fills the open sheet: category B, prior return first used July 2025, the loss in the given date. */
    private static Dialog fill(String vin, int loss, String buyer, String lossDate) {
        Dialog sheet = sheet(R.id.sold_veh_save_btn);
        ((TextView) sheet.findViewById(R.id.sold_veh_unit_no_edt)).setText("D-1");
        ((TextView) sheet.findViewById(R.id.sold_veh_id_no_edt)).setText(vin);
        ((Spinner) sheet.findViewById(R.id.sold_veh_gross_weight_spnr)).setSelection(2);
        ((Spinner) sheet.findViewById(R.id.sold_veh_losstype_spnr)).setSelection(loss);
        ((TextView) sheet.findViewById(R.id.sold_veh_priordob_edt)).setText("07-01-2025");
        ((TextView) sheet.findViewById(R.id.sold_veh_incidentdob_edt)).setText(lossDate);
        ((TextView) sheet.findViewById(R.id.sold_explanation_edt)).setText("Left the fleet.");
        ((TextView) sheet.findViewById(R.id.sold_veh_buyer_name_edt)).setText(buyer);
        ((TextView) sheet.findViewById(R.id.sold_veh_addr_line_1_edt)).setText("12 Dock Road");
        ((TextView) sheet.findViewById(R.id.sold_city_edt)).setText("Austin");
        ((Spinner) sheet.findViewById(R.id.sold_addr_spinner)).setSelection(3);
        ((TextView) sheet.findViewById(R.id.sold_veh_zip_edt)).setText("73301");
        ((TextView) sheet.findViewById(R.id.sold_veh_phone_no_edt)).setText("5551234567");
        return sheet;
    }

    private static void save(Dialog sheet) throws InterruptedException {
        sheet.findViewById(R.id.sold_veh_save_btn).performClick();
        settle();
    }

    private static void add(StartMyReturnMain screen) throws InterruptedException {
        screen.findViewById(R.id.sold_credit_veh_add_button).performClick();
        settle();
    }

    @Test
    public void addEditAndDeleteCreditsForSoldDestroyedAndStolenVehicles() throws Exception {
        StartMyReturnMain screen = open("sold_vehicles");
        add(screen);
        // Sold in March 2026: the credit is B's $122.00 for April to June, $30.50.
        save(fill("1FUJGLDR0CLBP8834", 1, "Lakeside Haulers", "03-10-2026"));
        add(screen);
        // Destroyed in December 2025: six months left, $61.00.
        save(fill("1XKAD49X0DJ356437", 2, "", "12-05-2025"));
        assertEquals(2, rows(screen).getAdapter().getItemCount());
        // The total is the sum of the rows: 30.50 + 61.00 = 91.50.
        assertEquals("Total Credit Amount: $91.50", text(screen, R.id.sold_total_amount_txtview));

        click(screen, 0, R.id.sold_edit_return);
        Dialog sheet = sheet(R.id.sold_veh_save_btn);
        assertEquals("Lakeside Haulers", text(sheet, R.id.sold_veh_buyer_name_edt));
        assertEquals("03-10-2026", text(sheet, R.id.sold_veh_incidentdob_edt));
        // The edit sheet reopens with the saved loss type position, buyer and loss date.
        assertEquals(1, ((Spinner) sheet.findViewById(R.id.sold_veh_losstype_spnr)).getSelectedItemPosition());
        ((TextView) sheet.findViewById(R.id.sold_veh_incidentdob_edt)).setText("01-20-2026");
        save(sheet);
        Vehicle sold = server.store().vehiclesOf(taxReturn.returnId, Vehicle.Kind.SOLD).get(0);
        assertEquals(new BigDecimal("50.83"), sold.amount);
        assertEquals("Lakeside Haulers", sold.buyerName);
        assertEquals("Total Credit Amount: $111.83", text(screen, R.id.sold_total_amount_txtview));

        // Deleting row 1, the destroyed vehicle worth 61.00, leaves one stored credit, and the
        // total drops to 50.83.
        delete(screen, 1, R.id.sold_del_return);
        assertEquals(1, server.store().vehiclesOf(taxReturn.returnId, Vehicle.Kind.SOLD).size());
        assertEquals("Total Credit Amount: $50.83", text(screen, R.id.sold_total_amount_txtview));
    }

    @Test
    public void soldWithoutABuyerIsRefused() throws Exception {
        StartMyReturnMain screen = open("sold_vehicles");
        add(screen);
        // Loss type position 1 with an empty buyer is refused. The sheet stays open with the error
        // on the buyer field, and nothing is stored.
        Dialog sheet = fill("1FUJGLDR0CLBP8834", 1, "", "03-10-2026");
        save(sheet);
        assertTrue(sheet.isShowing());
        assertEquals("Enter a Buyer Name", ((TextView) sheet.findViewById(R.id.sold_veh_buyer_name_edt)).getError().toString());
        assertTrue(server.store().vehiclesOf(taxReturn.returnId, Vehicle.Kind.SOLD).isEmpty());
    }
}
