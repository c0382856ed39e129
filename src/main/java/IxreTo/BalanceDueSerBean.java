package IxreTo;

/**
 * Holds one static balance as text. It is null until setBalance is called.
 */
public class BalanceDueSerBean {

	/**
	 * @return the balance
	 */
	public static String getBalance() {
		return Balance;
	}

	/**
	 * @param balance
	 *            the balance to set
	 */
	public static void setBalance(String balance) {
		Balance = balance;
	}

	public static String Balance;

}
