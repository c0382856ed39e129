package IxreTo;

/**
 * Every field is public and static, so each holds one value for the whole process. The fields can
 * be read and written directly as well as through these accessors, which only assign and return,
 * with no checks. Until set, strings are null, ints 0 and booleans false.
 */
public class CollectBusinessSerBean {

	/**
	 * @return the designeeList
	 */
	public static String getDesigneeList() {
		return designeeList;
	}

	/**
	 * @param designeeList
	 *            the designeeList to set
	 */
	public static void setDesigneeList(String designeeList) {
		CollectBusinessSerBean.designeeList = designeeList;
	}

	/**
	 * @return the businessName
	 */
	public static String getBusinessName() {
		return businessName;
	}

	/**
	 * @param businessName
	 *            the businessName to set
	 */
	public static void setBusinessName(String businessName) {
		CollectBusinessSerBean.businessName = businessName;
	}

	/**
	 * @return the ein
	 */
	public static String getEin() {
		return ein;
	}

	/**
	 * @param ein
	 *            the ein to set
	 */
	public static void setEin(String ein) {
		CollectBusinessSerBean.ein = ein;
	}

	/**
	 * @return the businessTypeName
	 */
	public static String getBusinessTypeName() {
		return businessTypeName;
	}

	/**
	 * @param businessTypeName
	 *            the businessTypeName to set
	 */
	public static void setBusinessTypeName(String businessTypeName) {
		CollectBusinessSerBean.businessTypeName = businessTypeName;
	}

	/**
	 * @return the isForeignAddress
	 */
	public static boolean isIsForeignAddress() {
		return isForeignAddress;
	}

	/**
	 * @param isForeignAddress
	 *            the isForeignAddress to set
	 */
	public static void setIsForeignAddress(boolean isForeignAddress) {
		CollectBusinessSerBean.isForeignAddress = isForeignAddress;
	}

	/**
	 * @return the addressLine1
	 */
	public static String getAddressLine1() {
		return addressLine1;
	}

	/**
	 * @param addressLine1
	 *            the addressLine1 to set
	 */
	public static void setAddressLine1(String addressLine1) {
		CollectBusinessSerBean.addressLine1 = addressLine1;
	}

	/**
	 * @return the addressLine2
	 */
	public static String getAddressLine2() {
		return addressLine2;
	}

	/**
	 * @param addressLine2
	 *            the addressLine2 to set
	 */
	public static void setAddressLine2(String addressLine2) {
		CollectBusinessSerBean.addressLine2 = addressLine2;
	}

	/**
	 * @return the city
	 */
	public static String getCity() {
		return city;
	}

	/**
	 * @param city
	 *            the city to set
	 */
	public static void setCity(String city) {
		CollectBusinessSerBean.city = city;
	}

	/**
	 * @return the state
	 */
	public static String getState() {
		return state;
	}

	/**
	 * @param state
	 *            the state to set
	 */
	public static void setState(String state) {
		CollectBusinessSerBean.state = state;
	}

	/**
	 * @return the stateAbbriviation
	 */
	public static String getStateAbbriviation() {
		return stateAbbriviation;
	}

	/**
	 * @param stateAbbriviation
	 *            the stateAbbriviation to set
	 */
	public static void setStateAbbriviation(String stateAbbriviation) {
		CollectBusinessSerBean.stateAbbriviation = stateAbbriviation;
	}

	/**
	 * @return the zip
	 */
	public static String getZip() {
		return zip;
	}

	/**
	 * @param zip
	 *            the zip to set
	 */
	public static void setZip(String zip) {
		CollectBusinessSerBean.zip = zip;
	}

	/**
	 * @return the phone1
	 */
	public static String getPhone1() {
		return phone1;
	}

	/**
	 * @param phone1
	 *            the phone1 to set
	 */
	public static void setPhone1(String phone1) {
		CollectBusinessSerBean.phone1 = phone1;
	}

	/**
	 * @return the phone2
	 */
	public static String getPhone2() {
		return phone2;
	}

	/**
	 * @param phone2
	 *            the phone2 to set
	 */
	public static void setPhone2(String phone2) {
		CollectBusinessSerBean.phone2 = phone2;
	}

	/**
	 * @return the isAddressChange
	 */
	public static boolean isIsAddressChange() {
		return isAddressChange;
	}

	/**
	 * @param isAddressChange
	 *            the isAddressChange to set
	 */
	public static void setIsAddressChange(boolean isAddressChange) {
		// isAddressChange is only a stored flag, and setting it does not alter any address field.
		CollectBusinessSerBean.isAddressChange = isAddressChange;
	}

	/**
	 * @return the isDeleted
	 */
	public static boolean isIsDeleted() {
		return isDeleted;
	}

	/**
	 * @param isDeleted
	 *            the isDeleted to set
	 */
	public static void setIsDeleted(boolean isDeleted) {
		// isDeleted is only a stored flag, and nothing in this class clears other fields when it
		// is set.
		CollectBusinessSerBean.isDeleted = isDeleted;
	}

	/**
	 * @return the saName
	 */
	public static String getSaName() {
		return saName;
	}

	/**
	 * @param saName
	 *            the saName to set
	 */
	public static void setSaName(String saName) {
		CollectBusinessSerBean.saName = saName;
	}

	/**
	 * @return the saTitle
	 */
	public static String getSaTitle() {
		return saTitle;
	}

	/**
	 * @param saTitle
	 *            the saTitle to set
	 */
	public static void setSaTitle(String saTitle) {
		CollectBusinessSerBean.saTitle = saTitle;
	}

	/**
	 * @return the saDayTimePhone
	 */
	public static String getSaDayTimePhone() {
		return saDayTimePhone;
	}

	/**
	 * @param saDayTimePhone
	 *            the saDayTimePhone to set
	 */
	public static void setSaDayTimePhone(String saDayTimePhone) {
		CollectBusinessSerBean.saDayTimePhone = saDayTimePhone;
	}

	/**
	 * @return the saEmail
	 */
	public static String getSaEmail() {
		return saEmail;
	}

	/**
	 * @param saEmail
	 *            the saEmail to set
	 */
	public static void setSaEmail(String saEmail) {
		CollectBusinessSerBean.saEmail = saEmail;
	}

	/**
	 * @return the faxNumber
	 */
	public static String getFaxNumber() {
		return faxNumber;
	}

	/**
	 * @param faxNumber
	 *            the faxNumber to set
	 */
	public static void setFaxNumber(String faxNumber) {
		CollectBusinessSerBean.faxNumber = faxNumber;
	}

	/**
	 * @return the fax
	 */
	public static String getFax() {
		return fax;
	}

	/**
	 * @param fax
	 *            the fax to set
	 */
	public static void setFax(String fax) {
		CollectBusinessSerBean.fax = fax;
	}

	/**
	 * @return the fax1
	 */
	public static String getFax1() {
		return fax1;
	}

	/**
	 * @param fax1
	 *            the fax1 to set
	 */
	public static void setFax1(String fax1) {
		CollectBusinessSerBean.fax1 = fax1;
	}

	/**
	 * @return the fax2
	 */
	public static String getFax2() {
		return fax2;
	}

	/**
	 * @param fax2
	 *            the fax2 to set
	 */
	public static void setFax2(String fax2) {
		CollectBusinessSerBean.fax2 = fax2;
	}

	/**
	 * @return the email
	 */
	public static String getEmail() {
		return email;
	}

	/**
	 * @param email
	 *            the email to set
	 */
	public static void setEmail(String email) {
		CollectBusinessSerBean.email = email;
	}

	/**
	 * @return the email1
	 */
	public static String getEmail1() {
		return email1;
	}

	/**
	 * @param email1
	 *            the email1 to set
	 */
	public static void setEmail1(String email1) {
		CollectBusinessSerBean.email1 = email1;
	}

	/**
	 * @return the email2
	 */
	public static String getEmail2() {
		return email2;
	}

	/**
	 * @param email2
	 *            the email2 to set
	 */
	public static void setEmail2(String email2) {
		CollectBusinessSerBean.email2 = email2;
	}

	/**
	 * @return the returnsExists
	 */
	public static String getReturnsExists() {
		return returnsExists;
	}

	/**
	 * @param returnsExists
	 *            the returnsExists to set
	 */
	public static void setReturnsExists(String returnsExists) {
		CollectBusinessSerBean.returnsExists = returnsExists;
	}

	/**
	 * @return the status
	 */
	public static String getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public static void setStatus(String status) {
		CollectBusinessSerBean.status = status;
	}

	/**
	 * @return the isBulkProcessed
	 */
	public static boolean isIsBulkProcessed() {
		return isBulkProcessed;
	}

	/**
	 * @param isBulkProcessed
	 *            the isBulkProcessed to set
	 */
	public static void setIsBulkProcessed(boolean isBulkProcessed) {
		// isBulkProcessed is a plain flag with no effect on other fields.
		CollectBusinessSerBean.isBulkProcessed = isBulkProcessed;
	}

	/**
	 * @return the errorStatus
	 */
	public static boolean isErrorStatus() {
		return errorStatus;
	}

	/**
	 * @param errorStatus
	 *            the errorStatus to set
	 */
	public static void setErrorStatus(boolean errorStatus) {
		CollectBusinessSerBean.errorStatus = errorStatus;
	}

	/**
	 * @return the errorReason
	 */
	public static String getErrorReason() {
		return errorReason;
	}

	/**
	 * @param errorReason
	 *            the errorReason to set
	 */
	public static void setErrorReason(String errorReason) {
		CollectBusinessSerBean.errorReason = errorReason;
	}

	/**
	 * @return the partnerId
	 */
	public static int getPartnerId() {
		return partnerId;
	}

	/**
	 * @param partnerId
	 *            the partnerId to set
	 */
	public static void setPartnerId(int partnerId) {
		CollectBusinessSerBean.partnerId = partnerId;
	}

	/**
	 * @return the taxYear
	 */
	public static String getTaxYear() {
		return taxYear;
	}

	/**
	 * @param taxYear
	 *            the taxYear to set
	 */
	public static void setTaxYear(String taxYear) {
		CollectBusinessSerBean.taxYear = taxYear;
	}

	/**
	 * @return the irsPin
	 */
	public static String getIrsPin() {
		return irsPin;
	}

	/**
	 * @param irsPin
	 *            the irsPin to set
	 */
	public static void setIrsPin(String irsPin) {
		CollectBusinessSerBean.irsPin = irsPin;
	}

	/**
	 * userType is an int with no range check, so any value, including a negative one, is stored.
	 */
	public static int getUserType() {
		return userType;
	}

	public static void setUserType(int userType) {
		CollectBusinessSerBean.userType = userType;
	}

	public static String getSms() {
		return sms;
	}

	public static void setSms(String sms) {
		CollectBusinessSerBean.sms = sms;
	}

	public static String getSms1() {
		return sms1;
	}

	public static void setSms1(String sms1) {
		CollectBusinessSerBean.sms1 = sms1;
	}

	public static String getSms2() {
		return sms2;
	}

	public static void setSms2(String sms2) {
		CollectBusinessSerBean.sms2 = sms2;
	}

	/**
	 * The name is built from the field isAcceptedNameControl, hence the doubled "is". The same
	 * holds for the other isIs accessors.
	 */
	public static boolean isIsAcceptedNameControl() {
		return isAcceptedNameControl;
	}

	public static void setIsAcceptedNameControl(boolean isAcceptedNameControl) {
		CollectBusinessSerBean.isAcceptedNameControl = isAcceptedNameControl;
	}

	/**
	 * designeeList is a single String, not a collection, and is stored and returned as given.
	 */
	public static String designeeList;
	public static String businessName;
	/**
	 * ein is held as text, so a value with leading zeros, such as "01234", keeps them. No format
	 * is enforced.
	 */
	public static String ein;
	/**
	 * businessTypeId and businessTypeName are set independently, and nothing here keeps them
	 * consistent with each other.
	 */
	public static int businessTypeId;
	public static String businessTypeName;
	/**
	 * taxMonthEnd is kept as text, and its format is not checked here.
	 */
	public static String taxMonthEnd;
	public static boolean isForeignAddress;
	/**
	 * sms, sms1 and sms2 are three independent fields, so setting one does not copy to or clear
	 * the others.
	 */
	public static String sms;

	public static String getTaxMonthEnd() {
		return taxMonthEnd;
	}

	public static void setTaxMonthEnd(String taxMonthEnd) {
		CollectBusinessSerBean.taxMonthEnd = taxMonthEnd;
	}

	public static int getBusinessTypeId() {
		return businessTypeId;
	}

	public static void setBusinessTypeId(int businessTypeId) {
		CollectBusinessSerBean.businessTypeId = businessTypeId;
	}

	public static String sms1;
	public static String sms2;
	public static String addressLine1;
	public static String addressLine2;
	public static String city;
	public static String state;
	/**
	 * state and stateAbbriviation are stored separately and are not derived from each other.
	 */
	public static String stateAbbriviation;
	/**
	 * zip is text, so leading zeros are kept.
	 */
	public static String zip;
	/**
	 * phone, phone1 and phone2 are independent, and no setter combines or splits them.
	 */
	public static String phone;
	public static String phone1;
	public static String phone2;
	public static String country;
	public static boolean isAddressChange;

	public static String getPhone() {
		return phone;
	}

	public static void setPhone(String phone) {
		CollectBusinessSerBean.phone = phone;
	}

	public static boolean isDeleted;

	/**
	 * country is independent of isForeignAddress, so setting one does not update the other.
	 */
	public static String getCountry() {
		return country;
	}

	public static void setCountry(String country) {
		CollectBusinessSerBean.country = country;
	}

	public static String saName;
	public static String saTitle;
	public static String saDayTimePhone;
	public static String saEmail;
	/**
	 * faxNumber, fax, fax1 and fax2 are four independent fields, each with its own accessors.
	 */
	public static String faxNumber;
	public static String fax;
	public static String fax1;
	public static String fax2;
	/**
	 * email, email1 and email2 are independent in the same way.
	 */
	public static String email;
	public static String email1;
	public static String email2;
	/**
	 * returnsExists and status are kept as text, not as a boolean or a number.
	 */
	public static String returnsExists;
	public static String status;
	public static boolean hasOneTimeEligible;
	public static boolean isEFTPS;
	/**
	 * nameControl and isAcceptedNameControl are set separately, so changing the text does not
	 * reset the flag.
	 */
	public static String nameControl;

	public static String getNameControl() {
		return nameControl;
	}

	public static void setNameControl(String nameControl) {
		CollectBusinessSerBean.nameControl = nameControl;
	}

	public static boolean isBulkProcessed;
	/**
	 * errorStatus and errorReason are independent. Clearing the flag leaves the last reason in
	 * place until setErrorReason is called.
	 */
	public static boolean errorStatus;
	public static String errorReason;
	public static boolean isAcceptedNameControl;
	public static int partnerId;
	/**
	 * taxYear is text, so no numeric range or arithmetic applies to it.
	 */
	public static String taxYear;
	/**
	 * irsPin is text, so leading zeros are kept.
	 */
	public static String irsPin;
	/**
	 * From here to vehicleCount the fields share names with CellNoSerBean, but each class has its
	 * own storage. A value set on one is not visible through the other.
	 */
	public static String messages;
	public static int tax8849ReturnID;
	/**
	 * claimAmount2290 and taxAmount are int, so amounts are whole numbers only and are limited to
	 * the int range.
	 */
	public static int claimAmount2290;
	public static int operationStatus;
	public static String comboList;
	/**
	 * userId, businessInfoId, returnId and productId read as 0 until a setter runs.
	 */
	public static int userId;
	public static int businessInfoId;
	public static int returnId;
	public static int taxAmount;
	public static int productId;
	public static boolean isAllEmpty;
	public static String returnStatusColumnName;
	/**
	 * returnStatusColumnValue is stored apart from returnStatusColumnName, so setting the name
	 * does not change the value.
	 */
	public static boolean returnStatusColumnValue;
	public static int amendmentTypeId;
	public static int vehicleCount;
	public static int userType;

	public static String getMessages() {
		return messages;
	}

	/**
	 * This replaces messages for every caller rather than appending to it.
	 */
	public static void setMessages(String messages) {
		CollectBusinessSerBean.messages = messages;
	}

	public static int getOperationStatus() {
		return operationStatus;
	}

	/**
	 * operationStatus is a bare int, and no set of allowed values is enforced here.
	 */
	public static void setOperationStatus(int operationStatus) {
		CollectBusinessSerBean.operationStatus = operationStatus;
	}

	public static int getTax8849ReturnID() {
		return tax8849ReturnID;
	}

	/**
	 * tax8849ReturnID is separate from returnId, so setting one leaves the other as it was.
	 */
	public static void setTax8849ReturnID(int tax8849ReturnID) {
		CollectBusinessSerBean.tax8849ReturnID = tax8849ReturnID;
	}

	public static int getClaimAmount2290() {
		return claimAmount2290;
	}

	public static void setClaimAmount2290(int claimAmount2290) {
		CollectBusinessSerBean.claimAmount2290 = claimAmount2290;
	}

	public static String getComboList() {
		return comboList;
	}

	public static void setComboList(String comboList) {
		CollectBusinessSerBean.comboList = comboList;
	}

	public static int getUserId() {
		return userId;
	}

	public static void setUserId(int userId) {
		CollectBusinessSerBean.userId = userId;
	}

	public static int getBusinessInfoId() {
		return businessInfoId;
	}

	public static void setBusinessInfoId(int businessInfoId) {
		CollectBusinessSerBean.businessInfoId = businessInfoId;
	}

	public static int getReturnId() {
		return returnId;
	}

	public static void setReturnId(int returnId) {
		CollectBusinessSerBean.returnId = returnId;
	}

	public static int getTaxAmount() {
		return taxAmount;
	}

	public static void setTaxAmount(int taxAmount) {
		CollectBusinessSerBean.taxAmount = taxAmount;
	}

	public static int getProductId() {
		return productId;
	}

	public static void setProductId(int productId) {
		CollectBusinessSerBean.productId = productId;
	}

	public static boolean isIsAllEmpty() {
		return isAllEmpty;
	}

	public static void setIsAllEmpty(boolean isAllEmpty) {
		CollectBusinessSerBean.isAllEmpty = isAllEmpty;
	}

	public static String getReturnStatusColumnName() {
		return returnStatusColumnName;
	}

	public static void setReturnStatusColumnName(String returnStatusColumnName) {
		CollectBusinessSerBean.returnStatusColumnName = returnStatusColumnName;
	}

	public static boolean isReturnStatusColumnValue() {
		return returnStatusColumnValue;
	}

	public static void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
		CollectBusinessSerBean.returnStatusColumnValue = returnStatusColumnValue;
	}

	public static int getAmendmentTypeId() {
		return amendmentTypeId;
	}

	public static void setAmendmentTypeId(int amendmentTypeId) {
		CollectBusinessSerBean.amendmentTypeId = amendmentTypeId;
	}

	public static int getVehicleCount() {
		return vehicleCount;
	}

	public static void setVehicleCount(int vehicleCount) {
		CollectBusinessSerBean.vehicleCount = vehicleCount;
	}

	public static boolean isHasOneTimeEligible() {
		return hasOneTimeEligible;
	}

	public static void setHasOneTimeEligible(boolean hasOneTimeEligible) {
		CollectBusinessSerBean.hasOneTimeEligible = hasOneTimeEligible;
	}

	public static boolean isIsEFTPS() {
		return isEFTPS;
	}

	public static void setIsEFTPS(boolean isEFTPS) {
		CollectBusinessSerBean.isEFTPS = isEFTPS;
	}
}
