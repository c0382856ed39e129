/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: filing a return (TaxFilingPayments, SummaryTaxReturn). The balance due to the IRS from the
 * return's vehicles, the filing type and IRS payment method with the bank account (the routing
 * number checked as a bank routing number is), the return's summary with its tax totals, the
 * pre-filing audit and the page each audit error is fixed on.
 */
package webapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class FilingApi {

    /**
     * The page (TAX2290_Navigate_Target) on which each audit error is fixed; the summary opens the
     * return's edit form for a page it does not know (taxreturn, amendment).
     */
    private static final Map<String, String> TARGETS = Map.of(
            "TTB-Business", "AddBusiness",
            "TTB-SigningAuthority", "AddBusiness",
            "TTR-TaxPeriod", "taxreturn",
            "TTR-Category", "vehiclecategory",
            "TTV-NoVehicle", "vehicledetails",
            "TTV-DuplicateVIN", "vehicledetails",
            "TTA-NoVehicle", "amendment",
            "TTC-NoVehicle", "vincorrection",
            "TTI-VINExp", "vincorrection",
            "TTF-Filing", "taxfiling");

    private final Store store;

    FilingApi(Store store) {
        this.store = store;
    }

    // GET /api/BALANCEDUE?id=<returnId> (token): {balance}, the tax due to the IRS.
    void balance(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        JsonObject json = Call.success();
        json.addProperty("balance", balanceDue(taxReturn));
        call.ok(json);
    }

    // POST /api/CREATETAXFILING (token): {FilingOptionDataUI {ReturnId, ProductId, FilingType 1 paper
    // | 2 e-file}, TaxPayOptionDataUI {ReturnId, IrsPayOptionId 1/4 check | 2 EFTPS | 3 EFW | 5 card,
    // AccountTypeId "1" checking | "2" savings, AccountNumber, BankName, Rtn}}: the filing type and
    // IRS payment method of the return; EFW needs the bank account with a valid routing number.
    void saveFiling(Call call) throws IOException {
        JsonObject filing = PaymentApi.part(call, "FilingOptionDataUI");
        JsonObject pay = PaymentApi.part(call, "TaxPayOptionDataUI");
        TaxReturn taxReturn = call.ownReturn(PaymentApi.whole(filing, "ReturnId"));
        if (taxReturn == null)
            return;
        int filingType = PaymentApi.whole(filing, "FilingType");
        int option = PaymentApi.whole(pay, "IrsPayOptionId");
        int accountType = PaymentApi.whole(pay, "AccountTypeId");
        String account = text(pay, "AccountNumber");
        String rtn = text(pay, "Rtn");
        List<String> errors = new ArrayList<>();
        if (filingType != 1 && filingType != 2)
            errors.add("Select the filing type.");
        if (option < 1 || option > 5)
            errors.add("Please select IRS Tax Payment Option.");
        if (option == 3) {
            if (!validRoutingNumber(rtn))
                errors.add("Enter a valid RTN");
            if (!account.matches("[A-Za-z0-9-]{1,17}"))
                errors.add("Enter a valid Bank Account Number");
            if (accountType != 1 && accountType != 2)
                errors.add("Select the account type.");
        }
        if (!errors.isEmpty()) {
            call.fail(errors.toArray(new String[0]));
            return;
        }
        taxReturn.filingType = filingType;
        taxReturn.irsPayOptionId = option;
        taxReturn.accountTypeId = option == 3 ? accountType : 0;
        taxReturn.accountNumber = option == 3 ? account : "";
        taxReturn.bankName = option == 3 ? text(pay, "BankName") : "";
        taxReturn.rtn = option == 3 ? rtn : "";
        call.ok(Call.success());
    }

    // GET /api/GETSUMMARY and /api/VINGETSUMMARY ?id=<returnId> (token): the return's summary
    // (SummaryTaxReturnSerBean): business and signing authority, period, header flags, designee
    // (null for none), each kind's VINs, the tax, credits and balance; for an amendment the count
    // of its vehicles and its additional tax, for a VIN correction the count of its corrections.
    void summary(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        Business business = store.findBusiness(taxReturn.businessInfoId);
        JsonObject json = Call.success();
        json.addProperty("businessName", business.businessName);
        json.addProperty("ein", business.ein);
        json.addProperty("addressLine", business.addressLine1);
        json.addProperty("stateCountry", business.city + ", " + business.state + " " + business.zip + ", " + business.country);
        json.addProperty("name", business.saName);
        json.addProperty("titleRole", business.saTitle);
        json.addProperty("phone", business.saDayTimePhone);
        json.addProperty("email", business.saEmail);
        json.addProperty("checkAddrChange", taxReturn.addressChange);
        json.addProperty("checkFinalReturn", taxReturn.finalReturn);
        json.addProperty("consentClosure", taxReturn.consent);
        Designee designee = null;
        for (Designee one : business.designees)
            if (one.thirdPartyDesigneeID == taxReturn.businessDesigneeId)
                designee = one;
        json.addProperty("designeeName", designee == null ? null : designee.designeeName);
        json.addProperty("designeePhone", designee == null ? null : designee.designeePhone);
        json.addProperty("designeePIN", designee == null ? null : designee.designeePIN);
        BigDecimal sold = sum(taxReturn, Vehicle.Kind.SOLD), lowMileage = sum(taxReturn, Vehicle.Kind.LOW_MILEAGE);
        json.addProperty("soldCredits", sold);
        json.addProperty("lowMilagecredits", lowMileage);
        json.addProperty("totalCredits", sold.add(lowMileage));
        json.addProperty("balanceDue", balanceDue(taxReturn));
        if (taxReturn.productId == 5) {
            json.addProperty("taxYearMonth", taxReturn.taxYear == 0 ? ""
                    : TaxPeriods.yearText(taxReturn.taxYear) + " / " + TaxPeriods.text(taxReturn.taxYear, taxReturn.firstUsedMonth));
            json.addProperty("totalDue", sum(taxReturn, Vehicle.Kind.TAXABLE));
            json.addProperty("taxableVin", vins(taxReturn, Vehicle.Kind.TAXABLE));
            json.addProperty("amendmentList", 0);
        } else {
            json.addProperty("taxYearMonth", taxReturn.taxYear == 0 ? ""
                    : TaxPeriods.yearText(taxReturn.taxYear) + " / " + TaxPeriods.text(taxReturn.taxYear, taxReturn.firstUsedMonth));
            json.addProperty("totalDue", additionalTax(taxReturn));
            json.addProperty("taxableVin", "" + store.amendedVehiclesOf(taxReturn.returnId).size());
            json.addProperty("amendmentList", store.correctedVinsOf(taxReturn.returnId).size());
        }
        json.addProperty("suspendedVin", vins(taxReturn, Vehicle.Kind.SUSPENDED));
        json.addProperty("soldVin", vins(taxReturn, Vehicle.Kind.SOLD));
        json.addProperty("lowMilageVin", vins(taxReturn, Vehicle.Kind.LOW_MILEAGE));
        json.addProperty("priorSuspendedVin", vins(taxReturn, Vehicle.Kind.PRIOR_YEAR));
        call.ok(json);
    }

    // GET /api/ISCLONERETURN?id=<returnId> (token): {isCloneReturn}.
    void isClone(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        JsonObject json = Call.success();
        json.addProperty("isCloneReturn", taxReturn.cloned);
        call.ok(json);
    }

    // GET /api/DOTAXAUDIT?id=<returnId> (token): the return's audit errors, [{errorId, message}];
    // [] when it may be filed.
    void audit(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        Business business = store.findBusiness(taxReturn.businessInfoId);
        JsonArray errors = new JsonArray();
        if (business.ein.isEmpty() || business.addressLine1.isEmpty() || business.city.isEmpty() || business.zip.isEmpty())
            errors.add(error("TTB-Business", "Enter the business's EIN and address."));
        if (business.saName.isEmpty() || business.saDayTimePhone.isEmpty())
            errors.add(error("TTB-SigningAuthority", "Enter the signing authority's name and phone."));
        if (taxReturn.productId == 5) {
            if (taxReturn.taxYear == 0)
                errors.add(error("TTR-TaxPeriod", "Select the tax year and the first used month."));
            List<Vehicle> all = new ArrayList<>();
            for (Vehicle.Kind kind : Vehicle.Kind.values())
                all.addAll(store.vehiclesOf(taxReturn.returnId, kind));
            boolean category = taxReturn.taxable || taxReturn.suspended || taxReturn.soldDestroyed
                    || taxReturn.lowMileage || taxReturn.priorYear;
            if (all.isEmpty() && !taxReturn.finalReturn)
                errors.add(category ? error("TTV-NoVehicle", "Add at least one vehicle to the return.")
                        : error("TTR-Category", "Choose the kinds of vehicles the return reports."));
            // A vehicle is either taxable or suspended in a period, once.
            Set<String> seen = new HashSet<>();
            List<Vehicle> reported = store.vehiclesOf(taxReturn.returnId, Vehicle.Kind.TAXABLE);
            reported.addAll(store.vehiclesOf(taxReturn.returnId, Vehicle.Kind.SUSPENDED));
            for (Vehicle vehicle : reported)
                if (!seen.add(vehicle.vin.toUpperCase()))
                    errors.add(error("TTV-DuplicateVIN", "The VIN " + vehicle.vin + " is reported more than once."));
        } else if (taxReturn.amendmentTypeId == 3) {
            List<CorrectedVin> lines = store.correctedVinsOf(taxReturn.returnId);
            if (lines.isEmpty())
                errors.add(error("TTC-NoVehicle", "Add a vehicle to the VIN correction."));
            for (CorrectedVin line : lines)
                if (line.explanation == null || line.explanation.trim().isEmpty())
                    errors.add(error("TTI-VINExp", "Enter the explanation of the correction of VIN " + line.vin + "."));
        } else if (store.amendedVehiclesOf(taxReturn.returnId).isEmpty()) {
            errors.add(error("TTA-NoVehicle", "Add a vehicle to the amendment."));
        }
        if (taxReturn.filingType == 0 || taxReturn.irsPayOptionId == 0)
            errors.add(error("TTF-Filing", "Choose the filing type and the IRS payment method."));
        call.ok(errors);
    }

    // GET /api/NAVIAGTETARGET?id=<audit error id> (token): {targetPage}, the page the error is fixed on.
    void target(Call call) throws IOException {
        call.user();
        String page = TARGETS.get(call.query("id"));
        if (page == null) {
            call.fail("Unknown audit error.");
            return;
        }
        JsonObject json = Call.success();
        json.addProperty("targetPage", page);
        call.ok(json);
    }

    // The tax due to the IRS: a Form 2290's taxable tax less its sold / destroyed / stolen and
    // low-mileage credits (never below zero), an amendment's additional tax, nothing for a VIN
    // correction.
    private BigDecimal balanceDue(TaxReturn taxReturn) {
        if (taxReturn.productId == 5)
            return sum(taxReturn, Vehicle.Kind.TAXABLE).subtract(sum(taxReturn, Vehicle.Kind.SOLD))
                    .subtract(sum(taxReturn, Vehicle.Kind.LOW_MILEAGE)).max(BigDecimal.ZERO);
        return additionalTax(taxReturn);
    }

    private BigDecimal additionalTax(TaxReturn taxReturn) {
        BigDecimal total = BigDecimal.ZERO;
        if (taxReturn.amendmentTypeId != 3)
            for (AmendedVehicle vehicle : store.amendedVehiclesOf(taxReturn.returnId))
                total = total.add(vehicle.tax);
        return total;
    }

    // The tax (taxable) or credits (sold, low mileage) of the return's vehicles of one kind.
    private BigDecimal sum(TaxReturn taxReturn, Vehicle.Kind kind) {
        BigDecimal total = BigDecimal.ZERO;
        for (Vehicle vehicle : store.vehiclesOf(taxReturn.returnId, kind))
            total = total.add(vehicle.amount);
        return total;
    }

    // The VINs of the return's vehicles of one kind, one a line; "None" for none.
    private String vins(TaxReturn taxReturn, Vehicle.Kind kind) {
        List<String> vins = new ArrayList<>();
        for (Vehicle vehicle : store.vehiclesOf(taxReturn.returnId, kind))
            vins.add(vehicle.vin);
        return vins.isEmpty() ? "None" : String.join("\n", vins);
    }

    // ABA routing number: the prefixes the IRS takes (01-12, 21-32) and the check digit
    // (3, 7, 1 weights over the nine digits, a multiple of 10).
    private static boolean validRoutingNumber(String rtn) {
        if (!rtn.matches("(0[1-9]|1[0-2]|2[1-9]|3[0-2])[0-9]{7}"))
            return false;
        int[] weights = {3, 7, 1};
        int sum = 0;
        for (int i = 0; i < 9; i++)
            sum += weights[i % 3] * (rtn.charAt(i) - '0');
        return sum % 10 == 0;
    }

    private static JsonObject error(String id, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("errorId", id);
        json.addProperty("message", message);
        return json;
    }

    private static String text(JsonObject part, String key) {
        String value = PaymentApi.text(part, key);
        return value == null ? "" : value.trim();
    }

}
