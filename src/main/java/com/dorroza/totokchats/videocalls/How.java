package com.dorroza.totokchats.videocalls;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import b.b.k.l;

/**
 * Static screen showing activity_how, locked to portrait.
 */
public class How extends l {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
