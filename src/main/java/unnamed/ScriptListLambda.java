/*
 * Composable lambda for a selectable item list, with two behaviours picked by kind, which the
 * two-argument constructor sets to 0 and the three-argument one to 1. Kind 0 shows either
 * emptyListContent for an empty list or a cl2.j list whose content is a remembered
 * ListContentLambda. It then makes a wl3.r call sized 12 and draws a confirm button whose click
 * handler is a remembered ClickLambda built from the same items and selectedItems. Kind 1 hands
 * both lists and the composer to SelectionListScreen.render.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ScriptListLambda implements ek1 {
    public final int kind;
    public final List items;
    public final ArrayList selectedItems;

    public ScriptListLambda(List items, ArrayList selectedItems) {
        this.kind = 0;
        this.items = items;
        this.selectedItems = selectedItems;
    }

    public ScriptListLambda(List items, ArrayList selectedItems, int tag) {
        this.kind = 1;
        this.items = items;
        this.selectedItems = selectedItems;
    }

    // Kind 0 draws the item list and the confirm button; kind 1 re-invokes the enclosing composable.
    @Override
    public final Object f(Object composerArg, Object changedArg) {
        nr4 unit = nr4.a;
        ArrayList selectedItems = this.selectedItems;
        List items = this.items;
        if (this.kind == 0) {
            int changed = (Integer) changedArg;
            // shouldRender is false when the two low bits of changed equal 2, for example changed
            // = 2 or 6, and true for 0, 1 or 3. It goes to s0 with the low bit, and a false answer
            // calls v0 and returns without drawing.
            boolean shouldRender = (changed & 3) != 2;
            wk1 composer = (wk1) composerArg;
            if (!composer.s0(changed & 1, shouldRender)) {
                composer.v0();
                return unit;
            }

            boolean empty = items.isEmpty();
            kf4 emptySlot = ii0.a;
            if (empty) {
                composer.E0(488393057);
                long color = ((ke0) composer.m(me0.a)).J;
                kb4.a(null, wk3.a(16.0F), color, 0L, 0.0F, 0.0F, null, ScriptListComposables.emptyListContent, composer, 12582912, 121);
                composer.v(false);
            }
            else {
                composer.E0(488884996);
                zo arrangement = new zo(12.0F, true, new ArrangementLambda(27));
                // Using | rather than || makes both i calls run even when the first returns true.
                // A new ListContentLambda is built and stored with Q0 only when one of them
                // returns true or the slot still holds emptySlot; otherwise the stored one is
                // reused.
                boolean inputsChanged = composer.i(items) | composer.i(selectedItems);
                Object content = composer.n0();
                if (inputsChanged || content == emptySlot) {
                    content = new ListContentLambda(1, items, selectedItems);
                    composer.Q0(content);
                }

                cl2.j(null, null, null, arrangement, null, null, false, null, (ak1) content, composer, 24576, 495);
                composer.v(false);
            }

            wl3.r(composer, x24.d(vo2.b, 12.0F));
            // Same remember pattern for the click handler, with the inputs checked in the opposite
            // order.
            boolean selectionChanged = composer.i(selectedItems) | composer.i(items);
            Object onClick = composer.n0();
            if (selectionChanged || onClick == emptySlot) {
                onClick = new ClickLambda(2, selectedItems, items);
                composer.Q0(onClick);
            }

            // Passes false as the third argument while nothing is selected.
            ic.d((pj1) onClick, null, !selectedItems.isEmpty(), wk3.a(12.0F), null, null, null, null, ScriptListComposables.confirmButtonContent, composer, 805306368, 498);
            return unit;
        }

        SelectionListScreen.render(items, selectedItems, (ki0) composerArg, a90.j0(7));
        return unit;
    }
}
