/*
 * Keeps one static String array, null until set; setter and getter pass the same array reference,
 * not a copy.
 */
package IxreTo;

public class ErrorListSerBean {
    public static String[] ERRORLIST;

    public static String[] getERRORLIST() {
        return ERRORLIST;
    }

    public static void setERRORLIST(String[] ERRORLIST) {
        ErrorListSerBean.ERRORLIST = ERRORLIST;
    }
}
