// Stand-in for the task library's TaskCompletionSource: the producer side of the task a.
package d.f.a.b.k;

public class i<T> {
    public final f0<T> a = new f0<>();
}
