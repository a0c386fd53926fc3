package com.lorveria.psychrometricairpropertycalculator;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Edits the default preferences that MainActivity reads in onCreate: "digits" and "usekeyboard".
 * MainActivity finishes itself when it opens this screen, so leaving it starts MainActivity again,
 * which then uses the new values.
 */
public class SettingActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
