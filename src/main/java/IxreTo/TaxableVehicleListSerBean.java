/*
 * Holds one class-wide list of TaxableVehicleList items. The setter stores the given reference, so
 * the getter returns that same list, or null before any set.
 */
package IxreTo;

import com.daltalin.GSONDatas.TaxableVehicleList;

import java.util.List;

public class TaxableVehicleListSerBean {

    public static List<TaxableVehicleList> taxableVehicleList;

    /**
     * As in the suspended-list holder, the getter is named with "Lists" and the setter with
     * "List".
     */
    public static List<TaxableVehicleList> getTaxableVehicleLists() {
        return taxableVehicleList;
    }

    public static void setTaxableVehicleList(List<TaxableVehicleList> taxableVehicleList) {
        TaxableVehicleListSerBean.taxableVehicleList = taxableVehicleList;
    }
}
