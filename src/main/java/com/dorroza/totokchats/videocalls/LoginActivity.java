/*
 * Runs the sign-in screen. onCreate binds the form, shows WinDialog while the click/ok preference
 * reads no, prepares Google sign-in options, and jumps to Deshboard when firebaseAuth.a() already
 * returns non-null. The sign-in button checks that both fields are non-empty and then calls
 * signInWithEmail, which opens Deshboard on success and shows a toast otherwise; the other two
 * links open RegistrationActivity and PWresetActivity. A result with request code 9001 goes
 * through firebaseAuthWithGoogle into saveUserEmail, which onStart also calls and which, for a
 * non-null user, hands user.j() to a users, key, email chain and opens SetupActivity.
 */
package com.dorroza.totokchats.videocalls;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import b.b.k.k;
import b.b.k.l;
import b.w.y;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

import d.d.a.a.c_2;
import d.f.a.b.k.d_2;
import d.f.a.b.k.h;
import d.f.b.j.o;
import d.f.b.j.s;
import d.f.b.l.g_2;

public class LoginActivity extends l {

    /**
     * Both firebaseAuth and auth come from FirebaseAuth.getInstance(); email sign-in and the
     * startup check use firebaseAuth, while Google sign-in and onStart use auth.
     */
    public FirebaseAuth firebaseAuth;
    public FirebaseAuth auth;
    public TextInputEditText emailField, passwordField;
    public TextView forgotPasswordView, signUpView;
    public TextView signInButton;
    public ProgressDialog progressDialog;
    public o currentUser;
    public g_2 database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        emailField = findViewById(R.id.atvEmailLog);
        passwordField = findViewById(R.id.atvPasswordLog);
        forgotPasswordView = findViewById(R.id.tvForgotPass);
        // signUpView opens RegistrationActivity and signInButton runs the email sign-in, as wired
        // below.
        signUpView = findViewById(R.id.tvSignIn);
        signInButton = findViewById(R.id.btnSignIn);
        // One dialog, reused by every signInWithEmail call.
        progressDialog = new ProgressDialog(this);
        firebaseAuth = FirebaseAuth.getInstance();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // ok falls back to no when the click preferences hold no value, so WinDialog shows on each
        // creation until another value is stored.
        SharedPreferences prefs = getSharedPreferences("click", MODE_PRIVATE);
        String ok = prefs.getString("ok", "no");

        if (ok.equals("no")) {
            final WinDialog winDialog = new WinDialog(this);
            winDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            winDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
            winDialog.show();
            // setCancelable(false) keeps the back key and outside taps from closing WinDialog.
            winDialog.setCancelable(false);
        }

        c_2.a().a(this).a(new d_2<Void>() {
            @Override
            public void a(h<Void> task) {
                // the result is ignored
            }
        });

        // Google sign-in options requesting an ID token and the email scope
        GoogleSignInOptions.a_2 optionsBuilder = new GoogleSignInOptions.a_2(GoogleSignInOptions.q);
        String clientId = getString(R.string.default_web_client_id);
        optionsBuilder.d = true;
        y.b(clientId);
        String existingClientId = optionsBuilder.e;
        // The comparison passes when no earlier id is set or when the earlier id equals clientId.
        y.a(existingClientId == null || existingClientId.equals(clientId), "two different server client ids provided");
        optionsBuilder.e = clientId;
        optionsBuilder.a.add(GoogleSignInOptions.m);
        GoogleSignInOptions gso = optionsBuilder.a();
        y.a(gso);
        // the sign-in client is created but not kept
        new d.f.a.b.b.a.e.b_2(this, gso);
        auth = FirebaseAuth.getInstance();
        currentUser = firebaseAuth.a();
        // A non-null a() skips the form: this activity finishes and Deshboard opens, though the
        // listeners below are still set on the finishing activity.
        if (currentUser != null) {
            finish();
            startActivity(new Intent(LoginActivity.this, Deshboard.class));
        }

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = emailField.getText().toString();
                String password = passwordField.getText().toString();

                // validateInputs sets the field error itself, so a false result only has to stop
                // the sign-in call.
                if (validateInputs(email, password))
                    signInWithEmail(email, password);
            }
        });

        signUpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, RegistrationActivity.class));
            }
        });

        forgotPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, PWresetActivity.class));
            }
        });

    }

    /**
     * Runs after onCreate and on every return to this screen. saveUserEmail ignores null, so a
     * signed-out start does nothing, while a non-null auth.a() opens SetupActivity.
     */
    @Override
    public void onStart() {
        super.onStart();

        o currentUser = auth.a();
        saveUserEmail(currentUser);
    }

    /**
     * Logs acct.d_4, builds credential s from acct.e with null as the second argument, and signs
     * in through auth with this activity passed alongside the listener. A failed task is logged
     * with its exception, and saveUserEmail(null) then does nothing, which leaves the user on this
     * screen.
     */
    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        Log.d("GoogleActivity", "firebaseAuthWithGoogle:" + acct.d_4);

        s credential = new s(acct.e, null);
        auth.a(credential)
                .a(this, new d_2<d.f.b.j.d_2>() {
                    @Override
                    public void a(h<d.f.b.j.d_2> task) {
                        if (task.e()) {
                            Log.d("GoogleActivity", "signInWithCredential:success");
                            o user = auth.a();
                            saveUserEmail(user);
                        } else {
                            Log.w("GoogleActivity", "signInWithCredential:failure", task.a());
                            saveUserEmail(null);
                        }
                    }
                });
    }


    /**
     * Null input does nothing. Otherwise the key comes from FirebaseAuth.getInstance().a().n()
     * rather than from user, user.j() is handed to the users, key, email chain, and SetupActivity
     * opens without this activity finishing.
     */
    public void saveUserEmail(o user) {
        if (user != null) {
            database = g_2.b();
            o firebaseUser = FirebaseAuth.getInstance().a();
            database.a("users").a(firebaseUser.n()).a("email").a((Object) user.j());
            startActivity(new Intent(this, SetupActivity.class));
        }
    }


    /**
     * Shows the shared dialog, then calls firebaseAuth.b with the raw field text. The listener
     * dismisses the dialog on both outcomes, then either opens Deshboard without finishing this
     * activity or shows Invalid email or password.
     */
    public void signInWithEmail(String email, String password) {
        progressDialog.setMessage("Verificating...");
        progressDialog.show();

        firebaseAuth.b(email, password).a
                (new d_2<d.f.b.j.d_2>() {
                     @Override
                     public void a(h<d.f.b.j.d_2> task) {
                         if (task.e()) {
                             progressDialog.dismiss();
                             startActivity(new Intent(LoginActivity.this, Deshboard.class));
                         } else {
                             progressDialog.dismiss();
                             Toast.makeText(LoginActivity.this, "Invalid email or password", Toast.LENGTH_SHORT).show();
                         }
                     }
                 }

                );
    }

    public boolean validateInputs(String email, String password) {
        if (email.isEmpty()) {
            emailField.setError("Email field is empty.");
            return false;
        }

        if (password.isEmpty()) {
            passwordField.setError("Password is empty.");
            return false;
        }
        return true;
    }

    /**
     * Only request code 9001 is handled beyond super. The task from y.a(data) yields the account
     * through task.a, and a thrown d.f.a.b.d.n.b_2 is logged without any message to the user.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            h<GoogleSignInAccount> task = y.a(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.a(d.f.a.b.d.n.b_2.class);
                firebaseAuthWithGoogle(account);
            } catch (d.f.a.b.d.n.b_2 e) {
                // Google Sign In failed
                Log.w("GoogleActivity", "Google sign in failed", e);
            }
        }
    }


    /**
     * Same confirmation as the dashboard's back handling: Yes calls finishAffinity, No cancels,
     * and back never leaves without a choice.
     */
    @Override
    public void onBackPressed() {
        k.a_2 builder = new k.a_2(this);
        final AlertController.b_2 controllerParams = builder.a;

        // set title
        controllerParams.f = "Alert!";

        // set dialog message
        controllerParams.h = "Do you want to exit the app ?";
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // close activity
                finishAffinity();
            }
        };
        controllerParams.i = "Yes";
        controllerParams.k = positiveListener;
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        };
        controllerParams.l = "No";
        controllerParams.n = negativeListener;

        // create alert dialog
        final k alertDialog = builder.a();
        alertDialog.show();
    }


}
