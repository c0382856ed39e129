/*
 * Holds two static String arrays set and read separately; the setters keep the caller's
 * references, and nothing here enforces matching lengths.
 */
package IxreTo;

public class HowFoundSerBean {

    public static String[] MSGDESCLIST;
    public static String[] MSGIDLIST;

    public static String[] getMSGDESCLIST() {
        return MSGDESCLIST;
    }

    public static void setMSGDESCLIST(String[] MSGDESCLIST) {
        HowFoundSerBean.MSGDESCLIST = MSGDESCLIST;
    }

    public static String[] getMSGIDLIST() {
        return MSGIDLIST;
    }

    public static void setMSGIDLIST(String[] MSGIDLIST) {
        HowFoundSerBean.MSGIDLIST = MSGIDLIST;
    }
}
