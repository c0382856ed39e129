/*
 * Keeps the values for editing a return in static fields that callers fill and read through static
 * accessors, each of which only assigns or returns its field. Because everything is static, one
 * copy serves all callers. That copy is independent of the same-named fields in NewReturnBean and
 * TaxPeriodContinueBean, so a value set in one of those classes does not appear here unless it is
 * copied over.
 */
package ServiceBeans;

public class TaxPeriodContinueEditBean 
{
	/**
	 * Before their setters run, the int fields read as 0, the boolean fields as false and the
	 * String fields as null.
	 */
	public static int TaxYearId;
	public static int TaxPeriodId;
	public static int ReturnId;
    /**
     * IsConsent and ConsentPin are independent fields, and setting one neither checks nor changes
     * the other.
     */
    public static boolean IsConsent;
    public static String ConsentPin;
	public static String TaxForm;
	public static String ProductName;
	public static String UserType;
	/**
	 * AmendmentsId, AmendmentReturnID and ReturnId are three distinct fields with separate
	 * setters.
	 */
	public static int AmendmentsId;
	public static int BusinessInfoId;
	public static boolean IsAddressChange;
	/**
	 * Only the int MonthWeightIncreasedId is kept here, with no String counterpart of the kind
	 * NewReturnBean holds.
	 */
	public static int MonthWeightIncreasedId;
	public static boolean IsFinalReturn;
    /**
     * BusinessDesigneeID reads as 0 until set, so a caller cannot tell an unset value from a
     * stored 0.
     */
    public static int BusinessDesigneeID;
    public static int AmendmentReturnID;
	public static boolean IsExistingReturn;
	
	public static int getTaxYearId() {
		return TaxYearId;
	}
	public static void setTaxYearId(int taxYearId) {
		TaxYearId = taxYearId;
	}
	public static int getTaxPeriodId() {
		return TaxPeriodId;
	}
	public static void setTaxPeriodId(int taxPeriodId) {
		TaxPeriodId = taxPeriodId;
	}
	public static int getReturnId() {
		return ReturnId;
	}
	public static void setReturnId(int returnId) {
		ReturnId = returnId;
	}
	public static boolean isIsConsent() {
		return IsConsent;
	}
	public static void setIsConsent(boolean isConsent) {
		IsConsent = isConsent;
	}
	public static String getConsentPin() {
		return ConsentPin;
	}
	public static void setConsentPin(String consentPin) {
		ConsentPin = consentPin;
	}
	public static String getTaxForm() {
		return TaxForm;
	}
	public static void setTaxForm(String taxForm) {
		TaxForm = taxForm;
	}
	public static String getProductName() {
		return ProductName;
	}
	public static void setProductName(String productName) {
		ProductName = productName;
	}
	public static String getUserType() {
		return UserType;
	}
	public static void setUserType(String userType) {
		UserType = userType;
	}
	public static int getAmendmentsId() {
		return AmendmentsId;
	}
	public static void setAmendmentsId(int amendmentsId) {
		AmendmentsId = amendmentsId;
	}
	public static int getBusinessInfoId() {
		return BusinessInfoId;
	}
	public static void setBusinessInfoId(int businessInfoId) {
		BusinessInfoId = businessInfoId;
	}
	public static boolean isIsAddressChange() {
		return IsAddressChange;
	}
	public static void setIsAddressChange(boolean isAddressChange) {
		IsAddressChange = isAddressChange;
	}
	public static int getMonthWeightIncreasedId() {
		return MonthWeightIncreasedId;
	}
	public static void setMonthWeightIncreasedId(int monthWeightIncreasedId) {
		MonthWeightIncreasedId = monthWeightIncreasedId;
	}
	public static boolean isIsFinalReturn() {
		return IsFinalReturn;
	}
	public static void setIsFinalReturn(boolean isFinalReturn) {
		IsFinalReturn = isFinalReturn;
	}
	public static int getBusinessDesigneeID() {
		return BusinessDesigneeID;
	}
	public static void setBusinessDesigneeID(int businessDesigneeID) {
		BusinessDesigneeID = businessDesigneeID;
	}
	public static int getAmendmentReturnID() {
		return AmendmentReturnID;
	}
	public static void setAmendmentReturnID(int amendmentReturnID) {
		AmendmentReturnID = amendmentReturnID;
	}
	public static boolean isIsExistingReturn() {
		return IsExistingReturn;
	}
	public static void setIsExistingReturn(boolean isExistingReturn) {
		IsExistingReturn = isExistingReturn;
	}
}
