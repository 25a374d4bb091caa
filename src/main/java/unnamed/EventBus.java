/*
 * Event channel over one shared flow created with 0, 16 and DROP_OLDEST. emit may suspend, while
 * tryEmit returns at once with whether the flow took the event.
 */
package unnamed;

public final class EventBus {
    public final SharedEventFlow flow = SharedFlows.create(0, 16, OverflowStrategy.DROP_OLDEST);

    public final Object emit(BusEvent event, ContinuationParent continuation) {
        Object outcome;
        Object result = this.flow.emit(event, continuation);
        // The suspension marker is passed through so the caller suspends as well; otherwise
        // completion is reported as Unit.
        if (result == CoroutineSuspended.COROUTINE_SUSPENDED) {
            outcome = result;
        } else {
            outcome = UnitValue.INSTANCE;
        }
        return outcome;
    }

    public final boolean tryEmit(BusEvent event) {
        return this.flow.tryEmit(event);
    }
}
