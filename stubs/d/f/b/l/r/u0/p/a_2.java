// Stand-in for Firebase Realtime Database's value mapper.
package d.f.b.l.r.u0.p;

public class a_2 {
    /** The value as the class; a value of another class fails. */
    public static <T> T a(Object value, Class<T> type) {
        // Only casts; the real mapper builds objects from maps.
        return type.cast(value);
    }
}
