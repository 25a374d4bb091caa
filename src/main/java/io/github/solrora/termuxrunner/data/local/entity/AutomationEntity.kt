package io.github.solrora.termuxrunner.data.local.entity

import unnamed.Automation
import unnamed.AutomationType

/**
 * One row of the automations table. The constructor takes the columns grouped by type, in the
 * order the generated DAO code passes them.
 */
data class AutomationEntity(
    val id: Int,
    val scriptId: Int,
    val batteryThreshold: Int,
    val windowStartHour: Int,
    val windowStartMinute: Int,
    val windowEndHour: Int,
    val windowEndMinute: Int,
    val scheduledTimestamp: Long,
    val intervalMillis: Long,
    val type: AutomationType,
    val lastExitCode: Int?,
    val scheduledDayOfMonth: Int?,
    val lastRunTimestamp: Long?,
    val nextRunTimestamp: Long?,
    val randomDelayMinMillis: Long?,
    val randomDelayMaxMillis: Long?,
    val label: String,
    val runtimeArgs: String?,
    val runtimePrefix: String?,
    val automationCode: String?,
    val daysOfWeek: List<Int>,
    val runtimeEnv: Map<String, String>,
    val isEnabled: Boolean,
    val runIfMissed: Boolean,
    val requireWifi: Boolean,
    val requireCharging: Boolean
) {
    /** The Parcelable model of this row, with every field. */
    fun toDomain(): Automation = Automation(
        id, scriptId, batteryThreshold, windowStartHour, windowStartMinute, windowEndHour, windowEndMinute,
        scheduledTimestamp, intervalMillis, type, lastExitCode, scheduledDayOfMonth, lastRunTimestamp, nextRunTimestamp,
        randomDelayMinMillis, randomDelayMaxMillis, label, runtimeArgs, runtimePrefix, automationCode, daysOfWeek,
        runtimeEnv, isEnabled, runIfMissed, requireWifi, requireCharging
    )
}
