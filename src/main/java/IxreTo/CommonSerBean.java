/*
 * Holds two process-wide boolean flags in static fields; each reads false until its setter or a
 * direct assignment stores true, and setting one leaves the other unchanged.
 */
package IxreTo;

public class CommonSerBean {
    public static boolean isFinalXML;
    public static boolean isReturnTransmit;

    public static boolean isIsFinalXML() {
        return isFinalXML;
    }

    public static void setIsFinalXML(boolean isFinalXML) {
        CommonSerBean.isFinalXML = isFinalXML;
    }

    public static boolean isIsReturnTransmit() {
        return isReturnTransmit;
    }

    public static void setIsReturnTransmit(boolean isReturnTransmit) {
        CommonSerBean.isReturnTransmit = isReturnTransmit;
    }
}
