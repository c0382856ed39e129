/*
 * Holds a transaction PIN and the client's time and time zone as process-wide static values, read
 * and overwritten through static accessors.
 */
package ServiceBeans;

public class CommonServiceBean {

    public static int getTransactionPIN() {
        return TransactionPIN;
    }

    public static void setTransactionPIN(int transactionPIN) {
        TransactionPIN = transactionPIN;
    }

    /**
     * An int reads 0 until set and keeps no leading zeros, so a value parsed from "0042" is held
     * as 42.
     */
    public static int TransactionPIN;

    public static String getClientTime() {
        return ClientTime;
    }

    public static void setClientTime(String clientTime) {
        ClientTime = clientTime;
    }

    public static String ClientTime;

    public static String getClientTimeZone() {
        return ClientTimeZone;
    }

    public static void setClientTimeZone(String clientTimeZone) {
        ClientTimeZone = clientTimeZone;
    }

    public static String ClientTimeZone;
}
