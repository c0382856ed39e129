/*
 * Holds one vehicle's details as class-wide static values: two integer IDs, unit number, VIN,
 * gross weight and two flags. Every setter replaces the shared value seen by all readers, and
 * unset fields keep Java defaults (0, null or false).
 */
package IxreTo;

public class TaxableVehExistServerBean {
    /**
     * Both ints default to 0, so 0 also stands for "never set".
     */
    public static int vehicleDetailsID, purchasedMonthId;
    /**
     * grossWeight is a String, so the value is kept exactly as given, with no numeric range or
     * unit check.
     */
    public static String unitNumber, vin, grossWeight;
    /**
     * Both flags start false; nothing here links isPurchase to purchasedMonthId, so the two can be
     * set independently.
     */
    public static boolean isLoggingVehicle, isPurchase;

    public static String getUnitNumber() {
        return unitNumber;
    }

    public static void setUnitNumber(String unitNumber) {
        TaxableVehExistServerBean.unitNumber = unitNumber;
    }

    public static String getVin() {
        return vin;
    }

    public static void setVin(String vin) {
        TaxableVehExistServerBean.vin = vin;
    }

    public static String getGrossWeight() {
        return grossWeight;
    }

    public static void setGrossWeight(String grossWeight) {
        TaxableVehExistServerBean.grossWeight = grossWeight;
    }

    public static int getVehicleDetailsID() {
        return vehicleDetailsID;
    }

    public static void setVehicleDetailsID(int vehicleDetailsID) {
        TaxableVehExistServerBean.vehicleDetailsID = vehicleDetailsID;
    }

    public static boolean isIsLoggingVehicle() {
        return isLoggingVehicle;
    }

    public static void setIsLoggingVehicle(boolean isLoggingVehicle) {
        TaxableVehExistServerBean.isLoggingVehicle = isLoggingVehicle;
    }

    /**
     * Returns whatever int was stored, 0 if none; no range is enforced.
     */
    public static int getPurchasedMonthId() {
        return purchasedMonthId;
    }

    public static void setPurchasedMonthId(int purchasedMonthId) {
        TaxableVehExistServerBean.purchasedMonthId = purchasedMonthId;
    }

    public static boolean isIsPurchase() {
        return isPurchase;
    }

    /**
     * Sets the flag alone; callers that also need purchasedMonthId must set it separately.
     */
    public static void setIsPurchase(boolean isPurchase) {
        TaxableVehExistServerBean.isPurchase = isPurchase;
    }
}
