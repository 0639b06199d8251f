/*
 * Robolectric tests of Deshboard: its three-second loading dialog, interstitial ad use on tab
 * switches, the login and network redirects, the rating prompt schedule kept in
 * android_rate_pref_file, and the four bottom-navigation tabs. @Before signs up an address made
 * unique with nanoTime, so accounts from different tests never collide. @After switches the ad
 * test fill back off, so a filled ad cannot carry over into the next test.
 */
package com.dorroza.totokchats.videocalls;

import static com.dorroza.totokchats.videocalls.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import app.tabs.CallsFragment;
import app.tabs.ChatsFragment;
import app.tabs.DiscoverFragment;
import app.tabs.MeFragment;

import com.facebook.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DeshboardTest {
    @Before
    public void signIn() {
        e.a.a.a_2.g = null; // the prompt keeps the context of the app it was made in
        signUp("dash" + System.nanoTime() + "@example.com");
    }

    @After
    public void noFill() {
        InterstitialAd.setTestFill(false);
    }

    private static SharedPreferences rate() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
    }

    @Test
    public void loadingDialogStaysThreeSecondsThenTheAdReloadsWithItsListener() throws Exception {
        Deshboard dash = start(Deshboard.class);
        assertTrue(dash.progressDialog.isShowing());
        assertEquals("Loading Chats ...", shadowOf(dash.progressDialog).getMessage());
        // Back does not cancel the loading dialog.
        dash.progressDialog.onBackPressed();
        assertTrue(dash.progressDialog.isShowing());
        // Nothing about the ad is logged while the dialog is up.
        assertFalse(ShadowLog.getLogsForTag("Deshboard").toString().contains("failed to load"));
        // Sleeping 3.5 s and then idling lets the three-second wait expire: the dialog closes and
        // the reloaded ad's listener logs the no-fill failure as Deshboard's first log entry.
        Thread.sleep(3500);
        idle();
        assertFalse(dash.progressDialog.isShowing());
        assertEquals("Interstitial ad failed to load: No fill", ShadowLog.getLogsForTag("Deshboard").get(0).msg);
    }

    @Test
    public void loadedAdShowsOnCallsAndDiscover() {
        // With test fill on, loadAd succeeds, so isAdLoaded() shows whether switching to a tab
        // used the ad up.
        InterstitialAd.setTestFill(true);
        Deshboard dash = start(Deshboard.class);
        ViewGroup bar = dash.findViewById(R.id.bottom_navigation);
        // Child 3 (Me) leaves the ad loaded; child 1 (Calls) consumes it, and after a manual
        // reload child 2 (Discover) consumes it too.
        bar.getChildAt(3).performClick();
        assertTrue(dash.interstitialAd.isAdLoaded());
        bar.getChildAt(1).performClick();
        assertFalse(dash.interstitialAd.isAdLoaded());
        dash.interstitialAd.loadAd();
        bar.getChildAt(2).performClick();
        assertFalse(dash.interstitialAd.isAdLoaded());
    }

    @Test
    public void loginAndNetworkChecks() {
        start(Deshboard.class);
        // A signed-in user with a network stays on Deshboard and nothing is started.
        assertNull(next());
        FirebaseAuth.getInstance().signOut();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network and no user: the start produces both NoNetwork and LoginActivity,
        // checked in the order next() yields them.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start(Deshboard.class);
        assertNext(NoNetwork.class);
        assertNext(LoginActivity.class);
    }

    /**
     * Returns the latest dialog unless it is Deshboard's own loading dialog, so null means no
     * rating prompt appeared on that start.
     */
    private static AlertDialog prompt(Deshboard dash) {
        AlertDialog latest = (AlertDialog) ShadowDialog.getLatestDialog();
        return latest == dash.progressDialog ? null : latest;
    }

    @Test
    public void ratingPromptOnTheThirdStartAfterADay() {
        // The first start records a positive install date but shows no prompt.
        assertNull(prompt(start(Deshboard.class)));
        long installed = rate().getLong("android_rate_install_date", 0);
        assertTrue(installed > 0);
        assertNull(prompt(start(Deshboard.class)));
        // Launch count 1 and an install date one day (86400000 ms) earlier make the next start the
        // second launch, still too early for the prompt.
        rate().edit().putInt("android_rate_launch_times", 1).putLong("android_rate_install_date", installed - 86400000L).commit();
        assertNull(prompt(start(Deshboard.class)));
        assertEquals(installed - 86400000L, rate().getLong("android_rate_install_date", 0));
        // That start raised the count from 1 to 2 and left the install date unchanged, so the next
        // start is the third, a day after install, and it prompts.
        assertEquals(2, rate().getInt("android_rate_launch_times", 0));
        // The neutral button stores a remind_interval timestamp no earlier than the install date,
        // which keeps the prompt away on the following start.
        prompt(start(Deshboard.class)).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(rate().getLong("android_rate_remind_interval", 0) >= installed);
        assertNull(prompt(start(Deshboard.class)));

        // Zeroing remind_interval lifts that hold, so the next start prompts again.
        rate().edit().putLong("android_rate_remind_interval", 0).commit();
        Deshboard dash = start(Deshboard.class);
        // The positive button starts the market details intent for this package and clears
        // android_rate_is_agree_show_dialog, after which no start prompts.
        prompt(dash).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(dash).getNextStartedActivity();
        assertEquals("market://details?id=com.dorroza.totokchats.videocalls", store.getDataString());
        assertFalse(rate().getBoolean("android_rate_is_agree_show_dialog", true));
        assertNull(prompt(start(Deshboard.class)));
    }

    private static Fragment shown(Deshboard dash) {
        return dash.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void tabs() {
        // setup() plus idle() lets the first fragment transaction commit; Chats is the tab shown
        // by default.
        ActivityController<Deshboard> controller = Robolectric.buildActivity(Deshboard.class).setup();
        idle();
        assertTrue(shown(controller.get()) instanceof ChatsFragment);
        Deshboard old = controller.get();
        // recreate() stands in for a rotation during the loading wait: the old dialog must be
        // gone, and the new instance must show Chats with exactly one fragment, so the tab is not
        // added a second time on restore.
        Deshboard dash = controller.recreate().get();
        idle();
        assertFalse(old.progressDialog.isShowing()); // rotated during the wait: its dialog goes with it
        assertTrue(shown(dash) instanceof ChatsFragment);
        assertEquals(1, dash.getFragmentManager().getFragments().size());
        ViewGroup bar = dash.findViewById(R.id.bottom_navigation);
        // The arrays run parallel by bar position: tab class, the activity its button starts (null
        // for Calls, which has no button) and that button's id.
        Class<?>[] tabs = {ChatsFragment.class, CallsFragment.class, DiscoverFragment.class, MeFragment.class};
        Class<?>[] opens = {ChatTotock.class, null, How.class, Privacy.class};
        int[] buttons = {R.id.btn_chats, 0, R.id.btn_discover, R.id.btn_me};
        // Going from Me down to Chats makes every click a real switch, since Chats is already
        // showing when the loop begins.
        for (int i = 3; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            idle();
            assertEquals(tabs[i], shown(dash).getClass());
            if (opens[i] != null) {
                click(dash, buttons[i]);
                assertNext(opens[i]);
            }
        }
    }
}
