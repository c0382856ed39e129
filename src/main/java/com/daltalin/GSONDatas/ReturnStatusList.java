/*
 * Mirrors ReturnList field for field and adds amendmentId. The fields are plain and mutable, with
 * getters and setters that only read or write them. Nothing here converts between the two classes,
 * so copying a return from one to the other means moving each field, and any field left out keeps
 * its default of 0, false or null. Counts, amounts and statuses are stored as given and never
 * computed from one another. With no equals or hashCode, two instances with identical values are
 * still distinct in collections.
 */
package com.daltalin.GSONDatas;

public class ReturnStatusList {

	/**
	 * Accessors drop the is prefix of isPreviousReturn, isTaxableOnly, isDeclare and isAllEmpty,
	 * so accessor-based tools name these properties differently from the fields. sch1 and
	 * is8849generated keep their names, as isSch1 and isIs8849generated.
	 */
	boolean isPreviousReturn,sch1,is8849generated,isTaxableOnly,isDeclare,isAllEmpty;
	/**
	 * These Strings are kept exactly as given: no trimming, parsing or format check.
	 */
	String businessName,taxPeriod,formType,updateTimeStamp,irsPayOption;
	String statusValue,paymentStatus;
	/**
	 * These ints hold whole numbers only, and a taxAmount sum above 2147483647 wraps to a negative
	 * value.
	 */
	int userId,businessInfoId,returnId,taxAmount,productId,amendmentTypeId,filingType;

	/**
	 * Each count is set on its own. Their total is not tied to vehicleCount, which keeps whatever
	 * value was last set.
	 */
	int suspendedCount, soldCreditsCount, taxableCount, lowMileageCount, pyCount;
	int tax8849ReturnID,claimAmount2290,operationStatus,vehicleCount,priorReturnId,paidStatus;
	/**
	 * amendmentId is the one field ReturnList lacks. It is separate from amendmentTypeId, and
	 * setting one leaves the other unchanged.
	 */
	int  efileStatus,amendmentId;
	/**
	 * The column name and the boolean value below are separate fields. Nothing ties them together,
	 * so both need setting.
	 */
	String returnStatusColumnName;
	boolean returnStatusColumnValue;
	String messages,comboList,statusBar;
	
	
	public int getPaidStatus() {
		return paidStatus;
	}
	public void setPaidStatus(int paidStatus) {
		this.paidStatus = paidStatus;
	}
	public boolean isDeclare() {
		return isDeclare;
	}
	public void setDeclare(boolean isDeclare) {
		this.isDeclare = isDeclare;
	}
	public String getTaxPeriod() {
		return taxPeriod;
	}
	public void setTaxPeriod(String taxPeriod) {
		this.taxPeriod = taxPeriod;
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
	public int getPriorReturnId() {
		return priorReturnId;
	}
	public void setPriorReturnId(int priorReturnId) {
		this.priorReturnId = priorReturnId;
	}
	public String getFormType() {
		return formType;
	}
	public void setFormType(String formType) {
		this.formType = formType;
	}
	/**
	 * filingType takes any int without a range check.
	 */
	public int getFilingType() {
		return filingType;
	}
	public void setFilingType(int filingType) {
		this.filingType = filingType;
	}
	public String getUpdateTimeStamp() {
		return updateTimeStamp;
	}
	public void setUpdateTimeStamp(String updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}
	public int getEfileStatus() {
		return efileStatus;
	}
	public void setEfileStatus(int efileStatus) {
		this.efileStatus = efileStatus;
	}
	public String getStatusValue() {
		return statusValue;
	}
	public void setStatusValue(String statusValue) {
		this.statusValue = statusValue;
	}
	public String getPaymentStatus() {
		return paymentStatus;
	}
	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}
	public boolean isPreviousReturn() {
		return isPreviousReturn;
	}
	public void setPreviousReturn(boolean isPreviousReturn) {
		this.isPreviousReturn = isPreviousReturn;
	}
	public boolean isSch1() {
		return sch1;
	}
	public void setSch1(boolean sch1) {
		this.sch1 = sch1;
	}
	public boolean isIs8849generated() {
		return is8849generated;
	}
	public void setIs8849generated(boolean is8849generated) {
		this.is8849generated = is8849generated;
	}
	public String getBusinessName() {
		return businessName;
	}
	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}
	public boolean isTaxableOnly() {
		return isTaxableOnly;
	}
	public void setTaxableOnly(boolean isTaxableOnly) {
		this.isTaxableOnly = isTaxableOnly;
	}
	public int getTaxableCount() {
		return taxableCount;
	}
	public void setTaxableCount(int taxableCount) {
		this.taxableCount = taxableCount;
	}
	public int getSuspendedCount() {
		return suspendedCount;
	}
	public void setSuspendedCount(int suspendedCount) {
		this.suspendedCount = suspendedCount;
	}
	public int getSoldCreditsCount() {
		return soldCreditsCount;
	}
	public void setSoldCreditsCount(int soldCreditsCount) {
		this.soldCreditsCount = soldCreditsCount;
	}
	public int getLowMileageCount() {
		return lowMileageCount;
	}
	public void setLowMileageCount(int lowMileageCount) {
		this.lowMileageCount = lowMileageCount;
	}
	public int getPyCount() {
		return pyCount;
	}
	public void setPyCount(int pyCount) {
		this.pyCount = pyCount;
	}
	public String getIrsPayOption() {
		return irsPayOption;
	}
	public void setIrsPayOption(String irsPayOption) {
		this.irsPayOption = irsPayOption;
	}
	public String getStatusBar() {
		return statusBar;
	}
	public void setStatusBar(String statusBar) {
		this.statusBar = statusBar;
	}
	/**
	 * An amendmentId of 0 is returned both when it was set to 0 and when it was never set.
	 */
	public int getAmendmentId() {
		return amendmentId;
	}
	public void setAmendmentId(int amendmentId) {
		this.amendmentId = amendmentId;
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
	/**
	 * Returns false both when the value was set false and when it was never set.
	 */
	public boolean isReturnStatusColumnValue() {
		return returnStatusColumnValue;
	}
	public void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
		this.returnStatusColumnValue = returnStatusColumnValue;
	}
	public boolean isAllEmpty() {
		return isAllEmpty;
	}
	public void setAllEmpty(boolean isAllEmpty) {
		this.isAllEmpty = isAllEmpty;
	}
	public int getVehicleCount() {
		return vehicleCount;
	}
	/**
	 * Stored as given, not counted from any list or from the count fields above.
	 */
	public void setVehicleCount(int vehicleCount) {
		this.vehicleCount = vehicleCount;
	}
}
