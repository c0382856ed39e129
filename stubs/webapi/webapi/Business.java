/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: one business profile of a user.
 */
package webapi;

public class Business {
    public int businessInfoId;
    public int userId;
    public String businessName;
}
