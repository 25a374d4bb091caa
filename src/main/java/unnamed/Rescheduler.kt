package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity
import io.github.solrora.termuxrunner.data.receiver.AutomationReceiver

/**
 * Sets the alarm of an automation's next run: at that time AutomationReceiver gets the
 * automation's id. One alarm per automation; a new one replaces the old.
 */
class Rescheduler(private val context: Context) {
    fun reschedule(automation: AutomationEntity) {
        val nextRun = automation.nextRunTimestamp ?: return
        alarmManager().setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextRun, alarm(automation))
    }

    fun cancel(automation: AutomationEntity) = alarmManager().cancel(alarm(automation))

    private fun alarmManager() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun alarm(automation: AutomationEntity): PendingIntent {
        val intent = Intent(context, AutomationReceiver::class.java).putExtra("automation_id", automation.id)
        return PendingIntent.getBroadcast(
            context, automation.id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
