/*
 * Three composable bodies share this class. Each takes a receiver scope, a composer and a
 * change-flags int, and the constructor that was used fixes switchId to 0, 1 or 2. Each
 * constructor writes its captures into the shared Object fields, but the slot a given capture
 * lands in differs per constructor, and invoke casts the slots back to match. Every branch reads
 * the change flags and then either emits its UI through UiComposerImpl or calls skipToGroupEnd.
 * Every branch returns the unit value.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ComposeLambda3 implements ComposableFunction3 {
   /**
    * Set only by the constructors, to 0, 1 or 2. invoke treats any value other than 0 and 1 as the
    * default branch.
    */
   public final int switchId;

   /**
    * Generic capture slots whose meaning depends on switchId; invoke casts each one back to the
    * type its constructor stored.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   /**
    * Row index handed to each variant: variant 0 shows step + 1 in its title, variant 1 passes it
    * to HeaderContent and variant 2 passes it to MenuItems.
    */
   public final int step;
   public final Object fifth;

   /**
    * Variant 1. The Action1 goes into third and the Action2 into fourth, the reverse of the
    * parameter order, and invoke case 1 reads them with exactly those casts.
    */
   public ComposeLambda3(final List first, final Map second, final Action2 fourth, final Action1 third, final Context fifth, final int step) {
      this.switchId = 1;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.third = third;
      this.fifth = fifth;
      this.step = step;
   }

   /**
    * Variant 0. The Action0 removal callback is kept in fifth and the update callback in fourth.
    */
   public ComposeLambda3(final StepModel first, final ArrayList second, final Action1 third, final int step, final Action0 fifth, final Action1 fourth) {
      this.switchId = 0;
      this.first = first;
      this.second = second;
      this.third = third;
      this.step = step;
      this.fifth = fifth;
      this.fourth = fourth;
   }

   /**
    * Variant 2. The selected key string is kept in fifth, and step is read back through this.step
    * when the menu items are built.
    */
   public ComposeLambda3(final ItemSelection first, final BooleanState second, final List third, final SelectionHandler fourth, final int step, final String fifth) {
      this.switchId = 2;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.step = step;
      this.fifth = fifth;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1, Object arg2) {
      int switchId = this.switchId;
      int step = this.step;
      // rememberedValue returns this sentinel when a slot has never been written, which marks the
      // first composition.
      SentinelValue empty = ComposerSentinel.EMPTY;
      EmptyModifier root = EmptyModifier.INSTANCE;
      UnitValue unit = UnitValue.INSTANCE;
      Object fifth = this.fifth;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      // Stays false; only variant 2 reads it, as the execute value when its flags allow a skip.
      boolean flag = false;
      switch (switchId) {
         case 0:
            {
               StepModel model = (StepModel) first;
               ArrayList items = (ArrayList) second;
               Action1 onChange = (Action1) third;
               Action0 onRemove = (Action0) fifth;
               Action1 onUpdate = (Action1) fourth;
               ColumnReceiver scope = (ColumnReceiver) arg0;
               UiComposer composer = (UiComposer) arg1;
               int changed = (Integer) arg2;
               scope.getClass();
               // execute is false only when bit 4 is set and bit 0 is clear. For example, 16 gives
               // false, while 17 or 0 give true.
               boolean execute = (changed & 0x11) != 16;
               int skipBit = changed & 1;
               UiComposerImpl impl = (UiComposerImpl) composer;
               if (impl.shouldExecute(skipBit, execute)) {
                  // Outer column with 16 padding on every side and 12 spacing between its
                  // children.
                  UiModifier padded = Layouts.paddingAll(root, 16.0F);
                  ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(new SpacedArrangement(12.0F, true, new ArrangementAlign(27)),
                        Alignments.horizontalAlignment, impl, 6);
                  // The key hash, locals snapshot and materialized modifier are taken before the
                  // node is started, then written into it by the setters below.
                  int keyHash = Long.hashCode(impl.compoundKeyHash);
                  LocalMap locals = impl.localMapSnapshot();
                  UiModifier columnModifier = ModifierMaterializer.materialize(impl, padded);
                  ComposeUiNodes.companion.getClass();
                  NodeConstructor constructor = NodeSetters.constructor;
                  impl.startReusableNode();
                  // A new node is created while the composer is inserting (first composition);
                  // otherwise the node already in this position is reused.
                  if (impl.inserting) {
                     impl.createNode(constructor);
                  } else {
                     impl.useNode();
                  }
                  // Node properties are written in this order: measure policy, locals, key hash,
                  // attach action, then modifier.
                  NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
                  ComposeSupport.setNodeValue(impl, setPolicy, columnPolicy);
                  NodeSetter setLocals = NodeSetters.setLocalMap;
                  ComposeSupport.setNodeValue(impl, setLocals, locals);
                  Integer boxedHash = keyHash;
                  NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                  ComposeSupport.setNodeValue(impl, setKeyHash, boxedHash);
                  NodeAction onAttach = NodeSetters.applyOnAttach;
                  ComposeSupport.runNodeAction(impl, onAttach);
                  NodeSetter setModifier = NodeSetters.setModifier;
                  ComposeSupport.setNodeValue(impl, setModifier, columnModifier);
                  // Full-width row using spaceBetween, so the title sits at the start and the
                  // remove button at the end.
                  UiModifier fullWidth = Sizes.fillWidth(root, 1.0F);
                  RowPolicy rowPolicy = RowLayouts.measurePolicy(Layouts.spaceBetween, Alignments.verticalAlignment, impl, 54);
                  int rowKeyHash = Long.hashCode(impl.compoundKeyHash);
                  LocalMap rowLocals = impl.localMapSnapshot();
                  UiModifier rowModifier = ModifierMaterializer.materialize(impl, fullWidth);
                  impl.startReusableNode();
                  if (impl.inserting) {
                     impl.createNode(constructor);
                  } else {
                     impl.useNode();
                  }
                  ComposeSupport.setNodeValue(impl, setPolicy, rowPolicy);
                  ComposeSupport.setNodeValue(impl, setLocals, rowLocals);
                  // Receives the same key-hash setter and attach action that the column applied
                  // one call at a time.
                  ComposeHelpers.setKeyHash(rowKeyHash, impl, setKeyHash, impl, onAttach);
                  ComposeSupport.setNodeValue(impl, setModifier, rowModifier);
                  // The title is built from the "Step " prefix and step + 1, so step 0 produces
                  // the label for step 1.
                  String title = ComposeHelpers.concat(step + 1, "Step ");
                  TextStyleSpec titleStyle = ((TextStyles) impl.consume(TypographyLocals.local)).titleStyle;
                  TextComponent.text(title, null, ((ThemeColors) impl.consume(ThemeLocals.colors)).content, 0L, FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, impl, 1572864, 0, 131002);
                  // The remove callback becomes the click action of the trailing icon button.
                  ButtonStyles.iconButton(onRemove, null, false, null, null, IconContents.trailing, impl, 1572864, 62);
                  // Closes the row. It must close before the sections below are emitted so that
                  // they become children of the column, not of the row.
                  impl.endGroup(true);
                  // Step sections and the footer card follow the row as further column children.
                  StepSections.render(model, items, onChange, impl, 8);
                  ComposeSupport.cardColumn(Sizes.fillWidth(root, 1.0F), 0.0F, ComposeUtil.lambda(741747728, new StepFooter(0, model, onUpdate), impl), impl, 390);
                  // Closes the outer column opened above.
                  impl.endGroup(true);
               } else {
                  impl.skipToGroupEnd();
               }
               return unit;
            }
         case 1:
            {
               List entries = (List) first;
               Map groups = (Map) second;
               Action2 onMove = (Action2) fourth;
               Action1 onOpen = (Action1) third;
               Context context = (Context) fifth;
               LazyListReceiver scope = (LazyListReceiver) arg0;
               UiComposer composer = (UiComposer) arg1;
               int changed = (Integer) arg2;
               scope.getClass();
               // Same skip rule as variant 0: execute is false only when bit 4 is set and bit 0 is
               // clear.
               boolean execute = (changed & 0x11) != 16;
               int skipBit = changed & 1;
               UiComposerImpl impl = (UiComposerImpl) composer;
               if (impl.shouldExecute(skipBit, execute)) {
                  WidgetModifier base = WidgetModifier.INSTANCE;
                  // The header row gets the context and step, followed by an 8-tall spacer and
                  // then the list that fills the remaining size.
                  WidgetRows.row(WidgetModifiers.fillWidth(base), 1, ComposeUtil.lambda(-1321869813, new HeaderContent(context, step, 0), impl), impl, 3072, 2);
                  WidgetSpacers.spacer(WidgetModifiers.height(base, 8.0F), impl, 0);
                  WidgetModifierChain listModifier = WidgetModifiers.fillSize(base);
                  // The non-short-circuit | makes every changed check run on each pass, instead of
                  // stopping at the first check that reports a change.
                  boolean invalid = impl.changedValue(entries) | impl.changedInt(10) | impl.changedValue(groups) | impl.changedInstance(onMove)
                        | impl.changedInstance(onOpen);
                  Object remembered = impl.rememberedValue();
                  // ListContent is rebuilt only when an input changed or on first composition;
                  // otherwise the stored instance is handed back unchanged.
                  if (invalid || remembered == empty) {
                     ListContent content = new ListContent(entries, groups, onMove, onOpen, 1);
                     impl.updateRememberedValue(content);
                     remembered = content;
                  }
                  WidgetLists.lazyColumn(listModifier, (Action1) remembered, impl, 0);
               } else {
                  impl.skipToGroupEnd();
               }
               return unit;
            }
         default:
            {
               ItemSelection selection = (ItemSelection) first;
               BooleanState expanded = (BooleanState) second;
               List options = (List) third;
               SelectionHandler handler = (SelectionHandler) fourth;
               String selectedKey = (String) fifth;
               ButtonReceiver scope = (ButtonReceiver) arg0;
               UiComposer composer = (UiComposer) arg1;
               int changed = (Integer) arg2;
               scope.getClass();
               // When bits 1 and 2 are clear, the scope's change state is computed here: bit 3
               // (an unstable scope) picks instance comparison over value comparison, then 4 if
               // changed, 2 if not.
               if ((changed & 6) == 0) {
                  changed |= ((changed & 8) == 0 ? ((UiComposerImpl) composer).changedValue(scope) : ((UiComposerImpl) composer).changedInstance(scope)) ? 4 : 2;
               }
               // execute is false only when bits 1 and 4 are set and bit 0 is clear. For example,
               // an unchanged scope (2) plus bit 4 gives 18, so the body may be skipped.
               boolean execute = (changed & 0x13) != 18 ? true : flag;
               int skipBit = changed & 1;
               UiComposerImpl impl = (UiComposerImpl) composer;
               if (impl.shouldExecute(skipBit, execute)) {
                  String label;
                  // Falls back to an empty label when nothing is selected or the selection has no
                  // label.
                  if (selection == null || (label = selection.label) == null) {
                     label = "";
                  }
                  String placeholder = StringResources.load(2131624237, impl);
                  UiModifier fieldModifier = Sizes.fillWidth(scope.anchor(root), 1.0F);
                  // Remembered without any invalidation check, so one NoOpChange instance serves
                  // every recomposition.
                  Object onValueChange = impl.rememberedValue();
                  if (onValueChange == empty) {
                     onValueChange = new NoOpChange(1);
                     impl.updateRememberedValue(onValueChange);
                  }
                  // The trailing icon content is a ToggleIcon bound to the expanded state.
                  TextFields.outlined(label, (Action1) onValueChange, placeholder, fieldModifier, false, false, true, false, null,
                        ComposeUtil.lambda(2092897045, new ToggleIcon(expanded, 7), impl), null, null, null, impl, 1572912, 6, 15280);
                  // Reading the expanded state here sets whether the menu is open on this pass.
                  boolean isExpanded = (Boolean) expanded.getValue();
                  RoundedShape defaultShape = Shapes.defaultShape;
                  // One 12-unit corner size is shared by all four corners of the menu shape.
                  CornerSize corner = new CornerSize(12.0F);
                  RoundedShape menuShape = new RoundedShape(corner, corner, corner, corner);
                  // The dismiss handler is remembered once, as a StateToggle on the same expanded
                  // state that the icon uses.
                  Object onDismiss = impl.rememberedValue();
                  if (onDismiss == empty) {
                     onDismiss = new StateToggle(expanded, 28);
                     impl.updateRememberedValue(onDismiss);
                  }
                  // The final flags take the scope's change bits 1–3, shifted left by 3 and masked
                  // to bits 4–6. For example, changed = 4 gives 6 | 32 = 38.
                  scope.dropdownMenu(isExpanded, (Action0) onDismiss, null, null, false, menuShape, 0L, 0.0F,
                        ComposeUtil.lambda(503567919, new MenuItems(options, handler, this.step, selectedKey, expanded), impl), impl, 48,
                        6 | changed << 3 & 0x70, 988);
               } else {
                  impl.skipToGroupEnd();
               }
               return unit;
            }
      }
   }
}
