/*
 * Shows the no-network screen in portrait and sends the user to Splash from either the retry
 * button or the back key, so both routes lead back into the same start screen.
 */
package com.dorroza.totokchats.videocalls;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import b.b.k.l;

public class NoNetwork extends l {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_network);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AppCompatButton retry=findViewById(R.id.bt_retry);

        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(NoNetwork.this, Splash.class);
                startActivity(intent);

            }
        });

    }
    @Override
    public void onBackPressed() {
        // Back is overridden so that it opens Splash, as retry does, instead of closing this
        // screen; finish() is not called here.
        Intent intent = new Intent(NoNetwork.this, Splash.class);
        startActivity(intent);
    }
}
