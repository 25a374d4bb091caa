/*
 * When called with a composer, draws the progress view from the stored layout, progress fraction
 * and colors value, then returns unit.
 */
package unnamed;

public final class ProgressRenderer
implements BinaryFunction {
    public final ProgressLayout layout;
    public final float progress;
    public final CompletionContinuation colors;

    public ProgressRenderer(ProgressLayout layout, float f, CompletionContinuation completionContinuation, int n) {
        this.layout = layout;
        this.progress = f;
        this.colors = completionContinuation;
    }

    @Override
    public final Object invoke(Object object, Object n) {
        UiComposer composer = (UiComposer)object;
        // The fixed argument goes through changedFlags and the result is handed to renderProgress
        // as its flags.
        int n2 = UiUtils.changedFlags(391);
        EditorActions.renderProgress(this.layout, this.progress, this.colors, composer, n2);
        return UnitValue.UNIT;
    }
}
