/*
 * Holds two class-wide String arrays named THIRDPARTYLIST and THIRDPARTYLISTID. They are set
 * separately and nothing here checks that their lengths or order match. Each setter keeps the
 * caller's reference rather than a copy.
 */
package IxreTo;

public class ThirdpartyListSerBean {
    public static String[] THIRDPARTYLIST,THIRDPARTYLISTID;

    public static String[] getTHIRDPARTYLIST() {
        return THIRDPARTYLIST;
    }

    public static void setTHIRDPARTYLIST(String[] THIRDPARTYLIST) {
        ThirdpartyListSerBean.THIRDPARTYLIST = THIRDPARTYLIST;
    }

    /**
     * Returns null until setTHIRDPARTYLISTID has run, whether or not the other array has been set.
     */
    public static String[] getTHIRDPARTYLISTID() {
        return THIRDPARTYLISTID;
    }

    public static void setTHIRDPARTYLISTID(String[] THIRDPARTYLISTID) {
        ThirdpartyListSerBean.THIRDPARTYLISTID = THIRDPARTYLISTID;
    }
}
