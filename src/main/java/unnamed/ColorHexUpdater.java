package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

public final class ColorHexUpdater implements Function1 {
    public final int listener;
    public final long task;
    public final MutableState worker;
    public final MutableState running;

    /**
     * interval chooses which HsvColor component the incoming Float replaces: 0 the first, 1 the
     * second, any other value the third. The hex text then shows the new colour.
     */
    public ColorHexUpdater(long j, MutableState mutableState, MutableState mutableState2, int interval) {
        this.listener = interval;
        this.task = j;
        this.worker = mutableState;
        this.running = mutableState2;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.listener) {
            case 0: {
                Float f = (Float) value;
                MutableState mutableState = this.worker;
                mutableState.setValue(HsvColor.copy((HsvColor) mutableState.getValue(), f, null, null, 6));
                MutableState mutableState2 = this.running;
                // Masking with 0xFFFFFF drops the alpha byte and %06X zero-pads to six uppercase
                // digits, e.g. 0xFF00A0FF gives "00A0FF".
                String format = String.format("%06X", Arrays.copyOf(new Object[]{Integer.valueOf(((HsvColor) mutableState.getValue()).toArgb() & 0xFFFFFF)}, 1));
                mutableState2.setValue(format);
                return UnitValue.UNIT;
            }
            case 1: {
                Float f2 = (Float) value;
                MutableState mutableState3 = this.worker;
                mutableState3.setValue(HsvColor.copy((HsvColor) mutableState3.getValue(), null, f2, null, 5));
                MutableState mutableState4 = this.running;
                String format2 = String.format("%06X", Arrays.copyOf(new Object[]{Integer.valueOf(((HsvColor) mutableState3.getValue()).toArgb() & 0xFFFFFF)}, 1));
                mutableState4.setValue(format2);
                return UnitValue.UNIT;
            }
            default: {
                Float f3 = (Float) value;
                MutableState mutableState5 = this.worker;
                mutableState5.setValue(HsvColor.copy((HsvColor) mutableState5.getValue(), null, null, f3, 3));
                MutableState mutableState6 = this.running;
                String format3 = String.format("%06X", Arrays.copyOf(new Object[]{Integer.valueOf(((HsvColor) mutableState5.getValue()).toArgb() & 0xFFFFFF)}, 1));
                mutableState6.setValue(format3);
                return UnitValue.UNIT;
            }
        }
    }
}
