/*
 * Lists the series that have points tables and opens one on tap. onCreate reads the list address
 * from the saved setting "pointTableUrl", and loadUrl fetches it with type code 1. The callback
 * passes the parsed myjsonObject to dataCollection, which flattens each pointTableSource into a
 * map of strings for the ListView. Tapping a row starts PointTableDetails with that row's url
 * under "url_" and then shows an interstitial ad.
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
import com.alnera.jsonData.myjsonObject;
import com.alnera.jsonData.pointTableSource;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class PointTableSource extends AppCompatActivity {
    public MyApplication apps;
    Context con;
    Dialog dialog;
    private LinearLayout add_lay;
    AdControllerPanel_test adControllerPanel_test;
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
        setContentView(R.layout.crick_pointtable_source);
        dialog = new Dialog(this);
        // Allows network and disk work on the main thread for the rest of this thread's life.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        con = this;
        add_lay = (LinearLayout) findViewById(R.id.layout_adview);
        apps = (MyApplication) getApplication();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Point Table");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the back button event
                onBackPressed();
            }
        });
        adControllerPanel_test = new AdControllerPanel_test(this);
        loadUrl(PMSharedPrefUtil.getSetting(con.getApplicationContext(), "pointTableUrl"));
        new BannerAdManager(this, add_lay);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadUrl(final String url) {
        apps.data_load(con, url, 1, new PromptRunnable() {

            @Override
            public void run() {
                boolean val = getValue();
                myjsonObject data = getObjdata();
                print.message("val" + val);
                // The list is built only when the load succeeded and apps.isRunning still reports
                // this activity as running.
                if (val && apps.isRunning(con)) {
                    dataCollection(data);

                }
            }
        });


    }

    /**
     * A null object shows a "No data available" alert instead of a list. Each value is joined with
     * an empty string, so it is stored as text, and a null field becomes the string "null".
     */
    public void dataCollection(myjsonObject ob) {
        ArrayList<HashMap<String, String>> mylist = new ArrayList<>();
        if (ob != null) {

            ArrayList<pointTableSource> data = new ArrayList<>(ob.getpointsTable());

            for (pointTableSource vv : data) {
                HashMap<String, String> dd = new HashMap<String, String>();
                dd.put("seriesId", vv.getseriesId() + "");
                dd.put("seriesName", vv.getseriesName() + "");
                dd.put("url", vv.geturl() + "");
                mylist.add(dd);
            }

            showChannelData(mylist);
        } else {
            AlertMessage.showMessage(con, con.getString(R.string.app_name), "No data available ....");

        }
    }

    /**
     * Row positions index straight into arrayList, so the click handler relies on the adapter
     * showing rows in the list's order.
     */
    private void showChannelData(final ArrayList<HashMap<String, String>> arrayList) {
        ListView lv = (ListView) findViewById(R.id.pointTableList);
        final imageAdapter imageadapter = new imageAdapter(con, arrayList, 11);
        lv.setAdapter(imageadapter);
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The key "url_" must match the one PointTableDetails reads in its onCreate, or
                // the details screen loads nothing.
                Intent go = new Intent(PointTableSource.this, PointTableDetails.class);
                go.putExtra("url_", arrayList.get(position).get("url"));
                startActivity(go);
                // An interstitial is requested on every tap, right after the details activity has
                // been started.
                showad();
            }
        });
    }

    /**
     * Delegates to IntertestialAdManager with this activity as the host.
     */
    public void showad() {
        IntertestialAdManager.ShowIntertestialAd(this);
    }
}
