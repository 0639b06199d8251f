// Stand-in for Firebase Storage's task: queued once, then run; success listeners get its snapshot
// on the main thread.
package d.f.b.q;

import d.f.a.b.k.f0;
import d.f.a.b.k.f_2;

public abstract class u {
    public final Listeners b_4 = new Listeners();
    private boolean queued;

    /** Moves the task to the state (2: queued); false when it has been queued already. */
    public synchronized boolean a(int state, boolean userInitiated) {
        if (state != 2 || queued) {
            return false;
        }
        queued = true;
        return true;
    }

    /** Runs the task. */
    public static void a(u task) {
        task.run();
    }

    public abstract void run();

    public static class Listeners {
        public final f0<Object> done = new f0<>();

        /**
         * Ignores activity and executor; the real task uses both for listeners.
         */
        public void a(Object activity, Object executor, f_2 listener) {
            done.a(listener);
        }
    }
}
