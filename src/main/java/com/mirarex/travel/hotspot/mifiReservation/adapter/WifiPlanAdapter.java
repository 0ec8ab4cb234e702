/*
 * Shows wifi plans as checkable rows with converted prices and records each row's choice in the
 * plan's isSelected flag. onBindViewHolder fills a row from the WifiPlan at its position. It
 * prices the row with the exchange rate and currency of the session profile, which is read once in
 * the constructor. It also routes clicks on the row and its text views to checkedCheckedBox. That
 * method toggles the checkbox, whose change listener writes isSelected, and then reports the
 * position to the RecyclerItemClick callback with the tag "wifi_plan".
 */
package com.mirarex.travel.hotspot.mifiReservation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.model.Kioskless.WifiPlan;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.List;
import java.util.Locale;

public class WifiPlanAdapter extends RecyclerView.Adapter<WifiPlanAdapter.ViewHolder> {

    Context mContext;
    private User user;
    private List<WifiPlan> wifiPlanList;
    private UserSeassion seassion;
    private RecyclerItemClick recyclerItemClick;
    private String selectedId;
    public void setRecyclerItemClick(RecyclerItemClick recyclerItemClick) {
        this.recyclerItemClick = recyclerItemClick;
    }

    public WifiPlanAdapter(Context mContext, List<WifiPlan> wifiPlanList) {
        this.mContext = mContext;
        this.wifiPlanList = wifiPlanList;
        seassion = new UserSeassion(mContext);
        // The profile is read only here, so a currency change made later shows up only in a new
        // adapter.
        user = seassion.getProfile();
    }

    @NonNull
    @Override
    public WifiPlanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row gets no layout params from the list; the next line
        // supplies full width and wrapped height.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_wifi_plan, null, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final WifiPlanAdapter.ViewHolder holder, final int position) {

        final WifiPlan wifiPlan = wifiPlanList.get(position);
        holder.txtPlanName.setText(wifiPlan.name);
        CurrencyConveter conveter = new CurrencyConveter();
        // The exchange rate is stored as a string; a value Double.parseDouble cannot read throws
        // NumberFormatException here and the row is left unbound.
        Double myCurrencyEx = Double.parseDouble(user.getUserCurrencyEx());

        Double newPrice = conveter.newPrice(wifiPlan.sellingPrice,myCurrencyEx);
        Double newOriginalPrice = conveter.newPrice(wifiPlan.originalPrice,myCurrencyEx);

        String userCurrency = user.getUserCurrency();
        // SGD prices keep one decimal and other currencies none, with English digits, so 12.34
        // shows as "SGD 12.3" and 12.6 in USD as "USD 13".
        if (userCurrency.equals("SGD")){

            holder.txtSellingPrice.setText(userCurrency.concat(" ").concat(String.format(Locale.ENGLISH,"%.1f",newPrice)));
            holder.txtRetailPrice.setText(userCurrency.concat(" ").concat(String.format(Locale.ENGLISH, "%.1f",newOriginalPrice)));
        }else {
            holder.txtSellingPrice.setText(userCurrency.concat(" ").concat(String.format(Locale.ENGLISH,"%.0f",newPrice)));
            holder.txtRetailPrice.setText(userCurrency.concat(" ").concat(String.format(Locale.ENGLISH, "%.0f",newOriginalPrice)));
        }
        // Row 0 is forced selected on every bind, and the other rows show their stored
        // isSelected, a missing one as false, each time a row is bound.
        holder.checkedBox.setOnCheckedChangeListener(null);
        if (position == 0) {
            wifiPlan.isSelected = true;
            holder.checkedBox.setChecked(true);
            holder.checkedBox.setEnabled(false);
            holder.txtRetailPrice.setVisibility(View.GONE);
            holder.checkedBox.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.disable_options));

        }else {
            wifiPlan.isSelected = Boolean.TRUE.equals(wifiPlan.isSelected);
            holder.checkedBox.setChecked(wifiPlan.isSelected);
            holder.checkedBox.setEnabled(true);
            holder.txtRetailPrice.setVisibility(View.VISIBLE);
            holder.checkedBox.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.wifi_plan_options));
        }

        // These listeners capture the position and plan from this bind, so a row that moves
        // without being rebound still acts on its old values.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedCheckedBox(holder, position, wifiPlan);
            }
        });

        holder.txtPlanName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedCheckedBox(holder, position, wifiPlan);
            }
        });
        holder.txtRetailPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedCheckedBox(holder, position, wifiPlan);
            }
        });
        holder.txtSellingPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedCheckedBox(holder, position, wifiPlan);

            }
        });
        // Attached last so it sees only taps and calls from checkedCheckedBox, keeping isSelected
        // equal to the box state.
        holder.checkedBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    wifiPlan.isSelected = true;

                } else {
                    wifiPlan.isSelected = false;
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return wifiPlanList.size();
    }

    /**
     * Row 0 is only re-checked and reports nothing. For other rows, unchecking relies on the
     * change listener from onBindViewHolder to clear isSelected, while checking also sets it here;
     * either way the callback then gets the position.
     */
    public void checkedCheckedBox(@NonNull ViewHolder holder, int position, WifiPlan wifiPlan) {

        // The first plan is mandatory and always stays checked
        if(position == 0) {
            holder.checkedBox.setChecked(true);
        }else {
            if (holder.checkedBox.isChecked()) {
                holder.checkedBox.setChecked(false);
            } else {
                holder.checkedBox.setChecked(true);
                wifiPlan.isSelected = true;
            }

            if (this.recyclerItemClick != null) {
                recyclerItemClick.OnClickRecyclerItem(position, "wifi_plan");
            }
        }
    }

    /**
     * A tap on the checkbox itself toggles it through CheckBox's own handling and the change
     * listener; this onClick only reports the position, and it does not fire on row 0, where the
     * box is disabled.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.txt_plan_name)
        TextView txtPlanName;
        @BindView(R.id.txt_retail_price)
        TextView txtRetailPrice;
        @BindView(R.id.txt_selling_price)
        TextView txtSellingPrice;
        @BindView(R.id.cb_day_plan)
        CheckBox checkedBox;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            checkedBox.setOnClickListener(this);

        }
        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the holder's current place, which is
            // RecyclerView.NO_POSITION while the list is being updated; that value is passed on as
            // is.
            if (recyclerItemClick != null)
                recyclerItemClick.OnClickRecyclerItem(getAdapterPosition(),"wifi_plan");
        }

    }
}
