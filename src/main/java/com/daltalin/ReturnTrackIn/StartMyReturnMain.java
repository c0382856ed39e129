/*
 * Runs a tabbed stepper for entering vehicles on an e-file return, adding one step for each
 * vehicle category whose boolean flag is set in the launching Intent. The stepper options and all
 * steps are set up before super.onCreate runs. The continue and previous buttons leave the stepper
 * and finish this activity. Continue goes to the summary or to payments depending on the summary
 * flag, and previous goes back to vehicle reporting. While resumed, the activity listens for
 * connectivity changes and sends the user to login when the connection drops. A touch outside a
 * focused text field hides the keyboard.
 */
package com.daltalin.ReturnTrackIn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.github.fcannizzaro.materialstepper.AbstractStep;
import com.github.fcannizzaro.materialstepper.style.TabStepper;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ConnectivityCheck.CheckApp;
import com.daltalin.ConnectivityCheck.ConnectivityReceiver;
import com.daltalin.Home.HomeActivity;
import com.daltalin.LoginActivity;
import com.daltalin.R;

import customfonts.MyButton;

public class StartMyReturnMain extends TabStepper implements ConnectivityReceiver.ConnectivityReceiverListener {

    private MyButton continueBtn, previousBtn;
    /**
     * Starts at 1, and createFragment gives each new step the current value and then adds one, so
     * with three flags set the steps get positions 1, 2 and 3; after that, onCreate overwrites it
     * with mSteps.total().
     */
    private int nextStepPosition = 1;
    private int stepCount = 0;

    public boolean isMoveOnto = false;

    /**
     * Public and static, so any code can read or set these values, and they outlive a single
     * instance of this activity.
     */
    public static String mLastTab;
    public static String mCurrent;

    public static void setmLastTab(String mLastTab) {
        StartMyReturnMain.mLastTab = mLastTab;
    }

    public static void setmCurrent(String mCurrent) {
        StartMyReturnMain.mCurrent = mCurrent;
    }

    /**
     * Its IsFromSummary flag decides where continue goes, and both continue and the home menu item
     * clear it before leaving.
     */
    CommonDataBean commonBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Each extra defaults to false, so a missing extra leaves its step out; the steps always
        // appear in the fixed order below, whatever order the extras were put in.
        boolean mTaxableVehicles = getIntent().getBooleanExtra("taxable_vehicles", false);
        boolean mSuspendedVehicles = getIntent().getBooleanExtra("suspended_vehicles", false);
        boolean mSoldVehicles = getIntent().getBooleanExtra("sold_vehicles", false);
        boolean mLowMileageVehicles = getIntent().getBooleanExtra("low_milage_vehicles", false);
        boolean mPriorVehicles = getIntent().getBooleanExtra("prior_year_vehicles", false);

        setErrorTimeout(1500);
        setLinear(true);
        setTitle("<small>" + "E-File" + "</small>");
        setAlternativeTab(true);

        showPreviousButton();

        if (mTaxableVehicles) {
            addStep(createFragment(new TaxableVehicle()));
        }

        if (mSuspendedVehicles) {
            addStep(createFragment(new SuspendedVehicle()));
        }

        if (mSoldVehicles) {
            addStep(createFragment(new SoldTradedCredits()));
        }

        if (mLowMileageVehicles) {
            addStep(createFragment(new LowMileageCredits()));
        }

        if (mPriorVehicles) {
            addStep(createFragment(new PriorYearSuspended()));
        }

        // Set only after every step is built, so the numbering above always starts from the
        // initial value of 1.
        nextStepPosition = mSteps.total();
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        continueBtn = findViewById(R.id.reporting_continue);
        previousBtn = findViewById(R.id.reporting_previous);

        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user came from the summary, continue clears the flag and returns there;
                // otherwise it moves on to payments, and both paths call finish.
                if (commonBean.IsFromSummary) {
                    commonBean.setIsFromSummary(false);
                    Intent summaryIntent = new Intent(StartMyReturnMain.this, SummaryTaxReturn.class);
                    startActivity(summaryIntent);
                    finish();
                } else {
                    Intent filingIntent = new Intent(StartMyReturnMain.this, TaxFilingPayments.class);
                    startActivity(filingIntent);
                    finish();
                }
            }
        });

        previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first, so a quick second tap cannot start ReportingVehicles again
                // before finish takes effect.
                previousBtn.setEnabled(false);
                Intent reportingIntent = new Intent(StartMyReturnMain.this, ReportingVehicles.class);
                startActivity(reportingIntent);
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.action_bar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The red item clears the summary flag and goes home; any other item goes back to vehicle
        // reporting.
        if (id == R.id.red) {
            commonBean.setIsFromSummary(false);
            Intent homeIntent = new Intent(StartMyReturnMain.this, HomeActivity.class);
            startActivity(homeIntent);
            finish();
        } else {
            Intent reportingIntent = new Intent(StartMyReturnMain.this, ReportingVehicles.class);
            startActivity(reportingIntent);
            finish();
        }

        return true;
    }

    /**
     * Stores the running counter in the fragment's "position" argument, advances the counter and
     * returns the same fragment.
     */
    private AbstractStep createFragment(AbstractStep fragment) {
        Bundle arguments = new Bundle();
        arguments.putInt("position", nextStepPosition++);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * With an empty body, the system back key does nothing here, so the only ways out are the
     * buttons, the menu or a lost connection.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPrevious() {
        super.onPrevious();
        mSteps.total();
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        mSteps.current();
    }

    /**
     * Both branches build the same centred, short snackbar, and only the disconnected branch then
     * calls gotoLogin, which finishes this activity.
     */
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Snackbar.with(StartMyReturnMain.this, null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message("Good! Connected to Internet");
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.CENTER);
            Snackbar.show();
        } else {
            Snackbar.with(StartMyReturnMain.this, null);
            Snackbar.type(Type.ERROR);
            Snackbar.message("Sorry! Not connected to internet");
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.CENTER);
            Snackbar.show();
            gotoLogin();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered only between onResume and onPause, so connectivity changes
        // while the screen is paused are not reported here.
        CheckApp.getInstance().setConnectivityListener(this);
    }
    @Override
    protected void onPause() {
        CheckApp.getInstance().setConnectivityListener(null);
        super.onPause();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    //closing keyboard when clicking outside of its field
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only the first touch-down is checked, so a gesture that starts inside the field keeps
        // the keyboard open.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();

            if (v instanceof EditText) {
                Rect outRect = new Rect();
                // The field's visible bounds are compared with the touch's raw coordinates, and a
                // touch outside them clears focus and hides the keyboard.
                v.getGlobalVisibleRect(outRect);

                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touch still reaches the view beneath it.
        return super.dispatchTouchEvent(ev);
    }

    public void gotoLogin() {

        Intent inte = new Intent(StartMyReturnMain.this, LoginActivity.class);
        // If a LoginActivity is already in the task, CLEAR_TOP closes the activities above it
        // instead of stacking a new one on top.
        inte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(inte);
        finish();

    }
}
