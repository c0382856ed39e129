/*
 * Keeps two shared String arrays, ERRORLIST and ERRORIDLIST, in static fields. Each setter
 * replaces only its own array by reference, and nothing ties the two arrays together.
 */
package IxreTo;

public class SummaryErrorListSerBean {

    public static String[] ERRORLIST;
    public static String[] ERRORIDLIST;

    public static String[] getERRORLIST() {
        return ERRORLIST;
    }

    public static void setERRORLIST(String[] ERRORLIST) {
        SummaryErrorListSerBean.ERRORLIST = ERRORLIST;
    }

    public static String[] getERRORIDLIST() {
        return ERRORIDLIST;
    }

    public static void setERRORIDLIST(String[] ERRORIDLIST) {
        SummaryErrorListSerBean.ERRORIDLIST = ERRORIDLIST;
    }

}
