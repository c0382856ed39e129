/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: a vehicle reported on a return, as an amendment or VIN correction of that return lists it.
 */
package webapi;

public class PriorVehicle {
    public int returnId;
    public String vin;
    /** A to V by taxable gross weight, W for a suspended vehicle. */
    public String category;
    public boolean logging;
    /** Claimed for a credit (sold, destroyed, stolen or low mileage) on that return. */
    public boolean credit;
}
