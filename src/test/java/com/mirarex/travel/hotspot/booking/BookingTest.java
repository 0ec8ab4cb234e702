/*
 * Walks the booking flow through Robolectric screen by screen. Each test builds the next activity
 * from the intent the previous one started, clicks its views, and reads totals both from the
 * screens and from the DsCart store. Before each test a traveller signs in and the product is
 * fetched by id through DownloadData, whose callback tags collect in a shared list that the waits
 * look for. Helpers pick a date and package, set ticket counts, pay and confirm dialogs, and each
 * click drains the main looper so posted work runs before the next check. The payment screen built
 * last is kept in a field, so a test can send it key events after pay returns.
 */
package com.mirarex.travel.hotspot.booking;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.applandeo.materialcalendarview.extensions.CalendarGridView;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.StandIn;
import com.mirarex.travel.hotspot.activity.AddCard;
import com.mirarex.travel.hotspot.activity.AddToCartActivity;
import com.mirarex.travel.hotspot.activity.BookingOptionActivity;
import com.mirarex.travel.hotspot.activity.DetailViewActivity;
import com.mirarex.travel.hotspot.activity.MyOrderActivity;
import com.mirarex.travel.hotspot.activity.PaymentActivity;
import com.mirarex.travel.hotspot.activity.PaymentMethodActivity;
import com.mirarex.travel.hotspot.activity.PlaceDetailActivity;
import com.mirarex.travel.hotspot.activity.SelectBookingDateActivity;
import com.mirarex.travel.hotspot.activity.ShoppingCartActivity;
import com.mirarex.travel.hotspot.dbhandler.DsCart;
import com.mirarex.travel.hotspot.model.Cart;
import com.mirarex.travel.hotspot.model.MyCard;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.standin.StandInServer;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.UserSeassion;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Book tickets into the cart, check out, and manage the saved cards, against the
 * stand-in server, screen by screen as the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /**
     * The product id passed to GetProductByIdList; the prices, packages and descriptions the tests
     * expect come from the server's entry for it.
     */
    private static final String THEME_PARK = "9d000001-0000-4000-8000-00000001";

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * DownloadData reports each finished request by a tag, and the waits poll this list for their
     * tag; a copy-on-write list lets a callback append while a wait iterates it without a
     * concurrent-modification error.
     */
    private final List<String> tags = new CopyOnWriteArrayList<>();
    private Application app;
    private Product product;
    /**
     * Set by pay to the payment screen it built, so a test can keep working with that screen
     * afterwards.
     */
    private PaymentActivity paying;

    @Before
    public void signInAndLoadProduct() {
        app = RuntimeEnvironment.getApplication();
        DownloadData downloadData = new DownloadData(app, tags::add);
        downloadData.userLogin("traveller@hotspot.example", "Traveller#1", "password");
        // The product request needs the token that login stores in the session, so it waits for
        // the login tag first.
        StandIn.idleUntil("login", () -> tags.contains("login"));
        UserSeassion session = new UserSeassion(app);
        // The stored token goes out with a "bearer " prefix, together with the session's language
        // id.
        downloadData.GetProductByIdList("bearer " + session.getoldToken(), session.getAppLanguageID(), THEME_PARK);
        StandIn.idleUntil("product", () -> tags.contains("Search_data"));
        // The downloader leaves the fetched product in DataController.product, which is read only
        // once the Search_data tag has arrived.
        product = DataController.product;
    }

    @Test
    public void ticketsArePickedAddedToCartEditedAndDeleted() {
        // The product travels as the KEY_PRODUCT extra, as it does when the app opens the place
        // screen.
        Activity place = Robolectric.buildActivity(PlaceDetailActivity.class,
                new Intent(app, PlaceDetailActivity.class).putExtra(Constant.KEY_PRODUCT, product)).setup().get();
        click(place.findViewById(R.id.btn_add_to_cart));
        Intent dateScreen = shadowOf(place).getNextStartedActivity();
        assertEquals(SelectBookingDateActivity.class.getName(), dateScreen.getComponent().getClassName());
        Intent options = pickTodayAndPackage(dateScreen);
        assertEquals(BookingOptionActivity.class.getName(), options.getComponent().getClassName());
        // Two adults and one child on today's date and the first package.
        Intent added = addToCart(options, 2, 1);
        // The cart entry counts the tickets, not the option lines
        assertEquals(3, new DsCart(app).getOrder().get(0).TotalTickets);
        // Each cart line keeps its own sub-total: the child's 54, the newest line first
        assertEquals(54.0, new DsCart(app).getAllOrders().get(0).Subttoal, 0);

        // 2 adults at 72 and 1 child at 54; with no popular products only the suggestions are left out
        DataController.popularChoiceArrayList.clear();
        AddToCartActivity addedScreen = Robolectric.buildActivity(AddToCartActivity.class, added).setup().get();
        assertTrue(addedScreen.findViewById(R.id.btn_checkout).isShown());
        // 2 adults at 72 plus 1 child at 54 is 144 + 54 = 198.
        assertEquals("SGD 198.0", text(addedScreen, R.id.txt_amount));
        assertTrue(text(addedScreen, R.id.txt_cart_total).endsWith("SGD 198.0"));
        // The package details open in their own screen; the description is filled in after it
        // loads, hence the wait below.
        click(addedScreen.findViewById(R.id.txt_sea_details));
        DetailViewActivity details = Robolectric.buildActivity(DetailViewActivity.class,
                shadowOf(addedScreen).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(R.string.txt_package_details), text(details, R.id.toolbar_title));
        StandIn.idleUntil("package details", () -> text(details, R.id.txt_description).equals("All rides, one day"));
        click(addedScreen.findViewById(R.id.btn_checkout));
        Intent cartIntent = shadowOf(addedScreen).getNextStartedActivity();

        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class, cartIntent).setup().get();
        assertEquals("SGD 198.0", text(cart, R.id.tv_total_amount_cart));
        // row lays the list out first, because a holder exists only for rows that have been laid
        // out.
        View row = row(cart, R.id.recycler, 0);
        assertEquals("2 x Adult | 1 x Child", ((TextView) row.findViewById(R.id.txt_line2_cart_item)).getText().toString());

        // Edit: the product is fetched again and the date screen opens on the cart line
        click(row.findViewById(R.id.txt_edit));
        // The edit is started from the application context after the product is fetched again, so
        // it is found on the application's shadow once the fetch has finished.
        StandIn.idleUntil("edit", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertNotNull(edit.getParcelableExtra(Constant.KEY_EDIT_CART));
        Intent editOptions = pickTodayAndPackage(edit);
        BookingOptionActivity editing = Robolectric.buildActivity(BookingOptionActivity.class, editOptions).setup().get();
        // Position 1 of the quantity list is the child line, as in addToCart.
        View child = row(editing, R.id.rv_quantity, 1);
        assertEquals("1", ((TextView) child.findViewById(R.id.txt_quantity)).getText().toString());
        // The child count goes from 1 to 0 before the edited booking is added again.
        click(child.findViewById(R.id.btn_minus));
        click(editing.findViewById(R.id.btn_add_to_cart));

        cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        // The edit replaces the cart line instead of adding another, so one line is left at 2 × 72
        // = 144.
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals("SGD 144.0", text(cart, R.id.tv_total_amount_cart));

        click(row(cart, R.id.recycler, 0).findViewById(R.id.txt_delete));
        // Deletion waits on the confirmation dialog; its positive button carries it out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.empty_cart).getVisibility());
        // Once the cart is empty, getOrder answers null rather than an empty list.
        assertNull(new DsCart(app).getOrder());
    }

    @Test
    public void checkoutUnpaidShowsThePaymentErrorAndPaidLandsInMyBookings() {
        // One adult today (72) and one child tomorrow (54), each added through optionsFor without
        // going through the date screen.
        addToCart(optionsFor(new Date()), 1, 0);
        // 24 × 60 × 60 × 1000 = 86,400,000 milliseconds, one day, which still fits in an int
        // before it is added to the long time.
        addToCart(optionsFor(new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000)), 0, 1);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        // Tomorrow's child ticket, the newest line, stays in the cart for later
        click(row(cart, R.id.recycler, 0).findViewById(R.id.opt_is_checked));
        // With tomorrow's line unchecked only today's adult ticket counts: 72.
        assertEquals("SGD 72.0", text(cart, R.id.tv_total_amount_cart));
        click(cart.findViewById(R.id.btn_checkout));
        Intent payment = shadowOf(cart).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());

        // The first attempt runs before billingPaid is set, and its answer says the card was not
        // charged.
        AlertDialog answer = pay(payment);
        assertTrue(shadowOf(answer).getMessage().toString().contains("not charged"));
        // Back asks first: the payment screen stays open behind the question
        paying.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        paying.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(paying.isFinishing());
        // Both cart entries remain after the unpaid attempt.
        assertEquals(2, new DsCart(app).getOrder().size());

        // From here on StandInServer reports the billing as paid.
        StandInServer.billingPaid = true;
        answer = pay(payment);
        assertEquals(app.getString(R.string.notification_booking_success), shadowOf(answer).getMessage().toString());
        // Accepting the success dialog is what starts MyOrderActivity.
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MyOrderActivity.class.getName(), shadowOf(paying).getNextStartedActivity().getComponent().getClassName());
        // Only the paid line leaves the cart; tomorrow's child ticket at 54 stays, as one entry
        // and one line.
        List<Cart> left = new DsCart(app).getOrder();
        assertEquals(1, left.size());
        assertEquals(54.0, left.get(0).TotalAmount, 0);
        assertEquals(1, new DsCart(app).getAllOrders().size());

        UserSeassion session = new UserSeassion(app);
        tags.clear();
        // Bookings are fetched by the profile's email, with the session token.
        new DownloadData(app, tags::add).getMyOrders("bearer " + session.getoldToken(), session.getProfile().getUserEmail());
        StandIn.idleUntil("my bookings", () -> tags.contains("getmy_order"));
        // One booking is expected, the one just paid for.
        assertEquals(1, DataController.myorderslist.size());
    }

    @Test
    public void cardIsAddedMadePrimaryAndDeleted() {
        // The controller is kept so the screen can be paused and resumed later in the test.
        ActivityController<PaymentMethodActivity> controller = Robolectric.buildActivity(PaymentMethodActivity.class).setup();
        PaymentMethodActivity methods = controller.get();
        // The account starts with one saved card on StandInServer.
        StandIn.idleUntil("cards", () -> DataController.myCards.size() == 1);

        click(methods.findViewById(R.id.btn_add_card));
        AddCard addCard = Robolectric.buildActivity(AddCard.class, shadowOf(methods).getNextStartedActivity()).setup().get();
        type(addCard, R.id.txt_card_num, "5555555555554444");
        type(addCard, R.id.txt_month_year, "0120");
        type(addCard, R.id.txt_cvv, "123");
        click(addCard.findViewById(R.id.btn_save_card));
        // The first expiry is rejected with an error on its field, so the save does not go
        // through.
        assertNotNull(((TextView) addCard.findViewById(R.id.txt_month_year)).getError());
        type(addCard, R.id.txt_month_year, "1230");
        click(addCard.findViewById(R.id.btn_save_card));
        // After a valid expiry the add-card screen finishes once the save has been answered.
        StandIn.idleUntil("card saved", addCard::isFinishing);

        // The screen is paused and resumed before the card list is checked again; the wait after
        // it expects both cards.
        controller.pause().resume();
        StandIn.idleUntil("two cards", () -> DataController.myCards.size() == 2);
        // only the default card is marked
        assertEquals("Primary", ((TextView) row(methods, R.id.card_list, 0).findViewById(R.id.txt_default)).getText().toString());
        assertEquals("", ((TextView) row(methods, R.id.card_list, 1).findViewById(R.id.txt_default)).getText().toString());
        // Tapping the second row's digits selects that card for the actions that follow.
        click(row(methods, R.id.card_list, 1).findViewById(R.id.txt_last_four_digit));
        confirm(methods, R.id.btn_set_primary);
        // Checking the size as well as the flag keeps the wait from reading a list that is still
        // being filled.
        StandIn.idleUntil("new primary", () -> DataController.myCards.size() == 2 && DataController.myCards.get(1).IsDefault);
        assertFalse(DataController.myCards.get(0).IsDefault);

        // The primary card is the selected one after the reload
        confirm(methods, R.id.btn_remove_card);
        // The wait ends when one card is left after the removal.
        StandIn.idleUntil("deleted", () -> DataController.myCards.size() == 1);
        MyCard left = DataController.myCards.get(0);
        // The card left ends in 4242, not the 4444 typed above, and it is the default again.
        assertEquals("4242", left.Last4Digits);
        assertTrue(left.IsDefault);
    }

    /** Opens the date screen, picks today on the calendar and the first package; answers the option screen's intent. */
    private Intent pickTodayAndPackage(Intent dateScreen) {
        SelectBookingDateActivity dates = Robolectric.buildActivity(SelectBookingDateActivity.class, dateScreen).setup().get();
        // clickToday searches the calendar's whole view tree and fails the test if no shown cell
        // is today.
        assertTrue(clickToday(dates.findViewById(R.id.calendarView)));
        idle();
        // A clicked date ticks the date checkbox once the looper has run.
        assertTrue(((CheckBox) dates.findViewById(R.id.date_checked)).isChecked());
        // Ticking the first package row is what starts the option screen.
        click(row(dates, R.id.rv_package_option, 0).findViewById(R.id.checked));
        return shadowOf(dates).getNextStartedActivity();
    }

    /** Clicks today's cell in the first calendar page that shows it. */
    private static boolean clickToday(View view) {
        // Cells are compared by yyyyMMdd, so the time of day in the cell's Date does not matter.
        if (view instanceof CalendarGridView) {
            CalendarGridView grid = (CalendarGridView) view;
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
            for (int i = 0; i < grid.getCount(); i++) {
                if (day.format((Date) grid.getItemAtPosition(i)).equals(day.format(new Date()))) {
                    // The result is what performItemClick answers, so a grid with no click
                    // listener counts as not found.
                    return grid.performItemClick(grid.getChildAt(i), i, i);
                }
            }
        } else if (view instanceof ViewGroup) {
            // Depth-first over the children, stopping at the first grid that shows today; false if
            // none does.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickToday(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** The option screen's intent as the date screen sends it, for a date. */
    private Intent optionsFor(Date date) {
        // The extras mirror what the date screen sends: the first package, and the date both for
        // display and in yyyy-MM-dd for the booking.
        return new Intent(app, BookingOptionActivity.class).putExtra(Constant.KEY_PRODUCT, product).putExtra("sel_pkg_pos", 0)
                .putExtra("bookingDate_show", new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(date))
                .putExtra("bookingDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date));
    }

    /** Sets the adult and child counts on the option screen and adds them; answers the added-to-cart intent. */
    private Intent addToCart(Intent options, int adults, int children) {
        BookingOptionActivity screen = Robolectric.buildActivity(BookingOptionActivity.class, options).setup().get();
        // Row 0 is the adult line and row 1 the child line; each plus click idles the looper
        // before the next one.
        for (int i = 0; i < adults; i++) click(row(screen, R.id.rv_quantity, 0).findViewById(R.id.btn_plus));
        for (int i = 0; i < children; i++) click(row(screen, R.id.rv_quantity, 1).findViewById(R.id.btn_plus));
        click(screen.findViewById(R.id.btn_add_to_cart));
        Intent added = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddToCartActivity.class.getName(), added.getComponent().getClassName());
        return added;
    }

    /** Opens the payment screen, waits for the profile and the cards, pays, and answers the dialog that follows. */
    private AlertDialog pay(Intent payment) {
        // Also stored in paying, so the test can reach this screen after pay returns.
        PaymentActivity screen = paying = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        // Waits until the profile email is shown and exactly one card is in DataController.
        StandIn.idleUntil("profile", () -> text(screen, R.id.txt_email_1).length() > 0 && DataController.myCards.size() == 1);
        // The dialog seen before paying lets the wait tell the new answer by identity, since any
        // earlier dialog is still reported as the latest.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(screen.findViewById(R.id.btn_paynow));
        StandIn.idleUntil("order answer", () -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Clicks a card action and its confirmation. */
    private void confirm(Activity screen, int action) {
        click(screen.findViewById(action));
        // The action opens a dialog, and its btn_confirm goes ahead with the action.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    private static View row(Activity screen, int list, int position) {
        RecyclerView recycler = screen.findViewById(list);
        // A width of exactly 1080 and a height of up to 4000 pixels; layout binds the visible
        // holders, and a position outside them comes back null and makes the call below throw.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(Activity screen, int field, String value) {
        ((TextView) screen.findViewById(field)).setText(value);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        // Draining the main looper runs whatever the click posted before the caller checks
        // anything.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
