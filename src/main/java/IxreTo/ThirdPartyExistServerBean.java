/*
 * Holds one designee's name, phone, PIN and numeric ID as class-wide static values, each replaced
 * by its setter and read back unchanged by its getter.
 */
package IxreTo;

public class ThirdPartyExistServerBean {

    /**
     * These fields are named with a leading capital letter, so each setter's lowercase parameter
     * does not shadow them and the plain assignments reach the static fields.
     */
    public static String DesigneeName,DesigneePhone,DesigneePin;
    /**
     * Defaults to 0 until setDesigneeId runs.
     */
    public static int DesigneeId;

    public static String getDesigneeName() {
        return DesigneeName;
    }

    public static void setDesigneeName(String designeeName) {
        DesigneeName = designeeName;
    }

    public static String getDesigneePhone() {
        return DesigneePhone;
    }

    public static void setDesigneePhone(String designeePhone) {
        DesigneePhone = designeePhone;
    }

    public static String getDesigneePin() {
        return DesigneePin;
    }

    public static void setDesigneePin(String designeePin) {
        DesigneePin = designeePin;
    }

    public static int getDesigneeId() {
        return DesigneeId;
    }

    public static void setDesigneeId(int designeeId) {
        DesigneeId = designeeId;
    }
}
