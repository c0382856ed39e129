/*
 * Carries the inputs of a taxable-vehicle amendment in public static fields: return and vehicle
 * ids, VIN, current and prior gross weight and category, logging and new-amendment flags, and a
 * summed tax amount. The static get/set pairs read or overwrite these shared values with no
 * validation or conversion. Callers therefore have to set the values they need before anything
 * reads them.
 */
package ServiceBeans;

public class CreateAmendTaxable {

    public static String getPriorGrossWeight() {
        return PriorGrossWeight;
    }

    public static void setPriorGrossWeight(String priorGrossWeight) {
        PriorGrossWeight = priorGrossWeight;
    }

    public static double getSumTaxAmount() {
        return sumTaxAmount;
    }

    public static void setSumTaxAmount(double sumTaxAmount) {
        CreateAmendTaxable.sumTaxAmount = sumTaxAmount;
    }

    public static int getAmendmentTypeId() {
        return AmendmentTypeId;
    }

    public static void setAmendmentTypeId(int amendmentTypeId) {
        AmendmentTypeId = amendmentTypeId;
    }

    public static int AmendmentTypeId;
    /**
     * Weights are kept as strings, so a numeric comparison of GrossWeight with PriorGrossWeight
     * needs parsing first.
     */
    public static String GrossWeight;
    public static String PriorCategory;
    public static String PriorGrossWeight;

    /**
     * Defaults to 0.0; the setter replaces the value rather than adding to it, so a running sum
     * has to be totalled before it is set.
     */
    public static double sumTaxAmount;

    public static String getGrossWeight() {
        return GrossWeight;
    }

    public static void setGrossWeight(String grossWeight) {
        GrossWeight = grossWeight;
    }

    public static boolean isIsLoggingVehicle() {
        return IsLoggingVehicle;
    }

    public static void setIsLoggingVehicle(boolean isLoggingVehicle) {
        IsLoggingVehicle = isLoggingVehicle;
    }

    public static boolean IsLoggingVehicle;
    /**
     * Like IsLoggingVehicle, this flag reads false until a caller sets it.
     */
    public static boolean IsNewAmendment;

    public static boolean isIsNewAmendment() {
        return IsNewAmendment;
    }

    public static void setIsNewAmendment(boolean isNewAmendment) {
        IsNewAmendment = isNewAmendment;
    }

    public static String getPriorCategory() {
        return PriorCategory;
    }

    public static void setPriorCategory(String priorCategory) {
        PriorCategory = priorCategory;
    }

    public static int getReturnId() {
        return ReturnId;
    }

    public static void setReturnId(int returnId) {
        ReturnId = returnId;
    }

    public static int getVehicleDetailsID() {
        return VehicleDetailsID;
    }

    public static void setVehicleDetailsID(int vehicleDetailsID) {
        VehicleDetailsID = vehicleDetailsID;
    }

    /**
     * Int ids read 0 until set, so an unset id cannot be told apart from an id of 0.
     */
    public static int ReturnId;
    public static int VehicleDetailsID;
    public static String VIN;
    public static String getVIN() {
        return VIN;
    }

    public static void setVIN(String vin) {
        VIN = vin;
    }
}
