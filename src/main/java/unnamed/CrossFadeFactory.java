/*
 * Chooses an image transition per result: a ResourceDataSource not served from the memory cache
 * gets a cross-fade of the configured duration, and every other result gets a no-op.
 */
package unnamed;

public final class CrossFadeFactory implements TransitionFactory {
    public final int durationMillis;

    public CrossFadeFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        int i = this.durationMillis;
        // Zero or negative durations are rejected; should require return, throw null still aborts
        // with NullPointerException.
        if (i <= 0) {
            Preconditions2.require("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final Transition create(ImageRequest request, DataSource result) {
        if (!(result instanceof ResourceDataSource)) {
            return new NoOpTransition(request, result);
        }
        return ((ResourceDataSource) result).dataSourceType == DataSourceType.MEMORY_CACHE
                ? new NoOpTransition(request, result)
                : new CrossFadeTransition(request, result, this.durationMillis);
    }
}
