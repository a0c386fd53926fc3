/*
 * Follows the trip through the settings screen. MainActivity starts SettingActivity and finishes
 * itself. The test changes the number of digits and turns the custom keyboard off. Back then
 * starts a new MainActivity, which must read and use the new values.
 */
package com.lorveria.psychrometricairpropertycalculator;

import static com.lorveria.psychrometricairpropertycalculator.MainActivityTest.choose;
import static com.lorveria.psychrometricairpropertycalculator.MainActivityTest.idle;
import static com.lorveria.psychrometricairpropertycalculator.MainActivityTest.input;
import static com.lorveria.psychrometricairpropertycalculator.MainActivityTest.output;
import static com.lorveria.psychrometricairpropertycalculator.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen and the MainActivity that leaving it starts. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Both ways into the settings screen must start SettingActivity and finish the current
     * MainActivity.
     */
    private static Intent next(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return intent;
    }

    @Test
    public void newSettingsAreInUseInTheMainActivityThatLeavingStarts() {
        MainActivity main = start();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_settings, 0);
        // The settings activity is built from the intent MainActivity sent.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next(main)).setup().get();

        ListPreference digits = (ListPreference) settings.findPreference("digits");
        CheckBoxPreference keyboard = (CheckBoxPreference) settings.findPreference("usekeyboard");
        // The defaults are four digits and the custom keyboard turned on.
        assertEquals("4", digits.getValue());
        assertTrue(keyboard.isChecked());
        digits.setValue("2");
        keyboard.setChecked(false);

        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The new MainActivity reads the saved preferences while it is created, so the checks
        // below see the changed values.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        idle();
        // With "digits" set to "2", the outputs show 63.52 and 0.86 instead of 63.5217 and 0.8621.
        assertEquals("63.52", output(again, "Relative Humidity"));
        assertEquals("0.86", output(again, "Specific Volume"));
        EditText dbt = input(again, 1).quantity_value_et;
        // With the keyboard setting off, the field opens the system keyboard on focus, and neither
        // focus nor a click shows the custom one.
        assertTrue(dbt.getShowSoftInputOnFocus());
        dbt.requestFocus();
        dbt.performClick();
        assertFalse(again.mCustomKeyboard.isCustomKeyboardVisible());

        // The drawer's settings item opens the same screen in the same way.
        choose(again, R.id.nav_setting);
        next(again);
    }
}
