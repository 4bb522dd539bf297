/*
 * Checks the schedule list from two entry points, the home screen's section 4 and
 * BplScheduleActivity, with one shared assertion helper. The helper expects four matches and reads
 * a finished row (index 0) and the live row (index 2). It compares status, match number and venue
 * text, then team-name colours: appColor for the live match and appColorgreen for the finished
 * one. Last it runs the main looper and expects the list to have smooth-scrolled to position 2.
 */
package com.obbevel.livecricapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScheduleTest extends AppTestBase {

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    // all four matches listed; the live one (index 2) highlighted and scrolled to
    private static void assertSchedule(Activity screen) {
        ListView list = screen.findViewById(R.id.scheduleList);
        // Rows come from a fetch, so the helper waits for the adapter before counting.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        View done = list.getAdapter().getView(0, null, list);
        View live = list.getAdapter().getView(2, null, list);
        assertEquals("Tigers won by 8 runs", text(done, R.id.matchstatus).getText().toString());
        assertEquals("3rd Match", text(live, R.id.StatusNumber).getText().toString());
        assertEquals("National Stadium,Dhaka", text(live, R.id.matchVanule).getText().toString());
        assertEquals(ContextCompat.getColor(screen, R.color.appColor), text(live, R.id.team1Name).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(screen, R.color.appColorgreen), text(done, R.id.team1Name).getCurrentTextColor());
        // The smooth scroll is posted to the main looper; idling it runs the scroll before the
        // recorded position is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(list).getSmoothScrolledPosition());
    }

    @Test
    public void homeSectionHighlightsLiveMatch() {
        HomeActivity home = startHome();
        // Section 4 is Schedule in the home menu order.
        home.showSection(4);
        assertSchedule(home);
    }

    @Test
    public void twinShowsTitleAndHighlightsLiveMatch() {
        // startHome runs first so the schedule url is already saved when the standalone screen
        // opens.
        startHome();
        BplScheduleActivity twin = Robolectric.buildActivity(BplScheduleActivity.class,
                new Intent().putExtra("Schedule", "Schedule")).setup().get();
        assertEquals("Schedule", twin.getSupportActionBar().getTitle());
        assertSchedule(twin);
    }
}
