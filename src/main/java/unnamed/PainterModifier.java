/*
 * Modifier node that delegates drawing to a QuadPainter made in its constructor and reports its
 * layoutDirection field as the shape in semantics. It always claims to be neither opaque nor
 * empty.
 */
package unnamed;

public final class PainterModifier extends DelegatingNode implements SemanticsModifier {
    public DispatcherHolder layoutDirection;
    public LayerCache delegate;
    public float radius;
    public BrushSpec shape;
    public final QuadPainter nodeContent;

    public PainterModifier(float radius, BrushSpec shape, DispatcherHolder layoutDirection) {
        this.radius = radius;
        this.shape = shape;
        this.layoutDirection = layoutDirection;
        SuspendTaskRunner suspendTaskRunner = new SuspendTaskRunner(4, this);
        QuadPainter painter = new QuadPainter(new DrawScope(), suspendTaskRunner);
        // The painter must be registered as a delegate so it receives the node's lifecycle; the
        // runner passed to it holds a reference back to this node.
        addDelegate(painter);
        this.nodeContent = painter;
    }

    @Override
    public final boolean isOpaque() {
        // Both checks return constants no matter what radius or shape hold.
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final void drawContent(SemanticsReceiver receiver) {
        Semantics.setShape(receiver, this.layoutDirection);
    }
}
