/*
 * Robolectric tests of LoginActivity against the server started by the StandIn rule. A test opens
 * the sign-in screen through openLogin, which may add a "previous_activity" extra that decides
 * where the screen goes after a sign-in or sign-up. It fills fields with type, presses buttons
 * with click (which idles the main looper), and reads the outcome from the next started intent, a
 * toast, a snackbar or the session. The package-visible helpers at the end are also used by
 * AccountScreensTest.
 */
package com.mirarex.travel.hotspot.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.StandIn;
import com.mirarex.travel.hotspot.activity.LoginActivity;
import com.mirarex.travel.hotspot.activity.MyOrderActivity;
import com.mirarex.travel.hotspot.activity.NotificationActivity;
import com.mirarex.travel.hotspot.activity.ProfileActivity;
import com.mirarex.travel.hotspot.activity.SelectBookingDateActivity;
import com.mirarex.travel.hotspot.activity.WifiUpgradeWithSerialNoActivity;
import com.mirarex.travel.hotspot.activity.WishListActivity;
import com.mirarex.travel.hotspot.mifiReservation.WifiReservationActivity;
import com.mirarex.travel.hotspot.mifiReservation.WifiReservationEnterPromoActivity;
import com.mirarex.travel.hotspot.mifiReservation.WifiReservationListActivity;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.UserSeassion;
import com.mirarex.travel.hotspot.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign up, sign in and the routes after it, forgot password, and WeChat sign-in
 * from the provider's answer on, each from the sign-in screen the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public StandIn standIn = new StandIn();

    private UserSeassion session;

    @Before
    public void setUp() {
        StandIn.startFacebookSdk();
        session = new UserSeassion(RuntimeEnvironment.getApplication());
    }

    @Test
    public void signUpThenSignInLandsWherePreviousActivitySays() {
        // "MyOrderActivity" as the previous activity decides which screen opens after the sign-up.
        LoginActivity signUp = openLogin("MyOrderActivity");
        // The first press of the sign-up button shows the form, and the second press below sends
        // it.
        click(signUp, R.id.btn_sign_up);
        type(signUp, R.id.txt_email, "new.traveller@hotspot.example");
        type(signUp, R.id.txt_password, "Newcomer#1");
        click(signUp, R.id.btn_sign_up);
        assertEquals(MyOrderActivity.class.getName(), awaitNextScreen(signUp).getComponent().getClassName());
        assertTrue(session.checkLogin());

        // Signing out and letting the calls finish means the sign-in below starts fresh, with no
        // earlier answer landing on it.
        session.setUserLoginFalse();
        StandIn.idleUntilAnswered(signUp);
        LoginActivity signIn = openLogin("WishListActivity");
        // This link switches the screen to the sign-in form.
        click(signIn, R.id.txt_sign_in);
        type(signIn, R.id.txt_email, "new.traveller@hotspot.example");
        type(signIn, R.id.txt_password, "Newcomer#1");
        click(signIn, R.id.btn_sign_in);
        assertEquals(WishListActivity.class.getName(), awaitNextScreen(signIn).getComponent().getClassName());
        assertEquals("new.traveller@hotspot.example", session.getProfile().getUserEmail());
    }

    @Test
    public void eachRouteReachesItsScreen() {
        // One sign-in up front gives actionLogin a signed-in session to route from.
        final String[] done = new String[1];
        new DownloadData(RuntimeEnvironment.getApplication(), result -> done[0] = result)
                .userLogin("traveller@hotspot.example", "Traveller#1", "password");
        StandIn.idleUntil("sign-in", () -> done[0] != null);
        assertEquals("login", done[0]);

        // Each pair maps a previous_activity value to the screen actionLogin must start; null adds
        // no extra and expects ProfileActivity.
        Object[][] routes = {{"add_to_cart", SelectBookingDateActivity.class}, {"WishListActivity", WishListActivity.class},
                {"MyOrderActivity", MyOrderActivity.class}, {"wifi_reservation", WifiReservationListActivity.class},
                {"wifi_promo_code", WifiReservationActivity.class}, {"wifi_upgrade", WifiUpgradeWithSerialNoActivity.class},
                {"wifi_reservation_promo_code", WifiReservationEnterPromoActivity.class},
                {"NotificationActivity", NotificationActivity.class}, {null, ProfileActivity.class}};
        for (Object[] route : routes) {
            LoginActivity login = openLogin((String) route[0]);
            // actionLogin is called directly, without the form, so only the extra decides the
            // route.
            login.actionLogin();
            Intent next = shadowOf(login).getNextStartedActivity();
            // The route is used as the failure message, and String.valueOf prints "null" for the
            // last route.
            assertEquals(String.valueOf(route[0]), ((Class<?>) route[1]).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void wrongPasswordShowsItsMessage() {
        LoginActivity login = openLogin(null);
        click(login, R.id.txt_sign_in);
        type(login, R.id.txt_email, "traveller@hotspot.example");
        type(login, R.id.txt_password, "not-it");
        click(login, R.id.btn_sign_in);
        // The expected text comes from the app's resources, so the test follows the app's own
        // wording.
        String message = login.getString(R.string.notification_username_password_not_match);
        StandIn.idleUntil("the message", () -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(session.checkLogin());
        // A failed sign-in leaves the sign-in screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotPasswordRefusesAnEmptyAddressAndSendsTheLinkForAKnownOne() {
        LoginActivity login = openLogin(null);
        click(login, R.id.txt_sign_in);
        click(login, R.id.forgotPassword);
        click(login, R.id.btn_pw_reset);
        String refused = login.getString(R.string.invalid_email);
        // snackbarText returns null until a snackbar is shown, so the wait keeps polling until
        // then.
        StandIn.idleUntil("the app's error", () -> refused.equals(snackbarText(login)));
        type(login, R.id.txt_email, "traveller@hotspot.example");
        click(login, R.id.btn_pw_reset);
        String sent = login.getString(R.string.notification_paw_reset_link);
        StandIn.idleUntil("the reset message", () -> sent.equals(snackbarText(login)));
    }

    @Test
    public void leavingResetOrSignUpBeforeTheServerAnswersKeepsTheAppUp() {
        // The server is busy until the user has left: its answer reaches a closed screen
        LoginActivity login = openLogin(null);
        click(login, R.id.txt_sign_in);
        click(login, R.id.forgotPassword);
        type(login, R.id.txt_email, "traveller@hotspot.example");
        // The click, the cancelled progress dialog and the back press all happen before the server
        // can answer, as the comment above says.
        synchronized (standIn.server) {
            login.findViewById(R.id.btn_pw_reset).performClick();
            ShadowDialog.getLatestDialog().cancel();
            login.onBackPressed();
        }
        // Delivers the late answer to the closed screen; the test passes if nothing throws.
        StandIn.idleUntilAnswered(login);

        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity signUp = controller.get();
        click(signUp, R.id.btn_sign_up);
        type(signUp, R.id.txt_email, "turning.traveller@hotspot.example");
        type(signUp, R.id.txt_password, "Turning#1");
        Dialog spinner;
        synchronized (standIn.server) {
            signUp.findViewById(R.id.btn_sign_up).performClick();
            spinner = ShadowDialog.getLatestDialog();
            // recreate destroys the screen while the sign-up call is still out, and the old
            // instance's spinner must not be left showing.
            controller.recreate();
        }
        assertFalse(spinner.isShowing());
        StandIn.idleUntilAnswered(controller.get());
    }

    @Test
    public void weChatAnswerEndsInAStoredSession() {
        // openId is static, so it is cleared to stop a value left by another test from passing the
        // check below.
        LoginActivity.openId = null;
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("previous_activity", "NotificationActivity")).setup();
        LoginActivity login = controller.get();
        // WeChat hands its answer to the app's WXEntryActivity, then the sign-in screen resumes
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // An errCode of 0 together with a code forms a successful SendAuth answer.
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = 0;
        answer.code = "code-from-wechat";
        entry.onResp(answer);
        assertTrue(entry.isFinishing());
        // The sign-in screen picks up WeChat's answer when it is paused and resumed.
        controller.pause().resume();

        StandIn.idleUntil("the email form", () -> login.findViewById(R.id.enter_email_parent) != null);
        // For the code "code-from-wechat", openId ends up as "wx-code-from-wechat".
        assertEquals("wx-code-from-wechat", LoginActivity.openId);
        type(login, R.id.txt_email, "wechat.traveller@hotspot.example");
        click(login, R.id.btn_sign_up);
        assertEquals(NotificationActivity.class.getName(), awaitNextScreen(login).getComponent().getClassName());
        assertTrue(session.checkLogin());
        assertEquals("weChat", session.getProfile().getLogMedia());
        assertEquals("wechat.traveller@hotspot.example", session.getProfile().getUserEmail());
    }

    static LoginActivity openLogin(String previousActivity) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        if (previousActivity != null) intent.putExtra("previous_activity", previousActivity);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Runs the work the screen posted during creation before the test touches it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return login;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idles after the click so any work the click posted runs before the caller's next step.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Intent awaitNextScreen(Activity activity) {
        // peekNextStartedActivity leaves the intent in place while waiting, and only the final get
        // removes it.
        StandIn.idleUntil("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String snackbarText(Activity activity) {
        // Looks up the Design library's snackbar text id under the decor view, because the
        // snackbar sits in the window and not in any one layout field.
        View text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
