// Stand-in for Firebase Realtime Database: one JSON-like tree kept in memory on this machine.
package d.f.b.l;

import d.f.b.l.r.l;
import d.f.b.l.r.m;

public class g_2 {
    private static final g_2 instance = new g_2();
    public final m repo = new m();

    public static g_2 b() {
        return instance;
    }

    /** A reference to the path. */
    public e_2 a(String path) {
        return new e_2(repo, l.ROOT).a(path);
    }
}
