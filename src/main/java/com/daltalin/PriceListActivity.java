/*
 * Requests the price list when created and, on this request's success reply, fills a LinearLayout
 * with one inflated card per PriceList item from PriceListSerBean. A connection error shows a
 * dialog, a session timeout opens LoginActivity, and other replies leave the screen unchanged.
 * Rows have no click handling; the only exits are Home and Back, both through gotoHome.
 */
package com.daltalin;

import IxreTo.PriceListSerBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.PriceList;
import com.daltalin.Home.HomeActivity;

import customfonts.MyButton;
import customfonts.MyTextView;

import java.util.List;

/**
 * Shows the e-file service-fee packages, one row per PriceList item ("description" and
 * "$amount"), loaded with the same request PricePackage uses.
 */
public class PriceListActivity extends AppCompatActivity implements AsyncTaskCompleteListener<String> {

    CommonDataBean commonBean;
    PriceListSerBean priceListSerBean;
    /**
     * onTaskComplete branches on these strings, so nMode must name the request in flight.
     */
    String mMode = "TAX2290", nMode = "TAX2290_Get_ProductSKU";
    private MyButton homeBtn;
    private MyTextView noData;
    private LinearLayout priceListLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_price_list);
        commonBean = new CommonDataBean();
        priceListSerBean = new PriceListSerBean();
        homeBtn = (MyButton) findViewById(R.id.home_btn);
        noData = (MyTextView) findViewById(R.id.noData);
        priceListLayout = (LinearLayout) findViewById(R.id.price_list_layout);
        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoHome();
            }
        });

        nMode = "TAX2290_Get_ProductSKU";
        // Sends a GET to the DOMAIN and GETPRICELIST resources, with the return id from
        // CommonDataBean as id and the user id as param; for example, return 12 and user 34 give
        // "?id=12&param=34".
        new WebApiServiceClientProcess(this, PriceListActivity.this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETPRICELIST) + "?id=" + commonBean.getReturnId() + "&param=" + commonBean.getUserId());
    }

    @Override
    public void onBackPressed() {
        gotoHome();
    }

    private void gotoHome() {
        // CLEAR_TOP closes activities above an existing HomeActivity in the task; finish removes
        // this screen.
        Intent intent = new Intent(PriceListActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void gotoLogin() {
        Intent intent = new Intent(PriceListActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * An error dialog whose OK only dismisses it; the request is not repeated.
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

    private void showPriceList() {
        List<PriceList> priceList = priceListSerBean.getPriceList();
        // Clears old rows first so a second reply doesn't add the list twice.
        priceListLayout.removeAllViews();
        // A null or empty list shows the no-data label and leaves the layout empty.
        if (priceList == null || priceList.size() == 0) {
            noData.setVisibility(View.VISIBLE);
            return;
        }
        noData.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < priceList.size(); i++) {
            PriceList priceListItems = priceList.get(i);
            // Inflated with the layout as parent for its layout params but not attached, so
            // addView adds each row once, in list order.
            View row = inflater.inflate(R.layout.price_list_card, priceListLayout, false);
            MyTextView description = (MyTextView) row.findViewById(R.id.price_description);
            MyTextView amount = (MyTextView) row.findViewById(R.id.price_amount);
            description.setText(priceListItems.getMessageDescription());
            // The amount string is shown as given after a dollar sign; for example, "9.95" becomes
            // "$9.95".
            amount.setText("$" + priceListItems.getAmount());
            priceListLayout.addView(row);
        }
    }

    @Override
    public void onTaskComplete(String result) {
        switch (mMode) {
            case "TAX2290":
                switch (nMode) {
                    case "TAX2290_Get_ProductSKU":
                        // Only this request's exact success text, ignoring case, draws the list;
                        // the other checks match substrings.
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_ProductSKU")) {
                            showPriceList();
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                }
                break;
        }
    }
}
