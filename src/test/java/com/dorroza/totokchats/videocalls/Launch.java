/*
 * Entry point for walking the app by hand: main runs the nested App class through JUnitCore so
 * that Robolectric sets up the application, then reports any failures and exits. App.launch
 * follows intents from screen to screen, building each activity with its intent, printing it,
 * idling the main looper and taking the next started activity. The walk ends when a screen starts
 * nothing.
 */
package com.dorroza.totokchats.videocalls;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric from the manifest's launcher, as Android would, and prints each
 * screen that comes up: its activity and its visible texts. Not a test: surefire runs no class
 * named Launch. Run: mvn -q test-compile exec:java
 */
public final class Launch {
    public static void main(String[] args) {
        // Set before run() so the Robolectric runner sees it when it starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(App.class);
        // Failures are printed with their full traces, since this path writes no test report.
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getTrace());
        }
        System.out.flush();
        // Robolectric's main thread is not a daemon: exit as JUnitCore.main does.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class App {
        @Test
        public void launch() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (intent != null) {
                Class<? extends Activity> screen =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // The intent is passed on, so each screen receives the same extras it would get on
                // a device.
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                System.out.println("Screen " + screen.getSimpleName() + " (" + screen.getName() + ")");
                printTexts(activity.getWindow().getDecorView());
                // Two seconds covers Splash's 1500 ms delay; a screen whose next start comes later
                // than that ends the walk at that screen.
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                // null here means no screen was started, which ends the loop.
                intent = shadowOf(app).getNextStartedActivity();
            }
        }

        private static void printTexts(View view) {
            if (view instanceof TextView && view.isShown()) {
                TextView text = (TextView) view;
                // Empty fields print their hint in brackets, so input fields are still listed.
                System.out.println("  " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
            }
            // Recurses into every child, so texts nested at any depth are printed in layout order.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
