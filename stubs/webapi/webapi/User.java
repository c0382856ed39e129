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
    /** The user's profile, as the profile screen shows and updates it. */
    public int userProfileId;
    public String addressLine1;
    public String addressLine2;
    public String city;
    public String state;
    public String country;
    public String zip;
    public String fax;
    /** yyyy-MM-dd, or null. */
    public String dateOfBirth;
    /** The signing authority's contact, given when the sign-up is confirmed. */
    public String directPhoneNumber;
    public String extensionNumber;
    public String cellphone;
    public String snEmail;
}
