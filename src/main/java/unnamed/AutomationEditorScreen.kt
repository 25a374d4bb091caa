/*
 * Lets the user create or edit one automation of a script in a scrollable Compose form, and hands
 * the result back through callbacks. The schedule fields live in a ScheduleSettings kept with
 * rememberSaveable and a list saver. Arguments, prefix, ADB code and environment sit in four
 * separate saveable states keyed on the same automation id. The selected repeat mode decides which
 * fields show. On save, toEntity turns the form into an AutomationEntity, the four separate values
 * are copied over it, and then onSave and onClose are called; delete passes the stored entity to
 * onDelete unchanged.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import io.github.solrora.termuxrunner.R
import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Milliseconds per minute, used in both directions: stored intervals and delays are divided by it
 * for display, and typed minutes are multiplied by it on save. For example, 15 minutes becomes
 * 900_000 ms.
 */
private const val MINUTE_MILLIS = 60_000L

/**
 * The automation editor for one script; its form is a ScheduleSettings. Besides name, type,
 * enabled and the time of day, a ONE_TIME automation takes its date (startTimeMillis), a PERIODIC
 * or TIME_WINDOW one its interval in minutes, a WEEKLY one its week days, a MONTHLY one its day of
 * month, a TIME_WINDOW one its window and a RANDOM_DELAY one its delay range in minutes. The
 * conditions are Wi-Fi, charging and the lowest battery level. Beside the form: the run's
 * arguments, command prefix and environment variables, and the automation's ADB code. A stored
 * automation can be deleted.
 */
@Composable
fun AutomationEditorScreen(
    script: ScriptEntity, automation: AutomationEntity?, onSave: (AutomationEntity) -> Unit, onDelete: (AutomationEntity) -> Unit, onClose: () -> Unit
) {
    // System back closes the editor without calling onSave, so unsaved edits are dropped.
    BackHandler(onBack = onClose)
    // Keyed on the automation id, so opening a different automation starts a fresh form, while the
    // saver carries the current form across recreation.
    val form = rememberSaveable(automation?.id, saver = scheduleSaver(script.toDomain())) {
        if (automation == null) {
            ScheduleSettings(script.toDomain(), null, null, false, 0L, 0, 0, null, null, false, false, 0, null, 0, 0, 0, 0, null, null, 0x7FFFE)
        } else {
            // Hour and minute come from the stored timestamp in the device's default time zone,
            // while the day stays in startTimeMillis. Integer division drops partial minutes, so
            // an interval of 90_000 ms shows as 1.
            val start = Calendar.getInstance().apply { timeInMillis = automation.scheduledTimestamp }
            ScheduleSettings(
                script.toDomain(), automation.label, automation.type, automation.isEnabled, automation.scheduledTimestamp,
                start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE), automation.daysOfWeek, (automation.intervalMillis / MINUTE_MILLIS).toString(),
                automation.requireWifi, automation.requireCharging, automation.batteryThreshold, automation.scheduledDayOfMonth,
                automation.windowStartHour, automation.windowStartMinute, automation.windowEndHour, automation.windowEndMinute,
                automation.randomDelayMinMillis?.div(MINUTE_MILLIS), automation.randomDelayMaxMillis?.div(MINUTE_MILLIS), 0
            )
        }
    }
    // Kept outside the form and its saver, each in its own saveable state under the same key; a
    // null stored value shows as empty text.
    var arguments by rememberSaveable(automation?.id) { mutableStateOf(automation?.runtimeArgs.orEmpty()) }
    var prefix by rememberSaveable(automation?.id) { mutableStateOf(automation?.runtimePrefix.orEmpty()) }
    var code by rememberSaveable(automation?.id) { mutableStateOf(automation?.automationCode.orEmpty()) }
    var env by rememberSaveable(automation?.id) { mutableStateOf(automation?.runtimeEnv.orEmpty()) }
    Column(modifier = Modifier.safeDrawingPadding().padding(16.dp).verticalScroll(rememberScrollState())) {
        Text(script.name, style = MaterialTheme.typography.titleMedium)
        OptionField(R.string.script_name, form.name.value as String) { form.name.of<String>().value = it }
        Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
            // One chip per AutomationType constant. Tapping a chip sets the repeat mode, and the
            // sections below follow it on the next composition.
            AutomationType.entries.forEach { type ->
                FilterChip(selected = form.getRepeatMode() == type, onClick = { form.repeatMode.of<AutomationType>().value = type }, label = { Text(type.name) })
            }
        }
        CheckOption(R.string.enabled, form.enabled.value as Boolean) { form.enabled.of<Boolean>().value = it }
        if (form.getRepeatMode() == AutomationType.ONE_TIME) {
            // Saveable, so an open date dialog reopens after recreation.
            var picking by rememberSaveable { mutableStateOf(false) }
            TextButton(onClick = { picking = true }) {
                // Shows the start day as an abbreviated month and a two-digit day in the
                // configuration's locale; the time of day comes from the hour and minute fields.
                Text(SimpleDateFormat("MMM dd", LocalConfiguration.current.locale).format(Date(form.startTimeMillis.longValue)))
            }
            if (picking) DateDialog(form) { picking = false }
        }
        Row {
            // There is no range check here. toEntity hands these numbers to a lenient Calendar, so
            // hour 25 rolls over to 01:00 on the following day.
            NumberField(R.string.hour, form.hour)
            NumberField(R.string.minute, form.minute)
        }
        val type = form.getRepeatMode()
        if (type == AutomationType.PERIODIC || type == AutomationType.TIME_WINDOW) {
            OptionField(R.string.interval_minutes, form.intervalMinutes.value as String) { form.intervalMinutes.of<String>().value = it }
        }
        if (type == AutomationType.WEEKLY) {
            // Days are Calendar constants from SUNDAY (1) to SATURDAY (7), which also index
            // shortWeekdays. Tapping toggles membership: with [1] selected, tapping Monday gives
            // [1, 2], and tapping it again gives [1].
            val days = form.daysOfWeek.of<List<Int>>()
            Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                (Calendar.SUNDAY..Calendar.SATURDAY).forEach { day ->
                    FilterChip(selected = day in days.value, onClick = { days.value = if (day in days.value) days.value - day else days.value + day },
                        label = { Text(DateFormatSymbols.getInstance().shortWeekdays[day]) })
                }
            }
        }
        // The day of month is edited as text, and toEntity stores null when the text does not
        // parse as an integer.
        if (type == AutomationType.MONTHLY) OptionField(R.string.day_of_month, form.dayOfMonth.value as String) { form.dayOfMonth.of<String>().value = it }
        if (type == AutomationType.TIME_WINDOW) {
            Row {
                NumberField(R.string.window_start_hour, form.windowStartHour)
                NumberField(R.string.minute, form.windowStartMinute)
            }
            Row {
                NumberField(R.string.window_end_hour, form.windowEndHour)
                NumberField(R.string.minute, form.windowEndMinute)
            }
        }
        if (type == AutomationType.RANDOM_DELAY) {
            OptionField(R.string.delay_min_minutes, form.delayMinMinutes.value as String) { form.delayMinMinutes.of<String>().value = it }
            OptionField(R.string.delay_max_minutes, form.delayMaxMinutes.value as String) { form.delayMaxMinutes.of<String>().value = it }
        }
        CheckOption(R.string.require_wifi, form.requireWifi.value as Boolean) { form.requireWifi.of<Boolean>().value = it }
        CheckOption(R.string.require_charging, form.requireCharging.value as Boolean) { form.requireCharging.of<Boolean>().value = it }
        NumberField(R.string.battery_threshold, form.batteryThreshold)
        OptionField(R.string.arguments, arguments) { arguments = it }
        OptionField(R.string.command_prefix, prefix) { prefix = it }
        OptionField(R.string.adb_code, code) { code = it }
        Text(stringResource(R.string.env_vars), style = MaterialTheme.typography.titleSmall)
        // EnvRows gets the automation id, or 0 for a new one, and each map it reports replaces
        // env.
        EnvRows(env, automation?.id ?: 0) { env = it }
        Row {
            TextButton(onClick = onClose) { Text(stringResource(R.string.cancel)) }
            // toEntity keeps the stored arguments, prefix, code and environment, so copy
            // overwrites them with the edited values. Empty text becomes null, while the env map
            // is stored as it is, whether empty or not.
            Button(onClick = {
                onSave(form.toEntity(script.id, automation).copy(
                    runtimeArgs = arguments.ifEmpty { null }, runtimePrefix = prefix.ifEmpty { null }, automationCode = code.ifEmpty { null }, runtimeEnv = env
                ))
                onClose()
            }) { Text(stringResource(R.string.save)) }
            // Only a stored automation can be deleted, and the entity passed is the one as loaded,
            // not the edited form.
            if (automation != null) {
                TextButton(onClick = {
                    onDelete(automation)
                    onClose()
                }) { Text(stringResource(R.string.delete)) }
            }
        }
    }
}

/**
 * An unchecked cast of a form state to the type its caller expects. Because of erasure, a wrong
 * type fails only where the value is read.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> MutableState<*>.of() = this as MutableState<T>

/** Keeps the form across a restart of the activity, in 18 slots in the order of its fields. */
@Suppress("UNCHECKED_CAST")
private fun scheduleSaver(script: Script) = listSaver<ScheduleSettings, Any?>(
    save = {
        listOf(
            it.name.value, it.getRepeatMode().name, it.enabled.value, it.startTimeMillis.longValue, it.hour.intValue, it.minute.intValue,
            (it.daysOfWeek.value as List<Int>).toIntArray(), it.intervalMinutes.value, it.requireWifi.value, it.requireCharging.value, it.batteryThreshold.intValue,
            it.dayOfMonth.value, it.windowStartHour.intValue, it.windowStartMinute.intValue, it.windowEndHour.intValue, it.windowEndMinute.intValue,
            it.delayMinMinutes.value, it.delayMaxMinutes.value
        )
    },
    restore = { v ->
        ScheduleSettings(
            script, v[0] as String, AutomationType.valueOf(v[1] as String), v[2] as Boolean, v[3] as Long, v[4] as Int, v[5] as Int,
            (v[6] as IntArray).toList(), v[7] as String, v[8] as Boolean, v[9] as Boolean, v[10] as Int, (v[11] as String?)?.toIntOrNull(),
            v[12] as Int, v[13] as Int, v[14] as Int, v[15] as Int, (v[16] as String?)?.toLongOrNull(), (v[17] as String?)?.toLongOrNull(), 0
        )
    }
)

/** The date of a ONE_TIME run: the picked day (the picker's days are UTC midnights) becomes the start day. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DateDialog(form: ScheduleSettings, onClose: () -> Unit) {
    // The offset is added going in so that the picker's UTC day matches the local day. In a zone
    // at UTC+2, a start of 00:30 local is 22:30 UTC on the day before; adding 7_200_000 ms moves
    // it to 00:30 UTC on the local day, which the picker shows as selected.
    val zone = TimeZone.getDefault()
    val start = form.startTimeMillis.longValue
    val state = rememberDatePickerState(initialSelectedDateMillis = start + zone.getOffset(start))
    // Confirming with no day selected leaves the start time unchanged, and dismissing never writes
    // it. The chosen UTC midnight minus the offset gives local midnight of that day.
    DatePickerDialog(onDismissRequest = onClose, confirmButton = {
        TextButton(onClick = {
            state.selectedDateMillis?.let { form.startTimeMillis.longValue = it - zone.getOffset(it) }
            onClose()
        }) { Text(stringResource(R.string.ok)) }
    }) { DatePicker(state) }
}

@Composable
private fun NumberField(label: Int, state: MutableIntState) {
    // Text that does not parse is ignored, so clearing the field leaves the old number in state
    // and the field keeps showing it. For example, deleting the only digit of 5 keeps 5.
    OutlinedTextField(state.intValue.toString(), { text -> text.toIntOrNull()?.let { state.intValue = it } }, label = { Text(stringResource(label)) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), modifier = Modifier.padding(end = 8.dp).fillMaxWidth(0.45f))
}

/**
 * The automation of the form: its first run at the set time of the start day, or of the next day
 * for a ONE_TIME automation whose time has passed; what the form does not edit is kept.
 */
private fun ScheduleSettings.toEntity(scriptId: Int, old: AutomationEntity?): AutomationEntity {
    // Starts from the picked day and replaces its time of day with the form's hour and minute,
    // with seconds and milliseconds set to zero.
    val start = Calendar.getInstance().apply {
        timeInMillis = startTimeMillis.longValue
        set(Calendar.HOUR_OF_DAY, hour.intValue)
        set(Calendar.MINUTE, minute.intValue)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        // A ONE_TIME start at or before now moves forward one day, once only. With the clock at
        // 10:00 and 09:00 set for today, the start becomes 09:00 tomorrow.
        if (getRepeatMode() == AutomationType.ONE_TIME && timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
    }
    // An id of 0 marks a new row, and the DAO's insert statement writes it as NULL so the database
    // can assign an id. nextRunTimestamp is always written as null, and the last run and exit code
    // carry over from the old entity. A blank interval is stored as 0 ms, and delay minutes of 5
    // become 300_000 ms.
    return AutomationEntity(
        old?.id ?: 0, scriptId, batteryThreshold.intValue, windowStartHour.intValue, windowStartMinute.intValue, windowEndHour.intValue, windowEndMinute.intValue,
        start.timeInMillis, ((intervalMinutes.value as String).toLongOrNull() ?: 0L) * MINUTE_MILLIS, getRepeatMode(), old?.lastExitCode,
        (dayOfMonth.value as String).toIntOrNull(), old?.lastRunTimestamp, null, (delayMinMinutes.value as String).toLongOrNull()?.times(MINUTE_MILLIS),
        (delayMaxMinutes.value as String).toLongOrNull()?.times(MINUTE_MILLIS), name.value as String, old?.runtimeArgs, old?.runtimePrefix,
        old?.automationCode, getDaysOfWeek().filterIsInstance<Int>(), old?.runtimeEnv ?: emptyMap(), enabled.value as Boolean, old?.runIfMissed ?: false,
        requireWifi.value as Boolean, requireCharging.value as Boolean
    )
}
