/*
 * Handles a slider change for one HSV component: invoke replaces that component in the shared hsv
 * state, then rewrites the hex state from the updated colour, so both states stay in step after
 * every call.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorHexUpdater implements Function1 {
    public final int component;
    public final long color;
    public final MutableState hsv;
    public final MutableState hex;

    /**
     * component chooses which HsvColor component the incoming Float replaces: 0 the first, 1 the
     * second, any other value the third. The hex text then shows the new colour.
     */
    public ColorHexUpdater(long color, MutableState hsv, MutableState hex, int component) {
        this.component = component;
        this.color = color;
        this.hsv = hsv;
        this.hex = hex;
    }

    @Override
    public final Object invoke(Object value) {
        // The Float cast fails with ClassCastException for any other argument type. Each branch
        // passes null for the two untouched components, and the last argument's set bits match
        // those null positions: 6 for second and third, 5 for first and third, 3 for first and
        // second.
        switch (this.component) {
            case 0: {
                Float hue = (Float) value;
                this.hsv.setValue(HsvColor.copy((HsvColor) this.hsv.getValue(), hue, null, null, 6));
                // Reads the state back after setting it, drops the alpha byte with the mask and
                // pads to six uppercase digits; an ARGB of 0xFF00FF80 gives "00FF80", and
                // 0xFF000A0B gives "000A0B".
                this.hex.setValue(String.format("%06X", Arrays.copyOf(new Object[]{Integer.valueOf(((HsvColor) this.hsv.getValue()).toArgb() & 0xFFFFFF)}, 1)));
                return Unit.INSTANCE;
            }
            case 1: {
                Float saturation = (Float) value;
                this.hsv.setValue(HsvColor.copy((HsvColor) this.hsv.getValue(), null, saturation, null, 5));
                this.hex.setValue(String.format("%06X", Arrays.copyOf(new Object[]{Integer.valueOf(((HsvColor) this.hsv.getValue()).toArgb() & 0xFFFFFF)}, 1)));
                return Unit.INSTANCE;
            }
            default: {
                Float brightness = (Float) value;
                this.hsv.setValue(HsvColor.copy((HsvColor) this.hsv.getValue(), null, null, brightness, 3));
                this.hex.setValue(String.format("%06X", Arrays.copyOf(new Object[]{Integer.valueOf(((HsvColor) this.hsv.getValue()).toArgb() & 0xFFFFFF)}, 1)));
                return Unit.INSTANCE;
            }
        }
    }
}
