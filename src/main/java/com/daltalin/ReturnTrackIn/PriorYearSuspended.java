/*
 * Runs the prior-year suspended vehicles step of a stepper: it lists the vehicles stored for the
 * current return and opens a bottom sheet to add, edit or delete one. Each server call goes
 * through WebApiServiceClientProcess with an operation name kept in nMode, and every reply comes
 * back to onTaskComplete, which routes it by that name. The list is fetched when the view is
 * created, after a pull-to-refresh and after each successful save or delete. Editing is a chain of
 * calls: gross weight first, then the vehicle's own record, and only then is the sheet opened and
 * filled. The sheet, its fields, vehicleId, mEdit and nMode are fields shared across these
 * callbacks, so each new sheet or reply overwrites what the previous one set.
 */
package com.daltalin.ReturnTrackIn;

import BottomDialogs.BottomDialog;

import IxreTo.PriorSuspendedVehExistServerBean;
import IxreTo.PriorSuspendedVehicleListSerBean;
import IxreTo.PriorYearErrorListSerBean;

import ServiceBeans.CreatePriorSuspendedVehicleBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.fcannizzaro.materialstepper.AbstractStep;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.PriorYearVehicleList;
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
import java.util.Calendar;
import java.util.List;

/**
 * Acts as a stepper page, as the receiver of every web reply, and as the date picker's listener
 * for the sold date.
 */
public class PriorYearSuspended extends AbstractStep implements AsyncTaskCompleteListener<String>, DatePickerDialog.OnDateSetListener {


    /**
     * Rebuilt from scratch on each successful list fetch; it is reattached unchanged when a fetch
     * fails.
     */
    private PriorSuspendedListAdapter priorSuspendedListAdapter;

    SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerView;

    //Manual IDS
    MaterialSpinner grossWeightSpnr;

    /**
     * These sheet views are reassigned each time AddTaxableVehicle inflates a new sheet, so
     * validate and the listeners always read the sheet opened most recently.
     */
    MyCheckBox vinMinChkbx;

    Switch aboveSuspendedSwitch;

    MyButton AddNewVehicle;

    MyEditText vinIdentityEdt,buyerNameEdt,soldDateEdt;

    /**
     * A single picker instance is reused; every open calls initialize again so its listener and
     * starting date are reset.
     */
    private DatePickerDialog dpd;
    /**
     * Captured once in onCreateView, so the picker opens on the date the view was built, not the
     * date it is opened.
     */
    private Calendar now;

    /**
     * Belong to the open sheet; the create-error branch of onTaskComplete writes the server's
     * messages here.
     */
    private LinearLayout errorLayout;
    private MyTextView errorText;

    //Beans Manual
    PriorYearErrorListSerBean priorYearErrorListSerBean;
    PriorSuspendedVehicleListSerBean priorSuspendedVehicleListSerBean;
    CreatePriorSuspendedVehicleBean createPriorSuspendedVehicleBean;
    /**
     * Created locally in onCreateView; onStepVisible records the step code "PRIORVEH" on this
     * instance.
     */
    StartMyReturnMain startMyReturnMain;

    /**
     * nextIf only lets the stepper move on when this exceeds 1. It starts at 1, and the only other
     * write in this class is the error-list loop in onTaskComplete, which uses it as its counter
     * and leaves it equal to the number of errors.
     */
    private int i = 1;
    //String Data Tracking
    private String mMode = "TAX2290";
    /**
     * Holds the name of the operation most recently started; replyMode falls back to it when a
     * reply carries no name.
     */
    private String nMode = "TAX2290_Business";

    //Bottom Dialog
    BottomDialog bottomDialog;

    /**
     * Set by the list's item click for both Edit and Delete, then used in their request URLs and,
     * in Edit mode, parsed as the id sent on save.
     */
    private String vehicleId = "0";
    /**
     * True only while an edit is in progress, so a gross-weight reply goes on to fetch the vehicle
     * record; New sets it back to false.
     */
    boolean mEdit = false;
    boolean onPageLoaded = false;

    //Transmitted Flag
    CommonDataBean commonBean;
    /**
     * Read once in onCreateView; when true, the add button and every field of the sheet are
     * disabled.
     */
    boolean isTransmitted;

    /**
     * Pins the activity to whichever of portrait or landscape it is in now; any other orientation
     * value counts as landscape.
     */
    private void lockScreenOrientation() {
        if (getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT) {
            Activity activity = getActivity();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            Activity activity = getActivity();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Hands orientation back to the sensor in all four directions.
     */
    private void unlockScreenOrientation() {
        Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_prior_year_suspended, container, false);

        //Initialize Beans
        this.commonBean = new CommonDataBean();
        priorSuspendedVehicleListSerBean = new PriorSuspendedVehicleListSerBean();
        createPriorSuspendedVehicleBean = new CreatePriorSuspendedVehicleBean();

        startMyReturnMain = new StartMyReturnMain();

        //Initiate values isTransmitted flag
        isTransmitted = CommonDataBean.isIsTransmitted();

        now = Calendar.getInstance();

        // The picker is created on the first view only; a later onCreateView re-targets the
        // existing instance at this fragment and today's date.
        if(dpd == null) {
            dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        }
        else {
            dpd.initialize(
                    this,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH)
            );
        }

        //Initiate Manual Ids
        AddNewVehicle = rootView.findViewById(R.id.prior_year_vehicle_add);

        recyclerView = rootView.findViewById(R.id.recycler_view);

        // One column with an edge-including decoration gives each card equal margins on all four
        // sides.
        int mNoOfColumns = 1;

        GridLayoutManager manager = new GridLayoutManager(getActivity(), mNoOfColumns);
        recyclerView.setLayoutManager(manager);

        // dpToPx converts 10 dp to pixels for the current screen, for example 20 px on a density
        // of 2.0.
        int spacingInPixels = dpToPx(10);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, spacingInPixels,true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull-down clears the list and fetches it again; the reply handler
                        // stops the spinner.
                        loadRecyclerViewData();
                    }
                }
        );

        //if Forms are Transmitted we disable fields
        if(isTransmitted){
            AddNewVehicle.setEnabled(false);
        }

        // Disabling the button for TIME milliseconds and then enabling it again blocks a second
        // sheet from opening on a quick double tap.
        AddNewVehicle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                AddNewVehicle.setEnabled(false);
                //Delay For Wait
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        AddNewVehicle.setEnabled(true);
                    }
                }, TIME);

                AddTaxableVehicle("New");

            }
        });

        // Refresh indicator colors
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        //For Vehicles Data
        getVehiclesInfo();

        return rootView;
    }

    /**
     * Delay in milliseconds before the add button is enabled again.
     */
    long TIME = 1000;

    //Open Add/Edit Vehicle Dialog
    public void AddTaxableVehicle(String tpMode) {
        // Builds and shows a new bottom sheet and wires its fields. tpMode "New" leaves the fields
        // empty and requests gross weights; "Edit" fills them from
        // PriorSuspendedVehExistServerBean, and is called by onTaskComplete only after the vehicle
        // record arrives. Saving sends the create request in both modes; only the id differs.
        LayoutInflater inflater3 = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View promptsView = inflater3.inflate(R.layout.add_prior_year_vehicle, null,false);

        //Created Bottom Sheet
        bottomDialog = new BottomDialog.Builder(getActivity())
                .setCustomView(promptsView)
                .show();

        MyTextView saveBtn = (MyTextView) promptsView.findViewById(R.id.prior_year_veh_save_btn);
        MyTextView cancelBtn = (MyTextView) promptsView.findViewById(R.id.prior_year_veh_cancel_btn);

        MyEditText unitNoEdt = promptsView.findViewById(R.id.prior_year_veh_unit_no);
        vinIdentityEdt = promptsView.findViewById(R.id.prior_year_veh_identification_no);

        vinMinChkbx = promptsView.findViewById(R.id.prior_year_veh_vin_min_checkbox);

        Switch aboveLimitSwitch = promptsView.findViewById(R.id.prior_year_veh_switch1);
        aboveSuspendedSwitch = promptsView.findViewById(R.id.prior_year_veh_switch2);

        LinearLayout buyerDetailsLay = promptsView.findViewById(R.id.prior_year_buyer_layout);
        buyerNameEdt = promptsView.findViewById(R.id.prior_year_veh_buyer_name);
        soldDateEdt = promptsView.findViewById(R.id.prior_year_veh_sold_transfered_date);
        MyTextView soldDateDrawEdt = promptsView.findViewById(R.id.prior_year_veh_sold_transfered_date_btn);

        errorLayout = promptsView.findViewById(R.id.error_layout);
        errorText = promptsView.findViewById(R.id.error_text);

        //if Forms are Transmitted we disable fields
        if(isTransmitted){
            unitNoEdt.setEnabled(false);
            vinIdentityEdt.setEnabled(false);
            vinMinChkbx.setEnabled(false);
            aboveLimitSwitch.setEnabled(false);
            aboveSuspendedSwitch.setEnabled(false);
            buyerDetailsLay.setEnabled(false);
            soldDateEdt.setEnabled(false);
            buyerNameEdt.setEnabled(false);
            soldDateDrawEdt.setEnabled(false);
        }

        //Date Picker Control
        dpd.setAccentColor(Color.parseColor("#0F83CE"));

        // Tapping into the date field opens the picker, so the date is normally typed by the
        // picker's onDateSet rather than by the keyboard.
        soldDateEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    //Passed Calendar
                    dpd.initialize(
                            PriorYearSuspended.this,
                            now.get(Calendar.YEAR),
                            now.get(Calendar.MONTH),
                            now.get(Calendar.DAY_OF_MONTH)
                    );

                    //Maximum Date
                    Calendar calendar = Calendar.getInstance();
                    // The maximum is the current moment, so days after today cannot be picked.
                    dpd.setMaxDate(calendar);

                    //Selected Version
                    dpd.setVersion(DatePickerDialog.Version.VERSION_1);

                    //Clear Focus On Cancel
                    dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Clearing focus after a cancel lets the next tap in the field gain
                            // focus again and reopen the picker.
                            soldDateEdt.clearFocus();
                        }
                    });

                    //Show Date Picker
                    dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
                }
            }
        });

        //Sold Date Windows
        soldDateDrawEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Preset Date
                dpd.initialize(
                        PriorYearSuspended.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );

                //Maximum Date
                Calendar calendar = Calendar.getInstance();
                dpd.setMaxDate(calendar);

                //Selected Version
                dpd.setVersion(DatePickerDialog.Version.VERSION_1);

                dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        soldDateEdt.clearFocus();
                    }
                });

                //Show Date Picker
                dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
            }
        });


        //Attached Value Change Event
        aboveSuspendedSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Buyer name and sold date are shown only for a sold vehicle; validate requires
                // them only while this switch is on.
                if (isChecked) {
                    buyerDetailsLay.setVisibility(View.VISIBLE);
                }else{
                    buyerDetailsLay.setVisibility(View.GONE);
                }
            }
        });

        vinMinChkbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Ticking the short-VIN box removes the length error at once, because validate
                // accepts short VINs once it is ticked.
                if (isChecked) {
                    vinIdentityEdt.setError(null);
                }
            }
        });

        //Adding Text Watcher
        vinIdentityEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Show the short VIN checkbox only for VINs shorter than 17 characters
                if((s.toString().length()==17) || (s.toString().length()==0)) {
                    vinMinChkbx.setVisibility(View.GONE);
                }else if(s.toString().length()<17){
                    vinMinChkbx.setVisibility(View.VISIBLE);
                }
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // validate marks every failing field before returning, so the user sees all errors
                // at once and nothing is sent.
                if (validate() == true) {
                    try {
                        //Fill Bean
                        createPriorSuspendedVehicleBean.setReturnId(CommonDataBean.ReturnId);
                        createPriorSuspendedVehicleBean.setIsExceeded(aboveLimitSwitch.isChecked());
                        createPriorSuspendedVehicleBean.setIsSold(aboveSuspendedSwitch.isChecked());

                        // Always false here, whether or not a sold date is filled in below.
                        createPriorSuspendedVehicleBean.setIsSoldDateSpecified(false);

                        //Buyer Name And Sold Date
                        if (aboveSuspendedSwitch.isChecked()) {
                            createPriorSuspendedVehicleBean.setSoldTo(buyerNameEdt.getText().toString().trim());

                            //Date Conversion
                            String dateStr = soldDateEdt.getText().toString().trim();
                            // Reads the field in the MM-dd-yyyy form that onDateSet writes, then
                            // rewrites it as yyyy-MM-dd with a midnight UTC suffix; for example
                            // "07-04-" plus a year becomes that year, "-07-04" and
                            // "T00:00:00.000Z".
                            SimpleDateFormat curFormater = new SimpleDateFormat("MM-dd-yyyy");
                            java.util.Date dateObj = null;
                            try {
                                dateObj = curFormater.parse(dateStr);
                            } catch (ParseException e) {
                                // If the text does not parse, the field shows an error, nothing
                                // is sent and the sheet stays open.
                                e.printStackTrace();
                                soldDateEdt.setError("Please Enter Sold/Transferred Date as MM-dd-yyyy");
                                return;
                            }

                            SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd");
                            String newDateStr = postFormater.format(dateObj);

                            //passed Date
                            createPriorSuspendedVehicleBean.setSoldDate(newDateStr + "T00:00:00.000Z");

                        } else {
                            // For a vehicle that is not sold, both fields are sent as empty
                            // strings rather than left holding values from an earlier save.
                            createPriorSuspendedVehicleBean.setSoldTo("");
                            createPriorSuspendedVehicleBean.setSoldDate("");
                        }

                        // The unit number is sent untrimmed and without validation; the VIN is
                        // sent as typed as well.
                        createPriorSuspendedVehicleBean.setUnitNumber(unitNoEdt.getText().toString());
                        createPriorSuspendedVehicleBean.setVIN(vinIdentityEdt.getText().toString());

                        //Separated with Condition
                        if (tpMode.equalsIgnoreCase("New")) {
                            //New Vehicle Id
                            createPriorSuspendedVehicleBean.setSuspendedVehicleInfoId(0);
                        } else if (tpMode.equalsIgnoreCase("Edit")) {
                            //For Existing Edit Id
                            createPriorSuspendedVehicleBean.setSuspendedVehicleInfoId(Integer.parseInt(vehicleId));
                        }

                        //Method Name
                        nMode = "TAX2290_Create_PriorYear_Vehicle";

                        // Start the background Worker Thread to do a network call
                        new WebApiServiceClientProcess(getActivity(), PriorYearSuspended.this).execute(nMode, "POST", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CREATEPRIORSUSPENDEDINFO));
                    }catch(Exception e){
                        // A failure while filling the bean, such as a vehicleId that is not a
                        // number in Edit mode, is printed and the request is not sent; the sheet
                        // stays open.
                        e.printStackTrace();
                    }
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Dismissing discards the sheet's input; nothing is saved.
                bottomDialog.dismiss();
            }
        });

        //Initialize Values
        if(tpMode.equalsIgnoreCase("New")) {
            mEdit = false;
            // For a new vehicle the gross-weight reply leads nowhere further, since mEdit is
            // false.
            nMode = "Get_Gross_Weight";
            // Start the background Worker Thread to do a network call
            new WebApiServiceClientProcess(getActivity(), PriorYearSuspended.this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GROSSWEIGHT));
        }else if(tpMode.equalsIgnoreCase("Edit")) {
            PriorSuspendedVehExistServerBean serverBean = new PriorSuspendedVehExistServerBean();
            unitNoEdt.setText(serverBean.getUnitNumber());
            vinIdentityEdt.setText(serverBean.getVin());
            // A stored VIN under 17 characters ticks the short-VIN box, so saving it again passes
            // validate.
            if(serverBean.getVin().length()<17){
                vinMinChkbx.setChecked(true);
            }
            aboveLimitSwitch.setChecked(serverBean.isIsExceeded());
            aboveSuspendedSwitch.setChecked(serverBean.isIsSold());

            // The sold switch was just set from the record, so this reads the stored sold flag;
            // its listener has already shown the buyer fields.
            if(aboveSuspendedSwitch.isChecked()) {
                //Buyer Name And Date
                buyerNameEdt.setText(serverBean.getSoldTo());
                String getDate = serverBean.getSoldDate();
                //Date Conversion
                SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                java.util.Date dateObj = null;
                try {
                    dateObj = curFormater.parse(getDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                SimpleDateFormat postFormater = new SimpleDateFormat("MM-dd-yyyy");
                String newDateStr = postFormater.format(dateObj);
                soldDateEdt.setText(newDateStr);
            }
        }
    }

    public boolean validate() {
        // Checks run in turn and each failure sets its own field error, so several fields can be
        // marked at once.
        boolean valid = true;

        //VIN Validation
        if (vinIdentityEdt.getText().toString().length()==0) {
            vinIdentityEdt.setError("Please Enter VIN");
            valid = false;
        }else if((vinIdentityEdt.getText().toString().length()<17) && !vinMinChkbx.isChecked()){
            // A VIN of 1 to 16 characters passes only when the short-VIN box is ticked; one longer
            // than 17 is not rejected here.
            vinIdentityEdt.setError("VIN number must be 17 characters long");
            valid = false;
        }

        if (aboveSuspendedSwitch.isChecked()) {
            if (buyerNameEdt.getText().toString().length()==0) {
                buyerNameEdt.setError("Please Enter Buyer's Name");
                valid = false;
            }

            // Only emptiness is checked; the format is checked when the save handler parses the
            // date.
            if (soldDateEdt.getText().toString().length()==0) {
                soldDateEdt.setError("Please Enter Sold/Transferred Date");
                valid = false;
            }
        }
        return valid;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public String error() {
        // Message the stepper shows when nextIf returns false.
        return "<b>You must click!</b> <small>this is the condition!</small>";
    }

    @Override
    public boolean isOptional() {
        return true;
    }

    @Override
    public boolean nextIf() {
        // The stepper asks this before moving on to the next step.
        return i > 1 ;
    }

    @Override
    public String name() {
        return "Prior Year Suspended";
    }

    @Override
    public String optional() {
        return "(Vehicle Reporting)";
    }


    /**
     * Hides the keyboard for whichever view holds focus in the given activity.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }

    //GetVehiclesInfo
    public void getVehiclesInfo() {
        // Start the background Worker Thread to do a network call
        nMode = "TAX2290_Get_PriorYearInfo";

        // Asks for the prior-year vehicles of the current return id; the reply arrives as
        // TAX2290_Get_PriorYearInfo.
        new WebApiServiceClientProcess(getActivity(), this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.PRIORSUSPENDEDINFO) + "?id=" + CommonDataBean.getReturnId());
    }

    /**
     * Called only after a successful list reply; it replaces the adapter, stops the refresh
     * spinner and wires each row's Edit and Delete actions.
     */
    public void pageLoadDataSync() {
        //Get the loaded vehicle list
        Context mainContext = getContext();
        // The list comes from priorSuspendedVehicleListSerBean, the instance created in
        // onCreateView.
        PriorSuspendedVehicleListSerBean oldBean = priorSuspendedVehicleListSerBean;
        List<PriorYearVehicleList> myList = oldBean.getPriorSuspendedVehicleLists();

        // we can set adapter
        priorSuspendedListAdapter = new PriorSuspendedListAdapter(mainContext, myList);
        recyclerView.setAdapter(priorSuspendedListAdapter);
        priorSuspendedListAdapter.notifyDataSetChanged();

        //For Refresh Stop
        mSwipeRefreshLayout.setRefreshing(false);
        onPageLoaded = true;

        priorSuspendedListAdapter.setOnItemClickListener(new PriorSuspendedListAdapter.OnItemClickListener() {
            @Override
            public void click(int pos, String Mode, String VehId) {
                // Stored before branching, so both the edit fetch and the delete URL use the row
                // that was tapped.
                vehicleId = VehId;
                if (Mode.equalsIgnoreCase("Edit")) {
                    mEdit = true;
                    // Edit fetches gross weights first; with mEdit set, that reply starts the
                    // fetch of this vehicle, whose reply opens the sheet.
                    nMode = "Get_Gross_Weight";
                    // Start the background Worker Thread to do a network call
                    new WebApiServiceClientProcess(getActivity(), PriorYearSuspended.this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GROSSWEIGHT));
                }else if(Mode.equalsIgnoreCase("Delete")){
                    //Delete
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
                                    // The delete request starts only after Yes; No just closes the
                                    // dialog.
                                    dialog.dismiss();
                                    //Calling Web API
                                    nMode = "TAX2290_Delete_PriorYearInfo";
                                    new WebApiServiceClientProcess(getActivity(), PriorYearSuspended.this).execute(nMode, "DELETE", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.DELETEPRIORSUSPENDEDINFO) + "?id=" + vehicleId);
                                }
                            })
                            .show();
                }
            }
        });
    }

    @Override
    public void onStepVisible() {
        super.onStepVisible();
        // Records this step as "PRIORVEH" each time it becomes visible.
        startMyReturnMain.setmCurrent("PRIORVEH");
    }


    /**
     * Rounds to the nearest pixel, so 10 dp at density 1.5 gives 15 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Gives each grid item offsets so spacing between and around items is even. With includeEdge,
     * outer edges also get the full spacing; without it, only the gaps between items do.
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
            // Position gives the column, and the column decides how the spacing is split between
            // left and right.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spanCount 3 and spacing 30, column 1 gets left 30 - 1*30/3 = 20 and right
                // 2*30/3 = 20; each gap between neighbours adds up to 30.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing; every row gets bottom spacing, so rows are
                // separated by one spacing each.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // With spanCount 3 and spacing 30, column 0 gets left 0 and right 20, column 2
                // gets left 20 and right 0, so the outer edges stay flush.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Every row but the first gets top spacing, so there is no gap above the first
                // row.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    //To Reduce Duplicate Statement
    private void hideKeyboard(){
        // Any exception is swallowed, since getCurrentFocus returns null when no view has focus.
        try {
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        //Handles Date
        String da = dayOfMonth + "";
        // monthOfYear counts from 0, so 1 is added before padding.
        String mo = monthOfYear + 1 + "";
        String strValue1 = da, strValue2 = mo;
        // Single digits are padded, so month index 0 and day 5 become "01" and "05".
        if (da.length() == 1) {
            strValue1 = "0" + da;
        }
        if (mo.length() == 1) {
            strValue2 = "0" + mo;
        }
        // Written as month-day-year, the MM-dd-yyyy form the save handler parses.
        da = strValue2 + "-" + strValue1 + "-" + year;
        soldDateEdt.setText(da);
        // Clearing focus means the next tap into the field gains focus again and reopens the
        // picker.
        soldDateEdt.clearFocus();
    }

    //Back To Login
    public void gotoLogin() {
        // Open Login Activity
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // CLEAR_TOP drops any activities above a login screen already in the stack, and finish
        // closes the current one, so back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        //Start the activity
        startActivity(intent);
        getActivity().finish();
    }

    public void NetworkDelay(Context mainContext){
        // Shows a generic error dialog with a single OK button; it is used when a reply is neither
        // success, error nor session-out.
        new MaterialDialog.Builder(mainContext)
                .title(R.string.error)
                .content(R.string.error_text)
                .positiveText(Html.fromHtml("<strong>"+getString(R.string.ok)+"</strong>"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    //Operation name carried by a reply, or nMode when it carries none
    private String replyMode(String s) {
        // Prefixes match without regard to case, so "Successfull Get_Gross_Weight" gives
        // "Get_Gross_Weight". A reply with none of these prefixes gives nMode, so it lands in that
        // operation's final else branch.
        for (String p : new String[]{"Successfull ", "Error ", "SessionOut "}) {
            if (s.regionMatches(true, 0, p, 0, p.length())) {
                return s.substring(p.length());
            }
        }
        return nMode;
    }

    // This is the interface method
    public void onTaskComplete(String s) {

        // mMode is not reassigned in this class, so only the "TAX2290" branch is ever taken.
        switch (mMode) {
            case "TAX2290":
                // Every request stores its operation name in nMode just before it starts. A reply
                // is routed by the operation name it carries, and by nMode only when it carries
                // none.
                switch (replyMode(s)){
                    case "TAX2290_Get_PriorYearInfo":
                        if (s.equalsIgnoreCase("Successfull TAX2290_Get_PriorYearInfo")) {

                            //Load List
                            pageLoadDataSync();

                        } else if (s.equalsIgnoreCase("Error TAX2290_Get_PriorYearInfo")) {
                            //No data received!
                            mSwipeRefreshLayout.setRefreshing(false);
                            // Reattaching the previous adapter puts back the list that a refresh
                            // had cleared.
                            recyclerView.setAdapter(priorSuspendedListAdapter);
                        }else if (s.equalsIgnoreCase("SessionOut TAX2290_Get_PriorYearInfo")) {
                            gotoLogin();
                        } else {
                            mSwipeRefreshLayout.setRefreshing(false);
                            recyclerView.setAdapter(priorSuspendedListAdapter);
                            //Show network error
                            NetworkDelay(getActivity());
                        }
                        break;

                    case "Get_Gross_Weight":
                        if (s.equalsIgnoreCase("Successfull Get_Gross_Weight")) {

                            // A gross-weight reply continues only in an edit; a new vehicle
                            // already has its sheet open.
                            if(mEdit){
                                nMode = "TAX2290_Edit_PriorYearInfo";
                                // nMode is updated before the request starts, so a reply without a
                                // name still routes to the edit case.
                                new WebApiServiceClientProcess(getActivity(), PriorYearSuspended.this).execute(nMode,"GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETPRIORSUSPENDEDINFO) + "?id=" + vehicleId);
                            }
                        } else if (s.equalsIgnoreCase("Error Get_Gross_Weight")) {
                            // No data received!
                        }else if (s.equalsIgnoreCase("SessionOut Get_Gross_Weight")) {
                            gotoLogin();
                        } else {
                            //Show network error
                            NetworkDelay(getActivity());
                        }
                        break;

                    case "TAX2290_Create_PriorYear_Vehicle":
                        if (s.equalsIgnoreCase("Successfull TAX2290_Create_PriorYear_Vehicle")) {
                            // The sheet closes only when the server accepts the vehicle; the list
                            // is then fetched again to show it.
                            bottomDialog.dismiss();

                            //Get Data
                            getVehiclesInfo();
                        } else if (s.equalsIgnoreCase("Error TAX2290_Create_PriorYear_Vehicle")) {
                            //Show Error List
                            PriorYearErrorListSerBean oldBean = priorYearErrorListSerBean;
                            // Errors are shown inside the open sheet, so the user can correct the
                            // fields and save again.
                            String[] myList = oldBean.getERRORLIST();

                            //Display in UI
                            errorLayout.setVisibility(View.VISIBLE);
                            String item = "";
                            // For messages "A" and "B" the text becomes "* A* B"; newlines are
                            // removed afterwards, so a message's own line breaks are removed as
                            // well.
                            for (i = 0; i < myList.length; i++) {
                                item = item + "* " + myList[i];
                            }
                            item = item.replace("\n","");
                            errorText.setText(item);

                        }else if (s.equalsIgnoreCase("SessionOut TAX2290_Create_PriorYear_Vehicle")) {
                            gotoLogin();
                        } else {
                            //Show network error
                            NetworkDelay(getActivity());
                        }
                        break;

                    case "TAX2290_Edit_PriorYearInfo":
                        // Opens the sheet in Edit mode only now, after the vehicle record has
                        // arrived.
                        if (s.equalsIgnoreCase("Successfull TAX2290_Edit_PriorYearInfo")) {
                            //Data Assigned Whole Value
                            AddTaxableVehicle("Edit");

                        } else if (s.equalsIgnoreCase("Error TAX2290_Edit_PriorYearInfo")) {
                            //Not Received Data

                        }else if (s.equalsIgnoreCase("SessionOut TAX2290_Edit_PriorYearInfo")) {
                            gotoLogin();
                        } else {
                            //Show network error
                            NetworkDelay(getActivity());
                        }
                        break;
                    case "TAX2290_Delete_PriorYearInfo":
                        // A successful delete fetches the list again so the deleted row
                        // disappears.
                        if (s.equalsIgnoreCase("Successfull TAX2290_Delete_PriorYearInfo")) {
                            //Reload vehicle list
                           getVehiclesInfo();

                        } else if (s.equalsIgnoreCase("Error TAX2290_Delete_PriorYearInfo")) {
                            //Something Error Occured!
                            NetworkDelay(getActivity());
                        }else if (s.equalsIgnoreCase("SessionOut TAX2290_Delete_PriorYearInfo")) {
                            gotoLogin();
                        } else {
                            //Show network error
                            NetworkDelay(getActivity());
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Used by pull-to-refresh: it shows the spinner and clears the list at once, then fetches
     * again.
     */
    private void loadRecyclerViewData()
    {
        // Showing refresh animation before making http call
        mSwipeRefreshLayout.setRefreshing(true);
        // A null adapter empties the list while the fetch runs; a failed fetch reattaches the
        // previous adapter.
        recyclerView.setAdapter(null);

        getVehiclesInfo();
    }
}
