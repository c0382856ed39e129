/*
 * Requests the user's payments when created and, on the success reply, hands the list from
 * PaymentListSerBean to a PaymentListAdapter inside a RecyclerView. The adapter's click callback
 * stores the chosen return id in CommonDataBean before the receipt screen opens. A connection
 * error shows a dialog, a session timeout opens LoginActivity, and other replies change nothing.
 */
package com.daltalin;

import IxreTo.PaymentListSerBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.PaymentList;
import com.daltalin.Home.HomeActivity;
import com.daltalin.ReturnTrackIn.PaymentReceiptActivity;
import com.daltalin.recyclerview.PaymentListAdapter;

import customfonts.MyButton;
import customfonts.MyTextView;

import java.util.List;

/**
 * The user's payment history. A tap on a row's print link opens that return's receipt in its
 * "Button" = 1 mode, whose back arrow returns here.
 */
public class PaymentListActivity extends AppCompatActivity implements AsyncTaskCompleteListener<String> {

    CommonDataBean commonBean;
    PaymentListSerBean paymentListSerBean;
    /**
     * onTaskComplete branches on these strings, so nMode has to name the request in flight.
     */
    String mMode = "TAX2290", nMode = "TAX2290_Get_PaymentList";
    private MyButton homeBtn;
    private MyTextView noData;
    private RecyclerView recyclerView;
    private PaymentListAdapter paymentListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_payment_list);
        commonBean = new CommonDataBean();
        paymentListSerBean = new PaymentListSerBean();
        homeBtn = (MyButton) findViewById(R.id.home_btn);
        noData = (MyTextView) findViewById(R.id.noData);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoHome();
            }
        });

        nMode = "TAX2290_Get_PaymentList";
        // Sends a GET to the DOMAIN and PAYMENTLIST resources with the user id as the id
        // parameter; the reply comes back through onTaskComplete.
        new WebApiServiceClientProcess(this, PaymentListActivity.this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.PAYMENTLIST) + "?id=" + CommonDataBean.getUserId());
    }

    @Override
    public void onBackPressed() {
        gotoHome();
    }

    private void gotoHome() {
        Intent intent = new Intent(PaymentListActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void gotoLogin() {
        Intent intent = new Intent(PaymentListActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * An error dialog whose OK only dismisses it; nothing is retried.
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

    private void showPaymentList() {
        List<PaymentList> paymentLists = paymentListSerBean.getPaymentLists();
        // A null or empty list hides the RecyclerView and shows the no-data label instead.
        if (paymentLists == null || paymentLists.size() == 0) {
            noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        noData.setVisibility(View.GONE);
        // Both views are also set on the success path, so a later reply with rows undoes an
        // earlier empty one.
        recyclerView.setVisibility(View.VISIBLE);
        // A new adapter is made for each reply and replaces any earlier one when it is set on the
        // RecyclerView.
        paymentListAdapter = new PaymentListAdapter(this, paymentLists);
        paymentListAdapter.setOnItemClickListener(new PaymentListAdapter.OnItemClickListener() {
            @Override
            public void click(int position, String action, String ReturnID) {
                // Stores the tapped row's return id in CommonDataBean before the receipt starts;
                // the text must parse as an integer.
                commonBean.setReturnId(Integer.parseInt(ReturnID));
                Intent intent = new Intent(PaymentListActivity.this, PaymentReceiptActivity.class);
                // Only the "Button" extra goes with the intent, set to 1, and finish takes this
                // list off the back stack.
                intent.putExtra("Button", 1);
                startActivity(intent);
                finish();
            }
        });
        recyclerView.setAdapter(paymentListAdapter);
    }

    @Override
    public void onTaskComplete(String result) {
        switch (mMode) {
            case "TAX2290":
                switch (nMode) {
                    case "TAX2290_Get_PaymentList":
                        // Only this request's exact success text, ignoring case, shows the list;
                        // the other two checks match substrings.
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_PaymentList")) {
                            showPaymentList();
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            // A session timeout opens LoginActivity with CLEAR_TOP and finishes
                            // this screen.
                            gotoLogin();
                        }
                        break;
                }
                break;
        }
    }
}
