/*
 * Shows the shopping cart as a RecyclerView list for the payment screen. Each row combines one
 * Cart with the option lines read for its CartId from DsCart, converts the total into the user's
 * currency taken from the session profile, and opens DetailViewActivity when the details text is
 * tapped. The adapter owns the list, the DsCart and the UserSeassion, and every holder bind uses
 * all three, so a store read and a profile read happen on each bind. updateRecycleView swaps the
 * list and redraws all rows.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.DetailViewActivity;
import com.mirarex.travel.hotspot.dbhandler.DsCart;
import com.mirarex.travel.hotspot.model.Cart;
import com.mirarex.travel.hotspot.model.CartOptions;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShoppingPaymentAdapter extends RecyclerView.Adapter<ShoppingPaymentAdapter.ShoppingCartHolder> {

    Context mContext;
    List<Cart> mShoppingCartList;
    OnTaskCompleted mlistner;
    /**
     * Created once per adapter and queried in every bind for the options of the row's cart.
     */
    DsCart dsOrder;
    private UserSeassion userSeassion;

    public ShoppingPaymentAdapter(Context context, List<Cart> shoppingCartList, OnTaskCompleted listner) {
        this.mContext = context;
        this.mShoppingCartList = shoppingCartList;
        this.mlistner = listner;
        this.dsOrder = new DsCart(context);
        userSeassion = new UserSeassion(context);
    }

    @NonNull
    @Override
    public ShoppingCartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent; the RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_payment_cart_list, null);
        return new ShoppingCartHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShoppingCartHolder holder, int position) {
        Cart cart = mShoppingCartList.get(position);
        holder.bind(mContext, cart, position);
    }

    @Override
    public int getItemCount() {
        return mShoppingCartList.size();
    }

    /**
     * Keeps the given list by reference, and notifyDataSetChanged rebinds every visible row
     * because no per-item change is reported.
     */
    public void updateRecycleView(List<Cart> shoppingCartList) {
        this.mShoppingCartList = shoppingCartList;
        notifyDataSetChanged();
    }

    public class ShoppingCartHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.thumbnail) ImageView mImgView;
        @BindView(R.id.txt_title_cart_item)
        TextView mTitleCartItem;
        @BindView(R.id.txt_description_cart_item)
        TextView mDescription;
        @BindView(R.id.txt_line1_cart_item)
        TextView mLine1;
        @BindView(R.id.txt_line2_cart_item)
        TextView mLine2;
        @BindView(R.id.txt_date_cart_item)
        TextView mDates;
        @BindView(R.id.txt_amount_cart_item)
        TextView mAmount;
        @BindView(R.id.txt_sea_details)
        TextView txtSeaDetails;

        public ShoppingCartHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final Context context, final Cart cart, int position) {

            //Variables
            String userCurrency = null;
            ArrayList<CartOptions> lstorderDetail;
            // Option rows for this cart; with none, the loop below never runs and the summary line
            // comes out empty.
            lstorderDetail = dsOrder.getOrderDetail(cart.CartId);
            //get users curency from session
            User u = userSeassion.getProfile();
            userCurrency = u.getUserCurrency();
            // The exchange rate is stored as text in the profile, so a non-numeric value makes
            // parseDouble throw NumberFormatException and the bind fails.
            Double userRate = Double.parseDouble(u.getUserCurrencyEx());

            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.default_banner_mobile);
            options.error(R.drawable.default_banner_mobile);
            // With both the disk and memory caches off, Glide fetches the product image again on
            // every bind.
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
            options.skipMemoryCache(true);

            Glide.with(context).setDefaultRequestOptions(options)
                    .load(cart.ProductImage)
                    .into(mImgView);

            CurrencyConveter clsConverter = new CurrencyConveter();
            Double convertedPrice = clsConverter.newPrice(cart.TotalAmount, userRate);

            String ticketQty = "";
            String line2 = "";
            // line2 starts empty and becomes " | " after the first pass, so separators fall only
            // between entries: options of 2 Adult and 1 Child give "2 x Adult | 1 x Child".
            StringBuilder sb = new StringBuilder();
            //Create one item detail, items separated by " | "
            for (int k = 0; k < lstorderDetail.size(); k++) {
                CartOptions item = lstorderDetail.get(k);

                //title
                mTitleCartItem.setText(item.Title);

                sb.append(line2);
                line2 = " | ";
                ticketQty = String.valueOf(item.TotalTickets) + " x " + item.Description;
                sb.append(ticketQty);
                double subTotal = item.Subttoal;

            }

            // Display items in textView
            line2 = sb.toString();
            mLine2.setText(line2);

            // usersCurrency
            if (userCurrency.equals("SGD")) {
                mAmount.setText(userCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.1f", convertedPrice));
            } else {
                mAmount.setText(userCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.0f", convertedPrice));
            }

            mDates.setText(cart.TicketDate);
            mLine1.setText(cart.PackageDetail);

            // getLineCount is only meaningful after layout, so the check runs in a posted Runnable
            // once the new text is measured. Setting min lines in both branches also resets any
            // value left by the row's previous binding, since holders are reused.
            mLine1.post(new Runnable() {
                @Override
                public void run() {
                    if (mLine1.getLineCount() == 2) {
                        mLine1.setMinLines(2);
                    } else {
                        mLine1.setMinLines(1);
                    }
                }
            });

            mLine2.post(new Runnable() {
                @Override
                public void run() {
                    // Unlike the other two checks, this one reserves every wrapped line, e.g. four
                    // lines when the summary wraps to four.
                    if (mLine2.getLineCount() > 1) {
                        mLine2.setMinLines(mLine2.getLineCount());
                    } else {
                        mLine2.setMinLines(1);
                    }
                }
            });

            mTitleCartItem.post(new Runnable() {
                @Override
                public void run() {
                    if (mTitleCartItem.getLineCount() == 2) {
                        mTitleCartItem.setMinLines(2);
                    } else {
                        mTitleCartItem.setMinLines(1);
                    }
                }
            });

            // Each bind installs a new listener that replaces the previous one, so a tap always
            // uses this row's cart.
            txtSeaDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent seaDetailsIntent = new Intent(mContext, DetailViewActivity.class);
                    seaDetailsIntent.putExtra("price", cart.TotalAmount);
                    seaDetailsIntent.putExtra("topic", cart.PackageDetail);
                    // The pkgID extra is left out when the package id is empty, so the receiving
                    // activity sees it as absent.
                    if (!cart.ProductPackageId.equals(""))
                        seaDetailsIntent.putExtra("pkgID", cart.ProductPackageId);
                    seaDetailsIntent.putExtra("type", "paid");
                    seaDetailsIntent.putExtra("productID", cart.ProductId);
                    seaDetailsIntent.putExtra("title", context.getResources().getString(R.string.txt_package_details));
                    mContext.startActivity(seaDetailsIntent);
                }
            });
        }
    }
}
