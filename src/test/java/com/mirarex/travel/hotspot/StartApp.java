package com.mirarex.travel.hotspot;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.api.ApiClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its host does: the stand-in server, then the manifest's launcher activity
 * under Robolectric, and each screen it opens in turn until one settles. The location dialog is
 * answered "deny" (there are no Play services here to check the settings). Prints the screen
 * reached and, where Robolectric's native graphics run (not on Linux Arm), writes a picture of it
 * to target/start-screen.png.
 *
 * mvn -B -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(StartApp.Runner.class)
public class StartApp {

    /** Asks for native graphics, before Robolectric reads its settings, where its runtime has them. */
    public static class Runner extends RobolectricTestRunner {
        static final boolean DRAWS = !(System.getProperty("os.name").startsWith("Linux")
                && System.getProperty("os.arch").equals("aarch64"));

        static {
            if (DRAWS) System.setProperty("robolectric.graphicsMode", "NATIVE");
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrintStream out = System.out;
        // the app's own logging stays out of the report
        System.setOut(new PrintStream(OutputStream.nullOutputStream()));
        Activity screen = null;
        try {
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (next != null) {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).create();
                // an activity that finishes in onCreate is never started
                if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
                screen = controller.get();
                next = settle(screen);
            }
        } finally {
            System.setOut(out);
        }

        out.println("Screen: " + screen.getClass().getName());
        out.println("Title: " + screen.getTitle());
        out.println("Texts:");
        printTexts(screen.getWindow().getDecorView(), out);
        if (!Runner.DRAWS) return;
        View decor = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        File png = new File("target", "start-screen.png");
        try (OutputStream file = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        out.println("Picture: " + png.getPath());
    }

    /** Runs the screen until it opens another app screen (returned) or is quiet for two seconds (null). */
    private static Intent settle(Activity screen) throws InterruptedException {
        OkHttpClient http = (OkHttpClient) ApiClient.getClient(Api.BASE_URL, screen).callFactory();
        PermissionsRequest answered = null;
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 30_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
            if (asked != null && asked != answered) {
                answered = asked;
                int[] denied = new int[asked.requestedPermissions.length];
                Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
                screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
            }
            for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && started.getComponent().getPackageName().equals(screen.getPackageName())) {
                    return started;
                }
            }
            if (http.dispatcher().runningCallsCount() > 0) quietSince = System.currentTimeMillis();
            if (System.currentTimeMillis() - quietSince > 2_000) return null;
            Thread.sleep(20);
        }
        return null;
    }

    private static void printTexts(View view, PrintStream out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
