/*
 * Writes a login through one UserSeassion and reads it through fresh instances on the same
 * application context. This proves the data is stored outside the object and that logout wipes it.
 * The profile merge from the server is checked on the way: an empty image from the server leaves
 * the stored one in place.
 */
package com.mirarex.travel.hotspot.util;

import android.content.Context;

import com.mirarex.travel.hotspot.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A login is kept across sessions and cleared on logout, which falls back to a guest.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSeassionTest {

    @Before
    public void pointAtLoopback() {
        // The guest-token request sent on logout may run after the test: it must stay local
        if (System.getProperty("hotspot.server") == null) {
            // Port 9 on the loopback address is the discard port. A server address already set,
            // such as one from another test, is left alone.
            System.setProperty("hotspot.server", "http://127.0.0.1:9");
        }
    }

    @Test
    public void keepsAndClearsLogin() {
        Context context = RuntimeEnvironment.getApplication();
        UserSeassion session = new UserSeassion(context);
        // A fresh application starts with no login.
        assertFalse(session.checkLogin());

        User user = new User();
        user.setUserName("Ann");
        user.setUserLName("Lee");
        user.setUserEmail("ann@mail.example");
        user.setUserLanguageId("L-EN");
        user.setProfile_image("https://img.example/ann.png");
        session.createLoginSession(user, "hs");
        session.saveToken("access-1", "refresh-1");

        // A new instance must see the login, so it was stored and not only held in the first
        // object.
        UserSeassion later = new UserSeassion(context);
        assertTrue(later.checkLogin());
        assertFalse(later.checkGuestLogin());
        assertEquals("Ann", later.getProfile().getUserName());
        assertEquals("ann@mail.example", later.getProfile().getUserEmail());
        assertEquals("L-EN", later.getProfile().getUserLanguageId());
        // The server's profile without an image keeps the one from the login
        User fromServer = later.getProfile();
        fromServer.setProfile_image("");
        later.getUserDetailsFromApi(fromServer);
        assertEquals("https://img.example/ann.png", later.getProfile().getProfile_image());
        assertEquals("access-1", later.getoldToken());
        assertEquals("refresh-1", later.getRefreshToken());

        // Logout; its effects are checked through yet another instance.
        later.setUserLoginFalse();

        UserSeassion cleared = new UserSeassion(context);
        assertFalse(cleared.checkLogin());
        assertEquals("", cleared.getProfile().getUserName());
        assertEquals("", cleared.getoldToken());
        // After logout the API version reads "na", the value with no guest token stored.
        assertEquals("na", cleared.checkapiVersion());
    }
}
