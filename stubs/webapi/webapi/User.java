/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: one registered user, as sign-up sends it.
 */
package webapi;

public class User {
    public int userId;
    public String loginId;
    public String password;
    public String email;
    public String firstName;
    public String lastName;
    public String phoneNumber;
    /** "S" for a taxpayer, "M" for a paid preparer. */
    public String userType;
    public boolean paidPreparer;
    public int hearUs;
    public String otherAwareness;
    /** Identifies the user in a password reset. */
    public String userGUID;
}
