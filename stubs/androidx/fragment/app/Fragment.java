// Stand-in for the fragment library's Fragment: the platform's Fragment.
package androidx.fragment.app;

/**
 * Unlike androidx, extends the platform Fragment.
 */
public class Fragment extends android.app.Fragment {
}
