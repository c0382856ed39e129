/*
 * Keeps filing values in static fields behind plain static getters and setters, so each value is
 * whatever the latest setter call stored, and all callers share it.
 */
package ServiceBeans;

public class CreateTaxableFilingBean 
{
	/**
	 * The two int fields read as 0 until set and the four String fields read as null, and
	 * AccountTypeId is a String, so no numeric range applies to it here.
	 */
	public static int FilingType;
	public static int IrsPayOptionId;
	public static String AccountTypeId;
	public static String AccountNumber;
	public static String BankName;
	public static String Rtn;
	
	public static int getFilingType() {
		return FilingType;
	}
	public static void setFilingType(int filingType) {
		FilingType = filingType;
	}
	public static int getIrsPayOptionId() {
		return IrsPayOptionId;
	}
	public static void setIrsPayOptionId(int irsPayOptionId) {
		IrsPayOptionId = irsPayOptionId;
	}
	public static String getAccountTypeId() {
		return AccountTypeId;
	}
	public static void setAccountTypeId(String accountTypeId) {
		AccountTypeId = accountTypeId;
	}
	public static String getAccountNumber() {
		return AccountNumber;
	}
	public static void setAccountNumber(String accountNumber) {
		AccountNumber = accountNumber;
	}
	public static String getBankName() {
		return BankName;
	}
	public static void setBankName(String bankName) {
		BankName = bankName;
	}
	public static String getRtn() {
		return Rtn;
	}
	public static void setRtn(String rtn) {
		Rtn = rtn;
	}
	
}
