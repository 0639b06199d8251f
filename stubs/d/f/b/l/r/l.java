// Stand-in for Firebase Realtime Database's path: the keys from the root.
package d.f.b.l.r;

import d.f.b.l.t.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class l {
    public static final l ROOT = new l(Collections.<String>emptyList());
    public final List<String> keys;

    public l(List<String> keys) {
        this.keys = keys;
    }

    /** The child path. */
    public l d(b_2 child) {
        List<String> childKeys = new ArrayList<>(keys);
        childKeys.add(child.key);
        return new l(childKeys);
    }

    public String last() {
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }
}
