/*
 * Holds phone and return values as public static fields with plain getters and setters, so every
 * caller in the process reads and writes one shared copy. The setters add no checks and the fields
 * are public, so code can also assign them directly, skipping the setters.
 */
package IxreTo;

public class CellNoSerBean {
	
	/**
	 * Separate from CellNumberSerBean's fields of the same names; setting a value in one class
	 * leaves the other unchanged.
	 */
	public static String cellphoneNo;
	public static boolean isCellphoneNospecified;
	public static String getCellphoneNo() {
		return cellphoneNo;
	}
	public static void setCellphoneNo(String cellphoneNo) {
		CellNoSerBean.cellphoneNo = cellphoneNo;
	}
	/**
	 * The doubled Is comes from adding the usual boolean getter prefix to the field name
	 * isCellphoneNospecified; isIsAllEmpty follows the same pattern.
	 */
	public static boolean isIsCellphoneNospecified() {
		return isCellphoneNospecified;
	}
	public static void setIsCellphoneNospecified(boolean isCellphoneNospecified) {
		CellNoSerBean.isCellphoneNospecified = isCellphoneNospecified;
	}
	
	/**
	 * Until set, the String fields are null, the int fields 0 and the boolean fields false, so a
	 * getter cannot tell an unset value from a stored 0 or false.
	 */
	public static String cellphoneNoList;
	public static String messages;
	public static int operationStatus;
	public static int tax8849ReturnID;
	/**
	 * Stored as int, like taxAmount, so only whole numbers from -2147483648 to 2147483647 fit.
	 */
	public static int claimAmount2290;
	public static String comboList;
	public static int userId;
	public static int businessInfoId;
	public static int returnId;
	public static int taxAmount;
	public static String returnStatusColumnName;
	/**
	 * Paired by name with returnStatusColumnName, but each setter replaces only its own field, so
	 * nothing keeps the two in step.
	 */
	public static boolean returnStatusColumnValue;
	public static int productId;
	public static boolean isAllEmpty;
	public static int amendmentTypeId;
	public static String getCellphoneNoList() {
		return cellphoneNoList;
	}
	public static void setCellphoneNoList(String cellphoneNoList) {
		CellNoSerBean.cellphoneNoList = cellphoneNoList;
	}
	public static String getMessages() {
		return messages;
	}
	public static void setMessages(String messages) {
		CellNoSerBean.messages = messages;
	}
	public static int getOperationStatus() {
		return operationStatus;
	}
	public static void setOperationStatus(int operationStatus) {
		CellNoSerBean.operationStatus = operationStatus;
	}
	public static int getTax8849ReturnID() {
		return tax8849ReturnID;
	}
	public static void setTax8849ReturnID(int tax8849ReturnID) {
		CellNoSerBean.tax8849ReturnID = tax8849ReturnID;
	}
	public static int getClaimAmount2290() {
		return claimAmount2290;
	}
	public static void setClaimAmount2290(int claimAmount2290) {
		CellNoSerBean.claimAmount2290 = claimAmount2290;
	}
	public static String getComboList() {
		return comboList;
	}
	public static void setComboList(String comboList) {
		CellNoSerBean.comboList = comboList;
	}
	public static int getUserId() {
		return userId;
	}
	public static void setUserId(int userId) {
		CellNoSerBean.userId = userId;
	}
	public static int getBusinessInfoId() {
		return businessInfoId;
	}
	public static void setBusinessInfoId(int businessInfoId) {
		CellNoSerBean.businessInfoId = businessInfoId;
	}
	public static int getReturnId() {
		return returnId;
	}
	public static void setReturnId(int returnId) {
		CellNoSerBean.returnId = returnId;
	}
	public static int getTaxAmount() {
		return taxAmount;
	}
	public static void setTaxAmount(int taxAmount) {
		CellNoSerBean.taxAmount = taxAmount;
	}
	public static String getReturnStatusColumnName() {
		return returnStatusColumnName;
	}
	public static void setReturnStatusColumnName(String returnStatusColumnName) {
		CellNoSerBean.returnStatusColumnName = returnStatusColumnName;
	}
	public static boolean isReturnStatusColumnValue() {
		return returnStatusColumnValue;
	}
	public static void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
		CellNoSerBean.returnStatusColumnValue = returnStatusColumnValue;
	}
	public static int getProductId() {
		return productId;
	}
	public static void setProductId(int productId) {
		CellNoSerBean.productId = productId;
	}
	public static boolean isIsAllEmpty() {
		return isAllEmpty;
	}
	public static void setIsAllEmpty(boolean isAllEmpty) {
		CellNoSerBean.isAllEmpty = isAllEmpty;
	}
	public static int getAmendmentTypeId() {
		return amendmentTypeId;
	}
	public static void setAmendmentTypeId(int amendmentTypeId) {
		CellNoSerBean.amendmentTypeId = amendmentTypeId;
	}
	/**
	 * Declared after the other fields but still static and shared like them, starting at 0.
	 */
	public static int vehicleCount;
	public static int getVehicleCount() {
		return vehicleCount;
	}
	public static void setVehicleCount(int vehicleCount) {
		CellNoSerBean.vehicleCount = vehicleCount;
	}
}
