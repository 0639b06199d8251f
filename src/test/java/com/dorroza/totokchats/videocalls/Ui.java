/*
 * Helpers that the screen tests import statically. Starting a screen or clicking a view drains the
 * main looper afterwards, so work those steps post has run before the test checks anything. next
 * and assertNext consume started intents one per call.
 */
package com.dorroza.totokchats.videocalls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import d.f.b.j.o;
import d.f.b.l.g_2;
import d.f.b.l.r.l;

import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: starting screens, following them and reading the data tree. */
final class Ui {
    static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The next activity any screen started, or null. */
    static Intent next() {
        // The shadow removes the intent it returns, so each call yields the following started
        // activity, or null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertNext(Class<?> screen) {
        Intent intent = next();
        // A missing intent compares as a null class name, so the assertion names the expected
        // screen instead of throwing a NullPointerException.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
    }

    /** Makes an account and leaves it signed in. */
    static o signUp(String email) {
        // The returned task is not checked: a malformed or already used email leaves the current
        // user unchanged, so the next line may return an earlier user or null.
        FirebaseAuth.getInstance().a(email, "secret1");
        return FirebaseAuth.getInstance().a();
    }

    static Object stored(String... keys) {
        return g_2.b().repo.get(new l(Arrays.asList(keys)));
    }
}
