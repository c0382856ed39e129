/*
 * Shows a read-only summary of one tax return or VIN amendment, which it fetches through a chain
 * of web requests, and sends the user to the screen that edits each section. onCreate starts the
 * chain. Each reply arrives in onTaskComplete, which reads the step name held in nMode and sends
 * the next request; the audit step at the end fills the views from the data objects. productId 5
 * (tax) and 6 (VIN) choose both the chain and the sections shown, and amendmentsId splits the VIN
 * side further. Up to four audit errors block Continue and offer fix links that are resolved
 * through a navigation request. The PDF buttons request a file and then open it, but only once
 * storage permission is granted and the chain has finished.
 */
package com.daltalin.ReturnTrackIn;

import IxreTo.FilingTypeSerBean;
import IxreTo.ReportingVehicleServerBean;
import IxreTo.SummaryErrorListSerBean;
import IxreTo.SummaryTaxReturnSerBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.daltalin.BusinessProfileActivity;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ConnectivityCheck.CheckApp;
import com.daltalin.ConnectivityCheck.ConnectivityReceiver;
import com.daltalin.GSONDatas.ReturnList;
import com.daltalin.GenericFileProvider;
import com.daltalin.Home.HomeActivity;
import com.daltalin.LoginActivity;
import com.daltalin.R;
import com.daltalin.StartReturn.AmendmentActivity;
import com.daltalin.StartReturn.TaxReturnPreparationFormEdit;
import com.daltalin.StartReturn.VINCorrectionActivity;

import customfonts.MyButton;
import customfonts.MyCheckBox;
import customfonts.MyTextView;

import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;

/**
 * Implements three callbacks: onTaskComplete for every web request started here, onClick for the
 * buttons and edit icons registered in onCreate, and onNetworkConnectionChanged while the activity
 * is resumed. Most ways out of this screen start the target activity and call finish(), so the
 * summary and its request chain are built again whenever it is reopened.
 */
public class SummaryTaxReturn extends AppCompatActivity implements AsyncTaskCompleteListener<String>, View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener  {


    private LinearLayout linear_refund;
    private MyButton previousBtn,continueBtn,verifyVinBtn,taxPayment,TaxPDFBtn,SchPDFBtn;
    private MyTextView businessEIN, businessAddr, businessStateCntry, thirdPartyName, thirdPartyPhone, thirdPartyPin;
    private MyTextView vehDetailsTaxableVin, vehDetailsSuspendedVin,vehDetailsSoldVin,vehDetailsLowMilageVin,vehDetailsPriorSuspendedVin;
    private MyTextView signingAuthorityName, signingAuthorityTitle, signingAuthorityPhone, signingAuthorityEmail;
    private MyTextView paymentReportingFilingOpt,paymentReportingIrs,paymentReportingAccNumber,paymentReportingAccType,paymentReportingTransitNumber;
    private MyTextView paymentDetailsTotTaxDue,paymentDetailsTotCredits,paymentDetailsBalanceDue,paymentRefund,paymentDetailsLowMilage, paymentsDetailsSoldCredits;
    private MyTextView taxReportingTaxyearmonth, vinTaxYearmonth, vinVehiclesCount;
    private MyTextView AmendTitle,AmendType,paymentDetailsTotTaxAmount;
    /**
     * Section containers whose visibility onTaskComplete sets by productId and amendmentsId. The
     * tax side hides Vin_Correction, and the VIN side hides most of the tax sections.
     */
    private LinearLayout accountView, thirdPartyView, reportingAccNoLayout, reportingAccTypeLayout, reportingTransitNoLayout,Signing_Authority,Payment_Reporting,Payment_Details,Tax_Reporting,Vehicle_Detail,Vin_Correction,AmendmentPayment,Sch_PDF;
    private MyCheckBox taxReportingChkbx1,taxReportingChkbx2,taxReportingChkbx3;
    private LinearLayout thirdPartyViewVin;
    private MyTextView thirdPartyNameVin, thirdPartyPhoneVin, thirdPartyPinVin;
    /**
     * Edit icons. Each one routes to the activity that owns that section. businessEdit and
     * signingAuthorityEdit only get a listener when the return is not transmitted.
     */
    private ImageView businessEdit,signingAuthorityEdit,paymentEdit,paymentDetailsEdit,taxReportingEdit,vinVehiclesEdit,vehDetailsEdit,AmendPaymentEdit;
    /**
     * Four fixed error rows. Audit error i (0 to 3) fills row i+1, and that row's fix link passes
     * errorId[i] to errorHandlingActivity.
     */
    private LinearLayout errorLayout1,errorLayout2,errorLayout3,errorLayout4;
    private LinearLayout errorLayoutMain;
    private MyTextView errorText1,errorText2,errorText3,errorText4;
    private MyTextView errorFix1,errorFix2,errorFix3,errorFix4;


    /**
     * Source of the product id, amendment type, return id, user id and the transmitted and e-file
     * flags. Before most edit navigations the isFromSummary flag is also written into it.
     */
    CommonDataBean commonBean;

    /**
     * Outer mode for onTaskComplete. This class never reassigns it, so the outer switch always
     * takes the TAX2290 case.
     */
    private String mMode = "TAX2290";
    /**
     * Name of the step whose reply onTaskComplete is waiting for. It is set just before each
     * request is sent and is also the web client's first argument. For every step except
     * navigation, the success reply checked later is "Successfull " followed by this name.
     */
    private String nMode = "TAX2290_Business";
    /**
     * Set in onCreate from commonBean and read again in the audit step. 5 selects the tax flow and
     * 6 the VIN flow; any other value sends no request at all, so the summary stays empty.
     */
    int productId,amendmentsId;
    /**
     * Data objects for the summary, the audit errors, the filing options and the chosen vehicle
     * categories. This class creates them and only reads their fields, mostly in the audit step
     * and in the edit handlers.
     */
    SummaryTaxReturnSerBean summaryTaxReturnSerBean;
    SummaryErrorListSerBean summaryErrorListSerBean;
    FilingTypeSerBean filingTypeSerBean;
    ReportingVehicleServerBean reportingVehicleServerBean;
    ReturnList returnList;


    /**
     * Parallel arrays copied from summaryErrorListSerBean after a successful audit. error[i] is
     * the message shown in row i+1, and errorId[i] is the target page passed to
     * errorHandlingActivity when that row's fix link is tapped.
     */
    private String[] error;
    private String[] errorId;
    /**
     * Set to true as soon as the audit returns at least one error. Continue does nothing while it
     * is true.
     */
    private boolean isError = false;
    /**
     * True while the onCreate request chain is running, so the PDF buttons ignore taps until it
     * ends. onTaskComplete recomputes it after every reply.
     */
    private boolean isRequestPending = false;

    private Toolbar mToolbar;
    /**
     * Analytics tracker taken from the application in onCreate. onResume uses it to send a Summary
     * screen view.
     */
    private Tracker mTracker;

    // method to show the snackbars
    private void showSnack(boolean isConnected) {
        // A lost connection shows an error snackbar and then opens the login screen, which also
        // finishes this activity. A regained connection only shows the success snackbar.
        if (isConnected) {

            Snackbar.with(this, null)
                    .type(Type.SUCCESS)
                    .message("Good! Connected to Internet")
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.CENTER)
                    .show();
        } else {
            Snackbar.with(this, null)
                    .type(Type.ERROR)
                    .message("Sorry! Not connected to internet")
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.CENTER)
                    .show();
            gotoLogin();
        }


    }
    @Override
    protected void onResume() {
        super.onResume();
        // The screen view is sent on every resume, so each return to this activity counts again.
        mTracker.setScreenName("Summary");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // register connection status listener
        CheckApp.getInstance().setConnectivityListener(this);
    }
    @Override
    protected void onPause() {
        // Clearing the listener before pausing means connectivity changes only reach this
        // activity, and its redirect to login, while it is in the foreground.
        CheckApp.getInstance().setConnectivityListener(null);
        super.onPause();
    }


    /**
     * Pins the requested orientation to whichever one the device is in now, portrait or landscape,
     * so the screen stops following rotation. unlockScreenOrientation hands control back to the
     * sensor.
     */
    private void lockScreenOrientation() {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void unlockScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press (ACTION_DOWN) outside the visible bounds of a focused EditText clears focus
        // and hides the keyboard. The event is always passed on to super, so the tapped view still
        // receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Both values are in screen coordinates, because getGlobalVisibleRect and
                // getRawX/getRawY both report positions on the whole screen.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Callback will be called when there are change
     * in network connectivity
     *
     * @param isConnected
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }
    /**
     * Sets up the toolbar, views and listeners, then sends the first request of the summary chain.
     * Every later request in the chain is sent from onTaskComplete.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_summary_tax_return);

        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // New data objects are created on every onCreate. The audit step and the edit handlers
        // later read their getters.
        commonBean = new CommonDataBean();
        summaryTaxReturnSerBean = new SummaryTaxReturnSerBean();
        summaryErrorListSerBean = new SummaryErrorListSerBean();
        filingTypeSerBean = new FilingTypeSerBean();
        reportingVehicleServerBean = new ReportingVehicleServerBean();
        returnList = new ReturnList();

        accountView = findViewById(R.id.account_View);
        thirdPartyView = findViewById(R.id.thirdParty_View);
        thirdPartyName = findViewById(R.id.thirdParty_name_view);
        thirdPartyPhone = findViewById(R.id.thirdParty_phone_view);
        thirdPartyPin = findViewById(R.id.thirdParty_pin_view);
        thirdPartyViewVin = findViewById(R.id.thirdParty_View_vin);
        thirdPartyNameVin = findViewById(R.id.thirdParty_name_view_vin);
        thirdPartyPhoneVin = findViewById(R.id.thirdParty_phone_view_vin);
        thirdPartyPinVin = findViewById(R.id.thirdParty_pin_view_vin);
        linear_refund = findViewById(R.id.linearRefund);
        businessEdit = findViewById(R.id.business_edit);
        signingAuthorityEdit = findViewById(R.id.signing_authority_edit);
        paymentEdit = findViewById(R.id.paymentReporting_edit);
        paymentDetailsEdit = findViewById(R.id.payments_details_edit);
        taxReportingEdit = findViewById(R.id.tax_reporting_edit);
        vinVehiclesEdit = findViewById(R.id.vin_correction_edit);
        vehDetailsEdit = findViewById(R.id.veh_details_edit);
        AmendPaymentEdit = findViewById(R.id.Amend_payments_details_edit);

        reportingAccNoLayout = findViewById(R.id.accNumberLayout);
        reportingAccTypeLayout = findViewById(R.id.accTypeLayout);
        reportingTransitNoLayout = findViewById(R.id.accTransitNumberLayout);
        Signing_Authority = findViewById(R.id.linear_siging_authority);
        Payment_Reporting = findViewById(R.id.linear_payment_report);
        Payment_Details = findViewById(R.id.linear_payment_details);
        Tax_Reporting = findViewById(R.id.linear_tax_reporting);
        AmendmentPayment = findViewById(R.id.linear_vin_payment_details);
        Vehicle_Detail = findViewById(R.id.linear_vehicle_details);
        Vin_Correction = findViewById(R.id.linear_VinCorrection);
        Sch_PDF = findViewById(R.id.pdf_layout);

        businessEIN = findViewById(R.id.business_ein);
        businessAddr = findViewById(R.id.business_addrLine1);
        businessStateCntry = findViewById(R.id.business_state_cntry);
        signingAuthorityName = findViewById(R.id.signing_authority_name);
        signingAuthorityTitle = findViewById(R.id.signing_authority_title_role);
        signingAuthorityPhone = findViewById(R.id.signing_authority_phone);
        signingAuthorityEmail = findViewById(R.id.signing_authority_email);
        paymentReportingFilingOpt = findViewById(R.id.paymentReporting_filing_option);
        paymentReportingIrs = findViewById(R.id.paymentReporting_irspaymentoption);
        paymentReportingAccNumber = findViewById(R.id.paymentReporting_AccNo);
        paymentReportingAccType = findViewById(R.id.paymentReporting_Acctype);
        paymentReportingTransitNumber = findViewById(R.id.paymentReporting_routingTransitNo);
        paymentDetailsTotTaxDue = findViewById(R.id.payments_total_tax_due);
        paymentDetailsTotCredits = findViewById(R.id.payments_total_tax_credits);
        paymentDetailsBalanceDue = findViewById(R.id.payments_balance_due);
        paymentsDetailsSoldCredits = findViewById(R.id.payments_total_sold_credits);
        paymentDetailsLowMilage = findViewById(R.id.payments_total_lowMilage_credits);
        paymentRefund = findViewById(R.id.payments_refund);
        taxReportingTaxyearmonth = findViewById(R.id.tax_reporting_taxyearMnth);
        vinTaxYearmonth = findViewById(R.id.vin_correction_taxyearMnth);
        vinVehiclesCount = findViewById(R.id.vin_correction_vehicles);
        AmendTitle = findViewById(R.id.linear_title);
        AmendType = findViewById(R.id.vin_correction_amendentype);
        paymentDetailsTotTaxAmount = findViewById(R.id.payments_total_tax_amount);

        taxReportingChkbx1 = findViewById(R.id.tax_reporting_chk1);
        taxReportingChkbx2 = findViewById(R.id.tax_reporting_chk2);
        taxReportingChkbx3 = findViewById(R.id.tax_reporting_chk3);

        vehDetailsTaxableVin = findViewById(R.id.veh_details_taxableVIN);
        vehDetailsSuspendedVin = findViewById(R.id.veh_details_suspendedVIN);
        vehDetailsSoldVin = findViewById(R.id.veh_details_soldVIN);
        vehDetailsLowMilageVin = findViewById(R.id.veh_details_lowmilageVIN);
        vehDetailsPriorSuspendedVin = findViewById(R.id.veh_details_priorYearVIN);

        continueBtn = findViewById(R.id.summary_tax_return_continue);
        previousBtn = findViewById(R.id.summary_tax_return_previous);
        verifyVinBtn = findViewById(R.id.summary_tax_return_verifyvin);
        taxPayment = findViewById(R.id.summary_tax_payment_change);
        TaxPDFBtn = findViewById(R.id.summary_tax_pdf);
        SchPDFBtn = findViewById(R.id.summary_sch_pdf);

        errorLayoutMain = findViewById(R.id.error_layout_main);
        errorLayout1 = findViewById(R.id.error_layout_1);
        errorLayout2 = findViewById(R.id.error_layout_2);
        errorLayout3 = findViewById(R.id.error_layout_3);
        errorLayout4 = findViewById(R.id.error_layout_4);
        errorText1 = findViewById(R.id.error_text_1);
        errorText2 = findViewById(R.id.error_text_2);
        errorText3 = findViewById(R.id.error_text_3);
        errorText4 = findViewById(R.id.error_text_4);
        errorFix1 = findViewById(R.id.error_fix_1);
        errorFix2 = findViewById(R.id.error_fix_2);
        errorFix3 = findViewById(R.id.error_fix_3);
        errorFix4 = findViewById(R.id.error_fix_4);

        // The tracker is kept in mTracker for onResume. A separate Action/Share event is sent once
        // each time the activity is created.
        mTracker = ((CheckApp) getApplication()).getDefaultTracker();
        ((CheckApp) getApplication()).getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Share").build());

        //Set Click Listener
        if(!commonBean.isIsTransmitted()){
            // The business and signing-authority edits are only clickable while the return is not
            // transmitted. Every other edit icon, button and fix link gets the listener
            // regardless.
            businessEdit.setOnClickListener(this);
            signingAuthorityEdit.setOnClickListener(this);
        }
        previousBtn.setOnClickListener(this);
        continueBtn.setOnClickListener(this);
        verifyVinBtn.setOnClickListener(this);
        taxPayment.setOnClickListener(this);
        TaxPDFBtn.setOnClickListener(this);
        SchPDFBtn.setOnClickListener(this);
        paymentEdit.setOnClickListener(this);
        paymentDetailsEdit.setOnClickListener(this);
        taxReportingEdit.setOnClickListener(this);
        vehDetailsEdit.setOnClickListener(this);
        vinVehiclesEdit.setOnClickListener(this);
        AmendPaymentEdit.setOnClickListener(this);
        errorFix1.setOnClickListener(this);
        errorFix2.setOnClickListener(this);
        errorFix3.setOnClickListener(this);
        errorFix4.setOnClickListener(this);

        //Get ProductId from Bean and Cross Check for Tax/VIN
        productId = commonBean.getProductId();
        // amendmentsId is read here for the click handlers and read again in the audit step,
        // before the VIN sections are laid out.
        amendmentsId = commonBean.getAmendmentTypeId();
        // productId 5 runs the tax chain: summary, reporting vehicles, return status list, filing
        // type, clone check, audit. productId 6 runs the VIN chain, which skips the reporting
        // vehicles and clone check steps.
        if (productId == 5){
            //TaxSide
            int ePaymentsCompleted = commonBean.getEFileStatus();
            // An e-file status of 5 reveals the schedule PDF section. The status is consumed: it
            // is set back to 0 right after the section is shown.
            if (ePaymentsCompleted == 5){
                //Check whether Epayments completed or not, Accordingly show the Buttons
                Sch_PDF.setVisibility(View.VISIBLE);
                commonBean.setEFileStatus(0);
            }

            nMode = "TAX2290_Get_Summary";
            // Marking the request as pending before it is sent makes the PDF buttons ignore taps
            // from the start. onTaskComplete clears the flag once the chain stops.
            isRequestPending = true;
            // The summary, filing type, clone and audit steps pass the return id as the id query
            // parameter. The return status list step passes the user id instead.
            new WebApiServiceClientProcess(this, this).execute(nMode,"GET", getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.GETSUMMARY)+"?id="+commonBean.getReturnId());
        }else if (productId == 6){
            //VINSide
            nMode = "Vin_Get_Summary";
            isRequestPending = true;
            new WebApiServiceClientProcess(this, this).execute(nMode,"GET",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.VINGETSUMMARY)+"?id="+commonBean.getReturnId());
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_bar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar item with id red leaves the summary for the home screen. Other items fall
        // through to the default handling.
        if (id == R.id.red) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Resolves an audit error id to a screen. TTI-VINExp opens VIN correction directly. Any other
     * id is sent to the navigation endpoint, and onTaskComplete maps the page name in the reply to
     * an activity. isRequestPending is not set here, so the PDF buttons stay usable while this
     * request runs.
     */
    public void errorHandlingActivity(String targetPage){
        if(targetPage.equals("TTI-VINExp")){
            Intent intent = new Intent(this, VINCorrectionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else{
            // Overwriting nMode makes the TAX2290_Navigate_Target case handle the reply. The error
            // id goes out as the id query parameter.
            nMode = "TAX2290_Navigate_Target";
            new WebApiServiceClientProcess(this, this).execute(nMode,"GET", getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.NAVIAGTETARGET)+"?id="+targetPage);
        }
    }
    public void NetworkDelay(Context context) {
            // A generic error dialog for failed requests. Dismissing it does not retry the
            // step that failed.
            new MaterialDialog.Builder(this)
                    .title(R.string.error)
                    .content(R.string.error_text)
                    .positiveText(Html.fromHtml("<strong>"+getString(R.string.ok)+"</strong>"))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();
    }
    /**
     * Opens login with CLEAR_TOP and finishes this activity. It runs on a session timeout reply
     * from any step and when the connection is lost.
     */
    public void gotoLogin() {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
        finish();
    }
    /**
     * Handles each web reply according to the step name in nMode. A success usually stores the
     * next step name and sends its request. A failure containing SessionOut goes to login; any
     * other failure shows the error dialog, or a toast for the PDF steps. A failure stops the
     * chain, because no further request is sent.
     */
    @Override
    public void onTaskComplete(String result) {
        // The step name is saved before the switch, so the check after it can tell whether a
        // handler moved nMode on to another request.
        String completedMode = nMode;
        switch (mMode) {

            case "TAX2290":

                switch (nMode) {

                    // Tax chain, step 1. Only an exact, case-insensitive match of the success
                    // string moves on to the reporting vehicles request.
                    case "TAX2290_Get_Summary":

                        // A failure that is neither a connection error nor a session timeout shows
                        // the generic error dialog, and the chain stops at this step with the
                        // summary left empty.
                        if(result.equalsIgnoreCase("Successfull TAX2290_Get_Summary")){
                            //NextRequest
                            nMode = "TAX2290_Reporting_Vehicles";
                            //Request Part
                            new WebApiServiceClientProcess(this, this).execute(nMode,"GET",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.VEHICLEREPORT)+"?id="+commonBean.getReturnId());

                        }else {
                            //Error Part
                            if(result.contains("Connection Error")) {
                                NetworkDelay(this);
                            } else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else {
                                NetworkDelay(this);
                            }
                        }
                        break;
                    // Tax chain, step 2. On success the return status list is requested, keyed by
                    // user id rather than return id.
                    case "TAX2290_Reporting_Vehicles":

                        if(result.equalsIgnoreCase("Successfull TAX2290_Reporting_Vehicles")){
                            //NextRequest
                            nMode = "TAX2290_Get_ReturnStatusList";
                            //Request Part
                            new WebApiServiceClientProcess(this, this).execute(nMode,"GET",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.RETURNSTATUSLIST)+"?id="+commonBean.getUserId());

                        }else {
                            //Error Part
                            if(result.contains("Connection Error")) {
                                NetworkDelay(this);
                            }  else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else {
                                NetworkDelay(this);
                            }
                        }
                        break;
                    // VIN chain, step 1. It goes straight to the return status list, so reporting
                    // vehicles is never requested on the VIN side and reportingVehicleServerBean
                    // is not read by the VIN layout.
                    case "Vin_Get_Summary":

                        if(result.equalsIgnoreCase("Successfull Vin_Get_Summary")){
                            //NextRequest
                            nMode = "TAX2290_Get_ReturnStatusList";
                            //Request Part
                            new WebApiServiceClientProcess(this, this).execute(nMode,"GET",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.RETURNSTATUSLIST)+"?id="+commonBean.getUserId());

                        }else {
                            //Error Part
                            if(result.contains("Connection Error")) {
                                NetworkDelay(this);
                            } else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else {
                                NetworkDelay(this);
                            }
                        }
                        break;
                    case "TAX2290_Get_ReturnStatusList":

                        // Shared by both chains. The next step, filing type, is requested for the
                        // return id.
                        if(result.equalsIgnoreCase("Successfull TAX2290_Get_ReturnStatusList")){
                            //NextRequest
                            nMode = "TAX2290_Get_FilingType";
                            //Request Part
                            new WebApiServiceClientProcess(this, this).execute(nMode,"GET",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.FILINGTYPE)+"?id="+commonBean.getReturnId());

                        }else {
                            //Error Part
                            if(result.contains("Connection Error")) {
                                NetworkDelay(this);
                            }  else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else {
                                NetworkDelay(this);
                            }
                        }
                        break;
                    case "TAX2290_Get_FilingType":

                        if(result.equalsIgnoreCase("Successfull TAX2290_Get_FilingType")){

                            // The two chains are shared up to here and split again. The tax side
                            // checks for a cloned return first, and the VIN side goes straight to
                            // the audit.
                            if(productId == 5){
                                //Tax, Then check for a cloned return
                                //NextRequest
                                nMode = "TAX2290_IsCloneRetrun";
                                //Request Part
                                new WebApiServiceClientProcess(this, this).execute(nMode,"GET",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.ISCLONERETURN)+"?id="+commonBean.getReturnId());

                            }else{
                                //VIN , Get DoTaxAudit
                                //NextRequest
                                nMode = "TAX2290_Do_TaxAudit";
                                //Request Part
                                new WebApiServiceClientProcess(this, this).execute(nMode,"GET",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.DOTAXAUDIT)+"?id="+commonBean.getReturnId());

                            }

                        }else {
                            //Error Part
                            if(result.contains("Connection Error")) {
                                NetworkDelay(this);
                            }  else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else {
                                NetworkDelay(this);
                            }
                        }
                        break;
                    case "TAX2290_IsCloneRetrun":

                        if(result.equalsIgnoreCase("Successfull TAX2290_IsCloneRetrun")){
                            // A cloned return reveals the payment change button, which opens
                            // TaxFilingPayments. Otherwise the button keeps its layout visibility.
                            if(filingTypeSerBean.isISCloneReturn()){
                                taxPayment.setVisibility(View.VISIBLE);
                            }
                            //NextRequest
                            nMode = "TAX2290_Do_TaxAudit";
                            //Request Part
                            new WebApiServiceClientProcess(this, this).execute(nMode,"GET",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.DOTAXAUDIT)+"?id="+commonBean.getReturnId());

                        }else {
                            //Error Part
                            if(result.contains("Connection Error")) {
                                NetworkDelay(this);
                            }  else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else {
                                NetworkDelay(this);
                            }
                        }
                        break;
                    case "TAX2290_Navigate_Target":

                        // The reply carries the target page after the Successfull prefix, so
                        // contains is used instead of an exact match. For example, "Successfull
                        // taxfiling" becomes "taxfiling" and opens TaxFilingPayments, and a page
                        // name not listed below opens TaxReturnPreparationFormEdit.
                        if(result.contains("Successfull ")){
                            String targetPage = result.replace("Successfull ","");
                            Intent intent;
                                switch(targetPage) {
                                    case "vehicledetails":
                                        // The vehicle details page opens StartMyReturnMain with
                                        // the five category flags when at least one category is
                                        // chosen, and the preparation form when none is. Both
                                        // paths set isFromSummary first.
                                        if(reportingVehicleServerBean.isIsTaxable()||reportingVehicleServerBean.isIsSuspended()|| reportingVehicleServerBean.isIsSoldDestroyed() || reportingVehicleServerBean.isIsLowMileage() || reportingVehicleServerBean.isIsPriorYear()){
                                            commonBean.setIsFromSummary(true);
                                            intent = new Intent(this, StartMyReturnMain.class);
                                            intent.putExtra("taxable_vehicles", reportingVehicleServerBean.isIsTaxable());
                                            intent.putExtra("suspended_vehicles", reportingVehicleServerBean.isIsSuspended());
                                            intent.putExtra("sold_vehicles", reportingVehicleServerBean.isIsSoldDestroyed());
                                            intent.putExtra("low_milage_vehicles", reportingVehicleServerBean.isIsLowMileage());
                                            intent.putExtra("prior_year_vehicles", reportingVehicleServerBean.isIsPriorYear());
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                        }else{
                                            commonBean.setIsFromSummary(true);
                                            startActivity(new Intent(this, TaxReturnPreparationFormEdit.class));
                                            finish();

                                        }

                                        break;
                                    case "AddBusiness":
                                        commonBean.setIsFromSummary(true);
                                        intent = new Intent(this, BusinessProfileActivity.class);
                                        intent.putExtra("new_user","false");
                                        intent.putExtra("Edit",true);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();

                                        break;
                                    case "taxfiling":
                                        intent = new Intent(this, TaxFilingPayments.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                        break;
                                    case "vehiclecategory":
                                        intent = new Intent(this, ReportingVehicles.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                        break;
                                    case "vincorrection":
                                        intent = new Intent(this, VINCorrectionActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                        break;

                                    // The summary page restarts this activity, which rebuilds the
                                    // views and runs the request chain again from onCreate.
                                    case "summary":
                                        intent = new Intent(this, SummaryTaxReturn.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                        break;

                                    default:
                                        intent = new Intent(this, TaxReturnPreparationFormEdit.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                }
                        }else {
                            //Error Part
                            if(result.contains("Connection Error")) {
                                NetworkDelay(this);
                            }  else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else {
                                NetworkDelay(this);
                            }
                        }
                        break;
                    case "TAX2290_Do_TaxAudit":

                        // The summary is filled in whatever the audit result is
                        productId = commonBean.getProductId();
                        // The product and amendment ids are read again from commonBean before the
                        // sections are laid out, so the layout follows commonBean's current values
                        // rather than the copies taken in onCreate.
                        amendmentsId = commonBean.getAmendmentTypeId();
                        // The business line reads as name - (EIN); for example, name X and EIN
                        // 12-345 show "X - (12-345)". It and the address lines are filled for both
                        // products.
                        businessEIN.setText(summaryTaxReturnSerBean.getBusinessName()+" - "+"("+summaryTaxReturnSerBean.getEin()+")");
                        businessAddr.setText(summaryTaxReturnSerBean.getAddressLine());
                        businessStateCntry.setText(summaryTaxReturnSerBean.getStateCountry());

                        if (productId == 5) {
                            //Tax

                            Vin_Correction.setVisibility(View.GONE);

                            signingAuthorityName.setText(summaryTaxReturnSerBean.getName());
                            signingAuthorityTitle.setText(summaryTaxReturnSerBean.getTitleRole());
                            signingAuthorityPhone.setText(summaryTaxReturnSerBean.getPhone());
                            signingAuthorityEmail.setText(summaryTaxReturnSerBean.getEmail());

                            // With no vehicle category chosen there is nothing to verify, so the
                            // Verify VIN button is hidden.
                            if ( !reportingVehicleServerBean.isIsTaxable() && !reportingVehicleServerBean.isIsSuspended() && !reportingVehicleServerBean.isIsSoldDestroyed() && !reportingVehicleServerBean.isIsLowMileage() && !reportingVehicleServerBean.isIsPriorYear()) {
                                verifyVinBtn.setVisibility(View.GONE);
                            }

                            //INFO: Payment & TaxYear Details
                            String totDue = summaryTaxReturnSerBean.getTotalDue();
                            String totalLowMilageCredits = summaryTaxReturnSerBean.getLowMilagecredits();
                            String totalSoldCredits = summaryTaxReturnSerBean.getSoldCredits();
                            String totBalanceDue = summaryTaxReturnSerBean.getBalanceDue();
                            String totalTaxCredits = summaryTaxReturnSerBean.getTotalCredits();

                            // Each amount is parsed with the en-US currency format and printed
                            // with two decimals after a new dollar sign. For example, "$1,234.5"
                            // parses to 1234.5 and shows as "$1234.50", without the grouping
                            // comma. String.format uses the device's default locale for the
                            // decimal separator.
                            NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "US"));
                            Number number;
                            String finalTotalDue;
                            String finalLowCredts;
                            String finalSoldCredits;
                            String finalTotBalanceDue;
                            String finalTotCredits;
                            try {
                                // All five amounts share one try block. A ParseException on one of
                                // them, for example a value without the leading dollar sign,
                                // leaves that amount and every later one in the block unset, and
                                // only prints the stack trace.
                                number = format.parse(totDue);
                                double d = Double.parseDouble(number.toString());
                                finalTotalDue = String.format("%.2f", d);
                                paymentDetailsTotTaxDue.setText("$" + finalTotalDue);


                                number = format.parse(totalLowMilageCredits);
                                d = Double.parseDouble(number.toString());
                                finalLowCredts = String.format("%.2f", d);
                                paymentDetailsLowMilage.setText("$" + finalLowCredts);

                                number = format.parse(totalSoldCredits);
                                d = Double.parseDouble(number.toString());
                                finalSoldCredits = String.format("%.2f", d);
                                paymentsDetailsSoldCredits.setText("$" + finalSoldCredits);

                                number = format.parse(totBalanceDue);
                                d = Double.parseDouble(number.toString());
                                finalTotBalanceDue = String.format("%.2f", d);
                                paymentDetailsBalanceDue.setText("$" + finalTotBalanceDue);

                                number = format.parse(totalTaxCredits);
                                d = Double.parseDouble(number.toString());
                                finalTotCredits = String.format("%.2f", d);
                                paymentDetailsTotCredits.setText("$" + finalTotCredits);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                            taxReportingTaxyearmonth.setText(summaryTaxReturnSerBean.getTaxYearMonth());

                            //INFO: Vehicle Details
                            vehDetailsTaxableVin.setText(summaryTaxReturnSerBean.getTaxableVin());
                            vehDetailsSoldVin.setText(summaryTaxReturnSerBean.getSoldVin());
                            vehDetailsSuspendedVin.setText(summaryTaxReturnSerBean.getSuspendedVin());
                            vehDetailsLowMilageVin.setText(summaryTaxReturnSerBean.getLowMilageVin());
                            vehDetailsPriorSuspendedVin.setText(summaryTaxReturnSerBean.getPriorSuspendedVin());


                            // Show the refund (total credits - total tax due) when credits exceed the tax due
                            try {
                                // The credits and the amount due are compared as floats after the
                                // dollar sign is stripped. Credits "$550.00" against a due of
                                // "$500.00" give temp > 0, so the refund row shows "$50.00". Equal
                                // amounts match neither branch, so the row keeps its current
                                // visibility.
                                int temp = Float.compare(Float.valueOf(summaryTaxReturnSerBean.getTotalCredits().replace("$", "")), Float.valueOf(summaryTaxReturnSerBean.getTotalDue().replace("$", "")));
                                if (temp > 0) {
                                    linear_refund.setVisibility(View.VISIBLE);
                                    String stepRefundAmt = String.valueOf((Float.valueOf(summaryTaxReturnSerBean.getTotalCredits().replace("$", ""))) - (Float.valueOf(summaryTaxReturnSerBean.getTotalDue().replace("$", ""))));
                                    Double d;
                                    d = Double.parseDouble(stepRefundAmt);
                                    String stepRound = String.format("%.2f", d);
                                    paymentRefund.setText("$" + stepRound);
                                } else if (temp < 0) {
                                    linear_refund.setVisibility(View.GONE);
                                }
                            } catch (NumberFormatException nfe) {
                                // A value that still holds a comma, such as "1,200.00", makes
                                // Float.valueOf throw. The refund row is then left as it was, and
                                // only a console line is printed.
                                System.out.println("NumberFormatException is handled");
                            }
                            //INFO: Payment IRS Details
                            String balDue = summaryTaxReturnSerBean.getBalanceDue().replace("$", "");

                            // The three tax-reporting checkboxes are only ever checked here, from
                            // strings equal to "true" ignoring case. Any other value leaves a box
                            // as it was laid out, and a Java null would throw.
                            if (summaryTaxReturnSerBean.getCheckAddrChange().equalsIgnoreCase("true")) {
                                taxReportingChkbx1.setChecked(true);
                            }
                            if (summaryTaxReturnSerBean.getCheckFinalReturn().equalsIgnoreCase("true")) {
                                taxReportingChkbx2.setChecked(true);
                            }
                            if (summaryTaxReturnSerBean.getConsentClosure().equalsIgnoreCase("true")) {
                                taxReportingChkbx3.setChecked(true);
                            }

                            // The designee block appears only when the name is not the literal
                            // text "null", compared ignoring case. The name itself must not be a
                            // Java null, because equalsIgnoreCase is called on it.
                            if (!summaryTaxReturnSerBean.getDesigneeName().equalsIgnoreCase("null")) {
                                thirdPartyView.setVisibility(View.VISIBLE);
                                thirdPartyName.setText(summaryTaxReturnSerBean.getDesigneeName());
                                thirdPartyPhone.setText(summaryTaxReturnSerBean.getDesigneePhone());
                                thirdPartyPin.setText(summaryTaxReturnSerBean.getDesigneePIN());
                            }
                            //Set Filing Options Details!

                            if (filingTypeSerBean.getFilingOptionDataUI() != null) {
                                // Filing options are shown only when filingTypeSerBean holds
                                // filing-option data. The pay option details below also need
                                // tax-pay-option data.
                                int filingTypeId = filingTypeSerBean.getFilingType();

                                if (filingTypeId == 2){
                                    paymentReportingFilingOpt.setText("E-File");
                                } else if (filingTypeId == 1) {
                                    // On the tax side both filing types display E-File, but type 1
                                    // also opens TaxFilingPayments and finishes this activity. The
                                    // rest of this handler, including the audit error check, still
                                    // runs on the finishing instance.
                                    paymentReportingFilingOpt.setText("E-File");
                                    Intent intent = new Intent(this, TaxFilingPayments.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();

                                }
                                if (filingTypeSerBean.getTaxPayOptionDataUI() != null) {
                                    int irsPayOptionId = filingTypeSerBean.getIrsPayOptionId();
                                    // The account number, type and routing number default to
                                    // dashes. Only the EFW option (id 3) overwrites them and shows
                                    // the account view.
                                    paymentReportingAccNumber.setText("-----");
                                    paymentReportingAccType.setText("-----");
                                    paymentReportingTransitNumber.setText("-----");

                                    if (irsPayOptionId == 3) {
                                        //EFW Payments Options, Show Acc No,Type, RountingNo
                                        accountView.setVisibility(View.VISIBLE);
                                        paymentReportingIrs.setText("EFW");
                                        paymentReportingAccNumber.setText(filingTypeSerBean.getAccountNumber());


                                        //ACC Type
                                        int accTypeId = filingTypeSerBean.getAccountTypeId();
                                        // Account type 1 is Checking and 2 is Savings. Any other
                                        // id keeps the dashes set above.
                                        if (accTypeId == 1) {
                                            paymentReportingAccType.setText("Checking");
                                        } else if (accTypeId == 2) {
                                            paymentReportingAccType.setText("Savings");
                                        }
                                        paymentReportingTransitNumber.setText(filingTypeSerBean.getRtn());


                                    } else {
                                        // balDue is the balance due with the dollar sign removed,
                                        // compared as an exact string. "$0.0" becomes "0.0" and
                                        // shows N/A, while "$0.00" does not match, so the pay
                                        // option is shown. Option 2 is EFTPS, 5 is card, and 1 and
                                        // 4 are check; any other id leaves the text as laid out.
                                        if (irsPayOptionId == 0 || balDue .equals("0.0")) {
                                            paymentReportingIrs.setText(" N/A");
                                        }else {
                                            //EFTPS
                                            if (irsPayOptionId == 2) {
                                                paymentReportingIrs.setText("EFTPS");
                                            } else if (irsPayOptionId == 5) {
                                                paymentReportingIrs.setText("Credit/Debit Card");
                                            } else if (irsPayOptionId == 4 || irsPayOptionId == 1) {
                                                //Pay by Check
                                                paymentReportingIrs.setText("Pay By Check");
                                            }
                                        }
                                    }
                                }
                            }
                        }else if (productId == 6) {
                            //VIN
                            if (amendmentsId == 3){
                                //VinCorrection
                                Signing_Authority.setVisibility(View.GONE);
                                // VIN correction (amendment 3) keeps only the VIN section and its
                                // designee block. The vehicles view shows the amendment list value
                                // converted with String.valueOf.
                                Payment_Details.setVisibility(View.GONE);
                                Payment_Reporting.setVisibility(View.GONE);
                                Tax_Reporting.setVisibility(View.GONE);
                                Vehicle_Detail.setVisibility(View.GONE);
                                Vin_Correction.setVisibility(View.VISIBLE);

                                if (!summaryTaxReturnSerBean.getDesigneeName().equalsIgnoreCase("null")) {
                                    thirdPartyViewVin.setVisibility(View.VISIBLE);
                                    thirdPartyNameVin.setText(summaryTaxReturnSerBean.getDesigneeName());
                                    thirdPartyPhoneVin.setText(summaryTaxReturnSerBean.getDesigneePhone());
                                    thirdPartyPinVin.setText(summaryTaxReturnSerBean.getDesigneePIN());
                                }

                                vinTaxYearmonth.setText(summaryTaxReturnSerBean.getTaxYearMonth());

                                String vehiclesCount = String.valueOf(summaryTaxReturnSerBean.getAmendmentList());
                                vinVehiclesCount.setText(vehiclesCount);
                                AmendType.setText("VIN Correction ");



                            }else if ((amendmentsId == 1) || (amendmentsId == 2)) {
                                // Weight or mileage amendments (types 1 and 2) show the VIN
                                // section plus the filing and amendment payment sections. The only
                                // payment figure filled in is the total tax amount.
                                Signing_Authority.setVisibility(View.GONE);
                                Payment_Details.setVisibility(View.GONE);
                                Tax_Reporting.setVisibility(View.GONE);
                                Vehicle_Detail.setVisibility(View.GONE);
                                Payment_Reporting.setVisibility(View.VISIBLE);
                                Vin_Correction.setVisibility(View.VISIBLE);
                                AmendmentPayment.setVisibility(View.VISIBLE);
                                AmendTitle.setText("Amendments");
                                //set Amend Payment Summary Details

                                String totDue = summaryTaxReturnSerBean.getTotalDue();
                                // Same US currency parse as on the tax side: "$100.00" parses to
                                // 100 and shows as "$100.00". A ParseException leaves the amount
                                // unset and only prints the stack trace.
                                NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "US"));
                                Number number;
                                String finalTotalDue;
                                try {
                                    number = format.parse(totDue);
                                    double d = Double.parseDouble(number.toString());
                                    finalTotalDue = String.format("%.2f", d);
                                    paymentDetailsTotTaxAmount.setText("$" + finalTotalDue);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                String balDue = summaryTaxReturnSerBean.getBalanceDue().replace("$", "");
                                if (!summaryTaxReturnSerBean.getDesigneeName().equalsIgnoreCase("null")) {
                                    thirdPartyViewVin.setVisibility(View.VISIBLE);
                                    thirdPartyNameVin.setText(summaryTaxReturnSerBean.getDesigneeName());
                                    thirdPartyPhoneVin.setText(summaryTaxReturnSerBean.getDesigneePhone());
                                    thirdPartyPinVin.setText(summaryTaxReturnSerBean.getDesigneePIN());
                                }

                                vinTaxYearmonth.setText(summaryTaxReturnSerBean.getTaxYearMonth());
                                // For amendments, the vehicles view shows the summary's taxable
                                // VIN value rather than anything taken from the amendment list.
                                vinVehiclesCount.setText(summaryTaxReturnSerBean.getTaxableVin());
                                if (amendmentsId == 1) {
                                    AmendType.setText("Increase in Taxable Gross Weight");
                                } else if (amendmentsId == 2) {
                                    AmendType.setText("Increase in Mileage Use Limit");
                                }

                                //Set Filing Options Details!

                                if (filingTypeSerBean.getFilingOptionDataUI() != null) {

                                    int filingTypeId = filingTypeSerBean.getFilingType();
                                    // Unlike the tax side, filing type 1 is shown here as Paper
                                    // File and does not navigate away.
                                    if (filingTypeId == 2) {
                                        paymentReportingFilingOpt.setText("E-File");
                                    } else if (filingTypeId == 1) {
                                        paymentReportingFilingOpt.setText("Paper File");
                                    }

                                    if (filingTypeSerBean.getTaxPayOptionDataUI() != null) {
                                        int irsPayOptionId = filingTypeSerBean.getIrsPayOptionId();
                                        paymentReportingAccNumber.setText("-----");
                                        paymentReportingAccType.setText("-----");
                                        paymentReportingTransitNumber.setText("-----");

                                        if (irsPayOptionId == 3) {
                                            //EFW Payments Options, Show Acc No,Type, RountingNo
                                            accountView.setVisibility(View.VISIBLE);
                                            paymentReportingIrs.setText("EFW");
                                            paymentReportingAccNumber.setText(filingTypeSerBean.getAccountNumber());


                                            //ACC Type
                                            int accTypeId = filingTypeSerBean.getAccountTypeId();
                                            if (accTypeId == 1) {
                                                paymentReportingAccType.setText("Checking");
                                            } else if (accTypeId == 2) {
                                                paymentReportingAccType.setText("Savings");
                                            }
                                            paymentReportingTransitNumber.setText(filingTypeSerBean.getRtn());


                                        } else {
                                            if (irsPayOptionId == 0 || balDue .equals("0.0")) {
                                                paymentReportingIrs.setText(" N/A");
                                            }else {
                                                //EFTPS
                                                if (irsPayOptionId == 2) {
                                                    paymentReportingIrs.setText("EFTPS");
                                                } else if (irsPayOptionId == 5) {
                                                    paymentReportingIrs.setText("Credit/Debit Card");
                                                } else if (irsPayOptionId == 4 || irsPayOptionId == 1) {
                                                    //Pay by Check
                                                    paymentReportingIrs.setText("Pay By Check");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Only a successful audit reply fills the error rows. A failed reply shows
                        // the dialog, or goes to login, over the summary already filled in above.
                        if(result.equalsIgnoreCase("Successfull TAX2290_Do_TaxAudit")){

                            // The two arrays are read as a parallel pair. error sets how many rows
                            // are filled, and a tap on row i's fix link indexes errorId with the
                            // same i.
                            errorId = summaryErrorListSerBean.getERRORIDLIST();
                            error = summaryErrorListSerBean.getERRORLIST();




                            // Each of the first four entries fills one row and reveals the error
                            // panel; later entries are not shown but still set isError. An empty
                            // list leaves the panel hidden, isError false and Continue usable.
                            for (int i = 0; i < error.length; i++) {
                                isError = true;
                                errorLayoutMain.setVisibility(View.VISIBLE);
                                switch (i) {
                                    case 0:
                                        errorText1.setText(error[i]);
                                        break;
                                    case 1:
                                        errorText2.setText(error[i]);
                                        errorLayout2.setVisibility(View.VISIBLE);
                                        break;
                                    case 2:
                                        errorText3.setText(error[i]);
                                        errorLayout3.setVisibility(View.VISIBLE);
                                        break;
                                    case 3:
                                        errorText4.setText(error[i]);
                                        errorLayout4.setVisibility(View.VISIBLE);
                                        break;
                                }
                            }

                        }else {
                            //Error Part
                            if(result.contains("Connection Error")) {
                                NetworkDelay(this);
                            }  else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else {
                                NetworkDelay(this);
                            }
                        }
                        break;
                    case "TAX2290_PDF":

                        // The PDF reply only signals that the step finished; showPdf then looks
                        // for the file by return id. A failure that is neither a connection error
                        // nor a session timeout shows a PDF Error toast instead of the dialog.
                        if(result.equalsIgnoreCase("Successfull TAX2290_PDF")){
                            //PDF show done
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                showPdf();
                            }else {
                                showPdf();
                            }
                        }else {
                            //Error Part
                            if(result.contains("Connection Error")) {
                                NetworkDelay(this);
                            }  else if (result.contains("SessionOut")) {
                                gotoLogin();
                            }else {
                                Toast.makeText(this,"PDF Error",Toast.LENGTH_SHORT).show();
                            }

                        }
                        break;
                    case "TAX2290_SCH_PDF":

                        // Same as the return PDF step, but for the schedule file that showSchPdf
                        // opens.
                        if(result.equalsIgnoreCase("Successfull TAX2290_SCH_PDF")){
                            //Sch PDF show done
                            showSchPdf();

                        }else {
                            //Error Part
                            if(result.contains("Connection Error")) {
                                NetworkDelay(this);
                            }  else if (result.contains("SessionOut")) {
                                gotoLogin();
                            }else{
                                Toast.makeText(this,"PDF Error",Toast.LENGTH_SHORT).show();
                            }

                        }
                        break;

                }


                break;

        }
        // Sets the pending flag from whether a handler moved nMode on. After a summary success
        // nMode changes from TAX2290_Get_Summary to TAX2290_Reporting_Vehicles, so the flag stays
        // true. After the audit, or any failure, nMode is unchanged and the flag becomes false, so
        // the PDF buttons respond again.
        isRequestPending = !nMode.equals(completedMode);
    }


    //Show PDF


    public void showPdf() {
        // Opens the file named after the return id in the app's external Tax2290 folder in a PDF
        // viewer. From Android N a content URI from GenericFileProvider is used, because file URIs
        // shared with other apps are rejected there; older versions pass the plain file URI.
        try {
            // getExternalFilesDir can return null when external storage is unavailable.
            // String.valueOf then yields "null", and the file is not found.
            String currentPath = String.valueOf(getApplicationContext().getExternalFilesDir("Tax2290"));
            String targetPdf = currentPath + "/" + commonBean.getReturnId()+".pdf";
            File targetPdfFile = new File(targetPdf);

            PackageManager packageManager = getPackageManager();
            Intent testIntent = new Intent(Intent.ACTION_VIEW);
            testIntent.setType("application/pdf");

            // Only an existing file is opened. A missing file, like a missing viewer app, ends in
            // the PDF Error toast, and any other exception is only printed.
            if (targetPdfFile.exists()) {
                Uri targetPdfUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    targetPdfUri = GenericFileProvider.getUriForFile(SummaryTaxReturn.this, "com.daltalin.GenericFileProvider", targetPdfFile);
                } else {
                    targetPdfUri = Uri.fromFile(targetPdfFile);
                }

                Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                pdfIntent.setDataAndType(targetPdfUri, "application/pdf");
                // The read grant lets the viewer app open the content URI. NO_HISTORY keeps the
                // viewer out of the back stack once the user leaves it.
                pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                try {
                    startActivity(pdfIntent);
                }
                catch (ActivityNotFoundException e) {
                    Toast.makeText(SummaryTaxReturn.this, "PDF Error", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Toast.makeText(SummaryTaxReturn.this, "PDF Error", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as showPdf, but it looks in the Tax2290Sch folder for the schedule file with the same
     * return id.
     */
    public void showSchPdf() {
        try {
            String currentPath = String.valueOf(getApplicationContext().getExternalFilesDir("Tax2290Sch"));
            String targetPdf = currentPath + "/" + commonBean.getReturnId()+ ".pdf";
            File targetPdfFile = new File(targetPdf);

            PackageManager packageManager = getPackageManager();
            Intent testIntent = new Intent(Intent.ACTION_VIEW);
            testIntent.setType("application/pdf");
            if (targetPdfFile.exists()) {
                Uri targetPdfUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    targetPdfUri = GenericFileProvider.getUriForFile(SummaryTaxReturn.this, "com.daltalin.GenericFileProvider", targetPdfFile);
                } else {
                    targetPdfUri = Uri.fromFile(targetPdfFile);
                }

                Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                pdfIntent.setDataAndType(targetPdfUri, "application/pdf");
                pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                try {
                    startActivity(pdfIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SummaryTaxReturn.this, "PDF Error", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SummaryTaxReturn.this, "PDF Error", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every click registered in onCreate. Most branches leave the summary by starting an
     * activity and calling finish(). The fix links, Continue, the PDF buttons and
     * vin_correction_edit can leave the user on this screen.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Fix link n passes errorId[n-1]. errorId is only set after a successful audit, and
            // each index relies on that row having been filled.
            case R.id.error_fix_1:
                errorHandlingActivity(errorId[0]);
                break;
            case R.id.error_fix_2:
                errorHandlingActivity(errorId[1]);
                break;
            case R.id.error_fix_3:
                errorHandlingActivity(errorId[2]);
                break;
            case R.id.error_fix_4:
                errorHandlingActivity(errorId[3]);
                break;

            //Edits

            case R.id.business_edit:
            // The business and signing-authority edits share one screen: BusinessProfileActivity
            // in edit mode for an existing user, flagged as coming from the summary.
            case R.id.signing_authority_edit:
                commonBean.setIsFromSummary(true);
                Intent intent = new Intent(this, BusinessProfileActivity.class);
                intent.putExtra("new_user","false");
                intent.putExtra("Edit",true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            // Filing option edits go back to TaxFilingPayments without setting isFromSummary.
            case R.id.paymentReporting_edit:
                //Filing Options Edit
                intent = new Intent(this, TaxFilingPayments.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.vin_correction_edit:
                commonBean.setIsFromSummary(true);
                // Amendment types 1 and 2 are edited in AmendmentActivity and type 3 in VIN
                // correction. Any other id sets isFromSummary but stays on this screen.
                if ((amendmentsId == 1) || (amendmentsId == 2)) {
                    //Amendments
                    intent = new Intent(this, AmendmentActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();

                }else if(amendmentsId == 3){
                    //VinCorrection Linear Edits
                    intent = new Intent(this, VINCorrectionActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();

                }

                break;
            case R.id.payments_details_edit:
            case R.id.veh_details_edit:
                // With no category chosen, the user is sent to ReportingVehicles to pick
                // categories; otherwise StartMyReturnMain receives the five category flags. Both
                // targets are started without CLEAR_TOP, unlike most others here.
                if ( !reportingVehicleServerBean.isIsTaxable() && !reportingVehicleServerBean.isIsSuspended() && !reportingVehicleServerBean.isIsSoldDestroyed() && !reportingVehicleServerBean.isIsLowMileage() && !reportingVehicleServerBean.isIsPriorYear()){
                    //Go to VehicleSelection Page
                    intent = new Intent(this, ReportingVehicles.class);
                    startActivity(intent);
                    finish();

                }else{

                    //Go to StartMyReturnMain with the selected vehicle categories
                    commonBean.setIsFromSummary(true);
                    intent = new Intent(this, StartMyReturnMain.class);
                    intent.putExtra("taxable_vehicles", reportingVehicleServerBean.isIsTaxable());
                    intent.putExtra("suspended_vehicles", reportingVehicleServerBean.isIsSuspended());
                    intent.putExtra("sold_vehicles", reportingVehicleServerBean.isIsSoldDestroyed());
                    intent.putExtra("low_milage_vehicles", reportingVehicleServerBean.isIsLowMileage());
                    intent.putExtra("prior_year_vehicles", reportingVehicleServerBean.isIsPriorYear());
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tax_reporting_edit:
                //Go to TaxReportingPage and change
                commonBean.setIsFromSummary(true);
                intent = new Intent(this, TaxReturnPreparationFormEdit.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.Amend_payments_details_edit:
                commonBean.setIsFromSummary(true);
                intent = new Intent(this, AmendmentActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

                break;
            //Buttons
            case R.id.summary_tax_return_previous:
                // The button is disabled first, so a second tap cannot start TaxFilingPayments
                // again before finish() takes effect.
                previousBtn.setEnabled(false);
                intent = new Intent(this, TaxFilingPayments.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.summary_tax_return_continue:
                // Continue opens PricePackage only while no audit error has been shown. Otherwise
                // the tap does nothing.
                if(!isError) {
                    intent = new Intent(this, PricePackage.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                break;
            // Verify VIN opens StartMyReturnMain with the category flags as they are. On the tax
            // side, the audit step hides this button when no flag is set.
            case R.id.summary_tax_return_verifyvin:
                commonBean.setIsFromSummary(true);
                intent = new Intent(this, StartMyReturnMain.class);
                intent.putExtra("taxable_vehicles", reportingVehicleServerBean.isIsTaxable());
                intent.putExtra("suspended_vehicles", reportingVehicleServerBean.isIsSuspended());
                intent.putExtra("sold_vehicles", reportingVehicleServerBean.isIsSoldDestroyed());
                intent.putExtra("low_milage_vehicles", reportingVehicleServerBean.isIsLowMileage());
                intent.putExtra("prior_year_vehicles", reportingVehicleServerBean.isIsPriorYear());
                startActivity(intent);
                finish();
                break;
            case R.id.summary_tax_payment_change:
                intent = new Intent(this, TaxFilingPayments.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.summary_tax_pdf:
                // A tap while the summary requests are still running is ignored.
                if (isRequestPending) {
                    break;
                }
                // On Android M and later the storage permissions are requested first, and the PDF
                // request is sent from the permission callback. Older versions send the request at
                // once. The URL is the pdfURL string followed directly by the return id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestStoragePermission();
                } else {
                    nMode = "TAX2290_PDF";
                    new WebApiServiceClientProcess(this, this).execute(nMode, "GET", getResources().getString(R.string.pdfURL) + commonBean.getReturnId());

                }
                break;
            case R.id.summary_sch_pdf:
                // Same flow for the schedule PDF, using the schPdf URL and the schedule permission
                // request.
                if (isRequestPending) {
                    break;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestStoragePermissionSch();
                } else {
                    Log.d("Return",String.valueOf(commonBean.getReturnId()));
                    nMode = "TAX2290_SCH_PDF";
                    new WebApiServiceClientProcess(this, this).execute(nMode, "GET", getResources().getString(R.string.schPdf) + commonBean.getReturnId());
                }
                break;
        }
    }



    private void requestStoragePermission() {
        // Both storage permissions must be granted before the download
        // request is sent. If either is refused, nothing is downloaded.
        Dexter.withActivity(this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            // nMode is set before sending, so onTaskComplete handles the reply as
                            // TAX2290_PDF. isRequestPending is not set for this request.
                            nMode = "TAX2290_PDF";
                            new WebApiServiceClientProcess(SummaryTaxReturn.this, SummaryTaxReturn.this).execute(nMode, "GET", getResources().getString(R.string.pdfURL) + commonBean.getReturnId());
                        }


                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system prompt without showing a rationale
                        // first.
                        token.continuePermissionRequest();
                    }
                }).
                withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        // Dexter errors are shown as a toast with the error name, and no PDF
                        // request is sent.
                        Toast.makeText(getApplicationContext(), "Error occurred! " + error.toString(), Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Same as requestStoragePermission, but a full grant logs the return id and requests the
     * schedule PDF under TAX2290_SCH_PDF. The two checks run independently: a permanent denial of
     * either permission shows the settings dialog, and a partial grant sends nothing.
     */
    private void requestStoragePermissionSch() {
        Dexter.withActivity(this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            Log.d("Return",String.valueOf(commonBean.getReturnId()));
                            nMode = "TAX2290_SCH_PDF";
                            new WebApiServiceClientProcess(SummaryTaxReturn.this, SummaryTaxReturn.this).execute(nMode ,"GET", getResources().getString(R.string.schPdf) + commonBean.getReturnId());
                        }


                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).
                withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(getApplicationContext(), "Error occurred! " + error.toString(), Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }


    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private void showSettingsDialog() {
        // Offers a way to the app's settings page after a permanent denial. Cancel only closes the
        // dialog, and no PDF is requested.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton(Html.fromHtml("<strong>"+"GOTO SETTINGS"+"</strong>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton(Html.fromHtml("<strong>"+"Cancel"+"</strong>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    // navigating user to app settings
    private void openSettings() {
        // Opens this app's details page in the system settings, identified by a package URI, where
        // the storage permissions can be granted by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Back is swallowed. With an empty body, the summary can only be left through its buttons,
     * edit icons, fix links or the toolbar item.
     */
    @Override
    public void onBackPressed() {

    }
}
