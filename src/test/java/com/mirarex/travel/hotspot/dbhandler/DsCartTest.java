/*
 * Tests the SQLite cart the way the booking, cart and payment screens drive it. Each test adds
 * entries through addToCart, which follows the screens' order of steps: write or merge the cart
 * row, clear that row's option lines, then add one option line pointing back at the row. The tests
 * then read the rows back and check the list, the ticked selection and removal. They also check
 * that adding the same product, package and date twice leaves a single entry, and that editing an
 * entry moves it or merges it into another entry.
 */
package com.mirarex.travel.hotspot.dbhandler;

import android.content.Context;

import com.mirarex.travel.hotspot.model.Cart;
import com.mirarex.travel.hotspot.model.CartOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The SQLite cart, called the way the booking, cart and payment screens call it.
 */
@RunWith(RobolectricTestRunner.class)
public class DsCartTest {

    private DsCart dsCart;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // A new DsCart is built on the Robolectric application context before every test.
        dsCart = new DsCart(context);
    }

    // What BookingOptionActivity.addtoCart writes for one product, package and date
    private long addToCart(String cartId, String date, int tickets, double price) {
        Cart cart = new Cart();
        cart.ProductId = "P1";
        cart.TicketDate = date;
        // Worked example: 2 tickets at 15.0 give a TotalAmount of 30.0, which
        // addTickUntickAndDelete checks.
        cart.TotalAmount = tickets * price;
        cart.TotalTickets = tickets;
        cart.PackageDetail = "Day pass";
        cart.ProductPackageId = "PKG1";
        // cartId is null for a new entry or the id of the entry being edited; the returned id is
        // the row that now holds the entry, which can be an existing row with the same product,
        // package and date.
        long id = dsCart.createOrder(cart, "P1", "PKG1", cartId, date);
        // The edited entry's old lines and the returned row's lines are both cleared, so the
        // single option line added below is the only one; the tests expect a detail size of 1.
        if (cartId != null) {
            dsCart.removeOrderItemsRelatedProduct(cartId);
        }
        dsCart.removeOrderItemsRelatedProduct(String.valueOf(id));

        CartOptions option = new CartOptions();
        // ordhed links the option line to its cart row by the row id as text.
        option.ordhed = String.valueOf(id);
        option.ProductPackageOptionsId = "OPT-ADULT";
        option.SellingPrice = price;
        option.TotalTickets = tickets;
        option.Title = "Gardens";
        option.Booking_Date = date;
        dsCart.createOrdDet(option);
        return id;
    }

    @Test
    public void addTickUntickAndDelete() {
        long id = addToCart(null, "2026-12-24", 2, 15.0);

        ArrayList<Cart> carts = dsCart.getOrder();
        assertEquals(1, carts.size());
        assertEquals(30.0, carts.get(0).TotalAmount, 0.001);
        assertEquals(2, carts.get(0).TotalTickets);
        ArrayList<CartOptions> lines = dsCart.getOrderDetail(String.valueOf(id));
        assertEquals(1, lines.size());
        assertEquals("OPT-ADULT", lines.get(0).ProductPackageOptionsId);
        // The quantity is looked up by option id and date, so another date gives 0.
        assertEquals(2, dsCart.getlastQtyof_PkgOption("OPT-ADULT", "2026-12-24"));
        assertEquals(0, dsCart.getlastQtyof_PkgOption("OPT-ADULT", "2026-12-25"));

        // New entries start ticked, so payment takes them; untick leaves them out
        assertEquals(1, dsCart.getSelectedOrder().size());
        assertTrue(dsCart.updateOrder(String.valueOf(id), 0));
        // An empty result comes back as null, not as an empty list.
        assertNull(dsCart.getSelectedOrder());

        assertTrue(dsCart.removeOrderItem(String.valueOf(id)));
        assertNull(dsCart.getOrder());
        assertNull(dsCart.getAllOrders());
    }

    @Test
    public void sameProductPackageAndDateReplacesTheEntry() {
        long first = addToCart(null, "2026-12-24", 2, 15.0);
        long second = addToCart(null, "2026-12-24", 3, 15.0);

        // A second add for the same product, package and date reuses the row, and its 3 tickets
        // replace the first 2 instead of adding up to 5.
        assertEquals(first, second);
        ArrayList<Cart> carts = dsCart.getOrder();
        assertEquals(1, carts.size());
        assertEquals(3, carts.get(0).TotalTickets);
        assertEquals(1, dsCart.getOrderDetail(String.valueOf(first)).size());
        assertEquals(3, dsCart.getOrderDetail(String.valueOf(first)).get(0).TotalTickets);
    }

    @Test
    public void editingMovesOrMergesTheEntry() {
        long edited = addToCart(null, "2026-12-24", 2, 15.0);
        long other = addToCart(null, "2026-12-26", 1, 15.0);

        // A new date keeps the entry's id
        assertEquals(edited, addToCart(String.valueOf(edited), "2026-12-25", 4, 15.0));
        // After the date change the two entries are on the 25th and the 26th, so there are still
        // two rows.
        assertEquals(2, dsCart.getOrder().size());

        // The date of another entry merges the edited one into it
        assertEquals(other, addToCart(String.valueOf(edited), "2026-12-26", 5, 15.0));
        ArrayList<Cart> carts = dsCart.getOrder();
        assertEquals(1, carts.size());
        assertEquals(5, carts.get(0).TotalTickets);
        // The edited entry's row and its option lines are gone; only the other entry's row is
        // left, holding the 5 tickets from the edit.
        assertNull(dsCart.getOrderDetail(String.valueOf(edited)));
        assertEquals(1, dsCart.getOrderDetail(String.valueOf(other)).size());
    }
}
