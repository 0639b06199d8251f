// Stand-in for Firebase Storage's reference: one object's path.
package d.f.b.q;

import java.io.File;

public class h {
    public final b_2 storage;
    public final String path;

    public h(b_2 storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public h a(String child) {
        // No slash normalizing, unlike the real child().
        return new h(storage, path.isEmpty() ? child : path + "/" + child);
    }

    public File file() {
        return new File(storage.folder, path);
    }
}
