// Stand-in for Firebase Realtime Database's snapshot: a.c is the node read.
package d.f.b.l;

public class a_2 {
    public final Indexed a;

    public a_2(Object value) {
        this.a = new Indexed(new Node(value));
    }

    public static class Indexed {
        public final Node c;

        public Indexed(Node node) {
            this.c = node;
        }
    }

    public static class Node {
        private final Object value;

        public Node(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
