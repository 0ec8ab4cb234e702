/*
 * Robolectric tests that drive the account screens against the server started by the StandIn rule,
 * checking both what the screens show and what the session stores. Each test first gets a session
 * through DownloadData, by signIn or guest, and builds ProfileActivity. It then reaches a
 * sub-screen through open, which uses the exact intent the app started, and waits with
 * StandIn.idleUntil because network answers arrive on the main looper. To prove a change reached
 * the server, a test marks the session signed out, lets calls in flight finish, signs in again and
 * reads the returned profile. Pickers give their choice back through returnResult. RecyclerView
 * and ListView rows are found, laid out and clicked by the helpers at the end.
 */
package com.mirarex.travel.hotspot.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.StandIn;
import com.mirarex.travel.hotspot.activity.EditProfileActivity;
import com.mirarex.travel.hotspot.activity.NotificationActivity;
import com.mirarex.travel.hotspot.activity.ProfileActivity;
import com.mirarex.travel.hotspot.activity.SelectCountryActivity;
import com.mirarex.travel.hotspot.activity.SelectCountryCode;
import com.mirarex.travel.hotspot.activity.SelectCurrencyActivity;
import com.mirarex.travel.hotspot.activity.SelectLanguageActivity;
import com.mirarex.travel.hotspot.activity.WishListActivity;
import com.mirarex.travel.hotspot.mifiReservation.ReserveHotspotActivity;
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

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screen, edit profile, the pickers, notifications and the wish list,
 * each opened from the account screen as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * The rule's before and after run around each test, so every test gets a fresh server, and the
     * server's switches are reset afterwards.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The tests check the app's state through this session (sign-in, guest token, stored profile)
     * as well as through the screens.
     */
    private UserSeassion session;

    @Before
    public void setUp() {
        // The screens built here use the Facebook SDK, and Robolectric does not create its init
        // provider by itself.
        StandIn.startFacebookSdk();
        session = new UserSeassion(RuntimeEnvironment.getApplication());
    }

    @Test
    public void accountScreenShowsTheUserAndLogsOutToAGuest() {
        // The session is signed in before the screen is built, so the profile screen shows the
        // user section rather than the sign-in row.
        signIn();
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = controller.get();
        // The test waits for the first name instead of asserting right after setup, because the
        // name may only appear once queued work on the main looper has run.
        StandIn.idleUntil("the profile", () -> "Ana".equals(text(profile, R.id.txt_fname)));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.layout_user_details).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.rl_login).getVisibility());

        // Logout asks for confirmation first; pressing the positive button of the latest alert
        // dialog confirms it.
        SignInTest.click(profile, R.id.btn_logout);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the confirmation posted before the session is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(session.checkLogin());
        // After logout the test waits for a guest token to be stored, and only then checks the
        // layout.
        StandIn.idleUntil("the guest token", () -> session.checkGuestLogin());
        ProfileActivity guest = controller.get();
        assertEquals(View.GONE, guest.findViewById(R.id.layout_user_details).getVisibility());
        assertEquals(View.VISIBLE, guest.findViewById(R.id.rl_login).getVisibility());
    }

    @Test
    public void profileEditIsSavedAndReadBackFromTheServer() {
        signIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // open clicks the edit link and checks that the started intent names EditProfileActivity.
        // It then builds the screen from that intent, so the screen gets the extras the app sent.
        EditProfileActivity edit = open(profile, R.id.txt_edit_profile, EditProfileActivity.class);
        StandIn.idleUntil("the form", () -> "Ana".equals(text(edit, R.id.txt_first_name)));
        // The form adds a plus sign to the stored code: the profile holds "65" (see the currency
        // test), and the form shows "+65".
        assertEquals("+65", text(edit, R.id.txt_country_code));

        // The dialling-code picker marks the code the profile holds; another one is picked
        SelectCountryCode codes = open(edit, R.id.txt_country_code, SelectCountryCode.class);
        ListView list = codes.findViewById(android.R.id.list);
        // The adapter is set only once the codes are loaded, so its presence means the list is
        // ready.
        StandIn.idleUntil("the codes", () -> list.getAdapter() != null);
        assertTrue(isChecked(list, rowOf(list, "Singapore  (+65)")));
        clickRow(list, rowOf(list, "Malaysia  (+60)"));
        // returnResult delivers the picker's result code and intent to the edit screen and idles,
        // so the form is updated before the next assertion.
        returnResult(edit, codes);
        assertEquals("+60", text(edit, R.id.txt_country_code));

        ((TextView) edit.findViewById(R.id.txt_first_name)).setText("Anna");
        ((TextView) edit.findViewById(R.id.txt_mobile_no)).setText("98765432");
        SignInTest.click(edit, R.id.btn_update);
        // The session's user name changes only once the server's answer to the update has been
        // stored, and that change is what the wait watches.
        StandIn.idleUntil("the saved profile", () -> "Anna".equals(session.getProfile().getUserName()));
        // Leaving by the toolbar's arrow tells the profile screen that the profile changed
        Toolbar bar = edit.findViewById(R.id.toolbar);
        // The toolbar's navigation arrow is an ImageButton child without an id, so it is found by
        // its type and clicked.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        // The test fixes 110 as the result the edit screen sets when it is left by the arrow.
        assertEquals(110, shadowOf(edit).getResultCode());

        // Signing out, letting in-flight calls finish and signing in again replaces the stored
        // profile with the server's copy. This way the assertions below read what the server
        // saved, not the local edit, and no late answer lands after the new sign-in.
        session.setUserLoginFalse();
        StandIn.idleUntilAnswered(profile);
        signIn();
        assertEquals("Anna", session.getProfile().getUserName());
        assertEquals("98765432", session.getProfile().getUserMobile());
        // The code comes back without its plus sign: "+60" on the form is stored as "60".
        assertEquals("60", session.getProfile().getUserCountryCode());
        // the fields the form does not show go back as the profile holds them
        assertEquals("Singapore", session.getProfile().getUserCountry());
        assertEquals("SGD", session.getProfile().getUserCurrency());
        assertEquals("5a000002-0000-4000-8000-00000002", session.getProfile().getUserSaluationId());
    }

    @Test
    public void languageChangeChangesTheAppLocale() {
        // A guest token is enough here, because changing the language needs no signed-in profile.
        guest();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        SelectLanguageActivity languages = open(profile, R.id.rl_language, SelectLanguageActivity.class);
        // Opening the language picker finishes the profile screen, which is later rebuilt from the
        // intent the picker starts.
        assertTrue(profile.isFinishing());
        RecyclerView recycler = languages.findViewById(R.id.recycler);
        // Three languages are expected; the second row (position 1) is the one clicked, and it
        // leads to "zh".
        StandIn.idleUntil("the languages", () -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 3);
        clickRow(recycler, 1);

        Intent next = SignInTest.awaitNextScreen(languages);
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("zh", session.getAppLanaguage());
        // The rebuilt screen's resources follow the stored language, which is checked through the
        // first locale of the configuration.
        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        assertEquals("zh", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("\u4e2d\u6587(\u7b80\u4f53)", text(again, R.id.txt_language_name));
    }

    @Test
    public void countryPickedInThePickerReachesTheProfile() {
        signIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        SelectCountryActivity countries = open(profile, R.id.rl_country, SelectCountryActivity.class);
        ListView list = countries.findViewById(android.R.id.list);
        StandIn.idleUntil("the countries", () -> list.getAdapter() != null);
        clickRow(list, rowOf(list, "Malaysia"));
        returnResult(profile, countries);
        // The profile screen saves the picked country and then shows it, so the wait watches the
        // label.
        StandIn.idleUntil("the saved country", () -> "Malaysia".equals(text(profile, R.id.txt_country_name)));

        // The same round trip as in the edit test, so the country read below is the one the server
        // returns.
        session.setUserLoginFalse();
        StandIn.idleUntilAnswered(profile);
        signIn();
        assertEquals("Malaysia", session.getProfile().getUserCountry());
    }

    @Test
    public void currencyPickStoresItsRateAndKeepsTheDiallingCode() {
        signIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        SelectCurrencyActivity currencies = open(profile, R.id.rl_currency, SelectCurrencyActivity.class);
        RecyclerView recycler = currencies.findViewById(R.id.recycler);
        StandIn.idleUntil("the currencies", () -> recycler.getAdapter() != null);
        // Row 2 must be MYR before it is clicked, so a change in the list's order fails here
        // rather than showing up as a wrong rate.
        assertEquals("MYR", text(rowView(recycler, 2), R.id.txt_selection_name));
        clickRow(recycler, 2);
        returnResult(profile, currencies);
        // Picking a currency also stores its exchange rate, so the wait ends when the session
        // holds 3.28 for MYR.
        StandIn.idleUntil("the rate", () -> "3.28".equals(session.getProfile().getUserCurrencyEx()));
        assertEquals("MYR", text(profile, R.id.txt_currency_name));
        // The dialling code stays "65" after the currency changes, and the country stays Singapore
        // after the round trip below.
        assertEquals("65", session.getProfile().getUserCountryCode());

        session.setUserLoginFalse();
        StandIn.idleUntilAnswered(profile);
        signIn();
        assertEquals("MYR", session.getProfile().getUserCurrency());
        assertEquals("Singapore", session.getProfile().getUserCountry());
    }

    @Test
    public void notificationsAreListedOneOpensItsScreenAndTheMenuEdits() {
        signIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        NotificationActivity notifications = open(profile, R.id.rl_notification, NotificationActivity.class);
        RecyclerView recycler = notifications.findViewById(R.id.recycler);
        // Three notifications are expected, and row 1 is tapped.
        StandIn.idleUntil("the notifications", () -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 3);
        clickRow(recycler, 1);
        // getNextStartedActivity also removes this intent, so a later read on this screen sees
        // only newer starts.
        assertEquals(ReserveHotspotActivity.class.getName(), shadowOf(notifications).getNextStartedActivity().getComponent().getClassName());
        // the first tap on the menu item opens edit mode
        shadowOf(notifications).clickMenuItem(R.id.action_settings);
        assertEquals(View.VISIBLE, notifications.findViewById(R.id.rl_edit_notification).getVisibility());
        // Edit mode shows a checkbox on each row; the first row stands as the sample.
        assertEquals(View.VISIBLE, rowView(recycler, 0).findViewById(R.id.ch_edit).getVisibility());
    }

    @Test
    public void aWishListItemIsAddedAndRemoved() {
        signIn();
        final List<String> done = new ArrayList<>();
        // DownloadData passes a string naming each finished request to its callback; collecting
        // them in a list lets the test wait for a particular one.
        DownloadData downloadData = new DownloadData(RuntimeEnvironment.getApplication(), done::add);
        // as the heart on a product card does
        downloadData.saveWishList("bearer " + session.getoldToken(), "", "9d000002-0000-4000-8000-00000002", true);
        StandIn.idleUntil("the added item", () -> done.contains("update_wish_list"));

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        WishListActivity wishList = open(profile, R.id.rl_wish_list, WishListActivity.class);
        RecyclerView recycler = wishList.findViewById(R.id.recycler);
        // Both the adapter and the static DataController.WishListDataList must hold exactly one
        // item, since the static list is checked again at the end.
        StandIn.idleUntil("the wish list", () -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 1
                && DataController.WishListDataList.size() == 1);
        assertEquals("River Safari Park", text(rowView(recycler, 0), R.id.title));
        // The heart removes the item on screen at once: the empty view shows after a single idle,
        // and idleUntilAnswered then lets the removal call finish.
        rowView(recycler, 0).findViewById(R.id.button_favorite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, wishList.findViewById(R.id.empty_view).getVisibility());
        StandIn.idleUntilAnswered(wishList);

        // The list is fetched again from the server; it is empty only if the removal reached the
        // server.
        done.clear();
        downloadData.getWishList("bearer " + session.getoldToken());
        StandIn.idleUntil("the server's list", () -> done.contains("wish_list_data"));
        assertTrue(DataController.WishListDataList.isEmpty());
    }

    /**
     * Signs in through DownloadData, not the sign-in screen. The callback's first result must be
     * "login", and anything else fails the test.
     */
    private void signIn() {
        final String[] done = new String[1];
        new DownloadData(RuntimeEnvironment.getApplication(), result -> done[0] = result)
                .userLogin("traveller@hotspot.example", "Traveller#1", "password");
        StandIn.idleUntil("sign-in", () -> done[0] != null);
        assertEquals("login", done[0]);
    }

    /**
     * Unlike signIn, this waits for any answer and does not check which one arrived.
     */
    private void guest() {
        final String[] done = new String[1];
        new DownloadData(RuntimeEnvironment.getApplication(), result -> done[0] = result)
                .getGuestToken(Constant.GUEST_USER_NAME, Constant.GUEST_PASSWORD, "password", Constant.LIVE_API_VERSION);
        StandIn.idleUntil("the guest token", () -> done[0] != null);
    }

    /** Clicks the view and builds the screen it opens. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        SignInTest.click(from, id);
        // This removes the intent from the screen's started list, so opening twice from the same
        // screen reads each start once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void returnResult(Activity caller, Activity picker) {
        // The picker must have finished itself after the pick, which shows it has set its result.
        assertTrue(picker.isFinishing());
        // The pending for-result request is taken so the result can be delivered against that
        // request.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Object parent, int id) {
        // Accepts either an activity or a view, so the same lookup serves both screens and rows.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static View rowView(RecyclerView recycler, int position) {
        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // at 1080 by 1920 first; without this, findViewHolderForAdapterPosition returns null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickRow(RecyclerView recycler, int position) {
        rowView(recycler, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds each row with getView and no view to reuse and compares its label; if no row matches,
     * the test fails and names the text it sought.
     */
    private static int rowOf(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (text.equals(text(adapter.getView(i, null, list), R.id.txt_selection_name))) return i;
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean isChecked(ListView list, int position) {
        // Builds a fresh row view and reads its checkbox, which the adapter sets from its data.
        return ((CheckBox) list.getAdapter().getView(position, null, list).findViewById(R.id.opt_is_checked)).isChecked();
    }

    private static void clickRow(ListView list, int position) {
        // The click goes to the row's label view rather than to the ListView's item click, so it
        // reaches the listener set on that label.
        list.getAdapter().getView(position, null, list).findViewById(R.id.txt_selection_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
