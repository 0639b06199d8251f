// Stand-in for Firebase Realtime Database's registration manager: the registrations made.
package d.f.b.l.r;

import java.util.ArrayList;
import java.util.List;

public class r0 {
    public static final r0 b = new r0();
    public final List<o0> registrations = new ArrayList<>();

    public synchronized void a(o0 registration) {
        registrations.add(registration);
    }
}
