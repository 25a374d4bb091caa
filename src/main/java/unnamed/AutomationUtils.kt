/*
 * Works out when an automation runs next. calculateNextRun reads the hour and minute of
 * scheduledTimestamp as the daily time, and each type then derives a time after now from that time
 * or from the raw timestamp. The result is in epoch milliseconds, with calendar fields in the
 * device's default time zone, or null when no further alarm is needed.
 */
package unnamed

import androidx.glance.action.ActionParameters
import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity
import java.util.Calendar
import kotlin.random.Random

/** Scheduling rules of automations. */
object AutomationUtils {
    /** Parameters of the automation widget's actions: which automation, and its new state. */
    @JvmField
    val AUTOMATION_ID = ActionParameters.Key<Int>("automation_id")

    @JvmField
    val ENABLED = ActionParameters.Key<Boolean>("enabled")

    /**
     * The time of the automation's next run after [now], or null when it runs no more. The time of
     * day comes from scheduledTimestamp; a ONE_TIME automation runs at that time while it has not passed.
     */
    @JvmStatic
    fun calculateNextRun(automation: AutomationEntity, now: Long): Long? {
        // Only the hour, the minute and, for MONTHLY, the fallback day of month are read from this
        // calendar.
        val start = Calendar.getInstance().apply { timeInMillis = automation.scheduledTimestamp }
        // Today at the scheduled hour and minute with seconds cleared; it may already be past, so
        // WEEKLY, MONTHLY and RANDOM_DELAY move it forward.
        val next = Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, start.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, start.get(Calendar.MINUTE))
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return when (automation.type) {
            AutomationType.ONE_TIME -> automation.scheduledTimestamp.takeIf { it > now }
            AutomationType.PERIODIC -> {
                if (automation.intervalMillis <= 0) return null
                // Counts the whole intervals passed plus one, so the result lies strictly after
                // now: start 1000, interval 600 and now 2200 give 1200 / 600 + 1 = 3 and a result
                // of 2800, skipping 2200 itself.
                val periods = if (now < automation.scheduledTimestamp) 0 else (now - automation.scheduledTimestamp) / automation.intervalMillis + 1
                automation.scheduledTimestamp + periods * automation.intervalMillis
            }
            AutomationType.WEEKLY -> {
                if (automation.daysOfWeek.isEmpty()) return null
                // Days are Calendar.DAY_OF_WEEK values, 1 for Sunday to 7 for Saturday; when one
                // of them is present the loop stops within a week.
                while (next.timeInMillis <= now || next.get(Calendar.DAY_OF_WEEK) !in automation.daysOfWeek) {
                    next.add(Calendar.DAY_OF_MONTH, 1)
                }
                next.timeInMillis
            }
            AutomationType.MONTHLY -> {
                val day = automation.scheduledDayOfMonth ?: start.get(Calendar.DAY_OF_MONTH)
                next.set(Calendar.DAY_OF_MONTH, 1)
                while (true) {
                    // Clamps to the month's length: day 31 in a 30-day April gives the 30th.
                    next.set(Calendar.DAY_OF_MONTH, minOf(day, next.getActualMaximum(Calendar.DAY_OF_MONTH)))
                    if (next.timeInMillis > now) break
                    next.set(Calendar.DAY_OF_MONTH, 1)
                    next.add(Calendar.MONTH, 1)
                }
                next.timeInMillis
            }
            AutomationType.TIME_WINDOW -> {
                if (automation.intervalMillis <= 0) return null
                val candidate = Calendar.getInstance().apply { timeInMillis = now + automation.intervalMillis }
                val minuteOfDay = candidate.get(Calendar.HOUR_OF_DAY) * 60 + candidate.get(Calendar.MINUTE)
                val windowStart = automation.windowStartHour * 60 + automation.windowStartMinute
                val windowEnd = automation.windowEndHour * 60 + automation.windowEndMinute
                // A window whose end is before its start spans midnight.
                val overMidnight = windowEnd < windowStart
                // Both ends count as inside. For 22:00 to 06:00 (1320 to 360), 23:15 (1395) and
                // 06:00 (360) are inside, but 12:00 (720) is not.
                if (if (overMidnight) minuteOfDay >= windowStart || minuteOfDay <= windowEnd else minuteOfDay in windowStart..windowEnd) {
                    return candidate.timeInMillis
                }
                // Outside the window: the next run is at the window's next opening.
                if (!overMidnight && minuteOfDay > windowEnd) candidate.add(Calendar.DAY_OF_MONTH, 1)
                candidate.set(Calendar.HOUR_OF_DAY, automation.windowStartHour)
                candidate.set(Calendar.MINUTE, automation.windowStartMinute)
                candidate.set(Calendar.SECOND, 0)
                candidate.set(Calendar.MILLISECOND, 0)
                candidate.timeInMillis
            }
            AutomationType.RANDOM_DELAY -> {
                if (next.timeInMillis <= now) next.add(Calendar.DAY_OF_MONTH, 1)
                val min = automation.randomDelayMinMillis ?: 0L
                // A missing min is 0, a missing max equals min, and a max below min is raised to
                // min.
                val max = maxOf(min, automation.randomDelayMaxMillis ?: min)
                // nextLong excludes its upper bound, hence max + 1: min 60000 and max 120000 give
                // a delay from 60000 to 120000 ms inclusive.
                next.timeInMillis + if (max > min) Random.nextLong(min, max + 1) else min
            }
        }
    }
}
