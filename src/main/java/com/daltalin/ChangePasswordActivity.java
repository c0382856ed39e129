/*
 * Lets a signed-in user change their password. onCreate starts a GET for the user profile, and the
 * reply comes back through onTaskComplete, which stores loginId and userProfileId. The update
 * button hides the keyboard and runs validate, then passwordChange sends a POST. Both requests
 * report back to the same onTaskComplete, which picks its branch from the shared nMode field, so
 * nMode must be set before each request starts. A successful change goes to Home, an error reply
 * shows the server's message list, a connection error opens a dialog, and any other reply sends
 * the user to the login screen.
 */
package com.daltalin;

import IxreTo.ErrorListSerBean;
import IxreTo.UserProfileBean;

import ServiceBeans.ChangePasswordBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ConnectivityCheck.ConnectivityReceiver;
import com.daltalin.Home.HomeActivity;

import customfonts.MyButton;
import customfonts.MyEditText;
import customfonts.MyTextView;

public class ChangePasswordActivity extends AppCompatActivity implements AsyncTaskCompleteListener<String>, ConnectivityReceiver.ConnectivityReceiverListener {

    private MyEditText currentPassword, newPassword, confirmPassword;
    private MyButton homeBtn, updateBtn;
    private LinearLayout errorLayout;
    private MyTextView errorText;
    /**
     * Filled only from a successful profile reply; while loginId is null, passwordChange refuses
     * to send anything.
     */
    String loginId, userProfileId;
    UserProfileBean userProfileBean;
    ErrorListSerBean errorListSerBean;
    ChangePasswordBean changePasswordBean;
    CommonDataBean commonBean;
    /**
     * Set only here in this class, and the outer switch in onTaskComplete has a case for this
     * value alone.
     */
    String mMode = "TAX2290";
    /**
     * Records which request is in flight so onTaskComplete knows what the reply belongs to;
     * onCreate replaces this initial value before the first request.
     */
    String nMode = "TAX2290_Business";
    /**
     * Used as the loop counter when the error list is built; the loop starts it at 0, so the
     * initial 1 is never read there.
     */
    private int errorIndex = 1;

    //Connectivity
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Called with the new connection state; the snackbar shows a green message when connected
        // and a red one when not.
        showSnack(isConnected);
    }

    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Snackbar.with(this,null)
                    .type(Type.SUCCESS)
                    .message("Good! Connected to Internet")
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.CENTER)
                    .show();
        } else {
            Snackbar.with(this,null)
                    .type(Type.ERROR)
                    .message("Sorry! Not connected to internet")
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.CENTER)
                    .show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the slide animations used for entering this screen.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_change_password);
        homeBtn = (MyButton) findViewById(R.id.home_btn);
        updateBtn = (MyButton) findViewById(R.id.change_password);
        currentPassword = (MyEditText)
                findViewById(R.id.current_password);
        newPassword = (MyEditText)
                findViewById(R.id.new_password);
        confirmPassword = (MyEditText)
                findViewById(R.id.confirm_password);
        errorLayout = (LinearLayout)
                findViewById(R.id.error_layout);
        errorText = (MyTextView)
                findViewById(R.id.error_text);
        // onTaskComplete reads the ERRORLIST array from this object when the server answers the
        // password request with an error.
        errorListSerBean = new ErrorListSerBean();
        //Server Communication
        nMode = "TAX2290_User_Profile";
        // The URL is DOMAIN + USERPROFILE + "?id=" + the user id, so a user id of 42 ends in
        // "?id=42"; this activity is the listener, so the reply arrives in onTaskComplete under
        // the profile mode set just above.
        new WebApiServiceClientProcess(this,this).execute(nMode,"GET",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.USERPROFILE)+"?id="+commonBean.getUserId());
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Hides any server error list from an earlier attempt before the new check.
                errorLayout.setVisibility(View.GONE);
                // validate sets an error on each field that fails, so the errors are cleared only
                // once all three fields pass.
                if (validate()) {
                    currentPassword.setError(null);
                    newPassword.setError(null);
                    confirmPassword.setError(null);
                    passwordChange();
                }
            }
        });

        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sh = new Intent(ChangePasswordActivity.this, HomeActivity.class);
                // CLEAR_TOP removes the activities above Home if Home is already in the stack, and
                // finish() then closes this screen.
                sh.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(sh);
                finish();
            }
        });

        // The profile request has already been started by this point; the dialog only tells the
        // user, and its Ok callback does nothing.
        if (!checkNetworkConnection()) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            // The dialog cannot be closed by tapping outside it, so the user has to press Ok.
            builder.canceledOnTouchOutside(false);
            builder.title("Network Connection");
            builder.content(" Kindly Check Your Internet Connection!");
            builder.positiveText(Html.fromHtml("<strong>" + "Ok" + "</strong>"));
            builder.positiveColor(getResources().getColor(R.color.material_red_500));

            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                }
            });
            MaterialDialog dialog = builder.build();
            dialog.show();
        }
    }

    /**
     * The body is empty, so the system back button does nothing here; the user leaves through
     * Home, a successful change, or a redirect to login.
     */
    @Override
    public void onBackPressed() {

    }

    private void passwordChange() {
        // The profile reply has not filled the ids yet, so nothing is sent.
        if (loginId == null) {
            Toast.makeText(getApplicationContext(), "Loading profile, please try again", Toast.LENGTH_SHORT).show();
            return;
        }
        // The bean holds the two ids from the profile reply, the numeric user id as a string, and
        // the three trimmed field texts.
        changePasswordBean = new ChangePasswordBean();
        changePasswordBean.setUserProfileID(userProfileId);
        changePasswordBean.setLoginId(loginId);
        changePasswordBean.setUserId(String.valueOf(commonBean.getUserId()));
        changePasswordBean.setOldPassword(currentPassword.getText().toString().trim());
        changePasswordBean.setPassword(newPassword.getText().toString().trim());
        changePasswordBean.setConfirmPassword(confirmPassword.getText().toString().trim());
        // nMode changes before execute so that the reply is handled by the Change_Password branch
        // and not the profile branch.
        nMode = "Change_Password";
        WebApiServiceClientProcess changePasswordCall = new WebApiServiceClientProcess(ChangePasswordActivity.this, this);
        changePasswordCall.execute(nMode,"POST",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.CHANGEPASSWORD));
    }

    /**
     * Checks all three fields in turn so that every error shows at once: empty gives one message,
     * and under 6 characters after trimming gives the format message. For example, "  abc12  "
     * trims to "abc12", which has length 5 and is rejected.
     */
    private boolean validate() {
        boolean valid = true;
        String currentText = currentPassword.getText().toString().trim();
        String newText = newPassword.getText().toString().trim();
        String confirmText = confirmPassword.getText().toString().trim();
        try {
            if (currentText.length() == 0) {
                currentPassword.setError("You can't leave this empty.");
                valid = false;
            } else {
                if (currentText.length() < 6) {
                    currentPassword.setError("Enter a valid password.It can accept numbers, alphabets and special characters with at least 6 characters.");
                    valid = false;

                }
            }

            if (newText.length() == 0) {
                newPassword.setError("You can't leave this empty.");
                valid = false;
            } else {
                if (newText.length() < 6) {
                    newPassword.setError("Enter a valid password.It can accept numbers, alphabets and special characters with at least 6 characters.");
                    valid = false;
                }
            }

            if (confirmText.length() == 0) {
                confirmPassword.setError("You can't leave this empty.");
                valid = false;
            } else {
                if (confirmText.length() < 6) {
                    confirmPassword.setError("Enter a valid password.It can accept numbers, alphabets and special characters with at least 6 characters.");
                    valid = false;
                }
            }


            // The match check runs only if every length check passed, so it never hides a length
            // error on the confirm field; new "abcdef" with confirm "abcdeg" passes the length
            // checks, then fails here.
            if (!newText.equals(confirmText) && valid) {
                confirmPassword.setError("Password doesn't Match");
                valid = false;
            }
        } catch (Exception e) {
            // If an exception is thrown, valid is returned as it stood when the exception was
            // thrown.
            e.printStackTrace();
        }
        return valid;
    }

    /**
     * Uses a null token when no view has focus; any exception is swallowed, so a failure leaves
     * the keyboard as it was.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS does not hide the keyboard if it was shown with SHOW_FORCED.
            inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? null :
                            getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS
            );
        } catch (Exception e) {
        }

    }

    public boolean checkNetworkConnection() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network, so the result is true only
        // when a network exists and is connected.
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Shown for connection errors. Ok only dismisses the dialog, and the user stays on this
     * screen.
     */
    public void NetworkDelay(Context context) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(ChangePasswordActivity.this)
                .title(R.string.error).content(R.string.error_text)
                .positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * onTaskComplete calls this for any reply it does not recognise as success, an error list or a
     * connection error; CLEAR_TOP and finish() leave the login screen on top.
     */
    public void gotoLogin() {
        Intent browserIntent = new Intent(this, LoginActivity.class);
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(browserIntent);
        finish();
    }

    @Override
    public void onTaskComplete(String result) {
        // The nested switches pick the handler from the mode pair; a reply that matches no case is
        // ignored.
        switch (mMode) {
            case "TAX2290":
                switch (nMode) {
                    case "TAX2290_User_Profile":
                        // Success and connection errors are matched as substrings, but the error
                        // reply below must equal "Error Change_Password", ignoring case.
                        if (result.contains("Successfull TAX2290_User_Profile")) {
                            // Once these ids are stored, the update button can go past the guard
                            // in passwordChange and send the change.
                            loginId = userProfileBean.getLoginId();
                            userProfileId = userProfileBean.getUserProfileID();

                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else {
                            gotoLogin();
                        }
                        break;
                    case "Change_Password":
                        if (result.contains("Successfull Change_Password")) {
                            Toast.makeText(getApplicationContext(), "Password Changed Successfully", Toast.LENGTH_SHORT).show();
                            Intent intl = new Intent(
                                    ChangePasswordActivity.this,
                                    HomeActivity.class);
                            intl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intl);
                            finish();
                        } else if (result.equalsIgnoreCase("Error Change_Password")) {
                            // Each message is added as a new line starting with "* ", so {"A","B"}
                            // becomes "\n* A\n* B", with a leading blank line.
                            String ERRORLIST[] = errorListSerBean.getERRORLIST();

                            errorLayout.setVisibility(View.VISIBLE);
                            String expErrorString = "";
                            for (errorIndex = 0; errorIndex < ERRORLIST.length; errorIndex++) {
                                expErrorString = expErrorString + "\n" + "* " + ERRORLIST[errorIndex];
                            }
                            errorText.setText(expErrorString);
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);

                        } else {
                            gotoLogin();
                        }
                        break;
                }
                break;
        }
    }
}
