// Stand-in for the task library's completion listener.
package d.f.a.b.k;

public interface d_2<T> {
    void a(h<T> task);
}
