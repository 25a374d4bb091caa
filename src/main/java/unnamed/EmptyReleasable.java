package unnamed;

/**
 * Releasable whose release does nothing, so it can be called any number of times.
 */
public final class EmptyReleasable implements Releasable {
    @Override
    public void release() {}
}
