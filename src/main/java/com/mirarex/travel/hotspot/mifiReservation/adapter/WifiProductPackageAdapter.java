/*
 * Lists product packages, each with a title, an old and a new price in the user's currency, and an
 * optional block of included details. onBindViewHolder reads the session profile on every bind,
 * then converts both prices with the profile's exchange rate and formats them. Finally it shows or
 * hides the details block and the separator for the row.
 */
package com.mirarex.travel.hotspot.mifiReservation.adapter;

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
import com.mirarex.travel.hotspot.model.Kioskless.WifiProductPackage;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.List;
import java.util.Locale;

public class WifiProductPackageAdapter extends RecyclerView.Adapter<WifiProductPackageAdapter.PackageOptionHolder>{

    Context mContext;
    List<WifiProductPackage> mProductPackages;
    private UserSeassion userSeassion;
    public WifiProductPackageAdapter(Context context, List<WifiProductPackage> productPackages){
        this.mContext = context;
        this.mProductPackages = productPackages;
        // The session is kept and the profile fetched in each bind, so a currency change shows on
        // the next rebind.
        userSeassion = new UserSeassion(context);
    }

    @NonNull
    @Override
    public PackageOptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating against parent without attaching gives the row the list's layout params;
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_package_option, parent, false);

        return new PackageOptionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PackageOptionHolder holder, int position) {
        WifiProductPackage wpp = mProductPackages.get(position);

        holder.mTxtTitle.setText(wpp.description);
        User user = userSeassion.getProfile();
        // Parsed outside the try below, so a rate Double.parseDouble cannot read throws out of the
        // bind.
        Double myCurrencyEx = Double.parseDouble(user.getUserCurrencyEx());

        CurrencyConveter conveter = new CurrencyConveter();
        // Both prices are cleared first so that, if conversion or formatting throws, a recycled
        // row shows blanks instead of the previous package's prices.
        holder.mTxtOlderPrice.setText("");
        holder.mTxtNewPrice.setText("");
        try {
            Double newPrice1 = conveter.newPrice(wpp.originalPrice,myCurrencyEx);

            Double newPrice2 = conveter.newPrice(wpp.sellingPrice,myCurrencyEx);
            String userCurrency = user.getUserCurrency();
            // SGD keeps one decimal and other currencies none, so 12.34 shows as "SGD 12.3" and
            // 12.6 in USD as "USD 13".
            if (userCurrency.equals("SGD")){
                holder.mTxtOlderPrice.setText(userCurrency.concat(" ").concat(String.format(Locale.ENGLISH,"%.1f",newPrice1)));
                holder.mTxtNewPrice.setText(userCurrency.concat(" ").concat(String.format(Locale.ENGLISH,"%.1f",newPrice2)));

            }else {
                holder.mTxtOlderPrice.setText(userCurrency.concat(" ").concat(String.format(Locale.ENGLISH,"%.0f",newPrice1)));
                holder.mTxtNewPrice.setText(userCurrency.concat(" ").concat(String.format(Locale.ENGLISH,"%.0f",newPrice2)));

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

        // A package with null details hides the whole details layout; any non-null text, even an
        // empty one, shows it.
        if(wpp.details !=null) {
            holder.mLiInclusive.setVisibility(View.VISIBLE);
            holder.mTxtDescription.setText(wpp.details);
            Log.d("Dtail","Detail+++"+wpp.details);
        }else {
            holder.mLiInclusive.setVisibility(View.GONE);
        }

        // The separator is hidden below the last package only
        if(position == mProductPackages.size() - 1) {
            holder.mViewPackageOption.setVisibility(View.GONE);
        } else {
            holder.mViewPackageOption.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mProductPackages.size();
    }

    /**
     * Holds one row's views; ButterKnife fills the public fields from the row in the constructor.
     */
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

            ButterKnife.bind(this, itemView);
        }
    }
}
