/*
 * Shows two team names and each team's squad as lists. After onCreateView inflates the layout and
 * stores the activity and application, a caller passes parsed match data to setData. setData fills
 * the two name headers, then hands each team's squad to team1Data or team2Data. Those build one
 * map per player id, keyed PlayerID and PlayerName, and pass the list to showTeam1Info or
 * showTeam2Info. These bind the list to the matching ListView through imageAdapter. Null data
 * produces an alert instead of any view update.
 */
package com.alnera.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obbevel.livecricapp.MyApplication;
import com.obbevel.livecricapp.R;
import com.alnera.adapter.imageAdapter;
import com.alnera.jsonData.myjsonObject;
import com.alnera.utils.listviewHeightSet;
import com.alnera.view.AlertMessage;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class fullScore_player extends Fragment {

    /**
     * The application object cast from the hosting activity, so that application must be a
     * MyApplication or the cast in onCreateView throws.
     */
    private MyApplication app;
    View rootView;
    /**
     * The activity context saved in onCreateView, used for alerts and list adapters, and null
     * until that method runs.
     */
    Context con;
    /**
     * The last data passed to setData, stored only after the views have been filled.
     */
    myjsonObject allData ;

    String decoded = "";

    /**
     * Android needs an empty public constructor to recreate the fragment.
     */
    public fullScore_player() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.crick_fullscore_player_fragment, container, false);


        app = (MyApplication) getActivity().getApplication();
        con = getActivity();

        return rootView ;
    }

    /**
     * Must be called after onCreateView, since dataCreate reads rootView. If filling the views
     * throws, allData keeps its previous value.
     */
    public void setData(myjsonObject data) {

        dataCreate(data);
        allData = data ;
    }
    public void dataCreate(myjsonObject data) {
        // With null data, an alert is shown and the name headers and lists are left unchanged.
        if(data!=null) {

            ((TextView)rootView.findViewById(R.id.team1Name)).setText(data.getTeam1().getfName());
            ((TextView)rootView.findViewById(R.id.team2Name)).setText(data.getTeam2().getfName());


            team1Data(data);
            team2Data(data);

        }else{
            AlertMessage.showMessage(con, con.getString(R.string.app_name), "No data available ....");
            return;
        }
    }

    private void loadImage(String url, ImageView imageView) {
        Picasso.get()
                .load(url)
                .placeholder(R.drawable.icon)
                .error(R.drawable.icon)
                .into(imageView);
    }

    public void team1Data(myjsonObject data) {
        if(data!=null) {
            ArrayList<HashMap<String, String>> arrayList=new ArrayList<HashMap<String, String>>();
            HashMap<String,String> map;
            // Example: a squad of 11 ids yields 11 maps in squad order. Each map holds the id as
            // text and the full name looked up for that id in the same data.
            for(int i=0;i<data.getTeam1().getsquad().length;i++){
                map=new HashMap<>();
                map.put("PlayerID",""+data.getTeam1().getsquad()[i]);
                map.put("PlayerName",""+data.getBatBallTeamNameFull(data.getTeam1().getsquad()[i]));
                arrayList.add(map);
            }
            showTeam1Info(arrayList);
        }else{
            AlertMessage.showMessage(con, con.getString(R.string.app_name), "No data available ....");
            return;
        }
    }

    public void team2Data(myjsonObject data) {
        if(data!=null) {
            ArrayList<HashMap<String, String>> arrayList=new ArrayList<HashMap<String, String>>();
            HashMap<String,String> map;
            // Same build as in team1Data, but for the second team's squad.
            for(int i=0;i<data.getTeam2().getsquad().length;i++){
                map=new HashMap<>();
                map.put("PlayerID",""+data.getTeam2().getsquad()[i]);
                map.put("PlayerName",""+data.getBatBallTeamNameFull(data.getTeam2().getsquad()[i]));
                arrayList.add(map);
            }
            showTeam2Info(arrayList);
        }else{
            AlertMessage.showMessage(con, con.getString(R.string.app_name), "No data available ....");
            return;
        }
    }

    public void showTeam1Info(final ArrayList<HashMap<String, String>> arrayList) {

        ListView listView=(ListView)rootView.findViewById(R.id.team1List);
        listView.setAdapter(new imageAdapter(con,arrayList,9));
        // Single choice mode lets at most one player row be checked at a time.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listviewHeightSet.setListViewHeightBasedOnChildren(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int i, long id) {

            }
        });

    }

    public void showTeam2Info(final ArrayList<HashMap<String, String>> arrayList) {

        // Mirrors showTeam1Info, but binds the second team's players to team2List.
        ListView listView=(ListView)rootView.findViewById(R.id.team2List);
        listView.setAdapter(new imageAdapter(con,arrayList,9));
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listviewHeightSet.setListViewHeightBasedOnChildren(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int i, long id) {

            }
        });

    }


}
