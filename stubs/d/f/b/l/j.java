// Stand-in for Firebase Realtime Database's read of a query: hands the value at the query's path to
// the registration.
package d.f.b.l;

import d.f.b.l.r.o0;

public class j implements Runnable {
    public final k query;
    public final o0 registration;

    public j(k query, o0 registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        registration.deliver(new a_2(query.a.get(query.b)));
    }
}
