/*
 * Holds class-wide static values for designee details and return state: IDs, amounts, counts,
 * status flags, a status column name and value, and messages. Each setter overwrites the one
 * shared copy and each getter returns it unchanged, so values from separate calls mix unless
 * callers set every field they rely on. Unset fields keep Java defaults: null for Strings, 0 for
 * ints, false for booleans.
 */
package IxreTo;

public class ThirdPartyFromReturnSerBean {

    /**
     * comboList and messages are single Strings; any structure inside them is up to the code that
     * builds and reads them.
     */
    public static String designeeName, designeePhone, designeePIN,comboList,returnStatusColumnName,messages;
    /**
     * taxAmount is an int here, so only whole numbers can be stored, unlike the double taxAmount
     * in TransmitReturnSerBean.
     */
    public static int thirdPartyDesigneeID,businessDesigneeId,operationStatus,tax8849ReturnID,claimAmount2290,userId,
        businessInfoId,returnId,taxAmount,productId,amendmentTypeId,vehicleCount;
    /**
     * returnStatusColumnValue is a boolean paired with the String returnStatusColumnName; this
     * class does not check that the name is set whenever the value is.
     */
    public static boolean isDeleted,isThirdPartyDesignee,returnStatusColumnValue,isAllEmpty;

    public static int getThirdPartyDesigneeID() {
        return thirdPartyDesigneeID;
    }

    public static void setThirdPartyDesigneeID(int thirdPartyDesigneeID) {
        ThirdPartyFromReturnSerBean.thirdPartyDesigneeID = thirdPartyDesigneeID;
    }

    public static String getDesigneeName() {
        return designeeName;
    }

    public static void setDesigneeName(String designeeName) {
        ThirdPartyFromReturnSerBean.designeeName = designeeName;
    }

    public static String getDesigneePhone() {
        return designeePhone;
    }

    public static void setDesigneePhone(String designeePhone) {
        ThirdPartyFromReturnSerBean.designeePhone = designeePhone;
    }

    public static String getDesigneePIN() {
        return designeePIN;
    }

    public static void setDesigneePIN(String designeePIN) {
        ThirdPartyFromReturnSerBean.designeePIN = designeePIN;
    }

    public static boolean isIsDeleted() {
        return isDeleted;
    }

    /**
     * The parameter is named aReturn but is simply stored as the isDeleted flag.
     */
    public static void setIsDeleted(boolean aReturn) {
        ThirdPartyFromReturnSerBean.isDeleted = aReturn;
    }

    public static boolean isIsThirdPartyDesignee() {
        return isThirdPartyDesignee;
    }

    public static void setIsThirdPartyDesignee(boolean thirdPartyDesignee) {
        ThirdPartyFromReturnSerBean.isThirdPartyDesignee = thirdPartyDesignee;
    }

    public static int getBusinessDesigneeId() {
        return businessDesigneeId;
    }

    public static void setBusinessDesigneeId(int businessDesigneeId) {
        ThirdPartyFromReturnSerBean.businessDesigneeId = businessDesigneeId;
    }

    public static String getMessages() {
        return messages;
    }

    public static void setMessages(String messages) {
        ThirdPartyFromReturnSerBean.messages = messages;
    }

    /**
     * Returns the stored int status, 0 if never set; this class gives the codes no meaning.
     */
    public static int getOperationStatus() {
        return operationStatus;
    }

    public static void setOperationStatus(int operationStatus) {
        ThirdPartyFromReturnSerBean.operationStatus = operationStatus;
    }

    public static int getTax8849ReturnID() {
        return tax8849ReturnID;
    }

    public static void setTax8849ReturnID(int tax8849ReturnID) {
        ThirdPartyFromReturnSerBean.tax8849ReturnID = tax8849ReturnID;
    }

    public static int getClaimAmount2290() {
        return claimAmount2290;
    }

    public static void setClaimAmount2290(int claimAmount2290) {
        ThirdPartyFromReturnSerBean.claimAmount2290 = claimAmount2290;
    }

    public static String getComboList() {
        return comboList;
    }

    public static void setComboList(String comboList) {
        ThirdPartyFromReturnSerBean.comboList = comboList;
    }

    public static int getUserId() {
        return userId;
    }

    public static void setUserId(int userId) {
        ThirdPartyFromReturnSerBean.userId = userId;
    }

    public static int getBusinessInfoId() {
        return businessInfoId;
    }

    public static void setBusinessInfoId(int businessInfoId) {
        ThirdPartyFromReturnSerBean.businessInfoId = businessInfoId;
    }

    public static int getReturnId() {
        return returnId;
    }

    public static void setReturnId(int returnId) {
        ThirdPartyFromReturnSerBean.returnId = returnId;
    }

    /**
     * Being an int, the amount holds no fractional part; whatever value the caller passed in is
     * stored as is.
     */
    public static int getTaxAmount() {
        return taxAmount;
    }

    public static void setTaxAmount(int taxAmount) {
        ThirdPartyFromReturnSerBean.taxAmount = taxAmount;
    }

    public static String getReturnStatusColumnName() {
        return returnStatusColumnName;
    }

    public static void setReturnStatusColumnName(String returnStatusColumnName) {
        ThirdPartyFromReturnSerBean.returnStatusColumnName = returnStatusColumnName;
    }

    public static boolean isReturnStatusColumnValue() {
        return returnStatusColumnValue;
    }

    public static void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
        ThirdPartyFromReturnSerBean.returnStatusColumnValue = returnStatusColumnValue;
    }

    public static int getProductId() {
        return productId;
    }

    public static void setProductId(int productId) {
        ThirdPartyFromReturnSerBean.productId = productId;
    }

    /**
     * Defaults to false; nothing here computes it from the other fields.
     */
    public static boolean isIsAllEmpty() {
        return isAllEmpty;
    }

    public static void setIsAllEmpty(boolean isAllEmpty) {
        ThirdPartyFromReturnSerBean.isAllEmpty = isAllEmpty;
    }

    public static int getAmendmentTypeId() {
        return amendmentTypeId;
    }

    public static void setAmendmentTypeId(int amendmentTypeId) {
        ThirdPartyFromReturnSerBean.amendmentTypeId = amendmentTypeId;
    }

    public static int getVehicleCount() {
        return vehicleCount;
    }

    public static void setVehicleCount(int vehicleCount) {
        ThirdPartyFromReturnSerBean.vehicleCount = vehicleCount;
    }
}
