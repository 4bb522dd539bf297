/*
 * Abstract adapter base holding PointTable rows, leaving view holders and binding to subclasses;
 * add swaps in the whole list and redraws every row, and must run before the adapter is counted.
 */
package com.alnera.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.alnera.jsonData.PointTable;

import java.util.List;

public abstract class pointtableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    List<PointTable> pointTableList;

    public pointtableAdapter() {
        setHasStableIds(true);
    }

    public void add(List<PointTable> list) {
        pointTableList = list;
        notifyDataSetChanged();
    }

    public PointTable getItem(int position) {
        return pointTableList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Stable ids are row positions, so an id belongs to a slot rather than to a PointTable.
        return position;
    }

    @Override
    public int getItemCount() {
        return pointTableList.size();
    }
}
