// Stand-in for Firebase Auth's Google credential: the id token names the Google account.
package d.f.b.j;

public class s {
    public final String idToken;
    public final String accessToken;

    public s(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
