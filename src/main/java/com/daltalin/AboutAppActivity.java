/*
 * Shows the installed version name in a label, and sends both the Home button and the Back key
 * through gotoHome, which opens HomeActivity and finishes this screen.
 */
package com.daltalin;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.daltalin.Home.HomeActivity;

import customfonts.MyButton;
import customfonts.MyTextView;

/**
 * Static page about the app and its installed version. Home and Back both return to
 * HomeActivity, which finished itself when it opened this screen.
 */
public class AboutAppActivity extends AppCompatActivity {

    private MyButton homeBtn;
    private MyTextView appVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plays the slide-in and slide-out animations for the switch into this screen.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_about_app);
        homeBtn = (MyButton) findViewById(R.id.home_btn);
        appVersion = (MyTextView) findViewById(R.id.app_version);
        try {
            // Asks the package manager about this app's own package with no flags; if the lookup
            // fails, the label keeps the text the layout gives it.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            appVersion.setText("Version " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoHome();
            }
        });
    }

    @Override
    public void onBackPressed() {
        gotoHome();
    }

    private void gotoHome() {
        Intent intent = new Intent(AboutAppActivity.this, HomeActivity.class);
        // If a HomeActivity is already in the task, CLEAR_TOP closes the activities above it;
        // finish then removes this screen so Back can't reach it again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
