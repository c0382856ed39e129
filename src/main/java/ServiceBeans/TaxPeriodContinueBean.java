/*
 * Holds the values of one tax-period step in static fields, set and read through static accessors
 * that only assign or return. Each value is shared by all callers, and the latest setter call
 * wins.
 */
package ServiceBeans;

public class TaxPeriodContinueBean 
{
	/**
	 * These fields are separate copies from the same-named fields in NewReturnBean, and until set
	 * the ints read as 0 and the booleans as false.
	 */
	public static int TaxYearId;
	public static int TaxPeriodId;
	public static int ReturnId;
	public static int ProductId;
	public static int BusinessInfoId;
	public static boolean IsAddressChange;
    public static boolean IsFinalReturn;
	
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
	public static int getProductId() {
		return ProductId;
	}
	public static void setProductId(int productId) {
		ProductId = productId;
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
	public static boolean isIsFinalReturn() {
		return IsFinalReturn;
	}
	public static void setIsFinalReturn(boolean isFinalReturn) {
		IsFinalReturn = isFinalReturn;
	}
   
}
