// Stand-in for Play services' deferred lifecycle action (minified name): a() the lifecycle state it belongs to, b() runs it.
package w1;

public final class h {
    public final int c;
    public final Runnable d;

    public h(int state, Runnable action) {
        this.c = state;
        this.d = action;
    }

    public int a() {
        return c;
    }

    public void b() {
        d.run();
    }
}
