/*
 * Computes the UTF-8 encoded length of a string and packs partly read multi-byte sequences into an
 * int state. utf8Length skips ASCII quickly, counts characters below 0x800 inline, and hands the
 * rest to encodedLengthGeneral, which also handles surrogate pairs. partialStateAt chooses a one-,
 * two- or three-byte combination from how many bytes remain, with -1 meaning malformed.
 */
package unnamed;

public abstract class Utf8Utils {
    public static int utf8Length(String str) {
        int utf16Length = str.length();
        // Skip the leading ASCII characters.
        int i = 0;
        while (i < utf16Length && str.charAt(i) < 0x80) {
            i++;
        }
        // Starts at one byte per UTF-16 unit and adds the extras; for example, "aé" gives 2 + 1 =
        // 3.
        int utf8Length = utf16Length;
        while (i < utf16Length) {
            char c = str.charAt(i);
            if (c < 0x800) {
                // (0x7f - c) >>> 31 is 1 exactly when c is above 0x7f, so no branch is needed.
                utf8Length += ((0x7f - c) >>> 31);
                i++;
            } else {
                // The general pass counts from i to the end of the string, so the loop stops after
                // it.
                utf8Length += encodedLengthGeneral(str, i);
                break;
            }
        }

        // A length below the UTF-16 length means the int overflowed.
        if (utf8Length < utf16Length) {
            // Adding 2^32 prints the real count; for example, a wrapped -294967296 is reported as
            // 4000000000.
            Errors.report(Texts.withPrefix(utf8Length + (1L << 32), "UTF-8 length does not fit in int: "));
            return 0;
        }

        return utf8Length;
    }

    private static int encodedLengthGeneral(String str, int i) {
        int utf16Length = str.length();
        int utf8Length = 0;
        for (int j = i; j < utf16Length; j++) {
            char c = str.charAt(j);
            if (c < 0x800) {
                utf8Length += ((0x7f - c) >>> 31); // one extra byte if not ASCII
            } else {
                // Adds two extra bytes for a three-byte character; for a surrogate pair, the two
                // units' base count of 2 plus these 2 gives 4.
                utf8Length += 2;
                if (Character.isSurrogate(c)) {
                    int cp = Character.codePointAt(str, j); // read the full code point
                    if (cp < (1 << 16)) {
                        // Unpaired surrogate.
                        throw new MalformedSurrogateException(j, utf16Length);
                    }
                    // Skips the low surrogate, which the pair has already covered.
                    j++;
                }
            }
        }
        return utf8Length;
    }

    /**
     * Holds 1 only when both AndroidFlags settings are true and the code is not running on
     * Android; otherwise it holds 0.
     */
    public static final FeatureFlag FAST_PATH =
            AndroidFlags.fastPathEnabled && AndroidFlags.fastPathSupported && !Platform.isOnAndroid() ? new FeatureFlag(1) : new FeatureFlag(0);

    public static int combineTwoBytes(int byte0, int byte1) {
        if (byte0 <= -0xc && (isTwoBytesWellFormed(byte0, byte1))) {
            return byte0 ^ (byte1 << 8);
        }
        // -1 marks a malformed byte sequence.
        return -1;
    }

    private static boolean isTwoBytesWellFormed(int byte0, int byte1) {
        return byte1 <= -0x41;
    }

    public static int combineThreeBytes(int byte0, int byte1, int byte2) {
        if (byte0 <= -0xc && isThreeBytesWellFormed(byte0, byte1, byte2)) {
            return byte0 ^ (byte1 << 8) ^ (byte2 << 16);
        }
        // -1 marks a malformed byte sequence.
        return -1;
    }

    private static boolean isThreeBytesWellFormed(int byte0, int byte1, int byte2) {
        return byte1 <= -0x41 && byte2 <= -0x41;
    }

    public static int partialStateAt(byte[] bb, int i, int j) {
        byte b0 = bb[i - 1];
        // j - i is the number of bytes still present after bb[i - 1], and only 0 to 2 are
        // expected.
        switch (j - i) {
            case 0:
                // Possibility: [byte0]; malformed if byte0 > -0xc.
                return (b0 > -0xc) ? -1 : b0;
            case 1:
                // Possibility: [byte0, byte1].
                return combineTwoBytes(b0, bb[i]);
            case 2:
                // Possibility: [byte0, byte1, byte2].
                return combineThreeBytes(b0, bb[i], bb[i + 1]);
            default:
                throw new AssertionError();
        }
    }
}
