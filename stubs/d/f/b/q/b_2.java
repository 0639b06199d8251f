// Stand-in for Firebase Storage: objects kept as files in a folder of this machine (the system
// property storage.dir, or a new temporary folder).
package d.f.b.q;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class b_2 {
    private static b_2 instance;
    public final File folder;

    public b_2(File folder) {
        this.folder = folder;
    }

    public static synchronized b_2 b() {
        if (instance == null) {
            try {
                String dir = System.getProperty("storage.dir");
                instance = new b_2(dir != null ? new File(dir) : Files.createTempDirectory("storage").toFile());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    /** The root reference. */
    public h a() {
        return new h(this, "");
    }
}
