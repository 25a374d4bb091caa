/*
 * Supplies a value from a ValueHolder: mode 0 reads its state's current value, and any other mode
 * calls compute on every request.
 */
package unnamed;

public final class ValueSupplier implements pj1 {

    public final ValueHolder source;
    public final int mode;

    public ValueSupplier(ValueHolder vh, int mode) {
        this.mode = mode;
        source = vh;
    }

    @Override
    public Object a() {
        return switch (mode) {
            case 0 -> source.state.getValue();
            default -> source.compute();
        };
    }
}
