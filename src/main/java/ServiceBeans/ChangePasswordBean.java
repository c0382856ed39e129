/*
 * Holds the values of a password change (login id, user and profile ids, old, new and confirmation
 * passwords) in public static String fields with static get/set pairs. Nothing is per-instance, so
 * the whole process shares one set of values and the last setter call wins.
 */
package ServiceBeans;

public class ChangePasswordBean {

    public static String getConfirmPassword() {
        return ConfirmPassword;
    }

    public static void setConfirmPassword(String confirmPassword) {
        ConfirmPassword = confirmPassword;
    }

    /**
     * Password and ConfirmPassword are stored independently; nothing here checks that they match.
     */
    public static String ConfirmPassword;
    public static String Password;

    public static String getLoginId() {
        return LoginId;
    }

    public static void setLoginId(String loginId) {
        LoginId = loginId;
    }

    public static String LoginId;

    public static String getUserProfileID() {
        return userProfileID;
    }

    public static void setUserProfileID(String userProfileID) {
        // The class name is needed because the parameter shadows the static field of the same
        // name.
        ChangePasswordBean.userProfileID = userProfileID;
    }

    public static String userProfileID;

    public static String getOldPassword() {
        return OldPassword;
    }

    public static void setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
    }

    public static String OldPassword;

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        ChangePasswordBean.userId = userId;
    }

    public static String userId;

    public static String getPassword() {
        return Password;
    }

    public static void setPassword(String password) {
        Password = password;
    }
}
