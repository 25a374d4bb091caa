/*
 * Draws an icon from either a content value or a painter, with an optional description, modifier
 * and tint. Label fills in an omitted modifier or tint, turns its content into a painter with
 * rememberPainter and forwards the result to Icon. Icon keeps a color filter and a semantics tag
 * as remembered values in the composer. It uses a default size when the painter reports none, then
 * renders. Both functions store a lambda in the restart scope, so they can run again with the same
 * arguments.
 */
package unnamed;

public abstract class ComposeWidgets {
    /**
     * Size modifier used as a fallback when the painter has no usable intrinsic size; it applies
     * Dimens.iconSize to EMPTY.
     */
    public static final UiModifier defaultColorFilter = SizeModifiers.sized(EmptyModifier.EMPTY, Dimens.iconSize);

    public static final void Label(LabelContent content, String description, UiModifier modifier, long tint, ContinuationState continuation, int flags, int defaultFlags) {
        UiComposer composer = (UiComposer) continuation;
        composer.startRestartGroup(-126890956);
        // Each parameter owns a three-bit slot in the flags: 2/4 for content, 16/32 for
        // description, 128/256 for modifier and 1024/2048 for tint. The lower bit means unchanged
        // and the upper bit means changed. The content slot is compared here whatever the caller
        // passed.
        int changedFlags = (composer.changed(content) ? 4 : 2) | flags;
        // A nonzero slot from the caller is kept as is, and no comparison is made.
        if ((flags & 48) == 0) {
            changedFlags |= composer.changed(description) ? 32 : 16;
        }
        // Bit 4 of defaultFlags marks the modifier as omitted; bit 8 marks the tint as omitted.
        int modifierDefault = defaultFlags & 4;
        if (modifierDefault != 0) {
            // An omitted modifier is not compared; its slot gets both bits, 128 and 256.
            changedFlags |= 384;
        } else if ((flags & 384) == 0) {
            changedFlags |= composer.changed(modifier) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            // An omitted tint is reported unchanged (1024) without calling changedLong, because
            // its real value is only resolved further down.
            changedFlags |= (defaultFlags & 8) == 0 && composer.changedLong(tint) ? 2048 : 1024;
        }
        UiModifier finalModifier;
        // The second argument is false only when bit 0 is clear and every slot carries its
        // unchanged bit, so that 2 + 16 + 128 + 1024 = 1170. Only in that case may the body be
        // skipped.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 1171) != 1170)) {
            composer.startDefaults();
            // Bit 0 of flags together with still-valid defaults means the defaults group is
            // skipped, and the parameters are used as passed.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaultFlags & 8) != 0) {
                    // -7169 is ~7168. It clears the tint slot, so Icon compares the tint itself.
                    changedFlags &= -7169;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = EmptyModifier.EMPTY;
                }
                if ((defaultFlags & 8) != 0) {
                    // An omitted tint is read from LocalContentColor. Its slot is cleared because
                    // this resolved value was never compared.
                    tint = ((ColorSpec) composer.consume(LocalContentColor.local)).value;
                    changedFlags &= -7169;
                }
            }
            finalModifier = modifier;
            composer.endDefaults();
            IconPainter icon = LabelHelpers.rememberPainter(content, composer);
            // The description, modifier and tint slots are forwarded unchanged. The painter slot
            // becomes 8, whose 2 and 4 bits are clear, so Icon compares the painter itself with
            // changedInstance. Bit 0 is not forwarded, so Icon never skips its defaults group on
            // this path.
            int iconFlags = (changedFlags & 112) | 8 | (changedFlags & 896) | (changedFlags & 7168);
            Icon(icon, description, finalModifier, tint, composer, iconFlags);
        } else {
            composer.skipToGroupEnd();
            finalModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        // The restart lambda gets the resolved modifier and tint, together with the original flags
        // and defaultFlags.
        if (scope != null) {
            scope.block = new LabelLambda(content, description, finalModifier, tint, flags, defaultFlags);
        }
    }

    public static final void Icon(IconPainter icon, String contentDescription, UiModifier modifier, long tint, ContinuationState continuation, int flags) {
        UiComposer composer = (UiComposer) continuation;
        composer.startRestartGroup(-2142239481);
        int mergedFlags;
        // The painter is compared by instance only when the caller left its slot empty.
        if ((flags & 6) == 0) {
            mergedFlags = (composer.changedInstance(icon) ? 4 : 2) | flags;
        } else {
            mergedFlags = flags;
        }
        if ((flags & 48) == 0) {
            mergedFlags |= composer.changed(contentDescription) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            mergedFlags |= composer.changed(modifier) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            mergedFlags |= composer.changedLong(tint) ? 2048 : 1024;
        }
        if (composer.shouldExecute(mergedFlags & 1, (mergedFlags & 1171) != 1170)) {
            composer.startDefaults();
            // Icon has no omitted parameters, so the defaults group only needs skipping when bit 0
            // is set and the defaults are still valid.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // Only a tint slot that is neither plainly changed nor plainly unchanged is compared
            // again. A slot of 2048 gives 2048 ^ 3072 = 1024, and 1024 gives 2048; neither is
            // above 2048. A slot of 0 gives 3072, which is above 2048, so changedLong decides.
            boolean tintChanged = ((mergedFlags & 7168) ^ 3072) > 2048 && composer.changedLong(tint);
            boolean colorChanged = (mergedFlags & 3072) == 2048;
            Object cached = composer.rememberedValue();
            Object empty = EmptySentinels.EMPTY;
            // The filter is rebuilt when the tint changed, or on first use, when the remembered
            // slot still holds the EMPTY sentinel.
            if (tintChanged || colorChanged || cached == empty) {
                // An unspecified tint stores null, so the painter is drawn without a color filter.
                cached = ColorCompare.sameColor(tint, ColorSpec.UNSPECIFIED) ? null : new ColorFilterHolder(5, tint);
                composer.updateRememberedValue(cached);
            }
            ColorFilterHolder colorFilter = (ColorFilterHolder) cached;
            UiModifier base = EmptyModifier.EMPTY;
            UiModifier layoutModifier;
            // A semantics modifier is added only for a non-null description. Its TagLambda is
            // remembered and rebuilt only when the description slot reads changed (32).
            if (contentDescription != null) {
                composer.startReplaceGroup(-536990979);
                boolean descChanged = (mergedFlags & 112) == 32;
                Object descCached = composer.rememberedValue();
                if (descChanged || descCached == empty) {
                    descCached = new TagLambda(contentDescription, 0);
                    composer.updateRememberedValue(descCached);
                }
                layoutModifier = Modifiers.semantics(base, false, (Lambda1) descCached);
                composer.endReplaceGroup();
            } else {
                // This branch also opens a group, under its own key, so it never reads the tag
                // remembered by the described branch.
                composer.startReplaceGroup(-536832197);
                composer.endReplaceGroup();
                layoutModifier = base;
            }
            // base starts as EMPTY and is replaced by the default size when the painter reports an
            // unspecified size or one with both halves infinite. A finite size keeps EMPTY.
            long intrinsicSize = icon.intrinsicSize();
            // the constant marks an unspecified size
            if (!SizeUtils.sameSize(intrinsicSize, 9205357640488583168L)) {
                long size = icon.intrinsicSize();
                // an infinite intrinsic size also falls back to the default size
                if (Float.isInfinite(Float.intBitsToFloat((int) (size >> 32)))
                        && Float.isInfinite(Float.intBitsToFloat((int) (size & 0xffffffffL)))) {
                    base = defaultColorFilter;
                }
            } else {
                base = defaultColorFilter;
            }
            // The size fallback is chained after the caller's modifier, then the painter and
            // filter are applied, and the semantics modifier comes last.
            ImageRenderer.render(PainterLayout.paint(modifier.then(base), icon, colorFilter).then(layoutModifier), composer, 0);
        } else {
            // On a skipped run nothing is remembered or drawn.
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The unmodified flags are stored, so a restart runs the same comparisons again.
            scope.block = new IconLambda(icon, contentDescription, modifier, tint, flags);
        }
    }
}
