package com.obbevel.livecricapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LiveTvTest extends AppTestBase {

    private static ListView channels(Activity activity) {
        waitFor(() -> activity.findViewById(R.id.tvList) != null
                && ((ListView) activity.findViewById(R.id.tvList)).getAdapter() != null);
        return activity.findViewById(R.id.tvList);
    }

    private static LiveTvActivity startTwin(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTvActivity.class).putExtra("url_", url);
        return Robolectric.buildActivity(LiveTvActivity.class, intent).setup().get();
    }

    @Test
    public void homeListsSportsChannelsRefreshesAndPlaysOne() {
        HomeActivity home = startHome();
        ((ViewGroup) home.findViewById(R.id.home_menu)).getChildAt(1).performClick();
        ListView list = channels(home);
        String[] names = {"Sports One", "Sports Two HD", "Sports Web", "Sports Tube", "Sports App"};
        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) assertEquals(names[i], rowText(list, i, R.id.channelName));

        ListAdapter before = list.getAdapter();
        home.findViewById(R.id.refresh).performClick();
        waitFor(() -> list.getAdapter() != before);

        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("com.obbevel.livecricapp.MainACTIVITY", started.getAction());
        assertEquals(server.base() + "stream/sports-one.mp4", started.getStringExtra("url"));
    }

    @Test
    public void twinListsChannelsFromItsExtra() {
        LiveTvActivity activity = startTwin(server.base() + "cricdot_file/tv/channels.json");
        ListView list = channels(activity);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Sports App", rowText(list, 4, R.id.channelName));
    }

    @Test
    public void emptyChannelListSaysNoData() throws Exception {
        startTwin(serveFile("tv.json", "{\"channels\": []}") + "tv.json");
        waitFor(() -> "Sorry No Data Available Now".equals(ShadowToast.getTextOfLatestToast()));
    }
}
