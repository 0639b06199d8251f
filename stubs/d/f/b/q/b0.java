// Stand-in for Firebase Storage's upload: copies the local file into the object's place.
package d.f.b.q;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class b0 extends u {
    public final h ref;
    public final Uri file;

    /**
     * Metadata and upload URI are ignored; the real task sends the metadata and resumes by that
     * URI.
     */
    public b0(h ref, Object metadata, Uri file, Uri uploadUri) {
        this.ref = ref;
        this.file = file;
    }

    @Override
    public void run() {
        try {
            File target = ref.file();
            target.getParentFile().mkdirs();
            Files.copy(new File(file.getPath()).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            b_4.done.setResult(new b_2(ref));
        } catch (IOException e) {
            b_4.done.setException(e);
        }
    }

    /** The snapshot of a finished upload. */
    public static class b_2 {
        public final h ref;

        public b_2(h ref) {
            this.ref = ref;
        }
    }
}
