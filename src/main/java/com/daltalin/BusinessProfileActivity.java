/*
 * Collects a business's details in one form (name, EIN, type, tax year end, address, contact rows,
 * signing authority, optional third-party designees and consent PIN), checks them, and sends them
 * to the web service. In edit mode, onCreate requests the stored business, and its reply reaches
 * onTaskComplete, which calls setDataIfEdit to fill the form and then requests the state list so
 * the stored state can be selected. On save, Validation runs first, then CheckEINExist, and only a
 * reply that does not report the EIN as taken leads setData to fill createBusinessBean before the
 * add request. Every request writes its name to the shared nMode field, and onTaskComplete routes
 * each reply by whatever nMode holds when the reply arrives. The three contact rows and three
 * designee rows keep their values in text views, and their visibility marks which rows count.
 */
package com.daltalin;

import BottomDialogs.BottomDialog;

import IxreTo.BusinessListSerBean;
import IxreTo.CollectBusinessSerBean;
import IxreTo.StateListSerBean;

import ServiceBeans.CreateBusinessBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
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
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.daltalin.ReturnTrackIn.SummaryTaxReturn;

import customfonts.MyButton;
import customfonts.MyCheckBox;
import customfonts.MyEditText;
import customfonts.MyTextView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.dkzwm.widget.fet.FormattedEditText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener three ways: it receives replies from WebApiServiceClientProcess,
 * handles clicks for every button and row action registered in onCreate, and gets connectivity
 * changes while resumed.
 */
public class BusinessProfileActivity extends AppCompatActivity implements AsyncTaskCompleteListener<String>, View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Read from the "Edit" intent extra. When true, the form loads the stored business first,
     * sends stored designee ids back, and sends the current business id instead of 0.
     */
    boolean isEdit;
    private Toolbar mToolbar;
    /**
     * Supplies the user id and business id used in request URLs and in setData, and holds the
     * from-summary flag that decides where cancel and a successful save go.
     */
    CommonDataBean commonBean;
    /**
     * The row text views are the only storage for accepted contact and designee values. The edit
     * dialogs read them back and setData reads them when building the request. Deleting a row
     * hides it but leaves its text in place.
     */
    private MyTextView saveBtn, cancelBtn, ciPhnNo1, cicellphnNo1, ciFaxNo1, ciMail1, ciEdit1, ciDelete1, ciDelete2,
        ciPhnNo2, cicellphnNo2, ciFaxNo2, ciMail2, ciEdit2, ciPhnNo3, cicellphnNo3, ciFaxNo3, ciMail3, ciEdit3, ciDelete3,
            tpDesignName1, tpPhnNo1, tpPin1, tpEdit1, tpDelete1, tpDesignName2, tpPhnNo2, tpPin2, tpEdit2, tpDelete2,
            tpDesignName3, tpPhnNo3, tpPin3, tpEdit3, tpDelete3, alertText;
    /**
     * Visibility of contactInfoLayout1..3 and thirdpartyInfoLayout1..3 marks which rows exist.
     * contactInfoLayoutMain is bound to the same view id as contactInfoLayout1.
     */
    private LinearLayout contactInfoLayoutMain, contactInfoLayout1, contactInfoLayout2, contactInfoLayout3,
            thirdpartyInfoLayoutMain, thirdpartyInfoLayout1, thirdpartyInfoLayout2, thirdpartyInfoLayout3,
            consentPinLayout, countryLayout;
    private MyEditText businessName,businessEin,businessAddress,businessCity,businessZip, nameControl,
            businessSignAuthrityName,businessSignAuthrityTitle,businessSignAuthrityEmail, businessConsentPin, contactInfoError, thirdPartyError;
    private MyCheckBox businessIsForiegn, businessIsThirdParty, businessIsConsent;
    private FormattedEditText businessSignAuthrityPhnNo;
    private MaterialSpinner businessTypeSpnr, yearEndSpnr, stateSpnr, countrySpnr;
    /**
     * Position 0 of every array is a placeholder, which Validation treats as no selection.
     * ITEMSBUSINESSTYPEID runs parallel to ITEMSBUSINESSTYPE, so position 4 shows "Corporations"
     * and sends "CORP". ITEMSTATE is static and is replaced by the downloaded list, so it outlives
     * this activity instance.
     */
    private static String[] ITEMSTATE = {"Select State"}, ITEMSCOUNTRY = {"Select Country", "Canada", "Mexico"}, ITEMSBUSINESSTYPEID = {"Select Business ID", "SPRO", "ESTE", "PART", "CORP", "TRFI", "OORG", "EORG"},
            ITEMSBUSINESSTYPE = {"Select Business Type", "Sole Proprietorship", "Estates", "Partnerships", "Corporations", "Trusts and Fiduciaries", "Other Organizations", "Exempt Organizations"},
            ITEMSINCOMETAXYEAREND = {"Select End Month", "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Overwritten by every setAdapter call, so it only refers to the adapter of the last spinner
     * that was set up.
     */
    private ArrayAdapter<String> adapter;
    private MyButton businessAddContact, businessAddThirdParty;
    BusinessListSerBean businessListSerBean;
    CreateBusinessBean createBusinessBean;
    CollectBusinessSerBean collectBusinessBean;
    StateListSerBean stateListSerBean;
    /**
     * mMode is never changed from "TAX2290", so the outer switch in onTaskComplete always takes
     * the same branch. nMode names the latest request started, and each request overwrites it
     * before executing.
     */
    String mMode = "TAX2290", nMode = "TAX2290_Business";
    /**
     * Server ids of up to three designees loaded in edit mode, sent back as ThirdPartyDesigneeID.
     * They stay 0 in new mode, where setData sends "0" anyway.
     */
    int DesigneeId1 = 0, DesigneeId2 = 0, DesigneeId3 = 0;
    /**
     * Set from the "new_user" extra. It blocks leaving to the home screen and turns cancel into a
     * double-press logout.
     */
    boolean isNewUser = false;
    /**
     * Set by the first cancel press of a new user and cleared 2000 ms later, so a second press
     * within that window logs out.
     */
    boolean doubleBackToExitPressedOnce = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plays the slide animation for the transition into this screen.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_business_profile);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Defaults to false when the extra is absent, which gives new-business mode.
        isEdit = getIntent().getBooleanExtra("Edit", false);
        commonBean = new CommonDataBean();
        stateListSerBean = new StateListSerBean();
        businessListSerBean = new BusinessListSerBean();
        createBusinessBean = new CreateBusinessBean();
        collectBusinessBean = new CollectBusinessSerBean();
        businessName = (MyEditText) findViewById(R.id.bp_business_name_edt);
        businessEin = (MyEditText) findViewById(R.id.bp_business_ein_edt);
        businessAddress = (MyEditText) findViewById(R.id.bp_address_edt);
        businessCity = (MyEditText) findViewById(R.id.bp_city_edt);
        businessZip = (MyEditText) findViewById(R.id.bp_zip_edt);
        nameControl = (MyEditText) findViewById(R.id.name_control);
        businessSignAuthrityName = (MyEditText) findViewById(R.id.bp_signing_name_edt);
        businessSignAuthrityTitle = (MyEditText) findViewById(R.id.bp_signing_title_edt);
        businessSignAuthrityPhnNo = (FormattedEditText) findViewById(R.id.bp_signing_phonenumber_edt);
        businessSignAuthrityEmail = (MyEditText) findViewById(R.id.bp_signing_email_edt);
        businessConsentPin = (MyEditText) findViewById(R.id.bp_consent_pin_edt);
        contactInfoError = (MyEditText) findViewById(R.id.contact_info_error);
        thirdPartyError = (MyEditText) findViewById(R.id.third_party_error);
        businessIsForiegn = (MyCheckBox) findViewById(R.id.bp_if_foriegn_switch);
        businessIsThirdParty = (MyCheckBox) findViewById(R.id.isThirdPartyChk);
        businessIsConsent = (MyCheckBox) findViewById(R.id.isConentPinChk);
        businessTypeSpnr = (MaterialSpinner) findViewById(R.id.bp_business_type);
        yearEndSpnr = (MaterialSpinner) findViewById(R.id.bp_monthly_incometax_ends_spnr);
        stateSpnr = (MaterialSpinner) findViewById(R.id.bp_state_spnr);
        countrySpnr = (MaterialSpinner) findViewById(R.id.bp_country_spnr);
        countryLayout = (LinearLayout) findViewById(R.id.bp_country_layout);
        contactInfoLayoutMain = (LinearLayout) findViewById(R.id.contact_info_layout_1);
        contactInfoLayout1 = (LinearLayout) findViewById(R.id.contact_info_layout_1);
        contactInfoLayout2 = (LinearLayout) findViewById(R.id.contact_info_layout_2);
        contactInfoLayout3 = (LinearLayout) findViewById(R.id.contact_info_layout_3);
        thirdpartyInfoLayoutMain = (LinearLayout) findViewById(R.id.third_party_designee_layout);
        thirdpartyInfoLayout1 = (LinearLayout) findViewById(R.id.thirdparty_layout_1);
        thirdpartyInfoLayout2 = (LinearLayout) findViewById(R.id.thirdparty_layout_2);
        thirdpartyInfoLayout3 = (LinearLayout) findViewById(R.id.thirdparty_layout_3);
        consentPinLayout = (LinearLayout) findViewById(R.id.bp_consent_pin_layout);
        businessAddContact = (MyButton) findViewById(R.id.contact_info_add);
        businessAddThirdParty = (MyButton) findViewById(R.id.third_party_add);
        cancelBtn = (MyTextView) findViewById(R.id.bp_cancel_btn);
        saveBtn = (MyTextView) findViewById(R.id.bp_save_btn);
        ciPhnNo1 = (MyTextView) findViewById(R.id.phone_number_1);
        cicellphnNo1 = (MyTextView) findViewById(R.id.cellphone_number_1);
        ciFaxNo1 = (MyTextView) findViewById(R.id.fax_number_1);
        ciMail1 = (MyTextView) findViewById(R.id.email_1);
        ciEdit1 = (MyTextView) findViewById(R.id.contact_info_edit_1);
        ciDelete1 = (MyTextView) findViewById(R.id.contact_info_delete_1);
        ciPhnNo2 = (MyTextView) findViewById(R.id.phone_number_2);
        cicellphnNo2 = (MyTextView) findViewById(R.id.cellphone_number_2);
        ciFaxNo2 = (MyTextView) findViewById(R.id.fax_number_2);
        ciMail2 = (MyTextView) findViewById(R.id.email_2);
        ciEdit2 = (MyTextView) findViewById(R.id.contact_info_edit_2);
        ciDelete2 = (MyTextView) findViewById(R.id.contact_info_delete_2);
        ciPhnNo3 = (MyTextView) findViewById(R.id.phone_number_3);
        cicellphnNo3 = (MyTextView) findViewById(R.id.cellphone_number_3);
        ciFaxNo3 = (MyTextView) findViewById(R.id.fax_number_3);
        ciMail3 = (MyTextView) findViewById(R.id.email_3);
        ciEdit3 = (MyTextView) findViewById(R.id.contact_info_edit_3);
        ciDelete3 = (MyTextView) findViewById(R.id.contact_info_delete_3);
        alertText = (MyTextView) findViewById(R.id.alertText);
        alertText.setText(Html.fromHtml("<b>Please Note:</b>  By adding your contact details you consent to receive reminder alerts."));

        tpDesignName1 = (MyTextView) findViewById(R.id.designeename_1);
        tpPhnNo1 = (MyTextView) findViewById(R.id.designee_number_1);
        tpPin1 = (MyTextView) findViewById(R.id.designee_pin_1);
        tpEdit1 = (MyTextView) findViewById(R.id.thirdparty_edit_1);
        tpDelete1 = (MyTextView) findViewById(R.id.thirdparty_delete_1);
        tpDesignName2 = (MyTextView) findViewById(R.id.designeename_2);
        tpPhnNo2 = (MyTextView) findViewById(R.id.designee_number_2);
        tpPin2 = (MyTextView) findViewById(R.id.designee_pin_2);
        tpEdit2 = (MyTextView) findViewById(R.id.thirdparty_edit_2);
        tpDelete2 = (MyTextView) findViewById(R.id.thirdparty_delete_2);
        tpDesignName3 = (MyTextView) findViewById(R.id.designeename_3);
        tpPhnNo3 = (MyTextView) findViewById(R.id.designee_number_3);
        tpPin3 = (MyTextView) findViewById(R.id.designee_pin_3);
        tpEdit3 = (MyTextView) findViewById(R.id.thirdparty_edit_3);
        tpDelete3 = (MyTextView) findViewById(R.id.thirdparty_delete_3);

        // Only a "new_user" value equal to "true", ignoring case, marks the user as new. Any other
        // text leaves isNewUser false.
        Bundle extras = getIntent().getExtras();
        if (extras != null){
                String sc = (String) extras.get("new_user");
            if(sc.equalsIgnoreCase("true")){
                isNewUser = true;
            }
            }


        // The cancel button's label matches its behaviour: new users go back to login, while other
        // users return to the previous screen.
        if(isNewUser){
            cancelBtn.setText("Back");
        }else
        {
            cancelBtn.setText("Cancel");
        }

        // The state spinner starts with only its placeholder until a state list arrives through
        // getState.
        setAdapter(ITEMSTATE, stateSpnr);
        setAdapter(ITEMSCOUNTRY, countrySpnr);
        setAdapter(ITEMSBUSINESSTYPE, businessTypeSpnr);
        setAdapter(ITEMSINCOMETAXYEAREND, yearEndSpnr);
        // All row and button clicks go to the single onClick switch, which dispatches on the view
        // id.
        cancelBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        businessAddContact.setOnClickListener(this);
        businessAddThirdParty.setOnClickListener(this);
        tpEdit1.setOnClickListener(this);
        tpDelete1.setOnClickListener(this);
        tpEdit2.setOnClickListener(this);
        tpDelete2.setOnClickListener(this);
        tpEdit3.setOnClickListener(this);
        tpDelete3.setOnClickListener(this);
        ciEdit1.setOnClickListener(this);
        ciDelete1.setOnClickListener(this);
        ciEdit2.setOnClickListener(this);
        ciDelete2.setOnClickListener(this);
        ciEdit3.setOnClickListener(this);
        ciDelete3.setOnClickListener(this);

        // EIN is edited as plain digits and shown as XX-XXXXXXX when not focused
        businessEin.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            public void onFocusChange(View v, boolean hasFocus)
            {
                // The text is read before any change, so when focus is gained the field is reset
                // to digits only. For example, "12-3456789" becomes "123456789".
                String EIN = businessEin.getText().toString().trim();
                if(hasFocus)
                {
                    if(EIN.contains("-")) {
                        EIN = EIN.replace("-", "");
                    }
                    // The 9-character limit is installed before the text is set, because setText
                    // runs the field's filters. The digit-only EIN always fits within it.
                    inputFilter(9, businessEin);
                    businessEin.setText(EIN);
                }
                else
                {
                    // The limit is raised to 10 before the masked text is set. Otherwise the
                    // filter would cut the hyphenated 10-character value back to 9 characters.
                    inputFilter(10, businessEin);
                    // Inserts the hyphen after the second digit, so "123456789" becomes
                    // "12-3456789". Entries of three characters or fewer, and text that already
                    // has a hyphen, stay as they are.
                    if(EIN.length()>3 && !EIN.contains("-")) {
                        String masked = EIN.substring(0, 2) + "-" + EIN.substring(2, EIN.length());
                        businessEin.setText(masked);
                    }
                }
            }
        });

        businessIsForiegn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    countryLayout.setVisibility(View.VISIBLE);
                    // A foreign postal code may contain letters and has 6 characters, while a
                    // domestic zip has 5 digits.
                    businessZip.setInputType(InputType.TYPE_CLASS_TEXT);
                    inputFilter(6, businessZip);
                }else {
                    // Turning the foreign option off restores the 5-digit numeric zip limit and
                    // reloads the non-foreign state list, replacing any Canadian or Mexican list.
                    countryLayout.setVisibility(View.GONE);
                    businessZip.setInputType(InputType.TYPE_CLASS_NUMBER);
                    inputFilter(5, businessZip);
                    getState(1);
                }
            }
        });

        businessIsThirdParty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only shows or hides the designee section. The rows inside it keep their
                // visibility, so setData still reads them, and marks them deleted while this box
                // is unchecked.
                if(isChecked){
                    thirdpartyInfoLayoutMain.setVisibility(View.VISIBLE);
                }else {
                    thirdpartyInfoLayoutMain.setVisibility(View.GONE);
                }
            }
        });

        businessIsConsent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Hiding the PIN layout does not clear the PIN. setData sends an empty PIN
                // whenever the box is unchecked.
                if(isChecked){
                    consentPinLayout.setVisibility(View.VISIBLE);
                }else {
                    consentPinLayout.setVisibility(View.GONE);
                }
            }
        });

        countrySpnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 1 (Canada) loads state list 2 and position 2 (Mexico) loads list 3.
                // Selecting the placeholder requests nothing and keeps the current list.
                if(position == 1){
                    getState(2);
                }else if (position == 2){
                    getState(3);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        stateSpnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // In edit mode the stored business is fetched first, and the state list is requested later
        // from setDataIfEdit so the stored state can be selected in it. In new mode, the
        // non-foreign state list is loaded right away.
        if (isEdit)
        {
            nMode = "TAX2290_CollectBusinessInfo";
            WebApiServiceClientProcess asyncTask = new WebApiServiceClientProcess(BusinessProfileActivity.this, this);
            Log.d("TAX2290_Collect", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.COLLECTBUSINESSINFO) + "?id=" + commonBean.getBusinessId());
            asyncTask.execute(new String[]{nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.COLLECTBUSINESSINFO) + "?id=" + commonBean.getBusinessId()});

        } else if (!isEdit)
        {
            getState(1);
        }
    }

    /**
     * On a press outside the focused text field, clears its focus and hides the keyboard. Losing
     * focus also fires the EIN focus listener, which masks the EIN. The event is still passed on,
     * so the tapped view receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                View v = getCurrentFocus();
                if (v instanceof EditText)
                {
                    Rect outRect = new Rect();
                    v.getGlobalVisibleRect(outRect);
                    // getGlobalVisibleRect and getRawX/getRawY are both in screen coordinates, so
                    // the containment test compares like with like.
                    if (!outRect.contains((int) event.getRawX(), (int) event.getRawY()))
                    {
                        v.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_bar_menu, menu);

        return true;
    }

    /**
     * The R.id.red item returns to the home screen and clears the from-summary flag. A new user
     * instead gets a toast and stays, so a business must be created first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.red)
        {
            if (!isNewUser)
            {
                CommonDataBean.setIsFromSummary(false);
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            }else {
                Toast.makeText(this, "Kindly create a Business to proceed.", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Requests the state list for a region. Callers pass 1 when the address is not foreign, 2 for
     * Canada and 3 for Mexico. The reply is handled in the "Get_State" branch of onTaskComplete.
     */
    public void getState(int ID)
    {
        nMode = "Get_State";
        WebApiServiceClientProcess asyncTask = new WebApiServiceClientProcess(BusinessProfileActivity.this, this);
        asyncTask.execute(new String[]{nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETSTATE) + "?id=" + ID});
    }


    public static boolean isEmailValid(String s)
    {
        Pattern emailPattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
        Matcher emailMatcher = emailPattern.matcher(s);
        return emailMatcher.matches();
    }

    /**
     * Replaces every existing filter on the field with a single length limit. setText also passes
     * through this filter, so the limit must be set before writing longer text.
     */
    public void inputFilter(int length, MyEditText etfilter)
    {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(length);
        etfilter.setFilters(filterArray);
    }

    /**
     * Gives each spinner a fresh adapter, which resets its selection. This is why a reloaded state
     * list must be selected again.
     */
    public void setAdapter(String[] ITEM, MaterialSpinner SPINNER)
    {
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ITEM);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SPINNER.setAdapter(adapter);
    }

    /**
     * Runs only after Validation has accepted a 9-digit EIN, so the substrings are in range.
     * "123456789" is sent as "12-3456789" along with the user id and current business id. The
     * reply is handled under "TAX2290_EIN_Exist".
     */
    public void CheckEINExist()
    {
        String ein = businessEin.getText().toString().trim().replace("-", "");
        String masked = ein.substring(0,2)+"-"+ein.substring(2, ein.length());
        nMode = "TAX2290_EIN_Exist";
        WebApiServiceClientProcess asyncTask = new WebApiServiceClientProcess(BusinessProfileActivity.this, this);
        asyncTask.execute(new String[]{nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.EINEXIST) + "?id=" + commonBean.getUserId() + "&param=" + masked + "&param2=" + commonBean.getBusinessId()});
    }


    @Override
    public void onClick(View v) {
        // Every add action fills the first hidden slot, from 1 to 3. When all three rows are
        // visible, add does nothing.
        switch (v.getId()){
            case R.id.contact_info_add:
                contactInfoError.setVisibility(View.GONE);
                if(contactInfoLayout1.getVisibility() == View.GONE ){
                    ContactInfo("New", 1);
                }else if (contactInfoLayout2.getVisibility() == View.GONE ){
                    ContactInfo("New", 2);
                }else if (contactInfoLayout3.getVisibility() == View.GONE ){
                    ContactInfo("New", 3);
                }
                break;
            case R.id.bp_cancel_btn:
                if(!isNewUser){
                    // The from-summary flag is cleared before returning to the summary screen, so
                    // a later visit to this screen goes home instead.
                    if (commonBean.IsFromSummary){
                        CommonDataBean.setIsFromSummary(false);
                        startActivity(new Intent(this, SummaryTaxReturn.class));
                        finish();
                    }else {
                        startActivity(new Intent(this, HomeActivity.class));
                        finish();
                    }
                }else {
                    // A second press within 2000 ms of the first calls the base back handling and
                    // then opens the login screen with CLEAR_TOP. The first press only arms the
                    // flag and shows a toast.
                    if (doubleBackToExitPressedOnce) {
                        super.onBackPressed();
                        Intent intent = new Intent(BusinessProfileActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        return;
                    }

                    this.doubleBackToExitPressedOnce = true;
                    Toast.makeText(this, "Please click BACK again to Logout", Toast.LENGTH_SHORT).show();

                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce=false;
                        }
                    }, 2000);
                }
                break;
            // The business is not saved here. After validation, saving continues only after the
            // EIN-exists reply arrives in onTaskComplete.
            case R.id.bp_save_btn:
                if(Validation()){
                    CheckEINExist();
                }
                break;
            case R.id.third_party_add:
                thirdPartyError.setVisibility(View.GONE);
                if(thirdpartyInfoLayout1.getVisibility() == View.GONE ){
                    ThirdPartyDesignee("New", 1);
                }else if (thirdpartyInfoLayout2.getVisibility() == View.GONE ){
                    ThirdPartyDesignee("New", 2);
                }else if (thirdpartyInfoLayout3.getVisibility() == View.GONE ){
                    ThirdPartyDesignee("New", 3);
                }
                break;
            case R.id.thirdparty_edit_1:
                ThirdPartyDesignee("Edit", 1);
                break;
            case R.id.thirdparty_edit_2:
                ThirdPartyDesignee("Edit", 2);
                break;
            case R.id.thirdparty_edit_3:
                ThirdPartyDesignee("Edit", 3);
                break;
            // Deleting a designee only hides its row. setData still sends a hidden row that has a
            // name, marked IsDeleted "true".
            case R.id.thirdparty_delete_1:
                thirdpartyInfoLayout1.setVisibility(View.GONE);
                break;
            case R.id.thirdparty_delete_2:
                thirdpartyInfoLayout2.setVisibility(View.GONE);
                break;
            case R.id.thirdparty_delete_3:
                thirdpartyInfoLayout3.setVisibility(View.GONE);
                break;
            case R.id.contact_info_edit_1:
                ContactInfo("Edit", 1);
                break;
            case R.id.contact_info_edit_2:
                ContactInfo("Edit", 2);
                break;
            case R.id.contact_info_edit_3:
                ContactInfo("Edit", 3);
                break;
            // Delete only hides the row. setData sends the visible rows only, in order.
            case R.id.contact_info_delete_1:
                contactInfoLayout1.setVisibility(View.GONE);
                break;
            case R.id.contact_info_delete_2:
                contactInfoLayout2.setVisibility(View.GONE);
                break;
            case R.id.contact_info_delete_3:
                contactInfoLayout3.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Runs every check without stopping at the first failure, so every invalid field shows its own
     * error at once. Returns false if any check failed.
     */
    private boolean Validation()
    {
        boolean valid = true;
        int length = businessName.getText().toString().trim().length();
        // The business name must have at least 3 characters after trimming.
        if (length == 0)
        {
            businessName.setError("You can't leave this empty.");
            valid = false;
        } else if (!(businessName.getText().toString().trim().length() == 0) && businessName.getText().toString().trim().length() < 3)
        {
            businessName.setError("Please enter valid Business Name.");
            valid = false;
        }
        // The name control is optional, but when given it must have at least 3 characters.
        if (!(nameControl.getText().toString().trim().length() == 0))
        {
            if (nameControl.getText().toString().trim().length() < 3)
            {
                nameControl.setError("Please Enter a valid Name Control.");
                valid = false;
            }
        }
            // Hyphens are removed first, so the masked and the unmasked forms are checked the same
            // way. Nine digits always fit in an int, and an EIN of all zeros is rejected.
            String EIN = businessEin.getText().toString().trim().replaceAll("-","");
            if (EIN.length() == 0)
            {
                businessEin.setError("EIN is Required");
                valid = false;

            } else if (EIN.length() != 9)
            {
                businessEin.setError("Please Enter valid EIN");
                valid = false;
            }else if (Integer.parseInt(EIN) == 0)
            {
                businessEin.setError("Please Enter valid EIN");
                valid = false;
            }


            // Position 0 is the placeholder, so leaving either spinner on it counts as an empty
            // field.
            if (businessTypeSpnr.getSelectedItemPosition() == 0)
            {
                businessTypeSpnr.setError("You can't leave this empty.");
                valid = false;
            }

            if (yearEndSpnr.getSelectedItemPosition() == 0)
            {
                yearEndSpnr.setError("You can't leave this empty.");
                valid = false;
            }
            if (businessAddress.getText().toString().trim().length() == 0)
            {
                businessAddress.setError("You can't leave this empty.");
                valid = false;
            } else if (businessAddress.getText().toString().trim().length() < 3)
            {
                businessAddress.setError("Please Enter a valid Business Address.");
                valid = false;
            }
            Pattern pattern = Pattern.compile("[a-zA-Z0-9]*");
            // For a foreign address the country must be chosen, and the postal code must be
            // exactly 6 letters or digits and not "000000".
            if (businessIsForiegn.isChecked()) {
                if (countrySpnr.getSelectedItemPosition() == 0) {
                    countrySpnr.setError("Please select Country.");
                    valid = false;
                }
                if (businessZip.getText().toString().trim().length() == 0) {
                    businessZip.setError("You can't leave this empty. ");
                    valid = false;
                } else if(businessZip.getText().toString().trim().length() != 6){
                    businessZip.setError("Please Enter valid Zip code. ");
                    valid = false;
                }else if(!businessZip.getText().toString().trim().matches("[a-zA-Z0-9]*")){
                    businessZip.setError("Please Enter valid Zip code. ");
                    valid = false;
                }
                else if(businessZip.getText().toString().trim().equalsIgnoreCase("000000")){
                    businessZip.setError("Please Enter valid Zip code.");
                    valid = false;
                }
            }else {
                // A domestic zip must be 5 characters that parse to a non-zero integer. "00000"
                // fails the zero test, and "12a45" throws while parsing; the catch reports that as
                // the same invalid-zip error.
                try {
                    if (businessZip.getText().toString().trim().length() == 0) {
                        businessZip.setError("You can't leave this empty. ");
                        valid = false;
                    } else if (businessZip.getText().toString().trim().length() != 5) {
                        businessZip.setError("Please Enter valid Zip code. ");
                        valid = false;
                    }
                    else if (Integer.parseInt(businessZip.getText().toString().trim()) == 0) {
                        businessZip.setError("Please Enter valid Zip code.");
                        valid = false;
                    } else if (!businessZip.getText().toString().trim().matches("[a-zA-Z0-9]*")) {
                        businessZip.setError("Please Enter valid Zip code. ");
                        valid = false;
                    }
                }catch (Exception e){
                    businessZip.setError("Please Enter valid Zip code.");
                    valid = false;
                }

            }
            // The state is required for both foreign and non-foreign addresses.
            if (stateSpnr.getSelectedItemPosition() == 0)
            {
                stateSpnr.setError("Please select State.");
                valid = false;
            }
            // City needs at least 2 characters after trimming.
            if(businessCity.getText().toString().trim().length() == 0)
            {
                businessCity.setError("You can't leave this empty.");
                valid = false;
            } else if(businessCity.getText().toString().trim().length() < 2)
            {
                businessCity.setError("Please Enter valid City name");
                valid = false;
            }
            // At least one contact row must be visible. Deleted rows are hidden, so they do not
            // count.
            if (contactInfoLayout1.getVisibility() == View.GONE && contactInfoLayout2.getVisibility() == View.GONE &&
                    contactInfoLayout3.getVisibility() == View.GONE)
            {
                contactInfoError.setVisibility(View.VISIBLE);
                contactInfoError.setError("Kindly Add Atleast One Contact Information. ");
                valid = false;
            }
            if (businessSignAuthrityName.getText().toString().trim().length() == 0)
            {
                businessSignAuthrityName.setError("You can't leave this empty.");
                valid = false;
            }else if (!(businessSignAuthrityName.getText().toString().trim().length() == 0) && businessSignAuthrityName.getText().toString().trim().length() < 3)
            {
                businessSignAuthrityName.setError("Name should be 3 characters ");
                valid = false;
            }
            // The signing title must have at least 2 characters after trimming.
            if (businessSignAuthrityTitle.getText().toString().trim().length() == 0)
            {
                businessSignAuthrityTitle.setError("You can't leave this empty.");
                valid = false;
            } else if (!(businessSignAuthrityTitle.getText().toString().trim().length() == 0) && businessSignAuthrityTitle.getText().toString().trim().length() < 2)
            {
                businessSignAuthrityTitle.setError("Name should be 3 characters ");
                valid = false;
            }
            // The signing email is optional but must match isEmailValid when given.
            if (!(businessSignAuthrityEmail.getText().toString().trim().length() == 0))
            {
                if (!isEmailValid(businessSignAuthrityEmail.getText().toString().trim()))
                {
                    businessSignAuthrityEmail.setError("Please Enter a Valid E-Mail Id");
                    valid = false;
                }
            }

            // Formatting is removed before counting, so "(555) 123-4567" becomes "5551234567". The
            // result must have exactly 10 digits that are not all zeros.
            String phoneNumber = businessSignAuthrityPhnNo.getText().toString().trim().replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "");
            if (phoneNumber.length() == 0)
            {
                businessSignAuthrityPhnNo.setError("You can't leave this empty. ");
                valid = false;
            } else if(phoneNumber.length() > 10)
            {
                businessSignAuthrityPhnNo.setError("Please Enter valid Phone Number ");
                valid = false;
            }else if(phoneNumber.length() < 10)
            {
                businessSignAuthrityPhnNo.setError("Please Enter valid Phone Number ");
                valid = false;
            }
            else if(phoneNumber.equalsIgnoreCase("0000000000")){
                businessSignAuthrityPhnNo.setError("Please Enter valid Phone Number.");
                valid = false;
            }

            // Designees are required only while the third-party box is checked, and then at least
            // one designee row must be visible.
            if(businessIsThirdParty.isChecked()){
                if(thirdpartyInfoLayout1.getVisibility() == View.GONE &&
                        thirdpartyInfoLayout2.getVisibility() == View.GONE &&
                        thirdpartyInfoLayout3.getVisibility() == View.GONE){
                    thirdPartyError.setVisibility(View.VISIBLE);
                    thirdPartyError.setError("Kindly Add Atleast One Third Party Designee. ");
                    valid = false;
                }
            }

            // With consent checked, the PIN is first parsed and must be at least 1, and then must
            // have at least 5 characters. "00012" passes both tests, while "0" fails the first.
            if (businessIsConsent.isChecked()) {
                if (businessConsentPin.getText().toString().trim().length() == 0) {
                    businessConsentPin.setError("You can't leave this empty. ");
                    valid = false;
                }else if(Integer.parseInt(businessConsentPin.getText().toString().trim()) < 1){
                    businessConsentPin.setError("Please Enter valid IRS PIN Number. ");
                    valid = false;
                }
                else if (!(businessConsentPin.getText().toString().trim().length() == 0) && businessConsentPin.getText().toString().trim().length() < 5) {
                    businessConsentPin.setError("Please Enter valid IRS PIN Number. ");
                    valid = false;
                }
            }

            return valid;
        }

        /**
         * Opens a bottom sheet for contact slot CINumber (1 to 3). "Edit" pre-fills it from that
         * row's text views, and "New" leaves it blank. The slot's row and values change only when
         * Save passes every check.
         */
        public void ContactInfo( String type, int CINumber)
        {
            LayoutInflater mlayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contactView = mlayoutInflater.inflate(R.layout.add_contact_info, null);
            final BottomDialog bottomDialog = new BottomDialog.Builder(this)
                    .setCustomView(contactView)
                    .show();
            MyTextView save = (MyTextView) contactView.findViewById(R.id.save_btn_contactinfo);
            MyTextView cancel = (MyTextView) contactView.findViewById(R.id.cancel_btn_contactinfo);
            final FormattedEditText phoneNumber = (FormattedEditText) contactView.findViewById(R.id.phone_number_edt_contactinfo);
            final FormattedEditText cellPhoneNumber = (FormattedEditText) contactView.findViewById(R.id.cell_phone_number_edt_contactinfo);
            final FormattedEditText faxNumber = (FormattedEditText) contactView.findViewById(R.id.fax_number_edt_contactinfo);
            final MyEditText emailId = (MyEditText) contactView.findViewById(R.id.email_edt_contactinfo);
            if (type.equalsIgnoreCase("Edit"))
            {
                String phoneNumberValue, cellPhoneNumberValue, faxNumberValue, emailIdValue,mask;
                if (CINumber == 1)
                {
                    phoneNumberValue = ciPhnNo1.getText().toString().trim();
                    // A stored number such as "(555)123-4567" has 13 characters. A space is
                    // inserted after index 5, giving "(555) 123-4567", the 14-character form the
                    // dialog's save check expects.
                    mask = phoneNumberValue.substring(0,5)+" "+phoneNumberValue.substring(5,13);
                    phoneNumberValue = mask;
                    cellPhoneNumberValue = cicellphnNo1.getText().toString().trim();
                    // An empty cell or fax value stays empty, because the substrings below need
                    // the full 13-character stored form.
                    cellPhoneNumberValue = cellPhoneNumberValue.equalsIgnoreCase("") ? cellPhoneNumberValue : cellPhoneNumberValue.substring(0,5)+" "+cellPhoneNumberValue.substring(5,13);
                    faxNumberValue = ciFaxNo1.getText().toString().trim();
                    faxNumberValue = faxNumberValue.equalsIgnoreCase("") ? faxNumberValue : faxNumberValue.substring(0,5)+" "+faxNumberValue.substring(5,13);
                    emailIdValue = ciMail1.getText().toString().trim();
                    phoneNumber.setText(phoneNumberValue);
                    cellPhoneNumber.setText(cellPhoneNumberValue);
                    faxNumber.setText(faxNumberValue);
                    emailId.setText(emailIdValue);
                } else if (CINumber == 2)
                {
                    phoneNumberValue = ciPhnNo2.getText().toString().trim();
                    mask = phoneNumberValue.substring(0,5)+" "+phoneNumberValue.substring(5,13);
                    phoneNumberValue = mask;
                    cellPhoneNumberValue = cicellphnNo2.getText().toString().trim();
                    cellPhoneNumberValue = cellPhoneNumberValue.equalsIgnoreCase("") ? cellPhoneNumberValue : cellPhoneNumberValue.substring(0,5)+" "+cellPhoneNumberValue.substring(5,13);
                    faxNumberValue = ciFaxNo2.getText().toString().trim();
                    faxNumberValue = faxNumberValue.equalsIgnoreCase("") ? faxNumberValue : faxNumberValue.substring(0,5)+" "+faxNumberValue.substring(5,13);
                    emailIdValue = ciMail2.getText().toString().trim();
                    phoneNumber.setText(phoneNumberValue);
                    cellPhoneNumber.setText(cellPhoneNumberValue);
                    faxNumber.setText(faxNumberValue);
                    emailId.setText(emailIdValue);
                } else if (CINumber == 3)
                {
                    phoneNumberValue = ciPhnNo3.getText().toString().trim();
                    mask = phoneNumberValue.substring(0,5)+" "+phoneNumberValue.substring(5,13);
                    phoneNumberValue = mask;
                    cellPhoneNumberValue = cicellphnNo3.getText().toString().trim();
                    cellPhoneNumberValue = cellPhoneNumberValue.equalsIgnoreCase("") ? cellPhoneNumberValue : cellPhoneNumberValue.substring(0,5)+" "+cellPhoneNumberValue.substring(5,13);
                    faxNumberValue = ciFaxNo3.getText().toString().trim();
                    faxNumberValue = faxNumberValue.equalsIgnoreCase("") ? faxNumberValue : faxNumberValue.substring(0,5)+" "+faxNumberValue.substring(5,13);
                    emailIdValue = ciMail3.getText().toString().trim();
                    phoneNumber.setText(phoneNumberValue);
                    cellPhoneNumber.setText(cellPhoneNumberValue);
                    faxNumber.setText(faxNumberValue);
                    emailId.setText(emailIdValue);
                }
            }
            save.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    hideKeyboard();
                    boolean isValidated = true;
                    String PhnNo, CellPhnNo, FxNo, Email;
                    PhnNo = phoneNumber.getText().toString().trim();
                    CellPhnNo = cellPhoneNumber.getText().toString().trim();
                    Log.d("cell phone", cellPhoneNumber.getText().toString().trim());
                    FxNo = faxNumber.getText().toString().trim();
                    Email = emailId.getText().toString().trim();
                    // The main phone is required and must be in the full 14-character formatted
                    // form. After stripping it must be 10 digits that are not all zeros. Any other
                    // length gives the generic invalid-number error.
                    if (PhnNo.length() == 14)
                    {
                        String phoneNumberValue = PhnNo.replaceAll("-","").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "");
                        if(phoneNumberValue.length() == 0)
                        {
                            phoneNumber.setError("You can't leave this empty. ");
                            isValidated = false;
                        }
                        else if(phoneNumberValue.length() > 10)
                        {
                            phoneNumber.setError("Please Enter valid Phone Number ");
                            isValidated = false;
                        } else if(phoneNumberValue.length() < 10)
                        {
                            phoneNumber.setError("Please Enter valid Phone Number ");
                            isValidated = false;
                        }
                        else if(phoneNumberValue.equalsIgnoreCase("0000000000")){
                            phoneNumber.setError("Please Enter valid Phone Number.");
                            isValidated = false;
                        }
                    }
                    else
                    {
                        phoneNumber.setError("Please Enter valid Phone Number ");
                        isValidated = false;
                    }
                    // Cell and fax are optional. When given, they follow the same 14-character,
                    // 10-digit, not-all-zeros rule as the main phone.
                    if (CellPhnNo.length() != 0)
                    {
                        if (CellPhnNo.length() == 14)
                        {
                            String CellphoneNumberValue = CellPhnNo.replaceAll("-","").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "");
                            if(CellphoneNumberValue.length() == 0)
                            {
                                cellPhoneNumber.setError("You can't leave this empty. ");
                                isValidated = false;
                            }
                            else if(CellphoneNumberValue.length() > 10)
                            {
                                cellPhoneNumber.setError("Please Enter valid Cell Phone Number ");
                                isValidated = false;
                            } else if(CellphoneNumberValue.length() < 10)
                            {
                                cellPhoneNumber.setError("Please Enter valid Cell Phone Number ");
                                isValidated = false;
                            }
                            else if(CellphoneNumberValue.equalsIgnoreCase("0000000000")){
                                cellPhoneNumber.setError("Please Enter valid Cell Phone Number.");
                                isValidated = false;
                            }
                        }
                        else
                        {
                            cellPhoneNumber.setError("Please Enter valid Cell Phone Number ");
                            isValidated = false;
                        }
                    }
                    if (FxNo.length() != 0)
                    {
                        if (FxNo.length() == 14)
                        {
                            String faxNumberValue = FxNo.replaceAll("-","").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "");
                            if(faxNumberValue.length() == 0)
                            {
                                faxNumber.setError("You can't leave this empty. ");
                                isValidated = false;
                            }
                            else if(faxNumberValue.length() > 10)
                            {
                                faxNumber.setError("Please Enter valid Fax Number ");
                                isValidated = false;
                            } else if(faxNumberValue.length() < 10)
                            {
                                faxNumber.setError("Please Enter valid Fax Number ");
                                isValidated = false;
                            }
                            else if(faxNumberValue.equalsIgnoreCase("0000000000")){
                                faxNumber.setError("Please Enter valid Fax Number.");
                                isValidated = false;
                            }
                        }
                        else
                        {
                            faxNumber.setError("Please Enter valid Fax Number ");
                            isValidated = false;
                        }
                    }
                    // The email is required, must be valid, and must not equal the email of the
                    // other two slots, ignoring case. The comparison reads the row text views
                    // whether or not those rows are visible.
                    if (Email.length() == 0)
                    {
                        emailId.setError("Please Enter a Valid E-Mail Id");
                        isValidated = false;
                    }
                    else if (!isEmailValid(Email))
                    {
                        emailId.setError("Please Enter a Valid E-Mail Id");
                        isValidated = false;
                    }
                    else if (CINumber == 1)
                    {
                        if(ciMail3.getText().toString().trim().equalsIgnoreCase(Email) || ciMail2.getText().toString().trim().equalsIgnoreCase(Email)){
                            emailId.setError("Duplicate E-Mail Id");
                            isValidated = false;
                        }
                    } else if (CINumber == 2)
                    {
                        if(ciMail1.getText().toString().trim().equalsIgnoreCase(Email) || ciMail3.getText().toString().trim().equalsIgnoreCase(Email)){
                            emailId.setError("Duplicate E-Mail Id");
                            isValidated = false;
                        }
                    } else if (CINumber == 3)
                    {
                        if(ciMail1.getText().toString().trim().equalsIgnoreCase(Email) || ciMail2.getText().toString().trim().equalsIgnoreCase(Email)){
                            emailId.setError("Duplicate E-Mail Id");
                            isValidated = false;
                        }
                    }
                    // On failure the dialog stays open with errors shown. On success, spaces are
                    // removed before storing, so "(555) 123-4567" is stored in the row as
                    // "(555)123-4567", the form that the edit path expects.
                    if (isValidated)
                    {
                        try
                        {
                            bottomDialog.dismiss();
                            if (CINumber == 1)
                            {
                                contactInfoLayout1.setVisibility(View.VISIBLE);
                                ciPhnNo1.setText(PhnNo.replace(" ", ""));
                                cicellphnNo1.setText(CellPhnNo.replace(" ", ""));
                                ciFaxNo1.setText(FxNo.replace(" ", ""));
                                ciMail1.setText(Email);
                            } else if (CINumber == 2)
                            {
                                contactInfoLayout2.setVisibility(View.VISIBLE);
                                ciPhnNo2.setText(PhnNo.replace(" ", ""));
                                cicellphnNo2.setText(CellPhnNo.replace(" ", ""));
                                ciFaxNo2.setText(FxNo.replace(" ", ""));
                                ciMail2.setText(Email);
                            } else if (CINumber == 3)
                            {
                                contactInfoLayout3.setVisibility(View.VISIBLE);
                                ciPhnNo3.setText(PhnNo.replace(" ", ""));
                                cicellphnNo3.setText(CellPhnNo.replace(" ", ""));
                                ciFaxNo3.setText(FxNo.replace(" ", ""));
                                ciMail3.setText(Email);
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    bottomDialog.dismiss();
                }
            });
        }

    /**
     * Opens a bottom sheet for designee slot TPNumber (1 to 3). "Edit" pre-fills it from that row,
     * and "New" leaves it blank. Save writes the row and makes it visible only when every check
     * passes.
     */
    public void ThirdPartyDesignee( String type, int TPNumber)
    {
        LayoutInflater mlayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View thirdpartyDesignee = mlayoutInflater.inflate(R.layout.add_thirdparty_designee, null);
        final BottomDialog bottomDialog = new BottomDialog.Builder(this)
                .setCustomView(thirdpartyDesignee)
                .show();
        MyTextView save = (MyTextView) thirdpartyDesignee.findViewById(R.id.save_btn_thirdparty);
        MyTextView cancel = (MyTextView) thirdpartyDesignee.findViewById(R.id.cancel_btn_thirdparty);
        final MyEditText designeeName = (MyEditText) thirdpartyDesignee.findViewById(R.id.designee_name_edt_thirdparty);
        final FormattedEditText phoneNumber = (FormattedEditText) thirdpartyDesignee.findViewById(R.id.phone_number_edt_thirdparty);
        final MyEditText pinNumber = (MyEditText) thirdpartyDesignee.findViewById(R.id.pin_number_edt_thirdparty);
        if (type.equalsIgnoreCase("Edit"))
        {
            String designeeNameValue, phoneNumberValue, pinNumberValue, mask;
            if (TPNumber == 1)
            {
                designeeNameValue = tpDesignName1.getText().toString().trim();
                phoneNumberValue = tpPhnNo1.getText().toString().trim();
                // Converts the stored 13-character phone, for example "(555)123-4567", to the
                // 14-character dialog form "(555) 123-4567".
                mask = phoneNumberValue.substring(0,5)+" "+phoneNumberValue.substring(5,13);
                phoneNumberValue = mask;
                pinNumberValue = tpPin1.getText().toString().trim();
                designeeName.setText(designeeNameValue);
                phoneNumber.setText(phoneNumberValue);
                pinNumber.setText(pinNumberValue);
            } else if (TPNumber == 2)
            {
                designeeNameValue = tpDesignName2.getText().toString().trim();
                phoneNumberValue = tpPhnNo2.getText().toString().trim();
                mask = phoneNumberValue.substring(0,5)+" "+phoneNumberValue.substring(5,13);
                phoneNumberValue = mask;
                pinNumberValue = tpPin2.getText().toString().trim();
                designeeName.setText(designeeNameValue);
                phoneNumber.setText(phoneNumberValue);
                pinNumber.setText(pinNumberValue);
            } else if (TPNumber == 3)
            {
                designeeNameValue = tpDesignName3.getText().toString().trim();
                phoneNumberValue = tpPhnNo3.getText().toString().trim();
                mask = phoneNumberValue.substring(0,5)+" "+phoneNumberValue.substring(5,13);
                phoneNumberValue = mask;
                pinNumberValue = tpPin3.getText().toString().trim();
                designeeName.setText(designeeNameValue);
                phoneNumber.setText(phoneNumberValue);
                pinNumber.setText(pinNumberValue);
            }
        }
        save.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyboard();
                boolean isValidated = true;
                String designeeNameValue, PhnNo, PinNo;
                designeeNameValue = designeeName.getText().toString().trim();
                PhnNo = phoneNumber.getText().toString().trim();
                PinNo = pinNumber.getText().toString().trim();
                // The name needs at least 3 characters. The duplicate check, which ignores case,
                // compares only against lower-numbered slots: slot 2 against slot 1, and slot 3
                // against slots 1 and 2. Slot 1 is never checked.
                if (designeeNameValue.length() == 0)
                {
                    designeeName.setError("Please Enter a Designee Name");
                    isValidated = false;
                } else
                {
                    if (designeeNameValue.length() < 3)
                    {
                        designeeName.setError("Please Enter the Designee\u2019s Name with atleast 3 characters");
                        isValidated = false;
                    } else
                    {
                        if (TPNumber == 2)
                        {
                            if(tpDesignName1.getText().toString().trim().equalsIgnoreCase(designeeNameValue)){
                                designeeName.setError("Duplicate Designee Name");
                                isValidated = false;
                            }
                        } else if (TPNumber == 3)
                        {
                            if(tpDesignName1.getText().toString().trim().equalsIgnoreCase(designeeNameValue) || tpDesignName2.getText().toString().trim().equalsIgnoreCase(designeeNameValue)){
                                designeeName.setError("Duplicate Designee Name");
                                isValidated = false;
                            }
                        }
                    }
                }
                // The phone follows the same rule as contact phones: 14 formatted characters, then
                // 10 digits that are not all zeros.
                if (PhnNo.length() == 14)
                {
                    String phoneNumberValue = PhnNo.replaceAll("-","").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "");
                    if(phoneNumberValue.length() == 0)
                    {
                        phoneNumber.setError("You can't leave this empty.");
                        isValidated = false;
                    }
                    else if(phoneNumberValue.length() > 10)
                    {
                        phoneNumber.setError("Please Enter valid Phone Number ");
                        isValidated = false;
                    } else if(phoneNumberValue.length() < 10)
                    {
                        phoneNumber.setError("Please Enter valid Phone Number ");
                        isValidated = false;
                    }
                    else if(phoneNumberValue.equalsIgnoreCase("0000000000")){
                        phoneNumber.setError("Please Enter valid Phone Number.");
                        isValidated = false;
                    }
                }
                else
                {
                    phoneNumber.setError("Please Enter valid Phone Number ");
                    isValidated = false;
                }
                // The PIN must have exactly 5 characters and must not parse to zero, so "00000" is
                // rejected.
                if (pinNumber.getText().toString().trim().length() == 0)
                {
                    pinNumber.setError("You can't leave this empty. ");
                    isValidated = false;
                }else if (pinNumber.getText().toString().trim().length() != 5)
                {
                    pinNumber.setError("Please Enter valid PIN Number. ");
                    isValidated = false;
                } else if(Integer.parseInt(PinNo) == 0){
                    pinNumber.setError("Please Enter a Valid Designee PIN");
                    isValidated = false;
                }

                if (isValidated)
                {
                    try
                    {
                        bottomDialog.dismiss();
                        if (TPNumber == 1)
                        {
                            thirdpartyInfoLayout1.setVisibility(View.VISIBLE);
                            tpDesignName1.setText(designeeNameValue);
                            tpPhnNo1.setText(PhnNo.replace(" ", ""));
                            tpPin1.setText(PinNo);
                        } else if (TPNumber == 2)
                        {
                            thirdpartyInfoLayout2.setVisibility(View.VISIBLE);
                            tpDesignName2.setText(designeeNameValue);
                            tpPhnNo2.setText(PhnNo.replace(" ", ""));
                            tpPin2.setText(PinNo);
                        } else if (TPNumber == 3)
                        {
                            thirdpartyInfoLayout3.setVisibility(View.VISIBLE);
                            tpDesignName3.setText(designeeNameValue);
                            tpPhnNo3.setText(PhnNo.replace(" ", ""));
                            tpPin3.setText(PinNo);
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Keeps characters 1 to 12 and turns the ")" into a hyphen, so "(555)123-4567" becomes
     * "555-123-4567". Input shorter than 13 characters would make substring fail.
     */
    private void PhoneNumber(MyEditText value, MyTextView txt)
    {
        String mask = value.getText().toString().trim().substring(1, 13);
        mask = mask.replace(")", "-");
        txt.setText(mask);
    }

    /**
     * Copies the fetched business into the form, shows the contact and designee rows it contains,
     * and finally requests the state list for the stored country. The state itself is selected
     * when that list arrives.
     */
    private void setDataIfEdit()
    {
        businessSignAuthrityName.setText(collectBusinessBean.getSaName());
        businessSignAuthrityTitle.setText(collectBusinessBean.getSaTitle());
        businessSignAuthrityPhnNo.setText(collectBusinessBean.getSaDayTimePhone());
        businessSignAuthrityEmail.setText(collectBusinessBean.getSaEmail());
        // The stored business type code is looked up in the code list, and its index selects the
        // matching display entry. For example, "PART" is at index 3, which shows "Partnerships".
        int businessTypeID = Arrays.asList(ITEMSBUSINESSTYPEID).indexOf(collectBusinessBean.getBusinessTypeName());
        businessTypeSpnr.setSelection(businessTypeID);
        int yearEnd = Arrays.asList(ITEMSINCOMETAXYEAREND).indexOf(collectBusinessBean.getTaxMonthEnd());
        yearEndSpnr.setSelection(yearEnd);
        businessName.setText(collectBusinessBean.getBusinessName());
        nameControl.setText(collectBusinessBean.getNameControl());
        // An accepted name control is locked against editing. Its accepted flag is passed back
        // unchanged by setData.
        if (collectBusinessBean.isIsAcceptedNameControl())
            nameControl.setEnabled(false);
        else
            nameControl.setEnabled(true);
        businessEin.setText(collectBusinessBean.getEin());
        // Both address lines are joined with a space into one field when line 2 has text. setData
        // sends the whole field back as AddressLine1.
        String addressLine2 = collectBusinessBean.getAddressLine2();
        businessAddress.setText(addressLine2 == null || addressLine2.trim().isEmpty() ? collectBusinessBean.getAddressLine1() : collectBusinessBean.getAddressLine1() + " " + addressLine2);
        // The foreign flag is applied before the zip is written. When it is true, the checkbox
        // listener has already set the 6-character limit, so a foreign postal code is not cut to 5
        // characters.
        businessIsForiegn.setChecked(collectBusinessBean.isIsForeignAddress());
        businessCity.setText(collectBusinessBean.getCity());
        businessZip.setText(collectBusinessBean.getZip());

        // Contact row 1 is always shown. Rows 2 and 3 appear only when the second or third phone
        // is non-empty.
        contactInfoLayout1.setVisibility(View.VISIBLE);
        ciPhnNo1.setText( collectBusinessBean.getPhone());
        cicellphnNo1.setText(collectBusinessBean.getSms());
        ciFaxNo1.setText(collectBusinessBean.getFax());
        ciMail1.setText(collectBusinessBean.getEmail());
        if(!collectBusinessBean.getPhone1().equalsIgnoreCase("")){
            contactInfoLayout2.setVisibility(View.VISIBLE);
            ciPhnNo2.setText( collectBusinessBean.getPhone1());
            cicellphnNo2.setText(collectBusinessBean.getSms1());
            ciFaxNo2.setText(collectBusinessBean.getFax1());
            ciMail2.setText(collectBusinessBean.getEmail1());
        }
        if(!collectBusinessBean.getPhone2().equalsIgnoreCase("")){
            contactInfoLayout3.setVisibility(View.VISIBLE);
            ciPhnNo3.setText( collectBusinessBean.getPhone2());
            cicellphnNo3.setText(collectBusinessBean.getSms2());
            ciFaxNo3.setText(collectBusinessBean.getFax2());
            ciMail3.setText(collectBusinessBean.getEmail2());
        }
        // The designee list is a JSON array string. Its first three items fill rows 1 to 3, and
        // checking the third-party box shows the section. A parse error is swallowed, leaving the
        // rows filled before it in place.
        if(!collectBusinessBean.getDesigneeList().equalsIgnoreCase("")){
            try {
                String response = collectBusinessBean.getDesigneeList();
                JSONArray jsonArray = new JSONArray (response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    businessIsThirdParty.setChecked(true);
                    JSONObject item = jsonArray.getJSONObject(i);
                    if(i == 0) {
                        thirdpartyInfoLayout1.setVisibility(View.VISIBLE);
                        DesigneeId1 = item.getInt("thirdPartyDesigneeID");
                        tpDesignName1.setText(item.getString("designeeName"));
                        tpPhnNo1.setText(item.getString("designeePhone"));
                        tpPin1.setText(item.getString("designeePIN"));
                    } else if(i == 1) {
                        thirdpartyInfoLayout2.setVisibility(View.VISIBLE);
                        DesigneeId2 = item.getInt("thirdPartyDesigneeID");
                        tpDesignName2.setText(item.getString("designeeName"));
                        tpPhnNo2.setText(item.getString("designeePhone"));
                        tpPin2.setText(item.getString("designeePIN"));
                    } else if(i == 2) {
                        thirdpartyInfoLayout3.setVisibility(View.VISIBLE);
                        DesigneeId3 = item.getInt("thirdPartyDesigneeID");
                        tpDesignName3.setText(item.getString("designeeName"));
                        tpPhnNo3.setText(item.getString("designeePhone"));
                        tpPin3.setText(item.getString("designeePIN"));
                    }
                }
            }catch (Exception r){
            }
        }
        // A non-empty stored PIN turns consent on and shows the PIN field with its value.
        if(!collectBusinessBean.getIrsPin().equalsIgnoreCase("")){
            businessIsConsent.setChecked(true);
            businessConsentPin.setText(collectBusinessBean.getIrsPin());
            consentPinLayout.setVisibility(View.VISIBLE);
        }
        // Each branch requests the state list matching the stored country. For a foreign address
        // whose country is neither Canada nor Mexico, no list is requested here.
        if(collectBusinessBean.isIsForeignAddress()){
            countryLayout.setVisibility(View.VISIBLE);
            String value = collectBusinessBean.getCountry();
            if(value.equalsIgnoreCase("Canada")){
                countrySpnr.setSelection(1);
                getState(2);
            }else if(value.equalsIgnoreCase("Mexico")){
                countrySpnr.setSelection(2);
                getState(3);

            }
        }else{
            getState(1);
        }

    }

    /**
     * Shows an error dialog whose OK button only dismisses it. The form keeps its data so the user
     * can retry.
     */
    public void NetworkDelay(Context context)
    {
        new MaterialDialog.Builder(this)
                .title(R.string.error)
                .content(R.string.error_text)
                .positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
                .onPositive(new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which)
                    {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * CLEAR_TOP removes the screens above an existing login screen in the task, and finish removes
     * this one.
     */
    public void gotoLogin()
    {
        Intent intent = new Intent(BusinessProfileActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Handles each reply by the nMode of the latest request. Tests use contains on the raw text
     * and are tried in order, so success is checked before "Connection Error" and "SessionOut". A
     * reply matching none of them is ignored.
     */
    @Override
    public void onTaskComplete(String result)
    {
        switch (mMode)
        {
            case "TAX2290":
                switch (nMode)
                {
                    case "Get_State":
                    {
                        if (result.contains("Successfull"))
                        {
                            // The static list is replaced and a new adapter is set, which clears
                            // the selection. In edit mode the stored state name is then selected
                            // again, including after every later reload such as a change of
                            // country.
                            ITEMSTATE = StateListSerBean.getSTATELIST();
                            setAdapter(ITEMSTATE, stateSpnr);
                            if (isEdit)
                            {
                                int stateID = Arrays.asList(ITEMSTATE).indexOf(collectBusinessBean.getState());
                                stateSpnr.setSelection(stateID);
                            } else if (!isEdit)
                            {
                            } else if (isEdit)
                            {
                                if (isEdit)
                                {
                                    setDataIfEdit();
                                }
                            }
                        } else if (result.contains("Connection Error"))
                        {
                            NetworkDelay(BusinessProfileActivity.this);
                        } else if (result.contains("SessionOut"))
                        {
                            gotoLogin();
                        }
                        break;
                    }
                    case "TAX2290_Get_ReturnStatusList":
                    {
                        if (result.contains("Successfull"))
                        {
                            if (isEdit)
                            {
                                if (isEdit)
                                {
                                    setDataIfEdit();
                                }
                            }
                        } else if (result.contains("Connection Error"))
                        {
                            NetworkDelay(BusinessProfileActivity.this);
                        } else if (result.contains("SessionOut"))
                        {
                            gotoLogin();
                        }
                        break;
                    }
                    case "TAX2290_CollectBusinessInfo":
                    {
                        // A successful fetch fills the form. Through setDataIfEdit this also
                        // starts a state list request, so the next reply arrives under
                        // "Get_State".
                        if (result.contains("Successfull"))
                        {
                            if (isEdit)
                            {
                                setDataIfEdit();
                            }
                        } else if (result.contains("Connection Error"))
                        {
                            NetworkDelay(BusinessProfileActivity.this);
                        } else if (result.contains("SessionOut"))
                        {
                            gotoLogin();
                        }
                        break;
                    }
                    case "TAX2290_EIN_Exist":
                    {
                        // A reply containing "true" means the EIN is taken, and the save stops
                        // there with an error on the field. Any other reply that is neither a
                        // connection error nor a session timeout lets the save continue.
                        if (result.contains("true"))
                        {
                            businessEin.setError("Ein already exists.");
                        } else if (result.contains("Connection Error"))
                        {
                            NetworkDelay(BusinessProfileActivity.this);
                        } else if (result.contains("SessionOut"))
                        {
                            gotoLogin();
                        } else
                        {
                            businessEin.setError(null);
                            try
                            {
                                // setData fills createBusinessBean before nMode is switched and
                                // the add request is started.
                                setData();
                                nMode = "TAX2290_AddBusiness";
                                WebApiServiceClientProcess asyncTask = new WebApiServiceClientProcess(BusinessProfileActivity.this, this);
                                asyncTask.execute(new String[]{nMode, "POST", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.ADDBUSINESS)});
                            } catch (JSONException e)
                            {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                    case "TAX2290_AddBusiness":
                        // After a successful save the screen leaves for the summary screen,
                        // clearing the from-summary flag, or for the home screen otherwise.
                        if (result.contains("Successfull"))
                        {
                            if (commonBean.IsFromSummary){
                                CommonDataBean.setIsFromSummary(false);
                                startActivity(new Intent(this, SummaryTaxReturn.class));
                                finish();
                            }else {
                                startActivity(new Intent(BusinessProfileActivity.this, HomeActivity.class));
                                finish();
                            }
                        } else if (result.contains("Connection Error"))
                        {
                            NetworkDelay(BusinessProfileActivity.this);
                        } else if (result.contains("SessionOut"))
                        {
                            gotoLogin();
                        }
                        break;
                }
                break;

        }
    }

    /**
     * Fills createBusinessBean from the current form and rows, and sets the business label in
     * commonBean. It runs after Validation, so every spinner position used as an array index is a
     * real entry and not the placeholder.
     */
    public void setData() throws JSONException
    {
        Log.d("testing Name control", String.valueOf(collectBusinessBean.isIsAcceptedNameControl()));
        createBusinessBean.setBusinessName(businessName.getText().toString().trim());
        createBusinessBean.setNameControl(nameControl.getText().toString().trim());
        createBusinessBean.setIsAcceptedNameControl(collectBusinessBean.isIsAcceptedNameControl());
        createBusinessBean.setEin(businessEin.getText().toString().trim());
        // Builds the label as name and EIN, for example "Acme (12-3456789)", with the EIN as
        // currently shown in the field.
        commonBean.setBusinessProfile(businessName.getText().toString().trim() + " (" + businessEin.getText().toString().trim() + ")");
        // Spinner positions index the parallel code lists. Business type position 4 sends "CORP",
        // and the state sent is the text at the same position in the current ITEMSTATE.
        String BTID = ITEMSBUSINESSTYPEID[businessTypeSpnr.getSelectedItemPosition()];
        createBusinessBean.setBusinessTypeName(ITEMSBUSINESSTYPEID[businessTypeSpnr.getSelectedItemPosition()]) ;
        String STATE = ITEMSTATE[stateSpnr.getSelectedItemPosition()];
        createBusinessBean.setState(STATE);
        createBusinessBean.setCity(businessCity.getText().toString().trim());
        // A non-foreign address always sends "USA". A foreign address sends the chosen country
        // name.
        if (businessIsForiegn.isChecked()) {
            createBusinessBean.setCountry(ITEMSCOUNTRY[countrySpnr.getSelectedItemPosition()]);
        }else {
            createBusinessBean.setCountry("USA");
        }
        createBusinessBean.setZip(businessZip.getText().toString().trim());
        if (businessIsConsent.isChecked()) {
            createBusinessBean.setIRSPin(businessConsentPin.getText().toString().trim());
        }else {
            createBusinessBean.setIRSPin("");
        }
        createBusinessBean.setSAName(businessSignAuthrityName.getText().toString().trim());
        createBusinessBean.setSATitle(businessSignAuthrityTitle.getText().toString().trim());
        createBusinessBean.setSADayTimePhone((businessSignAuthrityPhnNo.getText().toString().trim()).replace(" ", ""));
        createBusinessBean.setSAEmail(businessSignAuthrityEmail.getText().toString().trim());
        createBusinessBean.setUserType("BusinessOwner");
        createBusinessBean.setIsForeignAddress(businessIsForiegn.isChecked());
        createBusinessBean.setAddressLine1(businessAddress.getText().toString());
        JSONArray thParty = new JSONArray();
        JSONObject thParty1;

        // A designee entry is built when its row is visible or its name text is non-empty.
        // IsDeleted is "false" only when the row is visible and the third-party box is checked. A
        // deleted row whose name is still set is therefore sent as deleted.
        if (!(thirdpartyInfoLayout1.getVisibility() == View.VISIBLE || !tpDesignName1.getText().toString().equalsIgnoreCase(""))) {
        } else {
            thParty1 = new JSONObject();
            thParty1.put("id", "Designe1");
            if(isEdit) {
                thParty1.put("ThirdPartyDesigneeID", ""+DesigneeId1);
            }else {
                thParty1.put("ThirdPartyDesigneeID", "0");
            }
            thParty1.put("DuplicateNameError", "false");
            thParty1.put("DuplicateDesigneePhError", "false");
            thParty1.put("DuplicateDesigneePinError", "false");
            thParty1.put("lengthError", "false");
            thParty1.put("CustomNameError", "false");
            thParty1.put("CustomDesigneephError", "false");
            thParty1.put("CustomDesigneepinError", "false");
            if(thirdpartyInfoLayout1.getVisibility() == View.VISIBLE && businessIsThirdParty.isChecked()) {
                thParty1.put("IsDeleted", "false");
            }else {
                thParty1.put("IsDeleted", "true");
            }
            thParty1.put("DesigneeName", tpDesignName1.getText().toString().trim());
            thParty1.put("DesigneePhone", (tpPhnNo1.getText().toString().trim()).replace(" ",""));
            thParty1.put("DesigneePIN", tpPin1.getText().toString().trim());
            thParty1.put("DesigneePhoneError", "false " );
            thParty1.put("DesigneePinError", "false");
            thParty1.put("visitedDesigneeName", "false");
            thParty1.put("visitedDesigneePhone", "false");
            thParty1.put("visitedDesigneePIN", "false");
            thParty1.put("CustomDesigneeNameError", "false");
            // Each slot is put at its own array index. When slot 1 is skipped but slot 2 is
            // filled, index 0 is left as an empty entry.
            thParty.put(0, thParty1);
        }
        if (!(thirdpartyInfoLayout2.getVisibility() == View.VISIBLE || !tpDesignName2.getText().toString().equalsIgnoreCase(""))) {
        } else {
            thParty1 = new JSONObject();
            thParty1.put("id", "Designee11");
            if(isEdit) {
                thParty1.put("ThirdPartyDesigneeID", ""+DesigneeId2);
            }else {
                thParty1.put("ThirdPartyDesigneeID", "0");
            }
            thParty1.put("DuplicateNameError", "false");
            thParty1.put("DuplicateDesigneePhError", "false");
            thParty1.put("DuplicateDesigneePinError", "false");
            thParty1.put("lengthError", "false");
            thParty1.put("CustomNameError", "false");
            thParty1.put("CustomDesigneephError", "false");
            thParty1.put("CustomDesigneepinError", "false");
            if(thirdpartyInfoLayout2.getVisibility() == View.VISIBLE && businessIsThirdParty.isChecked()) {
                thParty1.put("IsDeleted", "false");
            }else {
                thParty1.put("IsDeleted", "true");
            }
            thParty1.put("DesigneeName", tpDesignName2.getText().toString().trim());
            thParty1.put("DesigneePhone", (tpPhnNo2.getText().toString().trim()).replace(" ",""));
            thParty1.put("DesigneePIN", tpPin2.getText().toString().trim());
            thParty1.put("DesigneePhoneError", "false " );
            thParty1.put("DesigneePinError", "false");
            thParty1.put("visitedDesigneeName", "false");
            thParty1.put("visitedDesigneePhone", "false");
            thParty1.put("visitedDesigneePIN", "false");
            thParty1.put("CustomDesigneeNameError", "false");
            thParty.put(1, thParty1);
        }
        if (!(thirdpartyInfoLayout3.getVisibility() == View.VISIBLE || !tpDesignName3.getText().toString().equalsIgnoreCase(""))) {
        } else {
            thParty1 = new JSONObject();
            thParty1.put("id", "Designee21");
            if(isEdit) {
                thParty1.put("ThirdPartyDesigneeID", ""+DesigneeId3);
            }else {
                thParty1.put("ThirdPartyDesigneeID", "0");
            }
            thParty1.put("DuplicateNameError", "false");
            thParty1.put("DuplicateDesigneePhError", "false");
            thParty1.put("DuplicateDesigneePinError", "false");
            thParty1.put("lengthError", "false");
            thParty1.put("CustomNameError", "false");
            thParty1.put("CustomDesigneephError", "false");
            thParty1.put("CustomDesigneepinError", "false");
            if(thirdpartyInfoLayout3.getVisibility() == View.VISIBLE && businessIsThirdParty.isChecked()) {
                thParty1.put("IsDeleted", "false");
            }else {
                thParty1.put("IsDeleted", "true");
            }
            thParty1.put("DesigneeName", tpDesignName3.getText().toString().trim());
            thParty1.put("DesigneePhone", (tpPhnNo3.getText().toString().trim()).replace(" ",""));
            thParty1.put("DesigneePIN", tpPin3.getText().toString().trim());
            thParty1.put("DesigneePhoneError", "false " );
            thParty1.put("DesigneePinError", "false");
            thParty1.put("visitedDesigneeName", "false");
            thParty1.put("visitedDesigneePhone", "false");
            thParty1.put("visitedDesigneePIN", "false");
            thParty1.put("CustomDesigneeNameError", "false");
            thParty.put( 2, thParty1);
        }
        createBusinessBean.setDesigneeList(thParty);


        // The visible contact rows fill the slots in order, first slot first.
        List<String[]> contacts = new ArrayList<>();
        LinearLayout[] contactLayouts = {contactInfoLayout1, contactInfoLayout2, contactInfoLayout3};
        MyTextView[][] contactRows = {{ciPhnNo1, cicellphnNo1, ciFaxNo1, ciMail1}, {ciPhnNo2, cicellphnNo2, ciFaxNo2, ciMail2},
                {ciPhnNo3, cicellphnNo3, ciFaxNo3, ciMail3}};
        for (int i = 0; i < contactRows.length; i++)
        {
            if (contactLayouts[i].getVisibility() == View.VISIBLE)
            {
                contacts.add(new String[]{(contactRows[i][0].getText().toString().trim()).replace(" ",""),
                        (contactRows[i][1].getText().toString().trim()).replace(" ",""),
                        (contactRows[i][2].getText().toString().trim()).replace(" ",""),
                        contactRows[i][3].getText().toString().trim()});
            }
        }
        // Padding to three entries keeps the get(2) calls below in range when fewer rows are
        // visible. For example, with row 1 hidden, row 2 fills the first set of fields, row 3 the
        // second, and the third set is sent empty.
        while (contacts.size() < contactRows.length)
        {
            contacts.add(new String[]{"", "", "", ""});
        }
        createBusinessBean.setPhone(contacts.get(0)[0]);
        createBusinessBean.setSms(contacts.get(0)[1]);
        createBusinessBean.setFax(contacts.get(0)[2]);
        createBusinessBean.setEmail(contacts.get(0)[3]);
        createBusinessBean.setPhone1(contacts.get(1)[0]);
        createBusinessBean.setSms1(contacts.get(1)[1]);
        createBusinessBean.setFax1(contacts.get(1)[2]);
        createBusinessBean.setEmail1(contacts.get(1)[3]);
        createBusinessBean.setPhone2(contacts.get(2)[0]);
        createBusinessBean.setSms2(contacts.get(2)[1]);
        createBusinessBean.setFax2(contacts.get(2)[2]);
        createBusinessBean.setEmail2(contacts.get(2)[3]);
        String incomeTax = ITEMSINCOMETAXYEAREND[yearEndSpnr.getSelectedItemPosition()];
        createBusinessBean.setTaxMonthEnd(incomeTax);
        // A new business is sent with id 0. An edit sends the current business id.
        if (!isEdit)
        {
            createBusinessBean.setBusinessInfoId(0);
        } else if (isEdit)
        {
            createBusinessBean.setBusinessInfoId(commonBean.getBusinessId());
        }
        createBusinessBean.setPartnerId(0);
        createBusinessBean.setUserId(commonBean.getUserId());
    }

    /**
     * Does nothing when no view has focus.
     */
    private void hideKeyboard()
    {
        View view = getCurrentFocus();
        if (view != null)
        {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Fixes the screen to its current orientation. Any state other than portrait is locked as
     * landscape.
     */
    private void lockScreenOrientation()
    {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Gives orientation back to the sensor in all four directions.
     */
    private void unlockScreenOrientation()
    {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * With back ignored, the screen is left through the cancel button's logic (including the
     * new-user double press), the menu item, or the navigation that other methods start.
     */
    @Override
    public void onBackPressed()
    {
        // Hardware back is ignored on this screen.
    }

    /**
     * Shows a full-width, centred, short snackbar through the library's static builder calls. On
     * losing the connection it also sends the user to login, discarding the form.
     */
    private void showSnack(boolean isConnected)
    {
        String message;
        if (isConnected)
        {
            Snackbar.with(this, null);
            Snackbar.type(Type.SUCCESS);
            message = "Good! Connected to Internet";
            Snackbar.message(message);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.CENTER);
            Snackbar.show();

        } else
        {
            Snackbar.with(this, null);
            Snackbar.type(Type.ERROR);
            message = "Sorry! Not connected to internet";
            Snackbar.message(message);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.CENTER);
            Snackbar.show();
            gotoLogin();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The listener is registered only while this screen is resumed and cleared in onPause, so
        // connectivity callbacks reach only the visible screen.
        CheckApp.getInstance().setConnectivityListener(BusinessProfileActivity.this);
    }
    @Override
    protected void onPause() {
        CheckApp.getInstance().setConnectivityListener(null);
        super.onPause();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected)
    {
        showSnack(isConnected);
    }
}
