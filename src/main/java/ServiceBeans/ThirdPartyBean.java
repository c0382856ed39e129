/*
 * Stores one designee's id, name, phone, PIN and business id in static fields shared by every
 * caller, through accessors that only assign or return.
 */
package ServiceBeans;

public class ThirdPartyBean 
{
	public static int DesigneeId;
	public static String DesigneeName;
	public static String DesigneePhone;
	public static String DesigneePIN;
	/**
	 * BusinessInfoId is a String here, while NewReturnBean and the tax-period beans hold an int of
	 * that name. Moving the value between them needs a conversion, and Integer.parseInt throws
	 * NumberFormatException on null or non-digit text.
	 */
	public static String BusinessInfoId;
	
	public static String getDesigneeName() {
		return DesigneeName;
	}
	public static void setDesigneeName(String desigName) {
		DesigneeName = desigName;
	}
	public static String getDesigneePhone() {
		return DesigneePhone;
	}
	public static void setDesigneePhone(String desigPhone) {
		DesigneePhone = desigPhone;
	}
	public static String getDesigneePIN() {
		return DesigneePIN;
	}
	public static void setDesigneePIN(String desigPIN) {
		DesigneePIN = desigPIN;
	}
	public static String getBusinessInfoId() {
		return BusinessInfoId;
	}
	public static void setBusinessInfoId(String businessInfoId) {
		BusinessInfoId = businessInfoId;
	}
	public static int getDesigneeId() {
		return DesigneeId;
	}
	public static void setDesigneeId(int desigId) {
		DesigneeId = desigId;
	}
}
