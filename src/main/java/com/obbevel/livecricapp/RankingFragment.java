/*
 * Shows cricket rankings in a tabbed pager of child pages plus a grid of three format buttons
 * (T20, ODI, TEST). Once the activity exists it wires the pager and tabs. It then fetches player
 * rankings (index 3) and, only after that succeeds, team rankings (index 4), chaining the second
 * request from the first callback. When both results are held in obj1_ and obj2_, it builds the
 * format grid and fills the four child fragments with T20 data. Grid clicks refill them for the
 * chosen format.
 */
package com.obbevel.livecricapp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alnera.adapter.imageAdapter;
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

public class RankingFragment extends Fragment {
    Context con;
    public myjsonObjectPlayerRanking obj1_;
    public myjsonObjectTeamRanking obj2_;
    String decoded = "";
    private LinearLayout add_lay;
    private Dialog dialog;
    TabLayout tabLayout;
    MyApplication apps;
    ViewPager pager;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.crick_ranking, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        dialog = new Dialog(getActivity());

        this.con = getActivity();
        this.apps = (MyApplication) getActivity().getApplication();
        add_lay = getActivity().findViewById(R.id.layout_adview);
        pager = getActivity().findViewById(R.id.view_pager);
        // Keeps pages up to four positions from the current one alive, so the child fragments that
        // dataLoad fetches by position are not destroyed while the user swipes.
        pager.setOffscreenPageLimit(4);

        tabLayout = getActivity().findViewById(R.id.tab_layout);

        // The child fragment manager makes the pages children of this fragment, so they show up in
        // getChildFragmentManager().getFragments(), which dataLoad reads.
        RankingPager rankingPager = new RankingPager(getChildFragmentManager());
        pager.setAdapter(rankingPager);
        tabLayout.setupWithViewPager(pager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setTabsFromPagerAdapter(rankingPager);

        // Starts the load chain with the player-ranking URL kept in shared settings under
        // "playerrankurl"; index 3 marks it as the player payload.
        loadUrl(PMSharedPrefUtil.getSetting(con.getApplicationContext(), "playerrankurl"), 3);
    }


    /**
     * The index tells the callback which payload arrived: 3 stores player data and requests the
     * team URL, 4 stores team data and builds the screen. Any other index, or a false value, does
     * nothing.
     */
    public void loadUrl(String urls, final int index) {
        apps.data_load(con, urls, index, new PromptRunnable() {

            @Override
            public void run() {
                // The callback can arrive after the fragment is detached, and every later step
                // uses the activity or the child fragments.
                if (!isAdded()) return;

                boolean val = this.getValue();

                print.message("val" + val);

                // player rankings (3) load first, then team rankings (4)
                if (val && index == 3) {
                    obj1_ = this.getObjdataPlayer();
                    loadUrl(PMSharedPrefUtil.getSetting(con.getApplicationContext(), "teamrankurl"), 4);
                } else if (val && index == 4) {
                    obj2_ = this.getObjdataTeam();
                    // obj1_ is set only by a successful index-3 load, so both checks pass only
                    // after the two requests have succeeded in order.
                    if (obj1_ != null && obj2_ != null) {
                        btnDataCreate(obj1_, obj2_);
                        // Position 0 is T20, matching the grid's initial selected index.
                        dataLoad(0, obj1_, obj2_);
                    }
                }


            }

        });
    }

    /**
     * List order sets the positions dataLoad handles: 0 is T20, 1 is ODI, 2 is TEST.
     */
    public void btnDataCreate(myjsonObjectPlayerRanking obj1, myjsonObjectTeamRanking obj2) {

        ArrayList<String> mItemList = new ArrayList<String>();
        mItemList.add("T20");
        mItemList.add("ODI");
        mItemList.add("TEST");
        showBtn(mItemList, obj1, obj2);
    }

    public void showBtn(ArrayList<String> allData, final myjsonObjectPlayerRanking obj1, final myjsonObjectTeamRanking obj2) {

        GridView noGrid = getActivity().findViewById(R.id.ranking_series_grid);
        final imageAdapter imageadapter = new imageAdapter(con, allData, 5, 1);
        noGrid.setAdapter(imageadapter);
        imageadapter.setSelectedIndex(0);
        noGrid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        noGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                imageadapter.setSelectedIndex(position);
                // Reads the fields rather than the method's parameters; at this point they refer
                // to the same objects.
                dataLoad(position, obj1_, obj2_);

            }
        });
    }

    public void dataLoad(int pos, myjsonObjectPlayerRanking obj1, myjsonObjectTeamRanking obj2) {

        // Needs the child list to hold the batting, bowling, all-rounder and team fragments at
        // positions 0 to 3. Fewer entries make get throw, and any other order makes a cast throw.
        ranking_batsmen batting = (ranking_batsmen) getChildFragmentManager().getFragments().get(0);
        ranking_bowler bowling = (ranking_bowler) getChildFragmentManager().getFragments().get(1);
        ranking_allrounder allrounder = (ranking_allrounder) getChildFragmentManager().getFragments().get(2);
        ranking_team rank_team = (ranking_team) getChildFragmentManager().getFragments().get(3);

        // When apps.isRunning(con) returns false, the fragments keep their current data.
        if (!apps.isRunning(con)) return;
        // A pos outside 0 to 2 leaves all four fragments unchanged.
        if (pos == 0) {
            batting.setData(obj1_.getT20().getBatting());
            bowling.setData(obj1_.getT20().getBowling());
            allrounder.setData(obj1_.getT20().getAllrounder());
            rank_team.setData(obj2_.getT20());
        } else if (pos == 1) {
            batting.setData(obj1_.getODI().getBatting());
            bowling.setData(obj1_.getODI().getBowling());
            allrounder.setData(obj1_.getODI().getAllrounder());
            rank_team.setData(obj2_.getODI());
        } else if (pos == 2) {
            batting.setData(obj1_.getTEST().getBatting());
            bowling.setData(obj1_.getTEST().getBowling());
            allrounder.setData(obj1_.getTEST().getAllrounder());
            rank_team.setData(obj2_.getTEST());
        }
    }


}
