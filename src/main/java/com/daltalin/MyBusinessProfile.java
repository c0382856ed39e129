/*
 * Requests the user's business list when created. Once onTaskComplete sees the success string for
 * that request, it builds one tappable row per business name from the arrays in
 * BusinessListSerBean. A connection error shows a dialog, a session timeout opens LoginActivity,
 * and any other reply leaves the screen as it is.
 */
package com.daltalin;

import IxreTo.BusinessListSerBean;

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
import com.daltalin.Home.HomeActivity;

import customfonts.MyButton;
import customfonts.MyTextView;

/**
 * Lists the user's businesses (the same request HomeActivity makes). A tap stores the business
 * as HomeActivity's setBusinessProfile does and opens BusinessProfileActivity in edit mode.
 */
public class MyBusinessProfile extends AppCompatActivity implements AsyncTaskCompleteListener<String> {

    CommonDataBean commonBean;
    BusinessListSerBean businessListSerBean;
    /**
     * onTaskComplete picks its branch from these two strings, so nMode must name the request in
     * flight.
     */
    String mMode = "TAX2290", nMode = "TAX2290_Business";
    private MyButton homeBtn;
    private MyTextView noData;
    private LinearLayout businessListLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_my_business_profile);
        commonBean = new CommonDataBean();
        businessListSerBean = new BusinessListSerBean();
        homeBtn = (MyButton) findViewById(R.id.home_btn);
        noData = (MyTextView) findViewById(R.id.noData);
        businessListLayout = (LinearLayout) findViewById(R.id.business_list_layout);
        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoHome();
            }
        });

        // Set again before the call so the reply is matched to this request.
        nMode = "TAX2290_Business";
        // Sends a GET to the DOMAIN and GETALLBUSINESS resources with the user id as the id query
        // parameter; the reply arrives in onTaskComplete.
        new WebApiServiceClientProcess(this, MyBusinessProfile.this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETALLBUSINESS) + "?id=" + commonBean.getUserId());
    }

    @Override
    public void onBackPressed() {
        gotoHome();
    }

    private void gotoHome() {
        Intent intent = new Intent(MyBusinessProfile.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void gotoLogin() {
        Intent intent = new Intent(MyBusinessProfile.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * An error dialog whose OK button only dismisses it; the screen stays as it was and nothing is
     * retried.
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

    private void showBusinessList() {
        final String[] businessNames = businessListSerBean.getBUSINESSLIST();
        final String[] businessIds = businessListSerBean.getBUSINESSID();
        // Clears earlier rows first so a second reply doesn't duplicate the list.
        businessListLayout.removeAllViews();
        // A null or empty name array shows the no-data label and adds no rows.
        if (businessNames == null || businessNames.length == 0) {
            noData.setVisibility(View.VISIBLE);
            return;
        }
        noData.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < businessNames.length; i++) {
            // Copied into a final local because the click listener runs later and needs this row's
            // index.
            final int position = i;
            View row = inflater.inflate(R.layout.business_list_card, businessListLayout, false);
            MyTextView businessName = (MyTextView) row.findViewById(R.id.business_name);
            businessName.setText(businessNames[i]);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same values HomeActivity's setBusinessProfile stores before its edit button.
                    commonBean.setBusinessId(Integer.parseInt(businessIds[position]));
                    commonBean.setBusinessProfile(businessNames[position]);
                    commonBean.setBusinessPosition(position);
                    Intent intent = new Intent(MyBusinessProfile.this, BusinessProfileActivity.class);
                    // Opens the profile as an existing user in edit mode, and finish takes this
                    // list off the back stack.
                    intent.putExtra("new_user", "false");
                    intent.putExtra("Edit", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            });
            businessListLayout.addView(row);
        }
    }

    @Override
    public void onTaskComplete(String result) {
        switch (mMode) {
            case "TAX2290":
                switch (nMode) {
                    case "TAX2290_Business":
                        // Only the exact success text for this request, ignoring case, draws the
                        // list; the other two checks look for substrings.
                        if (result.equalsIgnoreCase("Successfull TAX2290_Business")) {
                            showBusinessList();
                        } else if (result.contains("Connection Error")) {
                            NetworkDelay(this);
                        } else if (result.contains("SessionOut")) {
                            // A session timeout sends the user to LoginActivity and finishes this
                            // screen.
                            gotoLogin();
                        }
                        break;
                }
                break;
        }
    }
}
