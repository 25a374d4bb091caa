/*
 * Holds text drawing parameters whose defaults come from a bit mask: each set bit in n replaces
 * the matching argument with a default, and every instance starts with its own empty list of
 * pending operations.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextSpanParams {
    public final String text;
    public final float letterSpacing;
    public final float baselineShift;
    public final float lineHeight;
    public final float scaleX;
    public final float scaleY;
    public final float rotation;
    public final float alpha;
    public final List spans;
    public final ArrayList pendingOps;

    /**
     * Bits 0x01 through 0x100 cover text, letterSpacing, baselineShift, lineHeight, scaleX,
     * scaleY, rotation, alpha and spans in that order; for example n of 0x30 forces scaleX and
     * scaleY to 1.0 whatever was passed.
     */
    public TextSpanParams(String string, float f, float f2, float f3, float f4, float f5, float f6, float f7, List list, int n) {
        if ((n & 1) != 0) {
            string = "";
        }
        if ((n & 2) != 0) {
            f = 0.0f;
        }
        if ((n & 4) != 0) {
            f2 = 0.0f;
        }
        if ((n & 8) != 0) {
            f3 = 0.0f;
        }
        if ((n & 0x10) != 0) {
            f4 = 1.0f;
        }
        if ((n & 0x20) != 0) {
            f5 = 1.0f;
        }
        if ((n & 0x40) != 0) {
            f6 = 0.0f;
        }
        if ((n & 0x80) != 0) {
            f7 = 0.0f;
        }
        if ((n & 0x100) != 0) {
            int n2 = SpanDefaults.DEFAULT_TYPE;
            list = EmptySpans.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        this.text = string;
        this.letterSpacing = f;
        this.baselineShift = f2;
        this.lineHeight = f3;
        this.scaleX = f4;
        this.scaleY = f5;
        this.rotation = f6;
        this.alpha = f7;
        this.spans = list;
        this.pendingOps = arrayList;
    }
}
