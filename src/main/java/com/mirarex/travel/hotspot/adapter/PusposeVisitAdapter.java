/*
 * Lists purposes of visit, each row a check box and a name. A row is checked when its Name equals
 * the selected string fixed at construction. Taps on the row, the name or the box all go to one
 * optional RecyclerItemClick listener, with the row position and the tag "visit". The adapter
 * itself never changes which row is checked.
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
import com.mirarex.travel.hotspot.model.PurposeOfVisit;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.List;

public class PusposeVisitAdapter extends RecyclerView.Adapter<PusposeVisitAdapter.ViewHolder> {

    Context mContext;
    private List<PurposeOfVisit> purposeOfVisits;
    /**
     * Compared with each purpose's Name; it must be non-null, since equals is called on it.
     */
    private String selected;
    private UserSeassion seassion;
    private RecyclerItemClick recyclerItemClick;

    public PusposeVisitAdapter(Context context, List<PurposeOfVisit> purposeOfVisits, String selected){
        mContext=context;
        this.purposeOfVisits=purposeOfVisits;
        this.selected=selected;
        seassion=new UserSeassion(context);
    }

    /**
     * May be set at any time; taps made before it is set are ignored.
     */
    public void setRecyclerItemClick(RecyclerItemClick recyclerItemClick){
        this.recyclerItemClick=recyclerItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_selection,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PurposeOfVisit purposeOfVisit=purposeOfVisits.get(position);
        holder.txtSelectionName.setText(purposeOfVisit.Name);

        // Set on every bind, so a box toggled by a tap, or left over from a recycled row, returns
        // to the state given by selected.
        holder.checkedBox.setChecked(selected.equals(purposeOfVisit.Name));
    }

    @Override
    public int getItemCount() {
        return purposeOfVisits.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.opt_is_checked)
        CheckBox checkedBox;

        @BindView(R.id.txt_selection_name)
        TextView txtSelectionName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Listeners on all three views make a tap on any part of the row reach onClick.
            itemView.setOnClickListener(this);
            txtSelectionName.setOnClickListener(this);
            checkedBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is passed on unchanged and can be -1 (NO_POSITION) if the holder is not
            // bound.
            if(recyclerItemClick!=null)
            recyclerItemClick.OnClickRecyclerItem(getAdapterPosition(),"visit");
        }
    }
}
