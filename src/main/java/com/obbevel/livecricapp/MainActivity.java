/*
 * Plays one video stream full screen in a VideoView. onCreate sets the window flags, builds the
 * player and its listeners in initUI, then reads the "url", "stream_name" and "state" extras and
 * hands them to startVideo. With no extras it shows a message through
 * AlertMessage.showMessage_closeActivity instead. One BusyDialog, kept in the busy field, is shown
 * while the stream loads and again when buffering starts. It is dismissed when the player is
 * prepared, when buffering ends, or on an error. The activity finishes on completion, on pause and
 * on the first Back press.
 */
package com.obbevel.livecricapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.obbevel.livecricapp.ads.BannerAdManager;
import com.alnera.add.AdControllerPanel_test;
import com.alnera.utils.BusyDialog;
import com.alnera.utils.levelSheet;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;

public class MainActivity extends Activity{



    /**
     * Container passed to BannerAdManager so the banner ad is placed inside it.
     */
    private LinearLayout add_lay;

    //----------------- vars ---------------------------
    public boolean buffer = true;
    /**
     * Created anew by each startVideo call; the listeners check it for null before dismissing,
     * because an error or preparation can only follow startVideo.
     */
    public  BusyDialog busy = null;
    /**
     * Turns true as soon as the player reports buffering progress or the end of a buffering pause.
     */
    public boolean sourceFound = false;
    private String datapassed;
    private boolean state = false;
    private String tag= "";
    /**
     * This activity, used as the context for dialogs, toasts and the busy dialog.
     */
    Context con;

    //----------------------- video & controller  ---------------------
    VideoView videoPlayer = null;

    // ---------------------  ads ----------------------------------

    AdControllerPanel_test adControllerPanel_test;
    /**
     * Assigned in onPrepared, so it stays null until the stream has been prepared at least once.
     */
    public MediaPlayer mediaPlayer;

    MyApplication app;

    @SuppressLint("InlinedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws when the
        // feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake for the whole playback, so the screen does not time out on a
        // long live stream.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_main);
        con = this;

        add_lay = (LinearLayout) findViewById(R.id.layout_adview);

        app = (MyApplication) getApplication();



         adControllerPanel_test = new AdControllerPanel_test(this);
         // initUI has to run before startVideo, because startVideo drives videoPlayer, which
         // initUI looks up; in the other order setVideoPath would hit null and only the catch
         // block would see it.
         initUI();

        BannerAdManager ads = new BannerAdManager(this,add_lay);


        // The keys read here match those MyApplication.videoClasscall puts for its "other" play
        // method.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            datapassed = extras.getString("url");
            tag = extras.getString("stream_name");
            String temp = extras.getString("state");
            // The "state" extra has to be present whenever any extras exist, since temp is
            // dereferenced without a null check. Only "true", in any letter case, sets state.
            if (temp.equalsIgnoreCase("true"))
                state = true;
             else
                state = false;


            // tag and state are passed along, but startVideo uses only the URL.
            startVideo(datapassed,tag,state);


        }else {
            AlertMessage.showMessage_closeActivity(con,this,getString(R.string.app_name), "sorry");
        }


    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        videoPlayer = null;
    }
    @Override
    public void onPause() {
        super.onPause();
        Log.e("onPause()", "onPause()");

        // Finishing on pause means that leaving the screen (home key, lock, another app in front)
        // ends the activity rather than resuming the stream later.
        finish();

    }

    private void startVideo(String playtVideoURL, String tag, Boolean state) {
        // Stays visible until onPrepared or onError dismisses it.
        busy = new BusyDialog(con, true, getString(R.string.pleaseWaitVideoLoading));
        busy.show();


        buffer = true;

        print.message("url.." + playtVideoURL);


        try {

            // setVideoPath begins asynchronous preparation. Calling start right away records the
            // wish to play, and VideoView begins playback once preparation completes.
            videoPlayer.setVideoPath(playtVideoURL);
            videoPlayer.requestFocus();
            videoPlayer.start();

        } catch (Exception e) {
            // A failure here is only logged; the busy dialog stays up, because nothing else
            // dismisses it on this path.
            e.printStackTrace();
        }

    }



    private void initUI() {
        videoPlayer = (VideoView) findViewById(R.id.fullvideoview);

        MediaController mediaController = new MediaController(MainActivity.this);
        mediaController.setAnchorView(videoPlayer);
        // A static flag decides whether the on-screen playback controls are attached; passing null
        // removes any controller.
        if (levelSheet.videomedicontroller)
        	videoPlayer.setMediaController(mediaController);
        else
        	videoPlayer.setMediaController(null);


        //-------------------------------------------------------------
        videoPlayer.setOnCompletionListener(new OnCompletionListener() {


            @Override
            public void onCompletion(MediaPlayer arg0) {

                print.message("oncomplete");


                // When the stream ends or drops, the activity closes and the user returns to the
                // previous screen.
                finish();




            }
        });
        //--------------------------------------------------------------
        videoPlayer.setOnPreparedListener(new OnPreparedListener() {


            @Override
            public void onPrepared(MediaPlayer mediaplayer) {
                print.message("parcent onPrepared");

                if (busy!=null)
                    busy.dismis();
                // The MediaPlayer behind the VideoView is only reachable here, so the info and
                // buffering listeners below are attached on each preparation.
                mediaPlayer = mediaplayer;
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer playerm, int what, int extra) {

                        // busy is not null-checked here; it is non-null because startVideo always
                        // creates it before preparation can start.
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            // Here, you should show the buffering icon
                            busy.show();

                            print.message("parcent start");
                        }
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            // Here, you should hide the buffering icon
                            print.message("parcent end");
                            if (busy != null)
                                busy.dismis();
                            sourceFound = true;
                        }
                        // Returning false reports the info as not handled by this listener.
                        return false;
                    }
                });
                mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mediaplayer, int percent) {
                        // the percent variable means how much already buffered, 100 means fully buffered

                        print.message("parcent.." + percent);
                        sourceFound = true;
                    }
                });



            }
        });
        videoPlayer.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaplayer, int i, int j) {
                if (busy!=null)
                    busy.dismis();
                showProperErrorMessage(mediaplayer, i);
                // Returning true marks the error as handled, so VideoView shows no default error
                // dialog and does not go on to call the completion listener; the activity stays
                // open showing the toast.
                return true;
            }
        });



    }

    //-------------- show proper error  message -------------------------------------
    public void showProperErrorMessage(MediaPlayer player, int i) {
        // Picks a string resource by comparing the error code against the MediaPlayer constants in
        // turn; for example, a code equal to MEDIA_ERROR_TIMED_OUT selects someOperationTakes. Any
        // code that matches none keeps unknownError.
        @SuppressWarnings("unused")
        String msg = getString(R.string.unknownError);
        if (i == MediaPlayer.MEDIA_ERROR_IO) {
            msg = getString(R.string.fileOrNetworkError);
        } else if (i == MediaPlayer.MEDIA_ERROR_MALFORMED) {
            msg = getString(R.string.bitstreamIsNot);
        } else if (i == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
            msg = getString(R.string.TheVideoIsStreamed);
        } else if (i == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
            msg = getString(R.string.someOperationTakes);
        } else if (i == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
            msg = getString(R.string.unspecifiedMedia);
        } else if (i == MediaPlayer.MEDIA_ERROR_UNSUPPORTED) {
            msg = getString(R.string.bitstreamIsConforming);
        } else if (i == MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING) {
            msg = getString(R.string.theVideoIstooComplex);
        } else if (i == MediaPlayer.MEDIA_INFO_NOT_SEEKABLE) {
            msg = getString(R.string.theMediaCannotBe);
        }


        // The toast uses a fixed text and the short duration.
        Toast.makeText(con, "Source not found..", Toast.LENGTH_SHORT).show();
    }

    /**
     * Pixel width of the default display as it is currently oriented, so in landscape this is the
     * longer side.
     */
    public int getwidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    /**
     * Pixel height under the same orientation rule as getwidth.
     */
    public int getHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    /**
     * Confirmation dialog: "Yes" dismisses and finishes the activity, while "Not Yet" only
     * dismisses. Being non-cancelable, it cannot be closed by Back or by touching outside it.
     */
    public void alartboxBackBtn(String title, String msg) {

        AlertDialog.Builder imageDialog = new AlertDialog.Builder(this);
        imageDialog.setTitle(title);
        imageDialog.setCancelable(false);
        imageDialog.setMessage(msg);
        imageDialog.setIcon(R.drawable.icon);


        imageDialog.setPositiveButton("Yes",new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();


            }
        });

        imageDialog.setNegativeButton("Not Yet",new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();


            }
        });



        imageDialog.show();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first press, not the auto-repeats while the key
        // is held. Returning true consumes the event so super does not handle Back a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
