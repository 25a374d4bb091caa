/*
 * A single Function1 whose behaviour is chosen by an integer selector. Two captured objects,
 * primary and secondary, are cast to types that depend on the case, and the invoke argument is
 * read per case as well. The cases cover accessibility listener setup on resume, list item
 * emission, connection-based updates, semantics text, editor auto-indent and symbol pairing, date
 * picker state from a list, span ranges, scale adjustment, and forwarding slots from a group map.
 * Most cases return UNIT; the others return a Boolean, a list, a new state object or a wrapper.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class SwitchAction implements Function1 {

    /**
     * Picks the branch in invoke. Selector 2, negative values and values above 28 have no case of
     * their own and all reach default.
     */
    public final int selector;

    public final Object primary;
    public final Object secondary;

    /**
     * The TextLayout argument is not stored. This constructor always selects case 27, with
     * textState as primary and textSelection as secondary.
     */
    public SwitchAction(TextLayout textLayout, TextState textState, TextSelection textSelection) {
        this.selector = 27;
        this.primary = textState;
        this.secondary = textSelection;
    }

    public SwitchAction(int selector, Object primary, Object secondary) {
        this.selector = selector;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The argument's runtime type must match what the chosen case casts it to; a mismatch throws
     * ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object updateChecker) {
        boolean remove;

        UnitValue unitValue2 = UnitValue.UNIT;

        switch (this.selector) {
            case 0:
                AccessibilityListener listener = (AccessibilityListener) this.primary;
                final AccessibilityManager manager = (AccessibilityManager) this.secondary;
                LifecycleEvent event = (LifecycleEvent) updateChecker;
                // Only ON_RESUME does any work; every other event returns UNIT without registering
                // anything. Each flag is seeded from the manager's current value before its
                // listener is added, so the state is right even if no change event ever follows.
                if (event == LifecycleEvent.ON_RESUME) {
                    listener.getClass();
                    listener.g.setValue(Boolean.valueOf(manager.isEnabled()));
                    manager.addAccessibilityStateChangeListener(listener);
                    final TouchExplorationListener touchExplorationListener = listener.h;
                    if (touchExplorationListener != null) {
                        touchExplorationListener.e.setValue(Boolean.valueOf(manager.isTouchExplorationEnabled()));
                        manager.addTouchExplorationStateChangeListener(touchExplorationListener);
                    }
                    // The third listener is seeded and registered only on API level 33 and above,
                    // and only when it is non-null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        final AccessibilityRoleListener roleListener = listener.i;
                        if (roleListener != null) {
                            roleListener.a.setValue(Boolean.valueOf(AccessibilityListener.a(manager)));
                            roleListener.b.setValue(Boolean.valueOf(AccessibilityListener.b(manager)));
                            AccessibilityCompat.a(manager, AccessibilityBridge.b(roleListener));
                        }
                    }
                }
                break;
            case 1:
                List list = (List) this.primary;
                ArrayList arrayList = (ArrayList) this.secondary;
                ItemScope itemScope = (ItemScope) updateChecker;
                itemScope.getClass();
                // Emits one item per list element, so an empty list passes a count of 0. The
                // composable lambda captures the list together with arrayList.
                int itemCount = list.size();
                ListLambda listLambda = new ListLambda(0, list);
                ComposeLambdaImpl composeLambdaImpl = new ComposeLambdaImpl(list, arrayList, list);
                itemScope.l0(itemCount, null, listLambda, new CompletionContinuation(composeLambdaImpl, true, 2039820996));
                return unitValue2;
            case 3:
                AutomationUpdater automationUpdater = (AutomationUpdater) this.primary;
                AutomationRecord automationRecord = (AutomationRecord) this.secondary;
                ((SQLiteConnection) updateChecker).getClass();
                automationUpdater.b.M((SQLiteConnection) updateChecker, automationRecord);
                break;
            case 4:
                ScopeHolder scopeHolder = (ScopeHolder) this.primary;
                CoroutineContext coroutineContext = (CoroutineContext) this.secondary;
                ((ContinuationContext) updateChecker).getClass();
                // The same callback instance is both passed to scopeHolder.j().a and stored in the
                // returned DeferredTask. The ContinuationContext argument is only null-checked.
                ContextCallback contextCallback = new ContextCallback(coroutineContext, 1);
                scopeHolder.j().a(contextCallback);
                return new DeferredTask(0, scopeHolder, contextCallback);
            case 5:
                ScopeState scopeState = (ScopeState) this.primary;
                MutableState mutableState = (MutableState) this.secondary;
                AutomationSpec automationSpec = (AutomationSpec) updateChecker;
                automationSpec.getClass();
                // Results.y receives a new CollectorCoroutine built from the spec. The state is
                // set to UiState.e as soon as that call returns.
                Results.y(CollectionUtils.S(scopeState), scopeState.h, null, new CollectorCoroutine(automationSpec, scopeState, null), 2);
                mutableState.setValue(UiState.e);
                break;
            case 6:
                Function1 function1 = (Function1) this.primary;
                SaveSource saveSource = (SaveSource) this.secondary;
                AutomationSpec automationSpec2 = (AutomationSpec) updateChecker;
                automationSpec2.getClass();
                // Builds a copy of the spec with every field kept except the eleventh (k), which
                // comes from saveSource. The cast means any SaveSource that is not a
                // SaveSourceImpl throws.
                function1.invoke(new AutomationSpec(automationSpec2.a, automationSpec2.b, automationSpec2.c, automationSpec2.d, automationSpec2.e, automationSpec2.f, automationSpec2.g, automationSpec2.h, automationSpec2.i, automationSpec2.j, ((SaveSourceImpl) saveSource).f, automationSpec2.l, automationSpec2.m, automationSpec2.n, automationSpec2.o, automationSpec2.p, automationSpec2.q, automationSpec2.r, automationSpec2.s));
                break;
            case 7:
                JobRef jobRef = (JobRef) this.primary;
                JobHolder jobHolder = (JobHolder) this.secondary;
                Handle handle = (Handle) updateChecker;
                // Each reference is cleared after it is used, so a second invocation finds both
                // fields null and skips both steps.
                JobHandle jobHandle = jobRef.s;
                if (jobHandle != null) {
                    jobHandle.b();
                }
                jobRef.s = null;
                final CancellableJob cancellableJob = jobHolder.c;
                if (cancellableJob != null) {
                    cancellableJob.c0(unitValue2);
                }
                jobHolder.c = null;
                break;
            case 8:
                LaunchScope launchScope = (LaunchScope) this.primary;
                LaunchState launchState = (LaunchState) this.secondary;
                LaunchOwner launchOwner = (LaunchOwner) updateChecker;
                Results.y(launchScope, null, null, new LaunchBody(launchOwner, launchState, null, 7), 3);
                break;
            case 9:
                BitmapPainter bitmapPainter = (BitmapPainter) this.primary;
                PaintBrush paintBrush = (PaintBrush) this.secondary;
                DrawReceiver drawReceiver = (DrawReceiver) updateChecker;
                drawReceiver.a();
                GraphicsLayerScope.t(drawReceiver, bitmapPainter.d, paintBrush, 0.0f, null, 60);
                return unitValue2;
            case 10:
                ErrorSink errorSink = (ErrorSink) this.primary;
                Subscriber subscriber = (Subscriber) this.secondary;
                Throwable cause = (Throwable) updateChecker;
                // The same call runs whatever Throwable is passed, including null.
                errorSink.a.k(subscriber);
                break;
            case 11:
                TargetPredicate targetPredicate = (TargetPredicate) this.primary;
                ChangeFlag changeFlag = (ChangeFlag) this.secondary;

                // N is evaluated on every call, even after the flag is already set. The flag is
                // sticky: starting from false, a call that finds nothing returns true and leaves
                // the flag false, while the first match sets it true, and every call from then on
                // returns false.
                boolean found = ((TargetChecker) updateChecker).N(targetPredicate);
                boolean wasChanged = changeFlag.e;
                boolean changedNow = wasChanged || found;
                remove = !changedNow;
                changeFlag.e = changedNow;
                return Boolean.valueOf(remove);

            case 12:
                AppWidgetIdHolder appWidgetIdHolder = (AppWidgetIdHolder) this.primary;
                ChangeFlag changeFlag2 = (ChangeFlag) this.secondary;
                // Same sticky logic as the previous case, but the match is tested with f on the
                // captured AppWidgetIdHolder.
                boolean found2 = ((TargetChecker) updateChecker).f(appWidgetIdHolder);
                boolean wasChanged2 = changeFlag2.e;

                boolean changedNow2 = wasChanged2 || found2;
                remove = !changedNow2;
                changeFlag2.e = changedNow2;
                return Boolean.valueOf(remove);

            case 13:
                // Auto-indents after a newline and auto-closes brackets and quotes on single-character insertion.
                SymbolPairing symbolPairing = (SymbolPairing) this.primary;
                EditorState editorState = (EditorState) this.secondary;
                EditorState editorState2 = (EditorState) updateChecker;
                editorState2.getClass();
                final String text = editorState2.a.f;
                final long selection = editorState2.b;
                final int pairKind = PairKind.c;
                // The selection is packed into a long whose high 32 bits give the start offset, so
                // (5L << 32) | 5 gives a start of 5.
                final int start = (int) (selection >> 32);
                final Function1 function12 = symbolPairing.a;
                editorState.getClass();
                // Only an edit that grew the text by exactly one character counts as typing. Any
                // other length change, or no change at all, reaches function12 unchanged. The
                // typed character is read at start - 1.
                if (text.length() != editorState.a.f.length() + 1) {
                    function12.invoke(editorState2);
                } else {
                    char charAt = text.charAt(start - 1);
                    if (charAt == '\n') {
                        // When the string returned by CodeEditorComponents.h is empty, control
                        // falls through to the pair lookup. There '\n' is not a key, so the state
                        // passes through unchanged.
                        String indent = CodeEditorComponents.h(start - 1, text);
                        if (indent.length() > 0) {
                            String prefix = StringHelpers.z0(start, text);
                            String newText = StringBuilders.r(prefix, indent, text.substring(start));
                            // The cursor moves past the inserted text, so a start of 10 with a
                            // four-character indent places both selection ends at 14.
                            int length = indent.length() + start;
                            function12.invoke(EditorState.b(editorState2, newText, BaseComponent.a(length, length), 4));
                            return unitValue2;
                        }
                    }
                    // Each opening character maps to its closer, and both quote characters close
                    // themselves. The closer string is passed to TextEdits.p, and the selection is
                    // then collapsed to start. The map is rebuilt on every call.
                    Map pairs = MapUtils.P(new Pair(Character.valueOf('('), ')'), new Pair(Character.valueOf('{'), '}'), new Pair(Character.valueOf('['), ']'), new Pair(Character.valueOf('\"'), '\"'), new Pair(Character.valueOf('\''), '\''));
                    if (pairs.containsKey(Character.valueOf(charAt))) {
                        function12.invoke(EditorState.a(TextEdits.p(editorState2, String.valueOf(pairs.get(Character.valueOf(charAt)))), null, BaseComponent.a(start, start), 5));
                    } else {
                        function12.invoke(editorState2);
                    }
                }
                return unitValue2;
            case 14:
                String first = (String) this.primary;
                String second = (String) this.secondary;
                SemanticsScope semanticsScope = (SemanticsScope) updateChecker;
                // The two strings are joined with a comma and a space, so "Save" and "Ready" give
                // "Save, Ready".
                SemanticsHelper.c(semanticsScope, first + ", " + second);
                return unitValue2;
            case 15:
                DatePickerFormatter datePickerFormatter = (DatePickerFormatter) this.primary;
                Locale locale = (Locale) this.secondary;
                List values = (List) updateChecker;
                // The list must hold five entries. Entries 0 and 1 are Longs that may be null.
                // Entries 2 and 3 are the bounds passed to YearRange, with 1 as its third
                // argument. Entry 4 becomes the fourth constructor argument. A null in entries 2
                // to 4 throws at getClass.
                Long startValue = (Long) values.get(0);
                Long endValue = (Long) values.get(1);
                Object yearRange = YearRange.h;
                Object fromValue = values.get(2);
                fromValue.getClass();
                int intValue = ((Integer) fromValue).intValue();
                Object toValue = values.get(3);
                toValue.getClass();
                YearRange yearRange2 = new YearRange(intValue, ((Integer) toValue).intValue(), 1);
                Object modeValue = values.get(4);
                modeValue.getClass();
                int intValue2 = ((Integer) modeValue).intValue();
                return new DatePickerState(startValue, endValue, yearRange2, intValue2, datePickerFormatter, locale);
            case 16:
                StoreHolder storeHolder = (StoreHolder) this.primary;
                StoreSpec storeSpec = (StoreSpec) this.secondary;
                ((SQLiteConnection) updateChecker).getClass();
                storeHolder.b.M((SQLiteConnection) updateChecker, storeSpec);
                break;
            case 17:
                FloatSetter floatSetter = (FloatSetter) this.primary;
                LayoutTarget layoutTarget = (LayoutTarget) this.secondary;
                final long packedValue = ((LongFlagModifierElement) updateChecker).packedValue;
                // The S flag flips the factor to -1 before OffsetValue.f combines it with the
                // packed value.
                float direction = layoutTarget.S ? -1.0f : 1.0f;
                long offset = OffsetValue.f(direction, packedValue);
                Orientation orientation = layoutTarget.O;
                Orientation orientation2 = Orientation.Vertical;
                OffsetDefault offsetDefault = OffsetDefaults.a;
                // The result packs two floats. A Vertical orientation takes the float in the low
                // 32 bits, and any other orientation takes the float in the high 32 bits.
                floatSetter.a((orientation == orientation2 ? Float.intBitsToFloat((int) (offset & 4294967295L)) : Float.intBitsToFloat((int) (offset >> 32))));
                return unitValue2;
            case 18:
                EditorViewModel editorViewModel = (EditorViewModel) this.primary;
                MutableState mutableState2 = (MutableState) this.secondary;
                EditorState editorState3 = (EditorState) updateChecker;
                editorState3.getClass();
                // The full editor state is stored first, and only then is its text passed to
                // editorViewModel.f.
                mutableState2.setValue(editorState3);
                editorViewModel.f(editorState3.a.f);
                return unitValue2;
            case 19:
                View view = (View) this.primary;
                CoroutineContext coroutineContext2 = (CoroutineContext) this.secondary;
                ContinuationContext context = (ContinuationContext) updateChecker;
                // The view and context are wrapped in a new listener on every call, and
                // ContinuationContext plays no part.
                ViewAttachListener viewAttachListener = new ViewAttachListener(view, coroutineContext2);
                return new ListenerWrapper(4, viewAttachListener);
            case 20:
                Navigator navigator = (Navigator) this.primary;
                MutableState mutableState3 = (MutableState) this.secondary;
                Script script = (Script) updateChecker;
                script.getClass();
                // A script with interaction mode NONE goes straight to navigator.e. Any other mode
                // is only stored in mutableState3.
                if (script.interactionMode == InteractionMode.NONE) {
                    navigator.e(script, null, null, null);
                } else {
                    mutableState3.setValue(script);
                }
                return unitValue2;
            case 21:
                CoroutineContext coroutineContext3 = (CoroutineContext) this.primary;
                MutableState mutableState4 = (MutableState) this.secondary;
                OffsetValue offsetValue = (OffsetValue) updateChecker;
                // The flag is cleared before coroutineContext3.a() runs. With a null context, the
                // call only clears the flag.
                mutableState4.setValue(Boolean.FALSE);
                if (coroutineContext3 != null) {
                    coroutineContext3.a();
                }
                return unitValue2;
            case 22:
                RoundRectPath roundRectPath = (RoundRectPath) this.primary;
                AnimationState animationState = (AnimationState) this.secondary;
                DrawReceiver drawReceiver2 = (DrawReceiver) updateChecker;
                drawReceiver2.a();
                AnimationRunner animationRunner = animationState.B;
                animationRunner.getClass();
                // The colour is read from animationRunner.d() on each invocation, so every draw
                // uses the runner's value at that moment.
                GraphicsLayerScope.t(drawReceiver2, roundRectPath, new SolidColor(((ColorValue) animationRunner.d()).a), 0.0f, null, 60);
                return unitValue2;
            case 23:
                SpanBuilder spanBuilder = (SpanBuilder) this.primary;
                SpanSource spanSource = (SpanSource) this.secondary;
                SpanLayout spanLayout = spanBuilder.a((Integer) updateChecker);
                int start2 = spanLayout.a;
                List spans = spanLayout.b;
                // Pairs each span with a consecutive index that begins at the layout's start and
                // with a range over a running offset. For example, start 5 and span lengths 2 and
                // 3 give (5, a(0, 2)) and (6, a(2, 3)).
                ArrayList result = new ArrayList(spans.size());
                int size = spans.size();
                int size2 = 0;
                for (int index = 0; index < size; index++) {
                    int length2 = (int) ((SpanEntry) spans.get(index)).a;
                    result.add(new Pair(Integer.valueOf(start2), new SpanValue(spanSource.a(size2, length2))));
                    start2++;
                    size2 += length2;
                }
                return result;

            case 24:
                {
                    final SpanSource source = (SpanSource) this.primary;
                    final SpanFactory factory = (SpanFactory) this.secondary;
                    Integer integer = (Integer) updateChecker;
                    integer.getClass();
                    // The source's f field must hold a SpanBuilder. The range handed to the
                    // factory runs from offset 0 up to the value that d returns for the given
                    // index.
                    final SpanBuilder builder = (SpanBuilder) source.f;
                    int count = builder.e;
                    int end = builder.d(integer.intValue());
                    long range = source.a(0, end);
                    return factory.g(integer.intValue(), 0, end, factory.d, range);
                }

            case 25:
                ScaleInfo scaleInfo = (ScaleInfo) this.primary;
                AnimationRunner animationRunner2 = (AnimationRunner) this.secondary;
                ScaleScope scaleScope = (ScaleScope) updateChecker;

                // Extra size and the current height (low 32 bits of the packed size)
                float animatedToSize = scaleInfo.c.i.g();
                float currentSize = Float.intBitsToFloat((int) (scaleScope.s & 0xFFFFFFFFL));

                // A zero height would divide by zero in the scale factor below, and NaN would
                // spread into the transform. In either case the method returns before scaleScope
                // is touched.
                if (Float.isNaN(animatedToSize) || Float.isNaN(currentSize) || currentSize == 0f) {
                    return unitValue2;
                }

                // Apply position adjustment and scaling
                float progress = ((Number) animationRunner2.d()).floatValue();

                // Both offsets use the single progress value read once from animationRunner2.
                float offsetX = OffsetMath.d(scaleScope, progress);
                scaleScope.g(offsetX);
                float offsetY = OffsetMath.e(scaleScope, progress);
                scaleScope.i(offsetY);
                // The scale factor is (extra + height) / height, so an extra of 50 over a height
                // of 100 gives 1.5, which ScaleMath.e combines with 0.5f.
                scaleScope.n(ScaleMath.e(0.5f, (animatedToSize + currentSize) / currentSize));

                return unitValue2;
            case 26:
                String description = (String) this.primary;
                CoroutineContext coroutineContext4 = (CoroutineContext) this.secondary;
                SemanticsScope semanticsScope2 = (SemanticsScope) updateChecker;
                // The semantics action registered under SemanticsProperties.b wraps
                // coroutineContext4 in a UnitInvoker.
                SemanticsHelper.k(semanticsScope2, 1.0f);
                SemanticsHelper.c(semanticsScope2, description);
                UnitInvoker unitInvoker = new UnitInvoker(7, coroutineContext4);
                semanticsScope2.a(SemanticsProperties.b, new SemanticsAction(null, unitInvoker));
                return unitValue2;
            case 27:
                final TextState textState = (TextState) this.primary;
                TextSelection textSelection = (TextSelection) this.secondary;
                TextLayoutResult textLayoutResult = (TextLayoutResult) updateChecker;
                // Passes the full range, from 0 to the length of the laid-out text.
                TextLayout.n(textState, textSelection, textLayoutResult, 0, textLayoutResult.f.a.a.f.length());
                return unitValue2;
            case 28:
                Set keys = (Set) this.primary;
                CollectorState collectorState = (CollectorState) this.secondary;
                // Keys that are not in the set, or that have no map entry, add nothing. A map
                // value is either a single Slot or a SlotGroup of several, and both end up passed
                // to collectorState.d.
                if (keys.contains(updateChecker)) {
                    SlotGroup slotGroup = collectorState.d;
                    GroupMap groupMap = collectorState.b;
                    Object entry = groupMap.g(updateChecker);
                    if (entry != null) {
                        if (entry instanceof SlotGroup) {
                            // Walk the group's control bytes and forward every occupied slot
                            SlotGroup slotGroup2 = (SlotGroup) entry;
                            Object[] slots = slotGroup2.b;
                            long[] metadata = slotGroup2.a;
                            // With fewer than two metadata words, lastIndex is negative and
                            // nothing is scanned.
                            int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                int groupIndex = 0;
                                while (true) {
                                    long word = metadata[groupIndex];
                                    // A word that fails this test skips all of its bytes at once.
                                    if (((~word) << 7 & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // Each word before lastIndex scans all 8 bytes. At
                                        // groupIndex == lastIndex the shift yields 1, so only 7
                                        // bytes are scanned, and the loop then ends.
                                        int count = 8 - ((~(groupIndex - lastIndex)) >>> 31);
                                        for (int bit = 0; bit < count; bit++) {
                                            // A low byte below 128 marks its slot as occupied; the
                                            // word is then shifted right 8 bits to bring the next
                                            // byte down.
                                            if (((255 & word) < 128 ? 1 : 0) != 0) {
                                                // Slots are laid out 8 per word, so word 2 at bit 3
                                                // gives slot 19.
                                                int slotIndex = (groupIndex << 3) + bit;
                                                Slot slot = (Slot) slots[slotIndex];
                                                slotGroup.a(slot);
                                            }
                                            word >>= 8;
                                        }
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break;
                                    }
                                    groupIndex++;
                                }
                            }

                        } else {
                            slotGroup.a((Slot) entry);
                        }
                    }
                }
                return unitValue2;
            default:
                CollectorState collectorState2 = (CollectorState) this.primary;
                Slot slot2 = (Slot) this.secondary;
                // Every selector without its own case, including 2, records the argument paired
                // with the captured Slot.
                collectorState2.c.add(new SlotEntry(updateChecker, slot2));
                break;
        }
        return unitValue2;
    }
}
