/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: the home screen's return endpoints (the list of a business's returns, the status list of
 * the user's returns, deleting an unpaid return) and the notice shown on an app page.
 */
package webapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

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
        Business business = store.findBusiness(call.queryNumber("id"));
        if (business == null || business.userId != user.userId) {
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
        TaxReturn taxReturn = store.findReturn(call.queryNumber("id"));
        Business business = taxReturn == null ? null : store.findBusiness(taxReturn.businessInfoId);
        if (business == null || business.userId != user.userId) {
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

    // GET /api/COLLECTRETURN?id=<returnId> (token): the header of one of the user's returns
    // (CollectReturnSerBean): its ids, tax year and first-used month ("taxPeriod", e.g. "July 2025").
    void collect(Call call) throws IOException {
        User user = call.user();
        TaxReturn taxReturn = store.findReturn(call.queryNumber("id"));
        Business business = taxReturn == null ? null : store.findBusiness(taxReturn.businessInfoId);
        if (business == null || business.userId != user.userId) {
            call.fail("Unknown return.");
            return;
        }
        JsonObject json = Call.success();
        json.addProperty("returnId", taxReturn.returnId);
        json.addProperty("businessInfoId", taxReturn.businessInfoId);
        json.addProperty("businessName", business.businessName);
        json.addProperty("productId", taxReturn.productId);
        json.addProperty("taxYearId", taxReturn.taxYear);
        json.addProperty("taxPeriodId", taxReturn.firstUsedMonth);
        json.addProperty("taxPeriod", VehicleApi.monthName(taxReturn.firstUsedMonth) + " "
                + (taxReturn.firstUsedMonth >= 7 ? taxReturn.taxYear : taxReturn.taxYear + 1));
        call.ok(json);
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
}
