/*
 * Shows a player ranking list in a ListView. onCreateView inflates the layout and keeps the
 * Activity as the context. setData must come after that, since rootView and con are set there.
 * setData passes the list through dataCreate to battingData, which turns each PlayerCurrentRanks
 * into a string map and hands the maps to showInfo for an imageAdapter.
 */
package com.alnera.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obbevel.livecricapp.MyApplication;
import com.obbevel.livecricapp.R;
import com.alnera.adapter.imageAdapter;
import com.alnera.jsonData.PlayerCurrentRanks;
import com.alnera.jsonData.PlayerCurrentRanksList;
import com.alnera.jsonData.myjsonObject;
import com.alnera.view.AlertMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class ranking_bowler extends Fragment {
    private MyApplication app;
    View rootView;
    String decoded = "";
    Context con;
    myjsonObject allData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.crick_ranking_fragment, container, false);
        // Casting assumes the hosting Activity's Application is a MyApplication; any other
        // Application type throws ClassCastException here.
        app = ((MyApplication) (getActivity()).getApplication());
        con = getActivity();


        return rootView;


    }

    /**
     * Any input, null included, goes straight to dataCreate.
     */
    public void setData(PlayerCurrentRanksList apps){
        dataCreate(apps);
    }


    public void dataCreate(PlayerCurrentRanksList apps) {
        if(apps!=null ){

            battingData(apps);



        }
        else{
            // A null list only raises an alert, and the ListView keeps its earlier contents.
            AlertMessage.showMessage(con, con.getString(R.string.app_name), "No data available ....");
        }
    }

    /**
     * If getPlayerCurrentRanks returns null, nothing is shown and no alert appears, unlike a null
     * allData.
     */
    public void battingData(PlayerCurrentRanksList allData) {
        TextView rating = (TextView)rootView.findViewById(R.id.rating);
        if(allData!=null ){
            ArrayList<HashMap<String, String>> myList = new ArrayList<HashMap<String, String>>();
            if(allData!=null){
                if(allData.getPlayerCurrentRanks()!=null){
                    for (PlayerCurrentRanks data : allData.getPlayerCurrentRanks()) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        // Concatenating with "" turns each value into text, so a null object
                        // becomes the string "null".
                        map.put("Id", "" + data.getId());
                        map.put("name", "" + data.getName());
                        map.put("country", "" + data.getCountry());
                        // The current rating is stored under the currentPoint key.
                        map.put("currentPoint", "" + data.getCurrentRating());
                        // Every entry gets the literal "empty" here, so the check below always
                        // hides the rating header, even for an empty list.
                        map.put("currentRating", "empty");
                        map.put("currentRank", "" + data.getCurrentRank());
                        myList.add(map);
                    }
                    // hide the rating column when the first entry has no rating
                    if (myList.isEmpty() || myList.get(0).get("currentRating").equalsIgnoreCase("empty")) {
                        rating.setVisibility(View.GONE);
                    } else {
                        rating.setVisibility(View.VISIBLE);
                    }
                    showInfo(myList);
                }

            }
        }
        else{
            AlertMessage.showMessage(con, con.getString(R.string.app_name), "No data available ....");
        }
    }

    public void showInfo(final ArrayList<HashMap<String,String>> myList){

        ListView simpleList = (ListView)rootView.findViewById(R.id.battingList);

        // A new adapter replaces any earlier one on each call, so repeated setData calls rebuild
        // the whole list.
        imageAdapter showAdapter = new imageAdapter(con,myList,10);
        simpleList.setAdapter(showAdapter);
        // Single choice mode lets one row at a time stay checked.
        simpleList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        //list for onclick
        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

            }
}
