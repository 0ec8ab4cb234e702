package com.mirarex.travel.hotspot.wifi;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.mirarex.travel.hotspot.PushNotification.MyFirebaseMessagingService;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.StandIn;
import com.mirarex.travel.hotspot.activity.PaymentMethodActivity;
import com.mirarex.travel.hotspot.activity.UpgradeWifiActivity;
import com.mirarex.travel.hotspot.activity.WifiActivity;
import com.mirarex.travel.hotspot.activity.WifiRentalHistoryActivity;
import com.mirarex.travel.hotspot.activity.WifiRentalOrderDetailsActivity;
import com.mirarex.travel.hotspot.activity.WifiUpgradeWithSerialNoActivity;
import com.mirarex.travel.hotspot.standin.StandInServer;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DownloadData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The WiFi dashboard, plan upgrades, rental history and push messages, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WifiTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * JUnit makes a new instance for each test, so these fields, and the tag list, start fresh
     * every time.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> tags = new CopyOnWriteArrayList<>();
    private final DownloadData downloadData = new DownloadData(context, tags::add);

    @Before
    public void setUp() {
        // Runs before each test body, so it comes before any activity is built in that test.
        StandIn.startFacebookSdk();
    }

    @Test
    public void dashboardShowsTheDeviceAndItsOrdersOrNoDevice() {
        WifiActivity wifi = dashboard();
        assertEquals("78", text(wifi.findViewById(R.id.txt_battery_status)));
        assertEquals("2", text(wifi.findViewById(R.id.txt_connection_count)));
        // the plan in use and the plan on offer
        assertEquals(2, ((RecyclerView) wifi.findViewById(R.id.data_usage_progress)).getAdapter().getItemCount());
        // 100 MB are left of the plan in use: a notification says so and opens the dashboard
        StandIn.idleUntil("the usage notification", () -> notifications().size() == 1);
        // The check above allowed exactly one notification, so index 0 is the usage one.
        Notification usage = notifications().get(0);
        assertTrue(usage.extras.getString(Notification.EXTRA_TEXT).contains("100MB"));
        // The shadow of the PendingIntent gives the intent it wraps, which must target
        // WifiActivity.
        assertEquals(WifiActivity.class.getName(), shadowOf(usage.contentIntent).getSavedIntent().getComponent().getClassName());

        StandInServer.deviceZone = null;
        // Built here instead of through dashboard(), whose wait is on the orders adapter. With no
        // device, this waits for the usage layout to be hidden instead.
        WifiActivity none = Robolectric.buildActivity(WifiActivity.class).setup().get();
        StandIn.idleUntil("no device", () -> none.findViewById(R.id.li_data_usage_layout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.findViewById(R.id.li_no_mifi_connections).getVisibility());
    }

    @Test
    public void upgradeNamesItsCardAndShowsItsFailureUnpaidAndItsSuccessPaid() {
        // The upgrade screen shows the card of the signed-in customer, so the test signs in first.
        signIn("traveller@hotspot.example", "Traveller#1");
        WifiActivity wifi = dashboard();
        wifi.findViewById(R.id.btn_view_wifi_action).performClick();
        UpgradeWifiActivity upgrade = Robolectric.buildActivity(UpgradeWifiActivity.class, next(wifi, UpgradeWifiActivity.class)).setup().get();
        // the card that the upgrade charges, and the link to change it
        StandIn.idleUntil("the default card", () -> text(upgrade.findViewById(R.id.txt_charges)).startsWith("Visa **** "));
        assertTrue(text(upgrade.findViewById(R.id.txt_charges)).contains("4242"));
        upgrade.findViewById(R.id.change_card).performClick();
        // Only the start of the payment screen is checked; the test goes on in the upgrade screen.
        next(upgrade, PaymentMethodActivity.class);

        upgrade.findViewById(R.id.btn_confirm).performClick();
        // Confirming opens a dialog whose yes button sends the charge. billingPaid is not yet set,
        // so the charge fails and the latest dialog shows the cross icon.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        StandIn.idleUntil("the failure", () -> ShadowDialog.getLatestDialog().findViewById(R.id.ic_cross) != null);

        StandInServer.billingPaid = true;
        // Tries again from the failure dialog: its confirm button, then yes in the dialog that
        // follows, now with the bill marked paid.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        StandIn.idleUntil("the success", () -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_note) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Confirming the success dialog finishes the upgrade screen.
        assertTrue(upgrade.isFinishing());
        // the bought plan now waits on the device, so there is nothing more to upgrade
        assertFalse(dashboard().findViewById(R.id.btn_view_wifi_action).isEnabled());
    }

    @Test
    public void upgradeBySerialNumberAsksForADefaultCardFirst() {
        downloadData.Signup("new@hotspot.example", "NewPass#1");
        // Sign-up is done when its token_request tag arrives; the sign-in after it waits for its
        // own login tag.
        StandIn.idleUntil("sign-up", () -> tags.contains("token_request"));
        signIn("new@hotspot.example", "NewPass#1");
        StandInServer.deviceZone = null;
        WifiActivity wifi = Robolectric.buildActivity(WifiActivity.class).setup().get();
        StandIn.idleUntil("no device", () -> wifi.findViewById(R.id.li_data_usage_layout).getVisibility() == View.GONE);
        wifi.findViewById(R.id.btn_view_wifi_action).performClick();
        UpgradeWifiActivity upgrade = Robolectric.buildActivity(UpgradeWifiActivity.class, next(wifi, UpgradeWifiActivity.class)).setup().get();
        // With no device, confirm leads to the screen that asks for a serial number.
        upgrade.findViewById(R.id.btn_confirm).performClick();
        WifiUpgradeWithSerialNoActivity serial = Robolectric.buildActivity(WifiUpgradeWithSerialNoActivity.class,
                next(upgrade, WifiUpgradeWithSerialNoActivity.class)).setup().get();
        // The latest dialog is the one the serial screen shows while it loads the cards; the test
        // waits for it to close.
        Dialog loading = ShadowDialog.getLatestDialog();
        StandIn.idleUntil("the cards", () -> !loading.isShowing());

        ((TextView) serial.findViewById(R.id.txt_serial_no)).setText("MF00A1B2C3");
        serial.findViewById(R.id.confirm).performClick();
        // The new account has no default card, so confirm sends the user to add one, and the
        // intent carries the message extra.
        assertTrue(next(serial, PaymentMethodActivity.class).hasExtra(Constant.KEY_PAYMENT_ADD_MSG));
    }

    @Test
    public void rentalHistoryListsAndOpensARental() {
        // A guest token is enough to see the rental history, so there is no sign-in here.
        downloadData.getGuestToken(Constant.GUEST_USER_NAME, Constant.GUEST_PASSWORD, "password", Constant.LIVE_API_VERSION);
        StandIn.idleUntil("a guest token", () -> tags.contains("token_request"));
        WifiActivity wifi = dashboard();
        shadowOf(wifi).clickMenuItem(R.id.action_card);
        WifiRentalHistoryActivity history = Robolectric.buildActivity(WifiRentalHistoryActivity.class,
                next(wifi, WifiRentalHistoryActivity.class)).setup().get();
        RecyclerView older = history.findViewById(R.id.rv_wifi_histories);
        StandIn.idleUntil("the older rentals", () -> older.getAdapter() != null);
        // The newest order is shown on its own above the list, and the list holds the one older
        // rental.
        assertEquals("MO-10001", text(history.findViewById(R.id.orderID)));
        assertEquals(1, older.getAdapter().getItemCount());

        // Nothing draws the RecyclerView under Robolectric, so it is measured and laid out by
        // hand. Without this it has no child views to click. The width is exactly 1080 and the
        // height at most 1920.
        older.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        older.layout(0, 0, 1080, 1920);
        older.getChildAt(0).performClick();
        Intent open = next(history, WifiRentalOrderDetailsActivity.class);
        // The clicked row passes its own order id, not the MO one shown above the list.
        assertEquals("MR-20001", open.getStringExtra(Constant.KEY_ORDER_ID));
        WifiRentalOrderDetailsActivity details = Robolectric.buildActivity(WifiRentalOrderDetailsActivity.class, open).setup().get();
        StandIn.idleUntil("the rental", () -> "MR-20001".equals(text(details.findViewById(R.id.txt_orderID))));
        assertEquals("30.0", text(details.findViewById(R.id.txt_total)));
    }

    @Test
    public void newMessagingTokenIsStoredAndBroadcast() {
        List<String> heard = new CopyOnWriteArrayList<>();
        // One receiver for both actions records each one as action:message, in the order they
        // arrive.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction() + ":" + intent.getStringExtra("message"));
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("pushNotification"));
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        service.onNewToken("token-1");
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("message", "Your plan ends soon"), null));
        // LocalBroadcastManager delivers on the main looper, so nothing is heard until it idles.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("token-1", context.getSharedPreferences("HS_firebase", 0).getString("regId", null));
        // The registration broadcast carries no message extra, so it shows as null.
        assertEquals("[registrationComplete:null, pushNotification:Your plan ends soon]", heard.toString());
        assertEquals("Your plan ends soon", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    /** The dashboard once the device's orders have arrived. */
    private WifiActivity dashboard() {
        WifiActivity wifi = Robolectric.buildActivity(WifiActivity.class).setup().get();
        // The adapter is set only once the orders have arrived. The screen uses its own listener,
        // so there is no tag to wait for.
        StandIn.idleUntil("the orders", () -> ((RecyclerView) wifi.findViewById(R.id.data_usage_progress)).getAdapter() != null);
        return wifi;
    }

    private List<Notification> notifications() {
        // Every notification posted in this test.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Signs in as the sign-in screen does: the token, then the profile. */
    private void signIn(String email, String password) {
        downloadData.userLogin(email, password, "password");
        // The login tag comes only after the profile, so the sign-in is complete when the wait
        // ends.
        StandIn.idleUntil("sign-in", () -> tags.contains("login"));
    }

    /** The screen the activity started last, which must be of the given class. */
    private static Intent next(android.app.Activity from, Class<?> expected) {
        // Idles first so that a start posted to the looper is recorded. getNextStartedActivity
        // also takes the intent off the shadow's queue, so each call gives the following start.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
