/*
 * AlphaProvider whose getAlpha returns 0 in both of its modes.
 */
package unnamed;

public final class ZeroAlphaProvider implements AlphaProvider {
    public final int mode;

    public ZeroAlphaProvider() {
        this.mode = 1;
    }

    /**
     * Takes a SourceHolder but keeps only mode 0.
     */
    public ZeroAlphaProvider(SourceHolder sourceHolder) {
        this.mode = 0;
    }

    @Override
    public final float getAlpha() {
        // Mode 0 and every other mode give 0.0f.
        switch (this.mode) {
            case 0:
                return 0.0f;
            default:
                return 0.0f;
        }
    }
}
