// Stand-in for Firebase Auth's user.
package d.f.b.j;

/**
 * Holds the given uid and email.
 */
public class o {
    public final String uid;
    public final String email;

    public o(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String n() {
        return uid;
    }

    public String j() {
        return email;
    }
}
