/*
 * Drives the point-table flow under Robolectric: a series list is read either from the home
 * screen's section 3 or from the standalone PointTableSource screen, and a tapped row must start
 * PointTableDetails with that series' JSON url in the "url_" extra. The details screen is then
 * checked for four team rows split under two sticky group headers. Both tests share tapSeries,
 * which waits for the list adapter because the rows come from the test data server behind
 * server.base(). The second test runs startHome first, which, as StartTest checks, stores the data
 * urls in settings before the standalone screen opens.
 */
package com.obbevel.livecricapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnera.adapter.pointtableRecyclAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.stream.IntStream;

public class PointTableTest extends AppTestBase {

    // taps the series at position in the screen's list; returns the intent it started
    private static Intent tapSeries(Activity screen, int position, String name) {
        ListView list = screen.findViewById(R.id.pointTableList);
        // The adapter is attached once the fetched list arrives; waitFor polls until then, so the
        // count check never sees a null adapter.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // getView with no convertView inflates a fresh row, so the label can be read without
        // laying out the list.
        TextView row = (TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.pointtableName);
        assertEquals(name, row.getText().toString());
        // performItemClick calls the list's item listener directly with the row view, the position
        // and an id equal to the position.
        list.performItemClick(row, position, position);
        // Robolectric records a started activity instead of launching it; getNextStartedActivity
        // hands back that recorded intent.
        Intent go = shadowOf(screen).getNextStartedActivity();
        assertEquals(PointTableDetails.class.getName(), go.getComponent().getClassName());
        return go;
    }

    @Test
    public void homeSeriesOpensTableGroupedUnderStickyHeaders() {
        HomeActivity home = startHome();
        // Section 3 is the Point Table entry in the home menu order checked in StartTest.
        home.showSection(3);
        Intent go = tapSeries(home, 0, "Sample T20 Cup");
        assertEquals(server.base() + "cricdot_file/pointtable/501.json", go.getStringExtra("url_"));

        // Building the details screen from the captured intent hands it the same url extra the tap
        // produced.
        PointTableDetails details = Robolectric.buildActivity(PointTableDetails.class, go).setup().get();
        RecyclerView table = details.findViewById(R.id.recyclerview);
        waitFor(() -> table.getAdapter() != null);
        pointtableRecyclAdapter adapter = (pointtableRecyclAdapter) table.getAdapter();
        String[] teams = {"Tigers", "Lions", "Eagles", "Falcons"};
        assertEquals(teams.length, adapter.getItemCount());
        for (int i = 0; i < teams.length; i++) {
            assertEquals(teams[i], adapter.getItem(i).getTeamName());
            // Header ids group rows: rows 0 and 1 (Tigers, Lions) under id 1, rows 2 and 3
            // (Eagles, Falcons) under id 2.
            assertEquals(i < 2 ? 1 : 2, adapter.getHeaderId(i));
        }
        // the adapter has stable ids: rows under one header still have their own
        assertEquals(teams.length, IntStream.range(0, teams.length).mapToLong(adapter::getItemId).distinct().count());
        // The run rate stays formatted text, with its sign and three decimals.
        assertEquals("+1.250", adapter.getItem(0).getRunrate());
        // The sticky decoration is expected at index 1, after one other decoration on the list.
        StickyRecyclerHeadersDecoration headers = (StickyRecyclerHeadersDecoration) table.getItemDecorationAt(1);
        // One header view is read per group: position 1 for the first pair, position 3 for the
        // second.
        assertEquals("Group A", ((TextView) headers.getHeaderView(table, 1).findViewById(R.id.header)).getText());
        assertEquals("Group B", ((TextView) headers.getHeaderView(table, 3).findViewById(R.id.header)).getText());
    }

    @Test
    public void twinOpensTheTappedSeries() {
        startHome();
        PointTableSource source = Robolectric.buildActivity(PointTableSource.class).setup().get();
        Intent go = tapSeries(source, 1, "Sample ODI Trophy");
        assertEquals(server.base() + "cricdot_file/pointtable/502.json", go.getStringExtra("url_"));
    }
}
