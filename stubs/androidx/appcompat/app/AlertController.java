// Stand-in for the compat library's alert controller: only the parameters its builder fills.
package androidx.appcompat.app;

import android.content.DialogInterface;

/**
 * Holds only six builder fields in this stub, unlike appcompat.
 */
public class AlertController {
    public static class b_2 {
        public CharSequence f; // title
        public CharSequence h; // message
        public CharSequence i; // positive button
        public DialogInterface.OnClickListener k;
        public CharSequence l; // negative button
        public DialogInterface.OnClickListener n;
    }
}
