/*
 * Shows the privacy screen from its layout, locked to portrait, with no other behaviour.
 */
package com.dorroza.totokchats.videocalls;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import b.b.k.l;

public class Privacy extends l {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
