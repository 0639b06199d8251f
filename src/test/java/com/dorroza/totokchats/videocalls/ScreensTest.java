/*
 * Robolectric tests that start the app's screens with the Ui helpers. Each test then checks which
 * activity a screen starts next, by taking intents off the shadow application's queue of started
 * activities. Every test begins signed out, so a screen that looks at the current user finds none.
 */
package com.dorroza.totokchats.videocalls;

import static com.dorroza.totokchats.videocalls.Ui.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void signOut() {
        // Clears the current user before each test, so what the launch screens start does not
        // depend on a sign-in left by another test.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void launchShowsSplashThenDeshboardThenLogin() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertNull(next());
        // Setup alone starts no screen. Moving the main looper's clock forward two seconds runs
        // the splash's delayed step, and only then must it finish and start the dashboard.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        assertNext(Deshboard.class);
        // next() already removed the Deshboard intent, so starting that screen here checks only
        // what it starts itself while signed out.
        start(Deshboard.class);
        assertNext(LoginActivity.class);
    }

    @Test
    public void staticScreensShowTheirLayouts() {
        assertEquals("How to use Totok Chats", text(start(How.class)));
        assertEquals("Privacy policy", text(start(Privacy.class)));
        ChatTotock chat = start(ChatTotock.class);
        click(chat, R.id.lyt_back);
        assertTrue(chat.isFinishing());
    }

    @Test
    public void noNetworkRetryAndBackOpenSplash() {
        NoNetwork screen = start(NoNetwork.class);
        click(screen, R.id.bt_retry);
        assertNext(Splash.class);
        screen.onBackPressed();
        assertNext(Splash.class);
        assertFalse(screen.isFinishing());
    }

    /**
     * Assumes the content root's first child is a ViewGroup whose own first child is a TextView;
     * any other layout fails here with a ClassCastException.
     */
    private static String text(Activity activity) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getText().toString();
    }
}
