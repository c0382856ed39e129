/*
 * Holds five static arrays: logging flags, VIN, GROSSWEIGHT, CATEGORY and VEHICLEDETAILSID. Each
 * setter replaces its own array wholesale, and each getter returns that same reference, so element
 * writes through a returned array change the shared data.
 */
package IxreTo;

public class PriorVinListSerBean {
    /**
     * Elements are boxed Boolean and may be null. Unboxing a null element in a condition throws
     * NullPointerException.
     */
    public static Boolean[] isLoggingVehicle;
    /**
     * Nothing ties the five arrays' lengths or order together. Each setter replaces only its own
     * array, so index i in one need not match index i in another.
     */
    public static  String[] VIN;
    public static  String[] GROSSWEIGHT;
    public static  String[] CATEGORY;
    public static  String[] VEHICLEDETAILSID;


    public static Boolean[] getIsLoggingVehicle() {
        return isLoggingVehicle;
    }

    public static void setIsLoggingVehicle(Boolean[] isLoggingVehicleList) {
        isLoggingVehicle = isLoggingVehicleList;
    }

    public static String[] getVIN() {
        return VIN;
    }

    public static void setVIN(String[] VINList) {
        VIN = VINList;
    }

    public static String[] getGROSSWEIGHT() {
        return GROSSWEIGHT;
    }

    public static void setGROSSWEIGHT(String[] GROSSWEIGHTList) {
        GROSSWEIGHT = GROSSWEIGHTList;
    }

    public static String[] getCATEGORY() {
        return CATEGORY;
    }

    public static void setCATEGORY(String[] CATEGORYList) {
        CATEGORY = CATEGORYList;
    }

    public static String[] getVEHICLEDETAILSID() {
        return VEHICLEDETAILSID;
    }

    public static void setVEHICLEDETAILSID(String[] VEHICLEDETAILSIDList) {
        VEHICLEDETAILSID = VEHICLEDETAILSIDList;
    }
}
