/*
 * Final CallbackWrapper that hands a BinaryCallback to its parent constructor and adds nothing.
 */
package unnamed;

public final class DelegatingWrapper extends CallbackWrapper {
    public DelegatingWrapper(BinaryCallback function) {
        super(function);
    }
}
