/*
 * Runs the payment step of a tax return. The user picks e-file or paper filing and one of four
 * payment switches, and the choice is posted to the server before the summary screen opens. On
 * creation the activity chains three GET requests through WebApiServiceClientProcess: balance,
 * return status list, then filing type. onTaskComplete starts each one when the one before reports
 * success, and the last one pre-fills the switches and bank fields from a saved filing. The shared
 * field nMode names the request in flight and is what onTaskComplete switches on, so only one
 * request should be pending at a time. Continue validates the input, fills CreateTaxableFilingBean
 * and posts it, showing a confirmation dialog first for the EFTPS and card options. Previous
 * either fetches the reporting-vehicle flags or opens an amendment screen, depending on the
 * product and amendment ids.
 */
package com.daltalin.ReturnTrackIn;

import IxreTo.BalanceDueSerBean;
import IxreTo.FilingTypeSerBean;
import IxreTo.ReportingVehicleServerBean;

import ServiceBeans.CreateTaxableFilingBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ConnectivityCheck.CheckApp;
import com.daltalin.ConnectivityCheck.ConnectivityReceiver;
import com.daltalin.GSONDatas.ReturnStatusList;
import com.daltalin.Home.HomeActivity;
import com.daltalin.LoginActivity;
import com.daltalin.R;
import com.daltalin.StartReturn.AmendmentActivity;
import com.daltalin.StartReturn.VINCorrectionActivity;

import customfonts.MyCheckBox;
import customfonts.MyEditText;
import customfonts.MyRadioButton;
import customfonts.MyTextView;

import fr.ganfra.materialspinner.MaterialSpinner;

/**
 * The activity is its own listener for view clicks, radio group changes, web request results and
 * connectivity changes. Each callback is a method of this class, and they share the widget and
 * bean fields below.
 */
public class TaxFilingPayments extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        AsyncTaskCompleteListener<String>, ConnectivityReceiver.ConnectivityReceiverListener {
    private static final String[] ITEMS = {"Checking", "Savings"};
    /**
     * The order of this array is part of the posted data. The spinner position plus one becomes
     * the account type id, so Checking sends "1" and Savings sends "2", and a saved id is turned
     * back into position id - 1.
     */
    private static final String[] BANKTYPE = {"Checking", "Savings"};
    private Toolbar mToolbar;
    private MyTextView mPrevBtn, mContinueBtn;
    /**
     * acceptChkbx belongs to the EFTPS option and acceptChkbx_1 to the card option. Only the one
     * for the selected option is made visible, and Validation refuses to continue on e-file until
     * that one is ticked.
     */
    MyCheckBox acceptChkbx, acceptChkbx_1;
    MaterialSpinner bankingSpnr;
    private ArrayAdapter<String> adapter;
    private ArrayAdapter<String> bankTypeAdapter;
    /**
     * mMode is never reassigned in this class, so onTaskComplete always enters its "TAX2290" case
     * and then dispatches on nMode.
     */
    private String mMode = "TAX2290";
    CommonDataBean commonBean;
    /**
     * Tag of the request last started. Every execute call sets it first and onTaskComplete reads
     * it to route the result, so starting a second request before the first returns would make the
     * first result be handled under the second tag.
     */
    private String nMode = "TAX2290_Business";
    private int i = 1;
    /**
     * These radio buttons are kept exclusive by hand in onClick: efileSwitch and paperFileSwitch
     * form one pair, and efwSwitch, eftpsSwitch, creditSwitch and payCheckMoneySwitch form the
     * payment set.
     */
    MyRadioButton efileSwitch, paperFileSwitch, efwSwitch, eftpsSwitch, creditSwitch,
            payCheckMoneySwitch;
    /**
     * showLayout and showTextview are shown in turn depending on whether a balance is due.
     * eFileShowLayout is visible only while e-file is selected, and paymentBankLayout only while
     * efwSwitch is selected.
     */
    LinearLayout eFileLayout, paperFileLayout, efqLayout, eftpsLayout, creditLayout,
            payCheckLayout, showLayout, eFileShowLayout, paymentBankLayout, imageSample;
    /**
     * Bank name, account number and routing number fields. They are checked and sent only when
     * efwSwitch is checked, and are blanked in the bean otherwise.
     */
    MyEditText bankingEdt, bankingAccNoEdt, bankingRoutingNoEdt;
    MyTextView showTextview;
    BalanceDueSerBean balanceDueSerBean;
    ReturnStatusList returnStatusList;
    FilingTypeSerBean filingTypeSerBean;
    CreateTaxableFilingBean createTaxableFilingBean;
    ReportingVehicleServerBean reportingVehicleServerBean;
    StartMyReturnMain startMyReturnMain;
    private MyTextView businessName;
    /**
     * Both are copied from commonBean in onCreate and only steer where the Previous button leads.
     */
    int productId, amendmentsId;
    MyTextView EftpsLink, CreditLink;
    /**
     * Read once in onCreate. When true, the selection widgets are disabled so the saved choice
     * cannot be edited.
     */
    private Boolean isTransmitted;
    boolean IsfinalReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_tax_filing_payments);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here; the title is hidden because the layout shows its own heading.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Each bean is created new here. This class only reads return id, user id, product id,
        // amendment type and business name from commonBean and never sets them.
        commonBean=new CommonDataBean();
        reportingVehicleServerBean = new ReportingVehicleServerBean();
        balanceDueSerBean = new BalanceDueSerBean();
        returnStatusList=new ReturnStatusList();
        filingTypeSerBean=new FilingTypeSerBean();
        createTaxableFilingBean=new CreateTaxableFilingBean();
        startMyReturnMain=new StartMyReturnMain();
        isTransmitted=commonBean.isIsTransmitted();

        mPrevBtn = findViewById(R.id.taxPayments_previous_btn);
        mContinueBtn = findViewById(R.id.taxPayments_continue_btn);
        bankingSpnr = findViewById(R.id.payments_banking_type_spnr);

        // The spinner is filled once here and again in onTaskComplete before a saved account type
        // is selected.
        bankTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, BANKTYPE);
        bankTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bankingSpnr.setAdapter(bankTypeAdapter);

        acceptChkbx = findViewById(R.id.payments_eftps_checkbox);
        acceptChkbx_1 = findViewById(R.id.payments_credit_checkbox);
        efileSwitch = findViewById(R.id.payment_eFile_Switch);
        paperFileSwitch = findViewById(R.id.payment_paper_return_switch);
        efwSwitch = findViewById(R.id.payment_efw_switch);
        eftpsSwitch = findViewById(R.id.payment_eftps_switch);
        creditSwitch = findViewById(R.id.payment_credit_switch);
        payCheckMoneySwitch = findViewById(R.id.payment_pay_check_switch);

        bankingEdt=findViewById(R.id.payment_banking_name_edt);
        bankingAccNoEdt = findViewById(R.id.payments_account_number_edt);
        bankingRoutingNoEdt = findViewById(R.id.payment_transit_number_edt);

        eFileLayout = findViewById(R.id.eFileLayout);
        paperFileLayout = findViewById(R.id.paperFileLayout);
        efqLayout = findViewById(R.id.efwLayout);
        eftpsLayout = findViewById(R.id.eftpsLayout);
        creditLayout = findViewById(R.id.creditLayout);
        payCheckLayout = findViewById(R.id.payCheckLayout);
        showLayout = findViewById(R.id.showLayout);
        eFileShowLayout = findViewById(R.id.eFileShowLayout);
        paymentBankLayout = findViewById(R.id.payment_banking_layout);
        imageSample = findViewById(R.id.efw_text);
        showTextview = findViewById(R.id.defaultMsgView);

        EftpsLink=findViewById(R.id.eftps_link);
        CreditLink=findViewById(R.id.credit_link);
        // Html.fromHtml turns the anchor into a link span, and LinkMovementMethod on the next line
        // is what makes that span react to taps; without it the text shows but cannot be opened.
        EftpsLink.setText(Html.fromHtml("You can pay the tax due electronically to the IRS by visiting <a href=\'https://www.eftps.gov/eftps/\'>www.EFTPS.gov </a> "));
        EftpsLink.setMovementMethod(LinkMovementMethod.getInstance());
        CreditLink.setText(Html.fromHtml("IRS is now accepting Credit or Debit cards to pay Form 2290 tax. To pay with a credit or debit card, go to <a href=\'http://IRS.gov/PayByCard\'>http://IRS.gov/PayByCard </a> "));
        CreditLink.setMovementMethod(LinkMovementMethod.getInstance());

        businessName=findViewById(R.id.businessName);
        // The text is built by plain concatenation, so a null business profile would show as
        // "null".
        businessName.setText("Business Name : "+commonBean.getBusinessProfile());
        productId=commonBean.getProductId();
        amendmentsId=commonBean.getAmendmentTypeId();

        // All six switches and both navigation buttons share onClick(View), which tells them apart
        // by view id.
        mPrevBtn.setOnClickListener(this);
        mContinueBtn.setOnClickListener(this);
        efileSwitch.setOnClickListener(this);
        paperFileSwitch.setOnClickListener(this);
        efwSwitch.setOnClickListener(this);
        eftpsSwitch.setOnClickListener(this);
        creditSwitch.setOnClickListener(this);
        payCheckMoneySwitch.setOnClickListener(this);

        // The lock disables only the inputs. Continue and Previous stay enabled, so Continue still
        // posts whatever the switches and fields hold after the filing-type response has filled
        // them.
        if (isTransmitted) {
            bankingSpnr.setEnabled(false);
            acceptChkbx.setEnabled(false);
            acceptChkbx_1.setEnabled(false);
            efileSwitch.setEnabled(false);
            paperFileSwitch.setEnabled(false);
            efwSwitch.setEnabled(false);
            eftpsSwitch.setEnabled(false);
            creditSwitch.setEnabled(false);
            payCheckMoneySwitch.setEnabled(false);
            bankingEdt.setEnabled(false);
            bankingAccNoEdt.setEnabled(false);
            bankingRoutingNoEdt.setEnabled(false);
            eFileLayout.setEnabled(false);
            paperFileLayout.setEnabled(false);
            efqLayout.setEnabled(false);
            eftpsLayout.setEnabled(false);
            creditLayout.setEnabled(false);
            payCheckLayout.setEnabled(false);
            efileSwitch.setEnabled(false);
            paperFileSwitch.setEnabled(false);
            efwSwitch.setEnabled(false);
            eftpsSwitch.setEnabled(false);
            creditSwitch.setEnabled(false);
            payCheckMoneySwitch.setEnabled(false);
        }

        // Opens a dialog with a sample image from dialog_image. Only its close icon dismisses it,
        // because touches outside the dialog are turned off after show().
        imageSample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder mBuilder = new AlertDialog.Builder(TaxFilingPayments.this);
                View mView = getLayoutInflater().inflate(R.layout.dialog_image, null);
                mBuilder.setView(mView);
                final AlertDialog dialog = mBuilder.create();
                ((ImageView) mView.findViewById(R.id.efw_cancle)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View dialogView) {
                        dialog.dismiss();

                    }
                });
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
            }
        });
        // First step of the load chain: the balance response triggers the return status list,
        // which triggers the filing type request that fills the form.
        nMode = "TAX2290_Get_Balance";
        new WebApiServiceClientProcess(TaxFilingPayments.this, this).execute(nMode, "GET", getResources().getString(R.string
                .DOMAIN) + getResources().getString(R.string.BALANCEDUE) + "?id=" + commonBean.getReturnId());

    }

    //go to reporting vehicles function
    public void goToReportingVehicles() {
        // Used by Previous when productId is 5. The vehicle-type flags in the response decide
        // which screen to go back to.
        nMode = "TAX2290_Reporting_Vehicles";
        new WebApiServiceClientProcess(TaxFilingPayments.this, this).execute(nMode, "GET", getResources().getString(R.string
                .DOMAIN) + getResources().getString(R.string.GETREPORTINGVEHICLE) + "?id=" + commonBean.getReturnId());
    }

    //onCreateOptionsMenu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_bar_menu, menu);
        return true;
    }

    //onOptionsItemSelected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The R.id.red menu item leaves the flow for HomeActivity and finishes this screen; other
        // items go to the default handling.
        if (item.getItemId() == R.id.red) {
            startActivity(new Intent(TaxFilingPayments.this, HomeActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Handles the filing and payment switches and the navigation buttons
    @Override
    public void onClick(View v) {
        // Each switch click sets its own state and clears the others in its group, then shows or
        // hides the panels that depend on it.
        switch (v.getId()) {
            case R.id.payment_eFile_Switch:
                // Choosing e-file reveals eFileShowLayout, and choosing paper hides it.
                efileSwitch.setChecked(true);
                paperFileSwitch.setChecked(false);
                eFileShowLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.payment_paper_return_switch:
                paperFileSwitch.setChecked(true);
                efileSwitch.setChecked(false);
                eFileShowLayout.setVisibility(View.GONE);
                break;
            case R.id.payment_efw_switch:
                // Direct debit needs bank details, so the bank layout is shown and both acceptance
                // boxes are hidden.
                eftpsSwitch.setChecked(false);
                creditSwitch.setChecked(false);
                efwSwitch.setChecked(true);
                payCheckMoneySwitch.setChecked(false);
                paymentBankLayout.setVisibility(View.VISIBLE);
                acceptChkbx.setVisibility(View.GONE);
                acceptChkbx_1.setVisibility(View.GONE);
                break;
            case R.id.payment_eftps_switch:
                // EFTPS shows only its own acceptance box, which Validation later requires to be
                // ticked.
                eftpsSwitch.setChecked(true);
                efwSwitch.setChecked(false);
                creditSwitch.setChecked(false);
                payCheckMoneySwitch.setChecked(false);
                acceptChkbx.setVisibility(View.VISIBLE);
                acceptChkbx_1.setVisibility(View.GONE);
                paymentBankLayout.setVisibility(View.GONE);
                break;
            case R.id.payment_credit_switch:
                // The card option shows only acceptChkbx_1, which Validation requires to be
                // ticked.
                creditSwitch.setChecked(true);
                efwSwitch.setChecked(false);
                eftpsSwitch.setChecked(false);
                payCheckMoneySwitch.setChecked(false);
                acceptChkbx_1.setVisibility(View.VISIBLE);
                acceptChkbx.setVisibility(View.GONE);
                paymentBankLayout.setVisibility(View.GONE);
                break;
            case R.id.payment_pay_check_switch:
                // Pay by check needs neither bank details nor an acceptance box, so all of them
                // are hidden.
                eftpsSwitch.setChecked(false);
                efwSwitch.setChecked(false);
                creditSwitch.setChecked(false);
                payCheckMoneySwitch.setChecked(true);
                acceptChkbx.setVisibility(View.GONE);
                acceptChkbx_1.setVisibility(View.GONE);
                paymentBankLayout.setVisibility(View.GONE);
                break;
            case R.id.taxPayments_continue_btn:
                // This is an exact string test, so only "0.0" in any letter case counts as no
                // balance due. A balance of "0" or "0.00" goes to the validated branch. The zero
                // branch skips Validation and posts at once with blank bank fields and pay option
                // 2.
                if (balanceDueSerBean.getBalance().equalsIgnoreCase("0.0")) {
                    // Filing type 2 is sent when e-file is checked and 1 in every other case,
                    // including when neither filing switch is checked.
                    if (efileSwitch.isChecked())
                        createTaxableFilingBean.setFilingType(2);
                    else
                        createTaxableFilingBean.setFilingType(1);

                    createTaxableFilingBean.setBankName("");
                    createTaxableFilingBean.setRtn("");
                    createTaxableFilingBean.setAccountNumber("");
                    createTaxableFilingBean.setAccountTypeId("1");
                    createTaxableFilingBean.setIrsPayOptionId(2);
                    nMode = "Create_Tax_Filing";
                    new WebApiServiceClientProcess(TaxFilingPayments.this, this).execute(nMode, "POST",
                            getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CREATETAXFILING));
                } else {
                    // When Validation returns false it has already shown its own error or field
                    // messages, and nothing is posted.
                    if (Validation()) {
                        if (efileSwitch.isChecked())
                            createTaxableFilingBean.setFilingType(2);
                        else
                            createTaxableFilingBean.setFilingType(1);

                        // The bank fields are reset before the option is chosen so that data typed
                        // for direct debit is not sent with another option. Only the efwSwitch
                        // branch below fills them again.
                        createTaxableFilingBean.setBankName("");
                        createTaxableFilingBean.setRtn("");
                        createTaxableFilingBean.setAccountNumber("");
                        createTaxableFilingBean.setAccountTypeId("1");

                        // Direct debit sends option 3 with the bank data. With Savings selected,
                        // position 1 gives account type id "2".
                        if (efwSwitch.isChecked()) {
                            createTaxableFilingBean.setIrsPayOptionId(3);
                            createTaxableFilingBean.setBankName(bankingEdt.getText().toString());
                            createTaxableFilingBean.setRtn(bankingRoutingNoEdt.getText().toString());
                            createTaxableFilingBean.setAccountNumber(bankingAccNoEdt.getText().toString());
                            createTaxableFilingBean.setAccountTypeId("" +
                                    (bankingSpnr.getSelectedItemPosition() + 1));
                        } else if (eftpsSwitch.isChecked()) {
                            createTaxableFilingBean.setIrsPayOptionId(2);
                        } else if (creditSwitch.isChecked()) {
                            createTaxableFilingBean.setIrsPayOptionId(5);
                        } else if (payCheckMoneySwitch.isChecked() && efileSwitch.isChecked()) {
                            createTaxableFilingBean.setIrsPayOptionId(4);
                        } else if (paperFileSwitch.isChecked() && paperFileSwitch.isChecked()) {
                            createTaxableFilingBean.setIrsPayOptionId(1);
                        }
                        // EFTPS and card payments post only after the user presses OK in
                        // ShowAlert. Every other option posts right away.
                        if ((eftpsSwitch.isChecked()) || creditSwitch.isChecked()) {

                            if (eftpsSwitch.isChecked()) {
                                // The current pay option id is passed in so that the OK handler
                                // can set it again just before posting.
                                ShowAlert("IRS Payment - EFTPS",
                                        "You have opted to pay the IRS Tax Payments through EFTPS. Click OK to continue or CHANGE to " +
                                                "choose from the other available options.<br /> <br />You need to have already enrolled with " +
                                                "EFTPS to use this service. Enrolling for a new account may take up to 10 days to get activated." +
                                                " Read more here <a href=\"https://www.eftps.gov/eftps/\">https://www.eftps.gov/eftps/</a>",
                                        createTaxableFilingBean.getIrsPayOptionId());
                            } else if (creditSwitch.isChecked()) {
                                ShowAlert("IRS Payment - Credit/Debit Card",
                                        "You have opted to pay the IRS Tax Payment through Credit or Debit Card. Click OK to continue or CHANGE to " +
                                                "choose from the other available options. <br /><br /> The IRS applies a liminitation on maximum number " +
                                                "of times this card payments allowed, for Form 2290 you can use upto 2 time in a tax year, check " +
                                                "<a href=\"https://www.irs.gov/payments/frequency-limit-table-by-type-of-tax-payment\">here</a> " +
                                                "<br /> <br />When you\u2019ve opted to pay your dues through Credit/ Debit Card you will be using another 3rd " +
                                                "party service to make this payment separately.<br /><br />Read more details here <a href=\"https://www.irs" +
                                                ".gov/payments/pay-your-taxes-by-debit-or-credit-card\">www.irs.gov/payments/pay-taxes-by-credit-or-debit-card</a>",
                                        createTaxableFilingBean.getIrsPayOptionId());
                            }

                        } else {
                            nMode = "Create_Tax_Filing";
                            new WebApiServiceClientProcess(TaxFilingPayments.this, this).execute(nMode, "POST",
                                    getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CREATETAXFILING));
                        }
                    }
                }

                break;
            case R.id.taxPayments_previous_btn:
                // Disabled to block repeated taps. It is enabled again if the request fails or no
                // branch below matches.
                mPrevBtn.setEnabled(false);
                // For product 5 the request response re-enables the button and picks the target
                // screen, so the button stays disabled until it returns.
                if (productId==5) {
                    goToReportingVehicles();
                } else if (productId==6) {
                    // For product 6, amendment types 1 and 2 open AmendmentActivity and type 3
                    // opens VINCorrectionActivity; both finish this screen.
                    if (amendmentsId==1 || amendmentsId==2) {
                        startActivity(new Intent(TaxFilingPayments.this, AmendmentActivity.class));
                        finish();
                    } else if (amendmentsId==3) {
                        startActivity(new Intent(TaxFilingPayments.this, VINCorrectionActivity.class));
                        finish();
                    } else {
                        mPrevBtn.setEnabled(true);
                    }
                } else {
                    mPrevBtn.setEnabled(true);
                }

                break;
        }
    }

    /**
     * Builds a confirmation dialog whose HTML message may contain links. OK starts the
     * Create_Tax_Filing post with the given pay option id. Change only closes the dialog and
     * leaves the switches as they are, so the user can pick another option.
     */
    private void ShowAlert(String title, String message, final int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(Html.fromHtml(message)
        );
        // Not cancelable, so back or an outside tap cannot dismiss it; one of the two buttons must
        // be pressed.
        builder.setCancelable(false);
        builder.setPositiveButton(Html.fromHtml("<strong>Ok</strong>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // The id captured when the dialog was built is written to the bean again
                        // just before the post.
                        createTaxableFilingBean.setIrsPayOptionId(id);
                        nMode = "Create_Tax_Filing";
                        new WebApiServiceClientProcess(TaxFilingPayments.this, TaxFilingPayments.this).execute(nMode, "POST",
                                getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CREATETAXFILING));
                    }
                }
        );
        builder.setNegativeButton(Html.fromHtml("<strong>Change</strong>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }
        );
        // The dialog's message view exists only after show(), so its link handling is set
        // afterwards. Without it the anchors in the message would not open.
        AlertDialog alert11 = builder.create();
        alert11.show();
        ((TextView) alert11.findViewById(android.R.id.message)).setMovementMethod(android.text.method.LinkMovementMethod.getInstance());

    }


    //Validation
    public boolean Validation() {
        // Validation returns true when the input may be posted. Under e-file, direct debit needs a
        // well-formed routing number and an account number, EFTPS and card each need their
        // acceptance box, and at least one payment switch must be checked. Under paper filing only
        // the acceptance boxes are checked.
        if (efileSwitch.isChecked()) {
            if (efwSwitch.isChecked()) {
                // Routing number checks: an empty field fails, fewer than 9 characters fails, and
                // exactly 9 must match isRoutingValid. An empty field gets both messages in turn,
                // so "Enter a valid RTN" is the one left on the field.
                int length = bankingRoutingNoEdt.getText().toString().length();
                boolean res = true;
                if (length == 0) {
                    bankingRoutingNoEdt.setError("Enter RTN");
                    res = false;
                }
                length = bankingRoutingNoEdt.getText().toString().length();
                if (length < 9) {
                    bankingRoutingNoEdt.setError("Enter a valid RTN");
                    res = false;
                }
                // Routing number is 9 numbers
                if (length == 9) {
                    // For a 9-character entry the regex result replaces res. The two length tests
                    // above cannot have set it false for this length.
                    res = isRoutingValid(bankingRoutingNoEdt.getText().toString());
                    if (res == false) {
                        bankingRoutingNoEdt.setError("Enter a valid RTN");
                    }
                }
                // The account number is checked even when the routing number has failed, so both
                // field errors are shown together before the method returns.
                if (bankingAccNoEdt.getText().toString().length() == 0) {
                    bankingAccNoEdt.setError("Enter Bank Account Number");
                    res = false;
                }
                return res;
            } else if (eftpsSwitch.isChecked()) {
                if (!acceptChkbx.isChecked()) {
                    MaterialDialog dialog = new MaterialDialog.Builder(TaxFilingPayments.this)
                            .title("Error Message !")
                            .content("You have not accepted your responsibility to schedule the tax due payment to the IRS using eftps.gov website.")
                            .negativeText(Html.fromHtml("<strong>Close</strong>"))
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    return false;
                }
            } else if (creditSwitch.isChecked()) {
                if (!acceptChkbx_1.isChecked()) {
                    MaterialDialog dialog = new MaterialDialog.Builder(TaxFilingPayments.this)
                            .title("Error Message !")
                            .content("You have not accepted your responsibility to schedule the tax due payment to the IRS using Credit/Debit Card.")
                            .negativeText(Html.fromHtml("<strong>Close</strong>"))
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    return false;
                }
            } else if (!creditSwitch.isChecked() && !eftpsSwitch.isChecked() && !efwSwitch.isChecked()
                    && !payCheckMoneySwitch.isChecked()) {
                MaterialDialog dialog = new MaterialDialog.Builder(TaxFilingPayments.this)
                        .title("Error Message !")
                        .content("Please select IRS Tax Payment Option.")
                        .negativeText(Html.fromHtml("<strong>Close</strong>"))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                return false;
            }
        } else if (paperFileSwitch.isChecked()) {

            if (eftpsSwitch.isChecked()) {
                if (!acceptChkbx.isChecked()) {
                    return false;
                }
            } else if (creditSwitch.isChecked()) {
                if (!acceptChkbx_1.isChecked()) {
                    return false;
                }
            }
        }
        // Also reached when neither filing switch is checked, so that case passes.
        return true;
    }

    /**
     * String.matches must match the whole string: the first two digits must be 01 to 12 or 21 to
     * 32, followed by exactly seven more digits. For example "121234567" passes, while "131234567"
     * fails on its prefix and "12123456a" fails on its last character.
     */
    public boolean isRoutingValid(String routingNum) {
        String regex = "(01|02|03|04|05|06|07|08|09|10|11|12|21|22|23|24|25|26|27|28|29|30|31|32)[0-9]{7}";
        if (routingNum.matches(regex)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the generic error dialog from string resources for a "Connection Error" result. It
     * always builds the dialog on this activity, whatever context is passed in.
     */
    public void NetworkDelay(Context mContext) {

        new MaterialDialog.Builder(TaxFilingPayments.this)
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
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing LoginActivity in the task is brought forward and
     * the activities above it are closed. This screen finishes too, so back cannot return to it.
     */
    public void gotoLogin() {
        Intent toMain = new Intent(TaxFilingPayments.this, LoginActivity.class);
        toMain.setFlags
                (Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(toMain);
        finish();

    }

    @Override
    public void onTaskComplete(String result) {
        // Each request result is a string matched by substring. On "Successfull" the case for the
        // current nMode either starts the next request or moves to another screen.
        switch (mMode) {
            case "TAX2290":
                switch (nMode) {
                    case "TAX2290_Reporting_Vehicles":
                        // Previous is re-enabled before the result is examined, so it is usable
                        // again whatever the outcome.
                        mPrevBtn.setEnabled(true);
                        // Results are matched as substrings against "Successfull", "Connection
                        // Error" and "SessionOut". Any other text only enables Previous again.
                        if (result.contains("Successfull")) {
                            // If any of the five vehicle flags is set, StartMyReturnMain opens
                            // with all five passed as extras. If none is set, ReportingVehicles
                            // opens instead.
                            if (reportingVehicleServerBean.isIsTaxable() || reportingVehicleServerBean.isIsSuspended() ||
                                    reportingVehicleServerBean.isIsSoldDestroyed() || reportingVehicleServerBean.isIsLowMileage() ||
                                    reportingVehicleServerBean.isIsPriorYear()) {

                                // The last tab is chosen in a fixed priority: prior year, low
                                // mileage, sold or destroyed, suspended, then taxable. For
                                // example, with both prior year and taxable set it becomes
                                // "PRIORVEH".
                                if (reportingVehicleServerBean.isIsPriorYear())
                                    startMyReturnMain.setmLastTab("PRIORVEH");
                                else if (reportingVehicleServerBean.isIsLowMileage())
                                    startMyReturnMain.setmLastTab("LOWMILVEH");
                                else if (reportingVehicleServerBean.isIsSoldDestroyed())
                                    startMyReturnMain.setmLastTab("SOLDVEH");
                                else if (reportingVehicleServerBean.isIsSuspended())
                                    startMyReturnMain.setmLastTab("SUSVEH");
                                else if (reportingVehicleServerBean.isIsTaxable())
                                    startMyReturnMain.setmLastTab("TAXVEH");

                                Intent toMain = new Intent(TaxFilingPayments.this, StartMyReturnMain.class);
                                toMain.putExtra("taxable_vehicles", reportingVehicleServerBean.isIsTaxable());
                                toMain.putExtra("suspended_vehicles", reportingVehicleServerBean.isIsSuspended());
                                toMain.putExtra("sold_vehicles", reportingVehicleServerBean.isIsSoldDestroyed());
                                toMain.putExtra("low_milage_vehicles", reportingVehicleServerBean.isIsLowMileage());
                                toMain.putExtra("prior_year_vehicles", reportingVehicleServerBean.isIsPriorYear());
                                startActivity(toMain);
                                finish();
                            } else {
                                startActivity(new Intent(TaxFilingPayments.this, ReportingVehicles.class));
                                finish();
                            }

                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(TaxFilingPayments.this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    case "TAX2290_Get_Balance":
                        // The balance decides whether the payment options (showLayout) or the
                        // default message (showTextview) is shown, using the same "0.0" string
                        // test as Continue.
                        if (result.contains("Successfull")) {
                            balanceDueSerBean=new BalanceDueSerBean();
                            if (balanceDueSerBean.getBalance().equalsIgnoreCase("0.0")) {
                                showLayout.setVisibility(View.GONE);
                                showTextview.setVisibility(View.VISIBLE);
                            } else {
                                showLayout.setVisibility(View.VISIBLE);
                                showTextview.setVisibility(View.GONE);
                            }

                            // This step of the chain is keyed by user id, while the balance and
                            // filing type requests use the return id.
                            nMode = "TAX2290_Get_ReturnStatusList";
                            new WebApiServiceClientProcess(TaxFilingPayments.this, this).execute(nMode, "GET", getResources().getString(R.string
                                    .DOMAIN) + getResources().getString(R.string.RETURNSTATUSLIST) + "?id=" + commonBean.getUserId());

                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(TaxFilingPayments.this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    case "TAX2290_Get_ReturnStatusList":
                        if (result.contains("Successfull")) {
                            // The return status result itself is not read here; success only moves
                            // the chain on to the filing type request.
                            nMode = "TAX2290_Get_FilingType";
                            new WebApiServiceClientProcess(TaxFilingPayments.this, this).execute(nMode, "GET", getResources().getString(R.string
                                    .DOMAIN) + getResources().getString(R.string.FILINGTYPE) + "?id=" + commonBean.getReturnId());
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(TaxFilingPayments.this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    case "TAX2290_Get_FilingType":
                        if (result.contains("Successfull")) {

                            // The filing and pay option data are compared with the text "null"
                            // below, so a saved filing is recognised by that string and not by a
                            // Java null.
                            String filingOpData = filingTypeSerBean.getFilingOptionDataUI();
                            String taxPayData = filingTypeSerBean.getTaxPayOptionDataUI();
                            // The card option panel follows the server flag each time this
                            // response arrives.
                            Boolean showCardOption = Boolean.valueOf(filingTypeSerBean.isShowCardOption());

                            if (showCardOption) {
                                creditLayout.setVisibility(View.VISIBLE);

                            } else {
                                creditLayout.setVisibility(View.GONE);
                            }
                            // With saved filing data the switches are restored from it. Otherwise
                            // only the payment layout is shown if a positive balance is due.
                            if (!filingOpData.equalsIgnoreCase("null")) {
                                int ft = filingTypeSerBean.getFilingType();
                                Log.d("Filing Type", String.valueOf(filingTypeSerBean.getFilingType()));
                                // Filing type 2 restores the e-file selection and reveals the
                                // payment options.
                                if (ft == 2) {
                                    efileSwitch.setChecked(true);
                                    paperFileSwitch.setChecked(false);
                                    eFileShowLayout.setVisibility(View.VISIBLE);
                                } else if (ft == 1) {
                                    efileSwitch.setChecked(true);
                                    paperFileSwitch.setChecked(false);
                                    eFileShowLayout.setVisibility(View.VISIBLE);
                                }

                                if (!taxPayData.equalsIgnoreCase("null")) {
                                    // The saved option is mapped back to the switches: 3 is direct
                                    // debit with bank fields, 2 is EFTPS, 5 is card, 4 or 1 is pay
                                    // by check, and 0 clears every payment choice.
                                    int irsPayOptionId = filingTypeSerBean.getIrsPayOptionId();

                                    if (irsPayOptionId == 3) {
                                        eftpsSwitch.setChecked(false);
                                        creditSwitch.setChecked(false);
                                        efwSwitch.setChecked(true);
                                        payCheckMoneySwitch.setChecked(false);
                                        paymentBankLayout.setVisibility(View.VISIBLE);
                                        // The adapter is rebuilt before selecting so the saved
                                        // account type maps onto BANKTYPE: id 2 selects position
                                        // 1, "Savings".
                                        bankTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, BANKTYPE);
                                        bankTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        bankingSpnr.setAdapter(bankTypeAdapter);
                                        int acType = filingTypeSerBean.getAccountTypeId();
                                        bankingSpnr.setSelection(acType - 1);
                                        bankingAccNoEdt.setText(filingTypeSerBean.getAccountNumber());
                                        bankingEdt.setText(filingTypeSerBean.getBankName());
                                        bankingRoutingNoEdt.setText(filingTypeSerBean.getRtn());
                                        acceptChkbx.setVisibility(View.GONE);
                                        acceptChkbx_1.setVisibility(View.GONE);
                                    } else if (irsPayOptionId == 2) {
                                        eftpsSwitch.setChecked(true);
                                        efwSwitch.setChecked(false);
                                        creditSwitch.setChecked(false);
                                        payCheckMoneySwitch.setChecked(false);
                                        acceptChkbx.setVisibility(View.VISIBLE);
                                        // The acceptance box is pre-ticked, so a restored EFTPS
                                        // choice passes Validation without a new tick.
                                        acceptChkbx.setChecked(true);
                                        acceptChkbx_1.setVisibility(View.GONE);
                                        paymentBankLayout.setVisibility(View.GONE);

                                    } else if (irsPayOptionId == 5) {
                                        creditSwitch.setChecked(true);
                                        efwSwitch.setChecked(false);
                                        eftpsSwitch.setChecked(false);
                                        payCheckMoneySwitch.setChecked(false);
                                        acceptChkbx_1.setVisibility(View.VISIBLE);
                                        acceptChkbx_1.setChecked(true);
                                        acceptChkbx.setVisibility(View.GONE);
                                        paymentBankLayout.setVisibility(View.GONE);

                                    } else if ((irsPayOptionId == 4) ||
                                            (irsPayOptionId == 1))
                                    {
                                        // Options 4 and 1 both restore the check switch. The
                                        // filing switches are left as set above.
                                        eftpsSwitch.setChecked(false);
                                        creditSwitch.setChecked(false);
                                        efwSwitch.setChecked(false);
                                        payCheckMoneySwitch.setChecked(true);
                                        acceptChkbx.setVisibility(View.GONE);
                                        acceptChkbx_1.setVisibility(View.GONE);
                                        paymentBankLayout.setVisibility(View.GONE);

                                    } else if (irsPayOptionId == 0) {
                                        // No payment option selected yet
                                        eftpsSwitch.setChecked(false);
                                        creditSwitch.setChecked(false);
                                        efwSwitch.setChecked(false);
                                        payCheckMoneySwitch.setChecked(false);
                                        paymentBankLayout.setVisibility(View.GONE);
                                        // Option 0 resets the spinner to Checking and blanks all
                                        // bank fields, so no earlier entry stays on screen.
                                        bankTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, BANKTYPE);
                                        bankTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        bankingSpnr.setAdapter(bankTypeAdapter);
                                        bankingSpnr.setSelection(0);
                                        bankingAccNoEdt.setText("");
                                        bankingEdt.setText("");
                                        bankingRoutingNoEdt.setText("");
                                        acceptChkbx.setVisibility(View.GONE);
                                        acceptChkbx_1.setVisibility(View.GONE);

                                    }
                                }
                            } else {
                                // Used when no filing option is saved. A balance above zero shows
                                // the payment options; otherwise visibility stays as set by the
                                // balance step.
                                balanceDueSerBean=new BalanceDueSerBean();
                                if (Double.parseDouble(balanceDueSerBean.getBalance()) > 0.0)
                                {
                                    showLayout.setVisibility(View.VISIBLE);
                                    showTextview.setVisibility(View.GONE);
                                }
                            }
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(TaxFilingPayments.this);

                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    case "Create_Tax_Filing":
                        // A successful post moves on to SummaryTaxReturn and closes this screen.
                        // Other results show the network dialog or return to login.
                        if (result.contains("Successfull")) {
                            Intent toSummary = new Intent(TaxFilingPayments.this, SummaryTaxReturn.class);
                            startActivity(toSummary);
                            finish();
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(TaxFilingPayments.this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                }
                break;
        }
    }

    //onCheckedChanged
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Mirrors the click handling, but dispatches on the group id compared with the switch ids
        // and acts only when checkedId equals 1.
        switch (group.getId()) {
            case R.id.payment_eFile_Switch:
                if (checkedId == 1) {
                    efileSwitch.setChecked(true);
                    paperFileSwitch.setChecked(false);
                    eFileShowLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.payment_paper_return_switch:
                if (checkedId == 1) {
                    paperFileSwitch.setChecked(true);
                    efileSwitch.setChecked(false);
                    eFileShowLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.payment_efw_switch:
                if (checkedId == 1) {
                    eftpsSwitch.setChecked(false);
                    creditSwitch.setChecked(false);
                    efwSwitch.setChecked(true);
                    payCheckMoneySwitch.setChecked(false);
                    paymentBankLayout.setVisibility(View.VISIBLE);
                    acceptChkbx.setVisibility(View.GONE);
                    acceptChkbx_1.setVisibility(View.GONE);
                }
                break;
            case R.id.payment_eftps_switch:
                if (checkedId == 1) {
                    eftpsSwitch.setChecked(true);
                    efwSwitch.setChecked(false);
                    creditSwitch.setChecked(false);
                    payCheckMoneySwitch.setChecked(false);
                    acceptChkbx.setVisibility(View.VISIBLE);
                    acceptChkbx_1.setVisibility(View.GONE);
                    paymentBankLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.payment_credit_switch:
                if (checkedId == 1) {
                    creditSwitch.setChecked(true);
                    efwSwitch.setChecked(false);
                    eftpsSwitch.setChecked(false);
                    payCheckMoneySwitch.setChecked(false);
                    acceptChkbx_1.setVisibility(View.VISIBLE);
                    acceptChkbx.setVisibility(View.GONE);
                    paymentBankLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.payment_pay_check_switch:
                if (checkedId == 1) {
                    eftpsSwitch.setChecked(false);
                    creditSwitch.setChecked(false);
                    efwSwitch.setChecked(false);
                    payCheckMoneySwitch.setChecked(true);
                    acceptChkbx.setVisibility(View.GONE);
                    acceptChkbx_1.setVisibility(View.GONE);
                    paymentBankLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Registered only while resumed, so connectivity changes are reported just while this
        // screen is in front.
        super.onResume();
        // register connection status listener
        CheckApp.getInstance().setConnectivityListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the listener on pause stops connectivity callbacks, including the offline jump
        // to login, from reaching a screen the user has left.
        CheckApp.getInstance().setConnectivityListener(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Tapping outside the focused text field clears its focus and hides the soft keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // getGlobalVisibleRect gives screen coordinates, which is why the raw event
                // coordinates are used for the hit test.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the tap that hides the keyboard still reaches the view
        // under it.
        return super.dispatchTouchEvent(event);
    }

    // Shows the connection status and returns to login when offline
    private void showSnack(boolean isConnected) {
        // Shows a short full-width snackbar for the new connection state. Losing the connection
        // also sends the user to the login screen.
        if (isConnected) {
            Snackbar.with(TaxFilingPayments.this, null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message("Good! Connected to Internet");
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.CENTER);
            Snackbar.show();
        } else {
            Snackbar.with(TaxFilingPayments.this, null);
            Snackbar.type(Type.ERROR);
            Snackbar.message("Sorry! Not connected to internet");
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.CENTER);
            Snackbar.show();
            // After the error message, gotoLogin finishes this screen, so going offline ends the
            // payment step.
            gotoLogin();
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Called by the connectivity listener registered in onResume.
        showSnack(isConnected);
    }

    /**
     * Pins the orientation currently in use. Any value other than portrait, undefined included, is
     * pinned to landscape.
     */
    private void lockScreenOrientation() {
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void unlockScreenOrientation() {
        // Lets the sensor choose any orientation again, which undoes lockScreenOrientation.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
    /**
     * The body is empty, so the back key does nothing here and the screen is left only through
     * Previous, the menu item, or a request outcome.
     */
    @Override
    public void onBackPressed() {

    }

}
