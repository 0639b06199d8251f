/*
 * Signs a user up with email and password. The sign-up button trims both fields and checks them
 * with validateInput. Only when they pass does it show a progress dialog and hand the pair to
 * auth, with a RegistrationCompleteListener that gets this activity, the password and the email.
 * The sign-in link opens LoginActivity. saveUserEmail is public and writes the email under users,
 * for code that holds this activity.
 */
package com.dorroza.totokchats.videocalls;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import b.b.k.l;

import com.google.firebase.auth.FirebaseAuth;

import app.tabs.RegistrationCompleteListener;
import d.f.b.j.o;
import d.f.b.l.g_2;

public class RegistrationActivity extends l {

    public FirebaseAuth auth;
    public EditText emailField, passwordField;
    public TextView signInLink, signUpButton;
    public ProgressDialog progressDialog;
    public g_2 database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        emailField = findViewById(R.id.atvEmailReg);
        passwordField = findViewById(R.id.atvPasswordReg);
        signInLink = findViewById(R.id.tvSignIn);
        signUpButton = findViewById(R.id.btnSignUp);
        progressDialog = new ProgressDialog(this);
        auth = FirebaseAuth.getInstance();

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String password = passwordField.getText().toString().trim();
                String email = emailField.getText().toString().trim();

                // When validation fails only the field error is shown, so the progress dialog
                // never appears for rejected input.
                if (validateInput(password, email)) {

                    progressDialog.setMessage("Verificating...");
                    progressDialog.show();
                    auth.a(email, password).a(new RegistrationCompleteListener(RegistrationActivity.this, password, email));
                }
            }
        });

        signInLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegistrationActivity.this, LoginActivity.class));
            }
        });
    }


    /**
     * The password is checked first, so when both are empty only the password field gets an error.
     * The values arrive trimmed, so input made only of spaces counts as empty.
     */
    public final boolean validateInput(String password, String email){
        if (password.isEmpty()) {
            passwordField.setError("Password is empty.");
            return false;
        }
        else if (email.isEmpty()) {
            emailField.setError("Email is empty.");
            return false;
        }
        return true;
    }


    /**
     * Fetches the database and the current user on each call, then writes the email at users, then
     * the child named by user.n(), then email.
     */
    public final void saveUserEmail(String password, String email) {
        database = g_2.b();
        o user = FirebaseAuth.getInstance().a();
        d.f.b.l.e_2 userRef = database.a("users");
        userRef.a(user.n()).a("email").a((Object) email);
    }
}
