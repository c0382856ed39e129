/*
 * Plain mutable record for one taxable vehicle row: ids, weights, tax figures, status flags and
 * message texts, each in a package-private field behind a getter and setter pair. No accessor
 * validates, converts or derives anything, so each value reads back exactly as last written. A
 * field that is never set keeps its Java default: 0 for ints, 0.0 for doubles, false for booleans
 * and null for Strings. So an unset id cannot be told apart from a literal 0.
 */
package com.daltalin.GSONDatas;

/**
 * There is no explicit constructor, so only the implicit no-argument one exists. A
 * reflection-based mapper that binds by field name sees names such as isLoggingVehicle, while
 * bean-style tools see accessor property names such as loggingVehicle.
 */
public class TaxableVehicleList {

	/**
	 * Integer ids stay 0 until set; nothing here checks that an id is positive or points at an
	 * existing record.
	 */
	int vehicleDetailsID;
	int vehicleTypeId;
	int vehicleAmendmentsID;
	int amendmentTypeId;
	int returnId;
	int businessInfoId;
	int tax8849ReturnID;
	int userId;
	/**
	 * Held as an int, so this claim amount carries whole units only, unlike taxAmount and
	 * sumTaxAmount, which are doubles.
	 */
	int claimAmount2290;
	int productId;
	
	/**
	 * A bare int code; its meaning comes from whoever sets and reads it, not from this class.
	 */
	int operationStatus;

	double taxAmount;
	/**
	 * Stored separately from taxAmount; setting one never updates the other, so whoever fills the
	 * row must keep any sum in step.
	 */
	double sumTaxAmount;
	
	String vin;
	String unitNumber;
	/**
	 * Weights are kept as text, so any arithmetic or comparison needs the caller to parse them,
	 * and a null or non-numeric value passes through unchecked.
	 */
	String grossWeight;
	String priorGrossWeight;
	/**
	 * Month, period and time values are free-form Strings, and no format is enforced on write.
	 */
	String firstUsedMonth;
	String taxPeriod;
	String returnsPeriod;
	String bulkEmpty;
	String errorReason;
	String category;
	/**
	 * The prior* fields sit beside vin, category and grossWeight so that one row can carry both
	 * the earlier and the current value; this class never compares them.
	 */
	String priorVIN;
	String priorCategory;
	/**
	 * Paired with returnStatusColumnValue: this one holds a column name as text and the other
	 * holds a boolean for it, and each is set separately.
	 */
	String returnStatusColumnName;
	String messages;
	String vinExplanation;
	String updatedTime;
	
	boolean isLoggingVehicle;
	boolean isPurchase;
	boolean isAgriculturalVehicle;
	boolean isVehicleSuspended;
	boolean isBulkProcessed;
	/**
	 * errorStatus holds the flag and errorReason holds the text; setting one leaves the other
	 * unchanged.
	 */
	boolean errorStatus;
	boolean isTaxableVehicle;
	boolean isNewAmendment;
	boolean isNoPreviousSuspendedVIN;
	boolean returnStatusColumnValue;
	boolean isAllEmpty;
	boolean ifAmendedTaxReturn;
	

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
	public String getPriorGrossWeight() {
		return priorGrossWeight;
	}
	public void setPriorGrossWeight(String priorGrossWeight) {
		this.priorGrossWeight = priorGrossWeight;
	}
	/**
	 * Boolean accessors drop the leading "is" of the field name, so setLoggingVehicle(true) writes
	 * the field isLoggingVehicle and isLoggingVehicle() reads it back.
	 */
	public boolean isLoggingVehicle() {
		return isLoggingVehicle;
	}
	public void setLoggingVehicle(boolean isLoggingVehicle) {
		this.isLoggingVehicle = isLoggingVehicle;
	}
	public boolean isPurchase() {
		return isPurchase;
	}
	public void setPurchase(boolean isPurchase) {
		this.isPurchase = isPurchase;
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
	public void setBulkEmpty(String bulkEmpty) {
		this.bulkEmpty = bulkEmpty;
	}
	public String getTaxPeriod() {
		return taxPeriod;
	}
	public void setTaxPeriod(String taxPeriod) {
		this.taxPeriod = taxPeriod;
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
	/**
	 * Here the field has no "is" prefix, so the accessor adds one, giving isIfAmendedTaxReturn;
	 * isErrorStatus follows the same pattern.
	 */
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
	public int getAmendmentTypeId() {
		return amendmentTypeId;
	}
	public void setAmendmentTypeId(int amendmentTypeId) {
		this.amendmentTypeId = amendmentTypeId;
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
	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}
	/**
	 * Like every setter here, setAllEmpty only stores the flag; nothing recomputes it from the
	 * other fields.
	 */
	public boolean isAllEmpty() {
		return isAllEmpty;
	}
	public void setAllEmpty(boolean isAllEmpty) {
		this.isAllEmpty = isAllEmpty;
	}

	
}
