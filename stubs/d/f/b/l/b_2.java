// Stand-in for Firebase Realtime Database's error.
package d.f.b.l;

public class b_2 {
    public final String message;

    public b_2(String message) {
        this.message = message;
    }
}
