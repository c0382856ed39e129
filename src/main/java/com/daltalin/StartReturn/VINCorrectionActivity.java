/*
 * Runs a screen for correcting vehicle identification numbers on a tax return. It loads the
 * return's tax year and period, lists the vehicles entered for the correction, and lets the user
 * add, edit or delete them in a bottom-sheet form before going on to payment. Each server call is
 * started with a mode string stored in nMode, and the single onTaskComplete callback branches on
 * that field, often starting the next request in a chain. Nearly every method splits on one test:
 * an amendment id or an existing return means a fixed year and period and a prior VIN picked from
 * a list; otherwise the user picks year and month and types the prior VIN.
 */
package com.daltalin.StartReturn;

import BottomDialogs.BottomDialog;

import IxreTo.GrossWeightListSerBean;
import IxreTo.PriorVinListSerBean;
import IxreTo.TaxableVehicleErrorListSerBean;
import IxreTo.VinCollectReturnSerBean;
import IxreTo.VinVehExistServerBean;
import IxreTo.VinVehicleListSerBean;
import IxreTo.YearMonthListSerBean;

import ServiceBeans.CreateVinVehicleBean;
import ServiceBeans.UpdateVinCorrectionContiue;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.content.Context;
import android.content.Intent;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ConnectivityCheck.CheckApp;
import com.daltalin.ConnectivityCheck.ConnectivityReceiver;
import com.daltalin.GSONDatas.TaxableVehicleList;
import com.daltalin.Home.HomeActivity;
import com.daltalin.LoginActivity;
import com.daltalin.R;
import com.daltalin.ReturnTrackIn.TaxFilingPayments;
import com.daltalin.recyclerview.AmendVinListAdapter;

import customfonts.MyButton;
import customfonts.MyCheckBox;
import customfonts.MyEditText;
import customfonts.MyTextView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the listener for its own web requests, button clicks, spinner selections and
 * connectivity changes, so each of those callbacks serves several sources and tells them apart by
 * view id or by the current nMode.
 */
public class VINCorrectionActivity extends AppCompatActivity implements AsyncTaskCompleteListener<String>, View.OnClickListener, AdapterView.OnItemSelectedListener, ConnectivityReceiver.ConnectivityReceiverListener {


    private MaterialSpinner taxyearListSpnr;

    private ArrayAdapter<String> yearAdapter;

    /**
     * adapter holds the fixed correction types and is shared by both type spinners; adapter1 is
     * rebuilt for whichever list was fetched last, gross weights or prior VINs.
     */
    private ArrayAdapter<String> adapter, adapter1, monthAdapter;

    private MaterialSpinner taxyrmonthListSpnr;

    private MyTextView VinBusiness_Name;

    private MyButton continueBtn, previousBtn, AddNewVehicle;

    private MyTextView VinTaxTear, VinTaxPeriod;

    private LinearLayout vincorrection_taxyr, vincorrection_taxyrStatic;

    private LinearLayout listLayout;

    /**
     * Static, so these arrays outlive one instance of the activity. ITEMS holds the gross weight
     * labels loaded most recently, and the two tax lists start with a single placeholder entry
     * until server lists replace them.
     */
    private static String[] ITEMS;
    private static String[] TAXYEARLISTITEMS = {"Select Tax Year"};
    private static String[] TAXMONTHLISTITEMS = {"Select Tax Period"};
    /**
     * Index 0 is the placeholder that the validators treat as no choice. The selected index itself
     * is sent as the vehicle type id and as the prior VIN query parameter, so choosing Suspended
     * VIN sends 2; reordering these entries changes the values sent.
     */
    private static final String[] array_values = {"Select Type of Correction", "Taxable VIN", "Suspended VIN", "Credits VIN"};

    CommonDataBean commonBean;

    /**
     * Set once here and never reassigned in this class, so onTaskComplete always enters its
     * TAX2290 branch.
     */
    String mMode = "TAX2290";
    /**
     * Names the request in flight. It must be set before each execute call, because onTaskComplete
     * reads whatever value it holds when a reply arrives to decide how to handle that reply.
     */
    String nMode = "TAX2290_Business";
    /**
     * A non-zero value, or isExistingReturn being true, selects the existing-return layout and
     * flow everywhere in the class; both are read from commonBean in onCreate.
     */
    int AmendmentReturnID;
    boolean isTransmitted, isExistingReturn;

    private MaterialSpinner priorVinSpnr;

    /**
     * Position of the edited vehicle's prior VIN in the prior VIN list, or -1 when indexOf does
     * not find it.
     */
    int pos;
    private static String[] VIN;

    private RecyclerView recyclerView;
    private AmendVinListAdapter vinListAdapter;

    private LinearLayout Perious_Vin, Gross_Wgt, Type_correct, Correct_Vin, Explanation;

    private MaterialSpinner typeCorrectionSpnr;

    private BottomDialog bottomDialog;

    private MyEditText previousVINEdt, correctVINEdt;

    private MaterialSpinner grossWeightSpnr;

    /**
     * Records which button started the update request: 1 for Add Vehicle, whose successful reply
     * opens the new-vehicle form, and 2 for Continue, whose successful reply moves on to payment.
     */
    int UpdateVin;

    private MyEditText explanationVINEdt;

    /**
     * Serves as the loop counter when the server's vehicle errors are joined into one message, and
     * is set to 0 before each pass.
     */
    private int errorIndex = 1;
    private LinearLayout errorLayout;
    private MyTextView errorText;

    SwipeRefreshLayout mSwipeRefreshLayout;

    VinVehicleListSerBean vinVehicleListSerBean;

    private MaterialSpinner typeCorrectionSpnr1;
    private LinearLayout Prior_Vin1, Type_Correct_vin1;

    VinVehExistServerBean vinVehExistServerBean;
    VinCollectReturnSerBean collectReturnSerBean;
    /**
     * Prior tax period and year text taken from collectReturnSerBean when the start-return reply
     * succeeds for an existing return; they are shown on screen and reused when the update request
     * is built.
     */
    private String TaxPeriod1, TaxYear1;
    private MyTextView GrossWeghit;
    /**
     * Weight and category of the prior VIN chosen last, or of the vehicle being edited. The
     * literal text "null" in either one hides the weight line.
     */
    private String GrossWgt, Category;
    private LinearLayout Gross_wgt_type;
    /**
     * Id of the vehicle tapped last in the list, kept as text. Saving in Edit mode parses it into
     * the details id, while saving in New mode always sends 0.
     */
    private String vehicleId = "0";
    PriorVinListSerBean priorVinListSerBean;
    GrossWeightListSerBean grossWeightListSerBean;
    YearMonthListSerBean yearMonthListSerBean;
    UpdateVinCorrectionContiue vinCorrectionContiue;
    CreateVinVehicleBean createVinVehicleBean;
    TaxableVehicleErrorListSerBean taxableVehicleErrorListSerBean;

    /**
     * Delay in milliseconds, one second, before Add Vehicle is enabled again.
     */
    long TIME = 1000L;

    /**
     * Registers for connectivity changes only while the screen is in the foreground; onPause
     * clears the registration again before the activity pauses.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CheckApp.getInstance().setConnectivityListener(this);
    }
    @Override
    protected void onPause() {
        CheckApp.getInstance().setConnectivityListener(null);
        super.onPause();
    }

    /**
     * On a touch-down outside the focused text field's visible rectangle, drops focus and hides
     * the soft keyboard.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is passed to super in every case, so the tap still reaches whatever view was
        // touched.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    // Shows the connection state; losing the connection sends the user back to login
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Snackbar
                    .with(VINCorrectionActivity.this, null)
                    .type(Type.SUCCESS)
                    .message("Good! Connected to Internet")
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.CENTER)
                    .show();

        } else {
            Snackbar
                    .with(VINCorrectionActivity.this, null)
                    .type(Type.ERROR)
                    .message("Sorry! Not connected to internet")
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.CENTER)
                    .show();
            gotoLogin();
        }
    }

    private Toolbar mToolbar;

    /**
     * Sets up the toolbar, views and vehicle list, reads the return's state from commonBean,
     * chooses between editable year and month spinners and fixed text, and starts the loading
     * chain. Continue and Previous get their click listeners only later, once the tax year list
     * arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_vin_correction);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        createVinVehicleBean = new CreateVinVehicleBean();
        taxableVehicleErrorListSerBean = new TaxableVehicleErrorListSerBean();
        vinVehicleListSerBean = new VinVehicleListSerBean();
        VinBusiness_Name = (MyTextView) findViewById(R.id.vin_business_name);
        continueBtn = (MyButton) findViewById(R.id.vin_correction_continue);
        previousBtn = (MyButton) findViewById(R.id.vin_correction_previous);

        taxyearListSpnr = (MaterialSpinner) findViewById(R.id.edit_taxyear_spinner);
        taxyrmonthListSpnr = (MaterialSpinner) findViewById(R.id.edit_taxyear_month_spinner);

        VinTaxTear = (MyTextView) findViewById(R.id.edit_tax_year);
        VinTaxPeriod = (MyTextView) findViewById(R.id.edit_tax_period);

        vincorrection_taxyr = (LinearLayout) findViewById(R.id.vintax_yr_mnth);
        vincorrection_taxyrStatic = (LinearLayout) findViewById(R.id.vintax_yr_static);

        listLayout = (LinearLayout) findViewById(R.id.list);

        // These three values set the mode for the whole screen and are read only here; every later
        // branch relies on them as read at this point.
        isTransmitted = commonBean.isIsTransmitted();
        isExistingReturn = commonBean.IsExistingReturn;
        AmendmentReturnID = commonBean.getVinReturnId();
        VinBusiness_Name.setText("Business Name : " + commonBean.getBusinessProfile());
        // Until a year is chosen, the month spinner offers only the placeholder entry.
        monthAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, TAXMONTHLISTITEMS);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        taxyrmonthListSpnr.setAdapter(monthAdapter);

        AddNewVehicle = (MyButton) findViewById(R.id.vin_vehicle_add);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        GridLayoutManager lLayout = new GridLayoutManager(VINCorrectionActivity.this, 1);
        recyclerView.setLayoutManager(lLayout);
        // A single column with 10dp of spacing around each row; see GridSpacingItemDecoration for
        // how the insets are split.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        AddNewVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Briefly disabled to avoid repeated taps
                AddNewVehicle.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        AddNewVehicle.setEnabled(true);
                    }
                }, TIME);
                // The return's year and period must be saved before a vehicle can be added; the
                // reply to this update opens the form because UpdateVin is 1.
                if (validate1()) {
                    UpdateVin = 1;
                    setIsFinalValues();
                    nMode = "Update_VIN_Correction_Return";
                    new WebApiServiceClientProcess(VINCorrectionActivity.this, VINCorrectionActivity.this).execute(nMode, "POST", getResources().getString(R.string.DOMAIN)
                            + getResources().getString(R.string.UPDATEVINCORRECTION));
                }
            }
        });

        // A transmitted return cannot change, so adding vehicles and changing the year or period
        // are turned off.
        if (isTransmitted) {
            isDisable();
        }

        if (mMode.equalsIgnoreCase("TAX2290")) {

            // Existing returns show year and period as read-only text, while new corrections show
            // the two spinners.
            if (AmendmentReturnID != 0 || isExistingReturn) {
                vincorrection_taxyr.setVisibility(View.GONE);
                vincorrection_taxyrStatic.setVisibility(View.VISIBLE);
            } else if (AmendmentReturnID == 0 && !isExistingReturn) {
                vincorrection_taxyr.setVisibility(View.VISIBLE);
                vincorrection_taxyrStatic.setVisibility(View.GONE);
            }


            // First link of the loading chain; its reply handler requests the tax years, which
            // leads on to the months and the vehicle list.
            nMode = "VinCor_StartReturn";
            new WebApiServiceClientProcess(this, this).execute(nMode, "GET"
                    , getResources().getString(R.string.DOMAIN)
                            + getResources().getString(R.string.VINCORSTARTRETURN) + "?id=" + commonBean.getReturnId());

        }
    }

    /**
     * Fills an update bean with amendment type 3, the business and return ids, and the tax year
     * and period. For existing returns these come from collectReturnSerBean and from the texts
     * saved from the start-return reply; otherwise each value is read from the parallel year and
     * month arrays at the spinners' selected positions, so those arrays must line up with the
     * spinner entries. Integer.parseInt throws NumberFormatException if an id entry is not
     * numeric.
     */
    private void setIsFinalValues() {

        UpdateVinCorrectionContiue vinCorrectionContiue = new UpdateVinCorrectionContiue();
        vinCorrectionContiue.setAmendmentsId(3);
        vinCorrectionContiue.setBusinessInfoId(commonBean.getBusinessId());
        vinCorrectionContiue.setReturnId(commonBean.getReturnId());
        if (AmendmentReturnID != 0 || isExistingReturn) {
            vinCorrectionContiue.setTaxYearId(collectReturnSerBean.getTaxYearId());
            vinCorrectionContiue.setTaxPeriodId(collectReturnSerBean.getTaxPeriodId());
            vinCorrectionContiue.setTaxYear(TaxYear1);
            vinCorrectionContiue.setTaxPeriod(TaxPeriod1);
        } else if (AmendmentReturnID == 0 && !isExistingReturn) {
            // With the second year entry selected, index 1 of both the year id and year text
            // arrays is read; position 0 never gets here, because validate1 and validate2 reject
            // it before this method runs.
            vinCorrectionContiue.setTaxYearId(Integer.parseInt(yearMonthListSerBean.getYEARID()[taxyearListSpnr.getSelectedItemPosition()]));
            vinCorrectionContiue.setTaxPeriodId(Integer.parseInt(yearMonthListSerBean.getMONTHID()[taxyrmonthListSpnr.getSelectedItemPosition()]));
            vinCorrectionContiue.setTaxYear(yearMonthListSerBean.getYEAR()[taxyearListSpnr.getSelectedItemPosition()]);
            vinCorrectionContiue.setTaxPeriod(yearMonthListSerBean.getMONTH()[taxyrmonthListSpnr.getSelectedItemPosition()]);
        }

    }

    /**
     * Opens the vehicle form in a bottom dialog, either blank ("New") or filled from the vehicle
     * being edited ("Edit"). Its views are stored in activity fields, so validate, the save
     * handler and the reply handlers all act on the form opened most recently. The lists it needs
     * come from requests made here when adding and before the call when editing: gross weights for
     * new returns, prior VINs for existing ones.
     */
    public void AddTaxableVehicle(String tpMode) {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View addVehicle = layoutInflater.inflate(R.layout.add_vin_vehicle, null);
        bottomDialog = new BottomDialog.Builder(this)
                .setCustomView(addVehicle)
                .show();
        MyTextView saveBtn = (MyTextView) addVehicle.findViewById(R.id.vin_save_btn);
        MyTextView cancelBtn = (MyTextView) addVehicle.findViewById(R.id.vin_cancel_btn);
        Perious_Vin = (LinearLayout) addVehicle.findViewById(R.id.pervious_vin);
        Correct_Vin = (LinearLayout) addVehicle.findViewById(R.id.correct_vin);
        Gross_Wgt = (LinearLayout) addVehicle.findViewById(R.id.gross_wgt);
        Type_correct = (LinearLayout) addVehicle.findViewById(R.id.type_correct);
        Type_Correct_vin1 = (LinearLayout) addVehicle.findViewById(R.id.type_correct1);
        Explanation = (LinearLayout) addVehicle.findViewById(R.id.explain);
        Prior_Vin1 = (LinearLayout) addVehicle.findViewById(R.id.prior_vin1);
        GrossWeghit = (MyTextView) addVehicle.findViewById(R.id.gross_wgt_values);
        Gross_wgt_type = (LinearLayout) addVehicle.findViewById(R.id.gross_wgt_type);
        previousVINEdt = (MyEditText) addVehicle.findViewById(R.id.vin_cor_pervious_vin);
        correctVINEdt = (MyEditText) addVehicle.findViewById(R.id.vin_cor_correct_vin);
        vinMinChkbx = (MyCheckBox) addVehicle.findViewById(R.id.correct_vin_min_checkbox);
        grossWeightSpnr = (MaterialSpinner) addVehicle.findViewById(R.id.vin_gross_weight_spinner);
        typeCorrectionSpnr = (MaterialSpinner) addVehicle.findViewById(R.id.vin_type_correction_spinner);
        typeCorrectionSpnr1 = (MaterialSpinner) addVehicle.findViewById(R.id.vin_type_correction_spinner_exist);
        priorVinSpnr = (MaterialSpinner) addVehicle.findViewById(R.id.vin_prior_vin_spinner1);
        explanationVINEdt = (MyEditText) addVehicle.findViewById(R.id.vin_cor_explanation_edt);
        errorLayout = (LinearLayout) addVehicle.findViewById(R.id.error_layout);
        errorText = (MyTextView) addVehicle.findViewById(R.id.error_text);

        // On a transmitted return the form can be viewed, but no field can be changed.
        if (isTransmitted) {
            previousVINEdt.setEnabled(false);
            correctVINEdt.setEnabled(false);
            grossWeightSpnr.setEnabled(false);
            typeCorrectionSpnr.setEnabled(false);
            typeCorrectionSpnr1.setEnabled(false);
            priorVinSpnr.setEnabled(false);
            explanationVINEdt.setEnabled(false);
            vinMinChkbx.setClickable(false);
        }

        // Both type spinners share one adapter over the fixed correction types, so their positions
        // mean the same thing.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, array_values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeCorrectionSpnr.setAdapter(adapter);
        typeCorrectionSpnr1.setAdapter(adapter);

        // Shows the prior VIN's category and weight next to the spinner. An id of 0 is treated as
        // no choice and hides the line; for a choice with category "X" and weight "W" the text
        // reads " (X) W".
        priorVinSpnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (id != 0) {
                    GrossWgt = priorVinListSerBean.getGROSSWEIGHT()[priorVinSpnr.getSelectedItemPosition()];
                    Category = priorVinListSerBean.getCATEGORY()[priorVinSpnr.getSelectedItemPosition()];
                    if (!GrossWgt.equalsIgnoreCase("null") && !Category.equalsIgnoreCase("null")) {
                        Gross_wgt_type.setVisibility(View.VISIBLE);
                        GrossWeghit.setText(" (" + Category + ") " + GrossWgt);
                    } else {
                        Gross_wgt_type.setVisibility(View.GONE);
                    }
                } else {
                    Gross_wgt_type.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Shows the short-VIN checkbox only while the entry has 1 to 16 characters. An empty entry
        // or one of exactly 17 characters hides it, and longer text leaves it as it was.
        correctVINEdt.addTextChangedListener(new TextWatcher() {
            private boolean mFormatting;
            private int mAfter;

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // nothing to do here
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int after) {
                // nothing to do here
            }

            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 17 || s.toString().length() == 0) {
                    vinMinChkbx.setVisibility(View.GONE);
                } else if (s.toString().length() < 17) {
                    vinMinChkbx.setVisibility(View.VISIBLE);
                }

            }
        });

        // Runs validate first; on success, copies the form into createVinVehicleBean and posts it.
        // The mode chosen when the form was opened decides the details id, and the return's mode
        // decides whether the prior VIN and weight come from the prior VIN list or from the typed
        // field and the gross weight spinner.
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                if (validate()) {
                    try {
                        createVinVehicleBean.setReturnId(commonBean.ReturnId);
                        createVinVehicleBean.setVIN(correctVINEdt.getText().toString());
                        createVinVehicleBean.setVINExplanation(explanationVINEdt.getText().toString());
                        if (tpMode.equalsIgnoreCase("New")) {
                            createVinVehicleBean.setVehicleDetailsID(0);
                        } else if (tpMode.equalsIgnoreCase("Edit")) {
                            createVinVehicleBean.setVehicleDetailsID(Integer.parseInt(vehicleId));
                        }
                        if (AmendmentReturnID != 0 || isExistingReturn) {
                            // The selected correction type's position becomes the type id, so
                            // Credits VIN sends 3.
                            createVinVehicleBean.setVehicleTypeId(typeCorrectionSpnr1.getSelectedItemPosition());
                            createVinVehicleBean.setGrossWeight(Category);
                            createVinVehicleBean.setPriorVIN(priorVinListSerBean.getVIN()[priorVinSpnr.getSelectedItemPosition()]);
                            createVinVehicleBean.setCategory(GrossWgt);

                        } else if (AmendmentReturnID == 0 && !isExistingReturn) {
                            createVinVehicleBean.setVehicleTypeId(typeCorrectionSpnr.getSelectedItemPosition());
                            // Sends the gross weight id at the same index as the visible label, so
                            // the id and label arrays must stay aligned.
                            createVinVehicleBean.setGrossWeight(grossWeightListSerBean.getGROSSWEIGHTID()[grossWeightSpnr.getSelectedItemPosition()]);
                            createVinVehicleBean.setPriorVIN(previousVINEdt.getText().toString());
                            createVinVehicleBean.setCategory("");
                        }

                        nMode = "Create_VIN_Vehicle";
                        new WebApiServiceClientProcess(VINCorrectionActivity.this, VINCorrectionActivity.this).execute(nMode, "POST"
                                , getResources().getString(R.string.DOMAIN)
                                        + getResources().getString(R.string.CREATEVININFO));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Closes the form without saving; nothing entered is kept.
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideKeyboard();
                bottomDialog.dismiss();
            }
        });

        // With mEdit false, the later replies count as part of adding, so the gross weight and
        // prior VIN handlers fill their lists without loading a stored vehicle.
        if (tpMode.equalsIgnoreCase("New")) {
            mEdit = false;
            // For existing returns the form starts with these sections hidden; the prior VIN
            // requests and the type spinner reveal them step by step.
            if (AmendmentReturnID != 0 || isExistingReturn) {
                Perious_Vin.setVisibility(View.GONE);
                Correct_Vin.setVisibility(View.GONE);
                Gross_Wgt.setVisibility(View.GONE);
                Explanation.setVisibility(View.GONE);
                Type_correct.setVisibility(View.GONE);
                nMode = "Get_Prior_Vin";
                new WebApiServiceClientProcess(VINCorrectionActivity.this, VINCorrectionActivity.this).execute(nMode, "GET"
                        , getResources().getString(R.string.DOMAIN)
                                + getResources().getString(R.string.PRIORVIN) + "?id=" + commonBean.getVinReturnId());

            } else if (AmendmentReturnID == 0 && !isExistingReturn) {
                // New returns need the gross weight list before the form can be used; its reply
                // sets the spinner's adapter.
                nMode = "Get_Gross_Weight";
                new WebApiServiceClientProcess(this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GROSSWEIGHT));
            }

        } else if (tpMode.equalsIgnoreCase("Edit")) {

            vinVehExistServerBean = new VinVehExistServerBean();
            correctVINEdt.setText(vinVehExistServerBean.getVin());
            // A stored VIN shorter than 17 characters pre-ticks the short-VIN box, so saving it
            // unchanged still passes validate.
            if (vinVehExistServerBean.getVin().length() < 17) {
                vinMinChkbx.setChecked(true);
            }
            explanationVINEdt.setText(vinVehExistServerBean.getVinExplanation());

            if (AmendmentReturnID == 0 && !isExistingReturn) {
                previousVINEdt.setText(vinVehExistServerBean.getPriorVIN());
                typeCorrectionSpnr.setAdapter(adapter);
                typeCorrectionSpnr.setSelection(vinVehExistServerBean.getVehicleTypeId());
                ITEMS = grossWeightListSerBean.getGROSSWEIGHTLIST();
                adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ITEMS);
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                grossWeightSpnr.setAdapter(adapter1);
                String currentString = vinVehExistServerBean.getCategory();
                // Finds the spinner position by looking up the record's category value in the
                // gross weight id list; indexOf gives -1 when the value is absent.
                int gross_weight_index = Arrays.asList(grossWeightListSerBean.getGROSSWEIGHTID()).indexOf(currentString);
                grossWeightSpnr.setSelection(gross_weight_index);

            } else if (AmendmentReturnID != 0 || isExistingReturn) {
                // The four generic sections are hidden first, then the existing-return sections
                // are shown; Correct_Vin ends up visible because it is shown again after being
                // hidden.
                Perious_Vin.setVisibility(View.GONE);
                Correct_Vin.setVisibility(View.GONE);
                Gross_Wgt.setVisibility(View.GONE);
                Type_correct.setVisibility(View.GONE);

                Type_Correct_vin1.setVisibility(View.VISIBLE);
                Prior_Vin1.setVisibility(View.VISIBLE);
                Correct_Vin.setVisibility(View.VISIBLE);
                Explanation.setVisibility(View.VISIBLE);

                typeCorrectionSpnr1.setAdapter(adapter);
                typeCorrectionSpnr1.setSelection(vinVehExistServerBean.getVehicleTypeId());
                GrossWgt = vinVehExistServerBean.getGrossWeight();
                Category = vinVehExistServerBean.getCategory();
                // Same rule as the prior VIN listener: either value equal to "null", in any case,
                // hides the weight line.
                if (!GrossWgt.equalsIgnoreCase("null") && !Category.equalsIgnoreCase("null")) {
                    Gross_wgt_type.setVisibility(View.VISIBLE);
                    GrossWeghit.setText(" (" + Category + ") " + GrossWgt);
                } else {
                    Gross_wgt_type.setVisibility(View.GONE);
                }
            }
        }
        // From here on, choosing a correction type in this form asks for the matching prior VINs
        // through onItemSelected.
        typeCorrectionSpnr1.setOnItemSelectedListener(this);

    }

    /**
     * Checks that the return's year and period are set before a vehicle is added. New returns need
     * both spinners past the placeholder, and each missing one is flagged on its own. For existing
     * returns, a year or period text of exactly one space counts as missing and brings up an error
     * dialog.
     */
    private boolean validate1() {
        boolean validationSuccess = true;

        if (AmendmentReturnID == 0 && !isExistingReturn) {
            if (taxyearListSpnr.getSelectedItemPosition() == 0) {
                taxyearListSpnr.setError("Select Tax Year");
                validationSuccess = false;
            }
            if (taxyrmonthListSpnr.getSelectedItemPosition() == 0) {
                taxyrmonthListSpnr.setError("Select First Used Month");
                validationSuccess = false;
            }
        } else if (AmendmentReturnID != 0 || isExistingReturn) {
            String year = VinTaxTear.getText().toString();
            String period = VinTaxPeriod.getText().toString();
            if (year.equals(" ") || period.equals(" ")) {
                new MaterialDialog.Builder(this).title(R.string.error).content("Select Tax Year or Tax Period").positiveText(Html
                        .fromHtml("<strong>" + getString(R.string.ok) + "</strong>")).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
                validationSuccess = false;
            }

        }
        return validationSuccess;
    }

    /**
     * Checks before Continue that the period is set and that at least one vehicle is listed. For
     * new returns the list check runs only when a month is chosen. getChildCount counts the rows
     * attached to the view, and a hidden list, as after a failed list load, also fails the check.
     */
    private boolean validate2() {
        boolean validationSuccess = true;

        if (AmendmentReturnID == 0 && !isExistingReturn) {
            if (taxyearListSpnr.getSelectedItemPosition() == 0) {
                taxyearListSpnr.setError("Select Tax Year");
                validationSuccess = false;
            }
            if (taxyrmonthListSpnr.getSelectedItemPosition() == 0) {
                taxyrmonthListSpnr.setError("Select First Used Month");
                validationSuccess = false;
            } else if (recyclerView.getChildCount() == 0 || listLayout.getVisibility() == View.GONE) {
                MaterialDialog();
                validationSuccess = false;
            }

        } else if (recyclerView.getChildCount() == 0 || listLayout.getVisibility() == View.GONE) {
            MaterialDialog();
            validationSuccess = false;
        }
        return validationSuccess;
    }

    /**
     * Shown when Continue is pressed and no vehicle is listed.
     */
    public void MaterialDialog() {
        new MaterialDialog.Builder(this).title(R.string.error).content("Please add a Vehicle for VIN Correction")
                .positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>")).
                        onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
    }

    private MyCheckBox vinMinChkbx;

    /**
     * Validates the open form for Save and marks every bad field at once rather than stopping at
     * the first. Both modes need a correction type, a VIN and an explanation; new returns also
     * need the typed prior VIN and a gross weight, while existing returns need a prior VIN chosen
     * from the list.
     */
    private boolean validate() {

        boolean validationSuccess = true;

        if (AmendmentReturnID == 0 && !isExistingReturn) {
            if (correctVINEdt.getText().toString().length() == 0) {
                correctVINEdt.setError("Please Enter VIN");
                validationSuccess = false;
            } else if (correctVINEdt.getText().toString().length() < 17 && !vinMinChkbx.isChecked()) {
                correctVINEdt.setError("VIN number must be 17 characters long");
                validationSuccess = false;
            }
            if (grossWeightSpnr.getSelectedItemPosition() == 0) {
                grossWeightSpnr.setError("Please Select Taxable Gross Weight ");
                validationSuccess = false;
            }
            if (previousVINEdt.getText().toString().length() == 0) {
                previousVINEdt.setError("Please Enter VIN");
                validationSuccess = false;
            }
            if (typeCorrectionSpnr.getSelectedItemPosition() == 0) {
                typeCorrectionSpnr.setError("Please Select Type of VIN Correction ");
                validationSuccess = false;
            }
            if (explanationVINEdt.getText().toString().length() == 0) {
                explanationVINEdt.setError("Please Enter VIN Explanation");
                validationSuccess = false;
            }
        } else if (AmendmentReturnID != 0 || isExistingReturn) {
            if (typeCorrectionSpnr1.getSelectedItemPosition() == 0) {
                typeCorrectionSpnr1.setError("Please Select Type of VIN Correction ");
                validationSuccess = false;
            }
            if (priorVinSpnr.getSelectedItemPosition() == 0) {
                priorVinSpnr.setError("Please Select Prior VIN ");
                validationSuccess = false;
            }
            if (correctVINEdt.getText().toString().length() == 0) {
                correctVINEdt.setError("Please Enter VIN");
                validationSuccess = false;
            } else if (correctVINEdt.getText().toString().length() < 17 && !vinMinChkbx.isChecked()) {
                correctVINEdt.setError("VIN number must be 17 characters long");
                validationSuccess = false;
            }
            if (explanationVINEdt.getText().toString().length() == 0) {
                explanationVINEdt.setError("Please Enter VIN Explanation");
                validationSuccess = false;
            }
        }

        return validationSuccess;
    }


    /**
     * Spaces grid items evenly, splitting the gap between columns so that every column gets the
     * same total side inset.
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
         * With edges, a 3-column grid with 30px spacing gives left/right insets of 30/10, 20/20
         * and 10/30 for columns 0, 1 and 2, each summing to 40. Only the first row gets top
         * spacing, and every item gets bottom spacing. Without edges, the outer sides get no inset
         * and the gap goes above every row after the first. Here spanCount is 1, so every row gets
         * the full spacing on both sides.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * getCurrentFocus() returns null when nothing has focus; the resulting exception is caught and
     * ignored, so the call then does nothing.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.
                    INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ex) {
        }
    }

    /**
     * Used for transmitted returns; the vehicle form applies the same lock to its own fields.
     */
    private void isDisable() {
        AddNewVehicle.setEnabled(false);
        taxyearListSpnr.setEnabled(false);
        taxyrmonthListSpnr.setEnabled(false);
    }

    /**
     * Converts density-independent pixels to whole pixels for the current screen; for example,
     * 10dp at density 2.0 gives 20.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    private void loadRecyclerViewData() {
        recyclerView.setAdapter(null);
    }

    /**
     * Called only after the tax year list is in place, so Continue, Previous and the year and
     * month handlers stay inactive until then. The year handler indexes the year id array by
     * position and needs that list loaded.
     */
    private void isListener() {
        continueBtn.setOnClickListener(this);
        previousBtn.setOnClickListener(this);
        taxyearListSpnr.setOnItemSelectedListener(this);
        taxyrmonthListSpnr.setOnItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_bar_menu, menu);
        return true;
    }

    /**
     * The item with id red returns to the home screen and closes this one, clearing the summary
     * flag first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.red) {
            Intent intent = new Intent(VINCorrectionActivity.this, HomeActivity.class);
            commonBean.setIsFromSummary(false);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        switch (parent.getId()) {
            case R.id.edit_taxyear_spinner:
                break;
            case R.id.edit_taxyear_month_spinner:
                break;

            default:
                break;
        }
    }

    /**
     * Continue validates the page, sets UpdateVin to 2 and sends the year and period update; the
     * reply handler then moves on to payments.
     */
    @Override
    public void onClick(View v) {
        WebApiServiceClientProcess webOperator = new WebApiServiceClientProcess(this, this);
        switch (v.getId()) {

            case R.id.vin_correction_continue:
                if (validate2()) {
                    UpdateVin = 2;
                    setIsFinalValues();
                    nMode = "Update_VIN_Correction_Return";
                    new WebApiServiceClientProcess(VINCorrectionActivity.this, VINCorrectionActivity.this).execute(nMode, "POST", getResources().getString(R.string.DOMAIN)
                            + getResources().getString(R.string.UPDATEVINCORRECTION));
                }
                break;

            case R.id.vin_correction_previous:
                goToBack();
                break;

            default:
                break;
        }

    }

    /**
     * Disables Previous so that it cannot start a second request; the reply handler enables it
     * again whatever the outcome and, on success, reopens the return form.
     */
    private void goToBack() {
        previousBtn.setEnabled(false);
        nMode = "TAX2290_CollectReturnInfo";
        new WebApiServiceClientProcess(this, this).execute(nMode, "GET"
                , getResources().getString(R.string.DOMAIN)
                        + getResources().getString(R.string.COLLECTRETURN) + "?id=" + commonBean.getReturnId());
    }

    /*Network Delay*/
    public void NetworkDelay(Context context) {

        // Shown for connection errors and for replies that a handler does not otherwise recognise;
        // it only informs the user and changes no state.
        new MaterialDialog.Builder(VINCorrectionActivity.this).title(R.string.error).content(R.string.error_text).positiveText(Html
                .fromHtml("<strong>" + getString(R.string.ok) + "</strong>")).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Receives every reply as a text status and routes it by mMode, then by nMode as it stands
     * when the reply arrives. Most branches test with contains for "Successfull", "Connection
     * Error" or "SessionOut", while several vehicle branches need the whole text to equal,
     * ignoring case, the status word followed by the mode name, such as "Successfull
     * Create_VIN_Vehicle". Every branch sends a session-timeout reply to login.
     */
    @Override
    public void onTaskComplete(String result) {

        switch (mMode) {
            /*Vin Correction Return*/
            case "TAX2290":
                switch (nMode) {
                    // On success, an existing return shows the prior tax year and period. The tax
                    // year request follows on success and also after an internal network delay, so
                    // a slow start-return call does not stop the loading chain.
                    case "VinCor_StartReturn":
                        if (result.contains("Successfull")) {
                            if (AmendmentReturnID != 0 || isExistingReturn) {
                                TaxPeriod1 = collectReturnSerBean.getTaxPeriod();
                                TaxYear1 = collectReturnSerBean.getPriorTaxYear();
                                VinTaxTear.setText(TaxYear1);
                                VinTaxPeriod.setText(TaxPeriod1);
                            }

                            nMode = "TAX2290_VIN_Taxyear";
                            new WebApiServiceClientProcess(this, this).execute(nMode, "GET"
                                    , getResources().getString(R.string.DOMAIN)
                                            + getResources().getString(R.string.GETTAXYEARVIN) + "?id=" + commonBean.getReturnId() + "&param=6");
                        } else if (result.contains("Connection Error : Internal Network Delay")) {
                            nMode = "TAX2290_VIN_Taxyear";
                            new WebApiServiceClientProcess(this, this).execute(nMode, "GET"
                                    , getResources().getString(R.string.DOMAIN)
                                            + getResources().getString(R.string.GETTAXYEARVIN) + "?id=" + commonBean.getReturnId() + "&param=6");
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    // Fills the year spinner and selects the year whose id matches the return's.
                    // The id is compared as text, so 5 is looked up as "5", and indexOf gives -1
                    // when it is missing. Existing returns load the vehicle list here, while new
                    // ones wait for the month reply.
                    case "TAX2290_VIN_Taxyear":
                        if (result.contains("Successfull")) {

                            int YearId = collectReturnSerBean.getTaxYearId();

                            TAXYEARLISTITEMS = yearMonthListSerBean.getYEAR();

                            yearAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, TAXYEARLISTITEMS);
                            yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            taxyearListSpnr.setAdapter(yearAdapter);

                            int Statepos = Arrays.asList(yearMonthListSerBean.getYEARID())
                                    .indexOf(YearId + "");

                            taxyearListSpnr.setSelection(Statepos);

                            isListener();
                            if (AmendmentReturnID != 0 || isExistingReturn) {
                                getVehiclesInfo();
                            }


                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    // Runs after a year is picked: fills the month spinner, selects the return's
                    // saved period the same way the year was selected, then loads the vehicle
                    // list.
                    case "TAX2290_VIN_Taxmonth":
                        if (result.contains("Successfull TAX2290_VIN_Taxmonth")) {
                            TAXMONTHLISTITEMS = yearMonthListSerBean.getMONTH();

                            monthAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, TAXMONTHLISTITEMS);
                            monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            taxyrmonthListSpnr.setAdapter(monthAdapter);

                            int TaxPeriod = collectReturnSerBean.getTaxPeriodId();
                            int Statepos = Arrays.asList(yearMonthListSerBean.getMONTHID())
                                    .indexOf(TaxPeriod + "");

                            taxyrmonthListSpnr.setSelection(Statepos);

                            getVehiclesInfo();

                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    // Success closes the form and reloads the list. A validation error keeps the
                    // form open and lists the server's messages, so two messages "A" and "B"
                    // become "\n* A\n* B". Any other reply shows the network error dialog.
                    case "Create_VIN_Vehicle":
                        if (result.equalsIgnoreCase("Successfull Create_VIN_Vehicle")) {
                            bottomDialog.dismiss();
                            getVehiclesInfo();
                        } else if (result.equalsIgnoreCase("Error Create_VIN_Vehicle")) {
                            String[] Validation = taxableVehicleErrorListSerBean.getERRORLIST();
                            errorLayout.setVisibility(View.VISIBLE);
                            errorIndex = 0;
                            String msg = "";
                            for (; errorIndex < Validation.length; errorIndex++) {
                                msg += "\n* " + Validation[errorIndex];
                            }
                            errorText.setText(msg);
                        } else if (result.equalsIgnoreCase("SessionOut Create_VIN_Vehicle")) {
                            gotoLogin();
                        } else {
                            NetworkDelay(this);
                        }
                        break;

                    // A successful load builds the list. An internal network delay hides the list,
                    // which also makes Continue fail its vehicle check, and other replies change
                    // nothing.
                    case "Amend_Vehicle_Info":
                        if (result.equalsIgnoreCase("Successfull Amend_Vehicle_Info")) {
                            pageLoadDataSync();
                        } else if (result.equalsIgnoreCase("Connection Error : Internal Network Delay")) {
                            listLayout.setVisibility(View.GONE);
                        } else if (result.equalsIgnoreCase("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    // A successful delete reloads the list from the server rather than removing
                    // the row locally.
                    case "Delete_VinInfo":
                        if (result.equalsIgnoreCase("Successfull Delete_VinInfo")) {
                            getVehiclesInfo();
                        } else if (result.equalsIgnoreCase("Error Delete_VinInfo")) {
                            new MaterialDialog.Builder(this).title(R.string.error).content("The vehicle could not be deleted").positiveText(Html
                                    .fromHtml("<strong>" + getString(R.string.ok) + "</strong>")).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        } else if (result.equalsIgnoreCase("SessionOut Delete_VinInfo")) {
                            gotoLogin();
                        } else {
                            NetworkDelay(this);
                        }
                        break;

                    // Reached only from the edit path of a new return, after the gross weights
                    // have loaded. Success opens the form in Edit mode, and an error reply is
                    // ignored.
                    case "Edit_VinInfo":
                        if (result.equalsIgnoreCase("Successfull Edit_VinInfo")) {
                            AddTaxableVehicle("Edit");
                        } else if (result.equalsIgnoreCase("Error Edit_VinInfo")) {
                        } else if (result.equalsIgnoreCase("SessionOut Edit_VinInfo")) {
                            gotoLogin();
                        } else {
                            NetworkDelay(this);
                        }
                        break;

                    case "Edit_VinInfoExist":
                        if (result.equalsIgnoreCase("Successfull Edit_VinInfoExist")) {
                            vinVehExistServerBean = new VinVehExistServerBean();

                        }
                        // Success opens the form in Edit mode only while mEdit is set by an Edit
                        // tap in the list; an error reply is ignored.
                        if (result.equalsIgnoreCase("Successfull Edit_VinInfoExist") && mEdit != false) {
                            AddTaxableVehicle("Edit");
                        } else if (result.equalsIgnoreCase("Error Edit_VinInfoExist")) {
                        } else if (result.equalsIgnoreCase("SessionOut Edit_VinInfoExist")) {
                            gotoLogin();
                        } else {
                            NetworkDelay(this);
                        }
                        break;

                    // Opening a new form for an existing return makes two prior VIN requests in a
                    // row, the second with an empty param; only the second one's success reveals
                    // the correction type spinner.
                    case "Get_Prior_Vin":
                        if (result.contains("Successfull")) {
                            nMode = "Get_Prior_Vin1";
                            new WebApiServiceClientProcess(this, this).execute(nMode, "GET"
                                    , getResources().getString(R.string.DOMAIN)
                                            + getResources().getString(R.string.PRIORVIN) + "?id=" + commonBean.getVinReturnId() + "&param=");
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    case "Get_Prior_Vin1":
                        if (result.contains("Successfull")) {
                            Type_Correct_vin1.setVisibility(View.VISIBLE);

                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    // Answers a chosen correction type by revealing the prior VIN, VIN and
                    // explanation sections and filling the prior VIN spinner. When editing, it
                    // selects the stored prior VIN by its position in the list.
                    case "Get_Prior_Vin2":
                        if (result.contains("Successfull Get_Prior_Vin2")) {
                            Perious_Vin.setVisibility(View.GONE);
                            Type_Correct_vin1.setVisibility(View.VISIBLE);
                            Prior_Vin1.setVisibility(View.VISIBLE);
                            Correct_Vin.setVisibility(View.VISIBLE);
                            Explanation.setVisibility(View.VISIBLE);
                            VIN = priorVinListSerBean.getVIN();
                            adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, VIN);
                            adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            priorVinSpnr.setAdapter(adapter1);
                            if (mEdit != false) {
                                String currentString = vinVehExistServerBean.getPriorVIN();
                                List<String> list = Arrays.asList(priorVinListSerBean.getVIN());
                                pos = new ArrayList<String>(list).indexOf(currentString);
                                priorVinSpnr.setSelection(pos);
                            }
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    // When editing, the weight labels are kept in ITEMS and adapter1, the stored
                    // vehicle is fetched next, and the Edit form sets the spinner. When adding,
                    // the spinner gets the list right away.
                    case "Get_Gross_Weight":
                        if (result.equalsIgnoreCase("Successfull Get_Gross_Weight")) {
                            ITEMS = grossWeightListSerBean.getGROSSWEIGHTLIST();
                            adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ITEMS);
                            adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            if (mEdit != false) {
                                nMode = "Edit_VinInfo";
                                new WebApiServiceClientProcess(this, this).execute(nMode, "GET"
                                        , getResources().getString(R.string.DOMAIN)
                                                + getResources().getString(R.string.GETVININFO) + "?id=" + vehicleId);
                            } else {
                                grossWeightSpnr.setAdapter(adapter1);
                            }
                        } else if (result.equalsIgnoreCase("Error Get_Gross_Weight")) {
                        } else if (result.equalsIgnoreCase("SessionOut Get_Gross_Weight")) {
                            gotoLogin();
                        } else {
                            NetworkDelay(this);
                        }
                        break;

                    // Previous is enabled again before the result is checked, so a failed reply
                    // leaves it usable.
                    case "TAX2290_CollectReturnInfo":
                        previousBtn.setEnabled(true);
                        if (result.contains("Successfull")) {
                            commonBean.setIsFromSummary(false);
                            Intent intent = new Intent(this, TaxReturnPreparationFormEdit.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();

                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    // The same update request serves both buttons. UpdateVin, set just before
                    // sending, decides whether success opens the new-vehicle form or flags the
                    // visit on commonBean and moves on to payments.
                    case "Update_VIN_Correction_Return":
                        if (result.contains("Successfull")) {
                            if (UpdateVin == 1) {
                                AddTaxableVehicle("New");
                            } else if (UpdateVin == 2) {
                                commonBean.setIsFromVinCorrection(true);
                                startActivity(new Intent(VINCorrectionActivity.this, TaxFilingPayments.class));
                                finish();
                            }
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                }
                break;
        }

    }

    /**
     * Shows the list and binds it to the vehicles in vinVehicleListSerBean. Each Edit or Delete
     * tap stores the row's id in vehicleId. Edit sets mEdit and starts the mode's fetch chain that
     * ends in the filled form, while Delete asks for confirmation before sending a DELETE request.
     */
    private void pageLoadDataSync() {
        listLayout.setVisibility(View.VISIBLE);
        List<TaxableVehicleList> taxableVehicleList = vinVehicleListSerBean.getTaxableVehicleLists();
        vinListAdapter = new AmendVinListAdapter(VINCorrectionActivity.this, taxableVehicleList);
        recyclerView.setAdapter(vinListAdapter);
        vinListAdapter.notifyDataSetChanged();
        onPageLoaded = true;
        vinListAdapter.setOnItemClickListener(new AmendVinListAdapter.OnItemClickListener() {
            @Override
            public void click(int position, String action, String Id) {
                vehicleId = Id;
                if (action.equalsIgnoreCase("Edit")) {
                    if (AmendmentReturnID != 0 || isExistingReturn) {
                        mEdit = true;
                        nMode = "Edit_VinInfoExist";
                        new WebApiServiceClientProcess(VINCorrectionActivity.this, VINCorrectionActivity.this).execute(nMode, "GET"
                                , getResources().getString(R.string.DOMAIN)
                                        + getResources().getString(R.string.GETVININFO) + "?id=" + Id);

                    } else if (AmendmentReturnID == 0 && !isExistingReturn) {
                        mEdit = true;
                        nMode = "Get_Gross_Weight";
                        new WebApiServiceClientProcess(VINCorrectionActivity.this, VINCorrectionActivity.this).execute(nMode, "GET"
                                , getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GROSSWEIGHT));
                    }
                } else if (action.equalsIgnoreCase("Delete")) {
                    // Only the positive button sends the delete; the negative one just closes the
                    // dialog.
                    new MaterialDialog.Builder(VINCorrectionActivity.this).title("Delete Confirmation").
                            content("Are you sure you want to delete this vehicle?").positiveText(Html
                            .fromHtml("<strong>Yes,delete it!</strong>")).negativeText(Html.fromHtml("<strong>No,cancel it!</strong>"))
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();

                            nMode = "Delete_VinInfo";
                            new WebApiServiceClientProcess(VINCorrectionActivity.this, VINCorrectionActivity.this).execute(nMode, "DELETE"
                                    , getResources().getString(R.string.DOMAIN)
                                            + getResources().getString(R.string.DELETEVININFO) + "?id=" + Id);
                        }
                    }).show();

                }
            }
        });
    }

    boolean onPageLoaded = false;

    /**
     * True while an edit started from the list is in progress, and cleared by
     * AddTaxableVehicle("New"). Several reply handlers read it to choose between filling a form
     * for adding and loading a stored vehicle.
     */
    boolean mEdit = false;

    /**
     * Requests the vehicles for the current return; the reply rebuilds the list through
     * pageLoadDataSync.
     */
    public void getVehiclesInfo() {

        nMode = "Amend_Vehicle_Info";
        new WebApiServiceClientProcess(VINCorrectionActivity.this, this).execute(nMode, "GET"
                , getResources().getString(R.string.DOMAIN)
                        + getResources().getString(R.string.GETAMENDVEHCILEINFO) + "?id=" + commonBean.getReturnId());
    }

    /**
     * Opens login with CLEAR_TOP and finishes this screen, so it is not left behind in the back
     * stack.
     */
    public void gotoLogin() {
        Intent intent = new Intent(VINCorrectionActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Handles the year spinner and the existing-return type spinner; selections on the month
     * spinner need no action. A year other than the placeholder fetches its months using the year
     * id at the same position, and picking the placeholder resets the month list. A correction
     * type other than the placeholder fetches prior VINs with the type's position as the param,
     * and the placeholder hides the sections that depend on it.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.edit_taxyear_spinner:
                if (position != 0) {
                    nMode = "TAX2290_VIN_Taxmonth";
                    new WebApiServiceClientProcess(this, this).execute(nMode, "GET"
                            , getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETTAXMONTHVIN) + "?id=" + yearMonthListSerBean.getYEARID()[position]);

                } else {
                    monthAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"Select Tax Period"});
                    monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    taxyrmonthListSpnr.setAdapter(monthAdapter);
                }
                break;

            case R.id.edit_taxyear_month_spinner:
                break;

            case R.id.vin_type_correction_spinner_exist:
                if (position != 0) {
                    nMode = "Get_Prior_Vin2";
                    new WebApiServiceClientProcess(this, this).execute(nMode, "GET"
                            , getResources().getString(R.string.DOMAIN)
                                    + getResources().getString(R.string.PRIORVIN) + "?id=" + commonBean.getVinReturnId() + "&param=" + position);
                } else {
                    Prior_Vin1.setVisibility(View.GONE);
                    Correct_Vin.setVisibility(View.GONE);
                    Explanation.setVisibility(View.GONE);
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back is disabled here; navigation goes through the Previous button
    }
}
