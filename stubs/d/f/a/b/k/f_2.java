// Stand-in for the task library's success listener.
package d.f.a.b.k;

public interface f_2<T> {
    void a(T result);
}
