// Stand-in for Google Play services' API exception.
package d.f.a.b.d.n;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
