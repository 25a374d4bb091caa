/*
 * Single-argument callback whose caseIndex decides the behaviour and how the five stored arguments
 * are typed. Case 0 treats the argument as an Integer, flips a boolean ValueState and launches a
 * DragLaunchBlock in the given scope. Any other index treats it as a Float. It then feeds the
 * loader's current pointer sample to the x and y velocity trackers, merges the sample into a
 * shared holder and records whether the adjusted axis value differs from the argument. Case 0
 * returns Unit, and the other case returns a Boolean.
 */
package unnamed;

public final class ValueLambda implements UnaryCallback {
    public final int caseIndex;
    /**
     * Untyped. Each case casts them to its own types, so a mismatch throws ClassCastException when
     * invoke runs.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public ValueLambda(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        boolean keepGoing = true;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        switch (caseIndex) {
            case 0:
                {
                    LaunchScope scope = (LaunchScope) arg0;
                    ValueState toggleState = (ValueState) arg1;
                    DragState dragState = (DragState) arg2;
                    IndexRange item = (IndexRange) arg3;
                    ItemConfig config = (ItemConfig) arg4;
                    // Unboxing throws if value is null or not an Integer.
                    int intValue = (Integer) value;
                    TaskDispatcher dispatcher = TaskDispatchers.primary;
                    toggleState.setValue(!(Boolean) toggleState.getValue());
                    Results.launch(scope, null, null, new DragLaunchBlock(dragState, intValue, item, config, null), 3);
                    return UnitValue.UNIT;
                }
            default:
                {
                    ItemLoader loader = (ItemLoader) arg0;
                    ObjectHolder result = (ObjectHolder) arg1;
                    FloatHolder state = (FloatHolder) arg2;
                    OffsetAnimator animator = (OffsetAnimator) arg3;
                    BooleanHolder flag = (BooleanHolder) arg4;
                    float floatValue = (Float) value;
                    PointerSample sample = ItemLoader.currentSample(loader.samples);
                    if (sample != null) {
                        VelocityAxes axes = loader.velocityAxes;
                        // The sample's uptime is used as the time for both tracker points.
                        long extent = sample.uptime;
                        long packed = sample.position;
                        // The high and low 32 bits hold the x and y floats.
                        ((AxisVelocityTracker) axes.xTracker).addPoint(Float.intBitsToFloat((int) (packed >> 32)), extent);
                        ((AxisVelocityTracker) axes.yTracker).addPoint(Float.intBitsToFloat((int) (packed & 0xffffffffL)), extent);
                        // result.element must already hold a PointerSample, and the merged sample
                        // replaces it.
                        PointerSample updated = ((PointerSample) result.element).merge(sample);
                        result.element = updated;
                        // state receives the animator's adjusted value for the merged position.
                        // flag is the negation of FloatChecks.isZero applied to that value minus
                        // the argument.
                        flag.element = !FloatChecks.isZero((state.element = animator.adjust(animator.axisValue(updated.position))) - floatValue);
                    }
                    // keepGoing never changes, so this returns false only when there is no sample.
                    return sample == null ? false : keepGoing;
                }
        }
    }
}
