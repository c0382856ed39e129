/*
 * Holds one shared set of amendment, business, return and tax year/period values as static fields,
 * so every caller in the process reads and writes the same copy. Each setter overwrites the
 * previous value without checks, and the public fields can also be changed directly, bypassing the
 * accessors. Until set, the int fields read 0 and the String fields read null.
 */
package ServiceBeans;

public class UpdateVinCorrectionContiue {
    public static int AmendmentsId;
    public static int BusinessInfoId;
    public static int ReturnId;
    public static int TaxYearId;
    public static int TaxPeriodId;
    public static String TaxYear;
    public static String TaxPeriod;

    public static int getAmendmentsId() {
        return AmendmentsId;
    }

    public static void setAmendmentsId(int amendmentsId) {
        AmendmentsId = amendmentsId;
    }

    public static int getBusinessInfoId() {
        return BusinessInfoId;
    }

    public static void setBusinessInfoId(int businessInfoId) {
        BusinessInfoId = businessInfoId;
    }

    public static int getReturnId() {
        return ReturnId;
    }

    public static void setReturnId(int returnId) {
        ReturnId = returnId;
    }

    public static int getTaxYearId() {
        return TaxYearId;
    }

    public static void setTaxYearId(int taxYearId) {
        TaxYearId = taxYearId;
    }

    public static int getTaxPeriodId() {
        return TaxPeriodId;
    }

    public static void setTaxPeriodId(int taxPeriodId) {
        TaxPeriodId = taxPeriodId;
    }

    public static String getTaxYear() {
        return TaxYear;
    }

    public static void setTaxYear(String taxYear) {
        TaxYear = taxYear;
    }

    public static String getTaxPeriod() {
        return TaxPeriod;
    }

    public static void setTaxPeriod(String taxPeriod) {
        TaxPeriod = taxPeriod;
    }
}
