// Stand-in for the task library's task implementation: completed once by its producer; each
// listener runs once on its executor (the main thread by default), also when added after completion.
package d.f.a.b.k;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class f0<T> extends h<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception failure;

    /** A task that is already complete. */
    public static <T> f0<T> of(T result, Exception failure) {
        f0<T> task = new f0<>();
        task.complete(result, failure);
        return task;
    }

    public void setResult(T result) {
        complete(result, null);
    }

    public void setException(Exception failure) {
        complete(null, failure);
    }

    private void complete(T result, Exception failure) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.result = result;
            this.failure = failure;
            complete = true;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable listener : run) {
            listener.run();
        }
    }

    private f0<T> listen(final Executor executor, final Runnable listener) {
        Runnable posted = new Runnable() {
            @Override
            public void run() {
                executor.execute(listener);
            }
        };
        synchronized (this) {
            if (!complete) {
                pending.add(posted);
                return this;
            }
        }
        posted.run();
        return this;
    }

    @Override
    public synchronized boolean e() {
        return complete && failure == null;
    }

    @Override
    public synchronized Exception a() {
        return failure;
    }

    @Override
    public synchronized <X extends Throwable> T a(Class<X> type) throws X {
        if (type.isInstance(failure)) {
            throw type.cast(failure);
        }
        if (!complete || failure != null) {
            // In this stub, a failure of any other type comes out as an IllegalStateException
            // wrapping it, where the Play services task throws RuntimeExecutionException.
            throw new IllegalStateException("Task has no result", failure);
        }
        return result;
    }

    @Override
    public f0<T> a(final d_2<T> listener) {
        return listen(j.a, new Runnable() {
            @Override
            public void run() {
                listener.a(f0.this);
            }
        });
    }

    @Override
    public f0<T> a(Activity activity, d_2<T> listener) {
        // The activity is ignored in this stub, so the listener is not removed when that activity
        // stops, unlike the Play services task.
        return a(listener);
    }

    public f0<T> a(final f_2<T> listener) {
        return listen(j.a, new Runnable() {
            @Override
            public void run() {
                if (e()) {
                    listener.a(result);
                }
            }
        });
    }

    public f0<T> a(Executor executor, final e_2 listener) {
        return listen(executor, new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    listener.a(failure);
                }
            }
        });
    }
}
