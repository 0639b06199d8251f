// Stand-in for Firebase Realtime Database's reference to one place of the tree.
package d.f.b.l;

import d.f.b.l.r.l;
import d.f.b.l.r.m;

public class e_2 extends k {
    public e_2(m repo, l path) {
        super(repo, path);
    }

    /** The reference to a child, or to a descendant for a path with slashes. */
    public e_2 a(String child) {
        // Keys go unchecked; the real child() rejects characters like $ and #.
        l path = b;
        for (String key : child.split("/")) {
            if (!key.isEmpty()) {
                path = path.d(d.f.b.l.t.b_2.a(key));
            }
        }
        return new e_2(a, path);
    }

    /** Sets the value here. */
    public void a(Object value) {
        a.set(b, value);
    }

    /** The last key of the path. */
    public String a() {
        return b.last();
    }
}
