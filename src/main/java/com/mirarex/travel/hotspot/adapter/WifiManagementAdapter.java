/*
 * Shows a list of strings as buttons and routes each tap by row position, not by the text shown.
 * Row 0 opens the rental reservation list for a signed-in, non-guest user. Otherwise it opens
 * login, tagged so login knows the request came from wifi reservation. Row 1 opens the
 * scan-to-connect screen and any later row opens WifiActivity. Each launch is followed by a
 * transition animation on mActivity, so mActivity must be the activity that starts them.
 */
package com.mirarex.travel.hotspot.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.LoginActivity;
import com.mirarex.travel.hotspot.activity.WifiActivity;
import com.mirarex.travel.hotspot.mifiReservation.ScanToConnectActivity;
import com.mirarex.travel.hotspot.mifiReservation.WifiReservationListActivity;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.List;

public class WifiManagementAdapter extends RecyclerView.Adapter<WifiManagementAdapter.PopularDataHolder> {
    Context mContext;
    Activity mActivity;
    List<String> productList;
    /**
     * Row index drawn with the selected background; -1 matches no row.
     */
    int selected_position = -1;
    String mainCatName;
    private UserSeassion userSeassion;

    public WifiManagementAdapter(Context mContext, List<String> productList, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.productList = productList;
        // Created once per adapter and queried each time row 0 is tapped.
        userSeassion=new UserSeassion(mContext);

    }

    @NonNull
    @Override
    public PopularDataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Null parent, so the XML root layout params are not applied to the row.
        View itemVIew = LayoutInflater.from(mContext).inflate(R.layout.item_popular_arears, null);
        return new PopularDataHolder(itemVIew);
    }

    @Override
    public void onBindViewHolder(@NonNull PopularDataHolder holder, int position) {
        final String name = productList.get(position);
        if (selected_position == position) {
            holder.mTxtName.setBackground(mContext.getResources().getDrawable(R.drawable.corner_radius_selected));
        }
        holder.mTxtName.setText(name);
        holder.mTxtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list order must match these branches: index 0 is reservations, 1 is
                // scan-to-connect, everything after is the WiFi screen.
                if (position == 0) {
                    // A guest session is sent to login even when checkLogin reports signed in; the
                    // list opens only when neither test fails.
                    if(userSeassion.checkGuestLogin()||!userSeassion.checkLogin()){
                        Intent intent=new Intent(mContext,LoginActivity.class);
                        intent.putExtra("previous_activity","wifi_reservation");
                        mContext.startActivity(intent);
                        // The slide-up animation for login differs from the slide-from-right used
                        // by the other screens.
                        mActivity.overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                    }else {
                        Intent intent = new Intent(mContext, WifiReservationListActivity.class);
                        mContext.startActivity(intent);
                        mActivity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    }
                } else if (position == 1) {
                    Intent intent = new Intent(mContext, ScanToConnectActivity.class);
                    // Started through mActivity, where the other branches use mContext.
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    mContext.startActivity(new Intent(mContext, WifiActivity.class));
                    mActivity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public class PopularDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        public Button mTxtName;

        public PopularDataHolder(View itemv) {
            super(itemv);
            ButterKnife.bind(PopularDataHolder.this, itemv);
        }
    }
}
