/*
 * Drives the suspended-vehicle step of the return flow, using the dialog sheet and the list rows
 * that the VehicleStepTest base class reaches. fill() types a unit number and a VIN and sets the
 * agricultural switch. save() clicks the sheet's save button and waits for the result. The tests
 * add, edit and delete rows and then compare the list with the vehicles stored on the server. They
 * also check that an empty VIN or a duplicate VIN leaves the sheet open and stores nothing.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Switch;
import android.widget.TextView;

import com.daltalin.ReturnTrackIn.StartMyReturnMain;

import org.junit.Test;

import java.util.List;

import webapi.Vehicle;

public class SuspendedVehicleTest extends VehicleStepTest {

    private static Dialog fill(String unit, String vin, boolean agricultural) {
        // Finds the open sheet by its save button, so fill() must be called after the add or edit
        // click has opened the sheet.
        Dialog sheet = sheet(R.id.suspended_veh_save_btn);
        ((TextView) sheet.findViewById(R.id.suspended_veh_unit_no)).setText(unit);
        ((TextView) sheet.findViewById(R.id.suspended_veh_identification_no)).setText(vin);
        ((Switch) sheet.findViewById(R.id.suspended_veh_switch2)).setChecked(agricultural);
        // The sheet is returned unsaved, so a test can still check or change it before calling
        // save().
        return sheet;
    }

    private static void save(Dialog sheet) throws InterruptedException {
        sheet.findViewById(R.id.suspended_veh_save_btn).performClick();
        // Waits after the click, because saving goes through the server before the sheet closes
        // and the list updates.
        settle();
    }

    @Test
    public void addEditAndDeleteSuspendedVehicles() throws Exception {
        StartMyReturnMain screen = open("suspended_vehicles");
        screen.findViewById(R.id.suspended_vehicle_add).performClick();
        settle();
        save(fill("S-1", "2HSCNAPR27C571234", true));
        screen.findViewById(R.id.suspended_vehicle_add).performClick();
        settle();
        save(fill("S-2", "3AKJGLDR5GSGX1234", false));
        assertEquals(2, rows(screen).getAdapter().getItemCount());
        // Row 0 is the first vehicle added, whose switch was on, and the row shows the switch as
        // Yes or No.
        assertEquals("Yes", text(rows(screen).getChildAt(0), R.id.suspended_agricultural_use));

        click(screen, 0, R.id.suspended_edit_return);
        // Edit reopens the same sheet, filled with the row's saved values.
        Dialog sheet = sheet(R.id.suspended_veh_save_btn);
        assertEquals("2HSCNAPR27C571234", text(sheet, R.id.suspended_veh_identification_no));
        assertTrue(((Switch) sheet.findViewById(R.id.suspended_veh_switch2)).isChecked());
        // Saving the same VIN with the switch off updates the row in place instead of adding a
        // second row.
        save(fill("S-1", "2HSCNAPR27C571234", false));
        assertEquals("No", text(rows(screen).getChildAt(0), R.id.suspended_agricultural_use));

        delete(screen, 1, R.id.suspended_del_return);
        List<Vehicle> left = server.store().vehiclesOf(taxReturn.returnId, Vehicle.Kind.SUSPENDED);
        assertEquals(1, left.size());
        // The remaining suspended vehicle is stored with category W even though fill() never sets
        // a category.
        assertEquals("W", left.get(0).category);
        assertEquals(1, rows(screen).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyVinIsRefused() throws Exception {
        StartMyReturnMain screen = open("suspended_vehicles");
        screen.findViewById(R.id.suspended_vehicle_add).performClick();
        settle();
        Dialog sheet = fill("S-1", "", false);
        save(sheet);
        // A refused save leaves the sheet open, with the error on the VIN field.
        assertTrue(sheet.isShowing());
        assertEquals("Please Enter VIN", ((TextView) sheet.findViewById(R.id.suspended_veh_identification_no)).getError().toString());
        // The empty VIN is caught before anything is sent, so the store stays empty.
        assertTrue(server.store().vehiclesOf(taxReturn.returnId, Vehicle.Kind.SUSPENDED).isEmpty());
    }

    @Test
    public void theServerRefusesAVinAlreadyTaxableInTheReturn() throws Exception {
        vehicle(taxReturn, Vehicle.Kind.TAXABLE, "2HSCNAPR27C571234", "A");
        StartMyReturnMain screen = open("suspended_vehicles");
        screen.findViewById(R.id.suspended_vehicle_add).performClick();
        settle();
        // The VIN is typed in lower case. The server still matches it to the taxable vehicle and
        // names it in upper case in its error, so case makes no difference to the duplicate check.
        Dialog sheet = fill("S-1", "2hscnapr27c571234", false);
        save(sheet);
        assertTrue(sheet.isShowing());
        // The server's message is shown in the sheet's error text, beginning with a newline and an
        // asterisk.
        assertEquals("\n* The VIN 2HSCNAPR27C571234 is already in this return.", text(sheet, R.id.error_text));
        assertTrue(server.store().vehiclesOf(taxReturn.returnId, Vehicle.Kind.SUSPENDED).isEmpty());
    }
}
