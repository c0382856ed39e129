/*
 * Holds a UserName and Password in static fields that all callers share, read and written through
 * static accessors.
 */
package ServiceBeans;

public class SigninBean 
{
	public static String UserName;
	public static String Password;
	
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
}
