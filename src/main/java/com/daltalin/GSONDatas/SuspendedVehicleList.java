/*
 * Carries the values for one suspended-vehicle entry: the vehicle and its prior VIN, category and
 * weight, amendment markers, tax amounts, bulk-processing and error flags, and the owning user,
 * business and return ids. Each field is package-private with a plain getter and setter and no
 * logic. Values come back exactly as set, or as null, 0, 0.0 or false when never set. Fields are
 * declared in three places (at the top, at comboList, and with the ids near the end), which Java
 * allows because declaration order does not affect the accessors.
 */
package com.daltalin.GSONDatas;

public class SuspendedVehicleList {

	String vin;
	String category;
	/**
	 * The is-prefixed boolean fields, such as isLoggingVehicle, isAgriculturalVehicle,
	 * isVehicleSuspended and isTaxableVehicle, get setters without the prefix. Their bean property
	 * names therefore differ from the field names, so keep both in mind when renaming.
	 */
	boolean isLoggingVehicle;
	String firstUsedMonth;
	boolean isAgriculturalVehicle;
	boolean isVehicleSuspended;
	boolean isTaxableVehicle;
	boolean isAllEmpty;
	String errorReason;
	String taxPeriod;
	boolean isBulkProcessed;
	boolean errorStatus;
	/**
	 * bulkEmpty is a String, not a boolean like isAllEmpty, and the two are set independently.
	 */
	String bulkEmpty;
	double taxAmount;
	String grossWeight;
	String unitNumber;
	/**
	 * vehicleCount, vehicleTypeId and vehicleDetailsID share one declaration and default to 0
	 * until set.
	 */
	int vehicleCount, vehicleTypeId, vehicleDetailsID;
	/**
	 * sumTaxAmount is stored separately from taxAmount and is not computed from it or from any
	 * other field here.
	 */
	double sumTaxAmount;

	/**
	 * priorVIN, priorCategory and priorGrossWeight sit beside the current vin, category and
	 * grossWeight; nothing copies or compares the pairs.
	 */
	String priorVIN;
	String priorCategory;

	/**
	 * isNewAmendment, vehicleAmendmentsID and ifAmendedTaxReturn are independent, so setting one
	 * leaves the others unchanged.
	 */
	boolean isNewAmendment;
	int vehicleAmendmentsID;

	String priorGrossWeight;

	/**
	 * ifAmendedTaxReturn has no is prefix, so its getter becomes isIfAmendedTaxReturn().
	 */
	boolean ifAmendedTaxReturn;

	boolean isNoPreviousSuspendedVIN;
	String vinExplanation;
	/**
	 * returnsPeriod and updatedTime are raw Strings with no parsing, and returnsPeriod is kept
	 * apart from taxPeriod.
	 */
	String returnsPeriod;
	String updatedTime;

	String returnStatusColumnName;
	boolean returnStatusColumnValue;
	String messages;
	int operationStatus;
	/**
	 * claimAmount2290 is an int while taxAmount and sumTaxAmount are doubles, so only the doubles
	 * keep fractions.
	 */
	int claimAmount2290;
	int tax8849ReturnID;
	int amendmentTypeId;

	public int getAmendmentTypeId() {
		return amendmentTypeId;
	}

	public void setAmendmentTypeId(int amendmentTypeId) {
		this.amendmentTypeId = amendmentTypeId;
	}

	public int getTax8849ReturnID() {
		return tax8849ReturnID;
	}

	public void setTax8849ReturnID(int tax8849ReturnID) {
		this.tax8849ReturnID = tax8849ReturnID;
	}

	public int getVehicleDetailsID() {
		return vehicleDetailsID;
	}

	public void setVehicleDetailsID(int vehicleDetailsID) {
		this.vehicleDetailsID = vehicleDetailsID;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public String getUnitNumber() {
		return unitNumber;
	}

	public void setUnitNumber(String unitNumber) {
		this.unitNumber = unitNumber;
	}

	public String getGrossWeight() {
		return grossWeight;
	}

	public void setGrossWeight(String grossWeight) {
		this.grossWeight = grossWeight;
	}

	public int getVehicleCount() {
		return vehicleCount;
	}

	public void setVehicleCount(int vehicleCount) {
		this.vehicleCount = vehicleCount;
	}

	public String getPriorGrossWeight() {
		return priorGrossWeight;
	}

	public void setPriorGrossWeight(String priorGrossWeight) {
		this.priorGrossWeight = priorGrossWeight;
	}

	public boolean isLoggingVehicle() {
		return isLoggingVehicle;
	}

	public void setLoggingVehicle(boolean isLoggingVehicle) {
		this.isLoggingVehicle = isLoggingVehicle;
	}

	public String getFirstUsedMonth() {
		return firstUsedMonth;
	}

	public void setFirstUsedMonth(String firstUsedMonth) {
		this.firstUsedMonth = firstUsedMonth;
	}

	public boolean isAgriculturalVehicle() {
		return isAgriculturalVehicle;
	}

	public void setAgriculturalVehicle(boolean isAgriculturalVehicle) {
		this.isAgriculturalVehicle = isAgriculturalVehicle;
	}

	public boolean isVehicleSuspended() {
		return isVehicleSuspended;
	}

	public void setVehicleSuspended(boolean isVehicleSuspended) {
		this.isVehicleSuspended = isVehicleSuspended;
	}

	public boolean isBulkProcessed() {
		return isBulkProcessed;
	}

	public void setBulkProcessed(boolean isBulkProcessed) {
		this.isBulkProcessed = isBulkProcessed;
	}

	public boolean isErrorStatus() {
		return errorStatus;
	}

	public void setErrorStatus(boolean errorStatus) {
		this.errorStatus = errorStatus;
	}

	public String getBulkEmpty() {
		return bulkEmpty;
	}

	public void setBulkEmpty(String bulkEtmpty) {
		this.bulkEmpty = bulkEtmpty;
	}

	public String getTaxPeriod() {
		return taxPeriod;
	}

	public void setTaxPeriod(String taxPeiod) {
		this.taxPeriod = taxPeiod;
	}

	public boolean isTaxableVehicle() {
		return isTaxableVehicle;
	}

	public void setTaxableVehicle(boolean isTaxableVehicle) {
		this.isTaxableVehicle = isTaxableVehicle;
	}

	public String getErrorReason() {
		return errorReason;
	}

	public void setErrorReason(String errorReason) {
		this.errorReason = errorReason;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getPriorVIN() {
		return priorVIN;
	}

	public void setPriorVIN(String priorVIN) {
		this.priorVIN = priorVIN;
	}

	public String getPriorCategory() {
		return priorCategory;
	}

	public void setPriorCategory(String priorCategory) {
		this.priorCategory = priorCategory;
	}

	public int getVehicleTypeId() {
		return vehicleTypeId;
	}

	public void setVehicleTypeId(int vehicleTypeId) {
		this.vehicleTypeId = vehicleTypeId;
	}

	public boolean isNewAmendment() {
		return isNewAmendment;
	}

	public void setNewAmendment(boolean isNewAmendment) {
		this.isNewAmendment = isNewAmendment;
	}

	public int getVehicleAmendmentsID() {
		return vehicleAmendmentsID;
	}

	public void setVehicleAmendmentsID(int vehicleAmendmentsID) {
		this.vehicleAmendmentsID = vehicleAmendmentsID;
	}

	public boolean isIfAmendedTaxReturn() {
		return ifAmendedTaxReturn;
	}

	public void setIfAmendedTaxReturn(boolean ifAmendedTaxReturn) {
		this.ifAmendedTaxReturn = ifAmendedTaxReturn;
	}

	public double getSumTaxAmount() {
		return sumTaxAmount;
	}

	public void setSumTaxAmount(double sumTaxAmount) {
		this.sumTaxAmount = sumTaxAmount;
	}

	public String getReturnsPeriod() {
		return returnsPeriod;
	}

	public void setReturnsPeriod(String returnsPeriod) {
		this.returnsPeriod = returnsPeriod;
	}

	public String getUpdatedTime() {
		return updatedTime;
	}

	public void setUpdatedTime(String updatedTime) {
		this.updatedTime = updatedTime;
	}

	public String getVinExplanation() {
		return vinExplanation;
	}

	public void setVinExplanation(String vinExplanation) {
		this.vinExplanation = vinExplanation;
	}

	public boolean isNoPreviousSuspendedVIN() {
		return isNoPreviousSuspendedVIN;
	}

	public void setNoPreviousSuspendedVIN(boolean isNoPreviousSuspendedVIN) {
		this.isNoPreviousSuspendedVIN = isNoPreviousSuspendedVIN;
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

	/**
	 * This field is declared after its accessors; Java resolves it regardless of where it appears
	 * in the class.
	 */
	String comboList;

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

	/**
	 * returnStatusColumnName and returnStatusColumnValue are stored as a loose pair, and nothing
	 * checks the name against anything.
	 */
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

	/**
	 * These ids default to 0, so an id of 0 reads the same as one never assigned.
	 */
	int userId, businessInfoId, returnId, productId;

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	/**
	 * isAllEmpty() returns only the stored flag and does not look at the other fields.
	 */
	public boolean isAllEmpty() {
		return isAllEmpty;
	}

	public void setAllEmpty(boolean isAllEmpty) {
		this.isAllEmpty = isAllEmpty;
	}

}
