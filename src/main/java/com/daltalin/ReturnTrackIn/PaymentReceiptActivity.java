/*
 * Shows a payment receipt by chaining two GET requests through WebApiServiceClientProcess and then
 * filling the screen once both succeed. onCreate sends the billing-info request. onTaskComplete
 * uses the nMode field to tell the replies apart: the first success starts the return-status-list
 * request, and the second success calls setData, which copies values from createOrderSerBean and
 * commonBean into the views. While the activity is in the foreground, CheckApp forwards
 * connectivity changes, and losing the connection sends the user to login. An intent extra
 * "Button" equal to 1 switches the screen to a home-button layout with a toolbar back arrow.
 */
package com.daltalin.ReturnTrackIn;

import IxreTo.CreateOrderSerBean;
import IxreTo.ShoppingCartSerBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import com.daltalin.Home.HomeActivity;
import com.daltalin.LoginActivity;
import com.daltalin.PaymentListActivity;
import com.daltalin.R;

import customfonts.MyButton;
import customfonts.MyTextView;

public class PaymentReceiptActivity extends AppCompatActivity implements AsyncTaskCompleteListener<String>, View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener {

    CommonDataBean commonBean;
    CreateOrderSerBean createOrderSerBean;
    ShoppingCartSerBean shoppingCartSerBean;
    /**
     * Outer routing key for onTaskComplete; only the "TAX2290" case is handled there, and no shown
     * code reassigns it.
     */
    String mMode = "TAX2290";
    /**
     * Current request step. onCreate overwrites this initial value before the first call, so it
     * does not route any reply.
     */
    String nMode = "TAX2290_Business";
    boolean isFirst = true;
    boolean isEdit = false;

    private MyTextView bill_txtvw1, bill_txtvw2, bill_txtvw3, bill_txtvw4;
    private MyTextView trns_txtvw1, trns_txtvw2, trns_txtvw3, trns_txtvw4;
    private MyTextView desc_txtvw1, desc_txtvw2, desc_txtvw3, desc_txtvw4, desc_txtvw5, desc_txtvw6;
    private MyTextView descAmt_txtvw1, descAmt_txtvw2, descAmt_txtvw3, descAmt_txtvw4, descAmt_txtvw5, descAmt_txtvw6;
    private MyTextView logo;
    private MyButton cancelBtn, continueBtn;
    private MyButton payHomeBtn;
    private Toolbar mToolbar;
    LinearLayout smsLayout, faxLayout;
    LinearLayout btnLayout,homeBtn;


    /**
     * Copy of the "Button" intent extra, 0 when absent. The value 1 selects the home-button layout
     * here and the back-arrow toolbar in onCreateOptionsMenu.
     */
    int btn = 0;

    /**
     * Pins the screen to its current orientation. Any orientation value other than portrait,
     * including undefined, requests fixed landscape.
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
     * Returns rotation to sensor control in all four directions, undoing lockScreenOrientation.
     */
    private void unlockScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Sets up the library's static Snackbar builder, starting with the context call, and then
     * shows it. A disconnect also calls gotoLogin, which finishes this activity.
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
            gotoLogin();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and clearing in onPause means connectivity callbacks reach this
        // activity only while it is resumed.
        CheckApp.getInstance().setConnectivityListener(this);
    }
    @Override
    protected void onPause() {
        CheckApp.getInstance().setConnectivityListener(null);
        super.onPause();
    }

    /**
     * A tap outside the focused EditText clears focus and hides the keyboard. Raw coordinates and
     * the global visible rect are both in screen space, so they can be compared directly. The
     * event is always passed on to super, so views still get the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the slide animations used when this activity enters.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_payment_receipt);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        commonBean = new CommonDataBean();
        createOrderSerBean = new CreateOrderSerBean();
        shoppingCartSerBean = new ShoppingCartSerBean();


        smsLayout = findViewById(R.id.text_msg_layout);
        faxLayout = findViewById(R.id.fax_msg_layout);
        btnLayout = findViewById(R.id.bottom_btn);
        homeBtn = findViewById(R.id.bottom_home);
        payHomeBtn = findViewById(R.id.home_btn);


        bill_txtvw1 = (MyTextView) findViewById(R.id.bill_to_txtvw1);
        bill_txtvw2 = (MyTextView) findViewById(R.id.bill_to_txtvw2);
        bill_txtvw3 = (MyTextView) findViewById(R.id.bill_to_txtvw3);
        bill_txtvw4 = (MyTextView) findViewById(R.id.bill_to_txtvw4);

        trns_txtvw1 = (MyTextView) findViewById(R.id.trns_date_txtvw1);
        trns_txtvw2 = (MyTextView) findViewById(R.id.trns_date_txtvw2);
        trns_txtvw3 = (MyTextView) findViewById(R.id.trns_date_txtvw3);
        trns_txtvw4 = (MyTextView) findViewById(R.id.trns_date_txtvw4);

        desc_txtvw1 = (MyTextView) findViewById(R.id.desc_txtvw1);
        desc_txtvw2 = (MyTextView) findViewById(R.id.desc_txtvw2);
        desc_txtvw3 = (MyTextView) findViewById(R.id.desc_txtvw3);
        desc_txtvw4 = (MyTextView) findViewById(R.id.desc_txtvw4);
        desc_txtvw5 = (MyTextView) findViewById(R.id.desc_txtvw5);
        desc_txtvw6 = (MyTextView) findViewById(R.id.desc_txtvw6);

        descAmt_txtvw1 = (MyTextView) findViewById(R.id.amount_txtvw1);
        descAmt_txtvw2 = (MyTextView) findViewById(R.id.amount_txtvw2);
        descAmt_txtvw3 = (MyTextView) findViewById(R.id.amount_txtvw3);
        descAmt_txtvw4 = (MyTextView) findViewById(R.id.amount_txtvw4);
        descAmt_txtvw5 = (MyTextView) findViewById(R.id.amount_txtvw5);
        descAmt_txtvw6 = (MyTextView) findViewById(R.id.amount_txtvw6);

        logo = (MyTextView) findViewById(R.id.logo);

        cancelBtn = (MyButton) findViewById(R.id.receipt_previous);
        continueBtn = (MyButton) findViewById(R.id.receipt_continue);

        cancelBtn.setOnClickListener(this);
        continueBtn.setOnClickListener(this);

        // With no "Button" extra, btn stays 0 and the continue/previous button row remains
        // visible.
        btn = getIntent().getIntExtra("Button", 0);
        if (btn == 1) {
            btnLayout.setVisibility(View.GONE);
            homeBtn.setVisibility(View.VISIBLE);
        }

        // nMode must be set before execute because onTaskComplete reads it to route the reply. The
        // URL is DOMAIN + GETORDERBILLINGINFO + "?id=<returnId>&param=<userId>".
        nMode = "TAX2290_Get_BillingInfo";
        WebApiServiceClientProcess billingInfoCall = new WebApiServiceClientProcess(
                PaymentReceiptActivity.this, PaymentReceiptActivity.this);
        billingInfoCall.execute(nMode, "GET",
                getResources().getString(R.string.DOMAIN)
                        + getResources().getString(R.string.GETORDERBILLINGINFO) + "?id="
                        + commonBean.getReturnId() + "&param=" + commonBean.getUserId());

        // CLEAR_TOP removes any activities above an existing HomeActivity in the task, and finish
        // drops this receipt from the back stack.
        payHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent homeIntent=new Intent(PaymentReceiptActivity.this,HomeActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                finish();
            }
        });

    }

    /**
     * When btn is 1, this shows the logo and an up arrow that opens PaymentListActivity, and
     * inflates no menu items. Otherwise it hides the logo and inflates the action bar menu. It
     * returns true in both cases so the options menu is displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        if(btn==1){
            logo.setVisibility(View.VISIBLE);

           if (getSupportActionBar() != null){
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(PaymentReceiptActivity.this,PaymentListActivity.class);
                    startActivity(intent);
                    finish();
                }
            });

        }
        else{
            logo.setVisibility(View.GONE);
            getMenuInflater().inflate(R.menu.action_bar_menu, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The R.id.red item opens HomeActivity without CLEAR_TOP, unlike the home button, and then
        // finishes this screen.
        if (id ==  R.id.red) {
            Intent intent = new Intent(PaymentReceiptActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Not calling super makes the hardware back button do nothing, so the screen can only be left
     * through its buttons or the toolbar.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Filled from commonBean each time setData runs. These values choose the description label.
     */
    int ProductId, AmendentId;

    /**
     * Called only after both requests succeed. The transaction date keeps its first ten
     * characters, so a timestamp like "YYYY-MM-DDThh:mm:ss" shows "YYYY-MM-DD". A value shorter
     * than ten characters makes substring throw.
     */
    public void setData() {
        bill_txtvw1.setText("" + createOrderSerBean.getBusinessName());
        bill_txtvw2.setText("" + createOrderSerBean.getAddress());
        bill_txtvw3.setText("Phone Number: " + createOrderSerBean.getPhoneNo());
        bill_txtvw4.setText("Email: " + createOrderSerBean.getEmail());

        trns_txtvw1.setText("Transaction Date: " + createOrderSerBean.getTransactionDate().substring(0, 10));
        trns_txtvw2.setText("Authorization Code: " + createOrderSerBean.getAuthorization());
        trns_txtvw3.setText("Credit Card Number: " + createOrderSerBean.getCreditCardNo());
        trns_txtvw4.setText("Credit Card Type: " + createOrderSerBean.getCreditCardType());

        ProductId = commonBean.getProductId();
        AmendentId = commonBean.getAmendmentTypeId();

         String descTemp;
        descTemp=createOrderSerBean.getProductDescription();

        // Product 6 relabels the description. For example, ProductId 6, AmendentId 1 and "Single
        // Truck Owner" give "2290 Amendment Return Single Vehicle ". With AmendentId not 3,
        // "Multiple Vehicle Amendment return" gives the multiple-vehicle label. AmendentId 3 with
        // "Form 2290 Amendment Pricing" gives the VIN correction label. Every other case shows the
        // raw description.
        if (ProductId==6 && AmendentId!=3
                && descTemp.equals("Single Truck Owner")) {

            desc_txtvw1.setText("2290 Amendment Return Single Vehicle ");

        } else if (ProductId==6 && AmendentId!=3
                && !descTemp.equals("Single Truck Owner")
                && descTemp.equals("Multiple Vehicle Amendment return")) {

            desc_txtvw1.setText("2290 Amendment Return Multiple Vehicle ");

        } else if (ProductId==6 && AmendentId!=3
                && !descTemp.equals("Single Truck Owner")
                && descTemp.equals("Multiple Vehicle Amendment return")) {

            desc_txtvw1.setText("" + createOrderSerBean.getProductDescription());

        }else if (ProductId==6 && AmendentId==3
                && descTemp.equals("Form 2290 Amendment Pricing")) {
            desc_txtvw1.setText("2290 VIN Correction Return ");
        }
        else if (ProductId==6 && AmendentId==3
                && !descTemp.equals("Form 2290 Amendment Pricing")){
            desc_txtvw1.setText("" + createOrderSerBean.getProductDescription());
        }
        else {
            desc_txtvw1.setText("" + createOrderSerBean.getProductDescription());
        }

        // The SKU price is concatenated as-is, while the other amounts below are formatted to two
        // decimals.
        descAmt_txtvw1.setText("$ " + createOrderSerBean.getSkuPrice());

        double DiscountPrice = createOrderSerBean.getDiscountAmount();
        double Paid = createOrderSerBean.getPaidAmount();
        double total = createOrderSerBean.getTotal();


        // "%.2f" rounds to two places in the default locale, so 12.5 becomes "12.50". The amount
        // slots map as 4 = discount, 6 = paid, 5 = total.
        String str = String.format("%.2f", DiscountPrice);
        descAmt_txtvw4.setText("$" + str);

        String str1 = String.format("%.2f", Paid);
        descAmt_txtvw6.setText("$" + str1);

        String s = String.format("%.2f", total);
        descAmt_txtvw5.setText("$ " + s);

        // The SMS and fax rows are made visible only for a positive price. This method never hides
        // them, so otherwise they keep the visibility set by the layout.
        if (createOrderSerBean.getSmsPrice() > 0.0) {
            smsLayout.setVisibility(View.VISIBLE);
            String smsPkg = String.format("%.2f", createOrderSerBean.getSmsPrice());
            descAmt_txtvw2.setText("$" + smsPkg);
        }

        if (createOrderSerBean.getFaxPrice() > 0.0) {
            faxLayout.setVisibility(View.VISIBLE);
            String faxPkg = String.format("%.2f", createOrderSerBean.getFaxPrice());
            descAmt_txtvw3.setText("$" + faxPkg);
        }
    }

    /**
     * Shows a modal error dialog with a bold OK button that only dismisses it. The user stays on
     * this screen with whatever the views already show.
     */
    public void NetworkDelay(Context context) {
        new MaterialDialog.Builder(this)
                .title(R.string.error).content(R.string.error_text)
                .positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>")).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * CLEAR_TOP removes any activities above an existing LoginActivity in the task, and finish
     * ensures this receipt is not left behind it.
     */
    public void gotoLogin(){
        Intent intent = new Intent(PaymentReceiptActivity.this,LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * A reply is a success only when it equals the expected "Successfull <step>" string, ignoring
     * case. Failures are checked by substring: "Connection Error" shows the error dialog and
     * "SessionOut" goes to login. Any other reply is ignored and the screen is left unfilled.
     */
    @Override
    public void onTaskComplete(String result) {
        switch (mMode) {

            case "TAX2290":
                switch (nMode) {
                    case "TAX2290_Get_BillingInfo":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_BillingInfo")) {
                            // nMode advances before the second call so its reply reaches the
                            // return-status-list case and not the billing case again.
                            nMode = "TAX2290_Get_ReturnStatusList";
                            WebApiServiceClientProcess statusListCall = new WebApiServiceClientProcess(PaymentReceiptActivity.this,
                                    PaymentReceiptActivity.this);
                            statusListCall.execute(nMode,
                                    "GET",
                                    getResources().getString(R.string.DOMAIN)
                                            + getResources().getString(R.string.RETURNSTATUSLIST) + "?id=" + commonBean.getUserId());
                        } else {
                            if (result.contains("Connection Error")) {
                                NetworkDelay(PaymentReceiptActivity.this);
                            } else if (result.contains("SessionOut")) {
                                gotoLogin();
                            }
                        }
                        break;

                    case "TAX2290_Get_ReturnStatusList":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_ReturnStatusList")) {
                            // Reaching this point means both requests succeeded in order, so the
                            // screen is filled only after that chain completes.
                            setData();
                        } else {
                            if (result.contains("Connection Error")) {
                                NetworkDelay(PaymentReceiptActivity.this);
                            } else if (result.contains("SessionOut")) {
                                gotoLogin();
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Continue opens IRSTransmitActivity and previous opens PricePackage. Each uses CLEAR_TOP and
     * finishes this screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.receipt_continue:
                Intent intent = new Intent(PaymentReceiptActivity.this, IRSTransmitActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.receipt_previous:
                // Disabling the button first ignores further taps on it while PricePackage starts
                // and this activity finishes.
                cancelBtn.setEnabled(false);
                Intent intentPkg = new Intent(PaymentReceiptActivity.this, PricePackage.class);
                intentPkg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentPkg);
                finish();
                break;
        }
    }
}
