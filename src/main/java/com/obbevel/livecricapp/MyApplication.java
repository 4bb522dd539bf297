/*
 * Application subclass that starts the ad SDKs and push notifications when the process starts, and
 * offers shared helpers to the activities. getInstance returns the instance stored in onCreate.
 * Activities call data_load or getallChanel to fetch a URL through AsynTask while a BusyDialog is
 * shown. The response string goes to dataAdd, which parses it with Gson into the type chosen by an
 * int code, stores the result in the given PromptRunnable and runs it. videoClasscall turns one
 * row of a channel list into an Intent for the player screen that a play-method string selects.
 */
package com.obbevel.livecricapp;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.gson.Gson;
import com.alnera.asyntask.AsynTask;
import com.alnera.asyntask.AsyncResponse;
import com.alnera.jsonData.myjsonArray;
import com.alnera.jsonData.myjsonObject;
import com.alnera.jsonData.myjsonObjectBplPlayerSquard;
import com.alnera.jsonData.myjsonObjectBplteamSquard;
import com.alnera.jsonData.myjsonObjectPlayerRanking;
import com.alnera.jsonData.myjsonObjectTeamRanking;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.BusyDialog;
import com.alnera.utils.NetInfo;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MyApplication extends Application {

    Context context;
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static MyApplication mainApplication;
    Dialog dialog;


    @Override public void onCreate() {
        super.onCreate();

        // Starts the Google Mobile Ads SDK before any ad view is created.
        MobileAds.initialize(this);


        AdSettings.addTestDevice("");

        RequestConfiguration.Builder requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList(""));

        mainApplication = this;
        context =this;


        // OneSignal Initialization
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();


        // These two preference entries are written on every launch with the same relative path, so
        // any earlier value under these keys is overwritten.
        PMSharedPrefUtil.setSetting(getApplicationContext(),".","cricdot_file/multiple_app/sample_app/samplelive.php");
        PMSharedPrefUtil.setSetting(getApplicationContext(),"..","cricdot_file/multiple_app/sample_app/samplelive.php");

        dialog = new Dialog(this);


    }

    /**
     * attachBaseContext runs before onCreate. MultiDex.install has to happen here so that classes
     * in secondary dex files can load before any of them are used. Any exception is swallowed so
     * that startup continues.
     */
    @Override public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        print.message("attachBaseContext");
        try {

            MultiDex.install(this);
        } catch (Exception e){
        }



    }

    public static MyApplication getInstance() {
        // Locks on the class object while reading the static field.
        synchronized (MyApplication.class) {
            return mainApplication;
        }
    }
    /**
     * Every branch reads fillMaps.get(position), so position has to be a valid index. playMethod
     * is compared without regard to case, so "EXO" takes the exo branch. A value that matches no
     * branch does nothing.
     */
    public void videoClasscall(final String playMethod, final int position, final Context con, final ArrayList<HashMap<String, String>> fillMaps) {

        if (playMethod.equalsIgnoreCase("youtube")){

            // An implicit Intent addressed by action string; if no activity declares this action,
            // startActivity throws ActivityNotFoundException, which only the playStore branch
            // catches.
            Intent intent = new Intent("com.obbevel.livecricapp.Youtubemain");

            intent.putExtra("url", fillMaps.get(position).get("channel_link"));
            intent.putExtra("live", fillMaps.get(position).get("category"));
            con.startActivity(intent);
        }else if (playMethod.equalsIgnoreCase("other")){
            // Puts the "url", "stream_name" and "state" keys that MainActivity.onCreate reads.
            Intent intent = new Intent("com.obbevel.livecricapp.MainACTIVITY");

            intent.putExtra("url", fillMaps.get(position).get("channel_link"));
            intent.putExtra("stream_name", fillMaps.get(position).get("stream_name"));
            intent.putExtra("state", fillMaps.get(position).get("state"));
            con.startActivity(intent);

        }else if (playMethod.equalsIgnoreCase("exo")){
            Intent intent = new Intent("com.obbevel.livecricapp.videoplayActivity");

            intent.putExtra("url", fillMaps.get(position).get("channel_link"));
            intent.putExtra("title", fillMaps.get(position).get("channel_name"));
            intent.putExtra("state", fillMaps.get(position).get("state"));
            con.startActivity(intent);

        }else if (playMethod.equalsIgnoreCase("webtube")){
            Intent intent = new Intent("com.obbevel.livecricapp.webtube");

            intent.putExtra("url", fillMaps.get(position).get("channel_link"));
            intent.putExtra("title", fillMaps.get(position).get("channel_name"));
            intent.putExtra("state", fillMaps.get(position).get("state"));
            // The "tag" extra is fixed to "player" here; the photo gallery sends "gallery" under
            // the same key.
            intent.putExtra("tag", "player");
            con.startActivity(intent);
        }else if (playMethod.equalsIgnoreCase("playStore"))

            try {
                String apps = fillMaps.get(position).get("channel_link");
                try {
                    // The market: scheme opens the store app directly on the package page.
                    con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + apps)));
                } catch (ActivityNotFoundException e) { // no store app: the store's web page
                    con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + apps)));
                }
            } catch (Exception e) {
                // Catches anything else from this branch, such as a failed row lookup, so the
                // caller is not interrupted.
                e.printStackTrace();
            }
    }
    
    /**
     * Keeps the rows whose lower-cased "category" contains cate. cate itself is not lower-cased:
     * for a category "T20 Live", cate "live" keeps the row but "Live" drops it. Each row needs a
     * "category" value, and the returned list holds the same map objects as the input.
     */
    public ArrayList<HashMap<String, String>> filter(String cate, ArrayList<HashMap<String, String>> fillMaps) {
        ArrayList<HashMap<String, String>> arrylst = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < fillMaps.size(); i++) {
            String cateCategory = fillMaps.get(i).get("category").toLowerCase();
            if (cateCategory.contains(cate)) {
                arrylst.add(fillMaps.get(i));

            }
        }
        return arrylst;
    }
    public boolean isEmptyString(String str) {
        // Counts null, the literal text "null" and blank text as empty, after trimming; for
        // example "  null " gives true.
        return str == null || str.trim().equals("null") || str.trim().length() <= 0;
    }




    //========================= PromptRunnable ==================================


    public void data_load(Context context, String category,  int type , PromptRunnable promptRunnable) {
        getallChanel(context,category,type, promptRunnable);
    }




    /**
     * category is the URL that is fetched. When offline, an alert is shown and the method returns
     * without running the runnable.
     */
    public void getallChanel(final Context context, final String category,final int type,final PromptRunnable runnable) {
        if (!NetInfo.isOnline(context)) {
            AlertMessage.showMessage(context, context.getString(R.string.app_name),"Sorry no internet connection available!");
            return;

        }
        // Shown before the request starts and dismissed in processFinish, whatever the outcome.
        final BusyDialog busyDialog = new BusyDialog(context, true);
        busyDialog.show();
        try {
            print.message("video list URL: " + category.trim());

            AsyncResponse asyncResponse = new AsyncResponse() {
                @Override
                public void processFinish(String s) {
                    Log.e("TAG","AsynResponse str : "+s);
                    if (busyDialog != null) {
                        busyDialog.dismis();
                    }
                    // A null response only shows a toast, and the runnable is never run.
                    if (s != null){
                        dataAdd(s,context,type,runnable);
                    } else {
                        showToast(context, "Please Try Again Later.");
                    }
                }
            };

            AsynTask asynTask = new AsynTask(asyncResponse);
            asynTask.execute(category);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the parse target by type: 1 a single object, 2 an array, 3 player ranking, 4 team
     * ranking, 5 the raw string with no parsing, 6 a team squad and 7 a player squad. Any other
     * code does nothing. Gson returns null for empty input, and in that case the runnable is not
     * run; malformed JSON throws from fromJson, which is not caught here.
     */
    public  void dataAdd(String jsonData, Context context, int type, PromptRunnable runnable) {
        final Gson gson = new Gson();

        if (type == 1){
            myjsonObject dc = gson.fromJson(jsonData, myjsonObject.class);
            if (dc != null){

                runnable.setValueObj(dc);
                runnable.setValue(true);
                runnable.run();
            }
        }else if (type == 2){
            myjsonArray[] dc = gson.fromJson(jsonData, myjsonArray[].class);
            if (dc != null){

                runnable.setValueAry(dc);
                runnable.setValue(true);
                runnable.run();
            }
        }else if (type ==3 ){
            myjsonObjectPlayerRanking dc = gson.fromJson(jsonData, myjsonObjectPlayerRanking.class);
            if (dc != null){

                runnable.setValueObjPlayer(dc);
                runnable.setValue(true);
                runnable.run();
            }
        }else if (type ==4 ){
            myjsonObjectTeamRanking dc = gson.fromJson(jsonData, myjsonObjectTeamRanking.class);
            if (dc != null){

                runnable.setValueObjTeam(dc);
                runnable.setValue(true);
                runnable.run();
            }
        }else if (type ==5 ){
                // Type 5 runs the runnable even when the string is empty.
                runnable.setStringdata(jsonData);
                runnable.setValue(true);
                runnable.run();
        }else if (type ==6 ){
            myjsonObjectBplteamSquard dc = gson.fromJson(jsonData, myjsonObjectBplteamSquard.class);
            if (dc != null){

                runnable.setValueObjBplTeam(dc);
                runnable.setValue(true);
                runnable.run();
            }
        }else if (type ==7 ){
            myjsonObjectBplPlayerSquard dc = gson.fromJson(jsonData, myjsonObjectBplPlayerSquard.class);
            if (dc != null){

                runnable.setValueObjBplPlayer(dc);
                runnable.setValue(true);
                runnable.run();
            }
        }
    }









    //========================= isRunning ==================

    public boolean isRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the running tasks and returns true as soon as one has a base activity from this
        // app's package; an empty list gives false.
        List<ActivityManager.RunningTaskInfo> services = activityManager.getRunningTasks(Integer.MAX_VALUE);

        for (ActivityManager.RunningTaskInfo task : services) {
            if (context.getPackageName().equalsIgnoreCase(task.baseActivity.getPackageName()))
                return true;
        }
        return false;
    }


    /**
     * Keeps a long toast visible for about five seconds. The 5000 ms timer with 1000 ms ticks
     * calls show again on each tick, and onFinish cancels the toast.
     */
    public  void showToast(Context context, String str) {
        final Toast toast = Toast.makeText(context, str, Toast.LENGTH_LONG);
        final CountDownTimer cdt = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                toast.show();
            }
            public void onFinish() {
                toast.cancel();
            }
        };
        toast.show();
        cdt.start();
    }



}
