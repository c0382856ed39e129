/*
 * Holds a vin string together with flags, credit ids, amounts, and status and message values as
 * package-private fields, each with a public getter and setter. Code outside the package reaches
 * the values only through those accessors. Each accessor only stores or returns its own field, so
 * no value is derived from another. Defaults are null, 0, 0.0 or false until set. Fields are
 * declared in scattered places between the accessors, which does not affect how they are stored.
 */
package com.daltalin.GSONDatas;

public class LowMilageVehicleList {


    String vin;


    /**
     * isLoggingVehicle() and setLoggingVehicle follow JavaBeans naming for a property called
     * loggingVehicle. A bean-based mapper therefore sees that name, while anything reading the
     * field directly sees isLoggingVehicle. isAllEmpty and allEmpty below work the same way.
     */
    boolean isLoggingVehicle;
    /**
     * Stored apart from priorFileDate, and setPriorFileDate does not touch it. A caller that fills
     * the date must also set this flag wherever the flag is consulted.
     */
    boolean priorFileDateSpecified;
    boolean isAllEmpty;
    int userId;
    int productId;

    int amendmentTypeId;
    /**
     * amount and taxAmount are doubles, so binary rounding applies: 0.1 + 0.2 gives
     * 0.30000000000000004. Sums of such amounts need rounding before they are displayed or
     * compared.
     */
    double amount;
    /**
     * creditId, creditTypeId and lowMileageCreditID are separate ints, and no link between them is
     * maintained here.
     */
    int creditId;
    int creditTypeId;
    String firstUsedMonth;
    String priorFileDate;

    public int getLowMileageCreditID() {
        return lowMileageCreditID;
    }

    public void setLowMileageCreditID(int lowMileageCreditID) {
        this.lowMileageCreditID = lowMileageCreditID;
    }

    int lowMileageCreditID;

    public int getCreditId() {
        return creditId;
    }

    public void setCreditId(int creditId) {
        this.creditId = creditId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(String grossWeight) {
        this.grossWeight = grossWeight;
    }

    String category;

    /**
     * Weight is held as text, so any numeric comparison needs parsing by the caller, and null
     * means the value was never set.
     */
    String grossWeight;

    public boolean isLoggingVehicle() {
        return isLoggingVehicle;
    }

    public void setLoggingVehicle(boolean loggingVehicle) {
        isLoggingVehicle = loggingVehicle;
    }

    public String getPriorFileDate() {
        return priorFileDate;
    }

    public void setPriorFileDate(String priorFileDate) {
        this.priorFileDate = priorFileDate;
    }

    public boolean isPriorFileDateSpecified() {
        return priorFileDateSpecified;
    }

    public void setPriorFileDateSpecified(boolean priorFileDateSpecified) {
        this.priorFileDateSpecified = priorFileDateSpecified;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isAllEmpty() {
        return isAllEmpty;
    }

    public void setAllEmpty(boolean allEmpty) {
        isAllEmpty = allEmpty;
    }

    public int getCreditTypeId() {
        return creditTypeId;
    }

    public void setCreditTypeId(int creditTypeId) {
        this.creditTypeId = creditTypeId;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    String unitNumber;


    public boolean isErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(boolean errorStatus) {
        this.errorStatus = errorStatus;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    /**
     * Independent of each other: setting errorStatus to true does not supply errorReason, so
     * readers should handle a true flag with a null reason.
     */
    boolean errorStatus;
    String errorReason;

    public String getFirstUsedMonth() {
        return firstUsedMonth;
    }

    public void setFirstUsedMonth(String firstUsedMonth) {
        this.firstUsedMonth = firstUsedMonth;
    }

    String explanation;

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public int getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(int operationStatus) {
        this.operationStatus = operationStatus;
    }

    public int getTax8849ReturnID() {
        return tax8849ReturnID;
    }

    public void setTax8849ReturnID(int tax8849ReturnID) {
        this.tax8849ReturnID = tax8849ReturnID;
    }

    public int getClaimAmount2290() {
        return claimAmount2290;
    }

    public void setClaimAmount2290(int claimAmount2290) {
        this.claimAmount2290 = claimAmount2290;
    }

    public String getComboList() {
        return comboList;
    }

    public void setComboList(String comboList) {
        this.comboList = comboList;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getBusinessInfoId() {
        return businessInfoId;
    }

    public void setBusinessInfoId(int businessInfoId) {
        this.businessInfoId = businessInfoId;
    }

    public int getReturnId() {
        return returnId;
    }

    public void setReturnId(int returnId) {
        this.returnId = returnId;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getReturnStatusColumnName() {
        return returnStatusColumnName;
    }

    public void setReturnStatusColumnName(String returnStatusColumnName) {
        this.returnStatusColumnName = returnStatusColumnName;
    }

    public boolean isReturnStatusColumnValue() {
        return returnStatusColumnValue;
    }

    public void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
        this.returnStatusColumnValue = returnStatusColumnValue;
    }

    int businessInfoId;
    String messages;
    int operationStatus;

    int tax8849ReturnID;
    int claimAmount2290;
    String comboList;

    int returnId;
    /**
     * A double here but an int in BusinessList, so copying 550.25 into that class drops the .25.
     */
    double taxAmount;


    String returnStatusColumnName;
    boolean returnStatusColumnValue;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getAmendmentTypeId() {
        return amendmentTypeId;
    }

    public void setAmendmentTypeId(int amendmentTypeId) {
        this.amendmentTypeId = amendmentTypeId;
    }

    /**
     * Stored as given; it is not counted from anything held in this object.
     */
    int vehicleCount;

    public int getVehicleCount() {
        return vehicleCount;
    }

    public void setVehicleCount(int vehicleCount) {
        this.vehicleCount = vehicleCount;
    }
}
