/*
 * Shows one line of text per list entry in a RecyclerView, with a divider under every row but the
 * last. The holder exposes its text and divider views, and onBindViewHolder fills them directly.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;

import java.util.List;

public class OpeningHoursAdapter extends RecyclerView.Adapter<OpeningHoursAdapter.OpeningHoursHolder> {
    Context mContext;
    /**
     * Held by reference, and both the count and the contents are read from it on every bind.
     */
    List<String> mWeeklyPlanArray;

    public OpeningHoursAdapter(Context mContext, List<String> mWeeklyPlanArray) {
        this.mContext = mContext;
        this.mWeeklyPlanArray = mWeeklyPlanArray;
    }

    @NonNull
    @Override
    public OpeningHoursHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout params from XML are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_opening_hours, null);
        return new OpeningHoursHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OpeningHoursHolder holder, int position) {

        String listData = mWeeklyPlanArray.get(position);
        holder.mDayPlan.setText(listData);

        // Hide the divider below the last row
        if ((mWeeklyPlanArray.size() - 1) == position) {
            holder.view.setVisibility(View.GONE);
        } else {
            // Rows are recycled, so the divider must be shown again here, or a holder last used
            // for the final row would stay hidden. With 7 entries, only position 6 hides it.
            holder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mWeeklyPlanArray.size();
    }

    public class OpeningHoursHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_day_plan)
        public TextView mDayPlan;
        @BindView(R.id.view)
        public View view;

        public OpeningHoursHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
