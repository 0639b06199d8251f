// Stand-in for the auth UI helper: sign-out answers after a round trip, on the main thread's next turn.
package d.d.a.a;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import d.f.a.b.k.f0;
import d.f.a.b.k.h;
import d.f.a.b.k.j;

public class c_2 {
    private static final c_2 instance = new c_2();

    public static c_2 a() {
        return instance;
    }

    /** Signs the current user out. */
    public h<Void> a(Context context) {
        final f0<Void> task = new f0<>();
        j.a.execute(new Runnable() {
            @Override
            public void run() {
                FirebaseAuth.getInstance().signOut();
                task.setResult(null);
            }
        });
        return task;
    }
}
