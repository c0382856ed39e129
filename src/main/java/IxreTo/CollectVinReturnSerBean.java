/*
 * Keeps a process-wide set of return values in static fields with the same names and types as
 * CollectReturnSerBean, read and written through plain getters and setters. No accessor checks,
 * derives or converts anything; each one stores or returns a single field. Because every value is
 * shared, a second return written here replaces the first for every reader, and nothing clears the
 * fields between returns. Calls need no set order, but paired fields, such as a name and its id,
 * agree only when callers set both.
 */
package IxreTo;

/**
 * Getters read and setters write this class's own fields, apart from {@link CollectReturnSerBean}'s.
 */
public class CollectVinReturnSerBean {
    /**
     * Every setter in this class writes these fields, so after setReturnId(5), getReturnId() here
     * returns 5, while CollectReturnSerBean.getReturnId() keeps its own value.
     */
    public static String messages;
    public static String comboList;
    /**
     * Like the other fields here, this is public and static: one value for the whole process. It
     * stays 0 until setReturnId or code assigns it.
     */
    public static int returnId;// new retun id
    /**
     * An int id that reads 0 both before any set and after setTaxYearId(0), so 0 alone does not
     * show whether a year was chosen.
     */
    public static int taxYearId;
    public static int businessInfoId;
    public static int amendmentsId;
    public static int amendmentReturnID;
    public static int irsDetailId;//Table IrsDetail ID
    public static int thirdPartyDesigneeID;
    public static int businessDesigneeID;
    public static int tax8849ReturnID;// 8849 Return id
    /**
     * Kept apart from monthWeightIncreasedId below; calling setMonthWeightIncreased leaves the id
     * at its old value.
     */
    public static String monthWeightIncreased;// name of month
    public static int monthWeightIncreasedId;//month id
    /**
     * taxPeriod and taxPeriodId follow the same rule: each setter changes only its own field.
     */
    public static String taxPeriod;
    public static int taxPeriodId;
    public static String designeeName;
    public static String designeePhone;
    /**
     * Stored as text, so leading zeros stay and no length or digit check applies.
     */
    public static String designeePIN;//designeePIN personalIdentificationNumber
    /**
     * Any int may be stored; no set of allowed values is enforced here.
     */
    public static int operationStatus;//This field will tell us operation is sucessful or not
    public static String priorTaxYear;
    /**
     * Unassigned ints read 0, Strings null and booleans false until a setter below assigns them.
     */
    public static int vehicleCount;

    /**
     * Accepted as given, null and empty text included, and returned unchanged by getConsentPin.
     */
    public static String consentPin;//Consent PIN

    public static int userId;
    public static int userType;
    public static int productId;
    /**
     * An int, so whole amounts only, up to 2147483647; fractions must be handled before the value
     * is set.
     */
    public static int taxAmount;
    public static int claimAmount2290;
    public static int partnerId;
    public static String loginId;
    /**
     * Set independently of returnStatusColumnValue below, so a stale value can sit beside a new
     * name unless both are set together.
     */
    public static String returnStatusColumnName;
    /**
     * The setter keeps whatever reference it is given, so a null token is stored and handed back
     * by getToken.
     */
    public static String token;
    public static boolean returnStatusColumnValue;
    public static boolean isFinalReturn;
    public static boolean isAddressChange;
    public static boolean isConsent; //You may authorize IRS to discuss your return with the Paid Preparer whose signature appears in the Paid Preparer Use only area. These boxes check or blank.
    public static boolean isExistingReturn;
    /**
     * Only a setter or direct assignment changes this flag; nothing here derives it from whether
     * the other fields are empty.
     */
    public static boolean isAllEmpty;
    public static String businessName;
    public static int amendmentTypeId;

    public static int getAmendmentReturnID() {
        return amendmentReturnID;
    }

    /**
     * Assigns through the class name since the parameter shares the field's name; without that
     * prefix the parameter would be assigned to itself. The same pattern holds in every setter
     * below.
     */
    public static void setAmendmentReturnID(int amendmentReturnID) {
        CollectVinReturnSerBean.amendmentReturnID = amendmentReturnID;
    }

    public static int getTaxYearId() {
        return taxYearId;
    }

    public static void setTaxYearId(int taxYearId) {
        CollectVinReturnSerBean.taxYearId = taxYearId;
    }

    public static int getUserType() {
        return userType;
    }

    /**
     * Any int is accepted as the user type; no list of allowed values is checked.
     */
    public static void setUserType(int userType) {
        CollectVinReturnSerBean.userType = userType;
    }

    public static String getBusinessName() {
        return businessName;
    }

    public static void setBusinessName(String businessName) {
        CollectVinReturnSerBean.businessName = businessName;
    }

    public static String getTaxPeriod() {
        return taxPeriod;
    }

    public static void setTaxPeriod(String taxPeriod) {
        CollectVinReturnSerBean.taxPeriod = taxPeriod;
    }

    public static int getTaxPeriodId() {
        return taxPeriodId;
    }

    public static void setTaxPeriodId(int taxPeriodId) {
        CollectVinReturnSerBean.taxPeriodId = taxPeriodId;
    }

    public static int getProductId() {
        return productId;
    }

    public static void setProductId(int productId) {
        CollectVinReturnSerBean.productId = productId;
    }

    public static String getMonthWeightIncreased() {
        return monthWeightIncreased;
    }

    public static void setMonthWeightIncreased(String monthWeightIncreased) {
        CollectVinReturnSerBean.monthWeightIncreased = monthWeightIncreased;
    }

    public static int getMonthWeightIncreasedId() {
        return monthWeightIncreasedId;
    }

    public static void setMonthWeightIncreasedId(int monthWeightIncreasedId) {
        CollectVinReturnSerBean.monthWeightIncreasedId = monthWeightIncreasedId;
    }

    /**
     * Named isIs... because the field starts with "is".
     */
    public static boolean isIsFinalReturn() {
        return isFinalReturn;
    }

    public static void setIsFinalReturn(boolean isFinalReturn) {
        // Stores the flag for every reader; a later call with false turns it off again for all of
        // them.
        CollectVinReturnSerBean.isFinalReturn = isFinalReturn;
    }

    public static boolean isIsAddressChange() {
        return isAddressChange;
    }

    public static void setIsAddressChange(boolean isAddressChange) {
        CollectVinReturnSerBean.isAddressChange = isAddressChange;
    }

    public static int getAmendmentsId() {
        return amendmentsId;
    }

    public static void setAmendmentsId(int amendmentsId) {
        CollectVinReturnSerBean.amendmentsId = amendmentsId;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        CollectVinReturnSerBean.token = token;
    }

    public static String getLoginId() {
        return loginId;
    }

    public static void setLoginId(String loginId) {
        CollectVinReturnSerBean.loginId = loginId;
    }

    public static int getThirdPartyDesigneeID() {
        return thirdPartyDesigneeID;
    }

    public static void setThirdPartyDesigneeID(int thirdPartyDesigneeID) {
        CollectVinReturnSerBean.thirdPartyDesigneeID = thirdPartyDesigneeID;
    }

    public static int getBusinessDesigneeID() {
        return businessDesigneeID;
    }

    public static void setBusinessDesigneeID(int businessDesigneeID) {
        CollectVinReturnSerBean.businessDesigneeID = businessDesigneeID;
    }

    public static String getDesigneeName() {
        return designeeName;
    }

    public static void setDesigneeName(String designeeName) {
        CollectVinReturnSerBean.designeeName = designeeName;
    }

    public static String getDesigneePhone() {
        return designeePhone;
    }

    public static void setDesigneePhone(String designeePhone) {
        CollectVinReturnSerBean.designeePhone = designeePhone;
    }

    public static String getDesigneePIN() {
        return designeePIN;
    }

    public static void setDesigneePIN(String designeePIN) {
        CollectVinReturnSerBean.designeePIN = designeePIN;
    }

    public static String getConsentPin() {
        return consentPin;
    }

    public static void setConsentPin(String consentPin) {
        CollectVinReturnSerBean.consentPin = consentPin;
    }

    public static boolean isIsConsent() {
        return isConsent;
    }

    public static void setIsConsent(boolean isConsent) {
        CollectVinReturnSerBean.isConsent = isConsent;
    }

    public static int getIrsDetailId() {
        return irsDetailId;
    }

    public static void setIrsDetailId(int irsDetailId) {
        CollectVinReturnSerBean.irsDetailId = irsDetailId;
    }

    public static int getPartnerId() {
        return partnerId;
    }

    public static void setPartnerId(int partnerId) {
        // No check runs, so 0 or negative ids are stored like any other.
        CollectVinReturnSerBean.partnerId = partnerId;
    }

    public static boolean isIsExistingReturn() {
        return isExistingReturn;
    }

    public static void setIsExistingReturn(boolean isExistingReturn) {
        // Changes only this flag; returnId and the other ids keep their values whatever is stored
        // here.
        CollectVinReturnSerBean.isExistingReturn = isExistingReturn;
    }

    public static String getPriorTaxYear() {
        return priorTaxYear;
    }

    public static void setPriorTaxYear(String priorTaxYear) {
        // Stored as text rather than a number, so the format is whatever the caller passes.
        CollectVinReturnSerBean.priorTaxYear = priorTaxYear;
    }

    public static String getMessages() {
        return messages;
    }

    public static void setMessages(String messages) {
        // Replaces the whole String; earlier text is not appended to but lost.
        CollectVinReturnSerBean.messages = messages;
    }

    public static int getOperationStatus() {
        return operationStatus;
    }

    public static void setOperationStatus(int operationStatus) {
        CollectVinReturnSerBean.operationStatus = operationStatus;
    }

    public static int getTax8849ReturnID() {
        return tax8849ReturnID;
    }

    public static void setTax8849ReturnID(int tax8849ReturnID) {
        CollectVinReturnSerBean.tax8849ReturnID = tax8849ReturnID;
    }

    public static int getClaimAmount2290() {
        return claimAmount2290;
    }

    public static void setClaimAmount2290(int claimAmount2290) {
        // Stores the whole-number amount as given; no sign or range check applies.
        CollectVinReturnSerBean.claimAmount2290 = claimAmount2290;
    }

    public static String getComboList() {
        return comboList;
    }

    public static void setComboList(String comboList) {
        // Holds one String; this class does not split it into entries.
        CollectVinReturnSerBean.comboList = comboList;
    }

    public static int getUserId() {
        return userId;
    }

    public static void setUserId(int userId) {
        CollectVinReturnSerBean.userId = userId;
    }

    public static int getBusinessInfoId() {
        return businessInfoId;
    }

    public static void setBusinessInfoId(int businessInfoId) {
        CollectVinReturnSerBean.businessInfoId = businessInfoId;
    }

    public static int getReturnId() {
        return returnId;
    }

    public static void setReturnId(int returnId) {
        CollectVinReturnSerBean.returnId = returnId;
    }

    public static int getTaxAmount() {
        return taxAmount;
    }

    public static void setTaxAmount(int taxAmount) {
        // Overwrites the amount; it is not added to any earlier value.
        CollectVinReturnSerBean.taxAmount = taxAmount;
    }

    public static String getReturnStatusColumnName() {
        return returnStatusColumnName;
    }

    public static void setReturnStatusColumnName(String returnStatusColumnName) {
        CollectVinReturnSerBean.returnStatusColumnName = returnStatusColumnName;
    }

    public static boolean isReturnStatusColumnValue() {
        return returnStatusColumnValue;
    }

    public static void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
        // Leaves returnStatusColumnName as it was, so set the name too when the pair changes.
        CollectVinReturnSerBean.returnStatusColumnValue = returnStatusColumnValue;
    }

    public static boolean isIsAllEmpty() {
        return isAllEmpty;
    }

    public static void setIsAllEmpty(boolean isAllEmpty) {
        CollectVinReturnSerBean.isAllEmpty = isAllEmpty;
    }

    public static int getAmendmentTypeId() {
        return amendmentTypeId;
    }

    public static void setAmendmentTypeId(int amendmentTypeId) {
        CollectVinReturnSerBean.amendmentTypeId = amendmentTypeId;
    }

    public static int getVehicleCount() {
        return vehicleCount;
    }

    public static void setVehicleCount(int vehicleCount) {
        // The count is stored as given and may be negative; nothing here counts entries to fill
        // it.
        CollectVinReturnSerBean.vehicleCount = vehicleCount;
    }
}
