/*
 * Zero-argument factory that wraps its fixed long in a new LongBox on each create call.
 */
package unnamed;

public final class LongValueSupplier extends ArityLambda implements PersistedAttributeOption {
    public final long value;

    public LongValueSupplier(long value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object create() {
        return new LongBox(this.value);
    }
}
