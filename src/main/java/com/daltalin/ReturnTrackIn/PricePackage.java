/*
 * Shows the price packages for the current return, lets the user add text and fax alert numbers,
 * and saves the chosen package. onCreate starts a chain of GET requests. Each reply comes back to
 * onTaskComplete, which reads the nMode tag set when that request began and then starts the next
 * request, so one request is expected in flight at a time. The first cart-amount reply fills the
 * radio labels, the SKU array and the alert fields, then clears isFirst so that later price
 * replies only refresh the alert labels. Continue validates the numbers, fills createSKUBean and
 * posts it, and through isContinue the next payment-status reply moves on to a later screen.
 */
package com.daltalin.ReturnTrackIn;

import IxreTo.CellNoSerBean;
import IxreTo.FaxNoSerBean;
import IxreTo.FilingTypeSerBean;
import IxreTo.PriceListSerBean;
import IxreTo.PriceSerBean;
import IxreTo.ReportingVehicleServerBean;
import IxreTo.ShoppingCartSerBean;
import IxreTo.SummaryTaxReturnSerBean;

import ServiceBeans.CreateSKUBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ConnectivityCheck.CheckApp;
import com.daltalin.ConnectivityCheck.ConnectivityReceiver;
import com.daltalin.GSONDatas.PriceList;
import com.daltalin.Home.HomeActivity;
import com.daltalin.LoginActivity;
import com.daltalin.R;

import customfonts.MyButton;
import customfonts.MyCheckBox;
import customfonts.MyTextView;

import java.util.Arrays;
import java.util.List;

import me.dkzwm.widget.fet.FormattedEditText;

/**
 * The activity is its own listener for web replies, view clicks and connectivity changes, so every
 * request, button and network event is routed back into the fields of this one object.
 */
public class PricePackage extends AppCompatActivity implements AsyncTaskCompleteListener<String>, View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener {

    private Toolbar mToolbar;
    /**
     * mMode keeps this initial value throughout, so the outer switch in onTaskComplete always
     * takes the TAX2290 case.
     */
    private String mMode = "TAX2290";
    /**
     * Tag of the request in flight. Each request method writes it just before calling execute, and
     * onTaskComplete reads it to decide how to handle the reply. The initial value matches no
     * handled case, but onCreate replaces it before the first request.
     */
    private String nMode = "TAX2290_Business";
    CommonDataBean commonBean;
    private MyButton continueBtn, previousBtn;
    /**
     * isFirst stays true until the first cart-amount reply has filled the form. It decides whether
     * the SMS and fax price replies carry on loading or only relabel the alerts. isSMSAlert and
     * isFaxAlert come from the shopping cart detail reply.
     */
    boolean isFirst = true, isEdit = false, isSMSAlert = false, isFaxAlert = false, isSMSEnabled = false, isFaxEnabled = false, isContinue = false;
    MyTextView textAlertTxtvw, faxAlertTxtvw, normalSku1, normalSku2, bundleSku1, bundleSku2;
    FormattedEditText textAlertMobEdt, faxAlertMobEdt;
    MyCheckBox textAlertChkBx, faxAlertChkBx;
    SummaryTaxReturnSerBean summaryTaxReturnSerBean;
    FilingTypeSerBean filingTypeSerBean;
    ReportingVehicleServerBean reportingVehicleServerBean;
    CreateSKUBean createSKUBean;
    /**
     * Read once in onCreate from commonBean; when true, every input on the screen is locked.
     */
    private Boolean isTransmitted;
    /**
     * cellNumSerBean supplies the number and list used when filling the form and saving.
     * cellNoSerBean is replaced by a fresh instance in the cell-number reply.
     */
    CellNoSerBean cellNoSerBean, cellNumSerBean;
    FaxNoSerBean faxNumSerBean;
    PriceListSerBean priceListSerBean;
    PriceSerBean priceSerBean;
    ShoppingCartSerBean shoppingCartSerBean;
    /**
     * SKUId is the package currently chosen; while it is 0 the request builders send the fixed
     * value 35 in its place. SKU holds the price list's message ids in list order, so SKU[i]
     * belongs to radio button i+1. It stays null until the cart-amount reply.
     */
    int SKUId, SKU[], AmendentId, productID;
    RadioButton radioBtn1, radioBtn2, radioBtn3, radioBtn4, radioBtn5, radioBtn6;
    LinearLayout faxAlertLayout, textAlertLayout, faxMainLayout, unpaidLayout, paidLayout, textMainLayout;
    private MyTextView businessName;

    /**
     * Pins the activity to its current orientation. Any value other than portrait, undefined
     * included, is mapped to landscape.
     */
    private void lockScreenOrientation() {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Lets the sensor pick any of the four orientations again, undoing lockScreenOrientation.
     */
    private void unlockScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Shows a full-width, centered snackbar for the new connection state. Losing the connection
     * also leaves this screen for login.
     */
    private void showSnack(boolean isConnected) {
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
            // gotoLogin finishes this activity right after the error snackbar is queued, so a drop
            // in connection abandons any unsaved package choice.
            gotoLogin();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // register connection status listener
        CheckApp.getInstance().setConnectivityListener(this);

    }
    @Override
    protected void onPause() {
        // The listener is cleared before super.onPause, so connectivity changes are reported only
        // while this screen is resumed. A drop while paused neither shows a snackbar nor sends the
        // user to login.
        CheckApp.getInstance().setConnectivityListener(null);
        super.onPause();
    }

    /**
     * A tap outside the focused text field removes its focus and hides the soft keyboard, so the
     * user can dismiss the keyboard by tapping elsewhere.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // getGlobalVisibleRect and getRawX/getRawY are both in screen coordinates, so the
                // containment test compares like with like.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // super is still called in every case, so the tap that closed the keyboard also reaches
        // the view under it.
        return super.dispatchTouchEvent( event );
    }

    // Callback will be called when there is change
    // in network connection
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Binds the views, wires the listeners, locks the inputs for a transmitted return, and starts
     * the reply chain with the product SKU request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_price_package);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // These beans are created empty here. After each matching success reply the handlers read
        // their values through them.
        commonBean = new CommonDataBean();
        summaryTaxReturnSerBean = new SummaryTaxReturnSerBean();
        filingTypeSerBean = new FilingTypeSerBean();
        reportingVehicleServerBean = new ReportingVehicleServerBean();
        createSKUBean = new CreateSKUBean();
        isTransmitted = commonBean.isIsTransmitted();
        cellNumSerBean = new CellNoSerBean();
        faxNumSerBean = new FaxNoSerBean();
        priceListSerBean = new PriceListSerBean();
        priceSerBean = new PriceSerBean();
        shoppingCartSerBean = new ShoppingCartSerBean();
        continueBtn = (MyButton) findViewById(R.id.price_package_continue);
        previousBtn = (MyButton) findViewById(R.id.price_package_previous);
        textAlertTxtvw = (MyTextView) findViewById(R.id.textAlertTitle);
        faxAlertTxtvw = (MyTextView) findViewById(R.id.faxAlertTitle);
        normalSku1 = (MyTextView) findViewById(R.id.normalSku1);
        normalSku2 = (MyTextView) findViewById(R.id.normalSku2);
        bundleSku1 = (MyTextView) findViewById(R.id.bundleSku1);
        bundleSku2 = (MyTextView) findViewById(R.id.bundleSku2);
        textAlertMobEdt = (FormattedEditText) findViewById(R.id.phone_number_edt_pricelist);
        faxAlertMobEdt = (FormattedEditText) findViewById(R.id.fax_number_edt_pricelist);
        textAlertChkBx = (MyCheckBox) findViewById(R.id.textAlertChkBx);
        faxAlertChkBx = (MyCheckBox) findViewById(R.id.faxAlertChkBx);
        textAlertLayout = (LinearLayout) findViewById(R.id.text_alert_layout);
        faxAlertLayout = (LinearLayout) findViewById(R.id.fax_alert_layout);
        textMainLayout = (LinearLayout) findViewById(R.id.textLayout);
        faxMainLayout = (LinearLayout) findViewById(R.id.faxLayout);
        paidLayout = (LinearLayout) findViewById(R.id.paidLayout);
        unpaidLayout = (LinearLayout) findViewById(R.id.unpaidLayout);
        radioBtn1 = (RadioButton) findViewById(R.id.priceRadio1);
        radioBtn2 = (RadioButton) findViewById(R.id.priceRadio2);
        radioBtn3 = (RadioButton) findViewById(R.id.priceRadio3);
        radioBtn4 = (RadioButton) findViewById(R.id.priceRadio4);
        radioBtn5 = (RadioButton) findViewById(R.id.priceRadio5);
        radioBtn6 = (RadioButton) findViewById(R.id.priceRadio6);
        businessName = (MyTextView) findViewById(R.id.businessNamePrice);
        // The business profile from commonBean is shown as-is after the fixed label.
        businessName.setText("Business Name : " + commonBean.getBusinessProfile());
        radioBtn1.setOnClickListener(this);
        radioBtn2.setOnClickListener(this);
        radioBtn3.setOnClickListener(this);
        radioBtn4.setOnClickListener(this);
        radioBtn5.setOnClickListener(this);
        radioBtn6.setOnClickListener(this);
        continueBtn.setOnClickListener(this);
        previousBtn.setOnClickListener(this);

        // Fires both on user taps and on setChecked calls from the reply handlers. Checking it
        // shows the fax field and fetches the stored fax number.
        faxAlertChkBx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    faxAlertLayout.setVisibility(View.VISIBLE);
                    getFaxNo();
                } else {
                    faxAlertLayout.setVisibility(View.GONE);
                }
                // The field is cleared on every change, so unchecking throws away a typed number.
                // Because a programmatic setChecked wipes the field as well, the cart-amount
                // handler calls setChecked before it writes the stored number.
                faxAlertMobEdt.getText().clear();
            }
        });

        // Checking fetches the stored cell number. That reply writes the field and then starts the
        // fax-number or payment-status request, which reruns the later part of the chain.
        textAlertChkBx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    textAlertLayout.setVisibility(View.VISIBLE);
                    getCellNo();
                } else {
                    textAlertLayout.setVisibility(View.GONE);
                }
                // Cleared after getCellNo only starts its request, so the number written later by
                // the cell-number reply is not lost.
                textAlertMobEdt.getText().clear();
            }
        });


        // For a transmitted return the fields are disabled and the radios and checkboxes stop
        // taking taps. setClickable does not block setChecked, so the reply handlers can still
        // show the saved choices.
        if (isTransmitted) {
            textAlertMobEdt.setEnabled(false);
            faxAlertMobEdt.setEnabled(false);
            radioBtn1.setClickable(false);
            radioBtn2.setClickable(false);
            radioBtn3.setClickable(false);
            radioBtn4.setClickable(false);
            radioBtn5.setClickable(false);
            radioBtn6.setClickable(false);
            faxAlertChkBx.setClickable(false);
            textAlertChkBx.setClickable(false);
        }

        // First link of the load chain: product SKU, return status list, vehicle count, shopping
        // cart detail, the alert numbers, payment status, single-return paid, SMS and fax view,
        // SMS price, seasonal payment, fax price, and finally the cart amount.
        nMode = "TAX2290_Get_ProductSKU";
        WebApiServiceClientProcess webApiServiceClientPriceListProcess = new WebApiServiceClientProcess(this, this);
        // URL is DOMAIN + GETPRICELIST + "?id=<returnId>&param=<userId>", with both ids taken from
        // commonBean.
        webApiServiceClientPriceListProcess.execute(new String[]{nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETPRICELIST) + "?id=" + commonBean.getReturnId() + "&param=" + commonBean.getUserId()});

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_bar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // This menu item jumps straight to HomeActivity and finishes this screen, dropping any
        // unsaved choice.
        if (id == R.id.red) {
            Intent intent = new Intent(PricePackage.this, HomeActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks each alert number whose checkbox is ticked. Both checks always run, so both fields
     * can show an error at once. Returns false if either fails.
     */
    private boolean Validation() {
        boolean ok = true;
        if (textAlertChkBx.isChecked()) {
            // Spaces, hyphens and parentheses are removed before the length check, so "(123)
            // 456-7890" becomes "1234567890" and passes with exactly 10 characters. Only the
            // length is checked, not that the characters are digits.
            String mobileNo = textAlertMobEdt.getText().toString().trim().replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "");
            if (mobileNo.length() == 0) {
                textAlertMobEdt.setError("You can't leave this empty. ");
                ok = false;
            } else if (mobileNo.length() > 10) {
                textAlertMobEdt.setError("Please Enter valid Phone Number ");
                ok = false;
            } else if (mobileNo.length() < 10) {
                textAlertMobEdt.setError("Please Enter valid Phone Number ");
                ok = false;
            } else if (mobileNo.equalsIgnoreCase("0000000000")) {
                textAlertMobEdt.setError("Please Enter valid Phone Number.");
                ok = false;
            }
        }
        // Same rules as the text alert number; only the error wording differs.
        if (faxAlertChkBx.isChecked()) {
            String mobileNo = faxAlertMobEdt.getText().toString().trim().replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "");
            if (mobileNo.length() == 0) {
                faxAlertMobEdt.setError("You can't leave this empty. ");
                ok = false;
            } else if (mobileNo.length() > 10) {
                faxAlertMobEdt.setError("Please Enter valid Fax Number ");
                ok = false;
            } else if (mobileNo.length() < 10) {
                faxAlertMobEdt.setError("Please Enter valid Fax Number ");
                ok = false;
            } else if (mobileNo.equalsIgnoreCase("0000000000")) {
                faxAlertMobEdt.setError("Please Enter valid Fax Number.");
                ok = false;
            }
        }

        return ok;
    }

    /**
     * Copies the current screen state into a new createSKUBean just before the save POST. It reads
     * the checked radio button and both alert checkboxes and fields.
     */
    private void setData() {
        // A fresh bean on each call keeps values from an earlier failed save from carrying over.
        createSKUBean = new CreateSKUBean();
        createSKUBean.setReturnId(commonBean.getReturnId());
        createSKUBean.setBusinessInfoId(commonBean.getBusinessId());
        createSKUBean.setUserId(commonBean.getUserId());
        createSKUBean.setProductId(commonBean.getProductId());
        // The checked radio button is mapped to the SKU at the same position, radioBtn1 to SKU[0]
        // and so on. If no button is checked, skuId is left unset.
        if (radioBtn1.isChecked()) {
            createSKUBean.setSkuId("" + SKU[0]);
        } else if (radioBtn2.isChecked()) {
            createSKUBean.setSkuId("" + SKU[1]);
        } else if (radioBtn3.isChecked()) {
            createSKUBean.setSkuId("" + SKU[2]);
        } else if (radioBtn4.isChecked()) {
            createSKUBean.setSkuId("" + SKU[3]);
        } else if (radioBtn5.isChecked()) {
            createSKUBean.setSkuId("" + SKU[4]);
        } else if (radioBtn6.isChecked()) {
            createSKUBean.setSkuId("" + SKU[5]);
        }
        // The stored number lists are passed through unchanged from the beans filled by the number
        // replies.
        createSKUBean.setCellphoneNoList(cellNumSerBean.getCellphoneNoList());
        createSKUBean.setIsCellphoneNospecified(textAlertChkBx.isChecked());
        createSKUBean.setCellphoneNo("");
        if (textAlertChkBx.isChecked()) {
            // Only spaces are removed, so "(123) 456-7890" is saved as "(123)456-7890", with the
            // parentheses and hyphen kept. When the box is unchecked, the empty string set above
            // is what gets saved.
            createSKUBean.setCellphoneNo(textAlertMobEdt.getText().toString().trim().replace(" ", ""));
        }
        // The fax list is read through the fax bean's getCellphoneNoList.
        createSKUBean.setFaxNoList(faxNumSerBean.getCellphoneNoList());
        createSKUBean.setIsFaxNospecified(faxAlertChkBx.isChecked());
        createSKUBean.setFaxNo("");
        if (faxAlertChkBx.isChecked()) {
            createSKUBean.setFaxNo(faxAlertMobEdt.getText().toString().trim().replace(" ", ""));
        }
    }

    /**
     * Requests the stored cell number for the return. Its reply goes on to the fax number or the
     * payment status, depending on isFaxAlert.
     */
    public void getCellNo() {
        nMode = "TAX2290_Get_CellNo";
        WebApiServiceClientProcess webApiServiceClientCellNoProcess = new WebApiServiceClientProcess(this, this);
        webApiServiceClientCellNoProcess.execute(new String[]{nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETCELLNO) + "?id=" + commonBean.getReturnId()});

    }

    /**
     * Requests the stored fax number for the return. Its reply carries the chain on only while
     * isFirst is still true.
     */
    public void getFaxNo() {
        nMode = "TAX2290_Get_FaxNo";
        WebApiServiceClientProcess webApiServiceClientFaxNoProcess = new WebApiServiceClientProcess(this, this);
        webApiServiceClientFaxNoProcess.execute(new String[]{nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETFAXNO) + "?id=" + commonBean.getReturnId()});

    }

    /**
     * Entry point of the payment-status step. It is reached from the cart detail, cell number and
     * fax number replies and after a successful save, and isContinue decides what its reply does.
     */
    public void getReturnPayment() {
        nMode = "TAX2290_Get_ReturnPaymentSuccess";
        WebApiServiceClientProcess webApiServiceClientPaymentProcess = new WebApiServiceClientProcess(this, this);
        webApiServiceClientPaymentProcess.execute(new String[]{nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETPAYMENTSTATUS) + "?id=" + commonBean.getReturnId()});

    }

    /**
     * Routes each reply by the nMode tag. Every case handles three outcomes: an exact success
     * string (compared ignoring case) starts the next step, "Connection Error" shows the error
     * dialog, and "SessionOut" goes to login. Any other reply is ignored, and the chain stops at
     * that step.
     */
    @Override
    public void onTaskComplete(String result) {
        // These locals shadow the fields, so each case writes this.nMode when it starts the next
        // request.
        String mMode = this.mMode;
        switch (mMode) {
            case "TAX2290": {
                String nMode = this.nMode;
                switch (nMode) {
                    // After a successful save the payment status is fetched, and because
                    // isContinue is set, that reply leaves this screen.
                    case "TAX2290_Create_SKUInfo":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Create_SKUInfo")) {
                            getReturnPayment();
                        } else if (result.contains("Connection Error")) {
                            isContinue = false;
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // The return status list is requested by user id alone; the vehicle count
                    // after it uses the return id.
                    case "TAX2290_Get_ProductSKU":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_ProductSKU")) {
                            this.nMode = "TAX2290_Get_ReturnStatusList";
                            WebApiServiceClientProcess webApiServicePilotCarrierbasedEditProcess = new WebApiServiceClientProcess(this, this);
                            webApiServicePilotCarrierbasedEditProcess.execute(new String[]{this.nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.RETURNSTATUSLIST) + "?id=" + commonBean.getUserId()});
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    case "TAX2290_Get_ReturnStatusList":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_ReturnStatusList")) {
                            this.nMode = "TAX2290_Get_VehicleCount";
                            WebApiServiceClientProcess webApiServiceReportingVehicleRetriveProcess = new WebApiServiceClientProcess(this, this);
                            webApiServiceReportingVehicleRetriveProcess.execute(new String[]{this.nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETVEHICLECOUNT) + "?id=" + commonBean.getReturnId()});
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // Once the vehicle count is in, the shopping cart detail is requested with
                    // both the return id and the user id.
                    case "TAX2290_Get_VehicleCount":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_VehicleCount")) {
                            this.nMode = "TAX2290_Get_ShoppingCartDetail";
                            WebApiServiceClientProcess webApiServiceClientShoppingCartProcess = new WebApiServiceClientProcess(this, this);
                            webApiServiceClientShoppingCartProcess.execute(new String[]{this.nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETSHOPPINGCARTDETAILS) + "?id=" + commonBean.getReturnId() + "&param=" + commonBean.getUserId()});
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // Takes the cart's current SKU and alert flags. The numbers are then fetched
                    // in order, cell before fax, and the cell reply goes on to the fax number when
                    // isFaxAlert is set. With neither alert it goes straight to the payment
                    // status.
                    case "TAX2290_Get_ShoppingCartDetail":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_ShoppingCartDetail")) {
                            SKUId = shoppingCartSerBean.getSku();
                            isSMSAlert = shoppingCartSerBean.isIsSMSAlertEnabled();
                            isFaxAlert = shoppingCartSerBean.isIsFaxEnabled();
                            if (isSMSAlert) {
                                getCellNo();
                            } else if (isFaxAlert) {
                                getFaxNo();
                            } else {
                                getReturnPayment();
                            }
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    case "TAX2290_Get_ReturnPaymentSuccess":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_ReturnPaymentSuccess")) {
                            // isContinue is set only by the Continue button and is reset only when
                            // the save meets a connection error.
                            // Once it is set, any later payment-status reply leaves this screen
                            // instead of loading data.
                            if (isContinue) {
                                if (!priceSerBean.isReturnPayment()) { //Priced payment is not initiated
                                    Intent intent = new Intent(this, EfileServiceFeeSummary.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Payment already initiated: go to the transmit screen,
                                    // clearing the screens above it.
                                    Intent intent = new Intent(this, IRSTransmitActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                // While loading, and not saving, the chain continues with the
                                // single-return paid status.
                                this.nMode = "TAX2290_Get_SingleReturnPaid";
                                WebApiServiceClientProcess webApiServiceClientSingleReturnProcess = new WebApiServiceClientProcess(this, this);
                                webApiServiceClientSingleReturnProcess.execute(new String[]{this.nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETSINGLERETURN) + "?id=" + commonBean.getReturnId()});
                            }
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // The SMS view request uses SKUId, which is still the cart's SKU at this point
                    // in the first load.
                    case "TAX2290_Get_SingleReturnPaid":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_SingleReturnPaid")) {
                            getSMSView();
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // The SMS view reply leads to the fax view request, which uses the same SKUId.
                    case "TAX2290_Get_EnableSMSView":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_EnableSMSView")) {
                            getFaxView();
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // The SMS price is requested next. Its reply decides, by isFirst, whether the
                    // full load continues.
                    case "TAX2290_Get_EnableFaxView":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_EnableFaxView")) {
                            getSMSPrice();
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // On the first load the seasonal payment status is checked before the fax
                    // price. On later runs, started by radio clicks, it is skipped and the fax
                    // price comes next.
                    case "TAX2290_Get_SMSPrice":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_SMSPrice")) {
                            if (isFirst) {
                                this.nMode = "TAX2290_Get_ReturnSeasonalPaymentSuccess";
                                WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(this, this);
                                webApiServiceClientProcess.execute(new String[]{this.nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETRETURNSEASONALPAYMENTSUCESS) + "?id=" + commonBean.getReturnId() + "&param=" + commonBean.getUserId() + "&param2=" + 5});
                            } else {
                                getFaxPrice();
                            }
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // The seasonal status sits only on the first-load path; its reply always leads
                    // on to the fax price.
                    case "TAX2290_Get_ReturnSeasonalPaymentSuccess":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_ReturnSeasonalPaymentSuccess")) {
                            getFaxPrice();
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // The first load goes on to the cart amount, which fills the form. On later
                    // runs the chain ends here with fresh alert labels.
                    case "TAX2290_Get_FaxPrice":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_FaxPrice")) {
                            if (isFirst) {
                                this.nMode = "TAX2290_Get_ShoppingCartAmount";
                                WebApiServiceClientProcess webApiServiceClientShoppingCartProcess = new WebApiServiceClientProcess(this, this);
                                webApiServiceClientShoppingCartProcess.execute(new String[]{this.nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETSHOPPINGCART) + "?id=" + commonBean.getReturnId() + "&param=" + commonBean.getUserId()});
                            } else {
                                // A literal "0" is appended to the price, so a price that prints
                                // as 2.5 shows as "$2.50".
                                textAlertTxtvw.setText("Text Alert $" + priceSerBean.getSMSPrice() + "0");
                                faxAlertTxtvw.setText("Fax Alert $" + priceSerBean.getFaxPrice() + "0");

                            }
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // Runs once in practice: it is requested only while isFirst is true, and its
                    // first success clears isFirst. It builds the form in one of two ways, paid or
                    // unpaid.
                    case "TAX2290_Get_ShoppingCartAmount":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_ShoppingCartAmount")) {

                            // Stays 0 unless one of the branches below sets it, and the
                            // six-package check at the end of this case depends on it.
                            int pricelistSize = 0;
                            if (isFirst) {
                                isFirst = false;
                                // Paid (regular or seasonal): the package list is hidden and only
                                // the alert choices are restored.
                                if (priceSerBean.isReturnPayment() || priceSerBean.isReturnSeasonalPaymentSuccess()) {
                                    paidLayout.setVisibility(View.VISIBLE);
                                    unpaidLayout.setVisibility(View.GONE);
                                    if (isSMSAlert) {
                                        // setChecked comes before setText because the checkbox
                                        // listener clears the field. The listener also starts
                                        // getCellNo, which reruns the later part of the chain.
                                        textAlertChkBx.setChecked(isSMSAlert);
                                        textAlertLayout.setVisibility(View.VISIBLE);
                                        if (cellNumSerBean.getCellphoneNo() != null) {
                                            // A 10-digit number shows as (ddd) ddd-dddd. Otherwise
                                            // the stored number is expected to have at least 13
                                            // characters. It shows the first 5, a space, then the
                                            // next 8.
                                            if (cellNumSerBean.getCellphoneNo().length() == 10) {
                                                textAlertMobEdt.setText("(" + cellNumSerBean.getCellphoneNo().substring(0, 3) + ") " + cellNumSerBean.getCellphoneNo().substring(3, 6) + "-" + cellNumSerBean.getCellphoneNo().substring(6, 10));
                                            } else {
                                                textAlertMobEdt.setText(cellNumSerBean.getCellphoneNo().substring(0, 5) + " " + cellNumSerBean.getCellphoneNo().substring(5, 13));
                                            }
                                        } else {
                                            textAlertMobEdt.setText("");
                                        }
                                    }

                                    SKUId = shoppingCartSerBean.getSku();
                                    List<PriceList> priceList = priceListSerBean.getPriceList();
                                    pricelistSize = priceList.size();
                                    // In this branch SKU is only sized, never filled, so every
                                    // entry stays 0. A later radio click would set SKUId to 0, and
                                    // the request builders would then send 35.
                                    SKU = new int[pricelistSize];
                                    faxMainLayout.setVisibility(View.VISIBLE);
                                    if (isFaxAlert) {
                                        faxAlertChkBx.setChecked(isFaxAlert);
                                        faxAlertLayout.setVisibility(View.VISIBLE);
                                        if (faxNumSerBean.getCellphoneNo() != null) {
                                            // The fax number follows the same rule as the cell
                                            // number: 10 characters show as (ddd) ddd-dddd, and
                                            // otherwise the first 5 characters, a space, then the
                                            // next 8.
                                            if (faxNumSerBean.getCellphoneNo().length() == 10) {
                                                faxAlertMobEdt.setText("(" + faxNumSerBean.getCellphoneNo().substring(0, 3) + ") " + faxNumSerBean.getCellphoneNo().substring(3, 6) + "-" + faxNumSerBean.getCellphoneNo().substring(6, 10));
                                            } else {
                                                faxAlertMobEdt.setText(faxNumSerBean.getCellphoneNo().substring(0, 5) + " " + faxNumSerBean.getCellphoneNo().substring(5, 13));
                                            }
                                        } else {
                                            faxAlertMobEdt.setText("");
                                        }
                                    }
                                } else {
                                    // Unpaid: each price list item is turned into a radio label
                                    // and the cart's current package is checked.
                                    SKUId = shoppingCartSerBean.getSku();
                                    List<PriceList> priceList = priceListSerBean.getPriceList();
                                    pricelistSize = priceList.size();

                                    // Six packages: the sixth button and the bundle texts are
                                    // shown and the normal SKU texts are hidden.
                                    if (pricelistSize == 6) {
                                        radioBtn6.setVisibility(View.VISIBLE);
                                        normalSku1.setVisibility(View.GONE);
                                        normalSku2.setVisibility(View.GONE);
                                        bundleSku1.setVisibility(View.VISIBLE);
                                        bundleSku2.setVisibility(View.VISIBLE);

                                    }
                                    SKU = new int[pricelistSize];


                                    String[] skuName = new String[pricelistSize];

                                    // SKU[i] and skuName[i] both take item i's message id; skuName
                                    // is used below to find the cart's SKU by its text.
                                    for (int PriceList = 0; PriceList < priceList.size(); PriceList++) {
                                        PriceList priceListItems = priceList.get(PriceList);
                                        SKU[PriceList] = priceListItems.getMessageId();

                                        skuName[PriceList] = "" + priceListItems.getMessageId();
                                        productID = commonBean.getProductId();
                                        AmendentId = commonBean.getAmendmentTypeId();
                                        // The product id decides which button gets the
                                        // vehicle-count label. Items at positions with no matching
                                        // branch get no label.
                                        if (productID == 5) {
                                            // With five packages for product 5, the first item
                                            // carries the "Pay for this return" label with the
                                            // vehicle count from priceSerBean.
                                            if (pricelistSize == 5) {
                                                if (PriceList == 0) {
                                                    radioBtn1.setText(Html.fromHtml("Pay for this return - " + priceSerBean.getVehicleCount() + " Vehicle(s): $" + priceListItems.getAmount()));
                                                } else if (PriceList == 1) {
                                                    radioBtn2.setText(priceListItems.getMessageDescription() + ": $" + priceListItems.getAmount());
                                                } else if (PriceList == 2) {
                                                    radioBtn3.setText(priceListItems.getMessageDescription() + ": $" + priceListItems.getAmount());
                                                } else if (PriceList == 3) {
                                                    radioBtn4.setText(priceListItems.getMessageDescription() + ": $" + priceListItems.getAmount());
                                                } else if (PriceList == 4) {
                                                    radioBtn5.setText(priceListItems.getMessageDescription() + ": $" + priceListItems.getAmount());
                                                }
                                            } else {
                                                // With any other package count for product 5, that
                                                // vehicle-count label goes on the second button
                                                // instead.
                                                if (PriceList == 0) {
                                                    radioBtn1.setText(priceListItems.getMessageDescription() + ": $" + priceListItems.getAmount());
                                                } else if (PriceList == 1) {
                                                    radioBtn2.setText(Html.fromHtml("Pay for this return - " + priceSerBean.getVehicleCount() + " Vehicle(s): $" + priceListItems.getAmount()));
                                                } else if (PriceList == 2) {
                                                    radioBtn3.setText(priceListItems.getMessageDescription() + ": $" + priceListItems.getAmount());
                                                } else if (PriceList == 3) {
                                                    radioBtn4.setText(priceListItems.getMessageDescription() + ": $" + priceListItems.getAmount());
                                                } else if (PriceList == 4) {
                                                    radioBtn5.setText(priceListItems.getMessageDescription() + ": $" + priceListItems.getAmount());
                                                } else if (PriceList == 5) {
                                                    radioBtn6.setText(priceListItems.getMessageDescription() + ": $" + priceListItems.getAmount());
                                                }
                                            }
                                        } else if (productID == 6) {
                                            // Product 6 uses at most four buttons. These are
                                            // hidden again on every pass, which has the same
                                            // effect as hiding them once.
                                            radioBtn5.setVisibility(View.GONE);
                                            radioBtn6.setVisibility(View.GONE);
                                            // With three packages the fourth button is hidden as
                                            // well.
                                            if (pricelistSize == 3) {
                                                radioBtn4.setVisibility(View.GONE);
                                                if (PriceList == 0) {
                                                    radioBtn1.setText(priceListItems.getMessageDescription() + ": $" + priceListItems.getAmount());
                                                } else if (PriceList == 1) {
                                                    radioBtn2.setText(priceListItems.getMessageDescription() + ": $" + priceListItems.getAmount());
                                                } else if (PriceList == 2) {
                                                    radioBtn3.setText(priceListItems.getMessageDescription() + ": $" + priceListItems.getAmount());
                                                }
                                            } else {
                                                if (PriceList == 0) {
                                                    radioBtn1.setText(priceListItems.getMessageDescription() + ": $" + priceListItems.getAmount());
                                                } else if (PriceList == 1) {
                                                    radioBtn2.setText(priceListItems.getMessageDescription() + ": $" + priceListItems.getAmount());
                                                } else if (PriceList == 2) {
                                                    radioBtn3.setText(priceListItems.getMessageDescription() + ": $" + priceListItems.getAmount());
                                                } else if (PriceList == 3) {
                                                    radioBtn4.setText(priceListItems.getMessageDescription() + ": $" + priceListItems.getAmount());
                                                }

                                            }

                                        }
                                    }

                                    // Finds the cart SKU's position by text. With skuName
                                    // ["40","42","44"] and cart SKU 42 the index is 1, and a SKU
                                    // not in the list gives -1.
                                    String str = shoppingCartSerBean.getSku() + "";
                                    int index = Arrays.asList(skuName).indexOf(str);
                                    // Here the stored cell number is shown only when it has 13 or
                                    // 10 characters; any other length leaves the field as the
                                    // listener cleared it.
                                    if (isSMSAlert) {
                                        textAlertChkBx.setChecked(isSMSAlert);
                                        textAlertLayout.setVisibility(View.VISIBLE);
                                        if (cellNumSerBean.getCellphoneNo() != null) {
                                            if (cellNumSerBean.getCellphoneNo().length() == 13) {
                                                textAlertMobEdt.setText(cellNumSerBean.getCellphoneNo().substring(0, 5) + " " + cellNumSerBean.getCellphoneNo().substring(5, 13));
                                            } else if (cellNumSerBean.getCellphoneNo().length() == 10) {
                                                textAlertMobEdt.setText("(" + cellNumSerBean.getCellphoneNo().substring(0, 3) + ") " + cellNumSerBean.getCellphoneNo().substring(3, 6) + "-" + cellNumSerBean.getCellphoneNo().substring(6, 10));
                                            }
                                        }
                                    }
                                    // With five packages the fax section is shown when the cart
                                    // holds the first package or an unknown one. For other counts
                                    // the second package plays that role.
                                    if (pricelistSize == 5) {
                                        if ((index == 0) || (index == -1)) {
                                            faxMainLayout.setVisibility(View.VISIBLE);
                                            if (isFaxAlert) {
                                                faxAlertChkBx.setChecked(isFaxAlert);
                                                faxAlertLayout.setVisibility(View.VISIBLE);
                                                faxNumSerBean.getCellphoneNo();
                                                if (faxNumSerBean.getCellphoneNo() != null) {
                                                    if (faxNumSerBean.getCellphoneNo().length() == 13) {
                                                        faxAlertMobEdt.setText(faxNumSerBean.getCellphoneNo().substring(0, 5) + " " + faxNumSerBean.getCellphoneNo().substring(5, 13));
                                                    } else if (faxNumSerBean.getCellphoneNo().length() == 10) {
                                                        faxAlertMobEdt.setText("(" + faxNumSerBean.getCellphoneNo().substring(0, 3) + ") " + faxNumSerBean.getCellphoneNo().substring(3, 6) + "-" + faxNumSerBean.getCellphoneNo().substring(6, 10));
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if ((index == 1) || (index == -1)) {
                                            faxMainLayout.setVisibility(View.VISIBLE);
                                            if (isFaxAlert) {
                                                faxAlertChkBx.setChecked(isFaxAlert);
                                                faxAlertLayout.setVisibility(View.VISIBLE);
                                                faxNumSerBean.getCellphoneNo();
                                                if (faxNumSerBean.getCellphoneNo() != null) {
                                                    if (faxNumSerBean.getCellphoneNo().length() == 13) {
                                                        faxAlertMobEdt.setText(faxNumSerBean.getCellphoneNo().substring(0, 5) + " " + faxNumSerBean.getCellphoneNo().substring(5, 13));
                                                    } else if (faxNumSerBean.getCellphoneNo().length() == 10) {
                                                        faxAlertMobEdt.setText("(" + faxNumSerBean.getCellphoneNo().substring(0, 3) + ") " + faxNumSerBean.getCellphoneNo().substring(3, 6) + "-" + faxNumSerBean.getCellphoneNo().substring(6, 10));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The radio matching the cart's package is checked. An unknown
                                    // SKU (-1) falls back to the first button.
                                    if (index == 0 || index == -1) {
                                        radioBtn1.setChecked(true);
                                    } else if (index == 1) {
                                        radioBtn2.setChecked(true);
                                    } else if (index == 2) {
                                        radioBtn3.setChecked(true);
                                    } else if (index == 3) {
                                        radioBtn4.setChecked(true);
                                    } else if (index == 4) {
                                        radioBtn5.setChecked(true);
                                    } else if (index == 5) {
                                        radioBtn6.setChecked(true);
                                    }

                                    // Alert labels use the prices loaded earlier in the chain,
                                    // with the same appended "0".
                                    textAlertTxtvw.setText("Text Alert $" + priceSerBean.getSMSPrice() + "0");
                                    faxAlertTxtvw.setText("Fax Alert $" + priceSerBean.getFaxPrice() + "0");

                                }
                            }
                            // Applies to both branches. The enable flags from the view replies
                            // override the section visibility set above.
                            isSMSEnabled = priceSerBean.isEnableSMSView();
                            isFaxEnabled = priceSerBean.isEnableFaxView();
                            if (isSMSEnabled) {
                                textAlertTxtvw.setText("Text Alert $" + priceSerBean.getSMSPrice() + "0");
                                textMainLayout.setVisibility(View.VISIBLE);
                            } else {
                                textMainLayout.setVisibility(View.GONE);
                            }
                            if (isFaxEnabled) {
                                faxMainLayout.setVisibility(View.VISIBLE);
                                faxAlertTxtvw.setText("Fax Alert $" + priceSerBean.getFaxPrice() + "0");
                            } else {
                                faxMainLayout.setVisibility(View.GONE);
                            }
                            // With six packages and the first one chosen, both alert sections are
                            // hidden, as in getRadioClick for position 0.
                            if (radioBtn1.isChecked() && pricelistSize == 6) {
                                textMainLayout.setVisibility(View.GONE);
                                faxMainLayout.setVisibility(View.GONE);
                            }

                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    case "TAX2290_Get_CellNo":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_CellNo")) {
                            // The field is written from a newly created bean, then the chain goes
                            // on to the fax number or the payment status.
                            cellNoSerBean = new CellNoSerBean();
                            textAlertMobEdt.setText(cellNoSerBean.getCellphoneNo());
                            if (isFaxAlert) {
                                getFaxNo();
                            } else {
                                getReturnPayment();
                            }

                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    case "TAX2290_Get_FaxNo":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_FaxNo")) {

                            // After the first load, checking the fax box fetches the number, but
                            // its reply starts nothing further.
                            if (isFirst) {
                                getReturnPayment();
                            }
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows an error dialog whose button only dismisses it. Nothing is retried, so the failed step
     * has to be started again by the user.
     */
    public void NetworkDelay(Context context) {
        new MaterialDialog.Builder(this)
                .title(R.string.error)
                .content(R.string.error_text)
                .positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * CLEAR_TOP plus finish sends the user to login with this screen closed.
     */
    public void gotoLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Asks for the SMS price of the chosen SKU for this return and user, with a fixed param3 of 5.
     * While SKUId is 0 the fixed id 35 is sent instead.
     */
    public void getSMSPrice() {
        if (SKUId == 0) {
            nMode = "TAX2290_Get_SMSPrice";
            WebApiServiceClientProcess webApiServiceClientFaxNoProcess = new WebApiServiceClientProcess(this, this);
            webApiServiceClientFaxNoProcess.execute(new String[]{nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETSMSPRICE) + "?id=" + 35 + "&param=" + commonBean.getReturnId() + "&param2=" + commonBean.getUserId() + "&param3=" + 5});
        } else {
            nMode = "TAX2290_Get_SMSPrice";
            WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(this, this);
            webApiServiceClientProcess.execute(new String[]{nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETSMSPRICE) + "?id=" + SKUId + "&param=" + commonBean.getReturnId() + "&param2=" + commonBean.getUserId() + "&param3=" + 5});
        }

    }

    /**
     * Asks for the fax price of the chosen SKU for this return, using the same fallback to 35
     * while SKUId is 0.
     */
    public void getFaxPrice() {
        if (SKUId == 0) {
            nMode = "TAX2290_Get_FaxPrice";
            WebApiServiceClientProcess webApiServiceClientFaxNoProcess = new WebApiServiceClientProcess(this, this);
            webApiServiceClientFaxNoProcess.execute(new String[]{nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETFAXPRICE) + "?id=" + 35 + "&param=" + commonBean.getReturnId()});
        } else {
            nMode = "TAX2290_Get_FaxPrice";
            WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(this, this);
            webApiServiceClientProcess.execute(new String[]{nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETFAXPRICE) + "?id=" + SKUId + "&param=" + commonBean.getReturnId()});
        }
    }

    /**
     * Asks whether the text alert applies to the chosen SKU. Here the return id goes in id and the
     * SKU in param, the reverse of the price requests.
     */
    public void getSMSView() {
        if (SKUId == 0) {

            nMode = "TAX2290_Get_EnableSMSView";
            WebApiServiceClientProcess webApiServiceClientFaxNoProcess = new WebApiServiceClientProcess(this, this);
            webApiServiceClientFaxNoProcess.execute(new String[]{nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETENABLESMS) + "?id=" + commonBean.getReturnId() + "&param=" + 35 + "&param2=" + commonBean.getUserId()});
        } else {
            nMode = "TAX2290_Get_EnableSMSView";
            WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(this, this);
            webApiServiceClientProcess.execute(new String[]{nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETENABLESMS) + "?id=" + commonBean.getReturnId() + "&param=" + SKUId + "&param2=" + commonBean.getUserId()});
        }
    }

    /**
     * Asks whether the fax alert applies to the chosen SKU, with the same parameter order as the
     * SMS view request.
     */
    public void getFaxView() {
        if (SKUId == 0) {

            nMode = "TAX2290_Get_EnableFaxView";
            WebApiServiceClientProcess webApiServiceClientFaxNoProcess = new WebApiServiceClientProcess(this, this);
            webApiServiceClientFaxNoProcess.execute(new String[]{nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETENABLEFAX) + "?id=" + commonBean.getReturnId() + "&param=" + 35 + "&param2=" + commonBean.getUserId()});
        } else {
            nMode = "TAX2290_Get_EnableFaxView";
            WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(this, this);
            webApiServiceClientProcess.execute(new String[]{nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETENABLEFAX) + "?id=" + commonBean.getReturnId() + "&param=" + SKUId + "&param2=" + commonBean.getUserId()});
        }
    }

    /**
     * Checks the clicked button and unchecks the rest by hand, so the six buttons act as one
     * group. Before SKU is filled, all six end up unchecked.
     */
    public void getRadioClick(int position, boolean btn1, boolean btn2, boolean btn3, boolean btn4, boolean btn5, boolean btn6) {
        boolean loaded = SKU != null;
        radioBtn1.setChecked(btn1 && loaded);
        radioBtn2.setChecked(btn2 && loaded);
        radioBtn3.setChecked(btn3 && loaded);
        radioBtn4.setChecked(btn4 && loaded);
        radioBtn5.setChecked(btn5 && loaded);
        radioBtn6.setChecked(btn6 && loaded);

        // SKU is only filled once the shopping cart amount reply has been handled. Until then
        // there is no array to read here, so a click checks nothing; that reply checks the
        // cart's package. Each call re-runs the view and price requests for the chosen SKU,
        // which ends in fresh alert labels.
        if (!loaded) {
            return;
        }
        // Six packages: the first hides both alert sections and sends no request, leaving SKUId
        // unchanged. The second shows both. Any later one shows only the text alert.
        if (SKU.length == 6) {
            if (position == 0) {
                faxMainLayout.setVisibility(View.GONE);
                textMainLayout.setVisibility(View.GONE);
            } else if (position >= 1) {
                if (position == 1) {
                    textMainLayout.setVisibility(View.VISIBLE);
                    faxMainLayout.setVisibility(View.VISIBLE);
                } else {
                    textMainLayout.setVisibility(View.VISIBLE);
                    faxMainLayout.setVisibility(View.GONE);
                }
                // The new SKU is stored before the view request, since every request in the rerun
                // chain reads SKUId.
                SKUId = SKU[position];
                getSMSView();
            }
        } else {
            // Other package counts: the fax section shows only for the first package, and the text
            // section is left as it was.
            if (position == 0) {
                faxMainLayout.setVisibility(View.VISIBLE);
            } else {
                faxMainLayout.setVisibility(View.GONE);

            }
            // Unlike the six-package case, every position here, the first included, updates SKUId
            // and reruns the chain.
            SKUId = SKU[position];
            getSMSView();
        }

    }

    /**
     * Handles the six package radios, Continue and Previous; this activity is registered as the
     * click listener on all of them.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.priceRadio1:
                // The position passed is the button number minus one, matching the SKU index.
                getRadioClick(0, true, false, false, false, false, false);

                break;
            case R.id.priceRadio2:
                getRadioClick(1, false, true, false, false, false, false);
                break;
            case R.id.priceRadio3:

                getRadioClick(2, false, false, true, false, false, false);

                break;
            case R.id.priceRadio4:
                getRadioClick(3, false, false, false, true, false, false);
                break;
            case R.id.priceRadio5:
                getRadioClick(4, false, false, false, false, true, false);
                break;
            case R.id.priceRadio6:
                getRadioClick(5, false, false, false, false, false, true);
                break;
            case R.id.price_package_continue:
                // Nothing is sent unless both checked alert numbers pass validation.
                if (Validation()) {
                    // Set before the request so that the payment-status reply after the save
                    // leaves the screen instead of reloading.
                    isContinue = true;
                    try {
                        if (isContinue) {


                            // setData must run first so the bean holds the current radio and alert
                            // choices. The request array passed to execute carries only the URL.
                            setData();
                            nMode = "TAX2290_Create_SKUInfo";
                            WebApiServiceClientProcess webApiServiceCreateSKUProcess = new WebApiServiceClientProcess(this, this);
                            webApiServiceCreateSKUProcess.execute(new String[]{nMode, "POST", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CREATESKUINFO)});
                        }
                    } catch (Exception e) {

                        // A failure while building or starting the request is only printed;
                        // isContinue stays true.
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.price_package_previous:
                // Disabled at once so a second tap cannot start another transition while this one
                // finishes.
                previousBtn.setEnabled(false);
                Intent intent = new Intent(PricePackage.this, SummaryTaxReturn.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;

        }
    }

    /**
     * Left empty, so the back key does nothing here; the Previous button or the home menu item are
     * the ways out.
     */
    @Override
    public void onBackPressed() {

    }
}
