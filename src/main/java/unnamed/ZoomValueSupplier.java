/*
 * Supplies a scroll index from the owner's scroll state as a Float: mode 0 reads the primary
 * state, any other mode the secondary one.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ZoomValueSupplier implements Function0 {
    public final int mode;
    public final ScrollLayoutNode owner;

    public ZoomValueSupplier(ScrollLayoutNode owner, int n) {
        this.mode = n;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int n;
        switch(this.mode) {
            default: {
                n = this.owner.scrollState.secondaryState.getIntValue();
                break;
            }
            case 0: {
                n = this.owner.scrollState.primaryState.getIntValue();
            }
        }
        // Boxed as Float because the supplier returns Object.
        return Float.valueOf(n);
    }
}
