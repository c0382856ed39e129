/*
 * Holds one vehicle row's values as mutable fields, each with a getter and setter that only read
 * or write that field, so a value comes back exactly as it was set. No constructor is declared, so
 * a new instance starts with 0 in each int, false in each boolean and null in each String, and an
 * unset int can't be told from a real zero. The fields are package-private, so code in the same
 * package can change them without going through the setters. No equals or hashCode is declared, so
 * two instances holding the same values compare unequal.
 */
package com.daltalin.GSONDatas;

public class PriorYearVehicleList {

	int suspendedVehicleInfoId;
	int userId,businessInfoId,returnId,taxAmount,productId;
	/**
	 * The fields keep the is prefix but their accessors drop it, as in isAllEmpty/setAllEmpty.
	 * JavaBeans tools that work from accessors see allEmpty and bulkProcessed, while anything
	 * reading fields directly sees isAllEmpty and isBulkProcessed.
	 */
	boolean isAllEmpty,isBulkProcessed;
	String returnStatusColumnName;
	/**
	 * returnStatusColumnValue is a separate field from returnStatusColumnName above. Setting one
	 * leaves the other untouched, so both must be set for the pair to match.
	 */
	boolean returnStatusColumnValue;
	/**
	 * sold is a String and isSold a boolean, and the two are independent fields.
	 */
	String vin,sold,soldTo,soldDate,unitNumber,messages;
	String errorReason;
	boolean errorStatus,isSold,isExceeded;
	
	/**
	 * These are ints, so they hold whole numbers only, and a sum above 2147483647 wraps to a
	 * negative value.
	 */
	int tax8849ReturnID,claimAmount2290,operationStatus,vehicleCount,amendmentTypeId;

	/**
	 * dateSold is a second date field beside soldDate, with its own accessors. Nothing copies one
	 * into the other, so reading dateSold after setting only soldDate gives null.
	 */
	String comboList,dateSold;
	
	
	public int getSuspendedVehicleInfoId() {
		return suspendedVehicleInfoId;
	}
	public void setSuspendedVehicleInfoId(int suspendedVehicleInfoId) {
		this.suspendedVehicleInfoId = suspendedVehicleInfoId;
	}
	public String getVin() {
		return vin;
	}
	public void setVin(String vin) {
		this.vin = vin;
	}
	public boolean isExceeded() {
		return isExceeded;
	}
	public void setExceeded(boolean isExceeded) {
		this.isExceeded = isExceeded;
	}
	public boolean isSold() {
		return isSold;
	}
	public void setSold(boolean isSold) {
		this.isSold = isSold;
	}
	public String getSoldTo() {
		return soldTo;
	}
	public void setSoldTo(String soldTo) {
		this.soldTo = soldTo;
	}
	public String getSoldDate() {
		return soldDate;
	}
	/**
	 * Dates are kept as raw Strings: no parsing or format check happens here, so any text is
	 * accepted and returned unchanged.
	 */
	public void setSoldDate(String soldDate) {
		this.soldDate = soldDate;
	}
	public String getDateSold() {
		return dateSold;
	}
	public void setDateSold(String dateSold) {
		this.dateSold = dateSold;
	}
	public boolean isAllEmpty() {
		return isAllEmpty;
	}
	public void setAllEmpty(boolean isAllEmpty) {
		this.isAllEmpty = isAllEmpty;
	}
	public String getSold() {
		return sold;
	}
	/**
	 * Overloads setSold(boolean). Java picks this one only for a String argument, for example
	 * setSold("yes"), and it never changes isSold.
	 */
	public void setSold(String sold) {
		this.sold = sold;
	}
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
	public String getUnitNumber() {
		return unitNumber;
	}
	public void setUnitNumber(String unitNumber) {
		this.unitNumber = unitNumber;
	}
	public boolean isBulkProcessed() {
		return isBulkProcessed;
	}
	public void setBulkProcessed(boolean isBulkProcessed) {
		this.isBulkProcessed = isBulkProcessed;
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
	public int getTaxAmount() {
		return taxAmount;
	}
	public void setTaxAmount(int taxAmount) {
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
	public int getVehicleCount() {
		return vehicleCount;
	}
	/**
	 * vehicleCount is stored as given and is not computed from anything here, so it can differ
	 * from the number of rows a caller actually holds.
	 */
	public void setVehicleCount(int vehicleCount) {
		this.vehicleCount = vehicleCount;
	}
	
}
