/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: a vehicle of an amendment, whose gross weight (type 1) or mileage (type 2) increased.
 */
package webapi;

import java.math.BigDecimal;

public class AmendedVehicle {
    public int vehicleDetailsID;
    public int returnId;
    public int amendmentTypeId;
    public String vin;
    /** The category before the increase (W for a suspended vehicle) and after it. */
    public String priorCategory;
    public String category;
    public boolean logging;
    /** Typed in, not picked from the prior return's vehicles. */
    public boolean newAmendment;
    /** The additional tax. */
    public BigDecimal tax;
}
