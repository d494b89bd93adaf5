// Stand-in for AndroidX's special-effect info under its minified name: d() completes the operation's effect.
package x0;

public final class e_2 {
    public final j0_2 a;

    public e_2(j0_2 operation) {
        this.a = operation;
    }

    public void d() {
        a.b = true;
    }
}
