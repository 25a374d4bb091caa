/*
 * Collecting this flow collects the source through a ForwardingCollector around the caller's
 * collector, with its argument picked by kind.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowWrapper(val source: Flow<Any?>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Kind 0 selects 9; any other kind selects 10.
        when (kind) {
            0 -> source.collect(ForwardingCollector(collector, 9))
            else -> source.collect(ForwardingCollector(collector, 10))
        }
    }
}
