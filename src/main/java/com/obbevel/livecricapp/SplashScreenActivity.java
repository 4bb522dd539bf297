/*
 * Runs the splash screen, which starts two loads at once. One is a Volley request for ad settings
 * that fills the static AdsPojo fields, picks one ad network and creates the ad managers. The
 * other goes through MyApplication.data_load, and its callback passes the parsed object to
 * pullData. pullData then hands it to dataCollectionHome, which saves the content URLs in shared
 * preferences, starts HomeActivity with them as extras and finishes the splash. A separate
 * store-page version check can either block with an update dialog or fall through to the same
 * loadUrl call.
 */
package com.obbevel.livecricapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obbevel.livecricapp.ads.AdsPojo;
import com.obbevel.livecricapp.ads.InitAdManager;
import com.obbevel.livecricapp.ads.IntertestialAdManager;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.alnera.jsonData.myjsonObject;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.BusyDialog;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.levelSheet;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class SplashScreenActivity extends Activity {
    Context con;
    public BusyDialog busy;
    private AlertDialog alertDialog_show;
    private String decoded = "";
    public String pacName = "com.android.volley";
    private MyApplication apps;
    private RequestQueue requestQueue;

    /**
     * The listeners refer to the requestQueue field, which is assigned below before the request is
     * queued, so the field is set by the time a callback runs.
     */
    public void getAllData() {
        String url = levelSheet.adsUrl;
        StringRequest stringRequest = new StringRequest(
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                requestQueue.stop(); // the one request is done: end the queue's threads
                try {
                    // getString throws JSONException for a missing key, so one absent key skips
                    // every assignment after it and leaves dataloaded unchanged.
                    JSONObject jsonObject = new JSONObject(response);
                    AdsPojo.admob = jsonObject.getString("admob");
                    AdsPojo.facebook = jsonObject.getString("facebook");
                    AdsPojo.startapp = jsonObject.getString("startapp");
                    AdsPojo.admobBannerid = jsonObject.getString("admob_bannerid");
                    AdsPojo.admobIntertestialId = jsonObject.getString("admob_intertestial_id");
                    AdsPojo.facebookBanner = jsonObject.getString("facebook_banner");
                    AdsPojo.facebookIntertesial = jsonObject.getString("facebook_intertesial");
                    AdsPojo.startappId = jsonObject.getString("startapp_id");
                    AdsPojo.ad_clicks = Integer.parseInt(jsonObject.getString("ad_clicks"));

                    // The first network whose flag equals "true" in any letter case wins, in the
                    // order admob, facebook, startapp. For example admob "False" and facebook
                    // "TRUE" gives 2, and no true flag gives 0.
                    if (AdsPojo.admob.toLowerCase().equals("true")) {
                        AdsPojo.activeNetwork = 1;
                    } else if (AdsPojo.facebook.toLowerCase().equals("true")) {
                        AdsPojo.activeNetwork = 2;
                    } else if (AdsPojo.startapp.toLowerCase().equals("true")) {
                        AdsPojo.activeNetwork = 3;
                    } else {
                        AdsPojo.activeNetwork = 0;
                    }

                    // The managers are created only after every AdsPojo field and activeNetwork
                    // are filled, and dataloaded is set last, so it becomes true only once both
                    // managers exist.
                    new InitAdManager(SplashScreenActivity.this);
                    new IntertestialAdManager(SplashScreenActivity.this);
                    AdsPojo.dataloaded = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("Volley_error: ", error.toString() + "");
                requestQueue.stop();
            }
        });

        requestQueue = Volley.newRequestQueue(getApplicationContext());
        // Allows 600000 ms, which is ten minutes, per attempt and one retry, using Volley's
        // default backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(600000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or Android throws when the
        // content view already exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.screen);

        // Both ad SDKs start here. The MobileAds callback only logs each adapter's description and
        // latency.
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });

        // getAllData uses only the application context and its own queue, so it can run before
        // con, busy and apps are assigned.
        getAllData();


        // con and apps must be set before loadUrl below, because loadUrl passes both to data_load.
        this.con = this;
        this.busy = new BusyDialog(this, true);
        this.apps = (MyApplication) this.getApplication();

        pacName = this.getApplicationContext().getPackageName();
        ImageView logo = (ImageView) findViewById(R.id.SplashImageView);
        logo.setBackgroundResource(R.drawable.flag);
        // The request URL is levelSheet.url followed by the stored setting under the key ".".
        loadUrl(levelSheet.url + PMSharedPrefUtil.getSetting(this.getApplicationContext(), "."));
    }

    @Override
    public void onPause() {
        super.onPause();
        System.gc();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the busy dialog so it does not outlive the activity window.
        if (this.busy != null) this.busy.dismis();
        this.finish();
        System.gc();
    }

    /**
     * A null object is ignored and leaves the splash on screen. A status of "1" or "2" is saved as
     * an int in levelSheet.status before navigation. Any other status shows a message and closes
     * the activity.
     */
    public void pullData(myjsonObject obj) {
        if (obj == null) return;

        String status = obj.status;

        if (status.equalsIgnoreCase("1") || status.equalsIgnoreCase("2")) {
            levelSheet.status = Integer.parseInt(obj.status);
            dataCollectionHome(obj);
        } else {
            AlertMessage.showMessage_closeActivity(this.con, this, this.getString(R.string.app_name), "Sorry.");
        }
    }

    /**
     * Each URL is saved in shared preferences, and several are also sent as extras. playerRanking
     * goes both under the preference key "playerrankurl" and under the extra "playerRanking".
     */
    private void dataCollectionHome(myjsonObject obj) {

        if (obj != null) {
            PMSharedPrefUtil.setSetting(this.getApplicationContext(), "suburl", obj.suburl);
            PMSharedPrefUtil.setSetting(this.getApplicationContext(), "faceurl", obj.faceurl);
            PMSharedPrefUtil.setSetting(this.getApplicationContext(), "teamurl", obj.teamurl);
            PMSharedPrefUtil.setSetting(this.getApplicationContext(), "teamrankurl", obj.teamrankurl);
            PMSharedPrefUtil.setSetting(this.getApplicationContext(), "playerrankurl", obj.playerRanking);
            PMSharedPrefUtil.setSetting(this.getApplicationContext(), "pointTableUrl", obj.pointTableUrl);
            PMSharedPrefUtil.setSetting(this.getApplicationContext(), "bplTeamUrl", obj.bplTeamUrl);
            PMSharedPrefUtil.setSetting(this.getApplicationContext(), "bplPlayerUrl", obj.bplPlayerUrl);
            PMSharedPrefUtil.setSetting(this.getApplicationContext(), "bplScheduleUrl", obj.bplScheduleUrl);


            Intent i = new Intent();
            i.setClass(SplashScreenActivity.this, HomeActivity.class);
            i.putExtra("liveScore", obj.liveScore);
            i.putExtra("liveTv", obj.liveTv);
            i.putExtra("playerRanking", obj.playerRanking);
            i.putExtra("pointTable", obj.pointTableUrl);
            i.putExtra("bplTeamUrl", obj.bplTeamUrl);
            i.putExtra("bplScheduleUrl", obj.bplScheduleUrl);
            i.putExtra("photoGallery", obj.photoGalleryUrl);


            i.putExtra("liveScoreText", obj.liveScoreText);
            i.putExtra("liveTvText", obj.liveTvText);
            i.putExtra("playerRankingText", obj.playerRankingText);
            i.putExtra("pointTableText", obj.pointTableText);
            i.putExtra("bplTeamText", obj.bplTeamText);
            i.putExtra("bplScheduleText", obj.bplScheduleText);
            i.putExtra("photoGalleryText", obj.photoGalleryText);


            // finish after startActivity removes the splash from the back stack, so Back from
            // HomeActivity does not return here.
            startActivity(i);
            finish();
        } else {
            AlertMessage.showMessage(this.con, this.getString(R.string.app_name), "No data available ....");
        }
    }

    /**
     * data_load is given mode 1 and a PromptRunnable. run reads the success flag and parsed object
     * that data_load leaves on that runnable, and only a true flag leads on to pullData.
     */
    public void loadUrl(final String urlStr) {
        Log.e("TAG", "loadUrlStr" + urlStr);
        apps.data_load(con, urlStr, 1, new PromptRunnable() {

            @Override
            public void run() {
                boolean val = this.getValue();
                myjsonObject objdata = this.getObjdata();
                print.message("val" + val);
                if (val) {
                    pullData(objdata);
                }
            }

        });
    }


    /**
     * The dialog cannot be cancelled, so the user has to press OK. Only the "VERSION" type does
     * anything on OK: it first tries the market: scheme and falls back to the web store page when
     * no app can handle that scheme.
     */
    public void alartboxCommon(String headerTitle, String msg, final String packageName, final String type) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SplashScreenActivity.this);

        dialogBuilder.setTitle(headerTitle);
        dialogBuilder.setMessage(msg);
        dialogBuilder.setIcon(R.drawable.icon);
        dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (type.equalsIgnoreCase("VERSION")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                    }

                }
            }
        });

        dialogBuilder.setCancelable(false);

        // Any exception from show is swallowed, and in that case alertDialog_show keeps its
        // previous value.
        try {
            alertDialog_show = dialogBuilder.show();
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the app's public store page on a background thread, keyed by pacName. The busy
     * dialog is shown before the fetch and dismissed after it.
     */
    private class GetLatestVersion extends AsyncTask<Void, String, String> {
        @Override
        public void onPreExecute() {
            if (busy != null) busy.show();

        }

        @Override
        public String doInBackground(Void... params) {
            try {
                //It retrieves the latest version by scraping the content of current version from play store at runtime
                String urlOfAppFromPlayStore = "https://play.google.com/store/apps/details?id=" + pacName + "&hl=en";
                Document doc = Jsoup.connect(urlOfAppFromPlayStore).timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com").get();
                //This is the new versionname
                Element urlElements = doc.select("div[itemprop=softwareVersion]").first();
                // When no element matches, first returns null and ownText throws. The catch then
                // returns null, and onPostExecute treats null the same as an empty result.
                return urlElements.ownText();

            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);

            if (busy != null) busy.dismis();

            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                // The version text is parsed as a float and rounded to compare with the integer
                // versionCode. For example "4.6" becomes 5, and with versionCode 4 the update
                // dialog appears.
                int onlineV = Math.round(Float.valueOf(onlineVersion));
                Log.e("TAG", "onlineVersion" + onlineV);
                print.message("onlineVersion" + onlineVersion);
                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(pacName, 0);
                    int currentVersion = pInfo.versionCode;

                    // Only a strictly greater online version stops the flow at the update dialog.
                    // An equal or lower version goes straight on to the content load.
                    if (onlineV > currentVersion) {
                        alartboxCommon(con.getString(R.string.app_name), "A new version is available. Please update now.", pacName, "VERSION");

                    } else {
                        loadUrl(levelSheet.url + PMSharedPrefUtil.getSetting(getApplicationContext(), "."));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // With no version found, the same content URL as in onCreate is loaded.
                loadUrl(levelSheet.url + PMSharedPrefUtil.getSetting(getApplicationContext(), "."));
            }

        }

    }

}
