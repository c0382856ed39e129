/*
 * Keeps two shared String arrays, STATELIST and STATEID, each stored and returned by reference;
 * nothing here keeps their lengths or order matched.
 */
package IxreTo;

public class StateListSerBean {

    public static String[] STATELIST;
    public static String[] STATEID;

    public static String[] getSTATELIST() {
        return STATELIST;
    }

    public static void setSTATELIST(String[] STATELIST) {
        StateListSerBean.STATELIST = STATELIST;
    }

    public static String[] getSTATEID() {
        return STATEID;
    }

    public static void setSTATEID(String[] STATEID) {
        StateListSerBean.STATEID = STATEID;
    }

}
