package com.obbevel.livecricapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alnera.fragment.LiveScoreFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class LiveScoreTest extends AppTestBase {

    private static ListView matchList(HomeActivity home) {
        ListView list = home.findViewById(R.id.shortDescList);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void homeShowsMatchesAndTapOpensFullScore() {
        HomeActivity home = startHome();
        ListView list = matchList(home);
        assertEquals(2, list.getAdapter().getCount()); // the third match has one team only: skipped, not an error
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals("LIO", rowText(list, 0, R.id.team1Name));
        assertEquals("98/2", rowText(list, 0, R.id.team1Score));
        assertEquals("(ov : 15.0)", rowText(list, 0, R.id.team1Over));
        assertEquals("TIG", rowText(list, 0, R.id.team2Name));
        assertEquals("144/2", rowText(list, 0, R.id.team2Score));
        assertEquals("1st Match at Dhaka, Mar 01", rowText(list, 0, R.id.vanue));
        assertEquals("Lions need 47 runs in 30 balls", rowText(list, 0, R.id.status));
        assertEquals("EAG", rowText(list, 1, R.id.team1Name));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveFullScoreActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("cricdot_file/live/2001/", started.getStringExtra("url_"));
    }

    @Test
    public void twoFragmentsEachFillTheirOwnList() throws Exception {
        HomeActivity home = startHome();
        ListView first = matchList(home);
        String other = serveFile("one.json", "[{\"matchId\": \"9\", \"datapath\": \"x/\", \"header\": {\"mchState\": \"preview\"},"
                + " \"team1\": {\"id\": \"1\", \"sName\": \"ONE\"}, \"team2\": {\"id\": \"2\", \"sName\": \"TWO\"}}]");
        LiveScoreFragment second = LiveScoreFragment.newInstance(other + "one.json");
        home.getSupportFragmentManager().beginTransaction().add(R.id.home_container, second).commitNow();
        ListView secondList = second.getView().findViewById(R.id.shortDescList);
        waitFor(() -> secondList.getAdapter() != null);
        assertEquals("ONE", rowText(secondList, 0, R.id.team1Name));
        assertEquals(2, first.getAdapter().getCount());
    }

    @Test
    public void previewMatchToastsAndSwipeReloads() {
        HomeActivity home = startHome();
        ListView list = matchList(home);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("Yet Not Start Playing.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        ListAdapter before = list.getAdapter();
        SwipeRefreshLayout swipe = home.findViewById(R.id.shortscore_swipe_refresh_layout);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(swipe.isRefreshing());
        waitFor(() -> list.getAdapter() != before && list.getAdapter().getCount() == 2);
    }
}
