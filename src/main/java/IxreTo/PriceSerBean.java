/*
 * Keeps pricing and payment values in static fields: a discount code, redeemed and available
 * points, SMS and fax prices, a cart amount, and several view and payment-result flags. Every
 * accessor just reads or assigns one field. The values are therefore shared process-wide and
 * unvalidated, and until set they default to null, 0, 0.0 or false.
 */
package IxreTo;

public class PriceSerBean {

    public static String Discountcode;
    public static String RedeemedBonusPoints;
    /**
     * The array is stored and returned by reference. Writing to an element of the returned array
     * changes the shared value without any call to setmList.
     */
    public static String[] mList;
    /**
     * AvailablePoints is an int while RedeemedBonusPoints is a String. Nothing here converts
     * between them, so comparing the two requires parsing the string first.
     */
    public static int AvailablePoints;
    public static boolean EnableDiscountView;
    public static int VehicleCount;
    public static boolean returnPayment;
    public static boolean singleReturnPaid;
    public static boolean enableFaxView;
    public static boolean enableSMSView;
    public static boolean returnSeasonalPaymentSuccess;
    /**
     * SMSPrice, FaxPrice and ShoppingCartAmount are doubles. Sums such as 0.1 plus 0.2 yield
     * 0.30000000000000004, so exact equality checks against a total can fail.
     */
    public static double SMSPrice;
    public static double FaxPrice;
    public static double ShoppingCartAmount;

    public static String getDiscountcode() {
        return Discountcode;
    }

    public static void setDiscountcode(String discountcode) {
        Discountcode = discountcode;
    }

    public static String getRedeemedBonusPoints() {
        return RedeemedBonusPoints;
    }

    public static void setRedeemedBonusPoints(String redeemedBonusPoints) {
        RedeemedBonusPoints = redeemedBonusPoints;
    }

    public static String[] getmList() {
        return mList;
    }

    public static void setmList(String[] mList) {
        PriceSerBean.mList = mList;
    }

    public static int getAvailablePoints() {
        return AvailablePoints;
    }

    public static void setAvailablePoints(int availablePoints) {
        AvailablePoints = availablePoints;
    }

    /**
     * Uses a get prefix, unlike the other boolean accessors in this class, which use is.
     */
    public static boolean getEnableDiscountView() {
        return PriceSerBean.EnableDiscountView;
    }

    /**
     * The parameter has the same name as the field, so only the class-qualified assignment reaches
     * the field.
     */
    public static void setEnableDiscountView(boolean EnableDiscountView) {
        PriceSerBean.EnableDiscountView = EnableDiscountView;
    }

    /**
     * This VehicleCount is separate from the vehicleCount fields of the other classes here, and
     * setting one does not update the others.
     */
    public static int getVehicleCount() {
        return VehicleCount;
    }

    public static void setVehicleCount(int vehicleCount) {
        VehicleCount = vehicleCount;
    }

    public static boolean isReturnPayment() {
        return returnPayment;
    }

    public static void setReturnPayment(boolean returnPayment) {
        PriceSerBean.returnPayment = returnPayment;
    }

    public static boolean isSingleReturnPaid() {
        return singleReturnPaid;
    }

    public static void setSingleReturnPaid(boolean singleReturnPaid) {
        PriceSerBean.singleReturnPaid = singleReturnPaid;
    }

    public static boolean isEnableFaxView() {
        return enableFaxView;
    }

    public static void setEnableFaxView(boolean enableFaxView) {
        PriceSerBean.enableFaxView = enableFaxView;
    }

    public static boolean isEnableSMSView() {
        return enableSMSView;
    }

    public static void setEnableSMSView(boolean enableSMSView) {
        PriceSerBean.enableSMSView = enableSMSView;
    }

    public static boolean isReturnSeasonalPaymentSuccess() {
        return returnSeasonalPaymentSuccess;
    }

    public static void setReturnSeasonalPaymentSuccess(boolean returnSeasonalPaymentSuccess) {
        PriceSerBean.returnSeasonalPaymentSuccess = returnSeasonalPaymentSuccess;
    }

    public static double getSMSPrice() {
        return SMSPrice;
    }

    public static void setSMSPrice(double SMSPrice) {
        PriceSerBean.SMSPrice = SMSPrice;
    }

    public static double getFaxPrice() {
        return FaxPrice;
    }

    public static void setFaxPrice(double faxPrice) {
        FaxPrice = faxPrice;
    }

    public static double getShoppingCartAmount() {
        return ShoppingCartAmount;
    }

    public static void setShoppingCartAmount(double shoppingCartAmount) {
        ShoppingCartAmount = shoppingCartAmount;
    }
}
