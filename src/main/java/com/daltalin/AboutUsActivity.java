/*
 * Sends both its Home button and the Back key through gotoHome, so the screen has one exit that
 * opens HomeActivity and finishes itself.
 */
package com.daltalin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.daltalin.Home.HomeActivity;

import customfonts.MyButton;

/**
 * Static page about the e-file service. Home and Back both return to HomeActivity, which finished
 * itself when it opened this screen.
 */
public class AboutUsActivity extends AppCompatActivity {

    private MyButton homeBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plays the slide-in and slide-out animations for the switch into this screen.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_about_us);
        homeBtn = (MyButton) findViewById(R.id.home_btn);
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

    /**
     * CLEAR_TOP closes any activities above an existing HomeActivity in the task, and finish
     * removes this screen so Back can't return to it.
     */
    private void gotoHome() {
        Intent intent = new Intent(AboutUsActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
