/*
 * On each invocation, builds four drag listener lambdas over the shared drag state, gesture state,
 * mutable state and offset holder, and hands them to DragDetection.detectDrag for the given
 * pointer scope. The lambdas capture the same objects, so a change one makes is seen by the
 * others; only the last one also receives the callback.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final DragCallback callback;
    public final DragState dragState;
    public final GestureState gestureState;
    public final MutableState state;
    public final OffsetHolder offsetHolder;

    public DragGestureHandler(DragState dragState, GestureState gestureState, MutableState state, OffsetHolder offsetHolder, DragCallback callback) {
        this.dragState = dragState;
        this.gestureState = gestureState;
        this.state = state;
        this.offsetHolder = offsetHolder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(PointerScope scope, ContinuationParent continuation) {
        DragState dragState = this.dragState;
        GestureState gestureState = this.gestureState;
        MutableState state = this.state;
        TripleCaptureLambda onStart = new TripleCaptureLambda(dragState, gestureState, state, 9);
        OffsetHolder offsetHolder = this.offsetHolder;
        float threshold = DragDefaults.threshold;
        // The two StateOffsetLambda listeners share state and offsetHolder and differ only in
        // their variant number; the trailing null leaves the last listener slot empty.
        Object result = DragDetection.detectDrag(scope, new DragListeners(onStart, new StateOffsetLambda(state, offsetHolder, 0), new StateOffsetLambda(state, offsetHolder, 1), new CapturingLambda(dragState, offsetHolder, state, gestureState, this.callback, 3), null), continuation);
        // Hands the suspension marker back unchanged so the coroutine can resume later; otherwise
        // completion is reported as Unit.
        return result == CoroutineSuspended.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}
