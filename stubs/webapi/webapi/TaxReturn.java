/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: one return of a business, with what the home screen's return list shows (ReturnList).
 */
package webapi;

import java.time.LocalDateTime;

public class TaxReturn {
    public int returnId;
    public int businessInfoId;
    /** 5 = Form 2290, 6 = amendment or VIN correction (amendmentTypeId 1, 2 or 3). */
    public int productId = 5;
    public int amendmentTypeId;
    /** The return an amendment or VIN correction amends. */
    public int priorReturnId;
    /** Set only by test code (the payment stand-in always answers unpaid). */
    public boolean paid;
    /** 0 = not chosen, 1 = paper, 2 = e-file. */
    public int filingType;
    /** 0 not transmitted, 1 transmitted, 2 approved, 3 accepted, 4 rejected, 5 Schedule 1 ready, 6 pre-filed. */
    public int efileStatus;
    public LocalDateTime updated = LocalDateTime.now().withNano(0);
    /** The vehicles reported on the return (the service fee of a Form 2290 depends on it). */
    public int vehicleCount;
    /** The e-file service-fee cart (PaymentApi). */
    public final Cart cart = new Cart();
}
