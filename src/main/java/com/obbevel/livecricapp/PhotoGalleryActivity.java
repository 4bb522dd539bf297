/*
 * Shows a list of gallery items fetched from a URL named in the launching Intent. onCreate sets up
 * the window, toolbar and ads, then loadUrl asks MyApplication.data_load for type 1 data. The
 * PromptRunnable callback hands the parsed object to dataCollection, which flattens each Gallery
 * entry into a map of strings and shows them through imageAdapter in a ListView. Tapping a row
 * starts a web-view screen by action string, passing that row's link and description.
 */
package com.obbevel.livecricapp;

import android.annotation.SuppressLint;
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.obbevel.livecricapp.ads.BannerAdManager;
import com.obbevel.livecricapp.ads.IntertestialAdManager;
import com.alnera.adapter.imageAdapter;
import com.alnera.add.AdControllerPanel_test;
import com.alnera.jsonData.Gallery;
import com.alnera.jsonData.myjsonObject;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class PhotoGalleryActivity extends AppCompatActivity {

    AdControllerPanel_test adControllerPanel_test;
    Dialog dialog;

    private LinearLayout add_lay;



    Context con;

    public  MyApplication apps;


    @SuppressWarnings("unchecked")
    @SuppressLint("InlinedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // On Lollipop and later the status bar is tinted; older versions have no status-bar colour
        // call, so the window goes full screen instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(PhotoGalleryActivity.this,R.color.appColorgreen));
        }else {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        setContentView(R.layout.crick_pointtable_source);
        dialog = new Dialog(this);

        // Replaces the main thread's StrictMode policy with one that permits all operations, so
        // work done on this thread raises no StrictMode violation.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        con = this;

        add_lay = (LinearLayout) findViewById(R.id.layout_adview);
        apps = (MyApplication)getApplication();



        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just called
        // with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Point Table");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The toolbar's up arrow acts exactly like the Back key.
                onBackPressed();
            }
        });




        adControllerPanel_test = new AdControllerPanel_test(this);

        // The "photoGalleryText" extra replaces the default "Point Table" title. Without extras no
        // request is made, and the list stays empty.
        Bundle extras = getIntent().getExtras();
        if (getIntent().getExtras() != null) {
            getSupportActionBar().setTitle((String) extras.get("photoGalleryText"));
            loadUrl((String) extras.get("photoGallery"));
        }


        BannerAdManager ads = new BannerAdManager(this,add_lay);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }




    //=============================== prompt Runnable ======================
    private void loadUrl(String myapi) {

        // Type 1 makes dataAdd parse the response as myjsonObject and store it where getObjdata
        // reads it.
        apps.data_load(con,myapi,1,new PromptRunnable() {
            @Override
            public void run() {
                boolean va = getValue();
                myjsonObject objdata = getObjdata();
                print.message("val"+va);
                if (va){
                    // The list is only filled while a task of this app is still running, which
                    // skips the update once the app is no longer in the task list.
                    if (apps.isRunning(con)){

                        dataCollection(objdata);
                    }

                }
            }
        });
    }



    public void dataCollection(myjsonObject djs) {
        final ArrayList<HashMap<String, String>> collectmap = new ArrayList<HashMap<String,String>>();
        if (djs != null){

            for (Gallery d:djs.getGallery()) {
                HashMap<String, String> maps = new HashMap<String, String>();
                // Concatenating with "" turns a null field into the text "null", which
                // MyApplication.isEmptyString treats as empty.
                maps.put("id",d.getId() + "");
                maps.put("shortdesc",  d.getShortdesc() + "");
                maps.put("img",  d.getImg() + "");
                maps.put("link",  d.getLink() + "");
                collectmap.add(maps);
            }
            showChannelData(collectmap);
        } else {
            AlertMessage.showMessage(con, con.getString(R.string.app_name), "No data available ....");
        }

    }

    private void showChannelData( final ArrayList<HashMap<String, String>> lstMap){


        // A new adapter and click listener replace any earlier ones each time data arrives.
        ListView lvVideo = (ListView) findViewById(R.id.pointTableList);
        lvVideo.setAdapter(new imageAdapter(con, lstMap,15));
        lvVideo.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // when we click on list event
        lvVideo.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                // The "tag" extra "gallery" is sent so the receiving screen can tell this use
                // apart from the player's "player" value.
                Intent intent = new Intent("com.criclivebd.banglaentertainment1.webtube");
                intent.putExtra("url", lstMap.get(position).get("link"));
                intent.putExtra("title", lstMap.get(position).get("shortdesc"));
                intent.putExtra("tag", "gallery");
                startActivity(intent);

            }
        });

    }
    /**
     * Shows an interstitial ad through IntertestialAdManager with this activity as host.
     */
    public void showad() {
        IntertestialAdManager.ShowIntertestialAd(this);

    }

}
