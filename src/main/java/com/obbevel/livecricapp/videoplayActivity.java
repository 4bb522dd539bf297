/*
 * Full-screen video player that reads a stream address, title and autoplay flag from the launching
 * intent, picks an ExoPlayer renderer builder from the address's file ending, and plays it on a
 * SurfaceView. Playback is started through startVideo, which releases any existing player and
 * calls preparePlayer. releasePlayer stores the position, so a rebuilt player resumes where the
 * old one stopped. Playback-state callbacks drive a busy dialog and either restart playback or
 * close the screen, while a CountDownTimer refreshes the progress bar and time labels and then
 * hides the control bar. Seeking works in whole percentages of the duration, from the seek bar and
 * from the forward and back buttons, which snap to ten-percent marks.
 */
package com.obbevel.livecricapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer.util.Util;
import com.alnera.add.AdControllerPanel_test;
import com.alnera.exoplayer.DashRendererBuilder;
import com.alnera.exoplayer.DemoPlayer;
import com.alnera.exoplayer.EventLogger;
import com.alnera.exoplayer.ExtractorRendererBuilder;
import com.alnera.exoplayer.HlsRendererBuilder;
import com.alnera.exoplayer.SmoothStreamingRendererBuilder;
import com.alnera.exoplayer.SmoothStreamingTestMediaDrmCallback;
import com.alnera.exoplayer.WidevineTestMediaDrmCallback;
import com.alnera.utils.BusyDialog;
import com.alnera.utils.levelSheet;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Serves as its own surface callback, player listener and audio-capability listener, so the
 * player, surface and on-screen controls are all coordinated through the fields below.
 */
public class videoplayActivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener, DemoPlayer.Listener, AudioCapabilitiesReceiver.Listener {
    /**
     * Static, so every instance shares one cookie store; onCreate installs it as the process
     * default handler, and it accepts cookies only from the server that set them.
     */
    private static final CookieManager defaultCookieManager;
    /**
     * Content-type codes returned by inferContentType and switched on in getRendererBuilder; their
     * values only need to be distinct.
     */
    public static final int TYPE_DASH = 0;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;
    public static final int TYPE_SS = 1;
    MyApplication app;
    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    private LinearLayout add_lay;
    AdControllerPanel_test adControllerPanel_test;
    private AudioManager mAudioManager;
    /**
     * True while this screen has muted the music stream; exit reads it to restore the device
     * volume before finishing.
     */
    boolean toogle_mute;
    Context con;
    /**
     * Set from the url by startVideo before getRendererBuilder reads it.
     */
    private int contentType;
    private Uri contentUri;
    public ImageButton m_backoardButton;
    public ImageButton m_forwoardButton;
    public ImageButton m_pauseButton;
    public ImageButton m_soundButton;
    public ImageButton m_stopButton;
    public TextView startTime,  endTime;

    public mailCountDownTimer countDownTimer;
    public ProgressBar mProgressBar;
    private EventLogger eventLogger;
    private boolean enableBackgroundAudio;
    /**
     * Jumps back to the previous ten-percent mark below the current position; for example, at 25%
     * of the duration it seeks to 20%.
     */
    private View.OnClickListener backwoardListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (player != null) {
                seekPossitionStart(previousSeekpossition((int) player.getCurrentPosition(), (int) player.getDuration()));
            }
        }
    };
    private BusyDialog busy = null;
    /**
     * Passed only to the DRM callback used for DASH content.
     */
    private String contentId = "test";
    public DemoPlayer player;
    /**
     * Set when a new player is built or after an error, so preparePlayer calls prepare exactly
     * once and then clears it.
     */
    private boolean playerNeedsPrepare;
    /**
     * Position in milliseconds saved by releasePlayer and applied by preparePlayer to the next
     * player.
     */
    private long playerPosition;
    private MediaController mediaController;
    private String currentUrl = "";
    /**
     * Volume saved before muting; the default of 5 is replaced on the first mute, because the
     * toggle starts unmuted.
     */
    int volume_level = 5;

    private LinearLayout playerBar;
    private SurfaceView surfaceView;
    private TextView video_title;
    /**
     * Jumps ahead to the next ten-percent mark; for example, from 25% it seeks to 30%.
     */
    private View.OnClickListener forwoardListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (player != null) {
                seekPossitionStart(nextSeekpossition((int) player.getCurrentPosition(), (int) player.getDuration()));
            }
        }
    };
    /**
     * Tick period in milliseconds for the control-bar timer; with the 5000 ms total, onTick
     * refreshes the labels about every 1.5 s before the bar hides.
     */
    private final long interval = 1500;
    private AspectRatioFrameLayout videoFrame;
    private View.OnClickListener mPauseListener = new View.OnClickListener() {
        public void onClick(View v) {
            doPauseResume(player);
        }
    };
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // fromUser excludes the timer's own setProgress calls, which would otherwise seek on
            // every tick. Progress is a percentage, because the bar's max ends up as 100.
            if (player != null && fromUser) {
                seekPossitionStart(progress);
            }
        }
    };
    private View.OnClickListener mSoundListener = new View.OnClickListener() {
        public void onClick(View v) {
            toggole_muteBtn();
        }
    };
    private View.OnClickListener mStopListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (player != null) {
                // Rewinds to the start and then toggles the play state, so a playing video is
                // paused at zero and a paused one plays from zero.
                player.seekTo(0);
                mProgressBar.setProgress(0);
                doPauseResume(player);
            }
        }
    };
    LinearLayout timeBarLayout;
    private ArrayList<HashMap<String, String>> popUpBitrate_map = new ArrayList<>();
    /**
     * Percent marks used for button seeking; the last mark is 99, so forward jumps from 90 to 98
     * percent land at 99 percent.
     */
    int[] seekFrame = {0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 99};
    private long seekPossition = 0;
    PopupWindow popupWindow;
    private boolean sourceFound = true;
    /**
     * Total time in milliseconds that the control bar stays up after being shown or after the
     * timer is restarted.
     */
    private final long startTimer = 5000;
    private static final String TAG = "PlayerActivity";
    private static final String CONTENT_EXT_EXTRA = "type";
    private static final String EXT_DASH = ".mpd";
    private static final String EXT_HLS = ".m3u8";
    private static final String EXT_SS = ".ism";
    /**
     * Autoplay flag taken from the intent's "state" extra.
     */
    private boolean state = false;
    private String subtitle_url = "";

    static {
        defaultCookieManager = new CookieManager();
        defaultCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The window feature must be requested before setContentView, or Android throws. Together
        // with the fullscreen and keep-screen-on flags, this gives a title-less window that stays
        // lit during playback.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.custom_vod);
        con = this;

        add_lay =  findViewById(R.id.layout_adview);
        app = (MyApplication) getApplication();

        busy = new BusyDialog(con, true, getString(R.string.pleaseWaitVideoLoading));
        adControllerPanel_test = new AdControllerPanel_test(this);
        mAudioManager = (AudioManager) con.getSystemService(AUDIO_SERVICE);

        timeBarLayout = findViewById(R.id.timeBarLayout);

        videoFrame = findViewById(R.id.video_frame);
        surfaceView = findViewById(R.id.surface_view);
        // Registers for surface lifecycle events, so the player receives the surface when it is
        // created and is detached before it is destroyed.
        surfaceView.getHolder().addCallback(this);



        mediaController = new MediaController(this);

        CookieHandler currentHandler = CookieHandler.getDefault();
        // Installs the shared cookie manager only when a different handler is current.
        if (currentHandler != defaultCookieManager) {
            CookieHandler.setDefault(defaultCookieManager);
        }

        // Registered here so onAudioCapabilitiesChanged can rebuild the player; onDestroy
        // unregisters it.
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(this, this);
        audioCapabilitiesReceiver.register();
        playerBar = (LinearLayout) findViewById(R.id.playerBar);
        mProgressBar =  findViewById(R.id.Progressbar);
        // The seek listener is attached only when the layout's bar is a SeekBar. The max of 1000
        // is overridden to 100 a few lines below, so all progress values are percentages.
        if (mProgressBar != null) {
            if (mProgressBar instanceof SeekBar) {
                SeekBar seeker = (SeekBar) mProgressBar;
                seeker.setOnSeekBarChangeListener(mSeekListener);
                seeker.getThumb().setAlpha(255);
            }
            mProgressBar.setMax(1000);
        }
        mProgressBar.setProgress(0);
        mProgressBar.setMax(100);
        startTime = (TextView) findViewById(R.id.startTime);
        endTime = (TextView) findViewById(R.id.endTime);
        video_title = (TextView) findViewById(R.id.video_title);
        countDownTimer = new mailCountDownTimer(startTimer, interval);
        m_backoardButton = (ImageButton) findViewById(R.id.backwoard_btn);
        m_backoardButton.setOnClickListener(backwoardListener);

        m_pauseButton = (ImageButton) findViewById(R.id.pause_btn);
        m_pauseButton.setOnClickListener(mPauseListener);

        m_forwoardButton = (ImageButton) findViewById(R.id.forwoard_btn);
        m_forwoardButton.setOnClickListener(forwoardListener);

        m_stopButton = (ImageButton) findViewById(R.id.stop_btn);
        m_stopButton.setOnClickListener(mStopListener);

        m_soundButton = (ImageButton) findViewById(R.id.sound_btn);
        m_soundButton.setOnClickListener(mSoundListener);


        // Expects "url", "title" and "state" extras; without any extras, the activity shows a
        // message and closes instead of playing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            currentUrl = bundle.getString("url");
            video_title.setText(bundle.getString("title"));
            if (bundle.getString("state").equalsIgnoreCase("true")) {
                this.state = true;
            } else {
                this.state = false;
            }
            // Restarting the timer and showing the bar gives five seconds of visible controls as
            // playback begins.
            countDownTimer.cancel();
            countDownTimer.start();
            showHideView(true);
            startVideo(state);
        }
        else{
            AlertMessage.showMessage_closeActivity(con,this,getString(R.string.app_name),getString(R.string.novideo));
        }

    }

    @Override public void onResume() {
        super.onResume();
    }


    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // Rebuilds the player while keeping its play/pause and background state; releasePlayer
        // saves the position, so the new player resumes at the same point.
        if (this.player != null) {
            boolean backgrounded = this.player.getBackgrounded();
            boolean playWhenReady = this.player.getPlayWhenReady();
            releasePlayer();
            preparePlayer(playWhenReady);
            this.player.setBackgrounded(backgrounded);
        }
    }

    private DemoPlayer.RendererBuilder getRendererBuilder() {
        // Every builder receives the same user agent. DASH and SmoothStreaming also get a DRM
        // callback and HLS does not; the extractor path takes the Uri itself rather than its
        // string, and any other contentType value throws.
        String userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
        if (contentType == TYPE_DASH) {
            return new DashRendererBuilder(this, userAgent, this.contentUri.toString(), new WidevineTestMediaDrmCallback(this.contentId));
        } else if (contentType == TYPE_SS) {
            return new SmoothStreamingRendererBuilder(this, userAgent, this.contentUri.toString(), new SmoothStreamingTestMediaDrmCallback());
        } else if (contentType == TYPE_HLS) {
            return new HlsRendererBuilder(this, userAgent, this.contentUri.toString());
        } else {
            if (contentType == TYPE_OTHER) {
                return new ExtractorRendererBuilder(this, userAgent, this.contentUri);
            }
            throw new IllegalStateException("Unsupported type: " + this.contentType);
        }
    }

    private void preparePlayer(boolean playWhenReady) {
        if (this.player == null) {
            // Only a freshly built player is configured here: listeners are attached, it seeks to
            // the saved position, and the media controller is bound to it but kept disabled.
            this.player = new DemoPlayer(getRendererBuilder());
            this.player.addListener(this);
            this.player.seekTo(this.playerPosition);
            this.playerNeedsPrepare = true;
            this.mediaController.setMediaPlayer(this.player.getPlayerControl());
            this.mediaController.setEnabled(false);
            this.eventLogger = new EventLogger();
            this.eventLogger.startSession();
            this.player.addListener(this.eventLogger);
            this.player.setInfoListener(this.eventLogger);
            this.player.setInternalErrorListener(this.eventLogger);
            Log.e("player", "null");

        }
        // prepare runs once per new player, or again after onError sets the flag; the surface and
        // play flag are applied on every call.
        if (this.playerNeedsPrepare) {
            this.player.prepare();
            this.playerNeedsPrepare = false;
            Log.e("player", "player");
        }
        this.player.setSurface(this.surfaceView.getHolder().getSurface());
        this.player.setPlayWhenReady(playWhenReady);
    }

    private void releasePlayer() {
        if (this.player != null) {
            // The position is saved first so the next preparePlayer can seek to it, and the event
            // logger session closes together with the player.
            this.playerPosition = this.player.getCurrentPosition();
            this.player.release();
            this.player = null;
            this.eventLogger.endSession();
            this.eventLogger = null;
        }
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        // On end, the controls are shown, and then the ENDED case below finishes the activity.
        if (playbackState == ExoPlayer.STATE_ENDED) {
            showControls();
        }
        String text = "playWhenReady=" + playWhenReady + ", playbackState=";

        switch (playbackState) {
            // Buffering marks the source as found, so a later IDLE restarts playback instead of
            // reporting failure. Secondary progress shows the buffered percentage on the 0–100
            // bar.
            case ExoPlayer.STATE_BUFFERING:
                if (busy != null)
                    busy.show();
                sourceFound = true;
                print.message("STATE_BUFFERING..");
                mProgressBar.setSecondaryProgress(player.getBufferedPercentage());
                break;
            case ExoPlayer.STATE_ENDED:
                print.message("STATE_ENDED..");
                exit();
                break;
            // IDLE after buffering (sourceFound is true) restarts the same url with autoplay. IDLE
            // straight after PREPARING, with no buffering in between, shows the "Source not found"
            // toast instead.
            case ExoPlayer.STATE_IDLE:

                if (sourceFound) {
                    startVideo(true);
                } else {
                    Toast.makeText(con, "Source not found..", Toast.LENGTH_SHORT).show();
                }
                print.message("STATE_IDLE..");
                break;
            case ExoPlayer.STATE_PREPARING:
                print.message("STATE_PREPARING..");
                // Cleared here so that only a later BUFFERING state can set it again.
                sourceFound = false;
                break;
            case ExoPlayer.STATE_READY:
                // The surface background is made transparent once frames are ready, but only when
                // a busy dialog exists.
                if (busy != null) {
                    busy.dismis();
                    surfaceView.setBackgroundColor(Color.parseColor("#00000000"));
                }
                text += "ready";
                print.message("STATE_READY.." + text);
                break;
            default:
                print.message("STATE_unknown..");
                break;
        }
    }



    @Override
    public void onError(Exception e) {
        // Makes the next preparePlayer call run prepare again on the existing player; the busy
        // dialog is closed and the controls are shown, so the screen is not left waiting.
        this.playerNeedsPrepare = true;
        if (this.busy != null) {
            this.busy.dismis();
        }
        showControls();
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    private void toggleControlsVisibility() {
        if (this.mediaController.isShowing()) {
            this.mediaController.hide();
        } else {
            showControls();
        }
    }

    private void showControls() {
        this.mediaController.show(0);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The surface can be created after the player was built, so it is handed over here for the
        // video to render.
        if (this.player != null) {
            this.player.setSurface(surfaceHolder.getSurface());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Clears the surface synchronously, so the player stops drawing to it before it is
        // destroyed.
        if (this.player != null) {
            this.player.blockingClearSurface();
        }
    }

    @Override
    public void onClick(View view) {
    }



    /**
     * Classifies the source by the ending of its last path segment: for example, "live/index.m3u8"
     * gives TYPE_HLS and "movie.mp4" gives TYPE_OTHER. A query string is not part of the path
     * segment, so it does not affect the result.
     */
    private int inferContentType(Uri uri, String fileExtension) {
        String lastPathSegment;
        // An empty url is treated as HLS instead of reaching getLastPathSegment.
        if (this.app.isEmptyString(uri.toString())) {
            lastPathSegment = ".m3u8";
        } else {
            lastPathSegment = uri.getLastPathSegment();
        }
        // A uri with no path segments yields null and falls back to the extractor type.
        if (lastPathSegment == null) {
            return TYPE_OTHER;
        }
        if (lastPathSegment.endsWith(EXT_DASH)) {
            return TYPE_DASH;
        }
        if (lastPathSegment.endsWith(EXT_SS)) {
            return TYPE_SS;
        }
        return lastPathSegment.endsWith(EXT_HLS) ? TYPE_HLS : TYPE_OTHER;
    }


    /**
     * Converts the position to a whole percentage and returns the next mark above it. For example,
     * 25000 ms of 100000 gives 25, which lies in [20,30) and returns 30; an exact mark such as 30
     * also advances, to 40. At 99 percent or more, no interval matches and the raw percentage is
     * returned.
     */
    public int nextSeekpossition(int currentposition,int total)
    {

        int next=0;
        next= currentposition*100/total;
        for(int i=0;i<seekFrame.length-1;i++)
        {
            if(next>=seekFrame[i] && next<seekFrame[i+1])
            {
                next=seekFrame[i+1];
                break;
            }
        }
        return next;
    }

    /**
     * Mirrors nextSeekpossition, with intervals open at the bottom: 25 gives 20, and an exact 20
     * gives 10. At 0, nothing matches and 0 is returned.
     */
    public int previousSeekpossition(int currentposition,int total)
    {

        int previous=0;
        previous= currentposition*100/total;
        for(int i=seekFrame.length-1;i>=1;i--)
        {
            if(previous > seekFrame[i-1] && previous<=seekFrame[i])
            {
                previous=seekFrame[i-1];
                break;
            }
        }
        return previous;
    }

    /**
     * Flips playWhenReady, which pauses or resumes the existing player without releasing it, and
     * then syncs the button icon.
     */
    public void doPauseResume(DemoPlayer player)
    {
        if(player!=null)
        {
            if(player.getPlayWhenReady())
            {
                player.setPlayWhenReady(false);
                print.message("playing........");
            }
            else {
                player.setPlayWhenReady(true);
            }
            updatePausePlay(player);
        }
    }


    /**
     * Shows the pause icon while playing and the play icon while paused; the caller must pass a
     * non-null player.
     */
    public void updatePausePlay(DemoPlayer player)
    {
        if(player.getPlayWhenReady()){
            m_pauseButton.setBackgroundResource(R.drawable.pause_new);
        }
        else
        {
            m_pauseButton.setBackgroundResource(R.drawable.play_new);
        }
    }
    /**
     * Mutes by saving the music stream's level and setting it to zero, and unmutes by restoring
     * that level, so the device volume changes and not only this player's. The flags value 0 shows
     * no system volume UI.
     */
    public void toggole_muteBtn()
    {
        if(!toogle_mute)
        {
            m_soundButton.setBackgroundResource(R.drawable.mute_new);
            toogle_mute=true;
            volume_level=mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        }
        else{
            m_soundButton.setBackgroundResource(R.drawable.sound_new);
            toogle_mute=false;
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume_level, 0);
        }
    }

    /**
     * Re-reads currentUrl and its type on every call, so the IDLE restart reuses the same source.
     * Because releasePlayer clears the player, preparePlayer then builds a new one that resumes at
     * the saved position.
     */
    private void startVideo(boolean playWhenReady)
    {
        busy.show();
        print.message("url.."+currentUrl);
        contentUri=Uri.parse(currentUrl);
        contentType=inferContentType(contentUri, CONTENT_EXT_EXTRA);
        print.message("uri type..."+contentType);

        releasePlayer();
        if (this.player == null) {
            preparePlayer(playWhenReady);
        } else {
            this.player.setBackgrounded(false);
        }
    }

    /**
     * Maps a percentage to milliseconds and seeks there. For example, 30 of a 600000 ms duration
     * gives 180000 ms, shown as "00:03:00". The multiplication is done in long, so long durations
     * do not overflow, and a non-null player is required.
     */
    public void seekPossitionStart(int frame)
    {
        long multi=0;
        long total=player.getDuration();
        multi=(total*frame/100);
        int seekPossition =(int)multi;
        player.seekTo(seekPossition);
        if(startTime!=null)
        {
            startTime.setText(time(seekPossition));

        }
        int currentPosition=(int)player.getCurrentPosition();
        // The bar is updated only for positive position and duration, which keeps the division
        // from failing.
        if(currentPosition>0 && total>0)
        {
            mProgressBar.setProgress((int) (currentPosition*100 / total));
        }


    }


    /**
     * Screen width in pixels, read from the default display's metrics.
     */
    public int getwidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Screen height in pixels, read the same way as the width.
     */
    public int getHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


    /**
     * Formats milliseconds as hh:mm:ss by subtracting the hours and minutes already counted. For
     * example, 3725000 ms gives 1 h, then 62−60=2 min, then 3725−3720=5 s, printed as "01:02:05";
     * hours are not capped at 24.
     */
    public String time(int millis)
    {
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }


    /**
     * Drives the auto-hiding control bar: each tick refreshes the progress and the two time
     * labels, and the finish hides the bar. It reads the outer player, so that player must exist
     * before the timer ticks.
     */
    public class mailCountDownTimer extends CountDownTimer {
        public mailCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            countDownTimer.cancel();
            // The bar stays hidden until a touch, or an Enter or D-pad center key, restarts the
            // timer.
            showHideView(false);
            // Drops focus from the pause button so the hidden bar's button no longer holds it.
            if(m_pauseButton.isFocusable()){
                m_pauseButton.clearFocus();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            int duration=(int)player.getDuration();
            int currentPosition=(int)player.getCurrentPosition();
            // Progress is set only when both values are positive; the time labels are written on
            // every tick regardless.
            if(duration>0 && currentPosition>0)
            {
                mProgressBar.setProgress((currentPosition*100/duration));
            }
            startTime.setText(time(currentPosition));
            endTime.setText(time(duration));

        }
    }




    /**
     * Shared shutdown path for the back key, end of playback, onPause and the dialog's Yes button.
     * It restores the volume, stops the timer and finishes, and the player itself is released in
     * onDestroy.
     */
    public void exit(){

        Log.e("onexit()", "onexit()");
        if (toogle_mute) toggole_muteBtn(); // give the device its volume back
        countDownTimer.cancel();
        this.finish();
    }

    /**
     * Non-cancelable confirmation: Yes exits the player, and Not Yet only closes the dialog.
     */
    public void alartboxBackBtn(String title, String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(videoplayActivity.this);

        alertDialog.setTitle(title);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(msg);
        alertDialog.setIcon(R.drawable.icon);
        alertDialog.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        exit();
                    }
                });
        alertDialog.setNegativeButton("Not Yet",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }
    public void showHideView(boolean status) {
        int visible =0;
        if(status){
            visible =View.VISIBLE;
        }else{
            visible =View.INVISIBLE;
        }
        // the player bar is only ever shown when the media controller is enabled
        if(true==levelSheet.videomedicontroller && status==true){
            visible =View.VISIBLE;
        }else if(!levelSheet.videomedicontroller){
            visible =View.INVISIBLE;
        }
        // The bar ends VISIBLE only when status and the levelSheet flag are both true. INVISIBLE
        // rather than GONE keeps its layout space and matches the INVISIBLE checks in the touch
        // and key handlers.
        playerBar.setVisibility(visible);

    }

    /**
     * Any touch-down restarts the five-second timer and shows the bar; if the bar was hidden, the
     * pause button also takes focus. The event is still passed to the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if(playerBar.getVisibility()==View.VISIBLE){
                    countDownTimer.cancel();
                    countDownTimer.start();
                    showHideView(true);
                }else if(playerBar.getVisibility() == View.INVISIBLE){
                    countDownTimer.cancel();
                    countDownTimer.start();
                    showHideView(true);
                    m_pauseButton.requestFocus();
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits at once, and auto-repeats are ignored, so a held key calls exit only once.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            exit();

            return true;
        }else if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER){
            if(playerBar.getVisibility() == View.VISIBLE){
                countDownTimer.cancel();
                countDownTimer.start();
                showHideView(true);
            }else if(playerBar.getVisibility() == View.INVISIBLE){
                countDownTimer.cancel();
                countDownTimer.start();
                showHideView(true);
                m_pauseButton.requestFocus();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onPause() {
        super.onPause();
        Log.e("onPause()", "onPause()");
        exit();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy()", "onDestroy()");
        audioCapabilitiesReceiver.unregister();
        releasePlayer();
        finish();
    }



}
