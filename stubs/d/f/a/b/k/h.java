// Stand-in for the task library's Task: the result or failure of work done elsewhere.
package d.f.a.b.k;

import android.app.Activity;

public abstract class h<T> {
    /** Whether the task succeeded. */
    public abstract boolean e();

    /** The task's failure, or null. */
    public abstract Exception a();

    /** The result; a failure of type X is thrown as it is. */
    public abstract <X extends Throwable> T a(Class<X> type) throws X;

    /** Adds a completion listener, run on the main thread. */
    public abstract h<T> a(d_2<T> listener);

    public abstract h<T> a(Activity activity, d_2<T> listener);
}
