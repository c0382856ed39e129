package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.daltalin.ReturnTrackIn.StartMyReturnMain;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;

import webapi.Vehicle;

public class TaxableVehicleTest extends VehicleStepTest {

    /** Fills the open sheet with a vehicle and saves it. */
    private static Dialog save(String unit, String vin, int weightPosition, boolean logging) throws InterruptedException {
        Dialog sheet = sheet(R.id.taxable_save_btn);
        ((TextView) sheet.findViewById(R.id.taxable_unit_number_edt)).setText(unit);
        ((TextView) sheet.findViewById(R.id.taxable_vin_id_no_edt)).setText(vin);
        ((Spinner) sheet.findViewById(R.id.taxable_gross_weight_spinner)).setSelection(weightPosition);
        ((Switch) sheet.findViewById(R.id.taxable_logging_switch)).setChecked(logging);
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
        assertEquals("Total Tax for Taxable Vehicles: $0.00", total(screen));

        screen.findViewById(R.id.taxable_vehicle_add).performClick();
        settle();
        // Position 1 is category A (55,000 lbs, $100.00 for a July return); B is $122.00.
        assertEquals("55,000 lbs", ((Spinner) sheet(R.id.taxable_save_btn).findViewById(R.id.taxable_gross_weight_spinner)).getItemAtPosition(1));
        Dialog sheet = save("T-1", "1FUJGLDR0CLBP8834", 2, false);
        assertTrue(!sheet.isShowing());
        screen.findViewById(R.id.taxable_vehicle_add).performClick();
        settle();
        save("T-2", "1XKAD49X0DJ356437", 22, true);

        assertEquals(2, rows(screen).getAdapter().getItemCount());
        assertEquals("$122.00", text(rows(screen).getChildAt(0), R.id.taxable_card_tax_amount));
        // V (over 75,000 lbs) in logging use: 75% of $550.00.
        assertEquals("Total Tax for Taxable Vehicles: $534.50", total(screen));

        click(screen, 0, R.id.taxable_card_edit_return);
        sheet = sheet(R.id.taxable_save_btn);
        assertEquals("1FUJGLDR0CLBP8834", text(sheet, R.id.taxable_vin_id_no_edt));
        assertEquals(2, ((Spinner) sheet.findViewById(R.id.taxable_gross_weight_spinner)).getSelectedItemPosition());
        save("T-1", "1FUJGLDR0CLBP8834", 3, false);
        assertEquals("Total Tax for Taxable Vehicles: $556.50", total(screen));

        delete(screen, 1, R.id.taxable_card_del_return);
        List<Vehicle> left = server.store().vehiclesOf(taxReturn.returnId, Vehicle.Kind.TAXABLE);
        assertEquals(1, left.size());
        assertEquals("C", left.get(0).category);
        assertEquals("Total Tax for Taxable Vehicles: $144.00", total(screen));
    }
}
