/*
 * Shows a list of package options in a RecyclerView, with each row holding a title, the original
 * and selling prices converted into the signed-in user's currency, an expandable details text and
 * a check box. The adapter keeps the caller's list by reference. editingSelectedOption marks
 * matching items in that list and asks for their rows to be redrawn, and onBindViewHolder reads
 * each item's edited flag to set its check box. Check box taps are passed, with the row position,
 * to the listener set through setRecyclerItemClick.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.model.ProductPackages;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.List;
import java.util.Locale;

public class BookingOptionAdapter extends RecyclerView.Adapter<BookingOptionAdapter.PackageOptionHolder> {
    Context mContext;
    /**
     * Not copied, so changes made by the caller or by editingSelectedOption appear when the rows
     * are next bound.
     */
    List<ProductPackages> mPackageOptions;
    private RecyclerItemClick recyclerItemClick;
    private UserSeassion userSeassion;

    public BookingOptionAdapter(Context context, List<ProductPackages> packageOptionsList) {
        mContext = context;
        mPackageOptions = packageOptionsList;
        userSeassion = new UserSeassion(mContext);
    }

    @NonNull
    @Override
    public PackageOptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_booking_option, parent, false);
        return new PackageOptionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PackageOptionHolder holder, int position) {
        final ProductPackages packageOptions = mPackageOptions.get(position);

        holder.mTxtTitle.setText(packageOptions.description);

        User currentUser = userSeassion.getProfile();
        // The rate is kept as text and parsed on every bind, so a non-numeric value throws here
        // and stops the row from binding.
        Double userCurrencyEx = Double.parseDouble(currentUser.getUserCurrencyEx());


        // Both branches are needed because holders are reused, and without the else branch a
        // recycled row would keep another item's tick.
        if (packageOptions.getEdited()) {
            holder.mChecked.setChecked(true);
        } else {
            holder.mChecked.setChecked(false);
        }

        CurrencyConveter currencyConveter = new CurrencyConveter();
        Double oldPrice = currencyConveter.newPrice(packageOptions.originalPrice, userCurrencyEx);
        Double newPrice = currencyConveter.newPrice(packageOptions.sellingPrice, userCurrencyEx);

        String userCurrency = currentUser.getUserCurrency();


        // SGD prices keep one decimal and every other currency is rounded to whole units, so 12.34
        // shows as "SGD 12.3" but as "USD 12"; Locale.ENGLISH keeps the dot as the separator
        // whatever the device locale.
        if (userCurrency.equals("SGD")) {
            holder.mTxtOlderPrice.setText(userCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.1f", oldPrice));
            holder.mTxtNewPrice.setText(userCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.1f", newPrice));
        } else {
            holder.mTxtOlderPrice.setText(userCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.0f", oldPrice));
            holder.mTxtNewPrice.setText(userCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.0f", newPrice));
        }

        // Every bind starts collapsed, because a reused holder may have been left expanded by an
        // earlier item.
        holder.mTxtDescription.setVisibility(View.GONE);
        holder.txt_read_less.setVisibility(View.GONE);
        // Read more is offered only when there is details text to expand.
        if (packageOptions.details == null || packageOptions.details.length() == 0) {
            holder.txt_read_more.setVisibility(View.GONE);
        } else {
            holder.txt_read_more.setVisibility(View.VISIBLE);
        }

        // These listeners are set again on each bind and capture this holder, so they always
        // toggle the current row. They change only visibility, and the text itself is set below.
        holder.txt_read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mTxtDescription.setVisibility(View.VISIBLE);
                holder.txt_read_less.setVisibility(View.VISIBLE);
                holder.txt_read_more.setVisibility(View.GONE);
            }
        });

        holder.txt_read_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mTxtDescription.setVisibility(View.GONE);
                holder.txt_read_less.setVisibility(View.GONE);
                holder.txt_read_more.setVisibility(View.VISIBLE);
            }
        });

        // Only null hides the inclusive section, so empty details still show the section while
        // read more stays hidden.
        if (packageOptions.details != null) {
            holder.mLiInclusive.setVisibility(View.VISIBLE);
            holder.mTxtDescription.setText(packageOptions.details);
        } else {
            holder.mLiInclusive.setVisibility(View.GONE);
        }

        // The divider view is hidden only on the last row.
        if (position == mPackageOptions.size() - 1) {
            holder.mViewPackageOption.setVisibility(View.GONE);
        } else {
            holder.mViewPackageOption.setVisibility(View.VISIBLE);
        }

    }

    public void setRecyclerItemClick(RecyclerItemClick recyclerItemClick) {
        this.recyclerItemClick = recyclerItemClick;
    }

    @Override
    public int getItemCount() {
        return mPackageOptions.size();
    }

    /**
     * Sets the edited flag on each item whose id equals selectedId and redraws that row, but never
     * clears the flag on other items. A list with one item or none is left as it is. Any
     * exception, such as an item with a null id, is printed and swallowed, and the items after it
     * are not checked.
     */
    public void editingSelectedOption(String selectedId) {
        try {
            if (mPackageOptions.size() > 1) {
                for (int i = 0; i < mPackageOptions.size(); i++) {
                    ProductPackages packageOptions = mPackageOptions.get(i);
                    if (packageOptions.id.equals(selectedId)) {
                        packageOptions.setEdited(true);
                        notifyItemChanged(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class PackageOptionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_title)
        public TextView mTxtTitle;

        @BindView(R.id.txt_read_more)
        public TextView txt_read_more;

        @BindView(R.id.txt_read_less)
        public TextView txt_read_less;

        @BindView(R.id.txt_old_price)
        public TextView mTxtOlderPrice;

        @BindView(R.id.txt_new_price)
        public TextView mTxtNewPrice;

        @BindView(R.id.txt_description)
        public TextView mTxtDescription;

        @BindView(R.id.li_inclusive_details)
        public LinearLayout mLiInclusive;

        @BindView(R.id.view_package_option)
        public View mViewPackageOption;

        @BindView(R.id.checked)
        public CheckBox mChecked;

        public PackageOptionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the check box forwards clicks, and taps elsewhere on the row do nothing here.
            mChecked.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (recyclerItemClick != null) {
                // getAdapterPosition returns -1 (NO_POSITION) while the row is waiting for layout,
                // so the listener may receive that value.
                recyclerItemClick.OnClickRecyclerItem(this.getAdapterPosition(), "suggestions");
            }
        }
    }
}
