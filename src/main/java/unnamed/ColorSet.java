/*
 * Immutable value of thirteen long colours, compared and hashed field by field. equals tests each
 * pair with ColorValues.equalsValue in field order. hashCode seeds from color0, then passes the
 * running hash and 31 to HashMixer.mixLong for color1 through color11. equals and hashCode cover
 * the same fields, so a new field must be added to both.
 */
package unnamed;

public final class ColorSet {
    public final long color0;
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final long color6;
    public final long color7;
    public final long color8;
    public final long color9;
    public final long color10;
    public final long color11;
    public final long color12;

    public ColorSet(long color0, long color1, long color2, long color3, long color4, long color5, long color6, long color7, long color8, long color9, long color10, long color11, long color12) {
        this.color0 = color0;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.color7 = color7;
        this.color8 = color8;
        this.color9 = color9;
        this.color10 = color10;
        this.color11 = color11;
        this.color12 = color12;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null && o instanceof ColorSet) {
                ColorSet other = (ColorSet) o;
                long otherColor0 = other.color0;
                int version = ColorConstants.version;
                // && short-circuits, so comparison stops at the first pair of colours that differ.
                if (ColorValues.equalsValue(color0, otherColor0) && ColorValues.equalsValue(color1, other.color1) && ColorValues.equalsValue(color2, other.color2) && ColorValues.equalsValue(color3, other.color3) && ColorValues.equalsValue(color4, other.color4) && ColorValues.equalsValue(color5, other.color5) && ColorValues.equalsValue(color6, other.color6) && ColorValues.equalsValue(color7, other.color7) && ColorValues.equalsValue(color8, other.color8) && ColorValues.equalsValue(color9, other.color9) && ColorValues.equalsValue(color10, other.color10) && ColorValues.equalsValue(color11, other.color11) && ColorValues.equalsValue(color12, other.color12)) return true;
            }
            return false;
        }
        // The same reference is equal without comparing any colour.
        return true;
    }

    @Override
    public final int hashCode() {
        int version = ColorConstants.version;
        // The seed is color0's hash times 31. For color0 = 1L, Long.hashCode gives 1 and the seed
        // is 31.
        int hash = Long.hashCode(color0) * 31;
        int hash1 = HashMixer.mixLong(color1, hash, 31);
        int hash2 = HashMixer.mixLong(color2, hash1, 31);
        int hash3 = HashMixer.mixLong(color3, hash2, 31);
        int hash4 = HashMixer.mixLong(color4, hash3, 31);
        int hash5 = HashMixer.mixLong(color5, hash4, 31);
        int hash6 = HashMixer.mixLong(color6, hash5, 31);
        int hash7 = HashMixer.mixLong(color7, hash6, 31);
        int hash8 = HashMixer.mixLong(color8, hash7, 31);
        int hash9 = HashMixer.mixLong(color9, hash8, 31);
        int hash10 = HashMixer.mixLong(color10, hash9, 31);
        int hash11 = HashMixer.mixLong(color11, hash10, 31);
        // color12's hash is added to the running value with no further multiply.
        return Long.hashCode(color12) + hash11;
    }
}
