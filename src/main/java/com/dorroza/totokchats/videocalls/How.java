package com.dorroza.totokchats.videocalls;

import android.os.Bundle;

import b.b.k.l;

/**
 * Static screen showing activity_how, locked to portrait (1).
 */
public class How extends l {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how);
        setRequestedOrientation(1);
    }
}
