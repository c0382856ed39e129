/*
 * Runs the app's sign-in screen: it validates what the user types, saves or clears remembered
 * credentials, and sends sign-in, forgot-username, forgot-password and reset-password requests
 * through WebApiServiceClientProcess. Each request sets the shared mMode field just before it
 * starts, and onTaskComplete switches on mMode to decide how to read the reply. Because there is
 * only one mode field, a reply is interpreted under whichever request was started last. Some
 * replies start the next step themselves: a successful forgot-password reply opens the
 * reset-password sheet, and a successful sign-in starts a business-count request whose answer
 * chooses the next screen.
 */
package com.daltalin;

import BottomDialogs.BottomDialog;

import IxreTo.ForgotUsernameServerBean;
import IxreTo.LoginServerBean;

import ServiceBeans.ForgotpasswordBean;
import ServiceBeans.ForgotusernameBean;
import ServiceBeans.ResetPasswordBean;
import ServiceBeans.SigninBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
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
import com.daltalin.recyclerview.DividerItemDecoration;
import com.daltalin.recyclerview.ForgotUsrnm;
import com.daltalin.recyclerview.ForgotUsrnmAdapter;

import customfonts.MyButton;
import customfonts.MyCheckBox;
import customfonts.MyEditText;
import customfonts.MyTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener,
        ConnectivityReceiver.ConnectivityReceiverListener, AsyncTaskCompleteListener<String>, WSCallerVersionListener {

    /**
     * Preferences file that onCreate reads and the sign-in click writes to hold the remember-me
     * state.
     */
    public static final String PREFS_NAME = "Yekterces";
    public static final String PREFS_USER = "prefsUsername";
    public static final String PREFS_PASS = "prefsPassword";
    /**
     * Key for the remember flag; when it is missing the flag reads as false, so the login fields
     * start empty.
     */
    public static final String PREFS_REMEMBER = "isRemember";
    /**
     * ButterKnife fills the annotated views in onCreate, after setContentView; they are null
     * before that and must not be used after onDestroy unbinds them.
     */
    @BindView(R.id.login_usernm)
    MyEditText usernameEdt;
    @BindView(R.id.login_password)
    MyEditText passwordEdt;
    @BindView(R.id.login_signin)
    MyButton loginBtn;
    @BindView(R.id.login_register)
    MyTextView registerBtn;
    /**
     * Not annotated, so onCreate looks it up by id itself.
     */
    MyTextView Copy;
    @BindView(R.id.login_forgotuser)
    MyTextView forgotUsername;
    @BindView(R.id.login_forgotpassword)
    MyTextView forgotPassword;

    /**
     * Assigned only when ResetPassword inflates its sheet; validateResetPassword writes errors to
     * these fields, so it can run only after that sheet exists.
     */
    MyEditText newPasswordEdt, confirmPasswordEdt;
    @BindView(R.id.login_rememberme)
    MyCheckBox rememberChkbx;
    /**
     * The view from the last click; the FORGOTPASSWORD reply hands it to ResetPassword.
     */
    View view;
    /**
     * mMode names the request in flight and starts as "", which matches no case in onTaskComplete.
     * Result keeps the latest raw reply.
     */
    String Result, mMode = "";
    CommonDataBean commonBean;
    /**
     * Holds the most recently shown bottom sheet; each dialog method replaces it, so every dismiss
     * call acts on the latest sheet.
     */
    BottomDialog bottomDialog;
    /**
     * The username field of the forgot-password sheet, kept so that the reply can show an error on
     * it.
     */
    MyEditText usernmEdt;
    /**
     * Rebuilt each time the forgot-username sheet opens, always over the shared usernameRows list.
     */
    ForgotUsrnmAdapter mAdapter;
    SharedPreferences pref;
    boolean doubleBackToExitPressedOnce = false;
    boolean isValidVer = false;
    boolean isForceUpdate = true;
    /**
     * Usernames taken from the last successful forgot-username reply.
     */
    String[] LIST;
    private Tracker mTracker;
    private AwesomeValidation mAwesomeValidation;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    /**
     * Part of the forgot-username sheet that stays hidden until a successful reply arrives.
     */
    LinearLayout hideLayout;
    Unbinder unbinder;
    /**
     * Shared by every forgot-username sheet and its adapter. It is cleared when a new lookup
     * starts and filled when the reply arrives.
     */
    List<ForgotUsrnm> usernameRows = new ArrayList<>();
    ResetPasswordBean resetPasswordBean;
    ForgotUsernameServerBean forgotUsernameServerBean;

    /**
     * Request code 101 is handled here and not passed to the superclass; any other code goes to
     * the default handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                int permission = grantResults[0];
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }


    /**
     * getActiveNetworkInfo returns null when there is no default network, so the null check comes
     * first. onCreate and every click use this check.
     */
    public boolean checkNetworkConnection() {
        ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Setting mMode before execute sends the reply to the TAX2290_VERSION case, which shows an
     * upgrade prompt when the reply contains "Error".
     */
    public void checkVersion() {
        mMode = "TAX2290_VERSION";
        new WebApiServiceClientProcess(this, this).execute(mMode, "VERSION", "");
    }

    /**
     * Builds a one-button notice that a touch outside the dialog cannot close. The button callback
     * adds no action of its own.
     */
    public void MaterialDialog(String Title, String content) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.canceledOnTouchOutside(false);
        builder.title(Title);
        builder.content(content);
        builder.positiveText(Html.fromHtml("<strong>" + "Ok" + "</strong>"));
        builder.positiveColor(getResources().getColor(R.color.material_red_500));
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            }
        });
        MaterialDialog md = builder.build();
        md.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because the binding looks up ids in the
        // inflated layout.
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_login);
        // Starts the store-version lookup. It reports back through onGetResponse, which may open
        // the update dialog on top of this screen.
        GooglePlayStoreAppVersionNameLoader getAppVersion = new GooglePlayStoreAppVersionNameLoader(getApplicationContext(), LoginActivity.this);
        getAppVersion.execute();
        unbinder = ButterKnife.bind(this);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        // Held so the remember-me prefill below can read from it. The click handler writes the
        // file again through getSharedPreferences.
        pref = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        mAwesomeValidation = new AwesomeValidation(ValidationStyle.UNDERLABEL);
        mAwesomeValidation.setContext(this);


        Copy = (MyTextView) findViewById(R.id.copy);
        Calendar c = Calendar.getInstance();
        int CurrentYear = c.get(Calendar.YEAR);
        Log.d("Calender Year", String.valueOf(CurrentYear));
        Copy.setText(Html.fromHtml("Copyright " + "&#169; " + CurrentYear + " " + "<a href='http://www.filingportal.example'>FilingPortal</a>" + " | " + "<a href='http://www.softwarevendor.example'>Sample Vendor</a>"));
        // Without LinkMovementMethod the anchors in the HTML would show as styled text but would
        // not respond to taps.
        Copy.setMovementMethod(LinkMovementMethod.getInstance());
        // Fills both fields and ticks the box only when the saved flag is true; the saved strings
        // default to "".
        if (pref.getBoolean(PREFS_REMEMBER, false)) {
            usernameEdt.setText(pref.getString(PREFS_USER, ""));
            passwordEdt.setText(pref.getString(PREFS_PASS, ""));
            rememberChkbx.setChecked(true);
        }

        // All four controls share this activity's onClick, which tells them apart by view id.
        loginBtn.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        forgotUsername.setOnClickListener(this);
        forgotPassword.setOnClickListener(this);

        // Warns once at start-up; each click checks the network again on its own.
        if (!checkNetworkConnection()) {
            MaterialDialog("Network Connection", " Kindly Check Your Internet Connection!");
        }

        // The tracker is kept for onResume's screen-view hit. The event below is sent once for
        // each creation of the activity.
        mTracker = ((CheckApp) this.getApplication()).getDefaultTracker();
        ((CheckApp) getApplication()).getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("Action")
                .setAction("Share")
                .build());
    }

    @Override
    public void onGetResponse(boolean isUpdateRequired) {
        // here youcan check whether your app version is up to date or not
        Log.e("ResultAPPMAIN", String.valueOf(isUpdateRequired));
        if (isUpdateRequired) {
            showUpdateDialog();
        }
    }

    /**
     * The store link is tried first with the market: scheme. If no app can handle it,
     * ActivityNotFoundException triggers the https fallback. This activity then finishes either
     * way. "Later" only dismisses, and the login screen stays usable.
     */
    private void showUpdateDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.canceledOnTouchOutside(false);
        builder.title("Update New Version");
        builder.content("Looks like you have an older version of the App. Kindly update, new version is available in Play Store to get latest features and best experiences.");
        builder.positiveText(Html.fromHtml("<strong>" + "Update Now" + "</strong>"));
        builder.positiveColor(getResources().getColor(R.color.green_border));
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                final String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                finish();
            }
        });
        builder.negativeText(Html.fromHtml("<strong>" + "Later" + "</strong>"));
        builder.negativeColor(getResources().getColor(R.color.material_red_500));
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        MaterialDialog md = builder.build();
        md.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings; from here on the bound view fields must not be
        // touched.
        unbinder.unbind();

    }

    /**
     * Called from the connectivity listener to report the new state in a full-width snackbar.
     */
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Snackbar.with(LoginActivity.this, null).type(Type.SUCCESS).message("Good! Connected to Internet").duration(Duration.SHORT).fillParent(true).textAlign(Align.CENTER).show();
        } else {
            Snackbar.with(LoginActivity.this, null).type(Type.ERROR).message("Sorry! Not connected to internet").duration(Duration.SHORT).fillParent(true).textAlign(Align.CENTER).show();

        }
    }

    /**
     * Pins the current orientation. Any value other than portrait, including undefined, maps to
     * landscape.
     */
    private void lockScreenOrientation() {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void unlockScreenOrientation() {
        // FULL_SENSOR lets the device rotate freely again, in all four directions.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mTracker.setScreenName("Login");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // Registers for connectivity changes only while the screen is in the foreground; onPause
        // removes the listener before calling super.
        CheckApp.getInstance().setConnectivityListener(this);
    }
    @Override
    protected void onPause() {
        CheckApp.getInstance().setConnectivityListener(null);
        super.onPause();
    }

    /**
     * Replaces the default back action with a confirmation. "NO" sits in the positive slot with no
     * listener, so it only closes the dialog. "YES" sits in the negative slot and finishes the
     * activity. Because the dialog is cancelable, back or an outside tap also keeps the user here.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        SpannableStringBuilder SS1 = new SpannableStringBuilder(Html.fromHtml("<strong>" + "NO" + "</strong>"));
        SpannableStringBuilder SS2 = new SpannableStringBuilder(Html.fromHtml("<strong>" + "YES" + "</strong>"));
        builder.setTitle("Exit");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Are you sure you want to exit?");
        builder.setCancelable(true);
        builder.setPositiveButton(SS1, null);
        builder.setNegativeButton(SS2, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });

        AlertDialog alert11 = builder.create();
        alert11.show();

    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Shows the forgot-username sheet. Its list reads from usernameRows through a new adapter, and
     * the lookup button sends FORGOTUSERNAME once the email passes validation. The reply handler
     * fills the list and reveals hideLayout.
     */
    public void ForgotUsername(View view) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.forgot_username, null);
        bottomDialog = new BottomDialog.Builder(this).setCustomView(customView).show();
        MyTextView Username = (MyTextView) customView.findViewById(R.id.forgotuser_usernm);
        MyTextView Cancel = (MyTextView) customView.findViewById(R.id.forgotuser_cancel);
        MyEditText Mailid = (MyEditText) customView.findViewById(R.id.forgotuser_mailid);
        MyTextView ForgotUsrnm_Loginnow = (MyTextView) customView.findViewById(R.id.forgot_usernm_loginnow);
        final RecyclerView recyclerView = (RecyclerView) customView.findViewById(R.id.forgot_usernm_recycler_view);
        hideLayout = (LinearLayout) customView.findViewById(R.id.forgot_username_hide_layout);
        // The adapter shares the list object, so notifyDataSetChanged after the list changes is
        // enough to redraw.
        mAdapter = new ForgotUsrnmAdapter(usernameRows);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(LoginActivity.this, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Closes the sheet and empties both login fields. Unticking the box changes only the
        // screen; the saved preferences are rewritten at the next sign-in click.
        ForgotUsrnm_Loginnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                hideKeyboard();
                usernameEdt.getText().clear();
                passwordEdt.getText().clear();
                if (rememberChkbx.isChecked()) {
                    rememberChkbx.setChecked(false);
                }
            }
        });
        Username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                String Email = Mailid.getText().toString();
                if (validateForgotUsername(Email, Mailid)) {
                    try {
                        // Clearing before the request removes the previous results, so the new
                        // reply's rows are not appended to old ones.
                        usernameRows.clear();
                        mAdapter.notifyDataSetChanged();
                        ForgotusernameBean forgotusernameBean = new ForgotusernameBean();
                        forgotusernameBean.setEmail(Mailid.getText().toString());
                        try {
                            // mMode must be set right before execute so that the reply reaches the
                            // FORGOTUSERNAME case.
                            mMode = "FORGOTUSERNAME";
                            new WebApiServiceClientProcess(LoginActivity.this, LoginActivity.this).execute(mMode, "POST", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.FORGOTUSER));
                        } catch (Exception e) {
                            Log.d("", "" + e);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                hideKeyboard();
            }
        });

    }


    /**
     * Shows the forgot-password sheet. The username field is stored in usernmEdt so that the reply
     * handler can mark it.
     */
    public void ForgotPassword(View view) {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.forgot_password, null);
        bottomDialog = new BottomDialog.Builder(this).setCustomView(customView).show();
        MyTextView Username = (MyTextView) customView.findViewById(R.id.forgotpass_usernm);
        MyTextView Cancel = (MyTextView) customView.findViewById(R.id.forgotpass_cancel);
        usernmEdt = (MyEditText) customView.findViewById(R.id.forgotpass_username);


        Username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                String username = usernmEdt.getText().toString();
                if (validateForgotPassword(username, usernmEdt)) {
                    try {

                        ForgotpasswordBean forgotpasswordBean = new ForgotpasswordBean();
                        forgotpasswordBean.setUsername(usernmEdt.getText().toString());

                        try {

                            mMode = "FORGOTPASSWORD";
                            // Uri.encode percent-encodes the username, so spaces or '&' cannot
                            // split the query; "ann lee" is sent as "ann%20lee".
                            new WebApiServiceClientProcess(LoginActivity.this, LoginActivity.this).execute(mMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.FORGOTPASSWORD) + "?id=" + Uri.encode(usernmEdt.getText().toString()) + "&param=" + getResources().getString(R.string.FORGOTPSSWORD));

                        } catch (Exception e) {
                            Log.d("", "" + e);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });

        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                hideKeyboard();
            }
        });
    }

    /**
     * Opened by the FORGOTPASSWORD success reply. It assigns the two password fields that
     * validateResetPassword reads. The bean receives the values as typed, without trimming.
     */
    public void ResetPassword(View view) {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.recover_password, null);

        bottomDialog = new BottomDialog.Builder(this).setCustomView(customView).show();
        MyTextView resetBtn = (MyTextView) customView.findViewById(R.id.reset_password);
        MyTextView cancel = (MyTextView) customView.findViewById(R.id.reset_cancel);
        newPasswordEdt = (MyEditText) customView.findViewById(R.id.new_password);
        confirmPasswordEdt = (MyEditText) customView.findViewById(R.id.confirm_password);


        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                String newPassword = newPasswordEdt.getText().toString();
                String confirmPassword = confirmPasswordEdt.getText().toString();
                if (validateResetPassword(newPassword, confirmPassword)) {
                    try {
                        resetPasswordBean = new ResetPasswordBean();
                        resetPasswordBean.setNewPassword(newPassword);
                        resetPasswordBean.setConfirmPassword(confirmPassword);
                        mMode = "RESETPASSWORD";
                        new WebApiServiceClientProcess(LoginActivity.this, LoginActivity.this).execute(mMode, "POST", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.RESETPASSWORD));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                hideKeyboard();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The clicked view is stored so that later replies can reuse it.
        int id = v.getId();
        this.view = v;
        // Without a connection no case runs at all; only the network dialog is shown.
        if (checkNetworkConnection()) {
            switch (id) {
                case R.id.login_forgotuser:
                    ForgotUsername(view);
                    break;
                case R.id.login_forgotpassword:
                    ForgotPassword(view);
                    break;
                case R.id.login_signin:
                    hideKeyboard();
                    if (validateLogin()) {
                        // The trimmed values are both saved and sent, so surrounding spaces are
                        // dropped from each.
                        String username = usernameEdt.getText().toString().trim();
                        String password = passwordEdt.getText().toString().trim();
                        try {
                            // When the box is ticked, the flag and both strings are saved. When it
                            // is not, the flag is set to false and both strings are blanked, so
                            // the next onCreate fills nothing. commit writes synchronously, before
                            // the request starts.
                            if (rememberChkbx.isChecked()) {
                                getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
                                        .edit()
                                        .putBoolean(PREFS_REMEMBER, true)
                                        .putString(PREFS_USER, username)
                                        .putString(PREFS_PASS, password)
                                        .commit();
                            } else {
                                getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
                                        .edit()
                                        .putBoolean(PREFS_REMEMBER, false)
                                        .putString(PREFS_USER, "")
                                        .putString(PREFS_PASS, "")
                                        .commit();
                            }

                            SigninBean signinBean = new SigninBean();
                            signinBean.setUserName(username);
                            signinBean.setPassword(password);
                            // Sets mMode to "SIGNIN" so the reply reaches that case; a successful
                            // reply goes on to start the business-count request.
                            mMode = "SIGNIN";
                            new WebApiServiceClientProcess(LoginActivity.this, LoginActivity.this).execute(mMode, "POST", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.SIGNIN));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                case R.id.login_register:
                    // Register replaces this screen rather than stacking on it, because finish
                    // follows.
                    startActivity(new Intent(LoginActivity.this, RegistrationActivity.class));
                    finish();
                    break;


            }
        } else {
            MaterialDialog("Network Connection", " Kindly Check Your Internet Connection!");
        }
    }

    /**
     * Both fields are checked, so both can show errors at once. The length rule applies after
     * trimming and covers empty input; "abcde" is rejected and "abcdef" passes.
     */
    public boolean validateLogin() {
        boolean validated = true;
        String username = usernameEdt.getText().toString().trim();
        String password = passwordEdt.getText().toString().trim();
        try {
            if (username.length() < 6 || username.length() == 0) {
                validated = false;
                usernameEdt.setError("Please Enter Valid Username.");
            }
            if (password.length() < 6 || password.length() == 0) {
                validated = false;
                passwordEdt.setError("Please Enter Valid Password.");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return validated;
    }

    public boolean validateForgotUsername(String emailId, MyEditText emailEdt) {
        boolean isValid = true;
        try {
            if (emailId.length() < 6 || emailId.length() == 0) {
                isValid = false;
                emailEdt.setError("Please Enter Valid E-Mail Id..");
            }
            if (isValid) {
                if (!emailId.matches(this.emailPattern)) {
                    isValid = false;
                    emailEdt.setError("Please Enter Valid E-Mail Id.");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Rejects only empty or whitespace-only input; any other text is passed on for the server to
     * check.
     */
    public boolean validateForgotPassword(String username, MyEditText usernmEdt) {
        boolean isValid = true;
        if (username.trim().equalsIgnoreCase("")) {
            isValid = false;
            usernmEdt.setError("Please Enter your Username");
        }
        return isValid;
    }

    /**
     * Errors are checked in order, and a later error is shown only if no earlier one was found.
     * The exception is the confirm-length check, which sets its error in every case. For "abc" and
     * "", the new field gets the length error and the empty-confirm error is skipped. For
     * "secret1" and "secret2", both lengths pass and the confirm field shows the mismatch.
     */
    public boolean validateResetPassword(String newPassword, String confirmPassword) {
        boolean isValid = true;
        if (newPassword.trim().equalsIgnoreCase("")) {
            isValid = false;
            newPasswordEdt.setError("You can't leave this empty.");
        } else if (!newPassword.trim().equalsIgnoreCase("")) {
            if (newPassword.trim().length() < 6) {
                isValid = false;
                newPasswordEdt.setError("Enter a valid password.It can accept numbers, alphabets and special characters with at least 6 characters.");
            }
        }
        if (confirmPassword.trim().equalsIgnoreCase("")) {
            if (isValid) {
                isValid = false;
                confirmPasswordEdt.setError("You can't leave this empty.");
            }
        } else if (!confirmPassword.trim().equalsIgnoreCase("")) {
            if (confirmPassword.trim().length() < 6) {
                isValid = false;
                confirmPasswordEdt.setError("Enter a valid password.It can accept numbers, alphabets and special characters with at least 6 characters.");
            }
        }
        // The match compares the untrimmed strings, so "secret1 " and "secret1" count as
        // different.
        if (!newPassword.equals(confirmPassword)) {
            if (isValid) {
                isValid = false;
                confirmPasswordEdt.setError("Password does not match.");
            }
        }
        return isValid;
    }

    /**
     * When nothing has focus, a null token is passed. Any exception is swallowed, so a failure to
     * hide the keyboard cannot stop the caller.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? null : getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception exception) {

        }
    }

    /**
     * Result and result hold the same string. Each case reads the reply by substring or by
     * case-insensitive equality, so the order of the checks decides which branch wins.
     */
    @Override
    public void onTaskComplete(String result) {
        Result = result;
        switch (mMode) {
            case "SIGNIN":
                // Connection failures are checked first, so a reply containing that phrase is not
                // read as a login outcome.
                if (Result.contains("Connection Error")) {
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
                } else if (Result.equalsIgnoreCase("Error SIGNIN")) {
                    new MaterialDialog.Builder(this)
                            .title(R.string.warning)
                            .content("Invalid Username or password.")
                            .positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                } else if (result.contains("Successfull")) {
                    LoginServerBean loginServerBean = new LoginServerBean();
                    // Only user type "S" continues. Its ids and token go into commonBean, and
                    // mMode is set to GETBUSINESSCOUNT again so that the chained reply lands in
                    // that case. Any other type gets a warning and stays on this screen.
                    if (loginServerBean.getUserType().equalsIgnoreCase("S")) {
                        commonBean.setProfileName(usernameEdt.getText().toString().trim());
                        commonBean.setLoginID(loginServerBean.getLoginId());
                        commonBean.setUserId(loginServerBean.getUserId());
                        commonBean.setToken(loginServerBean.getToken());

                        mMode = "GETBUSINESSCOUNT";
                        // The user id travels as the id query parameter.
                        new WebApiServiceClientProcess(this, this).execute(mMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETBUSINESSCOUNT) + "?id=" + loginServerBean.getUserId());
                    } else {
                        new MaterialDialog.Builder(this)
                                .title(R.string.warning)
                                .content("You are a CPA User. Kindly login with Taxpayer Account. ")
                                .positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();

                    }

                }
                break;
            case "FORGOTUSERNAME":
                // A generic "Error" reply means no match. Connection errors are excluded here so
                // that they reach the next branch.
                if (Result.contains("Error") && !Result.contains("Connection Error")) {
                    new MaterialDialog.Builder(this)
                            .title(R.string.warning)
                            .content("No user found with the given email address")
                            .positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else if (result.contains("Connection Error")) {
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
                } else {
                    // Rows are numbered from 1, so two names become "1." and "2.". They are added
                    // to usernameRows, which was cleared when the request started.
                    hideLayout.setVisibility(View.VISIBLE);
                    forgotUsernameServerBean = new ForgotUsernameServerBean();
                    int rowNumber = 1;
                    LIST = forgotUsernameServerBean.getUSERNAMELIST();
                    for (int i = 0; i < LIST.length; i++) {
                        ForgotUsrnm row = new ForgotUsrnm(rowNumber++ + ".", "" + LIST[i]);
                        usernameRows.add(row);
                    }
                    mAdapter.notifyDataSetChanged();

                }
                break;

            case "FORGOTPASSWORD":
                // Any reply containing "Error", including connection failures, marks the username
                // field. A success reply swaps the forgot sheet for the reset sheet, and a reply
                // with neither word does nothing.
                if (Result.contains("Error")) {
                    usernmEdt.setError("Please Enter registered Username.");
                } else if (Result.contains("Successfull")) {
                    bottomDialog.dismiss();
                    ResetPassword(view);
                }
                break;
            case "RESETPASSWORD":
                // Both handled branches close the reset sheet; any other reply leaves it open for
                // another attempt.
                if (Result.contains("Connection Error")) {
                    bottomDialog.dismiss();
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
                } else if (result.contains("Successfull")) {
                    bottomDialog.dismiss();
                    new MaterialDialog.Builder(this)
                            .title("Password Changes")
                            .content("You Have Successfully Changed Your Password.")
                            .positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                // After a successful change, OK clears the old password from the
                                // login field and unticks remember-me on screen.
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    passwordEdt.getText().clear();
                                    if (rememberChkbx.isChecked()) {
                                        rememberChkbx.setChecked(false);
                                    }
                                }
                            })
                            .show();
                }
                break;
            case "GETBUSINESSCOUNT":
                // A count of exactly "0" opens the business profile in new-user mode with
                // CLEAR_TOP. Any other reply goes to HomeActivity. Both paths reset the business
                // selection first and then finish this screen.
                if (result.equalsIgnoreCase("0")) {
                    setBusinessProfile();
                    Intent edit = new Intent(LoginActivity.this, BusinessProfileActivity.class);
                    edit.putExtra("new_user", "true");
                    edit.putExtra("Edit", false);
                    edit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(edit);
                    finish();
                } else {
                    setBusinessProfile();
                    startActivity(new Intent(this, HomeActivity.class));
                    finish();
                }
                break;

            case "TAX2290_VERSION":
                // A reply containing "Error" prompts an upgrade. The button opens the store with
                // the same market-then-https fallback and finishes this activity.
                if (result.contains("Error")) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.canceledOnTouchOutside(false);
                    builder.title("Upgrade New Version");
                    builder.content("Kindly Upgrade, New Version is Available in Play Store");
                    builder.positiveText(Html.fromHtml("<strong>" + "Ok" + "</strong>"));
                    builder.positiveColor(getResources().getColor(R.color.material_red_500));
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            final String appPackageName = getPackageName();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                            finish();
                        }
                    });
                    MaterialDialog md = builder.build();
                    md.show();
                }
                break;


        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down outside the focused EditText, focus is cleared and the keyboard is
        // hidden. The event is still passed to super, so the touched view handles the tap as
        // usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * Resets the stored business id, name and position to 0 and "" so the next screen starts with
     * no business selected.
     */
    public void setBusinessProfile() {
        commonBean.setBusinessId(0);
        commonBean.setBusinessProfile("");
        commonBean.setBusinessPosition(0);
    }
}
