/*
 * Collects a star rating and a written comment, posts them as feedback, and shows a thank-you
 * dialog when the reply reports success. The rating listener keeps a label and a rounded rating up
 * to date. A submit tap validates the comment, fills createFeedBackBean, sets nMode to
 * "Create_FeedBack" and starts WebApiServiceClientProcess, whose reply arrives in onTaskComplete
 * and is routed on mMode and nMode. Connectivity changes appear as snackbars only between onResume
 * and onPause. The previous, continue and menu actions leave for other screens, and
 * IsFromNavigation picks the target and whether the congratulations block shows.
 */
package com.daltalin.ReturnTrackIn;

import ServiceBeans.CreateFeedBackBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ConnectivityCheck.CheckApp;
import com.daltalin.ConnectivityCheck.ConnectivityReceiver;
import com.daltalin.Home.HomeActivity;
import com.daltalin.R;

import customfonts.MyEditText;
import customfonts.MyTextView;

public class FeedbackActivity extends AppCompatActivity implements AsyncTaskCompleteListener<String>, View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener {
    private Toolbar mToolbar;
    RatingBar mRatingBar;
    float printRating;
    MyEditText comment;
    int intRating;
    MyTextView previosbtn, continuebtn, logo, submit, countrating;
    CreateFeedBackBean createFeedBackBean;
    LinearLayout lineraCongrats, RatingLayout;
    CommonDataBean commonBean;

    private Tracker mTracker;
    /**
     * mMode stays TAX2290 throughout this class. nMode is switched to the call being made so
     * onTaskComplete can tell which request replied.
     */
    String mMode = "TAX2290", nMode = "TAX2290_Business";

    /******************************************************************
     This method for Lock and UnLock the screen orientation
     ******************************************************************/
    private void lockScreenOrientation() {
        // Locks to portrait if the screen is portrait now; any other orientation value, including
        // undefined, locks to landscape.
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void unlockScreenOrientation() {
        // Lets the sensor choose again, including the reversed orientations.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Short, full-width, centred message: success style when connected, error style otherwise.
     */
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Snackbar.with(FeedbackActivity.this, null)
                    .type(Type.SUCCESS)
                    .message("Good! Connected to Internet")
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.CENTER)
                    .show();
        } else {

            Snackbar.with(FeedbackActivity.this, null)
                    .type(Type.ERROR)
                    .message("Sorry! Not connected to internet")
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.CENTER)
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set screen name.
        // Where path is a String representing the screen name.
        mTracker.setScreenName("FeedBack");
        //	send a screen view.
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Registered only while in the foreground. onPause sets it to null so no snackbar is shown
        // on a paused screen.
        CheckApp.getInstance().setConnectivityListener(FeedbackActivity.this);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the slide animations to the transition into this screen.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_feedback);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        mRatingBar = (RatingBar) findViewById(R.id.ratingBar);
        RatingLayout = (LinearLayout) findViewById(R.id.layout_rating);
        MyTextView mRatingScale = (MyTextView) findViewById(R.id.tvRatingScale);
        previosbtn = (MyTextView) findViewById(R.id.bp_pre_btn);
        continuebtn = (MyTextView) findViewById(R.id.bp_Con_btn);
        logo = (MyTextView) findViewById(R.id.logo);
        submit = (MyTextView) findViewById(R.id.submit_feedback);
        comment = (MyEditText) findViewById(R.id.commentline);

        // Obtain the shared Tracker instance.
        mTracker = ((CheckApp) getApplication()).getDefaultTracker();
        // Fetched again from the application and used only for the Action/Share event sent at
        // creation.
        Tracker defaultTracker = ((CheckApp) getApplication()).getDefaultTracker();

        // [START on_share_method]
        defaultTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Share").build());
        // [END on_share_method]

        // Sets the visibility of the congo layout based on the bool value isFromNavigation
        lineraCongrats = (LinearLayout) findViewById(R.id.lineraCongrats);
        // The navigation path hides the congratulations block and leaves the flag true. Only the
        // previous and continue buttons reset it.
        if (commonBean.IsFromNavigation) {
            commonBean.setIsFromNavigation(true);
            lineraCongrats.setVisibility(View.GONE);
        } else {
            lineraCongrats.setVisibility(View.VISIBLE);
        }

        submit.setOnClickListener(this);

        previosbtn.setOnClickListener(this);

        continuebtn.setOnClickListener(this);

        // Every view under this root except edit and scroll views hides the keyboard when touched.
        setHideKeyboardOnTouch(FeedbackActivity.this, findViewById(R.id.lineralayoutsedesign));

        // Set on touch listener for enabling touch scroll on TextView
        comment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // While a finger is down the parent is told not to intercept, so a scrolling
                // ancestor does not steal the drag from the multi-line field. ACTION_UP gives
                // interception back, and returning false lets the field handle the touch as usual.
                if (v.getId() == R.id.commentline) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });
        /*
        * Add a RatingBar listener that detects whether the value has changed
        * if it detects a change, show the rating
        */
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar RatingBar, float v, boolean fromUser) {
                // Shown on the first change and hidden again only by the thank-you dialog.
                RatingLayout.setVisibility(View.VISIBLE);
                mRatingScale.setText(String.valueOf(v));
                // The label uses the truncated rating while intRating rounds. For example, 3.5
                // stars shows "Liked it" but stores 4, and 0.5 shows an empty label but stores 1.
                int rating = (int) RatingBar.getRating();
                switch (rating) {
                    case 1:
                        mRatingScale.setText("Did not like it ");
                        break;
                    case 2:
                        mRatingScale.setText("Need Improvement");
                        break;
                    case 3:
                        mRatingScale.setText("Liked it");
                        break;
                    case 4:
                        mRatingScale.setText("Really Liked it");
                        break;
                    case 5:
                        mRatingScale.setText("Excellent");
                        break;
                    default:
                        mRatingScale.setText("");
                        break;
                }
                printRating = RatingBar.getRating();
                intRating = Math.round(printRating);
            }
        });
    }

    /*********************************************************
     This method is for Hiding the Keyboard
     *********************************************************/

    public static void setHideKeyboardOnTouch(final Context context, View view) {
        try {
            // Edit and scroll views get no listener, so typing and scrolling keep their own touch
            // handling. A scroll view's children are still visited below.
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 2);
                        // False hands the touch on to the view's own handling after the keyboard
                        // is hidden.
                        return false;
                    }
                });
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View innerView = ((ViewGroup) view).getChildAt(i);
                    // Recurses depth first through the whole subtree.
                    setHideKeyboardOnTouch(context, innerView);
                }
            }
        } catch (Exception e) {
            // A failure stops the walk only for the view where it happened and its descendants,
            // and is just printed.
            e.printStackTrace();
        }
    }

    /*
    * Implementation to handle menu items
    * */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_bar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item with id red returns to HomeActivity and finishes this screen.
        if (item.getItemId() == R.id.red) {
            Intent intent = new Intent(FeedbackActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does not call super, so the back key does nothing here. The buttons and menu are the only
     * ways out.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_feedback:
                // Only the comment is checked. If the rating was never touched, intRating stays 0.
                if (Validation()) {
                    {
                        createFeedBackBean = new CreateFeedBackBean();
                        createFeedBackBean.setRating(intRating);
                        createFeedBackBean.setQuestion1(comment.getText().toString().trim());
                        // Set before the request so onTaskComplete routes the reply to the
                        // feedback case.
                        nMode = "Create_FeedBack";
                        // Takes the mode, the HTTP method, and the URL joined from the DOMAIN and
                        // CREATEFEEDBACK strings. This activity is passed as the
                        // AsyncTaskCompleteListener for the reply.
                        new WebApiServiceClientProcess(FeedbackActivity.this, FeedbackActivity.this).execute(nMode, "POST", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CREATEFEEDBACK));
                    }
                }
                break;
            case R.id.bp_pre_btn:

                // Disabled at once so further taps before finish cannot start the next screen
                // again.
                previosbtn.setEnabled(false);
                // From navigation it clears the flag and goes home; otherwise it returns to
                // IRSTransmitActivity.
                if (commonBean.IsFromNavigation) {
                    commonBean.setIsFromNavigation(false);
                    Intent intent = new Intent(FeedbackActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(FeedbackActivity.this, IRSTransmitActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.bp_Con_btn:

                // Both branches open HomeActivity, but only the navigation branch resets the flag.
                if (commonBean.IsFromNavigation) {
                    commonBean.setIsFromNavigation(false);
                    Intent intent = new Intent(FeedbackActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(FeedbackActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    /////////////////       validation       ///////////////
    private boolean Validation() {
        boolean validate = true;

        // Checks the trimmed length, matching the text that is sent.
        if (comment.getText().toString().trim().length() == 0) {
            // Shows the message on the field. validate turns false, so no request is sent.
            comment.setError("You can't leave this empty");
            validate = false;
        }
        return validate;
    }

    public void checkfeedback() {
        AlertDialog.Builder alert = new AlertDialog.Builder(FeedbackActivity.this);
        alert.setTitle("Thank you for your Review!");
        // Not cancelable, so OK is the only way to close it. OK clears the comment, rating and
        // label, then returns home.
        alert.setMessage("We have received your message and would like to thank you for writing to us. Your review and comments are very important to us. Our goal is to improve our service by all possible ways.").setCancelable(false).setPositiveButton(Html.fromHtml("<strong>OK</strong>"),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        comment.getText().clear();
                        mRatingBar.setRating(0f);
                        dialog.dismiss();
                        RatingLayout.setVisibility(View.GONE);

                        Intent intent = new Intent(FeedbackActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        AlertDialog alert11 = alert.create();
        alert11.show();
    }

    @Override
    public void onTaskComplete(String result) {
        // Only TAX2290 mode is handled, and within it only the Create_FeedBack reply does
        // anything.
        switch (mMode) {
            case "TAX2290":
                switch (nMode) {

                    default:
                        break;
                    case "Create_FeedBack":
                        // Success is recognised only by this exact substring, and any other reply
                        // shows nothing.
                        if (result.contains("Successfull")) {
                            //Success Dialog
                            checkfeedback();
                        }
                        break;
                }
                break;
        }
    }
}
