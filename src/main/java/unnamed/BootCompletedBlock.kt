package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import io.github.solrora.termuxrunner.data.receiver.DeviceBootReceiver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The boot receiver's work after a restart: sets the alarm of every enabled automation again, then
 * finishes the broadcast, also when that fails.
 */
class BootCompletedBlock(
    private val receiver: DeviceBootReceiver,
    private val context: Context,
    private val scope: CoroutineScope,
    private val result: BroadcastReceiver.PendingResult,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            receiver.automationDao.getEnabledAutomations().forEach { receiver.rescheduler.reschedule(it) }
        } finally {
            result.finish()
        }
    }
}
