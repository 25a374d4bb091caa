/*
 * Renders one of five UI blocks, chosen by an integer kind fixed at construction, through a single
 * three-argument render callback. Four constructors fill a shared set of untyped slots: three of
 * them fix the kind, and one takes it as a parameter. `renderContent` switches on that kind and
 * casts the slots back to the types that branch expects. Every branch follows the same protocol on
 * the passed `GroupComposer`. It checks whether to run, opens layout nodes with `startNode` and
 * then creates or reuses each one, sets the node's policy, locals, key hash and modifier, emits
 * children, and closes each node with `endReplaceGroup(true)` in reverse order. Callbacks built
 * from the slots are cached in the composer's remembered slots and rebuilt only when an input
 * changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable after construction. Every field is final, so each instance always renders the same
 * branch with the same inputs.
 */
public final class ComposeBlock implements ComposableFunction3 {
    /**
     * Selects the branch in `renderContent`. The fixed-kind constructors set 2, 3 or 4. Kinds 0
     * and 1 can come only from the constructor that takes the kind as a parameter. Any value other
     * than 0 to 3, including 4, falls to the default branch.
     */
    public final int kind;
    /**
     * Callback used by every branch, in a different role each time: the toggle's change handler in
     * kind 0, the click of the icon button in kind 1, the first menu item in kind 2, the per-item
     * handler of the second list in kind 3, and part of the text button's handler in the default
     * branch.
     */
    public final ArgCallback onAction;
    /**
     * The five slots `first` to `fifth` are declared as `Object` and change meaning with `kind`.
     * `renderContent` casts each one for its branch, so a slot holding the wrong type fails with a
     * ClassCastException at render time, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Builds a kind 2 block: the script goes to `first`, the three further callbacks to `second`,
     * `third` and `fourth`, and the requirement to `fifth`. The kind 2 branch passes all of these
     * to the four menu items.
     */
    public ComposeBlock(ArgCallback function1, Script script, ArgCallback function12, ArgCallback function13, ArgCallback function14, Requirement requirement) {
        this.kind = 2;
        this.onAction = function1;
        this.first = script;
        this.second = function12;
        this.third = function13;
        this.fourth = function14;
        this.fifth = requirement;
    }

    /**
     * The only constructor that takes the kind from the caller. Kind 0 expects a `Section` in
     * `first` and click actions in the other four slots. Kind 1 expects a `Script` in `first` and
     * callbacks in the rest. Passing another kind makes the render cast these slots to that
     * branch's types.
     */
    public ComposeBlock(Object obj, ArgCallback function1, LambdaBase function12, LambdaBase function13, LambdaBase function14, LambdaBase function15, int i) {
        this.kind = i;
        this.first = obj;
        this.onAction = function1;
        this.second = function12;
        this.third = function13;
        this.fourth = function14;
        this.fifth = function15;
    }

    /**
     * Builds a kind 4 block, which the switch handles in its default branch. The two strings go to
     * `first` and `third`, the two companion objects to `second` and `fourth`, and the requirement
     * to `fifth`.
     */
    public ComposeBlock(String str, Companion3 companion3, String str2, Companion4 companion4, ArgCallback function1, Requirement requirement) {
        this.kind = 4;
        this.first = str;
        this.second = companion3;
        this.third = str2;
        this.fourth = companion4;
        this.onAction = function1;
        this.fifth = requirement;
    }

    /**
     * Builds a kind 3 block. `first` and `second` hold the requirement and list that feed the
     * horizontal list. `third` holds the requirement bound to the text field. `fourth` holds the
     * list shown in the lower scrolling list, and `fifth` holds the drag state passed to that
     * list.
     */
    public ComposeBlock(Requirement requirement, List list, Requirement requirement2, List list2, DragState dragState, ArgCallback function1) {
        this.kind = 3;
        this.first = requirement;
        this.second = list;
        this.third = requirement2;
        this.fourth = list2;
        this.fifth = dragState;
        this.onAction = function1;
    }

    /**
     * Casts `obj` to the content scope, `obj2` to the composer and `obj3` to the integer change
     * flags, then emits the UI for the current kind. Every branch returns `UnitValue.UNIT`, so
     * callers get no data back. All effects happen through the composer, which must be a
     * `GroupComposer` or the cast in the chosen branch throws.
     */
    @Override // unnamed.ComposableFunction3
    public final Object renderContent(Object obj, Object obj2, Object obj3) {
        // Copies the fields into locals once, so each branch reads plain locals instead of
        // repeating field accesses.
        int kind = this.kind;
        ArgCallback onAction = this.onAction;
        UnitValue unitValue = UnitValue.UNIT;
        // Sentinel that `rememberedValue()` is compared against. When it matches, the slot has
        // never been filled, so the cached callback has to be built on this pass even if no input
        // reports a change.
        Colors3 emptySentinel = ContinuationFactory.EMPTY;
        EmptyModifier emptyModifier = EmptyModifier.EMPTY;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each case repeats the same guard-then-emit shape but uses different slot types. Adding a
        // kind means adding a case here, and the constructor must fill the slots with the types
        // that case casts to.
        switch (kind) {
            case 0: {
                // The five slots are cast to a `Section` and four click actions. The last three
                // drive the three icon buttons in the actions node, and `onClick` makes the info
                // area clickable.
                Section section = (Section) first;
                ClickAction onClick = (ClickAction) second;
                ClickAction onFirstAction = (ClickAction) third;
                ClickAction onSecondAction = (ClickAction) fourth;
                ClickAction onThirdAction = (ClickAction) fifth;
                ContentScope renderContent = (ContentScope) obj;
                ContinuationState renderAdapter = (ContinuationState) obj2;
                int intValue = (Integer) obj3;
                // Calling `getClass()` on a null reference throws NullPointerException, so this
                // line makes the render fail fast when the scope is null, although the scope is
                // not otherwise used.
                renderContent.getClass();
                // Rendering is requested unless bit 0x10 is set while bit 0x01 is clear. Flags 16
                // give 16 & 0x11 = 16, so the value is false. Flags 17 give 17, and flags 0 give
                // 0, so both are true. The low bit is also passed separately to `shouldExecute`.
                boolean shouldRender = (intValue & 0x11) != 16;
                GroupComposer composer = (GroupComposer) renderAdapter;
                // When the composer declines, the else branch calls `skipToGroupEnd` so the
                // composer moves past this group's content without emitting it.
                if (composer.shouldExecute(intValue & 1, shouldRender)) {
                    // Outer node: the default modifier, a start arrangement and centered vertical
                    // alignment. It holds the colored stripe and the body node.
                    ElementModifier rootModifier = ShapesKit.defaultRowModifier();
                    HorizontalArrangement arrangementStart = Layouts.arrangementStart;
                    VerticalAlignment centerVertically = Verticals.centerVertically;
                    ColumnMeasurementPolicy rootPolicy = ColumnMeasurers.measurePolicy(arrangementStart, centerVertically, composer, 0);
                    // `Long.hashCode` folds the 64-bit key to an int as (int)(v ^ (v >>> 32)). For
                    // example, a key of 0x1_0000_0002 gives 1 ^ 2 = 3. The hash is read before
                    // `startNode` so it reflects the position of the node about to open.
                    int rootKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
                    // The locals map and the materialized modifier are both captured before the
                    // node opens, and are written into it by the setters that follow.
                    LocalValues rootLocals = composer.currentCompositionLocalMap();
                    ElementModifier rootMaterialized = ComposeUtils.materialize(composer, rootModifier);
                    ComposeNodes.companion.getClass();
                    Factory nodeFactory = NodeSetters.nodeFactory;
                    // On the first composition the composer is inserting, so a fresh node comes
                    // from the factory. On later passes the existing node at this position is
                    // reused. Every node in this file follows this create-or-reuse step.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Setter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    // Policy, locals, key hash and modifier are written in this fixed order. The
                    // outermost node writes the key hash with `set` and then calls `reuseKeyHash`.
                    // Inner nodes do the same through the `NodeHelpers.updateKeyHash` helper.
                    ComposeWidgets.set(composer, setMeasurePolicy, rootPolicy);
                    Setter setLocals = NodeSetters.setLocals;
                    ComposeWidgets.set(composer, setLocals, rootLocals);
                    Integer rootKeyHashValue = Integer.valueOf(rootKeyHash);
                    Setter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                    ComposeWidgets.set(composer, setCompositeKeyHash, rootKeyHashValue);
                    KeyHashUpdater keyHashUpdater = NodeSetters.keyHashUpdater;
                    ComposeWidgets.reuseKeyHash(composer, keyHashUpdater);
                    Setter setModifier = NodeSetters.setModifier;
                    ComposeWidgets.set(composer, setModifier, rootMaterialized);
                    // Stripe 6 units wide filling the full height, painted with the section's
                    // color at 0.8 alpha on a rectangle shape. `Sizes.colorFor` picks the color
                    // from `colorKey`.
                    ElementModifier stripeModifier = SizeModifiers.width(SizeModifiers.fillMaxHeight, 6.0F);
                    int colorKey = section.colorKey;
                    SectionEntry entry = section.entry;
                    Boxes.box(Modifiers.background(stripeModifier, Colors.withAlpha(0.8F, Sizes.colorFor(colorKey)), Layouts.rectangleShape), composer, 0);
                    // Body modifier: 16 units of padding on the empty modifier, then the full
                    // width. The body stacks the header, the card and the footer.
                    ElementModifier bodyModifier = SizeModifiers.fillMaxWidth(Layouts.padding(emptyModifier, 16.0F), 1.0F);
                    VerticalArrangement arrangementTop = Layouts.arrangementTop;
                    HorizontalAlignment start = Verticals.start;
                    RowMeasurementPolicy bodyPolicy = RowMeasurers.measurePolicy(arrangementTop, start, composer, 0);
                    int bodyKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
                    LocalValues bodyLocals = composer.currentCompositionLocalMap();
                    ElementModifier bodyMaterialized = ComposeUtils.materialize(composer, bodyModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeWidgets.set(composer, setMeasurePolicy, bodyPolicy);
                    ComposeWidgets.set(composer, setLocals, bodyLocals);
                    // Same key-hash write and reuse as on the outer node, folded into one helper
                    // call that takes the fresh hash and the two node setters.
                    NodeHelpers.updateKeyHash(bodyKeyHash, composer, setCompositeKeyHash, composer, keyHashUpdater);
                    ComposeWidgets.set(composer, setModifier, bodyMaterialized);
                    ElementModifier headerModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
                    // Header node: a start arrangement with centered vertical alignment, filling
                    // the width. It holds the icon, the weighted title block and the toggle.
                    ColumnMeasurementPolicy headerPolicy = ColumnMeasurers.measurePolicy(arrangementStart, centerVertically, composer, 48);
                    int headerKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
                    LocalValues headerLocals = composer.currentCompositionLocalMap();
                    ElementModifier headerMaterialized = ComposeUtils.materialize(composer, headerModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeWidgets.set(composer, setMeasurePolicy, headerPolicy);
                    ComposeWidgets.set(composer, setLocals, headerLocals);
                    NodeHelpers.updateKeyHash(headerKeyHash, composer, setCompositeKeyHash, composer, keyHashUpdater);
                    ComposeWidgets.set(composer, setModifier, headerMaterialized);
                    // The section icon is drawn at 44 units, followed by a 12-unit spacer before
                    // the title block.
                    ComposableSingletons3.draw(section.icon, SizeModifiers.size(emptyModifier, 44.0F), composer, 48);
                    ComposeWidgets.spacer(composer, SizeModifiers.width(emptyModifier, 12.0F));
                    // Rejects a weight that is not above zero, then caps it at `Float.MAX_VALUE`.
                    // With the literal 1.0, the check passes and the weight stays 1.0, so the
                    // title block takes the remaining header width left by the icon and the
                    // toggle.
                    if (!(1.0F > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero");
                    }
                    WeightModifierImpl titleWeight = new WeightModifierImpl(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                    RowMeasurementPolicy titlePolicy = RowMeasurers.measurePolicy(arrangementTop, start, composer, 0);
                    int titleKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
                    LocalValues titleLocals = composer.currentCompositionLocalMap();
                    ElementModifier titleMaterialized = ComposeUtils.materialize(composer, titleWeight);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeWidgets.set(composer, setMeasurePolicy, titlePolicy);
                    ComposeWidgets.set(composer, setLocals, titleLocals);
                    NodeHelpers.updateKeyHash(titleKeyHash, composer, setCompositeKeyHash, composer, keyHashUpdater);
                    ComposeWidgets.set(composer, setModifier, titleMaterialized);
                    // Title text is drawn bold in the theme's title style. Passing
                    // `FontWeights.bold` overrides the style's own weight.
                    String title = entry.title;
                    TextAppearance titleStyle = AppTheme.typography(composer).titleStyle;
                    TextStyles.text(title, null, 0L, 0L, FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
                    VerticalAlignment top = Verticals.top;
                    // Tags node: children spaced 8 units apart and aligned to the top. It holds
                    // the badge and up to two 14-unit marker icons tinted with the theme accent.
                    ColumnMeasurementPolicy tagsPolicy = ColumnMeasurers.measurePolicy(new SpacedArrangement(8.0F, true, new AlignmentLambda(27)), top, composer, 54);
                    int tagsKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
                    LocalValues tagsLocals = composer.currentCompositionLocalMap();
                    ElementModifier tagsMaterialized = ComposeUtils.materialize(composer, emptyModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeWidgets.set(composer, setMeasurePolicy, tagsPolicy);
                    ComposeWidgets.set(composer, setLocals, tagsLocals);
                    NodeHelpers.updateKeyHash(tagsKeyHash, composer, setCompositeKeyHash, composer, keyHashUpdater);
                    ComposeWidgets.set(composer, setModifier, tagsMaterialized);
                    Layouts.badge(entry.badge, composer, 0);
                    // Each marker sits in a replace group whose key differs between the shown and
                    // hidden branches. Toggling `showFirstMarker` swaps one group for the other,
                    // and the hidden branch still opens and closes an empty group so the group
                    // structure stays balanced.
                    if (entry.showFirstMarker) {
                        composer.startReplaceGroup(-2032220207);
                        IconViews.icon(Icons2.firstMarker(), null, SizeModifiers.size(emptyModifier, 14.0F), AppTheme.colors(composer).accent, composer, 432, 0);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-2031885779);
                        composer.endReplaceGroup(false);
                    }
                    // The second marker works like the first. It uses its own pair of keys and
                    // depends only on `showSecondMarker`, so any combination of the two markers
                    // can appear.
                    if (entry.showSecondMarker) {
                        composer.startReplaceGroup(-2031809054);
                        IconViews.icon(Modifiers.secondMarkerIcon(), null, SizeModifiers.size(emptyModifier, 14.0F), AppTheme.colors(composer).accent, composer, 432, 0);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-2031460211);
                        composer.endReplaceGroup(false);
                    }
                    // These two calls close the tags node and then the title node, in reverse of
                    // the order they were opened.
                    composer.endReplaceGroup(true);
                    composer.endReplaceGroup(true);
                    // The switch shows `entry.enabled` and reports changes through the block's
                    // `onAction`. It sits after the weighted title, so it ends up at the trailing
                    // edge of the header.
                    boolean enabled = entry.enabled;
                    ElementModifier switchModifier = ModifierExtras.transformed(emptyModifier, 0.0F, 0.0F, null, 524284);
                    SwitchWidgets.toggle(enabled, this.onAction, switchModifier, false, null, composer, 384, 120);
                    // Closes the header node. The card and the footer that follow are children of
                    // the body node.
                    composer.endReplaceGroup(true);
                    ComposeWidgets.spacer(composer, SizeModifiers.height(emptyModifier, 12.0F));
                    // Card background: the theme's card tint at 0.3 alpha, with corners rounded by
                    // 8. The card's content is the remembered `SectionDetails` lambda for this
                    // section.
                    long colorWithAlpha = Colors.withAlpha(0.3F, AppTheme.colors(composer).cardTint);
                    RoundedShape rounded = ShapeKit.rounded(8.0F);
                    CardWidgets.card(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), rounded, colorWithAlpha, 0L, 0.0F, 0.0F, null, Modifiers.rememberLambda(-469752590, new SectionDetails(0, section), composer),
                            composer, 12582918, 120);
                    ComposeWidgets.spacer(composer, SizeModifiers.height(emptyModifier, 16.0F));
                    // Footer node: a start arrangement with bottom vertical alignment. It holds
                    // the clickable info area and the actions node.
                    ElementModifier footerModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
                    ColumnMeasurementPolicy footerPolicy = ColumnMeasurers.measurePolicy(arrangementStart, Verticals.bottom, composer, 48);
                    int footerKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
                    LocalValues footerLocals = composer.currentCompositionLocalMap();
                    ElementModifier footerMaterialized = ComposeUtils.materialize(composer, footerModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeWidgets.set(composer, setMeasurePolicy, footerPolicy);
                    ComposeWidgets.set(composer, setLocals, footerLocals);
                    NodeHelpers.updateKeyHash(footerKeyHash, composer, setCompositeKeyHash, composer, keyHashUpdater);
                    ComposeWidgets.set(composer, setModifier, footerMaterialized);
                    if (!(1.0F > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero");
                    }
                    // The info area gets a weight of 1.0, checked and capped like the title
                    // weight, and is clipped to corners rounded by 8, so it fills the width the
                    // actions node leaves free.
                    ElementModifier weightModifier = Clipping.clip(new WeightModifierImpl(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), ShapeKit.rounded(8.0F));
                    // The click forwarder is rebuilt only when `onClick` changes or the slot is
                    // still empty, so later passes keep the same forwarder instance.
                    boolean clickChanged = composer.changed(onClick);
                    Object rememberedValue = composer.rememberedValue();
                    if (clickChanged || rememberedValue == emptySentinel) {
                        rememberedValue = new ClickForwarder(0, onClick);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The modifier chain is the weight and clip, then the clickable handler, then
                    // 4 units of padding.
                    ElementModifier infoModifier = Layouts.padding(Layouts.clickable(weightModifier, false, null, (ClickAction) rememberedValue, 15), 4.0F);
                    RowMeasurementPolicy infoPolicy = RowMeasurers.measurePolicy(arrangementTop, start, composer, 0);
                    int infoKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
                    LocalValues infoLocals = composer.currentCompositionLocalMap();
                    ElementModifier infoMaterialized = ComposeUtils.materialize(composer, infoModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeWidgets.set(composer, setMeasurePolicy, infoPolicy);
                    ComposeWidgets.set(composer, setLocals, infoLocals);
                    NodeHelpers.updateKeyHash(infoKeyHash, composer, setCompositeKeyHash, composer, keyHashUpdater);
                    ComposeWidgets.set(composer, setModifier, infoMaterialized);
                    // The event icon lives in a shared static cache. It is built only while
                    // `IconCache.event` is null, and every later render reuses the built vector.
                    VectorIcon eventIcon = IconCache.event;
                    if (eventIcon == null) {
                        // Builds the event icon once and caches it
                        VectorBuilder builder = new VectorBuilder("Filled.Event", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = PathDefaults.defaultFillType;
                        SolidBrush brush = new SolidBrush(Colors.BLACK);
                        PathCommands path = new PathCommands(0);
                        path.moveTo(17.0F, 12.0F);
                        path.horizontalLineToRelative(-5.0F);
                        path.verticalLineToRelative(5.0F);
                        path.horizontalLineToRelative(5.0F);
                        path.verticalLineToRelative(-5.0F);
                        path.close();
                        path.moveTo(16.0F, 1.0F);
                        path.verticalLineToRelative(2.0F);
                        path.lineTo(8.0F, 3.0F);
                        path.lineTo(8.0F, 1.0F);
                        path.lineTo(6.0F, 1.0F);
                        path.verticalLineToRelative(2.0F);
                        path.lineTo(5.0F, 3.0F);
                        path.curveToRelative(-1.11F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                        path.lineTo(3.0F, 19.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(21.0F, 5.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.horizontalLineToRelative(-1.0F);
                        path.lineTo(18.0F, 1.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.close();
                        path.moveTo(19.0F, 19.0F);
                        path.lineTo(5.0F, 19.0F);
                        path.lineTo(5.0F, 8.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.verticalLineToRelative(11.0F);
                        path.close();
                        // The path's node list is cast to `ArrayList` before it is handed to the
                        // builder, so `PathCommands` must keep its nodes in an `ArrayList`.
                        VectorBuilder.addPath(builder, (ArrayList) path.nodes, 0, brush);
                        eventIcon = builder.build();
                        IconCache.event = eventIcon;
                    }
                    // The event icon uses the section's event description and the theme's
                    // body-text color.
                    Layouts.icon(eventIcon, section.eventDescription, AppTheme.colors(composer).bodyText, composer, 0);
                    ComposeWidgets.spacer(composer, SizeModifiers.height(emptyModifier, 4.0F));
                    // Status picks the icon. Only an exact 0 gives the zero-status icon; null or
                    // any other value, for example 3, gives the theme's status icon. Either icon
                    // is tinted with the section color.
                    Integer status = entry.status;
                    Layouts.icon(status == null || status.intValue() != 0 ? AppTheme.statusIcon() : Colors2.zeroStatusIcon(), section.statusDescription, Sizes.colorFor(section.colorKey), composer, 0);
                    // Closes the info node, so the actions node opens as the next child of the
                    // footer.
                    composer.endReplaceGroup(true);
                    // Actions node: children spaced 8 units apart and centered vertically. It
                    // holds three 40-unit buttons, each wired to one of the section's click
                    // actions.
                    ColumnMeasurementPolicy actionsPolicy = ColumnMeasurers.measurePolicy(new SpacedArrangement(8.0F, true, new AlignmentLambda(27)), centerVertically, composer, 6);
                    int actionsKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
                    LocalValues actionsLocals = composer.currentCompositionLocalMap();
                    ElementModifier actionsMaterialized = ComposeUtils.materialize(composer, emptyModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeWidgets.set(composer, setMeasurePolicy, actionsPolicy);
                    ComposeWidgets.set(composer, setLocals, actionsLocals);
                    NodeHelpers.updateKeyHash(actionsKeyHash, composer, setCompositeKeyHash, composer, keyHashUpdater);
                    ComposeWidgets.set(composer, setModifier, actionsMaterialized);
                    // The first button uses the theme's toggle-container color as its container
                    // and otherwise keeps the default colors.
                    Buttons.iconButton(onFirstAction, SizeModifiers.size(emptyModifier, 40.0F), false, null, Colors2.iconButtonColors(AppTheme.colors(composer).toggleContainer, 0L, 0L, composer, 14), ButtonIcons.firstActionContent, composer, 1572912,
                            44);
                    // The second and third buttons are filled, with corners rounded by 12. The
                    // second uses the button container at 0.15 alpha with accent content. The
                    // third uses the danger tint at 0.15 alpha with the danger content color.
                    long secondContainer = Colors.withAlpha(0.15F, AppTheme.colors(composer).buttonContainer);
                    long secondContent = AppTheme.colors(composer).accent;
                    RoundedShape secondShape = ShapeKit.rounded(12.0F);
                    CardWidgets.filledIconButton(onSecondAction, SizeModifiers.size(emptyModifier, 40.0F), false, secondShape, secondContainer, secondContent, 0.0F, 0.0F, null, null, ButtonIcons.secondActionContent, composer, 48, 964);
                    long thirdContainer = Colors.withAlpha(0.15F, AppTheme.colors(composer).dangerTint);
                    long thirdContent = AppTheme.colors(composer).dangerContent;
                    RoundedShape thirdShape = ShapeKit.rounded(12.0F);
                    CardWidgets.filledIconButton(onThirdAction, SizeModifiers.size(emptyModifier, 40.0F), false, thirdShape, thirdContainer, thirdContent, 0.0F, 0.0F, null, null, ButtonIcons.thirdActionContent, composer, 48, 964);
                    // These four calls close, in order, the actions, footer, body and outer nodes.
                    // They balance the four `startNode` calls still open at this point.
                    composer.endReplaceGroup(true);
                    composer.endReplaceGroup(true);
                    composer.endReplaceGroup(true);
                    composer.endReplaceGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 1: {
                // Kind 1 casts `first` to a `Script`. The other four slots are callbacks that go
                // unchanged to the script's menu.
                Script script = (Script) first;
                ArgCallback onFirst = (ArgCallback) second;
                ArgCallback onSecond = (ArgCallback) third;
                ArgCallback onThird = (ArgCallback) fourth;
                ArgCallback onFourth = (ArgCallback) fifth;
                ContentScope renderContent2 = (ContentScope) obj;
                ContinuationState renderAdapter2 = (ContinuationState) obj2;
                int intValue2 = (Integer) obj3;
                renderContent2.getClass();
                boolean shouldRender = (intValue2 & 0x11) != 16;
                GroupComposer composer = (GroupComposer) renderAdapter2;
                if (composer.shouldExecute(intValue2 & 1, shouldRender)) {
                    // Outer node with 12 units of padding and top alignment. It holds a 56-unit
                    // script icon, a 16-unit spacer, a weighted text block and the actions node.
                    ElementModifier rowModifier = Layouts.padding(emptyModifier, 12.0F);
                    VerticalAlignment top = Verticals.top;
                    HorizontalArrangement arrangementStart = Layouts.arrangementStart;
                    ColumnMeasurementPolicy rowPolicy = ColumnMeasurers.measurePolicy(arrangementStart, top, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
                    LocalValues rowLocals = composer.currentCompositionLocalMap();
                    ElementModifier rowMaterialized = ComposeUtils.materialize(composer, rowModifier);
                    ComposeNodes.companion.getClass();
                    Factory nodeFactory = NodeSetters.nodeFactory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Setter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    ComposeWidgets.set(composer, setMeasurePolicy, rowPolicy);
                    Setter setLocals = NodeSetters.setLocals;
                    ComposeWidgets.set(composer, setLocals, rowLocals);
                    Integer rowKeyHashValue = Integer.valueOf(rowKeyHash);
                    Setter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                    ComposeWidgets.set(composer, setCompositeKeyHash, rowKeyHashValue);
                    KeyHashUpdater keyHashUpdater = NodeSetters.keyHashUpdater;
                    ComposeWidgets.reuseKeyHash(composer, keyHashUpdater);
                    Setter setModifier = NodeSetters.setModifier;
                    ComposeWidgets.set(composer, setModifier, rowMaterialized);
                    ComposableSingletons3.draw(script.icon, SizeModifiers.size(emptyModifier, 56.0F), composer, 48);
                    ComposeWidgets.spacer(composer, SizeModifiers.width(emptyModifier, 16.0F));
                    // A weight of 1.0 is passed directly, without the check and cap used in kind
                    // 0, so the text block takes the width the icon and the actions leave free.
                    WeightModifierImpl textWeight = new WeightModifierImpl(1.0F, true);
                    RowMeasurementPolicy textPolicy = RowMeasurers.measurePolicy(Layouts.arrangementTop, Verticals.start, composer, 0);
                    int textKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
                    LocalValues textLocals = composer.currentCompositionLocalMap();
                    ElementModifier textMaterialized = ComposeUtils.materialize(composer, textWeight);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeWidgets.set(composer, setMeasurePolicy, textPolicy);
                    ComposeWidgets.set(composer, setLocals, textLocals);
                    NodeHelpers.updateKeyHash(textKeyHash, composer, setCompositeKeyHash, composer, keyHashUpdater);
                    ComposeWidgets.set(composer, setModifier, textMaterialized);
                    String name = script.name;
                    // Typography and colors are read from composition locals through `consume`,
                    // not through the theme accessors used in kind 0.
                    LocalKey typographyKey = TypographyKeys.LOCAL;
                    TextAppearance nameStyle = ((TypographyStyles) composer.consume(typographyKey)).titleStyle;
                    LocalKey colorKey = ColorKeys.LOCAL;
                    // The script name is drawn in the title style with the theme's title-text
                    // color.
                    TextStyles.text(name, null, ((ThemeColors) composer.consume(colorKey)).titleText, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer, 0,
                            24960, 110586);
                    ComposeWidgets.spacer(composer, SizeModifiers.height(emptyModifier, 4.0F));
                    // The description is trimmed, its first 50 characters are kept, and newlines
                    // are replaced by spaces. For example, "  Line one\nLine two  " becomes "Line
                    // one Line two". Replacing one character with one character after `take` keeps
                    // the result at 50 characters or fewer.
                    String summary = StringOps.replace(CharSequences.take(50, CharSequences.trim(script.description()).toString()), "\n", " ");
                    TextAppearance summaryStyle = ((TypographyStyles) composer.consume(typographyKey)).bodyStyle;
                    // The summary uses the body style and color and passes the ellipsis text
                    // option.
                    TextStyles.text(summary, null, ((ThemeColors) composer.consume(colorKey)).bodyText, 0L, null, TextOptions.ellipsis, 0L, null, 0L, 2, false, 1, 0, summaryStyle, composer, 0,
                            24960, 110458);
                    // Closes the text node before the actions node opens as its sibling.
                    composer.endReplaceGroup(true);
                    ColumnMeasurementPolicy actionsPolicy = ColumnMeasurers.measurePolicy(arrangementStart, top, composer, 48);
                    int actionsKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
                    LocalValues actionsLocals = composer.currentCompositionLocalMap();
                    ElementModifier actionsMaterialized = ComposeUtils.materialize(composer, emptyModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeWidgets.set(composer, setMeasurePolicy, actionsPolicy);
                    ComposeWidgets.set(composer, setLocals, actionsLocals);
                    NodeHelpers.updateKeyHash(actionsKeyHash, composer, setCompositeKeyHash, composer, keyHashUpdater);
                    ComposeWidgets.set(composer, setModifier, actionsMaterialized);
                    // The bitwise `|` evaluates both change checks every time, so each input is
                    // compared on every pass before the cached click is reused or rebuilt.
                    boolean changedInstance2 = composer.changed(onAction) | composer.changedInstance(script);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == emptySentinel) {
                        // The click combines the block's `onAction` with the script, so pressing
                        // the icon button acts on this script.
                        rememberedValue2 = new ComposableLambda1(onAction, script, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Buttons.iconButton((ClickAction) rememberedValue2, SizeModifiers.size(emptyModifier, 40.0F), false, null,
                            Colors2.iconButtonColors(((ThemeColors) composer.consume(colorKey)).buttonContainer, ((ThemeColors) composer.consume(colorKey)).buttonContent, 0L, composer, 12), ShapesKit.iconButtonContent, composer, 1572912, 44);
                    // The script's menu receives the script and the four callbacks from the slots,
                    // unchanged.
                    Labels2.scriptMenu(script, onFirst, onSecond, onThird, onFourth, null, composer, 0);
                    // These calls close the actions node and then the outer node.
                    composer.endReplaceGroup(true);
                    composer.endReplaceGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 2: {
                // Kind 2 casts `first` to the script, the next three slots to the callbacks for
                // menu items two to four, and `fifth` to the requirement that every item's runner
                // receives.
                Script script2 = (Script) first;
                ArgCallback onSecondItem = (ArgCallback) second;
                ArgCallback onThirdItem = (ArgCallback) third;
                ArgCallback onFourthItem = (ArgCallback) fourth;
                Requirement menuState = (Requirement) fifth;
                ContentScope renderContent3 = (ContentScope) obj;
                ContinuationState renderAdapter3 = (ContinuationState) obj2;
                int intValue3 = (Integer) obj3;
                renderContent3.getClass();
                boolean shouldRender = (intValue3 & 0x11) != 16;
                GroupComposer composer = (GroupComposer) renderAdapter3;
                if (composer.shouldExecute(intValue3 & 1, shouldRender)) {
                    // This branch opens no node of its own. It emits four menu items and a divider
                    // straight into whatever container the caller provides, which is why it has no
                    // `endReplaceGroup` calls.
                    ComposableContent firstItemText = ShapesKit.firstItemText;
                    // Each item caches an `ActionRunner` built from its callback, the script, the
                    // shared requirement and an index from 0 to 3. The runner is rebuilt only when
                    // that callback or the script changes, or the slot is empty.
                    boolean changedInstance3 = composer.changed(onAction) | composer.changedInstance(script2);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == emptySentinel) {
                        rememberedValue3 = new ActionRunner(onAction, script2, menuState, 0);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    // The first item is wired to the block's own `onAction`. The other three items
                    // use the callbacks stored in the slots.
                    Buttons3.menuItem(firstItemText, (ClickAction) rememberedValue3, null, ShapesKit.firstItemIcon, null, false, null, null, composer, 3078, 500);
                    ComposableContent secondItemText = ShapesKit.secondItemText;
                    boolean changedInstance4 = composer.changed(onSecondItem) | composer.changedInstance(script2);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changedInstance4 || rememberedValue4 == emptySentinel) {
                        rememberedValue4 = new ActionRunner(onSecondItem, script2, menuState, 1);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    Buttons3.menuItem(secondItemText, (ClickAction) rememberedValue4, null, ShapesKit.secondItemIcon, null, false, null, null, composer, 3078, 500);
                    ComposableContent thirdItemText = ShapesKit.thirdItemText;
                    boolean changedInstance5 = composer.changed(onThirdItem) | composer.changedInstance(script2);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changedInstance5 || rememberedValue5 == emptySentinel) {
                        rememberedValue5 = new ActionRunner(onThirdItem, script2, menuState, 2);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    Buttons3.menuItem(thirdItemText, (ClickAction) rememberedValue5, null, ShapesKit.thirdItemIcon, null, false, null, null, composer, 3078, 500);
                    // A divider with 4 units of vertical padding separates the fourth item from
                    // the first three.
                    Dividers.divider(Layouts.paddingWithDefaults(emptyModifier, 0.0F, 4.0F, 1), 0.0F, 0L, composer, 6, 6);
                    ComposableContent fourthItemText = ShapesKit.fourthItemText;
                    boolean changedInstance6 = composer.changed(onFourthItem) | composer.changedInstance(script2);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (changedInstance6 || rememberedValue6 == emptySentinel) {
                        rememberedValue6 = new ActionRunner(onFourthItem, script2, menuState, 3);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    Buttons3.menuItem(fourthItemText, (ClickAction) rememberedValue6, null, ShapesKit.fourthItemIcon, null, false, null, null, composer, 3078, 500);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 3: {
                // Kind 3 casts the slots back to the two requirements, the two lists and the drag
                // state that the fourth constructor stored.
                Requirement requirement = (Requirement) first;
                List list = (List) second;
                Requirement requirement2 = (Requirement) third;
                List list2 = (List) fourth;
                DragState dragState = (DragState) fifth;
                ContentScope renderContent4 = (ContentScope) obj;
                ContinuationState renderAdapter4 = (ContinuationState) obj2;
                int intValue4 = (Integer) obj3;
                renderContent4.getClass();
                boolean shouldRender = (intValue4 & 0x11) != 16;
                GroupComposer composer = (GroupComposer) renderAdapter4;
                if (composer.shouldExecute(intValue4 & 1, shouldRender)) {
                    // Outer node filling the full width. It stacks the header, the horizontal
                    // list, a divider and a weighted box.
                    ElementModifier fillExpanded7 = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
                    VerticalArrangement arrangementTop = Layouts.arrangementTop;
                    HorizontalAlignment start = Verticals.start;
                    RowMeasurementPolicy columnPolicy = RowMeasurers.measurePolicy(arrangementTop, start, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
                    LocalValues columnLocals = composer.currentCompositionLocalMap();
                    ElementModifier columnMaterialized = ComposeUtils.materialize(composer, fillExpanded7);
                    ComposeNodes.companion.getClass();
                    Factory factory2 = NodeSetters.nodeFactory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory2);
                    } else {
                        composer.useNode();
                    }
                    Setter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    ComposeWidgets.set(composer, setMeasurePolicy, columnPolicy);
                    Setter setLocals = NodeSetters.setLocals;
                    ComposeWidgets.set(composer, setLocals, columnLocals);
                    Integer columnKeyHashValue = Integer.valueOf(columnKeyHash);
                    Setter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                    ComposeWidgets.set(composer, setCompositeKeyHash, columnKeyHashValue);
                    KeyHashUpdater keyHashUpdater = NodeSetters.keyHashUpdater;
                    ComposeWidgets.reuseKeyHash(composer, keyHashUpdater);
                    Setter setModifier = NodeSetters.setModifier;
                    ComposeWidgets.set(composer, setModifier, columnMaterialized);
                    ElementModifier headerModifier = Layouts.paddingSymmetric(emptyModifier, 20.0F, 20.0F);
                    // Header node: 20 units of padding on both axes, children spaced 16 units
                    // apart. It holds a bold heading in the accent color and a text field.
                    RowMeasurementPolicy headerPolicy = RowMeasurers.measurePolicy(new SpacedArrangement(16.0F, true, new AlignmentLambda(27)), start, composer, 6);
                    int headerKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
                    LocalValues headerLocals = composer.currentCompositionLocalMap();
                    ElementModifier headerMaterialized = ComposeUtils.materialize(composer, headerModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory2);
                    } else {
                        composer.useNode();
                    }
                    ComposeWidgets.set(composer, setMeasurePolicy, headerPolicy);
                    ComposeWidgets.set(composer, setLocals, headerLocals);
                    NodeHelpers.updateKeyHash(headerKeyHash, composer, setCompositeKeyHash, composer, keyHashUpdater);
                    ComposeWidgets.set(composer, setModifier, headerMaterialized);
                    // The heading text is loaded by resource id through the composer, so it
                    // follows the current locale configuration.
                    String heading = ResourceStrings.load(2131624489, composer);
                    TextAppearance headingStyle = ((TypographyStyles) composer.consume(TypographyKeys.LOCAL)).headerStyle;
                    FontWeights bold = FontWeights.bold;
                    LocalKey colorKey = ColorKeys.LOCAL;
                    TextStyles.text(heading, null, ((ThemeColors) composer.consume(colorKey)).accent, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 1572864,
                            0, 131002);
                    // The field shows the current value of `requirement2`. The remembered
                    // `ValueUpdater` for `requirement2` is passed as the field's change callback
                    // and is rebuilt only when the requirement reference changes.
                    String str = (String) requirement2.getValue();
                    ElementModifier fillExpanded8 = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
                    RoundedShape fieldShape = ShapeKit.rounded(16.0F);
                    // The field container uses the theme's field container color, and two further
                    // colors are set to `Colors.TRANSPARENT`.
                    FieldColors colors4 = Colors3.textFieldColors(0L, 0L, ((ThemeColors) composer.consume(colorKey)).fieldContainer, ((ThemeColors) composer.consume(colorKey)).fieldContainer, Colors.TRANSPARENT, Colors.TRANSPARENT, 0L, composer,
                            2147477455);
                    boolean changedInstance7 = composer.changed(requirement2);
                    Object rememberedValue7 = composer.rememberedValue();
                    if (changedInstance7 || rememberedValue7 == emptySentinel) {
                        rememberedValue7 = new ValueUpdater(requirement2, 18);
                        composer.updateRememberedValue(rememberedValue7);
                    }
                    // The field has full width, corners rounded by 16, and fixed label and
                    // placeholder content. A remembered `Content` lambda built on `requirement2`
                    // fills a further content slot.
                    TextFields.outlinedField(str, (ArgCallback) rememberedValue7, fillExpanded8, false, null, null, FieldOptions.labelContent, FieldOptions.placeholderContent,
                            Modifiers.rememberLambda(1199194858, new Content(requirement2, 9), composer), null, null, null, true, 0, 0, fieldShape, colors4, composer,
                            918552960, 12582912, 1965176);
                    // Closes the header node. The horizontal list that follows is a child of the
                    // outer node.
                    composer.endReplaceGroup(true);
                    // The horizontal list has 16 units of padding and 8 units between items. Its
                    // items come from a `DispatchLambda` over `list` and `requirement`, rebuilt
                    // when either input changes.
                    PaddingSpec spacing = Layouts.paddingValues(2, 16.0F);
                    SpacedArrangement zo1 = new SpacedArrangement(8.0F, true, new AlignmentLambda(27));
                    ElementModifier fillExpanded9 = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
                    boolean changedInstance8 = composer.changed(requirement) | composer.changedInstance(list);
                    Object rememberedValue8 = composer.rememberedValue();
                    if (changedInstance8 || rememberedValue8 == emptySentinel) {
                        rememberedValue8 = new DispatchLambda(9, list, requirement);
                        composer.updateRememberedValue(rememberedValue8);
                    }
                    ComposeUtils.lazyRow(fillExpanded9, null, spacing, zo1, null, null, false, null, (ArgCallback) rememberedValue8, composer, 24966, 490);
                    ComposeWidgets.spacer(composer, SizeModifiers.height(emptyModifier, 8.0F));
                    // Divider tinted with the theme's divider color at 0.4 alpha, separating the
                    // header area from the weighted box below.
                    Dividers.divider(null, 0.0F, Colors.withAlpha(0.4F, ((ThemeColors) composer.consume(colorKey)).dividerTint), composer, 0, 3);
                    // A box with weight 1.0 takes the remaining height of the outer node, so the
                    // lower list or the empty state fills whatever the header leaves.
                    WeightModifierImpl zo = new WeightModifierImpl(1.0F, true);
                    BoxPolicy boxPolicy = Boxes.boxPolicy(Verticals.boxAlignment, false);
                    int boxKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
                    LocalValues boxLocals = composer.currentCompositionLocalMap();
                    ElementModifier boxMaterialized = ComposeUtils.materialize(composer, zo);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory2);
                    } else {
                        composer.useNode();
                    }
                    ComposeWidgets.set(composer, setMeasurePolicy, boxPolicy);
                    ComposeWidgets.set(composer, setLocals, boxLocals);
                    NodeHelpers.updateKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer, keyHashUpdater);
                    ComposeWidgets.set(composer, setModifier, boxMaterialized);
                    // The two branches use distinct group keys. An empty `list2` shows the
                    // empty-state placeholder; otherwise a scrolling list is shown, and switching
                    // between the two replaces one group with the other.
                    if (list2.isEmpty()) {
                        composer.startReplaceGroup(-559731651);
                        Placeholders.emptyState(0, composer);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-559639922);
                        // The lower list has 12 units of padding on every side and 4 units between
                        // items, and scrolls with the stored drag state.
                        PaddingSpec listPadding = new PaddingSpec(12.0F, 12.0F, 12.0F, 12.0F);
                        SpacedArrangement zo2 = new SpacedArrangement(4.0F, true, new AlignmentLambda(27));
                        // Items come from a `DispatchLambda` over `list2` and the block's
                        // `onAction`. It is rebuilt when the list instance or the callback
                        // changes.
                        boolean changedInstance9 = composer.changedInstance(list2) | composer.changed(onAction);
                        Object rememberedValue9 = composer.rememberedValue();
                        if (changedInstance9 || rememberedValue9 == emptySentinel) {
                            rememberedValue9 = new DispatchLambda(10, list2, onAction);
                            composer.updateRememberedValue(rememberedValue9);
                        }
                        ComposeUtils.lazyColumn(null, dragState, listPadding, zo2, null, null, false, null, (ArgCallback) rememberedValue9, composer, 24960, 489);
                        composer.endReplaceGroup(false);
                    }
                    // Closes the box node. An 8-unit spacer follows, and then the outer node is
                    // closed.
                    composer.endReplaceGroup(true);
                    ComposeWidgets.spacer(composer, SizeModifiers.height(emptyModifier, 8.0F));
                    composer.endReplaceGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            default: {
                // The default branch handles kind 4 and any kind not matched above. It casts
                // `first` and `third` to strings, the middle slots to the two companion types, and
                // `fifth` to the requirement named `expanded`.
                String s = (String) first;
                Companion3 go = (Companion3) second;
                String s1 = (String) third;
                Companion4 bb = (Companion4) fourth;
                Requirement expanded = (Requirement) fifth;
                ContentScope renderContent5 = (ContentScope) obj;
                ContinuationState renderAdapter5 = (ContinuationState) obj2;
                int intValue5 = (Integer) obj3;
                renderContent5.getClass();
                boolean shouldRender = (intValue5 & 0x11) != 16;
                // The low change bit is taken out once and passed to `shouldExecute` together with
                // the same 0x11 test used by the other branches.
                int changedBit = intValue5 & 1;
                GroupComposer composer = (GroupComposer) renderAdapter5;
                if (composer.shouldExecute(changedBit, shouldRender)) {
                    // Outer node with 12 units of padding. It holds a header node and then, after
                    // a 4-unit spacer, wrapped content built from `s1`.
                    ElementModifier P2 = Layouts.padding(emptyModifier, 12.0F);
                    RowMeasurementPolicy columnPolicy = RowMeasurers.measurePolicy(Layouts.arrangementTop, Verticals.start, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
                    LocalValues columnLocals = composer.currentCompositionLocalMap();
                    ElementModifier columnMaterialized = ComposeUtils.materialize(composer, P2);
                    ComposeNodes.companion.getClass();
                    Factory factory3 = NodeSetters.nodeFactory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory3);
                    } else {
                        composer.useNode();
                    }
                    Setter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    ComposeWidgets.set(composer, setMeasurePolicy, columnPolicy);
                    Setter setLocals = NodeSetters.setLocals;
                    ComposeWidgets.set(composer, setLocals, columnLocals);
                    Integer columnKeyHashValue = Integer.valueOf(columnKeyHash);
                    Setter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                    ComposeWidgets.set(composer, setCompositeKeyHash, columnKeyHashValue);
                    KeyHashUpdater keyHashUpdater = NodeSetters.keyHashUpdater;
                    ComposeWidgets.reuseKeyHash(composer, keyHashUpdater);
                    Setter setModifier = NodeSetters.setModifier;
                    ComposeWidgets.set(composer, setModifier, columnMaterialized);
                    Colors3 spaceBetween = Layouts.arrangementSpaceBetween;
                    VerticalAlignment top = Verticals.top;
                    ElementModifier fillExpanded10 = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
                    // Header node filling the width with a space-between arrangement, so the label
                    // sits at the start edge and the text button at the end edge.
                    ColumnMeasurementPolicy rowPolicy = ColumnMeasurers.measurePolicy(spaceBetween, top, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
                    LocalValues rowLocals = composer.currentCompositionLocalMap();
                    ElementModifier rowMaterialized = ComposeUtils.materialize(composer, fillExpanded10);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory3);
                    } else {
                        composer.useNode();
                    }
                    ComposeWidgets.set(composer, setMeasurePolicy, rowPolicy);
                    ComposeWidgets.set(composer, setLocals, rowLocals);
                    NodeHelpers.updateKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer, keyHashUpdater);
                    ComposeWidgets.set(composer, setModifier, rowMaterialized);
                    // The label `s` is drawn in the label style with the theme's body-text color.
                    TextAppearance labelStyle = ((TypographyStyles) composer.consume(TypographyKeys.LOCAL)).labelStyle;
                    TextStyles.text(s, null, ((ThemeColors) composer.consume(ColorKeys.LOCAL)).bodyText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0,
                            131066);
                    // All four change checks are combined with the bitwise `|`, so each one runs.
                    // The handler is rebuilt if `go`, `s1`, `bb` or the callback changes, or if
                    // the slot is empty.
                    boolean inputsChanged = composer.changedInstance(go) | composer.changed(s1) | composer.changedInstance(bb);
                    ArgCallback callback = this.onAction;
                    boolean changedInstance10 = inputsChanged | composer.changed(callback);
                    Object rememberedValue10 = composer.rememberedValue();
                    if (changedInstance10 || rememberedValue10 == emptySentinel) {
                        // `expanded` is passed to the handler but is not part of the change check,
                        // so a new requirement instance alone does not rebuild a cached handler.
                        rememberedValue10 = new Handler2(go, s1, bb, callback, expanded, 2);
                        composer.updateRememberedValue(rememberedValue10);
                    }
                    // The button's content is a remembered `Content` lambda over `expanded`.
                    Buttons.textButton((ClickAction) rememberedValue10, null, false, null, null, Modifiers.rememberLambda(799888381, new Content(expanded, 13), composer), composer, 1572864, 62);
                    // Closes the header node before the spacer and the wrapped content are added
                    // to the outer node.
                    composer.endReplaceGroup(true);
                    ComposeWidgets.spacer(composer, SizeModifiers.height(emptyModifier, 4.0F));
                    // The wrapped content comes from a remembered `Content2` lambda over `s1`,
                    // with the first argument left null.
                    Scaffolds.wrap(null, Modifiers.rememberLambda(-939520452, new Content2(s1, 7), composer), composer, 48, 1);
                    // Closes the outer node, matching its `startNode`. The `else` branch skips the
                    // whole group instead.
                    composer.endReplaceGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }
}
