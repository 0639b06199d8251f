// Stand-in for Firebase Realtime Database's query spec: path and parameters.
package d.f.b.l.r.v0;

import d.f.b.l.r.l;

public class k {
    public final l path;
    public final j params;

    public k(l path, j params) {
        this.path = path;
        this.params = params;
    }
}
