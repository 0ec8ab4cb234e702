package com.mirarex.travel.hotspot;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.api.ApiClient;
import com.mirarex.travel.hotspot.util.UserSeassion;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the app by touch from its start on a phone of 360 by 740 dp: the main screen, sign-in, then,
 * signed in, every screen and dialog within three touches of the main screen. Each control that a
 * screen shows must have a size, lie on the screen (or in something that scrolls) and take a tap.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    private static final int TOUCHES = 3;

    @Rule
    public StandIn standIn = new StandIn();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> faults = new ArrayList<>();
    private final Set<String> seen = new HashSet<>();
    private final Deque<Object[]> screens = new ArrayDeque<>();
    private final List<Runnable> undo = new ArrayList<>();

    @Test
    public void everyControlWithinThreeTouchesIsShownAndTakesATap() throws Exception {
        StandIn.startFacebookSdk();
        Activity map = start();
        assertEquals("com.mirarex.travel.hotspot.activity.MapActivity", map.getClass().getName());

        // a guest's notification badge leads to sign-in
        Activity login = open(touchOpens(map, R.id.action_notification));
        check(login.getWindow().getDecorView(), "LoginActivity");
        tap(login, login.getWindow().getDecorView(), login.findViewById(R.id.txt_sign_in));
        check(login.getWindow().getDecorView(), "LoginActivity sign-in");
        ((EditText) login.findViewById(R.id.txt_email)).setText("traveller@hotspot.example");
        ((EditText) login.findViewById(R.id.txt_password)).setText("Traveller#1");
        tap(login, login.getWindow().getDecorView(), login.findViewById(R.id.btn_sign_in));
        assertTrue("signed in by touch", new UserSeassion(app).checkLogin());

        screens.add(new Object[]{map.getIntent(), 0, "MapActivity"});
        seen.add(map.getComponentName().getShortClassName());
        while (!screens.isEmpty()) {
            Object[] next = screens.poll();
            walk(open((Intent) next[0]), (Integer) next[1], (String) next[2]);
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Checks a screen and taps each of its controls, queueing the screens they open and walking the dialogs. */
    private void walk(Activity screen, int touches, String path) {
        View window = screen.getWindow().getDecorView();
        check(window, path);
        if (touches == TOUCHES) return;
        for (View control : controls(window, 1)) {
            // the controls that only close the screen are checked, not taken
            if (screen.isFinishing()) return;
            if (!control.isShown() || name(control).matches("(?i).*(back|close|cancel).*|AppCompatImageButton")) continue;
            Dialog before = ShadowDialog.getLatestDialog();
            String to = path + " > " + name(control);
            queue(tap(screen, window, control), touches + 1, to);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || dialog == before || !dialog.isShowing() || !seen.add(to)) continue;
            check(dialog.getWindow().getDecorView(), to);
            // each control of the dialog, opening the dialog again after the one before has closed it
            for (int i = 0; touches + 1 < TOUCHES; i++) {
                List<View> inDialog = controls(dialog.getWindow().getDecorView(), Integer.MAX_VALUE);
                if (i >= inDialog.size()) break;
                queue(tap(screen, dialog.getWindow().getDecorView(), inDialog.get(i)), touches + 2, to + " > " + name(inDialog.get(i)));
                if (dialog.isShowing()) dialog.dismiss();
                tap(screen, window, control);
                dialog = ShadowDialog.getLatestDialog();
                if (!dialog.isShowing()) break;
            }
            if (dialog.isShowing()) dialog.dismiss();
            idle();
        }
    }

    private void queue(Intent opened, int touches, String path) {
        if (opened == null || !opened.getComponent().getPackageName().equals(app.getPackageName())) return;
        String name = opened.getComponent().getShortClassName();
        if (seen.add(name)) screens.add(new Object[]{opened, touches, path + " (" + name + ")"});
    }

    /** Each control: a size, a place on the screen or in something that scrolls, and a point that a tap reaches. */
    private void check(View root, String where) {
        List<View> unreached = new ArrayList<>();
        for (View control : controls(root, Integer.MAX_VALUE)) {
            float[] at = at(control);
            boolean across = at[0] < 0 || at[0] + control.getWidth() > root.getWidth();
            boolean below = at[1] + control.getHeight() > root.getHeight();
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                faults.add(where + ": " + name(control) + " is 0 px");
            } else if (across && !scrolls(control, true) || below && !scrolls(control, false)) {
                faults.add(where + ": " + name(control) + " is off the screen");
            } else if (!across && reachable(root, control) == null) {
                unreached.add(control);
            }
        }
        // then those that only scrolling brings into reach
        for (View control : unreached) {
            boolean reached = reach(root, control) != null;
            restore();
            if (reached) continue;
            View over = hit(root, at(control)[0] + control.getWidth() / 2f, at(control)[1] + control.getHeight() / 2f);
            faults.add(where + ": " + name(control) + " is not reached by a touch" + (over == null ? "" : ": " + name(over) + " is over it"));
        }
    }

    /** Shown, clickable views; of a list only its first rows. */
    private static List<View> controls(View root, int rowsPerList) {
        List<View> found = new ArrayList<>();
        collect(root, found, rowsPerList);
        return found;
    }

    private static void collect(View view, List<View> found, int rowsPerList) {
        if (!view.isShown()) return;
        boolean list = view instanceof RecyclerView || view instanceof AbsListView;
        if (view.isClickable() && !list && !(view instanceof ViewPager)) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int children = list ? Math.min(rowsPerList, group.getChildCount()) : group.getChildCount();
            for (int i = 0; i < children; i++) collect(group.getChildAt(i), found, rowsPerList);
        }
    }

    /** A point of the view, in window coordinates, where a tap lands on it (or on a view inside it). */
    private static float[] reachable(View root, View view) {
        float[] at = at(view);
        for (float fx : new float[]{.5f, .25f, .75f}) {
            for (float fy : new float[]{.5f, .25f, .75f}) {
                float x = at[0] + view.getWidth() * fx;
                float y = at[1] + view.getHeight() * fy;
                if (y >= root.getHeight()) continue;
                View hit = hit(root, x, y);
                if (hit == null || inside(hit, view) || inside(view, hit)) return new float[]{x, y};
            }
        }
        return null;
    }

    /** A point where a tap reaches the view, once what scrolls it has brought it into sight, as a finger would. */
    private float[] reach(View window, View control) {
        float[] point = reachable(window, control);
        for (Object parent = control.getParent(); point == null && parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView
                    || parent instanceof RecyclerView && ((View) parent).canScrollVertically(1) | ((View) parent).canScrollVertically(-1)) {
                View scroller = (View) parent;
                // a bottom sheet is first pulled up all the way
                if (scroller.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                        && ((CoordinatorLayout.LayoutParams) scroller.getLayoutParams()).getBehavior() instanceof BottomSheetBehavior) {
                    BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(scroller);
                    int state = sheet.getState();
                    undo.add(() -> sheet.setState(state));
                    sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                    idle();
                }
                // to the middle of the part of it that is on the screen
                float top = Math.max(at(scroller)[1], 0);
                float bottom = Math.min(at(scroller)[1] + scroller.getHeight(), window.getHeight());
                int by = (int) (at(control)[1] + control.getHeight() / 2f - (top + bottom) / 2);
                int before = offset(scroller);
                scroller.scrollBy(0, by);
                int moved = offset(scroller) - before;
                undo.add(() -> scroller.scrollBy(0, -moved));
                idle();
                point = reachable(window, control);
            }
        }
        return point;
    }

    private static int offset(View scroller) {
        return scroller instanceof RecyclerView ? ((RecyclerView) scroller).computeVerticalScrollOffset() : scroller.getScrollY();
    }

    /** Scrolls and sheets back to where they were before reach moved them. */
    private void restore() {
        for (int i = undo.size() - 1; i >= 0; i--) undo.get(i).run();
        undo.clear();
        idle();
    }

    /** The view that a tap at (x, y) goes to, as touch dispatch picks it: the topmost clickable one. */
    private static View hit(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE) return null;
        float[] at = at(view);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View hit = hit(group.getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        }
        return view.isClickable() ? view : null;
    }

    /** The view's place in its window as laid out (a turned arrow keeps its box). */
    private static float[] at(View view) {
        float[] at = {0, 0};
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            at[0] += v.getLeft() + v.getTranslationX() - parent.getScrollX();
            at[1] += v.getTop() + v.getTranslationY() - parent.getScrollY();
        }
        return at;
    }

    private static boolean inside(View view, View ancestor) {
        for (Object parent = view; parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) return true;
        }
        return false;
    }

    /** Whether a parent scrolls the view into sight, across or up and down. */
    private static boolean scrolls(View view, boolean across) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof RecyclerView && ((RecyclerView) parent).getLayoutManager() != null) {
                RecyclerView.LayoutManager manager = ((RecyclerView) parent).getLayoutManager();
                if (across ? manager.canScrollHorizontally() : manager.canScrollVertically()) return true;
            } else if (across ? parent instanceof HorizontalScrollView || parent instanceof ViewPager
                    : parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof AbsListView) {
                return true;
            }
        }
        return false;
    }

    /** Taps the control with a finger on its window; returns the app screen that the tap opens, if any. */
    private Intent tap(Activity screen, View window, View control) {
        float[] point = reach(window, control);
        if (point == null) return null;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        Intent opened = settle(screen);
        restore();
        return opened;
    }

    private Intent touchOpens(Activity screen, int id) {
        Intent opened = tap(screen, screen.getWindow().getDecorView(), screen.findViewById(id));
        assertTrue("a tap on " + screen.getResources().getResourceEntryName(id) + " opens a screen", opened != null);
        return opened;
    }

    /** The app's start: the launcher screen, the location permission declined, then the screen it hands on to. */
    private Activity start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity first = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        StandIn.idleUntil("the permission request", () -> shadowOf(first).getLastRequestedPermission() != null);
        PermissionsRequest asked = shadowOf(first).getLastRequestedPermission();
        first.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Intent[] next = new Intent[1];
        StandIn.idleUntil("the next screen", () -> {
            Intent started = shadowOf(first).getNextStartedActivity();
            if (started != null && started.getComponent() != null) next[0] = started;
            return next[0] != null;
        });
        return open(next[0]);
    }

    /** Starts the screen as Android would. */
    private Activity open(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
        if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
        settle(controller.get());
        return controller.get();
    }

    /** Runs the screen until the server has answered and nothing more is asked; returns the first app screen it opened. */
    private Intent settle(Activity screen) {
        OkHttpClient http = (OkHttpClient) ApiClient.getClient(Api.BASE_URL, screen).callFactory();
        Intent opened = null;
        for (int round = 0; round < 20; round++) {
            StandIn.idleUntilAnswered(screen);
            for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && opened == null) opened = started;
            }
            idle();
            if (http.dispatcher().runningCallsCount() + http.dispatcher().queuedCallsCount() == 0
                    && shadowOf(screen).peekNextStartedActivity() == null) {
                return opened;
            }
        }
        return opened;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String name(View view) {
        // ids that code gives its own views are not resources
        return view.getId() > 0x7f000000 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
    }
}
