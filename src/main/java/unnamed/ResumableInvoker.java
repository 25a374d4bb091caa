/*
 * Adapts a two-argument callback into a call on Results. Each instance holds an invocation
 * context, scope, conversion switch, dispatcher holder, job, result target, flags and index, and
 * invoke forwards them together with the incoming continuation state. The constructor used fixes
 * the mode: the first accepts any BinaryFunction and routes to runWithFunction, and the second
 * accepts only a CompletionContinuation and routes to runWithCompletion. Both paths set bit 0 of
 * flags before Integers.adjustFlags and return UnitValue.UNIT.
 */
package unnamed;

public final class ResumableInvoker implements BinaryFunction {
    /**
     * Set to 1 by the first constructor and 0 by the second; invoke chooses its branch from it.
     */
    public final int mode;
    public final InvocationContext context;
    public final InvocationScope scope;
    public final boolean convert;
    public final DispatcherHolder holder;
    public final JobHandle job;
    public final BinaryFunction result;
    public final int flags;
    public final int index;

    public ResumableInvoker(InvocationContext context, InvocationScope scope, boolean convert, DispatcherHolder holder, JobHandle job, BinaryFunction result, int flags, int index) {
        this.mode = 1;
        this.context = context;
        this.scope = scope;
        this.convert = convert;
        this.holder = holder;
        this.job = job;
        this.result = result;
        this.flags = flags;
        this.index = index;
    }

    /**
     * Takes job before holder, unlike the first constructor, and a narrower result type, which
     * keeps the two overloads distinct.
     */
    public ResumableInvoker(InvocationContext context, InvocationScope scope, boolean convert, JobHandle job, DispatcherHolder holder, CompletionContinuation result, int flags, int index) {
        this.mode = 0;
        this.context = context;
        this.scope = scope;
        this.convert = convert;
        this.job = job;
        this.holder = holder;
        this.result = result;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        if (this.mode != 0) {
            ContinuationState state = (ContinuationState) value;
            ((Integer) value2).intValue();
            int resumeWithCanceled = Integers.adjustFlags(this.flags | 1);
            Results.runWithFunction(this.context, this.scope, this.convert, this.holder, this.job, this.result, state, resumeWithCanceled, this.index);

            return UnitValue.UNIT;
        } else {
            // This cast cannot fail, because mode 0 is set only by the constructor that takes a
            // CompletionContinuation.
            CompletionContinuation it = (CompletionContinuation) this.result;
            ContinuationState state = (ContinuationState) value;
            ((Integer) value2).intValue();
            int resumeWithMode = Integers.adjustFlags(this.flags | 1);
            Results.runWithCompletion(this.context, this.scope, this.convert, this.job, this.holder, it, state, resumeWithMode, this.index);

            return UnitValue.UNIT;
        }
    }
}
