/*
 * Immutable value for a text selection: start and end anchors, plus whether the handles are
 * crossed. It compares, hashes and prints by these three fields, and copy builds a changed
 * instance.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;

import kotlin.jvm.internal.Intrinsics;

public final class TextSelection {
    public final Selection.AnchorInfo start;
    public final Selection.AnchorInfo end;
    public final boolean handlesCrossed;

    public TextSelection(Selection.AnchorInfo start, Selection.AnchorInfo end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    /**
     * Each set bit of mask keeps that field from selection instead of the argument: 1 for start, 2
     * for end, 4 for handlesCrossed. With mask 6, the result takes the new start and keeps the old
     * end and handlesCrossed.
     */
    public static TextSelection copy(TextSelection selection, Selection.AnchorInfo start, Selection.AnchorInfo end, boolean handlesCrossed, int mask) {
        if ((mask & 1) != 0) {
            start = selection.start;
        }
        if ((mask & 2) != 0) {
            end = selection.end;
        }
        if ((mask & 4) != 0) {
            handlesCrossed = selection.handlesCrossed;
        }
        selection.getClass();
        return new TextSelection(start, end, handlesCrossed);
    }

    public final Selection.AnchorInfo getEnd() {
        return end;
    }

    public final boolean getHandlesCrossed() {
        return handlesCrossed;
    }

    public final Selection.AnchorInfo getStart() {
        return start;
    }

    @Override
    public final boolean equals(Object selection) {
        if (this == selection) {
            return true;
        }
        if (!(selection instanceof TextSelection)) {
            return false;
        }
        TextSelection selectionObject = (TextSelection) selection;
        // areEqual compares the anchors with equals and handles null.
        if (!Intrinsics.areEqual(this.start, selectionObject.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, selectionObject.end)) {
            return false;
        }
        return this.handlesCrossed == selectionObject.handlesCrossed;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (start * 31 + end) * 31 + handlesCrossed. These are the same
        // fields that equals checks, so equal selections get the same hash.
        int hash = this.start.hashCode() * 31;
        int hash2 = (this.end.hashCode() + hash) * 31;
        return Boolean.hashCode(this.handlesCrossed) + hash2;
    }

    @Override
    public final String toString() {
        // The printed name is Selection, not TextSelection.
        return "Selection(start=" + start + ", end=" + end + ", handlesCrossed=" + handlesCrossed + ")";
    }
}
