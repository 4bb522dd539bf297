/*
 * Hosts the live sports listing: a one-page LiveTvPager inside a ViewPager with tabs, and a
 * toolbar whose title is shown in a separate TextView. The "url_" intent extra is loaded as given.
 * loadUrl fetches through apps.data_load, and its callback passes the result to dataCollection.
 * dataCollection turns each channel into a string map and hands the "sports" subset from
 * apps.filter to the live_sports fragment at index 0 of the support fragment manager. Every page
 * change requests an interstitial through showad.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.obbevel.livecricapp.ads.IntertestialAdManager;
import com.google.android.material.tabs.TabLayout;
import com.alnera.add.AdControllerPanel_test;
import com.alnera.fragment.live_highlights;
import com.alnera.fragment.live_movies;
import com.alnera.fragment.live_sports;
import com.alnera.fragment.live_tvcannels;
import com.alnera.jsonData.liveTvData;
import com.alnera.jsonData.myjsonObject;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveTvActivity extends AppCompatActivity {

    ViewPager pager;
    TabLayout tabLayout;
    String decoded = "";
    MyApplication apps;
    Context con;
    public AdControllerPanel_test adControllerPanel_test;
    Dialog dialog;

    private TextView toolbar_title;
    private LinearLayout add_lay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Colors the status bar green from Lollipop on; on older versions the window goes full
        // screen instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.appColorgreen));
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Permits every operation on this thread under StrictMode, so work done on the main thread
        // afterwards is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        setContentView(R.layout.crick_livetv);
        dialog = new Dialog(this);

        con = this;
        apps = (MyApplication) getApplication();
        adControllerPanel_test = new AdControllerPanel_test(this);
        pager = findViewById(R.id.view_pager);
        toolbar_title = findViewById(R.id.toolbar_title);
        // The adapter has one page, so a limit of 4 only keeps that page's fragment alive.
        pager.setOffscreenPageLimit(4);

        tabLayout = findViewById(R.id.tab_layout);
        LiveTvPager pageerAdapter = new LiveTvPager(getSupportFragmentManager());

        pager.setAdapter(pageerAdapter);
        tabLayout.setupWithViewPager(pager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @SuppressLint("WrongConstant")
            @Override
            public void onPageSelected(int position) {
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
        // The visible title comes from toolbar_title; clearing the action bar title stops the
        // toolbar from drawing a second one beside it.
        toolbar_title.setText("Live Sports");
        getSupportActionBar().setTitle(null);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        add_lay = findViewById(R.id.layout_adview);

        // Unlike the scorecard screen, the extra is used as the full address with no stored
        // prefix; without extras nothing loads.
        Bundle extras = getIntent().getExtras();
        if (getIntent().getExtras() != null) {
            String url_main = (String) extras.get("url_");
            print.message("url" + url_main);
            loadUrl(url_main);

        }


    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void exit() {
        System.gc();
        finish();
    }

    /**
     * Returns the ad panel and creates one if the field is null, so callers never receive null
     * from this method.
     */
    public AdControllerPanel_test getAdd() {
        if (adControllerPanel_test == null) {
            adControllerPanel_test = new AdControllerPanel_test(this);
        }
        return adControllerPanel_test;
    }

    /**
     * dataCollection is called only when getValue is true and the channel list has at least one
     * entry; any other result shows the no-data toast.
     */
    public void loadUrl(String url) {
        apps.data_load(con, url, 1, new PromptRunnable() {
            @Override
            public void run() {
                boolean val = getValue();
                myjsonObject beans = getObjdata();
                print.message("val" + val);

                if (val && beans.getchannelsList().size() > 0) {
                    dataCollection(beans);
                } else {
                    apps.showToast(con, "Sorry No Data Available Now");
                }

            }
        });
    }

    /**
     * Copies each channel's id, category, formate, state, channel_name, channel_link,
     * channel_subTitle and image into a map under those keys. Each value is built as "" + value,
     * so a null field is stored as the text "null" rather than left out. For example, two channels
     * give a list of two maps, and apps.filter with "sports" decides which of them reach the
     * fragment.
     */
    public void dataCollection(myjsonObject obj) {

        ArrayList<HashMap<String, String>> common_list = new ArrayList<>();

        // The fragment at index 0 is cast to live_sports, the adapter's only page; a null object
        // shows an alert instead.
        if (obj != null) {
            for (liveTvData bean : obj.getchannelsList()) {
                @SuppressWarnings("rawtypes")
                HashMap map = new HashMap();
                map.put("id", "" + bean.getid());
                map.put("category", "" + bean.getcategory());
                map.put("formate", "" + bean.getformate());
                map.put("state", "" + bean.getstate());
                map.put("channel_name", "" + bean.getchannel_name());
                map.put("channel_link", "" + bean.getchannel_link());
                map.put("channel_subTitle", "" + bean.getchannel_subTitle());
                map.put("image", "" + bean.getimage());

                common_list.add(map);
            }

            ((live_sports) getSupportFragmentManager().getFragments().get(0)).setData(apps.filter("sports", common_list));

        } else {
            AlertMessage.showMessage(con, getString(R.string.app_name),
                    "No data available ....");
        }

    }

    /**
     * Returns the default display's width in pixels; getHeight below reads the height the same
     * way.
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
        IntertestialAdManager.ShowIntertestialAd(LiveTvActivity.this);
    }

}
