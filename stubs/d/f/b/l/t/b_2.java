// Stand-in for Firebase Realtime Database's child key.
package d.f.b.l.t;

public class b_2 {
    public final String key;

    private b_2(String key) {
        this.key = key;
    }

    public static b_2 a(String key) {
        return new b_2(key);
    }
}
