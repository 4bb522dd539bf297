/*
 * Covers app start: SplashScreenActivity fetches a config from levelSheet.url and, on success,
 * stores data urls in PMSharedPrefUtil, sets levelSheet.status to 1 and reaches HomeActivity.
 * Three failing starts follow: a config with status "0" gives a "Sorry." dialog and then closes
 * the splash; no network gives a no-connection dialog; and an unreachable url gives a retry toast.
 * None of the three starts another activity. The first test also walks the seven-button home menu:
 * buttons 0 to 4 swap the single fragment in home_container, and buttons 5 and 6 start activities.
 * levelSheet fields are static and outlive a test, so tests set them before building the splash.
 */
package com.obbevel.livecricapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.alnera.fragment.LiveScoreFragment;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.levelSheet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class StartTest extends AppTestBase {

    @Test
    public void splashSavesConfigAndHomeSwitchesSections() {
        // Reset to 0 so that reading 1 afterwards proves this run set it, not an earlier test.
        levelSheet.status = 0;
        HomeActivity home = startHome();
        String base = server.base();
        Context app = RuntimeEnvironment.getApplication();
        // suburl is the bare server base; each other url is that base plus a path under
        // cricdot_file.
        assertEquals(base, PMSharedPrefUtil.getSetting(app, "suburl"));
        assertEquals(base + "cricdot_file/img/player/", PMSharedPrefUtil.getSetting(app, "faceurl"));
        assertEquals(base + "cricdot_file/ranking/team.json", PMSharedPrefUtil.getSetting(app, "teamrankurl"));
        assertEquals(base + "cricdot_file/ranking/player.json", PMSharedPrefUtil.getSetting(app, "playerrankurl"));
        assertEquals(base + "cricdot_file/pointtable/series.json", PMSharedPrefUtil.getSetting(app, "pointTableUrl"));
        assertEquals(base + "cricdot_file/bpl/teams.json", PMSharedPrefUtil.getSetting(app, "bplTeamUrl"));
        assertEquals(base + "cricdot_file/bpl/squad/", PMSharedPrefUtil.getSetting(app, "bplPlayerUrl"));
        assertEquals(base + "cricdot_file/bpl/schedule.json", PMSharedPrefUtil.getSetting(app, "bplScheduleUrl"));
        assertEquals(1, levelSheet.status);

        ViewGroup menu = home.findViewById(R.id.home_menu);
        String[] labels = {"Live Score", "Live TV", "Ranking", "Point Table", "Schedule", "Team Squad", "Photo Gallery"};
        // Seven buttons in this fixed order; every index used elsewhere in these tests depends on
        // it.
        assertEquals(labels.length, menu.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((Button) menu.getChildAt(i)).getText().toString());
        }

        // each tap before the shown section's data has come: the removed sections' data must not crash the app
        Class<?>[] sections = {LiveScoreFragment.class, LiveTvFragment.class, RankingFragment.class,
                PointTableFragment.class, BplScheduleFragment.class, LiveScoreFragment.class};
        // The taps visit sections 0 to 4 and end back on 0, so each section is replaced while its
        // fetch may still be running.
        int[] taps = {0, 1, 2, 3, 4, 0};
        ViewGroup container = home.findViewById(R.id.home_container);
        for (int i = 0; i < taps.length; i++) {
            menu.getChildAt(taps[i]).performClick();
            List<Fragment> shown = home.getSupportFragmentManager().getFragments();
            // Exactly one fragment after every tap shows each section replaces the last instead of
            // stacking on it.
            assertEquals(1, shown.size());
            assertEquals(sections[i], shown.get(0).getClass());
        }
        // The shared progress dialog closes when the last section's fetch completes; only after
        // that is the activity checked to still be running.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the last section's data has come
        assertFalse(home.isFinishing());
        List<Fragment> shown = home.getSupportFragmentManager().getFragments();
        assertEquals(1, shown.size());
        assertEquals(LiveScoreFragment.class, shown.get(0).getClass());
        // A single child in the container shows the removed sections left no views behind.
        assertEquals(1, container.getChildCount());

        // Buttons 5 and 6 start activities with extras instead of changing the shown fragment.
        menu.getChildAt(5).performClick();
        Intent squad = shadowOf(home).getNextStartedActivity();
        assertEquals(BplTeamSquardActivity.class.getName(), squad.getComponent().getClassName());
        assertEquals("Team Squad", squad.getStringExtra("title"));
        menu.getChildAt(6).performClick();
        Intent gallery = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery url is built from the same base as the stored settings.
        assertEquals(base + "cricdot_file/gallery/gallery.json", gallery.getStringExtra("photoGallery"));
        assertEquals("Photo Gallery", gallery.getStringExtra("photoGalleryText"));
    }

    @Test
    public void otherStatusSaysSorryAndClosesSplash() throws Exception {
        // serveFile publishes this body on the test server; its status "0" is what sends the
        // splash down the "Sorry." path.
        levelSheet.url = serveFile("cricdot_file/multiple_app/sample_app/samplelive.php", "{\"status\": \"0\", \"suburl\": \"x\"}");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sorry.", shadowOf(alert).getMessage().toString());
        // The splash stays open while the dialog shows; dismissing it and idling the main looper
        // runs the close, without starting home.
        assertFalse(splash.isFinishing());
        alert.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineSaysNoConnection() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the splash fail its connectivity check; the dialog is
        // already present after setup, so no waitFor is needed.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sorry no internet connection available!", shadowOf(alert).getMessage().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedFetchAsksToTryLater() {
        // This path is not served, so the config fetch fails and the toast is shown instead of a
        // dialog.
        levelSheet.url = server.base() + "missing/";
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please Try Again Later.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
