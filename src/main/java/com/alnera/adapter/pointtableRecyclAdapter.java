/*
 * Fills a points table in a RecyclerView and groups its rows under sticky headers through
 * StickyRecyclerHeadersAdapter. Row data comes from getItem(position) in the parent adapter and is
 * written as text into the cells of an inflated row layout. The header library asks getHeaderId
 * for each position, then creates and binds a header view that shows that item's header label.
 */
package com.alnera.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbevel.livecricapp.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.security.SecureRandom;

public class pointtableRecyclAdapter extends pointtableAdapter<pointtableRecyclAdapter.RowViewHolder>
        implements StickyRecyclerHeadersAdapter<pointtableRecyclAdapter.HeaderViewHolder> {


    /**
     * Keeps the eight stat cells of one row so that binding does not repeat the findViewById
     * lookups.
     */
    public class RowViewHolder extends RecyclerView.ViewHolder {
        public TextView tmName, played, win, lose, draw, NR, pts, runrate;

        public RowViewHolder(View view) {
            super(view);
            tmName = view.findViewById(R.id.tmName);
            played = view.findViewById(R.id.played);
            win = view.findViewById(R.id.win);
            lose = view.findViewById(R.id.lose);
            draw = view.findViewById(R.id.draw);
            NR = view.findViewById(R.id.NR);
            pts = view.findViewById(R.id.pts);
            runrate = view.findViewById(R.id.runrate);
        }
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With attachToRoot set to false, RecyclerView attaches the view itself while the parent
        // still supplies the layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.crick_pointtable_view_item_recyclview, viewGroup, false);
        return new RowViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        // Adding "" makes every value a String, so setText takes a CharSequence and not the int
        // overload that reads an int as a resource id; a null value shows as "null".
        holder.tmName.setText("" + getItem(position).getTeamName());
        holder.played.setText("" + getItem(position).getPlayed());
        holder.win.setText("" + getItem(position).getWon());
        holder.lose.setText("" + getItem(position).getLost());
        holder.draw.setText("" + getItem(position).getDraw());
        holder.NR.setText("" + getItem(position).getNoresults());
        holder.pts.setText("" + getItem(position).getPointsscored());
        holder.runrate.setText("" + getItem(position).getRunrate());
    }

    @Override
    public long getHeaderId(int position) {
        // Adjacent positions that return the same id share one sticky header, so items must be
        // ordered by header group.
        return getItem(position).getHeaderId();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crick_pointtable_view_header_recyclview, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // The label comes from whichever item position the library passes, so every item that
        // shares a header id should carry the same label.
        String lblHead = getItem(position).getHeaderLabel();
        holder.header.setText("" + lblHead);
    }

    private int getRandomColor() {
        SecureRandom rgen = new SecureRandom();
        return Color.HSVToColor(150, new float[]{
                rgen.nextInt(359), 1, 1
        });
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView header;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header);
        }
    }
}
