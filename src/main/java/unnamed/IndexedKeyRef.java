package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Immutable pairing of an index with a two-argument handle: Compose's HorizontalRuler and
 * VerticalRuler (androidx.compose.ui.layout.Ruler and its calculate lambda), merged by R8 under one
 * kind index.
 */
public final class IndexedKeyRef {
    public final int index;
    public final Function2 handle;

    public IndexedKeyRef(int index, Function2 handle) {
        this.index = index;
        this.handle = handle;
    }
}
