/*
 * Lays out one item_cart_list row per Cart in a RecyclerView; binding writes nothing into a row,
 * so each row shows only what its layout holds.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.model.Cart;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.WishListHolder> {
    Context mContext;
    List<Cart> mCartList;

    /**
     * The list is kept by reference, so the row count follows later changes to it once the adapter
     * is notified.
     */
    public CartAdapter (Context context, List<Cart> cartList){

        mContext = context;
        mCartList = cartList;
    }

    @NonNull
    @Override
    public WishListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with no parent; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cart_list,null);

        WishListHolder wishListHolder = new WishListHolder(view);
        return wishListHolder;
    }

    @Override
    public int getItemCount() {
        return mCartList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WishListHolder holder, int position) {

    }

    public class WishListHolder extends RecyclerView.ViewHolder{

        public WishListHolder(View itemView) {
            super(itemView);
        }
    }
}
