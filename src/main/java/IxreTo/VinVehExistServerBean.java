/*
 * Stores one vehicle's current and prior details (category, gross weight and identification
 * number) along with a detail id, type id, logging flag and explanation text, in static fields
 * with static accessors. The program therefore holds only one such vehicle at a time, and each
 * value is null, 0 or false until set.
 */
package IxreTo;

public class VinVehExistServerBean {

    /**
     * Each prior value is its own field beside the current one; no setter moves a current value
     * into its prior slot, so callers must set both.
     */
    public static String priorGrossWeight;
    public static boolean isLoggingVehicle;
    public static String priorCategory;
    public static String category;
    public static int vehicleDetailsID;
    /**
     * Gross weights are kept as text, so nothing here parses, compares or range-checks them; the
     * reader must parse before doing arithmetic.
     */
    public static String grossWeight;
    public static String vin;
    public static String priorVIN;
    public static int vehicleTypeId;
    /**
     * Free text with no length or content checks.
     */
    public static String vinExplanation;

    public static String getPriorGrossWeight() {
        return priorGrossWeight;
    }

    public static void setPriorGrossWeight(String priorGrossWeight) {
        VinVehExistServerBean.priorGrossWeight = priorGrossWeight;
    }

    /**
     * Boolean getter form for a property named isLoggingVehicle; it reads false until
     * setIsLoggingVehicle is called.
     */
    public static boolean isIsLoggingVehicle() {
        return isLoggingVehicle;
    }

    public static void setIsLoggingVehicle(boolean isLoggingVehicle) {
        VinVehExistServerBean.isLoggingVehicle = isLoggingVehicle;
    }

    public static String getPriorCategory() {
        return priorCategory;
    }

    public static void setPriorCategory(String priorCategory) {
        VinVehExistServerBean.priorCategory = priorCategory;
    }

    public static String getCategory() {
        return category;
    }

    public static void setCategory(String category) {
        VinVehExistServerBean.category = category;
    }

    public static int getVehicleDetailsID() {
        return vehicleDetailsID;
    }

    public static void setVehicleDetailsID(int vehicleDetailsID) {
        VinVehExistServerBean.vehicleDetailsID = vehicleDetailsID;
    }

    public static String getGrossWeight() {
        return grossWeight;
    }

    public static void setGrossWeight(String grossWeight) {
        VinVehExistServerBean.grossWeight = grossWeight;
    }

    public static String getVin() {
        return vin;
    }

    public static void setVin(String vin) {
        VinVehExistServerBean.vin = vin;
    }

    public static String getPriorVIN() {
        return priorVIN;
    }

    public static void setPriorVIN(String priorVIN) {
        VinVehExistServerBean.priorVIN = priorVIN;
    }

    public static int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public static void setVehicleTypeId(int vehicleTypeId) {
        VinVehExistServerBean.vehicleTypeId = vehicleTypeId;
    }

    public static String getVinExplanation() {
        return vinExplanation;
    }

    public static void setVinExplanation(String vinExplanation) {
        VinVehExistServerBean.vinExplanation = vinExplanation;
    }
}
