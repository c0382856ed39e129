/*
 * Runs one optional step of a return wizard that lists low-mileage vehicle credits for the current
 * return and lets the user add, edit or delete them through a bottom-sheet form. Every server call
 * goes through WebApiServiceClientProcess with a request name, and every reply comes back as a
 * status string to onTaskComplete, which works out which request it answers and starts the next
 * step of that flow. Loading fills the RecyclerView and the credit total. Add opens the form and
 * then fetches the gross-weight choices. Edit fetches the weights, then the stored record, and
 * only then opens a prefilled form; a successful save or delete reloads the list. The form's
 * views, the shared date picker, vehicleId and mEdit are fields, so they refer to the latest
 * dialog and the last item clicked, and a transmitted return disables adding and every form input.
 */
package com.daltalin.ReturnTrackIn;

import BottomDialogs.BottomDialog;

import IxreTo.GrossWeightListSerBean;
import IxreTo.LowMilageErrorListSerBean;
import IxreTo.LowMilageExistServerBean;
import IxreTo.LowMilageVehicleListSerBean;

import ServiceBeans.CreateLowMilageVehicleBean;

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
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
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

/**
 * Acts as the stepper page, the listener for its own web calls and the date picker's callback, so
 * results arrive on callbacks in this class rather than at the call sites.
 */
public class LowMileageCredits extends AbstractStep implements AsyncTaskCompleteListener<String>, DatePickerDialog.OnDateSetListener {

    /**
     * Starts at 1, and nextIf lets the stepper move on only when it is above 1. The error-listing
     * loop in onTaskComplete also uses it as its counter and leaves it at the number of errors.
     */
    private int i = 1;
    MyEditText vinIdentityEdt;
    MyButton AddNewVehicle;
    private RecyclerView recyclerView;
    private LowMilageCreditListAdapter lowMilageCreditListAdapter;
    private ArrayAdapter<String> adapter;
    /**
     * Static, so the latest gross-weight labels are shared by every instance of this class; both
     * the Get_Gross_Weight reply and the Edit form overwrite it.
     */
    private static String[] ITEMS;
    private MyTextView TotalTxtvw;
    /**
     * Never reassigned in this class, so onTaskComplete always takes its "TAX2290" branch.
     */
    private String mMode = "TAX2290";
    /**
     * Name of the latest request: set just before each execute, passed as its first argument, and
     * used by replyMode when a reply names no request.
     */
    private String nMode = "TAX2290_Business";
    /**
     * Id from the last list click, kept as text. It is used in the edit GET, in the delete URL
     * and, parsed to an int, as the credit id of an edited save; it stays "0" until an item is
     * clicked.
     */
    private String vehicleId = "0";
    StartMyReturnMain startMyReturnMain;
    LowMilageVehicleListSerBean lowMilageVehicleListSerBean;
    GrossWeightListSerBean grossWeightListSerBean;
    CommonDataBean commonBean;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LowMilageErrorListSerBean lowMilageErrorListSerBean;
    private LinearLayout errorLayout;
    private MyTextView errorText;
    BottomDialog bottomDialog;
    CreateLowMilageVehicleBean createLowMilageVehicleBean;
    /**
     * Captured once in onCreateView, so the picker always opens on that day, while its max date is
     * taken fresh each time it opens.
     */
    private Calendar now;
    /**
     * One picker reused by every form; its date callback is onDateSet in this class.
     */
    private DatePickerDialog dpd;
    MyEditText priorDateEdt;
    MaterialSpinner grossWeightSpnr;
    MyEditText explainEdt;
    MyCheckBox vinMinChkbx;
    /**
     * Tells the Get_Gross_Weight reply which flow asked: true after an Edit click, false once a
     * new form opens.
     */
    boolean mEdit=false;
    /**
     * Read once per onCreateView. When true, Add is disabled and every input of the form is
     * disabled.
     */
    boolean isTransmitted;
    View v;


    /**
     * Pins the activity to its current orientation. Only plain portrait and landscape are used, so
     * any orientation not reported as portrait ends up as normal landscape.
     */
    private void lockScreenOrientation() {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
        }
    }
    /**
     * Hands orientation back to the sensor, allowing all four rotations.
     */
    private void unlockScreenOrientation() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Becomes true once pageLoadDataSync has put a list on screen.
     */
    boolean onPageLoaded = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_low_mileage_credits, container, false);
        now = Calendar.getInstance();

        // The picker is kept in this field, so when the view is created again it is re-initialized
        // with this fragment and the current date instead of being built anew.
        if (dpd == null) {
            dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        } else {
            dpd.initialize(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        }

        commonBean = new CommonDataBean();
        lowMilageVehicleListSerBean = new LowMilageVehicleListSerBean();
        grossWeightListSerBean = new GrossWeightListSerBean();
        createLowMilageVehicleBean = new CreateLowMilageVehicleBean();
        startMyReturnMain = new StartMyReturnMain();
        // Read only here, so a later change to the transmitted flag takes effect only when the
        // view is created again.
        isTransmitted=commonBean.isIsTransmitted();

        AddNewVehicle = (MyButton) view.findViewById(R.id.low_milage_vehicle_add);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        TotalTxtvw = (MyTextView) view.findViewById(R.id.low_milage_vehicle_tot_amt_txtvw);
        final GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        // One column with 10 dp gaps around every card; GridSpacingItemDecoration shows how the
        // offsets are worked out.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mSwipeRefreshLayout= view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadRecyclerViewData();
                    }
                }
        );
        if(isTransmitted==true)
        {
            AddNewVehicle.setEnabled(false);
        }
        AddNewVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button for TIME milliseconds stops a quick double tap from opening
                // two forms; the posted runnable turns it back on.
                AddNewVehicle.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AddNewVehicle.setEnabled(true);
                    }
                }, TIME);
                AddTaxableVehicle("New");
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

      // The list is requested each time the view is created, and the reply is handled in
      // onTaskComplete.
      getVehiclesInfo();
        return view;


    }
    /**
     * Delay in milliseconds before the Add button works again after a tap.
     */
    long TIME=1000;
    /**
     * Builds and shows a fresh bottom-sheet form on each call and points the shared view fields at
     * it. "New" opens it empty and then requests gross weights for the spinner. In this class
     * "Edit" is called only after the weights and the stored record have arrived, and it fills
     * every field at once. The save listener keeps tpMode to decide whether the credit id is 0 or
     * vehicleId.
     */
    public void AddTaxableVehicle(String tpMode) {

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.add_low_milage_vehicle, null);
        bottomDialog = new BottomDialog.Builder(getActivity()).setCustomView(dialogView).show();

        final MyTextView saveBtn = (MyTextView) dialogView.findViewById(R.id.low_milage_veh_save_btn);
        final MyTextView cancelBtn = (MyTextView) dialogView.findViewById(R.id.low_milage_veh_cancel_btn);
        final MyEditText unitNumberEdt = (MyEditText) dialogView.findViewById(R.id.low_milage_veh_unit_number_edt);
        vinIdentityEdt = (MyEditText) dialogView.findViewById(R.id.low_milage_veh_vin_id_no_edt);
        grossWeightSpnr = (MaterialSpinner) dialogView.findViewById(R.id.low_milage_veh_gross_weight_spinner);
        priorDateEdt = (MyEditText) dialogView.findViewById(R.id.low_milage_veh_prior_edt);
        explainEdt = (MyEditText) dialogView.findViewById(R.id.low_milage_veh_explanation_edt);
        vinMinChkbx=(MyCheckBox)dialogView.findViewById(R.id.low_milage_veh_vin_min_checkbox);
        final Switch loggingVehicleSwitch=(Switch)dialogView.findViewById(R.id.low_milage_veh_logging_switch);
        final MyTextView priorBtn = (MyTextView) dialogView.findViewById(R.id.low_milage_veh_prior_btn);
        errorLayout = (LinearLayout) dialogView.findViewById(R.id.error_layout);
        errorText = (MyTextView) dialogView.findViewById(R.id.error_text);
        if(isTransmitted==true)
        {
            unitNumberEdt.setEnabled(false);
            vinIdentityEdt.setEnabled(false);
            grossWeightSpnr.setEnabled(false);
            priorDateEdt.setEnabled(false);
            explainEdt.setEnabled(false);
            vinMinChkbx.setEnabled(false);
            loggingVehicleSwitch.setEnabled(false);
            priorBtn.setEnabled(false);
        }
        dpd.setAccentColor(Color.parseColor("#0F83CE"));


        // The picker opens only when the field gains focus, so clearing focus on cancel and in
        // onDateSet is what lets a later tap open it again.
        priorDateEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dpd.initialize(LowMileageCredits.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                    priorBtn.setError(null);
                    Calendar calendar = Calendar.getInstance();

                    // Max date is the moment of opening, so no future day can be picked.
                    dpd.setMaxDate(calendar);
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
        // Repeats the focus path so the picker can be opened even while the date field already has
        // focus.
        priorBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dpd.initialize(LowMileageCredits.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                priorBtn.setError(null);

                Calendar calendar = Calendar.getInstance();

                dpd.setMaxDate(calendar);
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



        vinIdentityEdt.addTextChangedListener(new TextWatcher() {



            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the short-VIN checkbox only for 1 to 16 characters; exactly 17 or an empty
            // field hides it. More than 17 leaves its visibility unchanged, and hiding it does not
            // clear the tick.
            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().length()==17 || s.toString().length()==0) {
                    vinMinChkbx.setVisibility(View.GONE);
                }
                    else if(s.toString().length()<17)
                    {
                        vinMinChkbx.setVisibility(View.VISIBLE);
                    }


            }


        });



        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hideKeyboard();
                // validate marks every failing field at once, and nothing is built or sent unless
                // all of them pass.
                if(validate()) {
                    try {


                        createLowMilageVehicleBean.setIsLoggingVehicle(loggingVehicleSwitch.isChecked());
                        createLowMilageVehicleBean.setPriorFileDateSpecified(false);
                        createLowMilageVehicleBean.setIsAllEmpty(false);
                        createLowMilageVehicleBean.setReturnId(CommonDataBean.ReturnId);
                        createLowMilageVehicleBean.setUnitNumber(unitNumberEdt.getText().toString());
                        createLowMilageVehicleBean.setVIN(vinIdentityEdt.getText().toString());
                        // The id is taken at the same index as the selected label, so
                        // GROSSWEIGHTID and GROSSWEIGHTLIST must line up entry for entry.
                        createLowMilageVehicleBean.setCategory(grossWeightListSerBean.getGROSSWEIGHTID()[grossWeightSpnr.getSelectedItemPosition()]);
                        createLowMilageVehicleBean.setGrossWeight("");


                        String inputString = priorDateEdt.getText().toString().trim();
                        // SimpleDateFormat is lenient by default and stops reading at the end of
                        // its pattern, so a month of 13 rolls into the next year and trailing text
                        // is ignored. Only text it cannot read at all reaches the catch below.
                        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
                        Date date = null;
                        try {
                            date = sdf.parse(inputString);
                        } catch (ParseException e) {
                            // The field shows an error, nothing is posted and the dialog stays
                            // open.
                            e.printStackTrace();
                            priorDateEdt.setError("Please Enter Prior Return Filing Date as MM-dd-yyyy");
                            return;
                        }
                        // The typed MM-dd-yyyy text is rewritten as yyyy-MM-dd and gets a fixed
                        // time and a Z suffix, so "03-05-<year>" is sent as
                        // "<year>-03-05T18:30:00.000Z".
                        String MonthDateFormat = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        createLowMilageVehicleBean.setPriorFileDate(MonthDateFormat + "T18:30:00.000Z");
                        createLowMilageVehicleBean.setExplanation(explainEdt.getText().toString().trim());

                        // Id 0 marks a new credit, and an edit sends the clicked item's id. A
                        // vehicleId that is not a number throws in parseInt, and the outer catch
                        // then stops the post.
                        if (tpMode.equalsIgnoreCase("New")) {
                            createLowMilageVehicleBean.setLowMileageCreditID(0);
                        } else if (tpMode.equalsIgnoreCase("Edit")) {
                           createLowMilageVehicleBean.setLowMileageCreditID(Integer.parseInt(vehicleId));
                        }


                        // On success the reply closes this form and reloads the list; on error it
                        // lists the server's messages in this dialog's errorLayout.
                        nMode = "TAX2290_Create_LowMilage_Vehicle";
                        WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(getActivity(), LowMileageCredits.this);
                        webApiServiceClientProcess.execute(nMode, "POST", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CREATELOWMILAGEINFO));



                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }


        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // Only closes the sheet. Nothing typed is kept, because the next open inflates a
                // new view.
                bottomDialog.dismiss();
            }
        });

        // A new form is shown before its weights arrive. The Get_Gross_Weight reply sets the
        // adapter on grossWeightSpnr, which by then names this dialog's spinner.
        if(tpMode.equalsIgnoreCase("New")){
            mEdit=false;
            nMode = "Get_Gross_Weight";
            WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(getActivity(), LowMileageCredits.this);
            webApiServiceClientProcess.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GROSSWEIGHT));
        }else if(tpMode.equalsIgnoreCase("Edit")){


            // In this class this branch runs only after the TAX2290_Edit_LowMilageInfo request has
            // succeeded, and the fields are filled from this bean's getters.
            LowMilageExistServerBean lowMilageExistServerBean = new LowMilageExistServerBean();

            unitNumberEdt.setText(lowMilageExistServerBean.getUnitNumber());
            // Setting the VIN fires the text watcher above, so a stored VIN under 17 characters
            // also makes the checkbox visible.
            vinIdentityEdt.setText(lowMilageExistServerBean.getVin());
            // Ticking the box for a short stored VIN lets validate accept it on save without the
            // user ticking it again.
            if(lowMilageExistServerBean.getVin().length() < 17){
                vinMinChkbx.setChecked(true);
            }
            loggingVehicleSwitch.setChecked(lowMilageExistServerBean.isIsLoggingVehicle());

            // The edit path builds its own adapter from the freshly fetched weights; the one made
            // in the Get_Gross_Weight reply is not attached when mEdit is true.
            ITEMS =  grossWeightListSerBean.getGROSSWEIGHTLIST();
            adapter = new ArrayAdapter<String>(
                    getContext(), android.R.layout.simple_spinner_item, ITEMS
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            grossWeightSpnr.setAdapter(adapter);

            // The stored category is an id, so its index in GROSSWEIGHTID gives the spinner
            // position of the matching label.
            int mObjectPosition=Arrays.asList(grossWeightListSerBean.getGROSSWEIGHTID()).indexOf(lowMilageExistServerBean.getCategory());

            grossWeightSpnr.setSelection(mObjectPosition);

            // The server date is read as yyyy-MM-dd'T'HH:mm:ss and shown as MM-dd-yyyy, the same
            // text form that save parses back.
            String PriorFileDate=lowMilageExistServerBean.getPriorFileDate();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = null;
            try {
                date = sdf1.parse(PriorFileDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat dt1 = new SimpleDateFormat("MM-dd-yyyy");
            PriorFileDate = dt1.format(date);



            priorDateEdt.setText(PriorFileDate);
            explainEdt.setText(lowMilageExistServerBean.getExplanation());

        }

    }

    /**
     * Checks all four required inputs without stopping at the first, so every failing field is
     * marked in one pass, and returns false if any fails. A VIN under 17 characters passes only
     * with the short-VIN box ticked; the only length rule here is for shorter VINs.
     */
    public boolean validate() {
        boolean valid = true;

        if(vinIdentityEdt.getText().toString().length()==0){
            vinIdentityEdt.setError("Please Enter VIN");
            valid=false;
        }
        else if(vinIdentityEdt.getText().toString().length()<17)
        {
            if(vinMinChkbx.isChecked()==false)
            {
                vinIdentityEdt.setError("VIN number must be 17 characters long");
                valid=false;
            }

        }
        // Position 0 or no selection counts as no weight chosen.
        if (grossWeightSpnr.getSelectedItemPosition()<=0) {
            grossWeightSpnr.setError("Please Select Taxable Gross Weight ");
            valid = false;
        }
        // Only emptiness is checked here; the format is checked later, when save parses the text.
        if(priorDateEdt.getText().toString().length()==0){
            priorDateEdt.setError("First used month of prior filed return");
            valid = false;
        }
        if(explainEdt.getText().toString().length()==0){
            explainEdt.setError("Please Enter Explanation");
            valid=false;
        }


        return valid;
    }

    /**
     * Only delegates, so the open form and the request state held in fields are not saved across
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }




    /**
     * i starts at 1, so this step does not report itself as passable until i has been raised.
     */
    @Override
    public boolean nextIf() {
        return i > 1;
    }

    /**
     * Hides the keyboard using the window token of the activity's currently focused view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Requests the credit list for the current return. In this class it runs on first load, on
     * pull to refresh and after a successful save or delete, and each reply lands in the
     * TAX2290_Get_LowMilageInfo branch.
     */
    public void getVehiclesInfo(){
        nMode = "TAX2290_Get_LowMilageInfo";
        WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(getActivity(), this);
        webApiServiceClientProcess.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.LOWMILAGEINFO) + "?id=" +  commonBean.getReturnId());
    }

    /**
     * Builds a new adapter over LowMilageVehicleListSerBean.getLowMilageVehicleLists() and stops
     * the refresh spinner. The click listener is set on each new adapter, because the adapter it
     * replaces held the old listener.
     */
    public void pageLoadDataSync(){

        lowMilageCreditListAdapter = new LowMilageCreditListAdapter(getContext(), LowMilageVehicleListSerBean.getLowMilageVehicleLists());
        recyclerView.setAdapter(lowMilageCreditListAdapter);
        lowMilageCreditListAdapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(false);
        onPageLoaded = true;

        lowMilageCreditListAdapter.setOnItemClickListener(new LowMilageCreditListAdapter.OnItemClickListener() {
            @Override
            public void click(int position, String action, String id) {
                // Stored before either action, so the edit request, the later save and the delete
                // URL all use this id.
                vehicleId = id;
                if(action.equalsIgnoreCase("Edit")){

                    // Edit first reloads the weight list; onTaskComplete then fetches the record
                    // and opens the form only once both have arrived.
                    mEdit=true;
                    nMode = "Get_Gross_Weight";
                    WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(getActivity(), LowMileageCredits.this);
                    webApiServiceClientProcess.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GROSSWEIGHT));

                }else if(action.equalsIgnoreCase("Delete")){
                    // Nothing is sent until the user confirms, and a confirmed delete reloads the
                    // list on success.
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
                                    dialog.dismiss();
                                    nMode = "TAX2290_Delete_LowMilageInfo";
                                    WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(getActivity(), LowMileageCredits.this);
                                    webApiServiceClientProcess.execute(nMode, "DELETE", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.DELETELOWMILAGEINFO) + "?id=" + vehicleId);
                                }
                            })
                            .show();
                }
            }
        });
    }


    /**
     * Gives every cell equal gaps in a grid of spanCount columns by sharing the spacing between
     * neighbours according to the column. With spanCount 3 and spacing 30 and edges on, column 0
     * gets 30 and 10, column 1 gets 20 and 20, and column 2 gets 10 and 30, so every gap adds up
     * to 30.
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
            // On this screen spanCount is 1, so every item is column 0.
            int column = position % spanCount; // item column

            // With edges, the outer sides get the full spacing too, the top offset goes only on
            // the first row and the bottom on every row, so each pair of rows is spaced once. With
            // one column and a spacing of s, every card gets s on both sides and below, and the
            // first also gets s on top.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, only inner gaps are made: column 0 has no left offset, the last
                // column has no right offset, and the first row has no top offset.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Scales by the screen density and rounds, so 10 dp is 10 px at density 1.0, 15 px at 1.5 and
     * 20 px at 2.0.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Passes a null token when nothing has focus, and swallows any exception so closing the
     * keyboard never stops the save or cancel handler.
     */
    private void hideKeyboard() {
        try {

            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow((null == getActivity().getCurrentFocus()) ? null : getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }

    }

    /**
     * monthOfYear counts from 0, hence the +1. Day and month are padded to two digits so the text
     * matches the MM-dd-yyyy pattern that save parses; monthOfYear 2 and day 5 give "03-05-"
     * followed by the year.
     */
    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {

        String sDay = dayOfMonth + "";
        int month = monthOfYear;
        month = month + 1;
        String sMonth = month + "";
        if (sDay.length() == 1) {
            sDay = "0" + sDay;
        }
        if (sMonth.length() == 1) {
            sMonth = "0" + sMonth;
        }

        String sDate = sMonth + "-" + sDay + "-" + year;
        priorDateEdt.setText(sDate);
        priorDateEdt.clearFocus();
    }

    /**
     * Replies arrive as a status word (Successfull, Error or SessionOut) followed by the request
     * name; any other text falls to the last branch and shows NetworkDelay. Chains continue from
     * here: the weight reply may start the record fetch, the record reply opens the edit form, and
     * successful saves and deletes reload the list.
     */
    @Override
    public void onTaskComplete(String result) {
        switch (mMode) {
            case "TAX2290":

                // Each reply is matched by the request name it ends with. nMode, set just before
                // each execute, is used only for a reply that names no request.
                switch (replyMode(result)) {
                    case "TAX2290_Get_LowMilageInfo":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_LowMilageInfo")) {
                            pageLoadDataSync();
                            // The total comes from CommonDataBean rather than being summed from
                            // the list shown.
                            double TotalAmt = CommonDataBean.getTaxableTotal();

                            // %.2f rounds to two places, so 123.456 shows as $123.46, and the
                            // decimal mark follows the device's default locale.
                            TotalTxtvw.setText("Total Credit Amount: $" + String.format("%.2f", TotalAmt));
                        } else if (result.equalsIgnoreCase("Error TAX2290_Get_LowMilageInfo")) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            recyclerView.setAdapter(lowMilageCreditListAdapter);
                        } else if (result.equalsIgnoreCase("SessionOut TAX2290_Get_LowMilageInfo")) {
                            gotoLogin();

                        } else {
                            mSwipeRefreshLayout.setRefreshing(false);
                            recyclerView.setAdapter(lowMilageCreditListAdapter);
                            NetworkDelay(getActivity());
                        }
                        break;
                    case "Get_Gross_Weight":
                        if (result.equalsIgnoreCase("Successfull Get_Gross_Weight")) {
                            ITEMS = grossWeightListSerBean.getGROSSWEIGHTLIST();

                            adapter = new ArrayAdapter<String>(
                                    getContext(), android.R.layout.simple_spinner_item, ITEMS
                            );
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // A new form already exists and gets the adapter at once. An edit
                            // still needs the stored record, so the record is fetched next and the
                            // form opens from that reply.
                            if(mEdit){
                                nMode = "TAX2290_Edit_LowMilageInfo";
                                WebApiServiceClientProcess webApiServiceClientProcess = new WebApiServiceClientProcess(getActivity(), LowMileageCredits.this);
                                webApiServiceClientProcess.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETLOWMILAGEINFO) + "?id=" + vehicleId);
                            }else{
                                grossWeightSpnr.setAdapter(adapter);
                            }

                        } else if (result.equalsIgnoreCase("Error Get_Gross_Weight")) {
                        } else if (result.equalsIgnoreCase("SessionOut Get_Gross_Weight")) {
                            gotoLogin();

                        } else {
                            NetworkDelay(getActivity());
                        }
                        break;
                    case "TAX2290_Create_LowMilage_Vehicle":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Create_LowMilage_Vehicle")) {
                            // The form closes only on success; on error it stays open with the
                            // server's messages shown in its errorLayout.
                            bottomDialog.dismiss();
                            getVehiclesInfo();
                        } else if (result.equalsIgnoreCase("Error TAX2290_Create_LowMilage_Vehicle")) {
                            String[] errorList = lowMilageErrorListSerBean.getERRORLIST();
                            String common = "";
                            errorLayout.setVisibility(View.VISIBLE);


                            // Each message goes on its own line after "* ", giving a bulleted
                            // block.
                            for(i=0; i< errorList.length; i++){
                                common += "\n* " +errorList[i];
                            }
                            errorText.setText(common);
                        } else if (result.equalsIgnoreCase("SessionOut TAX2290_Create_LowMilage_Vehicle")) {
                            gotoLogin();

                        } else {
                            NetworkDelay(getActivity());
                        }
                        break;
                    case "TAX2290_Edit_LowMilageInfo":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Edit_LowMilageInfo")) {
                                AddTaxableVehicle("Edit");

                        } else if (result.equalsIgnoreCase("Error TAX2290_Edit_LowMilageInfo")) {
                        } else if (result.equalsIgnoreCase("SessionOut TAX2290_Edit_LowMilageInfo")) {
                            gotoLogin();

                        } else {
                            NetworkDelay(getActivity());
                        }

                        break;
                    case "TAX2290_Delete_LowMilageInfo":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Delete_LowMilageInfo")) {
                            getVehiclesInfo();
                        } else if (result.equalsIgnoreCase("Error TAX2290_Delete_LowMilageInfo")) {
                            // A failed delete shows the same dialog as a network failure.
                            NetworkDelay(getActivity());
                        } else if (result.equalsIgnoreCase("SessionOut TAX2290_Delete_LowMilageInfo")) {
                            gotoLogin();

                        } else {
                            NetworkDelay(getActivity());
                        }
                        break;
                }
                break;
        }


    }

    /**
     * Matches a leading space plus the full request name, so "SessionOut Get_Gross_Weight" gives
     * "Get_Gross_Weight". This matters because a list reload and a weight fetch can be running
     * together while nMode holds only the latest request name.
     */
    private String replyMode(String result) {
        String[] modes = {"TAX2290_Get_LowMilageInfo", "Get_Gross_Weight", "TAX2290_Create_LowMilage_Vehicle", "TAX2290_Edit_LowMilageInfo", "TAX2290_Delete_LowMilageInfo"};
        for (String m : modes) {
            if (result.endsWith(" " + m)) {
                return m;
            }
        }
        return nMode;
    }

    /**
     * Shows a generic error dialog whose single OK only closes it; nothing is retried.
     */
    public void NetworkDelay(Context context) {

        new MaterialDialog.Builder(context)
                .title(R.string.error)
                .content(R.string.error_text)
                .positiveText(Html.fromHtml("<strong>"+getString(R.string.ok)+"</strong>"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();

                    }
                })
                .show();

    }

    /**
     * CLEAR_TOP closes any activities above an existing login screen in the task, and finish
     * closes the host activity so Back does not return to this form.
     */
    public void gotoLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }
    private void loadRecyclerViewData()
    {
        // Showing refresh animation before making http call
        mSwipeRefreshLayout.setRefreshing(true);
        // The list is cleared while reloading. pageLoadDataSync puts a fresh adapter back, and a
        // failed load the earlier one.
        recyclerView.setAdapter(null);
        getVehiclesInfo();
    }


    /**
     * Each time the stepper shows this page, records "LOWMILVEH" through setmCurrent on the
     * StartMyReturnMain created in onCreateView.
     */
    @Override
    public void onStepVisible() {
        super.onStepVisible();
        startMyReturnMain.setmCurrent("LOWMILVEH");
        Log.d("TAG ", "onStepVisible: ");

    }

    /**
     * Fixed text, the same whatever kept the step from advancing.
     */
    @Override
    public String error() {
        return "<b>You must click!</b> <small>this is the condition!</small>";
    }

    @Override
    public boolean isOptional() {
        return true;
    }

    @Override
    public String name() {
        return "Low Mileage";
    }

    @Override
    public String optional() {
        return "(Vehicle Credits)";
    }


}
