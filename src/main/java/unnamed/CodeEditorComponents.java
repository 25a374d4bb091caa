/*
 * Builds a code editor's UI from composable functions on a ComposerCore. EditorToolbar is the
 * entry point: it holds the search, toolbar-visibility, word-wrap, undo/redo and saved states,
 * derives match ranges and their highlights, and lays out a Box. That Box holds a Column
 * (SelectionDialog above CodeEditorContent), with AnimatedToolbar aligned to its bottom centre.
 * CodeEditorContent places the LineNumberedText gutter beside the text field, and both scroll on
 * the one ScrollPosition passed down. Every composable opens a restart group, folds per-parameter
 * change bits into a dirty mask, runs or skips its body, then registers an updater with the same
 * arguments. LanguageSnippetBar builds language-dependent snippet and symbol lists for a bar,
 * SymbolChip draws one selectable rounded label, and currentLineIndent is a plain string helper.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Composable functions.
 */
public abstract class CodeEditorComponents {

    /**
     * Saver built from SaverLambda(1) and IndexedFunction(15); EditorToolbar uses it only as the
     * saver passed to Remember.saveable for savedState.
     */
    public static final FadeAnimator LocalSymbolTint = ListFactory.saverOf(new SaverLambda(1, (byte) 0), new IndexedFunction(15));

    /**
     * Saver shared by undoStack and redoStack in EditorToolbar through Remember.value, so both
     * stacks go through the same saver.
     */
    public static final FadeAnimator LocalSnippetStyle = ListFactory.saverOf(new SaverLambda(2, (byte) 0), new IndexedFunction(18));

    /**
     * Draws a rounded, clickable chip with a centred label: 40 tall and at least minWidth wide. It
     * uses primary/onPrimary when selected and surfaceVariant/onSurfaceVariant otherwise. Bit 2 of
     * $default means minWidth was omitted (36 is used), and bit 4 means selected was omitted
     * (false is used).
     */
    public static final void SymbolChip(String label, float minWidth, boolean selected, Invokable onClick,
                                        ContinuationState $composer, int $changed, int $default) {
        ComposerCore composer = (ComposerCore) $composer;
        // Opens a restart group with a fixed key; endRestart near the end closes it on both the
        // run and the skip path.
        composer.startRestartGroup(609844373);
        int $dirty;
        // A nonzero label slot in $changed means the caller already knows whether label changed;
        // only otherwise is it compared here, giving 4 (changed) or 2 (same).
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(label) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int minWidthDefault = $default & 2;
        if (minWidthDefault != 0) {
            // An omitted argument fills its slot with both bits (0x30); under the 0x493 mask only
            // 0x10 survives, which reads as unchanged, so a defaulted minWidth never forces the
            // body to run.
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= composer.changed(minWidth) ? 32 : 16;
        }
        int selectedDefault = $default & 4;
        if (selectedDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= composer.changed(selected) ? 256 : 128;
        }
        // onClick is always compared by instance, ignoring any caller bits for its slot, and lands
        // in 2048 or 1024.
        int $dirty1 = $dirty | (composer.changedInstance(onClick) ? 2048 : 1024);
        // The mask 0x493 keeps bit 0 and the low bit of the four slots. It equals 1170
        // (2+16+128+1024) only when bit 0 is clear and all four slots read unchanged. Any changed
        // slot, or bit 0, makes the body run; otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute($dirty1 & 1, ($dirty1 & 0x493) != 1170)) {
            // Defaults are applied only when the body runs; the updater also receives $default, so
            // a restart applies them again.
            if (minWidthDefault != 0) {
                minWidth = 36.0F;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            // Size bounds come first and the 8-unit rounded clip wraps them; background, clickable
            // and padding are then chained onto this clipped modifier.
            UiModifier shaped = ModifierUtils.clip(
                    Sizing.widthIn(Sizing.height(EmptyModifier.EMPTY, 40.0F), minWidth, 0.0F, 2),
                    CornerShapes.roundedCorner(8.0F));
            long background;
            // Each branch opens a group with its own key and the shared endReplaceGroup closes
            // whichever one was opened, so the two colour reads sit in distinct groups.
            if (selected) {
                composer.startGroup(1944901628);
                background = ThemeAccess.colors(composer).primary;
            } else {
                composer.startGroup(1944902887);
                background = ThemeAccess.colors(composer).surfaceVariant;
            }
            composer.endReplaceGroup();
            UiModifier chipModifier = Layouts.padding(
                    Layouts.clickable(Compose.background(shaped, background, Layouts.BACKGROUND), false, null, onClick, 15),
                    8.0F, 0.0F, 2);
            // CENTER alignment places the label in the middle of the chip's box.
            BoxPolicy chipBox = Boxes.measure(Alignments.CENTER, false);
            // Composite key of the current position, folded to an int and written to the node's
            // hash slot below.
            int chipKey = Long.hashCode(composer.compositeKey());
            ScopeSnapshot chipScope = composer.currentScope();
            UiModifier chipMaterialized = ModifierMaterializer.inflate(composer, chipModifier);
            RootFactory root = Slots.ROOT;
            // Emits a layout node: createNode on first insertion or useNode to reuse the existing
            // one, then the measure policy, scope, hash, flag and materialized modifier are
            // written to their slots; endGroup closes it after the label.
            composer.startReusableNode();
            if (composer.inserting()) {
                composer.createNode(root);
            } else {
                composer.useNode();
            }
            EditorActions.setSlot(composer, Slots.SET_MEASURE, chipBox);
            EditorActions.setSlot(composer, Slots.SET_SCOPE, chipScope);
            EditorActions.setSlot(composer, Slots.SET_HASH, chipKey);
            EditorActions.applyFlag(composer, Slots.SET_FLAG);
            EditorActions.setSlot(composer, Slots.SET_CONTENT, chipMaterialized);
            // Copies the theme's label style with MEDIUM weight and no decoration.
            TextStyleSpec labelStyle = TextStyleSpec.copy(ThemeAccess.typography(composer).labelStyle, 0L, 0L,
                    FontWeights.MEDIUM, TextDecorations.NONE, 0L, 0L, null, 16777179);
            long textColor;
            if (selected) {
                composer.startGroup(-90295464);
                textColor = ThemeAccess.colors(composer).onPrimary;
            } else {
                composer.startGroup(-90294141);
                textColor = ThemeAccess.colors(composer).onSurfaceVariant;
            }
            composer.endReplaceGroup();
            // $dirty1 & 0xe forwards label's own change slot, the only caller bits BasicText is
            // given.
            Texts.BasicText(label, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
                    $dirty1 & 0xe, 0, 131066);
            // Closes the chip node opened by startReusableNode.
            composer.endGroup();
        } else {
            // Skip path: nothing is re-emitted and the group's previous contents stay as they
            // were.
            composer.skipToGroupEnd();
        }
        // endRestart may return a scope handle; its block gets an updater holding this call's
        // arguments, $changed and $default. A null handle leaves nothing to store.
        ScopeHandle scopeHandle = composer.endRestart();
        if (scopeHandle != null) {
            scopeHandle.block = new SymbolChipUpdater(label, minWidth, selected, onClick, $changed, $default);
        }
    }

    /**
     * Top-level editor screen that remembers all editor state, derives search matches and
     * highlights, and lays out the search dialog, the editor content and the bottom toolbar inside
     * a full-size Box. Only editorState, callback, lang and wordWrap are compared here; modifier's
     * slot comes only from $changed.
     */
    public static final void EditorToolbar(EditorState editorState, ValueHandler callback, String lang,
                                           boolean wordWrap, UiModifier modifier,
                                           ContinuationState $composer, int $changed) {
        // document is read from editorState before the restart group opens and supplies the text
        // used as effect key and match input.
        TextDocument document = editorState.document;
        ComposerCore composer = (ComposerCore) $composer;
        composer.startRestartGroup(742305038);
        // Slots: editorState 2/4, callback 16/32, lang 128/256, wordWrap 1024/2048; each is
        // compared whatever the caller put in $changed.
        int $dirty = $changed | (composer.changed(editorState) ? 4 : 2) | (composer.changedInstance(callback) ? 32 : 16)
                | (composer.changed(lang) ? 256 : 128) | (composer.changed(wordWrap) ? 2048 : 1024);
        // 0x2493 adds the 8192 slot (modifier, taken only from $changed) to bit 0 and the four
        // compared slots; 9362 is the all-unchanged pattern 2+16+128+1024+8192.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            EmptySlot emptySlot = ComposerDefaults.EMPTY;
            // rememberedValue takes no key, so each call is matched to its cached slot by call
            // order. Adding, removing or reordering these remember blocks shifts every later
            // cached value. A result equal to EMPTY means first composition, when the initializer
            // is built and stored.
            Object searchVisibleInit = composer.rememberedValue();
            if (searchVisibleInit == emptySlot) {
                searchVisibleInit = new ActionRunner(12);
                composer.updateRememberedValue(searchVisibleInit);
            }
            // The initializer objects are cached so Remember.state gets the same instance on every
            // pass; the empty Object[] gives it no inputs to key on.
            StateHolder searchVisible = (StateHolder) Remember.state(new Object[0], (Invokable) searchVisibleInit, composer, 48);
            Object searchQueryInit = composer.rememberedValue();
            if (searchQueryInit == emptySlot) {
                searchQueryInit = new ActionRunner(8);
                composer.updateRememberedValue(searchQueryInit);
            }
            StateHolder searchQuery = (StateHolder) Remember.state(new Object[0], (Invokable) searchQueryInit, composer, 48);
            Object matchIndexInit = composer.rememberedValue();
            if (matchIndexInit == emptySlot) {
                matchIndexInit = new ActionRunner(9);
                composer.updateRememberedValue(matchIndexInit);
            }
            IntStateHolder matchIndex = (IntStateHolder) Remember.state(new Object[0], (Invokable) matchIndexInit, composer, 48);
            Object toolbarVisibleInit = composer.rememberedValue();
            if (toolbarVisibleInit == emptySlot) {
                toolbarVisibleInit = new ActionRunner(10);
                composer.updateRememberedValue(toolbarVisibleInit);
            }
            StateHolder toolbarVisible = (StateHolder) Remember.state(new Object[0], (Invokable) toolbarVisibleInit, composer, 48);
            Object wordWrapInit = composer.rememberedValue();
            // A masked value of 2048 means the wordWrap slot reported changed (2048 set, 4096
            // clear). A new ToggleState carrying the new wordWrap then replaces the cached
            // initializer; unlike the four states above, this one can be rebuilt after the first
            // pass.
            if (($dirty & 0x1c00) == 2048 || wordWrapInit == emptySlot) {
                wordWrapInit = new ToggleState(wordWrap);
                composer.updateRememberedValue(wordWrapInit);
            }
            StateHolder wordWrapState = (StateHolder) Remember.state(new Object[0], (Invokable) wordWrapInit, composer, 0);
            // One ScrollPosition is remembered here and passed to CodeEditorContent, where both
            // the line-number gutter and the text column scroll on it, keeping numbers beside
            // their lines.
            ScrollPosition scrollState = Scrolling.rememberScrollState(composer);
            Object throttlerCache = composer.rememberedValue();
            if (throttlerCache == emptySlot) {
                // This single Throttler is handed to CodeEditorContent, which passes it to
                // focusRequester, and to the blank-click TaskRunner3, so both refer to one object.
                throttlerCache = new Throttler();
                composer.updateRememberedValue(throttlerCache);
            }
            Throttler throttler = (Throttler) throttlerCache;
            Object inputStateCache = composer.rememberedValue();
            if (inputStateCache == emptySlot) {
                // InputState is created once and handed only to ToolbarContent.
                inputStateCache = Effects.rememberInputState(composer);
                composer.updateRememberedValue(inputStateCache);
            }
            InputState inputState = (InputState) inputStateCache;
            Object textLayoutCache = composer.rememberedValue();
            if (textLayoutCache == emptySlot) {
                // Holds the latest TextLayoutInfo, null until the text field reports one through
                // onTextLayout; LineNumberedText prints no line numbers while it is null.
                textLayoutCache = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(textLayoutCache);
            }
            StateHolder textLayoutState = (StateHolder) textLayoutCache;
            // True when editorState's slot reads 4 (changed). For a new editorState this rebuilds
            // the undo and saved-state initializers, the editor effect and two handlers.
            boolean editorStateChanged = ($dirty & 0xe) == 4;
            Object undoInit = composer.rememberedValue();
            if (editorStateChanged || undoInit == emptySlot) {
                undoInit = new EditorSupplier(editorState, 0);
                composer.updateRememberedValue(undoInit);
            }
            FadeAnimator historySaver = LocalSnippetStyle;
            // undoStack starts from EditorSupplier(editorState, 0), rebuilt with editorState;
            // redoStack's ActionRunner(11) initializer is built once.
            SavedList undoStack = (SavedList) Remember.value(new Object[0], historySaver, (Invokable) undoInit, composer, 0);
            Object redoInit = composer.rememberedValue();
            if (redoInit == emptySlot) {
                redoInit = new ActionRunner(11);
                composer.updateRememberedValue(redoInit);
            }
            SavedList redoStack = (SavedList) Remember.value(new Object[0], historySaver, (Invokable) redoInit, composer, 384);
            Object savedInit = composer.rememberedValue();
            if (editorStateChanged || savedInit == emptySlot) {
                savedInit = new EditorSupplier(editorState, 1);
                composer.updateRememberedValue(savedInit);
            }
            // savedState goes through Remember.saveable with LocalSymbolTint as saver; its
            // initializer is rebuilt with editorState, as undoInit's is.
            StateHolder savedState = Remember.saveable(new Object[0], LocalSymbolTint, (Invokable) savedInit, composer, 0);
            ClipboardHandle clipboard = (ClipboardHandle) composer.consume(Locals.CLIPBOARD);
            Context context = (Context) composer.consume(ContextLocals.LOCAL);
            String contentText = document.text;
            // Bitwise | evaluates every changed() call on each pass rather than stopping at the
            // first true one.
            boolean effectChanged = composer.changed(savedState) | editorStateChanged | composer.changed(undoStack)
                    | composer.changed(redoStack);
            Object editorEffect = composer.rememberedValue();
            // EditorEffect is rebuilt when savedState, editorState or either stack changes.
            // LaunchedEffect is keyed on the document text, so an edit to the text relaunches it
            // with the current block.
            if (effectChanged || editorEffect == emptySlot) {
                editorEffect = new EditorEffect(editorState, undoStack, redoStack, savedState, null, 2);
                composer.updateRememberedValue(editorEffect);
            }
            Effects.LaunchedEffect(composer, (EffectBlock) editorEffect, contentText);
            String matchText = document.text;
            String query = (String) searchQuery.getValue();
            // Matches are rebuilt whenever the document text or the search query differs from the
            // last pass.
            boolean matchesChanged = composer.changed(matchText) | composer.changed(query);
            Object matchesCache = composer.rememberedValue();
            if (matchesChanged || matchesCache == emptySlot) {
                // derivedStateOf wraps a ValueLambda over editorState and searchQuery; its value
                // is read as a List of match ranges below.
                matchesCache = Derived.derivedStateOf(new ValueLambda(editorState, searchQuery, 1));
                composer.updateRememberedValue(matchesCache);
            }
            ColorState matchRanges = (ColorState) matchesCache;
            String queryKey = (String) searchQuery.getValue();
            boolean selectionChanged = composer.changed(matchIndex) | composer.changed(matchRanges);
            Object selectionEffect = composer.rememberedValue();
            if (selectionChanged || selectionEffect == emptySlot) {
                // SelectionEffect gets the match ranges and the current index. It is keyed on the
                // query string, so a new query relaunches it.
                selectionEffect = new SelectionEffect(matchRanges, matchIndex, null, 0);
                composer.updateRememberedValue(selectionEffect);
            }
            Effects.LaunchedEffect(composer, (EffectBlock) selectionEffect, queryKey);
            ThemeKey themeKey = Themes.CURRENT;
            // Plain matches use primaryContainer; the current match uses secondary at 70% alpha.
            long matchColor = ((ThemeColors) composer.consume(themeKey)).primaryContainer;
            long currentMatchColor = ColorMath.withAlpha(0.7F, ((ThemeColors) composer.consume(themeKey)).secondary);
            List currentMatches = (List) matchRanges.getValue();
            int currentMatchIndex = matchIndex.getIndex();
            boolean searchShown = (Boolean) searchVisible.getValue();
            boolean highlightsChanged = composer.changed(currentMatches) | composer.changed(currentMatchIndex)
                    | composer.changed(searchShown) | composer.changed(matchColor) | composer.changed(currentMatchColor);
            Object highlightsCache = composer.rememberedValue();
            if (highlightsChanged || highlightsCache == emptySlot) {
                // A RangeHighlighter is built only while the search dialog is visible and there is
                // at least one match; in every other case EmptySlot.NONE is stored and passed on
                // as highlights.
                if ((Boolean) searchVisible.getValue() && !((List) matchRanges.getValue()).isEmpty()) {
                    highlightsCache = new RangeHighlighter((List) matchRanges.getValue(), matchIndex.getIndex(),
                            matchColor, currentMatchColor);
                } else {
                    highlightsCache = EmptySlot.NONE;
                }
                composer.updateRememberedValue(highlightsCache);
            }
            Highlights highlights = (Highlights) highlightsCache;
            Object paramsCache = composer.rememberedValue();
            // A masked value of 256 means lang changed, and 32 that callback changed. Either
            // change, or first use, rebuilds EditorParams; the stacks are remembered above.
            if (($dirty & 0x380) == 256 || ($dirty & 0x70) == 32 || paramsCache == emptySlot) {
                // EditorParams bundles callback, lang and both stacks, and is shared by the
                // value-change handler, the blank-click handler and ToolbarContent.
                paramsCache = new EditorParams(callback, lang, undoStack, redoStack);
                composer.updateRememberedValue(paramsCache);
            }
            EditorParams editorParams = (EditorParams) paramsCache;
            Fill fillMaxSize = Sizing.FILL;
            // The caller's modifier is kept and fill-max-size is applied on top of it for the
            // outer Box.
            UiModifier rootModifier = Layouts.fillMaxSize(modifier.then(fillMaxSize));
            BoxPolicy outerBox = Boxes.measure(Alignments.TOP_START, false);
            int outerKey = Long.hashCode(composer.compositeKey());
            ScopeSnapshot outerScope = composer.currentScope();
            UiModifier outerModifier = ModifierMaterializer.inflate(composer, rootModifier);
            RootFactory root = Slots.ROOT;
            composer.startReusableNode();
            if (composer.inserting()) {
                composer.createNode(root);
            } else {
                composer.useNode();
            }
            Slot setMeasure = Slots.SET_MEASURE;
            EditorActions.setSlot(composer, setMeasure, outerBox);
            Slot setScope = Slots.SET_SCOPE;
            EditorActions.setSlot(composer, setScope, outerScope);
            Slot setHash = Slots.SET_HASH;
            EditorActions.setSlot(composer, setHash, outerKey);
            EmitFlag setFlag = Slots.SET_FLAG;
            EditorActions.applyFlag(composer, setFlag);
            Slot setContent = Slots.SET_CONTENT;
            EditorActions.setSlot(composer, setContent, outerModifier);
            // BOX_SCOPE is used later to align the toolbar inside this Box.
            Alignments boxScope = Alignments.BOX_SCOPE;
            // The Column inside the Box stacks SelectionDialog above CodeEditorContent and fills
            // the Box through the same FILL modifier.
            ColumnPolicy columnPolicy = Columns.alignTo(Layouts.TOP, Alignments.START, composer, 0);
            int columnKey = Long.hashCode(composer.compositeKey());
            ScopeSnapshot columnScope = composer.currentScope();
            UiModifier columnModifier = ModifierMaterializer.inflate(composer, fillMaxSize);
            composer.startReusableNode();
            if (composer.inserting()) {
                composer.createNode(root);
            } else {
                composer.useNode();
            }
            EditorActions.setSlot(composer, setMeasure, columnPolicy);
            EditorActions.setSlot(composer, setScope, columnScope);
            // updateKeyed gets the same key, hash slot and flag that the outer node writes with
            // two separate calls.
            StringBuilders.updateKeyed(columnKey, composer, setHash, composer, setFlag);
            EditorActions.setSlot(composer, setContent, columnModifier);
            boolean searchBarVisible = (Boolean) searchVisible.getValue();
            String searchText = (String) searchQuery.getValue();
            boolean queryStateChanged = composer.changed(searchQuery);
            Object queryChange = composer.rememberedValue();
            if (queryStateChanged || queryChange == emptySlot) {
                // TextChanged wraps searchQuery as the dialog's onQueryChange and is rebuilt only
                // if the searchQuery holder itself changes.
                queryChange = new TextChanged(searchQuery, 10);
                composer.updateRememberedValue(queryChange);
            }
            ValueHandler onQueryChange = (ValueHandler) queryChange;
            // The label is 1-based. Java adds index + 1 before concatenating, so index 0 with 3
            // matches gives "1/3"; with no matches the label is null.
            String matchLabel = !((List) matchRanges.getValue()).isEmpty()
                    ? matchIndex.getIndex() + 1 + "/" + ((List) matchRanges.getValue()).size()
                    : null;
            boolean nextChanged = composer.changed(matchIndex) | composer.changed(matchRanges);
            Object nextMatch = composer.rememberedValue();
            if (nextChanged || nextMatch == emptySlot) {
                // The next and previous handlers are both MatchLabel over the same ranges and
                // index, differing only in the last argument (0 and 1); each is rebuilt when
                // either input changes.
                nextMatch = new MatchLabel(matchRanges, matchIndex, 0);
                composer.updateRememberedValue(nextMatch);
            }
            Invokable onNextMatch = (Invokable) nextMatch;
            boolean previousChanged = composer.changed(matchIndex) | composer.changed(matchRanges);
            Object previousMatch = composer.rememberedValue();
            if (previousChanged || previousMatch == emptySlot) {
                previousMatch = new MatchLabel(matchRanges, matchIndex, 1);
                composer.updateRememberedValue(previousMatch);
            }
            Invokable onPreviousMatch = (Invokable) previousMatch;
            boolean closeChanged = composer.changed(searchVisible) | composer.changed(searchQuery);
            Object closeSearch = composer.rememberedValue();
            if (closeChanged || closeSearch == emptySlot) {
                // onClose is a ToolbarCondition over searchVisible and searchQuery, rebuilt if
                // either holder changes.
                closeSearch = new ToolbarCondition(searchVisible, searchQuery, 1);
                composer.updateRememberedValue(closeSearch);
            }
            // A $changed of 0 passes no caller bits; SelectionDialog compares every argument
            // itself anyway.
            SelectionDialog(searchBarVisible, searchText, onQueryChange, matchLabel, onNextMatch, onPreviousMatch,
                    (Invokable) closeSearch, composer, 0);
            boolean valueChangeChanged = composer.changedInstance(editorParams) | editorStateChanged;
            Object valueChange = composer.rememberedValue();
            if (valueChangeChanged || valueChange == emptySlot) {
                // Text edits go through SwitchAction(13) over editorParams and editorState. It is
                // rebuilt when either changes, so a new lang or callback, which rebuilds
                // editorParams, refreshes it too.
                valueChange = new SwitchAction(13, editorParams, editorState);
                composer.updateRememberedValue(valueChange);
            }
            ValueHandler onValueChange = (ValueHandler) valueChange;
            TextLayoutInfo textLayout = (TextLayoutInfo) textLayoutState.getValue();
            Object layoutSelector = composer.rememberedValue();
            if (layoutSelector == emptySlot) {
                // SelectorLambda is built once around textLayoutState, the holder read on the line
                // above.
                layoutSelector = new SelectorLambda(textLayoutState, 1);
                composer.updateRememberedValue(layoutSelector);
            }
            ValueHandler onTextLayout = (ValueHandler) layoutSelector;
            boolean wrapLines = (Boolean) wordWrapState.getValue();
            boolean blankClickChanged = composer.changedInstance(editorParams) | editorStateChanged;
            Object blankClick = composer.rememberedValue();
            if (blankClickChanged || blankClick == emptySlot) {
                // The blank-area handler bundles editorParams, editorState and the shared
                // throttler.
                blankClick = new TaskRunner3(editorParams, editorState, throttler, 5);
                composer.updateRememberedValue(blankClick);
            }
            // Caller bits forward editorState's slot. 0xe00 sets 0x200 (compare layout by
            // instance) and fills onTextLayout's slot with 0xc00, which reads as unchanged.
            // 0xc00000 does the same for throttler, both of them remembered objects.
            CodeEditorContent(editorState, onValueChange, textLayout, onTextLayout, scrollState, wrapLines,
                    highlights, throttler, (Invokable) blankClick, composer, ($dirty & 0xe) | 0xc00e00);
            // Closes the Column; the toolbar below is a direct child of the outer Box.
            composer.endGroup();
            boolean toolbarShown = (Boolean) toolbarVisible.getValue();
            boolean toolbarStateChanged = composer.changed(toolbarVisible);
            Object toolbarToggle = composer.rememberedValue();
            if (toolbarStateChanged || toolbarToggle == emptySlot) {
                // FlagSupplier over toolbarVisible becomes AnimatedToolbar's onToggle.
                toolbarToggle = new FlagSupplier(toolbarVisible, 12);
                composer.updateRememberedValue(toolbarToggle);
            }
            Invokable onToggleToolbar = (Invokable) toolbarToggle;
            AlignmentValue bottomCenter = Alignments.BOTTOM_CENTER;
            UiModifier toolbarModifier = boxScope.align(EmptyModifier.EMPTY, bottomCenter);
            // AnimatedToolbar sits at the bottom centre of the Box and is shown while
            // toolbarVisible is true. Its ToolbarContent lambda receives both stacks,
            // editorParams, the search and word-wrap states, inputState, scrollState, the
            // clipboard and the context.
            AnimatedToolbar(3072,
                    Compose.lambda(-1501407278, new ToolbarContent(undoStack, redoStack, editorParams, callback,
                            searchVisible, editorState, lang, toolbarVisible, wordWrapState, inputState, scrollState,
                            clipboard, context), composer),
                    composer, onToggleToolbar, toolbarModifier, toolbarShown);
            // Closes the outer Box.
            composer.endGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeHandle scopeHandle = composer.endRestart();
        if (scopeHandle != null) {
            // The updater re-enters EditorToolbar with the original $changed.
            scopeHandle.block = new EditorToolbarUpdater(editorState, callback, lang, wordWrap, modifier, $changed);
        }
    }

    /**
     * Bottom bar that builds a snippet list from lang and a fixed symbol list, then forwards them
     * with every editing callback, canUndo, canRedo and wordWrap to SnippetContent inside a
     * surface.
     */
    public static final void LanguageSnippetBar(boolean canUndo, boolean canRedo, Invokable onUndo, Invokable onRedo,
                                                Invokable onSearch, Invokable onCopy, Invokable onPaste,
                                                ValueHandler onInsert, Invokable onSelectAll, Invokable onCut,
                                                Invokable onIndent, Invokable onOutdent, Invokable onToggleWrap,
                                                boolean wordWrap, String lang,
                                                ContinuationState $composer, int $changed) {
        ComposerCore composer = (ComposerCore) $composer;
        composer.startRestartGroup(1993964175);
        // Ten parameters fill $dirty's slots from 2/4 up to 268435456/536870912; the other five go
        // into $dirty1, which starts without $changed.
        int $dirty = $changed | (composer.changed(canUndo) ? 4 : 2) | (composer.changed(canRedo) ? 32 : 16)
                | (composer.changedInstance(onUndo) ? 256 : 128) | (composer.changedInstance(onRedo) ? 2048 : 1024)
                | (composer.changedInstance(onSearch) ? 16384 : 8192) | (composer.changedInstance(onCopy) ? 131072 : 65536)
                | (composer.changedInstance(onPaste) ? 1048576 : 524288)
                | (composer.changedInstance(onInsert) ? 8388608 : 4194304)
                | (composer.changedInstance(onSelectAll) ? 67108864 : 33554432)
                | (composer.changedInstance(onCut) ? 536870912 : 268435456);
        int $dirty1 = (composer.changedInstance(onIndent) ? 4 : 2) | (composer.changedInstance(onOutdent) ? 32 : 16)
                | (composer.changedInstance(onToggleWrap) ? 256 : 128) | (composer.changed(wordWrap) ? 2048 : 1024)
                | (composer.changed(lang) ? 16384 : 8192);
        // The body runs if bit 0 is set, any of the first ten slots changed, or any of the last
        // five changed. $dirty1 never has bit 0, so its check covers only its five slots (9362 =
        // 2+16+128+1024+8192).
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x2493) != 9362)) {
            // 0xe000 isolates lang's slot in $dirty1; 16384 means lang changed.
            boolean langChanged = ($dirty1 & 0xe000) == 16384;
            Object snippetList = composer.rememberedValue();
            EmptySlot emptySlot = ComposerDefaults.EMPTY;
            if (langChanged || snippetList == emptySlot) {
                // Quick-insert snippets depend on the language identifier.
                switch (TextFunctions.trim(lang).toString()) {
                    case "nodejs":
                    case "js":
                    case "node":
                        // The first argument of each Snippet is a short name; the second is a
                        // template whose newlines and four-space indents give a multi-line body.
                        snippetList = ListFactory.listOf(new Snippet[]{new Snippet("func", "function name() {\n    \n}"),
                                new Snippet("log", "console.log()"),
                                new Snippet("if", "if (condition) {\n    \n}")});
                        break;
                    case "python":
                    case "python3":
                        snippetList = ListFactory.listOf(new Snippet[]{new Snippet("def", "def name():\n    "),
                                new Snippet("if", "if condition:\n    "),
                                new Snippet("print", "print()")});
                        break;
                    case "sh":
                    case "bash":
                        snippetList = ListFactory.listOf(new Snippet[]{new Snippet("if", "if [ condition ]; then\n    \nfi"),
                                new Snippet("echo", "echo \"\""), new Snippet("var", "VAR=\"value\"")});
                        break;
                    case "cpp":
                    case "g++":
                    case "gcc":
                        snippetList = ListFactory.listOf(new Snippet[]{new Snippet("main", "int main() {\n    return 0;\n}"),
                                new Snippet("inc", "#include <iostream>"),
                                new Snippet("out", "std::cout <<  << std::endl;")});
                        break;
                    default:
                        // Any other language gets NoCompletions.NONE, which is cast to List below.
                        snippetList = NoCompletions.NONE;
                        break;
                }
                // The result stays cached until lang changes.
                composer.updateRememberedValue(snippetList);
            }
            List snippets = (List) snippetList;
            Object symbolList = composer.rememberedValue();
            if (symbolList == emptySlot) {
                // Eighteen symbol strings, built once and never rebuilt because nothing keys this
                // block; the backslash literal is a single character.
                symbolList = ListFactory.listOf(new String[]{"(", ")", "{", "}", "[", "]", "\"", "'", "=", "$", "|", "&",
                        ";", "/", "\\", "!", "<", ">"});
                composer.updateRememberedValue(symbolList);
            }
            List symbols = (List) symbolList;
            ColumnPolicy columnPolicy = Columns.alignTo(Layouts.TOP, Alignments.START, composer, 0);
            int columnKey = Long.hashCode(composer.compositeKey());
            ScopeSnapshot columnScope = composer.currentScope();
            UiModifier columnModifier = ModifierMaterializer.inflate(composer, EmptyModifier.EMPTY);
            RootFactory root = Slots.ROOT;
            composer.startReusableNode();
            if (composer.inserting()) {
                composer.createNode(root);
            } else {
                composer.useNode();
            }
            EditorActions.setSlot(composer, Slots.SET_MEASURE, columnPolicy);
            EditorActions.setSlot(composer, Slots.SET_SCOPE, columnScope);
            EditorActions.setSlot(composer, Slots.SET_HASH, columnKey);
            EditorActions.applyFlag(composer, Slots.SET_FLAG);
            EditorActions.setSlot(composer, Slots.SET_CONTENT, columnModifier);
            // The bar colour is surfaceContainer of the current theme, read each time the body
            // runs.
            long barColor = ((ThemeColors) composer.consume(Themes.CURRENT)).surfaceContainer;
            // SnippetContent gets every callback plus the two lists and wordWrap; lang itself is
            // not passed, only the snippets derived from it.
            Indicators.surface(null, CornerShapes.roundedCorners(16.0F, 16.0F), barColor, 0L, 0.0F, 4.0F, null,
                    Compose.lambda(1982919008,
                            new SnippetContent(onInsert, snippets, symbols, onPaste, onUndo, canUndo, onRedo, canRedo,
                                    onSearch, onCut, onToggleWrap, onCopy, onSelectAll, onIndent, onOutdent, wordWrap),
                            composer),
                    composer, 12779520, 89);
            // Closes the Column emitted above.
            composer.endGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeHandle scopeHandle = composer.endRestart();
        if (scopeHandle != null) {
            scopeHandle.block = new LanguageSnippetBarUpdater(canUndo, canRedo, onUndo, onRedo, onSearch, onCopy, onPaste,
                    onInsert, onSelectAll, onCut, onIndent, onOutdent, onToggleWrap, wordWrap, lang, $changed);
        }
    }

    /**
     * Wraps content in an animated visibility driven by visible, with the remembered transition
     * spec and the label "ToolbarTransition"; ToolbarLambda pairs content with onToggle. content's
     * own slot is never compared here.
     */
    public static final void AnimatedToolbar(int $changed, DispatchFunction content, ContinuationState $composer,
                                             Invokable onToggle, UiModifier modifier, boolean visible) {
        ComposerCore composer = (ComposerCore) $composer;
        composer.startRestartGroup(-344450867);
        // Only visible (2/4), onToggle (16/32) and modifier (128/256) are compared; 0x493 against
        // 1170 checks bit 0 and those three slots.
        int $dirty = (composer.changed(visible) ? 4 : 2) | $changed | (composer.changedInstance(onToggle) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            Boolean visibleKey = visible;
            Object transitionSpec = composer.rememberedValue();
            if (transitionSpec == ComposerDefaults.EMPTY) {
                // Built once; IndexedFunction(17) fills the ValueHandler position after modifier
                // in animatedVisibility.
                transitionSpec = new IndexedFunction(17);
                composer.updateRememberedValue(transitionSpec);
            }
            // The flags forward visible's slot, shift modifier's slot from 0x380 down to 0x70, and
            // add the fixed bits 0x186180.
            Compose.animatedVisibility(visibleKey, modifier, (ValueHandler) transitionSpec, null, "ToolbarTransition", null,
                    Compose.lambda(-2064824176, new ToolbarLambda(content, onToggle), composer), composer,
                    $dirty & 0xe | 0x186180 | $dirty >> 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeHandle scopeHandle = composer.endRestart();
        if (scopeHandle != null) {
            scopeHandle.block = new AnimatedToolbarUpdater($changed, content, onToggle, modifier, visible);
        }
    }

    /**
     * Search dialog shown through DialogHost with expand-plus-fade on entry and shrink-plus-fade
     * on exit. DialogContent receives the query, its change handler, the match label and the next,
     * previous and close actions.
     */
    public static final void SelectionDialog(boolean visible, String query, ValueHandler onQueryChange, String label,
                                             Invokable onNextMatch, Invokable onPreviousMatch, Invokable onClose,
                                             ContinuationState $composer, int $changed) {
        ComposerCore composer = (ComposerCore) $composer;
        composer.startRestartGroup(-1753083238);
        int $dirty = $changed | (composer.changed(visible) ? 4 : 2) | (composer.changed(query) ? 32 : 16)
                | (composer.changedInstance(onQueryChange) ? 256 : 128) | (composer.changed(label) ? 2048 : 1024)
                | (composer.changedInstance(onNextMatch) ? 16384 : 8192)
                | (composer.changedInstance(onPreviousMatch) ? 131072 : 65536)
                | (composer.changedInstance(onClose) ? 1048576 : 524288);
        // Seven compared slots; 599186 is their unchanged pattern 2+16+128+1024+8192+65536+524288
        // with bit 0 clear.
        if (composer.shouldExecute($dirty & 1, (0x92493 & $dirty) != 599186)) {
            // Only visible's slot is forwarded; 0x30d80 supplies fixed bits for the rest.
            DialogHost.show(visible, null,
                    Transitions.expandIn(null, 13).plus(Transitions.fadeIn(null, 3)),
                    Transitions.shrinkOut(null, 13).plus(Transitions.fadeOut(null, 3)),
                    null,
                    Compose.lambda(-656954510,
                            new DialogContent(query, onQueryChange, label, onNextMatch, onPreviousMatch, onClose), composer),
                    composer, $dirty & 0xe | 0x30d80, 18);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeHandle scopeHandle = composer.endRestart();
        if (scopeHandle != null) {
            scopeHandle.block = new SelectionDialogUpdater(visible, query, onQueryChange, label, onNextMatch,
                    onPreviousMatch, onClose, $changed);
        }
    }

    /**
     * Gutter 48 wide that prints a number beside the first visual row of each logical line and
     * leaves wrapped continuation rows blank but equally tall. It then adds five dimmed numbers
     * and a 50-high spacer. It scrolls on scrollState, the same one the text column uses, so the
     * rows stay aligned.
     */
    public static final void LineNumberedText(String text, TextLayoutInfo layout, ScrollPosition scrollState,
                                              UiModifier modifier, ContinuationState $composer, int $changed) {
        ComposerCore composer = (ComposerCore) $composer;
        composer.startRestartGroup(-789853274);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(text) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            // Caller bit 0x40 selects instance comparison for layout; otherwise changed() is used.
            $dirty |= (($changed & 0x40) == 0 ? composer.changed(layout) : composer.changedInstance(layout)) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changed(scrollState) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            // The fourth and fifth slots compare the constants 5 and 50.0F rather than parameters.
            $dirty |= composer.changed(5) ? 2048 : 1024;
        }
        // 0x30000 fills the sixth slot with both bits; under mask 0x12493 only 0x10000 remains,
        // which reads as unchanged.
        int $dirty1 = (($changed & 0x6000) == 0 ? $dirty | (composer.changed(50.0F) ? 16384 : 8192) : $dirty) | 0x30000;
        UiModifier resolvedModifier;
        if (composer.shouldExecute($dirty1 & 1, (0x12493 & $dirty1) != 74898)) {
            long fontSize = Units.sp(14);
            long rowHeight = Units.sp(20);
            EmptyModifier mod = EmptyModifier.EMPTY;
            // The background is onSurface at 5% alpha, and verticalScroll uses the shared
            // scrollState so the gutter moves with the text.
            UiModifier gutterMod = Layouts.paddingSides(
                    Scrolling.verticalScroll(
                            Compose.background(Sizing.width(mod, 48.0F).then(Sizing.FILL_MAX_HEIGHT),
                                    ColorMath.withAlpha(0.05F, ((ThemeColors) composer.consume(Themes.CURRENT)).onSurface),
                                    Layouts.BACKGROUND),
                            scrollState, true),
                    0.0F, 16.0F, 0.0F, 0.0F, 13);
            HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTAL;
            ColumnPolicy gutterPolicy = Columns.alignTo(Layouts.TOP, centerHorizontally, composer, 48);
            int gutterKey = Long.hashCode(composer.compositeKey());
            ScopeSnapshot gutterScope = composer.currentScope();
            UiModifier gutterModifier = ModifierMaterializer.inflate(composer, gutterMod);
            RootFactory root = Slots.ROOT;
            composer.startReusableNode();
            if (composer.inserting()) {
                composer.createNode(root);
            } else {
                composer.useNode();
            }
            EditorActions.setSlot(composer, Slots.SET_MEASURE, gutterPolicy);
            EditorActions.setSlot(composer, Slots.SET_SCOPE, gutterScope);
            EditorActions.setSlot(composer, Slots.SET_HASH, gutterKey);
            EditorActions.applyFlag(composer, Slots.SET_FLAG);
            EditorActions.setSlot(composer, Slots.SET_CONTENT, gutterModifier);
            // With no layout there are no rows to measure, so the gutter holds only the bottom
            // spacer.
            if (layout != null) {
                LineBounds lineBounds = layout.lineBounds;
                composer.startGroup(839450833);
                // A text slot reading 4 means the text changed, which rebuilds the line-start set.
                boolean textChanged = ($dirty1 & 0xe) == 4;
                Object cachedLineStarts = composer.rememberedValue();
                if (textChanged || cachedLineStarts == ComposerDefaults.EMPTY) {
                    // Offsets at which a logical (newline-separated) line begins.
                    LinkedHashSet<Integer> lineStarts = new LinkedHashSet<>();
                    cachedLineStarts = lineStarts;
                    // Offset 0 always starts line one, and each newline adds the offset just after
                    // it; for "ab\ncd" the set is {0, 3}.
                    lineStarts.add(0);
                    int offset = 0;
                    for (int ci = 0; ci < text.length(); ci++) {
                        char c = text.charAt(ci);
                        // offset is incremented before the test, so it equals ci + 1, the index
                        // after the newline; a trailing newline adds text.length().
                        offset++;
                        if (c == '\n') {
                            lineStarts.add(offset);
                        }
                    }
                    composer.updateRememberedValue(cachedLineStarts);
                }
                Set breakLines = (Set) cachedLineStarts;
                composer.startGroup(2105300128);
                int lineCount = lineBounds.lineCount;
                // Starts at -1 so the first number printed, logicalLine + 2, is 1.
                int logicalLine = -1;
                DecorationValue decoration = TextDecorations.NONE;
                for (int visualLine = 0; visualLine < lineCount; visualLine++) {
                    // A visual row begins a logical line exactly when its start offset is in the
                    // set; rows made by wrapping a long line start elsewhere and get no number.
                    boolean isLineStart = breakLines.contains(layout.lineOffset(visualLine));
                    // Each row's height is the layout's own bottom minus top, converted from
                    // pixels to dp, so gutter rows match the text rows one for one.
                    UiModifier lineRowMod = Sizing.height(mod, ((LayoutDirectionHolder) composer.consume(Locals.DENSITY))
                            .pxToDp(lineBounds.bottom(visualLine) - lineBounds.top(visualLine)));
                    BoxPolicy lineBox = Boxes.measure(Alignments.TOP_START, false);
                    int lineKey = Long.hashCode(composer.compositeKey());
                    ScopeSnapshot lineScope = composer.currentScope();
                    UiModifier lineModifier = ModifierMaterializer.inflate(composer, lineRowMod);
                    RootFactory lineRoot = Slots.ROOT;
                    composer.startReusableNode();
                    if (composer.inserting()) {
                        composer.createNode(lineRoot);
                    } else {
                        composer.useNode();
                    }
                    EditorActions.setSlot(composer, Slots.SET_MEASURE, lineBox);
                    EditorActions.setSlot(composer, Slots.SET_SCOPE, lineScope);
                    EditorActions.setSlot(composer, Slots.SET_HASH, lineKey);
                    EditorActions.applyFlag(composer, Slots.SET_FLAG);
                    EditorActions.setSlot(composer, Slots.SET_CONTENT, lineModifier);
                    if (isLineStart) {
                        composer.startGroup(532380397);
                        // Trace for "ab\ncd" without wrapping: row 0 starts at 0 and prints "1",
                        // leaving logicalLine at 0; row 1 starts at 3 and prints "2".
                        String label = String.valueOf(logicalLine + 2);
                        long gutterTextColor = ((ThemeColors) composer.consume(Themes.CURRENT)).outline;
                        TextStyleSpec lineNumberStyle = new TextStyleSpec(gutterTextColor, fontSize, null, decoration,
                                0L, 6, 0L, 16744412);
                        Texts.BasicText(label, Layouts.padding(Sizing.fillMaxWidth(mod, 1.0F), 4.0F, 0.0F, 2),
                                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, lineNumberStyle, composer,
                                48, 0, 131068);
                        composer.endReplaceGroup();
                        logicalLine++;
                    } else {
                        // Rows that start no logical line still open and close their own keyed
                        // group, so the two branches stay distinct.
                        composer.startGroup(533126133);
                        composer.endReplaceGroup();
                    }
                    composer.endGroup();
                }
                composer.endReplaceGroup();
                // Counts logical lines as newlines plus one: "ab\ncd" gives 2, and text ending in
                // a newline also counts its empty last line.
                int totalLines = 0;
                for (int ci = 0; ci < text.length(); ci++) {
                    if (text.charAt(ci) == '\n') {
                        totalLines++;
                    }
                }
                totalLines++;
                // Five dimmed numbers past the last line.
                for (int extra = 0; extra < 5; extra++) {
                    // Labels run from totalLines + 1 to totalLines + 5, for example 3 to 7 for
                    // two-line text. Each row is rowHeight (20 sp) converted to dp, since no
                    // layout row backs it.
                    String emptyLabel = String.valueOf(totalLines + extra + 1);
                    // The outline colour at 40% alpha dims these rows next to the real line
                    // numbers.
                    long dimmed = ColorMath.withAlpha(0.4F, ((ThemeColors) composer.consume(Themes.CURRENT)).outline);
                    TextStyleSpec emptyLineStyle = new TextStyleSpec(dimmed, fontSize, null, decoration, 0L, 6,
                            rowHeight, 16613340);
                    Texts.BasicText(emptyLabel,
                            Layouts.padding(Sizing.height(Sizing.fillMaxWidth(mod, 1.0F),
                                    ((LayoutDirectionHolder) composer.consume(Locals.DENSITY)).spToDp(rowHeight)),
                                    4.0F, 0.0F, 2),
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, emptyLineStyle, composer,
                            0, 0, 131068);
                }
                composer.endReplaceGroup();
            } else {
                composer.startGroup(842004210);
                composer.endReplaceGroup();
            }
            // The 50-high spacer is emitted whether or not a layout exists.
            EditorActions.spacer(composer, Sizing.height(mod, 50.0F));
            composer.endGroup();
            resolvedModifier = mod;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeHandle scopeHandle = composer.endRestart();
        if (scopeHandle != null) {
            scopeHandle.block = new LineNumberedTextUpdater(text, layout, scrollState, resolvedModifier, $changed, 1);
        }
    }

    /**
     * Row holding the line-number gutter and a weighted, vertically scrolled box containing the
     * text field and a blank area that receives onBlankClick. Word wrap decides whether the input
     * fills the width or the area gets an extra overscroll modifier with its own scroll state.
     */
    public static final void CodeEditorContent(EditorState editorState, ValueHandler onValueChange,
                                               TextLayoutInfo layout, ValueHandler onTextLayout,
                                               ScrollPosition scrollState, boolean wordWrap, Highlights highlights,
                                               Throttler throttler, Invokable onBlankClick,
                                               ContinuationState $composer, int $changed) {
        ComposerCore composer = (ComposerCore) $composer;
        composer.startRestartGroup(-1468261597);
        int $dirty;
        // Each parameter is compared only when the caller left its slot empty in $changed; a
        // filled slot is taken as given.
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(editorState) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            // Caller bit 0x200 switches layout to instance comparison.
            $dirty |= (($changed & 0x200) == 0 ? composer.changed(layout) : composer.changedInstance(layout)) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.changedInstance(onTextLayout) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= composer.changed(scrollState) ? 16384 : 8192;
        }
        if (($changed & 0x30000) == 0) {
            $dirty |= composer.changed(wordWrap) ? 131072 : 65536;
        }
        if ((0x180000 & $changed) == 0) {
            $dirty |= composer.changed(highlights) ? 1048576 : 524288;
        }
        if ((0xc00000 & $changed) == 0) {
            $dirty |= composer.changed(throttler) ? 8388608 : 4194304;
        }
        int $dirty1 = (0x6000000 & $changed) == 0
                ? $dirty | (composer.changedInstance(onBlankClick) ? 67108864 : 33554432)
                : $dirty;
        // Nine slots; 38347922 is the sum of their unchanged bits (2 through 33554432) with bit 0
        // clear.
        if (composer.shouldExecute($dirty1 & 1, ($dirty1 & 0x2492493) != 38347922)) {
            // The bottom blank area is 100 sp in dp plus 50 plus 120; if 100 sp converts to 100
            // dp, it is 270 tall.
            float bottomSpacing = ((LayoutDirectionHolder) composer.consume(Locals.DENSITY)).spToDp(Units.sp(100))
                    + 50.0F + 120.0F;
            EmptyModifier mod = EmptyModifier.EMPTY;
            // Transparent full-width background; the Row places children from the start, aligned
            // to the top.
            UiModifier container = Compose.background(Sizing.fillMaxWidth(mod, 1.0F), ColorMath.TRANSPARENT,
                    Layouts.BACKGROUND);
            RowPolicy rowPolicy = Rows.rowPolicy(Layouts.START, Alignments.TOP, composer, 0);
            int containerKey = Long.hashCode(composer.compositeKey());
            ScopeSnapshot containerScope = composer.currentScope();
            UiModifier containerModifier = ModifierMaterializer.inflate(composer, container);
            RootFactory root = Slots.ROOT;
            composer.startReusableNode();
            if (composer.inserting()) {
                composer.createNode(root);
            } else {
                composer.useNode();
            }
            Slot setMeasure = Slots.SET_MEASURE;
            EditorActions.setSlot(composer, setMeasure, rowPolicy);
            Slot setScope = Slots.SET_SCOPE;
            EditorActions.setSlot(composer, setScope, containerScope);
            Slot setHash = Slots.SET_HASH;
            EditorActions.setSlot(composer, setHash, containerKey);
            EmitFlag setFlag = Slots.SET_FLAG;
            EditorActions.applyFlag(composer, setFlag);
            Slot setContent = Slots.SET_CONTENT;
            EditorActions.setSlot(composer, setContent, containerModifier);
            int $dirtyShifted = $dirty1 >> 3;
            // Text bits are not forwarded, so LineNumberedText compares the text itself. layout's
            // slot (0x380) shifts down 3 to 0x70 and scrollState's (0xe000) down 6 to 0x380.
            // 0x6c40 adds instance comparison for layout and fills the two constant slots.
            LineNumberedText(editorState.document.text, layout, scrollState, null, composer,
                    0x6c40 | $dirtyShifted & 0x70 | $dirty1 >> 6 & 0x380);
            // Weight 1 gives this box the Row's width left after the gutter; it scrolls on the
            // same scrollState as the gutter.
            UiModifier contentMod = Scrolling.verticalScroll(new LayoutWeight(1.0F, true).then(Sizing.FILL_MAX_HEIGHT),
                    scrollState, true);
            UiModifier horizontalMod;
            // Each branch is its own keyed group, and the extra scroll state is remembered only
            // inside the no-wrap group, so it exists only while word wrap is off.
            if (wordWrap) {
                composer.startGroup(147421379);
                composer.endReplaceGroup();
                horizontalMod = mod;
            } else {
                composer.startGroup(147494012);
                horizontalMod = Scrolling.overscroll(Scrolling.rememberScrollState(composer));
                composer.endReplaceGroup();
            }
            UiModifier editorAreaMod = contentMod.then(horizontalMod);
            BoxPolicy editorBox = Boxes.measure(Alignments.TOP_START, false);
            int editorKey = Long.hashCode(composer.compositeKey());
            ScopeSnapshot editorScope = composer.currentScope();
            UiModifier editorModifier = ModifierMaterializer.inflate(composer, editorAreaMod);
            composer.startReusableNode();
            if (composer.inserting()) {
                composer.createNode(root);
            } else {
                composer.useNode();
            }
            EditorActions.setSlot(composer, setMeasure, editorBox);
            EditorActions.setSlot(composer, setScope, editorScope);
            StringBuilders.updateKeyed(editorKey, composer, setHash, composer, setFlag);
            EditorActions.setSlot(composer, setContent, editorModifier);
            ColumnPolicy columnPolicy = Columns.alignTo(Layouts.TOP, Alignments.START, composer, 0);
            int columnKey = Long.hashCode(composer.compositeKey());
            ScopeSnapshot columnScope = composer.currentScope();
            UiModifier columnModifier = ModifierMaterializer.inflate(composer, mod);
            composer.startReusableNode();
            if (composer.inserting()) {
                composer.createNode(root);
            } else {
                composer.useNode();
            }
            EditorActions.setSlot(composer, setMeasure, columnPolicy);
            EditorActions.setSlot(composer, setScope, columnScope);
            StringBuilders.updateKeyed(columnKey, composer, setHash, composer, setFlag);
            EditorActions.setSlot(composer, setContent, columnModifier);
            long fontSize = Units.sp(14);
            long rowHeight = Units.sp(20);
            ThemeKey themeKey = Themes.CURRENT;
            long textColor = ((ThemeColors) composer.consume(themeKey)).onSurface;
            // 14 sp text on 20 sp rows, the same constants the gutter uses for its extra rows.
            TextStyleSpec editorTextStyle = new TextStyleSpec(textColor, fontSize, null, TextDecorations.NONE, 0L, 0,
                    rowHeight, 16646108);
            // The cursor is painted with the theme's primary colour.
            BrushHolder cursorBrush = new BrushHolder(((ThemeColors) composer.consume(themeKey)).primary);
            // Full width applies only with word wrap on; the shared throttler is the object passed
            // to focusRequester.
            UiModifier inputMod = Compose.focusRequester(
                    Layouts.paddingSides(Layouts.padding(wordWrap ? Sizing.fillMaxWidth(mod, 1.0F) : mod, 12.0F, 0.0F, 2),
                            0.0F, 16.0F, 0.0F, 0.0F, 13),
                    throttler);
            Object keyHandler = composer.rememberedValue();
            EmptySlot emptySlot = ComposerDefaults.EMPTY;
            if (keyHandler == emptySlot) {
                // The key handler is built once and attached through onKeyEvent; the test tag
                // "code_editor_input" marks the input node.
                keyHandler = new IndexedFunction(16);
                composer.updateRememberedValue(keyHandler);
            }
            // The first flag word forwards the editorState and onValueChange slots (0x7e). The
            // second shifts highlights' slot (0x380000) down 15 to 0x70 and onTextLayout's
            // (0x1c00) down 3 to 0x380, then adds 0x30000.
            BasicEditor.render(
                    editorState,
                    onValueChange,
                    Effects.testTag(Effects.onKeyEvent(inputMod, (ValueHandler) keyHandler), "code_editor_input"),
                    false,
                    editorTextStyle,
                    null,
                    null,
                    false,
                    0,
                    0,
                    highlights,
                    onTextLayout,
                    null,
                    cursorBrush,
                    Compose.lambda(2144158502, new EditorRowContent(2, editorState), composer),
                    composer,
                    $dirty1 & 0x7e,
                    $dirty1 >> 15 & 0x70 | 0x30000 | $dirtyShifted & 0x380,
                    10200);
            UiModifier blankAreaMod = Sizing.height(Sizing.fillMaxWidth(mod, 1.0F), bottomSpacing);
            Object interactionTracker = composer.rememberedValue();
            if (interactionTracker == emptySlot) {
                // Remembered once so the blank area keeps one tracker across passes.
                interactionTracker = new InteractionTracker();
                composer.updateRememberedValue(interactionTracker);
            }
            // The spacer reserves bottomSpacing below the text, and its modifier carries
            // onBlankClick.
            EditorActions.spacer(composer, Layouts.tabs(blankAreaMod, (InteractionTracker) interactionTracker, null,
                    false, null, onBlankClick, 28));
            // Three closes in order: the Column, the editor Box, then the Row.
            composer.endGroup();
            composer.endGroup();
            composer.endGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeHandle scopeHandle = composer.endRestart();
        if (scopeHandle != null) {
            scopeHandle.block = new CodeEditorContentUpdater(editorState, onValueChange, layout, onTextLayout,
                    scrollState, wordWrap, highlights, throttler, onBlankClick, $changed);
        }
    }

    /**
     * Returns the leading whitespace of index's line that lies before index. index must not exceed
     * text.length(), since substring(lineStart, index) throws past the end; an index of zero or
     * below returns the empty result at once.
     */
    public static final String currentLineIndent(int index, String text) {
        if (index <= 0) {
            return "";
        }
        // Only the first index characters are searched, so a newline at or after index is ignored.
        // With no newline the line starts at 0; otherwise it starts one past the newline.
        int lineStart = TextFunctions.lastIndexOf(TextFunctions.take(index, text), '\n', 0, 6);
        if (lineStart == -1) {
            lineStart = 0;
        } else {
            lineStart++;
        }
        // Example: for text "  foo\n    bar" and index 11, lineStart is 6 and beforeCursor is "
        // b", so the loop stops at ci 4 and returns four spaces.
        String beforeCursor = text.substring(lineStart, index);
        int length = beforeCursor.length();
        for (int ci = 0; ci < length; ci++) {
            if (!ModifierUtils.isWhitespace(beforeCursor.charAt(ci))) {
                return beforeCursor.substring(0, ci);
            }
        }
        // Reached when everything before index is whitespace: index 10 in the same text returns "
        // ", and a cursor partway into the indentation returns only the part before it.
        return beforeCursor;
    }
}
