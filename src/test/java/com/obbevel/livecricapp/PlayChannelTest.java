package com.obbevel.livecricapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.exoplayer.ExoPlayer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.net.InetSocketAddress;
import java.time.Duration;

public class PlayChannelTest extends AppTestBase {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    private static String target(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : info.activityInfo.name;
    }

    // taps a row as a user would: scrolled into view first
    private static void tap(ListView list, int i) {
        list.setSelection(i);
        idle(20);
        list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
        idle(500);
    }

    @Test
    public void eachSportsChannelReachesItsPlayer() throws Exception {
        String channels = server.base() + "cricdot_file/tv/channels.json";
        LiveTvActivity tv = Robolectric.buildActivity(LiveTvActivity.class, new Intent().putExtra("url_", channels)).setup().get();
        ListView list = tv.findViewById(R.id.tvList);
        waitFor(() -> list.getAdapter() != null);
        String[] streams = {"sports-one.mp4", "sports-two.m3u8", "sports-web.html", "sports-tube.html"};
        Intent[] sent = new Intent[4];
        for (int i = 0; i < 4; i++) {
            tap(list, i);
            sent[i] = shadowOf(tv).getNextStartedActivity();
            assertEquals(server.base() + "stream/" + streams[i], sent[i].getStringExtra("url"));
        }
        assertEquals(MainActivity.class.getName(), target(sent[0]));
        assertEquals("true", sent[0].getStringExtra("state"));
        assertEquals(videoplayActivity.class.getName(), target(sent[1]));
        assertEquals("Sports Two HD", sent[1].getStringExtra("title"));
        assertEquals(webtube.class.getName(), target(sent[2]));
        assertEquals(webtube.class.getName(), target(sent[3]));
        assertEquals("Sports", sent[3].getStringExtra("live"));

        webtube web = Robolectric.buildActivity(webtube.class, sent[2]).setup().get();
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(sent[2].getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
        assertEquals("Sports Web", web.getTitle().toString());

        tap(list, 4); // the device has a store app: only the store opens
        assertEquals("market://details?id=com.example.sportsapp", shadowOf(tv).getNextStartedActivity().getDataString());
        assertEquals(null, shadowOf(tv).getNextStartedActivity());
        shadowOf(tv.getApplication()).checkActivities(true); // no store app, a browser: the store's web page
        Intent storePage = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.sportsapp"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(tv.getPackageManager()).addResolveInfoForIntent(storePage, browser);
        tap(list, 4);
        assertEquals(storePage.getDataString(), shadowOf(tv).getNextStartedActivity().getDataString());
    }

    private static HttpServer streams() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", x -> {
            x.sendResponseHeaders(200, -1);
            x.close();
        });
        http.start();
        return http;
    }

    private static videoplayActivity play(String url) {
        ShadowLog.clear();
        Intent intent = new Intent().putExtra("url", url).putExtra("title", "Sports Two HD").putExtra("state", "true");
        return Robolectric.buildActivity(videoplayActivity.class, intent).setup().get();
    }

    @Test
    public void contentTypeFollowsTheLastPathSegment() throws Exception {
        HttpServer http = streams();
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/live/";
        String[][] cases = {{"a.mpd?f=.m3u8", "0", "application/dash+xml"}, {"b.ism", "1", "application/vnd.ms-sstr+xml"},
                {"c.m3u8", "2", "application/x-mpegURL"}, {"d.mp4", "3", "video/x-unknown"}};
        try {
            for (String[] c : cases) {
                videoplayActivity activity = play(base + c[0]);
                waitFor(() -> logged("print", "STATE_READY"));
                assertTrue(c[0], logged("print", "uri type..." + c[1]));
                assertTrue(c[0], logged("EventLogger", c[2] + ", " + base + c[0] + "]"));
                assertEquals("Sports Two HD", ((TextView) activity.findViewById(R.id.video_title)).getText().toString());
            }
        } finally {
            http.stop(0);
        }
        play(server.base() + "stream/missing.m3u8");
        waitFor(() -> logged("print", "STATE_IDLE"));
        assertEquals("Source not found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void controlsActOnThePlayer() throws Exception {
        HttpServer http = streams();
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/live/match.m3u8";
        ExoPlayer.setMediaDuration(url, 100000);
        try {
            videoplayActivity a = play(url);
            waitFor(() -> logged("print", "STATE_READY"));
            idle(3000);
            assertEquals("00:00:02", a.startTime.getText().toString());
            assertEquals("00:01:40", a.endTime.getText().toString());

            a.m_pauseButton.performClick();
            assertFalse(a.player.getPlayWhenReady());
            long paused = a.player.getCurrentPosition();
            idle(2000);
            assertEquals(paused, a.player.getCurrentPosition());

            a.m_forwoardButton.performClick();
            assertEquals(10000, a.player.getCurrentPosition());
            a.m_forwoardButton.performClick();
            assertEquals(20000, a.player.getCurrentPosition());
            assertEquals(20, a.mProgressBar.getProgress());
            a.m_backoardButton.performClick();
            assertEquals(10000, a.player.getCurrentPosition());
            SeekBar seek = (SeekBar) a.mProgressBar;
            shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
            assertEquals(50000, a.player.getCurrentPosition());

            a.m_pauseButton.performClick();
            assertTrue(a.player.getPlayWhenReady());
            idle(1000);
            assertEquals(51000, a.player.getCurrentPosition(), 100);

            a.m_stopButton.performClick();
            assertEquals(0, a.player.getCurrentPosition());
            assertFalse(a.player.getPlayWhenReady());

            AudioManager audio = a.getSystemService(AudioManager.class);
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
            a.m_soundButton.performClick();
            assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            a.m_soundButton.performClick();
            assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

            a.m_soundButton.performClick();
            a.m_pauseButton.performClick();
            idle(100000);
            assertTrue(a.isFinishing());
            assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC)); // muted when it closed: volume given back
        } finally {
            http.stop(0);
        }
    }

    private static MainActivity mainActivity() {
        Intent intent = new Intent().putExtra("url", server.base() + "stream/sports-one.mp4").putExtra("state", "true");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void videoViewErrorsToastSourceNotFound() {
        MainActivity a = mainActivity();
        ShadowVideoView video = shadowOf((VideoView) a.findViewById(R.id.fullvideoview));
        assertEquals(server.base() + "stream/sports-one.mp4", video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        Dialog busy = ShadowDialog.getLatestDialog();
        for (int code : new int[]{-1004, -1007, 200, -110, 1, -1010, 700, 801, 0}) {
            busy.show();
            ShadowToast.reset();
            assertTrue(video.getOnErrorListener().onError(null, code, 0));
            assertEquals("Source not found..", ShadowToast.getTextOfLatestToast());
            assertFalse(busy.isShowing());
        }
    }

    @Test
    public void preparedVideoHidesBusyUntilBufferingAndClosesAtTheEnd() {
        MainActivity a = mainActivity();
        ShadowVideoView video = shadowOf((VideoView) a.findViewById(R.id.fullvideoview));
        Dialog busy = ShadowDialog.getLatestDialog();
        assertTrue(busy.isShowing());
        MediaPlayer player = new MediaPlayer();
        video.getOnPreparedListener().onPrepared(player);
        assertFalse(busy.isShowing());
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        assertTrue(busy.isShowing());
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        assertFalse(busy.isShowing());
        assertTrue(a.sourceFound);
        video.getOnCompletionListener().onCompletion(player);
        assertTrue(a.isFinishing());
    }
}
