/*
 * Loads a list of league teams from a URL kept in shared settings, shows them in a list, and opens
 * a player-squad screen for the tapped team. onCreate styles the window and toolbar and sets the
 * title from the "title" extra, then calls loadUrl. The callback given to apps.data_load parses
 * the JSON reply into TeamSquard_bpl beans, dataCollection turns them into string maps, and
 * showChannelData binds those maps to the ListView. A null list from a parse failure shows an
 * alert instead of the list.
 */
package com.obbevel.livecricapp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.obbevel.livecricapp.ads.BannerAdManager;
import com.obbevel.livecricapp.ads.IntertestialAdManager;
import com.alnera.adapter.imageAdapter;
import com.alnera.add.AdControllerPanel_test;
import com.alnera.jsonData.TeamSquard_bpl;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BplTeamSquardActivity extends AppCompatActivity {

    AdControllerPanel_test adControllerPanel_test;
    public MyApplication apps;
    Context con;
    private LinearLayout add_lay;
    Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView below, or Android throws when the feature is
        // requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // API 21 and later tint the status bar green; older versions hide the status bar with the
        // full-screen flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.appColorgreen));
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.crick_bplteamsquard);
        dialog = new Dialog(this);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // This activity is the context used later for loading, the running check, the adapter and
        // alerts.
        con = this;

        add_lay = findViewById(R.id.layout_adview);

        apps = (MyApplication) getApplication();
        adControllerPanel_test = new AdControllerPanel_test(this);

        //Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Bundle extras = getIntent().getExtras();
        // A missing "title" key leaves the title null, and a non-String value makes the cast throw
        // ClassCastException.
        if (getIntent().getExtras() != null) {
            String title = (String) extras.get("title");
            getSupportActionBar().setTitle(title);
        }


        String url = PMSharedPrefUtil.getSetting(con.getApplicationContext(), "bplTeamUrl");

        loadUrl(url);

        //Start Ad
        new BannerAdManager(this,add_lay);


    }


    public void onDestroy() {
        super.onDestroy();
    }

    private void loadUrl(String url) {

        apps.data_load(con, url, 5, new PromptRunnable() {
            @Override
            public void run() {
                // When val is false, nothing is shown: neither the list nor the no-data alert.
                boolean val = getValue();
                String str_data = getStr_data();
                print.message("val" + val);

                if (val) {
                    // The reply is parsed only while apps.isRunning(con) returns true; otherwise
                    // it is dropped.
                    if (apps.isRunning(con)) {
                        List<TeamSquard_bpl> list = new ArrayList<TeamSquard_bpl>();
                        try {
                            final JSONObject objson = new JSONObject(str_data);
                            // the team array sits under the object's first key
                            JSONArray jarray = new JSONArray(objson.getString(objson.names().get(0).toString()));


                            // Each element needs "teamName", "squadId" and "teamId"; one missing
                            // key throws and discards the whole list, not just that entry. For
                            // example, [{"teamName":"A","squadId":"1","teamId":"7"}] yields one
                            // bean.
                            for (int j = 0, size = jarray.length(); j < size; j++) {
                                JSONObject objJson = jarray.getJSONObject(j);

                                TeamSquard_bpl bean = new TeamSquard_bpl();
                                bean.setteamName(objJson.getString("teamName"));
                                bean.setsquadId(objJson.getString("squadId"));
                                bean.setteamId(objJson.getString("teamId"));
                                list.add(bean);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            list = null; // a malformed team list: the no-data message
                        }
                        // An empty array gives an empty, non-null list, so an empty ListView is
                        // shown rather than the alert.
                        dataCollection(list);
                    }
                }

            }
        });
    }

    public void dataCollection(List<TeamSquard_bpl> list) {

        // The keys written here must match the ones the click handler reads, "teamID" and
        // "teamname"; the prefix "" turns a null getter result into the text "null".
        ArrayList<HashMap<String, String>> common_list = new ArrayList<>();

        if (list != null) {
            for (TeamSquard_bpl bean : list) {
                @SuppressWarnings("rawtypes")
                HashMap map = new HashMap();
                map.put("squardID", "" + bean.getsquadId());
                map.put("teamID", "" + bean.getteamId());
                map.put("teamname", "" + bean.getteamName());
                common_list.add(map);
            }
            showChannelData(common_list);
        } else {
            AlertMessage.showMessage(con, getString(R.string.app_name),
                    "No data available ....");
        }

    }

    private void showChannelData(final ArrayList<HashMap<String, String>> arrayList) {
        ListView listView = findViewById(R.id.bplTeamList);
        imageAdapter adapter = new imageAdapter(con, arrayList, 12);
        listView.setAdapter(adapter);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BplTeamSquardActivity.this, BplPlayerSquardActivity.class);
                // position indexes arrayList directly, so the row order must be the same as the
                // adapter's; the extras go out as "id" and "team".
                intent.putExtra("id", arrayList.get(position).get("teamID"));
                intent.putExtra("team", arrayList.get(position).get("teamname"));
                startActivity(intent);

                // The interstitial is requested after the squad activity is started, on every tap.
                showad();
            }
        });
    }

    public void showad() {
        IntertestialAdManager.ShowIntertestialAd(BplTeamSquardActivity.this);
    }

}
