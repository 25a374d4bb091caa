package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.github.solrora.termuxrunner.data.receiver.AutomationReceiver
import io.github.solrora.termuxrunner.data.worker.AutomationWorker

/**
 * Sets the alarm of an automation's next run: at that time AutomationReceiver gets the
 * automation's id. One alarm per automation; a new one replaces the old.
 */
class Rescheduler(private val context: Context) {
    /** Sets the alarm of an enabled automation's next run; a disabled one gets none. */
    fun reschedule(automation: AutomationEntity) {
        if (!automation.isEnabled) return
        val nextRun = automation.nextRunTimestamp ?: return
        alarmManager().setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextRun, alarm(automation))
    }

    fun cancel(automation: AutomationEntity) = alarmManager().cancel(alarm(automation))

    /**
     * Runs chain steps one after another through AutomationWorker: each its target automation, with
     * the step's env pass-through as chain_step_env_ input.
     */
    fun runSteps(steps: List<AutomationChainStepExportDto>) {
        val requests = steps.map { step ->
            val input = Data.Builder().putInt("automation_id", step.targetAutomationId)
            step.envPassThrough.forEach { (name, value) -> input.putString("chain_step_env_$name", value) }
            OneTimeWorkRequest.Builder(AutomationWorker::class.java).setInputData(input.build()).build()
        }
        if (requests.isEmpty()) return
        requests.drop(1).fold(WorkManager.getInstance(context).beginWith(requests[0])) { chain, request -> chain.then(request) }.enqueue()
    }

    private fun alarmManager() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun alarm(automation: AutomationEntity): PendingIntent {
        val intent = Intent(context, AutomationReceiver::class.java).putExtra("automation_id", automation.id)
        return PendingIntent.getBroadcast(
            context, automation.id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
