/*
 * Groups the integer identifiers, codes and amounts used together for one return, exposing each
 * through a getter and setter that store or return the value without checks or computation. No
 * method reads any other field, so values can be set in any order. Combinations of values are
 * never validated against each other.
 */
package com.daltalin.GSONDatas;

/**
 * All values are package-private ints. Code outside com.daltalin.GSONDatas reaches them only
 * through the accessors, while Gson reads the fields directly. Unset values stay 0, so 0 cannot be
 * told apart from an id or amount that was never supplied.
 */
public class CreateReturnList {

    int userType;

    /**
     * amendmentTypeId, amendmentReturnID and amendmentsId are three separate fields. Setting one
     * never fills the others, so a caller must set each one it later relies on.
     */
    int amendmentTypeId ;
    int amendmentReturnID ;

    int returnId;



    /**
     * thirdPartyDesigneeID and businessDesigneeID are independent; nothing requires one to be set
     * when the other is.
     */
    int thirdPartyDesigneeID;
    int businessDesigneeID;
    int irsDetailId;

    /**
     * Whole-number amount; 550.25 cannot be stored without losing the fraction, and results beyond
     * the int range overflow.
     */
    int taxAmount;

    public int getAmendmentReturnID() {
        return amendmentReturnID;
    }

    public void setAmendmentReturnID(int amendmentReturnID) {
        this.amendmentReturnID = amendmentReturnID;
    }

    /**
     * taxYearId and taxPeriodId are declared below their accessors. Java resolves instance fields
     * regardless of declaration order, so this layout has no effect on behaviour.
     */
    public int getTaxYearId() {
        return taxYearId;
    }

    public void setTaxYearId(int taxYearId) {
        this.taxYearId = taxYearId;
    }

    int taxYearId;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getTaxPeriodId() {
        return taxPeriodId;
    }

    public void setTaxPeriodId(int taxPeriodId) {
        this.taxPeriodId = taxPeriodId;
    }

    int taxPeriodId;

    int partnerId;

    int operationStatus;

    /**
     * tax8849ReturnID and claimAmount2290 are ints here, while PaymentList holds values with the
     * same names as Strings, so copying between the two classes needs parsing or String.valueOf.
     */
    int tax8849ReturnID;

    int claimAmount2290;

    int userId;

    int productId;

    int monthWeightIncreasedId;

    public int getMonthWeightIncreasedId() {
        return monthWeightIncreasedId;
    }

    public void setMonthWeightIncreasedId(int monthWeightIncreasedId) {
        this.monthWeightIncreasedId = monthWeightIncreasedId;
    }

    public int getAmendmentsId() {
        return amendmentsId;
    }

    public void setAmendmentsId(int amendmentsId) {
        this.amendmentsId = amendmentsId;
    }

    int amendmentsId;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getThirdPartyDesigneeID() {
        return thirdPartyDesigneeID;
    }

    public void setThirdPartyDesigneeID(int thirdPartyDesigneeID) {
        this.thirdPartyDesigneeID = thirdPartyDesigneeID;
    }

    public int getBusinessDesigneeID() {
        return businessDesigneeID;
    }

    public void setBusinessDesigneeID(int businessDesigneeID) {
        this.businessDesigneeID = businessDesigneeID;
    }

    public int getIrsDetailId() {
        return irsDetailId;
    }

    public void setIrsDetailId(int irsDetailId) {
        this.irsDetailId = irsDetailId;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getReturnId() {
        return returnId;
    }

    public void setReturnId(int returnId) {
        this.returnId = returnId;
    }

    public int getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(int taxAmount) {
        this.taxAmount = taxAmount;
    }

    public int getAmendmentTypeId() {
        return amendmentTypeId;
    }

    public void setAmendmentTypeId(int amendmentTypeId) {
        this.amendmentTypeId = amendmentTypeId;
    }
}
