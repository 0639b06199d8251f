/*
 * Launcher activity that sets activity_splash and posts one task on a main-thread Handler; after
 * 1500 ms it starts Deshboard and calls finish(), so back from Deshboard does not return here.
 */
package com.dorroza.totokchats.videocalls;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import b.b.k.l;

/**
 * Launcher screen: shows activity_splash for a moment, then opens Deshboard and finishes.
 */
public class Splash extends l {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splash.this, Deshboard.class));
                finish();
            }
        }, 1500);
    }
}
