/*
 * Acts as a two-argument function whose behaviour is picked by the integer kind fixed at
 * construction, with invoke switching on that kind. Kind 0 hands its state to
 * CommonUtils.renderContent, and kind 1 flattens a ScheduleSettings into an 18-entry list. Kind 2
 * builds a toggle callback action, and kind 3 joins a string accumulator with an item using ", ".
 * Kinds 4 through 28 and the default are content blocks that take a composer and an int of change
 * flags. Each of them first decides whether to skip its group, and if not it emits text, icons, a
 * surface or a row into that composer.
 */
package unnamed;

import io.github.solrora.termuxrunner.R;
import io.github.solrora.termuxrunner.ui.features.widget.automation.ToggleAutomationAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public final class ComposeContentLambda implements BinaryFunction {
    /**
     * Chooses the branch in invoke; every value other than 0 to 28, negatives included, lands in
     * the default branch, which shows the literal text RRGGBB.
     */
    public final int kind;

    /**
     * Sets kind to 0 whatever i is, so instances made through this constructor always take the
     * renderContent branch.
     */
    public ComposeContentLambda(int i) {
        this.kind = 0;
    }

    /**
     * Takes kind straight from i; the marker byte only selects this overload and is not stored.
     */
    public ComposeContentLambda(int i, byte marker) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        // The empty modifier is the base that the padding and size chains in the content branches
        // start from.
        EmptyModifier modifier = EmptyModifier.EMPTY;
        // Every branch returns this unit value except kinds 1, 2 and 3, which return a list, an
        // action and a string.
        UnitValue unit = UnitValue.UNIT;
        // Starts false on each call, and only the content branches may set it, from the change
        // flags in p2.
        boolean z = false;
        switch (i) {
            case 0: {
                // Only p1 is used here; p2 is ignored and the change flags come from
                // Integers.changedFlags(1) instead.
                ContinuationState state = (ContinuationState) p1;
                CommonUtils.renderContent(Integers.changedFlags(1), state);
                return unit;
            }
            case 1: {
                // The settings come from p2 and p1 is ignored; the list is built in a fixed order,
                // so adding or reordering an entry shifts every later index.
                ScheduleSettings scheduleSettings = (ScheduleSettings) p2;
                Serializable[] values = new Serializable[18];
                values[0] = (String) scheduleSettings.name.getValue();
                // The repeat mode is stored as its name string, not as the object itself.
                values[1] = scheduleSettings.getRepeatMode().name();
                values[2] = (Boolean) scheduleSettings.enabled.getValue();
                values[3] = scheduleSettings.startTimeMillis.getIntValue();
                values[4] = scheduleSettings.hour.getIntValue();
                values[5] = scheduleSettings.minute.getIntValue();
                // The days of week are copied into an ArrayList, which is Serializable and so fits
                // the Serializable array.
                values[6] = Lists.toArrayList(scheduleSettings.getDaysOfWeek());
                // The interval, day of month and delay bounds are kept as the strings the settings
                // hold; they are not parsed to numbers here.
                values[7] = (String) scheduleSettings.intervalMinutes.getValue();
                values[8] = (Boolean) scheduleSettings.requireWifi.getValue();
                values[9] = (Boolean) scheduleSettings.requireCharging.getValue();
                values[10] = scheduleSettings.batteryThreshold.getIntValue();
                values[11] = (String) scheduleSettings.dayOfMonth.getValue();
                values[12] = scheduleSettings.windowStartHour.getIntValue();
                values[13] = scheduleSettings.windowStartMinute.getIntValue();
                values[14] = scheduleSettings.windowEndHour.getIntValue();
                values[15] = scheduleSettings.windowEndMinute.getIntValue();
                values[16] = (String) scheduleSettings.delayMinMinutes.getValue();
                values[17] = (String) scheduleSettings.delayMaxMinutes.getValue();
                return ListFactory.listOf(values);
            }
            case 2: {
                ParameterPair[] pairs = new ParameterPair[2];
                // p1 must be an Integer automation id and p2 a Boolean enabled flag; any other
                // types throw ClassCastException at these casts.
                pairs[0] = new ParameterPair(AutomationKeys.automationIdKey, (Integer) p1);
                pairs[1] = new ParameterPair(AutomationKeys.enabledKey, (Boolean) p2);
                // The action targets ToggleAutomationAction, carrying the id and enabled pairs,
                // and parametersOf receives a fresh two-element copy of the pairs array.
                return new CallbackAction(ToggleAutomationAction.class, CommonUtils.parametersOf(Arrays.copyOf(pairs, 2)));
            }
            case 3: {
                String str = (String) p1;
                LabelItem item = (LabelItem) p2;
                // Acts as a fold step: an empty accumulator yields just the item's text, otherwise
                // ", " and the item are appended. For example "" with A gives "A", then "A" with B
                // gives "A, B". A null p1 throws on length().
                return str.length() == 0 ? item.toString() : new StringBuilder(str).append(", ").append(item).toString();
            }
            case 4: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                // Every content branch from here on opens with this check. For changed = 2, (2 &
                // 3) is 2, so z stays false and shouldCompose gets (0, false). For changed = 1, z
                // becomes true and it gets (1, true). When shouldCompose returns false the group
                // is skipped and nothing is emitted.
                if ((changed & 3) != 2) {
                    z = true;
                }
                // The state must be a UiComposer; the cast fails for any other ContinuationState.
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    // Skipping jumps the composer past this group, so no content call runs on this
                    // path.
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    TextStyleSpec titleStyle = ((TypographyStyles) composer.currentValue(TypographyLocals.LOCAL)).titleStyle;
                    // Draws the "Chain Editor" heading using the theme's title style from
                    // TypographyLocals and the title font weight.
                    ComposeWidgets.Text("Chain Editor", null, 0L, 0L, FontWeights.TITLE_WEIGHT, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131006);
                    return unit;
                }
            }
            case 5: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // Shows the back navigation icon with no description or modifier.
                    IconWidgets.Label(NavigationIcons.back(), null, null, 0L, composer, 48, 12);
                    return unit;
                }
            }
            case 6: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // Shows the check icon, built the same way as the back icon in kind 5.
                    IconWidgets.Label(ConfirmIcons.check(), null, null, 0L, composer, 48, 12);
                    return unit;
                }
            }
            case 7: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // Emits the fixed "Chain Name" label with all styling left at the widget's
                    // defaults.
                    ComposeWidgets.Text("Chain Name", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return unit;
                }
            }
            case 8: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // Shows the empty-steps message with 24 padding on the empty modifier, the
                    // theme's muted text colour and the body style. Both values are read from the
                    // composer's current locals.
                    ComposeWidgets.Text("No steps configured. Tap + to add a step.", PaddingModifiers.padding(modifier, 24.0f), ((ThemeColors) composer.currentValue(ThemeLocals.COLORS)).mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyStyles) composer.currentValue(TypographyLocals.LOCAL)).bodyStyle, composer, 54, 0, 131064);
                    return unit;
                }
            }
            case 9: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // Draws the delete icon tinted with the theme's iconTint colour, unlike the
                    // untinted icons in other branches.
                    IconWidgets.Label(ActionIcons.delete(), null, null, ((ThemeColors) composer.currentValue(ThemeLocals.COLORS)).iconTint, composer, 48, 4);
                    return unit;
                }
            }
            case 10: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // Emits the fixed "Target Automation" label.
                    ComposeWidgets.Text("Target Automation", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return unit;
                }
            }
            case 11: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // The label text is looked up through the composer from a string resource, not
                    // written inline like the labels in kinds 4, 7, 8 and 10.
                    ComposeWidgets.Text(BaseComponent.stringResource(R.string.termux_run_shell, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
            }
            case 12: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // Draws the terminal icon at size 20 on the empty modifier.
                    IconWidgets.Label(TerminalIcons.terminal(), null, SizeModifiers.size(modifier, 20.0f), 0L, composer, 432, 8);
                    return unit;
                }
            }
            case 13: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // Emits the run-script label from its string resource.
                    ComposeWidgets.Text(BaseComponent.stringResource(R.string.termux_run_script, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
            }
            case 14: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // Emits the expression label from its string resource.
                    ComposeWidgets.Text(BaseComponent.stringResource(R.string.termux_run_expr, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
            }
            case 15: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // The wait label is drawn in the theme's primary colour using the body style.
                    String label = BaseComponent.stringResource(R.string.termux_wait, composer);
                    TextStyleSpec bodyStyle = ((TypographyStyles) composer.currentValue(TypographyLocals.LOCAL)).bodyStyle;
                    ComposeWidgets.Text(label, null, ((ThemeColors) composer.currentValue(ThemeLocals.COLORS)).primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                    return unit;
                }
            }
            case 16: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // The row modifier applies symmetric padding of 16 and 12 first, then fills
                    // the full width (fraction 1.0).
                    UiModifier rowModifier = SizeModifiers.fillMaxWidth(PaddingModifiers.paddingSymmetric(modifier, 16.0f, 12.0f), 1.0f);
                    VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
                    // Children are spaced 12 apart and centred vertically in the row.
                    RowMeasurePolicy measurePolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(12.0f, true, new AlignmentLambda(27)), alignment, composer, 54);
                    // The node's key hash is derived from the composer's compound key hash using
                    // Long.hashCode.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap = composer.currentLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                    NodeFactory nodeFactory = UiNodeOps.CONSTRUCTOR;
                    // Opens the row node. A fresh node is created while the composer is inserting;
                    // otherwise the existing node is reused.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, local map, key hash, init callback and modifier are
                    // applied to the node just opened, in this order.
                    EditorActions.set(composer, UiNodeOps.SET_MEASURE_POLICY, measurePolicy);
                    EditorActions.set(composer, UiNodeOps.SET_LOCAL_MAP, localMap);
                    EditorActions.set(composer, UiNodeOps.SET_KEY_HASH, Integer.valueOf(hashCode));
                    EditorActions.apply(composer, UiNodeOps.INIT_CALLBACK);
                    EditorActions.set(composer, UiNodeOps.SET_MODIFIER, materialized);
                    // The preview icon and the label emitted next become the row's children,
                    // sitting between the node's start and end.
                    IconWidgets.Label(PreviewIcons.preview(), null, SizeModifiers.size(modifier, 20.0f), ((ThemeColors) composer.currentValue(ThemeLocals.COLORS)).primary, composer, 432, 0);
                    String label = BaseComponent.stringResource(R.string.run_shell_preview_label, composer);
                    TextStyleSpec labelStyle = ((TypographyStyles) composer.currentValue(TypographyLocals.LOCAL)).labelStyle;
                    // The preview label uses the theme's previewText colour, the label style and
                    // the label font weight.
                    ComposeWidgets.Text(label, null, ((ThemeColors) composer.currentValue(ThemeLocals.COLORS)).previewText, 0L, FontWeights.LABEL_WEIGHT, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1572864, 0, 131002);
                    // Closes the node opened by startReusableNode; without this call the start and
                    // end would not pair up.
                    composer.end(true);
                    return unit;
                }
            }
            case 17: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // The background is the theme accent colour at alpha 0.15.
                    long background = ColorUtils.withAlpha(0.15f, ((ThemeColors) composer.currentValue(ThemeLocals.COLORS)).accent);
                    // Draws a surface with 12 rounded corners and a 1-wide border in the primary
                    // colour at alpha 0.3. The surface's inner content comes from
                    // ContentLambdas.SURFACE_CONTENT.
                    SurfaceWidgets.Surface(null, ShapeFactory.rounded(12.0f), background, 0L, 0.0f, 0.0f, BorderFactory.stroke(1.0f, ColorUtils.withAlpha(0.3f, ((ThemeColors) composer.currentValue(ThemeLocals.COLORS)).primary)), ContentLambdas.SURFACE_CONTENT, composer, 12582912, 57);
                    return unit;
                }
            }
            case 18: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // Emits the tag-name label from its string resource.
                    ComposeWidgets.Text(BaseComponent.stringResource(R.string.tag_name_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
            }
            case 19: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // Emits the shell-command label from its string resource.
                    ComposeWidgets.Text(BaseComponent.stringResource(R.string.run_shell_command_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
            }
            case 20: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // Draws the toggle icon at size 20, built the same way as the terminal icon in
                    // kind 12.
                    IconWidgets.Label(ToggleIcons.toggle(), null, SizeModifiers.size(modifier, 20.0f), 0L, composer, 432, 8);
                    return unit;
                }
            }
            case 21: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // Emits the toggle label from its string resource.
                    ComposeWidgets.Text(BaseComponent.stringResource(R.string.toggle_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
            }
            case 22: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    // This kind emits nothing; it only skips its group when shouldCompose says no,
                    // and returns unit either way.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // Emits the scheduler settings title from its string resource.
                    ComposeWidgets.Text(BaseComponent.stringResource(R.string.scheduler_settings_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
            }
            case 24: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // Emits the scheduler settings description from its string resource.
                    ComposeWidgets.Text(BaseComponent.stringResource(R.string.scheduler_settings_desc, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
            }
            case 25: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    String title = BaseComponent.stringResource(R.string.chain_scheduler_title, composer);
                    TextStyleSpec titleStyle = ((TypographyStyles) composer.currentValue(TypographyLocals.LOCAL)).titleStyle;
                    // Styled like the "Chain Editor" heading, with the title style and font
                    // weight, but the text comes from a string resource.
                    ComposeWidgets.Text(title, null, 0L, 0L, FontWeights.TITLE_WEIGHT, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
                    return unit;
                }
            }
            case 26: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    // Like kind 22, this kind has no content to emit.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // Emits the default step label from its string resource.
                    ComposeWidgets.Text(BaseComponent.stringResource(R.string.step_label_default, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
            }
            case 28: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // Builds the tag icon once and caches it.
                    IconVector icon = TagIcon._tag;
                    // TagIcon._tag is static, so every instance and every recomposition shares the
                    // one built icon; only a null value triggers building.
                    if (icon == null) {
                        // The icon is named "Filled.Tag" and sized on a 24 by 24 viewport.
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Tag", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathDefaults.FILL_TYPE;
                        SolidBrush brush = new SolidBrush(ColorUtils.BLACK);
                        VectorPathBuilder path = new VectorPathBuilder(0);
                        // The first subpath traces the outer outline starting at (20, 10), mixing
                        // absolute and relative moves within the 24-unit viewport, and close()
                        // returns it to its start.
                        path.moveTo(20.0f, 10.0f);
                        path.lineTo(20.0f, 8.0f);
                        path.horizontalLineToRelative(-4.0f);
                        path.lineTo(16.0f, 4.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(4.0f);
                        path.horizontalLineToRelative(-4.0f);
                        path.lineTo(10.0f, 4.0f);
                        path.lineTo(8.0f, 4.0f);
                        path.verticalLineToRelative(4.0f);
                        path.lineTo(4.0f, 8.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.verticalLineToRelative(4.0f);
                        path.lineTo(4.0f, 14.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.verticalLineToRelative(4.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(-4.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.verticalLineToRelative(4.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(-4.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(-4.0f);
                        path.verticalLineToRelative(-4.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.close();
                        // A second closed subpath draws a 4 by 4 square with corners (14, 14) and
                        // (10, 10).
                        path.moveTo(14.0f, 14.0f);
                        path.horizontalLineToRelative(-4.0f);
                        path.verticalLineToRelative(-4.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.verticalLineToRelative(4.0f);
                        path.close();
                        // The path's nodes are added with a solid black brush, and the builder
                        // then produces the icon.
                        VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, 0, brush);
                        icon = builder.build();
                        // Storing the result here lets later calls skip the whole path build.
                        TagIcon._tag = icon;
                    }
                    IconWidgets.Label(icon, null, null, 0L, composer, 48, 12);
                    return unit;
                }
            }
            default: {
                ContinuationState state = (ContinuationState) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                UiComposer composer = (UiComposer) state;
                if (!composer.shouldCompose(changed & 1, z)) {
                    composer.skipToGroupEnd();
                    return unit;
                } else {
                    // Emits the fixed text RRGGBB for every unmatched kind.
                    ComposeWidgets.Text("RRGGBB", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    return unit;
                }
            }
        }
    }
}
