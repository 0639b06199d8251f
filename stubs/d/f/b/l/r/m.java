// Stand-in for Firebase Realtime Database's repo: the tree itself, its clock and its work queue
// (the main thread).
package d.f.b.l.r;

import java.util.HashMap;
import java.util.Map;

public class m {
    public interface Clock {
        long a();
    }

    public final Clock b = new Clock() {
        @Override
        public long a() {
            return System.currentTimeMillis();
        }
    };
    private final Map<String, Object> root = new HashMap<>();

    /** Runs work on the main thread's next turn. */
    public void b(Runnable work) {
        // Main thread here; the real repo uses its own worker thread.
        d.f.a.b.k.j.a.execute(work);
    }

    /** The value at the path, a map for an inner node, or null. */
    public synchronized Object get(l path) {
        Object node = root;
        for (String key : path.keys) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    public synchronized void set(l path, Object value) {
        Map<String, Object> node = root;
        for (String key : path.keys.subList(0, path.keys.size() - 1)) {
            Object child = node.get(key);
            if (!(child instanceof Map)) {
                child = new HashMap<String, Object>();
                node.put(key, child);
            }
            node = (Map<String, Object>) child;
        }
        if (value == null) {
            node.remove(path.last());
        } else {
            node.put(path.last(), value);
        }
    }
}
