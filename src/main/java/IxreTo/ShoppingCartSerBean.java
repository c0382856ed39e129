/*
 * Holds one shared set of shopping-cart and return values as static fields: SKU, prices, discount,
 * totals, partner and SMS/fax options, user, business and return ids, status and messages. Each
 * field is read and written through a matching static get, or is for booleans, and set method.
 * Because every field and method is static, there is one copy per class loader, and a value set by
 * any caller is what every other caller then reads. Creating an instance adds no state of its own.
 * No method computes or checks anything; each getter returns exactly what was last stored.
 */
package IxreTo;

public class ShoppingCartSerBean {

    /**
     * Until a setter runs, each field holds the Java default: 0 for int, 0.0 for double, false for
     * boolean and null for String, so a get before any set returns these values.
     */
    public static int amendmentTypeId;
    public static int vehicleCount;
    /**
     * skuId and sku are separate int fields, so setting one leaves the other unchanged.
     */
    public static int skuId;
    public static String skuDescription;
    /**
     * The money fields are double and pass through untouched. Nothing here derives total,
     * orderAmount or paidAmount from skuPrice, discountAmount or taxAmount, so each must be set on
     * its own.
     */
    public static double amount;
    public static double paidAmount;
    public static double skuPrice;
    public static double discountAmount;
    public static String discountCode;
    public static double total;
    public static int sku;
    public static double orderAmount;
    public static boolean isPartner;
    public static boolean isSMSAlertEnabled;
    public static boolean isFaxEnabled;
    public static double smsPrice;
    public static double faxPrice;
    public static int partnerId;
    /**
     * messages is one String, and each set replaces the whole value rather than adding to it.
     */
    public static String messages;
    public static int operationStatus;
    public static int tax8849ReturnID;
    public static int claimAmount2290;
    public static String comboList;
    public static int userId;
    public static int businessInfoId;
    public static double taxAmount;
    /**
     * isAllEmpty is only stored here; no code sets it by looking at the other fields.
     */
    public static boolean isAllEmpty;
    public static int returnId;
    public static int productId;
    /**
     * returnStatusColumnName and returnStatusColumnValue are stored independently, so setting the
     * name neither resets nor checks the value.
     */
    public static String returnStatusColumnName;
    public static boolean returnStatusColumnValue;

    public static int getVehicleCount() {
        return vehicleCount;
    }

    public static void setVehicleCount(int vehicleCount) {
        // The assignment names the class because the parameter shadows the static field; a bare
        // vehicleCount = vehicleCount would assign the parameter to itself and leave the field at
        // its old value.
        ShoppingCartSerBean.vehicleCount = vehicleCount;
    }

    public static int getSkuId() {
        return skuId;
    }

    public static void setSkuId(int skuId) {
        ShoppingCartSerBean.skuId = skuId;
    }

    public static String getSkuDescription() {
        return skuDescription;
    }

    public static void setSkuDescription(String skuDescription) {
        ShoppingCartSerBean.skuDescription = skuDescription;
    }

    public static double getAmount() {
        return amount;
    }

    public static void setAmount(double amount) {
        ShoppingCartSerBean.amount = amount;
    }

    public static double getPaidAmount() {
        return paidAmount;
    }

    public static void setPaidAmount(double paidAmount) {
        ShoppingCartSerBean.paidAmount = paidAmount;
    }

    public static double getSkuPrice() {
        return skuPrice;
    }

    public static void setSkuPrice(double skuPrice) {
        ShoppingCartSerBean.skuPrice = skuPrice;
    }

    public static double getDiscountAmount() {
        return discountAmount;
    }

    public static void setDiscountAmount(double discountAmount) {
        ShoppingCartSerBean.discountAmount = discountAmount;
    }

    public static String getDiscountCode() {
        return discountCode;
    }

    public static void setDiscountCode(String discountCode) {
        ShoppingCartSerBean.discountCode = discountCode;
    }

    public static double getTotal() {
        return total;
    }

    /**
     * Overwrites the shared total with no check. For example, after setAmount(50.0) and
     * setDiscountAmount(10.0), getTotal still returns whatever total was set last, or 0.0 if it
     * was never set.
     */
    public static void setTotal(double total) {
        ShoppingCartSerBean.total = total;
    }

    public static int getSku() {
        return sku;
    }

    public static void setSku(int sku) {
        ShoppingCartSerBean.sku = sku;
    }

    public static double getOrderAmount() {
        return orderAmount;
    }

    public static void setOrderAmount(double orderAmount) {
        ShoppingCartSerBean.orderAmount = orderAmount;
    }

    /**
     * The getter keeps the is prefix on a field that is already named isPartner, so callers must
     * use isIsPartner; the other isIs getters follow the same pattern.
     */
    public static boolean isIsPartner() {
        return isPartner;
    }

    public static void setIsPartner(boolean isPartner) {
        ShoppingCartSerBean.isPartner = isPartner;
    }

    public static boolean isIsSMSAlertEnabled() {
        return isSMSAlertEnabled;
    }

    public static void setIsSMSAlertEnabled(boolean isSMSAlertEnabled) {
        ShoppingCartSerBean.isSMSAlertEnabled = isSMSAlertEnabled;
    }

    public static boolean isIsFaxEnabled() {
        return isFaxEnabled;
    }

    public static void setIsFaxEnabled(boolean isFaxEnabled) {
        ShoppingCartSerBean.isFaxEnabled = isFaxEnabled;
    }

    public static double getSmsPrice() {
        return smsPrice;
    }

    public static void setSmsPrice(double smsPrice) {
        ShoppingCartSerBean.smsPrice = smsPrice;
    }

    public static double getFaxPrice() {
        return faxPrice;
    }

    public static void setFaxPrice(double faxPrice) {
        ShoppingCartSerBean.faxPrice = faxPrice;
    }

    public static int getPartnerId() {
        return partnerId;
    }

    public static void setPartnerId(int partnerId) {
        ShoppingCartSerBean.partnerId = partnerId;
    }

    public static String getMessages() {
        return messages;
    }

    public static void setMessages(String messages) {
        ShoppingCartSerBean.messages = messages;
    }

    public static int getOperationStatus() {
        return operationStatus;
    }

    /**
     * Stores the status code exactly as given; no set of valid codes is defined or checked here.
     */
    public static void setOperationStatus(int operationStatus) {
        ShoppingCartSerBean.operationStatus = operationStatus;
    }

    public static int getTax8849ReturnID() {
        return tax8849ReturnID;
    }

    public static void setTax8849ReturnID(int tax8849ReturnID) {
        ShoppingCartSerBean.tax8849ReturnID = tax8849ReturnID;
    }

    public static int getClaimAmount2290() {
        return claimAmount2290;
    }

    public static void setClaimAmount2290(int claimAmount2290) {
        ShoppingCartSerBean.claimAmount2290 = claimAmount2290;
    }

    public static String getComboList() {
        return comboList;
    }

    public static void setComboList(String comboList) {
        ShoppingCartSerBean.comboList = comboList;
    }

    public static int getUserId() {
        return userId;
    }

    public static void setUserId(int userId) {
        ShoppingCartSerBean.userId = userId;
    }

    public static int getBusinessInfoId() {
        return businessInfoId;
    }

    public static void setBusinessInfoId(int businessInfoId) {
        ShoppingCartSerBean.businessInfoId = businessInfoId;
    }

    public static double getTaxAmount() {
        return taxAmount;
    }

    /**
     * taxAmount is a double here, while SoldVehExistServerBean keeps its own taxAmount as an int;
     * the two fields are unrelated statics.
     */
    public static void setTaxAmount(double taxAmount) {
        ShoppingCartSerBean.taxAmount = taxAmount;
    }

    public static int getReturnId() {
        return returnId;
    }

    public static void setReturnId(int returnId) {
        ShoppingCartSerBean.returnId = returnId;
    }

    public static int getProductId() {
        return productId;
    }

    public static void setProductId(int productId) {
        ShoppingCartSerBean.productId = productId;
    }

    public static int getAmendmentTypeId() {
        return amendmentTypeId;
    }

    public static void setAmendmentTypeId(int amendmentTypeId) {
        ShoppingCartSerBean.amendmentTypeId = amendmentTypeId;
    }

    public static String getReturnStatusColumnName() {
        return returnStatusColumnName;
    }

    public static void setReturnStatusColumnName(String returnStatusColumnName) {
        ShoppingCartSerBean.returnStatusColumnName = returnStatusColumnName;
    }

    public static boolean isReturnStatusColumnValue() {
        return returnStatusColumnValue;
    }

    public static void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
        ShoppingCartSerBean.returnStatusColumnValue = returnStatusColumnValue;
    }

    public static boolean isIsAllEmpty() {
        return isAllEmpty;
    }

    /**
     * Setting this flag does not clear or change any other field.
     */
    public static void setIsAllEmpty(boolean isAllEmpty) {
        ShoppingCartSerBean.isAllEmpty = isAllEmpty;
    }

}
