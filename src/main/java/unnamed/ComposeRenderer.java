/*
 * Draws one of several UI pieces chosen by `kind`, using the three untyped slots this object holds
 * as that piece's inputs. `invoke` switches on `kind` and casts the slots to whatever that branch
 * needs. Some branches hand the slots straight to another composable along with a fixed flags
 * value. Others first check `composer.shouldExecute`, then build layout nodes and remembered
 * callbacks inline, or else skip to the group end. Case 9 does no composition: it reads a float
 * and shifts a drag offset. Every branch returns `UnitValue.INSTANCE`.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Composable render callback for Compose lambda(s).
 */
public final class ComposeRenderer implements Function2 {
    /**
     * Picks the branch in `invoke`. Values 0 to 10 each have their own case, and any other value
     * falls through to the default row layout.
     */
    public final int kind;
    /**
     * The three slots are never checked when they are stored. Each branch casts them to its own
     * types, so a slot of the wrong type fails with a ClassCastException only when `invoke` runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * `ignoredTag` is not stored. The argument order here (kind before the slots) differs from the
     * constructor at the end of the class.
     */
    public ComposeRenderer(int ignoredTag, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // Compared by identity with `rememberedValue()` to spot a slot that has never held a
        // value, which is what happens on first composition.
        Sentinel sentinel = SlotSentinels.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                ColorState colorState = (ColorState) first;
                MutableState mutableState = (MutableState) second;
                MutableState mutableState2 = (MutableState) third;
                ContinuationState state = (ContinuationState) obj;
                int changedFlags = ((Integer) obj2).intValue();
                Composer composer = (Composer) state;
                // The arguments are bit 0 of the flags and whether the low two bits differ from
                // binary 10. For example, flags 3 give (1, true) and flags 2 give (0, false). When
                // this returns false, the branch only calls `skipToGroupEnd`.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // An empty list shows a fixed placeholder message. A non-empty list is shown
                    // as a lazy column.
                    if (((List) colorState.getValue()).isEmpty()) {
                        // Each branch opens a replace group with its own key and closes it with
                        // `endGroup(false)` before the branch ends. This keeps the placeholder and
                        // list contents apart in the composer's group structure when the list
                        // switches between empty and non-empty.
                        composer.startReplaceGroup(-676396826);
                        // The placeholder box spans the full width and is given a required height
                        // of 32.
                        CoroutineScope shape = SizeModifiers.requiredHeight(Modifiers.FULL_WIDTH, 32.0f);
                        MeasurePolicy minSize = BoxMeasurePolicies.rememberMeasurePolicy(ValidationInfo.TopStart, false);
                        // The compound key hash is boxed and later written onto the node through
                        // `SetHash`.
                        int hash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        CoroutineScope materialize = MapUtils.materialize(composer, shape);
                        ComposeNodeHolder.instance.getClass();
                        final NodeFactory constructor = ComposeNodeKeys.Constructor;
                        // Each node emission in this file follows the same pattern:
                        // `startReusableNode`, then `createNode` while inserting or `useNode` to
                        // reuse the node already there, then the setters, then `endGroup(true)`.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // Setters run in a fixed order: measure policy, then the composition-local
                        // map, then the hash, then the init block, then the materialized modifier.
                        // Every direct emission in this file keeps this order.
                        EditorActions.set(composer, ComposeNodeKeys.SetModifier, minSize);
                        EditorActions.set(composer, ComposeNodeKeys.SetDensity, localMap);
                        Integer boxedHash = hash;
                        EditorActions.set(composer, ComposeNodeKeys.SetHash, boxedHash);
                        EditorActions.initialize(composer, ComposeNodeKeys.InitBlock);
                        EditorActions.set(composer, ComposeNodeKeys.SetLayout, materialize);
                        TextStyle bodyStyle = ((TypographyStyles) composer.consume(TypographyKeys.TYPOGRAPHY)).bodyLarge;
                        Texts.text("No versions saved yet", null, ((ColorScheme) composer.consume(ColorKeys.COLOR_SCHEME)).secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 131066);
                        // `endGroup(true)` closes the box node, and the `endGroup(false)` after it
                        // closes the replace group opened above.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-675848653);
                        FillElement scope = Modifiers.FULL_WIDTH;
                        // Items in the list are spaced 8 apart.
                        SpacedAlignedArrangement spacedAlignedArrangement = new SpacedAlignedArrangement(8.0f, true, new LayoutLambda(27));
                        PaddingValues paddingValues = SizeModifiers.insets(1, 0.0f);
                        // The row-content lambda is rebuilt only when `colorState` reports a
                        // change or the slot is empty. The two mutable states are captured but are
                        // not part of the key, so new state objects paired with an unchanged
                        // `colorState` keep the earlier lambda.
                        boolean changed = composer.changed(colorState);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == sentinel) {
                            rememberedValue = new ListRowContent(colorState, mutableState, mutableState2, 13);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The remembered lambda is cast to `Function1` and passed as the list
                        // content, together with the full-width modifier, the insets and the
                        // 8-spaced arrangement.
                        MapUtils.LazyColumn(scope, null, paddingValues, spacedAlignedArrangement, null, null, false, null, (Function1) rememberedValue, composer, 24966, 490);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                AutomationState automationState = (AutomationState) first;
                Function1 function1 = (Function1) second;
                CoroutineContext coroutineContext = (CoroutineContext) third;
                // Delegates all drawing to `AutomationKeys.Content` and passes the flags from
                // `changedFlagsFor(1)` instead of the incoming `obj2`.
                AutomationKeys.Content(automationState, function1, coroutineContext, (ContinuationState) obj, Integers.changedFlagsFor(1));
                return unit;
            }
            case 2: {
                CoroutineScope modifier = (CoroutineScope) first;
                MutableState hasFocus = (MutableState) second;
                CompletionContinuation content = (CompletionContinuation) third;
                ContinuationState state = (ContinuationState) obj;
                int changedFlags = ((Integer) obj2).intValue();
                Composer composer = (Composer) state;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    Object rememberedValue2 = composer.rememberedValue();
                    // The focus callback is created only when the slot is empty, with no key. The
                    // `hasFocus` state captured on the first pass is kept on every later pass.
                    if (rememberedValue2 == sentinel) {
                        rememberedValue2 = new FocusCallback(hasFocus, 0);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // The focus listener is attached to the caller's modifier before it is
                    // materialized, so the box itself reports focus changes.
                    CoroutineScope scope2 = FocusModifiers.onFocusChanged(modifier, (Function1) rememberedValue2);
                    // Content is centered inside the box, and the second argument is true here,
                    // unlike the placeholder box in case 0.
                    MeasurePolicy policy = BoxMeasurePolicies.rememberMeasurePolicy(ValidationInfo.Center, true);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap key = composer.currentCompositionLocalMap();
                    CoroutineScope result = MapUtils.materialize(composer, scope2);
                    ComposeNodeHolder.instance.getClass();
                    final NodeFactory factory = ComposeNodeKeys.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    EditorActions.set(composer, ComposeNodeKeys.SetModifier, policy);
                    EditorActions.set(composer, ComposeNodeKeys.SetDensity, key);
                    Integer hash2 = hash;
                    EditorActions.set(composer, ComposeNodeKeys.SetHash, hash2);
                    EditorActions.initialize(composer, ComposeNodeKeys.InitBlock);
                    EditorActions.set(composer, ComposeNodeKeys.SetLayout, result);
                    // Caller content is drawn inside the open box node with flags 0. It must run
                    // before `endGroup(true)` closes the node, or it would land outside the box.
                    content.content(composer, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                TaskListState delete = (TaskListState) first;
                ArrayList task = (ArrayList) second;
                Function1 startTrigger = (Function1) third;
                // Forwards to the task list with flags from `changedFlagsFor(9)`.
                TaskList.Content(delete, task, startTrigger, (ContinuationState) obj, Integers.changedFlagsFor(9));
                return unit;
            }
            case 4: {
                ScheduleSettings settings = (ScheduleSettings) first;
                ScheduleActions actions = (ScheduleActions) second;
                CoroutineContext executor = (CoroutineContext) third;
                // Forwards to the schedule item with flags from `changedFlagsFor(1)`.
                ScheduleComponents.ScheduleItem(settings, actions, executor, (ContinuationState) obj, Integers.changedFlagsFor(1));
                return unit;
            }
            case 5: {
                ScheduleSettings status = (ScheduleSettings) first;
                CoroutineContext scheduleExecutor = (CoroutineContext) second;
                Function1 onSettingsChange = (Function1) third;
                ContinuationState state = (ContinuationState) obj;
                int changedFlags = ((Integer) obj2).intValue();
                Composer composer = (Composer) state;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The schedule editor starts with a full-width row, spaced 12 and vertically
                    // centered, that holds the date and time pickers. Sections for specific repeat
                    // modes follow after the row.
                    CoroutineScope modifier2 = Modifiers.fillMaxWidth(companion, 1.0f);
                    SpacedAlignedArrangement arrangement = new SpacedAlignedArrangement(12.0f, true, new LayoutLambda(27));
                    VerticalAlignment vertical = ValidationInfo.CenterVertically;
                    RowMeasurePolicy policy2 = RowLayouts.rowMeasurePolicy(arrangement, vertical, composer, 6);
                    int hash3 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    CoroutineScope scope3 = MapUtils.materialize(composer, modifier2);
                    ComposeNodeHolder.instance.getClass();
                    // Kept in a local because the time-window and random-delay rows further down
                    // create their nodes with this same factory.
                    final NodeFactory factory2 = ComposeNodeKeys.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory2);
                    } else {
                        composer.useNode();
                    }
                    EditorActions.set(composer, ComposeNodeKeys.SetModifier, policy2);
                    EditorActions.set(composer, ComposeNodeKeys.SetDensity, localMap);
                    Integer hash4 = hash3;
                    EditorActions.set(composer, ComposeNodeKeys.SetHash, hash4);
                    EditorActions.initialize(composer, ComposeNodeKeys.InitBlock);
                    EditorActions.set(composer, ComposeNodeKeys.SetLayout, scope3);
                    // `WeightScope.weight(companion, 1.0f)` gives each picker row an equal share
                    // of the row width.
                    AutomationType type = status.getRepeatMode();
                    AutomationType oneTime = AutomationType.ONE_TIME;
                    WeightScope weightScope = WeightScope.INSTANCE;
                    // Only one-time schedules show a date picker. The empty group in the other
                    // branch has its own key, so the group structure stays distinct in both cases.
                    if (type == oneTime) {
                        composer.startReplaceGroup(58737914);
                        AnnotatedText dateIcon = SettingsContent.createAnnotatedText();
                        // The start time in milliseconds is formatted as an abbreviated month and
                        // a two-digit day, in the locale taken from the composition.
                        String dateText = new SimpleDateFormat("MMM dd", ((LocaleHolder) composer.consume(LocaleKeys.LOCALE)).locale).format(new Date(status.startTimeMillis.get()));
                        // The date row gets `scheduleExecutor` directly, while the time row below
                        // gets a remembered callback.
                        ScheduleComponents.ScheduleRow(dateIcon, dateText, weightScope.weight(companion, 1.0f), scheduleExecutor, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(59139612);
                        composer.endGroup(false);
                    }
                    AnnotatedText timeIcon = Defaults.emptyAnnotated();
                    // Hour and minute are zero-padded to two digits, for example 7 and 5 give
                    // "07:05".
                    String timeText = String.format(((LocaleHolder) composer.consume(LocaleKeys.LOCALE)).locale, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(status.hour.get()), Integer.valueOf(status.minute.get())}, 2));
                    CoroutineScope weight = weightScope.weight(companion, 1.0f);
                    // The time-row callback is rebuilt when `onSettingsChange` changes. Variant 0
                    // of `ItemCallback` is used here, and variants 1 and 2 serve the window start
                    // and end below.
                    boolean changed2 = composer.changed(onSettingsChange);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed2 || rememberedValue3 == sentinel) {
                        rememberedValue3 = new ItemCallback(onSettingsChange, 0);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    ScheduleComponents.ScheduleRow(timeIcon, timeText, weight, (CoroutineContext) rememberedValue3, composer, 0);
                    // This closes the picker row. All mode-specific sections below are siblings of
                    // that row, not children of it.
                    composer.endGroup(true);
                    // Each repeat-mode check below stands alone, so at most the section for the
                    // current mode draws content. A mode with no section of its own shows only the
                    // picker row.
                    if (status.getRepeatMode() == AutomationType.PERIODIC) {
                        composer.startReplaceGroup(-809552306);
                        // The interval is held as a String state, so the field edits raw text. The
                        // text is passed through unparsed.
                        String str = (String) status.intervalMinutes.getValue();
                        CoroutineScope fieldModifier = Modifiers.fillMaxWidth(companion, 1.0f);
                        CornerShape shapes = Shapes.roundedCorner(12.0f);
                        InputAttributes inputAttributes = new InputAttributes(123);
                        TextFieldColors textFieldColors = ScheduleComponents.rememberTextFieldColors(composer);
                        // `changedInstance` keys the setter on the identity of the settings
                        // object, so the same setter is kept while the same `status` instance is
                        // passed.
                        boolean changed3 = composer.changedInstance(status);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (changed3 || rememberedValue4 == sentinel) {
                            // `PreferenceSetter` variant 5 receives the interval edits. Variants 6
                            // to 9 serve the day-of-month, delay-min, delay-max and weekday
                            // inputs.
                            rememberedValue4 = new PreferenceSetter(status, 5);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        TextFields.textField(str, (Function1) rememberedValue4, fieldModifier, false, null, Defaults.pickerColors, null, Defaults.pickerBorder, null, null, inputAttributes, null, false, 0, 0, shapes, textFieldColors, composer, 102236544, 196608, 2064056);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-808971552);
                        composer.endGroup(false);
                    }
                    // Monthly schedules add a 12-high spacer followed by a full-width field for
                    // the day of month.
                    if (status.getRepeatMode() == AutomationType.MONTHLY) {
                        composer.startReplaceGroup(-808889030);
                        EditorActions.spacer(composer, Modifiers.height(companion, 12.0f));
                        String str2 = (String) status.dayOfMonth.getValue();
                        CoroutineScope fieldModifier2 = Modifiers.fillMaxWidth(companion, 1.0f);
                        CornerShape shapes2 = Shapes.roundedCorner(12.0f);
                        InputAttributes inputAttributes2 = new InputAttributes(123);
                        TextFieldColors textFieldColors2 = ScheduleComponents.rememberTextFieldColors(composer);
                        boolean changed4 = composer.changedInstance(status);
                        Object rememberedValue5 = composer.rememberedValue();
                        if (changed4 || rememberedValue5 == sentinel) {
                            rememberedValue5 = new PreferenceSetter(status, 6);
                            composer.updateRememberedValue(rememberedValue5);
                        }
                        TextFields.textField(str2, (Function1) rememberedValue5, fieldModifier2, false, null, Defaults.helperColors, null, Defaults.helperBorder, null, null, inputAttributes2, null, false, 0, 0, shapes2, textFieldColors2, composer, 102236544, 196608, 2064056);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-807929952);
                        composer.endGroup(false);
                    }
                    // Time-window schedules add a second row with two equal-width pickers, one for
                    // the window start and one for the window end.
                    if (status.getRepeatMode() == AutomationType.TIME_WINDOW) {
                        composer.startReplaceGroup(-807825079);
                        EditorActions.spacer(composer, Modifiers.height(companion, 12.0f));
                        CoroutineScope modifier3 = Modifiers.fillMaxWidth(companion, 1.0f);
                        RowMeasurePolicy policy3 = RowLayouts.rowMeasurePolicy(new SpacedAlignedArrangement(12.0f, true, new LayoutLambda(27)), vertical, composer, 6);
                        int rowHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                        CoroutineScope materialize2 = MapUtils.materialize(composer, modifier3);
                        // This reuses `factory2` from the top row, so the nested row is built with
                        // the same node constructor.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory2);
                        } else {
                            composer.useNode();
                        }
                        EditorActions.set(composer, ComposeNodeKeys.SetModifier, policy3);
                        EditorActions.set(composer, ComposeNodeKeys.SetDensity, rowLocalMap);
                        // Receives `rowHash` along with the `SetHash` and `InitBlock` keys, which
                        // the top-level emissions apply through a separate `set` call and an
                        // `initialize` call.
                        StringBuilders.setCompositeKey(rowHash, composer, ComposeNodeKeys.SetHash, composer, ComposeNodeKeys.InitBlock);
                        EditorActions.set(composer, ComposeNodeKeys.SetLayout, materialize2);
                        AnnotatedText startIcon = Defaults.emptyAnnotated();
                        Object[] arrayOf = new Object[1];
                        // The start hour and minute are padded to two digits, e.g. 3 and 9 give "03:09".
                        // The result fills the single argument of the string resource.
                        arrayOf[0] = String.format(((LocaleHolder) composer.consume(LocaleKeys.LOCALE)).locale, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(status.windowStartHour.get()), Integer.valueOf(status.windowStartMinute.get())}, 2));
                        // The resource string takes the formatted start time as its single
                        // argument.
                        String stringResource = BaseComponent.stringResource(2131624023, arrayOf, composer);
                        CoroutineScope weight2 = weightScope.weight(companion, 1.0f);
                        boolean changed5 = composer.changed(onSettingsChange);
                        Object rememberedValue6 = composer.rememberedValue();
                        if (changed5 || rememberedValue6 == sentinel) {
                            // `ItemCallback` variant 1 handles the window start. It is rebuilt
                            // only when `onSettingsChange` changes.
                            rememberedValue6 = new ItemCallback(onSettingsChange, 1);
                            composer.updateRememberedValue(rememberedValue6);
                        }
                        ScheduleComponents.ScheduleRow(startIcon, stringResource, weight2, (CoroutineContext) rememberedValue6, composer, 0);
                        AnnotatedText endIcon = Defaults.emptyAnnotated();
                        // Same padding for windowEndHour and windowEndMinute, e.g. 23 and 0 give "23:00".
                        String string = BaseComponent.stringResource(2131624024, new Object[]{String.format(((LocaleHolder) composer.consume(LocaleKeys.LOCALE)).locale, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(status.windowEndHour.get()), Integer.valueOf(status.windowEndMinute.get())}, 2))}, composer);
                        CoroutineScope weight3 = weightScope.weight(companion, 1.0f);
                        boolean changed6 = composer.changed(onSettingsChange);
                        Object rememberedValue7 = composer.rememberedValue();
                        if (changed6 || rememberedValue7 == sentinel) {
                            // Variant 2 of `ItemCallback` serves the window end, keyed the same
                            // way as the start.
                            rememberedValue7 = new ItemCallback(onSettingsChange, 2);
                            composer.updateRememberedValue(rememberedValue7);
                        }
                        ScheduleComponents.ScheduleRow(endIcon, string, weight3, (CoroutineContext) rememberedValue7, composer, 0);
                        // The first call closes the inner row node, and the second closes the
                        // time-window replace group.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-806296128);
                        composer.endGroup(false);
                    }
                    // Random-delay schedules add a row with two equal-width text fields, one for
                    // the minimum delay and one for the maximum.
                    if (status.getRepeatMode() == AutomationType.RANDOM_DELAY) {
                        composer.startReplaceGroup(-806195285);
                        EditorActions.spacer(composer, Modifiers.height(companion, 12.0f));
                        CoroutineScope rowModifier = Modifiers.fillMaxWidth(companion, 1.0f);
                        RowMeasurePolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(new SpacedAlignedArrangement(12.0f, true, new LayoutLambda(27)), vertical, composer, 6);
                        int rowHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                        CoroutineScope schedule = MapUtils.materialize(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory2);
                        } else {
                            composer.useNode();
                        }
                        EditorActions.set(composer, ComposeNodeKeys.SetModifier, rowMeasurePolicy);
                        EditorActions.set(composer, ComposeNodeKeys.SetDensity, rowLocalMap);
                        StringBuilders.setCompositeKey(rowHash, composer, ComposeNodeKeys.SetHash, composer, ComposeNodeKeys.InitBlock);
                        EditorActions.set(composer, ComposeNodeKeys.SetLayout, schedule);
                        String str3 = (String) status.delayMinMinutes.getValue();
                        CoroutineScope startWeight = weightScope.weight(companion, 1.0f);
                        CornerShape shapes3 = Shapes.roundedCorner(12.0f);
                        InputAttributes inputAttributes3 = new InputAttributes(123);
                        TextFieldColors textFieldColors3 = ScheduleComponents.rememberTextFieldColors(composer);
                        boolean changed7 = composer.changedInstance(status);
                        Object rememberedValue8 = composer.rememberedValue();
                        if (changed7 || rememberedValue8 == sentinel) {
                            rememberedValue8 = new PreferenceSetter(status, 7);
                            composer.updateRememberedValue(rememberedValue8);
                        }
                        // These fields pass different flag words and defaults than the periodic
                        // and monthly fields, and the modifier here is a weight rather than full
                        // width.
                        TextFields.textField(str3, (Function1) rememberedValue8, startWeight, false, null, Defaults.weekdayColors, null, null, null, null, inputAttributes3, null, false, 0, 0, shapes3, textFieldColors3, composer, 1572864, 196608, 2064312);
                        String str4 = (String) status.delayMaxMinutes.getValue();
                        CoroutineScope endWeight = weightScope.weight(companion, 1.0f);
                        CornerShape shapes4 = Shapes.roundedCorner(12.0f);
                        InputAttributes inputAttributes4 = new InputAttributes(123);
                        TextFieldColors textFieldColors4 = ScheduleComponents.rememberTextFieldColors(composer);
                        boolean changed8 = composer.changedInstance(status);
                        Object rememberedValue9 = composer.rememberedValue();
                        if (changed8 || rememberedValue9 == sentinel) {
                            rememberedValue9 = new PreferenceSetter(status, 8);
                            composer.updateRememberedValue(rememberedValue9);
                        }
                        TextFields.textField(str4, (Function1) rememberedValue9, endWeight, false, null, Defaults.weekdayBorder, null, null, null, null, inputAttributes4, null, false, 0, 0, shapes4, textFieldColors4, composer, 1572864, 196608, 2064312);
                        // The inner row node is closed before its replace group, matching the
                        // order in which they were opened.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-804822016);
                        composer.endGroup(false);
                    }
                    // Weekly schedules add a weekday selector, with `PreferenceSetter` variant 9
                    // as its change callback.
                    if (status.getRepeatMode() == AutomationType.WEEKLY) {
                        composer.startReplaceGroup(-804758001);
                        // The weekday list is passed as returned by getDaysOfWeek. Its callback is
                        // keyed only on the status instance.
                        List weekdays = status.getDaysOfWeek();
                        boolean changed9 = composer.changedInstance(status);
                        Object rememberedValue10 = composer.rememberedValue();
                        if (changed9 || rememberedValue10 == sentinel) {
                            rememberedValue10 = new PreferenceSetter(status, 9);
                            composer.updateRememberedValue(rememberedValue10);
                        }
                        SettingsContent.WeekdaySelector(weekdays, (Function1) rememberedValue10, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-804341888);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                DatePickerState datePickerState = (DatePickerState) first;
                ScheduleSettings scheduleSettings = (ScheduleSettings) second;
                CoroutineContext coroutineContext2 = (CoroutineContext) third;
                ContinuationState state = (ContinuationState) obj;
                int changedFlags = ((Integer) obj2).intValue();
                Composer composer = (Composer) state;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The bitwise `|` is used instead of `||`, so all three `changed` calls run on
                    // every pass, whatever the earlier results.
                    boolean changed = composer.changed(datePickerState) | composer.changedInstance(scheduleSettings) | composer.changed(coroutineContext2);
                    Object rememberedValue11 = composer.rememberedValue();
                    if (changed || rememberedValue11 == sentinel) {
                        // The constructor takes the context before the settings, which is the
                        // reverse of the slot order. The trailing 2 selects the variant.
                        rememberedValue11 = new TaskRunner3(datePickerState, coroutineContext2, scheduleSettings, 2);
                        composer.updateRememberedValue(rememberedValue11);
                    }
                    // The remembered runner is passed as the button's click context, and the
                    // button is drawn with the error color set.
                    Buttons.Button((CoroutineContext) rememberedValue11, null, false, null, null, null, Defaults.errorColors, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                CoroutineContext editor = (CoroutineContext) first;
                Function1 rememberLambdaState = (Function1) second;
                EditorViewModel initialText = (EditorViewModel) third;
                // Forwards to the editor dialog with flags from `changedFlagsFor(513)`.
                SettingsContent.EditorDialog(editor, rememberLambdaState, initialText, (ContinuationState) obj, Integers.changedFlagsFor(513));
                return unit;
            }
            case 8: {
                InputFilterState filter = (InputFilterState) first;
                CoroutineContext copy = (CoroutineContext) second;
                CoroutineContext onCreateFilter = (CoroutineContext) third;
                // Forwards to the filter composable with flags from `changedFlagsFor(1)`.
                InputFilterBase.Filter(filter, copy, onCreateFilter, (ContinuationState) obj, Integers.changedFlagsFor(1));
                return unit;
            }
            case 9: {
                DragState newState = (DragState) first;
                OffsetAnimator animator = (OffsetAnimator) second;
                FlingSpec spec = (FlingSpec) third;
                // The boxed float is the new target position. The change applied is relative to
                // the current `newState.offset`.
                float count = ((Float) obj).floatValue();
                // The delta is converted and encoded first. For example, a target of 10 with
                // offset 4 passes 6 into `toPixels`.
                long outputEncoded = animator.encodeOffset(animator.toPixels(count - newState.offset));
                OffsetAnimator animator2 = spec.animator;
                // The fling spec's animator runs on the encoded delta using its stored velocity.
                // The result is decoded, converted back, and then added to the offset.
                float raw = animator.toPixels(animator.decodeRaw(animator2.animate(animator2.velocity, outputEncoded, 1)));
                // Offset mutation is this branch's only side effect. It runs on every call, with
                // no composer involved.
                newState.offset += raw;
                return unit;
            }
            case 10: {
                Script initialScript = (Script) first;
                CoroutineContext previewExecutor = (CoroutineContext) second;
                Function1 onScriptChange = (Function1) third;
                // Forwards to the script editor with flags from `changedFlagsFor(49)`.
                ScriptScreens.ScriptEditor(initialScript, previewExecutor, onScriptChange, (ContinuationState) obj, Integers.changedFlagsFor(49));
                return unit;
            }
            default: {
                // The fallback row draws an icon, a name and a description, followed by a trailing
                // label.
                AnnotatedText icon = (AnnotatedText) first;
                String name = (String) second;
                String description = (String) third;
                ContinuationState state = (ContinuationState) obj;
                int changedFlags = ((Integer) obj2).intValue();
                Composer composer = (Composer) state;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The row takes the whole width, padded by 16 on each side, and grows to fit
                    // the icon and the two text lines.
                    CoroutineScope modifier4 = SizeModifiers.padding(Modifiers.fillMaxWidth(companion, 1.0f), 16.0f);
                    VerticalAlignment top = ValidationInfo.Top;
                    // Items are spaced 16 apart and aligned to the top, so a long description does
                    // not re-center the icon.
                    RowMeasurePolicy policy4 = RowLayouts.rowMeasurePolicy(new SpacedAlignedArrangement(16.0f, true, new LayoutLambda(27)), top, composer, 54);
                    int rowHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                    CoroutineScope rowMaterialized = MapUtils.materialize(composer, modifier4);
                    ComposeNodeHolder.instance.getClass();
                    final NodeFactory factory = ComposeNodeKeys.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    EditorActions.set(composer, ComposeNodeKeys.SetModifier, policy4);
                    EditorActions.set(composer, ComposeNodeKeys.SetDensity, rowLocalMap);
                    Integer boxedRowHash = rowHash;
                    EditorActions.set(composer, ComposeNodeKeys.SetHash, boxedRowHash);
                    EditorActions.initialize(composer, ComposeNodeKeys.InitBlock);
                    EditorActions.set(composer, ComposeNodeKeys.SetLayout, rowMaterialized);
                    // The icon sits on a 40-size circular background painted with the surface
                    // color and centered by the surface modifier.
                    CoroutineScope clipped = ServiceLocator.background(Modifiers.size(companion, 40.0f), Shapes.Circle);
                    CompositionLocal colorKey = ColorKeys.COLOR_SCHEME;
                    CoroutineScope iconModifier = Buttons.surface(clipped, ((ColorScheme) composer.consume(colorKey)).surfaceColor, SizeModifiers.CenterAlignment);
                    MeasurePolicy boxPolicy = BoxMeasurePolicies.rememberMeasurePolicy(ValidationInfo.TopStart, false);
                    int iconHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap iconLocalMap = composer.currentCompositionLocalMap();
                    CoroutineScope iconMaterialized = MapUtils.materialize(composer, iconModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    EditorActions.set(composer, ComposeNodeKeys.SetModifier, boxPolicy);
                    EditorActions.set(composer, ComposeNodeKeys.SetDensity, iconLocalMap);
                    StringBuilders.setCompositeKey(iconHash, composer, ComposeNodeKeys.SetHash, composer, ComposeNodeKeys.InitBlock);
                    EditorActions.set(composer, ComposeNodeKeys.SetLayout, iconMaterialized);
                    long accent = ((ColorScheme) composer.consume(colorKey)).accentColor;
                    // The icon itself is 20 in size and tinted with the accent color, so the
                    // circle leaves a margin around it.
                    ComposeWidgets.Label(icon, null, Modifiers.size(companion, 20.0f), accent, composer, 432, 0);
                    // This closes the icon box before the text column is opened, so the two are
                    // siblings inside the row.
                    composer.endGroup(true);
                    // The weight of 1 with the fill flag true makes the text column take all width
                    // left after the icon. This pushes the trailing label to the end of the row.
                    WeightSpec weightSpec = new WeightSpec(1.0f, true);
                    BoxMeasurePolicy boxMeasurePolicy = BoxLayouts.box(SizeModifiers.StartAlignment, ValidationInfo.Start, composer, 0);
                    int textHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap textLocalMap = composer.currentCompositionLocalMap();
                    CoroutineScope textMaterialized = MapUtils.materialize(composer, weightSpec);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    EditorActions.set(composer, ComposeNodeKeys.SetModifier, boxMeasurePolicy);
                    EditorActions.set(composer, ComposeNodeKeys.SetDensity, textLocalMap);
                    StringBuilders.setCompositeKey(textHash, composer, ComposeNodeKeys.SetHash, composer, ComposeNodeKeys.InitBlock);
                    EditorActions.set(composer, ComposeNodeKeys.SetLayout, textMaterialized);
                    CompositionLocal typographyKey = TypographyKeys.TYPOGRAPHY;
                    TextStyle titleStyle = ((TypographyStyles) composer.consume(typographyKey)).titleMedium;
                    // The name uses the medium title style in the primary color, and the
                    // description below uses the small body style in the secondary color.
                    Texts.text(name, null, ((ColorScheme) composer.consume(colorKey)).primaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                    TextStyle bodyStyle = ((TypographyStyles) composer.consume(typographyKey)).bodySmall;
                    Texts.text(description, null, ((ColorScheme) composer.consume(colorKey)).secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                    // This closes the text column. The trailing label after it is therefore the
                    // row's last child.
                    composer.endGroup(true);
                    // The trailing label uses an empty annotation, no modifier, and the outline
                    // color.
                    ComposeWidgets.Label(AnnotationFactory.empty(), null, null, ((ColorScheme) composer.consume(colorKey)).outlineColor, composer, 48, 4);
                    // This closes the row node opened at the start of this branch.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Same fields as the first constructor, with `kind` taken last and no tag argument.
     */
    public ComposeRenderer(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
