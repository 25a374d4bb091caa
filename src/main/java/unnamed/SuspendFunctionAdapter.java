/*
 * Wraps one of several receivers as a two-argument function, with the variant field picking in
 * invoke which action runs. The constructors hand the receiver, arity, target name and signature
 * to the base reference; invoke then casts both arguments to the types its variant expects.
 * Variants update item or editor view models, edit theme colors through a compare-and-set retry
 * loop, launch or switch context for suspending work, compute an item's enabled flag, or run a
 * database transaction; any variant without its own case goes to the transaction call.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;

public final class SuspendFunctionAdapter
extends BoundMethodReference
implements BinaryFunction {
    public final int variant;

    /**
     * n picks the name and signature text: 3 gives renamePage, 4 gives reorderPage and any other
     * value processSelectedImage, while invoke dispatches on the stored n alone.
     */
    public SuspendFunctionAdapter(EditorViewModel editorViewModel, int n) {
        super(2, 0, EditorViewModel.class, editorViewModel,
                n == 3 ? "renamePage" : (n == 4 ? "reorderPage" : "processSelectedImage"),
                n == 3 ? "renamePage(ILjava/lang/String;)V" : (n == 4 ? "reorderPage(II)V" : "processSelectedImage(Landroid/net/Uri;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"));
        this.variant = n;
    }

    /**
     * Passes every reference detail through; the variant must match the receiver and argument
     * types that invoke will cast to.
     */
    public SuspendFunctionAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, flags, owner, receiver, name, signature);
        this.variant = variant;
    }

    /**
     * Binds a database to the transaction helper; variant 6 has no case of its own, so invoke
     * sends it down the default branch.
     */
    public SuspendFunctionAdapter(Database database) {
        super(2, 1, DatabaseTransactions.class, database, "compatTransactionCoroutineExecute", "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;");
        this.variant = 6;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.variant;
        // Starts false for case 5, which sets it only when the item check passes.
        boolean bl = false;
        UnitValue unitValue = UnitValue.UNIT;
        // Each case casts the receiver to its own type, so a variant paired with the wrong
        // receiver fails with ClassCastException.
        Object receiver = this.receiver;
        switch (n) {
            // Case 0 reads an index and a flag and launches an update block on the view model's
            // scope and dispatcher, returning unit without waiting for it.
            case 0: {
                n = ((Number)object).intValue();
                bl = (Boolean)object2;
                ItemViewModel viewModel = (ItemViewModel)receiver;
                Results.launch(ViewModelUtils.scopeOf(viewModel), viewModel.dispatcher, null, new UpdateItemBlock(viewModel, n, bl, null), 2);
                return unitValue;
            }
            // Case 1 sets the theme color role named by the first argument to the given color,
            // retrying until its state update wins.
            case 1: {
                String s = (String)object;
                long rawColor = ((ColorValue)object2).value;
                ThemeEditor themeEditor = (ThemeEditor)receiver;
                // The color is converted once, before the loop, so every retry reuses the same
                // value.
                long color = UiUtils.convertColor(rawColor);
                ValueFlow stateFlow = themeEditor.state;
                Object expected;
                ThemeState themeState;
                // Reads the current state, builds a replacement, and retries with compareAndSet
                // until no other writer changed the state in between.
                do {
                    Object current;
                    expected = current = stateFlow.getValue();
                    themeState = (ThemeState)current;
                    ThemeColors colors = themeState.colors;
                    // With no colors yet, themeState stays the value just read, so compareAndSet
                    // writes it back unchanged.
                    if (colors != null) {
                        // The primary role rebuilds the whole palette from the current mode and
                        // options instead of changing one slot.
                        if (s.equals("primary")) {
                            colors = themeEditor.buildColors(colors.mode, color, colors.options);
                        } else {
                            // Every other known role copies the palette with the new color at that
                            // role's own argument position and with that role's own trailing int.
                            switch (s) {
                                case "surfaceVariant":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                            0L, 0L, 0L, 0L, color, 0L, 0L, 0L, 0L, 0L, 528482303);
                                    break;
                                case "surface":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                            0L, 0L, color, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 534773759);
                                    break;
                                case "outlineVariant":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                            0L, 0L, 0L, 0L, 0L, 0L, 0L, color, 0L, 0L, 469762047);
                                    break;
                                case "secondaryContainer":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, color, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536870399);
                                    break;
                                case "onPrimaryContainer":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, color, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536870847);
                                    break;
                                case "onErrorContainer":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, color,
                                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536608767);
                                    break;
                                case "onError":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, color, 0L, 0L,
                                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536805375);
                                    break;
                                case "background":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                            color, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536346623);
                                    break;
                                case "tertiary":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, color, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536868863);
                                    break;
                                case "onSurfaceVariant":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                            0L, 0L, 0L, 0L, 0L, color, 0L, 0L, 0L, 0L, 520093695);
                                    break;
                                case "outline":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                            0L, 0L, 0L, 0L, 0L, 0L, color, 0L, 0L, 0L, 503316479);
                                    break;
                                case "surfaceContainerLowest":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, color, 268435455);
                                    break;
                                case "tertiaryContainer":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, color, 0L, 0L, 0L, 0L, 0L,
                                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536862719);
                                    break;
                                case "onSecondary":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, color, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536870655);
                                    break;
                                case "secondary":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, color, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536870783);
                                    break;
                                case "onSecondaryContainer":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, 0L, color, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536869887);
                                    break;
                                case "onSurface":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                            0L, 0L, 0L, color, 0L, 0L, 0L, 0L, 0L, 0L, 532676607);
                                    break;
                                case "primaryContainer":
                                    colors = ThemeColors.copy(colors, null, 0L, color, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536870879);
                                    break;
                                case "error":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, color, 0L, 0L, 0L,
                                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536838143);
                                    break;
                                case "onPrimary":
                                    colors = ThemeColors.copy(colors, null, color, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536870895);
                                    break;
                                case "surfaceContainer":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, color, 0L, 402653183);
                                    break;
                                case "onTertiaryContainer":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, color, 0L, 0L, 0L, 0L,
                                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536854527);
                                    break;
                                case "onTertiary":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, color, 0L, 0L, 0L, 0L, 0L, 0L,
                                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536866815);
                                    break;
                                case "errorContainer":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, color, 0L,
                                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536739839);
                                    break;
                                case "onBackground":
                                    colors = ThemeColors.copy(colors, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                            0L, color, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 535822335);
                                    break;
                                // An unknown role leaves the colors unchanged, but the state is
                                // still copied and written below.
                                default:
                                    break;
                            }
                        }
                        // Builds the new state around the updated colors; the other arguments go
                        // to copy as given.
                        themeState = ThemeState.copy(themeState, null, null, colors, false, 11);
                    }
                } while (!stateFlow.compareAndSet(expected, themeState));
                return unitValue;
            }
            case 2: {
                // Case 2 runs the image block for the given Uri on the view model's dispatcher,
                // using the second argument as the continuation; its result, possibly the
                // suspended marker, goes back to the caller.
                return Results.withContext(((EditorViewModel)receiver).dispatcher, new SuspendBlock((EditorViewModel)receiver, (Uri)object, null, 17), (ContinuationParent)object2);
            }
            // Case 3 renames page n to the given name.
            case 3: {
                n = ((Number)object).intValue();
                String name = (String)object2;
                EditorViewModel editorViewModel = (EditorViewModel)receiver;
                ValueFlow state = editorViewModel.state;
                EditorState value = (EditorState)state.getValue();
                // A null state or an index outside the name list makes the rename a no-op.
                if (value != null) {
                    ArrayList names = CollectionUtils.toArrayList(value.pageNames);
                    if (n >= 0 && n < names.size()) {
                        // For example names [A, B, C] with n 1 and name X become [A, X, C].
                        names.set(n, name);
                        // Publishes a copy of the state carrying the new names list.
                        state.updateState(null,
                                EditorState.copy(value, null, null, names, null, null, null, null, null, null, false, null,
                                false, false, false, 0L, 0L, null, false, null, null, null, null, null, null,
                                134217719));
                    }
                }
                return unitValue;
            }
            // Case 4 moves the page at n to index n2 and moves its name along with it.
            case 4: {
                n = ((Number)object).intValue();
                int n2 = ((Number)object2).intValue();
                EditorViewModel editorViewModel = (EditorViewModel)receiver;
                ValueFlow state = editorViewModel.state;
                IntStateHolder selectedPage = editorViewModel.selectedPageIndex;
                EditorState value = (EditorState)state.getValue();
                if (value != null) {
                    Collection pages = value.pages;
                    // Moving to the same place, or either index outside the page list, does
                    // nothing; the names list is not range-checked here.
                    if (n != n2 && n >= 0 && n < pages.size() && n2 >= 0 && n2 < pages.size()) {
                        // A fresh ArrayList from pages, so the remove and insert do not touch the
                        // current state's collection.
                        ArrayList pageList = new ArrayList<>(pages);
                        ArrayList names = CollectionUtils.toArrayList(value.pageNames);
                        String page = (String)pageList.remove(n);
                        // The names list may be shorter than pages: if n is past its end, an empty
                        // name is moved instead.
                        String name = n >= 0 && n < names.size() ? (String)names.remove(n) : "";
                        pageList.add(n2, page);
                        // coerceIn clamps the insert point to 0 through the names size; with two
                        // names, moving index 0 to 3 removes one name and inserts it at 1, the
                        // end.
                        names.add(MathUtils.coerceIn(n2, 0, names.size()), name);
                        state.updateState(null,
                                EditorState.copy(value, null, pageList, names, null, null, null, null, null, null, false, null,
                                false, false, false, 0L, 0L, null, false, null, null, null, null, null, null,
                                134217715));
                        // keep the selection on the same page after the move
                        int current = selectedPage.getIntValue();
                        // Example with pages [A, B, C, D] moved from 1 to 3, giving [A, C, D, B]:
                        // selection 1 becomes 3, selections 2 and 3 each drop by one to follow C
                        // and D, and 0 stays.
                        if (current == n) {
                            selectedPage.setIntValue(n2);
                        } else if (n + 1 <= current && current <= n2) {
                            selectedPage.setIntValue(selectedPage.getIntValue() - 1);
                        } else if (n2 <= current && current < n) {
                            selectedPage.setIntValue(selectedPage.getIntValue() + 1);
                        }
                    }
                }
                return unitValue;
            }
            case 5: {
                ItemLayout itemLayout = (ItemLayout)object;
                n = ((Number)object2).intValue();
                ItemCheckState checkState = (ItemCheckState)receiver;
                // Enabled only when the layout has an item at n and that item reports itself
                // enabled; the same boolean is stored on the check state and returned.
                if (!itemLayout.isEmptyAt(n) && itemLayout.itemAt(n).isEnabled()) {
                    bl = true;
                }
                checkState.enabled = bl;
                return bl;
            }
            default: {
                // Variant 6 and any unmatched variant treat the first argument as the transaction
                // block and the second as the continuation.
                UnaryFunction block = (UnaryFunction)object;
                return DatabaseTransactions.compatTransactionCoroutineExecute((Database)receiver, block, (ContinuationParent)object2);
            }
        }
    }
}
