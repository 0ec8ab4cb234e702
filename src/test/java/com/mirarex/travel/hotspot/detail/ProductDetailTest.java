/*
 * Drives the product detail screen, its review list, review posting and the hotel search for other
 * destinations through real activities built by Robolectric, with the StandIn rule in place.
 * Server calls go through one DownloadData whose callback adds each reported tag to a list, and
 * the tests wait on those tags before they go on. Helpers open screens the way the app does, pass
 * results started for a result back to the screen that opened them, tap calendar days and read the
 * text of every list row by binding it through the list's adapter. Some state is shared through
 * static fields of DataController and through the saved UserSeassion token, so a guest or user
 * sign-in must come before a product is opened.
 */
package com.mirarex.travel.hotspot.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.applandeo.materialcalendarview.extensions.CalendarGridView;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.StandIn;
import com.mirarex.travel.hotspot.activity.DestinationSearchActivity;
import com.mirarex.travel.hotspot.activity.LoginActivity;
import com.mirarex.travel.hotspot.activity.OtherDestinationActivity;
import com.mirarex.travel.hotspot.activity.PartnerActivity;
import com.mirarex.travel.hotspot.activity.PlaceDetailActivity;
import com.mirarex.travel.hotspot.activity.ReviewActivity;
import com.mirarex.travel.hotspot.activity.ReviewsActivity;
import com.mirarex.travel.hotspot.activity.SelectDateRangeActivity;
import com.mirarex.travel.hotspot.activity.SelectRoomActivity;
import com.mirarex.travel.hotspot.activity.YoutubeVideoActivity;
import com.mirarex.travel.hotspot.model.OrderPosting.OrderDetail;
import com.mirarex.travel.hotspot.model.OrderPosting.PostOrder;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.UserSeassion;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Product detail, its reviews, writing a review, and the hotel search at other destinations, run
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    /**
     * Id of the product that every detail and review test opens.
     */
    private static final String SKYLINE = "9d000001-0000-4000-8000-00000001";

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Receives each tag that DownloadData passes to its callback, such as "login", "token_request"
     * or "Search_data"; the waits check this list for a tag.
     */
    private final List<String> tags = new CopyOnWriteArrayList<>();
    private final DownloadData downloadData = new DownloadData(RuntimeEnvironment.getApplication(), tags::add);

    @Test
    public void productDetailShowsDetailsHoursPackagesAndSimilarProducts() {
        // A session token must exist first, because openProduct sends the saved token with its
        // request.
        signInAsGuest();
        PlaceDetailActivity detail = openProduct(SKYLINE);

        assertEquals("Skyline Theme Park", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.txt_description)).getText().toString().contains("Twenty rides"));
        assertTrue(((TextView) detail.findViewById(R.id.txt_important_info)).getText().toString().contains("Children under 3 enter free."));
        assertEquals("Daily 10am - 7pm", ((TextView) detail.findViewById(R.id.txt_opening_hours_details)).getText().toString());
        List<String> hours = rows(detail.findViewById(R.id.rv_opening_hours));
        // One row per weekday, each in the form "day : opening - closing".
        assertEquals(7, hours.size());
        assertEquals("Mon : 10:00 AM - 7:00 PM", hours.get(0));
        assertTrue(rows(detail.findViewById(R.id.rv_package_option)).contains("One-day pass"));

        // Other products of the same sub-category come first, then of the same main category
        RecyclerView similar = detail.findViewById(R.id.picker_hot_favour);
        // Similar products arrive after the screen is set up, so the test waits for the list's
        // adapter before reading the rows.
        StandIn.idleUntil("similar products", () -> similar.getAdapter() != null);
        List<String> similarRows = rows(similar);
        assertTrue(similarRows.toString(), similarRows.contains("River Safari Park"));
        assertTrue(similarRows.toString(), similarRows.contains("Heritage Museum"));
        // The open product is left out of its own similar list.
        assertFalse(similarRows.contains("Skyline Theme Park"));

        // The video opens with its id; a guest is sent through the login gate to book
        click(detail.findViewById(R.id.play));
        Intent video = shadowOf(detail).getNextStartedActivity();
        // The started intent is used to build the player, which must load the embed address with
        // autoplay=1.
        YoutubeVideoActivity player = Robolectric.buildActivity(YoutubeVideoActivity.class, video).setup().get();
        WebView page = player.findViewById(R.id.webView);
        assertEquals("https://www.youtube.com/embed/skyline01?autoplay=1", shadowOf(page).getLastLoadedUrl());
        click(detail.findViewById(R.id.btn_add_to_cart));
        Intent gate = shadowOf(detail).getNextStartedActivity();
        // A guest who taps add to cart is sent to login, and "add_to_cart" tells login which
        // screen it came from.
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals("add_to_cart", gate.getStringExtra("previous_activity"));
    }

    @Test
    public void allReviewsListTheProductsReviews() {
        signInAsGuest();
        List<String> reviews = allReviews(openProduct(SKYLINE));
        assertTrue(reviews.toString(), reviews.contains("Ana Lim") && reviews.contains("Great day out"));
        assertTrue(reviews.toString(), reviews.contains("Ben Tan") && reviews.contains("Long queues but fun"));
    }

    @Test
    public void aPostedReviewIsShownWithTheProduct() {
        // A full user login, not a guest one, because only a signed-in user can post a review; the
        // test waits for the "login" tag.
        downloadData.userLogin("traveller@hotspot.example", "Traveller#1", "password");
        StandIn.idleUntil("login", () -> tags.contains("login"));

        // As the order list's review button opens it for an order of the product
        OrderDetail order = new OrderDetail();
        order.ProductId = SKYLINE;
        // The review screen reads the order from static DataController lists, so orderDetails is
        // cleared and filled with a single order for this product; both lists are cleared again
        // once the review is posted.
        DataController.myorderslist.add(new PostOrder());
        DataController.orderDetails.clear();
        DataController.orderDetails.add(order);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class);
        intent.putExtra("prod_Name", "Skyline Theme Park");
        intent.putExtra("date", "2026-12-01");
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
        ((RatingBar) review.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) review.findViewById(R.id.et_comment)).setText("Worth the ticket");
        // a session the server has let lapse: the upload is refused, and the screen is free to try again
        UserSeassion session = new UserSeassion(RuntimeEnvironment.getApplication());
        // The valid token is kept so it can be put back after the refused attempt; the refresh
        // token is saved unchanged.
        String token = session.getoldToken();
        session.saveToken("lapsed-token", session.getRefreshToken());
        click(review.findViewById(R.id.btn_submit_review));
        StandIn.idleUntilAnswered(review);
        // After the refusal the progress dialog is dismissed and the screen stays open, so the
        // same button can be pressed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(review.isFinishing());
        session.saveToken(token, session.getRefreshToken());
        click(review.findViewById(R.id.btn_submit_review));
        // With the valid token back, a successful post closes the review screen.
        StandIn.idleUntil("review posted", review::isFinishing);

        DataController.myorderslist.clear();
        DataController.orderDetails.clear();

        // The product is loaded again, so the reviews screen shows the new comment.
        List<String> reviews = allReviews(openProduct(SKYLINE));
        assertTrue(reviews.toString(), reviews.contains("Worth the ticket"));
    }

    @Test
    public void hotelSearchBuildsThePartnerAddressFromCityDatesAndRooms() {
        signInAsGuest();
        // As the main screen's other-destination cards open it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherDestinationActivity.class);
        intent.putExtra(Constant.KEY_SUBCAT, "Kuala Lumpur");
        intent.putExtra(Constant.KEY_CITY_UFI, "-2403010");
        OtherDestinationActivity search = Robolectric.buildActivity(OtherDestinationActivity.class, intent).setup().get();

        // Another city from the destination search
        click(search.findViewById(R.id.txt_destination));
        // The destination search was started for a result; typing "syd" fills the suggestions.
        DestinationSearchActivity cities = (DestinationSearchActivity) answer(search, DestinationSearchActivity.class);
        ((EditText) cities.findViewById(R.id.et_search)).setText("syd");
        RecyclerView suggestions = cities.findViewById(R.id.rv_filters_list);
        // The test waits for laid-out rows as well as an adapter, because getChildAt(0) needs a
        // child view to click.
        StandIn.idleUntil("city suggestions", () -> suggestions.getAdapter() != null && suggestions.getChildCount() > 0);
        click(suggestions.getChildAt(0));
        giveBack(search, cities);
        // Picking the first suggestion replaces the city that came with the intent.
        assertEquals("Sydney", ((TextView) search.findViewById(R.id.txt_destination)).getText().toString());

        // Check-in today, check-out two days later
        Calendar checkIn = Calendar.getInstance();
        Calendar checkOut = Calendar.getInstance();
        // Worked example: a check-in on 30 December gives a check-out on 1 January, so
        // checkout_monthday is "1"; tapDay finds the January page for it.
        checkOut.add(Calendar.DATE, 2);
        click(search.findViewById(R.id.txt_dates_range));
        SelectDateRangeActivity range = (SelectDateRangeActivity) answer(search, SelectDateRangeActivity.class);
        tapDay(range.findViewById(R.id.calendarView), checkIn);
        tapDay(range.findViewById(R.id.calendarView), checkOut);
        giveBack(search, range);

        // One more adult
        click(search.findViewById(R.id.txt_rooms));
        SelectRoomActivity rooms = (SelectRoomActivity) answer(search, SelectRoomActivity.class);
        // One tap gives group_adults "3" below, so the rooms screen starts with 2 adults.
        click(rooms.findViewById(R.id.li_adult_add));
        click(rooms.findViewById(R.id.btn_confirm));
        giveBack(search, rooms);

        click(search.findViewById(R.id.btn_search));
        Intent partner = shadowOf(search).getNextStartedActivity();
        assertEquals(PartnerActivity.class.getName(), partner.getComponent().getClassName());
        Uri url = Uri.parse(partner.getStringExtra("url"));
        // The city parameter is the picked city's value, not the "-2403010" that was put in the
        // intent.
        assertEquals("-1603135", url.getQueryParameter("city"));
        assertEquals(String.valueOf(checkIn.get(Calendar.YEAR)), url.getQueryParameter("checkin_year"));
        // Calendar.MONTH counts from 0, so December (11) is expected as "12".
        assertEquals(String.valueOf(checkIn.get(Calendar.MONTH) + 1), url.getQueryParameter("checkin_month"));
        assertEquals(String.valueOf(checkIn.get(Calendar.DAY_OF_MONTH)), url.getQueryParameter("checkin_monthday"));
        assertEquals(String.valueOf(checkOut.get(Calendar.DAY_OF_MONTH)), url.getQueryParameter("checkout_monthday"));
        assertEquals("3", url.getQueryParameter("group_adults"));
        assertEquals("0", url.getQueryParameter("group_children"));
        assertEquals("1", url.getQueryParameter("no_rooms"));
    }

    /** A guest session, as the app starts one. */
    private void signInAsGuest() {
        // Waits for the "token_request" tag, which the token callback reports.
        downloadData.getGuestToken(Constant.GUEST_USER_NAME, Constant.GUEST_PASSWORD, "password", Constant.LIVE_API_VERSION);
        StandIn.idleUntil("guest token", () -> tags.contains("token_request"));
    }

    /** Loads the product as the app does by id and opens its detail screen with it. */
    private PlaceDetailActivity openProduct(String id) {
        // Tags from earlier loads are cleared, so an old "Search_data" cannot end the wait before
        // this product arrives.
        tags.clear();
        UserSeassion session = new UserSeassion(RuntimeEnvironment.getApplication());
        downloadData.GetProductByIdList("bearer " + session.getoldToken(), session.getAppLanguageID(), id);
        StandIn.idleUntil("product", () -> tags.contains("Search_data"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceDetailActivity.class);
        // The product that the load stored in DataController.product is what the detail screen
        // receives.
        intent.putExtra(Constant.KEY_PRODUCT, DataController.product);
        return Robolectric.buildActivity(PlaceDetailActivity.class, intent).setup().get();
    }

    /** The texts of the reviews screen that the detail screen's "all reviews" opens. */
    private List<String> allReviews(PlaceDetailActivity detail) {
        click(detail.findViewById(R.id.all_reviews));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // Checks that "all reviews" opened the reviews screen before building it from the same
        // intent.
        assertEquals(ReviewsActivity.class.getName(), intent.getComponent().getClassName());
        ReviewsActivity reviews = Robolectric.buildActivity(ReviewsActivity.class, intent).setup().get();
        return rows(reviews.findViewById(R.id.rv_review_list));
    }

    /** A tap; the clicks' shared debounce re-arms on the main looper. */
    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs the tasks that the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen the activity opened for a result. */
    private Activity answer(Activity from, Class<? extends Activity> type) {
        // Takes the intent the activity started for a result and builds that screen from it, after
        // checking its class.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished screen's result back to the one that opened it. */
    private void giveBack(Activity to, Activity finished) {
        // The screen must have finished itself, so its result code and data are final.
        assertTrue(finished.isFinishing());
        // The request intent names the finished screen's class so Robolectric can match the result
        // to the opener's pending request.
        Intent request = new Intent(to, finished.getClass());
        shadowOf(to).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Taps the day on its month's page of the calendar. */
    private static void tapDay(View calendar, Calendar day) {
        List<View> grids = new ArrayList<>();
        // Collects every month grid inside the calendar, one per page.
        views(calendar, CalendarGridView.class, grids);
        Calendar cell = Calendar.getInstance();
        for (View view : grids) {
            CalendarGridView grid = (CalendarGridView) view;
            ListAdapter days = grid.getAdapter();
            // A page's 15th cell is always a day of the page's own month
            cell.setTime((Date) days.getItem(15));
            // Pages of other months or years are skipped.
            if (cell.get(Calendar.MONTH) != day.get(Calendar.MONTH) || cell.get(Calendar.YEAR) != day.get(Calendar.YEAR)) continue;
            for (int i = 0; i < days.getCount(); i++) {
                cell.setTime((Date) days.getItem(i));
                // A page also shows days of the months before and after, so the month is checked
                // as well as the day; the year was checked at page level.
                if (cell.get(Calendar.MONTH) == day.get(Calendar.MONTH) && cell.get(Calendar.DAY_OF_MONTH) == day.get(Calendar.DAY_OF_MONTH)) {
                    // The click goes through the grid's item-click path with position i as both
                    // the position and the id, and the looper is idled so the selection takes
                    // effect.
                    grid.performItemClick(days.getView(i, null, grid), i, i);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        // Fails the test if no page shows the date.
        throw new AssertionError("no calendar page shows " + day.getTime());
    }

    private static void views(View view, Class<?> type, List<View> found) {
        // Depth-first walk that adds the view itself and every descendant of the given type.
        if (type.isInstance(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** The texts of every row of a list, each row bound through the list's own adapter. */
    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        // A list with no adapter yields an empty list.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Each position gets a new holder that is bound directly, so rows off screen are read
            // too, not only the laid-out children.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            List<View> views = new ArrayList<>();
            views(holder.itemView, TextView.class, views);
            // Every TextView in a row adds its own trimmed entry, so one review row can add both a
            // name and a comment.
            for (View view : views) texts.add(((TextView) view).getText().toString().trim());
        }
        return texts;
    }
}
