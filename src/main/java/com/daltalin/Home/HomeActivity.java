/*
 * Runs the home screen of a tax-return app: a side drawer, a business selector, the list of
 * returns for the chosen business, a notification sheet and a clone-return sheet. Each server call
 * goes through WebApiServiceClientProcess after a mode string is stored in nMode. Each reply
 * string comes back to onTaskComplete, which picks its branch from the value nMode holds when the
 * reply arrives. Startup is a chain of such calls: notification message, then the user's
 * businesses, then that business's returns, then the return status list. Ids and selections are
 * kept on commonBean, and most actions end by starting another activity and finishing this one.
 */
package com.daltalin.Home;

import BottomDialogs.BottomDialog;

import IxreTo.BusinessListSerBean;
import IxreTo.ReturnListSerBean;
import IxreTo.ReturnStatusListSerBean;
import IxreTo.YearMonthListSerBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.daltalin.AboutAppActivity;
import com.daltalin.AboutUsActivity;
import com.daltalin.BusinessProfileActivity;
import com.daltalin.ChangePasswordActivity;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ConnectivityCheck.CheckApp;
import com.daltalin.ConnectivityCheck.ConnectivityReceiver;
import com.daltalin.DownloadSchedule;
import com.daltalin.GSONDatas.ReturnList;
import com.daltalin.GSONDatas.ReturnStatusList;
import com.daltalin.GenericFileProvider;
import com.daltalin.Home.customViews.ScrimInsetsFrameLayout;
import com.daltalin.Home.utils.UtilsDevice;
import com.daltalin.Home.utils.UtilsMiscellaneous;
import com.daltalin.LoginActivity;
import com.daltalin.MyBusinessProfile;
import com.daltalin.MyFirebaseInstanceIDService;
import com.daltalin.PaymentListActivity;
import com.daltalin.PriceListActivity;
import com.daltalin.R;
import com.daltalin.ReturnTrackIn.FeedbackActivity;
import com.daltalin.ReturnTrackIn.IRSTransmitActivity;
import com.daltalin.ReturnTrackIn.SummaryTaxReturn;
import com.daltalin.StartReturn.TaxReturnPreparationForm;
import com.daltalin.StartReturn.TaxReturnPreparationFormEdit;
import com.daltalin.UserProfileActivity;
import com.daltalin.recyclerview.ReturnStatusAdapter;

import customfonts.MyButton;
import customfonts.MyTextView;

import fr.ganfra.materialspinner.MaterialSpinner;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Implements five callback interfaces so it can be passed directly as the click, reply,
 * pull-to-refresh, spinner-selection and connectivity listener. The reply and selection callbacks
 * serve several requests and views, which are told apart by nMode and by view id.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener,AsyncTaskCompleteListener<String>, SwipeRefreshLayout.OnRefreshListener,AdapterView.OnItemSelectedListener,ConnectivityReceiver.ConnectivityReceiverListener {
    ReturnListSerBean returnListSerBean;
    BusinessListSerBean businessListSerBean;
    YearMonthListSerBean yearMonthListSerBean;
    CommonDataBean commonBean;
    Toolbar toolbar;
    ReturnStatusListSerBean returnStatusListSerBean;
    MaterialSpinner mBusinesSpinner,taxyearListSpnr,taxyrmonthListSpnr;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private MyFirebaseInstanceIDService myFirebaseInstanceIDService;
    private RecyclerView recyclerView,mNotifyRecycle;
    private ArrayAdapter<String> adapter,yearAdapter,monthAdapter;
    private ReturnListAdapter adapterReturns;
    private ReturnStatusAdapter adapterReturnsList;
    /**
     * mMode chooses the outer branch of onTaskComplete and keeps its initial value within this
     * class. nMode names the request just sent and must be set before each execute call, because a
     * reply is routed by nMode's value when it arrives; a request started later therefore takes
     * over the routing of any reply still pending.
     */
    String mMode = "TAX2290",nMode = "Get_NotificationMessage",mLoginId = null;
    Context context;
    private DrawerLayout mDrawerLayout;
    MyTextView noData,noRecord, notificationMessage,NotifyCount,Notify;
    private ScrimInsetsFrameLayout mScrimInsetsFrameLayout;
    private ActionBarDrawerToggle mActionBarDrawerToggle;
    /**
     * One static array used for two different things: business names when the spinner adapter is
     * filled, and business ids when a returns URL is built. Each use reloads it from
     * businessListSerBean right before indexing, so its current content depends on the last
     * writer.
     */
    private static String[] ITEMS;
    ImageView addBusinessImgView,editBusinessImgView;
    private MyButton StartMyreturnFab;
    private BottomDialog bottomDialog;
    /**
     * Becomes true once the returns list has been drawn. Until then the business spinner's
     * listener ignores selections, so setting the adapter and the initial selection during startup
     * does not send a second returns request.
     */
    boolean onPageLoaded = false;
    /**
     * Set when the notification sheet is opened and not cleared afterwards, so every later
     * status-list reply also updates the sheet's list and its empty label.
     */
    boolean onNotify = false;
    private LinearLayout prefileLayout,errorLayout,StartMyreturn;
    FrameLayout mNotification;
    SegmentedGroup segmented5;
    /**
     * Placeholder entries that the year and month replies replace with the lists from
     * yearMonthListSerBean once the clone sheet's requests succeed.
     */
    private static String[] TAXYEARLISTITEMS = {"Select Tax Year"};
    private static String[] TAXMONTHLISTITEMS = {"Select First Used Month"};
    Integer TaxYearId;
    Integer TaxMonthId;
    private MyTextView errorText;
    MyTextView BusinessName;
    /**
     * Id of the last tapped return, taken from its row label and starting as "0". It is passed to
     * Integer.parseInt when stored as the return id, which throws NumberFormatException if the
     * label did not reduce to digits.
     */
    private String vehicleId = "0";
    /**
     * Copied from the last row whose Edit or Alert action was tapped, then read by the
     * TAX2290_CheckVehicle_Return reply to choose the next screen, so they must not change between
     * the tap and that reply.
     */
    int paidStatus,filingType,efileStatus;
    /**
     * Armed by the first back press and cleared by a delayed task 2000 ms later; a second press
     * inside that window leaves for the login screen.
     */
    boolean doubleBackToExitPressedOnce = false;
    boolean isTransmitted = false;

    /**
     * Shows a success or error snackbar for a connectivity change. On loss of connection it also
     * starts the login screen and finishes this activity, so a drop while this screen is resumed
     * leaves the home screen.
     */
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Snackbar.with(HomeActivity.this,
                    null)
                    .type(Type.SUCCESS)
                    .message("Good! Connected to Internet")
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.CENTER)
                    .show();
        } else {
            Snackbar.with(HomeActivity.this,
                    null)
                    .type(Type.ERROR)
                    .message("Sorry! Not connected to internet")
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.CENTER)
                    .show();
            gotoLogin();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is set only while resumed; onPause clears it before super.onPause, so
        // connectivity changes are not delivered to a paused activity, and each return to the
        // foreground sets it again.
        CheckApp.getInstance().setConnectivityListener(this);
    }
    @Override
    protected void onPause() {
        CheckApp.getInstance().setConnectivityListener(null);
        super.onPause();
    }


    /**
     * Pins the screen to the current orientation family. Any value other than portrait, including
     * undefined, is treated as landscape, and a reverse orientation is pinned to the plain one,
     * which can turn the display over.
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
     * Hands rotation back to the sensor, allowing all four orientations.
     */
    private void unlockScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Builds the views and starts the startup request chain; nothing is loaded synchronously, and
     * the returns list stays empty until the chain reaches the TAX2290_Return reply.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_home);
        // Fetches the messaging token only to log whether it succeeded; the token is not stored or
        // sent from here, and nothing below waits for it.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.d("Token failed", String.valueOf(task.getException()));
                            return;
                        }
                        Log.d("Token sucess", "token received");
                    }
                });
        // The bean objects are created fresh here. The return id is reset to 0, so a return chosen
        // on an earlier visit does not stay selected.
        commonBean = new CommonDataBean();
        businessListSerBean = new BusinessListSerBean();
        returnListSerBean = new ReturnListSerBean();
        returnStatusListSerBean = new ReturnStatusListSerBean();
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        commonBean.setReturnId(0);
        // The flag is set by the View Summary action of the accepted-return dialog further down,
        // just before the summary screen starts. It is read and then cleared here so it does not
        // stay set on later visits.
        isTransmitted = commonBean.isIsTransmitted();
        Log.d("isTrans",String.valueOf(isTransmitted));
        if (isTransmitted)
            commonBean.setIsTransmitted(false);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mBusinesSpinner = (MaterialSpinner) findViewById(R.id.business_list_spn);
        editBusinessImgView = (ImageView) findViewById(R.id.business_edit_btn);
        addBusinessImgView = (ImageView) findViewById(R.id.business_add_btn);
        Notify = (MyTextView) findViewById(R.id.notify);
        NotifyCount = (MyTextView) findViewById(R.id.notify_count);
        mNotification = (FrameLayout) findViewById(R.id.notification);
        prefileLayout = (LinearLayout) findViewById(R.id.prefile_layout);
        noData = (MyTextView) findViewById(R.id.noData);
        notificationMessage = (MyTextView) findViewById(R.id.notificationMsg);
        // A one-column grid plus the spacing decoration gives a vertical list with equal 10 dp
        // gaps above, below and beside every card.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark
        );
        init_navigator();
        segmented5 = (SegmentedGroup) findViewById(R.id.segmented3);
        final Button tax2290_btn = (Button) findViewById(R.id.tax2290_btn);
        String MONTH;
        String YEAR;
        // The prefile banner is forced visible only in two fixed months of one fixed year and
        // hidden in that year's other months; in any other year its visibility is left as the
        // layout defines it. SimpleDateFormat uses the default locale and time zone. The
        // notification reply later overrides this visibility, depending on whether a message came
        // back.
        DateFormat month = new SimpleDateFormat("MM");
        DateFormat year = new SimpleDateFormat("yyyy");
        Date date = new Date();
        MONTH = month.format(date);
        YEAR = year.format(date);
        if (YEAR.equalsIgnoreCase("2022")){
            if (MONTH.equalsIgnoreCase("05") || MONTH.equalsIgnoreCase("06")){
                prefileLayout.setVisibility(View.VISIBLE);
            } else{
                prefileLayout.setVisibility(View.GONE);
            }
        }

        // With mMode at its initial value, this starts the startup chain with the dashboard
        // notification request; its success reply sends the business-list request.
        if (mMode.equalsIgnoreCase("TAX2290")) {
            nMode = "Get_NotificationMessage";
            new WebApiServiceClientProcess(this, HomeActivity.this).execute(nMode, "GET",getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.NOTIFICATION) +  "?id=" + "Dashboard" + "&param=" + true + "&param2=" + false + "&param3=" + false);
        }
        // Ignored until onPageLoaded is true. After that, a selection stores the business in
        // commonBean, empties the list and requests returns for the id at the same position as the
        // chosen name, since the id and name arrays from businessListSerBean are parallel.
        mBusinesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (onPageLoaded) {
                    setBusinessProfile();
                    recyclerView.setAdapter(null);
                    nMode = "TAX2290_Return";
                    ITEMS = businessListSerBean.getBUSINESSID();
                    new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETBUSINESSRETURNTAX2290) + "?id=" + ITEMS[position] + "&param=" + "2290");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        mNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notificationView();
            }
        });
        StartMyreturnFab = (MyButton) findViewById(R.id.fab1);
        StartMyreturnFab.setOnClickListener(this);
        editBusinessImgView.setOnClickListener(this);
        addBusinessImgView.setOnClickListener(this);

    }

    /**
     * On the second press inside the window, the default back handling runs first, then the login
     * screen is started with CLEAR_TOP and this activity finished, so leaving home by back lands
     * on login.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to Logout", Toast.LENGTH_SHORT).show();
        // Handler() with no argument binds to the main looper here, and the delayed reset sets a
        // 2000 ms window. For example, presses at 0 ms and 1500 ms log out, while presses at 0 ms
        // and 2500 ms only show the toast twice.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    /**
     * On a touch-down outside the focused text field's on-screen rectangle, focus is dropped and
     * the keyboard hidden. Raw coordinates are compared because getGlobalVisibleRect gives screen
     * positions. The event is always passed on, so the tapped view still receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if ( v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent( event );
    }

    /**
     * Wires the side drawer. Each item starts its screen with CLEAR_TOP and finishes this
     * activity, so the home screen does not stay behind the new one. Before starting its screen,
     * the add-business item also resets the business id and the feedback item sets the navigation
     * flag.
     */
    private void init_navigator() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.main_activity_DrawerLayout);
        mDrawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.blue_border));
        mScrimInsetsFrameLayout = (ScrimInsetsFrameLayout) findViewById(R.id.main_activity_navigation_drawer_rootLayout);

        final MyTextView navigation_drawer_account_information_display_name = (MyTextView) findViewById(R.id.navigation_drawer_account_information_display_name);
        final FrameLayout navigation_drawer_account_view = (FrameLayout) findViewById(R.id.navigation_drawer_account_view);
        final FrameLayout navigation_drawer_items_business = (FrameLayout) findViewById(R.id.navigation_drawer_items_add_new_business);
        final FrameLayout navigation_drawer_items_mybusiness = (FrameLayout) findViewById(R.id.navigation_drawer_items_business_list);
        final FrameLayout navigation_drawer_sign_out = (FrameLayout) findViewById(R.id.navigation_drawer_signout);
        final FrameLayout navigation_drawer_price_list = (FrameLayout) findViewById(R.id.navigation_drawer_items_price_list);
        final FrameLayout navigation_drawer_aboutus = (FrameLayout) findViewById(R.id.navigation_drawer_aboutus);
        final FrameLayout navigation_drawer_feedback = (FrameLayout) findViewById(R.id.navigation_drawer_items_feedback);
        final FrameLayout navigation_drawer_aboutapp = (FrameLayout) findViewById(R.id.navigation_drawer_items_aboutapp);
        final FrameLayout navigation_drawer_ProfileView = (FrameLayout) findViewById(R.id.navigation_drawer_items_view_profile);
        final FrameLayout navigation_drawer_items_payment_history = (FrameLayout) findViewById(R.id.navigation_drawer_items_print_receipt);
        final FrameLayout navigation_drawer_items_schedule = (FrameLayout) findViewById(R.id.navigation_drawer_items_download_sch);
        final FrameLayout navigation_drawer_items_password = (FrameLayout) findViewById(R.id.navigation_drawer_items_password);
        navigation_drawer_account_information_display_name.setText(commonBean.getProfileName());
        navigation_drawer_price_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, PriceListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        navigation_drawer_aboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, AboutUsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        navigation_drawer_aboutapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, AboutAppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        navigation_drawer_ProfileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, UserProfileActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        navigation_drawer_items_payment_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, PaymentListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        navigation_drawer_items_schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, DownloadSchedule.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        navigation_drawer_items_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, ChangePasswordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        navigation_drawer_items_mybusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, MyBusinessProfile.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        navigation_drawer_account_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // A business id of 0 makes the profile screen start a new business; Edit false and
        // new_user "false" go as extras, the same values the add button sends in onClick.
        navigation_drawer_items_business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonBean.setBusinessId(0);
                Intent intent = new Intent(HomeActivity.this, BusinessProfileActivity.class);
                intent.putExtra("Edit", false);
                intent.putExtra("new_user", "false");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        navigation_drawer_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the navigation flag on commonBean before the feedback screen starts; in
                // this class only this drawer path sets it.
                commonBean.setIsFromNavigation(true);
                Intent intent = new Intent(HomeActivity.this, FeedbackActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        navigation_drawer_sign_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), "Sign Out ", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        // onDrawerSlide passes 0 instead of the real offset, so the toggle icon stays in its
        // closed form while the drawer moves instead of animating with it.
        mActionBarDrawerToggle = new ActionBarDrawerToggle(
                this,
                mDrawerLayout,
                toolbar,
                R.string.navigation_drawer_opened,
                R.string.navigation_drawer_closed
        ) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, 0);
            }
        };

        mDrawerLayout.setDrawerListener(mActionBarDrawerToggle);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // syncState runs after the listener and home-as-up are set, so the toggle icon matches the
        // drawer's current open or closed state.
        mActionBarDrawerToggle.syncState();

        // Drawer width is the screen width minus one action-bar height, capped by
        // navigation_drawer_max_width. For example, a 1080 px screen with a 168 px bar gives 912
        // px, and a 900 px cap would reduce it to 900.
        final int screenWidth = UtilsDevice.getScreenWidth(HomeActivity.this);
        final int actionBarSize = UtilsMiscellaneous.getThemeAttributeDimensionSize(HomeActivity.this, android.R.attr.actionBarSize);
        final int scrimInsetsFrameLayoutNewWidth = screenWidth - actionBarSize;
        final int navigationDrawerMaxWidth = getResources().getDimensionPixelSize(R.dimen.navigation_drawer_max_width);

        mScrimInsetsFrameLayout.getLayoutParams().width = Math.min(scrimInsetsFrameLayoutNewWidth, navigationDrawerMaxWidth);

        getSupportActionBar().setTitle("");
    }


    @Override
    public void onClick(View view) {
        // The selected business is stored before every button action, including screens that do
        // not use it; before the business list has loaded nothing is stored.
        setBusinessProfile();
        // Each case reads commonBean values already stored by setBusinessProfile above; the target
        // screens get no business id as an extra.
        switch(view.getId()) {
            case R.id.tax2290_btn:
                recyclerView.setAdapter(null);
                ITEMS = businessListSerBean.getBUSINESSID();
                nMode = "TAX2290_Return";
                new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "GET",getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETBUSINESSRETURNTAX2290) + "?id=" + ITEMS[mBusinesSpinner.getSelectedItemPosition()] + "&param=" + "2290");
                break;
            // Editing relies on the business id stored by setBusinessProfile just above, with Edit
            // true; the spinner's current business is the one edited.
            case R.id.business_edit_btn:
                Intent intent5 = new Intent(this,BusinessProfileActivity.class);
                intent5.putExtra("new_user","false");
                intent5.putExtra("Edit",true);
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent5);
                finish();
                break;
            // setBusinessProfile above has already stored the selected business; this overwrites
            // the id with 0 so the profile screen starts a new business instead of editing the
            // selected one.
            case R.id.business_add_btn:
                commonBean.setBusinessId(0);
                Intent intent6 = new Intent(this,BusinessProfileActivity.class);
                intent6.putExtra("Edit",false);
                intent6.putExtra("new_user","false");
                intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent6);
                finish();
                break;
            // Starts a new return for the business stored in commonBean; setBusinessProfile runs a
            // second time here and stores the same values again.
            case R.id.fab1:
                setBusinessProfile();
                Intent intent7 = new Intent(this, TaxReturnPreparationForm.class);
                intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent7);
                finish();
                break;
        }
    }

    /**
     * Copies the spinner's current business into commonBean: the id parsed from the id array, the
     * name from the name array and the position, all read at one index, so the two arrays must be
     * parallel. A position below 0, as when nothing is selected, stores nothing. A non-numeric id
     * makes Integer.parseInt throw NumberFormatException.
     */
    public void setBusinessProfile(){
        if (mBusinesSpinner.getSelectedItemPosition() < 0) return;
        commonBean.setBusinessId(Integer.parseInt(businessListSerBean.getBUSINESSID()[mBusinesSpinner.getSelectedItemPosition()]));
        commonBean.setBusinessProfile(businessListSerBean.getBUSINESSLIST()[mBusinesSpinner.getSelectedItemPosition()]);
        commonBean.setBusinessPosition(mBusinesSpinner.getSelectedItemPosition());

    }

    /**
     * The error dialog shown for every "Connection Error" reply. It is built on this activity, and
     * OK only dismisses it, so the failed request is not sent again.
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
     * Target of "SessionOut" replies and of lost connectivity. CLEAR_TOP removes activities above
     * an existing login instance in the task, and this activity is finished.
     */
    public void gotoLogin() {
        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Single reply handler for every request this screen sends. Each branch first looks for
     * "Successfull <mode>", then "Connection Error", then "SessionOut"; in most branches any other
     * string is ignored. The reply string only carries status: payload data is read from the bean
     * objects.
     */
    @Override
    public void onTaskComplete(String result) {
        switch (mMode) {
            case "TAX2290":
                switch (nMode) {
                    case "Get_NotificationMessage":
                        // commonBean is replaced here by a new instance, which later code then
                        // uses. A non-empty message shows the banner with its text and an empty
                        // one hides it, overriding the date-based visibility set in onCreate. The
                        // business-list request for the user id then continues the chain.
                        if (result.equalsIgnoreCase("Successfull Get_NotificationMessage")) {
                            commonBean = new CommonDataBean();
                            commonBean.getNotificationMessage();
                            Log.d("test","notifytest");
                            if (!commonBean.getNotificationMessage().isEmpty()) {
                                prefileLayout.setVisibility(View.VISIBLE);
                                notificationMessage.setText(commonBean.getNotificationMessage());
                            }else{
                                prefileLayout.setVisibility(View.GONE);
                            }
                            nMode = "TAX2290_Business";
                            new WebApiServiceClientProcess(this, this).execute(nMode, "GET",getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETALLBUSINESS) +  "?id=" + commonBean.getUserId());
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    case "TAX2290_Business":
                        // Fills the spinner with business names, then picks the business to load.
                        // If a business id is stored, its index in the id array is selected,
                        // falling back to 0 when absent: ids {"12","40"} with stored 40 give index
                        // 1, and stored 99 gives 0. With id 0 the default selection is stored and
                        // the first business loaded. onPageLoaded is still false here, so
                        // setSelection sends no duplicate request.
                        if (result.equalsIgnoreCase("Successfull TAX2290_Business")) {
                            ITEMS = businessListSerBean.getBUSINESSLIST();
                            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,ITEMS);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mBusinesSpinner.setAdapter(adapter);
                            Integer Id = commonBean.getBusinessId();
                            if (Id != 0) {
                                // indexOf compares elements with equals, so the Integer is first
                                // turned into a String; an Integer would never equal any of the
                                // String elements.
                                int businessId = Arrays.asList( businessListSerBean.getBUSINESSID()).indexOf("" + Id);
                                if (businessId == -1)
                                    businessId = 0;
                                mBusinesSpinner.setSelection(businessId);
                                getReturns(businessId);
                            } else{
                                setBusinessProfile();
                                getReturns(0);
                            }

                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    case "TAX2290_Return":
                        // The refresh indicator stops on any reply, success or not. On success the
                        // status-list request is sent before the list is drawn, so nMode already
                        // routes the next reply there; the badge count arrives with that later
                        // reply.
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (result.equalsIgnoreCase("Successfull TAX2290_Return")) {
                            nMode = "TAX2290_Get_ReturnStatusList";
                            new WebApiServiceClientProcess(this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.RETURNSTATUSLIST) + "?id=" + commonBean.getUserId());
                            pageLoadDataSync();

                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // Only replies containing "Error" act here. They show an upgrade dialog that
                    // cannot be closed by tapping outside; its OK opens the app's store page by
                    // package name, tries the market scheme first and uses the web address when no
                    // app handles it, then finishes this activity.
                    case "TAX2290_VERSION":
                        if (result.contains("Error")) {
                            MaterialDialog.Builder mBuilder = new MaterialDialog.Builder(this);
                            mBuilder.canceledOnTouchOutside(false);
                            mBuilder.title("Upgrade New Version");
                            mBuilder.content("Kindly Upgrade, New Version is Available in Play Store");
                            mBuilder.positiveText(Html.fromHtml("<strong>Ok</strong>"));
                            mBuilder.positiveColor(getResources().getColor(R.color.material_red_500));
                            mBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                    finish();
                                }
                            });
                            mBuilder.build().show();
                        }
                        break;
                    // The PDF is expected to be on disk when success arrives; showPdf looks it up
                    // by the return id stored before the request was sent.
                    case "TAX2290_PDF":
                        if (result.equalsIgnoreCase("Successfull TAX2290_PDF")) {
                            showPdf();
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }else {
                            Toast.makeText(this, "PDF Error", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "TAX2290_SCH_PDF":
                        if (result.equalsIgnoreCase("Successfull TAX2290_SCH_PDF")) {
                            showSchPdf();
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }else {
                            Toast.makeText(this, "PDF Error", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "TAX2290_Taxyear":
                        // Only entries 0 and 1 of the year list are offered, so an array shorter
                        // than two throws ArrayIndexOutOfBoundsException. validate rejects
                        // position 0, so position 1 is the only tax year that can be submitted
                        // from this sheet.
                        if (result.equalsIgnoreCase("Successfull TAX2290_Taxyear")) {
                            TAXYEARLISTITEMS = yearMonthListSerBean.getYEAR();
                            String itemszero = TAXYEARLISTITEMS[0];
                            String itemsOne = TAXYEARLISTITEMS[1];
                            yearAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,new String[]{itemszero, itemsOne});
                            yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            taxyearListSpnr.setAdapter(yearAdapter);
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    case "TAX2290_Taxmonth":
                        // Accepts any reply containing "Successfull", a looser test than the exact
                        // match used for years. The full month list is shown, and validate treats
                        // its position 0 as nothing chosen.
                        if (result.contains("Successfull")) {
                            TAXMONTHLISTITEMS = yearMonthListSerBean.getMONTH();
                            monthAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,TAXMONTHLISTITEMS);
                            monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            taxyrmonthListSpnr.setAdapter(monthAdapter);
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    case "TAX2290_CloneReturn":
                        // A clone counts as made when commonBean holds a non-zero return id after
                        // the reply. The sheet is then closed and the summary opened; a zero id
                        // keeps the sheet open and shows the duplicate warning instead.
                        if (result.contains("Successfull TAX2290_CloneReturn")) {
                            String returnId = String.valueOf(commonBean.getReturnId());
                            if (commonBean.getReturnId() != 0 && !returnId.isEmpty()) {
                                bottomDialog.dismiss();
                                errorLayout.setVisibility(View.GONE);
                                Intent intent = new Intent(this, SummaryTaxReturn.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                errorLayout.setVisibility(View.VISIBLE);
                                errorText.setText("* This is to keep you informed that you’re trying to clone a return for the same tax year and first used month for the same set of vehicles you have already reported with IRS. IRS might reject your return as Duplicate.");
                            }
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    case "TAX2290_CheckVehicle_Return":
                        // Picks the next screen from the status fields copied from the tapped row.
                        // Traces: paid 0, filing 0, efile 0 opens the edit form; paid 0, filing 2,
                        // efile 0 opens the summary; any non-zero efile goes to the nested checks;
                        // other combinations with efile 0, such as paid 1 with filing 0, or paid 0
                        // with filing 1 after Continue, open the summary. The tapped id is stored
                        // as the return id first, because no extras are put on these intents.
                        if (result.equalsIgnoreCase("Successfull TAX2290_CheckVehicle_Return")) {
                            commonBean.setReturnId(Integer.parseInt(vehicleId));
                            if (paidStatus == 0 && filingType == 0 && efileStatus == 0){
                                Intent intent = new Intent(HomeActivity.this, TaxReturnPreparationFormEdit.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else if (paidStatus == 0 && filingType == 2 && efileStatus == 0){
                                Intent intent = new Intent(HomeActivity.this, SummaryTaxReturn.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else if (efileStatus != 0) {
                                if (paidStatus == 0 && filingType == 1 && efileStatus == 0 || paidStatus == 1 && filingType == 1 && efileStatus == 0) {
                                    MaterialDialog.Builder mBuilder = new MaterialDialog.Builder(this);
                                    mBuilder.canceledOnTouchOutside(false);
                                    mBuilder.title("SORRY FOR THE INCONVENIENCE - KEEP FOLLOW US");
                                    mBuilder.content("PAPER filing return can't be continue here, Keep go with https://www.filing-portal.example/");
                                    mBuilder.positiveText(Html.fromHtml("<strong>Ok</strong>"));
                                    mBuilder.positiveColor(getResources().getColor(R.color.material_blue_500));
                                    mBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    mBuilder.build().show();
                                } else if (commonBean.getProductId() == 5 || commonBean.getProductId() == 6){
                                    if (efileStatus == 5){
                                        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(HomeActivity.this);
                                        alertDialog.setTitle("Schedule 1 ready");
                                        alertDialog.setMessage("This return was already accpeted by the IRS and issued Watermarked Schedule 1. You might not be able to edit it. However you can view the Summary of data that you have reported by accessing the Tax Summary page.");
                                        alertDialog.setPositiveButton(Html.fromHtml("<strong>View Summary</strong>"), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                commonBean.setEFileStatus(5);
                                                commonBean.setIsTransmitted(true);
                                                Intent intent = new Intent(HomeActivity.this, SummaryTaxReturn.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            }
                                        });
                                        alertDialog.setNegativeButton(Html.fromHtml("<strong>Cancel</strong>"), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        });
                                        alertDialog.show();
                                    }else{
                                        Intent intent = new Intent(HomeActivity.this, IRSTransmitActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else{
                                    Intent intent = new Intent(HomeActivity.this, IRSTransmitActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            } else  {
                                Intent intent = new Intent(HomeActivity.this, SummaryTaxReturn.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    case "TAX2290_Get_ReturnStatusList":
                        // The number of status entries becomes the badge text, and the badge is
                        // hidden when there are none. Once the sheet has been opened, the sheet's
                        // empty label is toggled too and a non-empty list is drawn into it; for
                        // example, 3 entries show badge "3" and three rows.
                        if (result.contains("Successfull TAX2290_Get_ReturnStatusList")) {
                            String notificationCount = String.valueOf(returnStatusListSerBean.getReturnStatusList().size());
                            if (onNotify) {
                                if (returnStatusListSerBean.getReturnStatusList().size() == 0) {
                                    noRecord.setVisibility(View.VISIBLE);
                                    NotifyCount.setVisibility(View.GONE);
                                } else {
                                    noRecord.setVisibility(View.GONE);
                                    NotifyCount.setVisibility(View.VISIBLE);
                                    NotifyCount.setText(notificationCount);
                                    notifyLoadDataSync();
                                }
                            } else {
                                if (returnStatusListSerBean.getReturnStatusList().size() == 0) {
                                    NotifyCount.setVisibility(View.GONE);
                                } else {
                                    NotifyCount.setVisibility(View.VISIBLE);
                                    NotifyCount.setText(notificationCount);
                                }
                            }
                        }  else if (result.contains("NoContent TAX2290_Get_ReturnStatusList")) {
                            // A NoContent reply shows the main screen's noData label, not the
                            // sheet's noRecord label, and leaves the badge as it was.
                            noData.setVisibility(View.VISIBLE);
                        }else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    // Runs on any reply, success or not, and reloads the returns for the current
                    // spinner position, so the list that was emptied before the delete is filled
                    // again.
                    case "TAX2290_Delete_ReturnInfo":
                        getReturns(mBusinesSpinner.getSelectedItemPosition());
                        break;
                }
                break;
        }
    }
    /**
     * Asks for external storage read and write together. Only when both are granted are the tapped
     * id stored and the PDF request sent; a partial grant does nothing more unless a permission is
     * permanently denied, which opens the settings prompt. The rationale callback continues at
     * once without explaining anything. onSameThread delivers the listener callbacks on the thread
     * that called check.
     */
    private void requestStoragePermission() {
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
                            nMode = "TAX2290_PDF";
                            new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "GET",getResources().getString(R.string.pdfURL) +  vehicleId);
                        }


                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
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
     * Same flow as requestStoragePermission, but the granted path sends the TAX2290_SCH_PDF
     * request to the schPdf base URL, whose reply is handled by showSchPdf.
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
                            new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "GET",getResources().getString(R.string.schPdf) +  vehicleId);
                        }


                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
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
        builder.setPositiveButton(Html.fromHtml("<strong>GOTO SETTINGS</strong>"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton(Html.fromHtml("<strong>Cancel</strong>"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }
    // navigating user to app settings
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // No handler for request code 101 is in this class, so after returning from settings the
        // user must tap the action again for the download to start.
        startActivityForResult(intent, 101);
    }
    /**
     * Opens the downloaded PDF for the return id in commonBean, looked up as <id>.pdf in the app's
     * external files subfolder Tax2290. From API 24 a content URI from the file provider is used,
     * because exposing a file URI to another app throws there; the authority string must match the
     * provider's declared authority. The read grant lets the viewer open the file, and NO_HISTORY
     * keeps the viewer out of the back stack.
     */
    public void showPdf() {
        File filepath;
        String filename;
        try {
                filename = getApplicationContext().getExternalFilesDir("Tax2290") + "/" + commonBean.getReturnId() + ".pdf";
                filepath = new File(filename);
            PackageManager pm = getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("application/pdf");
            if (filepath.exists()) {
                Intent target = new Intent(Intent.ACTION_VIEW);
                Uri uriFilePath;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uriFilePath = GenericFileProvider.getUriForFile(this, "com.daltalin.GenericFileProvider", filepath);
                } else {
                    uriFilePath = Uri.fromFile(filepath);
                }
                target.setDataAndType(uriFilePath, "application/pdf");
                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                target.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // A missing file or a device with no PDF viewer shows a toast; any other exception
                // is only printed.
                try {
                    startActivity(target);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "PDF Error", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "PDF Error", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as showPdf, but reads from the Tax2290Sch subfolder, where the TAX2290_SCH_PDF
     * download is expected.
     */
    public void showSchPdf() {
        File filepath;
        String filename;
        try {
            filename = getApplicationContext().getExternalFilesDir("Tax2290Sch") + "/" + commonBean.getReturnId() + ".pdf";
            filepath = new File(filename);
            PackageManager pm = getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("application/pdf");
            if (filepath.exists()) {
                Intent target = new Intent(Intent.ACTION_VIEW);
                Uri uriFilePath;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uriFilePath = GenericFileProvider.getUriForFile(this, "com.daltalin.GenericFileProvider", filepath);
                } else {
                    uriFilePath = Uri.fromFile(filepath);
                }
                target.setDataAndType(uriFilePath, "application/pdf");
                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                target.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                try {
                    startActivity(target);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "PDF Error", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "PDF Error", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the returns request for the business at the given spinner position; the reply goes to
     * the TAX2290_Return branch. The position indexes the id array, so it must be inside its
     * bounds; -1, meaning no selection, throws ArrayIndexOutOfBoundsException.
     */
    public void getReturns(final int position) {
        nMode = "TAX2290_Return";
        ITEMS = businessListSerBean.getBUSINESSID();
        new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "GET",getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETBUSINESSRETURNTAX2290) + "?id=" + ITEMS[position] + "&param=" + "2290");
    }
    /**
     * Converts density-independent pixels to pixels for this display and rounds the result; for
     * example, 10 dp at density 2.625 is 26.25, which rounds to 26.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    @Override
    public void onRefresh() {
        loadRecyclerViewData();
    }
    /**
     * Draws the returns list from returnListSerBean, stops the refresh indicator and sets
     * onPageLoaded, which from now on lets business selections reload the list. The row listener
     * receives the row position, an action name, the row's id label and its form label, and
     * dispatches on the form label first, then on the action.
     */
    public void pageLoadDataSync() {
        // The local list shadows the static ITEMS array, which is left unchanged here.
        List<ReturnList> ITEMS = returnListSerBean.getReturnLists();
        adapterReturns = new ReturnListAdapter(this, ITEMS);
        recyclerView.setAdapter(adapterReturns);
        adapterReturns.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(false);
        onPageLoaded = true;
        adapterReturns.setOnItemClickListener(new ReturnListAdapter.OnItemClickListener() {
            @Override
            public void click(int position, String action, String vinId, String taxId) {
                // The "Return ID : " prefix is stripped to get the id, so "Return ID : 1234"
                // becomes "1234"; the value is kept in vehicleId for the dialogs and replies that
                // run later.
                String value =(vinId.replace("Return ID : ",""));
                vehicleId = value;
                // Alert copies the row's status fields and only shows an information dialog: with
                // efile status 0, only products 5 and 6 get one; efile status 4 always gets one;
                // other statuses get none. No form branch below handles "Alert", so nothing else
                // happens for it.
                if (action.equalsIgnoreCase("Alert")){
                    ReturnList returnList = returnListSerBean.getReturnLists().get(position);
                    commonBean.setProductId(returnList.getProductId());
                    commonBean.setAmendmentTypeId(returnList.getAmendmentTypeId());
                    int productId = returnList.getProductId();
                    paidStatus = returnList.getPaidStatus();
                    filingType = returnList.getFilingType();
                    efileStatus = returnList.getEfileStatus();
                    if (efileStatus == 0){
                        if (productId == 5 || productId == 6) {
                            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(HomeActivity.this);
                            alertDialog.setMessage(Html.fromHtml("You need to <strong>Transmit</strong> (submit) this tax 2290 return to the IRS for processing and to receive Watermarked Schedule 1 proof receipt."));
                            alertDialog.setPositiveButton(Html.fromHtml("<strong>OK</strong>"), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            alertDialog.show();
                        }
                    }else if (efileStatus == 4) {
                        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(HomeActivity.this);
                        alertDialog.setMessage(Html.fromHtml("This return was <strong>Rejected</strong> (not accepted) by IRS, for more information click <strong>View Details</strong>."));
                        alertDialog.setPositiveButton(Html.fromHtml("<strong>OK</strong>"), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    }
                }
                // Edit follows the same three-way rule for every form: paid 1 with filing 1 only
                // shows a notice with a link, paid 0 with filing 1 asks before continuing as an
                // e-file, and anything else checks the return with the server before a screen is
                // chosen.
                if (taxId.equalsIgnoreCase("2290 Tax")) {
                    if (action.equalsIgnoreCase("Edit")) {
                        ReturnList returnList = returnListSerBean.getReturnLists().get(position);
                        commonBean.setProductId(returnList.getProductId());
                        commonBean.setAmendmentTypeId(returnList.getAmendmentTypeId());
                        paidStatus = returnList.getPaidStatus();
                        filingType = returnList.getFilingType();
                        efileStatus = returnList.getEfileStatus();
                        if (returnList.getPaidStatus() == 1 && returnList.getFilingType() == 1) {
                            Log.d("paper file", "paper file");
                            ShowAlert("Tax2290 E-File", "Looks like you have initiated a paper file return. Please visit <a href=\"http://www.filing-portal.example\">http://www.filing-portal.example</a> to continue accessing it.");
                        } else if (returnList.getPaidStatus() == 0 && returnList.getFilingType() == 1) {
                            ShowAlertEfile("Tax2290 E-File", "You’re about to edit this paper file return which is not supported in this Tax2290 efile app. If you’d like to continue, this return will be changed to e-filing automatically.");
                        } else  {
                            nMode = "TAX2290_CheckVehicle_Return";
                            new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CHECKVEHICLE) + "?id=" + vehicleId);
                        }
                    } else if (action.equalsIgnoreCase("Delete")) {
                        // Deletion asks for confirmation first. Yes empties the list and sends a
                        // DELETE for the tapped id, and the reply reloads the list whatever its
                        // result.
                        new MaterialDialog.Builder(HomeActivity.this)
                                .title("Delete Confirmation")
                                .content("Are you sure you want to delete this return?")
                                .positiveText(Html.fromHtml("<strong>Yes,delete it!</strong>"))
                                .negativeText(Html.fromHtml("<strong>No,cancel it!</strong>"))
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                }).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                recyclerView.setAdapter(null);
                                nMode = "TAX2290_Delete_ReturnInfo";
                                new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "DELETE", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.DELETERETURNINFO) + "?id=" + vehicleId);
                            }
                        }).show();


                    } else if (action.equalsIgnoreCase("PDF")) {
                        // From API 23 runtime permissions apply, so the download goes through
                        // requestStoragePermission; on older versions the id is stored and the
                        // request sent directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestStoragePermission();
                        } else {
                            commonBean.setReturnId(Integer.parseInt(vehicleId));
                            Log.d("PDF vehicle id", vehicleId);
                            nMode = "TAX2290_PDF";
                            Log.d("testURL", getResources().getString(R.string.pdfURL) + vehicleId);
                            new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "GET", getResources().getString(R.string.pdfURL) + vehicleId);
                        }
                    } else if (action.equalsIgnoreCase("Sch-1")) {
                        // Opens the clone sheet for the tapped return. Only the 2290 Tax form
                        // offers the Sch-1 and SCHPDF actions.
                        AddCloneReturn(Integer.valueOf(vehicleId));
                    }  else if (action.equalsIgnoreCase("SCHPDF")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestStoragePermissionSch();
                        } else {
                            commonBean.setReturnId(Integer.parseInt(vehicleId));
                            nMode = "TAX2290_SCH_PDF";
                            new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "GET", getResources().getString(R.string.schPdf) + vehicleId);
                        }
                    }
                } else if (taxId.equalsIgnoreCase("2290 Amendment")) {
                    // Amendments and VIN corrections also store the row's prior return id on
                    // commonBean before the edit check, and neither offers Sch-1 or SCHPDF.
                    if (action.equalsIgnoreCase("Edit")) {
                        ReturnList returnList = returnListSerBean.getReturnLists().get(position);
                        commonBean.setProductId(returnList.getProductId());
                        commonBean.setAmendmentTypeId(returnList.getAmendmentTypeId());
                        commonBean.setVinReturnId(returnList.getPriorReturnId());
                        paidStatus = returnList.getPaidStatus();
                        filingType = returnList.getFilingType();
                        efileStatus = returnList.getEfileStatus();
                        if (returnList.getPaidStatus() == 1 && returnList.getFilingType() == 1) {
                            ShowAlert("Tax2290 E-File", "Looks like you have initiated a paper file return. Please visit <a href=\"http://www.filing-portal.example\">http://www.filing-portal.example</a> to continue accessing it.");
                        } else if (returnList.getPaidStatus() == 0 && returnList.getFilingType() == 1) {
                            ShowAlertEfile("Tax2290 E-File", "You’re about to edit this paper file return which is not supported in this Tax2290 efile app. If you’d like to continue, this return will be changed to e-filing automatically.");
                        } else {
                            nMode = "TAX2290_CheckVehicle_Return";
                            new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CHECKVEHICLE) + "?id=" + vehicleId);
                        }
                    } else if (action.equalsIgnoreCase("Delete")) {
                        new MaterialDialog.Builder(HomeActivity.this)
                                .title("Delete Confirmation")
                                .content("Are you sure you want to delete this return?")
                                .positiveText(Html.fromHtml("<strong>Yes,delete it!</strong>"))
                                .negativeText(Html.fromHtml("<strong>No,cancel it!</strong>"))
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                }).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                recyclerView.setAdapter(null);
                                nMode = "TAX2290_Delete_ReturnInfo";
                                new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "DELETE", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.DELETERETURNINFO) + "?id=" + vehicleId);
                            }
                        }).show();
                    } else if (action.equalsIgnoreCase("PDF")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestStoragePermission();
                        } else {
                            commonBean.setReturnId(Integer.parseInt(vehicleId));
                            nMode = "TAX2290_PDF";
                            Log.d("testURL1", getResources().getString(R.string.pdfURL) + vehicleId);
                            new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "GET", getResources().getString(R.string.pdfURL) + vehicleId);
                        }
                    }
                } else if (taxId.equalsIgnoreCase("VIN Correction")) {
                    if (action.equalsIgnoreCase("Edit")) {
                        ReturnList returnList = returnListSerBean.getReturnLists().get(position);
                        commonBean.setProductId(returnList.getProductId());
                        commonBean.setAmendmentTypeId(returnList.getAmendmentTypeId());
                        commonBean.setVinReturnId(returnList.getPriorReturnId());
                        paidStatus = returnList.getPaidStatus();
                        filingType = returnList.getFilingType();
                        efileStatus = returnList.getEfileStatus();
                        if (returnList.getPaidStatus() == 1 && returnList.getFilingType() == 1) {
                            Log.d("paper file", "paper file");
                            ShowAlert("Tax2290 E-File", "Looks like you have initiated a paper file return. Please visit <a href=\"http://www.filing-portal.example\">http://www.filing-portal.example</a> to continue accessing it.");
                        } else if (returnList.getPaidStatus() == 0 && returnList.getFilingType() == 1) {
                            ShowAlertEfile("Tax2290 E-File", "You’re about to edit this paper file return which is not supported in this Tax2290 efile app. If you’d like to continue, this return will be changed to e-filing automatically.");
                        } else  {
                            nMode = "TAX2290_CheckVehicle_Return";
                            new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CHECKVEHICLE) + "?id=" + vehicleId);
                        }

                    } else if (action.equalsIgnoreCase("Delete")) {
                        new MaterialDialog.Builder(HomeActivity.this)
                                .title("Delete Confirmation")
                                .content("Are you sure you want to delete this return?")
                                .positiveText(Html.fromHtml("<strong>Yes,delete it!</strong>"))
                                .negativeText(Html.fromHtml("<strong>No,cancel it!</strong>"))
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                }).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                recyclerView.setAdapter(null);
                                nMode = "TAX2290_Delete_ReturnInfo";
                                new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "DELETE", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.DELETERETURNINFO) + "?id=" + vehicleId);
                            }
                        }).show();
                    } else if (action.equalsIgnoreCase("PDF")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestStoragePermission();
                        } else {
                            commonBean.setReturnId(Integer.parseInt(vehicleId));
                            nMode = "TAX2290_PDF";
                            Log.d("testURL3", getResources().getString(R.string.pdfURL) + vehicleId);
                            new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "GET", getResources().getString(R.string.pdfURL) + vehicleId);
                        }
                    }
                }
            }
        });
    }
    /**
     * Fills the notification sheet's list. mNotifyRecycle exists only after notificationView has
     * run, which is why the status-list reply calls this only when onNotify is set.
     */
    public void notifyLoadDataSync() {
        List<ReturnStatusList> ITEMS = returnStatusListSerBean.getReturnStatusList();
        adapterReturnsList = new ReturnStatusAdapter(this, ITEMS);
        mNotifyRecycle.setAdapter(adapterReturnsList);
        adapterReturnsList.notifyDataSetChanged();
    }

    /**
     * Builds and shows the notification sheet, setting onNotify before the status-list request so
     * its reply fills the sheet. Each opening inflates a new view and list, so the list field
     * points at the latest sheet. bottomDialog is shared with the clone sheet, so Cancel closes
     * whichever sheet was opened last.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void notificationView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.notification_view, null);
        bottomDialog = new BottomDialog.Builder(this).setCustomView(view).show();
        onNotify = true;
        MyTextView Cancel = view.findViewById(R.id.clone_cancel_btn);
        mNotifyRecycle = (RecyclerView) view.findViewById(R.id.recycler);
        noRecord = (MyTextView) view.findViewById(R.id.no_record);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        mNotifyRecycle.setLayoutManager(mLayoutManager);
        mNotifyRecycle.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(10), true));
        mNotifyRecycle.setItemAnimator(new DefaultItemAnimator());
        nMode = "TAX2290_Get_ReturnStatusList";
        new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.RETURNSTATUSLIST) + "?id=" + commonBean.getUserId());
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                bottomDialog.dismiss();
            }
        });
    }
    /**
     * Shows the clone sheet for the given return and requests the tax years with id 5. Choosing a
     * year then requests its months through onItemSelected. Save validates both spinners, maps the
     * chosen positions to ids through the parallel id arrays and sends the clone request, whose
     * reply closes this sheet on success.
     */
    private void AddCloneReturn(Integer ReturnId) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.add_clone_return, null);
        bottomDialog = new BottomDialog.Builder(this).setCustomView(view).show();
        MyTextView Save = view.findViewById(R.id.clone_save_btn);
        MyTextView Cancel = view.findViewById(R.id.clone_cancel_btn);
        BusinessName = view.findViewById(R.id.edit_business_name);
        taxyearListSpnr = view.findViewById(R.id.edit_taxyear_spinner);
        taxyrmonthListSpnr = view.findViewById(R.id.edit_taxyear_month_spinner);
        errorLayout = view.findViewById(R.id.error_layout);
        errorText = view.findViewById(R.id.error_text);
        taxyearListSpnr.setOnItemSelectedListener(this);
        taxyrmonthListSpnr.setOnItemSelectedListener(this);
        BusinessName.setText(commonBean.getBusinessProfile());
        nMode = "TAX2290_Taxyear";
        new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "GET",getResources().getString(R.string.DOMAIN) +  getResources().getString(R.string.GETTAXYEAR)+ "?id=" + 5);
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                bottomDialog.dismiss();
            }
        });
        Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                if (validate()) {
                    // Both positions index the parallel id arrays from yearMonthListSerBean;
                    // validate has just ensured that neither position is 0.
                    TaxYearId = Integer.parseInt(yearMonthListSerBean.getYEARID()[taxyearListSpnr.getSelectedItemPosition()]);
                    TaxMonthId = Integer.parseInt(yearMonthListSerBean.getMONTHID()[taxyrmonthListSpnr.getSelectedItemPosition()]);
                    nMode = "TAX2290_CloneReturn";
                    new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "GET",getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETCLONERETURN) + "?id=" + String.valueOf(ReturnId)  + "&param=" + 5 + "&param2=" + TaxYearId + "&param3=" + TaxMonthId + "&param4=" + 7);
                }
            }
        });
    }
    /**
     * When no view has focus, getCurrentFocus() returns null and the resulting exception is caught
     * and ignored, so the call then does nothing.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        } catch (Exception e) {
        }
    }

    /**
     * Shows an HTML message with a single OK, and setCancelable(false) blocks back and outside
     * taps. The message view exists only after show(), so link handling is set afterwards; it
     * makes the anchors in the HTML tappable.
     */
    private void ShowAlert(String title,String content) {

        // build alert dialog
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(HomeActivity.this);

        // set title
        dialogBuilder.setTitle(title);

        // set dialog message
        dialogBuilder
                .setMessage(Html.fromHtml(content))
                .setCancelable(false)
                .setPositiveButton(Html.fromHtml("<strong>Ok</strong>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // create alert dialog
        androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();

        // show alert dialog
        alertDialog.show();


        ((TextView)alertDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());



    }
    /**
     * Continue sends the check request for vehicleId, and that reply reads the status fields
     * copied from the tapped row, so they must still be current. Cancel only closes the dialog.
     */
    private void ShowAlertEfile(String title,String content) {

        // build alert dialog
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(HomeActivity.this);

        // set title
        dialogBuilder.setTitle(title);

        // set dialog message
        dialogBuilder
                .setMessage(Html.fromHtml(content))
                .setCancelable(false)
                .setPositiveButton(Html.fromHtml("<strong>Continue</strong>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        nMode = "TAX2290_CheckVehicle_Return";
                        new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CHECKVEHICLE) + "?id=" + vehicleId);
                    }
                })
                .setNegativeButton(Html.fromHtml("<strong>Cancel</strong>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.cancel();
                    }
                })     ;

        // create alert dialog
        androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();

        // show alert dialog
        alertDialog.show();
        ((TextView)alertDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());

    }
    /**
     * Sends a request with method VERSION and an empty URL. Its reply goes to the TAX2290_VERSION
     * branch, which acts only when the reply contains "Error".
     */
    public void checkVersion() {
        nMode = "TAX2290_VERSION";
        new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "VERSION", "");
    }
    /**
     * The list is cleared before the fetch. The refresh indicator stays on until the returns reply
     * arrives.
     */
    private void loadRecyclerViewData() {
        mSwipeRefreshLayout.setRefreshing(true);
        recyclerView.setAdapter(null);
        getReturns(mBusinesSpinner.getSelectedItemPosition());
    }

    /**
     * Handles only the clone sheet's year spinner, though the month spinner is registered too. A
     * non-zero year position requests the months for that year's id; position 0 puts back a single
     * placeholder month, which validate will reject.
     */
    @Override
    public void onItemSelected(AdapterView<?> item, View view, int position, long id) {
        switch(item.getId()){
            case R.id.edit_taxyear_spinner:
                if (position != 0) {
                    nMode = "TAX2290_Taxmonth";
                    new WebApiServiceClientProcess(HomeActivity.this, HomeActivity.this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETTAXMONTH) + "?id=" + yearMonthListSerBean.getYEARID()[position]);
                }else {
                    monthAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,new String[]{"Select First Used Month"});
                    monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    taxyrmonthListSpnr.setAdapter(monthAdapter);
                }
                break;
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> item) {
        switch(item.getId()) {
        }
    }

    /**
     * Insets grid items so that, with includeEdge, every gap, outer edges included, equals
     * spacing. Each item's left and right shares come from its column: 3 columns with 30 px give
     * column 0 left 30 and right 10, column 1 left 20 and right 20, column 2 left 10 and right 30,
     * so each inner gap is 10 + 20 = 30.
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
                // With edges, only the first row gets a top inset and every row a bottom one, so
                // vertical gaps also equal spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides get 0 while inner gaps still sum to spacing: 3
                // columns with 30 px give column 0 left 0 and right 20, column 1 left 10 and right
                // 10, column 2 left 20 and right 0. Rows after the first get a top inset.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Both spinners are checked without stopping at the first failure, so both errors can show at
     * once; position 0 counts as nothing chosen.
     */
    public boolean validate() {
        boolean isValid = true;
        if (taxyearListSpnr.getSelectedItemPosition() == 0) {
            taxyearListSpnr.setError("Select Tax Year");
            isValid = false;
        }
        if (taxyrmonthListSpnr.getSelectedItemPosition() == 0) {
            taxyrmonthListSpnr.setError("Select First Used Month");
            isValid = false;
        }

        return isValid;
    }
}
