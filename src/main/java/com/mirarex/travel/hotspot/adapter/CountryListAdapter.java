/*
 * Feeds a list of strings to an AdapterView such as a ListView and checks the row equal to the
 * current location. Rows come from setRows, which must be called before the view asks for a count.
 * Tapping a row's label or check box stores that row's string as the new location. The list is
 * then redrawn so only that row stays checked, and the position is passed with the tag "country1"
 * to the RecyclerItemClick if one is set.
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

public class CountryListAdapter extends BaseAdapter {
    private List<String> rows;
    String location;
    Context context;
    int maction;
    RecyclerItemClick recyclerItemClick;

    public CountryListAdapter(Context c, String country, int action) {
        context = c;
        location = country;
        maction = action;
    }

    public void setRecyclerItemClick(RecyclerItemClick recyclerItemClick) {
        this.recyclerItemClick = recyclerItemClick;
    }

    public void setRows(List<String> rows) {
        this.rows = rows;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public String getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        // BaseAdapter's getItemViewType returns 0 for every position unless overridden, so case 0
        // handles each row.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                // A recycled row is reused as it is; its listeners are replaced below so they
                // capture this call's position.
                if (row == null) {
                    LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = inflater.inflate(R.layout.row_item_country, parent, false);
                }
                final String item = getItem(position);
                TextView label = row.findViewById(R.id.txt_selection_name);

                // When maction is 2 the label text is not set, so the row keeps whatever text its
                // layout or last use left.
                if (maction != 2) {
                    label.setText(item);
                }

                final CheckBox ch_selected = row.findViewById(R.id.opt_is_checked);

                // location must be non-null; the comparison is exact.
                if (location.equals(item)) {
                    ch_selected.setChecked(true);
                } else {
                    ch_selected.setChecked(false);
                }


                ch_selected.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // notifyDataSetChanged only requests a new layout pass, so the location
                        // set a few lines later is already in place when the rows are redrawn.
                        notifyDataSetChanged();
                        System.out.println("ok");
                        location = rows.get(position);


                        if (recyclerItemClick != null) {
                            recyclerItemClick.OnClickRecyclerItem(position, "country1");
                        }
                    }
                });
                label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        location = rows.get(position);
                        ch_selected.setChecked(true);
                        notifyDataSetChanged();
                        System.out.println("ok");


                        if (recyclerItemClick != null) {
                            recyclerItemClick.OnClickRecyclerItem(position, "country1");
                        }
                    }
                });

                break;
        }
        return row;
    }
}
