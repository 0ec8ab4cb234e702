/*
 * Shows each booking option of a package with its converted price and a minus/plus quantity
 * stepper. The constructor first seeds count and sub_total from the cart database for the given
 * booking date. onBindViewHolder then fills each row and wires its buttons to updateQuantity.
 * updateQuantity writes the new count back into the shared BookingOptionQuantity object and
 * reports "Qty_Update", so the listener can recompute its totals from the list.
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
import com.mirarex.travel.hotspot.dbhandler.DsCart;
import com.mirarex.travel.hotspot.model.BookingOptionQuantity;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Quantity steppers for the options of one package. Each tap writes count and sub_total (count
 * times selling_price, in the catalogue currency) into the shared BookingOptionQuantity and reports
 * "Qty_Update". Options already in the cart for the same booking date start with their cart
 * quantity, and then "Cart_Update" is reported once.
 */
public class BoQuantityAdapter extends RecyclerView.Adapter<BoQuantityAdapter.QuantityHolder> {

    Context mContext;
    ArrayList<BookingOptionQuantity> mQuantities;
    /**
     * Receives "Cart_Update" from the constructor and "Qty_Update" after every tap that changes a
     * count.
     */
    public OnTaskCompleted mlistner;
    private UserSeassion userSeassion;
    /**
     * The booking date that, together with the option id, looks up cart quantities.
     */
    private String displayDate;

    public BoQuantityAdapter(Context context, ArrayList<BookingOptionQuantity> quantities, OnTaskCompleted listener, String displayDate) {
        this.mContext = context;
        this.mQuantities = quantities;
        this.mlistner = listener;
        this.displayDate = displayDate;
        userSeassion = new UserSeassion(context);

        // Cart lines are keyed by option id and booking date, the same key addtoCart writes.
        DsCart dsCart = new DsCart(context);
        boolean inCart = false;
        for (BookingOptionQuantity boq : mQuantities) {
            int cartQty = dsCart.getlastQtyof_PkgOption(boq.Id, displayDate);
            // Options with no cart quantity keep the count and sub_total they arrived with.
            if (cartQty > 0) {
                boq.count = cartQty;
                // For example, a cart quantity of 3 at a selling_price of 20 gives a sub_total of
                // 60.
                boq.sub_total = cartQty * boq.selling_price;
                inCart = true;
            }
        }
        if (inCart) {
            // Called inside the constructor, so the caller's reference to this adapter is not yet
            // assigned when the listener runs.
            mlistner.onTaskCompleted("Cart_Update");
        }
    }

    @NonNull
    @Override
    public QuantityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bo_quantity, parent, false);
        return new QuantityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final QuantityHolder holder, int position) {
        // The listeners below are set again on each bind, so a recycled holder's buttons act on
        // the option now at this position.
        final BookingOptionQuantity boq = mQuantities.get(position);

        holder.mTxtDescription.setText(boq.description);

        User user = userSeassion.getProfile();
        // The exchange rate is stored as text, and a value that does not parse throws
        // NumberFormatException during binding.
        Double rate = Double.parseDouble(user.getUserCurrencyEx());
        Double price = new CurrencyConveter().newPrice(boq.selling_price, rate);
        String userCurrency = user.getUserCurrency();
        // SGD keeps one decimal and other currencies are rounded to whole units, as on the
        // package list.
        if (userCurrency.equals("SGD")) {
            // For example, a converted 12.34 shows as "SGD 12.3". In other currencies, 12.5 shows
            // as "13", since %.0f rounds half up.
            holder.mTxtPrice.setText(userCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.1f", price));
        } else {
            holder.mTxtPrice.setText(userCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.0f", price));
        }
        holder.mTxtQuantity.setText(String.valueOf(boq.count));

        holder.mBtnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard keeps the count from going below 0; plus has no upper bound.
                if (boq.count > 0) {
                    updateQuantity(holder, boq, boq.count - 1);
                }
            }
        });
        holder.mBtnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateQuantity(holder, boq, boq.count + 1);
            }
        });
    }

    /**
     * Updates only this row's quantity text instead of notifying the adapter. The boq and holder
     * passed in are the pair captured at the latest bind.
     */
    private void updateQuantity(QuantityHolder holder, BookingOptionQuantity boq, int count) {
        boq.count = count;
        boq.sub_total = count * boq.selling_price;
        holder.mTxtQuantity.setText(String.valueOf(count));
        mlistner.onTaskCompleted("Qty_Update");
    }

    @Override
    public int getItemCount() {
        return mQuantities.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class QuantityHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_option_description)
        public TextView mTxtDescription;

        @BindView(R.id.txt_option_price)
        public TextView mTxtPrice;

        @BindView(R.id.txt_quantity)
        public TextView mTxtQuantity;

        @BindView(R.id.btn_minus)
        public TextView mBtnMinus;

        @BindView(R.id.btn_plus)
        public TextView mBtnPlus;

        public QuantityHolder(View itemView) {
            super(itemView);
            // Fills the five fields through the binding class. A missing id throws here, when the
            // row is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
