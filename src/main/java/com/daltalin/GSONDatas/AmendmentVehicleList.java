/*
 * Carries one vehicle row of an amendment or return listing: identity, current and prior weight
 * and category, suspension and logging flags, bulk-processing error details, amendment and return
 * ids, and tax amounts. The 42-argument constructor copies its arguments into the same-named
 * fields in declaration order, and plain getters and setters then read or replace single fields.
 * sumTaxAmount has no constructor parameter, so it stays 0.0 until setSumTaxAmount, or a direct
 * write from the same package, assigns it.
 */
package com.daltalin.GSONDatas;

public class AmendmentVehicleList {
	/**
	 * The fields have package access, so besides the accessors below, any class in
	 * com.daltalin.GSONDatas can read or assign them directly.
	 */
	int vehicleDetailsID;
	String unitNumber;
	String vin;
	/**
	 * Weights, the first-used month, the tax period and the update time are kept as strings
	 * exactly as given. Nothing here parses or validates them.
	 */
	String grossWeight;
	int vehicleCount;
	String priorGrossWeight;
	/**
	 * A boolean field named isX gets the getter isX() and the setter setX(), with the prefix
	 * dropped from the setter. For example, isLoggingVehicle pairs with setLoggingVehicle.
	 */
	boolean isLoggingVehicle;
	String firstUsedMonth;
	boolean isAgriculturalVehicle;
	boolean isVehicleSuspended;
	boolean isBulkProcessed; 
	boolean errorStatus;	
	 String bulkEmpty;
	 String taxPeriod;
	 boolean isTaxableVehicle;
	 String errorReason;	 
	String category;
	 String priorVIN;  
	 String priorCategory;
	 int vehicleTypeId;
	 boolean isNewAmendment;	 
	 int vehicleAmendmentsID;
	 boolean ifAmendedTaxReturn;
	 String returnsPeriod;
	 String updatedTime;
	 int amendmentTypeId;
	 String vinExplanation;
	 boolean isNoPreviousSuspendedVIN;
	 String messages;
	 int operationStatus;
	 int tax8849ReturnID;
 	 /**
 	  * This is an int, so it holds whole units only. Java needs an explicit cast before a double
 	  * such as 12.75 can be passed, and that cast truncates it to 12.
 	  */
 	 int claimAmount2290;
 	 String comboList;  
 	 int userId;
 	 
 	 int businessInfoId; 
	 int returnId;  
	 /**
	  * The field is a double, but the constructor takes the value as an int and widens it, so an
	  * object built through the constructor always holds a whole number. To store a fraction such
	  * as 550.25, call setTaxAmount(double).
	  */
	 double taxAmount;
	 String returnStatusColumnName;  
	 boolean returnStatusColumnValue;
	 int productId;
	 boolean isAllEmpty;
	 
	 
	 public double getSumTaxAmount() {
		return sumTaxAmount;
	}

	public void setSumTaxAmount(double sumTaxAmount) {
		this.sumTaxAmount = sumTaxAmount;
	}


	/**
	 * The field has no initialiser, so it starts at 0.0 even though it is declared below its
	 * accessors.
	 */
	double sumTaxAmount;


	public double getTaxAmount() {
			return taxAmount;
		}

	 
	/**
	 * There are two setTaxAmount overloads, this double one and an int one further down. Java
	 * picks one by the argument's static type: setTaxAmount(100) calls the int version and
	 * setTaxAmount(100.0) calls this one. Both write the same double field, so getTaxAmount
	 * returns 100.0 either way.
	 */
	public void setTaxAmount(double taxAmount2) {
			this.taxAmount = taxAmount2;
		}
	 
	/**
	 * Declaring this constructor removes Java's default no-argument one, so every new instance
	 * must supply all 42 arguments in this order. Several neighbouring parameters share a type,
	 * such as the Strings unitNumber, vin and grossWeight, so two swapped arguments still compile
	 * and land in the wrong fields.
	 */
	public AmendmentVehicleList (int vehicleDetailsID, String unitNumber,
			String vin, String grossWeight, int vehicleCount,
			String priorGrossWeight, boolean isLoggingVehicle,
			String firstUsedMonth, boolean isAgriculturalVehicle,
			boolean isVehicleSuspended, boolean isBulkProcessed,
			boolean errorStatus, String bulkEmpty, String taxPeriod, boolean isTaxableVehicle,String errorReason,String category,String priorVIN ,String priorCategory,
			 int vehicleTypeId, boolean isNewAmendment,
			int vehicleAmendmentsID, boolean ifAmendedTaxReturn, int returnID,
			String returnsPeriod, String updatedTime, int amendmentTypeId,
			String vinExplanation, boolean isNoPreviousSuspendedVIN,
			String messages,int operationStatus,int tax8849ReturnID,int claimAmount2290,String comboList,int userId,
			int businessInfoId, int returnId,int taxAmount,String returnStatusColumnName, 
			 boolean returnStatusColumnValue,int productId,boolean isAllEmpty) {
		super();
		this.vehicleDetailsID = vehicleDetailsID;
		this.unitNumber = unitNumber;
		this.vin = vin;
		this.grossWeight = grossWeight;
		this.vehicleCount = vehicleCount;
		this.priorGrossWeight = priorGrossWeight;
		this.isLoggingVehicle = isLoggingVehicle;
		this.firstUsedMonth = firstUsedMonth;
		this.isAgriculturalVehicle = isAgriculturalVehicle;
		this.isVehicleSuspended = isVehicleSuspended;
		this.isBulkProcessed = isBulkProcessed;
		this.errorStatus = errorStatus;
		this.bulkEmpty = bulkEmpty;
		this.taxPeriod = taxPeriod;
		this.isTaxableVehicle = isTaxableVehicle;
		this.errorReason = errorReason;
		this.category = category;
		this.priorVIN = priorVIN;
		this.priorCategory = priorCategory;
		this.vehicleTypeId = vehicleTypeId;
		this.isNewAmendment = isNewAmendment;
		this.vehicleAmendmentsID = vehicleAmendmentsID;
		this.ifAmendedTaxReturn = ifAmendedTaxReturn;
		this.returnsPeriod = returnsPeriod;
		this.updatedTime = updatedTime;
		this.amendmentTypeId = amendmentTypeId;
		this.vinExplanation = vinExplanation;
		this.isNoPreviousSuspendedVIN = isNoPreviousSuspendedVIN;
		this.messages = messages;
		this.operationStatus = operationStatus;
		this.tax8849ReturnID = tax8849ReturnID;
		this.claimAmount2290 = claimAmount2290;
		this.comboList = comboList;
		this.userId = userId;
		this.businessInfoId = businessInfoId;
		this.returnId = returnId;
		// The int argument widens to double on assignment, so 275 is stored as 275.0.
		this.taxAmount = taxAmount;
		this.returnStatusColumnName = returnStatusColumnName;
		this.returnStatusColumnValue = returnStatusColumnValue;
		this.productId = productId;
		this.isAllEmpty = isAllEmpty;
	}

	public int getVehicleDetailsID() {
		return vehicleDetailsID;
	}

	public void setVehicleDetailsID(int vehicleDetailsID) {
		this.vehicleDetailsID = vehicleDetailsID;
	}

	public String getUnitNumber() {
		return unitNumber;
	}

	public void setUnitNumber(String unitNumber) {
		this.unitNumber = unitNumber;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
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

	/**
	 * Returns the stored string as given. It is not derived from isBulkProcessed or errorStatus.
	 */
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

	public boolean isIfAmendedTaxReturn() {
		return ifAmendedTaxReturn;
	}

	public void setIfAmendedTaxReturn(boolean ifAmendedTaxReturn) {
		this.ifAmendedTaxReturn = ifAmendedTaxReturn;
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

	/**
	 * Returns the raw int as stored. This class attaches no meaning to particular values.
	 */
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

	/**
	 * This is the int overload. The value widens to double on assignment, so setTaxAmount(7) makes
	 * getTaxAmount() return 7.0.
	 */
	public void setTaxAmount(int taxAmount) {
		this.taxAmount = taxAmount;
	}

	public String getReturnStatusColumnName() {
		return returnStatusColumnName;
	}

	public void setReturnStatusColumnName(String returnStatusColumnName) {
		this.returnStatusColumnName = returnStatusColumnName;
	}

	/**
	 * This value and returnStatusColumnName are stored independently, and changing one never
	 * updates the other.
	 */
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
	 * Returns the flag exactly as last set by the constructor or setAllEmpty. It is not computed
	 * from bulkEmpty or any other field.
	 */
	public boolean isAllEmpty() {
		return isAllEmpty;
	}

	public void setAllEmpty(boolean isAllEmpty) {
		this.isAllEmpty = isAllEmpty;
	}
	 
}
