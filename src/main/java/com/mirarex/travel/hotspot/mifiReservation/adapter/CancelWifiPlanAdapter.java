/*
 * Shows each WiFi plan with its name, its prices converted into the signed-in user's currency and
 * a checkbox. The profile is read once in the constructor and its exchange rate and currency code
 * are used for every row. Each bind reattaches a listener that writes the box's state back into
 * that row's plan, and a tap anywhere on the row toggles the box, which goes through the same
 * listener.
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
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.List;
import java.util.Locale;

/**
 * Lists the WiFi plans of a reservation for cancelling. Every plan starts unselected, and each
 * plan's isSelected flag follows its box; the screen reads the flags when the user confirms.
 */
public class CancelWifiPlanAdapter extends RecyclerView.Adapter<CancelWifiPlanAdapter.ViewHolder> {

    /**
     * Used for inflating rows and for reading the user profile.
     */
    Context mContext;
    private User user;
    /**
     * The caller's list; plans are updated in place, so the caller sees each isSelected change
     * without a copy.
     */
    private List<WifiPlan> wifiPlanList;

    public CancelWifiPlanAdapter(Context mContext, List<WifiPlan> wifiPlanList) {
        this.mContext = mContext;
        this.wifiPlanList = wifiPlanList;
        // Read once; a profile change while the list is shown is not reflected in the prices.
        user = new UserSeassion(mContext).getProfile();
        // Clears selections left from an earlier use of the same plan objects, so the list always
        // opens with nothing chosen.
        for (WifiPlan wifiPlan : wifiPlanList) {
            wifiPlan.isSelected = false;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with no parent drops the layout's root parameters, so full width and content
        // height are set on the next line.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_wifi_plan, null, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final WifiPlan wifiPlan = wifiPlanList.get(position);
        holder.txtPlanName.setText(wifiPlan.name);

        CurrencyConveter conveter = new CurrencyConveter();
        // The rate is stored as text; a value that is not a number throws NumberFormatException
        // during bind.
        Double myCurrencyEx = Double.parseDouble(user.getUserCurrencyEx());
        Double newPrice = conveter.newPrice(wifiPlan.sellingPrice, myCurrencyEx);
        Double newOriginalPrice = conveter.newPrice(wifiPlan.originalPrice, myCurrencyEx);
        String userCurrency = user.getUserCurrency();
        // SGD shows one decimal and other currencies are rounded to whole units.
        if (userCurrency.equals("SGD")) {
            // For example, a converted price of 12.34 in SGD shows as "SGD 12.3"; in another
            // currency code it would show "XYZ 12" under the next branch.
            holder.txtSellingPrice.setText(userCurrency.concat(" ").concat(String.format(Locale.ENGLISH, "%.1f", newPrice)));
            holder.txtRetailPrice.setText(userCurrency.concat(" ").concat(String.format(Locale.ENGLISH, "%.1f", newOriginalPrice)));
        } else {
            holder.txtSellingPrice.setText(userCurrency.concat(" ").concat(String.format(Locale.ENGLISH, "%.0f", newPrice)));
            holder.txtRetailPrice.setText(userCurrency.concat(" ").concat(String.format(Locale.ENGLISH, "%.0f", newOriginalPrice)));
        }

        // The listener is cleared first, so setting the recycled box's state does not write into
        // the previous plan.
        holder.checkedBox.setOnCheckedChangeListener(null);
        // A plan whose isSelected is null counts as unchecked.
        holder.checkedBox.setChecked(Boolean.TRUE.equals(wifiPlan.isSelected));
        holder.checkedBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                wifiPlan.isSelected = isChecked;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the box fires the checked-change listener, so a row tap updates the
                // plan just as tapping the box does.
                holder.checkedBox.toggle();
            }
        });
    }

    @Override
    public int getItemCount() {
        return wifiPlanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_plan_name)
        TextView txtPlanName;
        @BindView(R.id.txt_retail_price)
        TextView txtRetailPrice;
        @BindView(R.id.txt_selling_price)
        TextView txtSellingPrice;
        @BindView(R.id.cb_day_plan)
        CheckBox checkedBox;

        /**
         * ButterKnife fills the annotated fields here; each id is required in the row layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
