/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: one line of a VIN correction, the VIN reported before and the correct one.
 */
package webapi;

public class CorrectedVin {
    public int vehicleDetailsID;
    public int returnId;
    /** 1 taxable, 2 suspended, 3 credit vehicle. */
    public int vehicleTypeId;
    public String priorVIN;
    public String vin;
    public String category;
    public String explanation;
}
