/*
 * Holds one set of prior-year suspended-vehicle values as process-wide static state, for one
 * vehicle at a time. Every setter only assigns and every getter only returns, so values are stored
 * unvalidated and uncopied, and the last write from any caller wins. Fields are public, so direct
 * reads and writes bypass the accessors. No call order is required. Reading before writing yields
 * null for strings, 0 for ints and false for booleans.
 */
package IxreTo;

public class PriorSuspendedVehExistServerBean {

    /**
     * No initializer runs, so an unset suspendedVehicleInfoId reads 0, the same as one explicitly
     * set to 0.
     */
    public static int suspendedVehicleInfoId;
    public static  String vin;
    /**
     * Only stored. Nothing here derives it from the other fields, so it stays false until
     * setIsAllEmpty is called.
     */
    public static boolean isAllEmpty;
    public static String messages;
    public static int operationStatus;
    public static int tax8849ReturnID;
    public static int claimAmount2290;
    public static String comboList;

    public static int userId;
    public static int businessInfoId;
    public static int returnId;
    public static int taxAmount;

    public static String returnStatusColumnName;
    public static boolean returnStatusColumnValue;
    public static int productId;
    public static int amendmentTypeId;
    public static int vehicleCount;

    /**
     * isExceeded is a plain flag with no count or threshold behind it in this class. Callers
     * decide when it becomes true.
     */
    public static boolean isExceeded;
    /**
     * isSold and the String field sold are independent. setIsSold(true) leaves sold null, and
     * setSold with any text leaves isSold false, so the two can disagree.
     */
    public static boolean isSold;
    public static String soldTo;
    /**
     * soldDate and dateSold are two separate String fields with separate accessors. Writing one
     * never fills the other, so a reader of the other still sees null or an older value.
     */
    public static String soldDate;
    public static String dateSold;
    public static String sold;
    /**
     * errorStatus and errorReason are set separately. Clearing the flag does not clear the reason,
     * so a stale reason can remain next to a false status.
     */
    public static boolean errorStatus;
    public static String errorReason;
    public static String unitNumber;
    /**
     * Only stored. Nothing in this class sets it, so it reads false until setIsBulkProcessed runs.
     */
    public static boolean isBulkProcessed;

    public static int getSuspendedVehicleInfoId() {
        return suspendedVehicleInfoId;
    }

    public static void setSuspendedVehicleInfoId(int suspendedVehicleInfoId) {
        PriorSuspendedVehExistServerBean.suspendedVehicleInfoId = suspendedVehicleInfoId;
    }

    /**
     * Returns the shared VIN exactly as last stored, with no trimming or case change.
     */
    public static String getVin() {
        return vin;
    }

    /**
     * The class-qualified assignment is needed because the parameter shadows the field. A bare vin
     * = vin would leave the field unchanged, and the other setters here use the same form.
     */
    public static void setVin(String vin) {
        PriorSuspendedVehExistServerBean.vin = vin;
    }

    /**
     * The getter name repeats the field's is prefix, so callers must use isIsExceeded exactly, as
     * with isIsSold, isIsAllEmpty and isIsBulkProcessed.
     */
    public static boolean isIsExceeded() {
        return isExceeded;
    }

    public static void setIsExceeded(boolean isExceeded) {
        PriorSuspendedVehExistServerBean.isExceeded = isExceeded;
    }

    public static boolean isIsSold() {
        return isSold;
    }

    public static void setIsSold(boolean isSold) {
        PriorSuspendedVehExistServerBean.isSold = isSold;
    }

    public static String getSoldTo() {
        return soldTo;
    }

    public static void setSoldTo(String soldTo) {
        PriorSuspendedVehExistServerBean.soldTo = soldTo;
    }

    public static String getSoldDate() {
        return soldDate;
    }

    public static void setSoldDate(String soldDate) {
        PriorSuspendedVehExistServerBean.soldDate = soldDate;
    }

    public static String getDateSold() {
        return dateSold;
    }

    public static void setDateSold(String dateSold) {
        PriorSuspendedVehExistServerBean.dateSold = dateSold;
    }

    public static boolean isIsAllEmpty() {
        return isAllEmpty;
    }

    public static void setIsAllEmpty(boolean isAllEmpty) {
        PriorSuspendedVehExistServerBean.isAllEmpty = isAllEmpty;
    }

    public static String getSold() {
        return sold;
    }

    public static void setSold(String sold) {
        PriorSuspendedVehExistServerBean.sold = sold;
    }

    public static boolean isErrorStatus() {
        return errorStatus;
    }

    public static void setErrorStatus(boolean errorStatus) {
        PriorSuspendedVehExistServerBean.errorStatus = errorStatus;
    }

    public static String getErrorReason() {
        return errorReason;
    }

    public static void setErrorReason(String errorReason) {
        PriorSuspendedVehExistServerBean.errorReason = errorReason;
    }

    public static String getUnitNumber() {
        return unitNumber;
    }

    public static void setUnitNumber(String unitNumber) {
        PriorSuspendedVehExistServerBean.unitNumber = unitNumber;
    }

    public static boolean isIsBulkProcessed() {
        return isBulkProcessed;
    }

    public static void setIsBulkProcessed(boolean isBulkProcessed) {
        PriorSuspendedVehExistServerBean.isBulkProcessed = isBulkProcessed;
    }

    public static String getMessages() {
        return messages;
    }

    public static void setMessages(String messages) {
        PriorSuspendedVehExistServerBean.messages = messages;
    }

    public static int getOperationStatus() {
        return operationStatus;
    }

    public static void setOperationStatus(int operationStatus) {
        PriorSuspendedVehExistServerBean.operationStatus = operationStatus;
    }

    public static int getTax8849ReturnID() {
        return tax8849ReturnID;
    }

    public static void setTax8849ReturnID(int tax8849ReturnID) {
        PriorSuspendedVehExistServerBean.tax8849ReturnID = tax8849ReturnID;
    }

    public static int getClaimAmount2290() {
        return claimAmount2290;
    }

    public static void setClaimAmount2290(int claimAmount2290) {
        PriorSuspendedVehExistServerBean.claimAmount2290 = claimAmount2290;
    }

    public static String getComboList() {
        return comboList;
    }

    public static void setComboList(String comboList) {
        PriorSuspendedVehExistServerBean.comboList = comboList;
    }

    /**
     * userId, businessInfoId and returnId are single shared values. Two flows using this class at
     * once overwrite each other's ids, and each then sees whichever was set last.
     */
    public static int getUserId() {
        return userId;
    }

    public static void setUserId(int userId) {
        PriorSuspendedVehExistServerBean.userId = userId;
    }

    public static int getBusinessInfoId() {
        return businessInfoId;
    }

    public static void setBusinessInfoId(int businessInfoId) {
        PriorSuspendedVehExistServerBean.businessInfoId = businessInfoId;
    }

    public static int getReturnId() {
        return returnId;
    }

    public static void setReturnId(int returnId) {
        PriorSuspendedVehExistServerBean.returnId = returnId;
    }

    public static int getTaxAmount() {
        return taxAmount;
    }

    public static void setTaxAmount(int taxAmount) {
        PriorSuspendedVehExistServerBean.taxAmount = taxAmount;
    }

    public static String getReturnStatusColumnName() {
        return returnStatusColumnName;
    }

    public static void setReturnStatusColumnName(String returnStatusColumnName) {
        PriorSuspendedVehExistServerBean.returnStatusColumnName = returnStatusColumnName;
    }

    public static boolean isReturnStatusColumnValue() {
        return returnStatusColumnValue;
    }

    public static void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
        PriorSuspendedVehExistServerBean.returnStatusColumnValue = returnStatusColumnValue;
    }

    public static int getProductId() {
        return productId;
    }

    public static void setProductId(int productId) {
        PriorSuspendedVehExistServerBean.productId = productId;
    }

    public static int getAmendmentTypeId() {
        return amendmentTypeId;
    }

    public static void setAmendmentTypeId(int amendmentTypeId) {
        PriorSuspendedVehExistServerBean.amendmentTypeId = amendmentTypeId;
    }

    /**
     * A stored count only, not derived from PriorSuspendedVehicleListSerBean's list. The two can
     * differ until a caller updates both.
     */
    public static int getVehicleCount() {
        return vehicleCount;
    }

    public static void setVehicleCount(int vehicleCount) {
        PriorSuspendedVehExistServerBean.vehicleCount = vehicleCount;
    }
}
