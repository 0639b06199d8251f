// Stand-in for Firebase Auth's sign-in result.
package d.f.b.j;

public class d_2 {
    public final o user;

    public d_2(o user) {
        this.user = user;
    }
}
