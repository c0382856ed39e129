/*
 * Keeps a single user's profile (login, contact, address and birth-date text) in static fields
 * with static getters and setters, so the whole program shares one profile at a time and a write
 * replaces the value for every reader. Every field is a reference type, so each getter returns
 * null until its setter has run, and no setter checks, trims or converts its input.
 */
package IxreTo;

public class UserProfileBean {

    /**
     * Boxed Integer rather than int, so it can be null; a caller that unboxes getUserId() into an
     * int before setUserId has run gets a NullPointerException.
     */
    public static Integer userId;
    /**
     * loginId is text kept apart from the numeric userId; setting one never updates the other.
     */
    public static String loginId;
    public static String userType;
    public static String password;
    /**
     * oldPassword and password are separate fields; setting one neither copies into nor clears the
     * other.
     */
    public static String oldPassword;
    public static String email;
    public static String firstName;
    public static String lastName;
    public static String phoneNumber;
    /**
     * userDOB and dateofbirth are two independent birth-date fields: writing through setUserDOB
     * leaves getDateofbirth returning its earlier value and the reverse, so readers must use the
     * same field the writer set.
     */
    public static String userDOB;
    public static String userProfileID;

    /**
     * Address parts stay as separate strings with no combined form, and zip is text, so whatever
     * characters are set, leading zeros included, are kept as given.
     */
    public static String addressLine1;
    public static String addressLine2;
    public static String city;
    public static String country;
    public static String zip;
    public static String state;
    public static String businessName;
    public static String fax;
    public static String dateofbirth;

    public static String getDateofbirth() {
        return dateofbirth;
    }

    public static void setDateofbirth(String dateofbirth) {
        UserProfileBean.dateofbirth = dateofbirth;
    }

    public static String getFax() {
        return fax;
    }

    public static void setFax(String fax) {
        UserProfileBean.fax = fax;
    }

    public static Integer getUserId() {
        return userId;
    }

    /**
     * Takes an Integer, so passing null is accepted and clears any earlier id.
     */
    public static void setUserId(Integer userId) {
        UserProfileBean.userId = userId;
    }

    public static String getLoginId() {
        return loginId;
    }

    public static void setLoginId(String loginId) {
        UserProfileBean.loginId = loginId;
    }

    public static String getUserType() {
        return userType;
    }

    public static void setUserType(String userType) {
        UserProfileBean.userType = userType;
    }

    public static String getPassword() {
        return password;
    }

    public static void setPassword(String password) {
        UserProfileBean.password = password;
    }

    public static String getOldPassword() {
        return oldPassword;
    }

    public static void setOldPassword(String oldPassword) {
        UserProfileBean.oldPassword = oldPassword;
    }

    public static String getEmail() {
        return email;
    }

    public static void setEmail(String email) {
        UserProfileBean.email = email;
    }

    public static String getFirstName() {
        return firstName;
    }

    public static void setFirstName(String firstName) {
        UserProfileBean.firstName = firstName;
    }

    public static String getLastName() {
        return lastName;
    }

    public static void setLastName(String lastName) {
        UserProfileBean.lastName = lastName;
    }

    public static String getPhoneNumber() {
        return phoneNumber;
    }

    public static void setPhoneNumber(String phoneNumber) {
        UserProfileBean.phoneNumber = phoneNumber;
    }

    public static String getUserDOB() {
        return userDOB;
    }

    public static void setUserDOB(String userDOB) {
        UserProfileBean.userDOB = userDOB;
    }

    public static String getUserProfileID() {
        return userProfileID;
    }

    public static void setUserProfileID(String userProfileID) {
        UserProfileBean.userProfileID = userProfileID;
    }

    public static String getAddressLine1() {
        return addressLine1;
    }

    public static void setAddressLine1(String addressLine1) {
        UserProfileBean.addressLine1 = addressLine1;
    }

    public static String getAddressLine2() {
        return addressLine2;
    }

    public static void setAddressLine2(String addressLine2) {
        UserProfileBean.addressLine2 = addressLine2;
    }

    public static String getState() {
        return state;
    }

    public static void setState(String state) {
        UserProfileBean.state = state;
    }

    public static String getCity() {
        return city;
    }

    public static void setCity(String city) {
        UserProfileBean.city = city;
    }

    public static String getCountry() {
        return country;
    }

    public static void setCountry(String country) {
        UserProfileBean.country = country;
    }

    public static String getZip() {
        return zip;
    }

    public static void setZip(String zip) {
        UserProfileBean.zip = zip;
    }

    public static String getBusinessName() {
        return businessName;
    }

    public static void setBusinessName(String businessName) {
        UserProfileBean.businessName = businessName;
    }
}
