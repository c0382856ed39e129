/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: the IRS transmit screen's endpoints (the final e-file XML, the signature PIN, the
 * transmission, the Form 8849 for credits over the tax) and the return's totals it reads. The IRS
 * e-file system itself is a plain stand-in here: a transmitted return is recorded as transmitted and
 * then accepted at once, with its Schedule 1 (efile status 5).
 */
package webapi;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDateTime;

class IrsApi {
    private final Store store;

    IrsApi(Store store) {
        this.store = store;
    }

    // GET /api/SETFINALXML?id=<returnId>&param=<productId> (token): builds the return's final e-file
    // XML (Form 2290, its vehicles and totals) from what it holds now.
    void finalXml(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        if (taxReturn.productId != call.queryNumber("param")) {
            call.fail("Unknown product.");
            return;
        }
        Business business = store.findBusiness(taxReturn.businessInfoId);
        StringBuilder xml = new StringBuilder("<Return returnId=\"" + taxReturn.returnId + "\" productId=\"" + taxReturn.productId + "\">");
        xml.append("<Filer><EIN>").append(business.ein.replace("-", "")).append("</EIN><BusinessName>")
                .append(business.businessName).append("</BusinessName></Filer>");
        xml.append("<TaxPeriod>").append(TaxPeriods.text(taxReturn.taxYear, taxReturn.firstUsedMonth)).append("</TaxPeriod>");
        for (Vehicle.Kind kind : Vehicle.Kind.values())
            for (Vehicle vehicle : store.vehiclesOf(taxReturn.returnId, kind))
                xml.append("<Vehicle kind=\"").append(kind).append("\" vin=\"").append(vehicle.vin).append("\" category=\"")
                        .append(vehicle.category).append("\" amount=\"").append(vehicle.amount).append("\"/>");
        xml.append("<TotalTax>").append(tax(taxReturn)).append("</TotalTax><TotalCredits>").append(credits(taxReturn))
                .append("</TotalCredits></Return>");
        taxReturn.finalXml = xml.toString();
        JsonObject json = Call.success();
        json.addProperty("isFinalXML", true);
        call.ok(json);
    }

    // GET /api/ISRETURNTRANSMIT?id=<returnId> (token): whether the return went to the IRS (a
    // rejected one may be transmitted again).
    void isTransmitted(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        JsonObject json = Call.success();
        json.addProperty("isReturnTransmit", transmitted(taxReturn));
        call.ok(json);
    }

    // POST /api/SAVEIRSPIN (token) {ReturnId, UserId, PIN}: the taxpayer's self-select signature PIN,
    // five digits (the app sends it as a number, so leading zeros come back here), not all zeros.
    void savePin(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.number("ReturnId"));
        if (taxReturn == null)
            return;
        String pin = call.text("PIN");
        if (pin == null || !pin.matches("\\d{1,5}") || Integer.parseInt(pin) < 1) {
            call.fail("Enter a valid 5 digit Transaction PIN");
            return;
        }
        taxReturn.irsPin = String.format("%05d", Integer.parseInt(pin));
        call.ok(Call.success());
    }

    // POST /api/TRANSMITRETURN (token) {ReturnId, UserId, ClientTime, ClientTimeZone, ProductId}: sends
    // the paid (or covered, see PaymentApi.covered) return, signed with its PIN, to the IRS stand-in,
    // which accepts it.
    void transmit(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.number("ReturnId"));
        if (taxReturn == null)
            return;
        if (!taxReturn.paid && !PaymentApi.covered(store, taxReturn))
            call.fail("The service fee of this return is not paid.");
        else if (transmitted(taxReturn))
            call.fail("This return was already transmitted.");
        else if (taxReturn.irsPin.isEmpty())
            call.fail("Enter a valid 5 digit Transaction PIN");
        else if (taxReturn.finalXml.isEmpty())
            call.fail("The return's e-file is not ready.");
        else {
            taxReturn.transmittedAt = call.text("ClientTime");
            taxReturn.efileStatus = 1;
            accept(taxReturn);
            call.ok(Call.success());
        }
    }

    // The IRS stand-in: accepts the transmitted return and issues its Schedule 1.
    private static void accept(TaxReturn taxReturn) {
        taxReturn.efileStatus = 5;
        taxReturn.updated = LocalDateTime.now().withNano(0);
    }

    // GET /api/GETRETURNSTATUS?id=<returnId>&param=<status column> (token): the value of one status
    // column of the return; Is8849Generated is the one kept.
    void returnStatus(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        if (!"Is8849Generated".equals(call.query("param"))) {
            call.fail("Unknown status.");
            return;
        }
        JsonObject json = Call.success();
        json.addProperty("returnStatusColumnName", call.query("param"));
        json.addProperty("returnStatusColumnValue", taxReturn.form8849Id != 0);
        call.ok(json);
    }

    // GET /api/GET8849?id=<returnId>&param=<businessInfoId>&param1=<userId> (token): a Form 8849
    // (Schedule 6) claim for the credits a transmitted return reports over its tax; answers its id,
    // or 0 when the credits do not exceed the tax.
    void generate8849(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        if (taxReturn.businessInfoId != call.queryNumber("param") || !transmitted(taxReturn)) {
            call.fail("Unknown return.");
            return;
        }
        if (taxReturn.form8849Id == 0 && credits(taxReturn).compareTo(tax(taxReturn)) > 0)
            taxReturn.form8849Id = store.newForm8849Id();
        call.ok(new JsonPrimitive(taxReturn.form8849Id));
    }

    // GET /api/returns/Get8849ReturnId?id=<returnId>&param= (token): the id of the return's Form 8849, 0 for none.
    void form8849Of(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn != null)
            call.ok(new JsonPrimitive(taxReturn.form8849Id));
    }

    // Sent to the IRS and not rejected.
    static boolean transmitted(TaxReturn taxReturn) {
        return taxReturn.efileStatus != 0 && taxReturn.efileStatus != 4;
    }

    // The tax of the return's taxable vehicles (suspended ones pay none).
    BigDecimal tax(TaxReturn taxReturn) {
        return sum(taxReturn, Vehicle.Kind.TAXABLE);
    }

    // The credits for vehicles sold, destroyed or stolen and for low-mileage vehicles.
    BigDecimal credits(TaxReturn taxReturn) {
        return sum(taxReturn, Vehicle.Kind.SOLD).add(sum(taxReturn, Vehicle.Kind.LOW_MILEAGE));
    }

    private BigDecimal sum(TaxReturn taxReturn, Vehicle.Kind kind) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (Vehicle vehicle : store.vehiclesOf(taxReturn.returnId, kind))
            total = total.add(vehicle.amount);
        return total;
    }

}
