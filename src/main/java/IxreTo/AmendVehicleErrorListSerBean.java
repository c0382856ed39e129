/*
 * Holds one static array of error strings for the whole process, read and replaced through its
 * static getter and setter.
 */
package IxreTo;

public class AmendVehicleErrorListSerBean {

    public static String[] ERRORLIST;

    public static String[] getERRORLIST() {
        return ERRORLIST;
    }

    public static void setERRORLIST(String[] ERRORLIST) {
        AmendVehicleErrorListSerBean.ERRORLIST = ERRORLIST;
    }
}
