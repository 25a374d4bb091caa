/*
 * Pairs an atomic reference with a completion handle. runExclusive runs the given block in a new
 * coroutine scope through an ExclusiveBlock, which receives this holder.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CoroutineHolder {
    public final AtomicReference current = new AtomicReference(null);
    public final CompletionHandle lock = new CompletionHandle();

    public static Object runExclusive(CoroutineHolder holder, UnaryFunction block, ContinuationParent continuationParent) {
        return CoroutineScopes.coroutineScope(new ExclusiveBlock(holder, block, null), continuationParent);
    }
}
