/*
 * Shares one TaxableVehicleList list program-wide, keeping the caller's reference; null until set.
 */
package IxreTo;

import com.daltalin.GSONDatas.TaxableVehicleList;

import java.util.List;

public class VinVehicleListSerBean {
    public static List<TaxableVehicleList> taxableVehicleList;

    /**
     * The getter's name is plural while the setter's is not, so bean introspection sees two
     * separate properties.
     */
    public static List<TaxableVehicleList> getTaxableVehicleLists() {
        return taxableVehicleList;
    }

    public static void setTaxableVehicleList(List<TaxableVehicleList> taxableVehicleList) {
        VinVehicleListSerBean.taxableVehicleList = taxableVehicleList;
    }
}
