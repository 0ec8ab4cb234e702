/*
 * Drives the launcher screen through Robolectric against StandInServer and checks which screen it
 * opens and what it stores. A guest or an offline device lands on the map, and a RED zone with
 * location granted lands on the Wi-Fi screen. An expired stored token is replaced, and the main
 * screen fills its sections and opens one. A ProxySelector installed before each test records the
 * host of every connection, and the check after each test fails on any host other than the
 * loopback address. startDenyingLocation and nextScreen hold the shared steps: answer the
 * permission request, then wait for the next in-app screen.
 */
package com.mirarex.travel.hotspot.activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.mirarex.travel.hotspot.PushNotification.MyFirebaseMessagingService;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.StandIn;
import com.mirarex.travel.hotspot.standin.StandInServer;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.UserSeassion;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.locks.LockSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (PreloaderActivity) against the stand-in server, and the main screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public StandIn standIn = new StandIn();

    private final Application app = RuntimeEnvironment.getApplication();
    /** Hosts the app opens connections to (HttpURLConnection asks the ProxySelector for each). */
    private final List<String> hosts = new CopyOnWriteArrayList<>();
    /**
     * Kept so the JVM-wide default can be put back after each test; without it the recording
     * selector would stay installed for every later test class in the same JVM.
     */
    private ProxySelector previousSelector;

    @Before
    public void watchHosts() {
        previousSelector = ProxySelector.getDefault();
        // The selector only records: select answers NO_PROXY, so each connection still goes
        // straight to its host, and connectFailed does nothing, so failures surface through the
        // connection itself.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                hosts.add(uri.getHost());
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @After
    public void onlyLoopback() {
        // The selector is restored before the host check runs, so a failing assertion cannot leave
        // the recording selector in place.
        ProxySelector.setDefault(previousSelector);
        for (String host : hosts) assertEquals("127.0.0.1", host);
    }

    @Test
    public void startWithoutSessionReachesMapWithGuestToken() {
        // The push token is delivered before the launcher starts, so the check below can find it
        // posted under the MiFi id the start loads.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-token-1");

        Intent next = startDenyingLocation();

        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        UserSeassion session = new UserSeassion(app);
        // A start without a stored session is expected to log in as a guest and keep a non-empty
        // token.
        assertTrue(session.checkGuestLogin());
        assertNotEquals("", session.getoldToken());
        // the push token was posted for the MiFi
        assertEquals("FCM" + DataController.resMifi.mifi_id, app.getSharedPreferences("HS_firebase", 0).getString("sendFcmMifi", ""));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void zoneRedReachesWifiWithLocationGranted() throws Exception {
        // The zone StandInServer reports for the device; this test expects RED, together with
        // granted location, to lead to WifiActivity.
        StandInServer.deviceZone = "RED";
        // With both permissions granted up front the launcher never asks, which the null
        // last-requested permission below confirms.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PreloaderActivity preloader = Robolectric.buildActivity(PreloaderActivity.class).setup().get();
        assertNull(shadowOf(preloader).getLastRequestedPermission());

        // Play services' settings check is a device host: it answers that location is on
        Field settings = PreloaderActivity.class.getDeclaredField("mResultCallbackFromSettings");
        // The callback is a private field, so reflection reaches it; calling onResult with
        // RESULT_SUCCESS plays the answer that the location-settings check would get on a device.
        settings.setAccessible(true);
        ((ResultCallback<LocationSettingsResult>) settings.get(preloader)).onResult(new LocationSettingsResult(Status.RESULT_SUCCESS));

        assertEquals(WifiActivity.class.getName(), nextScreen(preloader).getComponent().getClassName());
    }

    @Test
    public void offlineReachesMapWithToast() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app is made to see no connection at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // finish() in onCreate: a device runs neither onStart nor onResume
        PreloaderActivity preloader = Robolectric.buildActivity(PreloaderActivity.class).create().get();

        // The intent is read directly instead of through nextScreen, because the activity is only
        // created and finishes there, so nothing else will be started.
        assertEquals(MapActivity.class.getName(), shadowOf(preloader).getNextStartedActivity().getComponent().getClassName());
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertTrue(preloader.isFinishing());
    }

    @Test
    public void expiredStoredTokenIsRefreshed() {
        // A lifetime of zero makes the server hand out a token that is already expired, and
        // fetching one through DownloadData stores it as the session's token.
        StandInServer.tokenSeconds = 0;
        new DownloadData(app, task -> { }).getGuestToken(Constant.GUEST_USER_NAME, Constant.GUEST_PASSWORD, "password", Constant.LIVE_API_VERSION);
        UserSeassion session = new UserSeassion(app);
        // The fetch answers asynchronously, so the test waits until the session holds a non-empty
        // token before reading it.
        StandIn.idleUntil("a guest token", () -> !session.getoldToken().isEmpty());
        String expired = session.getoldToken();
        // Set back to 60 before the start, so the token fetched during the start is not expired in
        // turn.
        StandInServer.tokenSeconds = 60;

        Intent next = startDenyingLocation();

        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        // The launcher is expected to have replaced the stored token, so the one now in the
        // session must differ from the expired one.
        assertNotEquals(expired, new UserSeassion(app).getoldToken());
    }

    @Test
    public void mainScreenFillsSectionsAndOpensOne() {
        // The map is built with the intent the launcher started, so it opens exactly as the
        // launcher would open it.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, startDenyingLocation()).setup().get();
        // Ten lists, nine recyclers and the hot-favourite picker, each of which must show at least
        // one row.
        int[] sections = {R.id.recycler_near_by_picks, R.id.picker_hot_favour, R.id.recycler_welcome_gifts, R.id.recycler_attraction,
                R.id.recycler_local_experiences, R.id.recycler_where_to_eat, R.id.recycler_shop, R.id.recycler_neighbourhoods,
                R.id.recycler_traveller, R.id.recycler_other_destination};
        // A child count above zero means the list has laid out at least one row, so the wait ends
        // only when all ten have data on screen.
        StandIn.idleUntil("every section", () -> Arrays.stream(sections).allMatch(id -> ((RecyclerView) map.findViewById(id)).getChildCount() > 0));
        assertEquals("Attractions & Tours", ((TextView) map.findViewById(R.id.heading_attraction)).getText().toString());

        ((RecyclerView) map.findViewById(R.id.recycler_attraction)).getChildAt(0).findViewById(R.id.title_attraction).performClick();
        // Tapping the first attraction's title starts CategoricalActivity, with the section
        // heading passed on as the category.
        Intent opened = shadowOf(map).getNextStartedActivity();
        assertEquals(CategoricalActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Attractions & Tours", opened.getStringExtra(Constant.KEY_CATEGORY));
    }

    @Test
    public void demoScreenDoesNotWaitForTheCountryLookup() {
        // A lookup that has not answered within two seconds is given up
        List<Future<?>> lookups = new CopyOnWriteArrayList<>();
        // Every AsyncTask is captured instead of run: each one is kept in lookups and cancelled by
        // its own thread after two seconds, so none of them finishes on its own.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            lookups.add((Future<?>) task);
            new Thread(() -> {
                // 2,000,000,000 nanoseconds is two seconds.
                LockSupport.parkNanos(2_000_000_000L);
                ((Future<?>) task).cancel(true);
            }).start();
        });
        Robolectric.buildActivity(Demo.class).setup();
        // Exactly one background task is expected to have been submitted while the screen was set
        // up.
        assertEquals(1, lookups.size());
        // isDone is also true after cancel, so a screen that had waited for the two-second give-up
        // would fail this check too.
        assertFalse("the screen waited for the lookup", lookups.get(0).isDone());
    }

    /** Starts the launcher screen, declines the location permission, and returns the screen it opens. */
    private Intent startDenyingLocation() {
        PreloaderActivity preloader = Robolectric.buildActivity(PreloaderActivity.class).setup().get();
        // The request is made after setup, so the test waits until the shadow records one before
        // answering it.
        StandIn.idleUntil("the permission request", () -> shadowOf(preloader).getLastRequestedPermission() != null);
        // The answer reuses the request's own code and permission list, with both results set to
        // DENIED.
        preloader.onRequestPermissionsResult(shadowOf(preloader).getLastRequestedPermission().requestCode,
                shadowOf(preloader).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        return nextScreen(preloader);
    }

    /** The next app screen the activity starts (the permission dialog is not one). */
    private static Intent nextScreen(PreloaderActivity preloader) {
        // A one-element array lets the lambda keep the match, since a lambda cannot assign a local
        // variable.
        Intent[] next = new Intent[1];
        StandIn.idleUntil("the next screen", () -> {
            Intent started = shadowOf(preloader).getNextStartedActivity();
            // getNextStartedActivity removes each intent it returns, so the loop drains started
            // intents until one names a component in the app's own package; intents with no
            // component or another package are skipped.
            if (started != null && started.getComponent() != null && started.getComponent().getPackageName().equals(preloader.getPackageName())) {
                next[0] = started;
            }
            return next[0] != null;
        });
        return next[0];
    }
}
