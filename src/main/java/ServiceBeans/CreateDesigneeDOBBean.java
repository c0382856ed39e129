/*
 * Holds a designee's date of birth, phone numbers, extension, emails, login and user ids and a
 * press flag in public static fields. Each field is reached through a static getter and setter
 * that share one process-wide copy.
 */
package ServiceBeans;

public class CreateDesigneeDOBBean {

    public static boolean isIsPress() {
        return isPress;
    }

    public static void setIsPress(boolean isPress) {
        // The class prefix is required because the parameter isPress hides the field; without it,
        // the field would stay false.
        CreateDesigneeDOBBean.isPress = isPress;
    }

    public static boolean isPress;

    public static String getCellphone() {
        return cellphone;
    }

    public static void setCellphone(String cellphone) {
        CreateDesigneeDOBBean.cellphone = cellphone;
    }

    public static String cellphone;

    public static String getDateofbirth() {
        return Dateofbirth;
    }

    public static void setDateofbirth(String dateofbirth) {
        Dateofbirth = dateofbirth;
    }

    /**
     * A plain string with no date parsing, so its format and validity rest with whoever sets it.
     */
    public static String Dateofbirth;

    public static String getDirectPhoneNumber() {
        return DirectPhoneNumber;
    }

    public static void setDirectPhoneNumber(String directPhoneNumber) {
        DirectPhoneNumber = directPhoneNumber;
    }

    public static String DirectPhoneNumber;

    public static String getEmail() {
        return Email;
    }

    public static void setEmail(String email) {
        Email = email;
    }

    public static String getExtensionNumber() {
        return ExtensionNumber;
    }

    public static void setExtensionNumber(String extensionNumber) {
        ExtensionNumber = extensionNumber;
    }

    public static String getLoginId() {
        return LoginId;
    }

    public static void setLoginId(String loginId) {
        LoginId = loginId;
    }

    public static String getSnEmail() {
        return SnEmail;
    }

    public static void setSnEmail(String snEmail) {
        SnEmail = snEmail;
    }

    public static String getUserId() {
        return UserId;
    }

    public static void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * UserId is a String here, unlike the int UserId in CreateBusinessBean and CreateSKUBean, so a
     * value passed between them needs conversion.
     */
    public static String Email, ExtensionNumber, LoginId, SnEmail, UserId;
}
