/*
 * Lets the user review and change the opening settings of a tax return that was already started,
 * then posts them to continue it. For a Form 2290 return these are the tax year, first used month,
 * final-return, address-change, third-party designee and consent PIN; for an amendment or VIN
 * correction they are the prior-return choice. On creation a chain of web requests runs through
 * WebApiServiceClientProcess: each request sets the shared nMode string just before it executes,
 * and onTaskComplete switches on that string to read the result and start the next request. The
 * chain ends in setData, which fills the controls from the loaded return and only then attaches
 * the listeners. The productId field (5 for a 2290 return, 6 for an amendment) and amendmentsId (1
 * or 2 for amendment types, 3 for VIN correction) decide which section, checks and endpoint apply,
 * and a transmitted return is shown with its inputs disabled.
 */
package com.daltalin.StartReturn;

import BottomDialogs.BottomDialog;

import IxreTo.BusinessListSerBean;
import IxreTo.CollectBusinessSerBean;
import IxreTo.CollectReturnSerBean;
import IxreTo.ThirdPartyExistServerBean;
import IxreTo.ThirdPartyFromReturnSerBean;
import IxreTo.ThirdpartyListSerBean;
import IxreTo.VinAmendPaidListSerBean;
import IxreTo.YearMonthListSerBean;

import ServiceBeans.TaxPeriodContinueEditBean;
import ServiceBeans.ThirdPartyBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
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
import com.daltalin.ReturnTrackIn.SummaryTaxReturn;
import com.daltalin.recyclerview.ExistingVinCountListAdapter;
import com.daltalin.recyclerview.ExistingVinListAdapter;

import customfonts.MyButton;
import customfonts.MyEditText;
import customfonts.MyTextView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import me.dkzwm.widget.fet.FormattedEditText;

public class TaxReturnPreparationFormEdit extends AppCompatActivity implements AsyncTaskCompleteListener<String>, View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Position of the return's saved year in the tax year spinner, set when the year list loads.
     * It drops to 0 once the user picks that same position again, after which choosing position 1
     * shows the notification alert in the month response.
     */
    int prefilingYear = 0;
    /**
     * Set to 1 when the user picks the saved year's position again. While it is 1, the month
     * response leaves the new month list without restoring the saved month; in this class it is
     * set back to 0 only on the path where it is not 1.
     */
    int spinnerChange = 0;

    MyTextView MyBusinessView, MyTaxFormView, AmendmentType;
    LinearLayout tax2290_layout, amendment_radiobtn_layout, amendment_radiobtn_layout1, vin_radiobtn_layout, amendment_layout, vincorrection_layout, tax2290_thirdparty_layout, consent_pin_layout, amendment_thirdparty_layout, vincorrection_thirdparty_layout, recycle_list, vin_list_layout, vin_list_count_layout, vin_radiobtn_lay;
    Toolbar toolbar;
    private MaterialSpinner taxyearListSpnr, taxyrmonthListSpnr, tax2290_thirdparty_spnr, amendment_thirdparty_spnr, amendment_type_spnr, vincorrection_thirdparty_spnr;
    private ImageView tax2290_thirdparty_add_imgvw, tax2290_thirdparty_edit_imgvw, amendment_thirdparty_add_imgvw, amendment_thirdparty_edit_imgvw, vincorrection_thirdparty_add_imgvw, vincorrection_thirdparty_edit_imgvw;
    private EditText tax2290_consent_pin;
    private RadioButton amendment_radiobtn, amendment_radiobtn1, vincorrection_radiobtn, vincorrection_radiobtn1;
    private MyButton mPrevBtn, mNextBtn, mAddBusiness;
    private ArrayAdapter<String> adapter, yearAdapter, monthAdapter, thirdpartyAdapter, amendTypeAdapter;
    private RecyclerView recyclerView, recyclerView1;
    private Switch tax2290_switch1, tax2290_switch2, tax2290_switch3, tax2290_switch4, amendment_switch1, amendment_switch2, vincorrection_switch1, vincorrection_switch2;
    private ExistingVinListAdapter vinListAdapter;
    private ExistingVinCountListAdapter vinCountListAdapter;
    private View VinList, VinCount;
    private static String[] BUSINESSLISTITEMS;
    /**
     * Each spinner list starts as a single prompt entry and is replaced by the list a response
     * delivers. Because the arrays are static, a replaced list outlives this activity instance,
     * and the next instance starts from it.
     */
    private static String[] TAXYEARLISTITEMS = {"Select Tax Year"};
    private static String[] TAXMONTHLISTITEMS = {"Select First Used Month"};
    private static String[] THIRDPARTYLISITEMS = {"Select Third Party Designee"};
    /**
     * Positions double as amendment type ids: position 1 is id 1 and position 2 is id 2, matching
     * the labels the VIN_InfoAmend handler shows for those ids. Position 0 is the prompt, which
     * validation rejects.
     */
    private static String[] AMENDMENTTYPES = {"Select Amendment Type", "Increase in Taxable Gross Weight","Increase in Mileage Use Limit"};
    String mMode = "TAX2290";
    /**
     * Names the request started last. Every request assigns it just before executing, and
     * onTaskComplete dispatches on it, so an answer is read as belonging to the most recently
     * started request. Starting a second request before the first answers means the first answer
     * is parsed under the second's name.
     */
    String nMode = "TAX2290_Business";
    int Business_pos = 0;
    /**
     * Shared return context. The business, return and user ids placed in request URLs come from
     * it, and the summary, existing-return and prior-return values are written back to it.
     */
    CommonDataBean commonBean;
    CollectBusinessSerBean collectBusinessSerBean;
    BusinessListSerBean businessListSerBean;
    ThirdpartyListSerBean thirdpartyListSerBean;
    YearMonthListSerBean yearMonthListSerBean;
    ThirdPartyFromReturnSerBean thirdPartyFromReturnSerBean;
    CollectReturnSerBean collectReturnSerBean;
    VinAmendPaidListSerBean vinAmendPaidListSerBean;
    /**
     * True until setData has run once. While it is true, the year list and VIN_InfoAmend responses
     * go on to the designee-by-return request, and the designee list response calls setData.
     * Afterwards the same responses only refresh their lists.
     */
    boolean isEdit = true;
    /**
     * Copied from the loaded return in setData and read by validation, setIsFinalValues and the
     * continue routing. Before setData they are 0, so validateStep2 checks nothing and returns
     * true; the continue button has no listener until then.
     */
    int productId, taxYearId, taxPeroidId, mnthWgtIncreaesd, amendmentsId;
    /**
     * When true the form is view-only: onCreate calls isDisable, and the designee sheet disables
     * its fields and save button.
     */
    boolean isTransmitted = false;
    String taxPeriod;
    /**
     * Prior return id taken from a clicked item of the existing-returns list, kept as the string
     * the adapter passed. It stays null until an item is clicked, and the prior-return check in
     * validateStep2 relies on that.
     */
    private String VinReturnId;

    /**
     * Pins the requested orientation to the current one. Any orientation other than portrait, an
     * undefined one included, is pinned as landscape.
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
     * Hands the orientation back to the sensor, which allows all four rotations.
     */
    private void unlockScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Shows a full-width, centred, short snackbar for the new connectivity state. On losing the
     * connection it also calls gotoLogin at once, so this screen finishes and the user is sent to
     * the login screen.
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
            gotoLogin();
        }
    }

    /**
     * Pairs with onPause, which clears the listener, so this screen is registered for connectivity
     * changes only between resume and pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // register connection status listener
        CheckApp.getInstance().setConnectivityListener(this);
    }
    @Override
    protected void onPause() {
        CheckApp.getInstance().setConnectivityListener(null);
        super.onPause();
    }

    /**
     * On each finger-down, if an EditText has focus and the touch lands outside its on-screen
     * rectangle, focus is cleared and the soft keyboard is hidden. The event is then passed on
     * unchanged, so the touched view still gets its tap. Example: while typing the consent PIN,
     * tapping a switch both toggles the switch and closes the keyboard.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw touch coordinates are screen coordinates, the same space as the global
                // visible rectangle, so the test holds wherever the field has been scrolled.
                if (!outRect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent( ev );
    }

    /**
     * Callback will be called when there is change
     * in network connectivity
     *
     * @param isConnected boolean
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Binds every view, sets up the two single-column VIN lists and the month prompt, disables the
     * form for a transmitted return, and starts the load chain with the notification request. No
     * listeners are attached here; isListener runs only at the end of setData, after the saved
     * values have been placed into the controls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_tax_return_preparation_form_edit);
        isTransmitted = commonBean.isIsTransmitted();
        commonBean = new CommonDataBean();
        businessListSerBean = new BusinessListSerBean();
        thirdpartyListSerBean = new ThirdpartyListSerBean();
        yearMonthListSerBean = new YearMonthListSerBean();
        thirdPartyFromReturnSerBean = new ThirdPartyFromReturnSerBean();
        collectReturnSerBean = new CollectReturnSerBean();
        collectBusinessSerBean = new CollectBusinessSerBean();
        MyBusinessView = (MyTextView) findViewById(R.id.edit_business_name);
        MyTaxFormView = (MyTextView) findViewById(R.id.edit_tax_form);
        AmendmentType = (MyTextView) findViewById(R.id.edit_amend_type);
        tax2290_layout = (LinearLayout) findViewById(R.id.edit_tax2290_report_layout);
        amendment_layout = (LinearLayout) findViewById(R.id.edit_amendment_report_layout);
        vincorrection_layout = (LinearLayout) findViewById(R.id.edit_vincorrection_report_layout);
        tax2290_thirdparty_layout = (LinearLayout) findViewById(R.id.edit_tax2290_thirdparty);
        consent_pin_layout = (LinearLayout) findViewById(R.id.edit_consentPinLayout);
        amendment_thirdparty_layout = (LinearLayout) findViewById(R.id.edit_amendment_thirdparty);
        vincorrection_thirdparty_layout = (LinearLayout) findViewById(R.id.edit_vincorrection_thirdparty);
        amendment_radiobtn_layout = (LinearLayout) findViewById(R.id.edit_amendment_radiobtn_view);
        amendment_radiobtn_layout1 = (LinearLayout) findViewById(R.id.edit_amendment_radiobtn_view1);
        taxyearListSpnr = (MaterialSpinner) findViewById(R.id.edit_taxyear_spinner);
        taxyrmonthListSpnr = (MaterialSpinner) findViewById(R.id.edit_taxyear_month_spinner);
        tax2290_thirdparty_spnr = (MaterialSpinner) findViewById(R.id.edit_tax2290_thirdpaty_spinner);
        amendment_thirdparty_spnr = (MaterialSpinner) findViewById(R.id.edit_amendment_thirdparty_spinner);
        vincorrection_thirdparty_spnr = (MaterialSpinner) findViewById(R.id.edit_vincorrection_thirdparty_spn);
        vin_radiobtn_layout = (LinearLayout) findViewById(R.id.existing_Vin_correct);
        vin_radiobtn_lay = (LinearLayout) findViewById(R.id.edit_vincor);
        vin_list_layout = (LinearLayout) findViewById(R.id.existing_vin);
        vin_list_count_layout = (LinearLayout) findViewById(R.id.existing_vin_count);
        amendment_type_spnr = (MaterialSpinner) findViewById(R.id.edit_amendment_type_spinner);
        tax2290_thirdparty_add_imgvw = (ImageView) findViewById(R.id.edit_tax2290_thirdparty_add_imgvw);
        tax2290_thirdparty_edit_imgvw = (ImageView) findViewById(R.id.edit_tax2290_thirdparty_edit_imgvw);
        amendment_thirdparty_add_imgvw = (ImageView) findViewById(R.id.edit_amendment_add_imgvw);
        amendment_thirdparty_edit_imgvw = (ImageView) findViewById(R.id.edit_amendment_edit_imgvw);
        vincorrection_thirdparty_add_imgvw = (ImageView) findViewById(R.id.edit_vincorrection_add_imgvw);
        vincorrection_thirdparty_edit_imgvw = (ImageView) findViewById(R.id.edit_vincorrection_edit_imgvw);
        tax2290_consent_pin = (EditText) findViewById(R.id.edit_consent_pin_edt);
        amendment_radiobtn = (RadioButton) findViewById(R.id.edit_amendment_radioBtn);
        amendment_radiobtn1 = (RadioButton) findViewById(R.id.edit_amendment_radioBtn1);
        vincorrection_radiobtn = (RadioButton) findViewById(R.id.edit_vincorrection_radioBtn);
        vincorrection_radiobtn1 = (RadioButton) findViewById(R.id.vincorrection_radioBtn1);
        tax2290_switch1 = (Switch) findViewById(R.id.edit_tax2290_switch1);
        tax2290_switch2 = (Switch) findViewById(R.id.edit_tax2290_switch2);
        tax2290_switch3 = (Switch) findViewById(R.id.edit_tax2290_switch3);
        tax2290_switch4 = (Switch) findViewById(R.id.edit_tax2290_switch4);
        amendment_switch1 = (Switch) findViewById(R.id.edit_amendment_switch1);
        amendment_switch2 = (Switch) findViewById(R.id.edit_amendment_switch2);
        vincorrection_switch1 = (Switch) findViewById(R.id.edit_vincorrection_switch1);
        vincorrection_switch2 = (Switch) findViewById(R.id.edit_vincorrection_switch2);
        mNextBtn = (MyButton) findViewById(R.id.edit_step1_continue);
        mPrevBtn = (MyButton) findViewById(R.id.edit_step1_prev);
        mAddBusiness = (MyButton) findViewById(R.id.add_business);
        recycle_list = (LinearLayout) findViewById(R.id.recycler_set);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_vin);
        recyclerView1 = (RecyclerView) findViewById(R.id.recycler_view_vin_count);
        VinList = (View) findViewById(R.id.viewlist);
        VinCount = (View) findViewById(R.id.viewcount);
        // A GridLayoutManager with one span lays items out as a single vertical column.
        // recyclerView holds the existing-returns list and recyclerView1 holds the counts for the
        // clicked return.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.LayoutManager mLayoutManager1 = new GridLayoutManager(this, 1);
        recyclerView1.setLayoutManager(mLayoutManager1);
        recyclerView1.setItemAnimator(new DefaultItemAnimator());
        // Both new-return radio buttons start checked. An edit stays on new return unless setData
        // or the VIN_InfoAmend answer moves it to the existing-return choice.
        amendment_radiobtn.setChecked(true);
        vincorrection_radiobtn.setChecked(true);
        // Until a year is chosen, the month spinner holds only the prompt, so position 0 is its
        // only entry.
        monthAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, TAXMONTHLISTITEMS);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        taxyrmonthListSpnr.setAdapter(monthAdapter);
        MyBusinessView.setText(commonBean.getBusinessProfile());
        // A transmitted return has its inputs disabled before any data arrives; the chain below
        // still loads the return and shows its values.
        if(isTransmitted){
            isDisable();
        }
        // Starts the load chain. Its answer leads in onTaskComplete to business info, then return
        // info, then the return status list, and from there the chain branches by product. The
        // query parameters sent here are fixed literals.
        if (mMode.equalsIgnoreCase("TAX2290")) {
            nMode = "Get_NotificationMessage";
            new WebApiServiceClientProcess(this, TaxReturnPreparationFormEdit.this).execute(nMode,
                    "GET",
                    getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.NOTIFICATION) + "?" + "id=" + "GetStart" + "&param=" + true + "&param2=" + false + "&param3=" + false);
        }
    }

    /**
     * Disables the inputs of all three sections for a transmitted return. In Android, disabling a
     * LinearLayout does not disable its children, so each spinner, switch, radio button, text
     * field and icon is switched off one by one as well. The continue, previous and add-business
     * buttons are not touched here.
     */
    public void isDisable(){
        tax2290_layout.setEnabled(false);
        amendment_layout.setEnabled(false);
        vincorrection_layout.setEnabled(false);
        tax2290_thirdparty_layout.setEnabled(false);
        consent_pin_layout.setEnabled(false);
        amendment_thirdparty_layout.setEnabled(false);
        vincorrection_thirdparty_layout.setEnabled(false);
        amendment_radiobtn_layout.setEnabled(false);
        taxyearListSpnr.setEnabled(false);
        taxyrmonthListSpnr.setEnabled(false);
        tax2290_thirdparty_spnr.setEnabled(false);
        amendment_thirdparty_spnr.setEnabled(false);
        vincorrection_thirdparty_spnr.setEnabled(false);
        amendment_type_spnr.setEnabled(false);
        tax2290_thirdparty_add_imgvw.setEnabled(false);
        amendment_thirdparty_add_imgvw.setEnabled(false);
        amendment_thirdparty_edit_imgvw.setEnabled(false);
        vincorrection_thirdparty_add_imgvw.setEnabled(false);
        vincorrection_thirdparty_edit_imgvw.setEnabled(false);
        tax2290_consent_pin.setEnabled(false);
        amendment_radiobtn.setEnabled(false);
        vincorrection_radiobtn.setEnabled(false);
        tax2290_switch1.setEnabled(false);
        tax2290_switch2.setEnabled(false);
        tax2290_switch3.setEnabled(false);
        tax2290_switch4.setEnabled(false);
        amendment_switch1.setEnabled(false);
        amendment_switch2.setEnabled(false);
        amendment_radiobtn1.setEnabled(false);
        vincorrection_switch1.setEnabled(false);
        vincorrection_switch2.setEnabled(false);
        vincorrection_radiobtn1.setEnabled(false);
    }
    /**
     * Returns to HomeActivity with CLEAR_TOP, which drops the screens above it if it is already in
     * the task, and finishes this one. The previous button is disabled first so a second tap
     * during the transition does nothing. IsFromSummary is cleared so a later continue response
     * does not route to the summary screen.
     */
    public void goToBack() {
        mPrevBtn.setEnabled(false);
        commonBean.setIsFromSummary(false);
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Wires the buttons, icons, switches and spinners to this activity. setData calls it after
     * applying the saved state, so its setChecked calls on the switches reach no listener and open
     * no confirmation dialog for a saved final-return or address-change flag.
     */
    public void isListener() {
        mPrevBtn.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);
        mAddBusiness.setOnClickListener(this);
        tax2290_thirdparty_add_imgvw.setOnClickListener(this);
        tax2290_thirdparty_edit_imgvw.setOnClickListener(this);
        amendment_thirdparty_add_imgvw.setOnClickListener(this);
        amendment_thirdparty_edit_imgvw.setOnClickListener(this);
        vincorrection_thirdparty_add_imgvw.setOnClickListener(this);
        vincorrection_thirdparty_edit_imgvw.setOnClickListener(this);
        tax2290_switch1.setOnCheckedChangeListener(this);
        tax2290_switch2.setOnCheckedChangeListener(this);
        tax2290_switch3.setOnCheckedChangeListener(this);
        tax2290_switch4.setOnCheckedChangeListener(this);
        amendment_switch1.setOnCheckedChangeListener(this);
        amendment_switch2.setOnCheckedChangeListener(this);
        vincorrection_switch1.setOnCheckedChangeListener(this);
        vincorrection_switch2.setOnCheckedChangeListener(this);
        tax2290_thirdparty_spnr.setOnItemSelectedListener(this);
        amendment_thirdparty_spnr.setOnItemSelectedListener(this);
        vincorrection_thirdparty_spnr.setOnItemSelectedListener(this);
        taxyearListSpnr.setOnItemSelectedListener(this);
        taxyrmonthListSpnr.setOnItemSelectedListener(this);
        amendment_type_spnr.setOnItemSelectedListener(this);

    }

    /**
     * Opens a bottom sheet for adding ("New") or editing ("Edit") a third-party designee; tpMode
     * is compared without regard to case. Save validates all three fields and marks every error at
     * once. Only when all three pass does it close the sheet and post to the create-designee
     * endpoint, under nMode "Thirdparty_New" or "Thirdparty_New_Edit". Both answers reload the
     * designee list through getThirdpartyDesignee, and cancel only closes the sheet.
     */
    public void ThirdPartyDesignee(final String tpMode) {
        LayoutInflater infalInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = infalInflater.inflate(R.layout.add_thirdparty_designee, null);
        final BottomDialog bottomDialog = new BottomDialog.Builder(this)
                .setCustomView(view)
                .show();
        final MyTextView saveButton = (MyTextView) view.findViewById(R.id.save_btn_thirdparty);
        MyTextView cancelButton = (MyTextView) view.findViewById(R.id.cancel_btn_thirdparty);
        final MyEditText designeeName = (MyEditText) view.findViewById(R.id.designee_name_edt_thirdparty);
        final FormattedEditText phoneNumber = (FormattedEditText) view.findViewById(R.id.phone_number_edt_thirdparty);
        final MyEditText pinNumber = (MyEditText) view.findViewById(R.id.pin_number_edt_thirdparty);
        // 0 for a new designee; in edit mode it is replaced by the id of the designee being
        // edited, then captured in a final copy for the save listener.
        int DesigneeID = 0;
        // For a transmitted return the sheet is view-only: the fields and save are disabled, and
        // cancel still closes it.
        if(isTransmitted){
            designeeName.setEnabled(false);
            phoneNumber.setEnabled(false);
            pinNumber.setEnabled(false);
            saveButton.setEnabled(false);
        }
        // Edit mode prefills the fields through a ThirdPartyExistServerBean created here. The
        // Thirdparty_Edit answer opens the sheet this way only after its request succeeded.
        if (tpMode.equalsIgnoreCase("Edit")) {
            ThirdPartyExistServerBean thirdPartyExistServerBean = new ThirdPartyExistServerBean();
            DesigneeID = thirdPartyExistServerBean.getDesigneeId();
            designeeName.setText(thirdPartyExistServerBean.getDesigneeName());
            String desigPhone = thirdPartyExistServerBean.getDesigneePhone();
            // The stored phone must be at least 13 characters long, and a space is inserted after
            // the fifth. Example: "(123)456-7890" becomes "(123) 456-7890", the same shape that
            // save later reduces again by removing spaces.
            phoneNumber.setText(desigPhone.substring(0,5) + " " + desigPhone.substring(5,13));
            pinNumber.setText(thirdPartyExistServerBean.getDesigneePin());
        }
        final int finalDesigneeID = DesigneeID;
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                boolean isValid = true;
                String DesiginationName = designeeName.getText().toString(), DesiginationPhone = phoneNumber.getText().toString(), DesiginationPin = pinNumber.getText().toString();
                // An empty name gets one message and a name of one or two characters another;
                // three or more characters pass.
                if (DesiginationName.length() == 0) {
                        designeeName.setError("Please Enter a Designee Name");
                        isValid = false;
                    } else {
                        if (DesiginationName.length() < 3) {
                            designeeName.setError("Please Enter the Designee’s Name with atleast 3 characters");
                            isValid = false;
                        }
                    }
                        // Only hyphens, parentheses and spaces are removed before counting.
                        // Example: "(123) 456-7890" gives "1234567890", ten characters, which
                        // passes; any other character stays and changes the count. Ten zeros is
                        // rejected separately.
                        String digits = DesiginationPhone.replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "");
                        if (digits.length() != 10) {
                            phoneNumber.setError("Please Enter a Phone Number");
                            isValid = false;
                        } else {
                            if (digits.equalsIgnoreCase("0000000000")) {
                                phoneNumber.setError("Please Enter valid Phone Number.");
                                isValid = false;
                            }
                        }
                        // The PIN must be exactly five characters and must not parse to zero, so
                        // "00000" fails and "01234" passes. The parse assumes the field holds
                        // digits only.
                        if (DesiginationPin.length() != 5) {
                            pinNumber.setError("Please Enter a Designee PIN");
                            isValid = false;
                        } else {
                            if (Integer.parseInt(DesiginationPin) == 0) {
                                pinNumber.setError("Please Enter a Valid Designee PIN");
                                isValid = false;
                            }
                        }
                        // Only when every check passed is the sheet dismissed and a request
                        // started; otherwise the sheet stays open showing the field errors.
                        if (isValid) {
                            try {
                                bottomDialog.dismiss();
                                ThirdPartyBean thirdPartyBean = new ThirdPartyBean();
                                thirdPartyBean.setBusinessInfoId(commonBean.getBusinessId() + "");
                                thirdPartyBean.setDesigneeName(DesiginationName);
                                // Spaces are dropped but parentheses and hyphens are kept.
                                // Example: "(123) 456-7890" is stored as "(123)456-7890".
                                thirdPartyBean.setDesigneePhone(DesiginationPhone.replace(" ",""));
                                thirdPartyBean.setDesigneePIN(DesiginationPin);
                                thirdPartyBean.setDesigneeId(finalDesigneeID);
                                // New and edited designees go to the same endpoint; only nMode
                                // differs. The designee id in the bean is the edited one, or 0 for
                                // a new designee.
                                if(tpMode.equalsIgnoreCase("Edit")){
                                    nMode = "Thirdparty_New_Edit";
                                    new WebApiServiceClientProcess(TaxReturnPreparationFormEdit.this, TaxReturnPreparationFormEdit.this).execute(nMode,
                                            "POST",
                                            getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CREATETHIRDPARTYDESIGNEE));
                                }else {
                                    nMode = "Thirdparty_New";
                                    thirdPartyBean.setDesigneePIN(DesiginationPin);
                                    new WebApiServiceClientProcess(TaxReturnPreparationFormEdit.this, TaxReturnPreparationFormEdit.this).execute(nMode,
                                            "POST",
                                            getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CREATETHIRDPARTYDESIGNEE));
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
            });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Hides the soft keyboard for the focused view. When nothing has focus, getCurrentFocus
     * returns null and the resulting exception is caught and ignored, so the call then does
     * nothing.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ex) {
        }
    }

    /**
     * Shows the generic error dialog used for "Connection Error" results. OK only dismisses it and
     * nothing is retried, so the screen stays wherever the failed request left it.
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
     * Opens LoginActivity with CLEAR_TOP and finishes this screen. It is used on a "SessionOut"
     * result and when the connection drops.
     */
    public void gotoLogin() {
        Intent intent = new Intent(TaxReturnPreparationFormEdit.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onTaskComplete(String result) {
        // The callback acts only while mMode equals "TAX2290". mMode is never reassigned in this
        // class, so in practice every response passes this gate.
        if (!mMode.equals("TAX2290")) return;
        // Each case first tests the result for a success marker. A failure containing "Connection
        // Error" opens the error dialog, one containing "SessionOut" goes to login, and any other
        // failure is ignored. These are contains tests, so a marker may appear anywhere in the
        // result text.
        switch (nMode) {
            case "Get_NotificationMessage":
                // Success starts the business info request. The chain then runs
                // CollectBusinessInfo, CollectReturnInfo and Get_ReturnStatusList, followed by the
                // year list for product 5 or VIN_InfoAmend for product 6.
                if (result.contains("Successfull Get_NotificationMessage")) {
                    nMode = "TAX2290_CollectBusinessInfo";
                    new WebApiServiceClientProcess(this, this).execute(nMode,
                            "GET",
                            getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.COLLECTBUSINESSINFO) + "?" + "id=" + commonBean.getBusinessId());
                } else {
                    if (result.contains("Connection Error")) {
                        NetworkDelay(this);
                    } else {
                        if (result.contains("SessionOut"))
                            gotoLogin();
                    }
                }
                break;
            case "TAX2290_Business":
                if (result.contains("Successfull")) {
                    BUSINESSLISTITEMS = businessListSerBean.getBUSINESSLIST();
                    adapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, BUSINESSLISTITEMS);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    commonBean.getBusinessPosition();
                } else {
                    if (result.contains("Connection Error")) {
                        NetworkDelay(this);
                    } else {
                        if (result.contains("SessionOut"))
                            gotoLogin();
                    }
                }
                break;
            // The designee list has arrived. A new adapter goes on the designee spinner of the
            // section for the current product and amendment type, and that section's add icon is
            // hidden when the list has exactly four entries. Product and type are read from
            // commonBean here, not from the fields setData fills.
            case "TAX2290_Thirdparty":
                if (result.contains("Successfull")) {
                    THIRDPARTYLISITEMS = thirdpartyListSerBean.getTHIRDPARTYLIST();
                    thirdpartyAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, THIRDPARTYLISITEMS);
                    thirdpartyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    if (commonBean.getProductId() == 5) {
                        tax2290_thirdparty_spnr.setAdapter(thirdpartyAdapter);
                        if (THIRDPARTYLISITEMS.length == 4) {
                            tax2290_thirdparty_add_imgvw.setVisibility(View.GONE);
                        }else{
                            tax2290_thirdparty_add_imgvw.setVisibility(View.VISIBLE);
                        }
                    } else if (commonBean.getProductId() == 6) {
                        if(commonBean.getAmendmentTypeId() == 1 || commonBean.getAmendmentTypeId() == 2){
                            amendment_thirdparty_spnr.setAdapter(thirdpartyAdapter);
                            if (THIRDPARTYLISITEMS.length == 4) {
                                amendment_thirdparty_add_imgvw.setVisibility(View.GONE);
                            }else{
                                amendment_thirdparty_add_imgvw.setVisibility(View.VISIBLE);
                            }
                        }
                        else if(commonBean.getAmendmentTypeId() == 3){
                            vincorrection_thirdparty_spnr.setAdapter(thirdpartyAdapter);
                            if (THIRDPARTYLISITEMS.length == 4) {
                                vincorrection_thirdparty_add_imgvw.setVisibility(View.GONE);
                            }else{
                                vincorrection_thirdparty_add_imgvw.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // On the first load this is the last answer before setData. Later answers only
                    // refresh the list, and the saved designee is not selected again.
                    if (isEdit)
                        setData();
                } else {
                    if (result.contains("Connection Error")) {
                        NetworkDelay(this);
                    } else {
                        if (result.contains("SessionOut"))
                            gotoLogin();
                    }
                }
                break;
            // Saving a new designee only reloads the list, so the spinner then contains the new
            // entry; the code does not select it.
            case "Thirdparty_New":
                if (result.contains("Successfull")) {
                    getThirdpartyDesignee();
                } else {
                    if (result.contains("Connection Error")) {
                        NetworkDelay(this);
                    } else {
                        if (result.contains("SessionOut"))
                            gotoLogin();
                    }
                }
                break;
            case "Thirdparty_New_Edit":
                if (result.contains("Successfull")) {
                    getThirdpartyDesignee();
                } else {
                    if (result.contains("Connection Error")) {
                        NetworkDelay(this);
                    } else {
                        if (result.contains("SessionOut"))
                            gotoLogin();
                    }
                }
                break;
            // The designee fetched through an edit icon is ready, so the sheet opens in edit mode
            // to show it.
            case "Thirdparty_Edit":
                if (result.contains("Successfull")) {
                    ThirdPartyDesignee("Edit");
                } else {
                    if (result.contains("Connection Error")) {
                        NetworkDelay(this);
                    } else {
                        if (result.contains("SessionOut"))
                            gotoLogin();
                    }
                } break;
            // The year list replaces the spinner's adapter. The saved year is selected by finding
            // its id, as text, in the parallel YEARID array, and indexOf gives -1 when the id is
            // not in that array. Example: ids {"7","11","12"} with saved year 12 give position 2,
            // which is also stored in prefilingYear.
            case "TAX2290_Taxyear":
                if (result.contains("Successfull")) {
                    int Year = collectReturnSerBean.getTaxYearId();
                    TAXYEARLISTITEMS = yearMonthListSerBean.getYEAR();
                    yearAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, TAXYEARLISTITEMS);
                    yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    taxyearListSpnr.setAdapter(yearAdapter);
                    String[] stringYearItems = yearMonthListSerBean.getYEARID();
                    int yearPos = Arrays.asList(stringYearItems).indexOf(Year + "");
                    taxyearListSpnr.setSelection(yearPos);
                    prefilingYear = yearPos;
                    // During the first load the chain moves on to the designee-by-return request;
                    // for product 5, that answer then fetches the months of the selected year.
                    if (isEdit) {
                        nMode = "TAX2290_ThirdpartyReturnId";
                        new WebApiServiceClientProcess(this, this).execute(nMode,
                                "GET",
                                getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.THIRDPARTYDESIGNEERETURNID) + "?" + "id=" +commonBean.getReturnId());
                    }
                } else {
                    if (result.contains("Connection Error")) {
                        NetworkDelay(this);
                    } else {
                        if (result.contains("SessionOut"))
                            gotoLogin();
                    }
                }
                break;
            // Product 5 fetches the months of the currently selected year before the designees;
            // product 6 skips the month list and requests the designee list directly.
            case "TAX2290_ThirdpartyReturnId":
                if (result.contains("Successfull")) {
                    if (commonBean.getProductId() == 5) {
                        nMode = "TAX2290_Taxmonth";
                        new WebApiServiceClientProcess(this, this).execute(nMode,
                                "GET",
                                getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETTAXMONTH) + "?" + "id=" + yearMonthListSerBean.getYEARID()[taxyearListSpnr.getSelectedItemPosition()]);
                    }
                    else if (commonBean.getProductId() == 6) {
                        getThirdpartyDesignee();
                    }
                } else {
                    if (result.contains("Connection Error")) {
                        NetworkDelay(this);
                    } else {
                        if (result.contains("SessionOut"))
                            gotoLogin();
                    }
                }
                break;
            // The month list has arrived, either during the load chain or after the user picked a
            // year.
            case "TAX2290_Taxmonth":
                if (result.contains("Successfull")) {

                    DateFormat yearDateFormat = new SimpleDateFormat("MM");
                    DateFormat monthDateFormat = new SimpleDateFormat("yyyy");
                    Date current_date = new Date();
                    String month = yearDateFormat.format(current_date);
                    String year = monthDateFormat.format(current_date);

                    // The notification alert appears only when year position 1 is selected and
                    // prefilingYear is not 1. Example: saved year at position 2 and the user picks
                    // position 1 gives the alert; saved year at position 1 on the first load gives
                    // none. The message is read from a new local CommonDataBean that hides the
                    // field of the same name, and no alert appears when the message is null.
                    if (taxyearListSpnr.getSelectedItemPosition() == 1) {
                     if (prefilingYear != 1) {
                     CommonDataBean commonBean = new CommonDataBean();
                     String notificationMessage = commonBean.getNotificationMessage();
                     if (commonBean.getNotificationMessage() != null) {
                     new MaterialDialog.Builder(this)
                     .title("Alert")
                     .content(commonBean.getNotificationMessage())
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
                     }

                    // The month adapter is replaced, and the saved period is then located by its
                    // id in the parallel MONTHID array, the same way as the year.
                    TAXMONTHLISTITEMS = yearMonthListSerBean.getMONTH();
                    monthAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, TAXMONTHLISTITEMS);
                    monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    taxyrmonthListSpnr.setAdapter(monthAdapter);
                    int monthPosition = collectReturnSerBean.getTaxPeriodId();
                    String[] stringMonthItems = yearMonthListSerBean.getMONTHID();
                    int MonthPos = Arrays.asList(stringMonthItems).indexOf(monthPosition + "");
                    // The saved month is restored unless the user picked the saved year's position
                    // again, which set spinnerChange to 1.
                    if (spinnerChange != 1) {
                        taxyrmonthListSpnr.setSelection(MonthPos);
                        spinnerChange = 0;
                    }
                    // Both the load path and a user's year pick end by reloading the designee
                    // list; on the first load, that answer leads on to setData.
                    getThirdpartyDesignee();
                }
                else {
                        if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else {
                            if (result.contains("SessionOut"))
                                gotoLogin();
                        }
                    }
                break;
            case "TAX2290_Return":
                if (result.contains("Successfull")) {
                } else {
                    if (result.contains("Connection Error")) {
                        NetworkDelay(this);
                    } else {
                        if (result.contains("SessionOut"))
                            gotoLogin();
                    }
                }
                break;
            // Business info is loaded, so the return info request follows for the return id held
            // in commonBean.
            case "TAX2290_CollectBusinessInfo":
                if (result.contains("Successfull")) {
                    nMode = "TAX2290_CollectReturnInfo";
                    new WebApiServiceClientProcess(this, this).execute(nMode,
                            "GET",
                            getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.COLLECTRETURN) + "?" + "id=" + commonBean.getReturnId());
                }
                else {
                    if (result.contains("Connection Error")) {
                        NetworkDelay(this);
                    } else {
                        if (result.contains("SessionOut"))
                            gotoLogin();
                    }
                }
                break;
            // The collectReturnSerBean field is replaced with a new instance here, and every later
            // read of the return's values goes through that instance. The return status list is
            // then requested for the user id.
            case "TAX2290_CollectReturnInfo":
                if (result.contains("Successfull")) {
                    collectReturnSerBean = new CollectReturnSerBean();
                    nMode = "TAX2290_Get_ReturnStatusList";
                    new WebApiServiceClientProcess(this, this).execute(nMode,
                            "GET",
                            getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.RETURNSTATUSLIST) + "?" + "id=" + commonBean.getUserId());
                }
                else {
                    if (result.contains("Connection Error")) {
                        NetworkDelay(this);
                    } else {
                        if (result.contains("SessionOut"))
                            gotoLogin();
                    }
                }
                break;
            // Prior-return info for an amendment or a VIN correction. This case needs the exact
            // text "Successfull VIN_InfoAmend", unlike the contains tests elsewhere. During the
            // first load it starts the designee-by-return request first. It then lays out the
            // prior-return choice from two facts: whether the list of existing VIN corrections is
            // empty, and whether the saved return already has a tax period and a tax year above 0.
            case "VIN_InfoAmend":
                if(result.equalsIgnoreCase("Successfull VIN_InfoAmend")) {
                    if (isEdit) {
                        nMode = "TAX2290_ThirdpartyReturnId";
                        new WebApiServiceClientProcess(this, this).execute(nMode,
                                "GET",
                                getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.THIRDPARTYDESIGNEERETURNID) + "?" + "id=" + commonBean.getReturnId());
                    }
                    if (vinAmendPaidListSerBean.getVinCorrectionExists().size() == 0) {
                        // A return that already has a period and a year cannot change its
                        // prior-return choice: the radio rows and the list are hidden, and for
                        // types 1 and 2 a text label replaces the type spinner. Example: an
                        // amendments id of 2 shows "Increase in Mileage Use Limit".
                        if (collectReturnSerBean.getTaxPeriodId() > 0 && collectReturnSerBean.getTaxYearId() > 0) {
                            if (commonBean.getAmendmentTypeId() == 1 || commonBean.getAmendmentTypeId() == 2) {
                                recycle_list.setVisibility(View.GONE);
                                amendment_radiobtn_layout.setVisibility(View.GONE);
                                amendment_radiobtn_layout1.setVisibility(View.GONE);
                                amendment_type_spnr.setVisibility(View.GONE);
                                AmendmentType.setVisibility(View.VISIBLE);
                                if (collectReturnSerBean.getAmendmentsId() == 1) {
                                    AmendmentType.setText("Increase in Taxable Gross Weight");
                                } else if (collectReturnSerBean.getAmendmentsId() == 2) {
                                    AmendmentType.setText("Increase in Mileage Use Limit");

                                }
                            } else if (commonBean.getAmendmentTypeId() == 3) {
                                recycle_list.setVisibility(View.GONE);
                                vin_radiobtn_layout.setVisibility(View.GONE);
                                vin_radiobtn_lay.setVisibility(View.GONE);

                            }
                        } else if (commonBean.getAmendmentTypeId() == 1 || commonBean.getAmendmentTypeId() == 2) {
                            // There are no existing returns to pick from. For amendments only the
                            // new-return row is shown, and it is checked; for VIN correction the
                            // choice row and both lists are hidden.
                            amendment_radiobtn_layout.setVisibility(View.VISIBLE);
                            amendment_radiobtn.setChecked(true);
                            amendment_radiobtn1.setChecked(false);
                            amendment_radiobtn_layout1.setVisibility(View.GONE);
                            recycle_list.setVisibility(View.GONE);
                        } else if (commonBean.getAmendmentTypeId() == 3) {
                            vin_radiobtn_layout.setVisibility(View.GONE);
                            recycle_list.setVisibility(View.GONE);
                            VinCount.setVisibility(View.GONE);
                            VinList.setVisibility(View.GONE);
                        }
                    } else {
                        if (collectReturnSerBean.getTaxPeriodId() > 0 && collectReturnSerBean.getTaxYearId() > 0) {
                            if (commonBean.getAmendmentTypeId() == 1 || commonBean.getAmendmentTypeId() == 2) {
                                recycle_list.setVisibility(View.GONE);
                                amendment_radiobtn_layout.setVisibility(View.GONE);
                                amendment_radiobtn_layout1.setVisibility(View.GONE);
                                amendment_type_spnr.setVisibility(View.GONE);
                                AmendmentType.setVisibility(View.VISIBLE);
                                if (collectReturnSerBean.getAmendmentsId() == 1) {
                                    AmendmentType.setText("Increase in Taxable Gross Weight");
                                } else if (collectReturnSerBean.getAmendmentsId() == 2) {
                                    AmendmentType.setText("Increase in Mileage Use Limit");

                                }
                            } else if (commonBean.getAmendmentTypeId() == 3) {
                                recycle_list.setVisibility(View.GONE);
                                vin_radiobtn_layout.setVisibility(View.GONE);
                                vin_radiobtn_lay.setVisibility(View.GONE);

                            }
                        } else if (commonBean.getAmendmentTypeId() == 1 || commonBean.getAmendmentTypeId() == 2) {
                            // Existing returns are available, so both choices are shown. If
                            // existing return is already checked, as setData does for a saved
                            // prior return, the list is loaded at once.
                            amendment_radiobtn_layout.setVisibility(View.VISIBLE);
                            amendment_radiobtn_layout1.setVisibility(View.VISIBLE);
                            if (amendment_radiobtn1.isChecked()) {
                                amendment_radiobtn.setChecked(false);
                                pageLoadDataSync();
                            }
                        } else if (commonBean.getAmendmentTypeId() == 3) {
                            vin_radiobtn_layout.setVisibility(View.VISIBLE);
                            VinCount.setVisibility(View.GONE);
                            VinList.setVisibility(View.GONE);
                            if (vincorrection_radiobtn1.isChecked()) {
                                pageLoadDataSync();
                            }
                        }
                    }
                }
                else{
                    if (result.contains("Connection Error"))
                        NetworkDelay(this);
                    else if (result.contains("SessionOut"))
                        gotoLogin();
                    }
                    break;
                // Counts for the clicked prior return; only the exact success text opens the count
                // list.
                case "VIN_InfoAmendCount":
                    if (result.contains("Successfull")) {
                        if (result.equalsIgnoreCase("Successfull VIN_InfoAmendCount")) {
                            CountPage();
                        }
                    } else {
                        if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else {
                            if (result.contains("SessionOut"))
                                gotoLogin();
                        }
                    }
                    break;
                // Product 5 requests the year list for product id 5. For product 6 with amendment
                // type 1 or 2, the type spinner is filled and set to the saved amendment id, which
                // is also that type's position in AMENDMENTTYPES. Prior-return info is then
                // requested for that id.
                case "TAX2290_Get_ReturnStatusList":
                    if (result.contains("Successfull")) {
                        if (commonBean.getProductId() == 5) {
                            nMode = "TAX2290_Taxyear";
                            new WebApiServiceClientProcess(this, this).execute(nMode,
                                    "GET",
                                    getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETTAXYEAR) + "?" + "id=" + 5);
                        } else if (commonBean.getProductId() == 6) {
                                if (commonBean.getAmendmentTypeId() == 1 || commonBean.getAmendmentTypeId() == 2) {
                                    amendTypeAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, AMENDMENTTYPES);
                                    amendTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    amendment_type_spnr.setAdapter(amendTypeAdapter);
                                    int amendmentTypeId = collectReturnSerBean.getAmendmentsId();
                                    amendment_type_spnr.setSelection(amendmentTypeId);
                                }
                                nMode = "VIN_InfoAmend";
                                new WebApiServiceClientProcess(this, this).execute(nMode,
                                        "GET",
                                        getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETINFOAMEND) + "?" + "id=" + commonBean.getBusinessId() + "&param=" + collectReturnSerBean.getAmendmentsId());
                            }
                    } else {
                        if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else {
                            if (result.contains("SessionOut"))
                                gotoLogin();
                        }
                    }
                    break;
                // The continue post succeeded. Coming from the summary sends the user back there.
                // Otherwise the saved product and amendment id choose the next screen: product 5
                // goes to ReportingVehicles, ids 1 or 2 to AmendmentActivity, id 3 to
                // VINCorrectionActivity. Each of these branches finishes this screen; any other
                // combination does nothing.
                case "TAX2290_TaxPeriodContinueEdit":
                    if (result.contains("Successfull")) {
                        if(commonBean.IsFromSummary){
                            commonBean.setIsFromSummary(false);
                            startActivity(new Intent(this, com.daltalin.ReturnTrackIn.SummaryTaxReturn.class));
                            finish();
                        }
                        else{
                        if (productId == 5) {
                            startActivity(new Intent(this, ReportingVehicles.class));
                            finish();
                        } else if (productId == 6) {
                            if (amendmentsId == 1 || amendmentsId == 2) {
                                startActivity(new Intent(this, AmendmentActivity.class));
                                finish();
                            } else if (amendmentsId == 3) {
                                startActivity(new Intent(this, VINCorrectionActivity.class));
                                finish();
                            }
                        }}
                    } else {
                        if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else {
                            if (result.contains("SessionOut"))
                                gotoLogin();
                        }
                    }
                    break;
            }
    }

    /**
     * Shows the count section and binds the existing VIN correction list to the second recycler
     * through ExistingVinCountListAdapter. The list section above it keeps its current visibility.
     */
    private void CountPage() {
        vin_list_count_layout.setVisibility(View.VISIBLE);
        VinCount.setVisibility(View.VISIBLE);
        List<VinCorrectionExist> vinExistingList = vinAmendPaidListSerBean.getVinCorrectionExists();
        vinCountListAdapter = new ExistingVinCountListAdapter(this, vinExistingList);
        recyclerView1.setAdapter(vinCountListAdapter);
        vinCountListAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the existing-returns list, hides the count section, and binds the list through
     * ExistingVinListAdapter. Clicking an item records its return id as the chosen prior return,
     * both here and in commonBean. For status "ReturnID" it also requests that return's counts,
     * which come back as VIN_InfoAmendCount and open CountPage.
     */
    private void pageLoadDataSync() {
        recycle_list.setVisibility(View.VISIBLE);
        vin_list_layout.setVisibility(View.VISIBLE);
        VinList.setVisibility(View.VISIBLE);
        vin_list_count_layout.setVisibility(View.GONE);
        VinCount.setVisibility(View.GONE);
        List<VinCorrectionExist> vinExistingList = vinAmendPaidListSerBean.getVinCorrectionExists();
        vinListAdapter = new ExistingVinListAdapter(this, vinExistingList);
        recyclerView.setAdapter(vinListAdapter);
        vinListAdapter.notifyDataSetChanged();
        vinListAdapter.setOnItemClickListener(new ExistingVinListAdapter.OnItemClickListener() {
            @Override
            public void click(int position, String status, String ReturnId) {
                VinReturnId = ReturnId;
                // The id string is parsed as an integer, so the adapter must pass digits only;
                // setIsFinalValues parses the same string again.
                commonBean.setVinReturnId(Integer.parseInt(ReturnId));
                if (status.equalsIgnoreCase("ReturnID")) {
                    nMode = "VIN_InfoAmendCount";
                    new WebApiServiceClientProcess(TaxReturnPreparationFormEdit.this, TaxReturnPreparationFormEdit.this).execute(nMode,
                            "GET",
                            getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETINFOAMENDCOUNT) + "?" + "id=" + VinReturnId);
                }
            }
        });
    }

    /**
     * Checks the section for the current product and returns whether continue may post. Field
     * errors are gathered so every bad spinner or field is marked at once. A missing prior return
     * instead shows a dialog and returns false. With a productId other than 5 or 6, 0 before
     * setData included, nothing is checked and true is returned.
     */
    public boolean validateStep2() {
        boolean isValid = true;
        if (productId == 5) {
            // Position 0 of each spinner is its prompt, so 0 means nothing has been chosen.
            if (taxyearListSpnr.getSelectedItemPosition() == 0) {
                taxyearListSpnr.setError("Select Tax Year");
                isValid = false;
            }
            if (taxyrmonthListSpnr.getSelectedItemPosition() == 0) {
                taxyrmonthListSpnr.setError("Select First Used Month");
                isValid = false;
            }
            // The combined condition is true exactly when switch3 is on, so a designee is required
            // whenever that switch is on.
            if (tax2290_switch3.isChecked() && tax2290_thirdparty_spnr.getSelectedItemPosition() == 0 ||
                    tax2290_switch3.isChecked()) {
                if (tax2290_thirdparty_spnr.getSelectedItemPosition() == 0) {
                    tax2290_thirdparty_spnr.setError("Please select Third Party Designee");
                    isValid = false;
                }
            }
            // With consent on, the PIN needs five or more characters and must not parse to zero;
            // "00000" fails. The length is measured before trimming and the parse is done after
            // it.
            if (tax2290_switch4.isChecked()) {
                int lengt = tax2290_consent_pin.getText().toString().length();
                if (tax2290_consent_pin.getText().toString().length() < 5) {
                    tax2290_consent_pin.setError("Please Enter a Consent PIN");
                    isValid = false;
                }
                else {
                    if (Integer.parseInt(tax2290_consent_pin.getText().toString().trim()) == 0) {
                        tax2290_consent_pin.setError("Please Enter a Valid Consent PIN");
                        isValid = false;
                    }
                }
            }
        } else if (productId == 6) {
            // For amendment types 1 and 2 a type must be chosen, and a designee must be chosen
            // when switch2 is on. When the existing-return row is visible and chosen, a list item
            // must have been clicked, shown by VinReturnId being set and the id in commonBean
            // being non-zero.
            if (amendmentsId == 1 || amendmentsId == 2) {
                if (amendment_type_spnr.getSelectedItemPosition() == 0) {
                    amendment_type_spnr.setError("Select Amendment Type");
                    isValid = false;
                }
                if (amendment_switch2.isChecked() && amendment_thirdparty_spnr.getSelectedItemPosition() == 0 ||
                        amendment_switch2.isChecked()) {
                    if (amendment_thirdparty_spnr.getSelectedItemPosition() == 0) {
                        amendment_thirdparty_spnr.setError("Please select Third Party Designee");
                        isValid = false;
                    }
                }
                if(amendment_radiobtn1.isChecked() && amendment_radiobtn_layout1.getVisibility()==View.VISIBLE) {
                    if ((VinReturnId != null && commonBean.getVinReturnId() != 0)) {

                    }else{
                        new MaterialDialog.Builder(this)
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
                        return false;
                    }
                }
            } else if (productId == 6 && amendmentsId == 3) {
                // VIN correction repeats the designee and prior-return checks without a type
                // spinner; its prior-return check depends on the outer radio row being visible.
                if (vincorrection_switch2.isChecked() && vincorrection_thirdparty_spnr.getSelectedItemPosition() == 0 ||
                        vincorrection_switch2.isChecked()) {
                    if (vincorrection_thirdparty_spnr.getSelectedItemPosition() == 0) {
                        vincorrection_thirdparty_spnr.setError("Please select Third Party Designee");
                        isValid = false;
                    }
                }if(vincorrection_radiobtn1.isChecked() && vin_radiobtn_layout.getVisibility()==View.VISIBLE) {
                    if ((VinReturnId != null && commonBean.getVinReturnId() != 0)) {

                    }else{
                        new MaterialDialog.Builder(this)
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
                        return false;
                    }
                }
            }
        }
        return isValid;
    }

    /**
     * Requests the designees for the current business and return, and the answer is handled as
     * "TAX2290_Thirdparty". It is called at the end of the load chain, after a designee is saved,
     * and when a designee switch is turned on.
     */
    public void getThirdpartyDesignee() {
        nMode = "TAX2290_Thirdparty";
        new WebApiServiceClientProcess(this, this).execute(nMode,
                "GET",
                getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.THIRDPARTYDESIGNEE) + "?" + "id=" + commonBean.getBusinessId() + "&param=" + commonBean.getReturnId());
    }

    /**
     * Builds a TaxPeriodContinueEditBean for the current product. The business id, the user type
     * "BusinessOwner" and the return id are set on every path. Product 5 then reads its switches,
     * PIN and spinners. Product 6 takes the year, period and weight-increase ids from the saved
     * return, and only the prior-return choice, type and designee from the form. commonBean also
     * receives the final-return or existing-return flag.
     */
    public void setIsFinalValues() {
        TaxPeriodContinueEditBean taxPeriodContinueEditBean = new TaxPeriodContinueEditBean();
                taxPeriodContinueEditBean.setBusinessInfoId(commonBean.getBusinessId());
                taxPeriodContinueEditBean.setUserType("BusinessOwner");
                taxPeriodContinueEditBean.setReturnId(commonBean.getReturnId());
                if (productId == 5) {
                    if (tax2290_switch3.isChecked()) {
                        // Designee ids are looked up in the id array by the selected spinner
                        // position, so the name and id arrays must be parallel with the prompt at
                        // index 0. A designee of 0 means none.
                        taxPeriodContinueEditBean.setBusinessDesigneeID(Integer.parseInt(thirdpartyListSerBean.getTHIRDPARTYLISTID()[tax2290_thirdparty_spnr.getSelectedItemPosition()]));
                    } else {
                        taxPeriodContinueEditBean.setBusinessDesigneeID(0);
                    }
                    taxPeriodContinueEditBean.setIsConsent(tax2290_switch4.isChecked());
                    taxPeriodContinueEditBean.setTaxForm("HVUTTax");
                    taxPeriodContinueEditBean.setProductName("Form2290");
                    taxPeriodContinueEditBean.setAmendmentsId(0);
                    taxPeriodContinueEditBean.setIsFinalReturn(tax2290_switch1.isChecked());
                    commonBean.setIsFinalReturn(tax2290_switch1.isChecked());
                    // Year and month ids are also taken by selected position; validation has
                    // already ensured that neither position is 0.
                    taxPeriodContinueEditBean.setTaxYearId(Integer.parseInt(yearMonthListSerBean.getYEARID()[taxyearListSpnr.getSelectedItemPosition()]));
                    taxPeriodContinueEditBean.setTaxPeriodId(Integer.parseInt(yearMonthListSerBean.getMONTHID()[taxyrmonthListSpnr.getSelectedItemPosition()]));
                    taxPeriodContinueEditBean.setIsAddressChange(tax2290_switch2.isChecked());
                    if (tax2290_switch4.isChecked()) {
                        taxPeriodContinueEditBean.setConsentPin(tax2290_consent_pin.getText().toString().trim());
                    } else {
                        taxPeriodContinueEditBean.setConsentPin("");
                    }
                } else if (productId == 6) {
                    if (amendmentsId == 1 || amendmentsId == 2) {
                        Integer AmendmentId = collectReturnSerBean.getAmendmentReturnID();
                        // Both choice rows are hidden when the VIN_InfoAmend answer found a saved
                        // period and year, so the saved prior-return id is kept. An id of 0 marks
                        // the return as not based on an existing one.
                        if (amendment_radiobtn_layout.getVisibility() == View.GONE && amendment_radiobtn_layout1.getVisibility() == View.GONE) {
                            taxPeriodContinueEditBean.setAmendmentReturnID(AmendmentId);
                            if (AmendmentId == 0) {
                                commonBean.setIsExistingReturn(false);
                                taxPeriodContinueEditBean.setIsExistingReturn(false);
                            } else {
                                commonBean.setIsExistingReturn(true);
                                taxPeriodContinueEditBean.setIsExistingReturn(true);
                            }
                        }
                        else if (amendment_radiobtn.isChecked()) {
                            taxPeriodContinueEditBean.setIsExistingReturn(false);
                            commonBean.setIsExistingReturn(false);
                            taxPeriodContinueEditBean.setAmendmentReturnID(0);
                        }
                        else if (amendment_radiobtn1.isChecked()) {
                            taxPeriodContinueEditBean.setIsExistingReturn(true);
                            commonBean.setIsExistingReturn(true);
                            taxPeriodContinueEditBean.setAmendmentReturnID(Integer.parseInt(VinReturnId));
                        }
                        // A visible type spinner gives the amendment id from its position, 1 or 2
                        // per AMENDMENTTYPES; when the spinner is hidden the saved id is kept.
                        if(amendment_type_spnr.getVisibility() == View.VISIBLE){
                            taxPeriodContinueEditBean.setAmendmentsId(amendment_type_spnr.getSelectedItemPosition());
                        }else if(amendment_type_spnr.getVisibility() == View.GONE){
                            taxPeriodContinueEditBean.setAmendmentsId(collectReturnSerBean.getAmendmentsId());
                        }
                        if (amendment_switch2.isChecked()) {
                            taxPeriodContinueEditBean.setBusinessDesigneeID(Integer.parseInt(thirdpartyListSerBean.getTHIRDPARTYLISTID()[amendment_thirdparty_spnr.getSelectedItemPosition()]));
                        } else {
                            taxPeriodContinueEditBean.setBusinessDesigneeID(0);
                        }
                        taxPeriodContinueEditBean.setIsConsent(false);
                        taxPeriodContinueEditBean.setTaxForm("HVUTTax");
                        taxPeriodContinueEditBean.setProductName("FormAmend");
                        taxPeriodContinueEditBean.setIsFinalReturn(false);
                        taxPeriodContinueEditBean.setTaxYearId(taxYearId);
                        taxPeriodContinueEditBean.setTaxPeriodId(taxPeroidId);
                        taxPeriodContinueEditBean.setMonthWeightIncreasedId(mnthWgtIncreaesd);
                        taxPeriodContinueEditBean.setConsentPin("");
                        taxPeriodContinueEditBean.setIsAddressChange(amendment_switch1.isChecked());

                    } else if (amendmentsId == 3) {
                        // VIN correction always sends amendment id 3 and picks its prior-return id
                        // by the same three-way rule as amendments.
                        Integer AmdReturnID = collectReturnSerBean.getAmendmentReturnID();
                        taxPeriodContinueEditBean.setAmendmentsId(3);
                        if (vincorrection_switch2.isChecked()) {
                            taxPeriodContinueEditBean.setBusinessDesigneeID(Integer.parseInt(thirdpartyListSerBean.getTHIRDPARTYLISTID()[vincorrection_thirdparty_spnr.getSelectedItemPosition()]));
                        } else {
                            taxPeriodContinueEditBean.setBusinessDesigneeID(0);
                        }
                        if (vin_radiobtn_layout.getVisibility() == View.GONE && vin_radiobtn_lay.getVisibility() == View.GONE) {
                            taxPeriodContinueEditBean.setAmendmentReturnID(AmdReturnID);
                            if (AmdReturnID == 0) {
                                commonBean.setIsExistingReturn(false);
                                taxPeriodContinueEditBean.setIsExistingReturn(false);
                            } else {
                                commonBean.setIsExistingReturn(true);
                                taxPeriodContinueEditBean.setIsExistingReturn(true);
                            }
                        }
                        else if (vincorrection_radiobtn.isChecked()) {
                            taxPeriodContinueEditBean.setIsExistingReturn(false);
                            commonBean.setIsExistingReturn(false);
                            taxPeriodContinueEditBean.setAmendmentReturnID(0);
                        }
                        else if (vincorrection_radiobtn1.isChecked()) {
                            taxPeriodContinueEditBean.setIsExistingReturn(true);
                            commonBean.setIsExistingReturn(true);
                            taxPeriodContinueEditBean.setAmendmentReturnID(Integer.parseInt(VinReturnId));
                        }
                        taxPeriodContinueEditBean.setIsConsent(false);
                        taxPeriodContinueEditBean.setTaxForm("HVUTTax");
                        taxPeriodContinueEditBean.setProductName("VINCor");
                        taxPeriodContinueEditBean.setIsFinalReturn(false);
                        taxPeriodContinueEditBean.setTaxYearId(taxYearId);
                        taxPeriodContinueEditBean.setTaxPeriodId(taxPeroidId);
                        taxPeriodContinueEditBean.setIsAddressChange(vincorrection_switch1.isChecked());
                        taxPeriodContinueEditBean.setConsentPin("");
                    }
                }
    }

    /**
     * Copies the loaded return into the fields used by validation and continue, then shows the
     * section for the product and amendment type with the saved switches, designee and PIN. For
     * product 6 with a saved prior return it checks the existing-return radio and requests
     * VIN_InfoAmend. isEdit is cleared before that answer arrives, so the answer only lays out the
     * prior-return choice and starts no further request in the chain.
     */
    public void setData() {
        productId = collectReturnSerBean.getProductId();
        boolean isFinalReturn = collectReturnSerBean.isIsFinalReturn();
        commonBean.setVinReturnId(collectReturnSerBean.getAmendmentReturnID());
        boolean isAddressChange = collectReturnSerBean.isIsAddressChange();
        boolean isThirdPartyDesignee = thirdPartyFromReturnSerBean.isIsThirdPartyDesignee();
        boolean isConsent = collectReturnSerBean.isIsConsent();
        String Consent_Pin = collectReturnSerBean.getConsentPin();
        taxYearId = collectReturnSerBean.getTaxYearId();
        taxPeriod = collectReturnSerBean.getTaxPeriod();
        taxPeroidId = collectReturnSerBean.getTaxPeriodId();
        mnthWgtIncreaesd = collectReturnSerBean.getMonthWeightIncreasedId();
        amendmentsId = collectReturnSerBean.getAmendmentsId();
        boolean isExistingReturn = collectReturnSerBean.isIsExistingReturn();
        if (productId == 5) {
            MyTaxFormView.setText("Tax Form 2290 (HVUT)");
            tax2290_switch1.setChecked(isFinalReturn);
            tax2290_switch2.setChecked(isAddressChange);
            tax2290_switch3.setChecked(isThirdPartyDesignee);
            // The saved designee is selected by finding its id, as text, in the id array of the
            // list just loaded; an id that is not there gives -1.
            if (isThirdPartyDesignee) {
                tax2290_thirdparty_layout.setVisibility(View.VISIBLE);
                int designeeId = thirdPartyFromReturnSerBean.getBusinessDesigneeId();
                String[] stringYearItems = thirdpartyListSerBean.getTHIRDPARTYLISTID();
                int designPos = Arrays.asList(stringYearItems).indexOf(designeeId + "");
                tax2290_thirdparty_spnr.setSelection(designPos);
            }
            tax2290_switch4.setChecked(isConsent);
            if (isConsent) {
                consent_pin_layout.setVisibility(View.VISIBLE);
                tax2290_consent_pin.setText(Consent_Pin);
            }
        } else if (productId == 6) {
            if (amendmentsId == 1 || amendmentsId == 2) {
                MyTaxFormView.setText("2290 Tax Amendment");
                tax2290_layout.setVisibility(View.GONE);
                amendment_layout.setVisibility(View.VISIBLE);
                amendment_switch1.setChecked(isAddressChange);
                amendment_switch2.setChecked(isThirdPartyDesignee);
                // An amendment that already has a prior return id, or is marked as existing,
                // starts on the existing-return choice, and its prior-return list is requested
                // with the saved amendment id.
                if (commonBean.getVinReturnId()  != 0 || commonBean.IsExistingReturn) {
                    amendment_radiobtn.setChecked(false);
                    amendment_radiobtn1.setChecked(true);
                    nMode = "VIN_InfoAmend";
                    new WebApiServiceClientProcess(this, this).execute(nMode,
                            "GET",
                            getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETINFOAMEND) + "?" + "id=" + commonBean.getBusinessId() + "&param=" + amendmentsId);
                }
                if (isThirdPartyDesignee) {
                    amendment_thirdparty_layout.setVisibility(View.VISIBLE);
                    int designeeId = thirdPartyFromReturnSerBean.getBusinessDesigneeId();
                    String[] stringYearItems = thirdpartyListSerBean.getTHIRDPARTYLISTID();
                    int designPos = Arrays.asList(stringYearItems).indexOf(designeeId + "");
                    amendment_thirdparty_spnr.setSelection(designPos);
                }
            } else if (amendmentsId == 3) {
                MyTaxFormView.setText("VIN Correction");
                tax2290_layout.setVisibility(View.GONE);
                vincorrection_layout.setVisibility(View.VISIBLE);
                vincorrection_switch1.setChecked(isAddressChange);
                vincorrection_switch2.setChecked(isThirdPartyDesignee);
                // VIN correction follows the same rule but always requests with id 3.
                if (commonBean.getVinReturnId() != 0 || commonBean.IsExistingReturn) {
                    vincorrection_radiobtn.setChecked(false);
                    vincorrection_radiobtn1.setChecked(true);
                    nMode = "VIN_InfoAmend";
                    new WebApiServiceClientProcess(this, this).execute(nMode,
                            "GET",
                            getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETINFOAMEND) + "?" + "id=" + commonBean.getBusinessId() + "&param=" + 3);
                }
                if (isThirdPartyDesignee) {
                    vincorrection_thirdparty_layout.setVisibility(View.VISIBLE);
                    int designeeId = thirdPartyFromReturnSerBean.getBusinessDesigneeId();
                    String[] stringYearItems = thirdpartyListSerBean.getTHIRDPARTYLISTID();
                    int designPos = Arrays.asList(stringYearItems).indexOf(designeeId + "");
                    vincorrection_thirdparty_spnr.setSelection(designPos);
                }
            }
        }
        // Clearing isEdit stops later list answers from continuing the chain. Listeners are
        // attached only now, after the saved switch states are in place.
        isEdit = false;
        isListener();
    }

    /**
     * Handles clicks on the four prior-return radio buttons, keeping each pair mutually exclusive
     * by unchecking the partner. Choosing new return sets the prior return id in commonBean to 0
     * and hides the lists. Choosing existing return requests VIN_InfoAmend, whose answer shows the
     * list while existing return is checked.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {

            case R.id.edit_vincorrection_radioBtn:
                if (checked) {
                    commonBean.setVinReturnId(0);
                }
                vincorrection_radiobtn1.setChecked(false);
                vin_list_layout.setVisibility(View.GONE);
                vin_list_count_layout.setVisibility(View.GONE);
                VinCount.setVisibility(View.GONE);
                VinList.setVisibility(View.GONE);
                break;

            // VIN correction always asks with amendment id 3; the amendment case below asks with
            // the saved amendmentsId.
            case R.id.vincorrection_radioBtn1:
                if (checked) {
                    vincorrection_radiobtn.setChecked(false);
                }
                nMode = "VIN_InfoAmend";
                new WebApiServiceClientProcess(TaxReturnPreparationFormEdit.this, TaxReturnPreparationFormEdit.this).execute(nMode,
                        "GET",
                        getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETINFOAMEND) + "?" + "id=" + commonBean.getBusinessId() + "&param=" + 3);
                break;
            // New return clears the prior return id, unchecks existing return and hides the list.
            case R.id.edit_amendment_radioBtn:
                if (checked) {
                    commonBean.setVinReturnId(0);
                }
                amendment_radiobtn1.setChecked(false);
                recycle_list.setVisibility(View.GONE);
                break;

            // Existing return is forced checked and the list stays hidden until the VIN_InfoAmend
            // answer shows it again.
            case R.id.edit_amendment_radioBtn1:
                if (checked) {
                    amendment_radiobtn.setChecked(false);
                }
                amendment_radiobtn1.setChecked(true);
                recycle_list.setVisibility(View.GONE);
                nMode = "VIN_InfoAmend";
                new WebApiServiceClientProcess(TaxReturnPreparationFormEdit.this, TaxReturnPreparationFormEdit.this).execute(nMode,
                        "GET",
                        getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETINFOAMEND) + "?" + "id=" + commonBean.getBusinessId() + "&param=" + amendmentsId);
                break;
        }
    }

    /**
     * Routes button and icon taps. The web client created at the start is used only by the three
     * designee edit icons; each fetches the designee at its spinner's selected position and opens
     * the edit sheet when the fetch succeeds.
     */
    @Override
    public void onClick(View view) {
        String method = null;
        WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(this, this);
        switch (view.getId()) {
            // Adding a business sets the business id to 0 and flags that the profile screen was
            // opened from here. It then replaces this screen with an empty business profile form.
            case R.id.add_business:
                commonBean.setBusinessId(0);
                commonBean.setIsFromTaxReturnPreparationEdit(true);
                Intent intent = new Intent(this, BusinessProfileActivity.class);
                intent.putExtra("Edit", false);
                intent.putExtra("new_user", "false");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.edit_tax2290_thirdparty_add_imgvw:
                ThirdPartyDesignee("New");
                break;
            case R.id.edit_tax2290_thirdparty_edit_imgvw:
                nMode = "Thirdparty_Edit";
                webApiServiceClientProcess.execute(nMode,
                        "GET",
                        getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETTHIRDPARTYDESIGNEE) + "?" + "id=" + thirdpartyListSerBean.getTHIRDPARTYLISTID()[tax2290_thirdparty_spnr.getSelectedItemPosition()]);
                break;
            case R.id.edit_amendment_add_imgvw:
                ThirdPartyDesignee("New");
                break;
            case R.id.edit_amendment_edit_imgvw:
                nMode = "Thirdparty_Edit";
                webApiServiceClientProcess.execute(nMode,
                        "GET",
                        getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETTHIRDPARTYDESIGNEE) + "?" + "id=" + thirdpartyListSerBean.getTHIRDPARTYLISTID()[amendment_thirdparty_spnr.getSelectedItemPosition()]);
                break;
            case R.id.edit_vincorrection_add_imgvw:
                ThirdPartyDesignee("New");
                break;
            case R.id.edit_vincorrection_edit_imgvw:
                nMode = "Thirdparty_Edit";
                webApiServiceClientProcess.execute(nMode,
                        "GET",
                        getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETTHIRDPARTYDESIGNEE) + "?" + "id=" + thirdpartyListSerBean.getTHIRDPARTYLISTID()[vincorrection_thirdparty_spnr.getSelectedItemPosition()]);
                break;
            // Continue posts only after validation passes. The endpoint is the period-continue one
            // for product 5, create-amendment for ids 1 and 2, and create-VIN-correction for id 3.
            // The answer then routes to the next screen.
            case R.id.edit_step1_continue:
                if (validateStep2()) {
                    TaxPeriodContinueEditBean taxPeriodSerBean = new TaxPeriodContinueEditBean();
                    if (productId == 5) {
                        setIsFinalValues();
                        method = getResources().getString(R.string.TAXPERIODCONTINUE);
                    } else if (productId == 6) {
                        if (amendmentsId == 1 || amendmentsId == 2) {
                            setIsFinalValues();
                            method = getResources().getString(R.string.CREATEAMENDMENT);
                        } else if (productId == 6 && amendmentsId == 3) {
                            setIsFinalValues();
                            method = getResources().getString(R.string.CREATEVINCORRECTION);
                        }
                    }
                    nMode = "TAX2290_TaxPeriodContinueEdit";
                    commonBean.setVinReturnId(taxPeriodSerBean.getAmendmentReturnID());
                    commonBean.setAmendmentTypeId(taxPeriodSerBean.getAmendmentsId());
                    new WebApiServiceClientProcess(this, this).execute(nMode,
                            "POST",
                            getResources().getString(R.string.DOMAIN) + method);
                }

                break;
            case R.id.edit_step1_prev:
                goToBack();
                break;

        }
    }

    /**
     * The back key is ignored. This screen is left only through the previous button, a successful
     * continue, add business, or a redirect to login.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Handles switch changes after setData. Turning the final-return switch or an address-change
     * switch on opens a confirmation whose negative choice turns it back off; that change
     * re-enters here with false and does nothing. Turning a designee switch on shows its row, puts
     * the current static list on the spinner at once and reloads the list from the server. Turning
     * it off only hides the row, and continue then sends designee 0.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.edit_tax2290_switch2:
                if (b)
                    MaterialDialogAddressChange("Change of Address", "You are about to report \"Change of address\" from your previously reported return", R.id.edit_tax2290_switch2);
                break;

            case R.id.edit_tax2290_switch3:
                if (b) {
                    tax2290_thirdparty_layout.setVisibility(View.VISIBLE);
                    thirdpartyAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, THIRDPARTYLISITEMS);
                    thirdpartyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    tax2290_thirdparty_spnr.setAdapter(thirdpartyAdapter);
                    getThirdpartyDesignee();
                } else
                    tax2290_thirdparty_layout.setVisibility(View.GONE);
                break;

            // Consent only toggles the PIN row; validation reads the PIN only while consent is on.
            case R.id.edit_tax2290_switch4:
                if (b)
                    consent_pin_layout.setVisibility(View.VISIBLE);
                else
                    consent_pin_layout.setVisibility(View.GONE);
                break;
            case R.id.edit_tax2290_switch1:
                if (b)
                    MaterialDialog("Final Return", "You are about to report this as your final return (you no longer have vehicle to report)",R.id.edit_tax2290_switch1);
                break;
            case R.id.edit_amendment_switch1:
                if (b)
                    MaterialDialogAddressChange("Change of Address", "You are about to report \"Change of address\" from your previously reported return", R.id.edit_amendment_switch1);
                break;
            case R.id.edit_amendment_switch2:
                if (b) {
                    amendment_thirdparty_layout.setVisibility(View.VISIBLE);
                    thirdpartyAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, THIRDPARTYLISITEMS);
                    thirdpartyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    amendment_thirdparty_spnr.setAdapter(thirdpartyAdapter);
                    getThirdpartyDesignee();
                } else
                    amendment_thirdparty_layout.setVisibility(View.GONE);
                break;
            case R.id.edit_vincorrection_switch1:
                if (b) {
                    MaterialDialogAddressChange("Change of Address", "You are about to report \"Change of address\" from your previously reported return", R.id.edit_vincorrection_switch1);
                }
                break;
            case R.id.edit_vincorrection_switch2:
                if (b) {
                    vincorrection_thirdparty_layout.setVisibility(View.VISIBLE);
                    thirdpartyAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, THIRDPARTYLISITEMS);
                    thirdpartyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    vincorrection_thirdparty_spnr.setAdapter(thirdpartyAdapter);
                    getThirdpartyDesignee();
                } else
                    vincorrection_thirdparty_layout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Handles spinner choices. A real year fetches its months, and the prompt resets the months to
     * the prompt alone. A designee other than the prompt shows that section's edit icon; the
     * prompt hides it with INVISIBLE, so the row keeps its width. A chosen amendment type offers
     * the new or existing choice, checks new, and asks for existing returns of that type.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
        switch (parent.getId()) {
            case R.id.edit_taxyear_spinner:
                if (i != 0) {
                    // Picking the saved year's position again sets spinnerChange and sets
                    // prefilingYear to 0. The month answer then skips the saved month, and a later
                    // pick of position 1 shows the alert.
                    if (prefilingYear == i) {
                        spinnerChange = 1;
                        prefilingYear = 0;
                    }
                    nMode = "TAX2290_Taxmonth";
                    new WebApiServiceClientProcess(this, this).execute(nMode,
                            "GET",
                            getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETTAXMONTH) + "?" + "id=" + yearMonthListSerBean.getYEARID()[i]);
                } else {
                    monthAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, new String[]{"Select First Used Month"});
                    monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    taxyrmonthListSpnr.setAdapter(monthAdapter);
                }
                break;
            case R.id.edit_tax2290_thirdpaty_spinner:
                if (i != 0)
                    tax2290_thirdparty_edit_imgvw.setVisibility(View.VISIBLE);
                else
                    tax2290_thirdparty_edit_imgvw.setVisibility(View.INVISIBLE);
                break;
            case R.id.edit_amendment_thirdparty_spinner:
                if (i != 0)
                    amendment_thirdparty_edit_imgvw.setVisibility(View.VISIBLE);
                else
                    amendment_thirdparty_edit_imgvw.setVisibility(View.INVISIBLE);
                break;
            case R.id.edit_vincorrection_thirdparty_spn:
                if (i != 0)
                    vincorrection_thirdparty_edit_imgvw.setVisibility(View.VISIBLE);
                else
                    vincorrection_thirdparty_edit_imgvw.setVisibility(View.INVISIBLE);
                break;
            case R.id.edit_amendment_type_spinner:
                if (i != 0) {
                    amendment_radiobtn_layout.setVisibility(View.VISIBLE);
                    amendment_radiobtn.setChecked(true);
                    nMode = "VIN_InfoAmend";
                    new WebApiServiceClientProcess(TaxReturnPreparationFormEdit.this, TaxReturnPreparationFormEdit.this).execute(nMode,
                            "GET",
                            getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETINFOAMEND) + "?" + "id=" + commonBean.getBusinessId() + "&param=" + amendment_type_spnr.getSelectedItemPosition());
                }
                else{
                    // The type prompt hides the prior-return rows and the list and unchecks
                    // existing return.
                    amendment_radiobtn_layout.setVisibility(View.GONE);
                    amendment_radiobtn1.setChecked(false);
                    amendment_radiobtn_layout1.setVisibility(View.GONE);
                    recycle_list.setVisibility(View.GONE);
                }
        }
    }


        /**
         * No spinner needs handling when its selection is cleared.
         */
        @Override
    public void onNothingSelected(AdapterView<?> parent) {
        switch (parent.getId()) {

        }
    }

    /**
     * Confirmation shown when a switch is turned on; tapping outside does not dismiss it. Agree
     * does nothing, so the switch stays on, and Disagree turns off the switch matching id. In this
     * class only the final-return switch opens this dialog.
     */
    public void MaterialDialog(String title, String content, final int id) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.canceledOnTouchOutside(false);
        builder.title(title);
        builder.content(content);
        builder.positiveText(Html.fromHtml("<strong>Agree</strong>"));
        builder.positiveColor(getResources().getColor(R.color.green_500));
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                switch (id) {
                    case R.id.edit_tax2290_switch1:
                        tax2290_switch1.setChecked(false);
                        break;
                    case R.id.edit_tax2290_switch2:
                        tax2290_switch2.setChecked(false);
                        break;
                    case R.id.edit_amendment_switch1:
                        amendment_switch1.setChecked(false);
                        break;
                    case R.id.edit_vincorrection_switch1:
                        vincorrection_switch1.setChecked(false);
                }
            }
        });
        builder.negativeText(Html.fromHtml("<strong>Disagree</strong>"));
        MaterialDialog materialDialog = builder.build();
        materialDialog.show();
    }

    /**
     * The same confirmation for the three address-change switches, labelled Yes and No. No turns
     * the matching switch back off.
     */
    public void MaterialDialogAddressChange(String title, String content, final int id) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.canceledOnTouchOutside(false);
        builder.title(title);
        builder.content(content);
        builder.positiveText(Html.fromHtml("<strong>Yes</strong>"));
        builder.positiveColor(getResources().getColor(R.color.green_500));
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                switch (id) {
                    case R.id.edit_tax2290_switch2:
                        tax2290_switch2.setChecked(false);
                        break;
                    case R.id.edit_amendment_switch1:
                        amendment_switch1.setChecked(false);
                        break;
                    case R.id.edit_vincorrection_switch1:
                        vincorrection_switch1.setChecked(false);
                }
            }
        });
        builder.negativeText(Html.fromHtml("<strong>No</strong>"));
        MaterialDialog materialDialog = builder.build();
        materialDialog.show();
    }

}
