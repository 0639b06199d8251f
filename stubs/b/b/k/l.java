// Stand-in for the compat library's activity, the base of every screen: a platform Activity.
package b.b.k;

import android.app.Activity;

public class l extends Activity {
    /** The activity's fragment manager. */
    public b.m.a.j j() {
        return new b.m.a.j(getFragmentManager());
    }
}
