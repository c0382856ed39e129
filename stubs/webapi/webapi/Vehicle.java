/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: one vehicle of a return, of one of the five kinds the vehicle steps report, with the tax
 * or credit the server computed for it.
 */
package webapi;

import java.math.BigDecimal;
import java.time.LocalDate;

public class Vehicle {

    public enum Kind { TAXABLE, SUSPENDED, PRIOR_YEAR, SOLD, LOW_MILEAGE }

    public int id;
    public int returnId;
    public Kind kind;
    public String unitNumber = "";
    public String vin = "";
    /** Category A-V (W for a suspended vehicle). */
    public String category = "";
    public boolean logging;
    /** Taxable: bought from a private seller in purchasedMonth (1-12). */
    public boolean purchase;
    public int purchasedMonth;
    /** Suspended: used for agriculture (7,500-mile limit). */
    public boolean agricultural;
    /** Prior-year suspended: over the mileage limit, or sold to soldTo on soldDate. */
    public boolean exceeded;
    public boolean sold;
    public String soldTo = "";
    /** Sold / destroyed / stolen: 1 Sold, 2 Destroyed, 3 Stolen; the buyer's address for a sale. */
    public int typeOfLoss;
    public String buyerName = "";
    public String addressLine1 = "";
    public String addressLine2 = "";
    public String city = "";
    public String state = "";
    public String country = "";
    public String zip = "";
    public String phone = "";
    public boolean foreignAddress;
    /** Sold / destroyed / stolen, low mileage: the first-used date of the prior return. */
    public LocalDate priorFileDate;
    /** Sold / destroyed / stolen: the date of the loss; prior-year suspended: the date of sale. */
    public LocalDate soldDate;
    public String explanation = "";
    /** The tax (taxable) or credit (sold / destroyed / stolen, low mileage); zero otherwise. */
    public BigDecimal amount = BigDecimal.ZERO.setScale(2);
}
