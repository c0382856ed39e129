/*
 * Shows an editable list of vehicle records (unit number, VIN, logging and agricultural flags) for
 * the current return as one step of a stepper, and talks to a web API to load, create, fetch for
 * editing and delete them. Every request sets nMode, then runs WebApiServiceClientProcess with
 * this fragment as listener, and onTaskComplete picks its branch from nMode and the returned
 * result string. A successful load rebuilds the adapter in pageLoadDataSync, whose item clicks
 * start edit or delete requests. A successful create or delete reloads the list. When the return
 * is flagged as transmitted, the add button and every form input are disabled.
 */
package com.daltalin.ReturnTrackIn;

import BottomDialogs.BottomDialog;

import IxreTo.SuspendedVehExistServerBean;
import IxreTo.SuspendedVehicleListSerBean;
import IxreTo.TaxableVehicleErrorListSerBean;

import ServiceBeans.CreateSuspendedVehicleBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.app.Activity;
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
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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

public class SuspendedVehicle extends AbstractStep  implements AsyncTaskCompleteListener<String> {
    private RecyclerView recyclerView;
    private SuspendedListAdapter suspendedListAdapter;
    CommonDataBean commonBean;
    MyButton AddNewVehicle;
    CreateSuspendedVehicleBean createSuspendedVehicleBean;
    SuspendedVehicleListSerBean  suspendedVehicleListSerBean;
    TaxableVehicleErrorListSerBean taxableVehicleErrorListSerBean;
    StartMyReturnMain startMyReturnMain;
    boolean isTransmitted;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private MyTextView errorText;
    private LinearLayout errorLayout;
    private BottomDialog bottomDialog;
    /**
     * Starts at 1 so nextIf returns false. The create-error branch of onTaskComplete also uses it
     * as its loop counter, which leaves it equal to the number of errors shown.
     */
    private int i = 1;
    private String mMode = "TAX2290";
    /**
     * Names the request in flight. onTaskComplete reads it when the result arrives, so whichever
     * value was set last decides the branch that handles a result.
     */
    private String nMode = "TAX2290_Business";
    /**
     * Id of the last list item clicked, kept as text. The Edit save parses it to an int, and the
     * delete request appends it to the URL.
     */
    private String vehicleId = "0";
      boolean mEdit=false;
      boolean onPageLoaded=false;
      /**
       * Milliseconds the add button stays disabled after a tap.
       */
      long TIME=1000;
    MyEditText vinIdentityEdt;
    MyCheckBox vinMinChkbx;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_suspended_vehicle, container, false);
        commonBean = new CommonDataBean();
        suspendedVehicleListSerBean=new SuspendedVehicleListSerBean();
        taxableVehicleErrorListSerBean=new TaxableVehicleErrorListSerBean();
        startMyReturnMain=new StartMyReturnMain();
        // Read once each time the view is created. When true, it disables the add button below and
        // all form inputs in AddTaxableVehicle.
        isTransmitted = CommonDataBean.isIsTransmitted();

        AddNewVehicle=v.findViewById(R.id.suspended_vehicle_add);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        // One column with 10dp spacing on every side, as worked through in
        // GridSpacingItemDecoration.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mSwipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);

        // Pull-to-refresh clears the adapter and requests the list again through
        // loadRecyclerViewData.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecyclerViewData();
            }
        });

        AddNewVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // block repeated taps for a short moment
                AddNewVehicle.setEnabled(false);
                // Re-enables the button TIME ms later on the main thread, so a double tap opens
                // only one dialog.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AddNewVehicle.setEnabled(true);
                    }
                }, TIME);
                AddTaxableVehicle("New");
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        // Starts the first load. Its result reaches onTaskComplete case 0, which fills the list.
        getSuspendedInfo();
        if(isTransmitted){
            AddNewVehicle.setEnabled(false);
        }
        return v;
    }

    /**
     * Builds and shows the add/edit form in a bottom dialog. tpMode "New" leaves the fields empty
     * and saves with id 0. "Edit" pre-fills the fields and saves with the parsed vehicleId.
     * errorLayout, errorText, vinIdentityEdt and vinMinChkbx are kept in fields so that validate
     * and the create result handler can reach the dialog opened last.
     */
    public void AddTaxableVehicle(final String tpMode){
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mCustomView = inflater.inflate(R.layout.add_suspended_vehicle,null);
        bottomDialog = new BottomDialog.Builder(getActivity()).setCustomView(mCustomView).show();

        errorLayout=(LinearLayout) mCustomView.findViewById(R.id.error_layout);
        errorText=(MyTextView)mCustomView.findViewById(R.id.error_text);
        final MyTextView save_btn = mCustomView.findViewById(R.id.suspended_veh_save_btn);
        final MyTextView cancel_btn =mCustomView.findViewById(R.id.suspended_veh_cancel_btn);
        final MyEditText vehicle_unit =(MyEditText) mCustomView.findViewById(R.id.suspended_veh_unit_no);
        vinIdentityEdt =(MyEditText) mCustomView.findViewById(R.id.suspended_veh_identification_no);
        vinMinChkbx=(MyCheckBox) mCustomView.findViewById(R.id.suspended_vin_min_checkbox);
        final Switch logging_chkbx=(Switch)mCustomView.findViewById(R.id.suspended_veh_switch1);
        final Switch agriculture_chkbx=(Switch)mCustomView.findViewById(R.id.suspended_veh_switch2);
        // A transmitted return still opens the dialog, but read-only, with saving turned off.
        if(isTransmitted){
            vehicle_unit.setEnabled(false);
            vinIdentityEdt.setEnabled(false);
            vinMinChkbx.setEnabled(false);
            logging_chkbx.setEnabled(false);
            agriculture_chkbx.setEnabled(false);
            save_btn.setEnabled(false);
        }
        vinIdentityEdt.addTextChangedListener(new TextWatcher() {
            int mAfter = 0;
            private boolean mFormatting;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // VIN lengths 17 and 0 hide the checkbox and lengths 1 to 16 show it. A VIN longer
            // than 17 leaves the visibility as it was.
            @Override
            public void afterTextChanged(Editable s) {
                 // the short-VIN checkbox is only offered for partial VINs
                 if(s.toString().length()==17||s.toString().length()==0){
                    vinMinChkbx.setVisibility(View.GONE);
                }else if(s.toString().length()<17){
                     vinMinChkbx.setVisibility(View.VISIBLE);
                 }

            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Only the VIN is validated. The unit number and the switches are sent as they
                // are.
                if(validate()) {
                    try {
                        createSuspendedVehicleBean.setReturnId(CommonDataBean.ReturnId);
                        createSuspendedVehicleBean.setIsLoggingVehicle(logging_chkbx.isChecked());
                        createSuspendedVehicleBean.setIsAgriculturalVehicle(agriculture_chkbx.isChecked());
                        createSuspendedVehicleBean.setIsNewAmendment(false);
                        createSuspendedVehicleBean.setUnitNumber(vehicle_unit.getText().toString());
                        createSuspendedVehicleBean.setVIN(vinIdentityEdt.getText().toString());

                        // Any tpMode other than New or Edit leaves the vehicle id untouched. A
                        // non-numeric vehicleId makes parseInt throw, which the catch below
                        // prints, and no request is sent.
                        if(tpMode.equalsIgnoreCase("New"))
                            createSuspendedVehicleBean.setVehicleDetailsID(0);
                        else if(tpMode.equalsIgnoreCase("Edit"))
                            createSuspendedVehicleBean.setVehicleDetailsID(Integer.parseInt(vehicleId));

                        // Must be set before execute, so the POST result is routed to case 1 of
                        // onTaskComplete.
                        nMode = "TAX2290_Create_Suspended_Vehicle";
                        WebApiServiceClientProcess service = new WebApiServiceClientProcess(getActivity(), SuspendedVehicle.this);
                        String serachURL = getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CREATESUSPENDEDINFO);
                        service.execute(nMode, "POST", serachURL);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        if(tpMode.equalsIgnoreCase("New")){

        }else if( tpMode.equalsIgnoreCase("Edit")){
            SuspendedVehExistServerBean suspendedVehExistServerBean = new SuspendedVehExistServerBean();
            vehicle_unit.setText(suspendedVehExistServerBean.getUnitNumber());
            vinIdentityEdt.setText(suspendedVehExistServerBean.getVin());
            // A stored VIN shorter than 17 characters ticks the short-VIN box, so validate accepts
            // it again on save.
            if(suspendedVehExistServerBean.getVin().length()<17)
                vinMinChkbx.setChecked(true);
            logging_chkbx.setChecked(suspendedVehExistServerBean.isIsLoggingVehicle());
            agriculture_chkbx.setChecked(suspendedVehExistServerBean.isIsAgriculturalVehicle());

        }
    }

    /**
     * Returns false and marks the VIN field when the VIN is empty, or when it is shorter than 17
     * and the short-VIN box is unticked. For example, "1ABC" fails unticked and passes ticked. A
     * VIN of 17 or more characters always passes.
     */
    public boolean validate() {
        boolean valid = true;
        if(vinIdentityEdt.getText().toString().length()==0) {
            vinIdentityEdt.setError("Please Enter VIN");
            valid = false;
        }
        else if(vinIdentityEdt.getText().toString().length()<17&&!vinMinChkbx.isChecked()){
            vinIdentityEdt.setError("VIN number must be 17 characters long");
            valid = false;
        }
        return valid;
    }
    /**
     * Any exception is swallowed, for example when no view has focus and getCurrentFocus returns
     * null. HIDE_NOT_ALWAYS keeps a keyboard that was shown with SHOW_FORCED.
     */
    private void hideKeyboard(){
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }
    /**
     * Only the superclass state goes into the bundle. No field of this class is written.
     */
    @Override
    public void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The stepper lets the user move past this step only when this returns true, that is, once i
     * exceeds 1.
     */
    @Override
    public boolean nextIf() {
        return  i > 1;
    }


    /**
     * Uses flag 0, so the keyboard is hidden however it was shown. Nothing is caught here.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Reports "SUSVEH" as the current step to the StartMyReturnMain instance created in
     * onCreateView.
     */
    @Override
    public void onStepVisible() {
        super.onStepVisible();
        startMyReturnMain.setmCurrent("SUSVEH");
    }


    /**
     * Generic error dialog, used for unrecognised results and failed deletes. The OK label is
     * bolded through Html.fromHtml.
     */
    public void NetworkDelay(Context context){
        new MaterialDialog.Builder(context)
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
     * Results have the form "Successfull <mode>", "Error <mode>" or "SessionOut <mode>". Any other
     * text counts as a network failure and shows NetworkDelay. A SessionOut result always returns
     * to login.
     */
    @Override
    public void onTaskComplete(String Result) {
        int mCurrent = -1;
        // mMode is only ever "TAX2290" in this class, so this check passes and control always
        // reaches the nMode dispatch.
        switch (mMode){
            case "TAX2290" :
                mCurrent = 0;
                break;
       }
        if (mCurrent != 0) {
            return;
        }
        // An nMode matching none of the four requests leaves nCurrent at -1, and no case runs.
        int nCurrent = -1;
        switch (nMode) {
            case "TAX2290_Get_SuspendedInfo":
                nCurrent = 0;
                break;
            case "TAX2290_Create_Suspended_Vehicle":
                nCurrent = 1;
                break;
            case "TAX2290_Edit_SuspendedInfo":
                nCurrent = 2;
                break;
            case "TAX2290_Delete_SuspendedInfo":
                nCurrent = 3;
                break;
        }
        switch (nCurrent) {
            case 0:
                if(Result.equalsIgnoreCase("Successfull TAX2290_Get_SuspendedInfo")) {
                    pageLoadDataSync();
                }else if(Result.equalsIgnoreCase("Error TAX2290_Get_SuspendedInfo")) {
                    // loadRecyclerViewData had cleared the adapter, so this puts back the previous
                    // one, or null if no load has succeeded yet.
                    mSwipeRefreshLayout.setRefreshing(false);
                    recyclerView.setAdapter(suspendedListAdapter);
                }else if(Result.equalsIgnoreCase("SessionOut TAX2290_Get_SuspendedInfo")) {
                    gotoLogin();
                }else{
                    mSwipeRefreshLayout.setRefreshing(false);
                    recyclerView.setAdapter(suspendedListAdapter);
                    NetworkDelay(getActivity());
                }
                break;
            case 1:
                if(Result.equalsIgnoreCase("Successfull TAX2290_Create_Suspended_Vehicle")) {
                    // Closes the form and reloads the list, so the new or edited vehicle appears.
                    bottomDialog.dismiss();
                    getSuspendedInfo();
                }else if(Result.equalsIgnoreCase("Error TAX2290_Create_Suspended_Vehicle")) {
                    // The error lines are shown inside the open dialog, which stays up so the user
                    // can correct the entry.
                    String[] errorList=taxableVehicleErrorListSerBean.getERRORLIST();
                    errorLayout.setVisibility(View.VISIBLE);
                    String tempText="";
                    // Each error becomes its own bullet line. For example, {"A","B"} produces "\n*
                    // A\n* B". This loop also overwrites the field i.
                    for(i=0;i<errorList.length;i++) {
                        tempText = tempText + "\n* " + errorList[i];

                    }
                    errorText.setText(tempText);
                }else if(Result.equalsIgnoreCase("SessionOut TAX2290_Create_Suspended_Vehicle")) {
                    gotoLogin();
                }else{
                    NetworkDelay(getActivity());
                }
                break;
            case 2:
                if(Result.equalsIgnoreCase("Successfull TAX2290_Edit_SuspendedInfo")) {
                  // The edit fetch succeeded, so the same form opens in Edit mode with vehicleId
                  // already set by the item click.
                  AddTaxableVehicle("Edit");
                }else if(Result.equalsIgnoreCase("Error TAX2290_Edit_SuspendedInfo")) {
                }else if(Result.equalsIgnoreCase("SessionOut TAX2290_Edit_SuspendedInfo")) {
                    gotoLogin();
                }else{
                    NetworkDelay(getActivity());
                }
                break;
            case 3:
                // Reloads the list so the deleted row disappears.
                if(Result.equalsIgnoreCase("Successfull TAX2290_Delete_SuspendedInfo")) {
                    getSuspendedInfo();
                }else if(Result.equalsIgnoreCase("Error TAX2290_Delete_SuspendedInfo")) {
                    NetworkDelay(getActivity());
                }else if(Result.equalsIgnoreCase("SessionOut TAX2290_Delete_SuspendedInfo")) {
                    gotoLogin();
                }else{
                    NetworkDelay(getActivity());
                }
                break;
        }
    }



    public void gotoLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // CLEAR_TOP removes any activities above an existing LoginActivity in the task. The host
        // activity is then finished, so back does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    public void getSuspendedInfo() {
        nMode = "TAX2290_Get_SuspendedInfo";
        WebApiServiceClientProcess service = new WebApiServiceClientProcess(getContext(), SuspendedVehicle.this);
        // The return id is added as the id query parameter. The result comes back to case 0 of
        // onTaskComplete.
        String serachURL = getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.SUSPENDEDINFO)+ "?id=" + commonBean.getReturnId();
        service.execute(nMode, "GET", serachURL);
    }
    /**
     * Creates a new adapter from the list held by suspendedVehicleListSerBean, stops the refresh
     * spinner and wires item clicks. Item clicks are wired again on every successful load because
     * the adapter is replaced each time.
     */
    public void pageLoadDataSync(){
        suspendedListAdapter =new SuspendedListAdapter(getContext(), suspendedVehicleListSerBean.getSuspendedVehicleLists());
        recyclerView.setAdapter(suspendedListAdapter);
        suspendedListAdapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(false);
        onPageLoaded=true;
        suspendedListAdapter.setOnItemClickListener(new SuspendedListAdapter.OnItemClickListener() {
            @Override
            public void click(int position, String tpMode, String vehId) {
                // Stored before either branch runs, so the later save or delete request uses this
                // row's id.
                vehicleId = vehId;
                if (tpMode.equalsIgnoreCase("Edit")) {
                    mEdit = true;
                    // Only fetches the record. The form is opened in onTaskComplete case 2 after a
                    // successful reply.
                    nMode = "TAX2290_Edit_SuspendedInfo";
                    WebApiServiceClientProcess service = new WebApiServiceClientProcess(getActivity(), SuspendedVehicle.this);
                    String serachURL = getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETSUSPENDEDINFO) + "?id=" + vehicleId;
                    service.execute(nMode, "GET", serachURL);
                }else if (tpMode.equalsIgnoreCase("Delete")) {
                    // The delete request is sent only from the positive button. The negative
                    // button just closes the dialog.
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
                                    // Routes the DELETE result to case 3, which reloads the list
                                    // on success.
                                    nMode = "TAX2290_Delete_SuspendedInfo";
                                    WebApiServiceClientProcess service = new WebApiServiceClientProcess(getActivity(), SuspendedVehicle.this);
                                    String serachURL = getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.DELETESUSPENDEDINFO) + "?id=" + vehicleId;
                                    service.execute(nMode, "DELETE", serachURL);
                                }
                            })
                            .show();
                }
            }

        });
    }



    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        // Converts through the display density and rounds. For example, 10dp at density 1.5
        // becomes 15px, and at 3.0 becomes 30px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Adds even spacing around grid cells. With includeEdge, outer edges also get the full
         * spacing. Integer division splits it between neighbouring columns.
         */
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
            // With a single span, column is always 0, and the -1 that RecyclerView returns for a
            // detached view also gives 0.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with spanCount 3 and spacing 30: column 1 gets left 30 - 30/3 = 20 and
                // right 2*30/3 = 20, so adjacent gaps add up to 30. With one span, left and right
                // are both 30, the first row gets top 30, and every row gets bottom 30.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the outer sides get no spacing. For example, spanCount 3 and
                // spacing 30 give column 0 left 0 and right 20. Only rows after the first get a
                // top gap.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
    /**
     * Reloading RecyclerView
     */
    private void loadRecyclerViewData() {
        // showing refresh animation before making http call
        mSwipeRefreshLayout.setRefreshing(true);
        // Clears the list while the request runs. The error branches of onTaskComplete put the old
        // adapter back.
        recyclerView.setAdapter(null);
        // loading recycler view
        getSuspendedInfo();
    }

    /**
     * Message text the stepper library shows for this step, written as HTML markup.
     */
    @Override
    public String error() {
        return "<b>You must click!</b> <small>this is the condition!</small>";
    }

    /**
     * The step is marked optional, and the label from optional() is shown next to its name.
     */
    @Override
    public boolean isOptional() {
        return true;
    }

    @Override
    public String name() {
        return "Suspended Vehicles";
    }

    @Override
    public String optional() {
        return "(Tax Exempt)";
    }

    /**
     * Locks the screen in its current orientation
     */
    private void lockScreenOrientation() {
        int currentOrientation = getResources().getConfiguration().orientation;
        // Any orientation other than portrait, including an undefined one, is locked as landscape.
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Lets the screen rotate freely again
     */
    private void unlockScreenOrientation() {
        // FULL_SENSOR lets the sensor choose any of the four rotations.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
