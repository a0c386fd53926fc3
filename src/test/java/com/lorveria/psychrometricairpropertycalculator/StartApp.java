/*
 * Starts the app's launcher activity under Robolectric and prints the toolbar title, then each
 * input and output row as quantity name, value and unit. start() finds the launcher through the
 * package manager, builds the activity to its resumed state, drains the main looper, and hands
 * both row containers to print.
 */
package com.lorveria.psychrometricairpropertycalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric: launches the manifest's launcher activity and prints its screen.
 * Its name keeps plain `mvn test` from running it; run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // If the manifest declares no launcher activity, launch is null and this line throws a
        // NullPointerException.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the work queued on the main looper during setup, so the views read below hold their
        // settled values.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        print("Input", (LinearLayout) activity.findViewById(R.id.input_main_ll));
        print("Output", (LinearLayout) activity.findViewById(R.id.output_main_ll));
    }

    private static void print(String heading, LinearLayout rows) {
        System.out.println(heading);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every child must be a QuantityLayout, or this cast throws a ClassCastException.
            QuantityLayout row = (QuantityLayout) rows.getChildAt(i);
            // A row in edit mode shows its value in the edit text, and otherwise in the text view,
            // so the value is read from whichever is in use.
            String value = (row.mode_edit ? row.quantity_value_et : row.quantity_value_tv).getText().toString();
            System.out.println("  " + row.getSelectedQuantity().getName() + ": " + value + " " + row.unit_name_spinner.getSelectedItem());
        }
    }
}
