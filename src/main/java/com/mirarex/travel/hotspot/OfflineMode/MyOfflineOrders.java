/*
 * An activity that shows the offline orders layout. When it is created, it prints each stored
 * offline order's image URL to standard output, tagged by whether the order is a free voucher.
 */
package com.mirarex.travel.hotspot.OfflineMode;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.mirarex.travel.hotspot.R;

import io.realm.RealmResults;

public class MyOfflineOrders extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_offline_orders);

        // The controller is a shared singleton, so this reuses whatever Realm the first caller
        // opened.
        RealmResults<MyOrderOffline> offlineOrders = MyOrderController.with(this).getOrders();
        for (int i=0; i<offlineOrders.size(); i++){
            MyOrderOffline order = offlineOrders.get(i);
            if (order.isFreeVoucher()){
                System.out.println("Free------"+order.getImageUrl());
            }else {
                System.out.println("Not Free------"+order.getImageUrl());
            }
        }

    }
}
