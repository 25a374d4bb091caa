/*
 * Three four-argument composable bodies are selected by the switchId given to the constructor.
 * Each receives a scope, an index or position, a composer and a change-flags int, and returns the
 * unit value. Branch 0 draws, inside a box, a surface-colored column with a summary followed by a
 * 16-tall bottom gradient from the surface color to transparent. Branch 1 forwards an item row for
 * the given index. The default branch builds a numbered, outlined button for the option stored in
 * a map under index + 1.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ComposeLambda4 implements QuadFunction {
   /**
    * 0 and 1 pick their own branches; any other value runs the default branch.
    */
   public final int switchId;

   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * The captures are stored as plain Objects, so the caller must pass types that match the casts
    * of the chosen branch.
    */
   public ComposeLambda4(Object first, Object second, Object third, int switchId) {
      this.switchId = switchId;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
      int switchId = this.switchId;
      // Bit value written into changed when the index is reported unchanged; 32 is written when it
      // changed.
      int unchanged = 16;
      UnitValue unit = UnitValue.INSTANCE;
      // Used as the execute value in branch 1. The default branch clears it when no entry is found
      // and then passes it to OptionContent.
      boolean flag = true;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (switchId) {
         case 0:
            {
               ItemRecord record = (ItemRecord) first;
               Integer position = (Integer) second;
               DisplayOptions options = (DisplayOptions) third;
               LayoutReceiver scope = (LayoutReceiver) arg0;
               ((Integer) arg1).getClass();
               UiComposer composer = (UiComposer) arg2;
               int changed = (Integer) arg3;
               scope.getClass();
               // execute is false only when bit 7 is set and bit 0 is clear. For example, 128
               // gives false and 129 gives true.
               boolean execute = (changed & 0x81) != 128;
               int skipBit = changed & 1;
               UiComposerImpl impl = (UiComposerImpl) composer;
               if (impl.shouldExecute(skipBit, execute)) {
                  SizeModifier spacing = new SizeModifier(2.0F);
                  // The outer box aligns its children with contentAlignment.
                  BoxMeasurePolicy boxPolicy = BoxLayouts.rememberPolicy(Alignments.contentAlignment, false);
                  int keyHash = Long.hashCode(impl.getCompoundKeyHash());
                  LocalMap locals = impl.currentCompositionLocals();
                  UiModifier boxModifier = ModifierMaterializer.materialize(impl, spacing);
                  ComposeUiNodes.companion.getClass();
                  NodeConstructor constructor = NodeSetters.constructor;
                  impl.startReusableNode();
                  if (impl.isInserting()) {
                     impl.createNode(constructor);
                  } else {
                     impl.useNode();
                  }
                  NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
                  ComposeSupport.setNodeValue(impl, setPolicy, boxPolicy);
                  NodeSetter setLocals = NodeSetters.setLocalMap;
                  ComposeSupport.setNodeValue(impl, setLocals, locals);
                  Integer boxedHash = keyHash;
                  NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                  ComposeSupport.setNodeValue(impl, setKeyHash, boxedHash);
                  NodeAction onAttach = NodeSetters.applyOnAttach;
                  ComposeSupport.runNodeAction(impl, onAttach);
                  NodeSetter setModifier = NodeSetters.setModifier;
                  ComposeSupport.setNodeValue(impl, setModifier, boxModifier);
                  Alignments boxScope = Alignments.boxScope;
                  EmptyModifier root = EmptyModifier.INSTANCE;
                  UiModifier fullWidth = Sizes.fillWidth(root, 1.0F);
                  CompositionLocalKey colorsKey = ThemeLocals.colors;
                  // Full-width column with the surface color as background, followed by a padding
                  // modifier.
                  UiModifier columnModifier = Layouts.padding(
                        ComposeUtil.background(fullWidth, ((ThemeColors) impl.consume(colorsKey)).surface, Layouts.rectangleShape),
                        0.0F, 8.0F, 1);
                  ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Layouts.topArrangement, Alignments.horizontalAlignment, impl, 0);
                  int columnKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                  LocalMap columnLocals = impl.currentCompositionLocals();
                  UiModifier materializedColumn = ModifierMaterializer.materialize(impl, columnModifier);
                  impl.startReusableNode();
                  if (impl.isInserting()) {
                     impl.createNode(constructor);
                  } else {
                     impl.useNode();
                  }
                  ComposeSupport.setNodeValue(impl, setPolicy, columnPolicy);
                  ComposeSupport.setNodeValue(impl, setLocals, columnLocals);
                  ComposeHelpers.setKeyHash(columnKeyHash, impl, setKeyHash, impl, onAttach);
                  ComposeSupport.setNodeValue(impl, setModifier, materializedColumn);
                  // The summary receives the record's entry, its position and both display option
                  // values.
                  SummaryContent.show(record.entry, position, options.primaryValue, options.secondaryValue, impl, 0);
                  // Closes the column, so the gradient box below becomes the column's sibling
                  // inside the outer box, not its child.
                  impl.endNode();
                  ColorValue[] colors = new ColorValue[2];
                  long surface = ((ThemeColors) impl.consume(colorsKey)).surface;
                  // A full-width, 16-tall strip aligned to the bottom of the box, with a
                  // LayerModifier chained after it.
                  UiModifier fadeModifier = boxScope.align(Sizes.height(Sizes.fillWidth(root, 1.0F), 16.0F), Alignments.bottomAlignment)
                        .then(new LayerModifier());
                  // The gradient goes from the surface color at the start to fully transparent at
                  // the end.
                  colors[0] = new ColorValue(surface);
                  long transparent = ColorValue.transparent;
                  colors[1] = new ColorValue(transparent);
                  List gradientColors = ArrayHelpers.asList(colors);
                  // Offsets are packed as two float bit patterns (x in the high half, y in the low half)
                  long start = (long) Float.floatToRawIntBits(0.0F) << 32
                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                  // The start offset is (0, 0) and the end offset is (0, +infinity), so the colors
                  // change only along y.
                  long end = (long) Float.floatToRawIntBits(0.0F) << 32
                        | 0xffffffffL & Float.floatToRawIntBits(Float.POSITIVE_INFINITY);
                  BoxLayouts.box(ComposeUtil.brushBackground(fadeModifier, new GradientBrush(gradientColors, null, start, end)), impl, 0);
                  // Closes the outer box.
                  impl.endNode();
               } else {
                  impl.skipToGroupEnd();
               }
               return unit;
            }
         case 1:
            {
               ItemState state = (ItemState) first;
               Action0 onFirst = (Action0) second;
               Action0 onSecond = (Action0) third;
               ListScope scope = (ListScope) arg0;
               int index = (Integer) arg1;
               UiComposer composer = (UiComposer) arg2;
               int changed = (Integer) arg3;
               scope.getClass();
               // The index's change state is computed only when bits 4 and 5 are both clear, i.e.
               // the caller did not supply it.
               if ((changed & 0x30) == 0) {
                  changed |= ((UiComposerImpl) composer).changedInt(index) ? 32 : unchanged;
               }
               // execute is false only when bits 4 and 7 are set and bit 0 is clear. For example,
               // an unchanged index (16) plus 128 gives 144.
               boolean execute = (changed & 0x91) == 144 ? false : flag;
               int skipBit = changed & 1;
               UiComposerImpl impl = (UiComposerImpl) composer;
               if (impl.shouldExecute(skipBit, execute)) {
                  // Shifts the index change bits 4–5 down to bits 1–2 for the row. For example,
                  // changed = 32 gives 4.
                  ItemRows.render(index, state, onFirst, onSecond, impl, changed >> 3 & 0xe);
               } else {
                  impl.skipToGroupEnd();
               }
               return unit;
            }
         default:
            {
               Map entries = (Map) first;
               Action1 onSelect = (Action1) second;
               Action1 onToggle = (Action1) third;
               LayoutReceiver scope = (LayoutReceiver) arg0;
               int index = (Integer) arg1;
               UiComposer composer = (UiComposer) arg2;
               int changed = (Integer) arg3;
               scope.getClass();
               if ((changed & 0x30) == 0) {
                  changed |= ((UiComposerImpl) composer).changedInt(index) ? 32 : unchanged;
               }
               boolean execute = (changed & 0x91) != 144;
               int skipBit = changed & 1;
               UiComposerImpl impl = (UiComposerImpl) composer;
               if (impl.shouldExecute(skipBit, execute)) {
                  // The map is keyed one-based and looked up with a boxed Integer, so index 0
                  // reads the key 1.
                  int number = index + 1;
                  Entry entry = (Entry) entries.get(number);
                  // The button is still emitted when the entry is missing; only the flag passed to
                  // OptionContent changes.
                  if (entry == null) {
                     flag = false;
                  }
                  // The click handler is rebuilt when onSelect or the number changes. The |
                  // operator runs both checks every time.
                  boolean invalid = impl.changedInstance(onSelect) | impl.changedInt(number);
                  Object remembered = impl.rememberedValue();
                  if (invalid || remembered == ComposerSentinel.EMPTY) {
                     remembered = new IndexedClick(number, 0, onSelect);
                     impl.updateRememberedValue(remembered);
                  }
                  Action0 onClick = (Action0) remembered;
                  RoundedShape shape = Shapes.rounded(20.0F);
                  CompositionLocalKey colorsKey = ThemeLocals.colors;
                  // The button has 20-unit rounded corners and primary-colored button colors. Its
                  // 1-unit border uses the outline color at 30% alpha.
                  Layouts.surfaceButton(onClick, null, false, shape,
                        ButtonStyles.colors(((ThemeColors) impl.consume(colorsKey)).primary, 0L, impl, 14),
                        ButtonStyles.elevation(62, 1.0F),
                        Borders.stroke(1.0F, ColorValue.withAlpha(0.3F, ((ThemeColors) impl.consume(colorsKey)).outline)),
                        ComposeUtil.lambda(1208089840, new OptionContent(flag, onToggle, number, entry), impl), impl, 100663296);
               } else {
                  impl.skipToGroupEnd();
               }
               return unit;
            }
      }
   }
}
