// Stand-in for the shared helpers that the app's libraries reach by this name: argument checks, the
// Google sign-in result reader and the SDK's instrument report files and their sending.
package b.w;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import d.c.n;
import d.c.r;
import d.f.a.b.k.f0;
import d.f.a.b.k.h;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class y {
    /** Fails with the message when the condition is false. */
    public static void a(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** Fails when the reference is null. */
    public static Object a(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** Fails when the string is null or empty. */
    public static String b(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    /** The Google account of a sign-in result (extras id and idToken), or a failure. */
    public static h<GoogleSignInAccount> a(Intent data) {
        if (data == null || data.getStringExtra("idToken") == null) {
            return f0.of(null, new d.f.a.b.d.n.b_2("12501: sign in cancelled"));
        }
        return f0.of(new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("idToken")), null);
    }

    /** The folder of the SDK's reports, or null before the SDK has a context. */
    public static File b() {
        Context context = n.b();
        if (context == null) {
            return null;
        }
        File folder = new File(context.getCacheDir(), "instrument");
        folder.mkdirs();
        return folder;
    }

    /** Writes a report file. */
    public static void c(String name, String text) {
        File folder = b();
        if (folder == null || text == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    /** Deletes a report file. */
    public static boolean e(String name) {
        File folder = b();
        return folder != null && new File(folder, name).delete();
    }

    /** Posts the reports under the key and hands the response on; an empty batch is not sent. */
    public static void a(String key, JSONArray reports, r.f_2 callback) {
        if (reports.length() == 0) {
            return;
        }
        try {
            // In this stub the request is answered at once by GraphEndpoint in this process,
            // unlike the SDK, which posts it to the Graph server.
            new r("app/instruments", new JSONObject().put(key, reports.toString()), callback).a();
        } catch (JSONException ignored) {
        }
    }
}
