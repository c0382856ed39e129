/*
 * Holds one class-wide array of error strings behind a static setter and getter. The setter keeps
 * the caller's array reference, and the getter returns null until the array is set.
 */
package IxreTo;

public class UpdateAmendErrorListSerBean {

    public static String[] ERRORLIST;

    public static String[] getERRORLIST() {
        return ERRORLIST;
    }

    public static void setERRORLIST(String[] ERRORLIST) {
        UpdateAmendErrorListSerBean.ERRORLIST = ERRORLIST;
    }
}
