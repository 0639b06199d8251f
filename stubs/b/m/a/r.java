// Stand-in for the fragment library's fragment transaction, run on the platform's transaction.
package b.m.a;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

public class r {
    public final FragmentTransaction transaction;

    public r(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Replaces the fragment of the container. */
    public r a(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    /** Commits. */
    public int a() {
        return transaction.commit();
    }
}
