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
    /** The tax year (July of taxYear to June of the next) and its first-used month (1-12). */
    public int taxYear = 2025;
    public int firstUsedMonth = 7;
    public LocalDateTime updated = LocalDateTime.now().withNano(0);
    /** The header the return screens set (TAX2290_New_Return, TAX2290_TaxPeriodContinue[Edit]). */
    public boolean finalReturn;
    public boolean addressChange;
    public boolean consent;
    public String consentPin = "";
    /** The business's designee named on the return; 0 for none. */
    public int businessDesigneeId;
    /** An amendment or VIN correction of a return of this account (priorReturnId), not of one filed elsewhere. */
    public boolean existingReturn;
    /** The month id (yyyymm) in which a vehicle's weight increased (amendments). */
    public int monthWeightIncreasedId;
    /** The vehicle categories the return reports (TAX2290_Reporting_Vehicles_Update). */
    public boolean taxable;
    public boolean suspended;
    public boolean soldDestroyed;
    public boolean lowMileage;
    public boolean priorYear;
    /** The IRS payment method (Create_Tax_Filing): 0 none, 1/4 check, 2 EFTPS, 3 EFW (with the account), 5 card. */
    public int irsPayOptionId;
    /** EFW: 1 checking, 2 savings. */
    public int accountTypeId;
    public String accountNumber = "";
    public String bankName = "";
    public String rtn = "";
    /** Made by cloning another return. */
    public boolean cloned;
    /** The e-file service-fee cart (PaymentApi). */
    public final Cart cart = new Cart();
    /** The e-file (IrsApi): the final XML, the signature PIN, when it was transmitted, its Form 8849 (0 = none). */
    public String finalXml = "";
    public String irsPin = "";
    public String transmittedAt = "";
    public int form8849Id;
}
