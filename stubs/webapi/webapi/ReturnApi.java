/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: the home screen's return endpoints (the list of a business's returns, the status list of
 * the user's returns, deleting an unpaid return) and the notice shown on an app page.
 */
package webapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class ReturnApi {
    private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final Store store;

    ReturnApi(Store store) {
        this.store = store;
    }

    // GET /api/NOTIFICATION?id=<page: Dashboard, GetStart or Transmit>&param=..&param2=..&param3=.. (token):
    // the notice of that page, "" for none.
    void notice(Call call) throws IOException {
        call.user();
        JsonObject json = Call.success();
        json.addProperty("notificationMessage", store.notice(call.query("id")));
        call.ok(json);
    }

    // GET /api/GETBUSINESSRETURNTAX2290?id=<businessInfoId>&param=2290 (token): the returns of one of
    // the user's businesses (ReturnList objects), the most recently updated first.
    void list(Call call) throws IOException {
        User user = call.user();
        Business business = store.businessOf(user, call.queryNumber("id"));
        if (business == null) {
            call.fail("Unknown business.");
            return;
        }
        JsonArray list = new JsonArray();
        for (TaxReturn taxReturn : store.returnsOf(business.businessInfoId)) {
            JsonObject json = returnJson(taxReturn, user);
            json.addProperty("businessName", business.businessName);
            json.addProperty("priorReturnId", taxReturn.priorReturnId);
            json.addProperty("paidStatus", taxReturn.paid ? 1 : 0);
            list.add(json);
        }
        call.ok(list);
    }

    // GET /api/RETURNSTATUSLIST?id=<userId> (token): the status of each of the user's returns
    // (ReturnStatusList objects), the most recently updated first; [] when there are none.
    void statuses(Call call) throws IOException {
        User user = call.user();
        JsonArray list = new JsonArray();
        if (call.queryNumber("id") == user.userId)
            for (TaxReturn taxReturn : store.returnsOfUser(user.userId)) {
                JsonObject json = returnJson(taxReturn, user);
                json.addProperty("paymentStatus", taxReturn.paid ? "Paid" : "NotPaid");
                list.add(json);
            }
        call.ok(list);
    }

    // DELETE /api/DELETERETURNINFO?id=<returnId> (token): deletes an unpaid return of the user.
    void delete(Call call) throws IOException {
        User user = call.user();
        TaxReturn taxReturn = store.returnOf(user, call.queryNumber("id"));
        if (taxReturn == null) {
            call.fail("Unknown return.");
            return;
        }
        if (taxReturn.paid) {
            call.fail("A paid return cannot be deleted.");
            return;
        }
        store.deleteReturn(taxReturn);
        call.ok(Call.success());
    }

    // What ReturnList and ReturnStatusList share (camelCase keys).
    private static JsonObject returnJson(TaxReturn taxReturn, User user) {
        JsonObject json = Call.success();
        json.addProperty("returnId", taxReturn.returnId);
        json.addProperty("businessInfoId", taxReturn.businessInfoId);
        json.addProperty("userId", user.userId);
        json.addProperty("productId", taxReturn.productId);
        json.addProperty("amendmentTypeId", taxReturn.amendmentTypeId);
        json.addProperty("filingType", taxReturn.filingType);
        json.addProperty("efileStatus", taxReturn.efileStatus);
        json.addProperty("updateTimeStamp", taxReturn.updated.format(TIMESTAMP));
        return json;
    }

    // GET /api/GETTAXYEAR?id=5 (token): the tax years open for Form 2290 (product 5), the current
    // one first, as [{messageId, messageDescription}].
    void taxYears(Call call) throws IOException {
        call.user();
        if (call.queryNumber("id") != 5) {
            call.fail("Unknown product.");
            return;
        }
        call.ok(TaxPeriods.years());
    }

    // GET /api/GETTAXMONTH?id=<tax year id> (token): the first-used months of that tax year.
    void taxMonths(Call call) throws IOException {
        call.user();
        call.ok(TaxPeriods.months(call.queryNumber("id")));
    }

    // GET /api/GETINFOAMEND?id=<businessInfoId>&param=<1 weight increase, 2 mileage exceeded, 3 VIN
    // correction> (token): the business's Form 2290 returns filed with the IRS, which an amendment or
    // VIN correction can amend (VinCorrectionExist objects).
    void priorReturns(Call call) throws IOException {
        Business business = store.businessOf(call.user(), call.queryNumber("id"));
        int type = call.queryNumber("param");
        if (business == null || type < 1 || type > 3) {
            call.fail("Unknown business or amendment type.");
            return;
        }
        JsonArray list = new JsonArray();
        for (TaxReturn taxReturn : store.returnsOf(business.businessInfoId))
            if (filed(taxReturn)) {
                JsonObject json = Call.success();
                json.addProperty("returnId", taxReturn.returnId);
                json.addProperty("returnsPeriod", TaxPeriods.text(taxReturn.taxYear, taxReturn.firstUsedMonth));
                json.addProperty("updatedTime", taxReturn.updated.toLocalDate().toString());
                list.add(json);
            }
        call.ok(list);
    }

    // GET /api/GETINFOAMENDCOUNT?id=<prior returnId> (token): the prior return's vehicles counted by
    // gross-weight category (A-V for its taxable vehicles, W for the suspended ones),
    // [{grossWeight, vehicleCount}] in category order.
    void priorCounts(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        List<Vehicle> vehicles = store.vehiclesOf(taxReturn.returnId, Vehicle.Kind.TAXABLE);
        vehicles.addAll(store.vehiclesOf(taxReturn.returnId, Vehicle.Kind.SUSPENDED));
        Map<String, Integer> counts = new TreeMap<>();
        for (Vehicle vehicle : vehicles)
            counts.merge(vehicle.category, 1, Integer::sum);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject json = new JsonObject();
            json.addProperty("grossWeight", count.getKey());
            json.addProperty("vehicleCount", "" + count.getValue());
            list.add(json);
        }
        call.ok(list);
    }

    // POST /api/CREATERETURN, CREATEAMENDMENT, CREATEVINCORRECTION and TAXPERIODCONTINUE (token): the
    // header of a return. ReturnId 0 creates a return of business BusinessInfoId (ProductId 5 Form
    // 2290, 6 amendment or VIN correction with AmendmentsId 1-3); another id changes that return with
    // the keys the body carries (the vehicle-category screen sends only the period, the final-return
    // and address flags). Answers the return id.
    void saveHeader(Call call) throws IOException {
        User user = call.user();
        Business business = store.businessOf(user, call.number("BusinessInfoId"));
        int returnId = call.number("ReturnId");
        TaxReturn taxReturn = returnId == 0 ? null : store.returnOf(user, returnId);
        if (business == null || returnId != 0 && (taxReturn == null || taxReturn.businessInfoId != business.businessInfoId)) {
            call.fail("Unknown business or return.");
            return;
        }
        int productId = taxReturn != null ? taxReturn.productId : call.number("ProductId");
        int type = has(call, "AmendmentsId") ? call.number("AmendmentsId") : taxReturn != null ? taxReturn.amendmentTypeId : 0;
        boolean consent = has(call, "IsConsent") ? call.flag("IsConsent") : taxReturn != null && taxReturn.consent;
        String pin = has(call, "ConsentPin") ? call.text("ConsentPin").trim() : taxReturn != null ? taxReturn.consentPin : "";
        int designeeId = has(call, "BusinessDesigneeID") ? call.number("BusinessDesigneeID") : taxReturn != null ? taxReturn.businessDesigneeId : 0;
        boolean existing = call.flag("IsExistingReturn");
        int priorId = call.number("AmendmentReturnID");
        int year = call.number("TaxYearId"), period = call.number("TaxPeriodId");
        List<String> errors = new ArrayList<>();
        if (productId == 5) {
            if (!TaxPeriods.isOpen(year))
                errors.add("Select Tax Year");
            else if (!TaxPeriods.hasMonth(year, period))
                errors.add("Select First Used Month");
            if (consent && (!pin.matches("\\d{5,}") || pin.matches("0+")))
                errors.add("Please Enter a Valid Consent PIN");
        } else if (productId == 6) {
            if (type < 1 || type > 3)
                errors.add("Select Amendment Type");
            TaxReturn prior = store.returnOf(user, priorId);
            if (existing && (prior == null || prior.businessInfoId != business.businessInfoId || !filed(prior)))
                errors.add("Please select a Prior Return Id");
        } else {
            errors.add("Unknown product.");
        }
        if (designeeId != 0 && !business.hasDesignee(designeeId))
            errors.add("Please select Third Party Designee");
        if (!errors.isEmpty()) {
            call.fail(errors.toArray(new String[0]));
            return;
        }
        if (taxReturn == null) {
            taxReturn = store.addReturn(business.businessInfoId);
            taxReturn.productId = productId;
            taxReturn.taxYear = 0;
            taxReturn.firstUsedMonth = 0;
        }
        if (productId == 5 || has(call, "TaxYearId") && year != 0) {
            taxReturn.taxYear = year;
            taxReturn.firstUsedMonth = period % 100;
        }
        taxReturn.amendmentTypeId = productId == 6 ? type : 0;
        if (productId == 6) {
            taxReturn.existingReturn = existing;
            taxReturn.priorReturnId = existing ? priorId : 0;
        }
        if (has(call, "MonthWeightIncreasedId"))
            taxReturn.monthWeightIncreasedId = call.number("MonthWeightIncreasedId");
        taxReturn.finalReturn = call.flag("IsFinalReturn");
        taxReturn.addressChange = call.flag("IsAddressChange");
        taxReturn.consent = consent;
        taxReturn.consentPin = consent ? pin : "";
        taxReturn.businessDesigneeId = designeeId;
        taxReturn.updated = LocalDateTime.now().withNano(0);
        JsonObject json = Call.success();
        json.addProperty("returnId", taxReturn.returnId);
        json.addProperty("productId", taxReturn.productId);
        json.addProperty("amendmentTypeId", taxReturn.amendmentTypeId);
        call.ok(json);
    }

    // GET /api/COLLECTRETURN?id=<returnId> (token): the header of one of the user's returns, as
    // CollectReturnSerBean reads it; the ids of a period not chosen yet are 0.
    void collect(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        JsonObject json = Call.success();
        json.addProperty("returnId", taxReturn.returnId);
        json.addProperty("businessInfoId", taxReturn.businessInfoId);
        json.addProperty("businessName", store.findBusiness(taxReturn.businessInfoId).businessName);
        json.addProperty("productId", taxReturn.productId);
        json.addProperty("amendmentsId", taxReturn.amendmentTypeId);
        json.addProperty("amendmentTypeId", taxReturn.amendmentTypeId);
        json.addProperty("amendmentReturnID", taxReturn.priorReturnId);
        json.addProperty("isExistingReturn", taxReturn.existingReturn);
        json.addProperty("taxYearId", taxReturn.taxYear);
        json.addProperty("taxPeriodId", TaxPeriods.monthId(taxReturn.taxYear, taxReturn.firstUsedMonth));
        json.addProperty("taxPeriod", TaxPeriods.text(taxReturn.taxYear, taxReturn.firstUsedMonth));
        json.addProperty("monthWeightIncreasedId", taxReturn.monthWeightIncreasedId);
        json.addProperty("isFinalReturn", taxReturn.finalReturn);
        json.addProperty("isAddressChange", taxReturn.addressChange);
        json.addProperty("isConsent", taxReturn.consent);
        json.addProperty("consentPin", taxReturn.consentPin);
        json.addProperty("businessDesigneeID", taxReturn.businessDesigneeId);
        call.ok(json);
    }

    // GET /api/CHECKVEHICLE?id=<returnId> (token): whether the user may go on with the return; an
    // unpaid paper return (filing type 1) becomes an e-filed one (2) here.
    void check(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        if (!taxReturn.paid && taxReturn.filingType == 1)
            taxReturn.filingType = 2;
        call.ok(Call.success());
    }

    // GET /api/VEHICLEREPORT?id=<returnId> (token): the kinds of vehicles the return reports.
    void vehicleKinds(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        JsonObject json = Call.success();
        json.addProperty("returnId", taxReturn.returnId);
        json.addProperty("isTaxable", taxReturn.taxable);
        json.addProperty("isSuspended", taxReturn.suspended);
        json.addProperty("isSoldDestroyed", taxReturn.soldDestroyed);
        json.addProperty("isLowMileage", taxReturn.lowMileage);
        json.addProperty("isPriorYear", taxReturn.priorYear);
        call.ok(json);
    }

    // POST /api/VEHICLEREPORTUPDATE (token), the body REPORTVEHICLEUPDATE builds: stores the kinds of
    // vehicles return ReturnId reports. Credits alone need a taxable or suspended vehicle, and no
    // vehicle at all a final return, unless the return is already final.
    void saveVehicleKinds(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.number("ReturnId"));
        if (taxReturn == null)
            return;
        boolean taxable = call.flag("IsTaxable"), suspended = call.flag("IsSuspended"), sold = call.flag("IsSoldDestroyed"),
                lowMileage = call.flag("IsLowMileage"), priorYear = call.flag("IsPriorYear");
        if (!taxReturn.finalReturn && !taxable && !suspended) {
            call.fail(sold || lowMileage || priorYear ? "Please select at-least one taxable vehicle." : "Report a vehicle or make it a final return.");
            return;
        }
        taxReturn.taxable = taxable;
        taxReturn.suspended = suspended;
        taxReturn.soldDestroyed = sold;
        taxReturn.lowMileage = lowMileage;
        taxReturn.priorYear = priorYear;
        call.ok(Call.success());
    }

    // A Form 2290 return sent to the IRS and not rejected: transmitted, approved, accepted or with
    // its Schedule 1.
    private static boolean filed(TaxReturn taxReturn) {
        return taxReturn.productId == 5 && Arrays.asList(1, 2, 3, 5).contains(taxReturn.efileStatus);
    }

    private static boolean has(Call call, String key) {
        return call.text(key) != null;
    }
}
