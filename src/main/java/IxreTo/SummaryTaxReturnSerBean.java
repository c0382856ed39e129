/*
 * Holds the summary of one tax return as a single set of class-wide values, for other code to fill
 * and read back. The values cover business and contact details, payment and bank details, credit
 * and balance amounts, vehicle identifiers, status flags and designee details. Every field and
 * accessor is static, so there is one copy per loaded class, and each setter overwrites the value
 * that every other reader sees. No method checks, converts or computes anything: each getter
 * returns exactly what the matching setter last stored, or null if it was never set.
 */
package IxreTo;

public class SummaryTaxReturnSerBean {

    /**
     * All amounts, flags and identifiers are kept as Strings, so no arithmetic or validation
     * happens here and any parsing is left to the code that reads them. Each of these fields
     * starts as null until its setter runs.
     */
    public static String businessName, addressLine, stateCountry, name, titleRole, phone, email, filingOption, irsPaymentOption, accNumber,
            accType, routingTransitNo, totalDue, soldCredits, lowMilagecredits, totalCredits, balanceDue, TaxableVin,
            suspendedVin,soldVin,lowMilageVin,priorSuspendedVin,
            taxYearMonth,checkAddrChange,checkFinalReturn,consentClosure,
        designeeName,designeePIN,designeePhone,ein;
    /**
     * Declared as the boxed Integer rather than int, so unlike the String fields it can be null;
     * it stays null until setAmendmentList is called.
     */
    public static Integer amendmentList;

    /**
     * Each getter below is a plain static read of the matching field. Because the state is
     * class-wide, the value returned is whatever the most recent caller stored, from anywhere in
     * the program.
     */
    public static String getBusinessName() {
        return businessName;
    }

    /**
     * Each setter below replaces the shared value outright; passing null clears it, and nothing
     * keeps earlier values.
     */
    public static void setBusinessName(String businessName) {
        SummaryTaxReturnSerBean.businessName = businessName;
    }

    public static String getAddressLine() {
        return addressLine;
    }

    public static void setAddressLine(String addressLine) {
        SummaryTaxReturnSerBean.addressLine = addressLine;
    }

    public static String getStateCountry() {
        return stateCountry;
    }

    public static void setStateCountry(String stateCountry) {
        SummaryTaxReturnSerBean.stateCountry = stateCountry;
    }

    public static String getName() {
        return name;
    }

    public static void setName(String name) {
        SummaryTaxReturnSerBean.name = name;
    }

    public static String getTitleRole() {
        return titleRole;
    }

    public static void setTitleRole(String titleRole) {
        SummaryTaxReturnSerBean.titleRole = titleRole;
    }

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        SummaryTaxReturnSerBean.phone = phone;
    }

    public static String getEmail() {
        return email;
    }

    public static void setEmail(String email) {
        SummaryTaxReturnSerBean.email = email;
    }

    public static String getFilingOption() {
        return filingOption;
    }

    public static void setFilingOption(String filingOption) {
        SummaryTaxReturnSerBean.filingOption = filingOption;
    }

    public static String getIrsPaymentOption() {
        return irsPaymentOption;
    }

    public static void setIrsPaymentOption(String irsPaymentOption) {
        SummaryTaxReturnSerBean.irsPaymentOption = irsPaymentOption;
    }

    public static String getAccNumber() {
        return accNumber;
    }

    public static void setAccNumber(String accNumber) {
        SummaryTaxReturnSerBean.accNumber = accNumber;
    }

    public static String getAccType() {
        return accType;
    }

    public static void setAccType(String accType) {
        SummaryTaxReturnSerBean.accType = accType;
    }

    public static String getRoutingTransitNo() {
        return routingTransitNo;
    }

    public static void setRoutingTransitNo(String routingTransitNo) {
        SummaryTaxReturnSerBean.routingTransitNo = routingTransitNo;
    }

    /**
     * totalDue, soldCredits, lowMilagecredits, totalCredits and balanceDue are stored
     * independently; nothing here derives one from the others, so a caller that changes one must
     * update the rest itself.
     */
    public static String getTotalDue() {
        return totalDue;
    }

    public static void setTotalDue(String totalDue) {
        SummaryTaxReturnSerBean.totalDue = totalDue;
    }

    public static String getSoldCredits() {
        return soldCredits;
    }

    public static void setSoldCredits(String soldCredits) {
        SummaryTaxReturnSerBean.soldCredits = soldCredits;
    }

    public static String getLowMilagecredits() {
        return lowMilagecredits;
    }

    public static void setLowMilagecredits(String lowMilagecredits) {
        SummaryTaxReturnSerBean.lowMilagecredits = lowMilagecredits;
    }

    public static String getTotalCredits() {
        return totalCredits;
    }

    public static void setTotalCredits(String totalCredits) {
        SummaryTaxReturnSerBean.totalCredits = totalCredits;
    }

    public static String getBalanceDue() {
        return balanceDue;
    }

    public static void setBalanceDue(String balanceDue) {
        SummaryTaxReturnSerBean.balanceDue = balanceDue;
    }

    public static String getTaxYearMonth() {
        return taxYearMonth;
    }

    public static void setTaxYearMonth(String taxYearMonth) {
        SummaryTaxReturnSerBean.taxYearMonth = taxYearMonth;
    }

    public static String getCheckAddrChange() {
        return checkAddrChange;
    }

    public static void setCheckAddrChange(String checkAddrChange) {
        SummaryTaxReturnSerBean.checkAddrChange = checkAddrChange;
    }

    public static String getCheckFinalReturn() {
        return checkFinalReturn;
    }

    public static void setCheckFinalReturn(String checkFinalReturn) {
        SummaryTaxReturnSerBean.checkFinalReturn = checkFinalReturn;
    }

    public static String getConsentClosure() {
        return consentClosure;
    }

    public static void setConsentClosure(String consentClosure) {
        SummaryTaxReturnSerBean.consentClosure = consentClosure;
    }

    /**
     * Reads the field spelled TaxableVin with a capital T, the one field in the declaration list
     * that does not start lowercase.
     */
    public static String getTaxableVin() {
        return TaxableVin;
    }

    /**
     * The parameter taxableVin differs in case from the field TaxableVin, so the bare assignment
     * reaches the static field without the class-name prefix the other setters use.
     */
    public static void setTaxableVin(String taxableVin) {
        TaxableVin = taxableVin;
    }

    public static String getSuspendedVin() {
        return suspendedVin;
    }

    public static void setSuspendedVin(String suspendedVin) {
        SummaryTaxReturnSerBean.suspendedVin = suspendedVin;
    }

    public static String getSoldVin() {
        return soldVin;
    }

    public static void setSoldVin(String soldVin) {
        SummaryTaxReturnSerBean.soldVin = soldVin;
    }

    public static String getLowMilageVin() {
        return lowMilageVin;
    }

    public static void setLowMilageVin(String lowMilageVin) {
        SummaryTaxReturnSerBean.lowMilageVin = lowMilageVin;
    }

    public static String getPriorSuspendedVin() {
        return priorSuspendedVin;
    }

    public static void setPriorSuspendedVin(String priorSuspendedVin) {
        SummaryTaxReturnSerBean.priorSuspendedVin = priorSuspendedVin;
    }

    /**
     * Returns null until set; unboxing that result into an int at a call site would throw a
     * NullPointerException.
     */
    public static Integer getAmendmentList() {
        return amendmentList;
    }

    /**
     * Accepts null, which puts the field back into its unset state.
     */
    public static void setAmendmentList(Integer amendmentList) {
        SummaryTaxReturnSerBean.amendmentList = amendmentList;
    }

    public static String getDesigneeName() {
        return designeeName;
    }

    public static void setDesigneeName(String designeeName) {
        SummaryTaxReturnSerBean.designeeName = designeeName;
    }

    /**
     * designeePIN is held as a String, so leading zeros are kept exactly as given.
     */
    public static String getDesigneePIN() {
        return designeePIN;
    }

    public static void setDesigneePIN(String designeePIN) {
        SummaryTaxReturnSerBean.designeePIN = designeePIN;
    }

    public static String getDesigneePhone() {
        return designeePhone;
    }

    public static void setDesigneePhone(String designeePhone) {
        SummaryTaxReturnSerBean.designeePhone = designeePhone;
    }

    /**
     * ein is returned as stored, with no formatting or length check.
     */
    public static String getEin() {
        return ein;
    }

    public static void setEin(String ein) {
        SummaryTaxReturnSerBean.ein = ein;
    }
}
