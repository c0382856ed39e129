/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: a card a user saved for later payments. Only its last four digits are kept (masked).
 */
package webapi;

public class SavedCard {
    public int userId;
    /** The masked number, e.g. "XXXXXXXXXXXX1111"; the app sends it back to pay or delete. */
    public String creditCardNo;
    public String creditCardHolderName;
    public int month;
    public int year;
    /** 1 Visa, 2 Master Card, 3 American Express, 4 Discover. */
    public int creditCardType;
}
