/*
 * Gathers the state of one return in progress (user, business and return ids, tax amount and
 * period, amendment and designee details, consent, status messages and counts) into static fields,
 * each reached through its own static getter and setter. Because every field is static, the class
 * holds exactly one such return for the whole program, and a later caller's setter overwrites an
 * earlier caller's value. Numbers read 0, flags false and text null until set, and no setter
 * validates ranges or formats.
 */
package IxreTo;

public class VinCollectReturnSerBean {

    /**
     * An int here, unlike the Integer userId in UserProfileBean, so it reads 0 rather than null
     * before being set; the two are separate storage, and setting one does not update the other.
     */
    public static int userId;
    public static int businessInfoId;
    public static int returnId;
    /**
     * Amounts are whole ints, so any fractional part must be dropped or scaled by the caller
     * before setTaxAmount, and values above 2,147,483,647 cannot be held.
     */
    public static int taxAmount;
    /**
     * The column name and its boolean value are independent fields; nothing links them, so code
     * that treats them as a pair must set both.
     */
    public static String returnStatusColumnName;
    public static boolean returnStatusColumnValue;
    /**
     * Defaults to false until setIsAllEmpty runs, so an unset flag reads the same as an explicit
     * false.
     */
    public static boolean isAllEmpty;
    public static int amendmentTypeId;
    /**
     * Same names as fields in UpdateAmendReturnSerBean, but these statics are distinct storage;
     * values must be copied across explicitly if both classes are read.
     */
    public static int taxYearId;
    /**
     * An int here, while UserProfileBean keeps userType as a String; nothing in these classes
     * converts between the two.
     */
    public static int userType;
    public static String businessName;
    public static String taxPeriod;
    public static int taxPeriodId;
    public static int productId;
    public static String monthWeightIncreased;
    public static int monthWeightIncreasedId;
    public static boolean isFinalReturn;
    public static boolean isAddressChange;
    public static int amendmentsId;
    /**
     * Accepts any text including null; no format or expiry check is made when it is stored or
     * read.
     */
    public static String token;
    public static String loginId;
    /**
     * The two designee ids and the name, phone and PIN fields are stored side by side with no
     * cross-checks; a PIN held as a String keeps any leading zeros.
     */
    public static int thirdPartyDesigneeID;
    public static int businessDesigneeID;
    public static String designeeName;
    public static String designeePhone;
    public static String designeePIN;
    /**
     * consentPin and the isConsent flag are independent; setting the PIN does not turn the flag
     * on.
     */
    public static String consentPin;
    public static boolean isConsent;
    public static int irsDetailId;
    public static int partnerId;
    public static boolean isExistingReturn;
    /**
     * Kept as text, unlike the int taxYearId, so a numeric comparison needs parsing first.
     */
    public static String priorTaxYear;
    /**
     * messages and operationStatus are plain slots: any text and any int are accepted, and each
     * set overwrites the previous result.
     */
    public static String messages;
    public static int operationStatus;
    public static int tax8849ReturnID;
    public static int claimAmount2290;
    /**
     * Typed as one String despite the list-like name; any structure inside it is left to the code
     * that writes and reads it.
     */
    public static String comboList;
    public static int amendmentReturnID;
    /**
     * Set on its own and not derived from any vehicle list in this code, so it can differ from a
     * list's size.
     */
    public static int vehicleCount;

    public static int getAmendmentReturnID() {
        return amendmentReturnID;
    }

    /**
     * Qualified with the class name because the parameter has the same name as the field; without
     * it the parameter would be assigned to itself.
     */
    public static void setAmendmentReturnID(int amendmentReturnID) {
        VinCollectReturnSerBean.amendmentReturnID = amendmentReturnID;
    }

    public static int getTaxYearId() {
        return taxYearId;
    }

    public static void setTaxYearId(int taxYearId) {
        VinCollectReturnSerBean.taxYearId = taxYearId;
    }


    public static int getUserType() {
        return userType;
    }

    public static void setUserType(int userType) {
        VinCollectReturnSerBean.userType = userType;
    }

    public static String getBusinessName() {
        return businessName;
    }

    public static void setBusinessName(String businessName) {
        VinCollectReturnSerBean.businessName = businessName;
    }

    public static String getTaxPeriod() {
        return taxPeriod;
    }

    public static void setTaxPeriod(String taxPeriod) {
        VinCollectReturnSerBean.taxPeriod = taxPeriod;
    }

    public static int getTaxPeriodId() {
        return taxPeriodId;
    }

    public static void setTaxPeriodId(int taxPeriodId) {
        VinCollectReturnSerBean.taxPeriodId = taxPeriodId;
    }

    public static int getProductId() {
        return productId;
    }

    public static void setProductId(int productId) {
        VinCollectReturnSerBean.productId = productId;
    }

    public static String getMonthWeightIncreased() {
        return monthWeightIncreased;
    }

    public static void setMonthWeightIncreased(String monthWeightIncreased) {
        VinCollectReturnSerBean.monthWeightIncreased = monthWeightIncreased;
    }

    public static int getMonthWeightIncreasedId() {
        return monthWeightIncreasedId;
    }

    public static void setMonthWeightIncreasedId(int monthWeightIncreasedId) {
        VinCollectReturnSerBean.monthWeightIncreasedId = monthWeightIncreasedId;
    }

    /**
     * The is-prefix getter on a property whose name already starts with is gives isIsFinalReturn;
     * the other is-flags below follow the same pattern.
     */
    public static boolean isIsFinalReturn() {
        return isFinalReturn;
    }

    public static void setIsFinalReturn(boolean isFinalReturn) {
        VinCollectReturnSerBean.isFinalReturn = isFinalReturn;
    }

    public static boolean isIsAddressChange() {
        return isAddressChange;
    }

    public static void setIsAddressChange(boolean isAddressChange) {
        VinCollectReturnSerBean.isAddressChange = isAddressChange;
    }


    public static int getAmendmentsId() {
        return amendmentsId;
    }

    public static void setAmendmentsId(int amendmentsId) {
        VinCollectReturnSerBean.amendmentsId = amendmentsId;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        VinCollectReturnSerBean.token = token;
    }

    public static String getLoginId() {
        return loginId;
    }

    public static void setLoginId(String loginId) {
        VinCollectReturnSerBean.loginId = loginId;
    }

    public static int getThirdPartyDesigneeID() {
        return thirdPartyDesigneeID;
    }

    public static void setThirdPartyDesigneeID(int thirdPartyDesigneeID) {
        VinCollectReturnSerBean.thirdPartyDesigneeID = thirdPartyDesigneeID;
    }

    public static int getBusinessDesigneeID() {
        return businessDesigneeID;
    }

    public static void setBusinessDesigneeID(int businessDesigneeID) {
        VinCollectReturnSerBean.businessDesigneeID = businessDesigneeID;
    }

    public static String getDesigneeName() {
        return designeeName;
    }

    public static void setDesigneeName(String designeeName) {
        VinCollectReturnSerBean.designeeName = designeeName;
    }

    public static String getDesigneePhone() {
        return designeePhone;
    }

    public static void setDesigneePhone(String designeePhone) {
        VinCollectReturnSerBean.designeePhone = designeePhone;
    }

    public static String getDesigneePIN() {
        return designeePIN;
    }

    public static void setDesigneePIN(String designeePIN) {
        VinCollectReturnSerBean.designeePIN = designeePIN;
    }

    public static String getConsentPin() {
        return consentPin;
    }

    public static void setConsentPin(String consentPin) {
        VinCollectReturnSerBean.consentPin = consentPin;
    }

    public static boolean isIsConsent() {
        return isConsent;
    }

    public static void setIsConsent(boolean isConsent) {
        VinCollectReturnSerBean.isConsent = isConsent;
    }


    public static int getIrsDetailId() {
        return irsDetailId;
    }

    public static void setIrsDetailId(int irsDetailId) {
        VinCollectReturnSerBean.irsDetailId = irsDetailId;
    }

    public static int getPartnerId() {
        return partnerId;
    }

    public static void setPartnerId(int partnerId) {
        VinCollectReturnSerBean.partnerId = partnerId;
    }

    public static boolean isIsExistingReturn() {
        return isExistingReturn;
    }

    public static void setIsExistingReturn(boolean isExistingReturn) {
        VinCollectReturnSerBean.isExistingReturn = isExistingReturn;
    }

    public static String getPriorTaxYear() {
        return priorTaxYear;
    }

    public static void setPriorTaxYear(String priorTaxYear) {
        VinCollectReturnSerBean.priorTaxYear = priorTaxYear;
    }

    public static String getMessages() {
        return messages;
    }

    public static void setMessages(String messages) {
        VinCollectReturnSerBean.messages = messages;
    }

    public static int getOperationStatus() {
        return operationStatus;
    }

    public static void setOperationStatus(int operationStatus) {
        VinCollectReturnSerBean.operationStatus = operationStatus;
    }

    public static int getTax8849ReturnID() {
        return tax8849ReturnID;
    }

    public static void setTax8849ReturnID(int tax8849ReturnID) {
        VinCollectReturnSerBean.tax8849ReturnID = tax8849ReturnID;
    }

    /**
     * Same int limits as taxAmount: whole units only, with no fractional part.
     */
    public static int getClaimAmount2290() {
        return claimAmount2290;
    }

    public static void setClaimAmount2290(int claimAmount2290) {
        VinCollectReturnSerBean.claimAmount2290 = claimAmount2290;
    }

    public static String getComboList() {
        return comboList;
    }

    public static void setComboList(String comboList) {
        VinCollectReturnSerBean.comboList = comboList;
    }

    public static int getUserId() {
        return userId;
    }

    public static void setUserId(int userId) {
        VinCollectReturnSerBean.userId = userId;
    }

    public static int getBusinessInfoId() {
        return businessInfoId;
    }

    public static void setBusinessInfoId(int businessInfoId) {
        VinCollectReturnSerBean.businessInfoId = businessInfoId;
    }

    public static int getReturnId() {
        return returnId;
    }

    public static void setReturnId(int returnId) {
        VinCollectReturnSerBean.returnId = returnId;
    }

    public static int getTaxAmount() {
        return taxAmount;
    }

    public static void setTaxAmount(int taxAmount) {
        VinCollectReturnSerBean.taxAmount = taxAmount;
    }

    public static String getReturnStatusColumnName() {
        return returnStatusColumnName;
    }

    public static void setReturnStatusColumnName(String returnStatusColumnName) {
        VinCollectReturnSerBean.returnStatusColumnName = returnStatusColumnName;
    }

    public static boolean isReturnStatusColumnValue() {
        return returnStatusColumnValue;
    }

    public static void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
        VinCollectReturnSerBean.returnStatusColumnValue = returnStatusColumnValue;
    }

    public static boolean isIsAllEmpty() {
        return isAllEmpty;
    }

    public static void setIsAllEmpty(boolean isAllEmpty) {
        VinCollectReturnSerBean.isAllEmpty = isAllEmpty;
    }

    public static int getAmendmentTypeId() {
        return amendmentTypeId;
    }

    public static void setAmendmentTypeId(int amendmentTypeId) {
        VinCollectReturnSerBean.amendmentTypeId = amendmentTypeId;
    }

    public static int getVehicleCount() {
        return vehicleCount;
    }

    public static void setVehicleCount(int vehicleCount) {
        VinCollectReturnSerBean.vehicleCount = vehicleCount;
    }
}
