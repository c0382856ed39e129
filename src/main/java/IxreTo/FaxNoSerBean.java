/*
 * Holds a process-wide cellphone number, a flag and a list field, together with return ids,
 * amounts and status fields also named in CollectReturnSerBean, all as static fields behind plain
 * getters and setters. Each accessor reads or writes one field with no check, so a value set once
 * is seen by every later reader until overwritten. Nothing links cellphoneNo,
 * isCellphoneNospecified and cellphoneNoList; callers that treat them as a set must write each
 * one.
 */
package IxreTo;

/**
 * Every setter here writes this class's own fields, so values set here are read back here. They
 * stay apart from the same-named fields of CollectReturnSerBean.
 */
public class FaxNoSerBean {

    public static String cellphoneNo; //specify telephone line that is closest to you
    /**
     * False until set, and setting cellphoneNo does not change it, so a number can be stored while
     * this still reads false.
     */
    public static boolean isCellphoneNospecified;

    /**
     * A single String rather than a collection; this class neither splits nor joins it.
     */
    public static String cellphoneNoList;
    public static String messages;
    public static String comboList;
    /**
     * 0 until set, so a read of 0 cannot tell an unset id from a stored 0.
     */
    public static int returnId;// new retun id
    public static int businessInfoId;
    public static int tax8849ReturnID;// 8849 Return id
    public static int operationStatus;//This field will tell us operation is sucessful or not
    public static int vehicleCount;
    public static int userId;
    public static int productId;
    /**
     * taxAmount and claimAmount2290 are ints, so they hold whole amounts only, at most 2147483647.
     */
    public static int taxAmount;
    public static int amendmentTypeId;
    public static int claimAmount2290;
    /**
     * Set apart from returnStatusColumnValue, so both must be written when the pair changes.
     */
    public static String returnStatusColumnName;
    public static boolean returnStatusColumnValue;
    public static boolean isAllEmpty;

    public static String getCellphoneNo() {
        return cellphoneNo;
    }

    public static void setCellphoneNo(String cellphoneNo) {
        // Stores the text as given, null and empty included; no format or length check runs.
        FaxNoSerBean.cellphoneNo = cellphoneNo;
    }

    public static boolean isIsCellphoneNospecified() {
        return isCellphoneNospecified;
    }

    public static void setIsCellphoneNospecified(boolean isCellphoneNospecified) {
        // Stores only this flag; cellphoneNo and cellphoneNoList keep their values.
        FaxNoSerBean.isCellphoneNospecified = isCellphoneNospecified;
    }

    public static String getCellphoneNoList() {
        return cellphoneNoList;
    }

    public static void setCellphoneNoList(String cellphoneNoList) {
        FaxNoSerBean.cellphoneNoList = cellphoneNoList;
    }

    public static String getMessages() {
        return messages;
    }

    public static void setMessages(String messages) {
        // Replaces any earlier message text rather than adding to it.
        FaxNoSerBean.messages = messages;
    }

    public static int getOperationStatus() {
        return operationStatus;
    }

    public static void setOperationStatus(int operationStatus) {
        // Any int is accepted; no range is enforced.
        FaxNoSerBean.operationStatus = operationStatus;
    }

    public static int getTax8849ReturnID() {
        return tax8849ReturnID;
    }

    public static void setTax8849ReturnID(int tax8849ReturnID) {
        FaxNoSerBean.tax8849ReturnID = tax8849ReturnID;
    }

    public static int getClaimAmount2290() {
        return claimAmount2290;
    }

    public static void setClaimAmount2290(int claimAmount2290) {
        FaxNoSerBean.claimAmount2290 = claimAmount2290;
    }

    public static String getComboList() {
        return comboList;
    }

    public static void setComboList(String comboList) {
        FaxNoSerBean.comboList = comboList;
    }

    public static int getUserId() {
        return userId;
    }

    public static void setUserId(int userId) {
        FaxNoSerBean.userId = userId;
    }

    public static int getBusinessInfoId() {
        return businessInfoId;
    }

    public static void setBusinessInfoId(int businessInfoId) {
        FaxNoSerBean.businessInfoId = businessInfoId;
    }

    public static int getReturnId() {
        return returnId;
    }

    public static void setReturnId(int returnId) {
        // Overwrites the single shared id, so the previous return's id is lost for all readers.
        FaxNoSerBean.returnId = returnId;
    }

    public static int getTaxAmount() {
        return taxAmount;
    }

    public static void setTaxAmount(int taxAmount) {
        FaxNoSerBean.taxAmount = taxAmount;
    }

    public static String getReturnStatusColumnName() {
        return returnStatusColumnName;
    }

    public static void setReturnStatusColumnName(String returnStatusColumnName) {
        FaxNoSerBean.returnStatusColumnName = returnStatusColumnName;
    }

    public static boolean isReturnStatusColumnValue() {
        return returnStatusColumnValue;
    }

    public static void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
        FaxNoSerBean.returnStatusColumnValue = returnStatusColumnValue;
    }

    public static int getProductId() {
        return productId;
    }

    public static void setProductId(int productId) {
        FaxNoSerBean.productId = productId;
    }

    public static boolean isIsAllEmpty() {
        return isAllEmpty;
    }

    public static void setIsAllEmpty(boolean isAllEmpty) {
        // Stored as passed; nothing here checks whether the other fields really are empty.
        FaxNoSerBean.isAllEmpty = isAllEmpty;
    }

    public static int getAmendmentTypeId() {
        return amendmentTypeId;
    }

    public static void setAmendmentTypeId(int amendmentTypeId) {
        FaxNoSerBean.amendmentTypeId = amendmentTypeId;
    }

    public static int getVehicleCount() {
        return vehicleCount;
    }

    public static void setVehicleCount(int vehicleCount) {
        // Negative or zero counts are accepted as given.
        FaxNoSerBean.vehicleCount = vehicleCount;
    }
}
