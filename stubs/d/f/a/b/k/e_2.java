// Stand-in for the task library's failure listener.
package d.f.a.b.k;

public interface e_2 {
    void a(Exception e);
}
