/*
 * Adapts a NullaryCallback so that it returns a fixed value. Every branch calls the delegate
 * exactly once and discards its result, so caseIndex only chooses what invoke returns. Indexes 7
 * and 8 leave the switch, and every other index, including negative ones, returns UnitValue.UNIT.
 */
package unnamed;

public final class UnitInvoker implements NullaryCallback {
    /**
     * Fixed at construction. It separates only the return values, because every branch runs the
     * same call.
     */
    public final int caseIndex;
    public final NullaryCallback delegate;

    public UnitInvoker(int caseIndex, NullaryCallback delegate) {
        this.caseIndex = caseIndex;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        UnitValue unit = UnitValue.UNIT;
        // The delegate's own return value is ignored in every branch.
        NullaryCallback delegate = this.delegate;
        switch (caseIndex) {
            case 0:
                {
                    delegate.invoke();
                    return unit;
                }
            case 1:
                {
                    delegate.invoke();
                    return unit;
                }
            case 2:
                {
                    delegate.invoke();
                    return unit;
                }
            case 3:
                {
                    delegate.invoke();
                    return unit;
                }
            case 4:
                {
                    delegate.invoke();
                    return unit;
                }
            case 5:
                {
                    delegate.invoke();
                    return unit;
                }
            case 6:
                {
                    delegate.invoke();
                    return unit;
                }
            case 7:
                {
                    delegate.invoke();
                    // break skips the unit return and falls through to the shared return after the
                    // switch.
                    break;
                }
            case 8:
                {
                    delegate.invoke();
                    break;
                }
            case 9:
                {
                    delegate.invoke();
                    return unit;
                }
            case 10:
                {
                    delegate.invoke();
                    return unit;
                }
            case 11:
                {
                    delegate.invoke();
                    return unit;
                }
            default:
                {
                    // Reached for 12 and above and for negative indexes.
                    delegate.invoke();
                    return unit;
                }
        }
        // Cases 7 and 8 report TRUE instead of Unit.
        return Boolean.TRUE;
    }
}
