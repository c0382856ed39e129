/*
 * Stores the values of one password reset in static fields shared by every caller, through
 * accessors that only assign or return.
 */
package ServiceBeans;

public class ResetPasswordBean 
{
	public static String UserGUID;
	/**
	 * NewPassword and ConfirmPassword are stored exactly as given, and nothing in this class
	 * compares them.
	 */
	public static String NewPassword;
	public static String ConfirmPassword;
	public static String LoginId;
	
	
	public static String getNewPassword() {
		return NewPassword;
	}
	public static void setNewPassword(String newPassword) {
		NewPassword = newPassword;
	}
	public static String getConfirmPassword() {
		return ConfirmPassword;
	}
	public static void setConfirmPassword(String confirmPassword) {
		ConfirmPassword = confirmPassword;
	}
	public static String getUserGUID() {
		return UserGUID;
	}
	public static void setUserGUID(String userGUID) {
		UserGUID = userGUID;
	}
	public static String getLoginId() {
		return LoginId;
	}
	public static void setLoginId(String loginId) {
		LoginId = loginId;
	}
}
