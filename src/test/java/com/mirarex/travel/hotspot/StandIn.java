package com.mirarex.travel.hotspot;

import android.content.Context;
import android.os.Looper;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.FacebookInitProvider;
import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.api.ApiClient;
import com.mirarex.travel.hotspot.standin.StandInServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server for one test and points the app at it (system property hotspot.server);
 * restores the server's switches afterwards. Use as {@code @Rule public StandIn standIn = new StandIn();}.
 */
public class StandIn extends ExternalResource {

    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        server = StandInServer.start();
        System.setProperty("hotspot.server", server.address());
    }

    @Override
    protected void after() {
        // answers still on their way land on the main looper before Robolectric clears it, not in the next test
        Dispatcher calls = dispatcher(RuntimeEnvironment.getApplication());
        long deadline = System.currentTimeMillis() + 10_000;
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < deadline) {
            LockSupport.parkNanos(10_000_000);
        }
        StandInServer.billingPaid = false;
        StandInServer.deviceZone = "GREEN";
        StandInServer.tokenSeconds = 24 * 60 * 60;
        server.stop();
        System.clearProperty("hotspot.server");
    }

    /**
     * Android creates the SDK's FacebookInitProvider (declared in the manifest) when the app
     * starts; Robolectric creates no providers, so a test whose screens use the SDK does. The SDK's
     * own background work (settings and gatekeeper fetches from Facebook) is dropped and its events
     * are never flushed: Facebook is a host that is not here.
     */
    public static void startFacebookSdk() {
        FacebookSdk.setExecutor(task -> { });
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.mirarex.travel.hotspot.FacebookInitProvider");
    }

    /** Runs the main looper until the condition holds: network answers arrive there from other threads. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        // generous: the first test of a run also loads and instruments the app's classes in here
        long deadline = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("waited in vain for " + what, System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the app's HTTP client has no call left, answered or waiting. */
    public static void idleUntilAnswered(Context context) {
        Dispatcher calls = dispatcher(context);
        // a call leaves the dispatcher just after it posts its answer: idle once more to run that answer
        idleUntil("the server's answers", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static Dispatcher dispatcher(Context context) {
        return ((OkHttpClient) ApiClient.getClient(Api.BASE_URL, context).callFactory()).dispatcher();
    }
}
