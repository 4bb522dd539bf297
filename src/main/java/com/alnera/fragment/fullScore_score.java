/*
 * Renders the full scorecard of one match: a row of innings buttons and three lists for batting,
 * bowling and fall of wickets. onCreateView inflates the layout and caches rootView, the context
 * and the application. setData has to come after that, because every later step finds its views
 * through rootView. dataCreate builds the buttons, selects the highest innings present and fills
 * the three lists for it. Tapping a button refills the lists for the chosen innings through the
 * same battingData, bowlingData and wicketData methods, which all read innings by index 0 to 3.
 */
package com.alnera.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obbevel.livecricapp.MyApplication;
import com.obbevel.livecricapp.R;
import com.obbevel.livecricapp.ads.IntertestialAdManager;
import com.alnera.adapter.imageAdapter;
import com.alnera.add.AdControllerPanel_test;
import com.alnera.jsonData.Batsmen;
import com.alnera.jsonData.Bowler;
import com.alnera.jsonData.FallOfWicket;
import com.alnera.jsonData.SingleInnings;
import com.alnera.jsonData.myjsonObject;
import com.alnera.utils.listviewHeightSet;
import com.alnera.view.AlertMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class fullScore_score extends Fragment {

    private MyApplication apps;
    View rootView;
    Context con;
    /**
     * Match object last passed to setData; it is assigned only after dataCreate has finished
     * rendering.
     */
    myjsonObject allData ;

    AdControllerPanel_test adControllerPanel_test;
    Dialog dialog;

    String decoded = "";
    /**
     * Innings index selected by default. It ends up as the highest innings present and is not
     * reset between calls.
     */
    int currentBtn = 0;

    public fullScore_score() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.crick_fullscore_fragment, container, false);

        apps = (MyApplication) getActivity().getApplication();
        con = getActivity();

        adControllerPanel_test = new AdControllerPanel_test(getActivity());
        dialog = new Dialog(getContext());

        return rootView ;
    }

    /**
     * Entry point for the host. Rendering happens before allData is replaced, so a null match
     * shows the alert and still clears allData.
     */
    public void setData(myjsonObject data) {

        dataCreate(data);
        allData = data ;
    }
    public void dataCreate(myjsonObject data) {
        if(data!=null) {

            ((TextView)rootView.findViewById(R.id.matchTitle)).setText(data.header.getStatus());
            ArrayList<String> arrayList=new ArrayList<>();

            // Each present innings adds a label and moves currentBtn to its index, so the last
            // present innings wins. Example: with innings one and two present the labels are
            // ["1st","2nd"] and currentBtn is 1, so the grid gets two columns, "2nd" is
            // highlighted and the second innings is shown.
            if(data.getInnings().getOne()!=null) {arrayList.add("1st");currentBtn = 0;}
            if(data.getInnings().getTwo()!=null) {arrayList.add("2nd");currentBtn = 1;}
            if(data.getInnings().getThird()!=null) {arrayList.add("3rd");currentBtn = 2;}
            if(data.getInnings().getFour()!=null) {arrayList.add("4th");currentBtn = 3;}
            // The buttons are built before the lists, so the highlighted button matches the
            // innings index passed to the three fill methods below.
            showBtn(arrayList,currentBtn,data);

            battingData(data,currentBtn);
            bowlingData(data,currentBtn);
            wicketData(data, currentBtn);


        }else{
            AlertMessage.showMessage(con, con.getString(R.string.app_name), "No data available ....");
            return;
        }
    }

    /**
     * Fills the score line, extras, yet-to-bat text and batsman rows (imageAdapter type 6) for
     * innings index inn. An index outside 0 to 3 leaves inningsObj null, and nothing changes.
     */
    public void battingData(myjsonObject data,int inn) {
        if(data!=null) {

            ArrayList<HashMap<String, String>> arrayList=new ArrayList<HashMap<String, String>>();
            TextView battingscore = (TextView)rootView.findViewById(R.id.batingScore);
            TextView extra = (TextView)rootView.findViewById(R.id.extra);
            TextView yetBat = (TextView)rootView.findViewById(R.id.yetBat);
            SingleInnings inningsObj=null;

            if(inn==0) inningsObj= data.getInnings().getOne();
            else if(inn==1) inningsObj= data.getInnings().getTwo();
            else if(inn==2) inningsObj= data.getInnings().getThird();
            else if(inn==3) inningsObj= data.getInnings().getFour();

            if(inningsObj!=null){
                // Example: team "IND" with 245 runs, 6 wickets and 42.3 overs gives "IND 245/6
                // (42.3 ovs)".
                battingscore.setText(inningsObj.getbattingteam()+" "
                        +inningsObj.getruns()+"/"
                        +inningsObj.getwickets()+" ("
                        +inningsObj.getovers()+" ovs)");
                if(inningsObj.getExtras()!=null){
                    // Example: total 12, byes 1, wides 6, no-balls 2 and leg byes 3 give "Extras :
                    // Total (12):B-1,W-6,NB-2,LB-3".
                    extra.setText("Extras :"+" Total ("
                            +inningsObj.getExtras().gettotal()+")"+":" +"B-"
                            +inningsObj.getExtras().getbyes()+","+"W-"
                            +inningsObj.getExtras().getwideBalls()+","+"NB-"
                            +inningsObj.getExtras().getnoBalls()+","+"LB-"
                            +inningsObj.getExtras().getlegByes());
                    // The yet-to-bat text changes only when extras exist. Otherwise it keeps the
                    // text of the innings shown before.
                    yetBat.setText("Yet To Bat : "+inningsObj.getnextbatsman());
                }
                // Without a batsmen list the batting list is not rebuilt, so it keeps the rows it
                // already shows.
                if(inningsObj.getBatsmen()!=null){
                    HashMap<String,String> map;
                    for(Batsmen singleBatsman : inningsObj.getBatsmen()){
                        map=new HashMap<>();
                        map.put("batsmanId",""+singleBatsman.getbatsmanId());
                        // Each display name comes from getBatBallTeamName by player id, not from
                        // the batsman record itself.
                        map.put("batsmanName",""+data.getBatBallTeamName(singleBatsman.getbatsmanId()));
                        map.put("outdescription",""+singleBatsman.getoutdescription());
                        map.put("run",""+singleBatsman.getrun());
                        map.put("ball",""+singleBatsman.getball());
                        map.put("four",""+singleBatsman.getfour());
                        map.put("six",""+singleBatsman.getsix());
                        arrayList.add(map);
                    }
                    showBattingInfo(arrayList);
                }
            }

        }else{
            AlertMessage.showMessage(con, con.getString(R.string.app_name), "No data available ....");
            return;
        }
    }

    // one row per bowler of the selected innings
    public void bowlingData(myjsonObject data,int inn) {
        if(data!=null) {

            ArrayList<HashMap<String, String>> arrayList=new ArrayList<HashMap<String, String>>();
            SingleInnings inningsObj=null;

            if(inn==0) inningsObj= data.getInnings().getOne();
            else if(inn==1) inningsObj= data.getInnings().getTwo();
            else if(inn==2) inningsObj= data.getInnings().getThird();
            else if(inn==3) inningsObj= data.getInnings().getFour();
            if(inningsObj!=null){
                // Without a bowler list the bowling list keeps its current rows, while wicketData
                // resets its list in the same case.
                if(inningsObj.getBowler()!=null){
                    HashMap<String,String> map;
                    for(Bowler singleBowler : inningsObj.getBowler()){
                        map=new HashMap<>();
                        map.put("bowlingID",""+singleBowler.getbowlerId());
                        // Bowler names come from the same id lookup that batting uses.
                        map.put("bowlingName",""+data.getBatBallTeamName(singleBowler.getbowlerId()));
                        map.put("bowlingOver",""+singleBowler.getover());
                        map.put("bowlingMadain",""+singleBowler.getmaiden());
                        map.put("bowlingRun",""+singleBowler.getrun());
                        map.put("bowlingWicket",""+singleBowler.getwicket());
                        map.put("bowlingWd",""+singleBowler.getwideball());
                        map.put("bowlingNb",""+singleBowler.getnoball());
                        arrayList.add(map);
                    }
                    showBowlingInfo(arrayList);
                }
            }

        }else{
            AlertMessage.showMessage(con, con.getString(R.string.app_name), "No data available ....");
            return;
        }
    }

    // one row per fall of wicket: wicket number, run, over and out batsman
    public void wicketData(myjsonObject data,int inn) {
        if(data!=null) {
            ArrayList<HashMap<String, String>> arrayList=new ArrayList<HashMap<String, String>>();
            SingleInnings inningsObj=null;

            if(inn==0) inningsObj= data.getInnings().getOne();
            else if(inn==1) inningsObj= data.getInnings().getTwo();
            else if(inn==2) inningsObj= data.getInnings().getThird();
            else if(inn==3) inningsObj= data.getInnings().getFour();

            if(inningsObj!=null){
                if(inningsObj.getFallOfWicket()!=null){
                    HashMap<String,String> map;
                    for(FallOfWicket singleWicket : inningsObj.getFallOfWicket()){
                        map=new HashMap<>();
                        map.put("wicketID",""+singleWicket.getoutBatsmanId());
                        map.put("wicketName",""+data.getBatBallTeamName(singleWicket.getoutBatsmanId()));
                        // Example: the third wicket falling at 87 runs gives "3-87".
                        map.put("wicketRunTime",""+singleWicket.getwicketnbr()+"-"+singleWicket.getrun());
                        map.put("wicketBolingTime",""+singleWicket.getovernbr());
                        arrayList.add(map);
                    }
                }
                // Called even when there are no fall-of-wicket records, so the wicket list becomes
                // empty instead of keeping the rows of the innings shown before.
                showWicketInfo(arrayList);
            }

        }else{
            AlertMessage.showMessage(con, con.getString(R.string.app_name), "No data available ....");
            return;
        }
    }


    /**
     * The grid gets prevIndex+1 columns; with innings one to three present that is three columns
     * for three labels.
     */
    public void showBtn(final ArrayList<String> arrayList,int prevIndex, final myjsonObject singleData) {
        GridView gridView = (GridView)rootView.findViewById(R.id.score_series_grid);

        gridView.setNumColumns(prevIndex+1);
        final imageAdapter scoreAdapter = new imageAdapter(con,arrayList, 5, 1);
        gridView.setAdapter(scoreAdapter);
        // The highlight comes from the adapter's selected index, which each tap updates again.
        scoreAdapter.setSelectedIndex(prevIndex);
        gridView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

                // select click
                scoreAdapter.setSelectedIndex(position);

                // The innings index is chosen from the tapped label, not from its position.
                if(arrayList.get(position).equalsIgnoreCase("1st")){
                    battingData(singleData,0);
                    bowlingData(singleData,0);
                    wicketData(singleData,0);
                }else if(arrayList.get(position).equalsIgnoreCase("2nd")){
                    battingData(singleData,1);
                    bowlingData(singleData,1);
                    wicketData(singleData,1);
                }else if(arrayList.get(position).equalsIgnoreCase("3rd")){
                    battingData(singleData,2);
                    bowlingData(singleData,2);
                    wicketData(singleData,2);
                }else if(arrayList.get(position).equalsIgnoreCase("4th")){
                    battingData(singleData,3);
                    bowlingData(singleData,3);
                    wicketData(singleData,3);
                }
                // An interstitial is requested on every innings switch.
                showad();

            }
        });

    }

    /**
     * The adapter is set before listviewHeightSet resizes the list, since the height is measured
     * from the rows. Row taps get a listener that does nothing.
     */
    public void showBattingInfo(final ArrayList<HashMap<String, String>> arrayList) {

        ListView listView=(ListView)rootView.findViewById(R.id.battingList);
        listView.setAdapter(new imageAdapter(con,arrayList,6));
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listviewHeightSet.setListViewHeightBasedOnChildren(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int i, long id) {

            }
        });

    }

    /**
     * Same pattern as batting, with imageAdapter type 7 for bowler rows.
     */
    public void showBowlingInfo(final ArrayList<HashMap<String, String>> arrayList) {

        ListView listView=(ListView)rootView.findViewById(R.id.bowlingList);
        listView.setAdapter(new imageAdapter(con,arrayList,7));
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listviewHeightSet.setListViewHeightBasedOnChildren(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int i, long id) {

            }
        });

    }

    /**
     * Same pattern, with imageAdapter type 8 for fall-of-wicket rows.
     */
    public void showWicketInfo(final ArrayList<HashMap<String, String>> arrayList) {

        ListView listView=(ListView)rootView.findViewById(R.id.wicketList);
        listView.setAdapter(new imageAdapter(con,arrayList,8));
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listviewHeightSet.setListViewHeightBasedOnChildren(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int i, long id) {

            }
        });

    }



    /**
     * Uses getContext, which is null once the fragment is detached.
     */
    public void showad() {

            IntertestialAdManager.ShowIntertestialAd(getContext());

    }

}
