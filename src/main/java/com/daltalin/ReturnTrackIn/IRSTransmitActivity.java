/*
 * Drives the return-transmission screen. On creation it runs a fixed chain of web requests:
 * notification message, payment status, return status list, final XML, filing type, transmit flag,
 * summary, then the 8849 lookup. Each request starts from onTaskComplete when the one before it
 * reports success. The shared field nMode names the request in flight and tells onTaskComplete how
 * to read the single result string, so every new call must set nMode before executing. The
 * transmit button starts a second path: a PIN dialog saves the PIN, then posts the return, which
 * may then generate an 8849 return.
 */
package com.daltalin.ReturnTrackIn;

import BottomDialogs.BottomDialog;

import IxreTo.CommonSerBean;
import IxreTo.FilingTypeSerBean;
import IxreTo.SummaryTaxReturnSerBean;

import ServiceBeans.CommonServiceBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ConnectivityCheck.CheckApp;
import com.daltalin.ConnectivityCheck.ConnectivityReceiver;
import com.daltalin.GenericFileProvider;
import com.daltalin.Home.HomeActivity;
import com.daltalin.LoginActivity;
import com.daltalin.R;

import customfonts.MyButton;
import customfonts.MyEditText;
import customfonts.MyTextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own listener for web-request results, the screen's button clicks and connectivity
 * changes, so those callbacks all land in onTaskComplete, onClick or onNetworkConnectionChanged.
 */
public class IRSTransmitActivity extends AppCompatActivity implements AsyncTaskCompleteListener<String>, View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * mMode is only read here and holds "TAX2290", so onTaskComplete takes its outer TAX2290 case.
     * nMode is overwritten before each request and read back when the result arrives, which is how
     * a bare result string is matched to the request that produced it.
     */
    private String mMode = "TAX2290", nMode = "Get_NotificationMessage";
    /**
     * Set before the opening request and before the PIN save, and recomputed at the end of
     * onTaskComplete; the PDF button ignores taps while it is true.
     */
    private boolean isRequestPending = false;
    private Toolbar mToolbar;
    private MyButton continueBtn, previousBtn, transmitBtn, viewPdfBtn, paymentVoucherBtn;
    private MyTextView transmitTxtvw, sch6Text, cardTitle, cardText,
            notificationMessage, creditLink, businessName;
    /**
     * Data holders read by the result handlers: pay option and filing type, the
     * already-transmitted flag, the summary totals as dollar strings, and the PIN and client time
     * set before the POST requests.
     */
    CommonDataBean commonBean;
    CommonSerBean commonSerBean;
    FilingTypeSerBean filingTypeSerBean;
    CommonServiceBean commonServiceBean;
    SummaryTaxReturnSerBean summaryTaxReturnSerBean;
    /**
     * Panels shown or hidden by results: the prefile alert holds the notification text, the card
     * alert and credit view hold the card-payment messages, and the e-file and paper layouts are
     * swapped for the paper path.
     */
    LinearLayout paperLayout, cardAlert, efileLayout, creditView, prefileAlert;
    private View lineBorder;
    private Tracker mTracker;

    /**
     * Pins the screen to whichever of portrait or landscape it currently shows, so it cannot
     * rotate; unlockScreenOrientation hands rotation back to the sensor in all four directions.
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
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Shows a green or red full-width snackbar for the new connection state. Losing the connection
     * also opens login and ends this screen, so any step in flight is abandoned.
     */
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Snackbar.with(IRSTransmitActivity.this, null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message("Good! Connected to Internet");
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.CENTER);
            Snackbar.show();
        } else {
            Snackbar.with(IRSTransmitActivity.this, null);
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
        // Reports a screen view each time the screen returns to the foreground, then registers for
        // connectivity changes. onPause removes the listener, so the snackbar and the login
        // redirect only happen while this screen is visible.
        super.onResume();
        mTracker.setScreenName("IRSTransmit");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // register connection status listener
        CheckApp.getInstance().setConnectivityListener(this);
    }
    @Override
    protected void onPause() {
        CheckApp.getInstance().setConnectivityListener(null);
        super.onPause();
    }

    /**
     * When a tap lands outside the focused text field, that field loses focus and the keyboard is
     * hidden. The event is still passed on, so the tap also reaches whatever was under it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View w = getCurrentFocus();
            if (w instanceof EditText) {
                Rect outRect = new Rect();
                w.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    w.clearFocus();
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(w.getWindowToken(), 0);
                }
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Binds the views, creates empty data holders and starts the request chain with the
     * notification lookup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_irstransmit);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        commonBean = new CommonDataBean();
        commonSerBean = new CommonSerBean();
        filingTypeSerBean = new FilingTypeSerBean();
        commonServiceBean = new CommonServiceBean();
        summaryTaxReturnSerBean = new SummaryTaxReturnSerBean();
        transmitTxtvw = findViewById(R.id.transmitTxtvw);
        sch6Text = findViewById(R.id.sch6text);
        efileLayout = findViewById(R.id.eFileTransmitLayout);
        paperLayout = findViewById(R.id.paperFileTransmitLayout);
        cardAlert = findViewById(R.id.credit_alert);
        cardText = findViewById(R.id.card_alert_text);
        cardTitle = findViewById(R.id.card_alert_title);
        creditLink = findViewById(R.id.credit_links);
        creditView = findViewById(R.id.credit_view);
        continueBtn = findViewById(R.id.transmit_continue);
        previousBtn = findViewById(R.id.transmit_previous);
        transmitBtn = findViewById(R.id.transmit_return_button);
        viewPdfBtn = findViewById(R.id.view_pdf_button);
        paymentVoucherBtn = findViewById(R.id.voucher_button);
        lineBorder = findViewById(R.id.view_border);
        prefileAlert = findViewById(R.id.prefile_alert);
        notificationMessage = findViewById(R.id.notificationMsg);
        businessName = findViewById(R.id.businessNameIrs);
        businessName.setText("Business Name : " + commonBean.getBusinessProfile());
        mTracker = ((CheckApp) getApplication()).getDefaultTracker();
        Tracker tracker;
        tracker = ((CheckApp) getApplication()).getDefaultTracker();
        // Sends an Action/Share analytics event on every creation of this screen, separate from
        // the screen view sent in onResume.
        tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Share").build());

        //Set Click Listener
        continueBtn.setOnClickListener(this);
        previousBtn.setOnClickListener(this);
        transmitBtn.setOnClickListener(this);
        viewPdfBtn.setOnClickListener(this);
        paymentVoucherBtn.setOnClickListener(this);

        // Stays disabled until a result confirms the return was sent. The Transmit_Return and
        // Get_8849 handlers enable it and swap in the pressed-style background.
        continueBtn.setEnabled(false);
        continueBtn.setBackground(getDrawable(R.drawable.button_transmit));

        SimpleDateFormat month_date = new SimpleDateFormat("MM");
        SimpleDateFormat year_date = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String strMnt = month_date.format(date);
        String strYr = year_date.format(date);

        // First link of the chain. Marking the request pending here keeps the PDF button inert
        // until onTaskComplete reaches a step that starts no further request.
        nMode = "Get_NotificationMessage";
        isRequestPending = true;
        new WebApiServiceClientProcess(this,
                this).execute(new String[]{nMode, "GET",
                getResources().getString(R.string.DOMAIN)
                        + getResources().getString(R.string.NOTIFICATION) + "?id=Transmit&param=true&param2=false&param3=false"});

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_bar_menu, menu);
        return true;
    }

    /**
     * The menu item with id red opens home and closes this screen; other items fall through to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.red) {
            Intent intent = new Intent(IRSTransmitActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Second step of the chain, called only after the notification result succeeds. It leaves
     * isRequestPending alone because the closing line of onTaskComplete sees nMode changed and
     * keeps the flag true.
     */
    public void getReturnPayment() {
        nMode = "TAX2290_Get_ReturnPaymentSuccess";
        new WebApiServiceClientProcess(this,
                this).execute(new String[]{nMode, "GET",
                getResources().getString(R.string.DOMAIN)
                        + getResources().getString(R.string.GETPAYMENTSTATUS)
                        + "?id=" + CommonDataBean.getReturnId()});
    }

    /**
     * Shows the generic error dialog used when a step reports a connection error. Its button only
     * closes the dialog and no step is retried, so the chain stops at the failed request.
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
     * Opens login with FLAG_ACTIVITY_CLEAR_TOP and finishes this screen; used on session timeout
     * and on loss of connectivity.
     */
    public void gotoLogin() {
        Intent goH = new Intent(this, LoginActivity.class);
        goH.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(goH);
        finish();

    }

    /**
     * Dispatches one result string by the mode saved in nMode. Success is recognized only by an
     * exact, case-insensitive match of "Successfull " followed by the mode name. Otherwise, text
     * containing "Connection Error" shows the error dialog, text containing "SessionOut" goes to
     * login, and anything else is ignored. A successful step sets nMode and starts the next
     * request, which calls back here.
     */
    @Override
    public void onTaskComplete(String result) {
        // Remembered so the closing line can tell whether this call started another request.
        String completedMode = nMode;
        switch (mMode) {
            case "TAX2290":
                switch (nMode) {
                    case "Get_NotificationMessage":
                        if (result.equalsIgnoreCase("Successfull Get_NotificationMessage")) {
                            commonBean = new CommonDataBean();
                            // A non-empty message reveals the alert box with its text, and an
                            // empty one hides it. Either way the chain continues with the payment
                            // status.
                            if (!CommonDataBean.getNotificationMessage().isEmpty()) {
                                prefileAlert.setVisibility(View.VISIBLE);
                                notificationMessage.setText(CommonDataBean.getNotificationMessage());
                            } else {
                                prefileAlert.setVisibility(View.GONE);
                            }
                            getReturnPayment();
                        } else {
                            if (result.contains("Connection Error")) {
                                NetworkDelay(this);
                            } else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else {
                                //do nothing
                            }
                        }
                        break;
                    case "TAX2290_Is_ReturnTransmit":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Is_ReturnTransmit")) {
                            // Runs after the filing type step. For pay option id 5, an already
                            // transmitted return gets the full card-instructions block, while one
                            // not yet transmitted gets only the short pay-by-card link. Other pay
                            // options change nothing here.
                            if (filingTypeSerBean.getIrsPayOptionId() == 5 && commonSerBean.isIsReturnTransmit()) {
                                cardAlert.setVisibility(View.VISIBLE);
                                creditView.setVisibility(View.GONE);
                                lineBorder.setVisibility(View.VISIBLE);
                                cardTitle.setText("TAX DUE PAYMENT INSTRUCTION USING CREDIT/DEBIT CARD:");
                                cardText.setText(Html.fromHtml("You have selected \"CREDIT/DEBIT CARD PAYMENT METHOD\" to pay your tax due to the IRS. <br></br><br></br>Click on the link below to go to the IRS site to pay your tax due using CREDIT/DEBIT CARD. Convenience charges applicable.<br></br><br></br>CLICK THIS LINK TO PAY TAX DUE NOW:<a href='https://www.irs.gov/payments/pay-taxes-by-credit-or-debit-card'> www.IRS.Gov/PayByCard </a><br></br><br></br>We recommend paying the tax due after receiving your stamped sch.1 copy in your email.<br></br><br></br>Note: For credit card payments to be on time, you must submit the payment by 8:00 PM Eastern time, the day before the payment is due. Failure to pay the tax due on time could lead to penalty up to 4.5% of the total tax due per month to the IRS. "));
                                // Makes the anchor in the HTML text tappable; without a movement
                                // method the link would render but not open.
                                cardText.setMovementMethod(LinkMovementMethod.getInstance());
                            } else if (filingTypeSerBean.getIrsPayOptionId() == 5 && !commonSerBean.isIsReturnTransmit()) {
                                creditView.setVisibility(View.VISIBLE);
                                creditLink.setText(Html.fromHtml("CLICK THIS LINK TO PAY TAX DUE NOW:<a href='https://www.irs.gov/payments/pay-taxes-by-credit-or-debit-card'> www.IRS.Gov/PayByCard </a>"));
                                creditLink.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                            //Check for 8849
                            nMode = "TAX2290_Get_Summary";
                            // The summary is fetched next so its credit and due totals can be
                            // compared.
                            new WebApiServiceClientProcess(this,
                                    this).execute(new String[]{nMode, "GET",
                                    getResources().getString(R.string.DOMAIN)
                                            + getResources().getString(R.string.GETSUMMARY)
                                            + "?id=" + CommonDataBean.getReturnId()});
                        } else {
                            if (result.contains("Connection Error")) {
                                NetworkDelay(this);
                            } else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else {
                                //do nothing
                            }
                        }
                        break;
                    case "TAX2290_Get_ReturnPaymentSuccess":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_ReturnPaymentSuccess")) {
                            // The return status list is queried by user id, unlike the
                            // neighbouring steps, which pass the return id.
                            nMode = "TAX2290_Get_ReturnStatusList";
                            new WebApiServiceClientProcess(this,
                                    this).execute(new String[]{nMode, "GET",
                                    getResources().getString(R.string.DOMAIN)
                                            + getResources().getString(R.string.RETURNSTATUSLIST)
                                            + "?id=" + CommonDataBean.getUserId()});

                        } else {
                            if (result.contains("Connection Error")) {
                                NetworkDelay(this);
                            } else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else {
                                //do nothing
                            }
                        }
                        break;
                    case "TAX2290_Get_ReturnStatusList":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_ReturnStatusList")) {
                            // Next comes the final XML step for this return.
                            nMode = "TAX2290_Set_FinalXML";
                            new WebApiServiceClientProcess(this,
                                    this).execute(new String[]{nMode, "GET",
                                    getResources().getString(R.string.DOMAIN)
                                            + getResources().getString(R.string.SETFINALXML)
                                            + "?id=" + CommonDataBean.getReturnId() + "&param=5"});

                        } else {
                            if (result.contains("Connection Error")) {
                                NetworkDelay(this);
                            } else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else {
                                //do nothing
                            }
                        }
                        break;
                    case "TAX2290_Set_FinalXML":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Set_FinalXML")) {
                            // The filing type is loaded before the transmit-flag step, whose
                            // handler reads the pay option id.
                            nMode = "TAX2290_Get_FilingType";
                            new WebApiServiceClientProcess(this,
                                    this).execute(new String[]{nMode, "GET",
                                    getResources().getString(R.string.DOMAIN)
                                            + getResources().getString(R.string.FILINGTYPE)
                                            + "?id=" + CommonDataBean.getReturnId()});

                        } else {
                            if (result.contains("Connection Error")) {
                                NetworkDelay(this);
                            } else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else {
                                //do nothing
                            }
                        }
                        break;
                    case "TAX2290_Get_FilingType":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_FilingType")) {
                            nMode = "TAX2290_Is_ReturnTransmit";
                            new WebApiServiceClientProcess(this,
                                    this).execute(new String[]{nMode, "GET",
                                    getResources().getString(R.string.DOMAIN)
                                            + getResources().getString(R.string.ISRETURNTRANSMIT)
                                            + "?id=" + CommonDataBean.getReturnId()});
                        } else {
                            if (result.contains("Connection Error")) {
                                NetworkDelay(this);
                            } else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else {
                                //do nothing
                            }
                        }
                        break;
                    case "TAX2290_Save_IRSPIN":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Save_IRSPIN")) {
                            // After the PIN is saved, the local time and zone offset are set on
                            // the service bean before the return is posted.
                            Calendar cal = Calendar.getInstance();
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                            String clientTime = sdf.format(cal.getTime());
                            commonServiceBean.setClientTime(clientTime.replace("\\", ""));
                            // Offset in minutes with the sign flipped, so zones behind UTC are
                            // positive. At UTC-5 with no daylight saving, ZONE_OFFSET is
                            // -18,000,000 ms, giving -(-18,000,000 + 0) / 60,000 = 300; at
                            // UTC+5:30 the result is -330.
                            commonServiceBean.setClientTimeZone(String.valueOf(-(cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / 60000));
                            nMode = "TAX2290_Transmit_Return";
                            new WebApiServiceClientProcess(this,
                                    this).execute(new String[]{nMode, "POST",
                                    getResources().getString(R.string.DOMAIN)
                                            + getResources().getString(R.string.TRANSMITRETURN)});

                        } else {
                            if (result.contains("Connection Error")) {
                                NetworkDelay(this);
                            } else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else {
                                //do nothing
                            }
                        }
                        break;
                    case "TAX2290_Transmit_Return":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Transmit_Return")) {
                            // Marks the return as transmitted, replaces the transmit button with
                            // the confirmation text and, for pay option id 5, shows the full card
                            // instructions.
                            commonBean.setIsTransmitted(true);
                            transmitTxtvw.setVisibility(View.VISIBLE);
                            transmitBtn.setVisibility(View.GONE);
                            if (filingTypeSerBean.getIrsPayOptionId() == 5) {
                                creditView.setVisibility(View.GONE);
                                cardAlert.setVisibility(View.VISIBLE);
                                lineBorder.setVisibility(View.VISIBLE);
                                cardTitle.setText("TAX DUE PAYMENT INSTRUCTION USING CREDIT/DEBIT CARD:");
                                cardText.setText(Html.fromHtml("You have selected \"CREDIT/DEBIT CARD PAYMENT METHOD\" to pay your tax due to the IRS. <br></br><br></br>Click on the link below to go to the IRS site to pay your tax due using CREDIT/DEBIT CARD. Convenience charges applicable.<br></br><br></br>CLICK THIS LINK TO PAY TAX DUE NOW:<a href='https://www.irs.gov/payments/pay-taxes-by-credit-or-debit-card'> www.IRS.Gov/PayByCard </a><br></br><br></br>We recommend paying the tax due after receiving your stamped sch.1 copy in your email.<br></br><br></br>Note: For credit card payments to be on time, you must submit the payment by 8:00 PM Eastern time, the day before the payment is due. Failure to pay the tax due on time could lead to penalty up to 4.5% of the total tax due per month to the IRS. "));
                                cardText.setMovementMethod(LinkMovementMethod.getInstance());
                            }

                            continueBtn.setEnabled(true);
                            continueBtn.setBackground(getDrawable(R.drawable.button_press_action));
                            // Totals arrive as dollar strings, and only the "$" is removed before
                            // parsing. With credits "$550.00" and due "$0.00", 550 > 0 and an 8849
                            // return is generated; equal totals skip the request.
                            if (Double.parseDouble(summaryTaxReturnSerBean.getTotalCredits().replace("$", ""))
                                    > Double.parseDouble(summaryTaxReturnSerBean.getTotalDue().replace("$", ""))) {
                                nMode = "TAX2290_Generate_8849";
                                new WebApiServiceClientProcess(this,
                                        this).execute(new String[]{nMode, "GET",
                                        getResources().getString(R.string.DOMAIN)
                                                + getResources().getString(R.string.GET8849)
                                                + "?id=" + CommonDataBean.getReturnId() + "&param="
                                                + CommonDataBean.getBusinessId() + "&param1="
                                                + CommonDataBean.getUserId()});

                            }

                        } else {
                            if (result.contains("Connection Error")) {
                                NetworkDelay(this);
                            } else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else {
                                //do nothing
                            }
                        }
                        break;
                    case "TAX2290_Get_Summary":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_Summary")) {
                            // When credits exceed tax due, the Is8849Generated status is asked for
                            // first and the 8849 id is fetched afterwards; otherwise the 8849 id
                            // is fetched directly. Both routes end in the Get_8849 handler.
                            if (Double.parseDouble(summaryTaxReturnSerBean.getTotalCredits().replace("$", ""))
                                    > Double.parseDouble(summaryTaxReturnSerBean.getTotalDue().replace("$", ""))) {
                                nMode = "TAX2290_Return_Status";
                                new WebApiServiceClientProcess(this,
                                        this).execute(new String[]{nMode, "GET",
                                        getResources().getString(R.string.DOMAIN)
                                                + getResources().getString(R.string.GETRETURNSTATUS)
                                                + "?id=" + CommonDataBean.getReturnId() + "&param=Is8849Generated"});
                            } else {
                                nMode = "TAX2290_Get_8849";
                                new WebApiServiceClientProcess(this,
                                        this).execute(new String[]{nMode, "GET",
                                        getResources().getString(R.string.DOMAIN)
                                                + "/api/returns/Get8849ReturnId" + "?id=" + CommonDataBean.getReturnId() + "&param="});
                            }

                        } else {
                            if (result.contains("Connection Error")) {
                                NetworkDelay(this);
                            } else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else {
                                //do nothing
                            }
                        }
                        break;
                    case "TAX2290_Return_Status":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Return_Status")) {
                            // The status result itself is not inspected; success only moves on to
                            // the 8849 lookup.
                            nMode = "TAX2290_Get_8849";
                            new WebApiServiceClientProcess(this,
                                    this).execute(new String[]{nMode, "GET",
                                    getResources().getString(R.string.DOMAIN)
                                            + "/api/returns/Get8849ReturnId" + "?id=" + CommonDataBean.getReturnId() + "&param="});
                        } else {
                            if (result.contains("Connection Error")) {
                                NetworkDelay(this);
                            } else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else {
                                //do nothing
                            }
                        }
                        break;
                    case "TAX2290_Generate_8849":
                        // A result of "0" or a refused call shows nothing. A connection error or
                        // session timeout is handled as in the other steps. Any other result is put
                        // into the message as the generated return id.
                        if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        } else if (!result.equalsIgnoreCase("0") && !result.startsWith("Error ") && !result.startsWith("NoContent ")) {
                            sch6Text.setText("We have generated a separate 8849 return with the information furnished by you to enable claim your credits. The return id assigned is " + result + ". The return is available in the Home page under Form 8849- Schedule 6. You can make any modifications to the 8849 return if needed and the same can be submitted to the IRS. ");
                            sch6Text.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "TAX2290_Get_8849":
                        // This branch has no success check. It runs on any result; apart from
                        // refused calls, connection errors and session timeouts, the result text
                        // is treated as the 8849 return id.
                        if (commonSerBean.isIsReturnTransmit()) {
                            commonBean.setIsTransmitted(true);
                            continueBtn.setEnabled(true);
                            continueBtn.setBackground(getDrawable(R.drawable.button_press_action));
                            transmitTxtvw.setVisibility(View.VISIBLE);
                            transmitBtn.setVisibility(View.GONE);
                        }

                        //check for 8849
                        if (Double.parseDouble(summaryTaxReturnSerBean.getTotalCredits().replace("$", ""))
                                > Double.parseDouble(summaryTaxReturnSerBean.getTotalDue().replace("$", ""))) {
                            // A result of "0" or a refused call leaves the Schedule 6 note
                            // hidden. A connection error or session timeout is handled as in the
                            // other steps. Any other result is shown to the user as the new return
                            // id.
                            if (result.contains("Connection Error")) {
                                NetworkDelay(this);
                            } else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else if (!result.equalsIgnoreCase("0") && !result.startsWith("Error ") && !result.startsWith("NoContent ")) {
                                sch6Text.setText("We have generated a separate 8849 return with the information furnished by you to enable claim your credits. The return id assigned is " + result + ". The return is available in the Home page under Form 8849- Schedule 6. You can make any modifications to the 8849 return if needed and the same can be submitted to the IRS. ");
                                sch6Text.setVisibility(View.VISIBLE);
                            }
                        }

                        // Filing type 1 with pay option id 1 swaps the e-file layout for the paper
                        // layout and shows the voucher button.
                        if (filingTypeSerBean.getFilingType() == 1 && filingTypeSerBean.getIrsPayOptionId() == 1) {
                            paymentVoucherBtn.setVisibility(View.VISIBLE);
                            efileLayout.setVisibility(View.GONE);
                            paperLayout.setVisibility(View.VISIBLE);
                        }
                        // No request starts here, so nMode keeps its value and this is where the
                        // opening chain ends and the PDF button becomes usable.
                        break;
                    case "TAX2290_PDF":
                        if (result.equalsIgnoreCase("Successfull TAX2290_PDF")) {
                            // Either SDK branch opens the saved file through showPdf. A failure
                            // that is neither a connection error nor a session timeout shows a
                            // toast.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                showPdf();
                            } else {
                                showPdf();
                            }
                        } else {
                            if (result.contains("Connection Error")) {
                                NetworkDelay(this);
                            } else if (result.contains("SessionOut")) {
                                gotoLogin();
                            } else {
                                Toast.makeText(IRSTransmitActivity.this, "PDF Error", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;

                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // For example, the notification handler starts the payment request, so nMode differs from
        // completedMode and the flag stays true. A failed step, or the final Get_8849 step, leaves
        // nMode unchanged and clears the flag.
        isRequestPending = !nMode.equals(completedMode);
    }


    /**
     * Both storage permissions must be granted before the PDF download starts. If either is
     * denied, nothing is downloaded.
     */
    private void requestStoragePermission() {
        // Asks for read and write storage together. When both are granted the PDF request runs,
        // and a permanent denial of either offers the settings dialog. onSameThread makes the
        // listener run on the thread that called check.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // check if all permissions are granted
                if (report.areAllPermissionsGranted()) {
                    // nMode is set before starting so onTaskComplete reads the result with the PDF
                    // handler.
                    nMode = "TAX2290_PDF";
                    new WebApiServiceClientProcess(IRSTransmitActivity.this,
                            IRSTransmitActivity.this).execute(new String[]{nMode, "GET",
                            getResources().getString(R.string.pdfURL) + CommonDataBean.getReturnId()});
                }

                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied()) {
                    showSettingsDialog();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues straight to the system prompt without showing an explanation first.
                token.continuePermissionRequest();
            }
        })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(getApplicationContext(), "Error occurred! " + error.toString(), Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Offers the app's settings page when a permission can no longer be requested from the app;
     * Cancel just closes the dialog.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton(Html.fromHtml("<strong>GOTO SETTINGS</strong>"), new DialogInterface.OnClickListener() {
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

    private void openSettings() {
        // Opens this app's details page in system settings, identified by a package: URI, started
        // for result with request code 101.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Opens <return id>.pdf from the app's external Tax2290 folder in a PDF viewer. If the file is
     * absent nothing happens, if no viewer exists a toast appears, and other exceptions are only
     * logged.
     */
    public void showPdf() {
        try {
            File newFolder = new File(String.valueOf(getApplicationContext().getExternalFilesDir("Tax2290")));

            File f = new File(newFolder + "/" + CommonDataBean.getReturnId() + ".pdf");

            final PackageManager packageManager = getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("application/pdf");
            List list = packageManager.queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);

            if (f.exists()) {
                Uri path;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    path = GenericFileProvider
                            .getUriForFile(this, "com.daltalin.GenericFileProvider", f);
                } else {
                    path = Uri.fromFile(f);
                }

                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setDataAndType(path, "application/pdf");

                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Lets the viewer read the content URI. FLAG_ACTIVITY_NO_HISTORY keeps the viewer
                // out of the back stack once the user leaves it.
                intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                try {
                    IRSTransmitActivity.this.startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(IRSTransmitActivity.this, "PDF Error", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Hides the keyboard for the focused view. With no focused view, getCurrentFocus returns null
     * and the resulting exception is caught, so the call then does nothing.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(this.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    /**
     * Shows a bottom sheet asking for the transaction PIN. Save validates the PIN and, if it is
     * valid, closes the sheet, stores the PIN and starts the save request, whose success leads to
     * the transmit POST. Cancel only closes the sheet.
     */
    public void TransactionPIN() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.add_transaction_pin, null);

        final BottomDialog dialog = new BottomDialog.Builder(this)
                .setCustomView(customView)
                .show();

        MyTextView save = customView.findViewById(R.id.save_btn_transactionPin);
        MyTextView cancel = customView.findViewById(R.id.cancel_btn_transactionPin);
        MyEditText transactionPin = customView.findViewById(R.id.transaction_pin_number_edt);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                String mtransactionPin = transactionPin.getText().toString().trim();
                boolean isValid = true;
                // The PIN must be exactly five characters after trimming and have a numeric value
                // of at least 1. "00000" is rejected as 0, while "00123" passes and is stored as
                // the integer 123.
                if (mtransactionPin.length() != 5) {
                    isValid = false;
                    transactionPin.setError("Enter a valid 5 digit Transaction PIN");
                } else {
                    if ((Integer.parseInt(transactionPin.getText().toString().trim())) >= 1) {
                        isValid = true;
                    } else {
                        isValid = false;
                        transactionPin.setError("Please Enter valid PIN Number. ");
                    }
                }

                if (isValid) {
                    try {
                        dialog.dismiss();
                        commonServiceBean.setTransactionPIN(Integer.parseInt(mtransactionPin));
                        nMode = "TAX2290_Save_IRSPIN";
                        // Marks a request as pending so the PDF button waits until the transmit
                        // chain has finished.
                        isRequestPending = true;
                        new WebApiServiceClientProcess(IRSTransmitActivity.this,
                                IRSTransmitActivity.this).execute(new String[]{nMode, "POST",
                                getResources().getString(R.string.DOMAIN)
                                        + getResources().getString(R.string.SAVEIRSPIN)});

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Continue opens feedback and previous returns to the price package; both clear the
            // top of the stack and close this screen.
            case R.id.transmit_continue:
                Intent intent = new Intent(IRSTransmitActivity.this, FeedbackActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.transmit_previous:
                // Disabled at once so a second tap cannot start another navigation before finish
                // takes effect.
                previousBtn.setEnabled(false);
                Intent intent2 = new Intent(IRSTransmitActivity.this, PricePackage.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                finish();
                break;
            case R.id.transmit_return_button:
                TransactionPIN();
                break;
            case R.id.view_pdf_button:
                // A tap while the screen's requests are still running is ignored.
                if (isRequestPending) {
                    break;
                }
                // From Android 6.0, storage permissions are requested at runtime first. Earlier
                // versions grant them at install, so the PDF is requested directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestStoragePermission();
                } else {
                    nMode = "TAX2290_PDF";
                    new WebApiServiceClientProcess(IRSTransmitActivity.this,
                            IRSTransmitActivity.this).execute(new String[]{nMode, "GET",
                            getResources().getString(R.string.pdfURL) + CommonDataBean.getReturnId()});
                }
                break;
            case R.id.voucher_button:
                break;
            default:
                break;
        }
    }

    /**
     * Back does nothing on this screen; the user leaves through continue, previous or the home
     * menu item.
     */
    @Override
    public void onBackPressed() {
    }
}
