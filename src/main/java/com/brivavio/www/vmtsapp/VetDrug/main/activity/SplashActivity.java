/*
 * Bare activity whose onCreate only calls the superclass and sets no layout; it declares a login
 * flag and a version text field.
 */
package com.brivavio.www.vmtsapp.VetDrug.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class SplashActivity extends Activity {

    private boolean isLogin;
    private TextView tv_version;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }
}
