/*
 * Opens catalogue screens the way the main screen opens them and checks what they list against
 * StandInServer. Each test starts as a guest through openMap, then follows started intents with
 * next or nextForResult, building each activity from its intent. laidOut gives lists a very tall
 * layout so every row exists to read or click. Results from the filter and sort screens go back to
 * the list through giveBack, and product screens are checked through their Product extra. The last
 * test builds the filter screen directly and clicks a day in its calendar grid.
 */
package com.mirarex.travel.hotspot.catalogue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.applandeo.materialcalendarview.CalendarView;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.StandIn;
import com.mirarex.travel.hotspot.activity.CategoricalActivity;
import com.mirarex.travel.hotspot.activity.CategoricalFilterActivity;
import com.mirarex.travel.hotspot.activity.CategoricalSortActivity;
import com.mirarex.travel.hotspot.activity.InsiderGuidesActivity;
import com.mirarex.travel.hotspot.activity.LoginActivity;
import com.mirarex.travel.hotspot.activity.MapActivity;
import com.mirarex.travel.hotspot.activity.PlaceDetailActivity;
import com.mirarex.travel.hotspot.activity.ProfileActivity;
import com.mirarex.travel.hotspot.activity.SearchActivity;
import com.mirarex.travel.hotspot.activity.Top20Activity;
import com.mirarex.travel.hotspot.dbhandler.DsSearchHistory;
import com.mirarex.travel.hotspot.model.HotspotSearch;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.suke.widget.SwitchButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sub-category lists with their chips, filter and sort, the insider guides, the search and the top
 * 20, each opened from the main screen as the app opens them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * DownloadData reports finished requests by tag; openMap waits here for the guest token's tag.
     */
    private final List<String> tags = new CopyOnWriteArrayList<>();

    @Test
    public void aSectionOpensItsSubCategoryListAndTheNextPageLoads() {
        MapActivity map = openMap();
        // The attractions section's second card, Museums: 21 of them, 20 to a page
        RecyclerView attractions = map.findViewById(R.id.recycler_attraction);
        // Position 1 of the attractions section, the Museums card.
        click(laidOut(attractions).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail_attraction));
        CategoricalActivity museums = next(map, CategoricalActivity.class);
        RecyclerView list = museums.findViewById(R.id.recycler_cat);
        // The list has its first page once an adapter is set; 20 rows are expected.
        StandIn.idleUntil("the first page", () -> list.getAdapter() != null);
        assertEquals(20, list.getAdapter().getItemCount());

        // Showing the rows near the end asks for the next page
        laidOut(list);
        // Laying all 20 rows out brings the end into view, which is what asks for the next page;
        // 20 + 1 = 21 rows once it arrives.
        StandIn.idleUntil("the next page", () -> list.getAdapter().getItemCount() == 21);
        // Position 20 is the one row the second page brought.
        click(laidOut(list).findViewHolderForAdapterPosition(20).itemView);
        assertEquals("Radio Museum", product(next(museums)).Name);

        // The chips: Theme Parks, Museums (chosen), Gardens; a tap lists the other sub-category
        RecyclerView chips = laidOut(museums.findViewById(R.id.filters_list));
        assertEquals("Museums", text(chips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_filter_title)));
        // Position 2 is Gardens, and the list is reloaded for that sub-category with one row.
        click(chips.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txt_filter_title));
        StandIn.idleUntil("the gardens", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Botanic Gardens", text(laidOut(list).getChildAt(0).findViewById(R.id.title)));
    }

    @Test
    public void filterByPriceAndSortByPriceChangeTheList() {
        CategoricalActivity museums = openMuseums();
        RecyclerView list = museums.findViewById(R.id.recycler_cat);

        // Filter: instant confirmation on, the upper price bound dragged to the middle (22 of 44)
        click(museums.findViewById(R.id.fab_filter));
        // The filter is opened for a result, so it is read from the for-result intents.
        CategoricalFilterActivity filter = nextForResult(museums, CategoricalFilterActivity.class);
        ((SwitchButton) filter.findViewById(R.id.switch_button)).toggle(false);
        View bar = filter.findViewById(R.id.rangeSeekbar3);
        // A fixed 1000-pixel width gives the drag known coordinates.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.UNSPECIFIED));
        bar.layout(0, 0, 1000, bar.getMeasuredHeight());
        // 10 dp in pixels for this density. The drag starts at the right end of the track, 1000 −
        // r, and ends at r + (1000 − 2r) / 2 = 500, the middle, for any density.
        float radius = 10 * bar.getResources().getDisplayMetrics().density;
        drag(bar, 1000 - radius, radius + (1000 - 2 * radius) / 2);
        click(filter.findViewById(R.id.btn_view_result));
        // The filter's result is handed back to the list screen, which then reloads.
        giveBack(museums, filter);
        List<Double> prices = prices(list);
        // Ten products are left, each at 22 or less.
        assertEquals(10, prices.size());
        for (double price : prices) assertTrue(prices.toString(), price <= 22);

        // Sort: price from low to high, over the whole first page
        click(museums.findViewById(R.id.fab_sort));
        CategoricalSortActivity sort = nextForResult(museums, CategoricalSortActivity.class);
        // opt_PHL is the low-to-high price option.
        click(sort.findViewById(R.id.opt_PHL));
        giveBack(museums, sort);
        prices = prices(list);
        // At least a full first page must be shown, so the order is checked across it.
        assertTrue(prices.toString(), prices.size() >= 20);
        List<Double> sorted = new ArrayList<>(prices);
        // A copy sorted ascending must equal the shown order.
        sorted.sort(Double::compare);
        assertEquals(sorted, prices);
        // The cheapest museum is 6.
        assertEquals(6.0, prices.get(0), 0);
    }

    @Test
    public void insiderGuidesListTheirProductsAndOpenOne() {
        MapActivity map = openMap();
        RecyclerView travellers = map.findViewById(R.id.recycler_traveller);
        // The first card in the traveller section opens the insider guides.
        click(laidOut(travellers).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbnail_travel));
        InsiderGuidesActivity guides = next(map, InsiderGuidesActivity.class);
        RecyclerView list = guides.findViewById(R.id.recycler_cat);
        // One product is listed under this guide.
        StandIn.idleUntil("the guides", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = laidOut(list).getChildAt(0);
        assertEquals("Tourist Transit Pass", text(row.findViewById(R.id.title_guide)));
        click(row);
        assertEquals("Tourist Transit Pass", product(next(guides)).Name);

        // Its menu sheet: a guest is sent to sign in for bookings, wish list and notifications
        String[] screens = {"MyOrderActivity", "WishListActivity", "NotificationActivity"};
        // Each menu entry is paired with the previous_activity value the sign-in screen is
        // expected to receive.
        int[] entries = {R.id.GotoBookings, R.id.GotoWishlist, R.id.GotoNotification};
        for (int i = 0; i < entries.length; i++) {
            // The sheet is opened again for each entry, and next drains the intent each tap
            // starts.
            click(guides.findViewById(R.id.fab_menu_cat));
            click(ShadowDialog.getLatestDialog().findViewById(entries[i]));
            Intent signIn = next(guides);
            assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
            assertEquals(screens[i], signIn.getStringExtra("previous_activity"));
        }
        click(guides.findViewById(R.id.fab_menu_cat));
        // The account entry opens the profile screen directly, even for a guest.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.GotoAccount));
        assertEquals(ProfileActivity.class.getName(), next(guides).getComponent().getClassName());
        click(guides.findViewById(R.id.fab_menu_cat));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.GotoMap));
        // The map entry finishes the guides screen and starts MapActivity.
        assertTrue(guides.isFinishing());
        assertEquals(MapActivity.class.getName(), next(guides).getComponent().getClassName());
    }

    @Test
    public void aSearchFindsProductsByNameKeepsTheHistoryAndOpensTheProduct() {
        MapActivity map = openMap();
        click(map.findViewById(R.id.fab_search));
        SearchActivity search = next(map, SearchActivity.class);
        // The neighbourhood chips and the popular choices come from the main screen's data
        assertEquals(3, laidOut(search.findViewById(R.id.rv_popular_areas)).getAdapter().getItemCount());
        assertTrue(laidOut(search.findViewById(R.id.rv_popular_activities)).getAdapter().getItemCount() > 0);

        ((EditText) search.findViewById(R.id.et_search)).setText("safari");
        RecyclerView suggestions = search.findViewById(R.id.rv_filters_list);
        StandIn.idleUntil("suggestions", () -> suggestions.getAdapter() != null);
        assertTrue(search.findViewById(R.id.et_search).isShown() && suggestions.isShown());
        assertEquals(1, suggestions.getAdapter().getItemCount());
        View suggestion = laidOut(suggestions).getChildAt(0);
        assertEquals("River Safari Park", text(suggestion.findViewById(R.id.txt_title)));
        click(suggestion);
        // peek leaves the started intent in place for next to take below.
        StandIn.idleUntil("the product", () -> shadowOf(search).peekNextStartedActivity() != null);
        assertEquals("River Safari Park", product(next(search)).Name);

        // The opened product is stored as the one entry in the search history.
        ArrayList<HotspotSearch> history = new DsSearchHistory(search).getAllHistory();
        assertEquals(1, history.size());
        assertEquals("River Safari Park", history.get(0).Name);
        // The next search screen lists it under the history
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView past = laidOut(again.findViewById(R.id.rv_search));
        assertEquals("River Safari Park", text(past.getChildAt(0).findViewById(R.id.txt_history)));

        // A neighbourhood chip opens that neighbourhood's list, with the neighbourhoods as its chips
        RecyclerView areas = laidOut(again.findViewById(R.id.rv_popular_areas));
        // Chips 1 and 2 are tried in turn: chip 1 should list Little India Arcade first and chip 2
        // Haji Lane, each with three chips of its own.
        for (int chip = 1; chip <= 2; chip++) {
            click(areas.findViewHolderForAdapterPosition(chip).itemView.findViewById(R.id.txt_name));
            CategoricalActivity area = next(again, CategoricalActivity.class);
            RecyclerView list = area.findViewById(R.id.recycler_cat);
            StandIn.idleUntil("the area's places", () -> list.getAdapter() != null);
            assertEquals(chip == 1 ? "Little India Arcade" : "Haji Lane", text(laidOut(list).getChildAt(0).findViewById(R.id.title)));
            assertEquals(3, ((RecyclerView) area.findViewById(R.id.filters_list)).getAdapter().getItemCount());
        }
    }

    @Test
    public void topTwentyListsThePopularChoices() {
        MapActivity map = openMap();
        RecyclerView hot = map.findViewById(R.id.picker_hot_favour);
        // The hot favourites picker needs an adapter before its first item can be clicked.
        StandIn.idleUntil("hot favourites", () -> hot.getAdapter() != null);
        click(laidOut(hot).findViewHolderForAdapterPosition(0).itemView);
        Top20Activity top20 = next(map, Top20Activity.class);
        RecyclerView list = top20.findViewById(R.id.recycler);
        // Six popular choices are expected.
        StandIn.idleUntil("the popular choices", () -> list.getAdapter().getItemCount() == 6);
        List<String> names = new ArrayList<>();
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) names.add(text(list.getChildAt(i).findViewById(R.id.title)));
        assertTrue(names.toString(), names.contains("Skyline Theme Park") && names.contains("Maxwell Food Centre"));
        assertTrue(names.toString(), !names.contains("Heritage Museum"));
        // The first row's card opens that row's product, checked by name against the first title
        // read.
        click(list.getChildAt(0).findViewById(R.id.card_view));
        assertEquals(names.get(0), product(next(top20)).Name);
    }

    @Test
    public void theFiltersCalendarReportsADayClick() {
        // The extras the filter screen reads: no date, both price bounds at "0" and instant
        // confirmation off.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoricalFilterActivity.class)
                .putExtra("filter_date", "")
                .putExtra("filter_min_value", "0")
                .putExtra("filter_max_value", "0")
                .putExtra("filter_instant", false);
        CategoricalFilterActivity filter = Robolectric.buildActivity(CategoricalFilterActivity.class, intent).setup().get();
        CalendarView calendar = filter.findViewById(R.id.calendarView);
        // The looper runs so the calendar's pages are built before a grid is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        GridView month = findShownGrid(calendar);

        // A day of the shown month other than today: tomorrow, or yesterday (the earliest allowed) at a month's end
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        // At a month's end tomorrow falls on the 1st, on the next page, so two days are taken off:
        // on the 31st, +1 gives the 1st and −2 gives the 30th, yesterday.
        if (day.get(Calendar.DAY_OF_MONTH) == 1) day.add(Calendar.DATE, -2);
        String wanted = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        // Every cell matching the wanted date is clicked, each with a view fresh from the adapter,
        // as the grid passes to its listener.
        for (int i = 0; i < month.getAdapter().getCount(); i++) {
            Date cell = (Date) month.getAdapter().getItem(i);
            if (new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cell).equals(wanted)) {
                month.performItemClick(month.getAdapter().getView(i, null, month), i, i);
            }
        }
        click(filter.findViewById(R.id.btn_view_result));
        // The chosen day comes back in the result as yyyy-MM-dd.
        assertEquals(wanted, shadowOf(filter).getResultIntent().getStringExtra("filter_date"));
    }

    /** The main screen for a guest, with its sections, hot favourites and search data loaded. */
    private MapActivity openMap() {
        // The guest token is fetched first, so the map's requests have a token to send.
        DownloadData downloadData = new DownloadData(RuntimeEnvironment.getApplication(), tags::add);
        downloadData.getGuestToken(Constant.GUEST_USER_NAME, Constant.GUEST_PASSWORD, "password", Constant.LIVE_API_VERSION);
        StandIn.idleUntil("guest token", () -> tags.contains("token_request"));
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        RecyclerView attractions = map.findViewById(R.id.recycler_attraction);
        RecyclerView hot = map.findViewById(R.id.picker_hot_favour);
        // The main screen is ready for the tests once both the attractions list and the hot
        // favourites picker have adapters.
        StandIn.idleUntil("the sections", () -> attractions.getAdapter() != null && hot.getAdapter() != null);
        return map;
    }

    /** The Museums list, opened from the attractions section. */
    private CategoricalActivity openMuseums() {
        MapActivity map = openMap();
        RecyclerView attractions = map.findViewById(R.id.recycler_attraction);
        click(laidOut(attractions).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail_attraction));
        CategoricalActivity museums = next(map, CategoricalActivity.class);
        RecyclerView list = museums.findViewById(R.id.recycler_cat);
        StandIn.idleUntil("the museums", () -> list.getAdapter() != null);
        return museums;
    }

    /** The prices of the listed products, in the list's order. */
    private static List<Double> prices(RecyclerView list) {
        List<Double> prices = new ArrayList<>();
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            String shown = text(list.getChildAt(i).findViewById(R.id.today_price));
            // The "SGD " prefix is stripped before parsing; any other text in the price field
            // makes parseDouble throw.
            prices.add(Double.parseDouble(shown.replace("SGD ", "")));
        }
        return prices;
    }

    /** Lays the list out tall enough for every row to be bound and attached. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Posted work runs first, so adapter changes are in place before the list is measured.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    /** A tap; the clicks' shared debounce re-arms on the main looper. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void drag(View view, float from, float to) {
        long now = SystemClock.uptimeMillis();
        // The drag is a down at one x and an up at another, both at the view's vertical middle,
        // with no move events in between.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, to, y, 0));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The screen the activity started, checked and created. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = next(from);
        // The started screen must be of the expected class before it is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started", intent != null);
        return intent;
    }

    private static <T extends Activity> T nextForResult(Activity from, Class<T> type) {
        // Screens opened for a result appear only among the for-result intents, not among those
        // read by next.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands the finished screen's result back to the one that opened it. */
    private static void giveBack(Activity to, Activity finished) {
        // The finished screen must already be finishing, so its result code and intent are final.
        assertTrue(finished.isFinishing());
        // Robolectric finds the request code by matching this intent against those started for a
        // result, so an intent naming the same class is enough; the looper then runs the reload
        // that follows.
        shadowOf(to).receiveResult(new Intent(to, finished.getClass()), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Product product(Intent detail) {
        assertEquals(PlaceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The product screen carries its product as KEY_PRODUCT.
        return detail.getParcelableExtra(Constant.KEY_PRODUCT);
    }

    private static GridView findShownGrid(View view) {
        // Only a grid on screen counts; the search is depth-first and answers the first shown
        // grid, or null when there is none.
        if (view instanceof GridView && view.isShown()) return (GridView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView grid = findShownGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) return grid;
            }
        }
        return null;
    }
}
