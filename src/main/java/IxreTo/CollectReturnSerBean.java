/*
 * Holds the details of one return being collected as static fields, so every caller in the process
 * shares a single set of values rather than one per object. Code stores a value through a setter
 * or by assigning the public field, and later code reads it back through the matching getter.
 * Nothing here resets the fields, so a value from an earlier return stays visible until it is
 * overwritten. Each accessor touches one field only, so calls may come in any order and a reader
 * sees the last value stored.
 */
package IxreTo;

/**
 * Every member is static, so callers use the class name directly; an instance, if made, has no
 * fields of its own and reads the same shared values.
 */
public class CollectReturnSerBean {
    /**
     * Fields are public, so code may assign them directly and skip the setters. The setters add no
     * checks, so both paths have the same effect.
     */
    public static String messages;
    public static String comboList;
    /**
     * Ints start at 0, so a read of 0 cannot tell an id that was never set from one set to 0; the
     * same holds for the other int ids below.
     */
    public static int returnId;// new retun id
    public static int taxYearId;
    public static int businessInfoId;
    public static int amendmentsId;
    public static int amendmentReturnID;
    public static int irsDetailId;//Table IrsDetail ID
    public static int thirdPartyDesigneeID;
    public static int businessDesigneeID;
    public static int tax8849ReturnID;// 8849 Return id
    /**
     * This name and monthWeightIncreasedId are separate fields that neither setter links, so they
     * match only when callers set both.
     */
    public static String monthWeightIncreased;// name of month
    public static int monthWeightIncreasedId;//month id
    /**
     * taxPeriod and taxPeriodId are likewise kept apart; setting the text does not update the id
     * or the other way round.
     */
    public static String taxPeriod;
    public static int taxPeriodId;
    public static String designeeName;
    public static String designeePhone;
    /**
     * Stored as a String, so the text is kept exactly as given, leading zeros included; nothing
     * here checks its length or that it holds only digits.
     */
    public static String designeePIN;//designeePIN personalIdentificationNumber
    public static int operationStatus;//This field will tell us operation is sucessful or not
    public static String priorTaxYear;
    public static int vehicleCount;

    /**
     * Also a String with no check, so null or an empty value is accepted and returned as stored.
     */
    public static String consentPin;//Consent PIN

    public static int userId;
    public static int userType;
    public static int productId;
    /**
     * taxAmount and claimAmount2290 are ints, so they hold whole numbers only, up to 2147483647;
     * any fraction must be dropped or rounded by the caller before the setter is called.
     */
    public static int taxAmount;
    public static int claimAmount2290;
    public static int partnerId;
    public static String loginId;
    /**
     * This column name and returnStatusColumnValue are set separately, so code that reads them as
     * a pair must set both or it will pair a new name with an old value.
     */
    public static String returnStatusColumnName;
    public static String token;
    public static boolean returnStatusColumnValue;
    /**
     * Booleans start false, so these flags read false until a setter or direct assignment stores
     * true.
     */
    public static boolean isFinalReturn;
    public static boolean isAddressChange;
    public static boolean isConsent; //You may authorize IRS to discuss your return with the Paid Preparer whose signature appears in the Paid Preparer Use only area. These boxes check or blank.
    public static boolean isExistingReturn;
    public static boolean isAllEmpty;
    public static String businessName;
    public static int amendmentTypeId;

    public static int getAmendmentReturnID() {
        return amendmentReturnID;
    }

    /**
     * Writes through the class name because the parameter has the same name as the field; a bare
     * amendmentReturnID = amendmentReturnID would assign the parameter to itself and leave the
     * field unchanged. Every setter below follows this pattern.
     */
    public static void setAmendmentReturnID(int amendmentReturnID) {
        CollectReturnSerBean.amendmentReturnID = amendmentReturnID;
    }

    public static int getTaxYearId() {
        return taxYearId;
    }

    public static void setTaxYearId(int taxYearId) {
        CollectReturnSerBean.taxYearId = taxYearId;
    }

    public static int getUserType() {
        return userType;
    }

    public static void setUserType(int userType) {
        CollectReturnSerBean.userType = userType;
    }

    public static String getBusinessName() {
        return businessName;
    }

    public static void setBusinessName(String businessName) {
        CollectReturnSerBean.businessName = businessName;
    }

    public static String getTaxPeriod() {
        return taxPeriod;
    }

    public static void setTaxPeriod(String taxPeriod) {
        CollectReturnSerBean.taxPeriod = taxPeriod;
    }

    public static int getTaxPeriodId() {
        return taxPeriodId;
    }

    public static void setTaxPeriodId(int taxPeriodId) {
        CollectReturnSerBean.taxPeriodId = taxPeriodId;
    }

    public static int getProductId() {
        return productId;
    }

    public static void setProductId(int productId) {
        CollectReturnSerBean.productId = productId;
    }

    public static String getMonthWeightIncreased() {
        return monthWeightIncreased;
    }

    public static void setMonthWeightIncreased(String monthWeightIncreased) {
        CollectReturnSerBean.monthWeightIncreased = monthWeightIncreased;
    }

    public static int getMonthWeightIncreasedId() {
        return monthWeightIncreasedId;
    }

    public static void setMonthWeightIncreasedId(int monthWeightIncreasedId) {
        CollectReturnSerBean.monthWeightIncreasedId = monthWeightIncreasedId;
    }

    /**
     * Returns false until setIsFinalReturn(true) runs or the field is assigned, and true after
     * that until something stores false.
     */
    public static boolean isIsFinalReturn() {
        return isFinalReturn;
    }

    public static void setIsFinalReturn(boolean isFinalReturn) {
        CollectReturnSerBean.isFinalReturn = isFinalReturn;
    }

    public static boolean isIsAddressChange() {
        return isAddressChange;
    }

    public static void setIsAddressChange(boolean isAddressChange) {
        CollectReturnSerBean.isAddressChange = isAddressChange;
    }

    public static int getAmendmentsId() {
        return amendmentsId;
    }

    public static void setAmendmentsId(int amendmentsId) {
        CollectReturnSerBean.amendmentsId = amendmentsId;
    }

    public static String getToken() {
        return token;
    }

    /**
     * Keeps the reference passed in, null included; an empty or null token is stored and returned
     * without complaint.
     */
    public static void setToken(String token) {
        CollectReturnSerBean.token = token;
    }

    public static String getLoginId() {
        return loginId;
    }

    public static void setLoginId(String loginId) {
        CollectReturnSerBean.loginId = loginId;
    }

    public static int getThirdPartyDesigneeID() {
        return thirdPartyDesigneeID;
    }

    public static void setThirdPartyDesigneeID(int thirdPartyDesigneeID) {
        CollectReturnSerBean.thirdPartyDesigneeID = thirdPartyDesigneeID;
    }

    public static int getBusinessDesigneeID() {
        return businessDesigneeID;
    }

    public static void setBusinessDesigneeID(int businessDesigneeID) {
        CollectReturnSerBean.businessDesigneeID = businessDesigneeID;
    }

    public static String getDesigneeName() {
        return designeeName;
    }

    public static void setDesigneeName(String designeeName) {
        CollectReturnSerBean.designeeName = designeeName;
    }

    public static String getDesigneePhone() {
        return designeePhone;
    }

    public static void setDesigneePhone(String designeePhone) {
        CollectReturnSerBean.designeePhone = designeePhone;
    }

    public static String getDesigneePIN() {
        return designeePIN;
    }

    public static void setDesigneePIN(String designeePIN) {
        CollectReturnSerBean.designeePIN = designeePIN;
    }

    public static String getConsentPin() {
        return consentPin;
    }

    public static void setConsentPin(String consentPin) {
        CollectReturnSerBean.consentPin = consentPin;
    }

    public static boolean isIsConsent() {
        return isConsent;
    }

    public static void setIsConsent(boolean isConsent) {
        CollectReturnSerBean.isConsent = isConsent;
    }

    public static int getIrsDetailId() {
        return irsDetailId;
    }

    public static void setIrsDetailId(int irsDetailId) {
        CollectReturnSerBean.irsDetailId = irsDetailId;
    }

    public static int getPartnerId() {
        return partnerId;
    }

    public static void setPartnerId(int partnerId) {
        CollectReturnSerBean.partnerId = partnerId;
    }

    public static boolean isIsExistingReturn() {
        return isExistingReturn;
    }

    public static void setIsExistingReturn(boolean isExistingReturn) {
        CollectReturnSerBean.isExistingReturn = isExistingReturn;
    }

    public static String getPriorTaxYear() {
        return priorTaxYear;
    }

    public static void setPriorTaxYear(String priorTaxYear) {
        CollectReturnSerBean.priorTaxYear = priorTaxYear;
    }

    public static String getMessages() {
        return messages;
    }

    public static void setMessages(String messages) {
        CollectReturnSerBean.messages = messages;
    }

    public static int getOperationStatus() {
        return operationStatus;
    }

    /**
     * Any int is accepted; no range is enforced, so the meaning of each status value rests on the
     * code that sets and reads it.
     */
    public static void setOperationStatus(int operationStatus) {
        CollectReturnSerBean.operationStatus = operationStatus;
    }

    public static int getTax8849ReturnID() {
        return tax8849ReturnID;
    }

    public static void setTax8849ReturnID(int tax8849ReturnID) {
        CollectReturnSerBean.tax8849ReturnID = tax8849ReturnID;
    }

    public static int getClaimAmount2290() {
        return claimAmount2290;
    }

    public static void setClaimAmount2290(int claimAmount2290) {
        CollectReturnSerBean.claimAmount2290 = claimAmount2290;
    }

    public static String getComboList() {
        return comboList;
    }

    public static void setComboList(String comboList) {
        CollectReturnSerBean.comboList = comboList;
    }

    public static int getUserId() {
        return userId;
    }

    public static void setUserId(int userId) {
        CollectReturnSerBean.userId = userId;
    }

    public static int getBusinessInfoId() {
        return businessInfoId;
    }

    public static void setBusinessInfoId(int businessInfoId) {
        CollectReturnSerBean.businessInfoId = businessInfoId;
    }

    public static int getReturnId() {
        return returnId;
    }

    /**
     * Replaces the single process-wide return id, so after a second return is stored here every
     * reader sees the new id and the first is lost.
     */
    public static void setReturnId(int returnId) {
        CollectReturnSerBean.returnId = returnId;
    }

    public static int getTaxAmount() {
        return taxAmount;
    }

    public static void setTaxAmount(int taxAmount) {
        CollectReturnSerBean.taxAmount = taxAmount;
    }

    public static String getReturnStatusColumnName() {
        return returnStatusColumnName;
    }

    public static void setReturnStatusColumnName(String returnStatusColumnName) {
        CollectReturnSerBean.returnStatusColumnName = returnStatusColumnName;
    }

    public static boolean isReturnStatusColumnValue() {
        return returnStatusColumnValue;
    }

    /**
     * Changes only this flag; returnStatusColumnName keeps whatever it held before.
     */
    public static void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
        CollectReturnSerBean.returnStatusColumnValue = returnStatusColumnValue;
    }

    public static boolean isIsAllEmpty() {
        return isAllEmpty;
    }

    /**
     * Stores the flag as given; this class never computes it from the other fields, so it can be
     * true while those fields hold values.
     */
    public static void setIsAllEmpty(boolean isAllEmpty) {
        CollectReturnSerBean.isAllEmpty = isAllEmpty;
    }

    public static int getAmendmentTypeId() {
        return amendmentTypeId;
    }

    public static void setAmendmentTypeId(int amendmentTypeId) {
        CollectReturnSerBean.amendmentTypeId = amendmentTypeId;
    }

    public static int getVehicleCount() {
        return vehicleCount;
    }

    /**
     * Negative or zero counts are stored as given, since no check is made here.
     */
    public static void setVehicleCount(int vehicleCount) {
        CollectReturnSerBean.vehicleCount = vehicleCount;
    }
}
