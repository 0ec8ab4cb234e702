/*
 * Drives DownloadData and UploadData against a StandInServer started for each test, and checks
 * what a separate UserSeassion on the same application context then reports. Before building the
 * session and DownloadData, startServer sets the hotspot.server system property to the server's
 * address. Every request reports completion by a tag to the shared listener, and await pumps the
 * main looper until that tag is in the list. stopServer resets the static server settings and the
 * property, so no test sees another test's settings.
 */
package com.mirarex.travel.hotspot.util;

import android.content.Context;
import android.os.Looper;

import com.mirarex.travel.hotspot.StandIn;
import com.mirarex.travel.hotspot.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in, tokens, profile and the MiFi zone as the app asks for them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadDataSessionTest {

    /**
     * Copy-on-write so that await can read the list while another thread may be adding a tag to
     * it.
     */
    private final List<String> tags = new CopyOnWriteArrayList<>();
    /**
     * Records every completion tag in arrival order. await only checks whether a tag is present,
     * so tests clear the list before waiting again for a tag already heard.
     */
    private final OnTaskCompleted listener = tags::add;
    private StandInServer server;
    private String previousServer;
    private Context context;
    private UserSeassion session;
    private DownloadData downloadData;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        // setProperty returns the previous value, or null if there was none, so stopServer can put
        // it back.
        previousServer = System.setProperty("hotspot.server", server.address());
        context = RuntimeEnvironment.getApplication();
        session = new UserSeassion(context);
        downloadData = new DownloadData(context, listener);
    }

    @After
    public void stopServer() {
        // The statics outlive the test, so they go back to their defaults here: 24 * 60 * 60 =
        // 86400 seconds, one day, for tokenSeconds and GREEN for deviceZone.
        StandInServer.tokenSeconds = 24 * 60 * 60;
        StandInServer.deviceZone = "GREEN";
        server.stop();
        // The property is cleared rather than set back, because System.setProperty throws
        // NullPointerException on a null value.
        if (previousServer == null) System.clearProperty("hotspot.server");
        else System.setProperty("hotspot.server", previousServer);
    }

    @Test
    public void guestTokenIsGrantedAndStored() {
        downloadData.getGuestToken(Constant.GUEST_USER_NAME, Constant.GUEST_PASSWORD, "password", Constant.LIVE_API_VERSION);
        await("token_request");

        // The grant stores the guest flag and the requested API version, which checkapiVersion
        // reads back.
        assertTrue(session.checkGuestLogin());
        assertEquals(Constant.LIVE_API_VERSION, session.checkapiVersion());
        // The stored token with the "bearer " prefix must be accepted, which the
        // auth_token_success tag shows.
        downloadData.getCountryList("bearer " + session.getoldToken());
        await("auth_token_success");
    }

    @Test
    public void wrongPasswordIsRefused() {
        // A refused login reports login_faield, spelled as the code emits it, and stores no login
        // and an empty token.
        downloadData.userLogin(Constant.GUEST_USER_NAME, "not-the-password", "password");
        await("login_faield");

        assertFalse(session.checkLogin());
        assertEquals("", session.getoldToken());
    }

    @Test
    public void expiredTokenIsRefreshed() throws Exception {
        // A lifetime of 0 seconds makes the granted token expired at once, so the country list
        // call reports auth_expire.
        StandInServer.tokenSeconds = 0;
        downloadData.getGuestToken(Constant.GUEST_USER_NAME, Constant.GUEST_PASSWORD, "password", Constant.LIVE_API_VERSION);
        await("token_request");
        String expired = session.getoldToken();
        downloadData.getCountryList("bearer " + expired);
        await("auth_expire");

        StandInServer.tokenSeconds = 60;
        // token_request is already in the list from the first grant, so without this clear await
        // would return at once.
        tags.clear();
        downloadData.getRefreshToken(session.getRefreshToken(), "refresh_token");
        await("token_request");
        assertNotEquals(expired, session.getoldToken());
        downloadData.getCountryList("bearer " + session.getoldToken());
        await("auth_token_success");

        // the refresh that answers whether it worked, called off the main thread as it waits for the server
        String refreshed = session.getoldToken();
        assertTrue(CompletableFuture.supplyAsync(() -> downloadData.RefreshToken(session.getRefreshToken(), "refresh_token")).get());
        // The blocking refresh must have stored yet another token.
        assertNotEquals(refreshed, session.getoldToken());

        tags.clear();
        downloadData.getRefreshToken("not-a-refresh-token", "refresh_token");
        // An unknown refresh token reports token_request_invalid instead of token_request.
        await("token_request_invalid");
    }

    @Test
    public void deviceZoneReachesDataController() {
        StandInServer.deviceZone = "RED";
        downloadData.get_device_zone();
        await("mZone");
        // The zone reported by the server ends up in the static DataController.mifi_conn_zone.
        assertEquals("RED", DataController.mifi_conn_zone);

        StandInServer.deviceZone = null;
        tags.clear();
        downloadData.get_device_zone();
        await("mZone");
        // A server with no zone leaves the static field null, so a later test can't assume the
        // earlier RED.
        assertNull(DataController.mifi_conn_zone);
    }

    @Test
    public void profileUpdateIsReadBack() throws Exception {
        downloadData.userLogin("traveller@hotspot.example", "Traveller#1", "password");
        await("login");
        assertEquals("Ana", session.getProfile().getUserName());

        // The token goes without the bearer prefix here, while getUserDetails below is given it
        // with the prefix.
        new UploadData(context, listener).PostCustomerProfile(session.getoldToken(), "Zoe", "Tan", "81234567",
                null, null, null, null, null, null, null, null);
        // No tag is awaited for the upload, so this waits for the request to be answered before
        // reading back.
        StandIn.idleUntilAnswered(context);

        downloadData.getUserDetails("bearer " + session.getoldToken());
        await("profile");
        assertEquals("Zoe", session.getProfile().getUserName());
        assertEquals("Tan", session.getProfile().getUserLName());
        assertEquals("81234567", session.getProfile().getUserMobile());
    }

    /** Runs the main looper until the listener hears the tag; results arrive there from the network threads. */
    private void await(String tag) {
        // Gives a request 30 seconds. The failure message lists the tags heard so far.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!tags.contains(tag)) {
            assertTrue("no " + tag + " among " + tags, System.currentTimeMillis() < deadline);
            // Runs the tasks posted to the main looper, and the 10 ms sleep gives the network
            // threads time between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted wait fails the test instead of looping on.
                throw new AssertionError(e);
            }
        }
    }
}
