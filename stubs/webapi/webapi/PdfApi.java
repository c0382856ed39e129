/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: the return PDF and the Schedule 1 PDF, built with Apache PDFBox from the return's own data
 * (business, EIN, tax period, vehicles with VIN, category and tax, totals). A Schedule 1 exists only
 * for a return the IRS stand-in accepted (efile status 5).
 */
package webapi;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class PdfApi {
    private static final String[] KINDS = {"Taxable", "Suspended", "Prior-year suspended", "Sold/destroyed/stolen (credit)", "Low mileage (credit)"};

    private final Store store;
    private final IrsApi totals;

    PdfApi(Store store) {
        this.store = store;
        totals = new IrsApi(store);
    }

    // GET /api/pdf/<returnId> (token): the return's Form 2290 as a PDF; 204 for an unknown return.
    void form2290(Call call) throws IOException {
        TaxReturn taxReturn = ownReturn(call);
        if (taxReturn == null) {
            call.noContent();
            return;
        }
        List<String> lines = header(taxReturn, "Form 2290 - Heavy Highway Vehicle Use Tax Return");
        lines.add("Filing: " + (taxReturn.filingType == 1 ? "Paper" : "E-file") + "   Service fee: " + (taxReturn.paid ? "Paid" : "Not paid"));
        lines.add("");
        lines.add("Vehicles (VIN, category, kind, tax or credit):");
        for (Vehicle.Kind kind : Vehicle.Kind.values())
            for (Vehicle vehicle : store.vehiclesOf(taxReturn.returnId, kind))
                lines.add("  " + vehicle.vin + "   " + vehicle.category + "   " + KINDS[kind.ordinal()] + "   $" + vehicle.amount);
        BigDecimal tax = totals.tax(taxReturn), credits = totals.credits(taxReturn);
        lines.add("");
        lines.add("Total tax: $" + tax);
        lines.add("Credits: $" + credits);
        lines.add("Balance due: $" + tax.subtract(credits).max(BigDecimal.ZERO));
        call.sendPdf(pdf(lines));
    }

    // GET /api/schpdf/<returnId> (token): the Schedule 1 (proof of payment) of an accepted return,
    // with its taxable and suspended vehicles; 204 when there is none.
    void schedule1(Call call) throws IOException {
        TaxReturn taxReturn = ownReturn(call);
        if (taxReturn == null || taxReturn.efileStatus != 5) {
            call.noContent();
            return;
        }
        List<String> lines = header(taxReturn, "Schedule 1 (Form 2290) - Schedule of Heavy Highway Vehicles");
        lines.add("Accepted by the IRS (e-file), transmitted " + taxReturn.transmittedAt);
        lines.add("");
        lines.add("Vehicles (VIN, category):");
        int count = 0;
        for (Vehicle.Kind kind : new Vehicle.Kind[]{Vehicle.Kind.TAXABLE, Vehicle.Kind.SUSPENDED})
            for (Vehicle vehicle : store.vehiclesOf(taxReturn.returnId, kind)) {
                lines.add("  " + vehicle.vin + "   " + vehicle.category);
                count++;
            }
        lines.add("");
        lines.add("Total number of vehicles reported: " + count);
        lines.add("Total tax: $" + totals.tax(taxReturn));
        call.sendPdf(pdf(lines));
    }

    private List<String> header(TaxReturn taxReturn, String title) {
        Business business = store.findBusiness(taxReturn.businessInfoId);
        List<String> lines = new ArrayList<>();
        lines.add(title);
        lines.add("");
        lines.add("Return ID: " + taxReturn.returnId);
        lines.add("Business: " + business.businessName);
        lines.add("EIN: " + business.ein);
        lines.add("Address: " + business.addressLine1 + ", " + business.city + ", " + business.state + " " + business.zip);
        lines.add("Tax year: " + taxReturn.taxYear + "-" + (taxReturn.taxYear + 1) + "   First used month: "
                + TaxPeriods.text(taxReturn.taxYear, taxReturn.firstUsedMonth));
        return lines;
    }

    // One or more letter-size pages of the lines, in Helvetica.
    private static byte[] pdf(List<String> lines) throws IOException {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            for (int first = 0; first < lines.size(); first += 45) {
                PDPage page = new PDPage();
                document.addPage(page);
                try (PDPageContentStream text = new PDPageContentStream(document, page)) {
                    text.beginText();
                    text.setFont(font, 11);
                    text.setLeading(15);
                    text.newLineAtOffset(50, 740);
                    for (String line : lines.subList(first, Math.min(first + 45, lines.size()))) {
                        text.showText(line);
                        text.newLine();
                    }
                    text.endText();
                }
            }
            document.save(out);
            return out.toByteArray();
        }
    }

    // The user's return the path ends with, or null.
    private TaxReturn ownReturn(Call call) {
        User user = call.user();
        return call.pathEnd().matches("\\d+") ? store.returnOf(user, Integer.parseInt(call.pathEnd())) : null;
    }
}
