/*
 * Drives the vehicle-category step of a Form 2290 return: five rows, each with a switch, mark
 * which kinds of vehicles the return reports. On start it loads the saved categories, then the
 * return's final-return flag, as two chained web calls. Every call goes through
 * WebApiServiceClientProcess, which answers in onTaskComplete, and the shared nMode field says
 * which call the answer belongs to. Continue saves the switches, sometimes after marking the
 * return final, and the save's answer decides whether the user goes to StartMyReturnMain or
 * TaxFilingPayments.
 */
package com.daltalin.ReturnTrackIn;

import IxreTo.CollectReturnSerBean;
import IxreTo.ReportingVehicleServerBean;

import ServiceBeans.ReportingVehicleUpdateBean;
import ServiceBeans.TaxPeriodContinueBean;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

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
import com.daltalin.Home.HomeActivity;
import com.daltalin.LoginActivity;
import com.daltalin.R;
import com.daltalin.StartReturn.TaxReturnPreparationFormEdit;

import customfonts.MyButton;
import customfonts.MyTextView;

public class ReportingVehicles extends AppCompatActivity  implements AsyncTaskCompleteListener<String>, View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener{

    /**
     * The five rows are the tap targets (onClick toggles the matching switch) and each switch
     * holds one category's state. Row and switch are paired by position: taxable, suspended, sold,
     * low mileage, prior year.
     */
    LinearLayout taxable_vehicles_layout,suspended_vehicles_layout,sold_vehicles_layout,low_milage_layout,prior_year_layout;
    Switch taxable_vehicles_switch,suspended_vehicles_switch,sold_vehicles_switch,low_milage_switch,prior_year_switch;
    MyButton prev_button,continue_button;
    private Toolbar mToolbar;
    /**
     * mMode stays "TAX2290" here and is the outer case in onTaskComplete. nMode names the request
     * in flight and must be set just before each execute, because the reply is routed by whatever
     * nMode holds when it arrives.
     */
    String mMode = "TAX2290",nMode = "TAX2290_Business";
    MyTextView businessName;
    /**
     * isTransmitted is read once in onCreate and locks the rows. IsfinalReturn stays false until
     * the collect-return call succeeds, and it picks the Continue path.
     */
    boolean isTransmitted,IsfinalReturn;
    /**
     * Helper objects made in onCreate. Their getters are read in onTaskComplete and
     * gotoStartMyReturn.
     */
    ReportingVehicleServerBean reportingVehicleServerBean;
    CommonDataBean commonBean;
    StartMyReturnMain startMyReturnMain;
    CollectReturnSerBean collectReturnSerBean;

    /**
     * Shows a green or red snackbar for the connection state. Losing the connection also sends the
     * user to login, which ends this screen.
     */
    private void showSnack(boolean isConnected) {
        if (isConnected){
            Snackbar.with(ReportingVehicles.this, null)
                    .type(Type.SUCCESS)
                    .message("Good! Connected to Internet")
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.CENTER)
                    .show();
        } else {
            Snackbar.with(ReportingVehicles.this, null)
                    .type(Type.ERROR)
                    .message("Sorry! Not connected to internet")
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.CENTER)
                    .show();
            gotoLogin();
        }
    }

    /**
     * Pins the screen to whichever orientation it is in now, portrait or landscape.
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
     * Lets the sensor pick the orientation again, undoing lockScreenOrientation.
     */
    private void unlockScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Registers as the connectivity listener only while in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CheckApp.getInstance().setConnectivityListener(this);
    }
    /**
     * Clears the listener before pausing, so a hidden screen gets no snackbar and no jump to
     * login.
     */
    @Override
    protected void onPause() {
        CheckApp.getInstance().setConnectivityListener(null);
        super.onPause();
    }

    /**
     * Touching anywhere outside a focused EditText drops its focus and hides the soft keyboard.
     * The event is always passed on to super afterwards, so normal clicks still work.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event){

        if (event.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if ( v instanceof EditText){
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw coordinates are screen-absolute, matching the global visible rect of the
                // focused view.
                if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())){
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Called by the connectivity receiver with the new state.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Builds the toolbar and views, wires every row and button to onClick, locks the rows if the
     * return is already transmitted, and starts the load chain with the vehicle-report GET.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
        setContentView(R.layout.activity_reporting_vehicles);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //Creating object for class
        commonBean = new CommonDataBean();
        collectReturnSerBean=new CollectReturnSerBean();
        reportingVehicleServerBean = new ReportingVehicleServerBean();
        startMyReturnMain = new StartMyReturnMain();
        //Creating object for widgets
        businessName = (MyTextView) findViewById(R.id.reporting_business_name);

        taxable_vehicles_layout = (LinearLayout) findViewById(R.id.taxable_vehicle_layout);
        suspended_vehicles_layout = (LinearLayout) findViewById(R.id.suspended_vehicle_layout);
        sold_vehicles_layout = (LinearLayout) findViewById(R.id.sold_credit_layout);
        low_milage_layout = (LinearLayout) findViewById(R.id.low_milage_layout);
        prior_year_layout = (LinearLayout) findViewById(R.id.prior_year_layout);

        prev_button = (MyButton) findViewById(R.id.report_vehicle_prev);
        continue_button = (MyButton) findViewById(R.id.report_vehicle_continue);

        taxable_vehicles_switch = (Switch) findViewById(R.id.taxable_vehicle_switch);
        suspended_vehicles_switch = (Switch) findViewById(R.id.suspended_switch);
        sold_vehicles_switch = (Switch) findViewById(R.id.sold_switch);
        low_milage_switch = (Switch) findViewById(R.id.lowmilage_switch);
        prior_year_switch = (Switch) findViewById(R.id.prioryear_switch);

        //Setting listeners
        taxable_vehicles_layout.setOnClickListener(this);
        suspended_vehicles_layout.setOnClickListener(this);
        sold_vehicles_layout.setOnClickListener(this);
        low_milage_layout.setOnClickListener(this);
        prior_year_layout.setOnClickListener(this);
        prev_button.setOnClickListener(this);
        continue_button.setOnClickListener(this);
        // A transmitted return has isTransmitted true, so the rows are made read-only below.
        // Continue and Prev stay active.
        isTransmitted =  commonBean.isIsTransmitted();
        //Setting values for widgets
        businessName.setText("Business Name : "+commonBean.getBusinessProfile());

        if (isTransmitted){
            isDisable();
        }
        // The first request of the load chain. Its success handler sets the switches and then
        // issues the collect-return call.
        nMode="TAX2290_Reporting_Vehicles";
        // GET of DOMAIN + VEHICLEREPORT + "?id=" + return id. The reply arrives in onTaskComplete
        // under this nMode.
        new WebApiServiceClientProcess(ReportingVehicles.this,ReportingVehicles.this).execute(nMode,"GET",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.VEHICLEREPORT)+"?id="+commonBean.getReturnId());
    }

    /**
     * Makes the five rows and five switches ignore taps, so the loaded categories can't be
     * changed.
     */
    public void isDisable(){
        taxable_vehicles_layout.setClickable(false);
        suspended_vehicles_layout.setClickable(false);
        sold_vehicles_layout.setClickable(false);
        low_milage_layout.setClickable(false);
        prior_year_layout.setClickable(false);
        taxable_vehicles_switch.setClickable(false);
        suspended_vehicles_switch.setClickable(false);
        sold_vehicles_switch.setClickable(false);
        low_milage_switch.setClickable(false);
        prior_year_switch.setClickable(false);

        taxable_vehicles_layout.setClickable(false);
        suspended_vehicles_layout.setClickable(false);
        sold_vehicles_layout.setClickable(false);
        low_milage_layout.setClickable(false);
        prior_year_layout.setClickable(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_bar_menu, menu);
        return true;
    }

    /**
     * Only the item with id red is handled here. It opens HomeActivity and closes this screen. Any
     * other item goes to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        if(id == R.id.red){
            Intent home = new Intent(ReportingVehicles.this, HomeActivity.class);
            startActivity(home);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies the five switch states and the return id through the class-level setters of
     * ReportingVehicleUpdateBean. This runs just before every VEHICLEREPORTUPDATE POST, so the
     * stored values match what is on screen when the save is sent.
     */
    public void setReportVehicleInfo(){
        @SuppressWarnings("deprecation")
        ReportingVehicleUpdateBean reportingVehicleUpdateBean = new ReportingVehicleUpdateBean();
        // The setters are called on the class, not on the local instance created above.
        ReportingVehicleUpdateBean.setIsLowMileage(low_milage_switch.isChecked());
        ReportingVehicleUpdateBean.setIsTaxable(taxable_vehicles_switch.isChecked());
        ReportingVehicleUpdateBean.setIsSuspended(suspended_vehicles_switch.isChecked());
        ReportingVehicleUpdateBean.setIsSoldDestroyed(sold_vehicles_switch.isChecked());
        ReportingVehicleUpdateBean.setIsPriorYear(prior_year_switch.isChecked());
        ReportingVehicleUpdateBean.setReturnId(commonBean.getReturnId());
    }

    /**
     * Fills a TaxPeriodContinueBean with the return id and business id from commonBean,
     * IsFinalReturn true, and the tax year, tax period, address-change and product values from a
     * newly created CollectReturnSerBean. It is called only from the final-return dialog, before
     * the TAXPERIODCONTINUE POST.
     */
    public void setIsFinalValues(){
        collectReturnSerBean = new CollectReturnSerBean();
        TaxPeriodContinueBean taxPeriodContinueBean = new TaxPeriodContinueBean();
        taxPeriodContinueBean.setReturnId(commonBean.getReturnId());
        taxPeriodContinueBean.setTaxYearId(collectReturnSerBean.getTaxYearId());
        taxPeriodContinueBean.setTaxPeriodId(collectReturnSerBean.getTaxPeriodId());
        taxPeriodContinueBean.setIsFinalReturn(true);
        taxPeriodContinueBean.setIsAddressChange(collectReturnSerBean.isIsAddressChange());
        taxPeriodContinueBean.setBusinessInfoId(commonBean.getBusinessId());
        taxPeriodContinueBean.setProductId(collectReturnSerBean.getProductId());
    }

    /**
     * Row taps flip their switch. Prev goes back to the return form. Continue checks the switch
     * combination, then either saves or asks the user first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Each row case inverts its switch. For example, tapping the taxable row while its
            // switch is on turns it off.
            case R.id.taxable_vehicle_layout:
                if (taxable_vehicles_switch.isChecked()){
                    taxable_vehicles_switch.setChecked(false);
                }else {
                    taxable_vehicles_switch.setChecked(true);
                }
                break;
            case R.id.suspended_vehicle_layout:
                if (suspended_vehicles_switch.isChecked()){
                    suspended_vehicles_switch.setChecked(false);
                }else {
                    suspended_vehicles_switch.setChecked(true);
                }
                break;
            case R.id.sold_credit_layout:
                if (sold_vehicles_switch.isChecked()){
                    sold_vehicles_switch.setChecked(false);
                }else {
                    sold_vehicles_switch.setChecked(true);
                }
                break;
            case R.id.low_milage_layout:
                if (low_milage_switch.isChecked()){
                    low_milage_switch.setChecked(false);
                }else {
                    low_milage_switch.setChecked(true);
                }
                break;
            case R.id.prior_year_layout:
                if (prior_year_switch.isChecked()){
                    prior_year_switch.setChecked(false);
                }else {
                    prior_year_switch.setChecked(true);
                }
                break;
            // Prev is disabled at once so a second tap can't start another activity before
            // finish() takes effect.
            case R.id.report_vehicle_prev:
                prev_button.setEnabled(false);
                Intent frompostaddress = new Intent(ReportingVehicles.this,TaxReturnPreparationFormEdit.class);
                // CLEAR_TOP returns to an existing TaxReturnPreparationFormEdit in the back stack
                // instead of stacking a new one above it.
                frompostaddress.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(frompostaddress);
                finish();
                break;
            // Continue only starts a request or shows a dialog. Navigation happens later, in the
            // update handler of onTaskComplete.
            case R.id.report_vehicle_continue:
                // For a return already flagged final, the switches are saved as they are, with no
                // combination checks, even when all five are off.
                if (IsfinalReturn){
                    // Go To Start My Return
                    setReportVehicleInfo();
                    nMode = "TAX2290_Reporting_Vehicles_Update";
                    new WebApiServiceClientProcess(ReportingVehicles.this,ReportingVehicles.this).execute(nMode,"POST",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.VEHICLEREPORTUPDATE));

                } else if (!IsfinalReturn){
                    // All five off: the switch states are stored, and a dialog asks whether to
                    // treat the return as final. Only Ok on that dialog continues, through the
                    // TaxPeriodContinue call.
                    if (!taxable_vehicles_switch.isChecked()&&!suspended_vehicles_switch.isChecked()&&!sold_vehicles_switch.isChecked()&&!low_milage_switch.isChecked()&&!prior_year_switch.isChecked()){
                        setReportVehicleInfo();
                        MaterialDialog("Reporting Tax Form 2290","You don’t have any vehicle to report in 2290 Tax return? Then click ‘Ok’ to consider it as ‘Final Return’. To report a vehicle click ‘Cancel’ and continue entering your vehicle information. "+"Final Return : You no longer have any vehicle to report and keeping IRS informed that you are out of business, you would not be reporting any 2290 returns for this business.",false);
                    }else if (!taxable_vehicles_switch.isChecked()&&!suspended_vehicles_switch.isChecked()&&(sold_vehicles_switch.isChecked()||low_milage_switch.isChecked()||prior_year_switch.isChecked())){
                        // Reached when taxable and suspended are both off but at least one of
                        // sold, low mileage or prior year is on. The alert dialog's Ok does
                        // nothing, so no save is sent. Any other mix, such as taxable plus sold,
                        // falls to the save below.
                        MaterialDialog("Alert","Please select at-least one taxable vehicle. If you need to claim a credit and do not have taxable vehicle to report, use form 8849 to make a claim for the refund",true);
                    }else {
                        // Update the reported vehicle types
                        setReportVehicleInfo();
                        nMode = "TAX2290_Reporting_Vehicles_Update";
                        new WebApiServiceClientProcess(ReportingVehicles.this,ReportingVehicles.this).execute(nMode,"POST",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.VEHICLEREPORTUPDATE));
                    }
                }
                break;
        }
    }

    /**
     * Builds and shows a dialog that can't be dismissed by tapping outside it. When alert is
     * false, Ok starts the final-return sequence. When alert is true, Ok has no effect. Cancel has
     * an empty handler in both cases.
     */
    public void MaterialDialog(String title, String content, final boolean alert){
        @SuppressWarnings("deprecation")
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                // Forces the user to choose Ok or Cancel.
                builder.canceledOnTouchOutside(false);
                builder.title(title);
                builder.content(content);
                builder.positiveText(Html.fromHtml("<strong>Ok</strong>"));
                builder.positiveColor(getResources().getColor(R.color.green_500));
                // Ok acts only for the final-return prompt (alert false) on a return not yet
                // final. It sets the final flag on commonBean, builds the tax-period values, and
                // POSTs TAXPERIODCONTINUE. That reply then triggers the vehicle save.
                builder.onPositive(
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //Setting Final Return
                            if (!IsfinalReturn&&!alert){
                                commonBean.setIsFinalReturn(true);
                                setIsFinalValues();
                                nMode = "TAX2290_TaxPeriodContinue";
                                new WebApiServiceClientProcess(ReportingVehicles.this,ReportingVehicles.this).execute(nMode,"POST",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.TAXPERIODCONTINUE));
                            }
                        }
                });
                // Cancel does nothing here, leaving the user on this screen to change the
                // switches.
                builder.onNegative(
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        });
                builder.negativeText(Html.fromHtml("<strong>Cancel</strong>"));
        android.app.Dialog materialDialog = builder.build();
        materialDialog.show();
    }

    /**
     * Sets the tab to open on startMyReturnMain, then launches StartMyReturnMain with all five
     * switch states as boolean extras and closes this screen.
     */
    public void gotoStartMyReturn(){
        // The first checked category in this order wins: prior year, low mileage, sold, suspended,
        // taxable. For example, taxable plus sold gives "SOLDVEH". With nothing checked, no tab is
        // set.
        if (prior_year_switch.isChecked()){
            startMyReturnMain.setmLastTab("PRIORVEH");
        }else if (low_milage_switch.isChecked()){
            startMyReturnMain.setmLastTab("LOWMILVEH");
        }else if (sold_vehicles_switch.isChecked()){
            startMyReturnMain.setmLastTab("SOLDVEH");
        }else if (suspended_vehicles_switch.isChecked()){
            startMyReturnMain.setmLastTab("SUSVEH");
        }else if (taxable_vehicles_switch.isChecked()){
            startMyReturnMain.setmLastTab("TAXVEH");
        }

        // The extras carry the switch states as they are at launch. In the update handler these
        // are the same values that were just saved.
        Intent alert = new Intent(ReportingVehicles.this,StartMyReturnMain.class);
        alert.putExtra("taxable_vehicles",taxable_vehicles_switch.isChecked());
        alert.putExtra("suspended_vehicles",suspended_vehicles_switch.isChecked());
        alert.putExtra("sold_vehicles",sold_vehicles_switch.isChecked());
        alert.putExtra("low_milage_vehicles",low_milage_switch.isChecked());
        alert.putExtra("prior_year_vehicles",prior_year_switch.isChecked());
        startActivity(alert);
        finish();
    }

    /**
     * Shows a generic error dialog whose Ok only dismisses it. The context argument is not used;
     * the dialog is built on this activity.
     */
    public void NetworkDelay(final Context context){
        @SuppressWarnings("deprecation")
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title(R.string.error)
                .content(R.string.error_text)
                .positiveText(Html.fromHtml("<strong>"+getString(R.string.ok)+"</strong>"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
        android.app.Dialog dialog = builder.build();
        dialog.show();
    }

    /**
     * The back key is ignored. The user leaves only through Prev, the menu item, a finished flow,
     * or a forced return to login.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Sends the user to login. It is used for lost connectivity and for a SessionOut reply.
     */
    public void gotoLogin(){
        Intent gotologin = new Intent(ReportingVehicles.this, LoginActivity.class);
        // CLEAR_TOP reuses an existing LoginActivity in the stack and removes the screens above
        // it.
        gotologin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(gotologin);
        finish();
    }

    /**
     * Handles the reply of every request started here, chosen by nMode. In each case "Successfull"
     * is checked first, then "Connection Error" (error dialog), then "SessionOut" (login). A reply
     * matching none of these leaves the screen as it is, with nothing sent next.
     */
    @Override
    public void onTaskComplete(String response) {
        String responseBack = response;
        // mMode is never changed in this activity, so the "TAX2290" case always runs.
        switch (mMode){
            case "TAX2290" :
                // Load chain: Reporting_Vehicles leads to CollectReturnInfo. Save chain: optional
                // TaxPeriodContinue, then Reporting_Vehicles_Update, then navigation.
                switch (nMode){
                    case "TAX2290_Reporting_Vehicles":
                        // On success the switches take the values from
                        // reportingVehicleServerBean's getters. Only after that does the second
                        // load call go out, so IsfinalReturn is never set before the switches are
                        // filled.
                        if (responseBack.contains("Successfull")){
                            taxable_vehicles_switch.setChecked(reportingVehicleServerBean.isIsTaxable());
                            suspended_vehicles_switch.setChecked(reportingVehicleServerBean.isIsSuspended());
                            sold_vehicles_switch.setChecked(reportingVehicleServerBean.isIsSoldDestroyed());
                            low_milage_switch.setChecked(reportingVehicleServerBean.isIsLowMileage());
                            prior_year_switch.setChecked(reportingVehicleServerBean.isIsPriorYear());

                            // Second load call: GET of COLLECTRETURN for the same return id. Its
                            // handler sets IsfinalReturn.
                            nMode="TAX2290_CollectReturnInfo";
                            new WebApiServiceClientProcess(ReportingVehicles.this,ReportingVehicles.this).execute(nMode,"GET",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.COLLECTRETURN)+"?id="+commonBean.getReturnId());
                        }else if (responseBack.contains("Connection Error")){
                            NetworkDelay(ReportingVehicles.this);
                        } else if (responseBack.contains("SessionOut")){
                            gotoLogin();
                        }
                        break;
                    case "TAX2290_CollectReturnInfo":
                        // IsfinalReturn is copied from the isFinalReturn field of a newly created
                        // CollectReturnSerBean. Until this reply succeeds, Continue treats the
                        // return as not final.
                        if (responseBack.contains("Successfull")){
                            collectReturnSerBean=new CollectReturnSerBean();
                            IsfinalReturn = collectReturnSerBean.isFinalReturn;
                        }else if (responseBack.contains("Connection Error")){
                            NetworkDelay(ReportingVehicles.this);
                        } else if (responseBack.contains("SessionOut")){
                            gotoLogin();
                        }
                        break;
                    // Save reply. On success it leaves this screen. On any other reply the user
                    // stays here and can press Continue again.
                    case "TAX2290_Reporting_Vehicles_Update":
                        if (responseBack.contains("Successfull")){
                            // Both branches pick the next screen the same way. Any switch on goes
                            // to StartMyReturnMain with the categories, and all off goes to
                            // TaxFilingPayments.
                            if (IsfinalReturn){
                                // Go To Start My Return
                                if (taxable_vehicles_switch.isChecked()||suspended_vehicles_switch.isChecked()||sold_vehicles_switch.isChecked()||low_milage_switch.isChecked()||prior_year_switch.isChecked()){
                                    gotoStartMyReturn();
                                }else {
                                    startActivity(new Intent(ReportingVehicles.this,TaxFilingPayments.class));
                                    finish();
                                }

                            } else {
                                if (taxable_vehicles_switch.isChecked()||suspended_vehicles_switch.isChecked()||sold_vehicles_switch.isChecked()||low_milage_switch.isChecked()||prior_year_switch.isChecked()){
                                    gotoStartMyReturn();
                                }else {
                                    startActivity(new Intent(ReportingVehicles.this,TaxFilingPayments.class));
                                    finish();
                                }
                            }
                        } else if (responseBack.contains("Connection Error")){
                            NetworkDelay(ReportingVehicles.this);
                        } else if (responseBack.contains("SessionOut")){
                            gotoLogin();
                        }
                        break;
                    // Final-return reply. On success the switch states are saved with the update
                    // POST. Its reply then arrives under "TAX2290_Reporting_Vehicles_Update" and,
                    // with every switch off, leads to TaxFilingPayments.
                    case "TAX2290_TaxPeriodContinue":
                        // The values are stored again here because the save must carry the current
                        // switches, even though they were already stored before the dialog.
                        if (responseBack.contains("Successfull")){
                            setReportVehicleInfo();
                            nMode = "TAX2290_Reporting_Vehicles_Update";
                            new WebApiServiceClientProcess(ReportingVehicles.this,ReportingVehicles.this).execute(nMode,"POST",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.VEHICLEREPORTUPDATE));
                        }else if (responseBack.contains("Connection Error")){
                            NetworkDelay(ReportingVehicles.this);
                        } else if (responseBack.contains("SessionOut")){
                            gotoLogin();
                        }
                        break;
                }
                break;
        }
    }
}
