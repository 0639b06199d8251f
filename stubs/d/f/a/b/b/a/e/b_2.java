// Plain stand-in for Google sign-in's client, made from an activity and options.
package d.f.a.b.b.a.e;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class b_2 {
    public final Activity activity;
    public final GoogleSignInOptions options;

    public b_2(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }
}
