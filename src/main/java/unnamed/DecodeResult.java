/*
 * Value pairing a Coil Image with a sampled flag. Equality, hash and text are all built from both
 * fields.
 */
package unnamed;

import coil3.Image;

public final class DecodeResult {
    public final Image image;
    public final boolean isSampled;

    public DecodeResult(Image image, boolean isSampled) {
        this.image = image;
        this.isSampled = isSampled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DecodeResult) {
                DecodeResult other = (DecodeResult) o;
                if (image.equals(other.image) && isSampled == other.isSampled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the image hash plus Boolean.hashCode, which gives 1231 for true and
        // 1237 for false.
        int hash = image.hashCode() * 31;
        return Boolean.hashCode(isSampled) + hash;
    }

    @Override
    public final String toString() {
        return "DecodeResult(image=" + image + ", isSampled=" + isSampled + ")";
    }
}
