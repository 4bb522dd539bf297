/*
 * Follows the team squad path across three screens, each built from the intent captured from the
 * one before. Home section 5 starts BplTeamSquardActivity instead of swapping a fragment, and that
 * screen lists three teams. Tapping row 1 (Lions) starts BplPlayerSquardActivity with id "12",
 * whose toolbar joins the team name with a fixed suffix and whose list holds three players.
 */
package com.obbevel.livecricapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SquadTest extends AppTestBase {

    @Test
    public void teamTapOpensItsPlayers() {
        HomeActivity home = startHome();
        home.showSection(5);
        // Showing section 5 starts an activity; Robolectric records the intent, and the test
        // builds the next screen from it.
        Intent open = shadowOf(home).getNextStartedActivity();
        BplTeamSquardActivity teams = Robolectric.buildActivity(BplTeamSquardActivity.class, open).setup().get();
        assertEquals("Team Squad", teams.getSupportActionBar().getTitle());
        ListView teamList = teams.findViewById(R.id.bplTeamList);
        waitFor(() -> teamList.getAdapter() != null);
        assertEquals(3, teamList.getAdapter().getCount());
        assertEquals("Lions", rowText(teamList, 1, R.id.bplTeamName));

        // The click carries no view, so the listener must work from position 1 alone.
        teamList.performItemClick(null, 1, 1);
        Intent go = shadowOf(teams).getNextStartedActivity();
        assertEquals(BplPlayerSquardActivity.class.getName(), go.getComponent().getClassName());
        // The id extra is the Lions team's id from the fetched team list, sent as a string.
        assertEquals("12", go.getStringExtra("id"));
        BplPlayerSquardActivity players = Robolectric.buildActivity(BplPlayerSquardActivity.class, go).setup().get();
        // The title joins the team name with " -> Player Sqard", spelled as the app writes it.
        assertEquals("Lions -> Player Sqard", ((TextView) players.findViewById(R.id.toolbar_title)).getText().toString());
        ListView playerList = players.findViewById(R.id.bplPlayerList);
        waitFor(() -> playerList.getAdapter() != null);
        assertEquals(3, playerList.getAdapter().getCount());
        assertEquals("Emon Ali", rowText(playerList, 0, R.id.bplPlayerName));
        assertEquals("Golam Rabbi", rowText(playerList, 2, R.id.bplPlayerName));
    }
}
