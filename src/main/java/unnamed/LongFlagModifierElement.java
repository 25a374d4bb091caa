/*
 * Immutable holder pairing a packed long value with an enabled flag; it adds no behavior.
 */
package unnamed;

public final class LongFlagModifierElement extends ValueCarrier {
    public final long packedValue;
    public final boolean enabled;

    public LongFlagModifierElement(long packedValue, boolean enabled) {
        super();
        this.packedValue = packedValue;
        this.enabled = enabled;
    }
}
