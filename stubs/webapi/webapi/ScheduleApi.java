/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: the Schedule 1 downloads screen's endpoints (a business's returns with a Schedule 1) and
 * cloning such a return into another tax period (also offered on the home screen's cards).
 */
package webapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

class ScheduleApi {
    private final Store store;

    ScheduleApi(Store store) {
        this.store = store;
    }

    // GET /api/GETSCHRETURN?id=<businessInfoId>&param=false (token): the business's returns the IRS
    // accepted with a Schedule 1 (SchReturnList objects), the most recently updated first.
    void list(Call call) throws IOException {
        User user = call.user();
        Business business = store.businessOf(user, call.queryNumber("id"));
        if (business == null) {
            call.fail("Unknown business.");
            return;
        }
        JsonArray list = new JsonArray();
        for (TaxReturn taxReturn : store.returnsOf(business.businessInfoId))
            if (taxReturn.efileStatus == 5) {
                JsonObject json = Call.success();
                json.addProperty("returnId", taxReturn.returnId);
                json.addProperty("businessInfoId", business.businessInfoId);
                json.addProperty("businessName", business.businessName);
                json.addProperty("userId", user.userId);
                json.addProperty("taxPeriod", TaxPeriods.text(taxReturn.taxYear, taxReturn.firstUsedMonth));
                json.addProperty("productId", taxReturn.productId);
                json.addProperty("amendmentTypeId", taxReturn.amendmentTypeId);
                json.addProperty("filingType", taxReturn.filingType);
                json.addProperty("efileStatus", taxReturn.efileStatus);
                list.add(json);
            }
        call.ok(list);
    }

    // GET /api/GETCLONERETURN?id=<returnId>&param=5&param2=<taxYearId>&param3=<month id>[&param4=7]
    // (token): a new, unpaid Form 2290 of the same business, designee and taxable and suspended
    // vehicles for another first-used month, the tax computed for it; answers its id, or 0 when the
    // business already has a return for that month.
    void cloneReturn(Call call) throws IOException {
        User user = call.user();
        TaxReturn source = store.findReturn(call.queryNumber("id"));
        Business business = source == null ? null : store.findBusiness(source.businessInfoId);
        if (business == null || business.userId != user.userId || call.queryNumber("param") != 5) {
            call.fail("Unknown return.");
            return;
        }
        int year = call.queryNumber("param2"), monthId = call.queryNumber("param3");
        if (!TaxPeriods.isOpen(year)) {
            call.fail("Select Tax Year");
            return;
        }
        if (!TaxPeriods.hasMonth(year, monthId)) {
            call.fail("Select First Used Month");
            return;
        }
        JsonObject json = Call.success();
        for (TaxReturn other : store.returnsOf(business.businessInfoId))
            if (other.productId == 5 && other.taxYear == year && other.firstUsedMonth == monthId % 100) {
                json.addProperty("returnId", 0);
                call.ok(json);
                return;
            }
        TaxReturn clone = store.addReturn(business.businessInfoId);
        clone.cloned = true;
        clone.taxYear = year;
        clone.firstUsedMonth = monthId % 100;
        clone.filingType = source.filingType;
        clone.businessDesigneeId = source.businessDesigneeId;
        clone.consent = source.consent;
        clone.consentPin = source.consentPin;
        clone.taxable = source.taxable;
        clone.suspended = source.suspended;
        for (Vehicle.Kind kind : new Vehicle.Kind[]{Vehicle.Kind.TAXABLE, Vehicle.Kind.SUSPENDED})
            for (Vehicle vehicle : store.vehiclesOf(source.returnId, kind)) {
                Vehicle copy = new Vehicle();
                copy.returnId = clone.returnId;
                copy.kind = kind;
                copy.unitNumber = vehicle.unitNumber;
                copy.vin = vehicle.vin;
                copy.category = vehicle.category;
                copy.logging = vehicle.logging;
                copy.agricultural = vehicle.agricultural;
                copy.amount = Tax.due(vehicle.category, vehicle.logging, clone.firstUsedMonth);
                store.saveVehicle(copy);
            }
        json.addProperty("returnId", clone.returnId);
        call.ok(json);
    }
}
