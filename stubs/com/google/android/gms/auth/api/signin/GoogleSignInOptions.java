// Plain stand-in for Google sign-in's options and their builder.
package com.google.android.gms.auth.api.signin;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps sign-in options as plain fields; the builder copies given options and builds new ones from
 * them.
 */
public class GoogleSignInOptions {
    public static final String m = "email";
    public static final GoogleSignInOptions q = new GoogleSignInOptions(new HashSet<String>(), false, null);

    public final Set<String> scopes;
    public final boolean idTokenRequested;
    public final String serverClientId;

    public GoogleSignInOptions(Set<String> scopes, boolean idTokenRequested, String serverClientId) {
        this.scopes = scopes;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
    }

    public static class a_2 {
        public final Set<String> a;
        public boolean d;
        public String e;

        public a_2(GoogleSignInOptions options) {
            a = new HashSet<>(options.scopes);
            d = options.idTokenRequested;
            e = options.serverClientId;
        }

        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(a, d, e);
        }
    }
}
