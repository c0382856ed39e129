/*
 * Part of the stand-in for the app's web API server: the heavy highway vehicle use tax of Form 2290
 * at its public rates, which the server computes for vehicles, credits and amendments.
 */
package webapi;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

final class Tax {

    private Tax() {
    }

    /**
     * The category of a taxable gross weight in pounds: A for 55,000, then one letter more for each
     * further 1,000 pounds (B 55,001-56,000, ... U 74,001-75,000), V over 75,000; null under 55,000.
     */
    static String category(int pounds) {
        if (pounds < 55000) return null;
        if (pounds > 75000) return "V";
        return String.valueOf((char) ('A' + (pounds - 55000 + 999) / 1000));
    }

    /** Whether a category is a taxable one, A-V. */
    static boolean isCategory(String category) {
        return category != null && category.length() == 1 && category.charAt(0) >= 'A' && category.charAt(0) <= 'V';
    }

    /** The gross weights of a category: "55,000 lbs" for A, "55,001 - 56,000 lbs" for B, ... */
    static String weightText(String category) {
        char c = category.charAt(0);
        if (c == 'W') return "Suspended";
        if (c == 'V') return "Over 75,000 lbs";
        if (c == 'A') return "55,000 lbs";
        return String.format(Locale.US, "%,d - %,d lbs", 55001 + (c - 'B') * 1000, 56000 + (c - 'B') * 1000);
    }

    /** The tax for a full period (July to June) of a category A-V; W (suspended) pays nothing. */
    static BigDecimal annual(String category, boolean logging) {
        char c = category.charAt(0);
        if (c == 'W') return BigDecimal.ZERO.setScale(2);
        BigDecimal full = BigDecimal.valueOf(c == 'V' ? 550 : 100 + 22 * (c - 'A'));
        return (logging ? full.multiply(new BigDecimal("0.75")) : full).setScale(2, RoundingMode.HALF_UP);
    }

    /** The months from a calendar month (1-12) through June, counting that month: July 12 ... June 1. */
    static int monthsFrom(int month) {
        return month >= 7 ? 19 - month : 7 - month;
    }

    /** The tax of a vehicle first used in a calendar month: the annual tax for the months left, to the cent. */
    static BigDecimal due(String category, boolean logging, int firstUsedMonth) {
        return part(annual(category, logging), monthsFrom(firstUsedMonth));
    }

    /** The credit for a vehicle sold, destroyed or stolen in a month: the tax of the months after it. */
    static BigDecimal credit(String category, boolean logging, int eventMonth) {
        return part(annual(category, logging), monthsFrom(eventMonth) - 1);
    }

    /** The additional tax when a vehicle's weight rises from one category to another in a month. */
    static BigDecimal increase(String from, String to, boolean logging, int month) {
        return part(annual(to, logging).subtract(annual(from, logging)), monthsFrom(month));
    }

    private static BigDecimal part(BigDecimal annual, int months) {
        return annual.multiply(BigDecimal.valueOf(months)).divide(BigDecimal.valueOf(12), 2, RoundingMode.HALF_UP);
    }
}
