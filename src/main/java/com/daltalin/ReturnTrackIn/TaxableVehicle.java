/*
 * Shows the taxable vehicles of the current return as a refreshable list in one step of a stepper
 * form, and lets the user add, edit or delete a vehicle through a bottom dialog. Every server call
 * is made with WebApiServiceClientProcess after setting nMode, and onTaskComplete picks the
 * follow-up from nMode and the result text, reading its data from the server bean fields held
 * here. Calls chain: the list load is followed by a collect-return load that draws the list and
 * total; editing fetches gross weights, then the vehicle, then opens the dialog; turning on the
 * private seller switch fetches the tax year, then its months.
 */
package com.daltalin.ReturnTrackIn;

import BottomDialogs.BottomDialog;

import IxreTo.CollectReturnSerBean;
import IxreTo.GrossWeightListSerBean;
import IxreTo.TaxableVehExistServerBean;
import IxreTo.TaxableVehicleErrorListSerBean;
import IxreTo.TaxableVehicleListSerBean;
import IxreTo.YearMonthListSerBean;

import ServiceBeans.CreateTaxableVehicleBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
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
import com.daltalin.LoginActivity;
import com.daltalin.R;

import customfonts.MyButton;
import customfonts.MyCheckBox;
import customfonts.MyEditText;
import customfonts.MyTextView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the stepper step contract (name, optional label, error text, nextIf) and receives the
 * result of every web call as a string in onTaskComplete.
 */
public class TaxableVehicle extends AbstractStep implements AsyncTaskCompleteListener<String> {
    View v;
    /**
     * Starts at 1 so nextIf returns false; the error loop in onTaskComplete reuses this field as
     * its counter, leaving it equal to the number of server errors shown, so nextIf turns true
     * once two or more errors have been listed.
     */
    private int i = 1;
    /**
     * Never changed in the shown code, so the outer switch in onTaskComplete always takes its
     * "TAX2290" case.
     */
    private String mMode = "TAX2290";
    /**
     * Names the request now in flight; each call site sets it just before execute, and
     * onTaskComplete reads it to route the result, so if two requests overlap only the last value
     * set counts.
     */
    private String nMode = "TAX2290_Business";
    /**
     * Gross weight labels from the last successful gross weight load; being static, the array is
     * shared by every instance of this step.
     */
    private static String[] ITEMS;
    Switch privateSellerSwitch;
    MaterialSpinner privateSellerMonth, grossWeightSpnr;
    MyEditText vinIdentityEdt;
    private LinearLayout errorLayout;
    private MyTextView errorText;
    MyCheckBox vinMinChkbx;
    private ArrayAdapter<String> adapter, monthAdapter;
    /**
     * Placeholder until a month list arrives, then replaced by the server's month names.
     */
    String[] TAXMONTHLISTITEMS = {"Select Your Purchased Month "};
    /**
     * How long the add button stays disabled after a tap, which keeps a quick double tap from
     * opening two dialogs.
     */
    long TIME = 1000; //Milliseconds -> 1 sec
    CommonDataBean commonBean;
    YearMonthListSerBean yearMonthListSerBean;
    TaxableVehicleListSerBean taxableVehicleListSerBean;
    SwipeRefreshLayout mSwipeRefreshLayout;
    GrossWeightListSerBean grossWeightListSerBean;
    CreateTaxableVehicleBean createTaxableVehicleBean;
    TaxableVehicleErrorListSerBean taxableVehicleErrorListSerBean;
    StartMyReturnMain startMyReturnMain;
    TaxableVehExistServerBean taxableVehExistServerBean;
    CollectReturnSerBean collectReturnSerBean;
    private BottomDialog bottomDialog;

    private RecyclerView recyclerView;
    private TaxableListAdapter taxableListAdapter;
    /**
     * Id of the last list row tapped for edit or delete, sent in the edit and delete requests and
     * in the save of an edit; starts as "0".
     */
    private String vehicleId = "0";
    /**
     * mEdit tells the gross weight result whether to go on to load a vehicle for editing;
     * isTransmitted, read once in onCreateView, locks the add button and the dialog inputs;
     * onPageLoaded is set after a list render.
     */
    boolean mEdit = false, isTransmitted, onPageLoaded = false;
    MyButton AddNewVehicle;
    MyTextView TotalTxtvw;

    /**
     * Builds the list screen and starts the first load; the list stays empty until the
     * get-taxable-info and collect-return calls both succeed and pageLoadDataSync attaches an
     * adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.activity_taxable_vehicle, container, false);
        commonBean = new CommonDataBean();
        yearMonthListSerBean = new YearMonthListSerBean();
        taxableVehicleListSerBean = new TaxableVehicleListSerBean();
        grossWeightListSerBean = new GrossWeightListSerBean();
        createTaxableVehicleBean = new CreateTaxableVehicleBean();
        taxableVehicleErrorListSerBean = new TaxableVehicleErrorListSerBean();
        startMyReturnMain = new StartMyReturnMain();
        taxableVehExistServerBean = new TaxableVehExistServerBean();

        // Read once here, so a later change to the transmitted state is not picked up until the
        // view is created again.
        isTransmitted = CommonDataBean.isIsTransmitted();

        AddNewVehicle = v.findViewById(R.id.taxable_vehicle_add);
        recyclerView = v.findViewById(R.id.recycler_view);
        TotalTxtvw = v.findViewById(R.id.taxable_vehicle_total);

        // A one-column grid with edge spacing of 10 dp; see GridSpacingItemDecoration for how the
        // offsets come out.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mSwipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        // A pull-down clears the list and reloads it through the same path as the first load.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadRecyclerViewData();
                    }
                }
        );

        AddNewVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        // Runs whatever isTransmitted holds, so a transmitted return still shows its vehicles.
        getVehiclesInfo();

        // Runs after the click listener is set, so a transmitted return leaves the add button in
        // place but disabled.
        if (isTransmitted) AddNewVehicle.setEnabled(false);

        return v;
    }


    /**
     * Opens the add/edit dialog for tpMode "New" or "Edit". For "New" it starts a gross weight
     * load that fills the spinner when it returns; for "Edit" it must be called only after the
     * gross weight list and the vehicle details have loaded, as onTaskComplete does, because it
     * reads both from the beans at once.
     */
    public void AddTaxableVehicle(String tpMode) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.add_taxable_vehicle, null);


        // Kept in a field so the create result in onTaskComplete can dismiss it on success.
        bottomDialog = new BottomDialog.Builder(getActivity())
                .setCustomView(layout)
                .show();

        MyTextView saveButton = layout.findViewById(R.id.taxable_save_btn);
        MyTextView cancelButton = layout.findViewById(R.id.taxable_cancel_btn);
        MyEditText unitNumberEdt = layout.findViewById(R.id.taxable_unit_number_edt);
        // These views go into fields because validate and onTaskComplete read them after this
        // method returns; each call replaces them with the new dialog's views.
        vinIdentityEdt = layout.findViewById(R.id.taxable_vin_id_no_edt);
        grossWeightSpnr = layout.findViewById(R.id.taxable_gross_weight_spinner);
        vinMinChkbx = layout.findViewById(R.id.taxable_vin_min_checkbox);
        errorLayout = layout.findViewById(R.id.error_layout);
        errorText = layout.findViewById(R.id.error_text);

        Switch loggingVehicleSwitch = layout.findViewById(R.id.taxable_logging_switch);
        privateSellerSwitch = layout.findViewById(R.id.taxable_private_seller);
        LinearLayout linearPrivateSeller = layout.findViewById(R.id.linear_private_seller);
        privateSellerMonth = layout.findViewById(R.id.taxable_purchased_month_spinner);

        LinearLayout layout1 = layout.findViewById(R.id.purchasedVehicle);

        collectReturnSerBean = new CollectReturnSerBean();
        // Takes the first three characters of the tax period; when they read "Jun" in any case the
        // purchased-vehicle section is hidden, so a period beginning "JUN" hides it and one
        // beginning "Jul" keeps it.
        String TaxMonth = CollectReturnSerBean.getTaxPeriod().substring(0, 3);
        Log.d("print Sub", TaxMonth);
        if (TaxMonth.equalsIgnoreCase("Jun")) {
            layout1.setVisibility(View.GONE);
        }

        // A transmitted return opens the dialog read-only; switches and the checkbox are made
        // unclickable while the text fields and spinners are disabled.
        if (isTransmitted) {
            unitNumberEdt.setEnabled(false);
            vinIdentityEdt.setEnabled(false);
            grossWeightSpnr.setEnabled(false);
            vinMinChkbx.setClickable(false);
            loggingVehicleSwitch.setClickable(false);
            privateSellerSwitch.setClickable(false);
            privateSellerMonth.setEnabled(false);
        }

        vinIdentityEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The under-17 checkbox appears only while the VIN has 1 to 16 characters; at 0 or
                // exactly 17 it hides, and above 17 its visibility stays as it was, so typing from
                // 17 to 18 leaves it hidden.
                if (editable.toString().length() == 17 || editable.toString().length() == 0) {
                    vinMinChkbx.setVisibility(View.GONE);
                } else {
                    if (editable.toString().length() < 17) {
                        vinMinChkbx.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        privateSellerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on shows the month section, clears an old spinner error and
                // starts the tax-year then tax-month chain; turning it off only hides the section,
                // and the last month choice is then not sent because save sends 0 while the switch
                // is off.
                if (isChecked) {
                    //Show Spinner year month
                    linearPrivateSeller.setVisibility(View.VISIBLE);
                    privateSellerMonth.setError(null);
                    nMode = "Get_Tax_Year";
                    WebApiServiceClientProcess obj = new WebApiServiceClientProcess(getActivity(), TaxableVehicle.this);
                    obj.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.TAXYEAR) + "?id=" + CommonDataBean.ReturnId);
                } else {
                    //hide spinner year month
                    linearPrivateSeller.setVisibility(View.GONE);
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();

                //validate
                if (validate()) {

                    try {
                        createTaxableVehicleBean.setReturnId(CommonDataBean.ReturnId);
                        // The spinner position indexes the GROSSWEIGHTID array, so the id array
                        // must line up one to one with the label list shown; position 0 is refused
                        // by validate and is never sent.
                        createTaxableVehicleBean.setGrossWeight(grossWeightListSerBean.getGROSSWEIGHTID()[grossWeightSpnr.getSelectedItemPosition()]);
                        createTaxableVehicleBean.setIsLoggingVehicle(loggingVehicleSwitch.isChecked());
                        createTaxableVehicleBean.setIsNewAmendment(false);
                        createTaxableVehicleBean.setUnitNumber(unitNumberEdt.getText().toString());
                        createTaxableVehicleBean.setVIN(vinIdentityEdt.getText().toString());
                        createTaxableVehicleBean.setIsPurchase(privateSellerSwitch.isChecked());

                        if (privateSellerSwitch.isChecked()) {
                            // The month id is held as text in MONTHID and parsed here; a
                            // non-numeric entry throws, is caught below, and no request is sent.
                            createTaxableVehicleBean.setPurchasedMonthId(Integer.parseInt(yearMonthListSerBean.getMONTHID()[privateSellerMonth.getSelectedItemPosition()]));
                        } else {
                            createTaxableVehicleBean.setPurchasedMonthId(0);
                        }

                        // A new vehicle is sent with id 0 and an edit with the tapped row's id;
                        // any other tpMode leaves whatever id the bean last held.
                        if (tpMode.equalsIgnoreCase("New")) {
                            createTaxableVehicleBean.setVehicleDetailsID(0);
                        } else if (tpMode.equalsIgnoreCase("Edit")) {
                            createTaxableVehicleBean.setVehicleDetailsID(Integer.parseInt(vehicleId));
                        }
                        nMode = "TAX2290_Create_Taxable_Vehicle";
                        // The result comes back as TAX2290_Create_Taxable_Vehicle and either
                        // closes the dialog and reloads the list or shows the server's error list.
                        WebApiServiceClientProcess obj = new WebApiServiceClientProcess(getActivity(), TaxableVehicle.this);
                        obj.execute(nMode, "POST", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CREATETAXABLEINFO));

                    } catch (Exception e) {
                        // Any failure while filling the bean, such as a position outside the id
                        // arrays, is only logged and the dialog stays open.
                        e.printStackTrace();
                    }


                }

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                bottomDialog.dismiss();
            }
        });


        // Resetting the purchased month id to 0 makes a later month list select the entry whose id
        // is "0", or position -1 when there is none, instead of the last edited vehicle's month.
        if (tpMode.equalsIgnoreCase("New")) {
            mEdit = false;
            taxableVehExistServerBean.setPurchasedMonthId(0);

            nMode = "Get_Gross_Weight";
            WebApiServiceClientProcess obj = new WebApiServiceClientProcess(getActivity(), TaxableVehicle.this);
            obj.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GROSSWEIGHT));

        } else if (tpMode.equalsIgnoreCase("Edit")) {
            new TaxableVehExistServerBean();
            // Fields are filled from the vehicle details loaded just before; a VIN under 17
            // characters pre-ticks the checkbox so it passes validate unchanged.
            unitNumberEdt.setText(taxableVehExistServerBean.getUnitNumber());
            vinIdentityEdt.setText(taxableVehExistServerBean.getVin());
            if (taxableVehExistServerBean.getVin().length() < 17) {
                vinMinChkbx.setChecked(true);
            }
            loggingVehicleSwitch.setChecked(taxableVehExistServerBean.isIsLoggingVehicle());
            // Checking the private seller switch here fires its listener, which loads the months
            // and then selects this vehicle's purchased month.
            privateSellerSwitch.setChecked(taxableVehExistServerBean.isIsPurchase());
            // Bind data

            grossWeightSpnr.setAdapter(adapter);
            // Finds the saved gross weight id in the id array and selects that position, e.g. ids
            // "0", "5", "7" with a saved "7" select position 2; an id not in the list gives -1.
            List<String> mylist = Arrays.asList(grossWeightListSerBean.getGROSSWEIGHTID());
            List<String> list = new ArrayList<String>(mylist);

            int pos = list.indexOf(taxableVehExistServerBean.getGrossWeight());
            grossWeightSpnr.setSelection(pos);
        }

    }

    /**
     * Checks the dialog fields, sets an error on each failing view and returns false if any fails;
     * every check runs, so all errors show at once.
     */
    public boolean validate() {
        boolean valid = true;

        // An empty VIN always fails; a shorter one passes only when the under-17 checkbox is
        // ticked, so 12 characters fail unticked and pass ticked, and 17 or more pass either way.
        if (vinIdentityEdt.getText().toString().length() == 0) {
            vinIdentityEdt.setError("Please Enter VIN");
            valid = false;
        } else if (!(vinIdentityEdt.getText().toString().length() >= 17 || vinMinChkbx.isChecked())) {
            vinIdentityEdt.setError("VIN number must be 17 characters long");
            valid = false;
        }

        // Position 0 of either spinner counts as nothing chosen, and so does no selection (-1) of
        // the gross weight.
        if (grossWeightSpnr.getSelectedItemPosition() <= 0) {
            grossWeightSpnr.setError("Please Select Taxable Gross Weight ");
            valid = false;
        }

        // The month is checked only while the switch is on; position 0 is taken as no month
        // chosen.
        if (privateSellerSwitch.isChecked()) {
            if (privateSellerMonth.getSelectedItemPosition() == 0) {
                privateSellerMonth.setError("Select Purchased Month ");
                valid = false;
            }
        }

        return valid;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The stepper asks this before moving on; the answer depends on i, see its field.
     */
    @Override
    public boolean nextIf() {
        return i > 1;
    }

    /**
     * Any exception, such as getCurrentFocus returning null when no view has focus, is ignored and
     * the keyboard stays as it is.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }

    /**
     * Shows the generic error dialog with a bold OK that only closes it; used for connection
     * failures and for result text no branch matches.
     */
    public void NetworkDelay(Context context) {
        new MaterialDialog.Builder(context).title(R.string.error)
                .content(R.string.error_text)
                .positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onTaskComplete(String result) {
        // Every request sets nMode just before execute, and this callback picks its branch from
        // nMode, except that a gross weight result always goes to its own case. A new request
        // must set nMode first, or its result lands in another case.
        // mMode is always "TAX2290", so the outer switch only ever reaches this one case.
        switch (mMode) {
            case "TAX2290":
                switch (result.endsWith(" Get_Gross_Weight") ? "Get_Gross_Weight" : nMode) {
                    // A successful list load does not draw yet; it chains to the collect-return
                    // call, whose success calls pageLoadDataSync. On failure the refresh spinner
                    // stops and the previous adapter is put back, since a pull-down set it to
                    // null.
                    case "TAX2290_Get_TaxableInfo":
                        //(Recyclerview list bind)
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_TaxableInfo")) {

                            //Record Collect Return
                            nMode = "TAX2290_CollectReturnInfo";
                            WebApiServiceClientProcess obj = new WebApiServiceClientProcess(getActivity(), TaxableVehicle.this);
                            obj.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.COLLECTRETURN) + "?id=" + CommonDataBean.getReturnId());

                        } else if (result.equalsIgnoreCase("Error TAX2290_Get_TaxableInfo")) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            recyclerView.setAdapter(taxableListAdapter);
                            NetworkDelay(getActivity());
                        } else if (result.equalsIgnoreCase("SessionOut TAX2290_Get_TaxableInfo")) {
                            gotoLogin();
                        } else {
                            mSwipeRefreshLayout.setRefreshing(false);
                            recyclerView.setAdapter(taxableListAdapter);
                            NetworkDelay(getActivity());

                        }
                        break;
                    // The labels become a new adapter; in edit mode the spinner gets it in
                    // AddTaxableVehicle("Edit") after the vehicle details load, while in new mode
                    // the open dialog's spinner gets it at once. An "Error" result shows no
                    // message.
                    case "Get_Gross_Weight":
                        if (result.equalsIgnoreCase("Successfull Get_Gross_Weight")) {

                            ITEMS = grossWeightListSerBean.getGROSSWEIGHTLIST();
                            adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, ITEMS);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            if (mEdit) {
                                nMode = "TAX2290_Edit_TaxableInfo";
                                WebApiServiceClientProcess obj = new WebApiServiceClientProcess(getActivity(), TaxableVehicle.this);
                                obj.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETTAXABLEINFO) + "?id=" + vehicleId);
                            } else grossWeightSpnr.setAdapter(adapter);


                        } else if (result.equalsIgnoreCase("Error Get_Gross_Weight")) {

                        } else if (result.equalsIgnoreCase("SessionOut Get_Gross_Weight")) {
                            gotoLogin();
                        } else {
                            NetworkDelay(getActivity());
                        }
                        break;
                    // The month request passes the bean's private seller month value as its id,
                    // not a value from the tax year just loaded.
                    case "Get_Tax_Year":
                        if (result.equalsIgnoreCase("Successfull Get_Tax_Year")) {
                            //Get Month List
                            nMode = "Get_Tax_Month";
                            WebApiServiceClientProcess obj = new WebApiServiceClientProcess(getActivity(), TaxableVehicle.this);
                            obj.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.TAXMONTH) + "?id=" + createTaxableVehicleBean.getPrivateSellerMnth());

                        } else if (result.equalsIgnoreCase("Error Get_Tax_Year")) {

                        } else if (result.equalsIgnoreCase("SessionOut Get_Tax_Year")) {
                            gotoLogin();
                        } else {
                            NetworkDelay(getActivity());
                        }
                        break;
                    // Replaces the month spinner items and selects the stored purchased month by
                    // matching its id as text, e.g. id 3 matches the entry "3" in MONTHID.
                    case "Get_Tax_Month":
                        if (result.equalsIgnoreCase("Successfull Get_Tax_Month")) {

                            TAXMONTHLISTITEMS = yearMonthListSerBean.getMONTH();
                            monthAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, TAXMONTHLISTITEMS);
                            monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            privateSellerMonth.setAdapter(monthAdapter);

                            List<String> mylist = Arrays.asList(yearMonthListSerBean.getMONTHID());
                            int pos = mylist.indexOf("" + taxableVehExistServerBean.getPurchasedMonthId());
                            privateSellerMonth.setSelection(pos);

                        } else if (result.equalsIgnoreCase("Error Get_Tax_Month")) {

                        } else if (result.equalsIgnoreCase("SessionOut Get_Tax_Month")) {
                            gotoLogin();
                        } else {
                            NetworkDelay(getActivity());
                        }
                        break;
                    case "TAX2290_Create_Taxable_Vehicle":
                        // errList is rebuilt for each result, so the error area shows only the
                        // latest server errors.
                        String errList = "";
                        if (result.equalsIgnoreCase("Successfull TAX2290_Create_Taxable_Vehicle")) {
                            bottomDialog.dismiss();
                            getVehiclesInfo();
                        } else if (result.equalsIgnoreCase("Error TAX2290_Create_Taxable_Vehicle")) {
                            String[] errorList = taxableVehicleErrorListSerBean.getERRORLIST();

                            errorLayout.setVisibility(View.VISIBLE);

                            // Each error becomes a new bulleted line, e.g. errors "A" and "B" give
                            // "\n* A\n* B"; the loop reuses the field i, see its note.
                            for (i = 0; i < errorList.length; i++) {
                                errList += "\n* " + errorList[i];
                            }
                            errorText.setText(errList);
                        } else if (result.equalsIgnoreCase("SessionOut TAX2290_Create_Taxable_Vehicle")) {
                            gotoLogin();
                        } else {
                            NetworkDelay(getActivity());
                        }
                        break;
                    //Edit Taxable Vehicle
                    case "TAX2290_Edit_TaxableInfo":
                        // Reached only after the gross weight step in edit mode; success opens the
                        // dialog prefilled from the loaded vehicle details.
                        if (result.equalsIgnoreCase("Successfull TAX2290_Edit_TaxableInfo")) {
                            AddTaxableVehicle("Edit");
                        } else if (result.equalsIgnoreCase("Error TAX2290_Edit_TaxableInfo")) {

                        } else if (result.equalsIgnoreCase("SessionOut TAX2290_Edit_TaxableInfo")) {
                            gotoLogin();
                        } else {
                            NetworkDelay(getActivity());
                        }
                        break;
                    case "TAX2290_Delete_TaxableInfo":
                        // Success reloads the whole list rather than removing the row locally.
                        if (result.equalsIgnoreCase("Successfull TAX2290_Delete_TaxableInfo")) {
                            getVehiclesInfo();
                        } else if (result.equalsIgnoreCase("Error TAX2290_Delete_TaxableInfo")) {
                            NetworkDelay(getActivity());
                        } else if (result.equalsIgnoreCase("SessionOut TAX2290_Delete_TaxableInfo")) {
                            gotoLogin();
                        } else {
                            NetworkDelay(getActivity());
                        }
                        break;
                    case "TAX2290_CollectReturnInfo":
                        // Matched by contains rather than exact text; only the success branch
                        // stops the refresh spinner, and a result with none of these words does
                        // nothing at all.
                        if (result.contains("Successfull")) {

                            collectReturnSerBean = new CollectReturnSerBean();
                            //PageLoad
                            pageLoadDataSync();

                            // Two decimals are shown, e.g. a total of 1100.5 reads "1100.50".
                            String mTotal = String.format("%.2f", commonBean.getTaxableTotal());
                            TotalTxtvw.setText("Total Tax for Taxable Vehicles: $" + mTotal);

                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(getActivity());
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Starts the two-call load chain; the list and total are drawn only when the collect-return
     * call that follows succeeds.
     */
    public void getVehiclesInfo() {
        nMode = "TAX2290_Get_TaxableInfo";
        WebApiServiceClientProcess obj = new WebApiServiceClientProcess(getActivity(), TaxableVehicle.this);
        obj.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.TAXABLEVEHICLEINFO) + "?id=" + CommonDataBean.getReturnId());
    }

    /**
     * Opens the login screen with CLEAR_TOP and finishes the host activity, so back does not
     * return to this step.
     */
    public void gotoLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }


    /**
     * Builds a fresh adapter from the loaded vehicle list on every load, so the item click
     * listener has to be attached again each time, as below.
     */
    public void pageLoadDataSync() {

        taxableListAdapter = new TaxableListAdapter(getContext(), taxableVehicleListSerBean.getTaxableVehicleLists());
        recyclerView.setAdapter(taxableListAdapter);
        taxableListAdapter.notifyDataSetChanged();

        //Complete Refresh
        mSwipeRefreshLayout.setRefreshing(false);

        onPageLoaded = true;

        taxableListAdapter.setOnItemClickListener(new TaxableListAdapter.OnItemClickListener() {
            @Override
            public void click(int position, String type, String id) {

                // Stored before either branch so the edit and delete requests, and a later save of
                // the edit, use the tapped row's id.
                vehicleId = id;

                if (type.equalsIgnoreCase("Edit")) {
                    // mEdit makes the gross weight result go on to fetch this vehicle instead of
                    // filling a dialog.
                    mEdit = true;
                    nMode = "Get_Gross_Weight";
                    WebApiServiceClientProcess obj = new WebApiServiceClientProcess(getActivity(), TaxableVehicle.this);
                    obj.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GROSSWEIGHT));

                } else if (type.equalsIgnoreCase("Delete")) {
                    // Delete asks for confirmation first; only the positive button sends the
                    // DELETE request.
                    new MaterialDialog.Builder(getContext()).title("Delete Confirmation")
                            .content("Are you sure you want to delete this vehicle?")
                            .positiveText(Html.fromHtml("<strong>Yes,delete it!</strong>"))
                            .negativeText(Html.fromHtml("<strong>No,cancel it!</strong>"))
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                    materialDialog.dismiss();
                                }
                            }).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                            materialDialog.dismiss();
                            nMode = "TAX2290_Delete_TaxableInfo";
                            WebApiServiceClientProcess obj = new WebApiServiceClientProcess(getActivity(), TaxableVehicle.this);
                            obj.execute(nMode, "DELETE", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.DELETETAXABLEINFO) + "?id=" + vehicleId);
                        }
                    }).show();

                }
            }
        });

    }

    /**
     * These four overrides give the stepper its title, mark the step optional with its label, and
     * supply its error markup.
     */
    @Override
    public String name() {
        return "Taxable Vehicles";
    }

    @Override
    public boolean isOptional() {
        return true;
    }

    @Override
    public String optional() {
        return "(Tax Reporting)";
    }

    @Override
    public String error() {
        return "<b>You must click!</b> <small>this is the condition!</small>";
    }

    /**
     * Sets even gaps around items in a grid of spanCount columns using integer division; this
     * screen uses one column and 10 dp.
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

            // With edges, left and right shares add up so outer columns get a full gap, e.g.
            // spanCount 3 and spacing 30: column 0 gets left 30, right 10; column 1 left 20, right
            // 20; column 2 left 10, right 30. With one column every item gets spacing left, right
            // and below, and the first also above.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides get no gap, e.g. spanCount 3 and spacing 30:
                // column 0 left 0, right 20; column 1 left 10, right 10; column 2 left 20, right
                // 0; only rows after the first get a top gap.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        // Scales by the display density and rounds, e.g. 10 dp at density 2.0 gives 20 px and at
        // 1.5 gives 15 px.
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    private void loadRecyclerViewData() {

        // swipe refresh is performed, fetch the messages again
        mSwipeRefreshLayout.setRefreshing(true);
        // Setting the adapter to null empties the list while loading; the failure path of the list
        // load puts the old adapter back.
        recyclerView.setAdapter(null);

        getVehiclesInfo();

    }

    @Override
    public void onStepVisible() {
        super.onStepVisible();
        // Records this step as current under the key "TAXVEH" through the static
        // StartMyReturnMain.setmCurrent each time the step is shown.
        StartMyReturnMain.setmCurrent("TAXVEH");
    }

    /**
     * Fixes the orientation to the current one; any value other than portrait, including
     * undefined, locks to landscape.
     */
    private void lockScreenOrientation() {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    //UnLocks screen orientation to change with sensor
    private void unlockScreenOrientation() {
        // Hands rotation back to the sensor in all four directions.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

}
