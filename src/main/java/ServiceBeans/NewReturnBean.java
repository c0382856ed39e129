/*
 * Gathers the values of one return in static fields that callers set and read through static
 * accessors, each of which only assigns or returns its field. Because the fields are static, there
 * is one copy for all callers, and those copies are separate from the same-named fields in
 * TaxPeriodContinueEditBean and TaxPeriodContinueBean. Values copied between these classes must be
 * copied field by field.
 */
package ServiceBeans;

public class NewReturnBean 
{
	/**
	 * Until set, the int fields read as 0, the boolean fields as false and the String fields as
	 * null.
	 */
	public static int ReturnId;
	public static int TaxYearId;
	public static int TaxPeriodId;
	public static int PartnerId;
	/**
	 * AmendmentReturnID, AmendmentsId and ReturnId are three separate fields, and setting any one
	 * of them leaves the other two as they were.
	 */
	public static int AmendmentReturnID;
	public static boolean IsExistingReturn;
	/**
	 * MonthWeightIncreasedId and the String MonthWeightIncreased are kept apart, and neither
	 * setter updates the other, so the two can disagree unless both are set.
	 */
	public static int MonthWeightIncreasedId;
	/**
	 * ProductId and ProductName are likewise independent, and setting one does not derive the
	 * other.
	 */
	public static int ProductId;
	public static int AmendmentsId;
	public static boolean IsConsent;
    /**
     * ConsentPin is stored apart from IsConsent, and setting IsConsent to true neither requires
     * nor fills in ConsentPin.
     */
    public static String ConsentPin;
    public static boolean IsFinalReturn;
    public static boolean IsAddressChange;
    public static String ProductName;
    public static String UserType;
    public static String MonthWeightIncreased;
    public static String TaxForm;
    public static int BusinessInfoId;
  
	/**
	 * BusinessDesigneeID is an int, so it reads as 0 until set.
	 */
	public static int BusinessDesigneeID;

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
	public static String getTaxForm() {
		return TaxForm;
	}
	public static void setTaxForm(String taxForm) {
		TaxForm = taxForm;
	}
	public static String getMonthWeightIncreased() {
		return MonthWeightIncreased;
	}
	public static void setMonthWeightIncreased(String monthWeightIncreased) {
		MonthWeightIncreased = monthWeightIncreased;
	}
	public static boolean isIsConsent() {
		return IsConsent;
	}
	public static void setIsConsent(boolean isConsent) {
		IsConsent = isConsent;
	}
	public static boolean isIsAddressChange() {
		return IsAddressChange;
	}
	public static void setIsAddressChange(boolean isAddressChange) {
		IsAddressChange = isAddressChange;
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
	public static int getBusinessInfoId() {
		return BusinessInfoId;
	}
	public static void setBusinessInfoId(int businessInfoId) {
		BusinessInfoId = businessInfoId;
	}
	public static int getReturnId() {
		return ReturnId;
	}
	public static void setReturnId(int returnId) {
		ReturnId = returnId;
	}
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
	public static int getPartnerId() {
		return PartnerId;
	}
	public static void setPartnerId(int partnerId) {
		PartnerId = partnerId;
	}
	public static int getAmendmentReturnID() {
		return AmendmentReturnID;
	}
	public static void setAmendmentReturnID(int amendmentReturnID) {
		AmendmentReturnID = amendmentReturnID;
	}
	public static int getMonthWeightIncreasedId() {
		return MonthWeightIncreasedId;
	}
	public static void setMonthWeightIncreasedId(int monthWeightIncreasedId) {
		MonthWeightIncreasedId = monthWeightIncreasedId;
	}
	public static int getAmendmentsId() {
		return AmendmentsId;
	}
	public static void setAmendmentsId(int amendmentsId) {
		AmendmentsId = amendmentsId;
	}
	public static String getConsentPin() {
		return ConsentPin;
	}
	public static void setConsentPin(String consentPin) {
		ConsentPin = consentPin;
	}
	public static int getProductId() {
		return ProductId;
	}
	public static void setProductId(int productId) {
		ProductId = productId;
	}
	public static boolean isIsExistingReturn() {
		return IsExistingReturn;
	}
	public static void setIsExistingReturn(boolean isExistingReturn) {
		IsExistingReturn = isExistingReturn;
	}
}
