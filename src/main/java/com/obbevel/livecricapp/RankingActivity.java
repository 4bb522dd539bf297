/*
 * Shows player and team rankings in four tabbed fragments that can switch between T20, ODI and
 * TEST formats. onCreate sets up the pager and tabs, then loadUrl fetches player rankings (type
 * 3). From that callback it fetches team rankings (type 4), storing the results in obj1_ and
 * obj2_. Once both are present, the format grid is built and dataLoad fills the batsmen, bowler,
 * all-rounder and team fragments for T20. Each grid tap refills them for the chosen format and
 * shows an interstitial ad.
 */
package com.obbevel.livecricapp;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.obbevel.livecricapp.ads.BannerAdManager;
import com.obbevel.livecricapp.ads.IntertestialAdManager;
import com.google.android.material.tabs.TabLayout;
import com.alnera.adapter.imageAdapter;
import com.alnera.add.AdControllerPanel_test;
import com.alnera.fragment.ranking_allrounder;
import com.alnera.fragment.ranking_batsmen;
import com.alnera.fragment.ranking_bowler;
import com.alnera.fragment.ranking_team;
import com.alnera.jsonData.myjsonObjectPlayerRanking;
import com.alnera.jsonData.myjsonObjectTeamRanking;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;

import java.util.ArrayList;

public class RankingActivity extends AppCompatActivity {
    /**
     * Player rankings from the type 3 load, read by dataLoad on every format switch.
     */
    public myjsonObjectPlayerRanking obj1_;
    /**
     * Team rankings from the type 4 load, which is requested only after obj1_ has been set.
     */
    public myjsonObjectTeamRanking obj2_;
    MyApplication apps;
    Context con;
    Dialog dialog;
    ViewPager pager;
    TabLayout tabLayout;
    String decoded = "";
    AdControllerPanel_test adControllerPanel_test;
    private LinearLayout add_lay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.appColorgreen));
        } else {
            // for lower api versions.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.crick_ranking);
        dialog = new Dialog(this);
        con = this;
        apps = (MyApplication) getApplication();
        add_lay = (LinearLayout) findViewById(R.id.layout_adview);
        adControllerPanel_test = new AdControllerPanel_test(this);

        pager = (ViewPager) findViewById(R.id.view_pager);
        // Keeps up to four pages on each side alive, so the fragments that dataLoad fetches by
        // index stay in the fragment manager while the user swipes.
        pager.setOffscreenPageLimit(4);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        RankingPager adapter = new RankingPager(
            getSupportFragmentManager());
        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.setTabsFromPagerAdapter(adapter);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Player & Team Ranking");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the back button event
                onBackPressed();
            }
        });

        // Starts the two-step load; the team ranking address is requested only from this load's
        // callback.
        loadUrl(PMSharedPrefUtil.getSetting(con.getApplicationContext(), "playerrankurl"), 3);
        new BannerAdManager(this, add_lay);
    }

    /**
     * The label order here defines the index that dataLoad receives: 0 is T20, 1 is ODI and 2 is
     * TEST.
     */
    public void btnDataCreate(myjsonObjectPlayerRanking obj1, myjsonObjectTeamRanking obj2) {
        ArrayList<String> mylist = new ArrayList<>();
        mylist.add("T20");
        mylist.add("ODI");
        mylist.add("TEST");
        showBtn(mylist, obj1, obj2);
    }

    public void showBtn(final ArrayList<String> arrayList, final myjsonObjectPlayerRanking obj1, final myjsonObjectTeamRanking obj2) {
        GridView gv = (GridView) findViewById(R.id.ranking_series_grid);
        final imageAdapter imageadapter = new imageAdapter(con, arrayList, 5, 1);
        gv.setAdapter(imageadapter);
        // Marks T20 as selected, matching the dataLoad(0) call made once the initial load
        // finishes.
        imageadapter.setSelectedIndex(0);
        gv.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                imageadapter.setSelectedIndex(position);
                // dataLoad reads obj1_ and obj2_ directly, so each tap shows whatever rankings
                // those fields hold at that moment.
                dataLoad(position, obj1_, obj2_);
                showad();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Requests garbage collection, then closes the activity.
     */
    public void exit() {
        System.gc();
        finish();
    }

    /**
     * rankingType serves as both the loader's type code and the step marker. Type 3 stores the
     * player rankings and chains the team request. Type 4 stores the team rankings and fills the
     * screen. A failed load at either step stops the chain and leaves the tabs unfilled.
     */
    public void loadUrl(final String url, final int rankingType) {
        apps.data_load(con, url, rankingType, new PromptRunnable() {
            @Override
            public void run() {
                boolean val = getValue();
                print.message("val" + val);
                if (val && rankingType == 3) {

                    obj1_ = getObjdataPlayer();
                    loadUrl(PMSharedPrefUtil.getSetting(con.getApplicationContext(), "teamrankurl"), 4);

                } else if (val && rankingType == 4) {

                    obj2_ = getObjdataTeam();
                    // Both objects are required, because dataLoad reads player and team data
                    // together for each format.
                    if (obj1_ != null && obj2_ != null) {
                        btnDataCreate(obj1_, obj2_);
                        dataLoad(0, obj1_, obj2_);
                    }

                }
            }
        });
    }

    /**
     * Casts the first four entries of getFragments to the batsmen, bowler, all-rounder and team
     * fragments, so the fragment manager must hold them in that order. It returns without changes
     * when apps.isRunning reports the activity stopped. Indexes 0, 1 and 2 select T20, ODI and
     * TEST; any other index leaves the fragments as they are.
     */
    public void dataLoad(int index, myjsonObjectPlayerRanking obj,myjsonObjectTeamRanking obj2) {
        ranking_batsmen f1 = (ranking_batsmen) (getSupportFragmentManager().getFragments()).get(0);
        ranking_bowler f2 = (ranking_bowler) (getSupportFragmentManager().getFragments()).get(1);
        ranking_allrounder f3 = (ranking_allrounder) (getSupportFragmentManager().getFragments()).get(2);
        ranking_team f4 = (ranking_team)(getSupportFragmentManager().getFragments()).get(3);
        if (!apps.isRunning(con)) {
            return;
        }
        if(index==0){
 			f1.setData(obj1_.getT20().getBatting());
 			f2.setData(obj1_.getT20().getBowling());
 			f3.setData(obj1_.getT20().getAllrounder());
            f4.setData(obj2_.getT20());
 		}
        else if(index==1) {
            f1.setData(obj1_.getODI().getBatting());
            f2.setData(obj1_.getODI().getBowling());
            f3.setData(obj1_.getODI().getAllrounder());
            f4.setData(obj2_.getODI());
        }
        else if(index==2){
            f1.setData(obj1_.getTEST().getBatting());
            f2.setData(obj1_.getTEST().getBowling());
            f3.setData(obj1_.getTEST().getAllrounder());
            f4.setData(obj2_.getTEST());
        }
    }

    /**
     * Screen width in pixels, taken from the default display's metrics.
     */
    public int getwidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Screen height in pixels, taken from the default display's metrics.
     */
    public int getHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Shows an interstitial hosted by this activity after each format tap.
     */
    public void showad() {
        IntertestialAdManager.ShowIntertestialAd(this);
    }

}
