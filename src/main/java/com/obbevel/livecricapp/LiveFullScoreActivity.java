/*
 * Shows a match's full scorecard in two tabs backed by FullScorePager and fills both tabs from one
 * JSON download. onCreate sets up the window, pager, tabs and toolbar. It then builds an address
 * from the stored "suburl" setting, the "url_" intent extra and "scorecard.json", and hands it to
 * loadUrl. The load callback pushes the parsed object into the two fragments found by index in the
 * support fragment manager, so those fragments must already exist when it runs. Every page change
 * requests an interstitial through showad.
 */
package com.obbevel.livecricapp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.obbevel.livecricapp.ads.BannerAdManager;
import com.obbevel.livecricapp.ads.IntertestialAdManager;
import com.google.android.material.tabs.TabLayout;
import com.alnera.add.AdControllerPanel_test;
import com.alnera.fragment.fullScore_player;
import com.alnera.fragment.fullScore_score;
import com.alnera.jsonData.myjsonObject;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;

public class LiveFullScoreActivity extends AppCompatActivity {

    public String url_main;
    ViewPager pager;
    TabLayout tabLayout;
    String decoded = "";
    MyApplication apps;
    Context con;
    AdControllerPanel_test adControllerPanel_test;
    Dialog dialog;
    private LinearLayout add_lay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // From Lollipop on the status bar is colored white; older versions get no status bar color
        // here, so the window goes full screen instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorWhite));
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Permits every operation on this thread under StrictMode, so work that later calls do on
        // the main thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        setContentView(R.layout.crick_fullscoreboard);
        dialog = new Dialog(this);

        con = this;
        apps = (MyApplication) getApplication();

        pager = findViewById(R.id.view_pager);

        adControllerPanel_test = new AdControllerPanel_test(this);
        // With two pages, a limit of 2 keeps both fragments created and attached. The callback in
        // loadUrl relies on this when it reads the fragments at index 0 and 1.
        pager.setOffscreenPageLimit(2);

        tabLayout = findViewById(R.id.tab_layout);
        FullScorePager pageerAdapter = new FullScorePager(getSupportFragmentManager());

        pager.setAdapter(pageerAdapter);
        tabLayout.setupWithViewPager(pager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @SuppressLint("WrongConstant")
            @Override
            public void onPageSelected(int position) {
                // Any page selection, by swipe or by tab tap, leads to an interstitial request.
                showad();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tabLayout.setTabsFromPagerAdapter(pageerAdapter);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Full Score Board");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        add_lay = findViewById(R.id.layout_adview);


        // Without extras nothing is loaded and both tabs stay empty. For example, a "suburl" of
        // "base/" and a "url_" of "m1/" give "base/m1/scorecard.json".
        Bundle extras = getIntent().getExtras();
        if (getIntent().getExtras() != null) {
            url_main = (String) extras.get("url_");
            print.message("url"+url_main);
            loadUrl(PMSharedPrefUtil.getSetting(con.getApplicationContext(), "suburl")+url_main+"scorecard.json");

        }


        //Start Ad
        new BannerAdManager(this,add_lay);


    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Requests a garbage collection before closing the activity.
     */
    public void exit() {
        System.gc();
        finish();
    }



    /**
     * Passes the address to apps.data_load with mode 1 and handles the result in the callback.
     * Data reaches the fragments only when getValue is true, the match id is not empty and
     * apps.isRunning reports the activity still running. A false flag or an empty match id shows a
     * toast, while an activity that is no longer running drops the result without a message.
     */
    public void loadUrl(String url) {
        apps.data_load(con, url, 1, new PromptRunnable() {
            @Override
            public void run() {
                boolean val = getValue();
                myjsonObject beans = getObjdata();
                print.message("val" + val);

                if (val && !apps.isEmptyString(beans.getMatchId())) {
                    if (apps.isRunning(con)) {

                        ((fullScore_score) getSupportFragmentManager().getFragments().get(0)).setData(beans);
                        ((fullScore_player) getSupportFragmentManager().getFragments().get(1)).setData(beans);

                    }
                } else {
                    apps.showToast(con, "Sorry No Data Available Now");

                }

            }
        });
    }

    /**
     * Returns the default display's width in pixels as reported by its DisplayMetrics; getHeight
     * does the same for height.
     */
    public int getwidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public int getHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public void showad() {
        IntertestialAdManager.ShowIntertestialAd(LiveFullScoreActivity.this);
    }

}
