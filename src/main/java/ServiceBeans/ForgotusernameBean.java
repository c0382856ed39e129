/*
 * Holds a single static Email value that every caller shares.
 */
package ServiceBeans;

public class ForgotusernameBean 
{
	public static String Email;

	public static String getEmail() {
		return Email;
	}

	public static void setEmail(String email) {
		Email = email;
	}
}
