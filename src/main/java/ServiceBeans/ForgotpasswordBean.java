/*
 * Stores a username and a param in static fields that all callers share, and they are set and read
 * through static accessors.
 */
package ServiceBeans;

public class ForgotpasswordBean 
{
	public static String username ;
	public static String param ;
	
	public static String getUsername() {
		return username;
	}
	public static void setUsername(String username) {
		ForgotpasswordBean.username = username;
	}
	public static String getParam() {
		return param;
	}
	public static void setParam(String param) {
		ForgotpasswordBean.param = param;
	}
}
