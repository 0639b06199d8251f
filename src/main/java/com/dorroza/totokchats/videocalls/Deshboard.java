/*
 * Runs the tabbed main screen. onCreate locks portrait, starts an interstitial ad load and shows a
 * loading dialog that a background thread dismisses after three seconds, before it attaches the ad
 * listener and loads again. It then starts LoginActivity when firebaseAuth.a() is null and
 * otherwise sets up a listener on the user's name, checks for a network, updates the rating-prompt
 * counters in android_rate_pref_file and may open that prompt, and on a fresh start puts
 * ChatsFragment in fragment_container. The ad and dialog fields are shared by onCreate, the timer
 * thread, the bottom-navigation listener and onDestroy.
 */
package com.dorroza.totokchats.videocalls;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;

import app.tabs.CallsFragment;
import app.tabs.ChatsFragment;
import app.tabs.DiscoverFragment;
import app.tabs.MeFragment;

import b.b.k.k;
import b.b.k.l;
import b.m.a.r;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import d.f.b.j.o;
import d.f.b.l.g_2;
import d.f.b.l.j;
import d.f.b.l.n;
import d.f.b.l.r.o0;
import d.f.b.l.r.r0;

import java.util.Date;

public class Deshboard extends l {
    /**
     * Tag for every ad listener log line below, taken from the class's simple name.
     */
    public final String logTag = Deshboard.class.getSimpleName();
    /**
     * Created and first loaded in onCreate, loaded again by the timer thread, shown from
     * navListener when loaded, and destroyed in onDestroy.
     */
    public InterstitialAd interstitialAd;
    /**
     * Shown in onCreate, then dismissed by the timer thread and again by onDestroy.
     */
    public ProgressDialog progressDialog;
    public FirebaseAuth firebaseAuth;
    /**
     * Assigned from d.f.b.q.b_2.b() in onCreate and followed by a call to a() on it; nothing else
     * in this class reads it.
     */
    public d.f.b.q.b_2 storage;

    /**
     * Back never leaves at once: it builds a two-button confirmation where Yes calls
     * finishAffinity, closing this activity and the ones beneath it in the task that share its
     * affinity, and No only cancels the dialog.
     */
    @Override
    public void onBackPressed() {
        k.a_2 builder = new k.a_2(this);
        final AlertController.b_2 controllerParams = builder.a;
        controllerParams.f = "Alert!";
        controllerParams.h = "Do you want to exit the app ?";
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Deshboard.this.finishAffinity();
            }
        };
        controllerParams.i = "Yes";
        controllerParams.k = positiveListener;
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        controllerParams.l = "No";
        controllerParams.n = negativeListener;
        k alertDialog = builder.a();
        alertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deshboard);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The placement ID comes from the interstitial_ID string resource, and this first load
        // starts before any listener is attached.
        this.interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_ID));
        this.interstitialAd.loadAd();
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Loading Chats ...");
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.show();
        // Set after show(); the back key cannot close the dialog, so only the thread's dismiss()
        // or onDestroy removes it.
        this.progressDialog.setCancelable(false);
        // The wait runs off the main thread so onCreate finishes at once; after 3000 ms the dialog
        // is dismissed, the listener attached and loadAd called again. An interrupted sleep is
        // only printed, and the later steps still run.
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Deshboard.this.progressDialog.dismiss();
                Deshboard.this.interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override // com.facebook.ads.AdListener
                    public void onAdClicked(Ad ad) {
                        Log.d(Deshboard.this.logTag, "Interstitial ad clicked!");
                    }

                    @Override // com.facebook.ads.AdListener
                    public void onAdLoaded(Ad ad) {
                        Log.d(Deshboard.this.logTag, "Interstitial ad is loaded and ready to be displayed!");
                    }

                    @Override // com.facebook.ads.AdListener
                    public void onError(Ad ad, AdError adError) {
                        if (Deshboard.this.interstitialAd.isAdLoaded()) {
                            Deshboard.this.interstitialAd.show();
                        }
                        Log.e(Deshboard.this.logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override // com.facebook.ads.InterstitialAdListener
                    public void onInterstitialDismissed(Ad ad) {
                        Log.e(Deshboard.this.logTag, "Interstitial ad dismissed.");
                    }

                    @Override // com.facebook.ads.InterstitialAdListener
                    public void onInterstitialDisplayed(Ad ad) {
                        Log.e(Deshboard.this.logTag, "Interstitial ad displayed.");
                    }

                    @Override // com.facebook.ads.AdListener
                    public void onLoggingImpression(Ad ad) {
                        Log.d(Deshboard.this.logTag, "Interstitial ad impression logged!");
                    }
                });
                // Second load request, made after setAdListener so that its callbacks reach the
                // logging listener.
                Deshboard.this.interstitialAd.loadAd();
            }
        }).start();
        this.firebaseAuth = FirebaseAuth.getInstance();
        this.storage = d.f.b.q.b_2.b();
        this.storage.a();
        // When a() returns null, LoginActivity is started but this activity is not finished and
        // carries on with the rest of onCreate.
        if (this.firebaseAuth.a() == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // reads the user's name once; the value is not used
            o firebaseUser = FirebaseAuth.getInstance().a();
            // The reference is built from users, the key returned by firebaseUser.n(), and name.
            d.f.b.l.k nameRef = g_2.b().a("users").a(firebaseUser.n()).a("name");
            n nameListener = new n() {
                public void a(d.f.b.l.b_2 databaseError) {
                }

                public void a(d.f.b.l.a_2 dataSnapshot) {
                    d.f.b.l.r.u0.p.a_2.a(dataSnapshot.a.c.getValue(), String.class);
                }
            };
            o0 registration = new o0(nameRef.a, nameListener, new d.f.b.l.r.v0.k(nameRef.b, nameRef.c));
            r0.b.a(registration);
            nameRef.a.b(new j(nameRef, registration));
        }
        // Called on every creation of this activity, after the sign-in branch.
        checkNetwork();
        FirebaseAnalytics.getInstance(this);
        // rating prompt: 1 install day, 3 launches, 1 day remind interval
        e.a.a.a_2 rate = e.a.a.a_2.a((Context) this);
        rate.c = 1;
        rate.d = 3;
        rate.e_4 = 1;
        // The install date is written only when none is stored (read as 0), so it records the
        // first launch and is never overwritten here.
        if (rate.a.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor installEditor = rate.a.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).edit();
            installEditor.putLong("android_rate_install_date", new Date().getTime());
            installEditor.apply();
        }
        Context rateContext = rate.a;
        // The launch counter goes up by one on each onCreate, recreations included; a first launch
        // stores 1.
        int launchTimes = rateContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor launchEditor = rateContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).edit();
        launchEditor.putInt("android_rate_launch_times", launchTimes);
        launchEditor.apply();
        e.a.a.a_2 rateDialog = e.a.a.a_2.g;
        // The prompt opens when field f is true, or when all of these hold: the agree flag (true
        // if absent), a launch count of at least d (3 here, so from the third creation on), and
        // the static a check on both the install date with c and the remind interval with e_4.
        if (rateDialog.f
                || (rateDialog.a.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE)
                        .getBoolean("android_rate_is_agree_show_dialog", true)
                && rateDialog.a.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE)
                        .getInt("android_rate_launch_times", 0) >= rateDialog.d
                && e.a.a.a_2.a(rateDialog.a.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE)
                        .getLong("android_rate_install_date", 0L), rateDialog.c)
                && e.a.a.a_2.a(rateDialog.a.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE)
                        .getLong("android_rate_remind_interval", 0L), rateDialog.e_4))) {
            e.a.a.a_2.g.a(this);
        }
        // Lifts the portrait lock set above, so the screen may rotate from here on.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        ((BottomNavigationView) findViewById(R.id.bottom_navigation)).setOnNavigationItemSelectedListener(navListener);
        // Only a fresh start adds ChatsFragment; after a rotation savedInstanceState is non-null
        // and no second fragment is added here.
        if (savedInstanceState == null) {
            r transaction = j().a();
            transaction.a(R.id.fragment_container, new ChatsFragment(), null);
            transaction.a();
        }
    }

    /**
     * Each selection builds a new fragment and hands it to a fresh transaction for
     * fragment_container. Calls and Discover also show the interstitial when it has loaded, Chats
     * and Me never do, and every item returns true.
     */
    public BottomNavigationView.c_2 navListener = new BottomNavigationView.c_2() {
        @Override
        public boolean a(MenuItem item) {
            Fragment selectedFragment = null;
            int itemId = item.getItemId();
            if (itemId == R.id.nav_calls) {
                selectedFragment = new CallsFragment();
                if (Deshboard.this.interstitialAd.isAdLoaded()) {
                    Deshboard.this.interstitialAd.show();
                }
            } else if (itemId == R.id.nav_chats) {
                selectedFragment = new ChatsFragment();
            } else if (itemId == R.id.nav_discover) {
                selectedFragment = new DiscoverFragment();
                if (Deshboard.this.interstitialAd.isAdLoaded()) {
                    Deshboard.this.interstitialAd.show();
                }
            } else if (itemId == R.id.nav_me) {
                selectedFragment = new MeFragment();
            }
            r transaction = Deshboard.this.j().a();
            transaction.a(R.id.fragment_container, selectedFragment, null);
            transaction.a();
            return true;
        }
    };

    /**
     * The loading dialog and the ad go with this activity, so a rotation during the wait leaks
     * neither.
     */
    @Override
    public void onDestroy() {
        this.progressDialog.dismiss();
        this.interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Queries ConnectivityManager through the application context; onCreate calls it once per
     * creation.
     */
    public void checkNetwork() {
        NetworkInfo activeNetwork = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Only a missing active network opens NoNetwork; Wi-Fi and every other type continue.
        if (activeNetwork != null) {
            if (activeNetwork.getType() != ConnectivityManager.TYPE_WIFI) {
                activeNetwork.getType();
            }
        } else {
            startActivity(new Intent(this, NoNetwork.class));
        }
    }
}
