/*
 * Holds one shared record describing a vehicle and its return. The record covers its VIN,
 * category, dates, loss type, buyer name and address, tax year and period, weight, and error flag
 * and reason, along with user, business, return and status ids like those in ShoppingCartSerBean.
 * Every field and accessor is static, so all callers read and write one copy, and each set
 * overwrites the value any other caller sees. The methods only store and return values. None
 * parses a date, checks an address, or keeps a text field in step with its matching id field.
 */
package IxreTo;

public class SoldVehExistServerBean {

    /**
     * amendmentTypeId, vehicleCount and isAllEmpty have the same names as fields in
     * ShoppingCartSerBean, but they are separate statics. Setting one class's copy leaves the
     * other's unchanged.
     */
    public static int amendmentTypeId;
    public static int vehicleCount;
    public static boolean isAllEmpty;

    /**
     * String fields start as null and int fields as 0 until set, so a getter called before its
     * setter returns those defaults.
     */
    public static String vin;
    public static String category;
    public static boolean isLoggingVehicle;
    /**
     * priorFileDate, soldDate, minDate and maxDate are plain Strings with no format enforced.
     * Nothing here checks that soldDate falls between minDate and maxDate.
     */
    public static String priorFileDate;
    public static String soldDate;
    /**
     * amount is an int here, unlike the double in ShoppingCartSerBean, so it can only hold whole
     * values.
     */
    public static int amount;
    /**
     * typeofLoss (text) and selectedTypeofLoss (int) are stored separately, so setting one does
     * not update the other. The same holds for taxYear/taxYearId, taxPeriod/taxPeriodId and
     * monthWeightIncreased/monthWeightIncreasedId.
     */
    public static String typeofLoss;
    public static int selectedTypeofLoss;
    public static String soldTo;
    public static String minDate;
    public static String maxDate;
    /**
     * soldCreditId and creditId are two distinct ints, and no code here relates one to the other.
     */
    public static int soldCreditId;
    public static int creditId;
    public static int taxYear;
    public static int taxYearId;
    public static String taxPeriod;
    public static int taxPeriodId;
    /**
     * grossWeight is kept as a String and is never parsed into a number here.
     */
    public static String grossWeight;
    public static String unitNumber;
    /**
     * errorStatus and errorReason are independent. Setting the status to true does not require a
     * reason, and setting a reason does not change the status.
     */
    public static boolean errorStatus;
    public static String errorReason;
    public static boolean isLoggingSpecified;
    public static boolean isBulkProcessed;
    public static String firstUsedMonth;
    public static String monthWeightIncreased;
    public static int monthWeightIncreasedId;
    public static String description;
    public static String explanation;
    public static String buyerName;
    public static String addressLine1;
    public static String addressLine2;
    public static String city;
    public static String state;
    public static String zip;
    public static String country;
    /**
     * isForeignAddress is only a flag. It does not change how state, zip or country are stored or
     * checked.
     */
    public static boolean isForeignAddress;
    public static String phone;
    public static boolean isFinalReturn;
    public static String messages;
    public static int operationStatus;
    public static int tax8849ReturnID;
    public static int claimAmount2290;
    public static String comboList;
    public static int userId;
    public static int businessInfoId;
    public static int taxAmount;
    public static int returnId;
    public static String returnStatusColumnName;
    public static boolean returnStatusColumnValue;
    public static int productId;

    public static int getSoldCreditId() {
        return soldCreditId;
    }

    public static void setSoldCreditId(int soldCreditId) {
        SoldVehExistServerBean.soldCreditId = soldCreditId;
    }

    public static int getCreditId() {
        return creditId;
    }

    public static void setCreditId(int creditId) {
        SoldVehExistServerBean.creditId = creditId;
    }

    public static String getVin() {
        return vin;
    }

    public static void setVin(String vin) {
        // The class name is needed on the left side because the parameter has the same name as the
        // field; without it the field would keep its old value.
        SoldVehExistServerBean.vin = vin;
    }

    public static String getCategory() {
        return category;
    }

    public static void setCategory(String category) {
        SoldVehExistServerBean.category = category;
    }

    public static boolean isIsLoggingVehicle() {
        return isLoggingVehicle;
    }

    public static void setIsLoggingVehicle(boolean isLoggingVehicle) {
        SoldVehExistServerBean.isLoggingVehicle = isLoggingVehicle;
    }

    public static String getPriorFileDate() {
        return priorFileDate;
    }

    public static void setPriorFileDate(String priorFileDate) {
        SoldVehExistServerBean.priorFileDate = priorFileDate;
    }

    public static String getSoldDate() {
        return soldDate;
    }

    public static void setSoldDate(String soldDate) {
        SoldVehExistServerBean.soldDate = soldDate;
    }

    public static int getAmount() {
        return amount;
    }

    /**
     * Callers holding a double, such as ShoppingCartSerBean.getAmount(), must convert it first. An
     * (int) cast drops the fraction, so 12.75 is stored as 12.
     */
    public static void setAmount(int amount) {
        SoldVehExistServerBean.amount = amount;
    }

    public static boolean isIsAllEmpty() {
        return isAllEmpty;
    }

    public static void setIsAllEmpty(boolean isAllEmpty) {
        SoldVehExistServerBean.isAllEmpty = isAllEmpty;
    }

    public static String getTypeofLoss() {
        return typeofLoss;
    }

    public static void setTypeofLoss(String typeofLoss) {
        SoldVehExistServerBean.typeofLoss = typeofLoss;
    }

    public static String getSoldTo() {
        return soldTo;
    }

    public static void setSoldTo(String soldTo) {
        SoldVehExistServerBean.soldTo = soldTo;
    }

    public static String getMinDate() {
        return minDate;
    }

    public static void setMinDate(String minDate) {
        SoldVehExistServerBean.minDate = minDate;
    }

    public static String getMaxDate() {
        return maxDate;
    }

    public static void setMaxDate(String maxDate) {
        SoldVehExistServerBean.maxDate = maxDate;
    }

    public static int getTaxYear() {
        return taxYear;
    }

    public static void setTaxYear(int taxYear) {
        SoldVehExistServerBean.taxYear = taxYear;
    }

    public static String getGrossWeight() {
        return grossWeight;
    }

    public static void setGrossWeight(String grossWeight) {
        SoldVehExistServerBean.grossWeight = grossWeight;
    }

    public static String getUnitNumber() {
        return unitNumber;
    }

    public static void setUnitNumber(String unitNumber) {
        SoldVehExistServerBean.unitNumber = unitNumber;
    }

    public static boolean isIsBulkProcessed() {
        return isBulkProcessed;
    }

    public static void setIsBulkProcessed(boolean isBulkProcessed) {
        SoldVehExistServerBean.isBulkProcessed = isBulkProcessed;
    }

    /**
     * Even though this getter returns the errorReason String, it is named with an is prefix, so
     * callers must use isErrorReason to read it.
     */
    public static String isErrorReason() {
        return errorReason;
    }

    public static void setErrorReason(String errorReason) {
        SoldVehExistServerBean.errorReason = errorReason;
    }

    public static boolean isErrorStatus() {
        return errorStatus;
    }

    /**
     * The parameter is named checkVehicle, but its value is what ends up in errorStatus.
     */
    public static void setErrorStatus(boolean checkVehicle) {
        SoldVehExistServerBean.errorStatus = checkVehicle;
    }

    public static boolean isIsLoggingSpecified() {
        return isLoggingSpecified;
    }

    public static void setIsLoggingSpecified(boolean isLoggingSpecified) {
        SoldVehExistServerBean.isLoggingSpecified = isLoggingSpecified;
    }

    public static String getFirstUsedMonth() {
        return firstUsedMonth;
    }

    public static void setFirstUsedMonth(String firstUsedMonth) {
        SoldVehExistServerBean.firstUsedMonth = firstUsedMonth;
    }

    public static String getBuyerName() {
        return buyerName;
    }

    public static void setBuyerName(String buyerName) {
        SoldVehExistServerBean.buyerName = buyerName;
    }

    public static String getAddressLine1() {
        return addressLine1;
    }

    public static void setAddressLine1(String addressLine1) {
        SoldVehExistServerBean.addressLine1 = addressLine1;
    }

    public static String getAddressLine2() {
        return addressLine2;
    }

    public static void setAddressLine2(String addressLine2) {
        SoldVehExistServerBean.addressLine2 = addressLine2;
    }

    public static String getCity() {
        return city;
    }

    public static void setCity(String city) {
        SoldVehExistServerBean.city = city;
    }

    public static String getState() {
        return state;
    }

    public static void setState(String state) {
        SoldVehExistServerBean.state = state;
    }

    public static String getZip() {
        return zip;
    }

    public static void setZip(String zip) {
        SoldVehExistServerBean.zip = zip;
    }

    public static String getCountry() {
        return country;
    }

    public static void setCountry(String country) {
        SoldVehExistServerBean.country = country;
    }

    public static boolean isIsForeignAddress() {
        return isForeignAddress;
    }

    public static void setIsForeignAddress(boolean isForeignAddress) {
        SoldVehExistServerBean.isForeignAddress = isForeignAddress;
    }

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        SoldVehExistServerBean.phone = phone;
    }

    /**
     * Returns the numeric loss-type field. It can differ from getTypeofLoss, because the two are
     * set by separate calls.
     */
    public static int getSelectedTypeofLoss() {
        return selectedTypeofLoss;
    }

    public static void setSelectedTypeofLoss(int selectedTypeofLoss) {
        SoldVehExistServerBean.selectedTypeofLoss = selectedTypeofLoss;
    }

    public static String getTaxPeriod() {
        return taxPeriod;
    }

    public static void setTaxPeriod(String taxPeriod) {
        SoldVehExistServerBean.taxPeriod = taxPeriod;
    }

    /**
     * taxYearId is read independently of taxYear, and neither getter looks at the other field.
     */
    public static int getTaxYearId() {
        return taxYearId;
    }

    public static void setTaxYearId(int taxYearId) {
        SoldVehExistServerBean.taxYearId = taxYearId;
    }

    public static int getTaxPeriodId() {
        return taxPeriodId;
    }

    public static void setTaxPeriodId(int taxPeriodId) {
        SoldVehExistServerBean.taxPeriodId = taxPeriodId;
    }

    public static String getMonthWeightIncreased() {
        return monthWeightIncreased;
    }

    public static void setMonthWeightIncreased(String monthWeightIncreased) {
        SoldVehExistServerBean.monthWeightIncreased = monthWeightIncreased;
    }

    public static int getMonthWeightIncreasedId() {
        return monthWeightIncreasedId;
    }

    /**
     * Stores only the id; monthWeightIncreased keeps whatever text was last set.
     */
    public static void setMonthWeightIncreasedId(int monthWeightIncreasedId) {
        SoldVehExistServerBean.monthWeightIncreasedId = monthWeightIncreasedId;
    }

    public static boolean isIsFinalReturn() {
        return isFinalReturn;
    }

    /**
     * isFinalReturn is stored as given and does not affect any other field here.
     */
    public static void setIsFinalReturn(boolean isFinalReturn) {
        SoldVehExistServerBean.isFinalReturn = isFinalReturn;
    }

    public static String getDescription() {
        return description;
    }

    public static void setDescription(String description) {
        SoldVehExistServerBean.description = description;
    }

    public static String getExplanation() {
        return explanation;
    }

    public static void setExplanation(String explanation) {
        SoldVehExistServerBean.explanation = explanation;
    }

    public static String getMessages() {
        return messages;
    }

    /**
     * Each call replaces the whole messages String rather than adding to it.
     */
    public static void setMessages(String messages) {
        SoldVehExistServerBean.messages = messages;
    }

    public static int getOperationStatus() {
        return operationStatus;
    }

    /**
     * Stores the status code without checking it against any known set of values.
     */
    public static void setOperationStatus(int operationStatus) {
        SoldVehExistServerBean.operationStatus = operationStatus;
    }

    public static int getTax8849ReturnID() {
        return tax8849ReturnID;
    }

    /**
     * The capitalized parameter Tax8849ReturnID is a different name from the field, so it does not
     * shadow it. It is assigned straight to tax8849ReturnID.
     */
    public static void setTax8849ReturnID(int Tax8849ReturnID) {
        SoldVehExistServerBean.tax8849ReturnID = Tax8849ReturnID;
    }

    public static int getClaimAmount2290() {
        return claimAmount2290;
    }

    public static void setClaimAmount2290(int claimAmount2290) {
        SoldVehExistServerBean.claimAmount2290 = claimAmount2290;
    }

    public static String getComboList() {
        return comboList;
    }

    /**
     * comboList is an opaque String, stored and returned unchanged without being split or parsed.
     */
    public static void setComboList(String comboList) {
        SoldVehExistServerBean.comboList = comboList;
    }

    public static int getUserId() {
        return userId;
    }

    public static void setUserId(int userId) {
        SoldVehExistServerBean.userId = userId;
    }

    public static int getBusinessInfoId() {
        return businessInfoId;
    }

    public static void setBusinessInfoId(int businessInfoId) {
        SoldVehExistServerBean.businessInfoId = businessInfoId;
    }

    public static int getReturnId() {
        return returnId;
    }

    public static void setReturnId(int returnId) {
        SoldVehExistServerBean.returnId = returnId;
    }

    public static int getTaxAmount() {
        return taxAmount;
    }

    /**
     * taxAmount is an int, so a double from ShoppingCartSerBean.getTaxAmount() must be converted
     * first. For example, (int) 17.9 stores 17.
     */
    public static void setTaxAmount(int taxAmount) {
        SoldVehExistServerBean.taxAmount = taxAmount;
    }

    public static String getReturnStatusColumnName() {
        return returnStatusColumnName;
    }

    /**
     * Setting the column name leaves returnStatusColumnValue as it was; each of the two needs its
     * own call.
     */
    public static void setReturnStatusColumnName(String returnStatusColumnName) {
        SoldVehExistServerBean.returnStatusColumnName = returnStatusColumnName;
    }

    public static boolean isReturnStatusColumnValue() {
        return returnStatusColumnValue;
    }

    public static void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
        SoldVehExistServerBean.returnStatusColumnValue = returnStatusColumnValue;
    }

    public static int getProductId() {
        return productId;
    }

    public static void setProductId(int productId) {
        SoldVehExistServerBean.productId = productId;
    }

    public static int getAmendmentTypeId() {
        return amendmentTypeId;
    }

    /**
     * Changes only this class's amendmentTypeId; the field of the same name in ShoppingCartSerBean
     * keeps its own value.
     */
    public static void setAmendmentTypeId(int amendmentTypeId) {
        SoldVehExistServerBean.amendmentTypeId = amendmentTypeId;
    }

    public static int getVehicleCount() {
        return vehicleCount;
    }

    /**
     * As with amendmentTypeId, this vehicleCount is separate from the one in ShoppingCartSerBean,
     * so both must be set if both are read.
     */
    public static void setVehicleCount(int vehicleCount) {
        SoldVehExistServerBean.vehicleCount = vehicleCount;
    }

}
