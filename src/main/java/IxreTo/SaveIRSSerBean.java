/*
 * Keeps the values shared by a save step in public static fields with static accessors: form text,
 * a pin, ids, amounts, counts, a status column name and value, and an all-empty flag. All code in
 * the class loader shares the one copy, each setter replaces it for every reader, and the fields
 * read null, 0 or false until first set.
 */
package IxreTo;

public class SaveIRSSerBean {

    /**
     * Held as a plain String; this class does not parse or check its contents.
     */
    public static String form8453;
    public static String comboList;
    public static String messages;
    public static String returnStatusColumnName;
    public static int userId;
    public static int businessInfoId;
    public static int returnId;
    /**
     * A double here, so fractional amounts such as 550.75 are kept in full, whereas the other bean
     * classes use int.
     */
    public static double taxAmount;
    public static int operationStatus;
    public static int tax8849ReturnID;
    public static int claimAmount2290;
    public static int productId;
    /**
     * Stored as an int, so a leading zero cannot survive; parsing "01234" into it gives 1234.
     */
    public static int pin;

    public static int amendmentTypeId;
    public static int vehicleCount;

    /**
     * Read through isIsAllEmpty and written through setIsAllEmpty; the JavaBeans property name is
     * therefore isAllEmpty.
     */
    public static boolean isAllEmpty;
    public static boolean returnStatusColumnValue;

    /**
     * Returns 0 until a pin is set, the same value as a pin of 0.
     */
    public static int getPin() {
        return pin;
    }

    public static void setPin(int pin) {
        SaveIRSSerBean.pin = pin;
    }

    public static String getForm8453() {
        return form8453;
    }

    public static void setForm8453(String form8453) {
        SaveIRSSerBean.form8453 = form8453;
    }

    public static String getMessages() {
        return messages;
    }

    public static void setMessages(String messages) {
        SaveIRSSerBean.messages = messages;
    }

    public static int getOperationStatus() {
        return operationStatus;
    }

    public static void setOperationStatus(int operationStatus) {
        SaveIRSSerBean.operationStatus = operationStatus;
    }

    public static int getTax8849ReturnID() {
        return tax8849ReturnID;
    }

    public static void setTax8849ReturnID(int tax8849ReturnID) {
        SaveIRSSerBean.tax8849ReturnID = tax8849ReturnID;
    }

    public static int getClaimAmount2290() {
        return claimAmount2290;
    }

    public static void setClaimAmount2290(int claimAmount2290) {
        SaveIRSSerBean.claimAmount2290 = claimAmount2290;
    }

    public static String getComboList() {
        return comboList;
    }

    public static void setComboList(String comboList) {
        SaveIRSSerBean.comboList = comboList;
    }

    public static int getUserId() {
        return userId;
    }

    public static void setUserId(int userId) {
        SaveIRSSerBean.userId = userId;
    }

    public static int getBusinessInfoId() {
        return businessInfoId;
    }

    public static void setBusinessInfoId(int businessInfoId) {
        SaveIRSSerBean.businessInfoId = businessInfoId;
    }

    public static int getReturnId() {
        return returnId;
    }

    public static void setReturnId(int returnId) {
        SaveIRSSerBean.returnId = returnId;
    }

    public static double getTaxAmount() {
        return taxAmount;
    }

    /**
     * An int argument widens to double automatically, so callers holding whole amounts can pass
     * them directly.
     */
    public static void setTaxAmount(double taxAmount) {
        SaveIRSSerBean.taxAmount = taxAmount;
    }

    public static String getReturnStatusColumnName() {
        return returnStatusColumnName;
    }

    public static void setReturnStatusColumnName(String returnStatusColumnName) {
        SaveIRSSerBean.returnStatusColumnName = returnStatusColumnName;
    }

    /**
     * Independent of returnStatusColumnName; setting one leaves the other as it was.
     */
    public static boolean isReturnStatusColumnValue() {
        return returnStatusColumnValue;
    }

    public static void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
        SaveIRSSerBean.returnStatusColumnValue = returnStatusColumnValue;
    }

    public static int getProductId() {
        return productId;
    }

    public static void setProductId(int productId) {
        SaveIRSSerBean.productId = productId;
    }

    public static boolean isIsAllEmpty() {
        return isAllEmpty;
    }

    public static void setIsAllEmpty(boolean isAllEmpty) {
        SaveIRSSerBean.isAllEmpty = isAllEmpty;
    }

    public static int getAmendmentTypeId() {
        return amendmentTypeId;
    }

    public static void setAmendmentTypeId(int amendmentTypeId) {
        SaveIRSSerBean.amendmentTypeId = amendmentTypeId;
    }

    public static int getVehicleCount() {
        return vehicleCount;
    }

    /**
     * No range check is made, so any int, including a negative one, is stored.
     */
    public static void setVehicleCount(int vehicleCount) {
        SaveIRSSerBean.vehicleCount = vehicleCount;
    }
}
