/*
 * Holds one class-wide array of error strings. The setter keeps the caller's array reference
 * rather than a copy, and the getter returns null until it is set.
 */
package IxreTo;

public class TaxableVehicleErrorListSerBean {
    public static String[] ERRORLIST;

    public static String[] getERRORLIST() {
        return ERRORLIST;
    }

    public static void setERRORLIST(String[] ERRORLIST) {
        TaxableVehicleErrorListSerBean.ERRORLIST = ERRORLIST;
    }
}
