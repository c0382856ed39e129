/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: the tax year and first used month of a return, and for an amendment the month its
 * vehicles' gross weight or mileage increased (ids: the year a tax year starts, e.g. 2026 for
 * July 2026 to June 2027; a month as yyyymm, e.g. 202608 for August 2026; 0 = not chosen).
 */
package webapi;

public class ReturnPeriod {
    public int returnId;
    public int taxYearId;
    public int taxPeriodId;
    public int monthWeightIncreasedId;
}
