/*
 * A one-argument callback that writes into two Compose mutable states, with variant choosing the
 * behavior. Variant 0 stores a picked ColorInput in input and sets result to true. Any other
 * variant reduces typed text to at most six hex digits and stores them in input. When exactly six
 * remain, it converts them into an HsvColor in result.
 */
package unnamed;

import android.graphics.Color;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class HexColorMapper implements Function1 {
    public final int variant;
    public final MutableState input;
    public final MutableState result;

    public HexColorMapper(MutableState input, MutableState result, int variant) {
        this.variant = variant;
        this.input = input;
        this.result = result;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        Unit unitValue = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                ColorInput colorInput = (ColorInput) obj;
                colorInput.getClass();
                this.input.setValue(colorInput);
                this.result.setValue(Boolean.TRUE);
                return unitValue;
            default:
                str = (String) obj;
                str.getClass();
                // Keep only hexadecimal digits.
                StringBuilder digits = new StringBuilder();
                for (int i = 0; i < str.length(); i++) {
                    char charAt = str.charAt(i);
                    if (Character.isDigit(charAt)) {
                        digits.append(charAt);
                    } else {
                        char upperCase = Character.toUpperCase(charAt);
                        // Letters pass only if their uppercase form lies in A to F, and the
                        // original case is kept. For example "#1aZ9" yields "1a9".
                        if ('A' <= upperCase) {
                            if (upperCase < 'G') {
                                digits.append(charAt);
                            }
                        }
                    }
                }
                // take keeps only the first six characters, so extra input is dropped instead of
                // rejecting the edit.
                str = StringsKt.take(digits.toString(), 6);
                this.input.setValue(str);
                // Only a full six-digit value is parsed. Shorter text updates input but leaves
                // result unchanged.
                if (str.length() == 6) {
                    // parseColor reads the six digits as RGB and colorToHSV fills hue 0 to 360 and
                    // saturation and value 0 to 1. "FF0000" gives 0, 1, 1. Any parse failure is
                    // swallowed, so result keeps its previous value.
                    try {
                        int parseColor = Color.parseColor("#" + str);
                        float[] fArr = new float[3];
                        Color.colorToHSV(parseColor, fArr);
                        this.result.setValue(new HsvColor(fArr[0], fArr[1], fArr[2]));
                    } catch (Exception unused) {
                    }
                }
                return unitValue;
        }
    }
}
