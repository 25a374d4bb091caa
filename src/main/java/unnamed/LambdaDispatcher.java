/*
 * A single Function1 class that serves many unrelated callbacks. kind picks a branch, payload is
 * the captured object that the branch casts and uses, and the invoke argument is the callback's
 * input. The branches run or stage a script, invalidate widgets by id, track edits, record watched
 * objects for one snapshot subscription, map bytes, match keys, draw a Drawable, forward
 * context-menu data, set floats and toggles, release registry entries and parse integers. Any
 * Throwable from a branch is rethrown unchanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import io.github.solrora.termuxrunner.ui.features.runner.ScriptRunnerActivity;

import java.util.ArrayList;
import java.util.List;

public final class LambdaDispatcher implements Function1 {
    public final int kind;
    public final Object payload;

    /**
     * Builds a kind 9 dispatcher that forwards context-menu node data to visitor. source is not
     * stored.
     */
    public LambdaDispatcher(LambdaDispatcher visitor, TextContextMenuSource source) {
        kind = 9;
        this.payload = visitor;
    }

    /**
     * kind must match a case. Kind 1, or any number above 13, falls to the default branch, which
     * treats payload as a NumberFieldHandler.
     */
    public LambdaDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            switch (kind) {
                case 0: {
                    ScriptRunnerActivity activity = (ScriptRunnerActivity) payload;
                    Script script = (Script) input;
                    script.getClass();
                    ScriptRunnerViewModel viewModel = activity.getViewModel();
                    viewModel.getClass();
                    ValueFlow loadingState = viewModel.loadingState;
                    Boolean falseValue = Boolean.FALSE;
                    loadingState.getClass();
                    // Loading is set to false before either path below, so it is cleared whether
                    // the script runs now or is only staged.
                    loadingState.updateState(null, falseValue);
                    // A script whose interaction mode is NONE runs at once. Any other mode is only
                    // stored in scriptState and is not run here.
                    if (script.interactionMode == ChainTimeout.NONE) {
                        viewModel.runScript(script, null, null, null);
                    } else {
                        ValueFlow scriptState = viewModel.scriptState;
                        scriptState.getClass();
                        scriptState.updateState(null, script);
                    }
                    return UnitValue.UNIT;
                }
                case 2: {
                    IdFilter filter = (IdFilter) payload;
                    AppWidgetIdHolder holder = (AppWidgetIdHolder) input;
                    // Only holders whose widget id passes the filter are invalidated. The rest are
                    // left alone.
                    if (filter.matches(holder.widgetId)) {
                        holder.invalidate();
                    }
                    return UnitValue.UNIT;
                }
                case 3: {
                    EditTracker target = (EditTracker) payload;
                    // Non-empty text marks the target as no longer pristine. Empty text leaves the
                    // flag as it was, so this branch never sets it back to true.
                    if (((TextEditEvent) input).state.value.annotatedString.text.length() > 0) {
                        target.pristine = false;
                    }
                    return UnitValue.UNIT;
                }
                case 4: {
                    SnapshotFlowSubscriptions subscription = (SnapshotFlowSubscriptions) payload;
                    Subscriber owner = subscription.subscriber;
                    owner.getClass();
                    if (!Equality.areEqual(subscription.subscriber, owner)) {
                        StateErrors.raise("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                    }
                    ObjectSet watchSet = subscription.watchSet;
                    Object soleObject = subscription.soleWatchedObject;
                    // The first watched object is kept alone in soleWatchedObject. When a second
                    // one arrives, both move into a new set and the sole slot is cleared. Example:
                    // inputs A then B leave watchSet {A, B} with the sole slot null, and a later C
                    // is just added to the set.
                    if (watchSet == null) {
                        if (soleObject == null) {
                            subscription.soleWatchedObject = input;
                        } else {
                            ObjectSet emptySet = ObjectSets.EMPTY;
                            ObjectSet newSet = new ObjectSet();
                            newSet.add(soleObject);
                            newSet.add(input);
                            subscription.watchSet = newSet;
                            subscription.soleWatchedObject = null;
                        }
                    } else {
                        if (soleObject != null) {
                            // Having both forms filled at once breaks the rule above, so it raises
                            // an error before the add.
                            StateErrors.raise("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                        }
                        watchSet.add(input);
                    }
                    return UnitValue.UNIT;
                }
                case 5: {
                    ResultMapper mapper = (ResultMapper) payload;
                    ByteMessage bytes = (ByteMessage) input;
                    // The message bytes are converted first, and the mapper's result becomes this
                    // callback's return value.
                    return mapper.map(ByteConversions.convert(bytes.data));
                }
                case 6: {
                    EntryKey expected = (EntryKey) payload;
                    KeyedState state = (KeyedState) input;
                    // Returns a Boolean, true only when the state's key equals the captured key.
                    return Equality.areEqual(state.key, expected);
                }
                case 7: {
                    Drawable drawable = (Drawable) payload;
                    DrawScope scope = (DrawScope) input;
                    CanvasSnapshot snapshot = scope.getDrawContext().getCanvas();
                    // The draw size packs two floats into one long, the width's bits in the upper
                    // 32 and the height's in the lower 32. Each is truncated to int for the
                    // bounds. Example: a size of 100.5 by 40.0 gives bounds 0, 0, 100, 40.
                    drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (scope.getSize() >> 32)), (int) Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)));
                    drawable.draw(NativeCanvases.toNative(snapshot));
                    return UnitValue.UNIT;
                }
                case 8: {
                    EventPayload item = (EventPayload) payload;
                    ((Function1) input).invoke(item);
                    return UnitValue.UNIT;
                }
                case 9: {
                    LambdaDispatcher dispatcher = (LambdaDispatcher) payload;
                    TraversalNode node = (TraversalNode) input;
                    // Only context-menu data nodes are accepted. Their data goes to the captured
                    // dispatcher and TRUE is returned, and any other node type raises an argument
                    // error.
                    if (node instanceof ContextMenuDataNode) {
                        dispatcher.invoke(((ContextMenuDataNode) node).data);
                        return Boolean.TRUE;
                    }
                    ArgumentErrors.raise("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                    return null;
                }
                case 10: {
                    ColorState state = (ColorState) payload;
                    ((FloatTarget) input).set(((Number) state.getValue()).floatValue());
                    return UnitValue.UNIT;
                }
                case 11: {
                    ToggleHolder holder = (ToggleHolder) payload;
                    Boolean flag = (Boolean) input;
                    flag.booleanValue();
                    holder.checkedState.setValue(flag);
                    return UnitValue.UNIT;
                }
                case 12: {
                    SemanticsReceiver receiver = (SemanticsReceiver) payload;
                    KeyOption option = (KeyOption) input;
                    // Only keys that report a toggle yield a value. In that case the toggle state
                    // is set to On or Off and TRUE is returned. Otherwise nothing is set and FALSE
                    // is returned.
                    Boolean toggle = option.key.isToggle() ? option.key.getToggleValue() : null;
                    if (toggle != null) {
                        Semantics.setToggleState(receiver, toggle.booleanValue() ? ToggleState.On : ToggleState.Off);
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                }
                case 13: {
                    EntryRegistry registry = ((RegistryOwner) payload).getRegistry();
                    RegistryEntry entry = (RegistryEntry) registry.entries.get(input);
                    if (entry != null) {
                        // A found entry is always marked released, but it is removed only when its
                        // refCount is zero or below. Inputs with no entry are ignored.
                        entry.released = true;
                        if (entry.refCount <= 0) {
                            registry.remove(input);
                        }
                    }
                    return UnitValue.UNIT;
                }
                default: {
                    NumberFieldHandler handler = (NumberFieldHandler) payload;
                    String text = (String) input;
                    text.getClass();
                    Function1 sink = handler.onValueChange;
                    Integer parsed = StringPredicates.toIntOrNull(text);
                    // Text for which toIntOrNull gives null, such as "" or "12a", is sent as 0,
                    // and "42" is sent as 42.
                    sink.invoke(parsed != null ? parsed.intValue() : 0);
                    return UnitValue.UNIT;
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns. The throw keyword here only satisfies the compiler.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves as it is, checked or not.
        throw (T) thrown;
    }
}
