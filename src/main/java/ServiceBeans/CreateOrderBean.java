/*
 * Holds an order's product, amendment type, customer first name and card details in public static
 * fields shared process-wide. Each field is read and overwritten by a static getter and setter.
 */
package ServiceBeans;

public class CreateOrderBean {

    public static int getAmendmentTypeId() {
        return AmendmentTypeId;
    }

    public static void setAmendmentTypeId(int amendmentTypeId) {
        AmendmentTypeId = amendmentTypeId;
    }

    public static int AmendmentTypeId;

    public static String getFirstName() {
        return FirstName;
    }

    public static void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public static String FirstName;

    public static String getCreditCardHolderName() {
        return CreditCardHolderName;
    }

    public static void setCreditCardHolderName(String creditCardHolderName) {
        CreditCardHolderName = creditCardHolderName;
    }

    public static String CreditCardHolderName;

    public static String getCreditCardNo() {
        return CreditCardNo;
    }

    public static void setCreditCardNo(String creditCardNo) {
        CreditCardNo = creditCardNo;
    }

    /**
     * A String, so leading zeros and long digit runs survive unchanged.
     */
    public static String CreditCardNo;

    public static int getCreditCardType() {
        return CreditCardType;
    }

    public static void setCreditCardType(int creditCardType) {
        CreditCardType = creditCardType;
    }

    public static int CreditCardType;

    public static int getMonth() {
        return Month;
    }

    public static void setMonth(int month) {
        Month = month;
    }

    /**
     * There is no range check, so setMonth(13) or setMonth(0) is stored as given, and 0 is also
     * the unset value.
     */
    public static int Month;

    public static int getSecurityCodeNo() {
        return SecurityCodeNo;
    }

    public static void setSecurityCodeNo(int securityCodeNo) {
        SecurityCodeNo = securityCodeNo;
    }

    /**
     * Held as an int, so a code parsed from "012" is stored as 12 and the leading zero is lost.
     */
    public static int SecurityCodeNo;

    public static int getYear() {
        return Year;
    }

    public static void setYear(int year) {
        Year = year;
    }

    /**
     * Stored as given, so two-digit and four-digit values are both accepted unchanged.
     */
    public static int Year;

    public static int getProductId() {
        return ProductId;
    }

    public static void setProductId(int productId) {
        ProductId = productId;
    }

    public static int ProductId;

    public static boolean isIsSaveCard() {
        return isSaveCard;
    }

    public static void setIsSaveCard(boolean isSaveCard) {
        // It is class-qualified because the parameter isSaveCard hides the static field.
        CreateOrderBean.isSaveCard = isSaveCard;
    }

    public static boolean isSaveCard;
}
