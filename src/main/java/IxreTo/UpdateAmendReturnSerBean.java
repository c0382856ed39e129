/*
 * Holds one shared set of amendment-return values (ids, tax period and year labels, product and a
 * month label) in static fields, read and written through paired static accessors. Since nothing
 * is per instance, every caller sees the last value written, and each field keeps its Java default
 * of 0, false or null until its setter runs.
 */
package IxreTo;

public class UpdateAmendReturnSerBean {
    /**
     * Capitalized field names let the setters below assign without a class prefix, because each
     * parameter differs from its field only in the case of its first letter and so does not shadow
     * it.
     */
    public static int AmendmentsId;
    public static int BusinessInfoId;
    public static boolean IsAdminCreate;
    public static int MobileDevice;
    public static String MonthWeightIncreased;
    public static int MonthWeightIncreasedId;
    public static int ProductId;
    public static String ProductName;
    public static int ReturnId;
    /**
     * TaxPeriod and TaxYear are text while TaxPeriodId and TaxYearId are numbers; each is set on
     * its own and nothing keeps a label matching its id.
     */
    public static String TaxPeriod;
    public static String TaxYear;
    public static int TaxPeriodId;
    public static int TaxYearId;
    /**
     * The only lowercase field here, so its setter must qualify the assignment with the class
     * name: a bare amendmentReturnID = amendmentReturnID would assign the parameter to itself and
     * leave the field unchanged.
     */
    public static int amendmentReturnID;

    public static int getAmendmentReturnID() {
        return amendmentReturnID;
    }

    public static void setAmendmentReturnID(int amendmentReturnID) {
        UpdateAmendReturnSerBean.amendmentReturnID = amendmentReturnID;
    }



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

    /**
     * Boolean getter form for a property named isAdminCreate, which yields the doubled prefix; it
     * reads false until setIsAdminCreate is called.
     */
    public static boolean isIsAdminCreate() {
        return IsAdminCreate;
    }

    public static void setIsAdminCreate(boolean isAdminCreate) {
        IsAdminCreate = isAdminCreate;
    }

    public static int getMobileDevice() {
        return MobileDevice;
    }

    public static void setMobileDevice(int mobileDevice) {
        MobileDevice = mobileDevice;
    }

    public static String getMonthWeightIncreased() {
        return MonthWeightIncreased;
    }

    public static void setMonthWeightIncreased(String monthWeightIncreased) {
        MonthWeightIncreased = monthWeightIncreased;
    }

    public static int getMonthWeightIncreasedId() {
        return MonthWeightIncreasedId;
    }

    public static void setMonthWeightIncreasedId(int monthWeightIncreasedId) {
        MonthWeightIncreasedId = monthWeightIncreasedId;
    }

    public static int getProductId() {
        return ProductId;
    }

    public static void setProductId(int productId) {
        ProductId = productId;
    }

    public static String getProductName() {
        return ProductName;
    }

    public static void setProductName(String productName) {
        ProductName = productName;
    }

    public static int getReturnId() {
        return ReturnId;
    }

    public static void setReturnId(int returnId) {
        ReturnId = returnId;
    }

    public static String getTaxPeriod() {
        return TaxPeriod;
    }

    public static void setTaxPeriod(String taxPeriod) {
        TaxPeriod = taxPeriod;
    }

    public static String getTaxYear() {
        return TaxYear;
    }

    public static void setTaxYear(String taxYear) {
        TaxYear = taxYear;
    }

    public static int getTaxPeriodId() {
        return TaxPeriodId;
    }

    public static void setTaxPeriodId(int taxPeriodId) {
        TaxPeriodId = taxPeriodId;
    }

    public static int getTaxYearId() {
        return TaxYearId;
    }

    public static void setTaxYearId(int taxYearId) {
        TaxYearId = taxYearId;
    }
}
