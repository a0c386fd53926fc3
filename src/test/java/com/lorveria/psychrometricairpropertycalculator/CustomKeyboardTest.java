/*
 * Drives the app's number keyboard with real touch events on the KeyboardView of a started
 * MainActivity. It checks that a focused field shows the view and turns off the system keyboard,
 * that delete and character keys edit the focused field at its cursor and refill the outputs, and
 * that back, the cancel key and losing focus hide the view. It borrows MainActivityTest's start,
 * idle, input and output helpers, so the activity starts in touch mode and posted work runs before
 * each check.
 */
package com.lorveria.psychrometricairpropertycalculator;

import static com.lorveria.psychrometricairpropertycalculator.MainActivityTest.idle;
import static com.lorveria.psychrometricairpropertycalculator.MainActivityTest.input;
import static com.lorveria.psychrometricairpropertycalculator.MainActivityTest.output;
import static com.lorveria.psychrometricairpropertycalculator.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's on-screen number keyboard. */
@RunWith(RobolectricTestRunner.class)
public class CustomKeyboardTest {

    /** A finger's tap on the middle of the key with this code. */
    private static void press(KeyboardView keyboard, int code) {
        // Keys are matched by their first code, so a char argument such as '1' widens to its
        // character code, which is what onKey inserts back as text.
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                // Key bounds are relative to the content area, so padding is added; tapping the
                // centre keeps the point off neighbouring keys.
                float x = keyboard.getPaddingLeft() + key.x + key.width / 2f;
                float y = keyboard.getPaddingTop() + key.y + key.height / 2f;
                // A down and an up at the same spot count as one tap; idle then runs the text
                // watchers that refill the outputs.
                long now = SystemClock.uptimeMillis();
                keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                idle();
                return;
            }
        }
        // A key missing from the layout fails the test instead of passing silently.
        throw new AssertionError("no key " + code);
    }

    @Test
    public void focusedFieldTakesTheKeyboardsKeysAndBackHidesIt() {
        MainActivity activity = start();
        KeyboardView keyboard = activity.findViewById(R.id.keyboard);
        assertEquals(View.GONE, keyboard.getVisibility());

        EditText dbt = input(activity, 1).quantity_value_et;
        dbt.requestFocus();
        idle();
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        assertFalse(dbt.getShowSoftInputOnFocus());

        // The cursor goes to the end so each delete removes the character before it: "25.0" has
        // four characters, so four deletes leave the field empty.
        dbt.setSelection(dbt.length());
        for (int i = 0; i < 4; i++) {
            press(keyboard, Keyboard.KEYCODE_DELETE);
        }
        assertEquals("", dbt.getText().toString());
        assertEquals("", output(activity, "Relative Humidity"));
        for (char c : "-3.5".toCharArray()) {
            press(keyboard, c);
        }
        assertEquals("-3.5", dbt.getText().toString());
        assertEquals("-3.5", output(activity, "Dry Bulb Temperature"));
        // Putting the cursor after the minus sign makes '1' land at index 1, giving "-13.5", which
        // proves keys insert at the selection rather than append.
        dbt.setSelection(1);
        press(keyboard, '1');
        assertEquals("-13.5", dbt.getText().toString());
        assertEquals("-13.5", output(activity, "Dry Bulb Temperature"));

        // While the keyboard shows, back only hides it and leaves the activity running.
        activity.onBackPressed();
        assertEquals(View.GONE, keyboard.getVisibility());
        assertFalse(activity.isFinishing());
        dbt.performClick();
        assertTrue(activity.mCustomKeyboard.isCustomKeyboardVisible());
        press(keyboard, Keyboard.KEYCODE_CANCEL);
        assertEquals(View.GONE, keyboard.getVisibility());

        // Moving focus hides the keyboard for the old field and shows it for the new one; the
        // focus listeners run at once, so no idle is needed.
        EditText pressure = input(activity, 0).quantity_value_et;
        pressure.requestFocus();
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        pressure.clearFocus();
        assertEquals(View.GONE, keyboard.getVisibility());
    }
}
