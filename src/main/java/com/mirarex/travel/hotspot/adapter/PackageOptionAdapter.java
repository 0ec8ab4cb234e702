/*
 * Lists the packages of a product. Each row shows the package description as its title, the
 * original and selling prices converted into the signed-in user's currency, optional inclusive
 * details, and a trailing view that is hidden on the last row. On every bind the user profile is
 * read from UserSeassion, its exchange-rate string is parsed as a double, and the rate is passed
 * with each price to CurrencyConveter.newPrice. Rows are inflated from item_package_option, and
 * PackageOptionHolder binds their views with ButterKnife.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.model.ProductPackages;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.List;
import java.util.Locale;

public class PackageOptionAdapter extends RecyclerView.Adapter<PackageOptionAdapter.PackageOptionHolder> {

    Context mContext;
    List<ProductPackages> mPackageOptions;
    /**
     * Session used to fetch the current profile on each bind, so a changed currency or rate
     * appears the next time a row is bound.
     */
    private UserSeassion userSeassion;

    public PackageOptionAdapter(Context mContext, List<ProductPackages> packageOptions)
    {
        this.mContext = mContext;
        this.mPackageOptions = packageOptions;
        userSeassion = new UserSeassion(mContext);
    }
    @NonNull
    @Override
    public PackageOptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching it, so the row's XML layout parameters are
        // resolved for the RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_package_option,parent,false);
        PackageOptionHolder recentViewHolder = new PackageOptionHolder(v);

        return recentViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PackageOptionHolder holder, int position) {

        ProductPackages productPackages = mPackageOptions.get(position);
        holder.mTxtTitle.setText(productPackages.description);

        User user = userSeassion.getProfile();
        // The rate is stored as text in the profile and must parse as a number. Otherwise
        // parseDouble throws NumberFormatException.
        Double userCurrencyRate = Double.parseDouble(user.getUserCurrencyEx());

        CurrencyConveter currencyConveter = new CurrencyConveter();
        // Both prices are converted with the same user rate.
        Double originalPrice = currencyConveter.newPrice(productPackages.originalPrice,userCurrencyRate);
        Double sellingPrice = currencyConveter.newPrice(productPackages.sellingPrice,userCurrencyRate);

        String userCurrency = user.getUserCurrency();
        // An exact, case-sensitive match on "SGD" keeps one decimal, and any other currency is
        // rounded to whole units. For example, 123.46 shows as "SGD 123.5", or as "USD 123" for
        // the code USD. Locale.ENGLISH keeps a dot as the decimal mark whatever the device locale.
        if(userCurrency.equals("SGD"))
        {
            holder.mTxtOlderPrice.setText(userCurrency.concat(" ").concat(String.format(Locale.ENGLISH,"%.1f",originalPrice)));
            holder.mTxtNewPrice.setText(userCurrency.concat(" ").concat(String.format(Locale.ENGLISH,"%.1f",sellingPrice)));
        }
        else {

            holder.mTxtOlderPrice.setText(userCurrency.concat(" ").concat(String.format(Locale.ENGLISH,"%.0f",originalPrice)));
            holder.mTxtNewPrice.setText(userCurrency.concat(" ").concat(String.format(Locale.ENGLISH,"%.0f",sellingPrice)));

        }

        // A null details hides the whole inclusive block. An empty string still shows the block
        // with empty text.
        if(productPackages.details != null){
            holder.mLiInclusive.setVisibility(View.VISIBLE);
            holder.mTxtDescription.setText(productPackages.details);

            Log.d("Dtail", "Detail+++" + productPackages.details);
        }
        else{
            holder.mLiInclusive.setVisibility(View.GONE);
        }
        // Hidden only on the last row; with three packages, only position 2 hides it. Visibility
        // is set in both directions because holders are reused.
        if(position == mPackageOptions.size()-1)
            holder.mViewPackageOption.setVisibility(View.GONE);
        else
            holder.mViewPackageOption.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mPackageOptions.size();
    }

    public class PackageOptionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        public TextView mTxtTitle;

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

        public PackageOptionHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
}
