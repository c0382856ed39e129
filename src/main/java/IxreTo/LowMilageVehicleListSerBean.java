/*
 * Keeps one shared list of low-mileage vehicles in a static field. The setter stores the caller's
 * list reference itself, so later changes to that list are seen through getLowMilageVehicleLists,
 * which returns null until the setter runs.
 */
package IxreTo;

import com.daltalin.GSONDatas.LowMilageVehicleList;

import java.util.List;

public class LowMilageVehicleListSerBean {

    public static List<LowMilageVehicleList> lowMilageVehicleList;

    public static List<LowMilageVehicleList> getLowMilageVehicleLists() {
        return lowMilageVehicleList;
    }

    public static void setLowMilageVehicleList(List<LowMilageVehicleList> lowMilageVehicleList) {
        LowMilageVehicleListSerBean.lowMilageVehicleList = lowMilageVehicleList;
    }
}
