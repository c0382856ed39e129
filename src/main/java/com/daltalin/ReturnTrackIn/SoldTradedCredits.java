/*
 * Runs one step of a stepper flow that lists a return's sold, destroyed or stolen vehicle credits
 * and lets the user add, edit or delete them through a form in a bottom dialog. Each server call
 * goes through WebApiServiceClientProcess with a mode string stored in nMode, and each reply comes
 * back to onTaskComplete, which routes it by that mode and chains the next call. A new-vehicle
 * form opens at once, and then the state list and the gross weight list are loaded into its
 * spinners. An edit loads both lists first, then the saved record, and only then opens the
 * filled-in form. Saving runs validate, copies the fields into CreateSoldVehicleBean and posts
 * them; a successful save or delete reloads the list and the credit total.
 */
package com.daltalin.ReturnTrackIn;

import BottomDialogs.BottomDialog;

import IxreTo.GrossWeightListSerBean;
import IxreTo.SoldErrorListSerBean;
import IxreTo.SoldVehExistServerBean;
import IxreTo.SoldVehicleListSerBean;
import IxreTo.StateListSerBean;

import ServiceBeans.CreateSoldVehicleBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.fcannizzaro.materialstepper.AbstractStep;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.SoldVehicleList;
import com.daltalin.LoginActivity;
import com.daltalin.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import customfonts.MyButton;
import customfonts.MyCheckBox;
import customfonts.MyEditText;
import customfonts.MyTextView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.dkzwm.widget.fet.FormattedEditText;

/**
 * Serves as the stepper page and as the listener for web replies, date picks, loss-type selections
 * and the foreign-address switch, so all of the form's callbacks land on this one instance and
 * share its fields.
 */
public class SoldTradedCredits extends AbstractStep implements AsyncTaskCompleteListener<String>, DatePickerDialog.OnDateSetListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {
    View v;
    private int i = 1;

    private SoldCreditListAdapter soldCreditListAdapter;
    private LinearLayout lLayout;
    private LinearLayout sLayout;
    private Calendar now;
    /**
     * Id of the list row last tapped for Edit or Delete, as the adapter passes it. The edit save
     * parses it with Integer.parseInt, so it must hold digits. It stays "0" until a row is tapped.
     */
    private String vehicleId = "0";
    BottomDialog bottomDialog;
    /**
     * Chooses which field onDateSet fills: true for the prior-filed date, false for the incident
     * date. Whichever field or button opened the shared picker sets it.
     */
    private boolean dPicker;
    SoldVehicleListSerBean soldVehicleListSerBean;

    CreateSoldVehicleBean createSoldVehicleBean;
    StartMyReturnMain startMyReturnMain;
    CommonDataBean commonBean;
    /**
     * Copied from CommonDataBean when the view is created. When true, the add button and the
     * form's inputs are disabled.
     */
    private boolean isTransmitted;
    @Override
    public String error() {
        return "<b>You must click!</b> <small>this is the condition!</small>";
    }

    /**
     * Always TAX2290 in this class; onTaskComplete handles replies only while it holds that value.
     */
    private String mMode = "TAX2290";
    /**
     * Mode of the most recent request. It is both passed to WebApiServiceClientProcess and read by
     * onTaskComplete to pick the handler for a reply, so each request sets it just before
     * executing.
     */
    private String nMode = "TAX2290_Business";
    private int textlength = 0;
    @Override
    public boolean isOptional() {
        return true;
    }

    @Override
    public String name() {
        return "Sold / Traded";
    }

    @Override
    public String optional() {

        return "(Vehicle Credits)";
    }

    private RecyclerView recyclerView;
     SwipeRefreshLayout mSwipeRefreshLayout;


    MyTextView TotalTxtvw;


    StateListSerBean stateListSerBean;
    SoldErrorListSerBean soldErrorListSerBean;


    private LinearLayout errorLayout;
    private MyTextView errorText;
    MaterialSpinner lossTypeSpnr,grossWeightSpnr,addrSpnr;
    MyEditText addrLine1Edt,addrCityEdt,addrZipEdt,explanationEdt,vinIdentityEdt,priorDateEdt,incidentDateEdt,buyerNameEdt,addrStateEdt;
    FormattedEditText phoneNumberEdt;
    MyButton AddNewVehicle;

    Switch ifForiegnSwitch;
    boolean onPageLoaded = false;
    MyCheckBox vinMinChkbx;

    GrossWeightListSerBean grossWeightListSerBean;
    @Override
    public boolean nextIf() {
        return i > 1;
    }
   /**
    * Milliseconds the add button stays disabled after a tap, so a quick second tap cannot open a
    * second form.
    */
   long TIME=1000;

    /**
     * Records SOLDVEH as the current step on the StartMyReturnMain instance that onCreateView
     * creates.
     */
    public void onStepVisible() {
        super.onStepVisible();
        startMyReturnMain.setmCurrent("SOLDVEH");
    }



    public SoldTradedCredits() {
        // Required empty public constructor
    }
    /**
     * True while the list's Edit path runs. Get_State and Get_Gross_Weight replies then skip
     * filling spinners and go on to fetch the saved record. The New path sets it back to false.
     */
    boolean mEdit = false;
    private DatePickerDialog dpd;
    /**
     * Kept set while an edit form is filled with a Sold record, so that the first loss-type
     * selection event keeps the loaded state list and saved state instead of rebuilding the
     * adapter. That event clears it; new forms and non-Sold records clear it at once.
     */
    private boolean isOnEdit = true;
    /**
     * Static, so the last loaded gross weight names and state names are shared by every instance
     * of this step.
     */
    private static String[] ITEMS;
    private static String[] ITEMSTATE;
    /**
     * Index 0 is the prompt in both arrays, and validate rejects it. A foreign save sends the
     * country text at the chosen index. Index 1 of the loss types is Sold, the only type that
     * needs buyer and address details.
     */
    private static String[] ITEMSCOUNTRY = {"Select Country", "Canada", "Mexico"};
    private static String[] ITEMSLOSSTYPE = {"Select Type of loss", "Sold", "Destroyed", "Stolen"};
    private ArrayAdapter<String> adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        v =inflater.inflate(R.layout.activity_sold_traded_credits, container, false);

    // The list beans are created here and read later by the reply handlers and by
    // AddTaxableVehicle, so this must run before any request is made.
    commonBean = new CommonDataBean();


       stateListSerBean = new StateListSerBean();
       grossWeightListSerBean = new GrossWeightListSerBean();
       startMyReturnMain = new StartMyReturnMain();
        isTransmitted = CommonDataBean.isIsTransmitted();


        AddNewVehicle = (MyButton) v.findViewById(R.id.sold_credit_veh_add_button);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        TotalTxtvw = (MyTextView)v.findViewById(R.id.sold_total_amount_txtview);

        // Configuring Recycler view.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(manager);
        // One column with 10 dp of spacing. GridSpacingItemDecoration shows how the offsets are
        // split.
        recyclerView.addItemDecoration(new SoldTradedCredits.GridSpacingItemDecoration(1, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mSwipeRefreshLayout = (SwipeRefreshLayout)v.findViewById(R.id.swipeRefreshLayout);
        // A pull-to-refresh clears the list and reloads it through the same request as the first
        // load.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadRecyclerViewData();
                    }
                });
        // A transmitted return cannot get new vehicles.
        if(isTransmitted) {
            AddNewVehicle.setEnabled(false);
        }
        AddNewVehicle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The button is disabled for TIME milliseconds and re-enabled by a delayed
                // runnable, so repeated taps within that time open only one form.
                AddNewVehicle.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        AddNewVehicle.setEnabled(true);
                    }
                }, TIME);
                AddTaxableVehicle("New");
            }
        });


        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        //Creating date picker dialog
        now = Calendar.getInstance();

        // The picker is built once and reused by both date fields. Later creations of the view
        // only reset its listener and its default date to today.
        if (dpd == null) {
            dpd = DatePickerDialog.newInstance(
                    this,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH));
        } else {
            dpd.initialize(
                    this,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH)
            );
        }

        // Loads the list as soon as the view exists; the reply fills the recycler view and the
        // total in onTaskComplete.
        getVehiclesInfo();

        return v;
    }

    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }



    /**
     * Builds and shows the add/edit form in a bottom dialog. With "New" it shows an empty form and
     * starts the state and gross weight loads that fill its spinners. With "Edit" it runs only
     * after those lists and the saved record have loaded, and copies the record into the fields.
     * The views are kept in fields because validate, onItemSelected, onCheckedChanged, onDateSet
     * and the save handler all read them.
     */
    public void AddTaxableVehicle(String tpMode) {
        LayoutInflater layoutInflater
                = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.add_sold_vehicle, null);
        bottomDialog = new BottomDialog.Builder(getActivity())
                .setCustomView(customView)
                .show();

        // Set before the listeners are attached; the New and Edit branches at the end decide
        // whether it stays set.
        isOnEdit = true;
        MyTextView saveBtn = (MyTextView) customView.findViewById(R.id.sold_veh_save_btn);
        MyTextView cancelBtn = (MyTextView) customView.findViewById(R.id.sold_veh_cancel_btn);
        MyEditText unitNumberEdt;

        unitNumberEdt = (MyEditText) customView.findViewById(R.id.sold_veh_unit_no_edt);
        vinIdentityEdt = (MyEditText) customView.findViewById(R.id.sold_veh_id_no_edt);
        grossWeightSpnr = (MaterialSpinner) customView.findViewById(R.id.sold_veh_gross_weight_spnr);
        vinMinChkbx = (MyCheckBox) customView.findViewById(R.id.sold_veh_vin_min_checkbox);
        final Switch loggingVehicleSwitch = (Switch) customView.findViewById(R.id.sold_veh_logging_switch);
        lossTypeSpnr = (MaterialSpinner) customView.findViewById(R.id.sold_veh_losstype_spnr);
        priorDateEdt = (MyEditText) customView.findViewById(R.id.sold_veh_priordob_edt);
        incidentDateEdt = (MyEditText) customView.findViewById(R.id.sold_veh_incidentdob_edt);
        explanationEdt = (MyEditText) customView.findViewById(R.id.sold_explanation_edt);
        lLayout = (LinearLayout) customView.findViewById(R.id.sold_addr_layout);
        buyerNameEdt = (MyEditText) customView.findViewById(R.id.sold_veh_buyer_name_edt);
        ifForiegnSwitch = (Switch) customView.findViewById(R.id.sold_veh_foreign_addr_switch);
        addrLine1Edt = (MyEditText) customView.findViewById(R.id.sold_veh_addr_line_1_edt);
        final MyEditText addrLine2 = (MyEditText) customView.findViewById(R.id.sold_veh_addr_line_2_edt);
        addrStateEdt = (MyEditText) customView.findViewById(R.id.sold_state_edt);
        addrSpnr = (MaterialSpinner) customView.findViewById(R.id.sold_addr_spinner);
        addrCityEdt = (MyEditText) customView.findViewById(R.id.sold_city_edt);
        addrZipEdt = (MyEditText) customView.findViewById(R.id.sold_veh_zip_edt);
        phoneNumberEdt = (FormattedEditText) customView.findViewById(R.id.sold_veh_phone_no_edt);
        sLayout = (LinearLayout) customView.findViewById(R.id.sold_state_layout);
        final MyTextView priorBtn = (MyTextView) customView.findViewById(R.id.sold_prior_btn);
        final MyTextView incidentBtn = (MyTextView) customView.findViewById(R.id.sold_incident_btn);
        errorLayout = (LinearLayout) customView.findViewById(R.id.error_layout);
        errorText = (MyTextView) customView.findViewById(R.id.error_text);

        // A transmitted return gets a read-only form: its inputs, date buttons and switches are
        // disabled.
        if(isTransmitted) {

            unitNumberEdt.setEnabled(false);
            vinIdentityEdt.setEnabled(false);
            grossWeightSpnr.setEnabled(false);
            loggingVehicleSwitch.setClickable(false);
            lossTypeSpnr.setEnabled(false);
            priorDateEdt.setEnabled(false);
            incidentDateEdt.setEnabled(false);
            explanationEdt.setEnabled(false);

            lLayout.setEnabled(false);
            buyerNameEdt.setEnabled(false);
            ifForiegnSwitch.setEnabled(false);
            addrLine1Edt.setEnabled(false);
            addrLine2.setEnabled(false);
            addrStateEdt.setEnabled(false);
            addrSpnr.setEnabled(false);
            addrCityEdt.setEnabled(false);
            addrZipEdt.setEnabled(false);
            phoneNumberEdt.setEnabled(false);
            sLayout.setEnabled(false);
            priorBtn.setEnabled(false);
            incidentBtn.setEnabled(false);




        }
        // The loss type list is fixed, so it is set here for both modes; the gross weight and
        // address lists come from the server.
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, ITEMSLOSSTYPE);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        lossTypeSpnr.setAdapter(adapter);


        dpd.setAccentColor(Color.parseColor("#0F83CE")); // custom accent color

        // Focusing the field opens the shared picker for the prior date. Its default is the date
        // the view was created, and today is the latest date allowed. Cancel clears focus, so
        // focusing the field again reopens the picker.
        priorDateEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    dPicker = true;
                    dpd.initialize(
                            SoldTradedCredits.this,
                            now.get(Calendar.YEAR),
                            now.get(Calendar.MONTH),
                            now.get(Calendar.DAY_OF_MONTH)
                    );
                    priorBtn.setError(null);
                    Calendar now1 = Calendar.getInstance();
                    dpd.setMaxDate(now1);
                    dpd.setVersion(DatePickerDialog.Version.VERSION_1);
                    dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            priorDateEdt.clearFocus();
                        }
                    });
                    dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");

                }
            }
        });
        // Same as the prior-date handler, but with dPicker false so that onDateSet writes the
        // incident date.
        incidentDateEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dPicker = false;
                    dpd.initialize(SoldTradedCredits.this,
                            now.get(Calendar.YEAR),
                            now.get(Calendar.MONTH),
                            now.get(Calendar.DAY_OF_MONTH)
                    );
                    incidentBtn.setError(null);
                    Calendar now1 = Calendar.getInstance();
                    dpd.setMaxDate(now1);
                    dpd.setVersion(DatePickerDialog.Version.VERSION_1);
                    dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            incidentDateEdt.clearFocus();
                        }
                    });
                    dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
                }
            }
        });

        // The button beside each date field opens the same picker without needing a focus change,
        // which matters when the field already has focus.
        priorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dPicker = true;
                dpd.initialize(
                        SoldTradedCredits.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                priorBtn.setError(null);
                Calendar now1 = Calendar.getInstance();
                dpd.setMaxDate(now1);
                dpd.setVersion(DatePickerDialog.Version.VERSION_1);
                dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        priorDateEdt.clearFocus();
                    }
                });
                dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");

            }
        });
        incidentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dPicker = false;
                dpd.initialize(SoldTradedCredits.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                incidentBtn.setError(null);
                Calendar now1 = Calendar.getInstance();
                dpd.setMaxDate(now1);
                dpd.setVersion(DatePickerDialog.Version.VERSION_1);
                dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        incidentDateEdt.clearFocus();
                    }
                });
                dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
            }
        });

        // Shows the short-VIN checkbox for 1 to 16 characters and hides it for none or exactly 17;
        // longer text leaves it as it was. validate accepts a short VIN only when that box is
        // checked.
        vinIdentityEdt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.toString().length() != 17 && s.toString().length() != 0) {
                    if (s.toString().length() < 17) {
                        vinMinChkbx.setVisibility(View.VISIBLE);
                    }
                } else {
                    vinMinChkbx.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        saveBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideKeyboard();
                // Nothing is sent unless every field passes, and validate has already marked the
                // failing views.
                if(validate()) {
                    try {
                        //Create soldvehicle
                             CreateSoldVehicleBean.setReturnId(CommonDataBean.ReturnId);
                        // Only Sold (position 1) carries buyer and address data; other loss types
                        // send empty strings and a domestic-address flag.
                        if(lossTypeSpnr.getSelectedItemPosition()==1){

                            CreateSoldVehicleBean.setBuyerName(buyerNameEdt.getText().toString().trim());

                            CreateSoldVehicleBean.setAddressLine1(addrLine1Edt.getText().toString().trim());

                            CreateSoldVehicleBean.setAddressLine2(addrLine2.getText().toString().trim());

                            // Turns the formatted number into the stored form. Spaces become
                            // dashes, then the dash after the closing parenthesis is dropped:
                            // (555) 123-4567 becomes (555)-123-4567, then (555)123-4567. The edit
                            // path puts the space back.
                            String phone = phoneNumberEdt.getText().toString().trim();
                            phone = phone.replace(" ","-");
                            phone = phone.replace(")-",")");

                            CreateSoldVehicleBean.setPhone(phone);
                            CreateSoldVehicleBean.setCity(addrCityEdt.getText().toString().trim());


                            CreateSoldVehicleBean.setZip(addrZipEdt.getText().toString().trim());
                            // A foreign address sends the typed state and the country name at the
                            // spinner index. A domestic address sends the state name at the
                            // spinner index in the loaded list, with an empty country.
                            if(ifForiegnSwitch.isChecked()){
                                CreateSoldVehicleBean.setState(addrStateEdt.getText().toString().trim());
                                int spnrposition = addrSpnr.getSelectedItemPosition();
                                CreateSoldVehicleBean.setCountry(ITEMSCOUNTRY[spnrposition]);
                            }else{
                                CreateSoldVehicleBean.setState(StateListSerBean.getSTATELIST()[addrSpnr.getSelectedItemPosition()]);
                                CreateSoldVehicleBean.setCountry("");
                            }


                            CreateSoldVehicleBean.setIsForeignAddress(ifForiegnSwitch.isChecked());
                        }else{
                            CreateSoldVehicleBean.setBuyerName("");

                            CreateSoldVehicleBean.setAddressLine1("");

                            CreateSoldVehicleBean.setAddressLine2("");

                            CreateSoldVehicleBean.setPhone("");


                            CreateSoldVehicleBean.setCity("");

                            CreateSoldVehicleBean.setCountry("");

                            CreateSoldVehicleBean.setZip("");
                            CreateSoldVehicleBean.setState("");
                            CreateSoldVehicleBean.setIsForeignAddress(false);

                        }

                            // The spinner shows the names list and the id at the same index is
                            // sent, so the names and id arrays must line up.
                            CreateSoldVehicleBean.setCategory(grossWeightListSerBean.getGROSSWEIGHTID()[grossWeightSpnr.getSelectedItemPosition()]);
                        CreateSoldVehicleBean.setExplanation(explanationEdt.getText().toString().trim());
                        CreateSoldVehicleBean.setIsLoggingVehicle(loggingVehicleSwitch.isChecked());

                        String priorDate = priorDateEdt.getText().toString().trim();
                        String incidntDate  = incidentDateEdt.getText().toString().trim();

                        // Dates are typed or picked as MM-dd-yyyy and sent as yyyy-MM-dd followed
                        // by a midnight UTC time. The incident date is also sent as the sold date
                        // below.
                        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
                        Date sdate = null;
                        Date idate = null;
                        try {
                             sdate = sdf.parse(priorDate);
                             idate = sdf.parse(incidntDate);
                        } catch (ParseException e) {
                            // The date that doesn't parse shows an error, and nothing is sent.
                            e.printStackTrace();
                            (sdate == null ? priorDateEdt : incidentDateEdt).setError("Please Enter the Date as MM-dd-yyyy");
                            return;
                        }

                        SimpleDateFormat sdfo = new SimpleDateFormat("yyyy-MM-dd");
                        String sdateo = sdfo.format(sdate);
                        String idateo = sdfo.format(idate);


                        CreateSoldVehicleBean.setPriorFileDate(sdateo+"T00:00:00.000Z");
                        CreateSoldVehicleBean.setIncidentFileDate(idateo+"T00:00:00.000Z");

                        CreateSoldVehicleBean.setSelectedTypeofLoss(lossTypeSpnr.getSelectedItemPosition());
                        // 0 asks for a new record; an edit sends the id of the tapped row.
                        if(tpMode.equalsIgnoreCase("New")) {
                            CreateSoldVehicleBean.setSoldCreditId(0);
                        }else if(tpMode.equalsIgnoreCase("Edit")) {
                            CreateSoldVehicleBean.setSoldCreditId(Integer.parseInt(vehicleId));
                        }

                        CreateSoldVehicleBean.setSoldDate(idateo+"T00:00:00.000Z");
                        CreateSoldVehicleBean.setUnitNumber(unitNumberEdt.getText().toString().trim());
                        CreateSoldVehicleBean.setVIN(vinIdentityEdt.getText().toString().trim());
                        // The reply returns to onTaskComplete under this mode. Success closes the
                        // dialog and reloads the list; an error lists the server's messages inside
                        // the form.
                        nMode = "TAX2290_Create_Sold_Vehicle";
                        new WebApiServiceClientProcess(getActivity(), SoldTradedCredits.this).execute(nMode, "POST",
                                getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CREATESOLDCREDITINFO));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            }

        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideKeyboard();
                bottomDialog.dismiss();
            }
        });

        // New: the listeners are attached at once and getState starts the list loads. isOnEdit is
        // cleared so that the first Sold selection builds the state list.
        if (tpMode.equalsIgnoreCase("New")){
            mEdit = false;
            getState();
            isOnEdit = false;
            lossTypeSpnr.setOnItemSelectedListener(this);
            ifForiegnSwitch.setOnCheckedChangeListener(this);

        }else if(tpMode.equalsIgnoreCase("Edit")){
            // Edit: the listeners are detached while saved values are set, so setSelection and
            // setChecked do not run onItemSelected and onCheckedChanged and replace the address
            // adapter. They are attached again at the end of this method.
            lossTypeSpnr.setOnItemSelectedListener(null);
            ifForiegnSwitch.setOnCheckedChangeListener(null);
            // Values are read from SoldVehExistServerBean after the edit-record reply has
            // succeeded.
            SoldVehExistServerBean soldVehExistServerBean = new SoldVehExistServerBean();

            unitNumberEdt.setText(soldVehExistServerBean.getUnitNumber());

            vinIdentityEdt.setText(soldVehExistServerBean.getVin());
            // A saved VIN shorter than 17 characters was accepted through the short-VIN box, so
            // the box is shown checked.
            if(vinIdentityEdt.getText().length()<17){
                vinMinChkbx.setChecked(true);
                vinMinChkbx.setVisibility(View.VISIBLE);
            }

            loggingVehicleSwitch.setChecked(soldVehExistServerBean.isIsLoggingVehicle());


            ITEMS = grossWeightListSerBean.getGROSSWEIGHTLIST();

            adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, ITEMS);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            grossWeightSpnr.setAdapter(adapter);
            String spStrVeh = soldVehExistServerBean.getCategory();
            // Turns the saved category id back into a spinner position through the id array, which
            // shares its indexes with the names list.
            int grSpLstPos = Arrays.asList(GrossWeightListSerBean.getGROSSWEIGHTID()).indexOf(spStrVeh);
            grossWeightSpnr.setSelection(grSpLstPos);


            String typeofLoss = soldVehExistServerBean.getTypeofLoss();
            // The saved loss type is matched as text against ITEMSLOSSTYPE, and its position picks
            // the branch below; the selection is set without animation.
            int idn = Arrays.asList(ITEMSLOSSTYPE).indexOf(typeofLoss);
            lossTypeSpnr.setSelection(idn,false);

            if(idn==1){
                buyerNameEdt.setText(soldVehExistServerBean.getBuyerName());

                ifForiegnSwitch.setChecked(soldVehExistServerBean.isForeignAddress);

                // Because the switch listener is detached, the state field, country list and
                // 6-character zip limit that onCheckedChanged would set are applied here by hand.
                if(soldVehExistServerBean.isForeignAddress) {

                    String spSt = soldVehExistServerBean.getState();
                    addrStateEdt.setText(spSt);

                    sLayout.setVisibility(View.VISIBLE);

                    adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, ITEMSCOUNTRY);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    addrSpnr.setAdapter(adapter);

                    inputFilter(6);
                    String spS = soldVehExistServerBean.getCountry();
                    int countryPos = Arrays.asList(ITEMSCOUNTRY).indexOf(spS);
                    addrSpnr.setSelection(countryPos,false);

                }else {

                    // Domestic: the address spinner gets the loaded state list, and the saved
                    // state is found by its name.
                    sLayout.setVisibility(View.GONE);
                    ITEMSTATE = stateListSerBean.getSTATELIST();

                    adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, ITEMSTATE);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    addrSpnr.setAdapter(adapter);
                    String spVehs = soldVehExistServerBean.getState();
                    int pos = Arrays.asList(ITEMSTATE).indexOf(spVehs);
                    addrSpnr.setSelection(pos,false);
                }
                addrLine1Edt.setText(soldVehExistServerBean.getAddressLine1());
                addrLine2.setText(soldVehExistServerBean.getAddressLine2());
                addrCityEdt.setText(soldVehExistServerBean.getCity());
                addrZipEdt.setText(soldVehExistServerBean.getZip());
                // Adds back the space after the closing parenthesis that the save handler removed,
                // to match the phone field's format.
                phoneNumberEdt.setText(soldVehExistServerBean.getPhone().replace(")",") "));

            }else{
                // Without a Sold record there is no state selection to keep, so the flag is
                // cleared now.
                isOnEdit = false;
            }





            // The server dates carry a time part and are shown as MM-dd-yyyy, like picked dates.
            // The sold date fills the incident field, matching the save that sends the incident
            // date as the sold date.
            String priorDate = soldVehExistServerBean.getPriorFileDate();
            String  incidentDate    = soldVehExistServerBean.getSoldDate();


            java.util.Date sdate = null;
            java.util.Date idate = null;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                sdate = sdf.parse(priorDate);
                idate = sdf.parse(incidentDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat sdfo = new SimpleDateFormat("MM-dd-yyyy");
            String sdateo = sdfo.format(sdate);
            String idateo = sdfo.format(idate);

            priorDateEdt.setText(sdateo);
            incidentDateEdt.setText(idateo);
            explanationEdt.setText(soldVehExistServerBean.getExplanation());

        }
        // Reattaches both listeners in either mode, so later user changes update the address
        // section.
        lossTypeSpnr.setOnItemSelectedListener(this);
        ifForiegnSwitch.setOnCheckedChangeListener(this);

    }
    /**
     * Replaces all of the zip field's filters with a single length limit: 6 for foreign zips and 5
     * for domestic ones, the lengths validate expects.
     */
    public void inputFilter(int maxlength) {
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(maxlength);
        addrZipEdt.setFilters(fArray);
    }

    /**
     * Checks every field and sets an error on each failing view instead of stopping at the first,
     * then returns false if any failed. VIN, gross weight, loss type, both dates and the
     * explanation are always required. Buyer, address, city and phone are checked only for Sold.
     * Domestic zips must be 5 digits and not zero; foreign zips must be 6 letters or digits and
     * not 000000.
     */
    public boolean validate() {
        boolean valid = true;
        if (vinIdentityEdt.getText().toString().length() == 0) {
            vinIdentityEdt.setError("Please Enter VIN");
            valid = false;
        } else if (vinIdentityEdt.getText().toString().length() < 17) {
            // A short VIN passes only when the short-VIN box is ticked; the empty branch means no
            // error.
            if (vinMinChkbx.isChecked()) {

            } else {
                vinIdentityEdt.setError("VIN number must be 17 characters long");
                valid = false;
            }
        }


        // Position 0 is the prompt entry, not a real choice, and -1 is no choice.
        if (grossWeightSpnr.getSelectedItemPosition() <= 0) {
            grossWeightSpnr.setError("Please Select Taxable Gross Weight ");
            valid = false;
        }
        if (lossTypeSpnr.getSelectedItemPosition() == 0) {
            lossTypeSpnr.setError("Please Select Type of Loss ");
            valid = false;
        }
        // Sold records also need the buyer's name, the address, the city and the phone.
        if(lossTypeSpnr.getSelectedItemPosition() == 1) {

        if (buyerNameEdt.getText().toString().equalsIgnoreCase("")) {
            buyerNameEdt.setError("Enter a Buyer Name");
            valid = false;
        }
        if (addrLine1Edt.getText().toString().equalsIgnoreCase("")) {
            addrLine1Edt.setError("Enter Address");
            valid = false;
        }
            if (ifForiegnSwitch.isChecked()) {
                if (addrStateEdt.getText().toString().equalsIgnoreCase("")) {
                    addrStateEdt.setError("Enter a State");
                    valid = false;
                }
                if (addrSpnr.getSelectedItemPosition() == 0) {
                    addrSpnr.setError("Select a Country");
                    valid = false;
                }
                if (addrZipEdt.getText().toString().equalsIgnoreCase("")) {
                    addrZipEdt.setError("Enter a Zip");
                    valid = false;

                }
                // Foreign zip example: A1B2C3 passes, 12345 fails on length, and 000000 fails on
                // value.
                if ((!addrZipEdt.getText().toString().equalsIgnoreCase(""))) {
                    if (addrZipEdt.getText().toString().length() != 6) {

                        addrZipEdt.setError("Please Enter valid Zip code.");
                        valid = false;
                    } else if (addrZipEdt.getText().toString().trim().equalsIgnoreCase("000000")) {
                        addrZipEdt.setError("Please Enter valid Zip Code");
                        valid = false;
                    } else if (!addrZipEdt.getText().toString().trim().matches("[a-zA-Z0-9]*")) {
                        addrZipEdt.setError("Please Enter valid Zip code. ");
                        valid = false;
                    }
                }
            } else {
                // The try block turns a zip that Integer.parseInt cannot read, such as one
                // containing letters, into the same zip error.
                try {
                    if (addrSpnr.getSelectedItemPosition() == 0) {
                        addrSpnr.setError("Select a State");
                        valid = false;
                    }
                    if (addrZipEdt.getText().toString().equalsIgnoreCase("")) {
                        addrZipEdt.setError("Enter a Zip");
                        valid = false;

                    }
                    // An empty zip falls through to parseInt and is reported by the catch below
                    if (!addrZipEdt.getText().toString().equalsIgnoreCase("")
                            && addrZipEdt.getText().toString().length() != 5) {

                        addrZipEdt.setError("Please Enter valid Zip code.");
                        valid = false;
                    } else if (Integer.parseInt(addrZipEdt.getText().toString().trim()) == 0) {
                        addrZipEdt.setError("Please Enter valid Zip Code");
                        valid = false;
                    } else if (Integer.parseInt(addrZipEdt.getText().toString().trim()) == 0) {
                        addrZipEdt.setError("Please Enter valid Zip code.");
                        valid = false;
                    } else if (!addrZipEdt.getText().toString().trim().matches("[a-zA-Z0-9]*")) {
                        addrZipEdt.setError("Please Enter valid Zip code. ");
                        valid = false;
                    }
                } catch (Exception e) {
                    addrZipEdt.setError("Please Enter valid Zip code.");
                    valid = false;
                }
            }
        if (addrCityEdt.getText().toString().equalsIgnoreCase("")) {
            addrCityEdt.setError("Enter a City");
            valid = false;
        }

        String phone = phoneNumberEdt.getText().toString().trim();
        // The phone field must hold exactly 14 characters, the length of the formatted (555)
        // 123-4567. After the parentheses, dash and space are stripped, 10 digits must remain, and
        // they must not all be zero.
        if (phone.length() == 14) {
            phone = phone.replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "");

            if (phone.length() == 0) {
                phoneNumberEdt.setError("You can't leave this empty. ");
                valid = false;

            } else if (phone.length() > 10) {

                phoneNumberEdt.setError("Please Enter valid Phone Number ");
                valid = false;

            } else if (phone.length() < 10) {

                phoneNumberEdt.setError("Please Enter valid Phone Number ");
                valid = false;
            } else if (phone.equalsIgnoreCase("0000000000")) {
                phoneNumberEdt.setError("Please Enter valid Phone Number.");
                valid = false;
            }
        } else {
            phoneNumberEdt.setError("Please Enter valid Phone Number ");
            valid = false;
        }

        }
        // Both dates and the explanation are required for every loss type.
        if (priorDateEdt.getText().toString().equalsIgnoreCase("")) {
            priorDateEdt.setError("First used month of prior filed return.");
            valid = false;
        }
        if (incidentDateEdt.getText().toString().equalsIgnoreCase("")) {
            incidentDateEdt.setError("Please Enter sold, Destroyed or Stolen Date.");
            valid = false;
        }


        if (explanationEdt.getText().toString().equalsIgnoreCase("")) {
            explanationEdt.setError("Please Enter Explanation ");
            valid = false;
        }
        return valid;
    }
    /**
     * Hides the soft keyboard for the focused view before the form is validated or dismissed.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            // No focused view: nothing to hide
        }
    }

    /**
     * Requests the credits for the return whose id CommonDataBean holds. onTaskComplete routes the
     * reply by its suffix, so it is handled correctly even if a later request has changed nMode.
     */
    public void getVehiclesInfo(){

        nMode = "TAX2290_Get_SoldCreditInfo";
        new WebApiServiceClientProcess(getActivity(), SoldTradedCredits.this).execute(nMode, "GET",
                getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.SOLDCREDITINFO) + "?id="+commonBean.getReturnId());
    }
    /**
     * Used for each SessionOut reply: opens the login screen with FLAG_ACTIVITY_CLEAR_TOP and
     * finishes the hosting activity.
     */
    public void gotoLogin() {


        Intent logCompIntent =
                new Intent(getActivity(), LoginActivity.class);
        logCompIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(logCompIntent);
        getActivity().finish();
    }
    /**
     * Shown for an error reply of the list, and for any result this step does not recognize as
     * success, error or session timeout.
     */
    public void NetworkDelay(Context mContext){
        new MaterialDialog.Builder(mContext)
                .title(R.string.error)
                .content(R.string.error_text)
                .positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Receives each reply as text made of a status word (Successfull, Error or SessionOut), a
     * space and the request mode, and compares it case-insensitively with the expected strings.
     * Handlers chain calls: a successful create or delete reloads the list. On the edit path,
     * Get_State leads to Get_Gross_Weight, then to the edit record, then to
     * AddTaxableVehicle("Edit").
     */
    @Override
    public void onTaskComplete(String result) {
       if (mMode.equals("TAX2290")) {
            // nMode holds only the latest request, so a list reply that arrives after another
            // request has changed nMode is still routed by its own suffix. All other replies are
            // routed by nMode.
            switch (result.endsWith(" TAX2290_Get_SoldCreditInfo") ? "TAX2290_Get_SoldCreditInfo" : nMode) {
                case "TAX2290_Get_SoldCreditInfo":

                    if (result.equalsIgnoreCase("Successfull TAX2290_Get_SoldCreditInfo")) {
                       pageLoadDataSync();
                        // Shows the total with two decimals; for example, 1234.5 is shown as
                        // $1234.50.
                        String DoubleAsString = String.format("%.2f", CommonDataBean.getTaxableTotal());
                        TotalTxtvw.setText("Total Credit Amount: $"+DoubleAsString);

                    } else if (result.equalsIgnoreCase("Error TAX2290_Get_SoldCreditInfo")) {
                        // Stops the refresh spinner, which otherwise keeps turning after a failed
                        // load.
                        mSwipeRefreshLayout.setRefreshing(false);
                        recyclerView.setAdapter(soldCreditListAdapter);
                        NetworkDelay(getActivity());

                    }else if (result.equalsIgnoreCase("SessionOut TAX2290_Get_SoldCreditInfo")) {
                        gotoLogin();
                    } else {
                        mSwipeRefreshLayout.setRefreshing(false);
                        recyclerView.setAdapter(soldCreditListAdapter);
                        NetworkDelay(getActivity());
                    }
                    break;

                case "TAX2290_Delete_SoldInfo":

                    if (result.equalsIgnoreCase("Successfull TAX2290_Delete_SoldInfo")) {
                       // A deleted row is removed by reloading the whole list and the total.
                       getVehiclesInfo();
                    } else if (result.equalsIgnoreCase("Error TAX2290_Delete_SoldInfo")) {
                        NetworkDelay(getActivity());
                    }else if (result.equalsIgnoreCase("SessionOut TAX2290_Delete_SoldInfo")) {
                        gotoLogin();
                    } else {
                        NetworkDelay(getActivity());
                    }
                    break;

                case "TAX2290_Edit_SoldCreditInfo":

                    if (result.equalsIgnoreCase("Successfull TAX2290_Edit_SoldCreditInfo")) {
                        // Last link of the edit chain: the record has loaded, so the form can open
                        // filled in.
                        AddTaxableVehicle("Edit");
                    } else if (result.equalsIgnoreCase("Error TAX2290_Edit_SoldCreditInfo")) {

                    }else if (result.equalsIgnoreCase("SessionOut TAX2290_Edit_SoldCreditInfo")) {
                        gotoLogin();
                    } else {
                        NetworkDelay(getActivity());
                    }
                    break;

              case "TAX2290_Create_Sold_Vehicle":



                    if (result.equalsIgnoreCase("Successfull TAX2290_Create_Sold_Vehicle")) {
                    // The form closes only on success; after an error it stays open and shows the
                    // messages.
                    bottomDialog.dismiss();
                        getVehiclesInfo();
                    } else if (result.equalsIgnoreCase("Error TAX2290_Create_Sold_Vehicle")) {
                       // The server's messages are shown inside the form, one per line, each after
                       // an asterisk.
                       soldErrorListSerBean = new SoldErrorListSerBean();
                        String[] errlst = soldErrorListSerBean.getERRORLIST();
                        errorLayout.setVisibility(View.VISIBLE);
                        String errtext = "";
                        for (i = 0; i < errlst.length; i++) {
                            errtext += "\n" + "* " + errlst[i];
                        }
                        errorText.setText(errtext);

                    } else if (result.equalsIgnoreCase("SessionOut TAX2290_Create_Sold_Vehicle")) {
                        gotoLogin();
                    } else {
                        NetworkDelay(getActivity());
                    }
                    break;

                case "Get_State":

                    if (result.equalsIgnoreCase("Successfull Get_State")) {

                        // The state list is kept in ITEMSTATE in both modes, but only a new form
                        // gets it on its spinner now; an edit form builds its own adapter when it
                        // opens.
                        ITEMSTATE = stateListSerBean.getSTATELIST();

                        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, ITEMSTATE);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        if(mEdit){

                        }else {
                            addrSpnr.setAdapter(adapter);

                        }
                        // The gross weights are always requested after the states, so both lists
                        // are loaded before an edit record is requested.
                        nMode = "Get_Gross_Weight";
                        new WebApiServiceClientProcess(getActivity(), SoldTradedCredits.this).execute(nMode, "GET",
                                getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GROSSWEIGHT));


                    } else if (result.equalsIgnoreCase("Error Get_State")) {

                    }else if (result.equalsIgnoreCase("SessionOut Get_State")) {
                        gotoLogin();
                    } else {
                        NetworkDelay(getActivity());
                    }
                    break;

                case "Get_Gross_Weight":

                    if (result.equalsIgnoreCase("Successfull Get_Gross_Weight")) {
                        ITEMS = grossWeightListSerBean.getGROSSWEIGHTLIST();

                        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, ITEMS);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        // The edit path goes on to fetch the tapped row's record; a new form just
                        // gets the weights on its spinner.
                        if(mEdit){
                            nMode = "TAX2290_Edit_SoldCreditInfo";
                            new WebApiServiceClientProcess(getActivity(), SoldTradedCredits.this).execute(nMode, "GET",
                                    getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETSOLDCREDITINFO) + "?id="+vehicleId);
                        }else {
                            grossWeightSpnr.setAdapter(adapter);

                        }


                    } else if (result.equalsIgnoreCase("Error Get_Gross_Weight")) {

                    }else if (result.equalsIgnoreCase("SessionOut Get_Gross_Weight")) {
                        gotoLogin();
                    } else {
                        NetworkDelay(getActivity());
                    }
                    break;
            }

        }

    }

    /**
     * Writes the picked date as MM-dd-yyyy into the field chosen by dPicker. The picker's month is
     * zero-based, so 1 is added, and single digits get a leading zero: month 2 and day 5 become
     * 03-05. Clearing focus lets the next focus on the field open the picker again.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String day = dayOfMonth + "";
        String month = (monthOfYear + 1) + "";
        if (day.length() == 1) {
            day = "0" + day;
        }
        if (month.length() == 1) {
            month = "0" + month;
        }
        String date = month + "-" + day + "-" + year;
        if (dPicker) {
            priorDateEdt.setText(date);
            priorDateEdt.clearFocus();

        } else {
            incidentDateEdt.setText(date);
            incidentDateEdt.clearFocus();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Only the loss type spinner is registered with this listener.
        switch (parent.getId()) {

            case R.id.sold_veh_losstype_spnr:
                // Sold shows the address section. For a domestic address the state list is
                // rebuilt, except on the first event after an edit has filled in its saved state.
                // Other types hide the section, and the save sends empty address values for them.
                if( position == 1 ) {
                    if ((!ifForiegnSwitch.isChecked()) && (!isOnEdit)) {
                        sLayout.setVisibility(View.GONE);
                        ITEMSTATE = stateListSerBean.getSTATELIST();
                        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, ITEMSTATE);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        addrSpnr.setAdapter(adapter);
                    }
                    if (isOnEdit) {
                        isOnEdit = false;
                    }
                    lLayout.setVisibility(View.VISIBLE);
                }else {
                    lLayout.setVisibility(View.GONE);
                }
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onCheckedChanged(CompoundButton switchButton, boolean isChecked) {
        // Turning the switch on allows a 6-character text zip, shows the typed-state field and
        // puts the country list on the address spinner. Turning it off restores a 5-character
        // numeric zip, hides the state field and puts the state list back.
        switch (switchButton.getId()) {

            case R.id.sold_veh_foreign_addr_switch:

                if (isChecked) {

                    inputFilter(6);
                    sLayout.setVisibility(View.VISIBLE);


                    addrZipEdt.setInputType(InputType.TYPE_CLASS_TEXT);

                    adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, ITEMSCOUNTRY);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    addrSpnr.setAdapter(adapter);

                } else {
                    inputFilter(5);
                    sLayout.setVisibility(View.GONE);
                    addrZipEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
                    ITEMSTATE = stateListSerBean.getSTATELIST();
                    adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, ITEMSTATE);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    addrSpnr.setAdapter(adapter);

                }

                break;

        }
    }

    /**
     * Rebuilds the list adapter from the credits SoldVehicleListSerBean holds after a successful
     * load, stops the refresh spinner and wires each row's Edit and Delete actions. A new adapter
     * is made on every load, so the click listener is attached again each time.
     */
    public void pageLoadDataSync(){
        Context context = getContext();
        List<SoldVehicleList> mvehicleLst = SoldVehicleListSerBean.getSoldVehicleLists();
        soldCreditListAdapter = new SoldCreditListAdapter(context, mvehicleLst);
        recyclerView.setAdapter(soldCreditListAdapter);
        soldCreditListAdapter.notifyDataSetChanged();

        mSwipeRefreshLayout.setRefreshing(false);
        onPageLoaded = true;

        soldCreditListAdapter.setOnItemClickListener(new SoldCreditListAdapter.OnItemClickListener() {
            @Override
            public void click(int position, String label, String uId) {
                // The row id is kept for the edit-record request, the edit save and the delete
                // request.
                vehicleId = uId;
                if (label.equalsIgnoreCase("Edit")) {
                    // Edit starts the chain: Get_State, Get_Gross_Weight, the edit record, then
                    // the form.
                    mEdit = true;
                    getState();
                } else if (label.equalsIgnoreCase("Delete")) {


                    new MaterialDialog.Builder(getContext())
                            .title("Delete Confirmation")
                            .content("Are you sure you want to delete this vehicle?")
                            .positiveText(Html.fromHtml("<strong>Yes,delete it!</strong>"))
                            .negativeText(Html.fromHtml("<strong>No,cancel it!</strong>"))
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                    dialog.dismiss();
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                    // Only a confirmed delete sends the request; its reply reloads
                                    // the list in onTaskComplete.
                                    dialog.dismiss();
                                    nMode = "TAX2290_Delete_SoldInfo";
                                    new WebApiServiceClientProcess(getActivity(), SoldTradedCredits.this).execute(nMode, "DELETE",
                                            getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.DELETESOLDCREDITINFO) + "?id="+vehicleId);
                                }
                            })
                            .show();

                }
            }
        });
    }
    /**
     * Spaces grid items evenly by splitting the spacing between neighbouring columns. With
     * includeEdge, the outer edges also get the full spacing. For 3 columns and 30 px, the columns
     * get left/right offsets of 30/10, 20/20 and 10/30, so each gap between items adds up to 30.
     * Without it, the columns get 0/20, 10/10 and 20/0. This class uses one column, so each item
     * gets the full spacing on both sides.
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

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
                // Only the first row gets a top gap; the bottom gap under each row separates it
                // from the next.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Without edges, each row except the first gets a top gap, so no space sits above
                // the grid.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
    /**
     * Converts dp to pixels for this display and rounds the result: 10 dp at a density of 2.625 is
     * 26.25, which becomes 26 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
    /**
     * Clears the list while it reloads. The spinner stops in pageLoadDataSync after a successful
     * load, or when the load fails, which shows the earlier list again.
     */
    private void loadRecyclerViewData() {
        // Showing refresh animation before making http call
        mSwipeRefreshLayout.setRefreshing(true);

        recyclerView.setAdapter(null);
        getVehiclesInfo();

    }

    /**
     * Starts the list chain for both new and edit forms; the reply loads ITEMSTATE and then
     * requests the gross weights.
     */
    public void getState() {
        nMode = "Get_State";
        new WebApiServiceClientProcess(getActivity(), SoldTradedCredits.this).execute(nMode, "GET",
                getResources().getString(R.string.DOMAIN) + "/api/common/getallstates?id=1");
    }

}
