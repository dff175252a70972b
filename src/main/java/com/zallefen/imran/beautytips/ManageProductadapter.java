/*
 * Backs a list view with a list of DataProvider rows. Each row inflates listrow and fills its
 * image and title from the entry at that position.
 */
package com.zallefen.imran.beautytips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each DataProvider of a list as a row with its image and title.
 */
public class ManageProductadapter extends BaseAdapter {

    private Context ctx;
    private ArrayList<DataProvider> mList;

    /**
     * Keeps the caller's list itself, not a copy, so later edits show after notifyDataSetChanged.
     */
    public ManageProductadapter(Context ctx, ArrayList<DataProvider> mList) {
        this.ctx = ctx;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is given. The lines below refill every row, so a
        // reused view never keeps an old row's image or title.
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row layout params from the
            // parent without adding it to the parent twice.
            convertView = LayoutInflater.from(ctx).inflate(R.layout.listrow, parent, false);
        }
        DataProvider row = mList.get(position);
        ((ImageView) convertView.findViewById(R.id.rowimg)).setImageResource(row.getImage());
        ((TextView) convertView.findViewById(R.id.rowtext)).setText(row.getTitle());
        return convertView;
    }
}
