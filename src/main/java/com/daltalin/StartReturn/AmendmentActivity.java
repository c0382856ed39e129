/*
 * Runs the screen for amending a return after a weight or mileage increase. It loads the return's
 * tax year and months, lists the amended vehicles, and lets the user add, edit or delete vehicles
 * in a bottom-sheet dialog before saving. Every server call goes through
 * WebApiServiceClientProcess with a request tag stored in nMode, and onTaskComplete dispatches on
 * that tag, so one response often starts the next request. amendmentsId 1 uses the gross-weight
 * dialog and list, and 2 uses the mileage ones. AmendmentReturnID 0 with no existing return lets
 * the user pick year, month and VIN; otherwise these come from the prior return. Dialog views and
 * fetched lists live in activity fields that the response handlers read, so they always update the
 * dialog that was opened last.
 */
package com.daltalin.StartReturn;

import BottomDialogs.BottomDialog;

import IxreTo.AmendCollectReturnSerBean;
import IxreTo.AmendVehicleErrorListSerBean;
import IxreTo.AmendmentVehicleListSerBean;
import IxreTo.GrossWeightListSerBean;
import IxreTo.PriorVinListSerBean;
import IxreTo.UpdateAmendErrorListSerBean;
import IxreTo.UpdateAmendReturnSerBean;
import IxreTo.VinVehExistServerBean;
import IxreTo.YearMonthListSerBean;

import ServiceBeans.CreateAmendTaxable;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.AmendmentVehicleList;
import com.daltalin.Home.HomeActivity;
import com.daltalin.LoginActivity;
import com.daltalin.R;
import com.daltalin.ReturnTrackIn.SummaryTaxReturn;
import com.daltalin.ReturnTrackIn.TaxFilingPayments;
import com.daltalin.recyclerview.AmendListAdapter;
import com.daltalin.recyclerview.AmendMileageListAdapter;

import customfonts.MyButton;
import customfonts.MyCheckBox;
import customfonts.MyEditText;
import customfonts.MyTextView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements three callbacks at once: clicks for the back and save buttons, completion of every
 * WebApiServiceClientProcess request, and item selection for the tax-year, month and VIN spinners.
 * The handlers below therefore branch on view ids and on the request tag.
 */
public class AmendmentActivity extends AppCompatActivity implements View.OnClickListener,
        AsyncTaskCompleteListener<String>, AdapterView.OnItemSelectedListener {

    MyButton addAmend_Vehicle;
    MyTextView Amend_Title, Amend_Business_Name, Amend_Gross_Wgt, totalAmend_Amount;
    MyTextView vehicleCount, amend_Pre, amen_continue;
    /**
     * Outer dispatch key in onTaskComplete, whose only case is "TAX2290". Any other value would
     * skip all result handling.
     */
    String mMode = "TAX2290";
    /**
     * Tag of the request most recently started. Each call site sets it before execute, and
     * onTaskComplete switches on its value when a result arrives. If a second request starts
     * before the first returns, the first result is handled by the second request's branch.
     */
    String nMode = "TAX2290_Business";
    private Toolbar mToolbar;
    AmendmentVehicleListSerBean amendmentVehicleListSerBean;
    GrossWeightListSerBean grossWeightListSerBean;
    public List<AmendmentVehicleList> amendVehiList;
    public List<AmendmentVehicleList> taxableVehicleList;
    public AmendmentVehicleList vehicles;
    private AmendListAdapter amendListAdapter;
    private AmendMileageListAdapter amendMileageListAdapter;
    VinVehExistServerBean amendVehicleEditSerBean = new VinVehExistServerBean();
    /**
     * mEdit marks that the vehicle dialog is being opened for an existing row; the gross-weight
     * and VIN handlers use it to chain into the Edit dialog instead of filling the New one. nEdit
     * is set only by the mileage Edit path for existing returns, and it makes the gross-weight
     * handler preselect the stored category.
     */
    boolean mEdit = false, nEdit = false;
    /**
     * Id of the row last tapped in the vehicle list, kept as text. It is sent in the edit-fetch
     * and delete URLs and parsed to an int for VehicleDetailsID, so it must stay numeric.
     */
    private String vehicleId = "0";
    String existingGrossWeightEdit, categoryEdit, categoryMilageEdit;
    private BottomDialog bottomDialog;
    private MaterialSpinner vin_spinner, vin_spinner_milage;
    MaterialSpinner priorWeightSpinner, currentweightSpinner, MileageSpinner;
    int pos2;
    private ArrayAdapter<String> vinadapter, spinnerAdapter, spinnerAdaptercurrent, existingCurrentSpinner;
    private LinearLayout error_layout_milege, updateLayout;
    MyCheckBox vincheckbox, vincheckboxMilege, Amend_existCheck;
    MyEditText vinNumber, vinNumberMilege;
    CommonDataBean commonBean;
    PriorVinListSerBean priorVinListSerBean;
    YearMonthListSerBean yearMonthListSerBean;
    private LinearLayout errorLayout;
    LinearLayout milageVineditLinear, priorSpinnerLinear, LoggingLinear, vinEditLinear,
            currentWeight, priorWeightLinear, logCheckLinear, currentMilage, vinLinearspinner, vinLinear_milagespinner,
            linearYearTExt,logging_radio_Linear,linearIncreasedMonth,LoggingLinear_milage,linearTaxText,linearYearspinner,linearTaxSpinner;
    private int i = 1;
    private ArrayAdapter<String> monthAdapter, weightAdapter, yearAdapter;
    /**
     * Static placeholder arrays shared by every instance of this activity. Server lists replace
     * them when responses arrive; until then each spinner shows only its one prompt entry at
     * position 0.
     */
    private static String[] ITEMSVIN, EDITVIN, ITEMSPRIORGROSS = {"Select Prior Taxable Gross Weight"},
            ITEMCURRENTGROSS = {"Select Current Taxable Gross Weight"}, ITEMSGROSS = {"Select Current Taxable Gross Weight"};
    MyTextView priorWeightText, amendTaxYear, setLoggingVehicleText, Logging_Vehicle,
            errorText, errorTextMileage, updateError,monthFirstUsed;
    String existVin;
    private String existingGrossWeight, vin_value, category;
    private MaterialSpinner selectTaxYr, selectUsedmon, selectMonthWoeighincresed;
    private RecyclerView recyclerView;
    /**
     * Updateamend records which button started the UPDATEAMENDRETURN post: 1 for the add-vehicle
     * button, 2 for save. The TAX2290_AmendContinueEdit handler branches on it. AmendmentReturnID
     * is copied from the vin return id and is 0 for a fresh amendment.
     */
    int amendReturnId, amendmentsId, productId, AmendmentReturnID, returnId, Updateamend;
    private boolean isLogging;
    boolean onPageLoaded = false;
    boolean isTransmitted, isExistingReturn;
    CreateAmendTaxable createAmendTaxable;
    private static String[] TAXYEARLISTITEMS = {"Select Tax Year"};
    private static String[] TAXMONTHLISTITEMS = {"Select First Used Month"};
    private static String[] TAXMONTHWEIGHT = {"Select the Month"};
    SharedPreferences pref1, shareVehiCount, existPref, TotalAmendTax1;
    int getSpinnerPos, taxYearId, bindTaxYeraId, bindTaxperiodId;
    /**
     * Prior tax year and period text for an existing return, cached from collectReturnSerBean in
     * the Amend_StartReturn handler and later sent by setIsFinalValues. They stay null until that
     * response succeeds.
     */
    private String bindExistMonth, bindExistyear;
    AmendCollectReturnSerBean collectReturnSerBean;
    AmendVehicleErrorListSerBean amendVehicleErrorListSerBean;
    UpdateAmendErrorListSerBean updateAmendErrorListSerBean;
    /**
     * Length in milliseconds of the window during which the add-vehicle button stays disabled
     * after a tap, so a double tap cannot open a second dialog.
     */
    long TIME = 1000L;
    private Boolean loggingVehi;
    VinVehExistServerBean vinVehExistServerBean;
    /**
     * Item count of the current list adapter, refreshed on each list load and mirrored into shared
     * preferences.
     */
    int vehicleCout = 0;

    /**
     * Binds views, reads the return flags from commonBean, sets the spinners to their one-item
     * prompts, and chooses text or spinner rows for year and month. It ends by requesting the
     * return, which starts the load chain in onTaskComplete. The commonBean values are read with
     * no fallback, so they must be filled before this runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_amendment);

        amend_Pre = findViewById(R.id.bp_cancel_btn);
        amen_continue = findViewById(R.id.amd_save_btn);
        selectTaxYr = findViewById(R.id.amd_tax_year_spinner);
        selectUsedmon = findViewById(R.id.amd_first_used_month_spinner);
        selectMonthWoeighincresed = findViewById(R.id.amd_monthly_milage_spinner);
        recyclerView = findViewById(R.id.recycler_view);
        Amend_Title = findViewById(R.id.amend_title);
        Amend_Business_Name = findViewById(R.id.amend_business_name);
        Amend_Gross_Wgt = findViewById(R.id.amend_gross_wgt);
        totalAmend_Amount = findViewById(R.id.amended_total_tax_amt);
        updateError = findViewById(R.id.updateError);
        updateLayout = findViewById(R.id.updateLayout);

        vehicleCount = findViewById(R.id.amd_total_veh_count);

        // A one-column grid with 10dp spacing renders as a vertical list.
        // GridSpacingItemDecoration with includeEdge true pads each row on all sides, and adds top
        // padding only to the first row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // These flags steer the whole screen. amendmentsId chooses weight (1) or mileage (2)
        // handling. AmendmentReturnID together with isExistingReturn decides between free entry
        // and values taken from the prior return.
        productId = commonBean.getProductId();
        amendmentsId = commonBean.getAmendmentTypeId();
        AmendmentReturnID = commonBean.getVinReturnId();
        isExistingReturn = commonBean.isIsExistingReturn();
        returnId = commonBean.getReturnId();
        isTransmitted = commonBean.isIsTransmitted();

        linearTaxSpinner = findViewById(R.id.taxSpinnerLinear);
        linearTaxText = findViewById(R.id.taxTextLinear);
        linearYearspinner = findViewById(R.id.yearSpinnerLinear);
        linearYearTExt = findViewById(R.id.yearTextLinear);
        monthFirstUsed = findViewById(R.id.monthFirstUsed);
        amendTaxYear = findViewById(R.id.amendTaxYear);
        linearIncreasedMonth = findViewById(R.id.increasedMonthLinear);

        addAmend_Vehicle = findViewById(R.id.amd_vehicle_add);
        amend_Pre.setOnClickListener(this);
        amen_continue.setOnClickListener(this);
        selectTaxYr.setOnItemSelectedListener(this);
        selectUsedmon.setOnItemSelectedListener(this);
        selectMonthWoeighincresed.setOnItemSelectedListener(this);

        // Both month spinners start with a single prompt item so position 0 means nothing chosen;
        // the validators treat position 0 as missing.
        monthAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, TAXMONTHLISTITEMS);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectUsedmon.setAdapter(monthAdapter);

        weightAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, TAXMONTHWEIGHT);
        weightAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectMonthWoeighincresed.setAdapter(weightAdapter);
        // Reads a saved spinner position, with -1 when the key was never written. The value is
        // only stored in getSpinnerPos here.
        pref1 = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        getSpinnerPos = pref1.getInt("SpinnerVal", -1);
        Amend_Business_Name.setText("Business Name : " + commonBean.getBusinessProfile());
        // The add button first saves the header choices through UPDATEAMENDRETURN. The vehicle
        // dialog opens only after that post succeeds, in the update_AmendError handler.
        addAmend_Vehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-enabled by a delayed Runnable after TIME ms. The Handler is created on the
                // main thread and runs the Runnable there, so touching the view is allowed.
                addAmend_Vehicle.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        addAmend_Vehicle.setEnabled(true);
                    }

                }, TIME);
                // Any error list from an earlier save attempt is hidden before the new attempt.
                if (updateLayout.getVisibility() == View.VISIBLE) {
                    updateLayout.setVisibility(View.GONE);
                }
                // spinnerValidate marks each missing header choice. Nothing is posted unless every
                // required header spinner is past its prompt.
                if (spinnerValidate()) {
                    Updateamend = 1;
                    setIsFinalValues();
                    nMode = "update_AmendError";
                    new WebApiServiceClientProcess(AmendmentActivity.this, AmendmentActivity.this).execute(nMode, "POST", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.UPDATEAMENDRETURN));
                }

            }
        });

        // A transmitted return is read-only here: the add button and all three header spinners are
        // disabled, and each dialog disables its own inputs on the same flag.
        if (isTransmitted) {
            isDisable();
        }

        // Titles follow the amendment type; any other id leaves the layout's default text.
        if (amendmentsId == 1) {

            Amend_Title.setText("Tax Year and Month Weight Increased");
            Amend_Gross_Wgt.setText("Select the Month Gross Weight Increased");

        } else if (amendmentsId == 2) {

            Amend_Title.setText("Tax Year and Mileage Limit Increased");
            Amend_Gross_Wgt.setText("Select the Month Mileage Limit Increased");
        }

        if (mMode.equalsIgnoreCase("TAX2290")) {
            // For a fresh amendment the year and month are chosen in spinners. Otherwise they come
            // from the prior return and are shown as text, so the spinner rows are hidden.
            if (AmendmentReturnID == 0 && !isExistingReturn) {

                linearTaxText.setVisibility(View.GONE);
                linearYearTExt.setVisibility(View.GONE);
                linearTaxSpinner.setVisibility(View.VISIBLE);
                linearYearspinner.setVisibility(View.VISIBLE);
                linearIncreasedMonth.setVisibility(View.VISIBLE);
            } else {

                linearTaxText.setVisibility(View.VISIBLE);
                linearYearTExt.setVisibility(View.VISIBLE);
                linearTaxSpinner.setVisibility(View.GONE);
                linearYearspinner.setVisibility(View.GONE);
            }

            // Starts the load chain: Amend_StartReturn, then TAX2290_AmendYear, then (for existing
            // returns) TAX2290_AmendmonthWeight, and finally TAX2290_Get_AmendInfo, which fills
            // the vehicle list.
            nMode = "Amend_StartReturn";
            new WebApiServiceClientProcess(AmendmentActivity.this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETRETURNAMEND) + "?id=" + returnId);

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

        if (id == R.id.red) {
            Intent mainIntent = new Intent(AmendmentActivity.this, HomeActivity.class);
            commonBean.setIsFromSummary(false);
            startActivity(mainIntent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Locks the header controls for a transmitted return. Vehicle rows can still be opened, and
     * each dialog disables its own inputs.
     */
    private void isDisable() {

        addAmend_Vehicle.setEnabled(false);
        selectTaxYr.setEnabled(false);
        selectUsedmon.setEnabled(false);
        selectMonthWoeighincresed.setEnabled(false);
    }

    /**
     * Fills an UpdateAmendReturnSerBean with the amendment type, business and return ids, plus the
     * chosen year, period and increase month. Spinner positions index straight into the arrays of
     * yearMonthListSerBean: position 2 in the tax-year spinner sends YEAR[2] and the parsed
     * YEARID[2]. collectReturnSerBean is read first, so it must be populated before either button
     * calls this.
     */
    private void setIsFinalValues() {

        bindTaxYeraId = collectReturnSerBean.getTaxYearId();
        bindTaxperiodId = collectReturnSerBean.getTaxPeriodId();
        UpdateAmendReturnSerBean updateAmendReturnSerBean = new UpdateAmendReturnSerBean();
        updateAmendReturnSerBean.setAmendmentsId(amendmentsId);
        updateAmendReturnSerBean.setBusinessInfoId(commonBean.getBusinessId());
        updateAmendReturnSerBean.setReturnId(commonBean.ReturnId);

        // Fresh amendment: every value comes from the spinner selections. parseInt throws if an id
        // entry is not numeric.
        if (AmendmentReturnID == 0 && !isExistingReturn) {

            updateAmendReturnSerBean.setMonthWeightIncreased(yearMonthListSerBean.getMONTH()[selectMonthWoeighincresed.getSelectedItemPosition()]);
            updateAmendReturnSerBean.setMonthWeightIncreasedId(Integer.parseInt(yearMonthListSerBean.getMONTHID()[selectMonthWoeighincresed.getSelectedItemPosition()]));
            updateAmendReturnSerBean.setTaxYear(yearMonthListSerBean.getYEAR()[selectTaxYr.getSelectedItemPosition()]);
            updateAmendReturnSerBean.setTaxPeriod(yearMonthListSerBean.getMONTH()[selectUsedmon.getSelectedItemPosition()]);
            updateAmendReturnSerBean.setTaxPeriodId(Integer.parseInt(yearMonthListSerBean.getMONTHID()[selectUsedmon.getSelectedItemPosition()]));
            updateAmendReturnSerBean.setTaxYearId(Integer.parseInt(yearMonthListSerBean.getYEARID()[selectTaxYr.getSelectedItemPosition()]));

        } else {

            // Existing return: only the increase month is chosen here. Year and period reuse the
            // text cached in the Amend_StartReturn handler and the ids read from
            // collectReturnSerBean at the top.
            updateAmendReturnSerBean.setMonthWeightIncreased(yearMonthListSerBean.getMONTH()[selectMonthWoeighincresed.getSelectedItemPosition()]);
            updateAmendReturnSerBean.setMonthWeightIncreasedId(Integer.parseInt(yearMonthListSerBean.getMONTHID()[selectMonthWoeighincresed.getSelectedItemPosition()]));
            updateAmendReturnSerBean.setTaxYear(bindExistyear);
            updateAmendReturnSerBean.setTaxPeriod(bindExistMonth);
            updateAmendReturnSerBean.setTaxPeriodId(bindTaxperiodId);
            updateAmendReturnSerBean.setTaxYearId(bindTaxYeraId);
        }

    }

    /**
     * Handles the back and save buttons registered in onCreate; the add button has its own
     * listener.
     */
    @Override
    public void onClick(View v) {
        WebApiServiceClientProcess webApiServiceClientProcess = null;
        webApiServiceClientProcess = new WebApiServiceClientProcess(AmendmentActivity.this, this);
        switch (v.getId()) {
            case R.id.bp_cancel_btn:
                goToBack();
                break;

            case R.id.amd_save_btn:

                // Save posts the same UPDATEAMENDRETURN call as the add button. With Updateamend 2
                // and the TAX2290_AmendContinueEdit tag, a successful result navigates away
                // instead of opening a dialog.
                if (validateContinue()) {
                    Updateamend = 2;
                    setIsFinalValues();
                    nMode = "TAX2290_AmendContinueEdit";
                    new WebApiServiceClientProcess(AmendmentActivity.this, this).execute(nMode, "POST", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.UPDATEAMENDRETURN));
                }

                break;
        }
    }

    /**
     * Disables the back button first so a second tap cannot open the form twice, then returns to
     * the preparation form. FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
     * instance of that form in the task.
     */
    private void goToBack() {
        amend_Pre.setEnabled(false);
        Intent intent = new Intent(AmendmentActivity.this, TaxReturnPreparationFormEdit.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        // applyDimension multiplies dp by the display density. For 10dp at density 2.625 it gives
        // 26.25, which rounds to 26 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Single entry point for every request result. The result string carries the tag, as in
     * "Successfull TAX2290_AmendYear". Each case checks for success, connection failure or session
     * timeout; a timeout leads to the login screen, and other failures mostly to the NetworkDelay
     * dialog.
     */
    @Override
    public void onTaskComplete(String result) {
        switch (mMode) {
            case "TAX2290":

                switch (nMode) {

                    case "Amend_StartReturn":

                        // Some cases match with contains and others with equalsIgnoreCase. Cases
                        // using equality need the exact result text, while contains also accepts
                        // longer messages.
                        if (result.contains("Successfull Amend_StartReturn")) {
                            if (AmendmentReturnID == 0 && !isExistingReturn) {

                                nMode = "TAX2290_AmendYear";
                                new WebApiServiceClientProcess(AmendmentActivity.this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETAMENDYEAR) + "?id=" + commonBean.getReturnId() + "&param=6");

                            } else {
                                // For an existing return, the prior year and period are cached for
                                // setIsFinalValues and shown as text in place of the hidden
                                // spinners.
                                bindExistyear = collectReturnSerBean.getPriorTaxYear();
                                bindExistMonth = collectReturnSerBean.getTaxPeriod();
                                amendTaxYear.setText(bindExistyear);
                                monthFirstUsed.setText(bindExistMonth);
                                nMode = "TAX2290_AmendYear";
                                new WebApiServiceClientProcess(AmendmentActivity.this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETAMENDYEAR) + "?id=" + commonBean.getReturnId() + "&param=6");
                            }
                        } else if (result.contains("Connection Error")) {

                            // A connection error on the start request still moves on to the year
                            // list, so the screen can load even when this first call fails.
                            nMode = "TAX2290_AmendYear";
                            new WebApiServiceClientProcess(AmendmentActivity.this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETAMENDYEAR) + "?id=" + commonBean.getReturnId() + "&param=6");

                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }

                        break;

                    case "TAX2290_AmendYear":
                        if (result.contains("Successfull TAX2290_AmendYear")) {

                            // The server year list replaces the static prompt array. Position 0 of
                            // this list is what spinnerValidate then treats as nothing chosen.
                            TAXYEARLISTITEMS = yearMonthListSerBean.getYEAR();
                            yearAdapter = new ArrayAdapter<String>(AmendmentActivity.this, android.R.layout.simple_spinner_item, TAXYEARLISTITEMS);
                            yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            selectTaxYr.setAdapter(yearAdapter);

                            taxYearId = collectReturnSerBean.getTaxYearId();
                            List<String> list = Arrays.asList(yearMonthListSerBean.getYEARID());
                            // Ids come back as strings, so the int is turned into text before
                            // matching; for taxYearId 5 the search key is "5". indexOf returns -1
                            // when the id is not in the list.
                            int pos1 = list.indexOf(taxYearId + "");
                            selectTaxYr.setSelection(pos1);
                            // Existing returns already know their year, so the increase-month list
                            // is requested right away with that year id. Fresh amendments wait for
                            // the user to pick a year, which onItemSelected turns into a month
                            // request.
                            if (AmendmentReturnID != 0 || isExistingReturn) {
                                nMode = "TAX2290_AmendmonthWeight";
                                new WebApiServiceClientProcess(AmendmentActivity.this,
                                        this).execute(nMode, "GET", getResources()
                                        .getString(R.string.DOMAIN) + getResources().getString(R.string.GETAMENDMONTHWEIGHT)
                                        + "?id=" + taxYearId);
                            }

                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    case "TAX2290_Amendmonth":
                        if (result.contains("Successfull TAX2290_Amendmonth")) {

                            // Reached from onItemSelected after a nonzero year pick. The month
                            // list replaces the first-used-month prompt, and the stored period id
                            // is preselected the same way as the year.
                            TAXMONTHLISTITEMS = yearMonthListSerBean.getMONTH();
                            monthAdapter = new ArrayAdapter<String>(AmendmentActivity.this, android.R.layout.simple_spinner_item, TAXMONTHLISTITEMS);
                            monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            selectUsedmon.setAdapter(monthAdapter);
                            int taxPeriodId = collectReturnSerBean.getTaxPeriodId();
                            List<String> list = Arrays.asList(yearMonthListSerBean.getMONTHID());
                            int pos1 = list.indexOf(taxPeriodId + "");
                            selectUsedmon.setSelection(pos1);
                            // For a fresh amendment, the increase-month list is then loaded for
                            // the year now selected, using the YEARID entry at that spinner
                            // position.
                            if (AmendmentReturnID == 0 && !isExistingReturn) {
                                nMode = "TAX2290_AmendmonthWeight";
                                new WebApiServiceClientProcess(AmendmentActivity.this,
                                        this).execute(nMode, "GET", getResources()
                                        .getString(R.string.DOMAIN) + getResources().getString(R.string.GETAMENDMONTHWEIGHT)
                                        + "?id=" + yearMonthListSerBean.getYEARID()[selectTaxYr.getSelectedItemPosition()]);
                            }

                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    case "TAX2290_AmendmonthWeight":
                        if (result.contains("Successfull TAX2290_AmendmonthWeight")) {

                            // This spinner and setIsFinalValues both index the MONTH and MONTHID
                            // arrays of yearMonthListSerBean, so those arrays and this spinner
                            // must stay in the same order.
                            TAXMONTHWEIGHT = yearMonthListSerBean.getMONTH();
                            weightAdapter = new ArrayAdapter<String>(AmendmentActivity.this, android.R.layout.simple_spinner_item, TAXMONTHWEIGHT);
                            weightAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            selectMonthWoeighincresed.setAdapter(weightAdapter);
                            int monthWeightIncreasedId = collectReturnSerBean.getMonthWeightIncreasedId();
                            List<String> list = Arrays.asList(yearMonthListSerBean.getMONTHID());
                            int pos1 = list.indexOf(monthWeightIncreasedId + "");
                            selectMonthWoeighincresed.setSelection(pos1);
                            // Once the header spinners are filled, the vehicle list of the return
                            // is fetched; its handler builds the list for the current amendment
                            // type.
                            nMode = "TAX2290_Get_AmendInfo";
                            new WebApiServiceClientProcess(AmendmentActivity.this,
                                    this).execute(nMode, "GET", getResources()
                                    .getString(R.string.DOMAIN) + getResources().getString(R.string.GETAMENDTAXABLEINFO)
                                    + "?id=" + commonBean.getReturnId());

                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    case "update_AmendError":
                        // Success of the header post from the add button. The choices are checked
                        // again, the add button is held disabled for TIME ms again, and the
                        // matching dialog opens in New mode.
                        if (result.contains("Successfull update_AmendError")) {

                            if (spinnerValidate()) {

                                if (amendmentsId == 1) {
                                    addAmend_Vehicle.setEnabled(false); //for delay click
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            addAmend_Vehicle.setEnabled(true);
                                        }
                                    }, TIME);
                                    AddAmendVehicle("New");

                                } else if (amendmentsId == 2) {
                                    addAmend_Vehicle.setEnabled(false); //for delay click
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            addAmend_Vehicle.setEnabled(true);
                                        }
                                    }, TIME);
                                    AddAmendVehicleMilege("New");
                                }
                            }
                        } else if (result.equalsIgnoreCase("Error update_AmendError")) {
                            // Server validation errors are joined into bullet lines: errors A and
                            // B become a newline, "* A", a newline, "* B". Any result that is not
                            // success, error or session timeout shows the network dialog.
                            String value = "";
                            String[] error = updateAmendErrorListSerBean.getERRORLIST();
                            updateLayout.setVisibility(View.VISIBLE);
                            for (i = 0; i < error.length; i++) {

                                value = value + "\n" + "* " + error[i];
                            }
                            updateError.setText(value);

                        } else if (result.equalsIgnoreCase("SessionOut update_AmendError")) {
                            gotoLogin();
                        } else {
                            NetworkDelay(this);
                        }
                        break;
                    case "Get_AmendPrior_Gross_Weight":

                        // Gross-weight list response. It serves the New dialogs, the mileage VIN
                        // pick, and the first step of editing a row.
                        if (result.equalsIgnoreCase("Successfull Get_AmendPrior_Gross_Weight")) {

                            // the first 23 entries are copied so the shared list keeps its original header
                            ITEMSPRIORGROSS = grossWeightListSerBean.getGROSSWEIGHTLIST();
                            String[] priorItems = {ITEMSPRIORGROSS[0].replace("Select Gross Weight", "Select Prior Taxable Gross Weight"),
                                    ITEMSPRIORGROSS[1], ITEMSPRIORGROSS[2], ITEMSPRIORGROSS[3], ITEMSPRIORGROSS[4], ITEMSPRIORGROSS[5],
                                    ITEMSPRIORGROSS[6], ITEMSPRIORGROSS[7], ITEMSPRIORGROSS[8], ITEMSPRIORGROSS[9], ITEMSPRIORGROSS[10],
                                    ITEMSPRIORGROSS[11], ITEMSPRIORGROSS[12], ITEMSPRIORGROSS[13], ITEMSPRIORGROSS[14], ITEMSPRIORGROSS[15],
                                    ITEMSPRIORGROSS[16], ITEMSPRIORGROSS[17], ITEMSPRIORGROSS[18], ITEMSPRIORGROSS[19], ITEMSPRIORGROSS[20],
                                    ITEMSPRIORGROSS[21], ITEMSPRIORGROSS[22]};
                            // Copying indexes 0 to 22 keeps the server order, so spinner position
                            // p still matches GROSSWEIGHTID[p] when the dialog saves. A list
                            // shorter than 23 entries throws here, and entries past index 22 are
                            // not offered.
                            spinnerAdapter = new ArrayAdapter<String>(AmendmentActivity.this, android.R.layout.simple_spinner_item, priorItems);
                            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            ITEMSGROSS = grossWeightListSerBean.getGROSSWEIGHTLIST();
                            String[] currentItems = {ITEMSGROSS[0].replace("Select Gross Weight", "Select Current Taxable Gross Weight"),
                                    ITEMSGROSS[1], ITEMSGROSS[2], ITEMSGROSS[3], ITEMSGROSS[4], ITEMSGROSS[5],
                                    ITEMSGROSS[6], ITEMSGROSS[7], ITEMSGROSS[8], ITEMSGROSS[9], ITEMSGROSS[10],
                                    ITEMSGROSS[11], ITEMSGROSS[12], ITEMSGROSS[13], ITEMSGROSS[14], ITEMSGROSS[15],
                                    ITEMSGROSS[16], ITEMSGROSS[17], ITEMSGROSS[18], ITEMSGROSS[19], ITEMSGROSS[20],
                                    ITEMSGROSS[21], ITEMSGROSS[22]};
                            spinnerAdaptercurrent = new ArrayAdapter<String>(AmendmentActivity.this, android.R.layout.simple_spinner_item, currentItems);
                            spinnerAdaptercurrent.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // In edit mode the adapters are only prepared. The stored vehicle is
                            // fetched next, and the dialog that uses them opens after
                            // Amend_Gross_Weight or GETEDITVINNO.
                            if (mEdit) {
                                nMode = "Tax2290_Edit_AmendInfo";
                                new WebApiServiceClientProcess(AmendmentActivity.this,
                                        this).execute(nMode, "GET", getResources()
                                        .getString(R.string.DOMAIN) + getResources().getString(R.string.AMENDVEHICLEINFOID)
                                        + "?id=" + vehicleId);
                            } else {
                                // Otherwise the adapters go straight onto the open dialog's
                                // spinners, so that dialog must already be inflated and its
                                // spinner fields set.
                                if (amendmentsId == 1) {
                                    priorWeightSpinner.setAdapter(spinnerAdapter);
                                    currentweightSpinner.setAdapter(spinnerAdaptercurrent);
                                } else if (amendmentsId == 2) {

                                    MileageSpinner.setAdapter(spinnerAdaptercurrent);
                                    // nEdit comes from the mileage Edit path for existing returns.
                                    // The stored category id is looked up in the id list and
                                    // selected, with -1 if it is absent.
                                    if (nEdit) {
                                        List<String> list = Arrays.asList(grossWeightListSerBean.getGROSSWEIGHTID());
                                        int pos1 = list.indexOf(vinVehExistServerBean.getCategory());
                                        MileageSpinner.setSelection(pos1);
                                    }
                                }
                            }

                        } else if (result.equalsIgnoreCase("Error Get_AmendPrior_Gross_Weight")) {
                            NetworkDelay(this);
                        } else if (result.equalsIgnoreCase("SessionOut Get_AmendPrior_Gross_Weight")) {
                            gotoLogin();
                        } else {
                            NetworkDelay(this);
                        }

                        break;
                    case "TAX2290_Create_Amend_Vehicle":

                        // Saving a vehicle closes the open dialog and reloads the vehicle list, so
                        // the count and total tax refresh.
                        if (result.equalsIgnoreCase("Successfull TAX2290_Create_Amend_Vehicle")) {
                            bottomDialog.dismiss();

                            nMode = "TAX2290_Get_AmendInfo";
                            new WebApiServiceClientProcess(AmendmentActivity.this,
                                    this).execute(nMode, "GET", getResources()
                                    .getString(R.string.DOMAIN) + getResources().getString(R.string.GETAMENDTAXABLEINFO)
                                    + "?id=" + commonBean.getReturnId());

                        } else if (result.equalsIgnoreCase("Error TAX2290_Create_Amend_Vehicle")) {

                            // Vehicle errors are shown inside the dialog, which stays open so the
                            // user can correct the entries.
                            String value = "";
                            String[] error = amendVehicleErrorListSerBean.getERRORLIST();
                            errorLayout.setVisibility(View.VISIBLE);
                            for (i = 0; i < error.length; i++) {

                                value = value + "\n" + "* " + error[i];
                            }
                            errorText.setText(value);

                        } else if (result.equalsIgnoreCase("SessionOut TAX2290_Create_Amend_Vehicle")) {
                            gotoLogin();
                        } else {
                            NetworkDelay(this);
                        }

                        break;

                    case "TAX2290_Get_AmendInfo":

                        // Only a successful result is handled; any other result leaves the list as
                        // it was, with no message.
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_AmendInfo")) {

                            if (amendmentsId == 1) {

                                pageLoadDataSync();
                                // The total is formatted with two decimals in the device's default
                                // locale; 1234.5 shows as 1234.50 where the decimal mark is a dot.
                                String doubleResult = String.format("%.2f", commonBean.getTaxableTotal());
                                totalAmend_Amount.setText("Total Tax Amount: $" + doubleResult);

                            } else if (amendmentsId == 2) {

                                pageLoadDataSyncMileage();

                                String doubleResult = String.format("%.2f", commonBean.getTaxableTotal());
                                totalAmend_Amount.setText("Total Tax Amount: $" + doubleResult);
                            }
                        }
                        break;
                    case "Tax2290_Edit_AmendInfo":
                        // First step of editing a row: the stored vehicle values are cached in the
                        // edit fields, then gross weights are loaded again under the
                        // Amend_Gross_Weight tag.
                        if (result.equalsIgnoreCase("Successfull Tax2290_Edit_AmendInfo")) {
                            // The VIN, prior weight and categories are read from a newly created
                            // VinVehExistServerBean. categoryMilageEdit is the id the mileage Edit
                            // dialog selects later.
                            vinVehExistServerBean = new VinVehExistServerBean();
                            existVin = vinVehExistServerBean.getVin();
                            existingGrossWeightEdit = vinVehExistServerBean.getPriorGrossWeight();
                            categoryEdit = vinVehExistServerBean.getPriorCategory();
                            categoryMilageEdit = vinVehExistServerBean.getCategory();

                            nMode = "Amend_Gross_Weight";
                            new WebApiServiceClientProcess(AmendmentActivity.this,
                                    this).execute(nMode, "GET", getResources()
                                    .getString(R.string.DOMAIN) + getResources().getString(R.string.GROSSWEIGHT));

                        } else if (result.equalsIgnoreCase("Error Tax2290_Edit_AmendInfo")) {

                        } else if (result.equalsIgnoreCase("SessionOut Tax2290_Edit_AmendInfo")) {
                            gotoLogin();
                        }
                        break;
                    case "Amend_Gross_Weight":
                        if (result.equalsIgnoreCase("Successfull Amend_Gross_Weight")) {

                            // A fresh amendment needs no VIN list, so the Edit dialog opens at
                            // once. An existing return first loads its VINs under GETEDITVINNO.
                            if (AmendmentReturnID == 0 && !isExistingReturn) {

                                amendVehicleEditSerBean = new VinVehExistServerBean();
                                if (mEdit) {
                                    if (amendmentsId == 1) {
                                        AddAmendVehicle("Edit");
                                    } else if (amendmentsId == 2) {
                                        AddAmendVehicleMilege("Edit");
                                    }
                                }

                            } else {

                                // The VIN list is requested for the amendment return and type; its
                                // handler opens the Edit dialog.
                                nMode = "GETEDITVINNO";
                                new WebApiServiceClientProcess(AmendmentActivity.this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETVINNO) + "?id=" + AmendmentReturnID + "&param=" + amendmentsId);
                            }

                        } else if (result.equalsIgnoreCase("Error Amend_Gross_Weight")) {
                            NetworkDelay(this);
                        } else if (result.equalsIgnoreCase("SessionOut Amend_Gross_Weight")) {
                            gotoLogin();
                        } else {
                            NetworkDelay(this);
                        }
                        break;
                    case "GETEDITVINNO":
                        if (
                                result
                                        .equalsIgnoreCase
                                                ("Successfull GETEDITVINNO")) {
                            // Opens the Edit dialog for the current amendment type, but only while
                            // mEdit is still set.
                            amendVehicleEditSerBean = new VinVehExistServerBean();
                            if (mEdit) {
                                if (amendmentsId == 1) {
                                    AddAmendVehicle("Edit");
                                } else if (amendmentsId == 2) {
                                    AddAmendVehicleMilege("Edit");
                                }
                            }

                        } else if (result.equalsIgnoreCase("Error GETEDITVINNO")) {

                        } else if (result.equalsIgnoreCase("SessionOut GETEDITVINNO")) {
                            gotoLogin();
                        }
                        break;
                    case "TAX2290_Delete_AmendInfo":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Delete_AmendInfo")) {

                            nMode = "TAX2290_Get_AmendInfo";
                            new WebApiServiceClientProcess(AmendmentActivity.this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETAMENDTAXABLEINFO) + "?id=" + commonBean.getReturnId());

                        } else if (result.equalsIgnoreCase("Error TAX2290_Delete_AmendInfo")) {
                            NetworkDelay(this);
                        } else if (result.equalsIgnoreCase("SessionOut TAX2290_Delete_AmendInfo")) {
                            gotoLogin();
                        } else {
                            NetworkDelay(this);
                        }
                        break;

                    case "TAX2290_AmendContinueEdit":

                        // Result of the UPDATEAMENDRETURN post. Updateamend tells which button
                        // started it: 1 opens both the weight and the mileage dialogs in New mode,
                        // and 2 leaves the screen.
                        if (result.contains("Successfull TAX2290_AmendContinueEdit")) {
                            if (Updateamend == 1) {
                                AddAmendVehicle("New");
                                AddAmendVehicleMilege("New");
                            } else if (Updateamend == 2) {

                                // Save returns to the summary when the flow came from there,
                                // clearing the flag so it applies once. Otherwise it marks the
                                // amendment and moves on to the filing payment screen. Both paths
                                // finish this activity.
                                if (commonBean.IsFromSummary) {

                                    commonBean.setIsFromSummary(false);
                                    final Intent summaryIntent = new Intent(AmendmentActivity.this, SummaryTaxReturn.class);
                                    startActivity(summaryIntent);
                                    finish();

                                } else {

                                    commonBean.setIsFromAmendmend(true);
                                    final Intent taxfillingIntent = new Intent(AmendmentActivity.this, TaxFilingPayments.class);
                                    startActivity(taxfillingIntent);
                                    finish();

                                }
                            }
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    case "GETVINNO":

                        // Builds the VIN adapter for an existing return. In edit mode a new Edit
                        // dialog is opened first, and the adapter is then set on the VIN spinner
                        // of whichever dialog was opened last.
                        if (result.equalsIgnoreCase("Successfull GETVINNO")) {
                            priorVinListSerBean = new PriorVinListSerBean();
                            ITEMSVIN = priorVinListSerBean.getVIN();

                            vinadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ITEMSVIN);
                            vinadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            if (mEdit) {
                                if (amendmentsId == 1) {
                                    AddAmendVehicle("Edit");
                                } else if (amendmentsId == 2) {
                                    AddAmendVehicleMilege("Edit");
                                }
                            }
                            if (amendmentsId == 1) {
                                vin_spinner.setAdapter(vinadapter);
                            } else if (amendmentsId == 2) {
                                vin_spinner_milage.setAdapter(vinadapter);
                            }

                        } else if (result.equalsIgnoreCase("Error GETVINNO")) {

                        } else if (result.equalsIgnoreCase("SessionOut GETVINNO")) {
                            gotoLogin();
                        } else {
                            NetworkDelay(this);
                        }
                        break;
                    case "Get_ExistingAmend_Weight":
                        // A VIN was picked in the weight dialog for an existing return. The prior
                        // weight and category at that VIN's position are cached for the save and
                        // shown as text, and the current-weight spinner is filled.
                        if (result.equalsIgnoreCase("Successfull Get_ExistingAmend_Weight")) {
                            priorVinListSerBean = new PriorVinListSerBean();
                            priorWeightLinear.setVisibility(View.VISIBLE);
                            currentWeight.setVisibility(View.VISIBLE);
                            LoggingLinear.setVisibility(View.VISIBLE);
                            existingGrossWeight = priorVinListSerBean.getGROSSWEIGHT()[vin_spinner.getSelectedItemPosition()];
                            category = priorVinListSerBean.getCATEGORY()[vin_spinner.getSelectedItemPosition()];
                            // The category is shown in brackets before the weight, so category C
                            // with weight W reads "(C) W".
                            priorWeightText.setText("(" + category + ") " + existingGrossWeight);
                            ITEMCURRENTGROSS = grossWeightListSerBean.getGROSSWEIGHTLIST();
                            // Same 23-entry copy as the other gross-weight adapters, keeping
                            // positions aligned with GROSSWEIGHTID.
                            String[] currentItems = {ITEMCURRENTGROSS[0].replace("Select Gross Weight", "Select Current Taxable Gross Weight"),
                                    ITEMCURRENTGROSS[1], ITEMCURRENTGROSS[2], ITEMCURRENTGROSS[3], ITEMCURRENTGROSS[4], ITEMCURRENTGROSS[5],
                                    ITEMCURRENTGROSS[6], ITEMCURRENTGROSS[7], ITEMCURRENTGROSS[8], ITEMCURRENTGROSS[9], ITEMCURRENTGROSS[10],
                                    ITEMCURRENTGROSS[11], ITEMCURRENTGROSS[12], ITEMCURRENTGROSS[13], ITEMCURRENTGROSS[14], ITEMCURRENTGROSS[15],
                                    ITEMCURRENTGROSS[16], ITEMCURRENTGROSS[17], ITEMCURRENTGROSS[18], ITEMCURRENTGROSS[19], ITEMCURRENTGROSS[20],
                                    ITEMCURRENTGROSS[21], ITEMCURRENTGROSS[22]};
                            existingCurrentSpinner = new ArrayAdapter<String>(AmendmentActivity.this, android.R.layout.simple_spinner_item, currentItems);
                            existingCurrentSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            currentweightSpinner.setAdapter(existingCurrentSpinner);
                            if (amendmentsId == 1) {
                                // Only weight amendments show the chosen VIN's logging flag here;
                                // the mileage dialog sets its own.
                                loggingVehi = priorVinListSerBean.getIsLoggingVehicle()[vin_spinner.getSelectedItemPosition()];
                                if (loggingVehi == false) {
                                    setLoggingVehicleText.setText("Logging vehicle: No");
                                } else if (loggingVehi == true) {
                                    setLoggingVehicleText.setText("Logging vehicle: Yes");
                                }
                            }
                            // When editing, the stored current category is selected again; indexOf
                            // gives -1 if that id is not in the list.
                            if (mEdit) {
                                List<String> list = Arrays.asList(grossWeightListSerBean.getGROSSWEIGHTID());
                                pos2 = list.indexOf(amendVehicleEditSerBean.getCategory());
                                currentweightSpinner.setSelection(pos2);
                            }

                        } else if (result.equalsIgnoreCase("Error Get_ExistingAmend_Weight")) {
                            NetworkDelay(this);
                        } else if (result.equalsIgnoreCase("SessionOut Get_ExistingAmend_Weight")) {
                            gotoLogin();
                        } else {
                            NetworkDelay(this);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Generic failure dialog with one bold OK button that only closes it. Screen state is left as
     * it was, so the user retries by repeating the action.
     */
    public void NetworkDelay(Context c) {

        new MaterialDialog.Builder(AmendmentActivity.this)
                .title(R.string.error)
                .content(R.string.error_text)
                .positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void isListener() {
        amend_Pre.setOnClickListener(this);
        amen_continue.setOnClickListener(this);
        selectTaxYr.setOnItemSelectedListener(this);
        selectUsedmon.setOnItemSelectedListener(this);
        selectMonthWoeighincresed.setOnItemSelectedListener(this);

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Shared selection handler, told apart by the spinner's view id; the mileage VIN spinner
        // has its own listener.
        int i = parent.getId();
        switch (i) {
            // Position 0 is the prompt, so choosing it hides the prior-weight, current-weight and
            // logging rows. Any other VIN loads the gross-weight list, and its handler reads that
            // VIN's data at the selected position.
            case R.id.vin_spinner:
                if (position != 0) {
                    nMode = "Get_ExistingAmend_Weight";
                    new WebApiServiceClientProcess(AmendmentActivity.this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GROSSWEIGHT));

                } else if (position == 0) {
                    priorWeightLinear.setVisibility(View.GONE);
                    currentWeight.setVisibility(View.GONE);
                    LoggingLinear.setVisibility(View.GONE);
                }

                break;

            // A real year requests that year's months. Going back to the prompt resets the
            // first-used-month spinner to its single prompt, so no month from another year stays
            // selected.
            case R.id.amd_tax_year_spinner:
                if (position != 0) {
                    nMode = "TAX2290_Amendmonth";
                    new WebApiServiceClientProcess(AmendmentActivity.this,
                            this).execute(nMode, "GET", getResources()
                            .getString(R.string.DOMAIN) + getResources().getString(R.string.GETAMENDMONTH)
                            + "?id=" + yearMonthListSerBean.getYEARID()[position]);
                } else if (position == 0) {
                    monthAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"Select First Used Month"});
                    monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    selectUsedmon.setAdapter(monthAdapter);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Opens the weight-increase vehicle dialog in New or Edit mode. Its views are stored in
     * activity fields, so later response handlers and validate act on this dialog, and a second
     * call replaces them. The save listener captures the mode string to decide the vehicle id.
     */
    public void AddAmendVehicle(final String tpMode) {

        // Inflated without a parent; the BottomDialog hosts it as its custom view.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.add_amendment, null);
        bottomDialog = new BottomDialog.Builder(this)
                .setCustomView(view)
                .show();

        MyTextView addVeh_done, addVeh_cancel;

        addVeh_done = view.findViewById(R.id.taxable_save_btn);
        addVeh_cancel = view.findViewById(R.id.taxable_cancel_btn);
        vinNumber = view.findViewById(R.id.taxable_vin_id_no_edt);
        vincheckbox = view.findViewById(R.id.taxable_vin_min_checkbox);
        priorWeightSpinner = view.findViewById(R.id.taxable_prior_gross_weight_spinner);
        currentweightSpinner = view.findViewById(R.id.taxable_current_gross_weight_spinner);
        vin_spinner = view.findViewById(R.id.vin_spinner);
        currentWeight = view.findViewById(R.id.currentWeight);
        vinLinearspinner = view.findViewById(R.id.vinLinearspinner);
        priorWeightLinear = view.findViewById(R.id.priorWeightLinear);
        priorWeightText = view.findViewById(R.id.priorWeightText);
        LoggingLinear = view.findViewById(R.id.LoggingLinear);
        vinEditLinear = view.findViewById(R.id.vinEditLinear);
        priorSpinnerLinear = view.findViewById(R.id.priorSpinnerLinear);
        logCheckLinear = view.findViewById(R.id.logCheckLinear);
        errorLayout = view.findViewById(R.id.error_layout);
        errorText = view.findViewById(R.id.error_text);
        setLoggingVehicleText = view.findViewById(R.id.setLoggingVehicleText);
        amendVehiList = new ArrayList<>();

        Switch logging_Switch = view.findViewById(R.id.taxable_logging_switch);
        // For a transmitted return the dialog still opens, but its inputs cannot be changed.
        if (isTransmitted) {
            vincheckbox.setClickable(false);
            vinNumber.setEnabled(false);
            priorWeightSpinner.setEnabled(false);
            currentweightSpinner.setEnabled(false);
            logging_Switch.setClickable(false);
        }


        // The short-VIN checkbox shows only while the entry holds 1 to 16 characters; an empty
        // entry or exactly 17 hides it, and longer text leaves it as it was. Typing a 12-character
        // VIN shows it. Hiding the box does not clear a tick already set.
        vinNumber.addTextChangedListener(new TextWatcher() {

            private boolean mFormatting;
            private int mAfter;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() == 17 || s.toString().length() == 0) {
                    vincheckbox.setVisibility(View.GONE);

                } else if (s.toString().length() < 17) {
                    vincheckbox.setVisibility(View.VISIBLE);

                }

            }
        });

        // Save runs validate first; only then is createAmendTaxable filled and posted. Any
        // exception while filling it, such as a non-numeric vehicleId, is caught and shown as the
        // network dialog.
        addVeh_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                if (validate()) {
                    try {
                        // New vehicles send id 0; edits send the id of the tapped row.
                        if (tpMode.equalsIgnoreCase("New")) {
                            createAmendTaxable.setVehicleDetailsID(0);
                        } else if (tpMode.equalsIgnoreCase("Edit")) {
                            createAmendTaxable.setVehicleDetailsID(Integer.parseInt(vehicleId));
                        }

                        // Fresh amendment: the VIN typed by the user, prior and current categories
                        // from the two spinners by position, and the logging switch value.
                        if (AmendmentReturnID == 0 && !isExistingReturn) {

                            createAmendTaxable.setAmendmentTypeId(amendmentsId);
                            createAmendTaxable.setReturnId(commonBean.ReturnId);
                            createAmendTaxable.setGrossWeight(grossWeightListSerBean.getGROSSWEIGHTID()[currentweightSpinner.getSelectedItemPosition()]);
                            createAmendTaxable.setPriorCategory(grossWeightListSerBean.getGROSSWEIGHTID()[priorWeightSpinner.getSelectedItemPosition()]);

                            createAmendTaxable.setIsLoggingVehicle(logging_Switch.isChecked());
                            createAmendTaxable.setIsNewAmendment(true);
                            createAmendTaxable.setVIN(vinNumber.getText().toString());

                        } else {
                            // Existing return: the prior category and weight come from the
                            // Get_ExistingAmend_Weight handler, the logging flag is sent as false,
                            // and the VIN is the list entry at the selected spinner position.
                            priorVinListSerBean = new PriorVinListSerBean();
                            createAmendTaxable.setAmendmentTypeId(amendmentsId);
                            createAmendTaxable.setReturnId(commonBean.ReturnId);
                            createAmendTaxable.setGrossWeight(grossWeightListSerBean.getGROSSWEIGHTID()[currentweightSpinner.getSelectedItemPosition()]);
                            createAmendTaxable.setPriorCategory(category);
                            createAmendTaxable.setPriorGrossWeight(existingGrossWeight);
                            createAmendTaxable.setIsLoggingVehicle(false);
                            createAmendTaxable.setIsNewAmendment(false);
                            createAmendTaxable.setVIN(priorVinListSerBean.getVIN()[vin_spinner.getSelectedItemPosition()]);
                        }

                        // The result comes back under TAX2290_Create_Amend_Vehicle, which closes
                        // the dialog on success or lists the errors inside it.
                        nMode = "TAX2290_Create_Amend_Vehicle";
                        new WebApiServiceClientProcess(AmendmentActivity.this,
                                AmendmentActivity.this).execute(nMode, "POST", getResources()
                                .getString(R.string.DOMAIN) + getResources()
                                .getString(R.string.CREATEAMENDTAXABLEINFO));

                    } catch (Exception e) {
                        e.printStackTrace();
                        NetworkDelay(AmendmentActivity.this);
                    }
                }
            }
        });
        // Cancel closes the dialog without a request; the last list load still stands.
        addVeh_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                bottomDialog.dismiss();
            }
        });


        // New mode clears mEdit so the response handlers fill this dialog instead of opening an
        // Edit one. A fresh amendment shows the VIN entry and both weight spinners and loads gross
        // weights. An existing return shows a VIN spinner and loads the prior return's VINs.
        if (tpMode.equalsIgnoreCase("New")) {
            mEdit = false;
            amendReturnId = commonBean.getVinReturnId();
            if (AmendmentReturnID == 0 && !isExistingReturn) {
                LoggingLinear.setVisibility(View.GONE);
                priorWeightLinear.setVisibility(View.GONE);
                LoggingLinear.setVisibility(View.GONE);
                vinEditLinear.setVisibility(View.VISIBLE);
                priorSpinnerLinear.setVisibility(View.VISIBLE);
                currentWeight.setVisibility(View.VISIBLE);
                logCheckLinear.setVisibility(View.VISIBLE);
                nMode = "Get_AmendPrior_Gross_Weight";
                new WebApiServiceClientProcess(AmendmentActivity.this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GROSSWEIGHT));
            } else {
                vinLinearspinner.setVisibility(View.VISIBLE);
                vinEditLinear.setVisibility(View.GONE);
                priorSpinnerLinear.setVisibility(View.GONE);
                logCheckLinear.setVisibility(View.GONE);
                nMode = "GETVINNO";
                new WebApiServiceClientProcess(AmendmentActivity.this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETVINNO) + "?id=" + amendReturnId + "&param=" + amendmentsId);
            }

        } else if (tpMode.equalsIgnoreCase("Edit")) {
            new VinVehExistServerBean();

            // Edit mode for a fresh amendment fills the dialog from the fetched vehicle: VIN text,
            // logging switch, and both weight spinners set to the stored categories.
            if (AmendmentReturnID == 0 && !isExistingReturn) {
                mEdit = true;
                LoggingLinear.setVisibility(View.GONE);
                priorWeightLinear.setVisibility(View.GONE);
                LoggingLinear.setVisibility(View.GONE);
                vinEditLinear.setVisibility(View.VISIBLE);
                priorSpinnerLinear.setVisibility(View.VISIBLE);
                currentWeight.setVisibility(View.VISIBLE);
                logCheckLinear.setVisibility(View.VISIBLE);

                vinNumber.setText(vinVehExistServerBean.getVin());
                // A stored VIN shorter than 17 characters gets the short-VIN box ticked, so
                // validate accepts it without retyping.
                if (vinVehExistServerBean.getVin().length() < 17) {
                    vincheckbox.setChecked(true);
                    vincheckbox.setVisibility(View.VISIBLE);
                }
                logging_Switch.setChecked(vinVehExistServerBean.isIsLoggingVehicle());

                // Builds the same 23-entry copies as the gross-weight handler, so positions still
                // match GROSSWEIGHTID.
                ITEMSPRIORGROSS = grossWeightListSerBean.getGROSSWEIGHTLIST();
                String[] priorItems = {ITEMSPRIORGROSS[0].replace("Select Gross Weight", "Select Prior Taxable Gross Weight"),
                        ITEMSPRIORGROSS[1], ITEMSPRIORGROSS[2], ITEMSPRIORGROSS[3], ITEMSPRIORGROSS[4], ITEMSPRIORGROSS[5],
                        ITEMSPRIORGROSS[6], ITEMSPRIORGROSS[7], ITEMSPRIORGROSS[8], ITEMSPRIORGROSS[9], ITEMSPRIORGROSS[10],
                        ITEMSPRIORGROSS[11], ITEMSPRIORGROSS[12], ITEMSPRIORGROSS[13], ITEMSPRIORGROSS[14], ITEMSPRIORGROSS[15],
                        ITEMSPRIORGROSS[16], ITEMSPRIORGROSS[17], ITEMSPRIORGROSS[18], ITEMSPRIORGROSS[19], ITEMSPRIORGROSS[20],
                        ITEMSPRIORGROSS[21], ITEMSPRIORGROSS[22]};

                spinnerAdapter = new ArrayAdapter<String>(AmendmentActivity.this, android.R.layout.simple_spinner_item, priorItems);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                priorWeightSpinner.setAdapter(spinnerAdapter);
                List<String> list = Arrays.asList(grossWeightListSerBean.getGROSSWEIGHTID());
                // indexOf gives -1 when the stored prior category is not in the id list.
                int priorIndex = list.indexOf(vinVehExistServerBean.getPriorCategory());
                priorWeightSpinner.setSelection(priorIndex);


                ITEMSGROSS = grossWeightListSerBean.getGROSSWEIGHTLIST();
                String[] currentItems = {ITEMSGROSS[0].replace("Select Gross Weight", "Select Current Taxable Gross Weight"),
                        ITEMSGROSS[1], ITEMSGROSS[2], ITEMSGROSS[3], ITEMSGROSS[4], ITEMSGROSS[5],
                        ITEMSGROSS[6], ITEMSGROSS[7], ITEMSGROSS[8], ITEMSGROSS[9], ITEMSGROSS[10],
                        ITEMSGROSS[11], ITEMSGROSS[12], ITEMSGROSS[13], ITEMSGROSS[14], ITEMSGROSS[15],
                        ITEMSGROSS[16], ITEMSGROSS[17], ITEMSGROSS[18], ITEMSGROSS[19], ITEMSGROSS[20],
                        ITEMSGROSS[21], ITEMSGROSS[22]};
                spinnerAdaptercurrent = new ArrayAdapter<String>(AmendmentActivity.this, android.R.layout.simple_spinner_item, currentItems);
                spinnerAdaptercurrent.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                currentweightSpinner.setAdapter(spinnerAdaptercurrent);
                String id = vinVehExistServerBean.getCategory();

                List<String> list1 = Arrays.asList(grossWeightListSerBean.getGROSSWEIGHTID());
                int currentIndex = list1.indexOf(id);

                currentweightSpinner.setSelection(currentIndex);
            } else {
                // Edit mode for an existing return shows the VIN spinner, the prior weight as
                // text, and the current-weight spinner. The stored VIN is selected by its position
                // in the VIN list.
                mEdit = true;
                vinEditLinear.setVisibility(View.GONE);
                priorSpinnerLinear.setVisibility(View.GONE);
                logCheckLinear.setVisibility(View.GONE);
                vinLinearspinner.setVisibility(View.VISIBLE);
                priorWeightLinear.setVisibility(View.VISIBLE);
                currentWeight.setVisibility(View.VISIBLE);
                LoggingLinear.setVisibility(View.VISIBLE);
                vinVehExistServerBean = new VinVehExistServerBean();
                existingGrossWeightEdit = vinVehExistServerBean.getPriorGrossWeight();
                priorWeightText.setText(existingGrossWeightEdit);
                // A transmitted return also locks the VIN and current-weight spinners here.
                if (isTransmitted) {
                    vin_spinner.setEnabled(false);
                    currentweightSpinner.setEnabled(false);
                }

                EDITVIN = priorVinListSerBean.getVIN();

                vinadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, EDITVIN);
                vinadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                vin_spinner.setAdapter(vinadapter);
                List<String> list = Arrays.asList(priorVinListSerBean.getVIN());
                // existVin was cached by the Tax2290_Edit_AmendInfo handler; a VIN that is not in
                // the list gives -1.
                int vinIndex = list.indexOf(existVin);

                vin_spinner.setSelection(vinIndex);

                // The current-weight spinner is refilled from a newly created
                // GrossWeightListSerBean. This object also becomes the list the save listener uses
                // to map positions to ids.
                grossWeightListSerBean = new GrossWeightListSerBean();

                ITEMCURRENTGROSS = grossWeightListSerBean.getGROSSWEIGHTLIST();
                String[] currentItems = {ITEMCURRENTGROSS[0].replace("Select Gross Weight", "Select Current Taxable Gross Weight"),
                        ITEMCURRENTGROSS[1], ITEMCURRENTGROSS[2], ITEMCURRENTGROSS[3], ITEMCURRENTGROSS[4], ITEMCURRENTGROSS[5],
                        ITEMCURRENTGROSS[6], ITEMCURRENTGROSS[7], ITEMCURRENTGROSS[8], ITEMCURRENTGROSS[9], ITEMCURRENTGROSS[10],
                        ITEMCURRENTGROSS[11], ITEMCURRENTGROSS[12], ITEMCURRENTGROSS[13], ITEMCURRENTGROSS[14], ITEMCURRENTGROSS[15],
                        ITEMCURRENTGROSS[16], ITEMCURRENTGROSS[17], ITEMCURRENTGROSS[18], ITEMCURRENTGROSS[19], ITEMCURRENTGROSS[20],
                        ITEMCURRENTGROSS[21], ITEMCURRENTGROSS[22]};
                existingCurrentSpinner = new ArrayAdapter<String>(AmendmentActivity.this, android.R.layout.simple_spinner_item, currentItems);
                existingCurrentSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                currentweightSpinner.setAdapter(existingCurrentSpinner);


                List<String> list2 = Arrays.asList(grossWeightListSerBean.getGROSSWEIGHTID());
                int id2 = list2.indexOf(vinVehExistServerBean.getCategory());
                currentweightSpinner.setSelection(id2);


            }
        }
        // Registers the activity as the VIN spinner's listener, so picking a VIN goes to
        // onItemSelected and loads the current-weight list for it.
        vin_spinner.setOnItemSelectedListener(this);
    }

    /**
     * Opens the mileage-increase vehicle dialog. It shares fields the same way as AddAmendVehicle,
     * but has a single weight spinner, a VIN spinner with its own listener, and uses
     * validateMileage for its checks.
     */
    public void AddAmendVehicleMilege(final String tpMode) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.add_amended_vehicle, null);
        bottomDialog = new BottomDialog.Builder(this)
                .setCustomView(view)
                .show();

        MyTextView addVeh_done, addVeh_cancel;

        addVeh_done = view.findViewById(R.id.taxable_save_btn);
        addVeh_cancel = view.findViewById(R.id.taxable_cancel_btn);
        vinNumberMilege = view.findViewById(R.id.taxable_vin_id_no_edt);
        vincheckboxMilege = view.findViewById(R.id.taxable_vin_min_checkbox);
        Amend_existCheck = view.findViewById(R.id.amend_vin_min_checkbox);
        MileageSpinner = view.findViewById(R.id.taxable_gross_weight_spinner);
        errorLayout = view.findViewById(R.id.error_layout);
        errorText = view.findViewById(R.id.error_text);
        Switch logging_Switch = view.findViewById(R.id.taxable_logging_switch);
        milageVineditLinear = view.findViewById(R.id.milageVineditLinear);
        vinLinear_milagespinner = view.findViewById(R.id.vinLinear_milagespinner);
        LoggingLinear_milage = view.findViewById(R.id.LoggingLinear_milage);
        logging_radio_Linear = view.findViewById(R.id.logging_radio_Linear);
        vin_spinner_milage = view.findViewById(R.id.vin_spinner_milage);
        currentMilage = view.findViewById(R.id.currentMilage);
        Logging_Vehicle = view.findViewById(R.id.logging_vehicle);

        // Same read-only lock as the weight dialog, also covering the confirm box and the VIN
        // spinner.
        if (isTransmitted) {
            vinNumberMilege.setEnabled(false);
            MileageSpinner.setEnabled(false);
            vincheckboxMilege.setClickable(false);
            Amend_existCheck.setClickable(false);
            vin_spinner_milage.setEnabled(false);
            logging_Switch.setClickable(false);
        }

        // Picking a VIN from the prior return loads the gross-weight list and shows that VIN's
        // logging flag. The row id is tested; for an ArrayAdapter it equals the position, so id 0
        // is the prompt.
        vin_spinner_milage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (id != 0) {
                    nMode = "Get_AmendPrior_Gross_Weight";
                    new WebApiServiceClientProcess(AmendmentActivity.this, AmendmentActivity.this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GROSSWEIGHT));
                    milageVineditLinear.setVisibility(View.GONE);
                    currentMilage.setVisibility(View.VISIBLE);
                    LoggingLinear_milage.setVisibility(View.VISIBLE);

                    // isLogging and vin_value are kept for the save, where the existing-return
                    // path sends isLogging.
                    isLogging = priorVinListSerBean.getIsLoggingVehicle()[vin_spinner_milage.getSelectedItemPosition()];
                    vin_value = priorVinListSerBean.getVIN()[vin_spinner_milage.getSelectedItemPosition()];
                    if (isLogging) {
                        Logging_Vehicle.setText(" Yes ");

                    } else if (!isLogging) {
                        Logging_Vehicle.setText(" No ");
                    }
                    // A VIN of 1 to 16 characters shows the confirm box, which validateMileage
                    // then requires to be ticked. An empty or 17-character VIN hides it.
                    if (vin_value.length() == 17 || vin_value.length() == 0) {
                        Amend_existCheck.setVisibility(View.GONE);

                    } else if (vin_value.length() < 17) {
                        Amend_existCheck.setVisibility(View.VISIBLE);

                    }
                } else {

                    // The prompt hides the VIN entry, mileage and logging rows and the confirm
                    // box.
                    milageVineditLinear.setVisibility(View.GONE);
                    currentMilage.setVisibility(View.GONE);
                    LoggingLinear_milage.setVisibility(View.GONE);
                    Amend_existCheck.setVisibility(View.GONE);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same checkbox rule as the weight dialog: visible for 1 to 16 characters, hidden for 0 or
        // 17.
        vinNumberMilege.addTextChangedListener(new TextWatcher() {

            private boolean mFormatting;
            private int mAfter;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() == 17 || s.toString().length() == 0) {
                    vincheckboxMilege.setVisibility(View.GONE);

                } else if (s.toString().length() < 17) {
                    vincheckboxMilege.setVisibility(View.VISIBLE);

                }

            }
        });

        // Save checks validateMileage, then fills createAmendTaxable. Type and return id are set
        // for both paths. The vehicle id is set last, after the path branch, so in Edit mode the
        // row id overrides the 0 set for existing returns.
        addVeh_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                if (validateMileage()) {
                    try {

                        createAmendTaxable.setAmendmentTypeId(amendmentsId);
                        createAmendTaxable.setReturnId(commonBean.ReturnId);

                        // Fresh amendment: the typed VIN, the category by spinner position, and
                        // the logging switch.
                        if (AmendmentReturnID == 0 && !isExistingReturn) {


                            createAmendTaxable.setGrossWeight(grossWeightListSerBean.getGROSSWEIGHTID()[MileageSpinner.getSelectedItemPosition()]);
                            createAmendTaxable.setIsLoggingVehicle(logging_Switch.isChecked());
                            createAmendTaxable.setIsNewAmendment(true);
                            createAmendTaxable.setVIN(vinNumberMilege.getText().toString());

                        } else {

                            createAmendTaxable.setGrossWeight(grossWeightListSerBean.getGROSSWEIGHTID()[MileageSpinner.getSelectedItemPosition()]);
                            createAmendTaxable.setIsLoggingVehicle(isLogging);
                            createAmendTaxable.setIsNewAmendment(false);
                            createAmendTaxable.setVIN(priorVinListSerBean.getVIN()[vin_spinner_milage.getSelectedItemPosition()]);
                            // Existing mileage rows send prior category "W" and prior gross weight
                            // "Suspended" instead of a picked prior weight.
                            createAmendTaxable.setPriorCategory("W");
                            createAmendTaxable.setVehicleDetailsID(0);
                            createAmendTaxable.setPriorGrossWeight("Suspended");
                        }

                        if (tpMode.equalsIgnoreCase("New")) {
                            createAmendTaxable.setVehicleDetailsID(0);
                        } else if (tpMode.equalsIgnoreCase("Edit")) {
                            createAmendTaxable.setVehicleDetailsID(Integer.parseInt(vehicleId));
                        }

                        nMode = "TAX2290_Create_Amend_Vehicle";
                        new WebApiServiceClientProcess(AmendmentActivity.this,
                                AmendmentActivity.this).execute(nMode, "POST", getResources()
                                .getString(R.string.DOMAIN) + getResources()
                                .getString(R.string.CREATEAMENDTAXABLEINFO));
                    } catch (Exception e) {
                        e.printStackTrace();
                        NetworkDelay(AmendmentActivity.this);
                    }
                }
            }
        });
        addVeh_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                bottomDialog.dismiss();
            }
        });

        // New mode: a fresh amendment only needs the gross-weight list. An existing return shows
        // the VIN spinner, hides the entry, logging and mileage rows until a VIN is picked, and
        // loads the VIN list.
        if (tpMode.equalsIgnoreCase("New")) {
            mEdit = false;

            if (AmendmentReturnID == 0 && !isExistingReturn) {
                nMode = "Get_AmendPrior_Gross_Weight";
                new WebApiServiceClientProcess(AmendmentActivity.this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GROSSWEIGHT));
            } else {
                vinLinear_milagespinner.setVisibility(View.VISIBLE);
                milageVineditLinear.setVisibility(View.GONE);
                logging_radio_Linear.setVisibility(View.GONE);
                currentMilage.setVisibility(View.GONE);
                nMode = "GETVINNO";
                new WebApiServiceClientProcess(AmendmentActivity.this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETVINNO) + "?id=" + AmendmentReturnID + "&param=" + amendmentsId);
            }
        } else if (tpMode.equalsIgnoreCase("Edit")) {
            new VinVehExistServerBean();
            // Edit for a fresh amendment restores the typed VIN, ticks the short-VIN box when
            // needed, and restores the logging switch.
            if (AmendmentReturnID == 0 && !isExistingReturn) {

                vinNumberMilege.setText(vinVehExistServerBean.getVin());
                if (vinVehExistServerBean.getVin().length() < 17) {
                    vincheckboxMilege.setChecked(true);
                    vincheckboxMilege.setVisibility(View.VISIBLE);
                }
                logging_Switch.setChecked(vinVehExistServerBean.isIsLoggingVehicle());

            } else {
                // Edit for an existing return fills and selects the VIN spinner, then shows the
                // logging flag and the confirm box for that VIN.
                vinLinear_milagespinner.setVisibility(View.VISIBLE);
                milageVineditLinear.setVisibility(View.GONE);
                logging_radio_Linear.setVisibility(View.GONE);
                currentMilage.setVisibility(View.VISIBLE);
                LoggingLinear_milage.setVisibility(View.VISIBLE);


                EDITVIN = priorVinListSerBean.getVIN();
                vinadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, EDITVIN);
                vinadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                vin_spinner_milage.setAdapter(vinadapter);
                // The VIN list is copied into an ArrayList before the lookup; a VIN not in the
                // list gives -1.
                List<String> list = new ArrayList<String>(Arrays.asList(priorVinListSerBean.getVIN()));
                int viewindex = list.indexOf(existVin);
                vin_spinner_milage.setSelection(viewindex);

                isLogging = priorVinListSerBean.getIsLoggingVehicle()[vin_spinner_milage.getSelectedItemPosition()];
                if (isLogging) {

                    Logging_Vehicle.setText(" Yes ");

                } else if (!isLogging) {
                    Logging_Vehicle.setText(" No ");
                }
                if (priorVinListSerBean.getVIN()[vin_spinner_milage.getSelectedItemPosition()].length() < 17) {
                    Amend_existCheck.setChecked(true);
                    Amend_existCheck.setVisibility(View.VISIBLE);
                } else {

                    Amend_existCheck.setVisibility(View.GONE);
                }

                // mEdit is cleared and nEdit set. When the VIN selection then loads gross weights,
                // that handler fills the mileage spinner and selects the stored category instead
                // of opening another Edit dialog.
                mEdit = false;
                nEdit = true;

            }

            // In both Edit paths the mileage spinner gets the full server list unchanged, keeping
            // its own prompt. The category cached by Tax2290_Edit_AmendInfo is then selected.
            ITEMSGROSS = grossWeightListSerBean.getGROSSWEIGHTLIST();
            spinnerAdapter = new ArrayAdapter<String>(AmendmentActivity.this, android.R.layout.simple_spinner_item, ITEMSGROSS);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            MileageSpinner.setAdapter(spinnerAdapter);
            List<String> list1 = Arrays.asList(grossWeightListSerBean.getGROSSWEIGHTID());
            int pos1 = list1.indexOf(categoryMilageEdit);
            MileageSpinner.setSelection(pos1);

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    // Fills the vehicle list and handles its edit and delete clicks
    public void pageLoadDataSync() {

        // Builds the weight list from a newly created AmendmentVehicleListSerBean and replaces the
        // RecyclerView adapter. Every reload, including after a save or delete, starts again from
        // that list.
        amendmentVehicleListSerBean = new AmendmentVehicleListSerBean();
        Context appContext = getApplicationContext();
        List<AmendmentVehicleList> amendmentVehicleLists = amendmentVehicleListSerBean.getTaxableVehicleList();
        amendListAdapter = new AmendListAdapter(appContext, amendmentVehicleLists);
        recyclerView.setAdapter(amendListAdapter);

        if (amendListAdapter != null) {
            // The count is shown and stored under AmendVehiCount in MyPrefMode; commit writes
            // synchronously before returning.
            vehicleCout = amendListAdapter.getItemCount();
            vehicleCount.setText(" Total Vehicles: " + vehicleCout);
            shareVehiCount = getApplicationContext().getSharedPreferences("MyPrefMode", MODE_PRIVATE);
            SharedPreferences.Editor editor = shareVehiCount.edit();
            editor.putInt("AmendVehiCount", vehicleCout);
            editor.commit();
        }
        amendListAdapter.notifyDataSetChanged();
        onPageLoaded = true;
        // Each row reports its action as text plus the row id. Edit sets mEdit and reloads gross
        // weights, which starts the chain Tax2290_Edit_AmendInfo, Amend_Gross_Weight and, for
        // existing returns, GETEDITVINNO before the Edit dialog opens.
        amendListAdapter.setOnItemClickListener(new AmendListAdapter.OnItemClickListener() {
            @Override
            public void click(int i, String data, String id) {
                vehicleId = id;
                if (data.equalsIgnoreCase("Edit")) {
                    mEdit = true;
                    nMode = "Get_AmendPrior_Gross_Weight";
                    new WebApiServiceClientProcess(AmendmentActivity.this, AmendmentActivity.this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GROSSWEIGHT));

                } else if (data.equalsIgnoreCase("Delete")) {
                    // Delete asks for confirmation first. Only the positive button sends the
                    // DELETE request, and its handler reloads the list.
                    new MaterialDialog.Builder(AmendmentActivity.this)
                            .title("Delete Confirmation")
                            .content("Are you sure you want to delete this vehicle?")
                            .positiveText(Html.fromHtml("<strong>Yes,delete it!</strong>"))
                            .negativeText(Html.fromHtml("<strong>No,cancel it!</strong>"))
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    nMode = "TAX2290_Delete_AmendInfo";
                                    new WebApiServiceClientProcess(AmendmentActivity.this, AmendmentActivity.this).execute(nMode, "DELETE", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.DELETEAMENDINFO) + "?id=" + vehicleId);
                                }
                            })
                            .show();
                }

            }
        });
    }

    /**
     * Mileage counterpart of pageLoadDataSync, using AmendMileageListAdapter, with the same count
     * storage and row actions. Its listener uses the AmendListAdapter click interface.
     */
    public void pageLoadDataSyncMileage() {

        amendmentVehicleListSerBean = new AmendmentVehicleListSerBean();
        Context appContext = getApplicationContext();
        List<AmendmentVehicleList> amendmentVehicleLists = amendmentVehicleListSerBean.getTaxableVehicleList();
        amendMileageListAdapter = new AmendMileageListAdapter(appContext, amendmentVehicleLists);
        recyclerView.setAdapter(amendMileageListAdapter);

        if (amendMileageListAdapter != null) {
            vehicleCout = amendMileageListAdapter.getItemCount();
            vehicleCount.setText(" Total Vehicles: " + vehicleCout);
            shareVehiCount = getApplicationContext().getSharedPreferences("MyPrefMode", MODE_PRIVATE);
            SharedPreferences.Editor editor = shareVehiCount.edit();
            editor.putInt("AmendVehiCount", vehicleCout);
            editor.commit();
        }
        amendMileageListAdapter.notifyDataSetChanged();
        onPageLoaded = true;
        amendMileageListAdapter.setOnItemClickListener(new AmendListAdapter.OnItemClickListener() {
            @Override
            public void click(int i, String data, String id) {
                vehicleId = id;

                if (data.equalsIgnoreCase("Edit")) {
                    mEdit = true;
                    nMode = "Get_AmendPrior_Gross_Weight";
                    new WebApiServiceClientProcess(AmendmentActivity.this, AmendmentActivity.this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GROSSWEIGHT));

                } else if (data.equalsIgnoreCase("Delete")) {
                    new MaterialDialog.Builder(AmendmentActivity.this)
                            .title("Delete Confirmation")
                            .content("Are you sure you want to delete this vehicle?")
                            .positiveText(Html.fromHtml("<strong>Yes,delete it!</strong>"))
                            .negativeText(Html.fromHtml("<strong>No,cancel it!</strong>"))
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    nMode = "TAX2290_Delete_AmendInfo";
                                    new WebApiServiceClientProcess(AmendmentActivity.this, AmendmentActivity.this).execute(nMode, "DELETE", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.DELETEAMENDINFO) + "?id=" + vehicleId);
                                }
                            })
                            .show();
                }
            }
        });
    }

    /**
     * Item decoration that spreads a fixed pixel spacing across grid columns so every column keeps
     * the same width; this screen uses one column.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        /**
         * Integer arithmetic, for spacing 30 and 3 columns with includeEdge: column 1 gets left 30
         * - 30/3 = 20 and right 2*30/3 = 20, and column 0 gets left 30 and right 10. With one
         * column, as here, each item gets the full spacing on both sides.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // With edges included, top spacing goes only on the first row; without them, it
                // goes on every row but the first.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Checks that each header spinner is past its prompt at position 0, marking every failure
     * rather than stopping at the first. A fresh amendment also needs tax year and first-used
     * month.
     */
    public boolean spinnerValidate() {
        boolean valid = true;
        if (AmendmentReturnID == 0 && !isExistingReturn) {

            if (selectTaxYr.getSelectedItemPosition() == 0) {
                selectTaxYr.setError("Select Tax Year");
                valid = false;
            }
            if (selectUsedmon.getSelectedItemPosition() == 0) {
                selectUsedmon.setError("Select First Used Month");
                valid = false;
            }
        }
        if (selectMonthWoeighincresed.getSelectedItemPosition() == 0) {
            selectMonthWoeighincresed.setError("Select the Month Mileage Limit Increased");
            valid = false;
        }
        return valid;
    }

    /**
     * Weight dialog checks. A fresh amendment needs a VIN of at least 17 characters, or a shorter
     * one with the short-VIN box ticked, plus both weight spinners past the prompt; a 12-character
     * VIN passes only when ticked. An existing return needs a VIN and a current weight picked.
     */
    public boolean validate() {
        boolean valid = true;
        if (AmendmentReturnID == 0 && !isExistingReturn) {

            if (vinNumber.getText().toString().length() == 0) {
                vinNumber.setError("Please Enter VIN");
                valid = false;
            } else if (vinNumber.getText().toString().length() >= 17 || vincheckbox.isChecked()) {
            } else {
                vinNumber.setError("VIN number must be 17 characters long");
                valid = false;
            }
            if (priorWeightSpinner.getSelectedItemPosition() == 0) {
                priorWeightSpinner.setError("Please Select Prior Taxable Gross Weight ");
                valid = false;
            }
            if (currentweightSpinner.getSelectedItemPosition() == 0) {
                currentweightSpinner.setError("Please Select Current Taxable Gross Weight ");
                valid = false;
            }

        } else {
            if (vin_spinner.getSelectedItemPosition() == 0) {
                vin_spinner.setError("Please Select VIN");
                valid = false;
            }
            if (currentweightSpinner.getSelectedItemPosition() == 0) {
                currentweightSpinner.setError("Please Select Current Taxable Gross Weight ");
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Mileage dialog checks. A typed VIN under 17 characters needs its box ticked. For an existing
     * return, a visible confirm box must be ticked once a VIN is picked. In both cases the mileage
     * spinner must be past its prompt.
     */
    public boolean validateMileage() {
        boolean valid = true;
        if (AmendmentReturnID == 0 && !isExistingReturn) {

            if (vinNumberMilege.getText().toString().length() == 0) {
                vinNumberMilege.setError("Please Enter VIN");
                valid = false;
            } else if (vinNumberMilege.getText().toString().length() < 17 && !vincheckboxMilege.isChecked()) {
                vinNumberMilege.setError("VIN number must be 17 characters long");
                valid = false;
            }

            if (MileageSpinner.getSelectedItemPosition() == 0) {
                MileageSpinner.setError("Please Select  Taxable Gross Weight ");
                valid = false;
            }

        } else {

            if (vin_spinner_milage.getSelectedItemPosition() == 0) {
                vin_spinner_milage.setError("Please Select VIN ");
                valid = false;
            } else {
                // a short VIN of an existing vehicle has to be confirmed with the checkbox
                if (!Amend_existCheck.isChecked() && Amend_existCheck.getVisibility() == View.VISIBLE) {
                    Amend_existCheck.setError("VIN number must be 17 characters long");
                    valid = false;
                }
            }

            if (MileageSpinner.getSelectedItemPosition() == 0) {
                MileageSpinner.setError("Please Select  Taxable Gross Weight ");
                valid = false;
            }

        }
        return valid;
    }

    /**
     * Save checks. getSelectedItem is null only when a spinner has no selection at all, so a
     * prompt at position 0 still passes. A failed month check returns at once and skips the
     * vehicle check.
     */
    public boolean validateContinue() {
        boolean valid = true;
        if (AmendmentReturnID == 0 && !isExistingReturn) {

            if (selectTaxYr.getSelectedItem() == null) {
                selectTaxYr.setError("Please Select Tax Year");
                valid = false;
            }
            if (selectUsedmon.getSelectedItem() == null) {
                selectUsedmon.setError("Please Select your First Used Month");
                valid = false;
            }
            if (selectMonthWoeighincresed.getSelectedItem() == null) {
                selectMonthWoeighincresed.setError("Please Select the Month Gross Weight Increased");
                return false;
            }
            // getChildCount counts the row views attached to the RecyclerView, so an empty list
            // shows the add-a-vehicle dialog and blocks saving.
            if (recyclerView.getChildCount() == 0) {
                MaterialDialog();
                return false;
            }

        } else {

            if (selectMonthWoeighincresed.getSelectedItem() == null) {
                selectMonthWoeighincresed.setError("Please Select the Month Gross Weight Increased");
                return false;
            }
            if (recyclerView.getChildCount() == 0) {
                MaterialDialog();
                return false;
            }
        }
        return valid;
    }

    /**
     * Hides the soft keyboard for the focused view, passing a null token when nothing has focus.
     * Any exception is ignored, so closing the dialog continues.
     */
    private void hideKeyboard() {

        try {
            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? null
                            : getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    /**
     * Tells the user that at least one vehicle must be added before saving; OK only closes it.
     */
    public void MaterialDialog() {
        new MaterialDialog.Builder(AmendmentActivity.this)
                .title("Error")
                .content("Please add a Vehicle for Taxable Gross Weight")
                .negativeText(Html.fromHtml("<strong>OK</strong>"))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * Used on every session timeout: opens login with FLAG_ACTIVITY_CLEAR_TOP and finishes this
     * screen.
     */
    public void gotoLogin() {
        Intent i = new Intent(AmendmentActivity.this, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

}
