/*
 * Stores one shared List of SoldVehicleList entries; getSoldVehicleLists returns the same list
 * object that setSoldVehicleList stored.
 */
package IxreTo;

import com.daltalin.GSONDatas.SoldVehicleList;

import java.util.List;

public class SoldVehicleListSerBean {

    public static List<SoldVehicleList> soldVehicleList;

    public static List<SoldVehicleList> getSoldVehicleLists() {
        return soldVehicleList;
    }

    public static void setSoldVehicleList(List<SoldVehicleList> soldVL) {
        SoldVehicleListSerBean.soldVehicleList = soldVL;
    }

}
