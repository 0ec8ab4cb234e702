/*
 * Rows are inflated from item_language_selection and wired by Butter Knife. Binding sets the name
 * and recomputes the check mark, so the marks reflect only the selectedId given to the
 * constructor, never a tap. The holder routes taps from three views to one handler, which does
 * nothing until setRecyclerItemClick supplies a listener.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman.Languages;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;

import java.util.List;

/**
 * Language picker. The row whose id equals the given id is shown checked. Taps go to
 * RecyclerItemClick tagged "language".
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    Context mContext;
    List<Languages> languagesList;
    RecyclerItemClick recyclerItemClick;
    String selectedId;

    public LanguageAdapter(Context context, List<Languages> languages, String selectedId) {
        mContext = context;
        languagesList = languages;
        this.selectedId = selectedId;
    }

    public void setRecyclerItemClick(RecyclerItemClick recyclerItemClick) {
        this.recyclerItemClick = recyclerItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent and no layout params are set afterwards, so the
        // layout params on the row's root in XML are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_language_selection, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Languages language = languagesList.get(position);
        holder.txtSelectionName.setText(language.name);
        // A language with a null id is never checked, and a null selectedId checks no row, because
        // equals(null) is false.
        holder.checkedBox.setChecked(language.id != null && language.id.equals(selectedId));
    }

    @Override
    public int getItemCount() {
        return languagesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.opt_is_checked)
        CheckBox checkedBox;

        @BindView(R.id.txt_selection_name)
        TextView txtSelectionName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Row, label and box share one handler, so any tap reports the same position.
            itemView.setOnClickListener(this);
            txtSelectionName.setOnClickListener(this);
            // A tap on the box also flips the box's own checked state at once. The bound value
            // comes back only when the row is bound again.
            checkedBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (recyclerItemClick != null)
                recyclerItemClick.OnClickRecyclerItem(getAdapterPosition(), "language");
        }
    }
}
