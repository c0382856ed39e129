/*
 * Holds the details of a business in public static fields behind static get/set pairs: name, EIN,
 * address, numbered email, phone, fax and SMS slots, the SA fields, ids, name control and a JSON
 * array of designees. The state is static, so all code in the process shares it and a later setter
 * call replaces what an earlier one stored. Accessors do no checks, so nulls and empty strings are
 * stored exactly as given.
 */
package ServiceBeans;

import org.json.JSONArray;

public class CreateBusinessBean {

    public static String getBusinessName() {
        return BusinessName;
    }

    public static void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public static String BusinessName;

    public static String getEin() {
        return Ein;
    }

    public static void setEin(String ein) {
        Ein = ein;
    }

    public static String Ein;

    public static String getEmail() {
        return Email;
    }

    public static void setEmail(String email) {
        Email = email;
    }

    public static String getEmail1() {
        return Email1;
    }

    public static void setEmail1(String email1) {
        Email1 = email1;
    }

    public static String getEmail2() {
        return Email2;
    }

    public static void setEmail2(String email2) {
        Email2 = email2;
    }

    /**
     * These are three independent slots. Setting Email does not touch Email1 or Email2, and each
     * reads null until set.
     */
    public static String Email,Email1,Email2;

    public static String getBusinessTypeName() {
        return BusinessTypeName;
    }

    public static void setBusinessTypeName(String businessTypeName) {
        BusinessTypeName = businessTypeName;
    }

    public static String getState() {
        return State;
    }

    public static void setState(String state) {
        State = state;
    }

    public static String getCity() {
        return City;
    }

    public static void setCity(String city) {
        City = city;
    }

    public static String getCountry() {
        return Country;
    }

    public static void setCountry(String country) {
        Country = country;
    }

    public static String getZip() {
        return Zip;
    }

    public static void setZip(String zip) {
        Zip = zip;
    }

    /**
     * These are declared together but set separately. IsForeignAddress is a separate flag that
     * these setters do not consult, so State and Zip are kept as given whichever value it holds.
     */
    public static String BusinessTypeName, State, City, Country, Zip;

    public static String getIRSPin() {
        return IRSPin;
    }

    public static void setIRSPin(String IRSPin) {
        // The class name is required because the parameter IRSPin hides the static field; a bare
        // IRSPin = IRSPin would assign the parameter to itself and leave the field unchanged.
        CreateBusinessBean.IRSPin = IRSPin;
    }

    public static String IRSPin;

    public static String getSAName() {
        return SAName;
    }

    public static void setSAName(String SAName) {
        // It is class-qualified for the same shadowing reason as setIRSPin.
        CreateBusinessBean.SAName = SAName;
    }

    public static String SAName;

    public static String getSADayTimePhone() {
        return SADayTimePhone;
    }

    public static void setSADayTimePhone(String SADayTimePhone) {
        CreateBusinessBean.SADayTimePhone = SADayTimePhone;
    }

    public static String SADayTimePhone;

    public static String getSAEmail() {
        return SAEmail;
    }

    public static void setSAEmail(String SAEmail) {
        CreateBusinessBean.SAEmail = SAEmail;
    }

    public static String SAEmail;

    public static String getUserType() {
        return UserType;
    }

    public static void setUserType(String userType) {
        UserType = userType;
    }

    public static String UserType;

    public static boolean isIsForeignAddress() {
        return IsForeignAddress;
    }

    public static void setIsForeignAddress(boolean isForeignAddress) {
        IsForeignAddress = isForeignAddress;
    }

    /**
     * Reads false until set.
     */
    public static boolean IsForeignAddress;

    public static String getAddressLine1() {
        return AddressLine1;
    }

    public static void setAddressLine1(String addressLine1) {
        AddressLine1 = addressLine1;
    }

    public static String AddressLine1;

    public static JSONArray getDesigneeList() {
        return DesigneeList;
    }

    /**
     * Stores the caller's JSONArray reference, not a copy, so items later put into or removed from
     * that array show up through getDesigneeList, and the reverse.
     */
    public static void setDesigneeList(JSONArray desigList) {
        DesigneeList = desigList;
    }

    /**
     * Null until setDesigneeList is called, so readers have to handle a missing list before
     * iterating.
     */
    public static JSONArray DesigneeList;

    public static String getPhone() {
        return Phone;
    }

    public static void setPhone(String phone) {
        Phone = phone;
    }

    public static String Phone;

    public static String getPhone1() {
        return Phone1;
    }

    public static void setPhone1(String phone1) {
        Phone1 = phone1;
    }

    public static String getPhone2() {
        return Phone2;
    }

    public static void setPhone2(String phone2) {
        Phone2 = phone2;
    }

    /**
     * Phone1 and Phone2 sit beside Phone as separate values; no accessor derives one from another.
     */
    public static String Phone1, Phone2;

    public static String getFax() {
        return Fax;
    }

    public static void setFax(String fax) {
        Fax = fax;
    }

    public static String Fax;

    public static String getFax1() {
        return Fax1;
    }

    public static void setFax1(String fax1) {
        Fax1 = fax1;
    }

    public static String getFax2() {
        return Fax2;
    }

    public static void setFax2(String fax2) {
        Fax2 = fax2;
    }

    /**
     * Like the phone fields, Fax, Fax1 and Fax2 are independent strings that each start as null.
     */
    public static String Fax1, Fax2;

    public static String getTaxMonthEnd() {
        return TaxMonthEnd;
    }

    public static void setTaxMonthEnd(String taxMonthEnd) {
        TaxMonthEnd = taxMonthEnd;
    }

    /**
     * Kept as text with no range or format check, so any string, such as "13", is accepted.
     */
    public static String TaxMonthEnd;

    public static int getBusinessInfoId() {
        return BusinessInfoId;
    }

    public static void setBusinessInfoId(int businessInfoId) {
        BusinessInfoId = businessInfoId;
    }

    public static int getPartnerId() {
        return PartnerId;
    }

    public static void setPartnerId(int partnerId) {
        PartnerId = partnerId;
    }

    public static int getUserId() {
        return UserId;
    }

    public static void setUserId(int userId) {
        UserId = userId;
    }

    /**
     * These ints default to 0, so 0 means both "not set" and a real id of 0.
     */
    public static int BusinessInfoId, PartnerId, UserId;

    public static String getNameControl() {
        return NameControl;
    }

    public static void setNameControl(String nameControl) {
        NameControl = nameControl;
    }

    /**
     * NameControl and IsAcceptedNameControl are set independently; changing the text does not
     * reset the flag.
     */
    public static String NameControl;

    public static boolean isIsAcceptedNameControl() {
        return IsAcceptedNameControl;
    }

    public static void setIsAcceptedNameControl(boolean isAcceptedNameControl) {
        IsAcceptedNameControl = isAcceptedNameControl;
    }

    public static boolean IsAcceptedNameControl;

    public static String getSATitle() {
        return SATitle;
    }

    public static void setSATitle(String SATitle) {
        CreateBusinessBean.SATitle = SATitle;
    }

    public static String SATitle;

    public static String getSms() {
        return sms;
    }

    public static void setSms(String sms) {
        // It is qualified with the class name because the parameter hides the field, as in
        // setIRSPin.
        CreateBusinessBean.sms = sms;
    }

    public static String sms;

    public static String getSms1() {
        return sms1;
    }

    public static void setSms1(String sms1) {
        CreateBusinessBean.sms1 = sms1;
    }

    public static String sms1;

    public static String getSms2() {
        return sms2;
    }

    public static void setSms2(String sms2) {
        CreateBusinessBean.sms2 = sms2;
    }

    public static String sms2;

}
