/*
 * Draw function that strokes one line from the left edge to the right edge, using cornerRadius
 * converted to pixels as the stroke thickness.
 */
package unnamed;

public final class ShapeDrawer implements ContinuationFunction {
    public final float cornerRadius;
    /**
     * Passed to drawLine as its first argument.
     */
    public final long brush;

    public ShapeDrawer(float cornerRadius, long brush) {
        this.cornerRadius = cornerRadius;
        this.brush = brush;
    }

    // draws a horizontal line across the full width, centred in the stroke height
    @Override
    public final Object apply(Object object) {
        GraphicsLayerScope scope = (GraphicsLayerScope) object;
        float radius = this.cornerRadius;
        float strokeWidth = scope.toPx(radius);
        float startY = scope.toPx(radius) / 2.0f;
        // Offsets pack x in the high 32 bits and y in the low 32 bits; if toPx gives 4, the line
        // runs at y 2 from x 0.
        long start = ((long) Float.floatToRawIntBits(0.0f)) << 32 | Float.floatToRawIntBits(startY) & 4294967295L;
        float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        float endY = scope.toPx(radius) / 2.0f;
        // The end point shares the start's y and takes x from the width in the high half of the
        // size.
        long end = Float.floatToRawIntBits(endY) & 4294967295L | ((long) Float.floatToRawIntBits(width)) << 32;
        scope.drawLine(this.brush, start, end, strokeWidth, 3);
        return UnitValue.UNIT;
    }
}
