/*
 * Holds the data of an order-creation flow in public static fields, each with a static getter and
 * setter, so any class can read or write it without creating an instance. Because every member is
 * static, there is a single copy per class loader that all callers share, and each set overwrites
 * whatever an earlier caller stored. Many names repeat in parallel groups marked by the suffixes
 * OD, BD, CCD or no suffix, and each group is stored on its own with nothing copying values
 * between them. Accessors only move values in and out, with no checks or conversion; unset fields
 * read as Java's defaults of 0, 0.0, false or null.
 */
package IxreTo;

/**
 * Declares no constructor, so Java supplies a public no-argument one, but an instance adds no
 * state of its own: reading or writing through any instance still touches the one set of static
 * fields.
 */
public class CreateOrderSerBean {

    /* for all */
    public static double taxAmountCCD;
    /**
     * Together with taxAmountCCD just above and vehicleCountCCD below, this belongs to a suffixed
     * group further down but is declared here; its getter and setter sit with the rest of that
     * group.
     */
    public static double taxAmountOD;
    /**
     * Read and written only through the accessors that follow and direct field access; nothing in
     * the class combines it with discountAmount, total or paidAmount.
     */
    public static double compensateAmount;
    public static double discountAmount;
    /**
     * Declared here rather than with the other CCD fields, but its getter and setter appear with
     * that group near the end of the credit card section.
     */
    public static int vehicleCountCCD;

    /**
     * Refers to total, which is declared further down; Java allows a method body to use a static
     * field declared later in the class. Returns 0.0 until setTotal or a direct assignment stores
     * a value.
     */
    public static double getTotal() {
        return total;
    }

    public static void setTotal(double total) {
        // The class name qualifies the field because the parameter has the same name and shadows
        // it, and a static method has no this; written as a bare total = total the line would only
        // assign the parameter to itself and leave the field unchanged.
        CreateOrderSerBean.total = total;
    }

    public static double getCompensateAmount() {
        return compensateAmount;
    }

    public static void setCompensateAmount(double compensateAmount) {
        CreateOrderSerBean.compensateAmount = compensateAmount;
    }

    /* payment details */
    public static String apiEnvironment;
    /**
     * These payment strings are stored exactly as given and only handed back by their getters, so
     * their format and content are whatever the callers agree on; an unset one reads as null.
     */
    public static String apiSignature;
    public static String apiPassword;
    public static String apiUsername;
    public static String country;
    /**
     * Independent of total, paidAmount and the tax amounts: for example setAmount(50.0) leaves
     * total at whatever it held before, so callers must keep any relation between them themselves.
     */
    public static double amount;
    public static String bankName;
    public static String businessName;
    public static String accountNumber;
    public static String address;
    public static String city;
    public static String transactionDate;

    public static String getTransactionDate() {
        return transactionDate;
    }

    public static void setTransactionDate(String transactionDate) {
        CreateOrderSerBean.transactionDate = transactionDate;
    }

    /**
     * Returns the authorization field, which is declared just below its accessors; the position
     * has no effect on access.
     */
    public static String getAuthorization() {
        return authorization;
    }

    public static void setAuthorization(String authorization) {
        CreateOrderSerBean.authorization = authorization;
    }
    /**
     * Starts at null like the other strings, so a caller reading it before setAuthorization runs
     * gets null rather than an empty value.
     */
    public static String authorization;
    public static String name;
    public static String accountType;
    public static String paymentDate;
    public static String paymentProcessor;
    public static String merchantId;
    public static String merchantReferenceCode;

    /**
     * Reads the discountAmount field declared at the top of the class; nothing here subtracts it
     * from any other amount.
     */
    public static double getDiscountAmount() {
        return discountAmount;
    }

    public static void setDiscountAmount(double discountAmount) {
        CreateOrderSerBean.discountAmount = discountAmount;
    }

    /* credit card */
    public static String creditCardNo;
    public static String creditCardType;
    public static String creditCardHolderName;
    public static String securityCodeNo;
    public static String expiryDate;
    public static String month;
    public static String year;
    /**
     * A primitive boolean, so it reads as false until set and cannot represent an unset state
     * separately from false.
     */
    public static boolean isSaveCard;
    /**
     * The field behind getTotal and setTotal; a primitive double, so an unset total and a total of
     * zero both read as 0.0.
     */
    public static double total;

    /*    billing details */
    public static String firstName;
    /**
     * Billing name and address fields are plain strings passed through unchanged; each starts at
     * null.
     */
    public static String lastName;
    public static String street;
    public static String email;
    public static String cityBD;
    public static String state;
    public static String zip;
    public static String countryBD;
    public static String phoneNo;

    /**
     * Reads vehicleCountOD, which is declared later in the OD block; like all int fields here it
     * returns 0 when never set.
     */
    public static int getVehicleCountOD() {
        return vehicleCountOD;
    }

    public static void setVehicleCountOD(int vehicleCountOD) {
        CreateOrderSerBean.vehicleCountOD = vehicleCountOD;
    }

    public static int getProductIdOD() {
        return productIdOD;
    }

    public static void setProductIdOD(int productIdOD) {
        CreateOrderSerBean.productIdOD = productIdOD;
    }

    public static double getPaidAmount() {
        return paidAmount;
    }

    public static void setPaidAmount(double paidAmount) {
        CreateOrderSerBean.paidAmount = paidAmount;
    }
    /**
     * Declared after its accessors; it is separate from amount and total, and nothing updates it
     * when they change.
     */
    public static double paidAmount;
    /**
     * The three prices are independent doubles; no accessor here adds them together or into total,
     * so a caller summing them must read each one.
     */
    public static double smsPrice;
    public static double faxPrice;
    public static double skuPrice;

    public static double getSmsPrice() {
        return smsPrice;
    }

    public static void setSmsPrice(double smsPrice) {
        CreateOrderSerBean.smsPrice = smsPrice;
    }

    public static double getFaxPrice() {
        return faxPrice;
    }

    public static void setFaxPrice(double faxPrice) {
        CreateOrderSerBean.faxPrice = faxPrice;
    }

    public static double getSkuPrice() {
        return skuPrice;
    }

    public static void setSkuPrice(double skuPrice) {
        CreateOrderSerBean.skuPrice = skuPrice;
    }

    /* online details */
    public static String messagesOD;
    /**
     * Like the other int ids and status codes in the parallel groups, this defaults to 0, so a
     * reader cannot tell a field that was never set from one set to 0.
     */
    public static int operationStatusOD;
    public static int tax8849ReturnIDOD;
    public static int claimAmount2290OD;
    /**
     * A string field that defaults to null; its content is stored and returned exactly as the
     * caller passes it.
     */
    public static String comboListOD;
    public static int userIdOD;
    public static int businessInfoIdOD;
    public static int returnIdOD;
    public static String returnStatusColumnNameOD;
    /**
     * Paired by name with returnStatusColumnNameOD, but the class stores the two separately, so
     * setting one never changes or clears the other.
     */
    public static boolean returnStatusColumnValueOD;
    public static boolean isAllEmptyOD;
    public static int amendmentTypeIdOD;
    /**
     * vehicleCountOD and productIdOD have their accessors earlier in the class, above this block,
     * while taxAmountOD is declared at the very top.
     */
    public static int vehicleCountOD;
    public static int productIdOD;

    /**
     * The OD accessors from here on mirror the BD, CCD and unsuffixed groups method for method,
     * but each reads and writes only its own suffixed field.
     */
    public static String getMessagesOD() {
        return messagesOD;
    }

    public static void setMessagesOD(String messagesOD) {
        CreateOrderSerBean.messagesOD = messagesOD;
    }

    public static int getOperationStatusOD() {
        return operationStatusOD;
    }

    public static void setOperationStatusOD(int operationStatusOD) {
        CreateOrderSerBean.operationStatusOD = operationStatusOD;
    }

    public static int getTax8849ReturnIDOD() {
        return tax8849ReturnIDOD;
    }

    public static void setTax8849ReturnIDOD(int tax8849ReturnIDOD) {
        CreateOrderSerBean.tax8849ReturnIDOD = tax8849ReturnIDOD;
    }

    public static int getClaimAmount2290OD() {
        return claimAmount2290OD;
    }

    public static void setClaimAmount2290OD(int claimAmount2290OD) {
        CreateOrderSerBean.claimAmount2290OD = claimAmount2290OD;
    }

    public static String getComboListOD() {
        return comboListOD;
    }

    public static void setComboListOD(String comboListOD) {
        CreateOrderSerBean.comboListOD = comboListOD;
    }

    public static int getUserIdOD() {
        return userIdOD;
    }

    public static void setUserIdOD(int userIdOD) {
        CreateOrderSerBean.userIdOD = userIdOD;
    }

    public static int getBusinessInfoIdOD() {
        return businessInfoIdOD;
    }

    public static void setBusinessInfoIdOD(int businessInfoIdOD) {
        CreateOrderSerBean.businessInfoIdOD = businessInfoIdOD;
    }

    public static int getReturnIdOD() {
        return returnIdOD;
    }

    public static void setReturnIdOD(int returnIdOD) {
        CreateOrderSerBean.returnIdOD = returnIdOD;
    }

    public static double getTaxAmountOD() {
        return taxAmountOD;
    }

    public static void setTaxAmountOD(double taxAmountOD) {
        CreateOrderSerBean.taxAmountOD = taxAmountOD;
    }

    public static String getReturnStatusColumnNameOD() {
        return returnStatusColumnNameOD;
    }

    public static void setReturnStatusColumnNameOD(String returnStatusColumnNameOD) {
        CreateOrderSerBean.returnStatusColumnNameOD = returnStatusColumnNameOD;
    }

    /**
     * Boolean getters use the is prefix, which follows the JavaBeans naming rule for boolean
     * properties, so bean tools see a readable property here.
     */
    public static boolean isReturnStatusColumnValueOD() {
        return returnStatusColumnValueOD;
    }

    public static void setReturnStatusColumnValueOD(boolean returnStatusColumnValueOD) {
        CreateOrderSerBean.returnStatusColumnValueOD = returnStatusColumnValueOD;
    }

    /**
     * The extra Is arises from adding the boolean is prefix to a field already named isAllEmptyOD;
     * JavaBeans introspection therefore reports the property as isAllEmptyOD, and any expression
     * or binding that refers to it must use that name.
     */
    public static boolean isIsAllEmptyOD() {
        return isAllEmptyOD;
    }

    public static void setIsAllEmptyOD(boolean isAllEmptyOD) {
        CreateOrderSerBean.isAllEmptyOD = isAllEmptyOD;
    }

    public static int getAmendmentTypeIdOD() {
        return amendmentTypeIdOD;
    }

    public static void setAmendmentTypeIdOD(int amendmentTypeIdOD) {
        CreateOrderSerBean.amendmentTypeIdOD = amendmentTypeIdOD;
    }

    /**
     * The billing-detail getters and setters that follow pass the unsuffixed strings such as
     * firstName and zip straight through with no trimming or format check.
     */
    public static String getFirstName() {
        return firstName;
    }

    public static void setFirstName(String firstName) {
        CreateOrderSerBean.firstName = firstName;
    }

    public static String getLastName() {
        return lastName;
    }

    public static void setLastName(String lastName) {
        CreateOrderSerBean.lastName = lastName;
    }

    public static String getStreet() {
        return street;
    }

    public static void setStreet(String street) {
        CreateOrderSerBean.street = street;
    }

    public static String getEmail() {
        return email;
    }

    public static void setEmail(String email) {
        CreateOrderSerBean.email = email;
    }

    public static String getCityBD() {
        return cityBD;
    }

    public static void setCityBD(String cityBD) {
        CreateOrderSerBean.cityBD = cityBD;
    }

    public static String getState() {
        return state;
    }

    public static void setState(String state) {
        CreateOrderSerBean.state = state;
    }

    public static String getZip() {
        return zip;
    }

    public static void setZip(String zip) {
        CreateOrderSerBean.zip = zip;
    }

    public static String getCountryBD() {
        return countryBD;
    }

    public static void setCountryBD(String countryBD) {
        CreateOrderSerBean.countryBD = countryBD;
    }

    public static String getPhoneNo() {
        return phoneNo;
    }

    public static void setPhoneNo(String phoneNo) {
        CreateOrderSerBean.phoneNo = phoneNo;
    }

    /* billing details */
    public static String messagesBD;
    /**
     * The BD group repeats the OD and CCD field names under its own suffix; writing a value here
     * does not affect the same-named field in any other group.
     */
    public static int operationStatusBD;
    public static int tax8849ReturnIDBD;
    public static int claimAmount2290BD;
    public static String comboListBD;
    public static int userIdBD;
    public static int businessInfoIdBD;
    public static int returnIdBD;
    /**
     * Unlike the OD and CCD groups, whose tax amounts are declared at the top of the class, this
     * group's tax amount is declared inside the block itself.
     */
    public static double taxAmountBD;
    public static String returnStatusColumnNameBD;
    public static boolean returnStatusColumnValueBD;
    public static int productIdBD;
    public static boolean isAllEmptyBD;
    public static int amendmentTypeIdBD;
    /**
     * Defaults to 0; it is stored apart from vehicleCountOD, vehicleCountCCD and vehicleCount, so
     * the four counts can hold different values at once.
     */
    public static int vehicleCountBD;

    public static String getMessagesBD() {
        return messagesBD;
    }

    public static void setMessagesBD(String messagesBD) {
        CreateOrderSerBean.messagesBD = messagesBD;
    }

    public static int getOperationStatusBD() {
        return operationStatusBD;
    }

    public static void setOperationStatusBD(int operationStatusBD) {
        CreateOrderSerBean.operationStatusBD = operationStatusBD;
    }

    public static int getTax8849ReturnIDBD() {
        return tax8849ReturnIDBD;
    }

    public static void setTax8849ReturnIDBD(int tax8849ReturnIDBD) {
        CreateOrderSerBean.tax8849ReturnIDBD = tax8849ReturnIDBD;
    }

    public static int getClaimAmount2290BD() {
        return claimAmount2290BD;
    }

    public static void setClaimAmount2290BD(int claimAmount2290BD) {
        CreateOrderSerBean.claimAmount2290BD = claimAmount2290BD;
    }

    public static String getComboListBD() {
        return comboListBD;
    }

    public static void setComboListBD(String comboListBD) {
        CreateOrderSerBean.comboListBD = comboListBD;
    }

    public static int getUserIdBD() {
        return userIdBD;
    }

    public static void setUserIdBD(int userIdBD) {
        CreateOrderSerBean.userIdBD = userIdBD;
    }

    public static int getBusinessInfoIdBD() {
        return businessInfoIdBD;
    }

    public static void setBusinessInfoIdBD(int businessInfoIdBD) {
        CreateOrderSerBean.businessInfoIdBD = businessInfoIdBD;
    }

    public static int getReturnIdBD() {
        return returnIdBD;
    }

    public static void setReturnIdBD(int returnIdBD) {
        CreateOrderSerBean.returnIdBD = returnIdBD;
    }

    public static double getTaxAmountBD() {
        return taxAmountBD;
    }

    public static void setTaxAmountBD(double taxAmountBD) {
        CreateOrderSerBean.taxAmountBD = taxAmountBD;
    }

    public static String getReturnStatusColumnNameBD() {
        return returnStatusColumnNameBD;
    }

    public static void setReturnStatusColumnNameBD(String returnStatusColumnNameBD) {
        CreateOrderSerBean.returnStatusColumnNameBD = returnStatusColumnNameBD;
    }

    public static boolean isReturnStatusColumnValueBD() {
        return returnStatusColumnValueBD;
    }

    public static void setReturnStatusColumnValueBD(boolean returnStatusColumnValueBD) {
        CreateOrderSerBean.returnStatusColumnValueBD = returnStatusColumnValueBD;
    }

    public static int getProductIdBD() {
        return productIdBD;
    }

    public static void setProductIdBD(int productIdBD) {
        CreateOrderSerBean.productIdBD = productIdBD;
    }

    /**
     * Same double Is naming as the OD version, giving the bean property name isAllEmptyBD.
     */
    public static boolean isIsAllEmptyBD() {
        return isAllEmptyBD;
    }

    public static void setIsAllEmptyBD(boolean isAllEmptyBD) {
        CreateOrderSerBean.isAllEmptyBD = isAllEmptyBD;
    }

    public static int getAmendmentTypeIdBD() {
        return amendmentTypeIdBD;
    }

    public static void setAmendmentTypeIdBD(int amendmentTypeIdBD) {
        CreateOrderSerBean.amendmentTypeIdBD = amendmentTypeIdBD;
    }

    public static int getVehicleCountBD() {
        return vehicleCountBD;
    }

    public static void setVehicleCountBD(int vehicleCountBD) {
        CreateOrderSerBean.vehicleCountBD = vehicleCountBD;
    }

    /* credit card */
    public static String getCreditCardNo() {
        return creditCardNo;
    }

    public static void setCreditCardNo(String creditCardNo) {
        CreateOrderSerBean.creditCardNo = creditCardNo;
    }

    public static String getCreditCardType() {
        return creditCardType;
    }

    public static void setCreditCardType(String creditCardType) {
        CreateOrderSerBean.creditCardType = creditCardType;
    }

    public static String getCreditCardHolderName() {
        return creditCardHolderName;
    }

    public static void setCreditCardHolderName(String creditCardHolderName) {
        CreateOrderSerBean.creditCardHolderName = creditCardHolderName;
    }

    public static String getSecurityCodeNo() {
        return securityCodeNo;
    }

    /**
     * The value is held in a static field, so it stays readable by any caller until it is
     * overwritten with another value or null.
     */
    public static void setSecurityCodeNo(String securityCodeNo) {
        CreateOrderSerBean.securityCodeNo = securityCodeNo;
    }

    public static String getExpiryDate() {
        return expiryDate;
    }

    public static void setExpiryDate(String expiryDate) {
        CreateOrderSerBean.expiryDate = expiryDate;
    }

    public static String getMonth() {
        return month;
    }

    public static void setMonth(String month) {
        CreateOrderSerBean.month = month;
    }

    public static String getYear() {
        return year;
    }

    public static void setYear(String year) {
        CreateOrderSerBean.year = year;
    }

    /**
     * Follows the same pattern as the other boolean getters, so bean introspection reports the
     * property as isSaveCard.
     */
    public static boolean isIsSaveCard() {
        return isSaveCard;
    }

    public static void setIsSaveCard(boolean isSaveCard) {
        CreateOrderSerBean.isSaveCard = isSaveCard;
    }
    /* credit card details */
    public static String messagesCCD;
    /**
     * The CCD group's tax amount and vehicle count are declared at the top of the class, yet their
     * accessors sit at the end of this block together with the others.
     */
    public static int operationStatusCCD;
    public static int tax8849ReturnIDCCD;
    public static int claimAmount2290CCD;
    public static String comboListCCD;
    public static int userIdCCD;
    public static int businessInfoIdCCD;
    public static int returnIdCCD;
    public static String returnStatusColumnNameCCD;
    public static boolean returnStatusColumnValueCCD;
    /**
     * Defaults to 0 like productIdOD and productIdBD; the three product ids are independent
     * fields, and nothing here keeps them equal.
     */
    public static int productIdCCD;
    public static boolean isAllEmptyCCD;
    public static int amendmentTypeIdCCD;

    public static String getMessagesCCD() {
        return messagesCCD;
    }

    public static void setMessagesCCD(String messagesCCD) {
        CreateOrderSerBean.messagesCCD = messagesCCD;
    }

    public static int getOperationStatusCCD() {
        return operationStatusCCD;
    }

    public static void setOperationStatusCCD(int operationStatusCCD) {
        CreateOrderSerBean.operationStatusCCD = operationStatusCCD;
    }

    public static int getTax8849ReturnIDCCD() {
        return tax8849ReturnIDCCD;
    }

    public static void setTax8849ReturnIDCCD(int tax8849ReturnIDCCD) {
        CreateOrderSerBean.tax8849ReturnIDCCD = tax8849ReturnIDCCD;
    }

    public static int getClaimAmount2290CCD() {
        return claimAmount2290CCD;
    }

    public static void setClaimAmount2290CCD(int claimAmount2290CCD) {
        CreateOrderSerBean.claimAmount2290CCD = claimAmount2290CCD;
    }

    public static String getComboListCCD() {
        return comboListCCD;
    }

    public static void setComboListCCD(String comboListCCD) {
        CreateOrderSerBean.comboListCCD = comboListCCD;
    }

    public static int getUserIdCCD() {
        return userIdCCD;
    }

    public static void setUserIdCCD(int userIdCCD) {
        CreateOrderSerBean.userIdCCD = userIdCCD;
    }

    public static int getBusinessInfoIdCCD() {
        return businessInfoIdCCD;
    }

    public static void setBusinessInfoIdCCD(int businessInfoIdCCD) {
        CreateOrderSerBean.businessInfoIdCCD = businessInfoIdCCD;
    }

    public static int getReturnIdCCD() {
        return returnIdCCD;
    }

    public static void setReturnIdCCD(int returnIdCCD) {
        CreateOrderSerBean.returnIdCCD = returnIdCCD;
    }

    /**
     * Reads taxAmountCCD, the first field declared in the class; it is a double, while the 2290
     * claim amounts in every group are ints.
     */
    public static double getTaxAmountCCD() {
        return taxAmountCCD;
    }

    public static void setTaxAmountCCD(double taxAmountCCD) {
        CreateOrderSerBean.taxAmountCCD = taxAmountCCD;
    }

    public static String getReturnStatusColumnNameCCD() {
        return returnStatusColumnNameCCD;
    }

    public static void setReturnStatusColumnNameCCD(String returnStatusColumnNameCCD) {
        CreateOrderSerBean.returnStatusColumnNameCCD = returnStatusColumnNameCCD;
    }

    public static boolean isReturnStatusColumnValueCCD() {
        return returnStatusColumnValueCCD;
    }

    public static void setReturnStatusColumnValueCCD(boolean returnStatusColumnValueCCD) {
        CreateOrderSerBean.returnStatusColumnValueCCD = returnStatusColumnValueCCD;
    }

    public static int getProductIdCCD() {
        return productIdCCD;
    }

    public static void setProductIdCCD(int productIdCCD) {
        CreateOrderSerBean.productIdCCD = productIdCCD;
    }

    /**
     * Like the OD and BD versions, introspection names this property isAllEmptyCCD.
     */
    public static boolean isIsAllEmptyCCD() {
        return isAllEmptyCCD;
    }

    public static void setIsAllEmptyCCD(boolean isAllEmptyCCD) {
        CreateOrderSerBean.isAllEmptyCCD = isAllEmptyCCD;
    }

    public static int getAmendmentTypeIdCCD() {
        return amendmentTypeIdCCD;
    }

    public static void setAmendmentTypeIdCCD(int amendmentTypeIdCCD) {
        CreateOrderSerBean.amendmentTypeIdCCD = amendmentTypeIdCCD;
    }

    /**
     * Reads vehicleCountCCD from the top of the class; it returns 0 until setVehicleCountCCD or a
     * direct assignment stores a count.
     */
    public static int getVehicleCountCCD() {
        return vehicleCountCCD;
    }

    public static void setVehicleCountCCD(int vehicleCountCCD) {
        CreateOrderSerBean.vehicleCountCCD = vehicleCountCCD;
    }
    /* for IRS payment */
    public static String productDescription;
    /**
     * These two description strings and the two ids below are passed through unchanged; each id
     * reads as 0 until it is set.
     */
    public static String skuDescription;
    public static int irsPayDetailsId;
    public static int irsPayOptionId;

    public static String getProductDescription() {
        return productDescription;
    }

    public static void setProductDescription(String productDescription) {
        CreateOrderSerBean.productDescription = productDescription;
    }

    public static String getSkuDescription() {
        return skuDescription;
    }

    public static void setSkuDescription(String skuDescription) {
        CreateOrderSerBean.skuDescription = skuDescription;
    }

    public static int getIrsPayDetailsId() {
        return irsPayDetailsId;
    }

    public static void setIrsPayDetailsId(int irsPayDetailsId) {
        CreateOrderSerBean.irsPayDetailsId = irsPayDetailsId;
    }

    public static int getIrsPayOptionId() {
        return irsPayOptionId;
    }

    public static void setIrsPayOptionId(int irsPayOptionId) {
        CreateOrderSerBean.irsPayOptionId = irsPayOptionId;
    }

    /**
     * From here to setApiEnvironment the accessors belong to the payment fields declared near the
     * top of the class, so the fields and their methods are far apart in the file.
     */
    public static String getBankName() {
        return bankName;
    }

    public static void setBankName(String bankName) {
        CreateOrderSerBean.bankName = bankName;
    }

    public static String getBusinessName() {
        return businessName;
    }

    public static void setBusinessName(String businessName) {
        CreateOrderSerBean.businessName = businessName;
    }

    public static String getAccountNumber() {
        return accountNumber;
    }

    public static void setAccountNumber(String accountNumber) {
        CreateOrderSerBean.accountNumber = accountNumber;
    }

    public static double getAmount() {
        return amount;
    }

    /**
     * Stores the value as given, including negative numbers or zero, since no range check is made.
     */
    public static void setAmount(double amount) {
        CreateOrderSerBean.amount = amount;
    }

    public static String getPaymentDate() {
        return paymentDate;
    }

    public static void setPaymentDate(String paymentDate) {
        CreateOrderSerBean.paymentDate = paymentDate;
    }

    public static String getName() {
        return name;
    }

    public static void setName(String name) {
        CreateOrderSerBean.name = name;
    }

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String address) {
        CreateOrderSerBean.address = address;
    }

    public static String getCity() {
        return city;
    }

    public static void setCity(String city) {
        CreateOrderSerBean.city = city;
    }

    public static String getCountry() {
        return country;
    }

    public static void setCountry(String country) {
        CreateOrderSerBean.country = country;
    }

    public static String getAccountType() {
        return accountType;
    }

    public static void setAccountType(String accountType) {
        CreateOrderSerBean.accountType = accountType;
    }

    public static String getPaymentProcessor() {
        return paymentProcessor;
    }

    public static void setPaymentProcessor(String paymentProcessor) {
        CreateOrderSerBean.paymentProcessor = paymentProcessor;
    }

    public static String getMerchantId() {
        return merchantId;
    }

    public static void setMerchantId(String merchantId) {
        CreateOrderSerBean.merchantId = merchantId;
    }

    public static String getMerchantReferenceCode() {
        return merchantReferenceCode;
    }

    public static void setMerchantReferenceCode(String merchantReferenceCode) {
        CreateOrderSerBean.merchantReferenceCode = merchantReferenceCode;
    }

    public static String getApiUsername() {
        return apiUsername;
    }

    public static void setApiUsername(String apiUsername) {
        CreateOrderSerBean.apiUsername = apiUsername;
    }

    public static String getApiPassword() {
        return apiPassword;
    }

    /**
     * Kept as a plain static string like every other field, so any caller can read it through
     * getApiPassword or the public field while it is set.
     */
    public static void setApiPassword(String apiPassword) {
        CreateOrderSerBean.apiPassword = apiPassword;
    }

    public static String getApiSignature() {
        return apiSignature;
    }

    public static void setApiSignature(String apiSignature) {
        CreateOrderSerBean.apiSignature = apiSignature;
    }

    public static String getApiEnvironment() {
        return apiEnvironment;
    }

    public static void setApiEnvironment(String apiEnvironment) {
        CreateOrderSerBean.apiEnvironment = apiEnvironment;
    }
    /* for all orders */
    public static String messages;
    /**
     * The unsuffixed group repeats the names of the OD, BD and CCD groups; writing here never
     * updates a suffixed field, and writing a suffixed field never updates these.
     */
    public static int operationStatus;
    public static int tax8849ReturnID;
    public static int claimAmount2290;
    public static String comboList;
    public static int userId;
    public static int businessInfoId;
    public static int returnId;
    /**
     * A double, and unlike the suffixed groups its setter takes a different parameter type from
     * the field.
     */
    public static double taxAmount;
    public static String returnStatusColumnName;
    public static boolean returnStatusColumnValue;
    public static int productId;
    public static boolean isAllEmpty;
    public static int amendmentTypeId;
    /**
     * Defaults to 0 and is independent of the three suffixed vehicle counts; nothing here adds
     * them together or copies one into another.
     */
    public static int vehicleCount;

    public static String getMessages() {
        return messages;
    }

    public static void setMessages(String messages) {
        CreateOrderSerBean.messages = messages;
    }

    public static int getOperationStatus() {
        return operationStatus;
    }

    public static void setOperationStatus(int operationStatus) {
        CreateOrderSerBean.operationStatus = operationStatus;
    }

    public static int getTax8849ReturnID() {
        return tax8849ReturnID;
    }

    public static void setTax8849ReturnID(int tax8849ReturnID) {
        CreateOrderSerBean.tax8849ReturnID = tax8849ReturnID;
    }

    public static int getClaimAmount2290() {
        return claimAmount2290;
    }

    public static void setClaimAmount2290(int claimAmount2290) {
        CreateOrderSerBean.claimAmount2290 = claimAmount2290;
    }

    public static String getComboList() {
        return comboList;
    }

    public static void setComboList(String comboList) {
        CreateOrderSerBean.comboList = comboList;
    }

    public static int getUserId() {
        return userId;
    }

    public static void setUserId(int userId) {
        CreateOrderSerBean.userId = userId;
    }

    public static int getBusinessInfoId() {
        return businessInfoId;
    }

    public static void setBusinessInfoId(int businessInfoId) {
        CreateOrderSerBean.businessInfoId = businessInfoId;
    }

    public static int getReturnId() {
        return returnId;
    }

    public static void setReturnId(int returnId) {
        CreateOrderSerBean.returnId = returnId;
    }

    public static double getTaxAmount() {
        return taxAmount;
    }

    public static void setTaxAmount(int value) {

        CreateOrderSerBean.taxAmount = value;
    }

    public static String getReturnStatusColumnName() {
        return returnStatusColumnName;
    }

    public static void setReturnStatusColumnName(String returnStatusColumnName) {
        CreateOrderSerBean.returnStatusColumnName = returnStatusColumnName;
    }

    public static boolean isReturnStatusColumnValue() {
        return returnStatusColumnValue;
    }

    public static void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
        CreateOrderSerBean.returnStatusColumnValue = returnStatusColumnValue;
    }

    public static int getProductId() {
        return productId;
    }

    public static void setProductId(int productId) {
        CreateOrderSerBean.productId = productId;
    }

    /**
     * The doubled Is gives the bean property name isAllEmpty, matching the field name.
     */
    public static boolean isIsAllEmpty() {
        return isAllEmpty;
    }

    public static void setIsAllEmpty(boolean isAllEmpty) {
        CreateOrderSerBean.isAllEmpty = isAllEmpty;
    }

    public static int getAmendmentTypeId() {
        return amendmentTypeId;
    }

    public static void setAmendmentTypeId(int amendmentTypeId) {
        CreateOrderSerBean.amendmentTypeId = amendmentTypeId;
    }

    public static int getVehicleCount() {
        return vehicleCount;
    }

    /**
     * The final accessor of the unsuffixed group; like all setters here it replaces the shared
     * value for every later reader.
     */
    public static void setVehicleCount(int vehicleCount) {
        CreateOrderSerBean.vehicleCount = vehicleCount;
    }
    
    
}
