// Stand-in for AndroidX's SpecialEffectsController.Operation under its minified name: a_3 its final state, b set once its effect completes.
package x0;

public final class j0_2 {
    public final a.h a_3;
    public boolean b;

    public j0_2(a.h finalState) {
        this.a_3 = finalState;
    }
}
