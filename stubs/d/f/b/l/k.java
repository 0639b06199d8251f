// Stand-in for Firebase Realtime Database's query: repo, path and parameters.
package d.f.b.l;

import d.f.b.l.r.l;
import d.f.b.l.r.m;
import d.f.b.l.r.v0.j;

public class k {
    public final m a;
    public final l b;
    public final j c = new j();

    public k(m repo, l path) {
        this.a = repo;
        this.b = path;
    }
}
