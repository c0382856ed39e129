/*
 * Carries a flat record of identity, address, contact, return, amount and status values as mutable
 * state, with no logic beyond storing and returning each value. Every field is public and also has
 * a getter and setter that read or write that same field directly, so code using either route sees
 * the same value. Nothing is checked, trimmed or converted on the way in or out. Unset references
 * stay null, ints stay 0 and booleans stay false. No method depends on another or on the order of
 * calls.
 */
package com.daltalin.GSONDatas;

public class BusinessList {

    /**
     * An int code with no meaning attached to particular values in this class; 0 is both the
     * default and a value a caller could supply, so the two cannot be told apart.
     */
    public int userType ;

    /**
     * Despite its name this is a single String, so any list of designees has to be packed into,
     * and unpacked from, one text value by callers.
     */
    public String designeeList;
    public String businessName;
    /**
     * Kept as text, so the characters supplied are stored unchanged, including leading zeros that
     * an int would drop.
     */
    public String ein;
    public int businessTypeId;
    public String businessTypeName;
    public String taxMonthEnd;
    public String country;
    public String state;
    public String addressLine1;
    public String addressLine2;
    /**
     * fax, fax1, fax2 and faxNumber are four independent fields; setting one never updates
     * another, so callers decide which one to fill and which one to read.
     */
    public  String fax;
    public  String fax1;
    public  String fax2;
    public  String email;
    public  String email1;
    public  String email2;


    public String zip;
    /**
     * The name is used as it stands, and getStateAbbriviation and setStateAbbriviation share this
     * spelling, so renaming only one side breaks any lookup that relies on matching names.
     */
    public String stateAbbriviation;
    public  String city;
    public  String phone;
    public  String phone1;
    public  String phone2;
    public String status;
    public String faxNumber;


    /**
     * Boolean fields named isX get accessors named isIsX and setIsX. Under JavaBeans naming,
     * isIsForeignAddress maps to the property isForeignAddress, which matches this field, so
     * renaming either the field or the accessor breaks that match.
     */
    public boolean isForeignAddress;
    public boolean isAddressChange;
    public boolean isDeleted;

    public  String saName;
    public String saTitle;
    public String saDayTimePhone;

    public String saEmail;
    /**
     * A String rather than a boolean, so a caller testing it must compare text and handle null.
     */
    public String returnsExists;




    public boolean hasOneTimeEligible;
    public boolean isEFTPS;
    public String nameControl;
    public boolean isBulkProcessed;


    public boolean errorStatus;
    public String errorReason;
    /**
     * Stored and returned as plain text with no masking or format check.
     */
    public String irsPin;

    /**
     * Tax year is text here, while CreateReturnList carries a numeric taxYearId; converting
     * between the two is left to callers.
     */
    public String taxYear;

    public int partnerId;

    public String messages;
    /**
     * An int here but a String in PaymentList, so moving a status between the two classes needs an
     * explicit conversion.
     */
    public int operationStatus;

    public String getReturnsExists() {
        return returnsExists;
    }

    public void setReturnsExists(String returnsExists) {
        this.returnsExists = returnsExists;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int tax8849ReturnID;
    /**
     * Whole-number amount; a fractional part cannot be held, and a value beyond the int range
     * overflows before it is stored.
     */
    public int claimAmount2290;
    public String comboList;
    public int userId;
    public int businessInfoId;
    public int returnId;
    /**
     * taxAmount is an int in this class, a double in LowMilageVehicleList and a String in
     * PaymentList. For example, 550.25 fits the double and travels as "550.25" in PaymentList, but
     * cannot be stored here without losing the .25.
     */
    public int taxAmount;
    public String returnStatusColumnName;

    /**
     * These accessors sit above the field they use; Java resolves instance fields regardless of
     * declaration order, so moving either one does not change behaviour.
     */
    public boolean isReturnStatusColumnValue() {
        return returnStatusColumnValue;
    }

    public void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
        this.returnStatusColumnValue = returnStatusColumnValue;
    }

    /**
     * Paired in name with returnStatusColumnName, but the two are set separately and nothing keeps
     * them consistent.
     */
    public boolean returnStatusColumnValue;
    public int productId;

    /**
     * Only stored; no method computes it from the other fields, so it stays false unless a caller
     * sets it.
     */
    public boolean isAllEmpty;
    public int amendmentTypeId ;



    /**
     * Not derived from any collection in this class; it holds whatever was last set, and 0 by
     * default.
     */
    public int vehicleCount;


    public int getVehicleCount() {
        return vehicleCount;
    }

    public void setVehicleCount(int vehicleCount) {
        this.vehicleCount = vehicleCount;
    }




    public String getDesigneeList() {
        return designeeList;
    }

    public void setDesigneeList(String designeeList) {
        this.designeeList = designeeList;
    }



    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getEin() {
        return ein;
    }

    public void setEin(String ein) {
        this.ein = ein;
    }

    public int getBusinessTypeId() {
        return businessTypeId;
    }

    public void setBusinessTypeId(int businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public String getTaxMonthEnd() {
        return taxMonthEnd;
    }

    public void setTaxMonthEnd(String taxMonthEnd) {
        this.taxMonthEnd = taxMonthEnd;
    }

    public boolean isIsForeignAddress() {
        return isForeignAddress;
    }

    public void setIsForeignAddress(boolean isForeignAddress) {
        this.isForeignAddress = isForeignAddress;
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

    public String getStateAbbriviation() {
        return stateAbbriviation;
    }

    public void setStateAbbriviation(String stateAbbriviation) {
        this.stateAbbriviation = stateAbbriviation;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isIsAddressChange() {
        return isAddressChange;
    }

    public void setIsAddressChange(boolean isAddressChange) {
        this.isAddressChange = isAddressChange;
    }

    public boolean isIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getSaName() {
        return saName;
    }

    public void setSaName(String saName) {
        this.saName = saName;
    }

    public String getSaTitle() {
        return saTitle;
    }

    public void setSaTitle(String saTitle) {
        this.saTitle = saTitle;
    }

    public String getSaDayTimePhone() {
        return saDayTimePhone;
    }

    public void setSaDayTimePhone(String saDayTimePhone) {
        this.saDayTimePhone = saDayTimePhone;
    }

    public String getSaEmail() {
        return saEmail;
    }

    public void setSaEmail(String saEmail) {
        this.saEmail = saEmail;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public void setFaxNumber(String faxNumber) {
        this.faxNumber = faxNumber;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getFax1() {
        return fax1;
    }

    public void setFax1(String fax1) {
        this.fax1 = fax1;
    }

    public String getFax2() {
        return fax2;
    }

    public void setFax2(String fax2) {
        this.fax2 = fax2;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail1() {
        return email1;
    }

    public void setEmail1(String email1) {
        this.email1 = email1;
    }

    public String getEmail2() {
        return email2;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isHasOneTimeEligible() {
        return hasOneTimeEligible;
    }

    public void setHasOneTimeEligible(boolean hasOneTimeEligible) {
        this.hasOneTimeEligible = hasOneTimeEligible;
    }

    public boolean isIsEFTPS() {
        return isEFTPS;
    }

    public void setIsEFTPS(boolean isEFTPS) {
        this.isEFTPS = isEFTPS;
    }

    public String getNameControl() {
        return nameControl;
    }

    public void setNameControl(String nameControl) {
        this.nameControl = nameControl;
    }

    public boolean isIsBulkProcessed() {
        return isBulkProcessed;
    }

    public void setIsBulkProcessed(boolean isBulkProcessed) {
        this.isBulkProcessed = isBulkProcessed;
    }

    /**
     * errorStatus and errorReason are independent, so setting the flag to true does not supply a
     * reason, and readers should expect a true flag with a null reason.
     */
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

    public int getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public String getTaxYear() {
        return taxYear;
    }

    public void setTaxYear(String taxYear) {
        this.taxYear = taxYear;
    }

    public String getIrsPin() {
        return irsPin;
    }

    public void setIrsPin(String irsPin) {
        this.irsPin = irsPin;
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


    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * isIsAllEmpty exposes the bean property isAllEmpty, which matches the field. In
     * LowMilageVehicleList and PaymentList, isAllEmpty() maps to a property named allEmpty
     * instead.
     */
    public boolean isIsAllEmpty() {
        return isAllEmpty;
    }

    public void setIsAllEmpty(boolean isAllEmpty) {
        this.isAllEmpty = isAllEmpty;
    }

    public int getAmendmentTypeId() {
        return amendmentTypeId;
    }

    public void setAmendmentTypeId(int amendmentTypeId) {
        this.amendmentTypeId = amendmentTypeId;
    }
}
