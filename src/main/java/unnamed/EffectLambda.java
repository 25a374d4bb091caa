/*
 * One callback class with two behaviours on a shared ScaledContent, chosen by caseIndex. Case 0
 * takes an InvalidationEvent and marks the owner invalidated. Any other index takes a DrawingScope
 * and draws the owner's content scaled by scaleX and scaleY, wrapped in a canvas save and restore.
 */
package unnamed;

public final class EffectLambda extends BaseLambda implements UnaryCallback {
    public final int caseIndex;
    public final ScaledContent owner;

    public EffectLambda(ScaledContent owner, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        int caseIndex = this.caseIndex;
        UnitValue unit = UnitValue.UNIT;
        ScaledContent owner = this.owner;
        switch (caseIndex) {
            case 0:
                {
                    InvalidationEvent scope = (InvalidationEvent) o;
                    // The flag is set before onInvalidate runs, so the callback already sees it
                    // true.
                    owner.isInvalidated = true;
                    owner.onInvalidate.invoke();
                    return unit;
                }
            default:
                {
                    DrawingScope scope = (DrawingScope) o;
                    DrawCallback painter = owner.content;
                    float offsetX = owner.scaleX;
                    float offsetY = owner.scaleY;
                    CanvasScope canvas = scope.getDrawContext();
                    // The size read before scaling is handed to restoreCanvas afterwards.
                    long saved = canvas.getSize();
                    canvas.getCanvas().save();
                    try {
                        ((Converters) canvas.transform).scale(offsetX, offsetY, 0L);
                        painter.draw(scope);
                    } finally {
                        StringBuilders.restoreCanvas(canvas, saved);
                    }
                    return unit;
                }
        }
    }
}
