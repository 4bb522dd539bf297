/*
 * Embeds the live sports listing as a fragment: it inflates the same layout as LiveTvActivity and
 * drives a one-page LiveTvPager through the child fragment manager. Channels are loaded from a
 * class-wide address. setUrl must be called before onActivityCreated, because the first load reads
 * the static url there, and the refresh button reloads from it. Results flow from apps.data_load
 * through dataCollection into the live_sports fragment at child index 0.
 */
package com.obbevel.livecricapp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.alnera.add.AdControllerPanel_test;
import com.alnera.fragment.live_sports;
import com.alnera.jsonData.liveTvData;
import com.alnera.jsonData.myjsonObject;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveTvFragment extends Fragment {
    ViewPager pager;
    TabLayout tabLayout;
    String decoded = "";
    MyApplication apps;
    Context con;
    public AdControllerPanel_test adControllerPanel_test;
    private Dialog dialog;
    /**
     * Static, so one address is shared by every instance of this fragment and outlives any single
     * instance.
     */
    static String url;
    private LinearLayout add_lay;
    private TextView toolbar_title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.crick_livetv,
                container, false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        dialog = new Dialog(getActivity());

        con = getActivity();
        apps = (MyApplication) getActivity().getApplication();
        adControllerPanel_test = new AdControllerPanel_test(getActivity());
        // Views are looked up through getView because this callback runs after onCreateView has
        // returned the inflated layout.
        pager = getView().findViewById(R.id.view_pager);
        toolbar_title =  getView().findViewById(R.id.toolbar_title);

        pager.setOffscreenPageLimit(4);
        tabLayout = getView().findViewById(R.id.tab_layout);
        // The pager is nested inside this fragment, so its pages are managed by the child fragment
        // manager and not the activity's.
        LiveTvPager pageerAdapter = new LiveTvPager(getChildFragmentManager());

        pager.setAdapter(pageerAdapter);
        tabLayout.setupWithViewPager(pager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @SuppressLint("WrongConstant")
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tabLayout.setTabsFromPagerAdapter(pageerAdapter);
        Toolbar toolbar = getView().findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // If setUrl was never called, url is still null here and data_load receives that null.
        loadUrl(url);



        // The floating button repeats the load from the current static url, so a later setUrl
        // changes what a refresh fetches.
        FloatingActionButton fab = getView().findViewById(R.id.refresh);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUrl(url);
            }
        });


    }

    public static void setUrl(String url_) {
        url = url_;
    }

    public void loadUrl(String url) {
        apps.data_load(con, url, 1, new PromptRunnable() {
            @Override
            public void run() {
                // The callback may arrive after the fragment is detached; returning early avoids
                // using the child fragment manager or resources of a fragment that is no longer
                // added.
                if (!isAdded()) return;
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
     * Builds the same eight-key string maps as LiveTvActivity.dataCollection, with null fields
     * stored as "null". It passes the "sports" subset to the child fragment at index 0.
     */
    public void dataCollection(myjsonObject obj) {

        ArrayList<HashMap<String, String>> common_list = new ArrayList<>();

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

            ((live_sports) getChildFragmentManager().getFragments().get(0)).setData(apps.filter("sports", common_list));


        } else {
            AlertMessage.showMessage(con, getString(R.string.app_name),
                    "No data available ....");
        }

    }

}
