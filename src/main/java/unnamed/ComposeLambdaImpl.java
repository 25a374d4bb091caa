/*
 * Renders one lazy-list item, choosing the item body by caseIndex. Each call receives an item
 * scope, the item index, the composer and incoming flag bits. It first records whether the scope
 * and index changed, then asks the composer whether to run; if not, the item's group is skipped.
 * items is indexed by the passed index, while extra and extra2 carry per-case inputs that each
 * case casts to its own types.
 */
package unnamed;

import io.github.solrora.termuxrunner.ui.features.widget.WidgetConfigurationActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ComposeLambdaImpl implements Lambda4 {

    /**
     * Read with items.get(index) in every case; its elements are EditableItem, ThemeColor, String,
     * ListRow, or a Number holding a script id, depending on the case.
     */
    public final List items;

    /**
     * Case input: the list given to the edit actions (0), the selected color id or null (1), the
     * one-based positions of selected entries (2), the first row state (3), or the state whose
     * value is the script list (default).
     */
    public final Object extra;

    /**
     * Second case input: the ArrayList handed to the row (0), the picker state (1), the toggle
     * callback taking a one-based position (2), the second row state (3), or the activity given to
     * the select action (default).
     */
    public final Object extra2;
    public final int caseIndex;

    public ComposeLambdaImpl(List list, Object obj, Object obj2, int i) {
        this.caseIndex = i;
        this.items = list;
        this.extra = obj;
        this.extra2 = obj2;
    }

    /**
     * Builds a case 0 instance; the ArrayList goes into extra2 and list2 into extra, matching how
     * case 0 reads them.
     */
    public ComposeLambdaImpl(List list, ArrayList arrayList, List list2) {
        this.caseIndex = 0;
        this.items = list;
        this.extra2 = arrayList;
        this.extra = list2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        UiComposer composer = (UiComposer) obj3;
        switch (this.caseIndex) {
            case 0:
                ItemScope itemScope = (ItemScope) obj;
                int iIntValue = ((Number) obj2).intValue();
                int iFlags = ((Number) obj4).intValue();
                List list = (List) this.extra;
                int i2;
                // Bits 2 and 4 (mask 6) describe the scope: when the caller left them at zero, 4
                // is set if the composer reports the scope changed, and 2 otherwise.
                if ((iFlags & 6) == 0) {
                    i2 = iFlags | (composer.changed(itemScope) ? 4 : 2);
                } else {
                    i2 = iFlags;
                }
                // Bits 16 and 32 (mask 48) describe the index in the same way, with 32 meaning
                // changed.
                if ((iFlags & 48) == 0) {
                    i2 |= composer.changedInt(iIntValue) ? 32 : 16;
                }
                // The second argument is false only when (i2 & 147) equals 146. Example: incoming
                // flags 0 with nothing changed give i2 = 2 | 16 = 18, and 18 & 147 = 18, not 146,
                // so it is true.
                if (composer.shouldCompose(i2 & 1, (i2 & 147) != 146)) {
                    EditableItem editableItem = (EditableItem) this.items.get(iIntValue);
                    composer.startGroup(-187468827);
                    ArrayList arrayList = (ArrayList) this.extra2;
                    // i5 keeps the index bits and is also forwarded to editableRow as 8 | i5; i6
                    // flips bits 16 and 32 for the change test below.
                    int i5 = i2 & 112;
                    int i6 = i5 ^ 48;
                    // The index counts as changed when its bits already say 32, or when i6 > 32
                    // and changedInt reports a change. Example: i5 = 16 gives i6 = 32, so no
                    // changedInt call is made and the result stays false; i5 = 32 is true at once.
                    // The | operators run every changedInstance check on each pass.
                    boolean zM0 = composer.changedInstance(list) | (i6 > 32 && composer.changedInt(iIntValue) || (i2 & 48) == 32) | composer.changedInstance(editableItem);
                    Object cached = composer.rememberedValue();
                    // EMPTY marks a slot with nothing stored yet, so the first pass always builds
                    // the action; later passes reuse it until the list, index or item changes.
                    if (zM0 || cached == ComposerConstants.EMPTY) {
                        cached = new ItemEditAction(list, iIntValue, editableItem, 0);
                        composer.updateRememberedValue(cached);
                    }
                    Lambda1 firstAction = (Lambda1) cached;
                    boolean zM02 = composer.changedInstance(list) | (i6 > 32 && composer.changedInt(iIntValue) || (i2 & 48) == 32) | composer.changedInstance(editableItem);
                    Object cached2 = composer.rememberedValue();
                    if (zM02 || cached2 == ComposerConstants.EMPTY) {
                        cached2 = new ItemEditAction(list, iIntValue, editableItem, 1);
                        composer.updateRememberedValue(cached2);
                    }
                    Lambda1 secondAction = (Lambda1) cached2;
                    // This callback doesn't take the item, so only list and index changes rebuild
                    // it.
                    boolean zI = composer.changedInstance(list) | (i6 > 32 && composer.changedInt(iIntValue) || (i2 & 48) == 32);
                    Object cached3 = composer.rememberedValue();
                    if (zI || cached3 == ComposerConstants.EMPTY) {
                        cached3 = new IndexedCallback(list, iIntValue, 0);
                        composer.updateRememberedValue(cached3);
                    }
                    ItemRows.editableRow(editableItem, iIntValue, arrayList, firstAction, secondAction, (Lambda0) cached3, composer, 8 | i5);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.UNIT;
            case 1:
                ItemScope itemScope2 = (ItemScope) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                int iFlags2 = ((Number) obj4).intValue();
                ColorPickerState pickerState = (ColorPickerState) this.extra2;
                int i3;
                if ((iFlags2 & 6) == 0) {
                    i3 = iFlags2 | (composer.changed(itemScope2) ? 4 : 2);
                } else {
                    i3 = iFlags2;
                }
                if ((iFlags2 & 48) == 0) {
                    i3 |= !composer.changedInt(iIntValue2) ? 16 : 32;
                }
                if (composer.shouldCompose(i3 & 1, (i3 & 147) != 146)) {
                    ThemeColor themeColor = (ThemeColor) this.items.get(iIntValue2);
                    composer.startGroup(-1036889680);
                    int i6 = themeColor.id;
                    Integer num = (Integer) this.extra;
                    // The swatch is selected only when extra holds a non-null id equal to this
                    // color's id; a null extra leaves every swatch unselected.
                    boolean z9 = num != null && num.intValue() == i6;
                    boolean zG = composer.changed(pickerState) | composer.changedInstance(themeColor);
                    Object cached4 = composer.rememberedValue();
                    if (zG || cached4 == ComposerConstants.EMPTY) {
                        cached4 = new ColorPickAction(pickerState, themeColor, 2);
                        composer.updateRememberedValue(cached4);
                    }
                    ColorSwatches.swatch(themeColor, z9, (Lambda0) cached4, composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.UNIT;
            case 2:
                ItemScope itemScope3 = (ItemScope) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                int iFlags3 = ((Number) obj4).intValue();
                Lambda1 onToggle = (Lambda1) this.extra2;
                int i4;
                if ((iFlags3 & 6) == 0) {
                    i4 = iFlags3 | (composer.changed(itemScope3) ? 4 : 2);
                } else {
                    i4 = iFlags3;
                }
                if ((iFlags3 & 48) == 0) {
                    i4 |= !composer.changedInt(iIntValue3) ? 16 : 32;
                }
                if (composer.shouldCompose(i4 & 1, (i4 & 147) != 146)) {
                    String str = (String) this.items.get(iIntValue3);
                    composer.startGroup(681889848);
                    // Selection and toggling use one-based positions: the item at index 0 is
                    // checked and toggled as 1.
                    int i7 = iIntValue3 + 1;
                    // contains gets a boxed Integer, so only Integer entries equal to i7 match.
                    boolean z10 = ((List) this.extra).contains(i7);
                    // The box is 44 units high and clipped to the default shape, which the border
                    // below reuses.
                    ModifierChain sizedModifier = SizeModifiers.height(EmptyModifier.EMPTY, 44.0f);
                    RoundedShape shape = ShapeDefaults.DEFAULT;
                    ModifierChain clippedModifier = ClipModifiers.clip(sizedModifier, shape);
                    ThemeKey colorKey;
                    long j;
                    // Selected items use the scheme's selectedBackground and others its
                    // background, with each read in its own keyed group.
                    if (z10) {
                        composer.startGroup(682163825);
                        colorKey = ThemeLocals.COLOR_SCHEME;
                        j = ((ThemeColors) composer.consume(colorKey)).selectedBackground;
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(682266466);
                        colorKey = ThemeLocals.COLOR_SCHEME;
                        j = ((ThemeColors) composer.consume(colorKey)).background;
                        composer.endGroup(false);
                    }
                    ModifierChain backgroundModifier = UiHelpers.background(clippedModifier, j, ModifierFactory.DEFAULT_SHAPE);
                    long j3;
                    // The selected branch still opens and closes an empty group, then uses a fixed
                    // border color instead of the theme's border.
                    if (z10) {
                        composer.startGroup(437658427);
                        composer.endGroup(false);
                        j3 = ColorConstants.SELECTED_BORDER;
                    } else {
                        composer.startGroup(437659806);
                        j3 = ((ThemeColors) composer.consume(colorKey)).border;
                        composer.endGroup(false);
                    }
                    ModifierChain borderedModifier = ModifierFactory.border(backgroundModifier, 1.0f, j3, shape);
                    // The click callback captures onToggle and the one-based position, and it is
                    // rebuilt when either one changes.
                    boolean zG2 = composer.changed(onToggle) | composer.changedInt(i7);
                    Object cached5 = composer.rememberedValue();
                    if (zG2 || cached5 == ComposerConstants.EMPTY) {
                        cached5 = new IndexedCallback(onToggle, i7, 1);
                        composer.updateRememberedValue(cached5);
                    }
                    ModifierChain clickableModifier = ModifierFactory.clickable(borderedModifier, false, null, (Lambda0) cached5, 15);
                    BoxMeasurePolicy boxPolicy = BoxLayouts.measurePolicy(ValidationInfo.boxAlignment, false);
                    int i8 = Long.hashCode(composer.compositeKey);
                    LocalValues localValues = composer.currentLocals();
                    ModifierChain resolvedModifier = SharedHelpers.resolveModifier(composer, clickableModifier);
                    NodeFactory nodeFactory = NodeOps.CONSTRUCTOR;
                    // A new layout node is created while the composer is inserting; otherwise the
                    // existing one is reused. The updates that follow then set its measure policy,
                    // locals, composite key and modifier.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    EditorActions.updateNode(composer, NodeOps.SET_MEASURE_POLICY, boxPolicy);
                    EditorActions.updateNode(composer, NodeOps.SET_LOCALS, localValues);
                    EditorActions.updateNode(composer, NodeOps.SET_COMPOSITE_KEY, Integer.valueOf(i8));
                    EditorActions.applyUpdate(composer, NodeOps.KEY_HASH_UPDATE);
                    EditorActions.updateNode(composer, NodeOps.SET_MODIFIER, resolvedModifier);
                    TextAppearance textAppearance = ((TypographyStyles) composer.consume(TypographyLocals.TYPOGRAPHY)).label;
                    FontWeightValue fontWeight = z10 ? FontWeightValue.EMPHASIZED : FontWeightValue.REGULAR;
                    long j4;
                    if (z10) {
                        composer.startGroup(354222801);
                        j4 = ((ThemeColors) composer.consume(colorKey)).selectedText;
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(354319025);
                        j4 = ((ThemeColors) composer.consume(colorKey)).text;
                        composer.endGroup(false);
                    }
                    TextViews.text(str, null, j4, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, textAppearance, composer, 0, 0, 131002);
                    // endGroup(true) closes the node opened by startNode; the next call closes the
                    // item group opened before it.
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.UNIT;
            case 3:
                ItemScope itemScope4 = (ItemScope) obj;
                int iIntValue4 = ((Number) obj2).intValue();
                int iFlags4 = ((Number) obj4).intValue();
                int i9;
                if ((iFlags4 & 6) == 0) {
                    i9 = iFlags4 | (composer.changed(itemScope4) ? 4 : 2);
                } else {
                    i9 = iFlags4;
                }
                if ((iFlags4 & 48) == 0) {
                    i9 |= !composer.changedInt(iIntValue4) ? 16 : 32;
                }
                if (composer.shouldCompose(i9 & 1, (i9 & 147) != 146)) {
                    ListRow listRow = (ListRow) this.items.get(iIntValue4);
                    composer.startGroup(-1478822928);
                    // Both row actions are keyed only on the row object, so they are rebuilt only
                    // when the row itself changes.
                    boolean z11 = composer.changedInstance(listRow);
                    Object cached6 = composer.rememberedValue();
                    if (z11 || cached6 == ComposerConstants.EMPTY) {
                        cached6 = new RowAction(listRow, (ValueState) this.extra, 0);
                        composer.updateRememberedValue(cached6);
                    }
                    Lambda0 firstRowAction = (Lambda0) cached6;
                    boolean z12 = composer.changedInstance(listRow);
                    Object cached7 = composer.rememberedValue();
                    if (z12 || cached7 == ComposerConstants.EMPTY) {
                        cached7 = new RowAction(listRow, (ValueState) this.extra2, 1);
                        composer.updateRememberedValue(cached7);
                    }
                    InputFilterBase.row(listRow, firstRowAction, (Lambda0) cached7, composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.UNIT;
            default:
                ItemScope itemScope5 = (ItemScope) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                int iFlags5 = ((Number) obj4).intValue();
                int i10;
                if ((iFlags5 & 6) == 0) {
                    i10 = iFlags5 | (composer.changed(itemScope5) ? 4 : 2);
                } else {
                    i10 = iFlags5;
                }
                if ((iFlags5 & 48) == 0) {
                    i10 |= composer.changedInt(iIntValue5) ? 32 : 16;
                }
                if (composer.shouldCompose(i10 & 1, (i10 & 147) != 146)) {
                    int iIntValue6 = ((Number) this.items.get(iIntValue5)).intValue();
                    composer.startGroup(1202865011);
                    ColorState colorState = (ColorState) this.extra;
                    int classFlags = WidgetConfigurationActivity.classFlags;
                    Object found = null;
                    // Finds the script whose id matches this item
                    Iterator it = ((List) colorState.getValue()).iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((Script) next).id == iIntValue6) {
                            found = next;
                            break;
                        }
                    }
                    // When no script in the state's list has this id, found stays null and a null
                    // script goes to the label.
                    Script script = (Script) found;
                    // Both slots of the list item are composable lambdas: ScriptLabel wraps the
                    // script, and WidgetSelectAction carries the activity from extra2 and the
                    // script id.
                    ListItems.item(UiHelpers.composableLambda(2035082485, new ScriptLabel(2, script), composer), null,
                            UiHelpers.composableLambda(-1327035334, new WidgetSelectAction((WidgetConfigurationActivity) this.extra2, iIntValue6), composer), null, composer,
                            196614);
                    composer.endGroup(false);
                    return UnitValue.UNIT;
                }
                composer.skipToGroupEnd();
                return UnitValue.UNIT;
        }
    }
}
