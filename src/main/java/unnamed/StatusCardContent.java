/*
 * Composes a card body for one script inside a column: a padded, vertically scrolling column with
 * 20-unit spacing, a header with the script's title, a section chosen by the script's type, and an
 * action row. Type ordinal 1 edits two strings with textState, ordinal 2 edits one string with the
 * three choice inputs, and ordinal 0 adds nothing. State setters and the save action are kept in
 * the composer's remembered values, so they are recreated only when their inputs change.
 */
package unnamed;

public final class StatusCardContent implements ComposableFunction3 {

    /**
     * Passed to the choice section and captured by the save action.
     */
    public final CollectionHolder shape;

    public final ComposableFunction3 content;

    /**
     * Handed straight to the action row next to the save action; it is not remembered.
     */
    public final Lambda0 onAction;

    public final Script script;

    public final ValueState primaryValue;

    public final ValueState secondaryValue;

    public final StateRef textState;

    public final StateRef choiceState;

    public final StateRef choiceExtraState;

    public StatusCardContent(Script script, ValueState primaryValue, ValueState secondaryValue, StateRef textState, StateRef choiceState, CollectionHolder shape, StateRef choiceExtraState, Lambda0 onAction, ComposableFunction3 content) {
        this.script = script;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.textState = textState;
        this.choiceState = choiceState;
        this.shape = shape;
        this.choiceExtraState = choiceExtraState;
        this.onAction = onAction;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnContentScope columnScope = (ColumnContentScope) obj;
        ComposerHandle composerHandle = (ComposerHandle) obj2;
        // obj3 is unboxed as an Integer, so the caller must pass a non-null Integer.
        int iIntValue = (Integer) obj3;
        UiComposer composer = (UiComposer) composerHandle;
        // The second argument is false only when bit 16 is set and bit 1 is clear: flags 16 give
        // 16 & 17 = 16, which is false, while flags 0 or 17 give true.
        if (composer.shouldCompose(iIntValue & 1, (iIntValue & 17) != 16)) {
            // Padding is applied before scrolling, so the scrolled content sits inside the 24-unit
            // padding; the scroll state is remembered across passes.
            ModifierChain scrollModifier = ScrollSupport.verticalScroll(ModifierFactory.padding(EmptyModifier.EMPTY, 24.0f), ScrollSupport.rememberScrollState(composer), true);
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(new SpacedArrangement(20.0f, true, new Preconditions2(27)), ValidationInfo.columnAlignment, composer, 6);
            int i = Long.hashCode(composer.compositeKey);
            LocalValues localValues = composer.currentLocals();
            ModifierChain resolvedModifier = SharedHelpers.resolveModifier(composer, scrollModifier);
            NodeFactory nodeFactory = NodeOps.CONSTRUCTOR;
            // The column node is created while the composer is inserting and reused otherwise. Its
            // measure policy, locals, composite key and modifier are then set in that order.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            EditorActions.updateNode(composer, NodeOps.SET_MEASURE_POLICY, columnPolicy);
            EditorActions.updateNode(composer, NodeOps.SET_LOCALS, localValues);
            EditorActions.updateNode(composer, NodeOps.SET_COMPOSITE_KEY, Integer.valueOf(i));
            EditorActions.applyUpdate(composer, NodeOps.KEY_HASH_UPDATE);
            EditorActions.updateNode(composer, NodeOps.SET_MODIFIER, resolvedModifier);
            Script script = this.script;
            ScriptEditors.header(script.title, composer, 0);
            // The branch follows the enum ordinal, so reordering the type's constants changes
            // which section appears.
            int ordinal = script.type.ordinal();
            ValueState valueState = this.primaryValue;
            ValueState valueState2 = this.secondaryValue;
            StateRef stateRef = this.textState;
            StateRef stateRef2 = this.choiceState;
            CollectionHolder collectionHolder = this.shape;
            StateRef stateRef3 = this.choiceExtraState;
            // Ordinal 0 composes only an empty group, leaving the header and the action row.
            if (ordinal == 0) {
                composer.startGroup(-525522535);
                composer.endGroup(false);
            } else if (ordinal != 1) {
                // Any ordinal other than 0, 1 or 2 calls noMatchingBranch and returns null instead
                // of UnitValue.UNIT.
                if (ordinal != 2) {
                    composer.startGroup(952846980);
                    composer.endGroup(false);
                    CoroutineGuard.noMatchingBranch();
                    return null;
                }
                composer.startGroup(-526007406);
                // The choice section shows primaryValue's current string and gets a remembered
                // setter for it.
                String str = (String) valueState.getValue();
                boolean changed = composer.changed(valueState);
                Object cached = composer.rememberedValue();
                if (changed || cached == ComposerConstants.EMPTY) {
                    cached = new StateSetter(valueState, 21);
                    composer.updateRememberedValue(cached);
                }
                ScriptEditors.choiceSection(script, str, (Lambda1) cached, stateRef2, collectionHolder, stateRef3, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startGroup(-526453775);
                String str2 = (String) valueState.getValue();
                boolean changed2 = composer.changed(valueState);
                Object cached2 = composer.rememberedValue();
                if (changed2 || cached2 == ComposerConstants.EMPTY) {
                    cached2 = new StateSetter(valueState, 19);
                    composer.updateRememberedValue(cached2);
                }
                Lambda1 lambda1 = (Lambda1) cached2;
                // The second text field reads and writes secondaryValue, while textState goes to
                // the section unchanged.
                String str3 = (String) valueState2.getValue();
                boolean changed3 = composer.changed(valueState2);
                Object cached3 = composer.rememberedValue();
                if (changed3 || cached3 == ComposerConstants.EMPTY) {
                    cached3 = new StateSetter(valueState2, 20);
                    composer.updateRememberedValue(cached3);
                }
                ScriptEditors.textSection(str2, lambda1, str3, (Lambda1) cached3, stateRef, composer, 0);
                composer.endGroup(false);
            }
            // The save action captures all eight inputs, so a change to any one of them rebuilds
            // it; the | operators keep every check running on each pass.
            boolean z = composer.changedInstance(script) | composer.changed(stateRef2) | composer.changed(valueState2) | composer.changed(collectionHolder) | composer.changed(stateRef3) | composer.changed(stateRef) | composer.changed(this.content) | composer.changed(valueState);
            Object cached4 = composer.rememberedValue();
            if (z || cached4 == ComposerConstants.EMPTY) {
                SaveAction saveAction = new SaveAction(script, stateRef2, collectionHolder, stateRef, this.content, valueState2, stateRef3, valueState);
                composer.updateRememberedValue(saveAction);
                cached4 = saveAction;
            }
            ScriptEditors.actionRow(this.onAction, (Lambda0) cached4, composer, 0);
            // endGroup(true) closes the column node opened by startNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.UNIT;
    }
}
