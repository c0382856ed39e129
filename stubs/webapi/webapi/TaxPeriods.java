/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: the Form 2290 tax years and first-used months the return screens offer. A tax year runs
 * from July to June; its id is the calendar year it starts in (2026 = July 2026 - June 2027), and a
 * month's id is yyyymm (202607 = July 2026), so every year list and every month list share one id
 * space.
 */
package webapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

public final class TaxPeriods {

    private TaxPeriods() {
    }

    /** The tax year that today falls in. */
    public static int current() {
        LocalDate today = LocalDate.now();
        return today.getMonthValue() >= 7 ? today.getYear() : today.getYear() - 1;
    }

    /** The open tax years: the current one, then the two before it. */
    static List<Integer> open() {
        return List.of(current(), current() - 1, current() - 2);
    }

    /** The open tax years as a choice list, the current one first. */
    static JsonArray years() {
        JsonArray list = new JsonArray();
        for (int year : open())
            list.add(Call.item(year, yearText(year)));
        return list;
    }

    static boolean isOpen(int year) {
        return open().contains(year);
    }

    /** "2026-2027" for tax year 2026. */
    static String yearText(int year) {
        return year + "-" + (year + 1);
    }

    /** The first-used months of an open tax year, July to June, none after the current month. */
    static JsonArray months(int year) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < 12 && isOpen(year); i++) {
            LocalDate month = LocalDate.of(year, 7, 1).plusMonths(i);
            if (!month.isAfter(LocalDate.now()))
                list.add(Call.item(monthId(year, month.getMonthValue()), text(year, month.getMonthValue())));
        }
        return list;
    }

    /** Whether the month id is one of the tax year's first-used months. */
    static boolean hasMonth(int year, int monthId) {
        for (JsonElement month : months(year))
            if (month.getAsJsonObject().get("messageId").getAsInt() == monthId)
                return true;
        return false;
    }

    /** The id of a month (1-12) of a tax year; 0 for none. */
    static int monthId(int year, int month) {
        return year == 0 ? 0 : (month >= 7 ? year : year + 1) * 100 + month;
    }

    /** "July 2026" for month 7 of tax year 2026. */
    static String text(int year, int month) {
        if (year == 0)
            return "";
        return monthName(month) + " " + (month >= 7 ? year : year + 1);
    }

    /** "July" for 7. */
    static String monthName(int month) {
        return Month.of(month).getDisplayName(TextStyle.FULL, Locale.US);
    }
}
