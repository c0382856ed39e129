/*
 * Runs a two-step screen where the user picks a business and one of three filing types (a Form
 * 2290 return, an amendment or a VIN correction), sets that type's options, and then asks the
 * server to create the return. Every server call goes through WebApiServiceClientProcess with a
 * tag taken from the nMode field, and onTaskComplete branches on that same field. So nMode must be
 * assigned just before each execute, and it stays the dispatch key until the result arrives.
 * Results refill spinners and lists from the SerBean objects, chain follow-up requests
 * (notification, then tax years, then months), or end in navigation to the next activity. Choices
 * that later screens need are stored through CommonDataBean's static setters.
 */
package com.daltalin.StartReturn;

import BottomDialogs.BottomDialog;

import IxreTo.AmendCollectReturnSerBean;
import IxreTo.BusinessListSerBean;
import IxreTo.CollectBusinessSerBean;
import IxreTo.ThirdPartyExistServerBean;
import IxreTo.ThirdpartyListSerBean;
import IxreTo.VinAmendPaidListSerBean;
import IxreTo.VinCollectReturnSerBean;
import IxreTo.YearMonthListSerBean;

import ServiceBeans.NewReturnBean;
import ServiceBeans.ThirdPartyBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.daltalin.BusinessProfileActivity;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ConnectivityCheck.CheckApp;
import com.daltalin.ConnectivityCheck.ConnectivityReceiver;
import com.daltalin.GSONDatas.VinCorrectionExist;
import com.daltalin.Home.HomeActivity;
import com.daltalin.LoginActivity;
import com.daltalin.R;
import com.daltalin.ReturnTrackIn.ReportingVehicles;
import com.daltalin.recyclerview.ExistingVinCountListAdapter;
import com.daltalin.recyclerview.ExistingVinListAdapter;

import customfonts.MyButton;
import customfonts.MyEditText;
import customfonts.MyTextView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.dkzwm.widget.fet.FormattedEditText;

import moe.feng.common.stepperview.VerticalStepperItemView;

/**
 * One instance handles button and image clicks, switch toggles, spinner selections, web task
 * results and connectivity changes. Each callback branches on the view id or on nMode, so adding a
 * new view or request means adding a case to the matching switch.
 */
public class TaxReturnPreparationForm extends AppCompatActivity implements AsyncTaskCompleteListener<String>, View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Two stepper items bound together in onCreate. Index 0 is the business and form-type step
     * that step0_continue advances; index 1 is the options step that step1_prev steps back from.
     */
    private VerticalStepperItemView mSteppers[] = new VerticalStepperItemView[2];
    MyTextView businessNameTxtvw;


    /**
     * mNextBtn0 validates the form type, mNextBtn1 validates the options and creates the return,
     * mPrevBtn1 goes back a step, and mAddBusiness opens the business profile screen.
     */
    private MyButton mNextBtn0, mNextBtn1, mPrevBtn1, mAddBusiness;

    /**
     * Each filing type owns one panel, and step0_continue shows exactly one of them. The
     * thirdparty, consent PIN, radio and recycler layouts are nested parts that are toggled by
     * switches, radio buttons and server results.
     */
    LinearLayout tax2290_layout, amendment_layout, vincorrection_layout, tax2290_thirdparty_layout, amendment_thirdparty_layout, vincorrection_thirdparty_layout, consent_pin_layout,
            amendment_radiobtn_layout, amendment_radiobtn_layout1, vin_radiobtn_layout, recycle_list, vin_list_layout, vin_list_count_layout;
    /**
     * The main switch in each group picks the filing type. onCheckedChanged clears the other two
     * main switches whenever one turns on, so a user can have at most one on at a time.
     */
    private Switch tax2290_main_switch, t2290_switch1, t2290_switch2, t2290_switch3, t2290_switch4;
    private Switch amendment_main_switch, amendment_switch1, amendment_switch2;
    private Switch vincorrection_main_switch, vincorrection_switch1, vincorrection_switch2;
    /**
     * The image views with no suffix toggle their group's main switch. The add and edit icons open
     * the designee sheet, and the edit icon is hidden while the spinner rests on its placeholder.
     */
    private ImageView tax2290_imgvw, tax2290_thirdparty_add_imgvw, tax2290_thirdparty_edit_imgvw;
    private ImageView amendment_imgvw, amendment_thirdparty_add_imgvw, amendment_thirdparty_edit_imgvw;
    private ImageView vincorrection_imgvw, vincorrection_thirdparty_add_imgvw, vincorrection_thirdparty_edit_imgvw;
    /**
     * All three designee spinners are filled from the one THIRDPARTYLISITEMS array. Their selected
     * position indexes thirdpartyListSerBean.getTHIRDPARTYLISTID() when the return is built.
     */
    private MaterialSpinner tax2290_thirdparty_spnr, amendment_thirdparty_spnr, vincorrection_thirdparty_spnr, amendment_type_spnr;
    /**
     * For each of these spinners, position 0 is the placeholder text and never a real choice;
     * validateStep2 treats position 0 as nothing selected.
     */
    private MaterialSpinner businessListSpnr, taxyearListSpnr, taxyrmonthListSpnr;

    /**
     * Holds the consent PIN for a 2290 return. It is filled from the server when the consent
     * switch turns on and is cleared when that switch turns off.
     */
    private EditText tax2290_consent_pin;
    /**
     * Only "TAX2290" is ever assigned here, and onTaskComplete's outer switch handles only that
     * value, so every result goes through its inner switch on nMode.
     */
    String mMode = "TAX2290";
    /**
     * Request tag for the call in flight. It is read again in onTaskComplete to decide how to
     * handle the result, so changing it before that result returns routes the result to a
     * different case.
     */
    String nMode = "TAX2290_Business";
    /**
     * Static, so shared by every instance of this screen. It stays null until the first business
     * list request succeeds, and step0_continue indexes it by the business spinner position.
     */
    private static String[] BUSINESSLISTITEMS;
    /**
     * Each default array holds just the placeholder entry, so a spinner shows one unselectable
     * hint until server data replaces it.
     */
    private static String[] TAXYEARLISTITEMS = {"Select Tax Year"};
    private static String[] TAXMONTHLISTITEMS = {"Select First Used Month"};
    private static String[] THIRDPARTYLISITEMS = {"Select Third Party Designee"};
    /**
     * The position in this array is sent as AmendmentsId and as the GETINFOAMEND param, so 1 and 2
     * are the only real values; reordering the entries changes what the server receives.
     */
    private static String[] AMENDMENTTYPES = {"Select Amendment Type", "Increase in Taxable Gross Weight", "Increase in Mileage Use Limit"};
    private ArrayAdapter<String> adapter, yearAdapter, monthAdapter, thirdpartyAdapter, amendTypeAdapter;
    /**
     * The SerBean objects are read after a successful result; their array getters are indexed by
     * spinner position, so each name array must stay parallel to its id array.
     */
    BusinessListSerBean businessListSerBean;
    ThirdpartyListSerBean thirdpartyListSerBean;
    YearMonthListSerBean yearMonthListSerBean;
    CollectBusinessSerBean collectBusinessSerBean;
    /**
     * Only the year, period and weight-increase ids of these two beans are touched here: they are
     * reset to 0 when the amendment or VIN correction main switch turns on.
     */
    AmendCollectReturnSerBean collectReturnSerBean;
    VinCollectReturnSerBean collectReturnSerBean1;
    CommonDataBean commonBean;
    VinAmendPaidListSerBean vinAmendPaidListSerBean;
    /**
     * The two radio buttons in each pair mean a new return and an existing prior return.
     * onRadioButtonClicked unchecks the partner by hand, so they do not depend on a RadioGroup.
     */
    private RadioButton amendment_radiobtn, amendment_radiobtn1, vincorrection_radiobtn, vincorrection_radiobtn1;
    private RecyclerView recyclerView, recyclerView1;
    private ExistingVinListAdapter vinListAdapter;
    private ExistingVinCountListAdapter vinCountListAdapter;
    /**
     * Return id of the prior return last tapped in the existing-VIN list. It is null until a tap,
     * and validateStep2 blocks the existing-return path while it is null; step1_continue parses it
     * with Integer.parseInt.
     */
    private String VinReturnId;
    /**
     * Divider views shown and hidden together with the existing-VIN list and its count list.
     */
    private View VinList, VinCount;

    /**
     * Pins the screen to its current orientation: portrait stays portrait, and any other value,
     * such as landscape or undefined, maps to landscape.
     */
    private void lockScreenOrientation() {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    // Unlock Device orientation
    private void unlockScreenOrientation() {
        // Hands rotation back to the sensor in all four directions.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Uses the snackbar library's static builder calls, so each call configures one shared message
     * before show(). Losing the connection also sends the user to the login screen.
     */
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Snackbar.with(this, null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message("Good! Connected to Internet");
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.CENTER);
            Snackbar.show();
        } else {
            Snackbar.with(this, null);

            Snackbar.type(Type.ERROR);
            Snackbar.message("Sorry! Not connected to internet");
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.CENTER);
            Snackbar.show();
            // Going offline ends this screen: gotoLogin finishes the activity, and any return data
            // not yet submitted is dropped.
            gotoLogin();


        }
    }


    @Override
    protected void onResume() {
        // The listener is registered on resume and removed in onPause, so connectivity callbacks
        // only reach the screen while it is in the foreground.
        super.onResume();

        // register connection status listener
        CheckApp.getInstance().setConnectivityListener(this);
    }
    @Override
    protected void onPause() {
        // Cleared before super.onPause so no connectivity callback arrives while the activity is
        // pausing.
        CheckApp.getInstance().setConnectivityListener(null);
        super.onPause();
    }


    /**
     * Before normal dispatch, a finger-down outside the focused EditText clears its focus and
     * hides the soft keyboard.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                // Compares screen coordinates on both sides: getGlobalVisibleRect gives the
                // field's visible rectangle, and getRawX/getRawY give the touch point on screen.
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the tap still reaches whatever view was touched.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Callback will be triggered when there is change in
     * network connection
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Any change in connectivity shows a snackbar, and a lost connection leads on to login.
        showSnack(isConnected);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_bar_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu item with id red leaves for the home screen and finishes this one; every other
        // item goes to the default handling.
        int id = item.getItemId();
        if (id == R.id.red) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }



    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the slide animations to the transition into this screen.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        setContentView(R.layout.activity_tax_return_preparation);

        // Resets the shared return id to 0 each time this screen is created, so no return id from
        // an earlier flow is carried into this one.
        int returnId = 0;
        CommonDataBean.setReturnId(returnId);
        // Initializing Toolbar and setting it as the actionbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The toolbar's up arrow does the same as the menu item: it opens HomeActivity and
        // finishes this screen, since the hardware back button is disabled below.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaxReturnPreparationForm.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });


        // A fresh set of beans is created per screen; the list beans are read later in
        // onTaskComplete after each successful call.
        commonBean = new CommonDataBean();
        businessListSerBean = new BusinessListSerBean();
        thirdpartyListSerBean = new ThirdpartyListSerBean();
        yearMonthListSerBean = new YearMonthListSerBean();
        collectBusinessSerBean = new CollectBusinessSerBean();
        collectReturnSerBean = new AmendCollectReturnSerBean();
        collectReturnSerBean1 = new VinCollectReturnSerBean();


        // Copies the business id stored earlier, before the business list request below refreshes
        // it.
        businessID = CommonDataBean.getBusinessId();


        mSteppers[0] = (VerticalStepperItemView) findViewById(R.id.stepper_0);
        mSteppers[1] = (VerticalStepperItemView) findViewById(R.id.stepper_1);
        // Binds the two steppers so that nextStep and prevStep move the active step between them.
        VerticalStepperItemView.bindSteppers(mSteppers);

        businessNameTxtvw = (MyTextView) findViewById(R.id.business_name_txt);
        tax2290_layout = (LinearLayout) findViewById(R.id.tax2290_report_layout);
        amendment_layout = (LinearLayout) findViewById(R.id.amendment_report_layout);
        vincorrection_layout = (LinearLayout) findViewById(R.id.vincorrection_report_layout);

        tax2290_thirdparty_layout = (LinearLayout) findViewById(R.id.tax2290_thirdparty);
        consent_pin_layout = (LinearLayout) findViewById(R.id.consentPinLayout);
        amendment_thirdparty_layout = (LinearLayout) findViewById(R.id.amendment_thirdparty);
        vincorrection_thirdparty_layout = (LinearLayout) findViewById(R.id.vincorrection_thirdparty);
        amendment_radiobtn_layout = (LinearLayout) findViewById(R.id.amendment_radiobtn_view);
        amendment_radiobtn_layout1 = (LinearLayout) findViewById(R.id.amendment_radiobtn_view1);
        vin_radiobtn_layout = (LinearLayout) findViewById(R.id.existing_Vin_correct);
        recycle_list = (LinearLayout) findViewById(R.id.recycler_set);
        vin_list_layout = (LinearLayout) findViewById(R.id.existing_vin);
        vin_list_count_layout = (LinearLayout) findViewById(R.id.existing_vin_count);


        businessListSpnr = (MaterialSpinner) findViewById(R.id.step_businesslist);
        taxyearListSpnr = (MaterialSpinner) findViewById(R.id.taxyear_spinner);
        taxyrmonthListSpnr = (MaterialSpinner) findViewById(R.id.taxyear_month_spinner);
        tax2290_thirdparty_spnr = (MaterialSpinner) findViewById(R.id.tax2290_thirdpaty_spinner);
        amendment_thirdparty_spnr = (MaterialSpinner) findViewById(R.id.amendment_thirdparty_spinner);
        vincorrection_thirdparty_spnr = (MaterialSpinner) findViewById(R.id.vincorrection_thirdparty_spn);

        amendment_type_spnr = (MaterialSpinner) findViewById(R.id.amendment_type_spinner);

        tax2290_imgvw = (ImageView) findViewById(R.id.tax2290_imgvw);
        amendment_imgvw = (ImageView) findViewById(R.id.amendment_imgvw);
        vincorrection_imgvw = (ImageView) findViewById(R.id.vincorrection_imgvw);

        tax2290_thirdparty_add_imgvw = (ImageView) findViewById(R.id.tax2290_thirdparty_add_imgvw);
        tax2290_thirdparty_edit_imgvw = (ImageView) findViewById(R.id.tax2290_thirdparty_edit_imgvw);
        amendment_thirdparty_add_imgvw = (ImageView) findViewById(R.id.amendment_add_imgvw);
        amendment_thirdparty_edit_imgvw = (ImageView) findViewById(R.id.amendment_edit_imgvw);
        vincorrection_thirdparty_add_imgvw = (ImageView) findViewById(R.id.vincorrection_add_imgvw);
        vincorrection_thirdparty_edit_imgvw = (ImageView) findViewById(R.id.vincorrection_edit_imgvw);

        tax2290_consent_pin = (EditText) findViewById(R.id.consent_pin_edt);

        amendment_radiobtn = (RadioButton) findViewById(R.id.amendment_radioBtn);
        amendment_radiobtn1 = (RadioButton) findViewById(R.id.amendment_radioBtn1);
        vincorrection_radiobtn = (RadioButton) findViewById(R.id.vincorrection_radioBtn);
        vincorrection_radiobtn1 = (RadioButton) findViewById(R.id.vincorrection_radioBtn1);

        tax2290_main_switch = (Switch) findViewById(R.id.tax2290_switch);
        t2290_switch1 = (Switch) findViewById(R.id.tax2290_switch1);
        t2290_switch2 = (Switch) findViewById(R.id.tax2290_switch2);
        t2290_switch3 = (Switch) findViewById(R.id.tax2290_switch3);
        t2290_switch4 = (Switch) findViewById(R.id.tax2290_switch4);

        amendment_main_switch = (Switch) findViewById(R.id.amendment_switch);
        amendment_switch1 = (Switch) findViewById(R.id.amendment_switch1);
        amendment_switch2 = (Switch) findViewById(R.id.amendment_switch2);

        vincorrection_main_switch = (Switch) findViewById(R.id.vincorrection_switch);
        vincorrection_switch1 = (Switch) findViewById(R.id.vincorrection_switch1);
        vincorrection_switch2 = (Switch) findViewById(R.id.vincorrection_switch2);

        mNextBtn0 = (MyButton) findViewById(R.id.step0_continue);
        mNextBtn1 = (MyButton) findViewById(R.id.step1_continue);
        mPrevBtn1 = (MyButton) findViewById(R.id.step1_prev);

        mAddBusiness = (MyButton) findViewById(R.id.add_business);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_vin);

        recyclerView1 = (RecyclerView) findViewById(R.id.recycler_view_vin_count);

        VinList = (View) findViewById(R.id.viewlist);
        VinCount = (View) findViewById(R.id.viewcount);

        // A single-column grid acts as a plain vertical list for both the existing-VIN list and
        // its count list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(TaxReturnPreparationForm.this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        // this is set for animation purpose
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        GridLayoutManager mLayoutManager1 = new GridLayoutManager(TaxReturnPreparationForm.this, 1);
        recyclerView1.setLayoutManager(mLayoutManager1);
        // this is set for animation purpose
        recyclerView1.setItemAnimator(new DefaultItemAnimator());

        // Both radio pairs start on the new-return option, so the existing-return list is only
        // requested when the user picks the other option.
        vincorrection_radiobtn.setChecked(true);
        amendment_radiobtn.setChecked(true);

        // The month spinner starts with only its placeholder; it is refilled after a tax year is
        // picked.
        monthAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, TAXMONTHLISTITEMS);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        taxyrmonthListSpnr.setAdapter(monthAdapter);


        // All clicks go to this activity's onClick, which branches on the view id.
        mPrevBtn1.setOnClickListener(this);
        mNextBtn1.setOnClickListener(this);
        mNextBtn0.setOnClickListener(this);
        mAddBusiness.setOnClickListener(this);
        tax2290_thirdparty_add_imgvw.setOnClickListener(this);
        tax2290_thirdparty_edit_imgvw.setOnClickListener(this);
        amendment_thirdparty_add_imgvw.setOnClickListener(this);
        amendment_thirdparty_edit_imgvw.setOnClickListener(this);
        vincorrection_thirdparty_add_imgvw.setOnClickListener(this);
        vincorrection_thirdparty_edit_imgvw.setOnClickListener(this);
        tax2290_imgvw.setOnClickListener(this);
        amendment_imgvw.setOnClickListener(this);
        vincorrection_imgvw.setOnClickListener(this);
        // Main switches and sub-switches share onCheckedChanged. Because the main switches clear
        // one another, that method is re-entered with b false for the switch being cleared.
        tax2290_main_switch.setOnCheckedChangeListener(this);
        t2290_switch1.setOnCheckedChangeListener(this);
        t2290_switch2.setOnCheckedChangeListener(this);
        t2290_switch3.setOnCheckedChangeListener(this);
        t2290_switch4.setOnCheckedChangeListener(this);

        amendment_main_switch.setOnCheckedChangeListener(this);
        amendment_switch1.setOnCheckedChangeListener(this);
        amendment_switch2.setOnCheckedChangeListener(this);

        vincorrection_main_switch.setOnCheckedChangeListener(this);
        vincorrection_switch1.setOnCheckedChangeListener(this);
        vincorrection_switch2.setOnCheckedChangeListener(this);

        // Every spinner reports to onItemSelected, which branches on the spinner id;
        // onNothingSelected takes no action.
        businessListSpnr.setOnItemSelectedListener(this);
        tax2290_thirdparty_spnr.setOnItemSelectedListener(this);
        amendment_thirdparty_spnr.setOnItemSelectedListener(this);
        vincorrection_thirdparty_spnr.setOnItemSelectedListener(this);
        taxyearListSpnr.setOnItemSelectedListener(this);
        taxyrmonthListSpnr.setOnItemSelectedListener(this);
        amendment_type_spnr.setOnItemSelectedListener(this);
        // Always true here, because mMode only holds "TAX2290". It starts the first request: the
        // user's business list, handled by the TAX2290_Business case.
        if (mMode.equalsIgnoreCase("TAX2290")) {
            nMode = "TAX2290_Business";
            WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(TaxReturnPreparationForm.this, this);
            webApiServiceClientProcess.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETALLBUSINESS) + "?id=" + CommonDataBean.getUserId());
        }
    }

    /**
     * Not read anywhere in this class.
     */
    int Business_pos = 0;

    /**
     * Opens a bottom sheet for adding a designee, or for editing one when tpMode is "Edit". On
     * save it validates the fields, fills ThirdPartyBean and posts it; the result case then
     * reloads the designee list.
     */
    public void ThirdPartyDesignee(final String tpMode) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View bottomSheet = inflater.inflate(R.layout.add_thirdparty_designee, null);

        final BottomDialog bottomDialog = new BottomDialog.Builder(TaxReturnPreparationForm.this)
                .setCustomView(bottomSheet)
                .show();


        MyTextView save_btn_thirdparty = (MyTextView) bottomSheet.findViewById(R.id.save_btn_thirdparty);
        MyTextView cancel_btn_thirdparty = (MyTextView) bottomSheet.findViewById(R.id.cancel_btn_thirdparty);
        final MyEditText designee_name_edt_thirdparty = (MyEditText) bottomSheet.findViewById(R.id.designee_name_edt_thirdparty);
        final FormattedEditText phone_number_edt_thirdparty = (FormattedEditText) bottomSheet.findViewById(R.id.phone_number_edt_thirdparty);
        final MyEditText pin_number_edt_thirdparty = (MyEditText) bottomSheet.findViewById(R.id.pin_number_edt_thirdparty);

        // A new designee keeps id 0; in Edit mode the id comes from the designee just fetched by
        // the Thirdparty_Edit request.
        int desigeeId = 0;
        // In Edit mode the fields are filled from ThirdPartyExistServerBean's static getters,
        // which the Thirdparty_Edit result case relies on having loaded before this runs.
        if (tpMode.equalsIgnoreCase("Edit")) {
            ThirdPartyExistServerBean thirdpartyExistServerBean = new ThirdPartyExistServerBean();
            desigeeId = ThirdPartyExistServerBean.getDesigneeId();
            designee_name_edt_thirdparty.setText(ThirdPartyExistServerBean.getDesigneeName());
            String phone = ThirdPartyExistServerBean.getDesigneePhone();

            // Splits the stored phone into its first five characters, a space, and characters 5 to
            // 12. For example, "abcdefghijklm" becomes "abcde fghijklm". The string needs at least
            // 13 characters, or substring throws.
            phone_number_edt_thirdparty.setText(phone.substring(0, 5) + " " + phone.substring(5, 13));
            pin_number_edt_thirdparty.setText(ThirdPartyExistServerBean.getDesigneePin());
        }
        // Copied into a final local so the save listener can read it.
        final int finalDesigeeId = desigeeId;
        save_btn_thirdparty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();

                // Each field is checked in turn and every failing field gets its own error, so the
                // user sees all the problems at once instead of one per press.
                String designeeName = designee_name_edt_thirdparty.getText().toString();
                String designeePhone = phone_number_edt_thirdparty.getText().toString();
                String designeePin = pin_number_edt_thirdparty.getText().toString();
                boolean status = true;
                // An empty name gets the "enter a name" error, and one or two characters get the
                // minimum-length error. For example, "Al" is rejected and "Ann" passes.
                if (designeeName.length() == 0) {
                    status = false;
                    designee_name_edt_thirdparty.setError("Please Enter a Designee Name");
                } else if (designeeName.length() < 3) {

                    designee_name_edt_thirdparty.setError("Please Enter the Designee\u2019s Name with atleast 3 characters");
                    status = false;
                }

                // Only the digits are validated; the number is sent as typed, without spaces
                String phoneDigits = designeePhone.replaceAll("-", "");
                phoneDigits = phoneDigits.replaceAll("\\(", "");
                phoneDigits = phoneDigits.replaceAll("\\)", "");
                phoneDigits = phoneDigits.replaceAll(" ", "");
                // After removing dashes, brackets and spaces, exactly ten characters must remain.
                // For example, "(555) 123-4567" reduces to "5551234567", which passes, while ten
                // zeros are rejected by the next check.
                if (phoneDigits.length() != 10) {
                    status = false;
                    phone_number_edt_thirdparty.setError("Please Enter a Phone Number");
                } else if (phoneDigits.equalsIgnoreCase("0000000000")) {
                    status = false;
                    phone_number_edt_thirdparty.setError("Please Enter valid Phone Number.");
                }

                // The PIN must have exactly five characters and must not parse to zero. For
                // example, "00000" parses to 0 and is rejected, while "01234" passes.
                if (designeePin.length() != 5) {
                    status = false;
                    pin_number_edt_thirdparty.setError("Please Enter a Designee PIN");
                } else if (Integer.parseInt(designeePin) == 0) {
                    pin_number_edt_thirdparty.setError("Please Enter a Valid Designee PIN");
                    status = false;
                }
                // Submit the designee only when all fields are valid
                if (status) {
                    try {
                        // The sheet is dismissed before the request so the user cannot press save
                        // twice while it runs.
                        bottomDialog.dismiss();
                        // Copies the final-return switch into the shared bean at the same time as
                        // the designee is saved.
                        CommonDataBean.setIsFinalReturn(t2290_switch1.isChecked());
                        ThirdPartyBean thirdPartyBean = new ThirdPartyBean();
                        // ThirdPartyBean is filled through static setters before execute, so its
                        // fields must be set before the POST is issued.
                        ThirdPartyBean.setBusinessInfoId(CommonDataBean.getBusinessId() + "");
                        ThirdPartyBean.setDesigneeName(designeeName);
                        ThirdPartyBean.setDesigneePhone(designeePhone.replace(" ", ""));
                        ThirdPartyBean.setDesigneePIN(designeePin);
                        ThirdPartyBean.setDesigneeId(finalDesigeeId);
                        // Edit and new both post to the same create endpoint; only the nMode tag
                        // and the designee id differ, and that id is 0 for new.
                        if (tpMode.equalsIgnoreCase("Edit")) {
                            nMode = "Thirdparty_New_Edit";
                            WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(TaxReturnPreparationForm.this, TaxReturnPreparationForm.this);
                            webApiServiceClientProcess.execute(nMode, "POST", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CREATETHIRDPARTYDESIGNEE));

                        } else {
                            nMode = "Thirdparty_New";
                            ThirdPartyBean.setDesigneePIN(designeePin);
                            WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(TaxReturnPreparationForm.this, TaxReturnPreparationForm.this);
                            webApiServiceClientProcess.execute(nMode, "POST", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CREATETHIRDPARTYDESIGNEE));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


        });
        // Cancel closes the sheet without saving anything.
        cancel_btn_thirdparty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });


    }

    /**
     * getCurrentFocus can return null when no view has focus; the catch swallows the resulting
     * exception, so the call has no effect in that case.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }


    /**
     * Shows the generic error dialog used whenever a result contains "Connection Error". The
     * context parameter is not used; the dialog is built on this activity.
     */
    public void NetworkDelay(final Context context) {
        new MaterialDialog.Builder(TaxReturnPreparationForm.this)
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
     * CLEAR_TOP takes the back stack down to an existing login activity instead of stacking a new
     * one, and finish closes this screen.
     */
    public void gotoLogin() {
        Intent intent = new Intent(TaxReturnPreparationForm.this, LoginActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * Every web result arrives here as a string. Each case checks "Successfull" first, then
     * "Connection Error", then "SessionOut", so a result that matches none of the three is
     * ignored.
     */
    @Override
    public void onTaskComplete(String result) {
        switch (mMode) {

            case "TAX2290":
                // Branches on the value nMode holds now, which is the tag of the most recent
                // request; each request path sets nMode just before it calls execute.
                switch (nMode) {
                    case "TAX2290_Business":
                        if (result.contains("Successfull")) {
                            // The business names replace the static list, and the spinner is
                            // restored to the position stored in CommonDataBean, so a business
                            // added or edited elsewhere is selected again on return.
                            BUSINESSLISTITEMS = businessListSerBean.getBUSINESSLIST();
                            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, BUSINESSLISTITEMS);

                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            businessListSpnr.setAdapter(adapter);

                            int Business_new_position = CommonDataBean.getBusinessPosition();
                            businessListSpnr.setSelection(Business_new_position);
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(TaxReturnPreparationForm.this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;


                    // Result of the create-return POST from step1_continue.
                    case "TAX2290_New_Return":
                        if (result.contains("Successfull")) {
                            // Stores the chosen business before leaving, so the next screen reads
                            // the current business id, name and position.
                            setBusinessProfile();
                            // The next activity follows the main switch that is on, and this
                            // screen finishes so back navigation does not return to it.
                            if (tax2290_main_switch.isChecked()) {
                                Intent i = new Intent(TaxReturnPreparationForm.this, ReportingVehicles.class);
                                startActivity(i);
                                finish();
                            } else if (amendment_main_switch.isChecked()) {
                                Intent i = new Intent(TaxReturnPreparationForm.this, AmendmentActivity.class);
                                startActivity(i);
                                finish();
                            } else if (vincorrection_main_switch.isChecked()) {
                                Intent i = new Intent(TaxReturnPreparationForm.this, VINCorrectionActivity.class);
                                startActivity(i);
                                finish();
                            }
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(TaxReturnPreparationForm.this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    case "TAX2290_Return":
                        if (result.contains("Successfull")) {

                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(TaxReturnPreparationForm.this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // Designee list result. Only the spinners whose main switch is on receive the
                    // new adapter, and the other groups keep whatever adapter they had.
                    case "TAX2290_Thirdparty":
                        if (result.contains("Successfull")) {
                            THIRDPARTYLISITEMS = thirdpartyListSerBean.getTHIRDPARTYLIST();
                            thirdpartyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, THIRDPARTYLISITEMS);
                            thirdpartyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            if (tax2290_main_switch.isChecked()) {
                                tax2290_thirdparty_spnr.setAdapter(thirdpartyAdapter);
                                // When the list has exactly four entries, the add icon is hidden;
                                // any other length shows it. For example, 3 entries show the icon
                                // and 4 hide it.
                                if (THIRDPARTYLISITEMS.length == 4) {
                                    tax2290_thirdparty_add_imgvw.setVisibility(View.GONE);
                                } else {
                                    tax2290_thirdparty_add_imgvw.setVisibility(View.VISIBLE);
                                }
                            }


                            if (amendment_main_switch.isChecked()) {
                                amendment_thirdparty_spnr.setAdapter(thirdpartyAdapter);
                                if (THIRDPARTYLISITEMS.length == 4) {
                                    amendment_thirdparty_add_imgvw.setVisibility(View.GONE);
                                } else {
                                    amendment_thirdparty_add_imgvw.setVisibility(View.VISIBLE);
                                }
                            }


                            if (vincorrection_main_switch.isChecked()) {
                                vincorrection_thirdparty_spnr.setAdapter(thirdpartyAdapter);
                                if (THIRDPARTYLISITEMS.length == 4) {
                                    vincorrection_thirdparty_add_imgvw.setVisibility(View.GONE);
                                } else {
                                    vincorrection_thirdparty_add_imgvw.setVisibility(View.VISIBLE);
                                }
                            }



                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(TaxReturnPreparationForm.this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // Both the new and the edited designee results reload the list through
                    // getThirdpartyDesignee, which resets nMode to TAX2290_Thirdparty and so
                    // routes the next result to the case above.
                    case "Thirdparty_New":
                        if (result.contains("Successfull")) {
                            getThirdpartyDesignee();
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(TaxReturnPreparationForm.this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    case "Thirdparty_New_Edit":
                        if (result.contains("Successfull")) {
                            getThirdpartyDesignee();
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(TaxReturnPreparationForm.this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // The edit icon fetched the selected designee; on success the sheet opens in
                    // Edit mode and reads the fetched values.
                    case "Thirdparty_Edit":
                        if (result.contains("Successfull")) {
                            ThirdPartyDesignee("Edit");
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(TaxReturnPreparationForm.this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // First request of the 2290 path. This case needs the exact tag text in the
                    // result, then chains the tax year request by switching nMode to
                    // TAX2290_Taxyear.
                    case "Get_NotificationMessage":
                        if (result.contains("Successfull Get_NotificationMessage")) {
                            nMode = "TAX2290_Taxyear";
                            WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(TaxReturnPreparationForm.this, this);
                            webApiServiceClientProcess.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETTAXYEAR) + "?id=" + 5);
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(TaxReturnPreparationForm.this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    case "TAX2290_Taxyear":
                        // Replaces the year spinner's items with the server list, whose
                        // position-indexed ids are read later by getYEARID.
                        if (result.contains("Successfull")) {
                            TAXYEARLISTITEMS = yearMonthListSerBean.getYEAR();
                            yearAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, TAXYEARLISTITEMS);
                            yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            taxyearListSpnr.setAdapter(yearAdapter);

                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(TaxReturnPreparationForm.this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // Month result, requested when a real tax year is picked in onItemSelected.
                    case "TAX2290_Taxmonth":
                        if (result.contains("Successfull")) {

                            DateFormat currentMonth = new SimpleDateFormat("MM");
                            DateFormat Year = new SimpleDateFormat("yyyy");
                            Date date = new Date();
                            currentMonth.format(date);
                            Year.format(date);


                            // Only when the year spinner sits at position 1 does a non-empty
                            // notification message from CommonDataBean appear as an alert before
                            // the months load.
                            if (taxyearListSpnr.getSelectedItemPosition() == 1) {
                                CommonDataBean commonDataBean = new CommonDataBean();
                                CommonDataBean.getNotificationMessage();
                                if (!commonDataBean.getNotificationMessage().isEmpty()) {

                                    new MaterialDialog.Builder(TaxReturnPreparationForm.this)
                                            .title("Alert")
                                            .content(commonDataBean.getNotificationMessage())
                                            .positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .show();
                                }

                            }

                            // The month spinner is refilled whether or not the alert was shown.
                            TAXMONTHLISTITEMS = yearMonthListSerBean.getMONTH();
                            monthAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, TAXMONTHLISTITEMS);

                            monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            taxyrmonthListSpnr.setAdapter(monthAdapter);

                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(TaxReturnPreparationForm.this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // The list of prior returns that can be corrected or amended. Nothing happens
                    // unless the result equals "Successfull VIN_InfoAmend", ignoring case.
                    case "VIN_InfoAmend":
                        if (result.contains("Successfull")) {
                            if (result.equalsIgnoreCase("Successfull VIN_InfoAmend")) {
                                List<VinCorrectionExist> exist = VinAmendPaidListSerBean.getVinCorrectionExists();
                                // With no prior returns, the existing-return choice and list are
                                // hidden. For amendments the new-return radio is also forced on,
                                // so validateStep2 never waits for a VinReturnId.
                                if (exist.size() == 0) {
                                    if (amendment_main_switch.isChecked()) {
                                        amendment_radiobtn.setChecked(true);
                                        amendment_radiobtn_layout1.setVisibility(View.GONE);
                                        recycle_list.setVisibility(View.GONE);
                                        VinCount.setVisibility(View.GONE);
                                        VinList.setVisibility(View.GONE);


                                    } else if (vincorrection_main_switch.isChecked()) {
                                        vin_radiobtn_layout.setVisibility(View.GONE);
                                        recycle_list.setVisibility(View.GONE);

                                    }
                                } else {
                                    if (amendment_main_switch.isChecked()) {
                                        recycle_list.setVisibility(View.GONE);
                                        amendment_radiobtn_layout1.setVisibility(View.VISIBLE);
                                        if (amendment_radiobtn1.isChecked()) {
                                            CommonDataBean.setVinReturnId(0);
                                            pageLoadDataSync();
                                        }
                                    } else if (vincorrection_main_switch.isChecked()) {
                                        vin_radiobtn_layout.setVisibility(View.VISIBLE);
                                        recycle_list.setVisibility(View.GONE);
                                        if (vincorrection_radiobtn1.isChecked()) {
                                            CommonDataBean.setVinReturnId(0);
                                            pageLoadDataSync();
                                        }


                                    }
                                }
                            }

                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(TaxReturnPreparationForm.this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // Count details for the prior return tapped in the existing list; the result
                    // must match its tag text exactly, ignoring case, before the count list is
                    // shown.
                    case "VIN_InfoAmendCount":
                        if (result.contains("Successfull")) {
                            if (result.equalsIgnoreCase("Successfull VIN_InfoAmendCount")) {
                                CountPage();
                            }
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(TaxReturnPreparationForm.this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // Fills the consent PIN from the business info when the consent switch turns
                    // on, overwriting anything typed so far.
                    case "TAX2290_CollectBusinessInfo":
                        if (result.contains("Successfull")) {
                            tax2290_consent_pin.setText(collectBusinessSerBean.getIrsPin());
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(TaxReturnPreparationForm.this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;


                }


                break;
        }

    }

    /**
     * Shows the count list from the same getVinCorrectionExists data that fills the main list,
     * loaded by the VIN_InfoAmendCount request.
     */
    private void CountPage() {
        vin_list_count_layout.setVisibility(View.VISIBLE);
        VinCount.setVisibility(View.VISIBLE);
        List<VinCorrectionExist> vincori = VinAmendPaidListSerBean.getVinCorrectionExists();
        // A new adapter is built on every call, so the list always reflects the latest result.
        vinCountListAdapter = new ExistingVinCountListAdapter(TaxReturnPreparationForm.this, vincori);
        recyclerView1.setAdapter(vinCountListAdapter);
        vinCountListAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the existing-return list and wires its taps. The list comes from
     * VinAmendPaidListSerBean's static getter, so it must run after a successful VIN_InfoAmend
     * result.
     */
    private void pageLoadDataSync() {

        recycle_list.setVisibility(View.VISIBLE);
        vin_list_layout.setVisibility(View.VISIBLE);
        VinList.setVisibility(View.VISIBLE);

        List<VinCorrectionExist> vincori = VinAmendPaidListSerBean.getVinCorrectionExists();

        // refreshing recycler view
        vinListAdapter = new ExistingVinListAdapter(TaxReturnPreparationForm.this, vincori);
        recyclerView.setAdapter(vinListAdapter);
        vinListAdapter.notifyDataSetChanged();

        // Any tap stores the tapped row's return id in VinReturnId, and a tap of kind "ReturnID"
        // also requests that return's count details.
        vinListAdapter.setOnItemClickListener(new ExistingVinListAdapter.OnItemClickListener() {
            @Override
            public void click(int position, String dta, String returnId) {
                VinReturnId = returnId;
                // Refreshes the whole list after every tap, so the rows are redrawn with the new
                // selection.
                vinListAdapter.notifyDataSetChanged();
                if (dta.equalsIgnoreCase("ReturnID")) {
                    nMode = "VIN_InfoAmendCount";
                    WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(TaxReturnPreparationForm.this, TaxReturnPreparationForm.this);
                    webApiServiceClientProcess.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETINFOAMENDCOUNT) + "?id=" + VinReturnId);
                }
            }
        });
    }

    /**
     * Passes when any of the three main switches is on; with none on, step0_continue shows the
     * "Please Select a Form Type" dialog.
     */
    public boolean validateStep1() {
        // Check form state
        return tax2290_main_switch.isChecked() || amendment_main_switch.isChecked() || vincorrection_main_switch.isChecked();
    }

    /**
     * Checks only the options of the chosen filing type, in the same order as step1_continue
     * builds the return. Each failure sets an error on the spinner or field; some failures return
     * at once and others let later checks run too.
     */
    public boolean validateStep2() {
        // Check form state
        boolean status = true;
        if (tax2290_main_switch.isChecked()) {
            // Position 0 on either spinner is the placeholder, so both the year and the month must
            // be past it.
            if (taxyearListSpnr.getSelectedItemPosition() == 0) {
                taxyearListSpnr.setError("Select Tax Year");
                status = false;
            }
            if (taxyrmonthListSpnr.getSelectedItemPosition() == 0) {
                taxyrmonthListSpnr.setError("Select First Used Month");
                status = false;
            }
            // The designee is required only while the designee switch is on, since step1_continue
            // then reads the id at that spinner position.
            if (t2290_switch3.isChecked()) {
                tax2290_thirdparty_spnr.getSelectedItemPosition();
                if (tax2290_thirdparty_spnr.getSelectedItemPosition() == 0) {
                    tax2290_thirdparty_spnr.setError("Please select Third Party Designee");
                    status = false;
                }
            }

            // A PIN shorter than five characters, or one that parses to 0 such as "00000", fails
            // and returns at once without running any later checks.
            if (t2290_switch4.isChecked()) {
                int pinNo = tax2290_consent_pin.getText().toString().length();
                if (tax2290_consent_pin.getText().toString().length() < 5) {
                    tax2290_consent_pin.setError("Please Enter a Consent PIN");
                    status = false;
                    return status;
                } else if (Integer.parseInt(tax2290_consent_pin.getText().toString().trim()) == 0) {
                    tax2290_consent_pin.setError("Please Enter a Valid Consent PIN");
                    status = false;
                    return status;
                }
            }
        } else if (amendment_main_switch.isChecked()) {

            if (amendment_type_spnr.getSelectedItemPosition() == 0) {
                amendment_type_spnr.setError("Select Amendment Type");
                status = false;
            }
            if (amendment_switch2.isChecked()) {
                if (amendment_thirdparty_spnr.getSelectedItemPosition() == 0) {
                    amendment_thirdparty_spnr.setError("Please select Third Party Designee");
                    status = false;
                }
            }

            // The prior-return id is only required when the existing-return option is checked and
            // its layout is visible; if the server returned no prior returns, that layout stays
            // hidden.
            if (amendment_radiobtn1.isChecked() && amendment_radiobtn_layout1.getVisibility() == View.VISIBLE) {
                if (VinReturnId == null) {
                    new MaterialDialog.Builder(TaxReturnPreparationForm.this)
                            .title(R.string.error)
                            .content("Please select a Prior Return Id")
                            .positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    return status = false;

                }
            }

        } else if (vincorrection_main_switch.isChecked()) {
            // A missing designee for VIN correction returns at once, so the prior-return check
            // below is skipped until it is fixed.
            if (vincorrection_switch2.isChecked()) {
                if (vincorrection_thirdparty_spnr.getSelectedItemPosition() == 0) {
                    vincorrection_thirdparty_spnr.setError("Please select Third Party Designee");
                    status = false;
                    return status;
                }

            }
            // Unlike the amendment check, this one does not look at layout visibility: a checked
            // existing-return radio with no tapped row always fails.
            if (vincorrection_radiobtn1.isChecked()) {
                if (VinReturnId == null) {
                    new MaterialDialog.Builder(TaxReturnPreparationForm.this)
                            .title(R.string.error)
                            .content("Please select a Prior Return Id")
                            .positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    return status = false;

                }
            }
        }
        return status;
    }

    // Stores the business selected in the spinner as the current business profile
    public void setBusinessProfile() {
        // The same spinner position indexes both the id and the name arrays, so getBUSINESSID and
        // getBUSINESSLIST must list the businesses in the same order.
        CommonDataBean.setBusinessId(Integer.parseInt(businessListSerBean.getBUSINESSID()[businessListSpnr.getSelectedItemPosition()]));
        CommonDataBean.setBusinessProfile(businessListSerBean.getBUSINESSLIST()[businessListSpnr.getSelectedItemPosition()]);
        //This position is used to display the selected business details by default after adding or editing a business profile
        CommonDataBean.setBusinessPosition(businessListSpnr.getSelectedItemPosition());


    }

    /**
     * Set once in onCreate from CommonDataBean; requests below read the business id from
     * CommonDataBean or the spinner instead.
     */
    int businessID = 0;

    /**
     * Loads the designees for the business now selected in the spinner, with a fixed param of 0,
     * and routes the result to the TAX2290_Thirdparty case.
     */
    public void getThirdpartyDesignee() {
        nMode = "TAX2290_Thirdparty";
        WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(TaxReturnPreparationForm.this, this);
        webApiServiceClientProcess.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.THIRDPARTYDESIGNEE) + "?id=" + businessListSerBean.getBUSINESSID()[businessListSpnr.getSelectedItemPosition()] + "&param=" + 0);
    }

    /**
     * Invoked with the clicked radio view. The partner radio is unchecked by hand, and the
     * new-return option hides the list and resets the stored prior-return id.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.amendment_radioBtn:
                if (checked) {
                    amendment_radiobtn1.setChecked(false);
                }
                recycle_list.setVisibility(View.GONE);
                // Resets the stored prior-return id to 0 as soon as the new-return option is
                // chosen.
                CommonDataBean.setVinReturnId(0);

                break;
            case R.id.amendment_radioBtn1:

                if (checked) {
                    amendment_radiobtn.setChecked(false);
                }

                // Choosing the existing option hides any count list left from an earlier tap
                // before the prior returns are reloaded.
                vin_list_count_layout.setVisibility(View.GONE);
                VinCount.setVisibility(View.GONE);

                nMode = "VIN_InfoAmend";
                WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(TaxReturnPreparationForm.this, TaxReturnPreparationForm.this);
                // For amendments, the param is the amendment type position, 1 or 2, so the list
                // matches the chosen type. A placeholder type sends 0.
                webApiServiceClientProcess.execute(
                        nMode,
                        "GET",
                        getResources().getString(R.string.DOMAIN) +
                                getResources().getString(R.string.GETINFOAMEND) +
                                "?id=" + CommonDataBean.getBusinessId() + "&param=" + amendment_type_spnr.getSelectedItemPosition());

                break;
            case R.id.vincorrection_radioBtn:
                if (checked) {
                    vincorrection_radiobtn1.setChecked(false);
                }

                recycle_list.setVisibility(View.GONE);
                CommonDataBean.setVinReturnId(0);
                break;
            case R.id.vincorrection_radioBtn1:

                if (checked) {
                    vincorrection_radiobtn.setChecked(false);
                }

                vin_list_count_layout.setVisibility(View.GONE);
                VinCount.setVisibility(View.GONE);


                nMode = "VIN_InfoAmend";
                WebApiServiceClientProcess webApiServiceClientProcess1 = new WebApiServiceClientProcess(TaxReturnPreparationForm.this, TaxReturnPreparationForm.this);
                // The VIN correction list always uses the fixed param 3, the same value
                // step0_continue sends and step1_continue stores as AmendmentsId.
                webApiServiceClientProcess1.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETINFOAMEND) + "?id=" + CommonDataBean.getBusinessId() + "&param=" + 3);

                break;

        }
    }


    /**
     * Handles every registered click. A request object is built up front, but only the edit-icon
     * cases use it; the other requests create their own.
     */
    @Override
    public void onClick(View view) {
        WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(TaxReturnPreparationForm.this, this);
        switch (view.getId()) {
            // Continue on step one. Any exception inside the block, such as a null
            // BUSINESSLISTITEMS when the business list never loaded, leads to the login screen
            // instead of a crash.
            case R.id.step0_continue:
                try {
                    if (validateStep1()) {
                        // The business name shown on step two is the entry at the spinner's
                        // position in the static list.
                        businessNameTxtvw.setText("Business Name : " + BUSINESSLISTITEMS[businessListSpnr.getSelectedItemPosition()]);
                        mSteppers[0].nextStep();
                        if (tax2290_main_switch.isChecked()) {
                            tax2290_layout.setVisibility(View.VISIBLE);
                            // Step two opens with every 2290 sub-switch off and the PIN empty;
                            // turning the switches off hides their nested layouts through
                            // onCheckedChanged.
                            t2290_switch1.setChecked(false);
                            t2290_switch2.setChecked(false);
                            t2290_switch3.setChecked(false);
                            t2290_switch4.setChecked(false);
                            tax2290_consent_pin.setText("");
                            amendment_layout.setVisibility(View.GONE);
                            vincorrection_layout.setVisibility(View.GONE);
                            recycle_list.setVisibility(View.GONE);
                            // Starts the 2290 chain: the notification result requests tax years,
                            // and picking a year then requests months.
                            nMode = "Get_NotificationMessage";
                            WebApiServiceClientProcess webApiServiceClientProcess2 = new WebApiServiceClientProcess(TaxReturnPreparationForm.this, this);
                            webApiServiceClientProcess2.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.NOTIFICATION) + "?id=GetStart&param=true&param2=false&param3=false");
                        }
                        if (amendment_main_switch.isChecked()) {
                            tax2290_layout.setVisibility(View.GONE);
                            vincorrection_layout.setVisibility(View.GONE);
                            amendment_layout.setVisibility(View.VISIBLE);
                            amendment_switch1.setChecked(false);
                            amendment_switch2.setChecked(false);
                            // A new adapter resets the amendment type to its placeholder, which
                            // hides the prior-return choice through onItemSelected.
                            amendTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, AMENDMENTTYPES);
                            amendTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            amendment_type_spnr.setAdapter(amendTypeAdapter);
                        }
                        if (vincorrection_main_switch.isChecked()) {
                            tax2290_layout.setVisibility(View.GONE);
                            amendment_layout.setVisibility(View.GONE);
                            vincorrection_layout.setVisibility(View.VISIBLE);
                            vincorrection_switch1.setChecked(false);
                            vincorrection_switch2.setChecked(false);
                            // VIN correction starts on the new-return option, and the prior-return
                            // list is fetched straight away with param 3 so the existing option
                            // can be offered.
                            vincorrection_radiobtn.setChecked(true);
                            vincorrection_radiobtn1.setChecked(false);
                            nMode = "VIN_InfoAmend";
                            WebApiServiceClientProcess webApiServiceClientProcess1 = new WebApiServiceClientProcess(TaxReturnPreparationForm.this, this);
                            webApiServiceClientProcess1.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETINFOAMEND) + "?id=" + CommonDataBean.getBusinessId() + "&param=" + 3);
                        }
                    } else {
                        new MaterialDialog.Builder(TaxReturnPreparationForm.this)
                                .title(R.string.error)
                                .content("Please Select a Form Type")
                                .positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                } catch (Exception e) {
                    startActivity(new Intent(TaxReturnPreparationForm.this, LoginActivity.class));
                    finish();
                }
                break;
            // Builds the return from defaults and then overrides the fields of the chosen type.
            // The type's endpoint is stored in URL, the shared bean is updated, and the POST is
            // made.
            case R.id.step1_continue:

                if (validateStep2()) {

                    String URL = null;
                    NewReturnBean newReturnBean = new NewReturnBean();
                    // Defaults cover the fields a type does not set, for example designee id 0
                    // when no designee switch is on and consent PIN "0" without consent.
                    newReturnBean.setBusinessDesigneeID(0);
                    newReturnBean.setTaxForm("HVUTTax");
                    newReturnBean.setIsFinalReturn(false);
                    newReturnBean.setBusinessInfoId(Integer.parseInt(businessListSerBean.getBUSINESSID()[businessListSpnr.getSelectedItemPosition()]));
                    newReturnBean.setIsConsent(false);  //default value
                    newReturnBean.setReturnId(0);
                    newReturnBean.setTaxYearId(0);
                    newReturnBean.setTaxPeriodId(0);
                    newReturnBean.setMonthWeightIncreased("");
                    newReturnBean.setPartnerId(0);
                    newReturnBean.setMonthWeightIncreasedId(0);
                    newReturnBean.setAmendmentsId(0);
                    newReturnBean.setConsentPin("0");
                    newReturnBean.setUserType("BusinessOwner");

                    if (tax2290_main_switch.isChecked()) {
                        newReturnBean.setProductName("Form2290");
                        newReturnBean.setAmendmentReturnID(0);
                        newReturnBean.setIsFinalReturn(t2290_switch1.isChecked());
                        newReturnBean.setIsAddressChange(t2290_switch2.isChecked());
                        // The year and period ids are taken from the parallel id arrays at the
                        // spinner positions. For example, a year at position 2 sends
                        // getYEARID()[2]; validateStep2 has already ruled out position 0.
                        newReturnBean.setTaxYearId(Integer.parseInt(yearMonthListSerBean.getYEARID()[taxyearListSpnr.getSelectedItemPosition()]));
                        newReturnBean.setTaxPeriodId(Integer.parseInt(yearMonthListSerBean.getMONTHID()[taxyrmonthListSpnr.getSelectedItemPosition()]));
                        if (t2290_switch3.isChecked()) {
                            // The designee id comes from the parallel id array at the spinner
                            // position that validateStep2 required to be past the placeholder.
                            newReturnBean.setBusinessDesigneeID(Integer.parseInt(thirdpartyListSerBean.getTHIRDPARTYLISTID()[tax2290_thirdparty_spnr.getSelectedItemPosition()]));
                        }
                        newReturnBean.setIsConsent(t2290_switch4.isChecked());
                        if (t2290_switch4.isChecked()) {
                            // The consent PIN is sent trimmed, and only when the consent switch is
                            // on.
                            newReturnBean.setConsentPin(tax2290_consent_pin.getText().toString().trim());
                        }
                        newReturnBean.setProductId(5);
                        URL = getResources().getString(R.string.CREATERETURN);
                    } else if (amendment_main_switch.isChecked()) {
                        if (amendment_switch2.isChecked()) {
                            newReturnBean.setBusinessDesigneeID(Integer.parseInt(thirdpartyListSerBean.getTHIRDPARTYLISTID()[amendment_thirdparty_spnr.getSelectedItemPosition()]));
                        }
                        newReturnBean.setProductName("FormAmend");
                        newReturnBean.setIsAddressChange(amendment_switch1.isChecked());
                        // The amendment type's spinner position, 1 or 2, is sent as the amendment
                        // id.
                        newReturnBean.setAmendmentsId(amendment_type_spnr.getSelectedItemPosition());
                        newReturnBean.setProductId(6);
                        newReturnBean.setAmendmentReturnID(0);
                        // The prior-return id is 0 for a new return, and for an existing one it is
                        // parsed from the row tapped in the list.
                        if (amendment_radiobtn.isChecked()) {
                            newReturnBean.setIsExistingReturn(false);
                            CommonDataBean.setIsExistingReturn(false);
                            newReturnBean.setAmendmentReturnID(0);
                        } else if (amendment_radiobtn1.isChecked()) {
                            newReturnBean.setIsExistingReturn(true);
                            CommonDataBean.setIsExistingReturn(true);
                            newReturnBean.setAmendmentReturnID(Integer.parseInt(VinReturnId));
                        }
                        URL = getResources().getString(R.string.CREATEAMENDMENT);

                    } else if (vincorrection_main_switch.isChecked()) {
                        if (vincorrection_switch2.isChecked()) {
                            newReturnBean.setBusinessDesigneeID(Integer.parseInt(thirdpartyListSerBean.getTHIRDPARTYLISTID()[vincorrection_thirdparty_spnr.getSelectedItemPosition()]));
                        }
                        newReturnBean.setProductName("VINCor");
                        newReturnBean.setReturnId(0);
                        newReturnBean.setIsAddressChange(vincorrection_switch1.isChecked());
                        // VIN correction always uses amendment id 3, the same param used when its
                        // prior returns were listed.
                        newReturnBean.setAmendmentsId(3);
                        newReturnBean.setProductId(6);
                        if (vincorrection_radiobtn.isChecked()) {
                            newReturnBean.setIsExistingReturn(false);
                            CommonDataBean.setIsExistingReturn(false);
                            newReturnBean.setAmendmentReturnID(0);
                        } else if (vincorrection_radiobtn1.isChecked()) {
                            newReturnBean.setIsExistingReturn(true);
                            CommonDataBean.setIsExistingReturn(true);
                            newReturnBean.setAmendmentReturnID(Integer.parseInt(VinReturnId));
                        }
                        URL = getResources().getString(R.string.CREATEVINCORRECTION);
                    }
                    // The product, amendment type and prior-return id are copied to CommonDataBean
                    // before the POST, and the TAX2290_New_Return result case opens the matching
                    // activity.
                    nMode = "TAX2290_New_Return";
                    CommonDataBean.setProductId(newReturnBean.getProductId());
                    CommonDataBean.setAmendmentTypeId(newReturnBean.getAmendmentsId());
                    CommonDataBean.setVinReturnId(newReturnBean.getAmendmentReturnID());

                    WebApiServiceClientProcess wbProcessor = new WebApiServiceClientProcess(this, this);
                    wbProcessor.execute(nMode, "POST", getResources().getString(R.string.DOMAIN) + URL);
                }
                break;
            // Returns to the first step; the options already entered stay as they are until
            // step0_continue resets them.
            case R.id.step1_prev:
                mSteppers[1].prevStep();
                break;
            // Tapping the icon flips its main switch, and onCheckedChanged then clears the other
            // two main switches.
            case R.id.tax2290_imgvw:
                if (tax2290_main_switch.isChecked()) {
                    tax2290_main_switch.setChecked(false);
                } else {
                    tax2290_main_switch.setChecked(true);
                }
                break;
            case R.id.tax2290_thirdparty_add_imgvw:
                ThirdPartyDesignee("New");
                break;
            case R.id.tax2290_thirdparty_edit_imgvw:
                // Fetches the designee chosen in the spinner. The Thirdparty_Edit result case
                // opens the edit sheet with the fetched values.
                nMode = "Thirdparty_Edit";
                webApiServiceClientProcess.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETTHIRDPARTYDESIGNEE) + "?id=" + thirdpartyListSerBean.getTHIRDPARTYLISTID()[tax2290_thirdparty_spnr.getSelectedItemPosition()]);
                break;

            case R.id.amendment_imgvw:
                if (amendment_main_switch.isChecked()) {
                    amendment_main_switch.setChecked(false);
                } else {
                    amendment_main_switch.setChecked(true);
                }
                break;
            case R.id.amendment_add_imgvw:
                ThirdPartyDesignee("New");
                break;
            case R.id.amendment_edit_imgvw:
                nMode = "Thirdparty_Edit";
                webApiServiceClientProcess.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETTHIRDPARTYDESIGNEE) + "?id=" + thirdpartyListSerBean.getTHIRDPARTYLISTID()[amendment_thirdparty_spnr.getSelectedItemPosition()]);
                break;

            case R.id.vincorrection_imgvw:
                if (vincorrection_main_switch.isChecked()) {
                    vincorrection_main_switch.setChecked(false);
                } else {
                    vincorrection_main_switch.setChecked(true);
                }
                break;
            case R.id.vincorrection_add_imgvw:
                ThirdPartyDesignee("New");
                break;
            case R.id.vincorrection_edit_imgvw:
                nMode = "Thirdparty_Edit";
                webApiServiceClientProcess.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETTHIRDPARTYDESIGNEE) + "?id=" + thirdpartyListSerBean.getTHIRDPARTYLISTID()[vincorrection_thirdparty_spnr.getSelectedItemPosition()]);
                break;
            // Id 0 and the flag tell the business profile screen to create a new business and to
            // return here; this screen finishes, so its state is rebuilt when the user comes back.
            case R.id.add_business:
                CommonDataBean.setBusinessId(0);
                CommonDataBean.setIsFromTaxReturnPreparation(true);
                Intent iDashboard = new Intent(TaxReturnPreparationForm.this, BusinessProfileActivity.class);
                iDashboard.putExtra("Edit", false);
                iDashboard.putExtra("new_user", "false");
                iDashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(iDashboard);
                finish();
                break;

        }
    }

    /**
     * Toggles for all switches. Turning on a main switch clears the other two, which calls back
     * here with b false and causes no further action.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.tax2290_switch:
                if (b) {
                    amendment_main_switch.setChecked(false);
                    vincorrection_main_switch.setChecked(false);
                }
                break;
            case R.id.tax2290_switch1:
                if (b) {
                    // Turning on the final-return switch asks for agreement; Disagree switches it
                    // back off.
                    MaterialDialog("Final Return", "You are about to report this as your final return (you no longer have vehicle to report)", R.id.tax2290_switch1);
                }
                break;
            case R.id.tax2290_switch2:
                if (b) {
                    MaterialDialogAddressChange("Change of Address", "You are about to report \"Change of address\" from your previously reported return", R.id.tax2290_switch2);
                }
                break;
            case R.id.tax2290_switch3:
                if (b) {
                    // The spinner first shows the designees already loaded, or the placeholder,
                    // and is then refreshed by a new designee request.
                    tax2290_thirdparty_layout.setVisibility(View.VISIBLE);
                    thirdpartyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, THIRDPARTYLISITEMS);
                    thirdpartyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    tax2290_thirdparty_spnr.setAdapter(thirdpartyAdapter);
                    getThirdpartyDesignee();
                } else {
                    tax2290_thirdparty_layout.setVisibility(View.GONE);
                }
                break;
            case R.id.tax2290_switch4:
                if (b) {
                    consent_pin_layout.setVisibility(View.VISIBLE);
                    // Turning on consent shows the PIN field and fetches the business info that
                    // fills the PIN; turning it off clears and hides the field.
                    nMode = "TAX2290_CollectBusinessInfo";
                    WebApiServiceClientProcess webApiServiceClientProcess1 = new WebApiServiceClientProcess(TaxReturnPreparationForm.this, this);
                    webApiServiceClientProcess1.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) +
                            getResources().getString(R.string.COLLECTBUSINESSINFO) +
                            "?id=" + CommonDataBean.getBusinessId());


                } else {
                    tax2290_consent_pin.setText("");
                    consent_pin_layout.setVisibility(View.GONE);
                }
                break;
            case R.id.amendment_switch:
                if (b) {
                    tax2290_main_switch.setChecked(false);
                    vincorrection_main_switch.setChecked(false);
                    // Turning on the amendment type zeroes the year, period and weight-increase
                    // ids held in the amendment bean.
                    collectReturnSerBean.setTaxYearId(0);
                    collectReturnSerBean.setTaxPeriodId(0);
                    collectReturnSerBean.setMonthWeightIncreasedId(0);
                }
                break;
            case R.id.amendment_switch1:
                if (b) {
                    MaterialDialogAddressChange("Change of Address", "You are about to report \"Change of address\" from your previously reported return", R.id.amendment_switch1);
                }
                break;
            case R.id.amendment_switch2:
                if (b) {
                    amendment_thirdparty_layout.setVisibility(View.VISIBLE);
                    thirdpartyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, THIRDPARTYLISITEMS);
                    thirdpartyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    amendment_thirdparty_spnr.setAdapter(thirdpartyAdapter);
                    getThirdpartyDesignee();
                } else {
                    amendment_thirdparty_layout.setVisibility(View.GONE);
                }
                break;
            case R.id.vincorrection_switch:
                if (b) {
                    tax2290_main_switch.setChecked(false);
                    amendment_main_switch.setChecked(false);
                    // Turning on VIN correction zeroes the year and period ids held in the VIN
                    // bean.
                    collectReturnSerBean1.setTaxYearId(0);
                    collectReturnSerBean1.setTaxPeriodId(0);
                }
                break;
            case R.id.vincorrection_switch1:
                if (b) {
                    MaterialDialogAddressChange("Change of Address", "You are about to report \"Change of address\" from your previously reported return", R.id.vincorrection_switch1);
                }
                break;
            case R.id.vincorrection_switch2:
                if (b) {
                    vincorrection_thirdparty_layout.setVisibility(View.VISIBLE);
                    thirdpartyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, THIRDPARTYLISITEMS);
                    thirdpartyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    vincorrection_thirdparty_spnr.setAdapter(thirdpartyAdapter);
                    getThirdpartyDesignee();
                } else {
                    vincorrection_thirdparty_layout.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Spinner selections, branched on spinner id. Position 0 is always the placeholder entry.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        switch (adapterView.getId()) {

            case R.id.step_businesslist:
                // Updates the shared business id on every selection, including the one made after
                // the business list loads.
                CommonDataBean.setBusinessId(Integer.parseInt(businessListSerBean.getBUSINESSID()[businessListSpnr.getSelectedItemPosition()]));

                break;
            case R.id.taxyear_spinner:
                // Picking a real year requests its months using the id at the same position. Going
                // back to the placeholder replaces the month spinner with a fresh placeholder-only
                // adapter, which discards any month picked before.
                if (position != 0) {
                    nMode = "TAX2290_Taxmonth";
                    WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(TaxReturnPreparationForm.this, this);
                    webApiServiceClientProcess.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETTAXMONTH) + "?id=" + yearMonthListSerBean.getYEARID()[position]);
                } else {
                    String[] orderID = {"Select First Used Month"};
                    monthAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, orderID);
                    monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    taxyrmonthListSpnr.setAdapter(monthAdapter);

                }
                break;
            case R.id.tax2290_thirdpaty_spinner:
                // The edit icon is shown only for a real designee; INVISIBLE keeps its space in
                // the layout.
                if (position != 0) {
                    tax2290_thirdparty_edit_imgvw.setVisibility(View.VISIBLE);
                }else {
                    tax2290_thirdparty_edit_imgvw.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.amendment_thirdparty_spinner:
                if (position!=0){
                    amendment_thirdparty_edit_imgvw.setVisibility(View.VISIBLE);
                }else {
                    amendment_thirdparty_edit_imgvw.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.vincorrection_thirdparty_spn:
                if (position!=0){
                    vincorrection_thirdparty_edit_imgvw.setVisibility(View.VISIBLE);
                }else {
                    vincorrection_thirdparty_edit_imgvw.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.amendment_type_spinner:
                // Picking an amendment type shows the new-or-existing choice, resets it to new,
                // and lists that type's prior returns.
                if (position != 0) {
                    amendment_radiobtn_layout.setVisibility(View.VISIBLE);
                    amendment_radiobtn.setChecked(true);
                    amendment_radiobtn1.setChecked(false);

                    nMode = "VIN_InfoAmend";
                    WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(TaxReturnPreparationForm.this, this);
                    webApiServiceClientProcess.execute(
                            nMode, "GET",
                            getResources().getString(R.string.DOMAIN) +
                                    getResources().getString(R.string.GETINFOAMEND) +
                                    "?id=" + CommonDataBean.getBusinessId() + "&param=" + amendment_type_spnr.getSelectedItemPosition());

                } else {
                    // Going back to the placeholder type hides the whole prior-return section.
                    amendment_radiobtn_layout.setVisibility(View.GONE);
                    amendment_radiobtn_layout1.setVisibility(View.GONE);
                    recycle_list.setVisibility(View.GONE);

                }
                break;

        }
    }

    /**
     * Nothing is done for any spinner when its selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        switch (adapterView.getId()) {
            case R.id.step_businesslist:
                break;
        }

    }


    /**
     * Confirmation dialog for switches that need explicit agreement. Touching outside does not
     * dismiss it. Agree keeps the switch on, and Disagree unchecks the switch selected by
     * vinSwitch. With tax2290_switch1, the only id passed here, that is t2290_switch1, whose
     * listener then does nothing because b is false.
     */
    public void MaterialDialog(String title, String body, final int vinSwitch) {

        MaterialDialog.Builder b = new MaterialDialog.Builder(TaxReturnPreparationForm.this);
        b.canceledOnTouchOutside(false);
        b.title(title);
        b.content(body);
        b.positiveText(Html.fromHtml("<strong>Agree</strong>"));
        b.positiveColor(getResources().getColor(R.color.green_500));
        // Agree needs no action: the switch is already on.
        b.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        });
        b.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                switch (vinSwitch) {
                    case R.id.tax2290_switch1:
                        t2290_switch1.setChecked(false);
                        break;
                    case R.id.amendment_switch2:
                        amendment_switch1.setChecked(false);

                        break;
                    case R.id.vincorrection_switch2:
                        vincorrection_switch1.setChecked(false);

                        break;
                }
            }
        });

        b.negativeText(Html.fromHtml("<strong>Disagree</strong>"));
        MaterialDialog dialog = b.build();
        dialog.show();
    }


    /**
     * Same flow as MaterialDialog, with Yes and No. It is called with the address-change switch of
     * each filing type, and No unchecks whichever of the three matches vinSwitch.
     */
    public void MaterialDialogAddressChange(String title, String body, final int vinSwitch) {

        MaterialDialog.Builder b = new MaterialDialog.Builder(TaxReturnPreparationForm.this);
        b.canceledOnTouchOutside(false);
        b.title(title);
        b.content(body);
        b.positiveText(Html.fromHtml("<strong>Yes</strong>"));
        b.positiveColor(getResources().getColor(R.color.green_500));
        b.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        });
        b.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Each of the three ids passed in maps to its own switch; any other id leaves
                // every switch as it is.
                switch (vinSwitch) {
                    case R.id.tax2290_switch2:
                        t2290_switch2.setChecked(false);
                        break;
                    case R.id.amendment_switch1:
                        amendment_switch1.setChecked(false);
                        break;
                    case R.id.vincorrection_switch1:
                        vincorrection_switch1.setChecked(false);
                        break;
                    default:
                        break;
                }
            }
        });
        b.negativeText(Html.fromHtml("<strong>No</strong>"));
        MaterialDialog dialog = b.build();
        dialog.show();
    }



    /**
     * With back ignored, users leave this screen through the toolbar's up arrow or the menu item,
     * both of which open the home screen.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
