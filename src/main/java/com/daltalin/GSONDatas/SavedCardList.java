/*
 * Holds one payment card entry together with the return it belongs to, as plain mutable fields,
 * each with a getter and setter and no checks of any kind. Card number, holder name, security code
 * and expiry date are Strings kept exactly as passed in. expiryDate and the int month and year are
 * three independent fields, so a caller that sets only one leaves the others at null or 0.
 */
package com.daltalin.GSONDatas;

public class SavedCardList {
	
	/**
	 * creditCardNo is a String, so leading zeros and any spaces or dashes survive as typed, and
	 * the getter returns the same text.
	 */
	String messages ,returnStatusColumnName,comboList,creditCardNo,
	creditCardHolderName,securityCodeNo,expiryDate;
	/**
	 * month and year have no range check, so month 13 or year 0 is stored as is and does not
	 * affect expiryDate.
	 */
	int month,year,tax8849ReturnID,returnId,operationStatus,
	claimAmount2290,taxAmount,amendmentTypeId,vehicleCount,businessInfoId,productId,creditCardType;
	/**
	 * isSaveCard's accessors are isSaveCard and setSaveCard, so accessor-based tools see the
	 * property saveCard, while field readers see isSaveCard.
	 */
	boolean returnStatusColumnValue,isSaveCard,isAllEmpty;
	int userId;
	
	
	
	public String getCreditCardNo() {
		return creditCardNo;
	}
	public void setCreditCardNo(String creditCardNo) {
		this.creditCardNo = creditCardNo;
	}
	/**
	 * creditCardType is an unchecked int code, and a new instance reports 0.
	 */
	public int getCreditCardType() {
		return creditCardType;
	}
	public void setCreditCardType(int creditCardType) {
		this.creditCardType = creditCardType;
	}
	public String getCreditCardHolderName() {
		return creditCardHolderName;
	}
	public void setCreditCardHolderName(String creditCardHolderName) {
		this.creditCardHolderName = creditCardHolderName;
	}
	public String getSecurityCodeNo() {
		return securityCodeNo;
	}
	public void setSecurityCodeNo(String securityCodeNo) {
		this.securityCodeNo = securityCodeNo;
	}
	public String getExpiryDate() {
		return expiryDate;
	}
	/**
	 * Any text is accepted here, and nothing splits it into month and year or checks it against
	 * them.
	 */
	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}
	public int getMonth() {
		return month;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public boolean isSaveCard() {
		return isSaveCard;
	}
	public void setSaveCard(boolean isSaveCard) {
		this.isSaveCard = isSaveCard;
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
	/**
	 * Returns false both when the flag was cleared and when it was never set.
	 */
	public boolean isAllEmpty() {
		return isAllEmpty;
	}
	public void setAllEmpty(boolean isAllEmpty) {
		this.isAllEmpty = isAllEmpty;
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
	 * Stored exactly as passed, with no link to any other count.
	 */
	public void setVehicleCount(int vehicleCount) {
		this.vehicleCount = vehicleCount;
	}
}
