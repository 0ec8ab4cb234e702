/*
 * Supplies ListView rows from the list given to setRows, showing each entry's text next to a check
 * box that is ticked when the text equals location. A tap on the label or the box makes that text
 * the new location and redraws the list, so the old tick clears. It then reports the position to
 * the optional click callback.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;

import java.util.List;

/**
 * ListView adapter of the full, alphabetically sorted country list. location holds the current
 * choice, and the row whose text matches it is checked. Taps go to RecyclerItemClick tagged
 * "country" with the row position.
 */
public class AlphabetListAdapter extends BaseAdapter {

    /**
     * One row of the list.
     */
    public static abstract class Row {
    }

    /**
     * A row showing one name.
     */
    public static final class Item extends Row {
        public final String text;

        public Item(String text) {
            this.text = text;
        }
    }

    /**
     * This list must be set through setRows before the ListView asks for its count, because
     * getCount reads its size directly.
     */
    private List<Row> rows;
    /**
     * Holds the text of the chosen row, which starts as the constructor's country argument and is
     * replaced on each tap.
     */
    String location;
    Context context;
    /**
     * When this is null, taps still change the choice but tell nobody.
     */
    RecyclerItemClick recyclerItemClick;

    public AlphabetListAdapter(String country, Context c) {
        location = country;
        context = c;
    }

    public void setRecyclerItemClick(RecyclerItemClick recyclerItemClick) {
        this.recyclerItemClick = recyclerItemClick;
    }

    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Row getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        // A recycled row is reused and only new rows are inflated; each one is rebound below, so
        // it keeps no ticks or text from an earlier entry.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.row_item_country, parent, false);
        }
        // Every entry is cast to Item, so any other Row subclass in the list throws
        // ClassCastException here.
        final Item item = (Item) getItem(position);
        TextView label = row.findViewById(R.id.txt_selection_name);
        label.setText(item.text);

        final CheckBox ch_selected = row.findViewById(R.id.opt_is_checked);
        // The match is exact and case-sensitive. If no text equals location, no row is ticked, and
        // rows with the same text would all be ticked.
        ch_selected.setChecked(item.text.equals(location));

        // A new listener is built on each bind and captures this position and item, so a recycled
        // row acts on the entry it now shows.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                location = item.text;
                ch_selected.setChecked(true);
                // Rebinding the visible rows clears the tick on the row that held the old
                // location.
                notifyDataSetChanged();
                if (recyclerItemClick != null) {
                    recyclerItemClick.OnClickRecyclerItem(position, "country");
                }
            }
        };
        ch_selected.setOnClickListener(onClick);
        label.setOnClickListener(onClick);
        return row;
    }
}
