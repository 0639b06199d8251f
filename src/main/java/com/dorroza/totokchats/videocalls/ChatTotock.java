/*
 * Shows the activity_chat_totock layout locked to portrait, and makes the lyt_back view act like
 * the system back key by calling onBackPressed on this activity.
 */
package com.dorroza.totokchats.videocalls;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import b.b.k.l;

public class ChatTotock extends l {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_totock);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        findViewById(R.id.lyt_back).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // ChatTotock.this is needed here because a plain this would be the click listener,
                // not the activity.
                ChatTotock.this.onBackPressed();
            }
        });
    }
}
