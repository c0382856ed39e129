/*
 * Holds one sold-vehicle entry in public static fields. It covers VIN, unit number, category,
 * logging flag, buyer name and address, phone, explanation, loss type, sale, incident and prior
 * filing dates, and return and credit ids. Each field has a static getter and setter that read or
 * overwrite the one shared copy with no checks. A second entry therefore replaces the first, and
 * unset Strings read null.
 */
package ServiceBeans;

public class CreateSoldVehicleBean {

    public static String getAddressLine1() {
        return AddressLine1;
    }

    public static void setAddressLine1(String addressLine1) {
        AddressLine1 = addressLine1;
    }

    /**
     * The address lines, City, State, Zip and Country are independent strings, and this class
     * requires none of them.
     */
    public static String AddressLine1;

    public static String getAddressLine2() {
        return AddressLine2;
    }

    public static void setAddressLine2(String addressLine2) {
        AddressLine2 = addressLine2;
    }

    public static String AddressLine2;

    public static String getBuyerName() {
        return BuyerName;
    }

    public static void setBuyerName(String buyerName) {
        BuyerName = buyerName;
    }

    public static String BuyerName;

    public static String getCategory() {
        return Category;
    }

    public static void setCategory(String category) {
        Category = category;
    }

    /**
     * Category is free text, and no list of allowed values is checked.
     */
    public static String Category;

    public static String getCity() {
        return City;
    }

    public static void setCity(String city) {
        City = city;
    }

    public static String City;

    public static String getCountry() {
        return Country;
    }

    public static void setCountry(String country) {
        Country = country;
    }

    public static String Country;

    public static String getExplanation() {
        return Explanation;
    }

    public static void setExplanation(String explanation) {
        Explanation = explanation;
    }

    public static String Explanation;

    public static boolean isIsForeignAddress() {
        return IsForeignAddress;
    }

    public static void setIsForeignAddress(boolean isForeignAddress) {
        IsForeignAddress = isForeignAddress;
    }

    /**
     * Reads false until set; the address fields are stored the same way whichever value it holds.
     */
    public static boolean IsForeignAddress;

    public static boolean isIsLoggingVehicle() {
        return IsLoggingVehicle;
    }

    public static void setIsLoggingVehicle(boolean isLoggingVehicle) {
        IsLoggingVehicle = isLoggingVehicle;
    }

    public static boolean IsLoggingVehicle;

    public static String getPhone() {
        return Phone;
    }

    public static void setPhone(String phone) {
        Phone = phone;
    }

    public static String Phone;

    public static String getPriorFileDate() {
        return PriorFileDate;
    }

    public static void setPriorFileDate(String priorFileDate) {
        PriorFileDate = priorFileDate;
    }

    /**
     * PriorFileDate, SoldDate and IncidentFileDate are separate date strings with no parsing or
     * ordering check, so an incident date later than the sale date is accepted.
     */
    public static String PriorFileDate;


    public static int getReturnId() {
        return ReturnId;
    }

    public static void setReturnId(int returnId) {
        ReturnId = returnId;
    }

    public static int ReturnId;


    public static int getSelectedTypeofLoss() {
        return SelectedTypeofLoss;
    }

    public static void setSelectedTypeofLoss(int selectedTypeofLoss) {
        SelectedTypeofLoss = selectedTypeofLoss;
    }

    /**
     * An int code that reads 0 until set; there is no range check, so any int is stored.
     */
    public static int SelectedTypeofLoss;

    public static int getSoldCreditId() {
        return SoldCreditId;
    }

    public static void setSoldCreditId(int soldCreditId) {
        SoldCreditId = soldCreditId;
    }

    /**
     * Reads 0 until set, the same as a credit id of 0, and likewise for ReturnId.
     */
    public static int SoldCreditId;

    public static String getSoldDate() {
        return SoldDate;
    }

    public static void setSoldDate(String soldDate) {
        SoldDate = soldDate;
    }

    public static String SoldDate;

    public static String getState() {
        return State;
    }

    public static void setState(String state) {
        State = state;
    }

    public static String State;

    public static String getUnitNumber() {
        return UnitNumber;
    }

    public static void setUnitNumber(String unitNumber) {
        UnitNumber = unitNumber;
    }

    public static String UnitNumber;

    public static String getVIN() {
        return VIN;
    }

    public static void setVIN(String VIN) {
        // It is class-qualified because the parameter VIN hides the static field; a bare VIN = VIN
        // would leave the field null.
        CreateSoldVehicleBean.VIN = VIN;
    }

    public static String VIN;

    public static String getZip() {
        return Zip;
    }

    public static void setZip(String zip) {
        Zip = zip;
    }

    /**
     * Kept as text, so a code that starts with 0 keeps that zero.
     */
    public static String Zip;

    public static String getIncidentFileDate() {
        return IncidentFileDate;
    }

    public static void setIncidentFileDate(String incidentFileDate) {
        IncidentFileDate = incidentFileDate;
    }

    public static String IncidentFileDate;
}
