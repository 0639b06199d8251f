// Plain stand-in for Google sign-in's account.
package com.google.android.gms.auth.api.signin;

/**
 * Only the id and id token are kept here.
 */
public class GoogleSignInAccount {
    public final String d_4; // id
    public final String e; // id token

    public GoogleSignInAccount(String id, String idToken) {
        this.d_4 = id;
        this.e = idToken;
    }
}
