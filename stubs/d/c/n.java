// Stand-in for the Facebook SDK's core: its application context; reports are on once it has one.
package d.c;

import android.content.Context;

public class n {
    private static Context context;

    public static synchronized void sdkInitialize(Context applicationContext) {
        context = applicationContext.getApplicationContext();
    }

    public static synchronized Context b() {
        return context;
    }

    /** Whether reports are on. */
    public static synchronized boolean e() {
        return context != null;
    }
}
