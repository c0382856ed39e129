/*
 * Keeps one static list of PriorYearVehicleList items. setPriorYearSuspendedVehicleList stores the
 * reference as given, and getPriorSuspendedVehicleLists returns it, or null until it is first set.
 */
package IxreTo;

import com.daltalin.GSONDatas.PriorYearVehicleList;

import java.util.List;

public class PriorSuspendedVehicleListSerBean {
    public static List<PriorYearVehicleList> priorYearVehicleList;

    public static List<PriorYearVehicleList> getPriorSuspendedVehicleLists() {
        return priorYearVehicleList;
    }

    public static void setPriorYearSuspendedVehicleList(List<PriorYearVehicleList> priorYearVehicleLists) {
        priorYearVehicleList = priorYearVehicleLists;
    }
}
