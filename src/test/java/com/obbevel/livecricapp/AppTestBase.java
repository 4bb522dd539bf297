package com.obbevel.livecricapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alnera.utils.levelSheet;

import dataserver.DataServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

// The host's part for the app's tests: the data-server stand-in, the app's own task as a device reports it,
// and the main looper run until the app's background loads have come back.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static DataServer server;
    private static DataServer other;

    @BeforeClass
    public static void startServer() throws Exception {
        server = DataServer.start(new File("stubs/dataserver/files"), 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        if (other != null) other.stop();
        other = null;
    }

    // a second data server whose folder holds only the given file (cases the sample files do not hold); returns its base URL
    public static String serveFile(String path, String text) throws IOException {
        File root = Files.createTempDirectory("data").toFile();
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        other = DataServer.start(root, 0);
        return other.base();
    }

    // the text a list row shows in the given view, as its adapter builds the row
    public static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Before
    public void pointAppAtServer() {
        levelSheet.url = server.base();
        levelSheet.adsUrl = server.base() + "app/ads.json";
        reportOwnTask(RuntimeEnvironment.getApplication());
    }

    public static void reportOwnTask(Context context) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(context, SplashScreenActivity.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
    }

    // runs the main looper until the condition holds (background fetches post their results there)
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    // the launcher activity until it hands on to HomeActivity, then HomeActivity with the splash's extras
    public static HomeActivity startHome() {
        final Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }
}
