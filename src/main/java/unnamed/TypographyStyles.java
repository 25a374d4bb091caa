/*
 * Typography value with fifteen base text styles and fifteen emphasized ones. The constructor
 * fills most slots from TypographyStyles2. Mask bits 0x40, 0x200 and 0x400 decide whether
 * titleLarge, bodyLarge and bodyMedium come from those defaults or from the three arguments. Each
 * emphasized slot then reuses its base slot's value. equals, hashCode and toString all go through
 * the thirty fields in the same order.
 */
package unnamed;

public final class TypographyStyles {

    /**
     * The parameters are positional, whatever their names say: the first feeds titleLarge, the
     * second bodyLarge and the third bodyMedium, each only when its mask bit is clear. No other
     * mask bits are read.
     */
    public TypographyStyles(mi4 headlineLarge, mi4 headlineMedium, mi4 displaySmall, int mask) {
        // Slots take TypographyStyles2 fields with different names: display slots take headline,
        // headline slots take title, title slots take label, body slots take display, and label
        // slots take body.
        mi4 displayLarge = TypographyStyles2.headlineLarge;
        mi4 displayMedium = TypographyStyles2.headlineMedium;
        mi4 displaySmall2 = TypographyStyles2.headlineSmall;
        mi4 headlineLarge2 = TypographyStyles2.titleLarge;
        mi4 headlineMedium2 = TypographyStyles2.titleMedium;
        mi4 headlineSmall = TypographyStyles2.titleSmall;
        // With bit 0x40 set, the default is used; with it clear, the first argument is used.
        // Example: with mask 0x600 this bit is clear, so the argument fills titleLarge.
        mi4 titleLarge = (mask & 0x40) != 0 ? TypographyStyles2.labelLarge : (mi4) headlineLarge;
        mi4 titleMedium = TypographyStyles2.labelMedium;
        mi4 titleSmall = TypographyStyles2.labelSmall;
        // Bit 0x200 chooses between the default and the second argument in the same way; with mask
        // 0x600 the default displayLarge is used.
        mi4 bodyLarge = (mask & 0x200) != 0 ? TypographyStyles2.displayLarge : (mi4) headlineMedium;
        // Bit 0x400 does the same for the third argument. A mask of 0 uses all three arguments,
        // and a mask of 0x640 uses none of them.
        mi4 bodyMedium = (mask & 0x400) != 0 ? TypographyStyles2.displayMedium : (mi4) displaySmall;
        // This slot and the other eleven base slots not set from arguments ignore the mask and
        // always take TypographyStyles2 values.
        mi4 bodySmall = TypographyStyles2.displaySmall;
        mi4 labelLarge = TypographyStyles2.bodyLarge;
        mi4 labelMedium = TypographyStyles2.bodyMedium;
        mi4 labelSmall = TypographyStyles2.bodySmall;
        this.displayLarge = displayLarge;
        this.displayMedium = displayMedium;
        this.displaySmall = displaySmall2;
        this.headlineLarge = headlineLarge2;
        this.headlineMedium = headlineMedium2;
        this.headlineSmall = headlineSmall;
        this.titleLarge = titleLarge;
        this.titleMedium = titleMedium;
        this.titleSmall = titleSmall;
        this.bodyLarge = bodyLarge;
        this.bodyMedium = bodyMedium;
        this.bodySmall = bodySmall;
        this.labelLarge = labelLarge;
        this.labelMedium = labelMedium;
        this.labelSmall = labelSmall;
        // Each emphasized field holds the same object as its base field. Changing which value a
        // base slot receives changes its emphasized twin as well.
        this.displayLargeEmphasized = displayLarge;
        this.displayMediumEmphasized = displayMedium;
        this.displaySmallEmphasized = displaySmall2;
        this.headlineLargeEmphasized = headlineLarge2;
        this.headlineMediumEmphasized = headlineMedium2;
        this.headlineSmallEmphasized = headlineSmall;
        this.titleLargeEmphasized = titleLarge;
        this.titleMediumEmphasized = titleMedium;
        this.titleSmallEmphasized = titleSmall;
        this.bodyLargeEmphasized = bodyLarge;
        this.bodyMediumEmphasized = bodyMedium;
        this.bodySmallEmphasized = bodySmall;
        this.labelLargeEmphasized = labelLarge;
        this.labelMediumEmphasized = labelMedium;
        this.labelSmallEmphasized = labelSmall;
    }

    /**
     * Fields are declared in alphabetical order, which is not the order that equals, hashCode and
     * toString use.
     */
    public final mi4 bodyLarge;
    public final mi4 bodyLargeEmphasized;
    public final mi4 bodyMedium;
    public final mi4 bodyMediumEmphasized;
    public final mi4 bodySmall;
    public final mi4 bodySmallEmphasized;
    public final mi4 displayLarge;
    public final mi4 displayLargeEmphasized;
    public final mi4 displayMedium;
    public final mi4 displayMediumEmphasized;
    public final mi4 displaySmall;
    public final mi4 displaySmallEmphasized;
    public final mi4 headlineLarge;
    public final mi4 headlineLargeEmphasized;
    public final mi4 headlineMedium;
    public final mi4 headlineMediumEmphasized;
    public final mi4 headlineSmall;
    public final mi4 headlineSmallEmphasized;
    public final mi4 labelLarge;
    public final mi4 labelLargeEmphasized;
    public final mi4 labelMedium;
    public final mi4 labelMediumEmphasized;
    public final mi4 labelSmall;
    public final mi4 labelSmallEmphasized;
    public final mi4 titleLarge;
    public final mi4 titleLargeEmphasized;
    public final mi4 titleMedium;
    public final mi4 titleMediumEmphasized;
    public final mi4 titleSmall;
    public final mi4 titleSmallEmphasized;

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true before any field is compared.
        if (this == other) {
            return true;
        }


        // A null argument fails instanceof, so equals(null) returns false.
        if (other instanceof TypographyStyles == false) {
            return false;
        }

        // Since the class is final, r has exactly these thirty fields to compare.
        TypographyStyles r = (TypographyStyles) other;
        mi4 listener = r.displayLarge;


        // Stops at the first pair that x02.J rejects; base slots are checked first, then the
        // emphasized ones.
        return x02.J(displayLarge, listener) &&
                x02.J(
                        displayMedium,
                        r.displayMedium
                )
                && x02.J(
                displaySmall,
                r.displaySmall
        ) && x02.J(headlineLarge, r.headlineLarge) && x02.J(headlineMedium, r.headlineMedium)
                && x02.J(headlineSmall, r.headlineSmall)
                && x02.J(titleLarge, r.titleLarge) &&
                x02.J(titleMedium, r.titleMedium) && x02.J(
                titleSmall,
                r.titleSmall
        ) && x02.J(bodyLarge, r.bodyLarge) &&
                x02.J(bodyMedium, r.bodyMedium)
                && x02.J(
                bodySmall,
                r.bodySmall
        ) && x02.J(labelLarge, r.labelLarge)
                && x02.J(labelMedium, r.labelMedium) && x02.J(
                labelSmall,
                r.labelSmall
        ) && x02.J(displayLargeEmphasized, r.displayLargeEmphasized)
                && x02.J(displayMediumEmphasized, r.displayMediumEmphasized) && x02.J(
                displaySmallEmphasized,
                r.displaySmallEmphasized
        ) &&
                x02.J(headlineLargeEmphasized, r.headlineLargeEmphasized)
                && x02.J(headlineMediumEmphasized, r.headlineMediumEmphasized)
                && x02.J(
                headlineSmallEmphasized,
                r.headlineSmallEmphasized
        ) && x02.J(titleLargeEmphasized, r.titleLargeEmphasized) && x02.J(titleMediumEmphasized, r.titleMediumEmphasized)
                && x02.J(
                titleSmallEmphasized,
                r.titleSmallEmphasized
        ) &&
                x02.J(bodyLargeEmphasized, r.bodyLargeEmphasized)
                && x02.J(
                bodyMediumEmphasized,
                r.bodyMediumEmphasized
        ) && x02.J(
                bodySmallEmphasized,
                r.bodySmallEmphasized
        )
                && x02.J(labelLargeEmphasized, r.labelLargeEmphasized) && x02.J(labelMediumEmphasized, r.labelMediumEmphasized)
                && x02.J(
                labelSmallEmphasized,
                r.labelSmallEmphasized
        )
                ;
    }

    @Override
    public final int hashCode() {
        // Starts from displayLarge's hash times 31 and passes the running value through ht2.d for
        // each later field. The last field's hash is added at the end. displayLarge and
        // labelSmallEmphasized are dereferenced directly, so both must be non-null.
        int result = displayLarge.hashCode() * 31;
        result = ht2.d(displayMedium, result, 31);
        result = ht2.d(displaySmall, result, 31);
        result = ht2.d(headlineLarge, result, 31);
        result = ht2.d(headlineMedium, result, 31);
        result = ht2.d(headlineSmall, result, 31);
        result = ht2.d(titleLarge, result, 31);
        result = ht2.d(titleMedium, result, 31);
        result = ht2.d(titleSmall, result, 31);
        result = ht2.d(bodyLarge, result, 31);
        result = ht2.d(bodyMedium, result, 31);
        result = ht2.d(bodySmall, result, 31);
        result = ht2.d(labelLarge, result, 31);
        result = ht2.d(labelMedium, result, 31);
        result = ht2.d(labelSmall, result, 31);
        result = ht2.d(displayLargeEmphasized, result, 31);
        result = ht2.d(displayMediumEmphasized, result, 31);
        result = ht2.d(displaySmallEmphasized, result, 31);
        result = ht2.d(headlineLargeEmphasized, result, 31);
        result = ht2.d(headlineMediumEmphasized, result, 31);
        result = ht2.d(headlineSmallEmphasized, result, 31);
        result = ht2.d(titleLargeEmphasized, result, 31);
        result = ht2.d(titleMediumEmphasized, result, 31);
        result = ht2.d(titleSmallEmphasized, result, 31);
        result = ht2.d(bodyLargeEmphasized, result, 31);
        result = ht2.d(bodyMediumEmphasized, result, 31);
        result = ht2.d(bodySmallEmphasized, result, 31);
        result = ht2.d(labelLargeEmphasized, result, 31);
        result = ht2.d(labelMediumEmphasized, result, 31);
        return labelSmallEmphasized.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints under the name Typography, listing the fifteen base fields and then the fifteen
        // emphasized ones.
        return "Typography(displayLarge=" + displayLarge + ", displayMedium=" + displayMedium + ", "
                + "displaySmall=" + displaySmall
                + ", headlineLarge=" + headlineLarge + ", headlineMedium=" + headlineMedium
                + ", headlineSmall=" + headlineSmall + ", titleLarge=" + titleLarge
                + ", titleMedium=" + titleMedium + ", titleSmall="
                + titleSmall + ", bodyLarge=" + bodyLarge
                + ", bodyMedium=" + bodyMedium + ", bodySmall=" + bodySmall
                + ", labelLarge=" + labelLarge + ", labelMedium=" + labelMedium
                + ", labelSmall=" + labelSmall + ", "
                + "displayLargeEmphasized=" + displayLargeEmphasized
                + ", displayMediumEmphasized=" + displayMediumEmphasized + ", displaySmallEmphasized=" + displaySmallEmphasized
                + ", headlineLargeEmphasized=" + headlineLargeEmphasized
                + ", headlineMediumEmphasized=" + headlineMediumEmphasized
                + ", headlineSmallEmphasized=" + headlineSmallEmphasized
                + ", titleLargeEmphasized=" + titleLargeEmphasized
                + ", titleMediumEmphasized=" + titleMediumEmphasized
                + ", titleSmallEmphasized="
                + titleSmallEmphasized
                + ", bodyLargeEmphasized=" + bodyLargeEmphasized
                + ", bodyMediumEmphasized=" + bodyMediumEmphasized
                + ", bodySmallEmphasized=" + bodySmallEmphasized
                + ", labelLargeEmphasized=" + labelLargeEmphasized
                + ", labelMediumEmphasized=" + labelMediumEmphasized
                + ", labelSmallEmphasized=" + labelSmallEmphasized + ")";
    }
}
