/*
 * Walks the portable hotspot screens under Robolectric: reserving through to the list, saving and
 * sharing a reservation's QR image, cancelling one plan, and opening product detail. It also
 * checks that scanning a Wi-Fi code joins that network. Each test signs in first. Some tests tap
 * views and build the next activity from the intent the last one started; others make reservations
 * directly through DownloadData and UploadData and then open the list. Finished calls report tags
 * into a shared list, StandIn.idleUntil waits on those tags or on view state, and the app's
 * answers are read from DataController's static fields.
 */
package com.mirarex.travel.hotspot.reservation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.vision.barcode.Barcode;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.StandIn;
import com.mirarex.travel.hotspot.activity.MapActivity;
import com.mirarex.travel.hotspot.mifiReservation.CancelReservationActivity;
import com.mirarex.travel.hotspot.mifiReservation.ConfirmWifiReservationActivity;
import com.mirarex.travel.hotspot.mifiReservation.ReserveHotspotActivity;
import com.mirarex.travel.hotspot.mifiReservation.ScanToConnectActivity;
import com.mirarex.travel.hotspot.mifiReservation.SelectCollectionDateActivity;
import com.mirarex.travel.hotspot.mifiReservation.WifiDetailActivity;
import com.mirarex.travel.hotspot.mifiReservation.WifiReservationActivity;
import com.mirarex.travel.hotspot.mifiReservation.WifiReservationEnterPromoActivity;
import com.mirarex.travel.hotspot.mifiReservation.WifiReservationListActivity;
import com.mirarex.travel.hotspot.model.Kioskless.GetPromoCodeDetailResponse;
import com.mirarex.travel.hotspot.model.Kioskless.PostWifiReservation;
import com.mirarex.travel.hotspot.model.Kioskless.WifiPlan;
import com.mirarex.travel.hotspot.model.Kioskless.WifiPlanOption;
import com.mirarex.travel.hotspot.model.Kioskless.WifiReservationResult;
import com.mirarex.travel.hotspot.standin.StandInServer;
import com.mirarex.travel.hotspot.util.BarcodeReaderFragment;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.UploadData;
import com.mirarex.travel.hotspot.util.UserSeassion;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Portable hotspot reservations (reserve, list, cancel, product detail) and scan to connect, from
 * where the app opens them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {

    /**
     * JUnit rule applied around each test; its server field answers the app's calls and can be
     * stopped.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Completion tags from the DownloadData and UploadData callbacks. It is a copy-on-write list
     * because wait conditions read it while the callbacks append.
     */
    private final List<String> tags = new CopyOnWriteArrayList<>();
    private Application app;

    @Before
    public void signIn() {
        StandIn.startFacebookSdk();
        app = RuntimeEnvironment.getApplication();
        new DownloadData(app, tags::add).userLogin("traveller@hotspot.example", "Traveller#1", "password");
        // Waits for the login tag, so every test starts with a stored token.
        await("login");
    }

    @Test
    public void bookingReferenceReservesThroughToTheList() {
        // The reserve screen is built on its own; its booking-reference entry starts
        // WifiReservationActivity directly, with no wait.
        ReserveHotspotActivity reserve = Robolectric.buildActivity(ReserveHotspotActivity.class).setup().get();
        click(reserve, R.id.rl_booking_reference);
        Intent next = shadowOf(reserve).getNextStartedActivity();
        assertEquals(WifiReservationActivity.class.getName(), next.getComponent().getClassName());

        WifiReservationActivity booking = Robolectric.buildActivity(WifiReservationActivity.class, next).setup().get();
        EditText firstName = booking.findViewById(R.id.et_first_name);
        // The form fills its first name from the fetched profile, and the wait keeps later typing
        // from being overwritten by that fill.
        StandIn.idleUntil("profile", () -> firstName.getText().toString().equals("Ana"));
        // the terms' words open the page they name
        TextView terms = booking.findViewById(R.id.terms_and_conditions);
        Spanned text = (Spanned) terms.getText();
        // Exactly two clickable spans. Each click starts an activity whose title extra equals the
        // span's own text. getNextStartedActivity takes that intent off the queue, so each turn of
        // the loop sees its own intent.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(terms);
            assertEquals(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString(),
                    shadowOf(booking).getNextStartedActivity().getStringExtra("title"));
        }
        ((EditText) booking.findViewById(R.id.et_booking_reference)).setText("ABC123");
        // Applying before the terms are accepted puts the accept-terms text on the checkbox as its
        // error.
        click(booking, R.id.btn_apply_code);
        assertEquals(booking.getString(R.string.notification_accept_terms), ((CheckBox) booking.findViewById(R.id.ch_terms_accept)).getError().toString());
        ((CheckBox) booking.findViewById(R.id.ch_terms_accept)).setChecked(true);
        // With the terms ticked, the code is applied against the server, and the confirm screen
        // starts once the answer arrives.
        click(booking, R.id.btn_apply_code);
        next = awaitNext(booking);
        assertEquals(ConfirmWifiReservationActivity.class.getName(), next.getComponent().getClassName());

        // The booking's flights give the collection and return dates; another arrival is chosen from their list
        ConfirmWifiReservationActivity confirm = Robolectric.buildActivity(ConfirmWifiReservationActivity.class, next).setup().get();
        TextView purpose = confirm.findViewById(R.id.txt_purpose);
        // The purpose field fills when the profile arrives, and the dates and flights are read
        // only after that.
        StandIn.idleUntil("profile", () -> purpose.getText().length() > 0);
        assertEquals("20 Dec 2026", ((TextView) confirm.findViewById(R.id.txt_collection_date)).getText().toString());
        assertEquals("XX 11", ((TextView) confirm.findViewById(R.id.et_departure_flight_no)).getText().toString());
        click(confirm, R.id.txt_collection_date);
        Intent dates = shadowOf(confirm).getNextStartedActivity();
        assertEquals(SelectCollectionDateActivity.class.getName(), dates.getComponent().getClassName());
        // Picking the first arrival sets a result and finishes the screen. receiveResult hands
        // that result to the confirm screen as onActivityResult would, and the arrival flight
        // changes to the chosen one.
        ActivityController<SelectCollectionDateActivity> select = Robolectric.buildActivity(SelectCollectionDateActivity.class, dates).setup();
        RecyclerView arrivals = select.get().findViewById(R.id.recycler);
        row(arrivals, 0).performClick();
        assertTrue(select.get().isFinishing());
        shadowOf(confirm).receiveResult(dates, Activity.RESULT_OK, shadowOf(select.get()).getResultIntent());
        assertEquals("XX 12", ((TextView) confirm.findViewById(R.id.et_arrival_flight_no)).getText().toString());

        // Confirming posts the reservation and then opens the list, which must load exactly one
        // reservation.
        click(confirm, R.id.btn_confirm);
        next = awaitNext(confirm);
        assertEquals(WifiReservationListActivity.class.getName(), next.getComponent().getClassName());
        WifiReservationListActivity list = Robolectric.buildActivity(WifiReservationListActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_reservation);
        StandIn.idleUntil("reservations", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void promoCodeReservesOnceTheCardIsCharged() {
        ReserveHotspotActivity reserve = Robolectric.buildActivity(ReserveHotspotActivity.class).setup().get();
        click(reserve, R.id.rl_promo_code);
        Intent next = shadowOf(reserve).getNextStartedActivity();
        assertEquals(WifiReservationEnterPromoActivity.class.getName(), next.getComponent().getClassName());

        WifiReservationEnterPromoActivity promo = Robolectric.buildActivity(WifiReservationEnterPromoActivity.class, next).setup().get();
        ((EditText) promo.findViewById(R.id.txt_promo_code)).setText("WELCOME10");
        // The promo code is checked with the server, and the confirm screen starts on its answer.
        click(promo, R.id.btn_apply_code);
        next = awaitNext(promo);
        ConfirmWifiReservationActivity confirm = Robolectric.buildActivity(ConfirmWifiReservationActivity.class, next).setup().get();
        TextView purpose = confirm.findViewById(R.id.txt_purpose);
        StandIn.idleUntil("profile", () -> purpose.getText().length() > 0);

        // No flights here: the collection date comes from the date picker
        click(confirm, R.id.txt_collection_date);
        // Clicking the date field shows a DatePickerDialog. A date seven days on is set and
        // accepted, and idling runs the listener that stores it.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar week = Calendar.getInstance();
        week.add(Calendar.DATE, 7);
        picker.updateDate(week.get(Calendar.YEAR), week.get(Calendar.MONTH), week.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A ticked plan stays ticked when its row is bound again
        RecyclerView plans = confirm.findViewById(R.id.rv_wifi_plan);
        // Tapping row 1 ticks it. notifyItemChanged rebinds the row, and both its checkbox and the
        // matching mWifiPlanList entry must still show it selected.
        row(plans, 1).performClick();
        plans.getAdapter().notifyItemChanged(1);
        assertTrue(((CheckBox) row(plans, 1).findViewById(R.id.cb_day_plan)).isChecked());
        assertTrue(DataController.mWifiPlanList.get(1).isSelected);

        // A priced plan is charged to the saved card: unpaid, the reservation is refused
        click(confirm, R.id.btn_confirm);
        // The refusal's text lands in mWifiReservationfailMessage; waiting for "not charged" in
        // particular rules out some other failure.
        StandIn.idleUntil("refusal", () -> DataController.mWifiReservationfailMessage != null
                && DataController.mWifiReservationfailMessage.contains("not charged"));
        // No screen is started after a refusal.
        assertNull(shadowOf(confirm).getNextStartedActivity());

        // Once the server counts the card as charged, the same confirm goes through to the list.
        StandInServer.billingPaid = true;
        click(confirm, R.id.btn_confirm);
        assertEquals(WifiReservationListActivity.class.getName(), awaitNext(confirm).getComponent().getClassName());
    }

    @Test
    public void listShowsReservationsAndSavesTheirQrImage() {
        // Reservations are made through the app's calls rather than the screens; number is the
        // first reservation's number.
        String number = reserveTwoPlans();
        // Saving the QR image is preceded by granting the write permission and mounting external
        // storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        RecyclerView rows = openList();
        View card = row(rows, 0);
        assertTrue(((TextView) card.findViewById(R.id.txt_reservation_no)).getText().toString().endsWith(number));
        card.findViewById(R.id.rl_save).performClick();
        // Save writes the image under DCIM/hotspot, named after the reservation number.
        assertTrue(qrImage(number).length() > 0);

        card.findViewById(R.id.rl_share).performClick();
        // Share starts a chooser. The ACTION_SEND intent is wrapped in its EXTRA_INTENT, and the
        // stream's URI ends with the number and ".png".
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(number + ".png"));
    }

    @Test
    public void offlineTheListComesFromTheLocalStore() {
        String number = reserveTwoPlans();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The list is opened and its first row bound while still online, before going offline.
        row(openList(), 0);

        // With no active network and a stopped server, anything the list shows must come from the
        // device.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        standIn.server.stop();
        RecyclerView rows = Robolectric.buildActivity(WifiReservationListActivity.class).setup().get().findViewById(R.id.rv_reservation);
        View card = row(rows, 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(((TextView) card.findViewById(R.id.txt_reservation_no)).getText().toString().endsWith(number));
        card.findViewById(R.id.rl_save).performClick();
        // Saving still writes the QR image while offline.
        assertTrue(qrImage(number).exists());
    }

    @Test
    public void cancellingAPlanKeepsTheOthers() {
        reserveTwoPlans();
        ActivityController<WifiReservationListActivity> list = Robolectric.buildActivity(WifiReservationListActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.rv_reservation);
        // The first row's cancel link starts CancelReservationActivity with the reservation as an
        // extra.
        row(rows, 0).findViewById(R.id.txt_cancel).performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(CancelReservationActivity.class.getName(), next.getComponent().getClassName());
        // Android hands the reservation over in a parcel, its product voucher too
        Parcel parcel = Parcel.obtain();
        // Writing the intent into a Parcel and reading a new Intent back makes the extras go
        // through the reservation's Parcelable code, as when Android passes them to another
        // activity.
        next.writeToParcel(parcel, 0);
        // Rewinds to the start, so reading begins where writing did.
        parcel.setDataPosition(0);
        next = Intent.CREATOR.createFromParcel(parcel);
        // The extras' class loader must know WifiReservationResult, or the parcelable extra could
        // not be read back.
        next.setExtrasClassLoader(WifiReservationResult.class.getClassLoader());
        WifiReservationResult handed = next.getParcelableExtra(Constant.KEY_RESERVATION_DETAIL);
        assertEquals(DataController.mWifiReservationDetail.reservations.get(0).packageVoucher.Id, handed.packageVoucher.Id);

        CancelReservationActivity cancel = Robolectric.buildActivity(CancelReservationActivity.class, next).setup().get();
        // Row 1 of the plans is ticked for cancelling. The screen finishes with RESULT_OK once the
        // cancellation has gone through.
        row(cancel.findViewById(R.id.rv_wifi_plan), 1).performClick();
        click(cancel, R.id.btn_confirm_to_cancel);
        StandIn.idleUntil("cancellation", cancel::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());

        // Back on the list, the reservation keeps the plan that was not ticked
        list.pause().resume();
        StandIn.idleUntil("reload", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder card = rows.findViewHolderForAdapterPosition(0);
            return card != null && ((TextView) card.itemView.findViewById(R.id.wifi_plan_1)).getText().length() == 0;
        });
        // The plan that was not cancelled is still shown, in the second slot.
        assertEquals("3 Days Unlimited", ((TextView) row(rows, 0).findViewById(R.id.wifi_plan_2)).getText().toString());
    }

    @Test
    public void productDetailOpensFromAReservation() {
        reserveTwoPlans();
        WifiReservationListActivity list = Robolectric.buildActivity(WifiReservationListActivity.class).setup().get();
        row(list.findViewById(R.id.rv_reservation), 0).findViewById(R.id.txt_sea_details).performClick();
        // awaitNext is used here because the details screen may start only after a call returns.
        Intent next = awaitNext(list);
        assertEquals(WifiDetailActivity.class.getName(), next.getComponent().getClassName());

        WifiDetailActivity detail = Robolectric.buildActivity(WifiDetailActivity.class, next).setup().get();
        assertEquals("Portable WiFi Hotspot", ((TextView) detail.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void scannedWifiCodeJoinsThatNetwork() {
        // mobile data alone is no joined Wi-Fi network
        assertFalse(ScanToConnectActivity.isConnected(app));
        // The camera permission is granted before the scan screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScanToConnectActivity scan = Robolectric.buildActivity(ScanToConnectActivity.class).setup().get();
        BarcodeReaderFragment reader = (BarcodeReaderFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        Barcode code = new Barcode();
        // the network's name first, as many code makers write it
        code.rawValue = "WIFI:S:Hotspot-4242;T:WPA;P:sunny-day;;";
        SparseArray<Barcode> frame = new SparseArray<>();
        frame.put(0, code);
        // One detection frame, holding the code at key 0, is handed straight to the reader as the
        // camera's detector would hand it.
        reader.receiveDetections(frame);

        AlertDialog join = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling lets the join dialog finish showing before its button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        join.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the tap's handler does not wait for the network: the screen moves on once the wait has seen it joined
        shadowOf(Looper.getMainLooper()).runOneTask();
        // After one task, no screen has started yet, but the network is already configured.
        assertNull(shadowOf(scan).getNextStartedActivity());
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        assertEquals(1, wifi.getConfiguredNetworks().size());
        WifiConfiguration network = wifi.getConfiguredNetworks().get(0);
        // WifiConfiguration stores the SSID and key in double quotes, so the plain values from the
        // code come back quoted.
        assertEquals("\"Hotspot-4242\"", network.SSID);
        assertEquals("\"sunny-day\"", network.preSharedKey);
        Intent next = awaitNext(scan);
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        // The map screen is told the joined network's name through the WIFI_CONNECTED extra.
        assertTrue(next.getStringExtra(Constant.WIFI_CONNECTED).contains("Hotspot-4242"));
    }

    /** Two plans reserved under a booking's promo code, collected in a week, through the app's own calls; answers the number. */
    private String reserveTwoPlans() {
        String token = "bearer " + new UserSeassion(app).getoldToken();
        // Generating a promo code for the booking reference puts the plans it allows into
        // DataController.mGeneratePromoCode.
        new DownloadData(app, tags::add).generatePromoCode(token, "ABC123", "Ana", "Lim", "traveller@hotspot.example");
        await("generate_promo_code");
        GetPromoCodeDetailResponse code = DataController.mGeneratePromoCode;
        List<WifiPlanOption> options = new ArrayList<>();
        // Takes the first two plans, each as its package and option id; subList throws
        // IndexOutOfBoundsException if fewer than two come back.
        for (WifiPlan plan : code.wifiPlans.subList(0, 2)) options.add(new WifiPlanOption(plan.packageId, plan.kioskOptionId));
        Calendar week = Calendar.getInstance();
        week.add(Calendar.DATE, 7);
        PostWifiReservation post = new PostWifiReservation();
        post.setPromoCode(code.promoCode);
        // Collection date seven days ahead, in yyyy-MM-dd.
        post.setCollectionDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(week.getTime()));
        post.setWifiPlanOptions(options);
        new UploadData(app, tags::add).postReservation(post);
        await("save_reservation");

        // Fetches the list with no filters. This wait is on the detail field, not a tag, since the
        // field is what the call fills.
        new DownloadData(app, tags::add).getWifiReservations(token, null, null);
        StandIn.idleUntil("reservations", () -> DataController.mWifiReservationDetail != null);
        return DataController.mWifiReservationDetail.reservations.get(0).reservationNo;
    }

    /**
     * Builds a fresh list screen and returns its reservation list; callers get rows through row(),
     * which waits for them.
     */
    private static RecyclerView openList() {
        return Robolectric.buildActivity(WifiReservationListActivity.class).setup().get().findViewById(R.id.rv_reservation);
    }

    /**
     * Where saving writes the QR image: the public DCIM folder, subfolder hotspot, named by the
     * reservation number with ".jpg".
     */
    private static File qrImage(String reservationNo) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "hotspot/" + reservationNo + ".jpg");
    }

    /** The row's view once the list holds it and is laid out. */
    private static View row(RecyclerView list, int position) {
        // Idles the main looper 20 ms at a time until the RecyclerView has laid out a holder for
        // the position. This is the view on screen, so clicks reach the listeners the list
        // attached.
        StandIn.idleUntil("row " + position, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void await(String tag) {
        // A tag left from an earlier call with the same name ends the wait at once, since nothing
        // in this class removes tags.
        StandIn.idleUntil(tag, () -> tags.contains(tag));
    }

    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing view fails as an assertion rather than a NullPointerException. After the
        // click, the main looper's pending tasks run, so work the click posted is done before the
        // next step.
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent awaitNext(Activity activity) {
        Intent[] next = new Intent[1];
        // Polls like next() in the bookings tests: each try takes the next started intent off the
        // queue, and the first one found is returned without checking its class.
        StandIn.idleUntil("next screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
