/*
 * Holds login, profile, contact and address values, plus a set of return and status values, all as
 * static fields shared by every caller in the class loader. Each getter returns its field and each
 * setter replaces it, with no validation or derived values, so unset fields read as null, 0 or
 * false. Several names also appear in FilingTypeSerBean, but they are separate fields: setting
 * LoginServerBean.returnId does not change FilingTypeSerBean.returnId. Similar-looking fields such
 * as userDOB and dateofbirth, or userId, userProfileID and uid, are stored independently and never
 * copied into one another here.
 */
package IxreTo;

public class LoginServerBean {
    public static String loginId;
    public static String partnerId;
    /**
     * isValidUser and isUserExist are separate flags; nothing here derives one from the other, so
     * callers can leave them in any combination, such as valid false with exist true.
     */
    public static boolean isValidUser;
    public static boolean isUserExist;
    public static String hearUs;
    public static String userType;
    public static String email;
    /**
     * Stored and returned by getPassword exactly as given, with no transformation applied in this
     * class.
     */
    public static String password;
    public static boolean isBookKeeper;
    public static boolean isConfirmed;
    public static String firstName;
    public static String lastName;
    public static String phoneNumber;
    public static String otherAwareness;
    public static String referenceCode;
    /**
     * Kept as a String with no format check, and independent of uid and loginId.
     */
    public static String userGUID;
    public static String userDOB;
    public static String extensionNumber;
    public static String directPhoneNumber;
    public static String cellphone;
    /**
     * Separate from userDOB: setDateofbirth and setUserDOB write different fields, so reading one
     * after setting the other returns that field's old value or null.
     */
    public static String dateofbirth;
    public static String snEmail;
    /**
     * An int profile id, distinct from the int userId and the String uid; setting one leaves the
     * others unchanged.
     */
    public static int userProfileID;
    public static String addressLine1;
    public static String addressLine2;
    public static String zip;
    public static String fax;
    public static String city;
    public static String state;
    public static String country;
    public static String token;
    public static String loginPageLink;
    public static String middleName;
    public static String homePhone;
    public static String officePhone;
    public static String homeFax;
    public static String officeFax;
    public static String businessName;
    /**
     * The field shares its name with the isDeleted() getter; its setter is setDeleted.
     */
    public static boolean isDeleted;
    public static String info;
    public static String uid;
    public static String yek;
    /**
     * Fields from messages through vehicleCount repeat names used in FilingTypeSerBean but are
     * separate storage, so each class must be set on its own.
     */
    public static String messages;
    public static int operationStatus;
    public static int tax8849ReturnID;
    public static String comboList;
    public static int userId;
    public static int businessInfoId;
    public static int returnId;
    public static int taxAmount;
    public static String returnStatusColumnName;
    public static boolean returnStatusColumnValue;
    public static int productId;
    public static boolean isAllEmpty;
    public static int claimAmount2290;
    public static int amendmentTypeId;
    public static int vehicleCount;

    public static boolean isUserExist() {
        return isUserExist;
    }

    public static void setUserExist(boolean userExist) {
        // The parameter userExist does not shadow the field isUserExist, so no class qualifier is
        // needed.
        isUserExist = userExist;
    }

    public static boolean isValidUser() {
        return isValidUser;
    }

    public static void setValidUser(boolean validUser) {
        isValidUser = validUser;
    }

    public static String getLoginId() {
        return loginId;
    }

    public static void setLoginId(String loginId) {
        // The class qualifier is required because the parameter shadows the static field; without
        // it the assignment would be a no-op.
        LoginServerBean.loginId = loginId;
    }

    public static String getHearUs() {
        return hearUs;
    }

    public static void setHearUs(String hearUs) {
        LoginServerBean.hearUs = hearUs;
    }

    public static String getUserType() {
        return userType;
    }

    public static void setUserType(String userType) {
        LoginServerBean.userType = userType;
    }

    public static String getPartnerId() {
        return partnerId;
    }

    public static void setPartnerId(String partnerId) {
        LoginServerBean.partnerId = partnerId;
    }

    public static String getEmail() {
        return email;
    }

    public static void setEmail(String email) {
        // Independent of snEmail; setting one address leaves the other unchanged.
        LoginServerBean.email = email;
    }

    public static boolean isBookKeeper() {
        return isBookKeeper;
    }

    public static void setBookKeeper(boolean bookKeeper) {
        isBookKeeper = bookKeeper;
    }

    public static boolean isConfirmed() {
        return isConfirmed;
    }

    public static void setConfirmed(boolean confirmed) {
        isConfirmed = confirmed;
    }

    public static String getFirstName() {
        return firstName;
    }

    public static void setFirstName(String firstName) {
        LoginServerBean.firstName = firstName;
    }

    public static String getLastName() {
        return lastName;
    }

    public static void setLastName(String lastName) {
        LoginServerBean.lastName = lastName;
    }

    public static String getPhoneNumber() {
        return phoneNumber;
    }

    public static void setPhoneNumber(String phoneNumber) {
        // phoneNumber, directPhoneNumber, cellphone, homePhone and officePhone are five separate
        // fields; none is filled from another.
        LoginServerBean.phoneNumber = phoneNumber;
    }

    public static String getOtherAwareness() {
        return otherAwareness;
    }

    public static void setOtherAwareness(String otherAwareness) {
        LoginServerBean.otherAwareness = otherAwareness;
    }

    public static String getReferenceCode() {
        return referenceCode;
    }

    public static void setReferenceCode(String referenceCode) {
        LoginServerBean.referenceCode = referenceCode;
    }

    public static String getUserGUID() {
        return userGUID;
    }

    public static void setUserGUID(String userGUID) {
        LoginServerBean.userGUID = userGUID;
    }

    public static String getUserDOB() {
        return userDOB;
    }

    public static void setUserDOB(String userDOB) {
        LoginServerBean.userDOB = userDOB;
    }

    public static String getExtensionNumber() {
        return extensionNumber;
    }

    public static void setExtensionNumber(String extensionNumber) {
        LoginServerBean.extensionNumber = extensionNumber;
    }

    public static String getDirectPhoneNumber() {
        return directPhoneNumber;
    }

    public static void setDirectPhoneNumber(String directPhoneNumber) {
        LoginServerBean.directPhoneNumber = directPhoneNumber;
    }

    public static String getCellphone() {
        return cellphone;
    }

    public static void setCellphone(String cellphone) {
        LoginServerBean.cellphone = cellphone;
    }

    public static String getDateofbirth() {
        return dateofbirth;
    }

    public static void setDateofbirth(String dateofbirth) {
        LoginServerBean.dateofbirth = dateofbirth;
    }

    public static String getSnEmail() {
        return snEmail;
    }

    public static void setSnEmail(String snEmail) {
        LoginServerBean.snEmail = snEmail;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        // Each call replaces the token for every reader in the class loader; passing null clears
        // it.
        LoginServerBean.token = token;
    }

    public static int getUserProfileID() {
        return userProfileID;
    }

    public static void setUserProfileID(int userProfileID) {
        // Accepts any int, including 0 and negatives; 0 also matches the default, so it cannot
        // mark an unset id.
        LoginServerBean.userProfileID = userProfileID;
    }

    public static String getAddressLine1() {
        return addressLine1;
    }

    public static void setAddressLine1(String addressLine1) {
        LoginServerBean.addressLine1 = addressLine1;
    }

    public static String getAddressLine2() {
        return addressLine2;
    }

    public static void setAddressLine2(String addressLine2) {
        LoginServerBean.addressLine2 = addressLine2;
    }

    public static String getZip() {
        return zip;
    }

    public static void setZip(String zip) {
        LoginServerBean.zip = zip;
    }

    public static String getCity() {
        return city;
    }

    public static void setCity(String city) {
        LoginServerBean.city = city;
    }

    public static String getState() {
        return state;
    }

    public static void setState(String state) {
        LoginServerBean.state = state;
    }

    public static String getCountry() {
        return country;
    }

    public static void setCountry(String country) {
        LoginServerBean.country = country;
    }

    public static String getFax() {
        return fax;
    }

    public static void setFax(String fax) {
        // fax, homeFax and officeFax are stored separately, and this setter updates only fax.
        LoginServerBean.fax = fax;
    }

    public static String getMiddleName() {
        return middleName;
    }

    public static void setMiddleName(String middleName) {
        LoginServerBean.middleName = middleName;
    }

    public static String getLoginPageLink() {
        return loginPageLink;
    }

    public static void setLoginPageLink(String loginPageLink) {
        LoginServerBean.loginPageLink = loginPageLink;
    }

    public static String getBusinessName() {
        return businessName;
    }

    public static void setBusinessName(String businessName) {
        LoginServerBean.businessName = businessName;
    }

    public static String getHomePhone() {
        return homePhone;
    }

    public static void setHomePhone(String homePhone) {
        LoginServerBean.homePhone = homePhone;
    }

    public static String getOfficePhone() {
        return officePhone;
    }

    public static void setOfficePhone(String officePhone) {
        LoginServerBean.officePhone = officePhone;
    }

    public static String getHomeFax() {
        return homeFax;
    }

    public static void setHomeFax(String homeFax) {
        LoginServerBean.homeFax = homeFax;
    }

    public static String getOfficeFax() {
        return officeFax;
    }

    public static void setOfficeFax(String officeFax) {
        LoginServerBean.officeFax = officeFax;
    }

    public static boolean isDeleted() {
        return isDeleted;
    }

    public static void setDeleted(boolean deleted) {
        // Sets only the flag; no other profile field is cleared or changed when deleted becomes
        // true.
        isDeleted = deleted;
    }

    public static String getInfo() {
        return info;
    }

    public static void setInfo(String info) {
        LoginServerBean.info = info;
    }

    public static String getYek() {
        return yek;
    }

    public static void setYek(String yek) {
        // Plain String accessor; the value is stored and returned unchanged.
        LoginServerBean.yek = yek;
    }

    public static String getUid() {
        return uid;
    }

    public static void setUid(String uid) {
        LoginServerBean.uid = uid;
    }

    public static String getMessages() {
        return messages;
    }

    public static void setMessages(String messages) {
        LoginServerBean.messages = messages;

    }

    public static int getOperationStatus() {
        return operationStatus;
    }

    public static void setOperationStatus(int operationStatus) {
        // Overwrites the shared status; a later call from any caller replaces it.
        LoginServerBean.operationStatus = operationStatus;
    }

    public static int getTax8849ReturnID() {
        return tax8849ReturnID;
    }

    public static void setTax8849ReturnID(int tax8849ReturnID) {
        LoginServerBean.tax8849ReturnID = tax8849ReturnID;
    }

    public static int getClaimAmount2290() {
        return claimAmount2290;
    }

    public static void setClaimAmount2290(int claimAmount2290) {
        // Held as an int, so values above 2147483647 cannot be stored and fractions must be
        // converted by the caller.
        LoginServerBean.claimAmount2290 = claimAmount2290;
    }

    public static String getComboList() {
        return comboList;
    }

    public static void setComboList(String comboList) {
        LoginServerBean.comboList = comboList;
    }

    public static int getUserId() {
        return userId;
    }

    public static void setUserId(int userId) {
        LoginServerBean.userId = userId;
    }

    public static int getBusinessInfoId() {
        return businessInfoId;
    }

    public static void setBusinessInfoId(int businessInfoId) {
        LoginServerBean.businessInfoId = businessInfoId;
    }

    public static int getReturnId() {
        return returnId;
    }

    public static void setReturnId(int returnId) {
        LoginServerBean.returnId = returnId;
    }

    public static int getTaxAmount() {
        return taxAmount;
    }

    public static void setTaxAmount(int taxAmount) {
        LoginServerBean.taxAmount = taxAmount;
    }

    public static String getReturnStatusColumnName() {
        return returnStatusColumnName;
    }

    public static void setReturnStatusColumnName(String returnStatusColumnName) {
        LoginServerBean.returnStatusColumnName = returnStatusColumnName;
    }

    public static boolean isReturnStatusColumnValue() {
        return returnStatusColumnValue;
    }

    public static void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
        LoginServerBean.returnStatusColumnValue = returnStatusColumnValue;
    }

    public static int getProductId() {
        return productId;
    }

    public static void setProductId(int productId) {
        LoginServerBean.productId = productId;
    }

    public static boolean isAllEmpty() {
        return isAllEmpty;
    }

    public static void setAllEmpty(boolean allEmpty) {
        // The parameter allEmpty does not shadow the field isAllEmpty, so an unqualified write is
        // enough.
        isAllEmpty = allEmpty;
    }

    public static int getAmendmentTypeId() {
        return amendmentTypeId;
    }

    public static void setAmendmentTypeId(int amendmentTypeId) {
        LoginServerBean.amendmentTypeId = amendmentTypeId;
    }

    public static int getVehicleCount() {
        return vehicleCount;
    }

    public static void setVehicleCount(int vehicleCount) {
        // Replaces the stored count whole; nothing here adds to or checks it against any other
        // count.
        LoginServerBean.vehicleCount = vehicleCount;
    }
    public static String getPassword() {
        return password;
    }

    public static void setPassword(String password) {
        // Replaces the stored password for every reader; passing null clears it.
        LoginServerBean.password = password;
    }
}
