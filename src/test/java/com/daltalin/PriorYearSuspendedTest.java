/*
 * Tests the prior-year suspended vehicle step of StartMyReturnMain by adding, editing, deleting
 * and refusing vehicles through its entry sheet. Each check compares the screen's rows, the
 * in-test server store and the sheet's field errors. A vehicle is entered by calling add, then
 * fill, then save, in that order, because fill looks up the sheet that the add button opens. fill
 * returns that sheet so a test can inspect it after a refused save.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Switch;
import android.widget.TextView;

import com.daltalin.ReturnTrackIn.StartMyReturnMain;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import webapi.Vehicle;

public class PriorYearSuspendedTest extends VehicleStepTest {

    /**
     * Writes every field of the open sheet. The unit number is always "P-1", and the two switches
     * take exceeded and sold. The buyer and date are typed exactly as given, so a test can pass an
     * empty or badly formatted value to reach the screen's validation.
     */
    private static Dialog fill(String vin, boolean exceeded, boolean sold, String buyer, String date) {
        Dialog sheet = sheet(R.id.prior_year_veh_save_btn);
        ((TextView) sheet.findViewById(R.id.prior_year_veh_unit_no)).setText("P-1");
        ((TextView) sheet.findViewById(R.id.prior_year_veh_identification_no)).setText(vin);
        ((Switch) sheet.findViewById(R.id.prior_year_veh_switch1)).setChecked(exceeded);
        ((Switch) sheet.findViewById(R.id.prior_year_veh_switch2)).setChecked(sold);
        ((TextView) sheet.findViewById(R.id.prior_year_veh_buyer_name)).setText(buyer);
        ((TextView) sheet.findViewById(R.id.prior_year_veh_sold_transfered_date)).setText(date);
        return sheet;
    }

    private static void save(Dialog sheet) throws InterruptedException {
        sheet.findViewById(R.id.prior_year_veh_save_btn).performClick();
        // Assertions about rows or the server store follow each save, so the click is followed by
        // settle() before returning.
        settle();
    }

    private static void add(StartMyReturnMain screen) throws InterruptedException {
        screen.findViewById(R.id.prior_year_vehicle_add).performClick();
        settle();
    }

    @Test
    public void addEditAndDeletePriorYearSuspendedVehicles() throws Exception {
        StartMyReturnMain screen = open("prior_year_vehicles");
        add(screen);
        // First vehicle: the first switch is on and it is not sold, so the buyer and date are left
        // empty; the save is still expected to succeed.
        save(fill("1M2AX07C5BM012345", true, false, "", ""));
        add(screen);
        // Second vehicle: sold, with a buyer and a date in MM-dd-yyyy, so it becomes row 1.
        save(fill("4V4NC9EH5EN123456", false, true, "Lakeside Haulers", "03-14-2026"));
        assertEquals(2, rows(screen).getAdapter().getItemCount());
        assertEquals("Lakeside Haulers", text(rows(screen).getChildAt(1), R.id.prior_suspended_sold_to));
        assertEquals("Mar-14-2026", text(rows(screen).getChildAt(1), R.id.prior_suspended_sold_date));

        // Editing row 1, the sold vehicle, must reopen the sheet filled with its saved buyer and
        // date.
        click(screen, 1, R.id.prior_suspended_edit_return);
        Dialog sheet = sheet(R.id.prior_year_veh_save_btn);
        assertEquals("Lakeside Haulers", text(sheet, R.id.prior_year_veh_buyer_name));
        assertEquals("03-14-2026", text(sheet, R.id.prior_year_veh_sold_transfered_date));
        // Refilling the reopened sheet replaces the buyer and moves the date by one day. The
        // store's second prior-year vehicle must then hold "Lakeside Haulers Inc" and LocalDate
        // 2026-03-15, so "03-15-2026" is read as month 03, day 15.
        save(fill("4V4NC9EH5EN123456", false, true, "Lakeside Haulers Inc", "03-15-2026"));
        Vehicle sold = server.store().vehiclesOf(taxReturn.returnId, Vehicle.Kind.PRIOR_YEAR).get(1);
        assertEquals("Lakeside Haulers Inc", sold.soldTo);
        assertEquals(LocalDate.of(2026, 3, 15), sold.soldDate);

        // Deleting row 0, the unsold vehicle, must leave exactly one vehicle both in the store and
        // in the list adapter.
        delete(screen, 0, R.id.prior_suspended_del_return);
        List<Vehicle> left = server.store().vehiclesOf(taxReturn.returnId, Vehicle.Kind.PRIOR_YEAR);
        assertEquals(1, left.size());
        assertEquals(1, rows(screen).getAdapter().getItemCount());
    }

    @Test
    public void soldWithoutABuyerIsRefused() throws Exception {
        StartMyReturnMain screen = open("prior_year_vehicles");
        add(screen);
        Dialog sheet = fill("4V4NC9EH5EN123456", false, true, "", "03-14-2026");
        save(sheet);
        // A refused save keeps the sheet open, puts the message on the buyer field and stores
        // nothing.
        assertTrue(sheet.isShowing());
        assertEquals("Please Enter Buyer's Name", ((TextView) sheet.findViewById(R.id.prior_year_veh_buyer_name)).getError().toString());
        assertTrue(server.store().vehiclesOf(taxReturn.returnId, Vehicle.Kind.PRIOR_YEAR).isEmpty());
    }

    @Test
    public void aSoldDateNotWrittenAsMonthDayYearIsRefused() throws Exception {
        StartMyReturnMain screen = open("prior_year_vehicles");
        add(screen);
        // "March 14 2026" is refused even though it names a real date, because only the MM-dd-yyyy
        // pattern is accepted.
        Dialog sheet = fill("4V4NC9EH5EN123456", false, true, "Lakeside Haulers", "March 14 2026");
        save(sheet);
        assertTrue(sheet.isShowing());
        assertEquals("Please Enter Sold/Transferred Date as MM-dd-yyyy",
                ((TextView) sheet.findViewById(R.id.prior_year_veh_sold_transfered_date)).getError().toString());
        assertTrue(server.store().vehiclesOf(taxReturn.returnId, Vehicle.Kind.PRIOR_YEAR).isEmpty());
    }
}
