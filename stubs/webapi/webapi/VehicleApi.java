/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: the vehicle steps of a return (taxable, suspended, prior-year suspended, sold / destroyed /
 * stolen, low mileage), each listed, added or changed, fetched and deleted; the gross-weight
 * categories and the tax year's months they offer. Taxes and credits come from Tax.
 */
package webapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class VehicleApi {
    private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter DAY_MONTH_YEAR = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US);
    private static final String[] LOSSES = {"", "Sold", "Destroyed", "Stolen"};

    private final Store store;

    VehicleApi(Store store) {
        this.store = store;
    }

    // GET /api/GROSSWEIGHT (token): the taxable gross weight categories A-V as [{messageId, messageDescription}].
    void grossWeights(Call call) throws IOException {
        call.user();
        JsonArray list = new JsonArray();
        for (char c = 'A'; c <= 'V'; c++)
            list.add(Call.item(String.valueOf(c), Tax.weightText(String.valueOf(c))));
        call.ok(list);
    }

    // GET /api/TAXYEAR?id=<returnId> (token): the tax year of the return, {taxYearId, taxYear}.
    void taxYear(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        JsonObject json = Call.success();
        json.addProperty("taxYearId", taxReturn.taxYear);
        json.addProperty("taxYear", TaxPeriods.yearText(taxReturn.taxYear));
        call.ok(json);
    }

    // GET /api/TAXMONTH?id=<taxYearId> (token): the months of the tax year, July to June, with
    // their calendar month numbers as ids.
    void taxMonths(Call call) throws IOException {
        call.user();
        int year = call.queryNumber("id");
        JsonArray list = new JsonArray();
        for (int i = 0; i < 12; i++) {
            int month = (6 + i) % 12 + 1;
            list.add(Call.item(String.valueOf(month), TaxPeriods.monthName(month) + " " + (month >= 7 ? year : year + 1)));
        }
        call.ok(list);
    }

    // GET /api/<list>?id=<returnId> (token): the return's vehicles of one kind (the GSONDatas list).
    void list(Call call, Vehicle.Kind kind) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        JsonArray list = new JsonArray();
        for (Vehicle vehicle : store.vehiclesOf(taxReturn.returnId, kind))
            list.add(json(vehicle));
        call.ok(list);
    }

    // GET /api/<record>?id=<vehicle id> (token): one vehicle (the IxreTo ...ExistServerBean).
    void get(Call call, Vehicle.Kind kind) throws IOException {
        Vehicle vehicle = ownVehicle(call, kind);
        if (vehicle != null)
            call.ok(json(vehicle));
    }

    // DELETE /api/<record>?id=<vehicle id> (token): deletes one vehicle.
    void delete(Call call, Vehicle.Kind kind) throws IOException {
        Vehicle vehicle = ownVehicle(call, kind);
        if (vehicle == null)
            return;
        store.deleteVehicle(vehicle);
        call.ok(Call.success());
    }

    // POST /api/CREATETAXABLEINFO (token) {ReturnId, VehicleDetailsID (0 = new), UnitNumber, VIN,
    // GrossWeight (category), IsLoggingVehicle, IsPurchase, PurchasedMonthId}: the tax is the
    // category's annual tax for the months from the first-used (or purchase) month through June.
    void saveTaxable(Call call) throws IOException {
        Vehicle vehicle = start(call, Vehicle.Kind.TAXABLE, "VehicleDetailsID");
        if (vehicle == null)
            return;
        vehicle.category = text(call, "GrossWeight");
        vehicle.logging = call.flag("IsLoggingVehicle");
        vehicle.purchase = call.flag("IsPurchase");
        vehicle.purchasedMonth = vehicle.purchase ? call.number("PurchasedMonthId") : 0;
        List<String> errors = vinErrors(vehicle);
        if (!Tax.isCategory(vehicle.category))
            errors.add("Please select the taxable gross weight.");
        if (vehicle.purchase && (vehicle.purchasedMonth < 1 || vehicle.purchasedMonth > 12))
            errors.add("Please select the purchased month.");
        if (errors.isEmpty()) {
            int month = vehicle.purchase ? vehicle.purchasedMonth : store.findReturn(vehicle.returnId).firstUsedMonth;
            vehicle.amount = Tax.due(vehicle.category, vehicle.logging, month);
        }
        finish(call, vehicle, errors);
    }

    // POST /api/CREATESUSPENDEDINFO (token) {ReturnId, VehicleDetailsID, UnitNumber, VIN,
    // IsLoggingVehicle, IsAgriculturalVehicle}: category W, no tax.
    void saveSuspended(Call call) throws IOException {
        Vehicle vehicle = start(call, Vehicle.Kind.SUSPENDED, "VehicleDetailsID");
        if (vehicle == null)
            return;
        vehicle.category = "W";
        vehicle.logging = call.flag("IsLoggingVehicle");
        vehicle.agricultural = call.flag("IsAgriculturalVehicle");
        finish(call, vehicle, vinErrors(vehicle));
    }

    // POST /api/CREATEPRIORSUSPENDEDINFO (token) {ReturnId, SuspendedVehicleInfoId, UnitNumber, VIN,
    // IsExceeded, IsSold, SoldTo, SoldDate (only when sold)}: a sold vehicle needs its buyer.
    void savePriorYear(Call call) throws IOException {
        Vehicle vehicle = start(call, Vehicle.Kind.PRIOR_YEAR, "SuspendedVehicleInfoId");
        if (vehicle == null)
            return;
        vehicle.exceeded = call.flag("IsExceeded");
        vehicle.sold = call.flag("IsSold");
        vehicle.soldTo = vehicle.sold ? text(call, "SoldTo") : "";
        vehicle.soldDate = vehicle.sold ? date(call, "SoldDate") : null;
        List<String> errors = vinErrors(vehicle);
        if (vehicle.sold && vehicle.soldTo.isEmpty())
            errors.add("Please enter the buyer of the sold vehicle.");
        if (vehicle.sold && vehicle.soldDate == null)
            errors.add("Please enter the date the vehicle was sold.");
        finish(call, vehicle, errors);
    }

    // POST /api/CREATESOLDCREDITINFO (token) {ReturnId, SoldCreditId, UnitNumber, VIN, Category,
    // IsLoggingVehicle, SelectedTypeofLoss (1 Sold, 2 Destroyed, 3 Stolen), PriorFileDate, SoldDate,
    // Explanation, and for a sale BuyerName and the buyer's address}: the credit is the tax of the
    // months after the month of the loss.
    void saveSold(Call call) throws IOException {
        Vehicle vehicle = start(call, Vehicle.Kind.SOLD, "SoldCreditId");
        if (vehicle == null)
            return;
        vehicle.category = text(call, "Category");
        vehicle.logging = call.flag("IsLoggingVehicle");
        vehicle.typeOfLoss = call.number("SelectedTypeofLoss");
        vehicle.buyerName = text(call, "BuyerName");
        vehicle.addressLine1 = text(call, "AddressLine1");
        vehicle.addressLine2 = text(call, "AddressLine2");
        vehicle.city = text(call, "City");
        vehicle.state = text(call, "State");
        vehicle.country = text(call, "Country");
        vehicle.zip = text(call, "Zip");
        vehicle.phone = text(call, "Phone");
        vehicle.foreignAddress = call.flag("IsForeignAddress");
        vehicle.priorFileDate = date(call, "PriorFileDate");
        vehicle.soldDate = date(call, "SoldDate");
        vehicle.explanation = text(call, "Explanation");
        List<String> errors = vinErrors(vehicle);
        if (!Tax.isCategory(vehicle.category))
            errors.add("Please select the taxable gross weight.");
        if (vehicle.typeOfLoss < 1 || vehicle.typeOfLoss > 3)
            errors.add("Please select the type of loss.");
        if (vehicle.typeOfLoss == 1 && vehicle.buyerName.isEmpty())
            errors.add("Please enter the buyer's name.");
        if (vehicle.priorFileDate == null || vehicle.soldDate == null)
            errors.add("Please enter the first-used date of the prior return and the date of the loss.");
        if (errors.isEmpty())
            vehicle.amount = Tax.credit(vehicle.category, vehicle.logging, vehicle.soldDate.getMonthValue());
        finish(call, vehicle, errors);
    }

    // POST /api/CREATELOWMILAGEINFO (token) {ReturnId, LowMileageCreditID, UnitNumber, VIN, Category,
    // IsLoggingVehicle, PriorFileDate, Explanation}: the credit is the tax paid on the prior return,
    // from its first-used month through June.
    void saveLowMileage(Call call) throws IOException {
        Vehicle vehicle = start(call, Vehicle.Kind.LOW_MILEAGE, "LowMileageCreditID");
        if (vehicle == null)
            return;
        vehicle.category = text(call, "Category");
        vehicle.logging = call.flag("IsLoggingVehicle");
        vehicle.priorFileDate = date(call, "PriorFileDate");
        vehicle.explanation = text(call, "Explanation");
        List<String> errors = vinErrors(vehicle);
        if (!Tax.isCategory(vehicle.category))
            errors.add("Please select the taxable gross weight.");
        if (vehicle.priorFileDate == null)
            errors.add("Please enter the first-used date of the prior return.");
        if (vehicle.explanation.isEmpty())
            errors.add("Please enter the explanation.");
        if (errors.isEmpty())
            vehicle.amount = Tax.due(vehicle.category, vehicle.logging, vehicle.priorFileDate.getMonthValue());
        finish(call, vehicle, errors);
    }

    // The vehicle a save changes (a new one for id 0) with its unit number and VIN, or null after
    // answering 400 for a return or vehicle that is not the user's.
    private Vehicle start(Call call, Vehicle.Kind kind, String idKey) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.number("ReturnId"));
        if (taxReturn == null)
            return null;
        Vehicle vehicle = new Vehicle();
        vehicle.id = call.number(idKey);
        if (vehicle.id != 0) {
            Vehicle stored = store.findVehicle(vehicle.id);
            if (stored == null || stored.kind != kind || stored.returnId != taxReturn.returnId) {
                call.fail("Unknown vehicle.");
                return null;
            }
        }
        vehicle.kind = kind;
        vehicle.returnId = taxReturn.returnId;
        vehicle.unitNumber = text(call, "UnitNumber");
        vehicle.vin = text(call, "VIN").toUpperCase(Locale.US);
        return vehicle;
    }

    // Stores the vehicle, or answers the errors.
    private void finish(Call call, Vehicle vehicle, List<String> errors) throws IOException {
        if (!errors.isEmpty()) {
            call.fail(errors.toArray(new String[0]));
            return;
        }
        store.saveVehicle(vehicle);
        JsonObject json = Call.success();
        json.addProperty("id", vehicle.id);
        call.ok(json);
    }

    // A VIN is given, has at most 17 letters and digits (fewer only where the user ticked the
    // short-VIN box), and is not on another vehicle of the return: taxable and suspended vehicles
    // are reported together, each other kind on its own.
    private List<String> vinErrors(Vehicle vehicle) {
        List<String> errors = new ArrayList<>();
        if (vehicle.vin.isEmpty()) {
            errors.add("Please enter the VIN.");
            return errors;
        }
        if (vehicle.vin.length() > 17 || !vehicle.vin.matches("[A-Z0-9]+"))
            errors.add("A VIN has at most 17 letters and digits.");
        List<Vehicle> others = store.vehiclesOf(vehicle.returnId, vehicle.kind);
        if (vehicle.kind == Vehicle.Kind.TAXABLE)
            others.addAll(store.vehiclesOf(vehicle.returnId, Vehicle.Kind.SUSPENDED));
        if (vehicle.kind == Vehicle.Kind.SUSPENDED)
            others.addAll(store.vehiclesOf(vehicle.returnId, Vehicle.Kind.TAXABLE));
        for (Vehicle other : others)
            if (other.id != vehicle.id && other.vin.equals(vehicle.vin))
                errors.add("The VIN " + vehicle.vin + " is already in this return.");
        return errors;
    }


    // The user's vehicle of that kind named by ?id=, or null after answering 400.
    private Vehicle ownVehicle(Call call, Vehicle.Kind kind) throws IOException {
        User user = call.user();
        Vehicle vehicle = store.findVehicle(call.queryNumber("id"));
        TaxReturn taxReturn = vehicle == null || vehicle.kind != kind ? null : store.findReturn(vehicle.returnId);
        Business business = taxReturn == null ? null : store.findBusiness(taxReturn.businessInfoId);
        if (business == null || business.userId != user.userId) {
            call.fail("Unknown vehicle.");
            return null;
        }
        return vehicle;
    }

    // A vehicle with the keys of its GSONDatas list and IxreTo bean (camelCase).
    private static JsonObject json(Vehicle vehicle) {
        JsonObject json = Call.success();
        json.addProperty("returnId", vehicle.returnId);
        json.addProperty("unitNumber", vehicle.unitNumber);
        json.addProperty("vin", vehicle.vin);
        json.addProperty("isLoggingVehicle", vehicle.logging);
        switch (vehicle.kind) {
            case TAXABLE:
                json.addProperty("vehicleDetailsID", vehicle.id);
                json.addProperty("category", vehicle.category);
                json.addProperty("grossWeight", vehicle.category);
                json.addProperty("isPurchase", vehicle.purchase);
                json.addProperty("purchasedMonthId", vehicle.purchasedMonth);
                json.addProperty("taxAmount", vehicle.amount);
                break;
            case SUSPENDED:
                json.addProperty("vehicleDetailsID", vehicle.id);
                json.addProperty("category", vehicle.category);
                json.addProperty("isAgriculturalVehicle", vehicle.agricultural);
                json.addProperty("taxAmount", vehicle.amount);
                break;
            case PRIOR_YEAR:
                json.addProperty("suspendedVehicleInfoId", vehicle.id);
                json.addProperty("isExceeded", vehicle.exceeded);
                json.addProperty("isSold", vehicle.sold);
                json.addProperty("soldTo", vehicle.soldTo);
                json.addProperty("soldDate", vehicle.soldDate == null ? "" : vehicle.soldDate.atStartOfDay().format(TIMESTAMP));
                json.addProperty("dateSold", vehicle.soldDate == null ? "" : vehicle.soldDate.format(DAY_MONTH_YEAR));
                json.addProperty("taxAmount", 0);
                break;
            case SOLD:
                json.addProperty("soldCreditId", vehicle.id);
                json.addProperty("category", vehicle.category);
                json.addProperty("grossWeight", vehicle.category);
                json.addProperty("typeofLoss", LOSSES[vehicle.typeOfLoss]);
                json.addProperty("selectedTypeofLoss", vehicle.typeOfLoss);
                json.addProperty("buyerName", vehicle.buyerName);
                json.addProperty("addressLine1", vehicle.addressLine1);
                json.addProperty("addressLine2", vehicle.addressLine2);
                json.addProperty("city", vehicle.city);
                json.addProperty("state", vehicle.state);
                json.addProperty("country", vehicle.country);
                json.addProperty("zip", vehicle.zip);
                json.addProperty("phone", vehicle.phone);
                json.addProperty("isForeignAddress", vehicle.foreignAddress);
                json.addProperty("priorFileDate", vehicle.priorFileDate.atStartOfDay().format(TIMESTAMP));
                json.addProperty("soldDate", vehicle.soldDate.atStartOfDay().format(TIMESTAMP));
                json.addProperty("explanation", vehicle.explanation);
                json.addProperty("amount", vehicle.amount);
                break;
            case LOW_MILEAGE:
                json.addProperty("lowMileageCreditID", vehicle.id);
                json.addProperty("category", vehicle.category);
                json.addProperty("grossWeight", vehicle.category);
                json.addProperty("priorFileDate", vehicle.priorFileDate.atStartOfDay().format(TIMESTAMP));
                json.addProperty("explanation", vehicle.explanation);
                json.addProperty("amount", vehicle.amount);
                break;
        }
        return json;
    }

    // A text member of the body, "" when missing.
    private static String text(Call call, String key) {
        String value = call.text(key);
        return value == null ? "" : value.trim();
    }

    // The date part (yyyy-MM-dd) of an ISO date member, or null when missing or empty.
    private static LocalDate date(Call call, String key) {
        String value = text(call, key);
        return value.length() < 10 ? null : LocalDate.parse(value.substring(0, 10));
    }
}
