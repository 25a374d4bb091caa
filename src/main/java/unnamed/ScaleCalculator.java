/*
 * Turns a velocity into a scale value: it rejects a nonzero velocity while fling is off, then
 * converts the velocity to a packed offset, adjusts it, runs it through the converter and maps it
 * back to an adjusted float.
 */
package unnamed;

public final class ScaleCalculator
implements VelocityCalculator {
    public final OffsetAnimator scaleState;
    public final OffsetConverter converter;

    public ScaleCalculator(OffsetAnimator scaleState, OffsetConverter converter) {
        this.scaleState = scaleState;
        this.converter = converter;
    }

    @Override
    public final float calculate(float velocity) {
        // Zero velocity skips the fling check, so it is accepted even with fling disabled.
        if (Math.abs(velocity) != 0.0f) {
            boolean bl2 = (Boolean)this.scaleState.flingEnabled.getValue();
            if (!bl2) {
                throw new InvalidStateException(0);
            }
        }
        long l = this.scaleState.toOffset(velocity);
        OffsetAnimator offsetAnimator = this.scaleState;
        long l2 = offsetAnimator.adjustOffset(l);
        long l3 = this.converter.convert(2, l2);
        return this.scaleState.adjustValue(this.scaleState.toFloat(l3));
    }
}
