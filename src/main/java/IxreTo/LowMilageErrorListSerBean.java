/*
 * Keeps one static String array, null until set, whose caller-supplied reference the setter stores
 * directly.
 */
package IxreTo;

public class LowMilageErrorListSerBean {

    public static String[] ERRORLIST;

    public static String[] getERRORLIST() {
        return ERRORLIST;
    }

    public static void setERRORLIST(String[] ERRORLIST) {
        LowMilageErrorListSerBean.ERRORLIST = ERRORLIST;
    }
}
