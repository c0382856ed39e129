/*
 * Keeps one shared set of return and vehicle-reporting values in public static fields with static
 * accessors: ids, counts and amounts, a status column name and value, and five vehicle category
 * flags. Every reader and writer in the class loader sees the same copy, and each set replaces the
 * value for all of them. The accessors store and return values unchanged, and fields read null, 0
 * or false until first set.
 */
package IxreTo;

public class ReportingVehicleServerBean {

    public static String messages;
    /**
     * Kept as a String here, unlike the boolean of the same name in RegisterServerBean and
     * SaveIRSSerBean, so callers pass text and any true/false test on it is their own; it starts
     * null.
     */
    public static String isAllEmpty;
    public static String returnStatusColumnName;
    public static String comboList;

    /**
     * These ids and counts share names with fields in the other bean classes but are separate
     * static fields, so setting userId here does not change RegisterServerBean.userId.
     */
    public static int userId;
    public static int businessInfoId;
    public static int returnId;
    /**
     * Whole numbers only; a fractional amount is truncated by the cast to int before it can be
     * stored, e.g. 99.9 becomes 99.
     */
    public static int taxAmount;
    public static int operationStatus;
    public static int tax8849ReturnID;
    public static int claimAmount2290;
    public static int productId;
    public static int vehicleCount;
    public static int amendmentTypeId;

    /**
     * Five independent flags; nothing here makes them exclusive, so several can be true at once,
     * and all start false.
     */
    public static boolean isTaxable;
    public static boolean isSuspended;
    public static boolean isPriorYear;
    public static boolean isSoldDestroyed;
    public static boolean isLowMileage;
    public static boolean returnStatusColumnValue;

    public static String getMessages() {
        return messages;
    }

    public static void setMessages(String messages) {
        ReportingVehicleServerBean.messages = messages;
    }

    public static String getComboList() {
        return comboList;
    }

    public static void setComboList(String comboList) {
        ReportingVehicleServerBean.comboList = comboList;
    }

    public static String getReturnStatusColumnName() {
        return returnStatusColumnName;
    }

    public static void setReturnStatusColumnName(String returnStatusColumnName) {
        ReportingVehicleServerBean.returnStatusColumnName = returnStatusColumnName;
    }

    /**
     * Uses a get prefix because the value is a String; it returns null until setIsAllEmpty is
     * called.
     */
    public static String getIsAllEmpty() {
        return isAllEmpty;
    }

    public static void setIsAllEmpty(String isAllEmpty) {
        ReportingVehicleServerBean.isAllEmpty = isAllEmpty;
    }

    /**
     * Any int is accepted and returned unchanged; the class attaches no meaning to particular
     * values.
     */
    public static int getOperationStatus() {
        return operationStatus;
    }

    public static void setOperationStatus(int operationStatus) {
        ReportingVehicleServerBean.operationStatus = operationStatus;
    }

    public static int getTax8849ReturnID() {
        return tax8849ReturnID;
    }

    public static void setTax8849ReturnID(int tax8849ReturnID) {
        ReportingVehicleServerBean.tax8849ReturnID = tax8849ReturnID;
    }

    public static int getClaimAmount2290() {
        return claimAmount2290;
    }

    public static void setClaimAmount2290(int claimAmount2290) {
        ReportingVehicleServerBean.claimAmount2290 = claimAmount2290;
    }

    public static int getUserId() {
        return userId;
    }

    public static void setUserId(int userId) {
        ReportingVehicleServerBean.userId = userId;
    }

    public static int getBusinessInfoId() {
        return businessInfoId;
    }

    public static void setBusinessInfoId(int businessInfoId) {
        ReportingVehicleServerBean.businessInfoId = businessInfoId;
    }

    public static int getReturnId() {
        return returnId;
    }

    public static void setReturnId(int returnId) {
        ReportingVehicleServerBean.returnId = returnId;
    }

    public static int getTaxAmount() {
        return taxAmount;
    }

    public static void setTaxAmount(int taxAmount) {
        ReportingVehicleServerBean.taxAmount = taxAmount;
    }

    public static int getProductId() {
        return productId;
    }

    public static void setProductId(int productId) {
        ReportingVehicleServerBean.productId = productId;
    }

    public static int getAmendmentTypeId() {
        return amendmentTypeId;
    }

    public static void setAmendmentTypeId(int amendmentTypeId) {
        ReportingVehicleServerBean.amendmentTypeId = amendmentTypeId;
    }

    /**
     * No check ties this count to the category flags; it is whatever the caller last stored.
     */
    public static int getVehicleCount() {
        return vehicleCount;
    }

    public static void setVehicleCount(int vehicleCount) {
        ReportingVehicleServerBean.vehicleCount = vehicleCount;
    }

    /**
     * The accessor names keep the field's "is" prefix, giving isIsTaxable and setIsTaxable;
     * JavaBeans introspection therefore sees a property named isTaxable.
     */
    public static boolean isIsTaxable() {
        return isTaxable;
    }

    /**
     * The parameter shadows the field, so the class-qualified name is what reaches the static
     * field.
     */
    public static void setIsTaxable(boolean isTaxable) {
        ReportingVehicleServerBean.isTaxable = isTaxable;
    }

    public static boolean isIsSuspended() {
        return isSuspended;
    }

    public static void setIsSuspended(boolean isSuspended) {
        ReportingVehicleServerBean.isSuspended = isSuspended;
    }

    public static boolean isIsPriorYear() {
        return isPriorYear;
    }

    public static void setIsPriorYear(boolean isPriorYear) {
        ReportingVehicleServerBean.isPriorYear = isPriorYear;
    }

    public static boolean isIsSoldDestroyed() {
        return isSoldDestroyed;
    }

    public static void setIsSoldDestroyed(boolean isSoldDestroyed) {
        ReportingVehicleServerBean.isSoldDestroyed = isSoldDestroyed;
    }

    public static boolean isIsLowMileage() {
        return isLowMileage;
    }

    public static void setIsLowMileage(boolean isLowMileage) {
        ReportingVehicleServerBean.isLowMileage = isLowMileage;
    }

    /**
     * Read independently of returnStatusColumnName; the two are set by separate calls.
     */
    public static boolean isReturnStatusColumnValue() {
        return returnStatusColumnValue;
    }

    public static void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
        ReportingVehicleServerBean.returnStatusColumnValue = returnStatusColumnValue;
    }
}
