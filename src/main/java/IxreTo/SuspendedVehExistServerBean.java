/*
 * Holds one vehicle record as class-wide static values: a numeric ID, a unit number, a VIN and two
 * yes/no flags. Each setter overwrites the single shared copy, and each getter returns the latest
 * stored value or the field's Java default.
 */
package IxreTo;

public class SuspendedVehExistServerBean {
    /**
     * Defaults to 0 until set, so a stored 0 cannot be told apart from an ID that was never
     * assigned.
     */
    public static int vehicleDetailsID;
    public static String unitNumber, vin;
    /**
     * Both flags default to false, which reads the same as an explicit false.
     */
    public static boolean isLoggingVehicle, isAgriculturalVehicle;

    public static String getUnitNumber() {
        return unitNumber;
    }

    public static void setUnitNumber(String unitNumber) {
        SuspendedVehExistServerBean.unitNumber = unitNumber;
    }

    public static String getVin() {
        return vin;
    }

    public static void setVin(String vin) {
        SuspendedVehExistServerBean.vin = vin;
    }

    public static int getVehicleDetailsID() {
        return vehicleDetailsID;
    }

    public static void setVehicleDetailsID(int vehicleDetailsID) {
        SuspendedVehExistServerBean.vehicleDetailsID = vehicleDetailsID;
    }

    /**
     * The doubled "isIs" prefix comes from the field itself being named isLoggingVehicle.
     */
    public static boolean isIsLoggingVehicle() {
        return isLoggingVehicle;
    }

    public static void setIsLoggingVehicle(boolean isLoggingVehicle) {
        SuspendedVehExistServerBean.isLoggingVehicle = isLoggingVehicle;
    }

    public static boolean isIsAgriculturalVehicle() {
        return isAgriculturalVehicle;
    }

    public static void setIsAgriculturalVehicle(boolean isAgriculturalVehicle) {
        SuspendedVehExistServerBean.isAgriculturalVehicle = isAgriculturalVehicle;
    }
}
