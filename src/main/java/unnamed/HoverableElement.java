/*
 * Carries one br2 value into an ns1 node: f creates a node holding it, and h, given an existing
 * node, calls R0 and then stores the value only when x02.J returns false for the node's current
 * value and this one.
 */
package unnamed;

final class HoverableElement extends cp2 {
    public final br2 b;

    public HoverableElement(br2 b) {
        super();
        this.b = b;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof HoverableElement)) {
            return false;
        }

        return x02.J(((HoverableElement) other).b, this.b);
    }

    @Override
    public final xo2 f() {
        ns1 node = new ns1();
        node.s = this.b;
        return node;
    }

    @Override
    public final int hashCode() {
        // Depends only on b, as equals does.
        return this.b.hashCode() * 31;
    }

    @Override
    public final void h(xo2 node) {
        br2 current = ((ns1) node).s;
        br2 source = this.b;
        if (!x02.J(current, source)) {
            ((ns1) node).R0();
            ((ns1) node).s = source;
        }
    }
}
