// Stand-in for Firebase Storage's task scheduler: look-ups and uploads run in order on one
// background thread.
package d.f.b.q;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class w {
    public static final w a = new w();
    /**
     * One shared thread; the real scheduler keeps separate pools.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "storage");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs a command, such as a look-up. */
    public void b(Runnable command) {
        executor.execute(command);
    }

    /** Runs an upload. */
    public void c(Runnable upload) {
        executor.execute(upload);
    }
}
