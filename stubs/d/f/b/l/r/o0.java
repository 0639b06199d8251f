// Stand-in for Firebase Realtime Database's value-event registration: a single read that hands its
// snapshot to the listener once.
package d.f.b.l.r;

import d.f.b.l.a_2;
import d.f.b.l.n;
import d.f.b.l.r.v0.k;

public class o0 {
    public final m repo;
    public final n listener;
    public final k spec;
    public a_2 snapshot;

    public o0(m repo, n listener, k spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    public void deliver(a_2 read) {
        // Fires once; the real registration fires on every change.
        if (snapshot == null) {
            snapshot = read;
            listener.a(read);
        }
    }
}
