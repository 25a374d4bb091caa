/*
 * Adapts a PairHandler to a one-argument function: each call casts its argument to Payload and
 * forwards it, with the fixed target, to one of two handler methods chosen by mode, then returns
 * UNIT.
 */
package unnamed;

public final class BiConsumerAdapter implements ValueFunction {

    public final int mode;
    public final PairHandler handler;
    public final TargetState target;

    public BiConsumerAdapter(PairHandler handler, TargetState target, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        UnitValue result;
        Payload payload = (Payload)p1;
        // Mode 0 calls onFirst; every other mode value calls onSecond.
        switch (this.mode) {
            case 0:
                // getClass forces a null check, so a null payload throws before the handler runs.
                payload.getClass();
                this.handler.onFirst(this.target, payload);
                result = UnitValue.UNIT;
                break;
            default:
                payload.getClass();
                this.handler.onSecond(this.target, payload);
                result = UnitValue.UNIT;
        }

        return result;
    }
}
