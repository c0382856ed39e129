/*
 * Holds filing, return and payment values as class-wide static state. Every field and accessor is
 * static, so a value stored through a setter, or by writing the public field directly, is the one
 * copy every caller in the same class loader sees until it is overwritten. No method computes
 * anything: each getter returns its field and each setter replaces it. Values read before any set
 * are Java defaults (0, false, null). A T-prefixed group repeats fifteen of the plain fields in
 * separate storage, while the payment and account fields have no T copy.
 */
package IxreTo;

public class FilingTypeSerBean {
    /**
     * Null until setFilingOptionDataUI or a direct field write stores a value; nothing here parses
     * or checks the string's content.
     */
    public static String filingOptionDataUI;
    /**
     * Defaults to false, so a read before any set reports false whether or not a caller meant to
     * choose that.
     */
    public static boolean showCardOption;
    public static String taxPayOptionDataUI;
    /**
     * Plain int with no range check: any int passed to setFilingType is stored and returned
     * unchanged, and 0 is both the default and a settable value.
     */
    public static int filingType;
    public static String messages;
    /**
     * The field shares its name with the isAllEmpty() getter, which Java allows because fields and
     * methods use separate namespaces; its setter is named setAllEmpty.
     */
    public static boolean isAllEmpty;
    public static int operationStatus;
    /**
     * As with the other int ids, a read of 0 cannot tell an unset field from one explicitly set to
     * 0.
     */
    public static int tax8849ReturnID;
    /**
     * Held as an int, so a caller must convert any fractional amount before setting, and values
     * above Integer.MAX_VALUE (2147483647) cannot be stored.
     */
    public static int claimAmount2290;
    public static String comboList;
    public static int userId;
    /**
     * Accessed through isISCloneReturn and setISCloneReturn with the upper-case prefix kept as
     * written; it has no T-prefixed counterpart.
     */
    public static boolean ISCloneReturn;
    public static int businessInfoId;
    public static int returnId;
    public static int taxAmount;
    public static String returnStatusColumnName;
    public static boolean returnStatusColumnValue;
    public static int productId;
    public static int amendmentTypeId;
    public static int vehicleCount;
    public static int accountDetailsId;
    /**
     * The fields from here through accountTypeId have no T-prefixed copy, so each holds exactly
     * one value at a time for the whole class.
     */
    public static int irsPayOptionId;
    public static String bankName;
    /**
     * Stored exactly as passed, with no length or character check, and returned as the same
     * reference.
     */
    public static String rtn;
    public static String accountNumber;
    public static int accountTypeId;
    /**
     * The T-prefixed fields mirror messages through vehicleCount, except ISCloneReturn, with the
     * same types but separate storage. For example, after setReturnId(5) then setTreturnId(7),
     * getReturnId() still returns 5.
     */
    public static String Tmessages;
    public static boolean TisAllEmpty;
    public static int ToperationStatus;
    public static int Ttax8849ReturnID;
    public static int TclaimAmount2290;
    public static String TcomboList;
    public static int TuserId;
    public static int TbusinessInfoId;
    public static int TreturnId;
    public static int TtaxAmount;
    public static String TreturnStatusColumnName;
    public static boolean TreturnStatusColumnValue;
    public static int TproductId;
    public static int TamendmentTypeId;
    public static int TvehicleCount;

    public static String getFilingOptionDataUI() {
        return filingOptionDataUI;
    }

    public static void setFilingOptionDataUI(String filingOptionDataUI) {
        // The class-name qualifier is needed because the parameter shadows the static field; a
        // bare assignment would copy the parameter onto itself and leave the field unchanged.
        FilingTypeSerBean.filingOptionDataUI = filingOptionDataUI;
    }

    public static boolean isShowCardOption() {
        return showCardOption;
    }

    public static void setShowCardOption(boolean showCardOption) {
        FilingTypeSerBean.showCardOption = showCardOption;
    }

    public static String getTaxPayOptionDataUI() {
        return taxPayOptionDataUI;
    }

    public static void setTaxPayOptionDataUI(String taxPayOptionDataUI) {
        FilingTypeSerBean.taxPayOptionDataUI = taxPayOptionDataUI;
    }

    public static int getFilingType() {
        return filingType;
    }

    public static void setFilingType(int filingType) {
        FilingTypeSerBean.filingType = filingType;
    }

    public static String getMessages() {
        return messages;
    }

    public static void setMessages(String messages) {
        // Replaces any earlier text rather than appending, so only the last caller's messages
        // survive; passing null clears it.
        FilingTypeSerBean.messages = messages;

    }

    public static int getOperationStatus() {
        return operationStatus;
    }

    public static void setOperationStatus(int operationStatus) {
        // Last writer wins: a later setOperationStatus call from any caller overwrites the value
        // an earlier caller may still expect to read.
        FilingTypeSerBean.operationStatus = operationStatus;
    }

    public static int getTax8849ReturnID() {
        return tax8849ReturnID;
    }

    public static void setTax8849ReturnID(int tax8849ReturnID) {
        FilingTypeSerBean.tax8849ReturnID = tax8849ReturnID;
    }

    public static int getClaimAmount2290() {
        return claimAmount2290;
    }

    public static void setClaimAmount2290(int claimAmount2290) {
        FilingTypeSerBean.claimAmount2290 = claimAmount2290;
    }

    public static String getComboList() {
        return comboList;
    }

    public static void setComboList(String comboList) {
        FilingTypeSerBean.comboList = comboList;
    }

    public static int getUserId() {
        return userId;
    }

    public static void setUserId(int userId) {
        FilingTypeSerBean.userId = userId;
    }

    public static int getBusinessInfoId() {
        return businessInfoId;
    }

    public static void setBusinessInfoId(int businessInfoId) {
        FilingTypeSerBean.businessInfoId = businessInfoId;
    }

    public static int getReturnId() {
        return returnId;
    }

    public static void setReturnId(int returnId) {
        FilingTypeSerBean.returnId = returnId;
    }

    public static int getTaxAmount() {
        return taxAmount;
    }

    public static void setTaxAmount(int taxAmount) {
        // Overwritten whole on each call; no running total is kept, so setTaxAmount(100) then
        // setTaxAmount(50) leaves 50.
        FilingTypeSerBean.taxAmount = taxAmount;
    }

    public static String getReturnStatusColumnName() {
        return returnStatusColumnName;
    }

    public static void setReturnStatusColumnName(String returnStatusColumnName) {
        FilingTypeSerBean.returnStatusColumnName = returnStatusColumnName;
    }

    public static boolean isReturnStatusColumnValue() {
        return returnStatusColumnValue;
    }

    public static void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
        // Stored independently of returnStatusColumnName; nothing here checks that the two are set
        // together.
        FilingTypeSerBean.returnStatusColumnValue = returnStatusColumnValue;
    }

    public static int getProductId() {
        return productId;
    }

    public static void setProductId(int productId) {
        FilingTypeSerBean.productId = productId;
    }

    public static boolean isAllEmpty() {
        return isAllEmpty;
    }

    public static void setAllEmpty(boolean allEmpty) {
        // No qualifier is needed because the parameter is named allEmpty, which does not shadow
        // the field isAllEmpty.
        isAllEmpty = allEmpty;
    }

    public static int getAmendmentTypeId() {
        return amendmentTypeId;
    }

    public static void setAmendmentTypeId(int amendmentTypeId) {
        FilingTypeSerBean.amendmentTypeId = amendmentTypeId;
    }

    public static int getVehicleCount() {
        return vehicleCount;
    }

    public static void setVehicleCount(int vehicleCount) {
        FilingTypeSerBean.vehicleCount = vehicleCount;
    }

    public static int getAccountDetailsId() {
        return accountDetailsId;
    }

    public static void setAccountDetailsId(int accountDetailsId) {
        // Any int is accepted, including 0 and negatives; nothing links this id to the bank fields
        // below.
        FilingTypeSerBean.accountDetailsId = accountDetailsId;
    }

    public static int getIrsPayOptionId() {
        return irsPayOptionId;
    }

    public static void setIrsPayOptionId(int irsPayOptionId) {
        FilingTypeSerBean.irsPayOptionId = irsPayOptionId;
    }

    public static String getBankName() {
        return bankName;
    }

    public static void setBankName(String bankName) {
        FilingTypeSerBean.bankName = bankName;
    }

    public static String getRtn() {
        return rtn;
    }

    public static void setRtn(String rtn) {
        // Keeps the caller's String reference; a later setRtn call replaces it for every reader.
        FilingTypeSerBean.rtn = rtn;
    }

    public static String getAccountNumber() {
        return accountNumber;
    }

    public static void setAccountNumber(String accountNumber) {
        // Stored verbatim as a String, so no numeric conversion or overflow occurs here.
        FilingTypeSerBean.accountNumber = accountNumber;
    }

    public static int getAccountTypeId() {
        return accountTypeId;
    }

    public static void setAccountTypeId(int accountTypeId) {
        FilingTypeSerBean.accountTypeId = accountTypeId;
    }

    public static String getTmessages() {
        return Tmessages;
    }

    public static void setTmessages(String tmessages) {
        // Unqualified assignment works because Java is case-sensitive: parameter tmessages and
        // field Tmessages are different names.
        Tmessages = tmessages;
    }

    public static int getToperationStatus() {
        return ToperationStatus;
    }

    public static void setToperationStatus(int toperationStatus) {
        // Writes only ToperationStatus; operationStatus is left as it was.
        ToperationStatus = toperationStatus;
    }

    public static int getTtax8849ReturnID() {
        return Ttax8849ReturnID;
    }

    public static void setTtax8849ReturnID(int ttax8849ReturnID) {
        Ttax8849ReturnID = ttax8849ReturnID;
    }

    public static int getTclaimAmount2290() {
        return TclaimAmount2290;
    }

    public static void setTclaimAmount2290(int tclaimAmount2290) {
        TclaimAmount2290 = tclaimAmount2290;
    }

    public static String getTcomboList() {
        return TcomboList;
    }

    public static void setTcomboList(String tcomboList) {
        TcomboList = tcomboList;
    }

    public static int getTuserId() {
        return TuserId;
    }

    public static void setTuserId(int tuserId) {
        TuserId = tuserId;
    }

    public static int getTbusinessInfoId() {
        return TbusinessInfoId;
    }

    public static void setTbusinessInfoId(int tbusinessInfoId) {
        TbusinessInfoId = tbusinessInfoId;
    }

    public static int getTreturnId() {
        return TreturnId;
    }

    public static void setTreturnId(int treturnId) {
        // Touches TreturnId alone, so the plain and T-prefixed return ids can differ at the same
        // moment.
        TreturnId = treturnId;
    }

    public static int getTtaxAmount() {
        return TtaxAmount;
    }

    public static void setTtaxAmount(int ttaxAmount) {
        TtaxAmount = ttaxAmount;
    }

    public static String getTreturnStatusColumnName() {
        return TreturnStatusColumnName;
    }

    public static void setTreturnStatusColumnName(String treturnStatusColumnName) {
        TreturnStatusColumnName = treturnStatusColumnName;
    }

    public static boolean isTreturnStatusColumnValue() {
        return TreturnStatusColumnValue;
    }

    public static void setTreturnStatusColumnValue(boolean treturnStatusColumnValue) {
        TreturnStatusColumnValue = treturnStatusColumnValue;
    }

    public static int getTproductId() {
        return TproductId;
    }

    public static void setTproductId(int tproductId) {
        TproductId = tproductId;
    }

    public static boolean isTisAllEmpty() {
        return TisAllEmpty;
    }

    public static void setTisAllEmpty(boolean tisAllEmpty) {
        // Independent of isAllEmpty; setTisAllEmpty(true) leaves isAllEmpty() returning its
        // previous value.
        TisAllEmpty = tisAllEmpty;
    }

    public static int getTamendmentTypeId() {
        return TamendmentTypeId;
    }

    public static void setTamendmentTypeId(int tamendmentTypeId) {
        TamendmentTypeId = tamendmentTypeId;
    }

    public static int getTvehicleCount() {
        return TvehicleCount;
    }

    public static void setTvehicleCount(int tvehicleCount) {
        // Writes only TvehicleCount; setVehicleCount must be called separately if both counts
        // should match.
        TvehicleCount = tvehicleCount;
    }

    public static boolean isISCloneReturn() {
        return ISCloneReturn;
    }

    public static void setISCloneReturn(boolean ISCloneReturn) {
        // The parameter uses the field's exact name, so the class qualifier is what makes this
        // write reach the static field.
        FilingTypeSerBean.ISCloneReturn = ISCloneReturn;
    }
}
