/*
 * Drives the bookings screens end to end under Robolectric, with the app's network calls answered
 * by the server behind the StandIn rule. Each test signs in first. It then either walks the
 * screens, building each activity from the intent the previous one started, or sets up orders
 * directly through DownloadData and the order API before opening my bookings. DownloadData reports
 * each finished call as a tag in a shared list, and StandIn.idleUntil is given a condition on that
 * list or on a view, so a step only runs once its answer has arrived. Results are read back from
 * DataController's static lists, which the app's calls fill.
 */
package com.mirarex.travel.hotspot.orders;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.applandeo.materialcalendarview.extensions.CalendarGridView;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.StandIn;
import com.mirarex.travel.hotspot.activity.CalendarBookingActivity;
import com.mirarex.travel.hotspot.activity.FreeVoucherActivity;
import com.mirarex.travel.hotspot.activity.MapActivity;
import com.mirarex.travel.hotspot.activity.MyOrderActivity;
import com.mirarex.travel.hotspot.activity.OrderDetailsActivity;
import com.mirarex.travel.hotspot.activity.PlaceDetailActivity;
import com.mirarex.travel.hotspot.activity.PreloaderActivity;
import com.mirarex.travel.hotspot.activity.SaveToMyBookingsActivity;
import com.mirarex.travel.hotspot.activity.SaveVoucherActivity;
import com.mirarex.travel.hotspot.activity.VoucherActivity;
import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.model.OrderPosting.Order;
import com.mirarex.travel.hotspot.model.OrderPosting.OrderDetail;
import com.mirarex.travel.hotspot.model.OrderPosting.OrderProductPkg;
import com.mirarex.travel.hotspot.model.OrderPosting.Payment;
import com.mirarex.travel.hotspot.model.OrderPosting.PostOrder;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My bookings against the stand-in server: a free voucher booked through the profile form, the
 * order's status steps, a paid order's vouchers, redeeming a free voucher, and the offline list.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Product id passed to GetProductByIdList whenever a test needs the free voucher's product in
     * DataController.product.
     */
    private static final String KAYA_TOAST = "9d000005-0000-4000-8000-00000005";
    /**
     * Product id for the paid ticket orders; ADULT and CHILD below are package option ids used
     * both as order lines and to match vouchers by PackageOptionId.
     */
    private static final String THEME_PARK = "9d000001-0000-4000-8000-00000001";
    private static final String ADULT = "po000001-0000-4000-8000-00000001";
    private static final String CHILD = "po000002-0000-4000-8000-00000002";

    /**
     * JUnit rule applied around each test; the app's calls in these tests are answered by its
     * server.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Tags from DownloadData's callback, one per finished call. Wait conditions read the list
     * while the callback appends to it, and a copy-on-write list keeps those reads free of
     * ConcurrentModificationException if the two run on different threads. A tag stays until it is
     * removed, so code that repeats a call removes the old tag first.
     */
    private final List<String> tags = new CopyOnWriteArrayList<>();
    private DownloadData downloadData;
    private UserSeassion session;

    /**
     * Runs before each test and signs in the default traveller, so session holds the token that
     * later calls send as "bearer " plus getoldToken().
     */
    @Before
    public void signIn() {
        // The method reference adds each reported tag to the list; this one DownloadData serves
        // every call in the test.
        downloadData = new DownloadData(RuntimeEnvironment.getApplication(), tags::add);
        session = new UserSeassion(RuntimeEnvironment.getApplication());
        downloadData.userLogin("traveller@hotspot.example", "Traveller#1", "password");
        StandIn.idleUntil("login", () -> tags.contains("login"));
    }

    @Test
    public void freeVoucherBookedThroughProfileFormIsInMyBookings() {
        // A new user, whose profile is not complete yet
        downloadData.Signup("new.visitor@hotspot.example", "Visitor#1");
        // Sign-up reports token_request; only after that does the new user exist to sign in.
        StandIn.idleUntil("the sign-up", () -> tags.contains("token_request"));
        // The traveller's sign-in already left a login tag. Removing it makes the next wait see
        // this sign-in's tag and not the old one. List.remove drops only the first match, which is
        // enough while one login tag is present.
        tags.remove("login");
        downloadData.userLogin("new.visitor@hotspot.example", "Visitor#1", "password");
        StandIn.idleUntil("the sign-in", () -> tags.contains("login"));
        // Fetches the product so DataController.product can be handed to the detail screen as its
        // KEY_PRODUCT extra; Search_data marks its arrival.
        downloadData.GetProductByIdList("bearer " + session.getoldToken(), session.getAppLanguageID(), KAYA_TOAST);
        StandIn.idleUntil("the product", () -> tags.contains("Search_data"));
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), PlaceDetailActivity.class);
        detail.putExtra(Constant.KEY_PRODUCT, DataController.product);
        Activity place = Robolectric.buildActivity(PlaceDetailActivity.class, detail).setup().get();
        // Add to cart starts the calendar screen, and next() collects that intent and checks its
        // class.
        place.findViewById(R.id.btn_add_to_cart).performClick();

        Activity dates = Robolectric.buildActivity(CalendarBookingActivity.class, next(place, CalendarBookingActivity.class)).setup().get();
        // Tapping today moves on to the profile form. The form fetches the saved profile, so the
        // wait on the email field holds off typing until the fetch has filled it and can no longer
        // overwrite the typed values.
        tapToday(dates.findViewById(R.id.calendarView));
        Activity profile = Robolectric.buildActivity(SaveToMyBookingsActivity.class, next(dates, SaveToMyBookingsActivity.class)).setup().get();
        EditText email = profile.findViewById(R.id.txt_email_1);
        StandIn.idleUntil("the profile", () -> email.getText().length() > 0);
        ((TextView) profile.findViewById(R.id.initial)).setText("Mr");
        ((TextView) profile.findViewById(R.id.txt_firstname_1)).setText("Ben Tan");
        ((TextView) profile.findViewById(R.id.txt_country_code1)).setText("+65");
        ((TextView) profile.findViewById(R.id.txt_country_name)).setText("Singapore");
        ((TextView) profile.findViewById(R.id.txt_mobile_no1)).setText("81234567");
        // Next leads to the save screen. Its save button books the voucher and ends with an alert,
        // whose positive button moves on to my bookings.
        profile.findViewById(R.id.btn_next).performClick();
        Activity save = Robolectric.buildActivity(SaveVoucherActivity.class, next(profile, SaveVoucherActivity.class)).setup().get();
        save.findViewById(R.id.btn_save).performClick();
        StandIn.idleUntil("the booking", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        MyOrderActivity bookings = Robolectric.buildActivity(MyOrderActivity.class, next(save, MyOrderActivity.class)).setup().get();
        RecyclerView free = bookings.findViewById(R.id.rv_free_voucher);
        // The free list gets its adapter once the orders have loaded; the new user's only booking
        // is the voucher just saved.
        StandIn.idleUntil("my bookings", () -> free.getAdapter() != null);
        assertEquals(1, free.getAdapter().getItemCount());
        assertEquals("Kaya Toast Set", text(row(free, 0), R.id.txt_title));
    }

    @Test
    public void aRefusedFreeVoucherShowsTheServersReason() {
        // The first booking of the voucher succeeds. The second booking by the same user is
        // refused, and the alert it returns carries the server's message.
        bookFreeVoucher();
        assertEquals("This voucher can be taken once only.", shadowOf(bookFreeVoucher()).getMessage().toString());
    }

    @Test
    public void orderDetailsShowTheStatusSteps() throws IOException {
        // Two adult tickets and one child ticket for today, paid before any screen opens.
        placePaidOrder(THEME_PARK, ADULT, "2", CHILD, "1");
        MyOrderActivity bookings = myBookings();
        RecyclerView paid = bookings.findViewById(R.id.recycler);
        // today's booking is not marked expired
        assertEquals(View.GONE, row(paid, 0).findViewById(R.id.is_expired_text).getVisibility());
        // Tapping the row's content opens order details, and next() checks that this screen was
        // the one started.
        row(paid, 0).findViewById(R.id.linear_content_view).performClick();

        Activity details = Robolectric.buildActivity(OrderDetailsActivity.class, next(bookings, OrderDetailsActivity.class)).setup().get();
        RecyclerView steps = details.findViewById(R.id.recycler);
        // Rows are the status steps in order: submitted, then confirmed with the payment line
        // beneath it, then a third step with an empty label.
        assertEquals("Order submitted", text(row(steps, 0), R.id.tv_status));
        assertEquals("Order confirmed", text(row(steps, 1), R.id.tv_status));
        assertEquals("Paid by Visa **** 4242", text(row(steps, 1), R.id.tv_optional));
        assertEquals("", text(row(steps, 2), R.id.tv_status));
    }

    @Test
    public void paidOrderListsTheVouchersOfEachPackageOption() throws IOException {
        placePaidOrder(THEME_PARK, ADULT, "2", CHILD, "1");
        // A second paid order with a single option, so the list holds two orders when the first
        // row's vouchers are opened.
        placePaidOrder("9d000017-0000-4000-8000-00000017", "po000017-0000-4000-8000-00000017", "1");
        MyOrderActivity bookings = myBookings();
        RecyclerView paid = bookings.findViewById(R.id.recycler);
        View first = row(paid, 0);
        row(paid, 1);
        // The first row's voucher button starts VoucherActivity, and its Pkg_Name extra names that
        // order's package.
        first.findViewById(R.id.btn_voucher).performClick();

        Intent open = next(bookings, VoucherActivity.class);
        assertEquals("One-day pass", open.getStringExtra("Pkg_Name"));
        Activity vouchers = Robolectric.buildActivity(VoucherActivity.class, open).setup().get();
        RecyclerView list = vouchers.findViewById(R.id.voucher_list);
        // two adults and a child: a voucher a ticket, of both options
        assertEquals(3, list.getAdapter().getItemCount());
        // The quantity text has one line per option, each ending in a newline, in the order the
        // options were posted: 2 adults, then 1 child.
        assertEquals("2 X Adult\n1 X Child\n", text(vouchers.getWindow().getDecorView(), R.id.pkg_qty));

        // an option the server gave no vouchers for shows its QR code, beside the other option's voucher
        for (PostOrder order : DataController.myorderslist) order.CebuVoucherList.removeIf(voucher -> ADULT.equals(voucher.PackageOptionId));
        list = Robolectric.buildActivity(VoucherActivity.class, open).setup().get().findViewById(R.id.voucher_list);
        // Two entries: first a QR entry for the adult option, whose URL holds the /img/qr/ path,
        // then the child option's voucher.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(DataController.vouchersList.get(0).VoucherUrl.contains("/img/qr/"));
        assertEquals(CHILD, DataController.vouchersList.get(1).PackageOptionId);
    }

    @Test
    public void freeVoucherIsRedeemedOnline() {
        bookFreeVoucher();
        MyOrderActivity bookings = myBookings();
        // The free tab switches to the free-voucher list, whose row 0 is the voucher booked above.
        bookings.findViewById(R.id.button_free).performClick();
        row(bookings.findViewById(R.id.rv_free_voucher), 0).findViewById(R.id.btn_voucher).performClick();

        FreeVoucherActivity voucher = Robolectric.buildActivity(FreeVoucherActivity.class, next(bookings, FreeVoucherActivity.class)).setup().get();
        // Online, the redeem is sent at once. The button turns disabled when it is done, and a
        // fresh fetch of the orders shows the server has marked the line Redeemed.
        redeem(voucher);
        StandIn.idleUntil("the redeem", () -> !voucher.findViewById(R.id.btn_redeemed).isEnabled());
        assertEquals("Redeemed", myOrder().OrderDetail.get(0).StatusName);
    }

    @Test
    public void offlineBookingsComeFromTheLocalStoreAndARedeemIsSentAtTheNextStart() {
        bookFreeVoucher();
        // My bookings is opened once while online, before the network goes away; the offline
        // screen is then expected to show what that visit loaded.
        myBookings();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the app takes itself to be offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MyOrderActivity bookings = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        bookings.findViewById(R.id.button_free).performClick();
        // Offline, the free vouchers are shown in the main recycler, not in rv_free_voucher.
        RecyclerView list = bookings.findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("Kaya Toast Set", text(row, R.id.txt_title));
        assertEquals(View.GONE, row.findViewById(R.id.is_expired_text).getVisibility());
        row.findViewById(R.id.btn_voucher).performClick();
        Intent offlineVoucher = next(bookings, FreeVoucherActivity.class);
        // The voucher screen gets the order id from the stored copy, and it must match the id the
        // server holds.
        assertEquals(myOrder().OrderDetail.get(0).OrderId, offlineVoucher.getStringExtra("order_id"));
        FreeVoucherActivity voucher = Robolectric.buildActivity(FreeVoucherActivity.class, offlineVoucher).setup().get();
        redeem(voucher);
        // Offline, the button turns disabled at once, yet the server still has the line as
        // Confirmed, so the redeem has not been sent yet.
        assertFalse(voucher.findViewById(R.id.btn_redeemed).isEnabled());
        assertEquals("Confirmed", myOrder().OrderDetail.get(0).StatusName);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Starting the preloader with the network back sends the held redeem; the wait fetches the
        // orders again until the line reads Redeemed.
        Robolectric.buildActivity(PreloaderActivity.class).setup();
        StandIn.idleUntil("the redeem at start", () -> "Redeemed".equals(myOrder().OrderDetail.get(0).StatusName));
    }

    /** Saves the free voucher as SaveVoucherActivity does once the profile is given; answers its closing dialog. */
    private AlertDialog bookFreeVoucher() {
        // Removes the old Search_data tag so the wait below sees this fetch's answer.
        tags.remove("Search_data");
        downloadData.GetProductByIdList("bearer " + session.getoldToken(), session.getAppLanguageID(), KAYA_TOAST);
        StandIn.idleUntil("the product", () -> tags.contains("Search_data"));
        // Only the email and customer name, both from the stored profile, are set on the voucher
        // order.
        Order voucher = new Order();
        voucher.Email = session.getProfile().getUserEmail();
        voucher.CustomerName = session.getProfile().getUserName();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveVoucherActivity.class)
                .putExtra(Constant.KEY_PRODUCT, DataController.product)
                .putExtra(Constant.KEY_VOUCHER, voucher)
                .putExtra("bookingDate_show", new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(new Date()));
        // The latest alert before saving. The wait ends only when a different dialog is the
        // latest, so an alert from an earlier booking in the same test is not taken for this
        // one's.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // with no popular products only the suggestions are left out
        DataController.popularChoiceArrayList.clear();
        View save = Robolectric.buildActivity(SaveVoucherActivity.class, intent).setup().get().findViewById(R.id.btn_save);
        // The save button must be visible even with the popular list empty.
        assertTrue(save.isShown());
        save.performClick();
        StandIn.idleUntil("the booking", () -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Tickets for today (option id, count, ...), paid with the saved card, as PaymentActivity posts them (the call alone). */
    private void placePaidOrder(String productId, String... optionsAndCounts) throws IOException {
        // Makes the server treat the card as charged, so the order is accepted with status "200".
        StandInServer.billingPaid = true;
        OrderDetail detail = new OrderDetail();
        detail.ProductId = productId;
        // Today's date as day, short month name and year, so the booking falls on the current day.
        detail.TicketDate = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date());
        detail.orderProductPkgs = new ArrayList<>();
        // Arguments are read in pairs. ADULT, "2", CHILD, "1" gives an option with 2 tickets, then
        // one with 1. An odd count fails with ArrayIndexOutOfBoundsException at i + 1, and a count
        // that is not a number fails with NumberFormatException.
        for (int i = 0; i < optionsAndCounts.length; i += 2) {
            OrderProductPkg pkg = new OrderProductPkg();
            pkg.ProductPackageOptionsId = optionsAndCounts[i];
            pkg.TotalTickets = Integer.parseInt(optionsAndCounts[i + 1]);
            detail.orderProductPkgs.add(pkg);
        }
        PostOrder order = new PostOrder();
        order.Order = new Order();
        order.Order.CustomerName = session.getProfile().getUserName();
        // The single detail line is wrapped in an ArrayList so the list can still be changed.
        order.OrderDetail = new ArrayList<>(Collections.singletonList(detail));
        order.Payment = new Payment();
        order.Payment.PaymentToken = "tok_traveller_visa";
        // execute() runs the post synchronously, so the order exists on the server before the
        // method returns. A response with no body would throw NullPointerException here.
        assertEquals("200", Api.getAPIService(RuntimeEnvironment.getApplication())
                .postOrder("bearer " + session.getoldToken(), order).execute().body().Status);
    }

    /** My bookings as the main screen's menu opens them, once the orders have arrived. */
    private MyOrderActivity myBookings() {
        // The map's menu button opens a dialog, and idling the main looper lets it show before its
        // bookings entry is tapped.
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        map.findViewById(R.id.fab_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.GotoBookings).performClick();
        MyOrderActivity bookings = Robolectric.buildActivity(MyOrderActivity.class, next(map, MyOrderActivity.class)).setup().get();
        // Waits until the orders are loaded and either the paid or the free list has an adapter;
        // which one gets bound depends on what the user booked.
        StandIn.idleUntil("my bookings", () -> DataController.myorderslist.size() > 0
                && (((RecyclerView) bookings.findViewById(R.id.recycler)).getAdapter() != null
                || ((RecyclerView) bookings.findViewById(R.id.rv_free_voucher)).getAdapter() != null));
        return bookings;
    }

    /** The user's first order as the server has it now. */
    private PostOrder myOrder() {
        // Drops the previous getmy_order tag so the wait sees this fetch. The fetch refills
        // myorderslist, so position 0 reflects the server now.
        tags.remove("getmy_order");
        downloadData.getMyOrders("bearer " + session.getoldToken(), session.getProfile().getUserEmail());
        StandIn.idleUntil("the orders", () -> tags.contains("getmy_order"));
        return DataController.myorderslist.get(0);
    }

    /** Swipes the voucher's button across and confirms. */
    private static void redeem(FreeVoucherActivity voucher) {
        View button = voucher.findViewById(R.id.btn_redeemed);
        // ACTION_DOWN at x 1, then ACTION_UP 10 ms later at 10 pixels past the button's width: a
        // drag across its whole width.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, button.getWidth() + 10, 1, 0));
        // The swipe opens a confirmation dialog. Its yes button sends the redeem, and idling runs
        // the work posted to the main thread.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last, checked to be of the class. */
    private static Intent next(Activity from, Class<? extends Activity> screen) {
        // A one-slot array lets the lambda hand back the intent. Each poll takes the next started
        // intent off the shadow's queue, so the first intent that shows up is the one used.
        Intent[] next = new Intent[1];
        StandIn.idleUntil(screen.getSimpleName(), () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails if the activity started a screen of another class first.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Taps today on the calendar's page of this month. */
    private static void tapToday(View calendar) {
        Calendar today = Calendar.getInstance();
        // Collects every CalendarGridView under the calendar view, one per month page.
        for (CalendarGridView page : pages(calendar, new ArrayList<>())) {
            Calendar shown = Calendar.getInstance();
            // Cell 15 lies past any leading days of the previous month, of which a grid shows at
            // most six, so its month is the month the page shows; pages of other months are
            // skipped.
            shown.setTime((Date) page.getAdapter().getItem(15));
            if (shown.get(Calendar.MONTH) != today.get(Calendar.MONTH)) continue;
            for (int i = 0; i < page.getAdapter().getCount(); i++) {
                Calendar day = Calendar.getInstance();
                day.setTime((Date) page.getAdapter().getItem(i));
                // Both day of year and year must match, so the same day in another year is not
                // taken.
                if (day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) && day.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                    // Passes the cell's view and position, with the position used as the id too,
                    // to run the grid's item click listener as a tap would.
                    page.performItemClick(page.getChildAt(i), i, i);
                    return;
                }
            }
        }
        // Reached when no page for this month holds today's cell.
        throw new AssertionError("no page shows today");
    }

    /**
     * Depth-first walk that adds each CalendarGridView it meets without descending into it, and
     * returns the same list it was given.
     */
    private static List<CalendarGridView> pages(View view, List<CalendarGridView> found) {
        if (view instanceof CalendarGridView) found.add((CalendarGridView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) pages(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** The row the list binds at the position. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // Builds and binds a fresh holder instead of finding a laid-out one, so the row is
        // available without layout.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row.itemView;
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView, and
     * NullPointerException if there is none.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
