/*
 * Shows and edits the profile of the user whose id CommonDataBean.getUserId returns. onCreate
 * sends a GET for the profile, and a successful reply copies the profile values into the form and
 * the country spinner. Selecting a country sends a state-list request, whose reply rebuilds the
 * state spinner and, right after a profile load, selects the saved state. The update button runs
 * validate, then setUserData fills CreateUserProfile's static setters, then a POST is sent; its
 * reply either opens the home screen or lists the errors. Every reply comes back through
 * onTaskComplete, which branches on nMode, so nMode has to be set to the request's tag just before
 * each execute call.
 */
package com.daltalin;

import IxreTo.ErrorListSerBean;
import IxreTo.StateListSerBean;
import IxreTo.UserProfileBean;

import ServiceBeans.CreateUserProfile;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import customfonts.MyButton;
import customfonts.MyEditText;
import customfonts.MyTextView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.dkzwm.widget.fet.FormattedEditText;

/**
 * Implements five listener interfaces, so web replies, button clicks, date picks, spinner
 * selections and connectivity changes all call back into this one instance.
 */
public class UserProfileActivity extends AppCompatActivity implements AsyncTaskCompleteListener<String>,
        View.OnClickListener, DatePickerDialog.OnDateSetListener, AdapterView.OnItemSelectedListener, ConnectivityReceiver.ConnectivityReceiverListener {

    private MyEditText firstName, lastName, addressLine, addressLine2, city, zipCode, email, DOB;
    FormattedEditText phoneNumber, fax;
    private MaterialSpinner countrySpnr, stateSpnr;
    /**
     * mMode is never reassigned in this class, so the outer switch in onTaskComplete always takes
     * its TAX2290 branch. nMode holds the tag of the last request started and picks which reply
     * handler runs.
     */
    String mMode = "TAX2290", nMode = "TAX2290_Business";
    UserProfileBean userProfileBean;
    StateListSerBean stateListSerBean;
    CreateUserProfile createUserProfile;
    CommonDataBean commonBean;
    ErrorListSerBean errorListSerBean;
    /**
     * Static and replaced by the state list after each successful Get_State reply. setUserData
     * reads it by the state spinner's position, so it has to hold the same entries as the adapter
     * on stateSpnr.
     */
    private static String[] ITEMSTATE = {"Select State"};
    /**
     * The order is significant: each country's index doubles as the id sent with the state request
     * (1 USA, 2 Canada, 3 Mexico), and index 0 is the placeholder that validate rejects.
     */
    private static String[] ITEMSCOUNTRY = {"Select Country", "USA", "Canada", "Mexico"};
    private ArrayAdapter<String> adapter;
    private ArrayAdapter<String> stateAdapter;
    private int i = 1;
    /**
     * Set by getProfileDetails and cleared once the Get_State reply has selected the saved state,
     * so the stored state is applied only to the first state list after a load and not to later
     * country changes.
     */
    boolean isEdit;
    /**
     * Index of the profile's country in ITEMSCOUNTRY; indexOf gives -1 when the country is not one
     * of the listed names.
     */
    int pos;
    private MyButton updateBtn, homeBtn;
    private MyTextView dobBtn, errorText;
    private LinearLayout errorLayout;

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Connected shows a success-styled snackbar and disconnected an error-styled one; both are
     * short, centred and full width.
     */
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Snackbar.with(this, null)
                    .type(Type.SUCCESS)
                    .message("Good! Connected to Internet")
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.CENTER)
                    .show();
        } else {
            Snackbar.with(this, null)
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

        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        setContentView(R.layout.activity_user_profile);

        firstName = (MyEditText) findViewById(R.id.first_name);
        lastName = (MyEditText) findViewById(R.id.last_name);
        addressLine = (MyEditText) findViewById(R.id.address_line);
        addressLine2 = (MyEditText) findViewById(R.id.address_line_nxt);
        countrySpnr = (MaterialSpinner) findViewById(R.id.country_spnr);
        stateSpnr = (MaterialSpinner) findViewById(R.id.state_spnr);
        city = (MyEditText) findViewById(R.id.city_edt);
        zipCode = (MyEditText) findViewById(R.id.zip_edt);
        DOB = (MyEditText) findViewById(R.id.dob_edt);
        dobBtn  =  (MyTextView)findViewById(R.id.dob_btn);
        email = (MyEditText) findViewById(R.id.email_edt);
        phoneNumber = findViewById(R.id.phone_number);

        fax = findViewById(R.id.fax_edt);
        updateBtn = (MyButton) findViewById(R.id.user_profile);

        homeBtn = (MyButton) findViewById(R.id.home_btn);
        errorLayout = (LinearLayout) findViewById(R.id.error_layout);
        errorText = (MyTextView) findViewById(R.id.error_text);


        // The country spinner's selection callback drives the state request, so its listener must
        // be set for a loaded profile to bring its state list.
        countrySpnr.setOnItemSelectedListener(this);
        stateSpnr.setOnItemSelectedListener(this);
        homeBtn.setOnClickListener(this);
        updateBtn.setOnClickListener(this);

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                ITEMSCOUNTRY);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpnr.setAdapter(adapter);

        // Until a country is chosen the state spinner holds only the placeholder entry.
        stateAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                ITEMSTATE);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpnr.setAdapter(stateAdapter);
        commonBean = new CommonDataBean();
        userProfileBean = new UserProfileBean();
        stateListSerBean = new StateListSerBean();
        createUserProfile = new CreateUserProfile();
        errorListSerBean = new ErrorListSerBean();

        // Set before execute because onTaskComplete reads nMode when the reply arrives. The same
        // tag text appears in the success string that branch checks for.
        nMode = "TAX2290_User_Profile";
        WebApiServiceClientProcess wsserviceprocess = new WebApiServiceClientProcess(this, UserProfileActivity.this);
        // The URL is the DOMAIN string resource, then the USERPROFILE resource, then "?id=" and
        // the user id; a user id of 42 ends the URL with "?id=42".
        wsserviceprocess.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.USERPROFILE) + "?id=" + CommonDataBean.getUserId());
        // Gaining focus on the DOB field opens a date picker that starts at today, and setMaxDate
        // stops future dates. Clearing focus on dismiss lets a later tap on the field fire this
        // listener again.
        DOB.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (v.hasFocus()) {
                    Calendar now = Calendar.getInstance();
                    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                            UserProfileActivity.this,
                            now.get(Calendar.YEAR),
                            now.get(Calendar.MONTH),
                            now.get(Calendar.DAY_OF_MONTH)
                    );
                    datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);

                    datePickerDialog.setTitle("Date Of Birth");
                    datePickerDialog.setAccentColor(Color.parseColor("#0F83CE"));
                    datePickerDialog.setMaxDate(now);
                    datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
                    datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            DOB.clearFocus();
                        }
                    });
                }
            }
            });

        // Opens the same picker setup as the DOB focus listener, so a change to one should be
        // matched in the other.
        dobBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar now = Calendar.getInstance();
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                        UserProfileActivity.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);

                datePickerDialog.setTitle("Date Of Birth");
                datePickerDialog.setAccentColor(Color.parseColor("#0F83CE"));
                datePickerDialog.setMaxDate(now);
                datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
                datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        DOB.clearFocus();
                    }
                });
            }
        });






        // Checked only once, at creation, and after the profile request has already been started.
        // The dialog's Ok callback is empty, so pressing it just closes the dialog.
        boolean isConnected = checkNetworkConnection();
        if (isConnected == false) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.canceledOnTouchOutside(false);
            builder.title("Network Connection");
            builder.content(" Kindly Check Your Internet Connection!");
            builder.positiveText(Html.fromHtml("<strong>Ok</strong>"));
            builder.positiveColor(getResources().getColor(R.color.material_red_500));
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {

                }
            });
            MaterialDialog pDialog = builder.build();
            pDialog.show();

        }

    }

    // Returns true when an active network connection is available
    public boolean checkNetworkConnection() {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, hence the null check
        // before isConnected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }


    /**
     * Shown when a request reports a connection error. The only action closes the dialog.
     */
    public void NetworkDelay(Context context) {
        new MaterialDialog.Builder(this).title(R.string.error).content(R.string.error_text)
                .positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();

                    }
                }).show();
    }


    // Returns to the login screen
    public void gotoLogin() {
        Intent intent = new Intent(UserProfileActivity.this, LoginActivity.class);
        // CLEAR_TOP together with finish removes this screen, so Back from login does not return
        // here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * Handles the reply to whichever request nMode names when the reply arrives. Because nMode is
     * a single field, it reflects the most recently started request.
     */
    @Override
    public void onTaskComplete(String result) {

        switch (mMode) {
            case "TAX2290":

                switch (nMode) {
                    case "TAX2290_User_Profile":
                        // The reply text carries a status word followed by the request tag.
                        // Anything that is neither success nor connection error sends the user back
                        // to login.
                        if (result.contains("Successfull " + "TAX2290_User_Profile")) {
                            getProfileDetails();
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else {
                            gotoLogin();
                        }

                        break;
                    case "TAX2290_UserProfile":
                        // On success a toast is shown and home opens with CLEAR_TOP, finishing
                        // this screen.
                        if (result.contains("Successfull " + "TAX2290_UserProfile")) {

                            Toast.makeText(getApplicationContext(), "Profile Updated Successfully", Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(UserProfileActivity.this, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else if (result.equalsIgnoreCase("Error " + "TAX2290_UserProfile")) {

                            // Each entry becomes a line that starts with "* ". For ["Zip invalid",
                            // "Email taken"] the text is "\n* Zip invalid\n* Email taken", shown
                            // in the now visible error layout.
                            String[] errorlist = errorListSerBean.getERRORLIST();
                            errorLayout.setVisibility(View.VISIBLE);
                            StringBuilder sb = new StringBuilder();
                            String error = "";
                            for (i = 0; i < errorlist.length; i++) {
                                sb.append("\n" + "* " + errorlist[i]);

                            }
                            error = sb.toString();
                            errorText.setText(error);

                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else {
                            gotoLogin();
                        }
                        break;
                    case "Get_State":

                        // Checks only for "Successfull", without the tag. Replies other than
                        // success, connection error or SessionOut leave the state spinner as it
                        // was.
                        if (result.contains("Successfull")) {

                            //To get list of STATELIST from IxreTo
                            ITEMSTATE = stateListSerBean.getSTATELIST();
                            stateAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                                    ITEMSTATE);
                            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            stateSpnr.setAdapter(stateAdapter);
                            // Runs only after a profile load. indexOf gives -1 when the saved
                            // state is not in the new list.
                            if (isEdit) {
                                List<String> st = Arrays.asList(ITEMSTATE);
                                int indx = st.indexOf(userProfileBean.getState());

                                stateSpnr.setSelection(indx);
                                isEdit = false;
                            }
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                }
        }

    }


    /**
     * The literal text "null" marks an absent value for the address lines, city, zip, date of
     * birth and fax, which are then left empty. First name, last name, phone and email are set as
     * received. Selecting the country fires onItemSelected, which starts that country's state
     * request.
     */
    private void getProfileDetails() {
        firstName.setText(userProfileBean.getFirstName());

        lastName.setText(userProfileBean.getLastName());
        if (!userProfileBean.addressLine1.equalsIgnoreCase("null"))
            addressLine.setText(userProfileBean.addressLine1);
        if (!userProfileBean.addressLine2.equalsIgnoreCase("null"))
            addressLine2.setText(userProfileBean.addressLine2);

        String country = userProfileBean.getCountry();
        List<String> countryArray = Arrays.asList(ITEMSCOUNTRY);
        pos = countryArray.indexOf(country);
        // The false argument selects the item without animation.
        countrySpnr.setSelection(pos, false);

        // The state is selected once the state list for this country has loaded
        isEdit = true;



        if (!userProfileBean.getCity().equalsIgnoreCase("null"))
            city.setText(userProfileBean.getCity());

        if (!userProfileBean.getZip().equalsIgnoreCase("null"))
            zipCode.setText(userProfileBean.getZip());

        String dob = userProfileBean.getDateofbirth();
        // Converts the server form to the display form read by validate and setUserData;
        // "1985-07-04T00:00:00" becomes "07-04-1985". A parse failure is only printed.
        if (!dob.equalsIgnoreCase("null")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date d = null;

            try {
                d = sdf.parse(dob);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String date = new SimpleDateFormat("MM-dd-yyyy").format(d);
            DOB.setText(date);
        }

        phoneNumber.setText(userProfileBean.getPhoneNumber());
        email.setText(userProfileBean.getEmail());

        phoneNumber.setText(userProfileBean.getPhoneNumber());

        if (!userProfileBean.getFax().equalsIgnoreCase("null"))
            fax.setText(userProfileBean.getFax());
    }

    @Override
    public void onClick(View v) {
        // The home button opens the home screen and finishes this one. The update button sends
        // nothing unless validate returns true.
        switch (v.getId()) {

            case R.id.home_btn:
                Intent intent = new Intent(UserProfileActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

                break;
            case R.id.user_profile:
                if (validate()) {
                    // Has to run before the POST is started so that CreateUserProfile already
                    // holds the form values.
                    setUserData();
                    // Routes the reply to the TAX2290_UserProfile branch of onTaskComplete.
                    nMode = "TAX2290_UserProfile";
                    WebApiServiceClientProcess wsserviceprocess = new WebApiServiceClientProcess(this, UserProfileActivity.this);
                    wsserviceprocess.execute(nMode, "POST", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CREATEUSERPROFILE));
                }
                break;
        }

    }

    /**
     * Writes through CreateUserProfile's static setters. Country and state are found by spinner
     * position in ITEMSCOUNTRY and ITEMSTATE, and login id and profile id come from the loaded
     * userProfileBean.
     */
    private void setUserData() {
        CreateUserProfile.setAddressLine1(addressLine.getText().toString().trim());
        CreateUserProfile.setAddressLine2(addressLine2.getText().toString().trim());
        CreateUserProfile.setCity(city.getText().toString().trim());

        CreateUserProfile.setCountry(ITEMSCOUNTRY[countrySpnr.getSelectedItemPosition()]);

        // An empty date sends null. Otherwise "MM-dd-yyyy" is rewritten as "yyyy-MM-dd" plus
        // "T00:00:00.000Z", so "07-04-1985" becomes "1985-07-04T00:00:00.000Z".
        if (DOB.getText().toString().length() == 0) {
            CreateUserProfile.setDateofbirth(null);
        } else {
            String mDob = DOB.getText().toString().trim();
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
            Date d = null;
            try {
                d = sdf.parse(mDob);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String date = new SimpleDateFormat("yyyy-MM-dd").format(d);
            CreateUserProfile.setDateofbirth(date + "T00:00:00.000Z");

        }

        CreateUserProfile.setEmail(email.getText().toString().trim());
        CreateUserProfile.setFax(fax.getText().toString().trim());
        CreateUserProfile.setFirstName(firstName.getText().toString().trim());
        CreateUserProfile.setLastName(lastName.getText().toString().trim());
        CreateUserProfile.setLoginId(userProfileBean.getLoginId());
        CreateUserProfile.setPhoneNumber(phoneNumber.getText().toString().trim());
        CreateUserProfile.setState(ITEMSTATE[stateSpnr.getSelectedItemPosition()]);
        CreateUserProfile.setUserId(String.valueOf(commonBean.getUserId()));
        // Integer.valueOf throws NumberFormatException if the loaded profile id is not a decimal
        // number.
        CreateUserProfile.setUserProfileId(Integer.valueOf(userProfileBean.getUserProfileID()));
        CreateUserProfile.setZip(zipCode.getText().toString().trim());

    }

    /**
     * Checks every field in turn and records failures in isAllFieldsChecked instead of stopping
     * early, so all error marks show together. An invalid fax returns false at once; otherwise the
     * accumulated flag is returned.
     */
    private boolean validate() {
        String phone = phoneNumber.getText().toString().trim();
        String mfax = fax.getText().toString().trim();
        boolean isfax = false;
        boolean isAllFieldsChecked = true;
        // Names need at least 3 characters after trimming; "Al" fails with the second message.
        if (firstName.getText().toString().trim().length() == 0) {
            firstName.setError("You can't leave this empty.");
            isAllFieldsChecked = false;
        } else if (firstName.getText().toString().trim().length() < 3) {
            firstName.setError("Please enter a valid First Name." +
                    "It can accept alphabets and dot with at least 3 characters.");
            isAllFieldsChecked = false;
        }


        if (lastName.getText().toString().trim().length() == 0) {
            lastName.setError("You can't leave this empty.");
            isAllFieldsChecked = false;

        } else if (lastName.getText().toString().trim().length() < 3) {
            lastName.setError("Please enter a valid Last Name." +
                    "It can accept alphabets and dot with at least 3 characters.");
            isAllFieldsChecked = false;
        }

        if (addressLine.getText().toString().trim().length() == 0) {
            addressLine.setError("You can't leave this empty.");
            isAllFieldsChecked = false;
        } else if (addressLine.getText().toString().trim().length() < 3) {
            addressLine.setError("Address should be minimum 3 characters.");
            isAllFieldsChecked = false;
        }

        // Position 0 in either spinner is the placeholder entry.
        int selectedItemPosition = countrySpnr.getSelectedItemPosition();
        if (selectedItemPosition == 0) {
            countrySpnr.setError("Please select Country.");
            isAllFieldsChecked = false;
        }


        int stateSelectedItemPosition = stateSpnr.getSelectedItemPosition();
        if (stateSelectedItemPosition == 0) {
            stateSpnr.setError("Please select State.");
            isAllFieldsChecked = false;
        }


        if (city.getText().toString().trim().length() == 0) {
            city.setError("You can't leave this empty.");
            isAllFieldsChecked = false;
        }
        // The zip needs at least 5 characters and may not be "00000" or "000000".
        if (zipCode.getText().toString().trim().length() == 0) {
            zipCode.setError("You can't leave this empty.");
            isAllFieldsChecked = false;

        } else if (zipCode.getText().toString().trim().length() < 5) {
            zipCode.setError("Please enter valid Zip code.");
            isAllFieldsChecked = false;

        } else if (zipCode.getText().toString().trim().equalsIgnoreCase("000000") || zipCode.getText().toString().trim().equalsIgnoreCase("00000")) {
            zipCode.setError("Please enter valid Zip code.");
            isAllFieldsChecked = false;
        }

        if (email.getText().toString().trim().length() == 0) {
            email.setError("You can't leave this empty.");
            isAllFieldsChecked = false;
        } else if (isEmailValid(email.getText().toString().trim()) == false) {
            email.setError("Enter a valid email. All our communications will be routed to this email and always use your active email that you access frequently.");
            isAllFieldsChecked = false;
        }

        // Date of birth is optional; an entered value only has to parse as MM-dd-yyyy.
        if (DOB.getText().toString().length() != 0) {
            try {
                new SimpleDateFormat("MM-dd-yyyy").parse(DOB.getText().toString().trim());
            } catch (ParseException e) {
                DOB.setError("Please enter a valid Date of Birth (MM-dd-yyyy).");
                isAllFieldsChecked = false;
            }
        }


        // Formatted numbers look like "(123) 456-7890", 14 characters
            if (phone.length()==14) {
                phone = phone.replaceAll("-", "");
                phone = phone.replaceAll("\\(", "");
                phone = phone.replaceAll("\\)", "");
                phone = phone.replaceAll(" ", "");

                if (phone.length() == 0) {
                    phoneNumber.setError("You can't leave this empty. ");
                    isAllFieldsChecked = false;
                } else if (phone.length() > 10 ) {
                    phoneNumber.setError("Please Enter valid Phone Number ");
                    isAllFieldsChecked = false;
                } else if (phone.length() < 10 ) {
                    phoneNumber.setError("Please Enter valid Phone Number ");
                    isAllFieldsChecked = false;
                } else if (phone.equalsIgnoreCase("0000000000")) {
                    phoneNumber.setError("Please Enter valid Phone Number.");
                    isAllFieldsChecked = false;
                }


        }else {
                phoneNumber.setError("Please Enter valid Phone Number ");
                isAllFieldsChecked = false;
            }

            // Fax is optional, but an entered fax number has to be valid
            if (mfax.length() != 0) {
                if(mfax.length()==14) {
                    mfax = mfax.replaceAll("-", "");
                    mfax = mfax.replaceAll("\\(", "");
                    mfax = mfax.replaceAll("\\)", "");
                    mfax = mfax.replaceAll(" ", "");

                    if (mfax.length() == 0) {
                        fax.setError("You can't leave this empty. ");
                        isfax  = false;
                        return isfax;

                    } else if (mfax.length() > 10 ) {
                        fax.setError("Please Enter valid Fax Number ");
                        isfax  = false;
                        return isfax;
                    } else if (mfax.length() < 10 ) {
                        fax.setError("Please Enter valid Fax Number ");
                        isfax  = false;
                        return isfax;
                    } else if (mfax.equalsIgnoreCase("0000000000")) {
                        fax.setError("Please Enter valid Fax Number.");
                        isfax  = false;
                        return isfax;
                    }
                }else {
                    fax.setError("Please Enter valid Fax Number ");
                    isfax  = false;
                    return isfax;
                }

        }
            isfax  = isAllFieldsChecked;

        return isfax;
    }

    /**
     * monthOfYear counts from zero, hence the +1, and single digits get a leading zero. Year 1990,
     * monthOfYear 2 and day 5 give "03-05-1990", the pattern validate and setUserData parse.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String day = "" + dayOfMonth;
        String month = "" + (monthOfYear + 1);
        if (day.length() == 1) {
            day = "0" + day;
        }
        if (month.length() == 1) {
            month = "0" + month;
        }
        String date = month + "-" + day + "-" + year;
        DOB.setText(date);
        DOB.clearFocus();
    }


    /**
     * Only the country spinner is handled; state spinner selections fall through the switch.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()) {

            case R.id.country_spnr:
                // The position is sent as the country id, so choosing Canada (2) requests "?id=2"
                // with nMode set to Get_State.
                if (position != 0) {

                    nMode = "Get_State";
                    WebApiServiceClientProcess wsserviceprocess = new WebApiServiceClientProcess(this, UserProfileActivity.this);
                    wsserviceprocess.execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETSTATE) + "?id=" + position);

                } else {
                    // Choosing the placeholder country resets the state spinner to just its
                    // placeholder, without a request.
                    stateAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                            new String[]{"Select State"});
                    stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    stateSpnr.setAdapter(stateAdapter);


                }
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        parent.getId();
    }

    public static boolean isEmailValid(String email) {
        boolean isValid = false;
        if (email.length() != 0) {

            String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
            CharSequence inputStr = email;
            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(inputStr);
            if (matcher.matches()) {
                isValid = true;
            }
        } else isValid = false;
        return isValid;
    }


    /**
     * The empty body ignores the back button, so this screen is left through the home button or a
     * successful update.
     */
    @Override
    public void onBackPressed() {

    }
}
