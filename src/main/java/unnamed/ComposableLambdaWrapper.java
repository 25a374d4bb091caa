/*
 * Captures the arguments of one UiComponents.container call so the call can be repeated. invoke
 * takes the composer state, ignores the Integer second argument beyond a null check, and calls
 * container again with the stored content, colors, elevation and decoration.
 */
package unnamed;

public final class ComposableLambdaWrapper implements Function2 {
    public final long color;
    public final int changed;
    public final Function2 content;
    public final CompletionContinuation decoration;
    public final float elevation;
    public final long contentColor;

    public ComposableLambdaWrapper(Function2 function2, long j, long j2, float f, CompletionContinuation completionContinuation, int i) {
        this.content = function2;
        this.color = j;
        this.contentColor = j2;
        this.elevation = f;
        this.decoration = completionContinuation;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContinuationState composerState = (ContinuationState) obj;
        ((Integer) obj2).getClass();
        // ORs bit 1 into the stored flags before updateChangedFlags adjusts them, the same step
        // InterceptorChain takes for its low flags word.
        int changedFlags = Integers.updateChangedFlags(this.changed | 1);
        UiComponents.container(this.content, this.color, this.contentColor, this.elevation, this.decoration, composerState, changedFlags);
        return UnitValue.UNIT;
    }
}
