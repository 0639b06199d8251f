// Stand-in for Firebase Realtime Database's query parameters: the default ones (no order, no limit).
package d.f.b.l.r.v0;

public class j {
}
