/*
 * Holds four string arrays for year and month choices and their ids in static fields; the setters
 * keep the caller's array references, so element changes show through the getters.
 */
package IxreTo;

public class YearMonthListSerBean {

    /**
     * Readers that pair YEAR_ID with YEAR, or MONTH_ID with MONTH, by index rely on equal lengths,
     * which no setter checks.
     */
    public static String YEAR_ID[];
    public static String YEAR[];
    public static String MONTH[];
    public static String MONTH_ID[];

    public static String[] getYEARID() {
        return YEAR_ID;
    }

    public static void setYEARID(String[] YEAR_ID) {
        YearMonthListSerBean.YEAR_ID = YEAR_ID;
    }

    public static String[] getYEAR() {
        return YEAR;
    }

    public static void setYEAR(String[] YEAR) {
        YearMonthListSerBean.YEAR = YEAR;
    }

    public static String[] getMONTH() {
        return MONTH;
    }

    public static void setMONTH(String[] MONTH) {
        YearMonthListSerBean.MONTH = MONTH;
    }

    public static String[] getMONTHID() {
        return MONTH_ID;
    }

    public static void setMONTHID(String[] MONTH_ID) {
        YearMonthListSerBean.MONTH_ID = MONTH_ID;
    }
}
