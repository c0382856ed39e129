/*
 * Holds payment and return details as private String fields plus three boolean flags, each
 * reachable only through its getter and setter, which store and return the value unchanged.
 * Numeric-looking values such as amount, returnId, taxAmount and vehicleCount stay text, so
 * callers must parse them and handle null before any set. No method reads another field, so the
 * order of set calls does not matter.
 */
package com.daltalin.GSONDatas;

public class PaymentList {
    /**
     * Kept as text, so "550.25" stays exactly as supplied. Adding two amounts means parsing each
     * one first, and a null or non-numeric value fails at that step.
     */
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBussinessName() {
        return bussinessName;
    }

    public void setBussinessName(String bussinessName) {
        this.bussinessName = bussinessName;
    }

    /**
     * The name is used as it stands, and getBussinessName and setBussinessName share this
     * spelling. BusinessList uses businessName, so the two classes do not share this property
     * name.
     */
    private String bussinessName;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReturnMonth() {
        return returnMonth;
    }

    public void setReturnMonth(String returnMonth) {
        this.returnMonth = returnMonth;
    }

    public String getFilingType() {
        return filingType;
    }

    public void setFilingType(String filingType) {
        this.filingType = filingType;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    private String orderId;
    private String returnMonth;
    private String filingType;
    private String authCode;
    private String date;

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    private String returnId;

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public String getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }

    public String getTax8849ReturnID() {
        return tax8849ReturnID;
    }

    public void setTax8849ReturnID(String tax8849ReturnID) {
        this.tax8849ReturnID = tax8849ReturnID;
    }

    public String getClaimAmount2290() {
        return claimAmount2290;
    }

    public void setClaimAmount2290(String claimAmount2290) {
        this.claimAmount2290 = claimAmount2290;
    }

    public String getComboList() {
        return comboList;
    }

    public void setComboList(String comboList) {
        this.comboList = comboList;
    }

    private String messages;
    /**
     * A String here but an int in BusinessList, CreateReturnList and LowMilageVehicleList. Moving
     * it between them needs Integer.parseInt or String.valueOf, and parseInt throws
     * NumberFormatException on null or non-digit text.
     */
    private String operationStatus;

    private String tax8849ReturnID;
    private String claimAmount2290;
    private String comboList;

    public String getBusinessInfoId() {
        return businessInfoId;
    }

    public void setBusinessInfoId(String businessInfoId) {
        this.businessInfoId = businessInfoId;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getReturnStatusColumnName() {
        return returnStatusColumnName;
    }

    public void setReturnStatusColumnName(String returnStatusColumnName) {
        this.returnStatusColumnName = returnStatusColumnName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAmendmentTypeId() {
        return amendmentTypeId;
    }

    public void setAmendmentTypeId(String amendmentTypeId) {
        this.amendmentTypeId = amendmentTypeId;
    }

    private String businessInfoId;
    private String taxAmount;
    private String returnStatusColumnName;

    public boolean isReturnStatusColumnValue() {
        return returnStatusColumnValue;
    }

    public void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
        this.returnStatusColumnValue = returnStatusColumnValue;
    }

    private boolean returnStatusColumnValue;
    private String productId;

    /**
     * The accessors isAllEmpty and setAllEmpty, near the end of the class, follow JavaBeans naming
     * for a property called allEmpty rather than isAllEmpty. isSeasonal and setSeasonal likewise
     * expose a property called seasonal.
     */
    private boolean isAllEmpty;

    public boolean isSeasonal() {
        return isSeasonal;
    }

    public void setSeasonal(boolean seasonal) {
        isSeasonal = seasonal;
    }

    private boolean isSeasonal;









    public String getVehicleCount() {
        return vehicleCount;
    }

    public void setVehicleCount(String vehicleCount) {
        this.vehicleCount = vehicleCount;
    }

    /**
     * Declared far from its accessors; field order has no effect on behaviour.
     */
    private String amendmentTypeId;
    /**
     * A count held as text: "3" must be parsed before it can be compared with the int vehicleCount
     * in BusinessList.
     */
    private String vehicleCount;


    public boolean isAllEmpty() {
        return isAllEmpty;
    }

    public void setAllEmpty(boolean allEmpty) {
        isAllEmpty = allEmpty;
    }

}
