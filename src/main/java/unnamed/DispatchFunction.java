/*
 * Bundles many small one-argument functions into one class: the constructor stores an integer kind
 * and a value, and apply switches on that kind to run one body over the stored value and the
 * incoming argument. The bodies cover several jobs: rendering collections, maps and edit commands
 * as text; setting semantics and building draw outlines; updating scroll, pager and view-tag
 * lookups; and decoding an 18-element positional list into ScheduleSettings. Each body casts the
 * stored value to the type it needs when apply runs, so a mismatched kind and target only fails at
 * that call. A kind with no case, such as 13 or anything above 27, throws AssertionError carrying
 * the kind.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DispatchFunction implements ContinuationFunction {
    /**
     * Picks the case in apply; it is fixed at construction and never changes, so one instance
     * always runs the same body.
     */
    public final int kind;
    /**
     * Stored as a plain Object and cast per case inside apply, so a wrong type shows up as a
     * ClassCastException on the first call rather than here.
     */
    public final Object target;

    public DispatchFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // Each kind selects one lambda body; target is the value it captured.
    @Override
    public final Object apply(Object object) {
        // Returned by each case that acts only through side effects, so callers always get a
        // non-null result from those cases.
        UnitValue unitValue = UnitValue.UNIT;
        Object captured = this.target;
        switch (this.kind) {
            case 0: {
                BaseCollection collection = (BaseCollection) captured;
                // Compared by identity, not equals, so only the collection object itself is
                // replaced by the placeholder text.
                return object == collection ? "(this Collection)" : String.valueOf(object);
            }
            case 1: {
                BaseMap map = (BaseMap) captured;
                // The getClass() calls throughout serve as null checks: a null argument throws
                // NullPointerException before any work is done.
                Map.Entry entry = (Map.Entry) object;
                entry.getClass();
                Object key = entry.getKey();
                String keyText = key == map ? "(this Map)" : String.valueOf(key);
                Object value = entry.getValue();
                // Key and value are checked against the map separately; for example, key "a" with
                // the map as its value renders as "a=(this Map)".
                return keyText + '=' + (value != map ? String.valueOf(value) : "(this Map)");
            }
            case 2: {
                PositionProvider provider = (PositionProvider) captured;
                SemanticsReceiver receiver = (SemanticsReceiver) object;
                SemanticsKey handleKey = SelectionSemantics.handleInfoKey;
                // The provider is read anew on each call, so the HandleInfo always carries the
                // cursor position current at that moment.
                long cursorPosition = provider.provide();
                receiver.set(handleKey, new HandleInfo(HandleType.Cursor, cursorPosition, HandleAnchor.Middle, true));
                return unitValue;
            }
            case 3: {
                Script script = (Script) captured;
                // Expects exactly positional slots 0 to 17 with fixed types; a null slot throws
                // NullPointerException, a wrong type throws ClassCastException, and a shorter list
                // makes List.get throw IndexOutOfBoundsException.
                List list = (List) object;
                list.getClass();
                Object obj = list.get(0);
                obj.getClass();
                String str = (String) obj;
                Object obj2 = list.get(1);
                obj2.getClass();
                AutomationType automationType = AutomationType.valueOf((String) obj2);
                Object obj3 = list.get(2);
                obj3.getClass();
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                Object obj4 = list.get(3);
                obj4.getClass();
                long longValue = ((Long) obj4).longValue();
                Object obj5 = list.get(4);
                obj5.getClass();
                int intValue = ((Integer) obj5).intValue();
                Object obj6 = list.get(5);
                obj6.getClass();
                int intValue2 = ((Integer) obj6).intValue();
                Object obj7 = list.get(6);
                obj7.getClass();
                int[] iArr = (int[]) obj7;
                Object intList;
                // The int array is boxed into a List by size: an empty array gives the shared
                // empty instance, one element uses the single-element factory, and two or more are
                // copied into an ArrayList in order.
                switch (iArr.length) {
                    case 0:
                        intList = EmptyListValue.INSTANCE;
                        break;
                    case 1:
                        intList = ListFactory.listOfSingle(iArr[0]);
                        break;
                    default:
                        intList = new ArrayList(iArr.length);
                        for (int i : iArr) {
                            ((ArrayList) intList).add(Integer.valueOf(i));
                        }
                        break;
                }
                Object obj8 = list.get(7);
                obj8.getClass();
                String str2 = (String) obj8;
                Object obj9 = list.get(8);
                obj9.getClass();
                boolean booleanValue2 = ((Boolean) obj9).booleanValue();
                Object obj10 = list.get(9);
                obj10.getClass();
                boolean booleanValue3 = ((Boolean) obj10).booleanValue();
                Object obj11 = list.get(10);
                obj11.getClass();
                int intValue3 = ((Integer) obj11).intValue();
                Object obj12 = list.get(11);
                obj12.getClass();
                // Slots 11, 16 and 17 hold strings that are parsed into boxed numbers, which are
                // passed to the constructor as they are.
                Integer parsedInt = StringPredicates.toIntOrNull((String) obj12);
                Object obj13 = list.get(12);
                obj13.getClass();
                int intValue4 = ((Integer) obj13).intValue();
                Object obj14 = list.get(13);
                obj14.getClass();
                int intValue5 = ((Integer) obj14).intValue();
                Object obj15 = list.get(14);
                obj15.getClass();
                int intValue6 = ((Integer) obj15).intValue();
                Object obj16 = list.get(15);
                obj16.getClass();
                int intValue7 = ((Integer) obj16).intValue();
                Object obj17 = list.get(16);
                obj17.getClass();
                Long parsedLong = StringPredicates.toLongOrNull((String) obj17);
                Object obj18 = list.get(17);
                obj18.getClass();
                Long parsedLong2 = StringPredicates.toLongOrNull((String) obj18);
                return new ScheduleSettings(script, str, automationType, booleanValue, longValue, intValue, intValue2, (List) intList, str2, booleanValue2, booleanValue3, intValue3, parsedInt, intValue4, intValue5, intValue6, intValue7, parsedLong, parsedLong2, 524288);
            }
            case 4: {
                DisposableResource resource = (DisposableResource) captured;
                return new DisposeAction(1, resource);
            }
            case 5: {
                ProgressController controller = (ProgressController) captured;
                // Starts the job in the controller's coroutine scope and returns at once without
                // waiting for it to finish.
                Results.launch(controller.coroutineScope(), null, null, new ProgressJob(controller, (OffsetValue) object, null, 1), 3);
                return unitValue;
            }
            case 6: {
                ViewTagKey tagKey = (ViewTagKey) captured;
                LocalValueMap locals = (LocalValueMap) object;
                // Begins at the view in the current ViewHolderRef local.
                View view = ((ViewHolderRef) ListFactory.currentValueOf(locals, Locals.viewHolderKey)).view;
                // walk up the view tree until a view carries the tag
                while (view != null) {
                    // The nearest view with a non-null tag wins, so a tag on a child hides any tag
                    // with the same id further up.
                    Object tag = view.getTag(tagKey.getTagId());
                    if (tag != null) {
                        return tag;
                    }
                    ViewParent parent = BaseComponent.parentOf(view);
                    // A parent that is not a View, such as the root's ViewParent, ends the walk,
                    // and null is returned when no tag is found.
                    view = parent instanceof View ? (View) parent : null;
                }
                return null;
            }
            case 7: {
                ((Invalidatable) captured).invalidate();
                return unitValue;
            }
            case 8: {
                Semantics.setLabel((SemanticsReceiver) object, (String) ((ValueHolder) captured).value);
                return unitValue;
            }
            case 9: {
                ((JournalCache) captured).hasJournalErrors = true;
                return unitValue;
            }
            case 10: {
                Function2 function2 = (Function2) captured;
                CallbackHolder holder = (CallbackHolder) object;
                // The callback receives the holder before consume() is called, so it sees the
                // holder in its state before consumption.
                function2.invoke(holder, new OffsetValue(ServiceLocator.computeOffset(holder, false)));
                holder.consume();
                return unitValue;
            }
            case 11: {
                EditCommand current = (EditCommand) captured;
                EditCommand command = (EditCommand) object;
                // The command that is identical to the current one is marked with " > "; every
                // other command gets three spaces so the lines stay aligned.
                String prefix = current == command ? " > " : "   ";
                String description;
                if (command instanceof CommitTextCommand) {
                    CommitTextCommand commit = (CommitTextCommand) command;
                    // Commit and composing commands print only the text length and cursor
                    // position, never the text itself.
                    StringBuilder builder = new StringBuilder("CommitTextCommand(text.length=");
                    builder.append(commit.text.text.length());
                    builder.append(", newCursorPosition=");
                    description = StringHelpers.appendAndClose(builder, commit.newCursorPosition, ')');
                } else if (command instanceof SetComposingTextCommand) {
                    SetComposingTextCommand composing = (SetComposingTextCommand) command;
                    StringBuilder builder = new StringBuilder("SetComposingTextCommand(text.length=");
                    builder.append(composing.text.text.length());
                    builder.append(", newCursorPosition=");
                    description = StringHelpers.appendAndClose(builder, composing.newCursorPosition, ')');
                } else if (command instanceof SetComposingRegionCommand) {
                    description = command.toString();
                } else if (command instanceof DeleteTextCommand) {
                    description = command.toString();
                } else if (command instanceof DeleteCodePointsCommand) {
                    description = command.toString();
                } else if (command instanceof SetSelectionCommand) {
                    description = command.toString();
                } else if (command instanceof FinishComposingTextCommand) {
                    description = "FinishComposingTextCommand()";
                } else if (command instanceof DeleteAllCommand) {
                    description = "DeleteAllCommand()";
                } else {
                    String simpleName = ClassReflection.kotlinClassOf(command.getClass()).getSimpleName();
                    // Falls back to a fixed label when the class has no simple name.
                    description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                }
                return prefix.concat(description);
            }
            case 12: {
                BackHandler backHandler = (BackHandler) captured;
                Object[] items = backHandler.content;
                int count = backHandler.size;
                // Only the first size slots of content are released; any slots past size are left
                // untouched.
                for (int index = 0; index < count; index++) {
                    ((RegistrationHandle) items[index]).release();
                }
                return unitValue;
            }
            case 14: {
                ScriptPickerState pickerState = (ScriptPickerState) captured;
                Script script2 = (Script) object;
                // A null script throws here, before selection changes or the dialog is dismissed.
                script2.getClass();
                pickerState.selection.set(script2);
                // The selection is stored before the dialog closes.
                pickerState.dialogState.dismiss();
                return unitValue;
            }
            case 15: {
                OutlineNode node = (OutlineNode) captured;
                DrawScope drawScope = (DrawScope) object;
                // Stroke width in pixels is the Dp value times density; for example 2 dp at
                // density 3 gives 6.
                float width = ((DpValue) node.widthState.getValue()).value;
                float strokeWidth = drawScope.getDensity() * width;
                RoundRectPath outlinePath = PathFactory.create();
                DispatcherHolder shape = node.shape;
                // Uses the node's own shape when one is set; otherwise it reads the shape from the
                // composition locals, falling back to a default.
                OutlineShape outline = (shape == null ? ShapeLocals.withFallback((ShapeSource) OutlineShape.currentValueOf(node, ShapeLocals.localKey), CollectionUtils.defaultValue) : shape)
                        .createOutline(drawScope.params.getSize(), drawScope.params.getLayoutDirection(), drawScope);
                if (outline instanceof ShaderPainter) {
                    RoundRectPath.addShaderOutline(outlinePath, ((ShaderPainter) outline).geometry);
                } else if (outline instanceof ImagePainter) {
                    RoundRectPath.addImageOutline(outlinePath, ((ImagePainter) outline).geometry);
                } else if (outline instanceof BitmapPainter) {
                    RoundRectPath.addBitmapOutline(outlinePath, ((BitmapPainter) outline).geometry);
                } else {
                    CoroutineGuard.unreachable();
                    return null;
                }
                // strip along the bottom edge, as high as the stroke
                RoundRectPath stripPath = PathFactory.create();
                // The packed size holds width in the high 32 bits and height in the low 32 bits; a
                // 300 by 100 size with a 6 pixel stroke gives the rect (0, 94, 300, 100).
                float top = Float.intBitsToFloat((int) (drawScope.params.getSize() & 4294967295L)) - strokeWidth;
                float right = Float.intBitsToFloat((int) (drawScope.params.getSize() >> 32));
                float bottom = Float.intBitsToFloat((int) (drawScope.params.getSize() & 4294967295L));
                if (Float.isNaN(0.0f) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
                    PathFactory.reportInvalid("Invalid rectangle, make sure no value is NaN");
                }
                RectF rect = stripPath.rect;
                // The RectF is created once and then cached on the path, so later calls reuse it.
                if (rect == null) {
                    rect = new RectF();
                    stripPath.rect = rect;
                }
                rect.set(0.0f, top, right, bottom);
                Path path = stripPath.path;
                RectF stripRect = stripPath.rect;
                path.addRect(stripRect, Path.Direction.CCW);
                RoundRectPath combined = PathFactory.create();
                // The strip and the outline are merged into a third path, leaving both inputs as
                // they are.
                combined.combine(stripPath, outlinePath, 1);
                return drawScope.drawWith(new DrawAction(22, combined, node));
            }
            case 16: {
                return ((PageItemProvider) captured).getKey((Integer) object);
            }
            case 17: {
                FlowCollectorState flowCollectorState = (FlowCollectorState) captured;
                float consumed = 0.0f;
                float floatValue = -((Float) object).floatValue();
                // The drag is negated first; a nonzero delta is handled only when the state can
                // scroll in that direction, otherwise nothing is consumed.
                if ((!(floatValue < 0.0f) || flowCollectorState.canScrollBackward()) && (!(floatValue > 0.0f) || flowCollectorState.canScrollForward())) {
                    // Pending delta is expected to be no more than half a pixel when a drag
                    // starts.
                    if (!(Math.abs(flowCollectorState.pendingScrollDelta) <= 0.5f)) {
                        Assertions.fail("entered drag with non-zero pending scroll");
                    }
                    flowCollectorState.pendingScrollDelta += floatValue;
                    // Sub-half-pixel amounts are only stored; larger ones are rounded to whole
                    // pixels and applied through a shifted copy of the layout.
                    if (Math.abs(flowCollectorState.pendingScrollDelta) > 0.5f) {
                        float pending = flowCollectorState.pendingScrollDelta;
                        int rounded = MathHelpers.roundToInt(pending);
                        PageLayout layout = ((PageLayout) flowCollectorState.layoutState.getValue()).copyWithScrollDelta(rounded, !flowCollectorState.isLookahead);
                        if (layout != null) {
                            PageLayout approachLayout = flowCollectorState.approachLayout;
                            if (approachLayout != null) {
                                // When an approach layout exists, it must shift too; if it cannot,
                                // the main layout is dropped and the state forces a remeasure
                                // instead.
                                PageLayout shifted = approachLayout.copyWithScrollDelta(rounded, true);
                                if (shifted != null) {
                                    flowCollectorState.approachLayout = shifted;
                                } else {
                                    layout = null;
                                }
                            }
                        }
                        if (layout != null) {
                            flowCollectorState.applyLayout(layout, flowCollectorState.isLookahead, true);
                            flowCollectorState.remeasureTrigger.setValue(unitValue);
                            // The amount reported is how much pending delta the layout steps used
                            // up.
                            flowCollectorState.notifyScroll(pending - flowCollectorState.pendingScrollDelta, layout);
                        } else {
                            Remeasurement remeasurement = flowCollectorState.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.forceRemeasure();
                            }
                            flowCollectorState.notifyScroll(pending - flowCollectorState.pendingScrollDelta, flowCollectorState.currentLayout());
                        }
                    }
                    // Any remainder above half a pixel counts as not consumed; for example, a
                    // delta of -10 that stays fully pending gives consumed 0.
                    if (!(Math.abs(flowCollectorState.pendingScrollDelta) <= 0.5f)) {
                        floatValue -= flowCollectorState.pendingScrollDelta;
                        flowCollectorState.pendingScrollDelta = 0.0f;
                    }
                    consumed = floatValue;
                }
                // Negated back to the caller's sign convention.
                return Float.valueOf(-consumed);
            }
            case 18: {
                PositionCalculator calculator = (PositionCalculator) captured;
                return calculator.offsetOf((Integer) object, calculator.state);
            }
            case 19: {
                return ((ItemOffsetProvider) captured).offsetOf((Integer) object);
            }
            case 20: {
                AnimatedValue animatedValue = (AnimatedValue) captured;
                LayerScope layerScope = (LayerScope) object;
                float floatValue2 = ((Number) animatedValue.getValue()).floatValue();
                // The scale is the target size divided by the current size, with 1 used when the
                // current size is 0 so there is no division by zero.
                float targetSize = ScaleMath.targetSize(layerScope, floatValue2);
                float currentSize = ScaleMath.currentSize(layerScope, floatValue2);
                layerScope.setScale(currentSize == 0.0f ? 1.0f : targetSize / currentSize);
                layerScope.setTransformOrigin(ScaleMath.ORIGIN);
                return unitValue;
            }
            case 21: {
                Dialog dialog = (AppDialog) captured;
                // The dialog is shown as soon as this runs, and the returned action keeps a
                // reference to it.
                dialog.show();
                return new DisposeAction(5, dialog);
            }
            case 22: {
                Destination destination = (Destination) captured;
                // The match is by object identity of the destination, not by equals.
                return Boolean.valueOf(((NavEntry) object).getDestination() == destination);
            }
            case 23: {
                ItemListSource source = (ItemListSource) captured;
                ItemListTarget receiver = (ItemListTarget) object;
                receiver.getClass();
                List items = source.items;
                items.getClass();
                // The receiver shares the same List instance as the source; no copy is made.
                receiver.items = items;
                return unitValue;
            }
            case 24: {
                PagerScrollScope scrollScope = (PagerScrollScope) captured;
                float floatValue3 = ((Float) object).floatValue();
                PagerState pagerState = scrollScope.pagerState;
                // The offset is converted to whole pages, and a zero page size gives a delta of 0;
                // for example, 240 at page size 100 is 2.4, which rounds to 2, so page 3 becomes 5
                // before it is clamped.
                int pageDelta = MathHelpers.roundToInt(pagerState.getPageSize() != 0 ? floatValue3 / pagerState.getPageSize() : 0.0f);
                int page = pagerState.coercePage(pagerState.scrollPosition.currentPage.getIntValue() + pageDelta);
                pagerState.targetPage.setIntValue(page);
                return unitValue;
            }
            case 25: {
                Descriptor descriptor = (Descriptor) captured;
                int index = ((Integer) object).intValue();
                // Formats the element at the given index as its name followed by the serial name
                // of its descriptor.
                return descriptor.elementName(index) + ": " + descriptor.elementDescriptor(index).serialName();
            }
            case 26: {
                ((CommandQueue) captured).add((EditCommand) object);
                return unitValue;
            }
            case 27: {
                DatabaseHolder databaseHolder = (DatabaseHolder) captured;
                SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) object;
                supportSQLiteDatabase.getClass();
                // The holder keeps whichever database arrived last, replacing any earlier one.
                databaseHolder.database = supportSQLiteDatabase;
                return unitValue;
            }
            default:
                throw new AssertionError(this.kind);
        }
    }

    // the third argument is ignored
    public DispatchFunction(int i, Object obj, Object extra) {
        this.kind = i;
        this.target = obj;
    }
}
