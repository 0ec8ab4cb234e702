/*
 * Runs one Robolectric test of the controller on a Realm store. The test fills the store, reads
 * the orders back in the order they were written, changes their statuses and then clears the
 * store. It checks one list read early on after each step, so later writes are expected to show in
 * it.
 */
package com.mirarex.travel.hotspot.OfflineMode;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Offline orders as MyOrderActivity keeps them (clearAll, then one copyToRealm per order) are read
 * back through getOrders, an offline redeem (FreeVoucherActivity) marks the matching order, and
 * the next rebuild clears them.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderControllerTest {

    @Test
    public void keepsOrdersForOfflineUse() {
        Application app = RuntimeEnvironment.getApplication();
        // A schema change drops the stored file instead of failing the test.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder(app).name(Realm.DEFAULT_REALM_NAME)
                .schemaVersion(0).deleteRealmIfMigrationNeeded().build());
        MyOrderController controller = MyOrderController.with(app);
        // Clearing first keeps rows from an earlier run out of the counts below.
        controller.clearAll();
        Realm realm = controller.getRealm();
        // HS-2 is the free voucher with amount 0, and both orders start at status 1 from the
        // helper.
        for (MyOrderOffline order : new MyOrderOffline[]{order("HS-1", "Zoo", false, 48.5), order("HS-2", "Museum", true, 0)}) {
            realm.beginTransaction();
            realm.copyToRealm(order);
            realm.commitTransaction();
        }

        // This list is kept and checked again after updateOrderStatus and clearAll, so those
        // checks expect it to follow later writes.
        List<MyOrderOffline> orders = controller.getOrders();
        assertEquals(2, orders.size());
        assertEquals("Zoo", orders.get(0).getTitle());
        assertEquals(48.5, orders.get(0).getAmount(), 0);
        assertTrue(orders.get(1).isFreeVoucher());
        assertEquals(1, orders.get(1).getStatus());

        // Only HS-2 should change: HS-1 stays at 1 and no row is added.
        controller.updateOrderStatus("HS-2", 2);
        assertEquals(2, orders.get(1).getStatus());
        assertEquals(1, orders.get(0).getStatus());
        assertEquals(2, controller.getOrders().size());
        // A status for an order not kept yet is kept under its number
        controller.updateOrderStatus("HS-3", 2);
        assertEquals(3, controller.getOrders().size());
        assertEquals("HS-3", controller.getOrders().get(2).getOrderNo());
        assertEquals(2, controller.getOrders().get(2).getStatus());

        controller.clearAll();
        // The list read before any update must now be empty too.
        assertTrue(orders.isEmpty());
        assertFalse(controller.hasOrder());
    }

    private static MyOrderOffline order(String orderNo, String title, boolean free, double amount) {
        MyOrderOffline order = new MyOrderOffline();
        order.setOrderNo(orderNo);
        order.setTitle(title);
        order.setFreeVoucher(free);
        order.setAmount(amount);
        order.setStatus(1);
        return order;
    }
}
