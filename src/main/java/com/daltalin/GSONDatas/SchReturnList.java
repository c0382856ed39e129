/*
 * Holds one return's summary values as package-private fields, each with a plain getter and setter
 * and no other logic. A value read back is exactly the last one set, or the Java default (null or
 * 0) if none was. Nothing validates, links or derives fields, so callers may fill and read them in
 * any order.
 */
package com.daltalin.GSONDatas;

public class SchReturnList {

	String businessName;
	String irsPayOption;
	int filingType;
	int efileStatus;
	int amendmentId;
	int amendmentTypeId;
	/**
	 * messages is a single String, not a collection, and stays null until set.
	 */
	String messages;
	int userId;
	int businessInfoId;
	String taxPeriod;
	int returnId;
	/**
	 * taxAmount is an int here, unlike the double taxAmount in the vehicle lists, so it holds
	 * whole units only. It and productId read 0 until set, which looks the same as an explicit 0.
	 */
	int taxAmount,productId;
	
	
	
	
	
	
	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}
	public String getTaxPeriod() {
		return taxPeriod;
	}
	public void setTaxPeriod(String taxPeriod) {
		this.taxPeriod = taxPeriod;
	}
	public int getAmendmentTypeId() {
		return amendmentTypeId;
	}
	public void setAmendmentTypeId(int amendmentTypeId) {
		this.amendmentTypeId = amendmentTypeId;
	}

	public String getBusinessName() {
		return businessName;
	}
	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}
	public String getIrsPayOption() {
		return irsPayOption;
	}
	public void setIrsPayOption(String irsPayOption) {
		this.irsPayOption = irsPayOption;
	}
	public int getFilingType() {
		return filingType;
	}
	public void setFilingType(int filingType) {
		this.filingType = filingType;
	}
	public int getEfileStatus() {
		return efileStatus;
	}
	public void setEfileStatus(int efileStatus) {
		this.efileStatus = efileStatus;
	}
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
	
	
}
