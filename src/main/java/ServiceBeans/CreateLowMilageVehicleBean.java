/*
 * Holds one vehicle entry with a low-mileage credit id in public static fields with static
 * accessors. The entry covers VIN, unit number, gross weight, category, logging flag, return and
 * vehicle ids, prior filing date and explanation. The fields are static, so one entry exists at a
 * time, and setting a second vehicle overwrites the first.
 */
package ServiceBeans;

public class CreateLowMilageVehicleBean {

    public static String getVIN() {
        return VIN;
    }

    public static void setVIN(String VIN) {
        // It is class-qualified because the parameter VIN shadows the field.
        CreateLowMilageVehicleBean.VIN = VIN;
    }

    public static String VIN;

    public static String getUnitNumber() {
        return UnitNumber;
    }

    public static void setUnitNumber(String unitNumber) {
        UnitNumber = unitNumber;
    }

    public static String UnitNumber;

    public static String getGrossWeight() {
        return GrossWeight;
    }

    public static void setGrossWeight(String grossWeight) {
        GrossWeight = grossWeight;
    }

    /**
     * Gross weight is text, so a value like "55000" has to be parsed before any arithmetic.
     */
    public static String GrossWeight;

    public static boolean isIsLoggingVehicle() {
        return IsLoggingVehicle;
    }

    public static void setIsLoggingVehicle(boolean isLoggingVehicle) {
        IsLoggingVehicle = isLoggingVehicle;
    }

    public static boolean IsLoggingVehicle;

    public static int getReturnId() {
        return ReturnId;
    }

    public static void setReturnId(int returnId) {
        ReturnId = returnId;
    }

    public static int ReturnId;

    public static int getVehicleDetailsID() {
        return VehicleDetailsID;
    }

    public static void setVehicleDetailsID(int vehicleDetailsID) {
        VehicleDetailsID = vehicleDetailsID;
    }

    public static int VehicleDetailsID;

    public static boolean isPriorFileDateSpecified() {
        return PriorFileDateSpecified;
    }

    public static void setPriorFileDateSpecified(boolean priorFileDateSpecified) {
        PriorFileDateSpecified = priorFileDateSpecified;
    }

    /**
     * This flag and PriorFileDate are separate. Setting a date does not set the flag, so a date
     * can be present while the flag is still false.
     */
    public static boolean PriorFileDateSpecified;

    public static String getCategory() {
        return Category;
    }

    public static void setCategory(String category) {
        Category = category;
    }

    public static String Category;

    public static String getPriorFileDate() {
        return PriorFileDate;
    }

    public static void setPriorFileDate(String priorFileDate) {
        PriorFileDate = priorFileDate;
    }

    public static String PriorFileDate;

    public static String getExplanation() {
        return Explanation;
    }

    public static void setExplanation(String explanation) {
        Explanation = explanation;
    }

    public static String Explanation;

    public static boolean isIsAllEmpty() {
        return isAllEmpty;
    }

    public static void setIsAllEmpty(boolean isAllEmpty) {
        CreateLowMilageVehicleBean.isAllEmpty = isAllEmpty;
    }

    /**
     * Not computed from the other fields; it holds whatever was last set, so it can read true
     * while VIN or UnitNumber still hold values.
     */
    public static boolean isAllEmpty;

    public static int getLowMileageCreditID() {
        return LowMileageCreditID;
    }

    public static void setLowMileageCreditID(int lowMileageCreditID) {
        LowMileageCreditID = lowMileageCreditID;
    }

    /**
     * Reads 0 until set, which looks the same as an id of 0.
     */
    public static int LowMileageCreditID;
}
