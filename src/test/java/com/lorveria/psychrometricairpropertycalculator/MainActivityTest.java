/*
 * Robolectric tests of MainActivity's screens, plus static helpers that the other test classes
 * share: start, idle, input, output, type and choose. Each test starts its own activity. After
 * every action that posts work, such as text watchers or navigation, idle drains the main looper
 * so the checks see the finished state.
 */
package com.lorveria.psychrometricairpropertycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/** MainActivity's screens: air properties, saturation table, help, info, navigation and back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts MainActivity as on a touch screen, where no field takes focus until it is touched. */
    static MainActivity start() {
        // Touch mode must be set before the activity is built, so no field takes focus on start
        // and the custom keyboard starts hidden.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // This runs only the tasks that are already due; delayed work, such as the drawer's slide,
        // needs idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static QuantityLayout input(MainActivity activity, int row) {
        // Row 0 is pressure, row 1 is dry bulb temperature and row 2 is the chosen third quantity,
        // as startShowsAirPropertiesComputedFromTheDefaults confirms.
        return activity.input_output_module.inputQuantityLayouts.get(row);
    }

    static String output(MainActivity activity, String name) {
        // Rows are found by the name of their selected quantity, so the result does not depend on
        // the order of the rows; an unknown name fails the test.
        for (QuantityLayout row : activity.input_output_module.outputQuantityLayouts) {
            if (row.getSelectedQuantity().getName().equals(name)) {
                return row.quantity_value_tv.getText().toString();
            }
        }
        throw new AssertionError("no output row " + name);
    }

    static void type(QuantityLayout row, String text) {
        // setText fires the field's text watchers just as typing does; idle then lets the outputs
        // refresh.
        row.quantity_value_et.setText(text);
        idle();
    }

    private static String title(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    static void choose(MainActivity activity, int navItem) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // This runs the menu item's action as a tap on it would, so the activity's navigation
        // listener handles it.
        nav.getMenu().performIdentifierAction(navItem, 0);
        idle();
    }

    @Test
    public void startShowsAirPropertiesComputedFromTheDefaults() {
        MainActivity activity = start();
        assertEquals("Air Properties", title(activity));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getNavigationIcon());
        assertNotNull(toolbar.getMenu().findItem(R.id.action_settings));
        // The defaults are 101.325 kPa, 25.0 and a wet bulb of 20.0. The nine outputs show four
        // decimals, which matches the default "digits" setting of "4".
        assertEquals(3, activity.input_output_module.inputQuantityLayouts.size());
        assertEquals("101.325", input(activity, 0).quantity_value_et.getText().toString());
        assertEquals("kPa", input(activity, 0).unit_name_spinner.getSelectedItem());
        assertEquals("25.0", input(activity, 1).quantity_value_et.getText().toString());
        assertEquals("Wet Bulb Temperature", input(activity, 2).quantity_name_spinner.getSelectedItem());
        assertEquals(View.VISIBLE, input(activity, 2).quantity_name_spinner.getVisibility());
        assertEquals("20.0", input(activity, 2).quantity_value_et.getText().toString());
        assertEquals(9, activity.input_output_module.outputQuantityLayouts.size());
        assertEquals("63.5217", output(activity, "Relative Humidity"));
        assertEquals("17.4286", output(activity, "Dew Point Temperature"));
        assertEquals("57.2492", output(activity, "Enthalpy"));
        assertEquals("0.8621", output(activity, "Specific Volume"));
        assertEquals("20.0", output(activity, "Wet Bulb Temperature"));
    }

    @Test
    public void typingInputsRefillsTheOutputsForTheChosenThirdQuantity() {
        MainActivity activity = start();
        type(input(activity, 1), "30");
        assertEquals("30.0", output(activity, "Dry Bulb Temperature"));
        assertEquals("20.0", output(activity, "Wet Bulb Temperature"));

        QuantityLayout third = input(activity, 2);
        // Index 1 of the quantity spinner is Relative Humidity, as the next assertion checks.
        third.quantity_name_spinner.setSelection(1);
        idle();
        assertEquals("Relative Humidity", third.getSelectedQuantity().getName());
        type(third, "50");
        assertEquals("50.0", output(activity, "Relative Humidity"));
        // Once the third input is not the wet bulb, the wet bulb output is blank, because the
        // calculation only has a wet bulb when it is the input.
        assertEquals("", output(activity, "Wet Bulb Temperature"));

        // Index 4 is Dew Point Temperature, as the check on the output shows.
        third.quantity_name_spinner.setSelection(4);
        idle();
        type(third, "10");
        assertEquals("10.0", output(activity, "Dew Point Temperature"));
        assertEquals("", output(activity, "Wet Bulb Temperature"));

        type(input(activity, 0), "90");
        // Lowering the pressure from 101.325 to 90 kPa, with the other inputs kept, raises the
        // specific volume to 0.9806.
        assertEquals("0.9806", output(activity, "Specific Volume"));
    }

    @Test
    public void unitSpinnersShowAndTakeValuesInTheChosenUnit() {
        MainActivity activity = start();
        QuantityLayout dbt = input(activity, 1);
        // Unit index 1 shows 25 °C as 77.0 °F. Typing 86 °F then stores (86 − 32) × 5/9 = 30 °C.
        dbt.unit_name_spinner.setSelection(1);
        idle();
        assertEquals("77.0", dbt.quantity_value_et.getText().toString());
        type(dbt, "86");
        assertEquals("30.0", output(activity, "Dry Bulb Temperature"));

        QuantityLayout pressure = input(activity, 0);
        // Unit index 3 shows the pressure in psi: 101.325 kPa reads as 14.696.
        pressure.unit_name_spinner.setSelection(3);
        idle();
        assertEquals("14.696", pressure.quantity_value_et.getText().toString());

        // Output row 4 is relative humidity. Its unit index 1, "-", shows a fraction, so 63.52 %
        // reads as 0.6352 once 77 °F (25 °C) restores the default state.
        QuantityLayout rh = activity.input_output_module.outputQuantityLayouts.get(4);
        rh.unit_name_spinner.setSelection(1);
        idle();
        assertEquals("-", rh.unit_name_spinner.getSelectedItem());
        type(dbt, "77");
        assertEquals("0.6352", rh.quantity_value_tv.getText().toString());

        // A later unit (K) of Wet Bulb, then Relative Humidity, which has only two units.
        QuantityLayout third = input(activity, 2);
        // The row picks K, the third unit of Wet Bulb, and then switches to Relative Humidity,
        // which has only two units. The row must then show "%" and the value 60.0.
        third.unit_name_spinner.setSelection(2);
        idle();
        third.quantity_name_spinner.setSelection(1);
        idle();
        assertEquals("60.0", third.quantity_value_et.getText().toString());
        assertEquals("%", third.unit_name_spinner.getSelectedItem());
    }

    @Test
    public void outputRowsGivenStartingValuesShowTextNotAField() {
        MainActivity activity = start();
        Quantity dbt = new PsychrometricQuantities().dbt;
        // Passing starting values makes the new output row show them as text, with the input field
        // hidden.
        activity.input_output_module.addOutputQuantityLayout(new Quantity[]{dbt}, new float[]{30});
        List<QuantityLayout> outputs = activity.input_output_module.outputQuantityLayouts;
        QuantityLayout row = outputs.get(outputs.size() - 1);
        assertEquals(View.VISIBLE, row.quantity_value_tv.getVisibility());
        assertEquals(View.INVISIBLE, row.quantity_value_et.getVisibility());
        assertEquals("30.0", row.quantity_value_tv.getText().toString());
    }

    @Test
    public void textThatIsNoNumberBlanksEveryOutputUntilANumberIsBack() {
        MainActivity activity = start();
        // An empty string, a lone minus and a lone point are each no number, and each one blanks
        // every output; the assertion message names the case that failed.
        for (String bad : new String[]{"", "-", "."}) {
            type(input(activity, 1), bad);
            for (QuantityLayout row : activity.input_output_module.outputQuantityLayouts) {
                assertEquals(bad, "", row.quantity_value_tv.getText().toString());
            }
        }
        // Typing a number again brings back the default result, so the blank state does not stick.
        type(input(activity, 1), "25");
        assertEquals("63.5217", output(activity, "Relative Humidity"));
    }

    @Test
    public void saturationTableShowsAHeadingAndEveryRow() {
        MainActivity activity = start();
        choose(activity, R.id.nav_saturation_table);
        assertEquals("Saturation Table", title(activity));
        assertEquals(View.VISIBLE, activity.layout_saturation_table.getVisibility());
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.saturation_table_listview)).getAdapter();
        // The 72 items are one heading row and 71 data rows, from 0.01 °C to 374.14 °C.
        assertEquals(72, adapter.getCount());
        assertRow(adapter, 0, "Temperature(°C)", "Saturation Pressure(kPa)");
        assertRow(adapter, 1, "0.01", "0.6113");
        assertRow(adapter, 71, "374.14", "22090.0");
    }

    private static void assertRow(ListAdapter adapter, int position, String temperature, String pressure) {
        // With a null convertView the adapter builds a fresh row for that position.
        View row = adapter.getView(position, null, null);
        assertEquals(temperature, ((TextView) row.findViewById(R.id.tv_temperature)).getText().toString());
        assertEquals(pressure, ((TextView) row.findViewById(R.id.tv_pressure)).getText().toString());
    }

    @Test
    public void helpShowsEightNumberedTopicsWithTheirParagraphs() {
        MainActivity activity = start();
        choose(activity, R.id.nav_help);
        assertEquals("Help", title(activity));
        assertEquals(8, activity.help_main_ll.getChildCount());
        for (int i = 0; i < 8; i++) {
            HelpTopicView topic = (HelpTopicView) activity.help_main_ll.getChildAt(i);
            assertTrue(topic.getHeading(), topic.getHeading().startsWith((i + 1) + ". "));
            // Each topic's string splits at "@" into one to four paragraphs. For example, a string
            // with two "@" gives three paragraphs, so three slots are VISIBLE and the fourth is
            // GONE.
            int paragraphs = activity.getString(activity.help_contents[i]).split("@").length;
            assertTrue(paragraphs >= 1 && paragraphs <= 4);
            TextView[] slots = {topic.helpview_content1, topic.helpview_content2, topic.helpview_content3, topic.helpview_content4};
            for (int slot = 0; slot < 4; slot++) {
                assertEquals(slot < paragraphs ? View.VISIBLE : View.GONE, slots[slot].getVisibility());
            }
        }
    }

    @Test
    public void infoEntriesOpenTheirOwnLinks() {
        MainActivity activity = start();
        choose(activity, R.id.nav_info);
        assertEquals("Info", title(activity));
        // Each pair holds a view id and the string resource of the link that clicking the view
        // must open.
        int[][] entries = {{R.id.info_app_ad_password, R.string.password_app_ad_url},
                {R.id.info_app_ad_or, R.string.or_app_ad_url},
                {R.id.info_app_ad_unitconverter, R.string.unitconverter_app_ad_url}};
        for (int[] entry : entries) {
            activity.findViewById(entry[0]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass of the loop
            // checks only its own click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(activity.getString(entry[1]), intent.getDataString());
        }
    }

    @Test
    public void backClosesTheDrawerThenTheKeyboardThenReturnsToAirPropertiesThenLeaves() {
        MainActivity activity = start();
        // Focusing a field shows the custom keyboard; the drawer is then opened without animation,
        // so both are open when back is pressed.
        input(activity, 1).quantity_value_et.requestFocus();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);

        activity.onBackPressed();
        // The drawer slides shut as frames are drawn: one frame once the slide's time is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll moves the drawer's scroller to its final position once the slide's time
        // has passed.
        drawer.computeScroll();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closed the drawer, so the keyboard still shows; the second back
        // hides the keyboard without finishing the activity.
        assertTrue(activity.mCustomKeyboard.isCustomKeyboardVisible());
        activity.onBackPressed();
        assertFalse(activity.mCustomKeyboard.isCustomKeyboardVisible());
        assertFalse(activity.isFinishing());

        choose(activity, R.id.nav_help);
        assertEquals(View.VISIBLE, activity.layout_help.getVisibility());
        // Back from the help screen returns to air properties and makes the help layout INVISIBLE,
        // not GONE.
        activity.onBackPressed();
        assertEquals("Air Properties", title(activity));
        assertEquals(View.VISIBLE, activity.layout_air_property.getVisibility());
        assertEquals(View.INVISIBLE, activity.layout_help.getVisibility());
        choose(activity, R.id.nav_info);
        activity.onBackPressed();
        assertEquals("Air Properties", title(activity));
        assertFalse(activity.isFinishing());
        // Once the air properties screen shows with nothing else open, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tutorialShowsOnTheFirstStartOnly() {
        MainActivity activity = start();
        // The first start shows the tutorial dialog and saves "welcome" as true.
        ShadowAlertDialog tutorial = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(activity.getString(R.string.n1_title), tutorial.getTitle().toString());
        assertEquals(activity.getString(R.string.n1_desc), tutorial.getMessage().toString());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("welcome", false));

        // The saved preference lasts through the test, so the second start shows no dialog; the
        // reset makes the null check reflect only that start.
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noBannerAdAndTheTwoCalculatorScreensAreLogged() {
        MainActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.banner_adview).getVisibility());
        // The log is cleared so only these three navigations count. Help logs nothing, so there
        // are two events: the saturation table with item_id STOW, then air properties with item_id
        // AP.
        ShadowLog.clear();
        choose(activity, R.id.nav_saturation_table);
        choose(activity, R.id.nav_help);
        choose(activity, R.id.nav_air_properties);
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FirebaseAnalytics");
        assertEquals(2, events.size());
        assertTrue(events.get(0).msg, events.get(0).msg.startsWith("select_content") && events.get(0).msg.contains("item_id=STOW"));
        assertTrue(events.get(1).msg, events.get(1).msg.startsWith("select_content") && events.get(1).msg.contains("item_id=AP"));
    }
}
