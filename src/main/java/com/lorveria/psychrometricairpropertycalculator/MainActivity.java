/*
 * Hosts the app's four screens (air properties, saturation table, help and info) as sibling
 * layouts, with exactly one visible at a time. onCreate reads the digit and keyboard preferences,
 * builds every screen once through createAllLayouts, and shows the air-property screen. The
 * navigation drawer and the back key then switch screens through setLayout, which records the
 * shown screen in current_layout. Leaving a secondary screen with back may first show an
 * interstitial ad, and closing that ad returns to the air-property screen. Banner and interstitial
 * ads, a one-time tap-target tutorial and Firebase screen events are set up alongside.
 */
package com.lorveria.psychrometricairpropertycalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Screen identifiers passed to setLayout. Only L_AP, L_SATURATION_TABLE, L_HELP and L_INFO
     * have their own case; any other value falls to the default branch.
     */
    private final static int L_AP = 1;
    private final static int L_SATURATION_TABLE = 2;
    private final static int L_BPF = 3;
    private final static int L_HELP = 4;
    private final static int L_INFO = 5;
    private final static int L_SAVED_AS = 6;

    NavigationView navigationView;
    Toolbar toolbar;

    /**
     * Compared with L_AP in onBackPressed to decide whether back leaves the app or returns to the
     * main screen.
     */
    int current_layout = L_AP;
    LinearLayout layout_air_property, layout_saturation_table, layout_help,
            layout_info, info_app_ad_password, info_app_ad_or, info_app_ad_unitconverter, help_main_ll,
            ap_main_for_modules;
    ListView saturation_table_listview;

    /**
     * The input rows and the output rows draw their Quantity objects from these two separate
     * instances.
     */
    PsychrometricQuantities input_quantities = new PsychrometricQuantities();
    PsychrometricQuantities output_quantities = new PsychrometricQuantities();
    PsychrometricCalculationHelper calculationHelper = new PsychrometricCalculationHelper(this);
    InputOutputModule input_output_module;

    int signi_digits = 4;
    boolean usekeyboard = true;

    /**
     * Parallel to help_contents: entry i of each forms help topic i+1.
     */
    int help_headings[] = {R.string.h_1,
            R.string.h_2,
            R.string.h_3,
            R.string.h_4,
            R.string.h_5,
            R.string.h_6,
            R.string.h_7,
            R.string.h_8};
    int help_contents[] = {R.string.h_1_d,
            R.string.h_2_d,
            R.string.h_3_d,
            R.string.h_4_d,
            R.string.h_5_d,
            R.string.h_6_d,
            R.string.h_7_d,
            R.string.h_8_d};
    TapTargetSequence sequence;
    private AdView mBannerAd;
    private InterstitialAd mInterstitialAd;
    /**
     * One interstitial per activity instance: back from a secondary screen tries to show an ad
     * only while the count is below 1.
     */
    private static int interstitialAdShownThreshold = 1;
    private int interstitialAdShownCount = 0;
    CustomKeyboard mCustomKeyboard;
    private FirebaseAnalytics mFirebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Preferences are read before any view is built, so setAP can pass them to the
        // input/output module. A "digits" value that is not numeric makes parseInt throw.
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        //read preferences
        signi_digits = Integer.parseInt(settings.getString("digits", "4"));
        usekeyboard = settings.getBoolean("usekeyboard", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.inflateMenu(R.menu.main);
        // Runs after inflateMenu because the tutorial targets the settings item in the toolbar
        // menu.
        setTutorial();
        layout_air_property = findViewById(R.id.layout_air_property);
        layout_saturation_table = findViewById(R.id.layout_saturation_table);
        layout_help = findViewById(R.id.layout_help);
        layout_info = findViewById(R.id.layout_info);
        info_app_ad_password = findViewById(R.id.info_app_ad_password);
        info_app_ad_or = findViewById(R.id.info_app_ad_or);
        info_app_ad_unitconverter = findViewById(R.id.info_app_ad_unitconverter);
        saturation_table_listview = findViewById(R.id.saturation_table_listview);
        ap_main_for_modules = findViewById(R.id.ap_main_for_modules);
        help_main_ll = findViewById(R.id.help_main_ll);
        mBannerAd = findViewById(R.id.banner_adview);
        // The banner stays hidden until an ad loads and collapses again if loading fails.
        mBannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mBannerAd.setVisibility(View.VISIBLE);
                super.onAdLoaded();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                mBannerAd.setVisibility(View.GONE);
                super.onAdFailedToLoad(i);

            }
        });
        showBannerAd();
        // The interstitial is created and loaded here only, so it is ready by the time the user
        // first backs out of a secondary screen.
        mInterstitialAd = createNewIntAd();
        loadIntAd();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        mCustomKeyboard=new CustomKeyboard(this,R.id.keyboard,R.xml.keyboard_keys);
        // With the preference off, the custom keyboard starts hidden.
        if(!usekeyboard){
            mCustomKeyboard.hideCustomKeyboard();
        }
        // The screens must be built before setLayout, and navigationView must already be assigned
        // because setLayout checks its items.
        createAllLayouts();
        setLayout(L_AP);
        // The tutorial appears only on the first launch; commit writes the flag synchronously so
        // it is saved before onCreate returns.
        boolean welcome_shown = settings.getBoolean("welcome", false);
        if(!welcome_shown){
            showTutorial();
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("welcome", true);
            editor.commit();
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if(mCustomKeyboard.isCustomKeyboardVisible()) {
            mCustomKeyboard.hideCustomKeyboard();
        } else if(current_layout!=L_AP){
            if (interstitialAdShownCount < interstitialAdShownThreshold) {
                interstitialAdShownCount++;
                showIntAd();
            } else {
                setLayout(L_AP);
            }
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // After launching settings this activity is finished, so it is not left on the back stack
        // behind the settings screen.
        if (id == R.id.action_settings) {
            startActivityForResult(new Intent(this,
                    SettingActivity.class), 111);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.nav_air_properties) {
            setLayout(L_AP);
        } else if (id == R.id.nav_saturation_table) {
            setLayout(L_SATURATION_TABLE);
        } else if (id == R.id.nav_help) {
            setLayout(L_HELP);
        } else if (id == R.id.nav_info) {
            setLayout(L_INFO);
        }else if (id == R.id.nav_setting) {
            startActivityForResult(new Intent(this,
                    SettingActivity.class), 111);
            finish();
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Hides all four screens first so that exactly one ends up visible. Only the air-property and
     * saturation-table screens log a Firebase select_content event. An unknown value shows the
     * air-property screen, yet current_layout still stores that value, so onBackPressed treats it
     * as a secondary screen.
     */
    public void setLayout(int layout_to_show) {
        layout_air_property.setVisibility(View.INVISIBLE);
        layout_saturation_table.setVisibility(View.INVISIBLE);
        layout_help.setVisibility(View.INVISIBLE);
        layout_info.setVisibility(View.INVISIBLE);
        switch (layout_to_show) {
            case L_AP:
                layout_air_property.setVisibility(View.VISIBLE);
                navigationView.setCheckedItem(R.id.nav_air_properties);
                setActionBarName(getResources().getString(R.string.air_properties));
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "AP");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "AP");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "layout");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                break;
            case L_SATURATION_TABLE:
                layout_saturation_table.setVisibility(View.VISIBLE);
                navigationView.setCheckedItem(R.id.nav_saturation_table);
                setActionBarName(getResources().getString(R.string.saturation_table));
                Bundle bundle1 = new Bundle();
                bundle1.putString(FirebaseAnalytics.Param.ITEM_ID, "STOW");
                bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "STOW");
                bundle1.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "layout");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle1);
                break;
            case L_HELP:
                layout_help.setVisibility(View.VISIBLE);
                navigationView.setCheckedItem(R.id.nav_help);
                setActionBarName(getResources().getString(R.string.help));
                break;
            case L_INFO:
                layout_info.setVisibility(View.VISIBLE);
                navigationView.setCheckedItem(R.id.nav_info);
                setActionBarName(getResources().getString(R.string.info));
                break;
            default:
                layout_air_property.setVisibility(View.VISIBLE);
                navigationView.setCheckedItem(R.id.nav_air_properties);
                setActionBarName(getResources().getString(R.string.air_properties));
        }

        current_layout = layout_to_show;
    }


    /**
     * Builds the calculator from three input rows and nine single-quantity output rows. The third
     * input row lets the user choose which humidity-related quantity to enter, with starting
     * values matched by index (wbt 20, relative humidity 60, specific humidity 0, enthalpy 0, dpt
     * 10).
     */
    private void setAP() {
        // Settings are passed in through the constructor so that every row added below gets them.
        input_output_module = new InputOutputModule(this, signi_digits, usekeyboard);
        {
            Quantity[] quantities = {input_quantities.atmospheric_pressure};
            float values[] = {101.325f};
            input_output_module.addInputQuantityLayout(quantities, values);
        }
        {
            Quantity[] quantities = {input_quantities.dbt};
            float values[] = {25};
            input_output_module.addInputQuantityLayout(quantities, values);
        }
        {
            Quantity[] quantities = {
                    input_quantities.wbt,
                    input_quantities.relative_humidity,
                    input_quantities.specific_humidity,
                    input_quantities.enthalpy,
                    input_quantities.dpt
            };
            float values[] = {20, 60, 0, 0, 10};
            input_output_module.addInputQuantityLayout(quantities, values);
        }


        {
            Quantity[] quantities = {output_quantities.dbt};
            input_output_module.addOutputQuantityLayout(quantities);
        }
        {
            Quantity[] quantities = {
                    output_quantities.wbt
            };
            input_output_module.addOutputQuantityLayout(quantities);
        }

        {
            Quantity[] quantities = {output_quantities.vapour_pressure};
            input_output_module.addOutputQuantityLayout(quantities);
        }

        {
            Quantity[] quantities = {
                    output_quantities.specific_humidity
            };
            input_output_module.addOutputQuantityLayout(quantities);
        }
        {
            Quantity[] quantities = {
                    output_quantities.relative_humidity
            };
            input_output_module.addOutputQuantityLayout(quantities);
        }
        {
            Quantity[] quantities = {output_quantities.degree_of_saturation};
            input_output_module.addOutputQuantityLayout(quantities);
        }
        {
            Quantity[] quantities = {
                    output_quantities.enthalpy
            };
            input_output_module.addOutputQuantityLayout(quantities);
        }
        {
            Quantity[] quantities = {
                    output_quantities.specific_volume
            };
            input_output_module.addOutputQuantityLayout(quantities);
        }
        {
            Quantity[] quantities = {
                    output_quantities.dpt
            };
            input_output_module.addOutputQuantityLayout(quantities);
        }
        // The first calculation runs after the module is attached, filling the outputs from the
        // default inputs when all of them have values.
        ap_main_for_modules.addView(input_output_module);
        input_output_module.notifyValueChanged();
    }

    private void setSaturationTable() {
        SaturationTableOfWater saturationTableOfWater = new SaturationTableOfWater();
        String[] headings = {"Temperature(°C)", "Saturation Pressure(kPa)"};
        // Using the three-argument adapter puts a heading row above the table rows.
        ListViewAdapter listViewAdapter = new ListViewAdapter(this, saturationTableOfWater.values, headings);
        saturation_table_listview.setAdapter(listViewAdapter);
    }

    private void setHelp() {
        for (int i = 0; i < help_headings.length; i++) {
            HelpTopicView helpTopicView = new HelpTopicView(this);
            // Topics are numbered from 1, so i = 0 becomes "1. " followed by the first heading.
            helpTopicView.setHeading(String.valueOf(i + 1) + ". " + getResources().getString(help_headings[i]));
            // Each content string is split on "@" into separate pieces, which are passed to the
            // topic view.
            String contents[] = getResources().getString(help_contents[i]).split("@");
            helpTopicView.setContents(contents);
            help_main_ll.addView(helpTopicView);
        }
    }

    private void setInfo() {
        // Each of the three info entries opens the URL stored in its string resource with an
        // ACTION_VIEW intent.
        info_app_ad_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = getResources().getString(R.string.password_app_ad_url);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);

            }
        });
        info_app_ad_or.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = getResources().getString(R.string.or_app_ad_url);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
        info_app_ad_unitconverter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = getResources().getString(R.string.unitconverter_app_ad_url);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
    }

    public void createAllLayouts() {
        setAP();
        setSaturationTable();
        setHelp();
        setInfo();
    }

    /**
     * Relies on setSupportActionBar having run in onCreate; otherwise getSupportActionBar has
     * nothing to return.
     */
    public void setActionBarName(String name) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(name);
    }

    /**
     * Builds a one-step sequence that highlights the settings menu item. The listener only logs
     * the step.
     */
    private void setTutorial() {
        sequence = new TapTargetSequence(this)
                .targets(
                        TapTarget.forToolbarMenuItem(
                                toolbar,
                                R.id.action_settings,
                                getResources().getString(R.string.n1_title),
                                getResources().getString(R.string.n1_desc)
                        )
                                .outerCircleColor(R.color.colorPrimary)      // Specify a color for the outer circle
                                .textColor(android.R.color.white)             // Specify a color for both the title and description text
                                .drawShadow(true)                   // Whether to draw a drop shadow or not
                                .id(1)
                )
                .listener(new TapTargetSequence.Listener() {
                    @Override
                    public void onSequenceFinish() {

                    }

                    @Override
                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                        Log.d("TapTargetView", "Clicked on " + lastTarget.id());
                    }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) {
                    }
                });
    }

    private void showTutorial() {
        // Rebuilds the sequence just before starting it, so the tutorial uses a fresh
        // TapTargetSequence.
        setTutorial();
        sequence.start();
    }

    private void showBannerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mBannerAd.loadAd(adRequest);
    }

    private InterstitialAd createNewIntAd() {
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        // Closing the ad completes the back navigation that showIntAd began.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                setLayout(L_AP);
            }


        });
        return interstitialAd;
    }

    /**
     * When no ad is ready, navigation goes straight back to the air-property screen, so back never
     * leaves the user on the secondary screen.
     */
    private void showIntAd() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            setLayout(L_AP);
        }
    }

    private void loadIntAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
