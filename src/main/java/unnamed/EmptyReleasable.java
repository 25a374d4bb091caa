package unnamed;

import androidx.compose.ui.layout.SubcomposeLayoutState;

/**
 * The slot handle that Compose's LayoutNodeSubcompositionsState.createPrecomposedSlotHandle returns when
 * there is nothing to dispose: its dispose does nothing, so it can be called any number of times.
 */
public final class EmptyReleasable implements SubcomposeLayoutState.PrecomposedSlotHandle {
    @Override
    public void dispose() {}
}
