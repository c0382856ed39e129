/*
 * Holds one class-wide list of SuspendedVehicleList items behind a static setter and getter. The
 * setter stores the list reference itself, so changes the caller makes to that list later are
 * visible through the getter.
 */
package IxreTo;

import com.daltalin.GSONDatas.SuspendedVehicleList;

import java.util.List;

public class SuspendedVehicleListSerBean {

    public static List<SuspendedVehicleList> suspendedVehicleList;

    /**
     * The getter name ends in "Lists" while the setter's ends in "List"; it returns null until the
     * setter has run.
     */
    public static List<SuspendedVehicleList> getSuspendedVehicleLists() {
        return suspendedVehicleList;
    }

    public static void setSuspendedVehicleList(List<SuspendedVehicleList> suspendedVehicleList) {
        SuspendedVehicleListSerBean.suspendedVehicleList = suspendedVehicleList;
    }
}
