/*
 * Collects sign-up form values in static fields that callers set and read through static accessors
 * that only assign or return. One copy of each value serves every caller, so each setter replaces
 * what all later getters see.
 */
package ServiceBeans;

public class SignupBean 
{
	/**
	 * The accessors for isPaidPrepare are getPaidPrepare and setPaidPrepare, and the flag reads as
	 * false until set.
	 */
	public static boolean isPaidPrepare;
	public static String otherAwarness;
	public static String UserName;
	public static String Password;
	/**
	 * confirmPassword and confirmEmail are stored apart from Password and email, and this class
	 * never compares the pairs.
	 */
	public static String confirmPassword;
	public static String email;
	public static String confirmEmail;
	public static String firstName;
	public static String lastName;
	/**
	 * hearUs is an int, so it reads as 0 until set.
	 */
	public static int hearUs;
	public static String phonenumber;
	public static String userType;
	public static String loginPgLnk;
	
	public static String getUserName() {
		return UserName;
	}
	public static void setUserName(String userName) {
		UserName = userName;
	}
	public static String getPassword() {
		return Password;
	}
	public static void setPassword(String password) {
		Password = password;
	}
	public static String getConfirmPassword() {
		return confirmPassword;
	}
	public static void setConfirmPassword(String confirmPassword) {
		// The class-name qualifier is needed because the parameter has the same name as the field,
		// and a bare assignment would only set the parameter to itself.
		SignupBean.confirmPassword = confirmPassword;
	}
	public static String getEmail() {
		return email;
	}
	public static void setEmail(String email) {
		SignupBean.email = email;
	}
	public static String getConfirmEmail() {
		return confirmEmail;
	}
	public static void setConfirmEmail(String confirmEmail) {
		SignupBean.confirmEmail = confirmEmail;
	}
	public static String getFirstName() {
		return firstName;
	}
	public static void setFirstName(String firstName) {
		SignupBean.firstName = firstName;
	}
	public static String getLastName() {
		return lastName;
	}
	public static void setLastName(String lastName) {
		SignupBean.lastName = lastName;
	}
	public static int getHearUs() {
		return hearUs;
	}
	public static void setHearUs(int hearUs) {
		SignupBean.hearUs = hearUs;
	}
	public static String getPhonenumber() {
		return phonenumber;
	}
	public static void setPhonenumber(String phonenumber) {
		SignupBean.phonenumber = phonenumber;
	}
	public static boolean getPaidPrepare() {
		return isPaidPrepare;
	}
	public static void setPaidPrepare(boolean isPaidPrepare) {
		SignupBean.isPaidPrepare = isPaidPrepare;
	}
	public static String getOtherAwarness() {
		return otherAwarness;
	}
	public static void setOtherAwarness(String otherAwarness) {
		SignupBean.otherAwarness = otherAwarness;
	}
	public static String getUserType() {
		return userType;
	}
	public static void setUserType(String userType) {
		SignupBean.userType = userType;
	}
	public static String getLoginPgLnk() {
		return loginPgLnk;
	}
	public static void setLoginPgLnk(String loginPgLnk) {
		SignupBean.loginPgLnk = loginPgLnk;
	}
}
