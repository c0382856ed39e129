/*
 * Collects a registering user's optional date of birth and, when the signing checkbox is ticked,
 * office phone, cell phone and email, then posts them to the server. onCreate fills the username
 * and email labels from a RegisterServerBean and wires the date picker to the birth-date field and
 * the checkbox to the contact layout. The Next button runs validateLogin, copies the fields into
 * static CreateDesigneeDOBBean setters and starts WebApiServiceClientProcess in mode
 * DESIGNEEUSERDOB. The reply comes back through onTaskComplete, which uses mMode to match it and
 * then opens the business profile, shows an error or returns to login. Connectivity changes arrive
 * only between onResume and onPause, and a lost connection sends the user to login.
 */
package com.daltalin;

import IxreTo.RegisterServerBean;

import ServiceBeans.CreateDesigneeDOBBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.TooltipCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ConnectivityCheck.CheckApp;
import com.daltalin.ConnectivityCheck.ConnectivityReceiver;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import customfonts.MyButton;
import customfonts.MyCheckBox;
import customfonts.MyEditText;
import customfonts.MyTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.dkzwm.widget.fet.FormattedEditText;

public class    RegistrationConfirmActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, ConnectivityReceiver.ConnectivityReceiverListener, AsyncTaskCompleteListener<String> {

    MyTextView usernameTxt, emailidTxt;
    MyEditText dateofbirthEdt, extennumberEdt, emailidEdt;
    FormattedEditText cellphnumbrEdt, phonenumberEdt;
    MyCheckBox signingAuthChk;
    LinearLayout lLayout;
    MyButton nextBtn,dobHelpBtn;
    /**
     * Holds the last raw reply passed to onTaskComplete.
     */
    String Result;
    CommonDataBean commonBean;
    /**
     * regSerBean fills the two labels and, on success, the commonBean values; registerServerBean
     * supplies the user id and login id placed in the request.
     */
    RegisterServerBean regSerBean, registerServerBean;
    MyTextView Copy;
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Set just before the request is sent so onTaskComplete can tell which call the reply belongs
     * to; while it is empty, a reply triggers nothing.
     */
    String mMode = "";

    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";

    @Override
    protected void onResume() {
        super.onResume();

        // The listener is registered here and cleared in onPause, so connectivity callbacks only
        // reach this screen while it is in the foreground.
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

    /**
     * The Snackbar is configured by a sequence of static calls that must start with with() and end
     * with show().
     */
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Snackbar.with(this, null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message("Good! Connected to Internet");
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.CENTER);
            Snackbar.show();

        } else {
            Snackbar.with(this, null);
            Snackbar.type(Type.ERROR);
            Snackbar.message("Sorry! Not connected to internet");
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.CENTER);
            Snackbar.show();
            // Losing the connection also leaves this screen, so partly entered data is discarded.
            gotoLogin();
        }
    }

    /*locking screen orientation*/
    private void lockScreenOrientation() {
        // Any orientation value other than portrait, including undefined, is locked as landscape.
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /*unlocking screen orientation*/
    private void unlockScreenOrientation() {
        // FULL_SENSOR lets the sensor pick any of the four orientations again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_registration_confirm);

        registerServerBean = new RegisterServerBean();

        usernameTxt = findViewById(R.id.reg_cnfrm_username_tv);
        emailidTxt = findViewById(R.id.reg_cnfrm_emailid_tv);
        dateofbirthEdt = findViewById(R.id.reg_cnfrm_dob_edt);
        phonenumberEdt = findViewById(R.id.input_phnnumber);
        extennumberEdt = findViewById(R.id.input_extn_phnnumber);
        cellphnumbrEdt = findViewById(R.id.input_cellphnnumbr);
        emailidEdt = findViewById(R.id.input_emailid);
        Copy = findViewById(R.id.copy_2);
        // Html.fromHtml turns the anchors into link spans, and the LinkMovementMethod on the next
        // line is what makes tapping them open the links.
        Copy.setText(Html.fromHtml("Copyright © 2020 " + "<a href='http://www.example-portal.example'>ExamplePortal</a> | <a href=\"http://www.example-vendor.example\">Example Vendor Inc.</a>"));
        Copy.setMovementMethod(LinkMovementMethod.getInstance());
        dobHelpBtn = findViewById(R.id.reg_cnfrm_dob_help);
        nextBtn = findViewById(R.id.reg_cnfrm_next_btn);
        signingAuthChk = findViewById(R.id.reg_cnfrm_signing_chkbx);
        lLayout = findViewById(R.id.reg_cnfrm_signing_layout);

        regSerBean = new RegisterServerBean();

        // trim() requires both getters to return non-null strings, otherwise onCreate throws
        // before any listener is attached.
        String UserName = regSerBean.getLoginId().trim();

        String EmailId = regSerBean.getEmail().trim();


        usernameTxt.setText(UserName);
        emailidTxt.setText(EmailId);

        /*onclick listener for dob tool tip*/
        dobHelpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tooltip text is attached and shown when the button is clicked.
                TooltipCompat.setTooltipText(dobHelpBtn, "We would sharing with you a coupon code to avail a special discount on our service fee on this special Occasion and Join you in celebrating your birthday.");
                // Tooltips appear on long press, so a simulated long click makes an ordinary tap
                // display the text.
                dobHelpBtn.performLongClick();
            }
        });


        /*focus listener for dob edittext: opens the date picker*/
        dateofbirthEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus opens the picker; losing focus does nothing.
                if (v.hasFocus()) {

                    Calendar now = Calendar.getInstance();
                    DatePickerDialog dpd = DatePickerDialog.newInstance(RegistrationConfirmActivity.this,now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                    dpd.setVersion(DatePickerDialog.Version.VERSION_1);
                    dpd.setTitle("Date Of Birth");
                    dpd.setAccentColor(Color.parseColor("#0F83CE"));
                    // The picker opens on today and cannot go past it, so a future birth date
                    // cannot be picked.
                    dpd.setMaxDate(now);
                    dpd.show((RegistrationConfirmActivity.this).getFragmentManager(), "Datepickerdialog");
                    dpd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Clearing focus on dismiss lets the next tap refocus the field and
                            // fire this listener again; otherwise a second tap would not reopen
                            // the picker.
                            dateofbirthEdt.clearFocus();
                        }
                    });


                }
            }
        });

        signingAuthChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The contact layout is shown only while checked, and validateLogin skips all
                // contact checks when it is unchecked.
                if (isChecked) {
                    lLayout.setVisibility(View.VISIBLE);
                } else {
                    lLayout.setVisibility(View.GONE);
                }
            }
        });

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateLogin()) {

                    new CreateDesigneeDOBBean();
                    // The setters are called on the class, so the values are held class-wide and
                    // read from there by the request code.
                    CreateDesigneeDOBBean.setIsPress(signingAuthChk.isChecked());
                    CreateDesigneeDOBBean.setUserId("" + registerServerBean.getUserId());
                    // An empty birth date is sent as an empty string; otherwise the picker's
                    // MM-dd-yyyy text is rewritten as yyyy-MM-dd, for example "03-07-1990" becomes
                    // "1990-03-07".
                    if (dateofbirthEdt.getText().toString().trim().isEmpty()) {
                        CreateDesigneeDOBBean.setDateofbirth("" + dateofbirthEdt.getText().toString().trim());
                    } else {
                        String dobString = dateofbirthEdt.getText().toString().trim();
                        SimpleDateFormat sourceFormat = new SimpleDateFormat("MM-dd-yyyy");
                        Date date = null;
                        try {
                            date = sourceFormat.parse(dobString);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
                        CreateDesigneeDOBBean.setDateofbirth("" + targetFormat.format(date));
                    }
                    CreateDesigneeDOBBean.setSnEmail("" + emailidEdt.getText().toString().trim());
                    // Only spaces are removed here, so "555 123 4567" is sent as "5551234567"
                    // while dashes and parentheses stay as typed.
                    CreateDesigneeDOBBean.setCellphone("" + cellphnumbrEdt.getText().toString().trim().replace(" ", ""));
                    CreateDesigneeDOBBean.setDirectPhoneNumber("" + phonenumberEdt.getText().toString().trim().replace(" ", ""));
                    CreateDesigneeDOBBean.setLoginId("" + registerServerBean.getLoginId());
                    // The email field sent is the read-only label text, while the editable email
                    // goes to setSnEmail.
                    CreateDesigneeDOBBean.setEmail("" + emailidTxt.getText().toString().trim());
                    CreateDesigneeDOBBean.setExtensionNumber("" + extennumberEdt.getText().toString().trim());
                    // mMode must be set before execute so the reply is recognized in
                    // onTaskComplete.
                    mMode = "DESIGNEEUSERDOB";
                    WebApiServiceClientProcess wSUnifieldLogin = new WebApiServiceClientProcess(RegistrationConfirmActivity.this, RegistrationConfirmActivity.this);
                    // The URL is the DOMAIN string resource followed by the endpoint resource;
                    // passing this activity as listener routes the reply into onTaskComplete.
                    wSUnifieldLogin.execute(mMode, "POST", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CREATEDESIGNEEUSERDOB));
                }
            }
        });


    }

    /**
     * Returns true at once when the signing box is unchecked; otherwise each failing field gets
     * its own error, so all problems show together rather than only the first.
     */
    public boolean validateLogin() {
        String cellphonenumber = cellphnumbrEdt.getText().toString().trim();
        // Strips dashes, parentheses and spaces before counting, so "(555) 123-456" becomes
        // "555123456", nine digits, and fails the length check.
        String officephonenumber = phonenumberEdt.getText().toString().trim().replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "");
        String cellnumber = cellphonenumber.replaceAll("-", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "");
        String Email = emailidEdt.getText().toString().trim();
        boolean valid = true;

        if (signingAuthChk.isChecked()) {
            if (officephonenumber.length() == 0) {
                phonenumberEdt.setError("Enter a valid Phone Number.");
                valid = false;
            } else if (officephonenumber.length() < 10) {
                phonenumberEdt.setError("Enter a valid Phone Number.");
                valid = false;
            } else if (officephonenumber.replaceAll("-", "").length() != 10) {
                phonenumberEdt.setError("Enter a valid Phone Number.");
                valid = false;
            } else if (officephonenumber.equalsIgnoreCase("0000000000")) {
                phonenumberEdt.setError("Enter a valid Phone Number.");
                valid = false;
            }

            // The cell number is optional: it is only checked when something was typed, and then
            // must be exactly ten digits and not all zeros, so "15551234567" fails.
            if (cellnumber.length() != 0) {
                if (cellnumber.length() == 0) {
                    cellphnumbrEdt.setError("Enter a valid Phone Number.");
                    valid = false;
                } else if (cellnumber.length() < 10) {
                    cellphnumbrEdt.setError("Enter a valid Phone Number.");
                    valid = false;
                } else if (cellnumber.replaceAll("-", "").length() != 10) {
                    cellphnumbrEdt.setError("Enter a valid Phone Number.");
                    valid = false;
                } else if (cellnumber.equalsIgnoreCase("0000000000")) {
                    cellphnumbrEdt.setError("Enter a valid Phone Number.");
                    valid = false;
                }
            }

            if (Email.length() != 0) {
                // Checked only when filled in.
                if (!Email.matches(emailPattern)) {
                    emailidEdt.setError("Enter a valid email.");
                    valid = false;
                }
            }
        }

        return valid;
    }

    /*Datepickerdialog on date set*/
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String dateString = "", monthString = "";
        // The picker's month is zero-based, so March arrives as 2 and becomes 3.
        monthOfYear = monthOfYear + 1;
        dateString = dateString + dayOfMonth;
        monthString = monthString + monthOfYear;
        if (dateString.length() == 1) {
            dateString = "0" + dateString;
        }
        if (monthString.length() == 1) {
            monthString = "0" + monthString;
        }
        // Single digits are padded, so year 1990, month 3, day 7 gives "03-07-1990", the
        // MM-dd-yyyy form parsed on Next.
        dateofbirthEdt.setText(monthString + "-" + dateString + "-" + year);
        // Dropping focus here lets a later tap on the field reopen the picker.
        dateofbirthEdt.clearFocus();
    }

    public void NetworkDelay(Context context) {
        // A modal error dialog whose only button closes it, leaving the user on this screen to
        // retry.
        new MaterialDialog.Builder(this)
                .title(R.string.error)
                .content(R.string.error_text)
                .positiveText(android.text.Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })

                .show();
    }

    /*goto login*/
    public void gotoLogin() {
        Intent I = new Intent(this, LoginActivity.class);
        // CLEAR_TOP reuses an existing login screen in the back stack, and finish removes this
        // one.
        I.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(I);
        finish();
    }

    @Override
    public void onTaskComplete(String result) {
        Result = result;

        // Only the DESIGNEEUSERDOB mode makes condition 0; any other mode leaves it at -1 so
        // nothing happens.
        int condition = mMode.equals("DESIGNEEUSERDOB") ? 0 : -1;

        switch (condition) {
            case 0:
                // The reply is matched by substring in this order; "Connection Error" is tested
                // before "Error" because the generic test would also match it, and a reply
                // matching none changes nothing.
                if (result.contains("Successfull")) {

                    commonBean.setLoginID(regSerBean.getLoginId());
                    commonBean.setUserId(regSerBean.getUserId());
                    commonBean.setToken(regSerBean.getToken());

                    // The extras carry a string "true" and a boolean false, so the receiver must
                    // read them with those types.
                    Intent intent = new Intent(this, BusinessProfileActivity.class);
                    intent.putExtra("new_user", "true");
                    intent.putExtra("Edit", false);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();

                } else if (result.contains("Connection Error")) {
                    NetworkDelay(this);
                } else if (result.contains("Error")) {
                    // Any other error reply is shown against the birth-date field.
                    dateofbirthEdt.setError("Please Enter a valid Date of Birth.It does not allow future date.");


                } else if (result.contains("SessionOut")) {
                    gotoLogin();
                }


        }
    }



    /*hide keyboard onTouch*/
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a touch down outside the focused text field, the field loses focus and the keyboard
        // is hidden.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent( event );
    }
    /*hide keyboard END*/

    /*back navigation is disabled on this screen*/
    @Override
    public void onBackPressed() {
    }
}
