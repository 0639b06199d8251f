// Stand-in for Firebase Realtime Database's value listener.
package d.f.b.l;

public interface n {
    void a(a_2 snapshot);

    void a(b_2 error);
}
