/*
 * Forwards each call to an x72. a, f and h pass their arguments to C, M and R on the inherited c
 * cast to x72, and c calls a() on it. e and l act on the inherited a instead. The constructor
 * hands root to the superclass.
 */
package unnamed;

public final class UiApplier extends i {
    @Override
    public final void a(int index, Object instance) {
        x72 node = (x72) instance;
        ((x72) c).C(index, node);
    }

    @Override
    public final void c() {
        ((x72) c).a();
    }

    // Nodes are inserted through a only.
    @Override
    public final void d(int index, Object instance) {
        x72 node = (x72) instance;
    }

    @Override
    public final void e() {
        a33 owner = ((x72) a).r;
        if (owner != null) {
            ((tb) owner).z();
        }
    }

    @Override
    public final void f(int from, int to, int count) {
        ((x72) c).M(from, to, count);
    }

    @Override
    public final void h(int index, int count) {
        ((x72) c).R(index, count);
    }

    @Override
    public final void l() {
        ((x72) a).Q();
    }

    public UiApplier(Object root) {
        super(root);
    }
}
