/*
 * Drives the IRS transmit screen under Robolectric for one paid, e-filed return with a single
 * taxable vehicle at 550.00; the @Before method adds the return to the store and names it in the
 * static CommonDataBean values the screen reads. Tests enter a Transaction PIN through
 * transmitWithPin, then check the return's stored PIN, status, XML and Form 8849 id and the state
 * of the screen's buttons. Other tests tap View PDF and follow either the viewer intent or the
 * storage permission request. pdfText is shared with HomeActivityTest to read a generated PDF back
 * as text.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.Home.HomeActivity;
import com.daltalin.ReturnTrackIn.IRSTransmitActivity;
import com.karumi.dexter.DexterActivity;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import webapi.Business;
import webapi.TaxReturn;
import webapi.User;
import webapi.Vehicle;

public class IRSTransmitActivityTest extends AppTest {
    /**
     * Each controller built here is kept so that close() can take it through pause, stop and
     * destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Business business;
    private TaxReturn taxReturn;

    @Before
    public void signedInWithAPaidReturn() {
        User user = signedInUser();
        business = server.store().addBusiness(user.userId, "Road Freight LLC");
        business.ein = "12-3456789";
        taxReturn = server.store().addReturn(business.businessInfoId);
        taxReturn.paid = true;
        taxReturn.filingType = 2;
        taxReturn.taxable = true;
        // The VIN, category "V" and amount "550.00" reappear in the PDF line "1FUJGLDR5CLBP8834 V
        // Taxable $550.00" and in its total.
        vehicle(Vehicle.Kind.TAXABLE, "1FUJGLDR5CLBP8834", "V", "550.00");
        CommonDataBean.setBusinessId(business.businessInfoId);
        CommonDataBean.setBusinessProfile(business.businessName);
        CommonDataBean.setReturnId(taxReturn.returnId);
        CommonDataBean.setProductId(5);
        // The screen reads the return id, product 5 and this flag from CommonDataBean; the flag is
        // cleared because it is static and an earlier test may have set it.
        CommonDataBean.setIsTransmitted(false);
    }

    @After
    public void close() throws InterruptedException {
        settle();
        for (ActivityController<?> controller : opened)
            controller.pause().stop().destroy();
    }

    private void vehicle(Vehicle.Kind kind, String vin, String category, String amount) {
        // A BigDecimal built from the string keeps two decimals exactly, e.g. "320.83", which a
        // double would only approximate.
        vehicle(taxReturn, kind, vin, category).amount = new BigDecimal(amount);
    }

    private IRSTransmitActivity open() throws InterruptedException {
        ActivityController<IRSTransmitActivity> controller = Robolectric.buildActivity(IRSTransmitActivity.class).setup();
        opened.add(controller);
        settle();
        return controller.get();
    }

    @Test
    public void aPaidReturnIsTransmittedWithItsPinAndAccepted() throws Exception {
        IRSTransmitActivity screen = open();
        // Before transmitting, the transmit button shows and Continue is disabled.
        assertTrue(screen.findViewById(R.id.transmit_return_button).isShown());
        assertFalse(screen.findViewById(R.id.transmit_continue).isEnabled());

        transmitWithPin(screen, "24680");

        assertEquals("24680", taxReturn.irsPin);
        // Status 5 follows an accepted transmission; with only the taxable vehicle there are no
        // credits, so no Form 8849 is created and its note stays hidden.
        assertEquals(5, taxReturn.efileStatus);
        assertTrue(taxReturn.finalXml.contains("1FUJGLDR5CLBP8834"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.transmitTxtvw).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.transmit_return_button).getVisibility());
        assertTrue(screen.findViewById(R.id.transmit_continue).isEnabled());
        assertTrue(CommonDataBean.isIsTransmitted());
        assertEquals(View.GONE, screen.findViewById(R.id.sch6text).getVisibility());
        assertEquals(0, taxReturn.form8849Id);

        // Opens HomeActivity the way HomeActivityTest's open() and cards() do, to see the
        // transmitted return's card read "Sch1-Ready".
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(home);
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
        RecyclerView cards = home.get().findViewById(R.id.recycler_view);
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 4000);
        assertEquals("Sch1-Ready", ((TextView) cards.getChildAt(0).findViewById(R.id.return_progress)).getText().toString());
    }

    @Test
    public void aPinOfFourDigitsIsRefused() throws Exception {
        IRSTransmitActivity screen = open();
        // Four digits fail the five-digit rule, so the PIN sheet stays open with the error on its
        // field and the return keeps no PIN and status 0.
        Dialog sheet = transmitWithPin(screen, "1234");

        assertTrue(sheet.isShowing());
        assertEquals("Enter a valid 5 digit Transaction PIN",
                ((EditText) sheet.findViewById(R.id.transaction_pin_number_edt)).getError().toString());
        assertEquals("", taxReturn.irsPin);
        assertEquals(0, taxReturn.efileStatus);
    }

    @Test
    public void anUnpaidReturnIsNotTransmitted() throws Exception {
        // The payment flag is cleared after @Before ran, so the same PIN leaves the return
        // untransmitted and the screen unchanged.
        taxReturn.paid = false;
        IRSTransmitActivity screen = open();
        transmitWithPin(screen, "24680");

        assertEquals(0, taxReturn.efileStatus);
        assertTrue(screen.findViewById(R.id.transmit_return_button).isShown());
        assertFalse(screen.findViewById(R.id.transmit_continue).isEnabled());
    }

    @Test
    public void creditsOverTheTaxGiveAForm8849ShownAgainOnTheTransmittedReturn() throws Exception {
        // Sold and low-mileage credits of 320.83 each add up to 641.66, more than the 550.00 tax,
        // so transmitting also files a Form 8849 and the note names its return id.
        vehicle(Vehicle.Kind.SOLD, "4V4NC9EH5GN930185", "V", "320.83");
        vehicle(Vehicle.Kind.LOW_MILEAGE, "3AKJGLD51FSGJ1234", "V", "320.83");
        IRSTransmitActivity screen = open();
        transmitWithPin(screen, "24680");

        assertTrue(taxReturn.form8849Id != 0);
        TextView note = screen.findViewById(R.id.sch6text);
        assertTrue(note.isShown());
        assertTrue(note.getText().toString().contains("The return id assigned is " + taxReturn.form8849Id + "."));

        // A second screen for the already transmitted return hides the transmit button, enables
        // Continue and shows the 8849 note again from the stored id.
        IRSTransmitActivity again = open();
        assertEquals(View.GONE, again.findViewById(R.id.transmit_return_button).getVisibility());
        assertTrue(again.findViewById(R.id.transmit_continue).isEnabled());
        assertTrue(((TextView) again.findViewById(R.id.sch6text)).getText().toString()
                .contains("The return id assigned is " + taxReturn.form8849Id + "."));
    }

    @Test
    public void viewPdfOpensTheReturnsPdfBuiltFromItsData() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IRSTransmitActivity screen = open();
        screen.findViewById(R.id.view_pdf_button).performClick();
        settle();

        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertEquals("content://com.daltalin.GenericFileProvider/tax2290/" + taxReturn.returnId + ".pdf", viewer.getData().toString());
        // The read grant lets the outside viewer open the content URI.
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        String text = pdfText(new File(screen.getExternalFilesDir("Tax2290"), taxReturn.returnId + ".pdf"));
        assertTrue(text.contains("Road Freight LLC"));
        assertTrue(text.contains("EIN: 12-3456789"));
        assertTrue(text.contains("1FUJGLDR5CLBP8834 V Taxable $550.00"));
        assertTrue(text.contains("Total tax: $550.00"));
    }

    @Test
    public void viewPdfTappedWhileTheScreenIsLoadingLeavesTheLoadingToFinish() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<IRSTransmitActivity> controller = Robolectric.buildActivity(IRSTransmitActivity.class).setup();
        opened.add(controller);
        // setup() is not followed by settle(), so the loading dialog is still up; a back press
        // closes it, yet after the PDF tap the loading completes and the final XML is built.
        ShadowDialog.getLatestDialog().onBackPressed();
        controller.get().findViewById(R.id.view_pdf_button).performClick();
        settle();

        assertTrue(taxReturn.finalXml.contains("1FUJGLDR5CLBP8834"));
    }

    @Test
    public void aPermissionDeniedForGoodLeadsToTheSettings() throws Exception {
        IRSTransmitActivity screen = open();
        // Without granted storage permissions, the tap starts the Dexter permission screen rather
        // than a viewer.
        screen.findViewById(R.id.view_pdf_button).performClick();
        Intent request = shadowOf(screen).getNextStartedActivity();
        ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, request).setup();
        opened.add(dexter);
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Denying both permissions through the Dexter screen makes the app show its "Need
        // Permissions" dialog.
        dexter.get().onRequestPermissionsResult(42, permissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need Permissions", shadowOf(dialog).getTitle().toString());
        // The system's permission request the Dexter screen started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        // The dialog's OK opens the app's details page in Settings for the package com.daltalin.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.daltalin", settings.getData().toString());
    }

    static String pdfText(File file) throws Exception {
        try (PDDocument document = Loader.loadPDF(file)) {
            // Runs of whitespace, line breaks included, become single spaces, so assertions can
            // match text that spans lines of the page.
            return new PDFTextStripper().getText(document).replaceAll("\\s+", " ");
        }
    }
}
