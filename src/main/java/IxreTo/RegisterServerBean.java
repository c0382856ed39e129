/*
 * Holds one process-wide set of registration, account and return values (identity, contact,
 * address, flags, ids and amounts) in public static fields, each paired with a static getter and
 * setter. Nothing is instance state, so all code in the same class loader reads and writes one
 * shared copy, and a later write replaces the value for every reader. The accessors do no checking
 * or conversion: a read returns exactly the last value stored, or the field's default (null, 0 or
 * false) if nothing has stored one yet. The fields are public, so code can also assign them
 * directly without the setters.
 */
package IxreTo;

/**
 * No constructor is declared, so the implicit public one exists, but an instance would carry no
 * state of its own because every member is static.
 */
public class RegisterServerBean {

    /**
     * Free-text slot shared by every caller; it stays null until setMessages or a direct
     * assignment stores something.
     */
    public static String messages;

    /**
     * Each string field from here down to officeFax pairs with a same-named get/set method below;
     * none is validated, so empty strings, nulls and unformatted text are kept exactly as passed.
     */
    public static String loginId;
    public static String hearUs;
    public static String userType;
    public static String partnerId;
    public static String email;
    public static String firstName;
    public static String lastName;
    /**
     * phoneNumber, directPhoneNumber, cellphone, homePhone and officePhone are separate fields;
     * setting one never fills or changes another.
     */
    public static String phoneNumber;
    public static String otherAwareness;
    public static String referenceCode;
    public static String userGUID;
    /**
     * userDOB and dateofbirth below are two independent fields with their own accessors, so
     * writing one leaves the other at its previous value.
     */
    public static String userDOB;
    public static String extensionNumber;
    public static String directPhoneNumber;
    public static String cellphone;
    public static String dateofbirth;
    /**
     * snEmail is kept apart from email; the class never copies one into the other.
     */
    public static String snEmail;
    public static String token;
    public static String addressLine1;
    public static String addressLine2;
    public static String zip;
    public static String city;
    public static String state;
    public static String country;
    /**
     * fax, homeFax and officeFax are likewise independent; nothing derives one from another.
     */
    public static String fax;
    public static String middleName;
    public static String loginPageLink;
    public static String businessName;
    public static String homePhone;
    public static String officePhone;
    public static String homeFax;
    public static String officeFax;

    /**
     * yek and uid are plain strings reached only through their own getter and setter; no other
     * code in this class reads them.
     */
    public static String yek;
    public static String uid;

    /**
     * A single String rather than a collection, so any list structure exists only in whatever text
     * the caller encodes into it.
     */
    public static String comboList;

    /**
     * Stored exactly as passed; this class applies no transformation, and getPassword hands back
     * the same reference.
     */
    public static String password;

    /**
     * The numeric ids and amounts start at 0, so a read of 0 cannot be told apart from a value
     * that was never set.
     */
    public static int userId;
    public static int businessInfoId;
    public static int returnId;
    /**
     * An int, so fractional amounts cannot be held; a double must be cast first, and the cast
     * truncates toward zero, e.g. (int) 550.75 gives 550. SaveIRSSerBean keeps its taxAmount as a
     * double instead.
     */
    public static int taxAmount;

    public static int operationStatus;
    public static int tax8849ReturnID;
    public static int userProfileID;

    /**
     * The column name and the boolean after it are not tied together here; setting one leaves the
     * other unchanged.
     */
    public static String returnStatusColumnName;
    public static boolean returnStatusColumnValue;
    public static int claimAmount2290;
    public static int productId;

    /**
     * A boolean in this class, read through isAllEmpty() and written through setAllEmpty;
     * ReportingVehicleServerBean keeps a String of the same name.
     */
    public static boolean isAllEmpty;

    public static int amendmentTypeId;
    public static int vehicleCount;

    /**
     * All five flags start false. Their accessors follow the JavaBeans boolean pattern, dropping
     * the "is" from the setter name, so setUserExist writes isUserExist.
     */
    public static boolean isUserExist;
    public static boolean isBookKeeper;
    public static boolean isDeleted;
    public static boolean isConfirmed;
    public static boolean isValidUser;

    public static String info;

    /**
     * The method and the field share a name; Java keeps methods and fields in separate namespaces,
     * so the bare name in the return statement means the field.
     */
    public static boolean isUserExist() {
        return isUserExist;
    }

    /**
     * The parameter shadows the static field, so the class-qualified name is needed; an
     * unqualified assignment would set the parameter to itself and leave the field unchanged.
     */
    public static void setUserExist(boolean isUserExist) {
        RegisterServerBean.isUserExist = isUserExist;
    }

    public static boolean isValidUser() {
        return isValidUser;
    }

    public static void setValidUser(boolean isValidUser) {
        RegisterServerBean.isValidUser = isValidUser;
    }

    public static String getLoginId() {
        return loginId;
    }

    public static void setLoginId(String loginId) {
        RegisterServerBean.loginId = loginId;
    }

    public static String getHearUs() {
        return hearUs;
    }

    public static void setHearUs(String hearUs) {
        RegisterServerBean.hearUs = hearUs;
    }

    public static String getUserType() {
        return userType;
    }

    public static void setUserType(String userType) {
        RegisterServerBean.userType = userType;
    }

    public static String getPartnerId() {
        return partnerId;
    }

    public static void setPartnerId(String partnerId) {
        RegisterServerBean.partnerId = partnerId;
    }

    public static String getEmail() {
        return email;
    }

    public static void setEmail(String email) {
        RegisterServerBean.email = email;
    }

    public static boolean isBookKeeper() {
        return isBookKeeper;
    }

    /**
     * The parameter is named bookKeeper, not isBookKeeper, so the unqualified isBookKeeper on the
     * left already refers to the static field.
     */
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
        RegisterServerBean.firstName = firstName;
    }

    public static String getLastName() {
        return lastName;
    }

    public static void setLastName(String lastName) {
        RegisterServerBean.lastName = lastName;
    }

    public static String getPhoneNumber() {
        return phoneNumber;
    }

    public static void setPhoneNumber(String phoneNumber) {
        RegisterServerBean.phoneNumber = phoneNumber;
    }

    public static String getOtherAwareness() {
        return otherAwareness;
    }

    public static void setOtherAwareness(String otherAwareness) {
        RegisterServerBean.otherAwareness = otherAwareness;
    }

    public static String getReferenceCode() {
        return referenceCode;
    }

    public static void setReferenceCode(String referenceCode) {
        RegisterServerBean.referenceCode = referenceCode;
    }

    public static String getUserGUID() {
        return userGUID;
    }

    public static void setUserGUID(String userGUID) {
        RegisterServerBean.userGUID = userGUID;
    }

    public static String getUserDOB() {
        return userDOB;
    }

    public static void setUserDOB(String userDOB) {
        RegisterServerBean.userDOB = userDOB;
    }

    public static String getExtensionNumber() {
        return extensionNumber;
    }

    public static void setExtensionNumber(String extensionNumber) {
        RegisterServerBean.extensionNumber = extensionNumber;
    }

    public static String getDirectPhoneNumber() {
        return directPhoneNumber;
    }

    public static void setDirectPhoneNumber(String directPhoneNumber) {
        RegisterServerBean.directPhoneNumber = directPhoneNumber;
    }

    public static String getCellphone() {
        return cellphone;
    }

    public static void setCellphone(String cellphone) {
        RegisterServerBean.cellphone = cellphone;
    }

    /**
     * Returns dateofbirth only; a value stored with setUserDOB is not visible here.
     */
    public static String getDateofbirth() {
        return dateofbirth;
    }

    public static void setDateofbirth(String dateofbirth) {
        RegisterServerBean.dateofbirth = dateofbirth;
    }

    public static String getSnEmail() {
        return snEmail;
    }

    public static void setSnEmail(String snEmail) {
        RegisterServerBean.snEmail = snEmail;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        RegisterServerBean.token = token;
    }

    /**
     * An int id that reads 0 until set; no range is enforced, so negative values are returned as
     * stored.
     */
    public static int getUserProfileID() {
        return userProfileID;
    }

    public static void setUserProfileID(int userProfileID) {
        RegisterServerBean.userProfileID = userProfileID;
    }

    public static String getAddressLine1() {
        return addressLine1;
    }

    public static void setAddressLine1(String addressLine1) {
        RegisterServerBean.addressLine1 = addressLine1;
    }

    public static String getAddressLine2() {
        return addressLine2;
    }

    public static void setAddressLine2(String addressLine2) {
        RegisterServerBean.addressLine2 = addressLine2;
    }

    public static String getZip() {
        return zip;
    }

    public static void setZip(String zip) {
        RegisterServerBean.zip = zip;
    }

    public static String getCity() {
        return city;
    }

    public static void setCity(String city) {
        RegisterServerBean.city = city;
    }

    public static String getState() {
        return state;
    }

    public static void setState(String state) {
        RegisterServerBean.state = state;
    }

    public static String getCountry() {
        return country;
    }

    public static void setCountry(String country) {
        RegisterServerBean.country = country;
    }

    public static String getFax() {
        return fax;
    }

    public static void setFax(String fax) {
        RegisterServerBean.fax = fax;
    }

    public static String getMiddleName() {
        return middleName;
    }

    public static void setMiddleName(String middleName) {
        RegisterServerBean.middleName = middleName;
    }

    public static String getLoginPageLink() {
        return loginPageLink;
    }

    public static void setLoginPageLink(String loginPageLink) {
        RegisterServerBean.loginPageLink = loginPageLink;
    }

    public static String getBusinessName() {
        return businessName;
    }

    public static void setBusinessName(String businessName) {
        RegisterServerBean.businessName = businessName;
    }

    public static String getHomePhone() {
        return homePhone;
    }

    public static void setHomePhone(String homePhone) {
        RegisterServerBean.homePhone = homePhone;
    }

    public static String getOfficePhone() {
        return officePhone;
    }

    public static void setOfficePhone(String officePhone) {
        RegisterServerBean.officePhone = officePhone;
    }

    public static String getHomeFax() {
        return homeFax;
    }

    public static void setHomeFax(String homeFax) {
        RegisterServerBean.homeFax = homeFax;
    }

    public static String getOfficeFax() {
        return officeFax;
    }

    public static void setOfficeFax(String officeFax) {
        RegisterServerBean.officeFax = officeFax;
    }

    public static boolean isDeleted() {
        return isDeleted;
    }

    public static void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public static String getInfo() {
        return info;
    }

    public static void setInfo(String info) {
        RegisterServerBean.info = info;
    }

    /**
     * Returns whatever was last stored, or null if nothing has been.
     */
    public static String getYek() {
        return yek;
    }

    public static void setYek(String yek) {
        RegisterServerBean.yek = yek;
    }

    public static String getUid() {
        return uid;
    }

    public static void setUid(String uid) {
        RegisterServerBean.uid = uid;
    }

    public static String getMessages() {
        return messages;
    }

    public static void setMessages(String messages) {
        RegisterServerBean.messages = messages;
    }

    /**
     * Any int is accepted; this class gives no value a fixed meaning, so callers must agree among
     * themselves on what each number signals.
     */
    public static int getOperationStatus() {
        return operationStatus;
    }

    public static void setOperationStatus(int operationStatus) {
        RegisterServerBean.operationStatus = operationStatus;
    }

    /**
     * This id and claimAmount2290 below are distinct from returnId and taxAmount; the class never
     * keeps them in step.
     */
    public static int getTax8849ReturnID() {
        return tax8849ReturnID;
    }

    public static void setTax8849ReturnID(int tax8849ReturnID) {
        RegisterServerBean.tax8849ReturnID = tax8849ReturnID;
    }

    public static int getClaimAmount2290() {
        return claimAmount2290;
    }

    public static void setClaimAmount2290(int claimAmount2290) {
        RegisterServerBean.claimAmount2290 = claimAmount2290;
    }

    public static String getComboList() {
        return comboList;
    }

    public static void setComboList(String comboList) {
        RegisterServerBean.comboList = comboList;
    }

    /**
     * Returns the id shared by all callers; two flows that set it in turn each overwrite the
     * other's value.
     */
    public static int getUserId() {
        return userId;
    }

    public static void setUserId(int userId) {
        RegisterServerBean.userId = userId;
    }

    public static int getBusinessInfoId() {
        return businessInfoId;
    }

    public static void setBusinessInfoId(int businessInfoId) {
        RegisterServerBean.businessInfoId = businessInfoId;
    }

    public static int getReturnId() {
        return returnId;
    }

    public static void setReturnId(int returnId) {
        RegisterServerBean.returnId = returnId;
    }

    public static int getTaxAmount() {
        return taxAmount;
    }

    public static void setTaxAmount(int taxAmount) {
        RegisterServerBean.taxAmount = taxAmount;
    }

    public static String getReturnStatusColumnName() {
        return returnStatusColumnName;
    }

    public static void setReturnStatusColumnName(String returnStatusColumnName) {
        RegisterServerBean.returnStatusColumnName = returnStatusColumnName;
    }

    public static boolean isReturnStatusColumnValue() {
        return returnStatusColumnValue;
    }

    public static void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
        RegisterServerBean.returnStatusColumnValue = returnStatusColumnValue;
    }

    public static int getProductId() {
        return productId;
    }

    public static void setProductId(int productId) {
        RegisterServerBean.productId = productId;
    }

    /**
     * Reads the field of the same name; pairs with setAllEmpty below rather than a setter named
     * setIsAllEmpty.
     */
    public static boolean isAllEmpty() {
        return isAllEmpty;
    }

    public static void setAllEmpty(boolean allEmpty) {
        isAllEmpty = allEmpty;
    }

    public static int getAmendmentTypeId() {
        return amendmentTypeId;
    }

    public static void setAmendmentTypeId(int amendmentTypeId) {
        RegisterServerBean.amendmentTypeId = amendmentTypeId;
    }

    public static int getVehicleCount() {
        return vehicleCount;
    }

    /**
     * No range check is made, so negative counts are stored as given.
     */
    public static void setVehicleCount(int vehicleCount) {
        RegisterServerBean.vehicleCount = vehicleCount;
    }

    public static String getPassword() {
        return password;
    }

    /**
     * Replaces the shared value for every reader; passing null clears it back to the default.
     */
    public static void setPassword(String password) {
        RegisterServerBean.password = password;
    }
}
