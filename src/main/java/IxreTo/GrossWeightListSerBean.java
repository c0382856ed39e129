/*
 * Holds two independent static String arrays, each null until set; the setters store the caller's
 * references, and nothing here requires the two arrays to have equal lengths or be set together.
 */
package IxreTo;

public class GrossWeightListSerBean {

    public static String[] GROSSWEIGHTLIST;
    public static String[] GROSSWEIGHTID;

    public static String[] getGROSSWEIGHTLIST() {
        return GROSSWEIGHTLIST;
    }

    public static void setGROSSWEIGHTLIST(String[] GROSSWEIGHTLIST) {
        GrossWeightListSerBean.GROSSWEIGHTLIST = GROSSWEIGHTLIST;
    }

    public static String[] getGROSSWEIGHTID() {
        return GROSSWEIGHTID;
    }

    public static void setGROSSWEIGHTID(String[] GROSSWEIGHTID) {
        GrossWeightListSerBean.GROSSWEIGHTID = GROSSWEIGHTID;
    }
}
