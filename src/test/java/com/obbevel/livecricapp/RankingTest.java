/*
 * Checks the ranking screens, where a series grid switches four pages of leaders: batsmen,
 * bowlers, all-rounders and teams. The first test reaches them through the home menu's third
 * button, where the pages sit in the child fragment manager of the fragment in home_container. The
 * second opens RankingActivity directly, after writing the player and team ranking urls into
 * settings itself, and finds the pages in the activity's own manager. leaders joins row 0 of every
 * page into one string, so a single assertion covers all four pages and relies on the order
 * getFragments returns them in.
 */
package com.obbevel.livecricapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alnera.sqldb.PMSharedPrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RankingTest extends AppTestBase {

    private static GridView series(Activity activity) {
        GridView grid = activity.findViewById(R.id.ranking_series_grid);
        // The grid is filled from fetched data; waitFor blocks until its adapter exists so tap and
        // count calls never see null.
        waitFor(() -> grid.getAdapter() != null);
        return grid;
    }

    // first row's name in batsmen, bowlers, all-rounders and teams
    private static String leaders(FragmentManager pages) {
        StringBuilder names = new StringBuilder();
        for (Fragment page : pages.getFragments()) {
            // Every page reuses the battingList id, and team1 in row 0 holds the leading name; a
            // page without a view here would throw.
            names.append(rowText(page.getView().findViewById(R.id.battingList), 0, R.id.team1)).append('/');
        }
        return names.toString();
    }

    private static void tap(GridView grid, int position) {
        // The row view is built fresh for the click, and the position doubles as the id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void homeShowsT20FirstAndOdiOnTap() {
        HomeActivity home = startHome();
        ((ViewGroup) home.findViewById(R.id.home_menu)).getChildAt(2).performClick();
        GridView grid = series(home);
        // The pages are children of the fragment shown in home_container, not of the activity's
        // manager.
        FragmentManager pages = home.getSupportFragmentManager().findFragmentById(R.id.home_container).getChildFragmentManager();
        assertEquals("Arif Hossain/Dipu Roy/Babul Islam/India/", leaders(pages));

        View batsmen = pages.getFragments().get(0).getView();
        ListView teams = pages.getFragments().get(3).getView().findViewById(R.id.battingList);
        ListView players = batsmen.findViewById(R.id.battingList);
        // The rating column is hidden on a player page, both in its header and in its rows, but
        // shown on the team page.
        assertEquals(View.GONE, batsmen.findViewById(R.id.rating).getVisibility());
        assertEquals(View.GONE, players.getAdapter().getView(0, null, players).findViewById(R.id.rating).getVisibility());
        assertEquals(View.VISIBLE, pages.getFragments().get(3).getView().findViewById(R.id.rating).getVisibility());
        // Team row 0 shows a rating of 270, and team2 holds the matches label with the app's own
        // spelling.
        assertEquals("270", rowText(teams, 0, R.id.rating));
        assertEquals(View.VISIBLE, teams.getAdapter().getView(0, null, teams).findViewById(R.id.rating).getVisibility());
        assertEquals("Mactches : 40", rowText(teams, 0, R.id.team2));
        assertEquals(3, teams.getAdapter().getCount());

        // Tapping grid position 1 reloads the existing pages in place, so the same FragmentManager
        // now gives new leaders.
        tap(grid, 1);
        assertEquals("Golam Rabbi/Hasan Mahmud/Farhan Khan/Australia/", leaders(pages));
    }

    @Test
    public void twinSwitchesToTest() {
        // Without startHome no splash has stored these keys, so the test writes them itself,
        // pointing at the test server.
        PMSharedPrefUtil.setSetting(RuntimeEnvironment.getApplication(), "playerrankurl", server.base() + "cricdot_file/ranking/player.json");
        PMSharedPrefUtil.setSetting(RuntimeEnvironment.getApplication(), "teamrankurl", server.base() + "cricdot_file/ranking/team.json");
        RankingActivity activity = Robolectric.buildActivity(RankingActivity.class).setup().get();
        GridView grid = series(activity);
        tap(grid, 2);
        assertEquals("Imran Sheikh/Jamal Uddin/Kamal Pasha/Australia/", leaders(activity.getSupportFragmentManager()));
    }
}
