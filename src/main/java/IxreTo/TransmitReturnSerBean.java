/*
 * Holds class-wide static values describing a return: IDs, claim and tax amounts, a status column
 * name and flag, messages, a vehicle count and the client's time and time zone. Every setter
 * replaces the single shared value and every getter returns it unchanged, with Java defaults for
 * anything never set.
 */
package IxreTo;

public class TransmitReturnSerBean {

    /**
     * clientTime and clientTimeZone are plain Strings, kept apart and not parsed, so any pairing
     * or format is up to the callers.
     */
    public static String comboList,returnStatusColumnName,messages,clientTime,clientTimeZone;
    public static int tax8849ReturnID,claimAmount2290,userId,operationStatus,
        businessInfoId,returnId,productId,amendmentTypeId,vehicleCount;
    /**
     * Stored as a double, so fractional amounts are kept, but with binary floating-point rounding;
     * a value such as 0.1 is not held exactly.
     */
    public static double taxAmount;
    public static boolean returnStatusColumnValue,isAllEmpty;

    public static String getMessages() {
        return messages;
    }

    public static void setMessages(String messages) {
        TransmitReturnSerBean.messages = messages;
    }

    /**
     * Returns 0 if the status was never set.
     */
    public static int getOperationStatus() {
        return operationStatus;
    }

    public static void setOperationStatus(int operationStatus) {
        TransmitReturnSerBean.operationStatus = operationStatus;
    }

    public static int getTax8849ReturnID() {
        return tax8849ReturnID;
    }

    public static void setTax8849ReturnID(int tax8849ReturnID) {
        TransmitReturnSerBean.tax8849ReturnID = tax8849ReturnID;
    }

    public static int getClaimAmount2290() {
        return claimAmount2290;
    }

    public static void setClaimAmount2290(int claimAmount2290) {
        TransmitReturnSerBean.claimAmount2290 = claimAmount2290;
    }

    public static String getComboList() {
        return comboList;
    }

    public static void setComboList(String comboList) {
        TransmitReturnSerBean.comboList = comboList;
    }

    public static int getUserId() {
        return userId;
    }

    public static void setUserId(int userId) {
        TransmitReturnSerBean.userId = userId;
    }

    public static int getBusinessInfoId() {
        return businessInfoId;
    }

    public static void setBusinessInfoId(int businessInfoId) {
        TransmitReturnSerBean.businessInfoId = businessInfoId;
    }

    public static int getReturnId() {
        return returnId;
    }

    public static void setReturnId(int returnId) {
        TransmitReturnSerBean.returnId = returnId;
    }

    /**
     * Returns 0.0 until set.
     */
    public static double getTaxAmount() {
        return taxAmount;
    }

    public static void setTaxAmount(double taxAmount) {
        TransmitReturnSerBean.taxAmount = taxAmount;
    }

    public static String getReturnStatusColumnName() {
        return returnStatusColumnName;
    }

    public static void setReturnStatusColumnName(String returnStatusColumnName) {
        TransmitReturnSerBean.returnStatusColumnName = returnStatusColumnName;
    }

    public static boolean isReturnStatusColumnValue() {
        return returnStatusColumnValue;
    }

    public static void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
        TransmitReturnSerBean.returnStatusColumnValue = returnStatusColumnValue;
    }

    public static int getProductId() {
        return productId;
    }

    public static void setProductId(int productId) {
        TransmitReturnSerBean.productId = productId;
    }

    public static boolean isIsAllEmpty() {
        return isAllEmpty;
    }

    public static void setIsAllEmpty(boolean isAllEmpty) {
        TransmitReturnSerBean.isAllEmpty = isAllEmpty;
    }

    public static int getAmendmentTypeId() {
        return amendmentTypeId;
    }

    public static void setAmendmentTypeId(int amendmentTypeId) {
        TransmitReturnSerBean.amendmentTypeId = amendmentTypeId;
    }

    /**
     * No range is enforced, so a negative count is stored as given.
     */
    public static int getVehicleCount() {
        return vehicleCount;
    }

    public static void setVehicleCount(int vehicleCount) {
        TransmitReturnSerBean.vehicleCount = vehicleCount;
    }

    public static String getClientTime() {
        return clientTime;
    }

    public static void setClientTime(String clientTime) {
        TransmitReturnSerBean.clientTime = clientTime;
    }

    public static String getClientTimeZone() {
        return clientTimeZone;
    }

    /**
     * The zone string is stored with no check that it names a real time zone.
     */
    public static void setClientTimeZone(String clientTimeZone) {
        TransmitReturnSerBean.clientTimeZone = clientTimeZone;
    }
}
