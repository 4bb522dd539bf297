package com.obbevel.livecricapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnera.sqldb.PMSharedPrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FullScoreTest extends AppTestBase {

    private static LiveFullScoreActivity start(String suburl, String datapath) {
        PMSharedPrefUtil.setSetting(RuntimeEnvironment.getApplication(), "suburl", suburl);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveFullScoreActivity.class).putExtra("url_", datapath);
        return Robolectric.buildActivity(LiveFullScoreActivity.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void scoreBoardAndPlayingEleven() {
        LiveFullScoreActivity activity = start(server.base(), "cricdot_file/live/2001/");
        View score = activity.getSupportFragmentManager().getFragments().get(0).getView();
        GridView innings = score.findViewById(R.id.score_series_grid);
        waitFor(() -> innings.getAdapter() != null);
        ListView batting = score.findViewById(R.id.battingList);
        ListView bowling = score.findViewById(R.id.bowlingList);
        ListView wickets = score.findViewById(R.id.wicketList);

        assertEquals("Lions need 47 runs in 30 balls", text(score, R.id.matchTitle));
        assertEquals(2, innings.getAdapter().getCount());
        int green = activity.getResources().getColor(R.color.appColorgreen);
        assertEquals(green, ((TextView) innings.getAdapter().getView(1, null, innings).findViewById(R.id.seriesBtn)).getCurrentTextColor());
        assertEquals("Lions 98/2 (15.0 ovs)", text(score, R.id.batingScore));
        assertEquals(3, batting.getAdapter().getCount());
        assertEquals("E Ali", rowText(batting, 0, R.id.batingName));
        assertEquals("c Das b Roy", rowText(batting, 0, R.id.batingStatus));
        assertEquals("D Roy", rowText(bowling, 0, R.id.bowlingName));
        assertEquals("1-55", rowText(wickets, 0, R.id.wicketRunTime));
        assertEquals("Extras : Total (11):B-0,W-5,NB-1,LB-1", text(score, R.id.extra));
        assertEquals("Yet To Bat : H Mahmud", text(score, R.id.yetBat));

        innings.performItemClick(innings.getAdapter().getView(0, null, innings), 0, 0);
        assertEquals("Tigers 144/2 (20.0 ovs)", text(score, R.id.batingScore));
        assertEquals("A Hossain", rowText(batting, 0, R.id.batingName));
        assertEquals("F Khan", rowText(bowling, 0, R.id.bowlingName));
        assertEquals("A Hossain", rowText(wickets, 0, R.id.wicketName));
        assertEquals("Yet To Bat : D Roy", text(score, R.id.yetBat));

        View players = activity.getSupportFragmentManager().getFragments().get(1).getView();
        ListView team1 = players.findViewById(R.id.team1List);
        ListView team2 = players.findViewById(R.id.team2List);
        assertEquals("Tigers", text(players, R.id.team1Name));
        assertEquals("Lions", text(players, R.id.team2Name));
        assertEquals(4, team1.getAdapter().getCount());
        assertEquals("Arif Hossain", rowText(team1, 0, R.id.playerName));
        assertEquals("Hasan Mahmud", rowText(team2, 3, R.id.playerName));
    }

    @Test
    public void emptyMatchIdSaysNoData() throws Exception {
        String base = serveFile("m/scorecard.json", "{\"matchId\": \"\"}");
        start(base, "m/");
        waitFor(() -> "Sorry No Data Available Now".equals(ShadowToast.getTextOfLatestToast()));
    }
}
