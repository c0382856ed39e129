/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: a third-party designee of a business (the DesigneeList of TAX2290_AddBusiness).
 */
package webapi;

public class Designee {
    public int thirdPartyDesigneeID;
    public String designeeName;
    public String designeePhone;
    public String designeePIN;
}
