/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: the e-file service-fee cart of one return (the package chosen on the price screen, its
 * text and fax alerts, an applied promo code and redeemed bonus points).
 */
package webapi;

public class Cart {
    /** The chosen package (PaymentApi's SKU table); 0 = none chosen yet. */
    public int skuId;
    public boolean smsAlert;
    public String cellphoneNo;
    public boolean faxAlert;
    public String faxNo;
    /** "" = none applied. */
    public String discountCode = "";
    public double discountAmount;
    /** Bonus points redeemed on this cart (PaymentApi). */
    public int bonusPoints;
}
