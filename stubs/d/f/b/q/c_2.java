// Stand-in for Firebase Storage's download-URL look-up: completes the source with the object's URL.
package d.f.b.q;

import android.net.Uri;

import d.f.a.b.k.i;

import java.io.FileNotFoundException;

public class c_2 implements Runnable {
    public final h ref;
    public final i<Uri> source;

    public c_2(h ref, i<Uri> source) {
        this.ref = ref;
        this.source = source;
    }

    @Override
    public void run() {
        if (ref.file().isFile()) {
            // Gives a file URI, not the real https download URL.
            source.a.setResult(Uri.fromFile(ref.file()));
        } else {
            source.a.setException(new FileNotFoundException("Object does not exist at location: " + ref.path));
        }
    }
}
