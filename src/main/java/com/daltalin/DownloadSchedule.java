/*
 * Shows the user's businesses in a spinner and, for the chosen business, a pull-to-refresh list of
 * returns. Each row can start a cloned return through a bottom sheet, or open that return's PDF.
 * Every server call goes through WebApiServiceClientProcess with this activity as listener. The
 * shared nMode field names the pending request, and onTaskComplete reads it to choose the branch
 * that parses the reply, so nMode must be set just before each execute. CommonDataBean carries the
 * chosen business and return id between these steps and into the screens this one opens.
 */
package com.daltalin;

import BottomDialogs.BottomDialog;

import IxreTo.BusinessListSerBean;
import IxreTo.PaymentListSerBean;
import IxreTo.YearMonthListSerBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ConnectivityCheck.ConnectivityReceiver;
import com.daltalin.GSONDatas.SchReturnList;
import com.daltalin.Home.HomeActivity;
import com.daltalin.ReturnTrackIn.SchReturnListAdapter;
import com.daltalin.ReturnTrackIn.SummaryTaxReturn;
import com.daltalin.StartReturn.TaxReturnPreparationForm;

import customfonts.MyButton;
import customfonts.MyTextView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class DownloadSchedule extends AppCompatActivity implements View.OnClickListener, AsyncTaskCompleteListener<String>, ConnectivityReceiver.ConnectivityReceiverListener, AdapterView.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Outer selector in onTaskComplete, which only handles the TAX2290 value this field is
     * declared with.
     */
    String mMode = "TAX2290";
    /**
     * Names the request in flight and selects the reply branch in onTaskComplete; every request
     * overwrites it, so a reply is read by whatever mode was set last.
     */
    String nMode = "TAX2290_Business";
    MaterialSpinner mBusinesSpinner,taxyearListSpnr,taxyrmonthListSpnr;
    /**
     * Reused for both business names and business ids, depending on the caller, so its contents
     * reflect the latest assignment only.
     */
    private static String[] ITEMS;
    private static String[] TAXYEARLISTITEMS= {"Select Tax Year"};
    private static String[] TAXMONTHLISTITEMS = {"Select First Used Month"};
    private RecyclerView recyclerView;
    private SchReturnListAdapter adapterReturns;
    private ArrayAdapter<String> monthAdapter,adapter,yearAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set to true on each business selection and after the returns list is bound.
     */
    boolean onPageLoaded = false;
    private BottomDialog bottomDialog;
    MyTextView BusinessName;
    private MyButton StartMyreturnFab;
    private MyButton homeBtn;
    /**
     * Ids looked up from the chosen year and month positions when a clone is saved, then sent as
     * param2 and param3.
     */
    Integer TaxYearId,TaxMonthId;
    CommonDataBean commonBean;
    ImageView editBusinessImgView,addBusinessImgView;
    private TextView noRecord;
    BusinessListSerBean businessListSerBean;
    PaymentListSerBean paymentListSerBean;
    YearMonthListSerBean yearMonthListSerBean;


    /**
     * Called from onNetworkConnectionChanged, and builds the same centered, full-width short
     * snackbar in both branches, differing only in type and message.
     */
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Snackbar.with(this,null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message("Good! Connected to Internet");
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.CENTER);
            Snackbar.show();

        } else {
            Snackbar.with(this,null);
            Snackbar.type(Type.ERROR);
            Snackbar.message("Sorry! Not connected to internet");
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.CENTER);
            Snackbar.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
        setContentView(R.layout.activity_download_schedule);
        recyclerView = findViewById(R.id.recycler_view);
        mBusinesSpinner =  findViewById(R.id.business_list_spn);
        noRecord =  findViewById(R.id.no_record);
        editBusinessImgView =  findViewById(R.id.business_edit_btn);
        addBusinessImgView =  findViewById(R.id.business_add_btn);
        StartMyreturnFab =  findViewById(R.id.fab1);
        homeBtn =  findViewById(R.id.home_btn);
        commonBean = new CommonDataBean();
        businessListSerBean = new BusinessListSerBean();
        paymentListSerBean = new PaymentListSerBean();
        yearMonthListSerBean = new YearMonthListSerBean();

        // A one-column grid makes the returns a vertical list, and the decoration below adds 10dp
        // on every side of each row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DownloadSchedule.GridSpacingItemDecoration(1, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mSwipeRefreshLayout =  findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(DownloadSchedule.this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        //**********************  Home Button ***********************//
        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP plus finish removes this screen, so returning home does not leave it
                // on the back stack.
                Intent intentHome = new Intent(DownloadSchedule.this, HomeActivity.class);
                intentHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentHome);
                finish();
            }
        });

        //***************** Business Spinner Events **********//

        mBusinesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Each selection makes the chosen business the active profile and clears the old
                // rows before the returns for the new business are requested.
                onPageLoaded = true;
                if(onPageLoaded){
                    setBusinessProfile();
                    recyclerView.setAdapter(null);
                    nMode="GetSch_Return";
                    // Business ids share indexes with the spinner entries, so position picks the
                    // id to query.
                    ITEMS = BusinessListSerBean.getBUSINESSID();
                    new WebApiServiceClientProcess(DownloadSchedule.this,DownloadSchedule.this).execute(nMode, "GET",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.GETSCHRETURN)+"?id=" + ITEMS[position]+"&param=false");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        editBusinessImgView.setOnClickListener(this);
        addBusinessImgView.setOnClickListener(this);
        StartMyreturnFab.setOnClickListener(this);

        // The first request loads all businesses for the stored user id; its reply fills the
        // spinner and then triggers the first returns request.
        nMode = "TAX2290_Business";
        new WebApiServiceClientProcess(DownloadSchedule.this,DownloadSchedule.this).execute(nMode, "GET",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.GETALLBUSINESS)+ "?id=" + commonBean.getUserId());
    }

    // Called when the connection status changes
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Replies are matched on the text of the response: success compares with "Successfull " plus
     * the mode name, a reply containing "Connection Error" shows a retry dialog, and most other
     * failures send the user to login.
     */
    @Override
    public void onTaskComplete(String response) {
        switch (mMode){
            case "TAX2290":{
                switch (nMode){

                    case "TAX2290_Business":{
                        // The match is exact, ignoring case, so extra text in a success reply
                        // counts as failure.
                        if(response.equalsIgnoreCase("Successfull TAX2290_Business")){
                            // Names and ids come from two parallel arrays, so spinner position n
                            // maps to the business id at index n.
                            ITEMS = BusinessListSerBean.getBUSINESSLIST();
                            adapter = new ArrayAdapter<String>(this,
                                    android.R.layout.simple_spinner_item, ITEMS);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mBusinesSpinner.setAdapter(adapter);

                            // A stored id of 0 means no business was chosen yet, so position 0 is
                            // loaded; the add button stores 0 for this reason. For example, stored
                            // id 42 found at index 3 selects and loads row 3, and an id missing
                            // from the list falls back to 0.
                            int BusinessId = commonBean.getBusinessId();
                            if(BusinessId != 0) {
                                int posi = Arrays.asList(BusinessListSerBean.getBUSINESSID()).indexOf("" + BusinessId);
                                if (posi == -1)
                                    posi = 0;
                                mBusinesSpinner.setSelection(posi);
                                getReturns(posi);
                            }else {
                                setBusinessProfile();
                                getReturns(0);
                            }

                        }else {
                            if(response.contains("Connection Error")){
                                NetworkDelay(DownloadSchedule.this);
                            }else {
                            gotoLogin();
                        }}
                        break;
                    }

                    case "TAX2290_Taxyear": {
                        if (response.equalsIgnoreCase("Successfull TAX2290_Taxyear")) {
                            // Only the first two entries of the year list are offered in the
                            // spinner; position 0 is treated as no year by onItemSelected and
                            // validate.
                            TAXYEARLISTITEMS = YearMonthListSerBean.getYEAR();
                            String[] TaxYear = new String[2];
                            TaxYear[0] = TAXYEARLISTITEMS[0];
                            TaxYear[1] = TAXYEARLISTITEMS[1];
                            yearAdapter = new ArrayAdapter<String>(this,
                                    android.R.layout.simple_spinner_item, TaxYear);
                            yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            taxyearListSpnr.setAdapter(yearAdapter);

                        } else {
                            if(response.contains("Connection Error")){
                                NetworkDelay(DownloadSchedule.this);
                            }else {
                            gotoLogin();
                        }
                    }
                        break;
                    }

                    case "TAX2290_Taxmonth": {
                        // Unlike the other branches, any reply containing "Successfull" is
                        // accepted here.
                        if (response.contains("Successfull")) {
                            TAXMONTHLISTITEMS = YearMonthListSerBean.getMONTH();
                            monthAdapter = new ArrayAdapter<String>(this,
                                    android.R.layout.simple_spinner_item, TAXMONTHLISTITEMS);
                            monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            taxyrmonthListSpnr.setAdapter(monthAdapter);

                        } else {
                            if(response.contains("Connection Error")){
                                NetworkDelay(DownloadSchedule.this);
                            }else {
                            gotoLogin();
                        }}
                        break;
                    }

                    case "TAX2290_CloneReturn": {
                        // A successful clone opens the return summary and closes this screen.
                        if (response.contains("Successfull TAX2290_CloneReturn")) {
                            Intent CloneTaxReturnIntent = new Intent(DownloadSchedule.this, SummaryTaxReturn.class);
                            CloneTaxReturnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(CloneTaxReturnIntent);
                            finish();
                        } else {
                            if(response.contains("Connection Error")){
                                NetworkDelay(DownloadSchedule.this);
                            }else {
                            gotoLogin();
                        }}
                        break;
                    }
                    case "GetSch_Return": {
                        // The refresh indicator is stopped before the result is checked, so it
                        // also stops on errors.
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (response.equalsIgnoreCase("Successfull GetSch_Return")) {
                            // The adapter was already cleared by the request path, so an empty
                            // result shows only the no-record text.
                            if (paymentListSerBean.getSchReturnLists().size() == 0) {
                                noRecord.setVisibility(View.VISIBLE);
                            } else {
                                noRecord.setVisibility(View.GONE);
                                pageLoadDataSync();
                            }
                        } else {
                            if(response.contains("Connection Error")){
                                NetworkDelay(DownloadSchedule.this);
                            }else {
                            gotoLogin();
                        }}
                        break;
                    }
                    case "TAX2290_SCH_PDF": {

                        // The PDF file is read from app storage once this reply arrives; a failure
                        // here goes to login only on "SessionOut" and shows a toast for other
                        // errors.
                        if (response.equalsIgnoreCase("Successfull TAX2290_SCH_PDF")) {

                            showSchPdf();
                        } else {
                            if(response.contains("Connection Error")){
                                NetworkDelay(DownloadSchedule.this);
                            }else if(response.contains("SessionOut")){
                            gotoLogin();
                             }else {
                                Toast.makeText(this, "PDF Error", Toast.LENGTH_SHORT).show();
                             }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Binds the returns kept in paymentListSerBean to a new adapter and wires row clicks, so it
     * must run only after a successful returns reply.
     */
    private void pageLoadDataSync(){
        List<SchReturnList> SchReturnList = paymentListSerBean.getSchReturnLists();
        adapterReturns = new SchReturnListAdapter(this,SchReturnList);
        recyclerView.setAdapter(adapterReturns);
        adapterReturns.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(false);
        onPageLoaded=true;


        /**** Item clicks on Recycler View ****/
        adapterReturns.setOnItemClickListener(new SchReturnListAdapter.OnItemClickListener() {
            @Override
            public void click(int i, String action, String vehicle_id) {
                // The row passes a labelled id; for example "Return ID : 881" becomes "881", and
                // text that is not numeric after stripping throws NumberFormatException in the
                // parsing below.
                vehicle_id = vehicle_id.replace("Return ID : ","");
                Log.d("adapterReturns ",vehicle_id);
                // Kept in a field because the permission callback runs later and reads the id from
                // here.
                vehicleId = vehicle_id;
                if (action.equalsIgnoreCase("Sch-1")) {
                    AddCloneReturn(Integer.valueOf(vehicleId));
                } else if (action.equalsIgnoreCase("SCHPDF")) {
                    // On Android 6.0 and later, the storage permissions are requested at runtime
                    // first, and the PDF request starts from the permission callback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestStoragePermissionSch();
                   } else {
                        commonBean.setReturnId(Integer.parseInt(vehicleId));
                        nMode = "TAX2290_SCH_PDF";
                        new WebApiServiceClientProcess(DownloadSchedule.this, DownloadSchedule.this).execute(nMode, "GET", getResources().getString(R.string.schPdf) +vehicleId);
                    }

                }
            }
        });


    }

    /**
     * Last clicked return id, shared between the row click handler and the permission callback.
     */
    private String vehicleId = "0";
    /**
     * Asks for read and write storage together; the PDF request starts only when both are granted,
     * and any permanent denial shows the dialog that leads to app settings.
     */
    private void requestStoragePermissionSch() {

        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {

                            commonBean.setReturnId(Integer.parseInt(vehicleId));
                            nMode = "TAX2290_SCH_PDF";
                            new WebApiServiceClientProcess(DownloadSchedule.this, DownloadSchedule.this).execute(nMode, "GET", getResources().getString(R.string.schPdf) +vehicleId);


                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing an explanation to the user.
                        token.continuePermissionRequest();
                    }
                }).
                withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(getApplicationContext(), "Error occurred! " + error.toString(), Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton(Html.fromHtml("<strong>GOTO SETTINGS</strong>") , new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton(Html.fromHtml("<strong>Cancel</strong>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    // navigating user to app settings
    private void openSettings() {
        // The package URI opens this app's own details page, where denied permissions can be
        // granted by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }



    /**
     * Expects the PDF at app-specific external storage under Tax2290Sch, named by the stored
     * return id; for return id 881 the path ends in Tax2290Sch/881.pdf. Any exception in here is
     * only printed.
     */
    public void showSchPdf() {
        try{
            String fullPath = String.valueOf(getApplicationContext().getExternalFilesDir("Tax2290Sch"));
            final String fullPath1 = fullPath + "/" + commonBean.getReturnId() + ".pdf";
            File file = new File(fullPath1);

            PackageManager pm = getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("application/pdf");
            pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (file.exists()) {
                Uri uri;
                // From Android 7.0, file URIs handed to other apps are rejected, so a FileProvider
                // content URI is used there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = GenericFileProvider.getUriForFile(this,
                            "com.daltalin.GenericFileProvider", file);
                } else {
                    uri = Uri.fromFile(file);
                }

                Intent alertIntent = new Intent(Intent.ACTION_VIEW);
                alertIntent.setDataAndType(uri, "application/pdf");
                // Lets the viewer app read the content URI without any storage permission of its
                // own.
                alertIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Keeps the viewer out of the back stack once the user leaves it.
                alertIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                try {
                    startActivity(alertIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "PDF Error", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "PDF Error", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows an error dialog whose OK button only dismisses it, leaving the page as it was so the
     * user can retry, for example by pulling to refresh.
     */
    public void NetworkDelay(Context context) {
        new MaterialDialog.Builder(this)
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
     * Clears the stack above the login screen and closes this one.
     */
    public void gotoLogin(){
        Intent Intent = new Intent(this,LoginActivity.class);
        Intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(Intent);
        finish();
    }
    /**
     * Back is ignored, so this screen is left only through its buttons or after a clone.
     */
    @Override
    public void onBackPressed() {}

    /**
     * Shows a bottom sheet for picking tax year and first-used month, then requests the clone of
     * the given return. The spinner fields are bound before the year request so its reply can fill
     * taxyearListSpnr.
     */
    private void AddCloneReturn(final Integer vehicleId) {

        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View businessProfileLayout = inflater.inflate(R.layout.add_clone_return, null);

        bottomDialog = new BottomDialog.Builder(this)
                .setCustomView(businessProfileLayout)
                .show();

        // Both buttons are looked up as text views from the inflated sheet, not as buttons.
        final MyTextView saveBtn = businessProfileLayout.findViewById(R.id.clone_save_btn), cancelbtn = businessProfileLayout.findViewById(R.id.clone_cancel_btn);
        BusinessName = businessProfileLayout.findViewById(R.id.edit_business_name);
        taxyearListSpnr = businessProfileLayout.findViewById(R.id.edit_taxyear_spinner);
        taxyrmonthListSpnr = businessProfileLayout.findViewById(R.id.edit_taxyear_month_spinner);

        // Both spinners report to this activity's onItemSelected, which reloads months when the
        // year changes.
        taxyearListSpnr.setOnItemSelectedListener(this);
        taxyrmonthListSpnr.setOnItemSelectedListener(this);

        BusinessName.setText(commonBean.getBusinessProfile());


        // The year reply is handled in the TAX2290_Taxyear branch, which fills the year spinner
        // shown in this sheet.
        nMode = "TAX2290_Taxyear";

        new WebApiServiceClientProcess(DownloadSchedule.this,DownloadSchedule.this).execute(nMode, "GET",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.GETTAXYEAR)+ "?id=" + "5");


        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                bottomDialog.dismiss();
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                if (validate()) {
                    // Spinner positions index the id arrays directly, so year position 1 sends the
                    // id at index 1.
                    TaxYearId = Integer.parseInt(YearMonthListSerBean.getYEARID()[taxyearListSpnr.getSelectedItemPosition()]);
                    TaxMonthId = Integer.parseInt(YearMonthListSerBean.getMONTHID()[taxyrmonthListSpnr.getSelectedItemPosition()]);

                    // The sheet closes before the clone request, and the reply either opens the
                    // summary screen or shows an error.
                    bottomDialog.dismiss();
                    nMode = "TAX2290_CloneReturn";
                    new WebApiServiceClientProcess(DownloadSchedule.this,DownloadSchedule.this).execute(nMode, "GET",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.GETCLONERETURN)+ "?id=" + String.valueOf(vehicleId)+"&param=" +"5"+"&param2=" + String.valueOf(TaxYearId)+"&param3=" + String.valueOf(TaxMonthId));

                }
            }
        });
    }

    /**
     * Requires a selected business. With no selection the position is -1 and nothing is
     * stored.
     */
    public void setBusinessProfile(){
        if (mBusinesSpinner.getSelectedItemPosition() < 0) return;
        // Store the selected business as the active one
        commonBean.setBusinessId(Integer.parseInt(BusinessListSerBean.getBUSINESSID()[mBusinesSpinner.getSelectedItemPosition()]));
        // Name and position are stored alongside the id so the screens opened next can show the
        // same business.
        commonBean.setBusinessProfile(BusinessListSerBean.getBUSINESSLIST()[mBusinesSpinner.getSelectedItemPosition()]);
        commonBean.setBusinessPosition(mBusinesSpinner.getSelectedItemPosition());
    }

    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus; the resulting exception is
            // swallowed, so the call then does nothing.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ignored) {
        }
    }

    /**
     * Position 0 holds the prompt entry in both spinners. Both checks always run, so both errors
     * can show at once.
     */
    public boolean validate() {
        boolean valid=true;

        if ((taxyearListSpnr.getSelectedItemPosition()==0)) {
            taxyearListSpnr.setError("Select Tax Year");
            valid=false;
        }

        if ((taxyrmonthListSpnr.getSelectedItemPosition()==0)) {
            taxyrmonthListSpnr.setError("Select First Used Month");
            valid=false;
        }
        return valid;
    }
    /**
     * Sets the mode first, then requests the returns for the business id at position; the reply is
     * handled by the GetSch_Return branch.
     */
    public void getReturns(int position){
        nMode="GetSch_Return";
        ITEMS = BusinessListSerBean.getBUSINESSID();
        new WebApiServiceClientProcess(DownloadSchedule.this,DownloadSchedule.this).execute(nMode, "GET",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.GETSCHRETURN)+"?id=" + ITEMS[position]+"&param=false");
    }
    @Override
    public void onRefresh() {
        loadRecyclerViewData();
    }

    /**
     * Clears the shown rows and reloads the returns for the business currently selected in the
     * spinner.
     */
    private void loadRecyclerViewData() {
        // The spinner stays visible until the returns reply arrives.
        mSwipeRefreshLayout.setRefreshing(true);
        recyclerView.setAdapter(null);

        getReturns(mBusinesSpinner.getSelectedItemPosition());

    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Number of columns the spacing is shared across.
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
            // Column is the position modulo spanCount; with one column it is always 0.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With edges included, left and right shrink and grow by column so the gaps match.
                // For spanCount 3 and spacing 30, column 1 gets left 20 and right 20; with one
                // column, both sides get the full spacing.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing; every row gets bottom spacing, so adjacent
                // rows are separated by one gap.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, outer sides get no spacing; for spanCount 3 and spacing 30,
                // column 0 gets left 0 and right 20.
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
        // Scales by screen density; for example, 10dp at density 2.0 gives 20px.
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Handles the edit, add and start-return buttons. Each one closes this screen after opening
     * the next.
     */
    @Override
    public void onClick(View v) {
        // Stores the spinner's current business first, so the next screen reads the chosen
        // business from CommonDataBean.
        setBusinessProfile();
        switch (v.getId()){
            case R.id.business_edit_btn:
                Intent editin = new Intent(this,BusinessProfileActivity.class);
                editin.putExtra("new_user", "false");
                editin.putExtra("Edit",true);
                editin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(editin);
                finish();
                break;
            case R.id.business_add_btn:
                // Id 0 marks that no business is stored; when the business list loads again, that
                // case selects position 0.
                commonBean.setBusinessId(0);
                Intent addin = new Intent(this,BusinessProfileActivity.class);
                addin.putExtra("Edit",false);
                addin.putExtra("new_user", "false");
                addin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(addin);
                finish();
                break;

            case R.id.fab1:
                setBusinessProfile();
                Intent in = new Intent(this, TaxReturnPreparationForm.class);
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                finish();
                break;


        }
    }

    /**
     * Only the tax year spinner is handled; month selections fall through and are read later by
     * validate and the save button.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()){
            case R.id.edit_taxyear_spinner: {
                // A real year loads its months by the year id at the same index; the reply fills
                // the month spinner in the TAX2290_Taxmonth branch.
                if(position != 0){
                    nMode = "TAX2290_Taxmonth";
                    new WebApiServiceClientProcess(DownloadSchedule.this, DownloadSchedule.this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETTAXMONTH) + "?id=" + YearMonthListSerBean.getYEARID()[position]);
                }else {
                    // Choosing the prompt entry resets months to the prompt alone, so validate
                    // then fails on the month too.
                    monthAdapter = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, new String[]{"Select First Used Month"});
                    monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    taxyrmonthListSpnr.setAdapter(monthAdapter);
                }
            }
        }
    }

    /**
     * Has no cases, so clearing a selection has no effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        switch (parent.getId()){


        }


    }
}
