/*
 * Stores every argument of one EditorActions.pageEditor call, and f repeats that call with the
 * composer it is given, then returns UnitValue.UNIT. The twelve stored fields are passed on in the
 * constructor's order, with onRetry right after onDelete.
 */
package unnamed;

import java.util.List;

public final class PageEditorInvoker implements ek1 {

    public final EditorController scope;
    public final Script editorState;
    public final List pages;
    public final List items;
    public final boolean enabled;
    public final pj1 onSave;
    public final ak1 onDelete;
    public final pj1 onClick;
    public final ak1 onEdit;
    public final ek1 content;
    public final pj1 onLongClick;
    public final ak1 onRetry;

    public PageEditorInvoker(EditorController controller, Script editorState, List pages, List items, boolean enabled, pj1 onSave, ak1 onDelete, ak1 onRetry,

                             pj1 onClick, pj1 onLongClick,
                             ak1 onEdit, ek1 content, int changed) {
        scope = controller;
        this.editorState = editorState;
        this.pages = pages;
        this.items = items;
        this.enabled = enabled;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onRetry = onRetry;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onEdit = onEdit;
        this.content = content;
    }

    @Override
    public Object f(Object $composer, Object $changed) {
        ContinuationState composer = (ContinuationState) $composer;
        ((Integer) $changed).getClass();
        // The flags passed on come from Integers.updateChangedFlags(1) on every call.
        int changed = Integers.updateChangedFlags(1);
        EditorActions.pageEditor(scope, editorState, pages, items,
                enabled, onSave, onDelete, onRetry, onClick,

                onLongClick, onEdit, content, composer, changed);

        return UnitValue.UNIT;

    }
}
