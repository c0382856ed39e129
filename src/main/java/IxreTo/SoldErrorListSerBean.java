/*
 * Keeps one shared String array of error entries in a static field, set and read by reference.
 */
package IxreTo;

public class SoldErrorListSerBean {

    public static String[] ERRORLIST;

    public static String[] getERRORLIST() {
        return ERRORLIST;
    }

    public static void setERRORLIST(String[] ERRORLIST) {
        SoldErrorListSerBean.ERRORLIST = ERRORLIST;
    }

}
