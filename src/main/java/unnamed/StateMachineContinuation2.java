/*
 * Continuation for StateMachineHelper.i. Each resumption stores the incoming result and calls that
 * method again, passing null for every argument except the last, which is this object.
 */
package unnamed;

public final class StateMachineContinuation2 extends AbstractContinuation {
    public int label;

    public Object result;

    public Owner holder;

    public Object arg0;

    public Object arg1;

    public AppWidgetIdHolder handle;

    public boolean flag;

    public Host host;

    public Object arg2;

    public float scale;

    public Object arg3;

    public Object arg4;

    public Object arg5;

    public Object arg6;

    public Config config;

    public Object arg7;

    public StateMachineContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping the state number in the low bits, so state 2
        // becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return StateMachineHelper.i(null, null, null, null, null, null, null, this);
    }
}
