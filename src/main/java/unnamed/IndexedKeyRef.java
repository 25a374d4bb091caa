package unnamed;

/**
 * Immutable pairing of an index with a two-argument handle.
 */
public final class IndexedKeyRef {
    public final int index;
    public final Lambda2 handle;

    public IndexedKeyRef(int index, Lambda2 handle) {
        this.index = index;
        this.handle = handle;
    }
}
