package unnamed;

/**
 * Holds a single delegate.
 */
public final class DelegateHolder {
    /**
     * Set once in the constructor; the field cannot be reassigned.
     */
    public final Delegate delegate;

    public DelegateHolder(Delegate delegate) {
        this.delegate = delegate;
    }
}
