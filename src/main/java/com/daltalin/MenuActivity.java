/*
 * Shows the menu layout, then logs two flags from a newly created LoginServerBean under the tag
 * "IsUserExist"; each flag is logged only when it is true.
 */
package com.daltalin;

import IxreTo.LoginServerBean;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class MenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        LoginServerBean getLogin = new LoginServerBean();
        // The bean is created just above, so these flags are whatever its constructor leaves them
        // as.
        if(getLogin.isUserExist())
        {
            Log.d("IsUserExist",""+getLogin.isUserExist());
        }
        if(getLogin.isValidUser())
        {
            Log.d("IsUserExist",""+getLogin.isValidUser());
        }
    }


}
