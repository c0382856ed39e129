/*
 * Holds one prior suspended-vehicle record in public static fields with static accessors: VIN,
 * unit number, user, return and record ids, exceeded and sold flags, sale date and buyer. There is
 * a single static copy, so a second record overwrites the first.
 */
package ServiceBeans;

public class CreatePriorSuspendedVehicleBean {

    public static boolean isIsExceeded() {
        return IsExceeded;
    }

    public static void setIsExceeded(boolean isExceeded) {
        IsExceeded = isExceeded;
    }

    public static boolean IsExceeded;

    public static boolean isIsSold() {
        return IsSold;
    }

    public static void setIsSold(boolean isSold) {
        IsSold = isSold;
    }

    /**
     * IsSold, IsSoldDateSpecified and SoldDate are set independently; nothing here clears SoldDate
     * or SoldTo when IsSold is set to false.
     */
    public static boolean IsSold;

    public static boolean isIsSoldDateSpecified() {
        return IsSoldDateSpecified;
    }

    public static void setIsSoldDateSpecified(boolean isSoldDateSpecified) {
        IsSoldDateSpecified = isSoldDateSpecified;
    }

    public static boolean IsSoldDateSpecified;

    public static int getReturnId() {
        return ReturnId;
    }

    public static void setReturnId(int returnId) {
        ReturnId = returnId;
    }

    /**
     * Ids are ints that read 0 until set.
     */
    public static int ReturnId;

    public static int getSuspendedVehicleInfoId() {
        return SuspendedVehicleInfoId;
    }

    public static void setSuspendedVehicleInfoId(int suspendedVehicleInfoId) {
        SuspendedVehicleInfoId = suspendedVehicleInfoId;
    }

    public static int SuspendedVehicleInfoId;

    public static String getSoldDate() {
        return SoldDate;
    }

    public static void setSoldDate(String soldDate) {
        SoldDate = soldDate;
    }

    /**
     * Kept as text without parsing, so its format is whatever the caller supplied.
     */
    public static String SoldDate;

    public static String getSoldTo() {
        return SoldTo;
    }

    public static void setSoldTo(String soldTo) {
        SoldTo = soldTo;
    }

    public static String SoldTo;

    public static String getUnitNumber() {
        return UnitNumber;
    }

    public static void setUnitNumber(String unitNumber) {
        UnitNumber = unitNumber;
    }

    public static String UnitNumber;

    public static String getUserId() {
        return UserId;
    }

    public static void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * UserId is a String in this bean, not an int.
     */
    public static String UserId;

    public static String getVIN() {
        return VIN;
    }

    public static void setVIN(String VIN) {
        // It is qualified with the class name because the parameter VIN hides the field.
        CreatePriorSuspendedVehicleBean.VIN = VIN;
    }

    public static String VIN;
}
