package com.mirarex.travel.hotspot;

import android.os.Looper;

import com.mirarex.travel.hotspot.standin.StandInServer;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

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
        StandInServer.billingPaid = false;
        StandInServer.deviceZone = "GREEN";
        StandInServer.tokenSeconds = 24 * 60 * 60;
        server.stop();
        System.clearProperty("hotspot.server");
    }

    /** Runs the main looper until the condition holds: network answers arrive there from other threads. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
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
}
