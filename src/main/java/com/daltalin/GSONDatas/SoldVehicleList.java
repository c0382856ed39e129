/*
 * Carries the values for one sold-vehicle entry: the vehicle, the sale, the buyer's address, the
 * tax period, error flags and the owning user, business and return ids. Every member is a
 * package-private field with a plain getter and setter, so state lives only in these fields and
 * calls may come in any order. No setter checks, converts or cross-checks its input; for example,
 * soldDate is never compared with minDate or maxDate here. Unset fields stay null, 0, 0.0 or
 * false.
 */
package com.daltalin.GSONDatas;

public class SoldVehicleList {

	String vin;
	String category;
	/**
	 * Boolean fields named with an is prefix get accessors that drop it, such as
	 * isLoggingVehicle() and setLoggingVehicle. The JavaBeans property is therefore loggingVehicle
	 * while the field keeps the prefix, so mapping by field and mapping by accessor see different
	 * names. Keep this in mind when renaming either one.
	 */
	boolean isLoggingVehicle;
	int tax8849ReturnID;
	/**
	 * priorFileDate, soldDate, minDate and maxDate are kept as raw Strings, with no parsing or
	 * format check.
	 */
	String priorFileDate;
	String soldDate;
	/**
	 * amount and taxAmount are doubles, while claimAmount2290 is an int, so only the first two
	 * keep fractional values.
	 */
	double amount;
	String comboList;
	boolean isAllEmpty;
	/**
	 * typeofLoss holds text while selectedTypeofLoss holds an int; they are set separately and
	 * nothing keeps them in step.
	 */
	String typeofLoss;
	
	String soldTo;
	String minDate;
	String maxDate;
	double taxAmount;
	int taxYear;
	/**
	 * grossWeight is a String rather than a number, so no arithmetic or range check happens on it
	 * here.
	 */
	String grossWeight;
	String unitNumber;
	boolean isBulkProcessed;
	String errorReason;
	boolean errorStatus;
	boolean isLoggingSpecified;
	String firstUsedMonth;
	/**
	 * The buyer's address parts are separate Strings. isForeignAddress is its own flag, and
	 * nothing here ties it to the value of country.
	 */
	String buyerName, addressLine1, addressLine2, city, state, zip, country,
			phone;
	boolean isForeignAddress;
	int selectedTypeofLoss;

	/**
	 * taxPeriod and taxPeriodId are stored independently, as are taxYear and taxYearId, and
	 * monthWeightIncreased and monthWeightIncreasedId. A caller that changes one of a pair must
	 * set its partner too.
	 */
	String taxPeriod;
	int taxYearId;
	int taxPeriodId;
	String monthWeightIncreased;
	int monthWeightIncreasedId;
	String description;
	String explanation;
	int operationStatus;
	String messages;
	int claimAmount2290;
	boolean isFinalReturn;

	/**
	 * returnStatusColumnName and returnStatusColumnValue form a name and boolean pair stored
	 * exactly as given; nothing here checks the name.
	 */
	String returnStatusColumnName;
	boolean returnStatusColumnValue;

	/**
	 * These ids default to 0 when unset, so a 0 cannot be told apart from an id that was never
	 * assigned.
	 */
	int userId, businessInfoId, returnId, productId;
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

	public int getSoldCreditId() {
		return soldCreditId;
	}

	public void setSoldCreditId(int soldCreditId) {
		this.soldCreditId = soldCreditId;
	}

	public int getCreditId() {
		return creditId;
	}

	public void setCreditId(int creditId) {
		this.creditId = creditId;
	}

	/**
	 * These fields are declared after the accessors that use them. Java resolves fields regardless
	 * of declaration order, so moving the declaration changes nothing.
	 */
	int soldCreditId, creditId;

	/**
	 * vehicleCount is stored as given and is not computed from any other field.
	 */
	int vehicleCount;

	public int getVehicleCount() {
		return vehicleCount;
	}

	public void setVehicleCount(int vehicleCount) {
		this.vehicleCount = vehicleCount;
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

	public boolean isLoggingVehicle() {
		return isLoggingVehicle;
	}

	public void setLoggingVehicle(boolean isLoggingVehicle) {
		this.isLoggingVehicle = isLoggingVehicle;
	}

	public String getPriorFileDate() {
		return priorFileDate;
	}

	public void setPriorFileDate(String priorFileDate) {
		this.priorFileDate = priorFileDate;
	}

	public String getSoldDate() {
		return soldDate;
	}

	public void setSoldDate(String soldDate) {
		this.soldDate = soldDate;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	/**
	 * isAllEmpty() returns only the stored flag; it does not inspect the other fields to decide
	 * whether they are empty.
	 */
	public boolean isAllEmpty() {
		return isAllEmpty;
	}

	public void setAllEmpty(boolean isAllEmpty) {
		this.isAllEmpty = isAllEmpty;
	}

	public String getTypeofLoss() {
		return typeofLoss;
	}

	public void setTypeofLoss(String typeofLoss) {
		this.typeofLoss = typeofLoss;
	}

	public String getSoldTo() {
		return soldTo;
	}

	public void setSoldTo(String soldTo) {
		this.soldTo = soldTo;
	}

	public String getMinDate() {
		return minDate;
	}

	public void setMinDate(String minDate) {
		this.minDate = minDate;
	}

	public String getMaxDate() {
		return maxDate;
	}

	public void setMaxDate(String maxDate) {
		this.maxDate = maxDate;
	}

	public int getTaxYear() {
		return taxYear;
	}

	public void setTaxYear(int taxYear) {
		this.taxYear = taxYear;
	}

	public String getGrossWeight() {
		return grossWeight;
	}

	public void setGrossWeight(String grossWeight) {
		this.grossWeight = grossWeight;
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

	public String getErrorReason() {
		return errorReason;
	}

	public void setErrorReason(String errorReason) {
		this.errorReason = errorReason;
	}

	/**
	 * errorStatus has no is prefix on the field, so the field name and the property from
	 * isErrorStatus() both read errorStatus, unlike the prefixed flags.
	 */
	public boolean isErrorStatus() {
		return errorStatus;
	}

	public void setErrorStatus(boolean errorStatus) {
		this.errorStatus = errorStatus;
	}

	public boolean isLoggingSpecified() {
		return isLoggingSpecified;
	}

	public void setLoggingSpecified(boolean isLoggingSpecified) {
		this.isLoggingSpecified = isLoggingSpecified;
	}

	public String getFirstUsedMonth() {
		return firstUsedMonth;
	}

	public void setFirstUsedMonth(String firstUsedMonth) {
		this.firstUsedMonth = firstUsedMonth;
	}

	public String getBuyerName() {
		return buyerName;
	}

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public boolean isForeignAddress() {
		return isForeignAddress;
	}

	public void setForeignAddress(boolean isForeignAddress) {
		this.isForeignAddress = isForeignAddress;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getSelectedTypeofLoss() {
		return selectedTypeofLoss;
	}

	public void setSelectedTypeofLoss(int selectedTypeofLoss) {
		this.selectedTypeofLoss = selectedTypeofLoss;
	}

	public String getTaxPeriod() {
		return taxPeriod;
	}

	public void setTaxPeriod(String taxPeriod) {
		this.taxPeriod = taxPeriod;
	}

	public int getTaxYearId() {
		return taxYearId;
	}

	public void setTaxYearId(int taxYearId) {
		this.taxYearId = taxYearId;
	}

	public int getTaxPeriodId() {
		return taxPeriodId;
	}

	public void setTaxPeriodId(int taxPeriodId) {
		this.taxPeriodId = taxPeriodId;
	}

	public String getMonthWeightIncreased() {
		return monthWeightIncreased;
	}

	public void setMonthWeightIncreased(String monthWeightIncreased) {
		this.monthWeightIncreased = monthWeightIncreased;
	}

	public int getMonthWeightIncreasedId() {
		return monthWeightIncreasedId;
	}

	public void setMonthWeightIncreasedId(int monthWeightIncreasedId) {
		this.monthWeightIncreasedId = monthWeightIncreasedId;
	}

	public boolean isFinalReturn() {
		return isFinalReturn;
	}

	public void setFinalReturn(boolean isFinalReturn) {
		this.isFinalReturn = isFinalReturn;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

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

	/**
	 * The claimAmount2290 getter and setter use int, so a fractional amount has to be rounded or
	 * truncated by the caller before it is stored.
	 */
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
	 * getTaxAmount returns the double field; no rounding is applied on the way in or out.
	 */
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

	/**
	 * productId sits in the shared id declaration and, like the other ids, reads 0 until
	 * setProductId is called.
	 */
	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

}
