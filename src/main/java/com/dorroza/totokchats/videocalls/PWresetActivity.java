/*
 * Lets a user ask for a password-reset email. The reset button reads the email field, marks an
 * empty one with an inline error, and otherwise passes it to auth; the completion listener then
 * shows a success or failure toast. On success, a background thread waits 1.3 seconds, opens
 * LoginActivity and finishes this screen. The go-back link opens LoginActivity without finishing.
 * auth is set in onCreate before either listener can run.
 */
package com.dorroza.totokchats.videocalls;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import b.b.k.l;

import com.google.firebase.auth.FirebaseAuth;

import d.f.a.b.k.d_2;
import d.f.a.b.k.h;

public class PWresetActivity extends l {

    public TextView goBackView;
    public AutoCompleteTextView emailField;
    public Button resetButton;
    public FirebaseAuth auth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwreset);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        goBackView = findViewById(R.id.tvGoBack);
        emailField = findViewById(R.id.atvEmailRes);
        resetButton = findViewById(R.id.btnReset);

        auth = FirebaseAuth.getInstance();

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = emailField.getText().toString();
                // The text is not trimmed, so only a field with no characters at all is caught
                // here; input made only of spaces goes on to auth.
                if (email.isEmpty()){
                    emailField.setError("Please, fill the email field.", null);
                }
                else {
                    auth.d(email).a(new d_2<Void>() {
                        @Override
                        public void a(h<Void> task) {
                            // The task's check alone picks the toast, and every other outcome
                            // shows the invalid-address message, whatever the cause.
                            if (task.e()){
                                Toast.makeText(PWresetActivity.this, "Email has been sent successfully.", Toast.LENGTH_SHORT).show();
                                new Thread() {
                                    @Override
                                    public void run() {
                                        try{
                                            // Sleeping on a new thread keeps the main thread free
                                            // while the success toast is on screen; startActivity
                                            // and finish() are then called from that thread.
                                            Thread.sleep(1300);
                                            startActivity(new Intent(PWresetActivity.this, LoginActivity.class));
                                            finish();
                                        } catch (Exception e) {
                                            // An interrupted sleep or a failing startActivity is
                                            // printed and logged, and the screen then stays open.
                                            e.printStackTrace();
                                            Log.e("Catch block", Log.getStackTraceString(e));
                                        }
                                    }
                                }.start();
                            }
                            else {
                                Toast.makeText(PWresetActivity.this, "Invalid email address.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });

        goBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the success path, this opens LoginActivity without calling finish().
                startActivity(new Intent(PWresetActivity.this, LoginActivity.class));
            }
        });
    }
}
