// Plain stand-in for Firebase Auth (a sign-in service): accounts kept in memory on this machine.
package com.google.firebase.auth;

import d.f.a.b.k.f0;
import d.f.a.b.k.h;
import d.f.b.j.d_2;
import d.f.b.j.o;
import d.f.b.j.s;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private final Map<String, o> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private o current;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** The signed-in user, or null. */
    public synchronized o a() {
        return current;
    }

    public synchronized void signOut() {
        current = null;
    }

    /** Creates an account and signs it in. */
    public synchronized h<d_2> a(String email, String password) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return failed("The email address is badly formatted.");
        }
        if (password.length() < 6) {
            return failed("The password must be at least 6 characters long.");
        }
        if (users.containsKey(email)) {
            return failed("The email address is already in use by another account.");
        }
        // Unlike Firebase, the account lives only in this process's memory and the task comes back
        // already complete.
        passwords.put(email, password);
        return signIn(create(email));
    }

    /** Signs in with email and password. */
    public synchronized h<d_2> b(String email, String password) {
        if (!users.containsKey(email) || !password.equals(passwords.get(email))) {
            return failed("The email or the password is wrong.");
        }
        return signIn(users.get(email));
    }

    /** Signs in the Google account that the credential's token names, making it on first use. */
    public synchronized h<d_2> a(s credential) {
        if (credential.idToken == null || credential.idToken.isEmpty()) {
            return failed("The credential holds no token.");
        }
        o user = users.get(credential.idToken);
        return signIn(user != null ? user : create(credential.idToken));
    }

    /** Sends a password reset mail. */
    public synchronized h<Void> d(String email) {
        // This stub sends no mail; the task only succeeds when the address belongs to a known
        // account.
        if (!users.containsKey(email)) {
            return failed("There is no user with this email.");
        }
        return f0.of(null, null);
    }

    private o create(String email) {
        o user = new o(UUID.randomUUID().toString().replace("-", ""), email);
        users.put(email, user);
        return user;
    }

    private h<d_2> signIn(o user) {
        current = user;
        return f0.of(new d_2(user), null);
    }

    private static <T> h<T> failed(String message) {
        return f0.of(null, new IllegalArgumentException(message));
    }
}
