/*
 * Keeps one static String array shared class-wide; the setter stores the caller's array reference
 * itself, and the field is null until set.
 */
package IxreTo;

public class ForgotUsernameServerBean {
  
    public static String[] USERNAMELIST;
    public static String[] getUSERNAMELIST() {
        return USERNAMELIST;
    }
    public static void setUSERNAMELIST(String[] USERNAMELIST) {
        ForgotUsernameServerBean.USERNAMELIST = USERNAMELIST;
    }
}
