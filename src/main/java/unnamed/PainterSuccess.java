/*
 * Immutable success state pairing an ImagePainter with an ImageResult; getPainter satisfies
 * PainterState, and equality, hashing and printing all use both fields.
 */
package unnamed;

public final class PainterSuccess implements PainterState {

    public final ImagePainter painter;

    public final ImageResult result;

    public PainterSuccess(ImagePainter painter, ImageResult result) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public final ImagePainter getPainter() {
        return this.painter;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PainterSuccess) && this.painter.equals(((PainterSuccess) obj).painter) && this.result.equals(((PainterSuccess) obj).result);
        }
        return true;
    }

    public final int hashCode() {
        // 31 times the painter hash plus the result hash, consistent with equals requiring both
        // fields to match; a null field throws NullPointerException here.
        return this.result.hashCode() + (this.painter.hashCode() * 31);
    }

    public final String toString() {
        return "Success(painter=" + this.painter + ", result=" + this.result + ')';
    }
}
