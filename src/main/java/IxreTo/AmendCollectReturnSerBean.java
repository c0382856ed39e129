/*
 * Keeps an amendment return's tax year id, tax period and its id, month-weight-increased id and
 * prior tax year in static fields. Every caller in the process reads and writes one shared copy
 * through the static getter and setter pairs.
 */
package IxreTo;

/**
 * The collected return data of an amendment return. Every field is static, like the other beans.
 */
public class AmendCollectReturnSerBean {

    /**
     * Being static, a value set from one screen stays until it is set again; an int never set
     * reads 0 and a String never set reads null.
     */
    public static int taxYearId;
    public static String taxPeriod;
    public static int taxPeriodId;
    public static int monthWeightIncreasedId;
    public static String priorTaxYear;

    public static int getTaxYearId() {
        return taxYearId;
    }

    /**
     * Each setter assigns through the class name because its parameter has the same name as the
     * field.
     */
    public static void setTaxYearId(int taxYearId) {
        AmendCollectReturnSerBean.taxYearId = taxYearId;
    }

    public static String getTaxPeriod() {
        return taxPeriod;
    }

    public static void setTaxPeriod(String taxPeriod) {
        AmendCollectReturnSerBean.taxPeriod = taxPeriod;
    }

    public static int getTaxPeriodId() {
        return taxPeriodId;
    }

    public static void setTaxPeriodId(int taxPeriodId) {
        AmendCollectReturnSerBean.taxPeriodId = taxPeriodId;
    }

    public static int getMonthWeightIncreasedId() {
        return monthWeightIncreasedId;
    }

    public static void setMonthWeightIncreasedId(int monthWeightIncreasedId) {
        AmendCollectReturnSerBean.monthWeightIncreasedId = monthWeightIncreasedId;
    }

    public static String getPriorTaxYear() {
        return priorTaxYear;
    }

    public static void setPriorTaxYear(String priorTaxYear) {
        AmendCollectReturnSerBean.priorTaxYear = priorTaxYear;
    }
}
