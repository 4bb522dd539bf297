/*
 * Fetches a list of live matches from the URL in the fragment's arguments, turns each match into a
 * map of display strings, and shows the maps in a list where a tap can open the full scorecard.
 * newInstance stores the URL, and initialize reads it back, starts the first load and hooks
 * pull-to-refresh to reload the same URL. loadUrl hands the URL to the application's data_load.
 * Its callback passes the parsed array to dataCollection, which builds the rows and hands them to
 * showChannelData. apps and url_main are shared by the first load, by each refresh and by the
 * callback.
 */
package com.alnera.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbevel.livecricapp.LiveFullScoreActivity;
import com.obbevel.livecricapp.MyApplication;
import com.obbevel.livecricapp.R;
import com.obbevel.livecricapp.ads.IntertestialAdManager;
import com.alnera.adapter.imageAdapter;
import com.alnera.add.AdCloseListener;
import com.alnera.add.AdControllerPanel_test;
import com.alnera.jsonData.myjsonArray;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.levelSheet;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveScoreFragment extends Fragment {



    public MyApplication apps;

    /**
     * Pull-to-refresh container; its listener calls refreshContent, which also turns the spinner
     * off.
     */
    public SwipeRefreshLayout mSwipeRefLayout; //swipe
    /**
     * Source URL read from the arguments in initialize and reused by every refresh.
     */
    public String url_main;
    AdControllerPanel_test adControllerPanel_test;
    Dialog dialog;

    public LiveScoreFragment() {

    }

    /**
     * The URL is stored under the key "url", which initialize reads back. With the plain
     * constructor getArguments returns null, and bundle.getString would throw a
     * NullPointerException.
     */
    public static LiveScoreFragment newInstance(String flag) {
        Bundle bundle = new Bundle();
        bundle.putString("url", flag);
        LiveScoreFragment fragment = new LiveScoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_live_score, container, false);
        initialize(view);
        dialog = new Dialog(getContext());

        return view ;
    }

    private void initialize(View view) {

        // initialize runs inside onCreateView, so the activity is attached here. The cast requires
        // the app's Application class to be MyApplication.
        apps = (MyApplication) getActivity().getApplication();
        adControllerPanel_test = new AdControllerPanel_test(getActivity());

        mSwipeRefLayout = view.findViewById(R.id.shortscore_swipe_refresh_layout);

        Bundle bundle = getArguments();

        url_main  = bundle.getString("url");

        // showChannelData finds its list through getView, which is set only after onCreateView
        // returns. The rows therefore have to arrive through the callback after that point.
        loadUrl(url_main);

        mSwipeRefLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                print.message("swipe refresh");
                refreshContent();
            }
        });


    }


    // reload the scores after a short delay and stop the refresh indicator
    public void refreshContent() {
        // Handler() binds to the calling thread's looper. onRefresh is called on the UI thread, so
        // after 200 ms the reload and setRefreshing(false) run there.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        loadUrl(url_main);
                        mSwipeRefLayout.setRefreshing(false);
                    }
                }, 200);
    }

    public void loadUrl(final String url) {

        // The literal 2 is passed to data_load unchanged. The PromptRunnable brings back a success
        // flag through getValue and the parsed array through getArydata.
        apps.data_load(getContext(), url, 2, new PromptRunnable() {

            @Override
            public void run() {
                // The callback can fire after the fragment is detached, when getContext and
                // getView would be null, so it returns early.
                if (!isAdded()) return;
                boolean flag = getValue();
                myjsonArray[] allData = getArydata();
                if (flag) {
                    // Rows are rebuilt only when the load reported success and apps.isRunning
                    // accepts the context; otherwise the list on screen stays as it was.
                    if (apps.isRunning(getContext())) {
                        dataCollection(allData);
                    }
                }

            }
        });


    }

    /**
     * Converts each match into a HashMap of strings for imageAdapter type 4. A null array shows an
     * alert and leaves the list untouched. An exception inside one match shows a toast and the
     * loop moves on to the next match, so several bad entries give several toasts.
     */
    public void dataCollection(myjsonArray[] allData) {

        ArrayList<HashMap<String, String>> arrayList=new ArrayList<HashMap<String, String>>();
        try {
            if(allData==null){
                AlertMessage.showMessage(getContext(), getContext().getString(R.string.app_name), "No data available ....");
                return;
            }
            myjsonArray data;
            for(int i=0;i<allData.length;i++){

                try{

                    data=allData[i];
                    HashMap<String,String> map=new HashMap<>();

                    // Concatenating with "" turns a null field into the text "null" instead of
                    // throwing.
                    map.put("matchId",""+data.getMatchId());
                    map.put("datapath",""+data.getDatapath());
                    // Example: Mnum "3rd Match" and Vcity "Leeds" give "3rd Match at Leeds, "
                    // followed by the start value.
                    map.put("vanuleTime",""+data.getHeader().getMnum()+" at "+data.getHeader().getVcity()+", "+data.getHeader().getStartdt());

                    map.put("status",""+data.header.getStatus());
                    map.put("mchState",""+data.header.getMchState());
                    map.put("mom",""+data.header.getMOM());


                    Log.e("miniscore", ""+data.getMiniscore());
                    // matches without both teams are skipped
                    if(data.getTeam1()==null || data.getTeam2()==null){
                        continue;
                    }

                    // With no miniscore the teams are shown in team1/team2 order with blank scores
                    // and overs. Once a miniscore exists, the Team1 slots hold the batting side
                    // and the Team2 slots the bowling side, so the two sides can swap places
                    // between innings.
                    if(data.getMiniscore()==null){
                        map.put("Team1ID",""+data.getTeam1().getId());
                        map.put("Team2ID",""+data.getTeam2().getId());
                        map.put("Team1Name",""+data.getTeam1().getsName());
                        map.put("Team2Name",""+data.getTeam2().getsName());
                        map.put("Team1Score","");
                        map.put("Team2Score","");
                        map.put("Team1Over","");
                        map.put("Team2Over","");

                        arrayList.add(map);
                    }else{
                        map.put("Team1ID",""+data.getBatTeam().getId());
                        map.put("Team2ID",""+data.getBowlTeam().getId());
                        map.put("Team1Name",""+data.getBatTeam().getsName());
                        map.put("Team2Name",""+data.getBowlTeam().getsName());
                        map.put("Team1Score",""+data.miniscore.getBatteamscore());
                        map.put("Team2Score",""+data.miniscore.getBowlteamscore());
                        // Overs get an "ov : " prefix; for example 12.3 becomes "ov : 12.3".
                        map.put("Team1Over","ov : "+data.miniscore.getOvers());
                        map.put("Team2Over","ov : "+data.miniscore.getBowlteamovers());

                        arrayList.add(map);
                    }


                }catch (Exception e){
                    apps.showToast( getContext(),
                            "Please Re-Open After Few Minutes");
                }
            }

            // Runs even when every match was skipped, and then sets an adapter with no rows.
            showChannelData(arrayList);

        } catch (Exception exp) {
            apps.showToast( getContext(),
                    "Please Re-Open After Few Minutes");
        }

    }


    private void showChannelData(final ArrayList<HashMap<String, String>> arrayList) {

        ListView listView=(ListView)getView().findViewById(R.id.shortDescList);

        listView.setAdapter(new imageAdapter(getContext(),arrayList,4));
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int i, long id) {

                // mchState was built by string concatenation, so it is never null here. A
                // "preview" match only shows a toast.
                String match_state=arrayList.get(i).get("mchState");

                if(match_state.equalsIgnoreCase("preview")){
                    apps.showToast(getContext(),"Yet Not Start Playing.");

                }else {


                    // A tap goes on only when levelSheet.status is 1; any other value makes it do
                    // nothing. The activity starts from the ad-close callback whether or not the
                    // ad loaded, and an interstitial is requested right after.
                    if(levelSheet.status==1){
                        adControllerPanel_test.showRewardVideoAds(new AdCloseListener() {
                            @Override
                            public void onAdClosed(boolean adLoaded) {
                                Intent newIntent=new Intent(getContext(),LiveFullScoreActivity.class);
                                // LiveFullScoreActivity receives this match's datapath under the
                                // key "url_".
                                newIntent.putExtra("url_",arrayList.get(i).get("datapath"));
                                startActivity(newIntent);
                                showad();
                            }
                        });

                    }
                }

            }
        });

    }

    /**
     * Passes the host activity to the interstitial manager.
     */
    public void showad() {
        IntertestialAdManager.ShowIntertestialAd(getActivity());

    }



}
