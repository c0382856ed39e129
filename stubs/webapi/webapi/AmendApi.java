/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: the endpoints of amendments (AmendmentActivity: a gross-weight increase, type 1, or a
 * mileage limit exceeded, type 2, with the additional tax) and of VIN corrections
 * (VINCorrectionActivity), with their tax years and months, the gross-weight categories and the
 * vehicles of the prior return they amend.
 */
package webapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class AmendApi {
    private final Store store;

    AmendApi(Store store) {
        this.store = store;
    }

    // GET /api/GETRETURNAMEND?id=<returnId> and /api/VINCORSTARTRETURN?id=<returnId> (token): the
    // header of an amendment or VIN correction; one of a prior return shows that return's tax year
    // and first used month.
    void header(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        TaxReturn shown = taxReturn.priorReturnId != 0 ? store.findReturn(taxReturn.priorReturnId) : taxReturn;
        JsonObject json = Call.success();
        json.addProperty("taxYearId", shown.taxYear);
        json.addProperty("priorTaxYear", shown.taxYear == 0 ? "" : TaxPeriods.yearText(shown.taxYear));
        json.addProperty("taxPeriodId", shown.firstUsedMonth == 0 ? 0 : TaxPeriods.monthId(shown.taxYear, shown.firstUsedMonth));
        json.addProperty("taxPeriod", shown.firstUsedMonth == 0 ? "" : TaxPeriods.text(shown.taxYear, shown.firstUsedMonth));
        json.addProperty("monthWeightIncreasedId", taxReturn.monthWeightIncreasedId);
        call.ok(json);
    }

    // GET /api/GETAMENDYEAR and /api/GETTAXYEARVIN ?id=<returnId>&param=6 (token): the tax years an
    // amendment or VIN correction can be filed for, the current one first.
    void years(Call call) throws IOException {
        call.user();
        JsonArray list = new JsonArray();
        for (int year : TaxPeriods.open())
            list.add(Call.item("" + year, TaxPeriods.yearText(year)));
        call.ok(list);
    }

    // GET /api/GETAMENDMONTH, /api/GETAMENDMONTHWEIGHT and /api/GETTAXMONTHVIN ?id=<taxYearId>
    // (token): the months of the tax year, July to June (the same list for each).
    void months(Call call) throws IOException {
        call.user();
        int year = call.queryNumber("id");
        if (!TaxPeriods.isOpen(year)) {
            call.fail("Unknown tax year.");
            return;
        }
        JsonArray list = new JsonArray();
        for (int month : months(year))
            list.add(Call.item("" + month, TaxPeriods.text(year, month % 100)));
        call.ok(list);
    }

    // POST /api/UPDATEAMENDRETURN {ReturnId, TaxYearId (or taxYearId), TaxPeriodId,
    // MonthWeightIncreasedId, ...} (token): saves the amendment's tax year, first used month and
    // month of the increase.
    void saveAmendment(Call call) throws IOException {
        saveHeader(call, true);
    }

    // POST /api/UPDATEVINCORRECTION {ReturnId, TaxYearId, TaxPeriodId, ...} (token): saves the VIN
    // correction's tax year and first used month.
    void saveCorrection(Call call) throws IOException {
        saveHeader(call, false);
    }

    private void saveHeader(Call call, boolean increase) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.number("ReturnId"));
        if (taxReturn == null)
            return;
        int year = call.number("TaxYearId"), period = call.number("TaxPeriodId"), increased = call.number("MonthWeightIncreasedId");
        List<String> errors = new ArrayList<>();
        if (!TaxPeriods.isOpen(year))
            errors.add("Select the tax year.");
        else if (!months(year).contains(period))
            errors.add("Select the first used month of the tax year.");
        else if (increase && !months(year).contains(increased))
            errors.add("Select the month of the tax year the gross weight or mileage increased.");
        else if (increase && increased < period)
            errors.add("The month of the increase cannot be before the first used month.");
        if (!errors.isEmpty()) {
            call.fail(errors.toArray(new String[0]));
            return;
        }
        taxReturn.taxYear = year;
        taxReturn.firstUsedMonth = period % 100;
        if (increase)
            taxReturn.monthWeightIncreasedId = increased;
        taxReturn.updated = LocalDateTime.now().withNano(0);
        call.ok(Call.success());
    }

    // GET /api/GETVINNO?id=<prior returnId>&param=<amendment type 1 or 2> and
    // /api/PRIORVIN?id=<prior returnId>&param=<1 taxable, 2 suspended, 3 credit, "" all> (token):
    // the vehicles of the prior return that can be amended or corrected.
    void priorVins(Call call) throws IOException {
        if (ownReturn(call, call.queryNumber("id")) == null) {
            call.fail("Unknown return.");
            return;
        }
        String type = call.query("param") == null ? "" : call.query("param");
        JsonArray list = new JsonArray();
        for (Vehicle vehicle : reported(call.queryNumber("id"))) {
            boolean suspended = vehicle.kind == Vehicle.Kind.SUSPENDED, credit = !suspended && vehicle.kind != Vehicle.Kind.TAXABLE;
            if (type.equals("1") && (suspended || credit) || type.equals("2") && !suspended
                    || type.equals("3") && !credit)
                continue;
            JsonObject json = new JsonObject();
            json.addProperty("vin", vehicle.vin);
            json.addProperty("category", vehicle.category);
            json.addProperty("grossWeight", Tax.weightText(vehicle.category));
            json.addProperty("isLoggingVehicle", vehicle.logging);
            list.add(json);
        }
        call.ok(list);
    }

    // POST /api/CREATEAMENDTAXABLEINFO {ReturnId, VehicleDetailsID (0 = new), AmendmentTypeId, VIN,
    // GrossWeight (the new category), PriorCategory, PriorGrossWeight, IsLoggingVehicle,
    // IsNewAmendment} (token): adds or replaces an amended vehicle with its additional tax, the
    // difference between the two categories' tax for the months from the month of the increase.
    void saveAmendedVehicle(Call call) throws IOException {
        TaxReturn taxReturn = ownReturn(call, call.number("ReturnId"));
        int id = call.number("VehicleDetailsID");
        AmendedVehicle old = store.findAmendedVehicle(id);
        if (taxReturn == null || id != 0 && (old == null || old.returnId != taxReturn.returnId)) {
            call.fail("Unknown return or vehicle.");
            return;
        }
        AmendedVehicle vehicle = new AmendedVehicle();
        vehicle.vehicleDetailsID = id;
        vehicle.returnId = taxReturn.returnId;
        vehicle.amendmentTypeId = call.number("AmendmentTypeId");
        vehicle.vin = call.text("VIN") == null ? "" : call.text("VIN").trim().toUpperCase(Locale.ROOT);
        vehicle.category = call.text("GrossWeight");
        vehicle.newAmendment = call.flag("IsNewAmendment");
        // A mileage amendment is of a vehicle that was suspended (W); the app leaves PriorCategory
        // over from an earlier call there.
        vehicle.priorCategory = vehicle.amendmentTypeId == 2 ? "W" : call.text("PriorCategory");
        vehicle.logging = call.flag("IsLoggingVehicle");
        List<String> errors = new ArrayList<>();
        if (!vehicle.newAmendment) {
            // Picked from the prior return: its category and logging use are the ones reported there.
            Vehicle prior = null;
            for (Vehicle reported : reported(taxReturn.priorReturnId))
                if (reported.vin.equalsIgnoreCase(vehicle.vin))
                    prior = reported;
            if (prior == null)
                errors.add("The VIN is not on the prior return.");
            else if (vehicle.amendmentTypeId == 2 && !prior.category.equals("W"))
                errors.add("The vehicle was not suspended on the prior return.");
            else {
                vehicle.priorCategory = prior.category;
                vehicle.logging = prior.logging;
            }
        }
        int month = taxReturn.monthWeightIncreasedId % 100;
        if (vehicle.amendmentTypeId != 1 && vehicle.amendmentTypeId != 2)
            errors.add("Unknown amendment type.");
        if (month == 0)
            errors.add("Save the month the gross weight or mileage increased first.");
        if (vehicle.vin.isEmpty())
            errors.add("Enter the VIN.");
        if (!Tax.isCategory(vehicle.category))
            errors.add("Select the current taxable gross weight.");
        if (vehicle.amendmentTypeId == 1 && !Tax.isCategory(vehicle.priorCategory))
            errors.add("Select the prior taxable gross weight.");
        else if (vehicle.amendmentTypeId == 1 && Tax.isCategory(vehicle.category) && vehicle.category.compareTo(vehicle.priorCategory) <= 0)
            errors.add("The current gross weight must be above the prior one.");
        for (AmendedVehicle other : store.amendedVehiclesOf(taxReturn.returnId))
            if (other.vehicleDetailsID != id && other.vin.equalsIgnoreCase(vehicle.vin))
                errors.add("The VIN " + vehicle.vin + " is already on this amendment.");
        if (!errors.isEmpty()) {
            call.fail(errors.toArray(new String[0]));
            return;
        }
        vehicle.tax = Tax.increase(vehicle.priorCategory, vehicle.category, vehicle.logging, month);
        store.saveAmendedVehicle(vehicle);
        taxReturn.updated = LocalDateTime.now().withNano(0);
        call.ok(Call.success());
    }

    // GET /api/GETAMENDTAXABLEINFO?id=<returnId> (token): the amended vehicles with their
    // additional tax (AmendmentVehicleList objects).
    void amendedVehicles(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        JsonArray list = new JsonArray();
        for (AmendedVehicle vehicle : store.amendedVehiclesOf(taxReturn.returnId))
            list.add(amendedJson(vehicle));
        call.ok(list);
    }

    // GET /api/AMENDVEHICLEINFOID?id=<vehicleDetailsID> (token): one amended vehicle.
    void amendedVehicle(Call call) throws IOException {
        AmendedVehicle vehicle = store.findAmendedVehicle(call.queryNumber("id"));
        if (vehicle == null || ownReturn(call, vehicle.returnId) == null) {
            call.fail("Unknown vehicle.");
            return;
        }
        call.ok(amendedJson(vehicle));
    }

    // DELETE /api/DELETEAMENDINFO?id=<vehicleDetailsID> (token).
    void deleteAmendedVehicle(Call call) throws IOException {
        AmendedVehicle vehicle = store.findAmendedVehicle(call.queryNumber("id"));
        if (vehicle == null || ownReturn(call, vehicle.returnId) == null) {
            call.fail("Unknown vehicle.");
            return;
        }
        store.deleteAmendedVehicle(vehicle);
        call.ok(Call.success());
    }

    // POST /api/CREATEVININFO {ReturnId, VehicleDetailsID (0 = new), VehicleTypeId, PriorVIN, VIN,
    // VINExplanation, GrossWeight, Category} (token): adds or replaces a VIN-correction line.
    void saveCorrectedVin(Call call) throws IOException {
        TaxReturn taxReturn = ownReturn(call, call.number("ReturnId"));
        int id = call.number("VehicleDetailsID");
        CorrectedVin old = store.findCorrectedVin(id);
        if (taxReturn == null || id != 0 && (old == null || old.returnId != taxReturn.returnId)) {
            call.fail("Unknown return or vehicle.");
            return;
        }
        CorrectedVin line = new CorrectedVin();
        line.vehicleDetailsID = id;
        line.returnId = taxReturn.returnId;
        line.vehicleTypeId = call.number("VehicleTypeId");
        line.priorVIN = call.text("PriorVIN") == null ? "" : call.text("PriorVIN").trim().toUpperCase(Locale.ROOT);
        line.vin = call.text("VIN") == null ? "" : call.text("VIN").trim().toUpperCase(Locale.ROOT);
        line.explanation = call.text("VINExplanation") == null ? "" : call.text("VINExplanation").trim();
        line.category = call.text("GrossWeight");
        List<String> errors = new ArrayList<>();
        if (taxReturn.priorReturnId != 0) {
            // Picked from the prior return (the app sends its weight text and category swapped
            // there): the category is the one reported on that return.
            line.category = null;
            for (Vehicle reported : reported(taxReturn.priorReturnId))
                if (reported.vin.equalsIgnoreCase(line.priorVIN))
                    line.category = reported.category;
            if (line.category == null)
                errors.add("The prior VIN is not on the prior return.");
        } else if (!Tax.isCategory(line.category)) {
            errors.add("Select the taxable gross weight.");
        }
        if (line.vehicleTypeId < 1 || line.vehicleTypeId > 3)
            errors.add("Select the type of VIN correction.");
        if (line.priorVIN.isEmpty())
            errors.add("Enter the prior VIN.");
        if (line.vin.isEmpty())
            errors.add("Enter the correct VIN.");
        else if (line.vin.equals(line.priorVIN))
            errors.add("The correct VIN is the same as the prior VIN.");
        if (line.explanation.isEmpty())
            errors.add("Enter the explanation of the correction.");
        for (CorrectedVin other : store.correctedVinsOf(taxReturn.returnId))
            if (other.vehicleDetailsID != id && (other.vin.equals(line.vin) || other.priorVIN.equals(line.priorVIN)))
                errors.add("The VIN " + line.priorVIN + " is already corrected on this return.");
        if (!errors.isEmpty()) {
            call.fail(errors.toArray(new String[0]));
            return;
        }
        store.saveCorrectedVin(line);
        taxReturn.updated = LocalDateTime.now().withNano(0);
        call.ok(Call.success());
    }

    // GET /api/GETAMENDVEHCILEINFO?id=<returnId> (token): the VIN-correction lines
    // (TaxableVehicleList objects).
    void correctedVins(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        JsonArray list = new JsonArray();
        for (CorrectedVin line : store.correctedVinsOf(taxReturn.returnId))
            list.add(correctedJson(line));
        call.ok(list);
    }

    // GET /api/GETVININFO?id=<vehicleDetailsID> (token): one VIN-correction line.
    void correctedVin(Call call) throws IOException {
        CorrectedVin line = store.findCorrectedVin(call.queryNumber("id"));
        if (line == null || ownReturn(call, line.returnId) == null) {
            call.fail("Unknown vehicle.");
            return;
        }
        call.ok(correctedJson(line));
    }

    // DELETE /api/DELETEVININFO?id=<vehicleDetailsID> (token).
    void deleteCorrectedVin(Call call) throws IOException {
        CorrectedVin line = store.findCorrectedVin(call.queryNumber("id"));
        if (line == null || ownReturn(call, line.returnId) == null) {
            call.fail("Unknown vehicle.");
            return;
        }
        store.deleteCorrectedVin(line);
        call.ok(Call.success());
    }

    /** The return with that id if it belongs to one of the token user's businesses, else null. */
    private TaxReturn ownReturn(Call call, int returnId) {
        return store.returnOf(call.user(), returnId);
    }

    /** The vehicles reported on a return: taxable, suspended (W), then those claimed for a credit (sold, destroyed, stolen or low mileage). */
    private List<Vehicle> reported(int returnId) {
        List<Vehicle> found = store.vehiclesOf(returnId, Vehicle.Kind.TAXABLE);
        found.addAll(store.vehiclesOf(returnId, Vehicle.Kind.SUSPENDED));
        found.addAll(store.vehiclesOf(returnId, Vehicle.Kind.SOLD));
        found.addAll(store.vehiclesOf(returnId, Vehicle.Kind.LOW_MILEAGE));
        return found;
    }

    private static JsonObject amendedJson(AmendedVehicle vehicle) {
        JsonObject json = Call.success();
        json.addProperty("vehicleDetailsID", vehicle.vehicleDetailsID);
        json.addProperty("vin", vehicle.vin);
        json.addProperty("category", vehicle.category);
        json.addProperty("grossWeight", Tax.weightText(vehicle.category));
        json.addProperty("priorCategory", vehicle.priorCategory);
        json.addProperty("priorGrossWeight", Tax.weightText(vehicle.priorCategory));
        json.addProperty("isLoggingVehicle", vehicle.logging);
        json.addProperty("taxAmount", vehicle.tax);
        json.addProperty("sumTaxAmount", vehicle.tax);
        return json;
    }

    private static JsonObject correctedJson(CorrectedVin line) {
        JsonObject json = Call.success();
        json.addProperty("vehicleDetailsID", line.vehicleDetailsID);
        json.addProperty("vehicleTypeId", line.vehicleTypeId);
        json.addProperty("priorVIN", line.priorVIN);
        json.addProperty("vin", line.vin);
        json.addProperty("category", line.category);
        json.addProperty("grossWeight", Tax.weightText(line.category));
        json.addProperty("vinExplanation", line.explanation);
        return json;
    }

    /** The months of a tax year, July to June, as yyyymm. */
    static List<Integer> months(int year) {
        List<Integer> months = new ArrayList<>();
        for (int i = 0; i < 12; i++)
            months.add(i < 6 ? year * 100 + 7 + i : (year + 1) * 100 + i - 5);
        return months;
    }
}
