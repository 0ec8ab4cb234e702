/*
 * Lists salutation names for selection, one row per entry with a check box and a name. Any tap on
 * a row, its name or its check box goes to an optional RecyclerItemClick listener with the row
 * position and the tag "salutation". Binding sets only the name text; the adapter keeps no record
 * of a selection.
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
import com.mirarex.travel.hotspot.model.SalutationListData;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.List;

public class SalutationAdapter extends RecyclerView.Adapter<SalutationAdapter.ViewHolder> {

    Context mContext;
    private List<SalutationListData> salutationList;
    private UserSeassion seassion;
    private RecyclerItemClick recyclerItemClick;

    public SalutationAdapter(Context context, List<SalutationListData> salutationList){
        mContext=context;
        this.salutationList=salutationList;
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
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_language_selection,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SalutationListData salutationListData=salutationList.get(position);
        // Each bind overwrites the name, so a recycled row shows the entry for its new position.
        holder.txtSelectionName.setText(salutationListData.name);

    }

    @Override
    public int getItemCount() {
        return salutationList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.opt_is_checked)
        CheckBox checkedBox;

        @BindView(R.id.txt_selection_name)
        TextView txtSelectionName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Listeners on all three views make a tap anywhere in the row reach onClick.
            itemView.setOnClickListener(this);
            txtSelectionName.setOnClickListener(this);
            checkedBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag lets a listener shared with PusposeVisitAdapter, which sends "visit", tell
            // the two lists apart. The position may be -1 (NO_POSITION) if the holder is unbound.
            if(recyclerItemClick!=null)
                recyclerItemClick.OnClickRecyclerItem(getAdapterPosition(),"salutation");
        }
    }
}
