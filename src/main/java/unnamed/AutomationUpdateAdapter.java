/*
 * Builds Room's UPDATE statement for the automations table and binds one AutomationEntity to its
 * 27 placeholders. Placeholders 1 to 26 follow the SET column order, and placeholder 27 repeats
 * the id for the WHERE clause. Booleans are bound as 1 or 0, and the enum is bound by its name.
 * The day list and the env value are encoded through the DAO's converters. Nullable boxed fields
 * become SQL NULL when absent.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity;

import java.util.List;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;

public final class AutomationUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    /**
     * Used only for its converters, which encode daysOfWeek and runtimeEnv.
     */
    public final AutomationDaoImpl dao;

    public AutomationUpdateAdapter(AutomationDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // The column order here fixes every bind index, so adding or moving a column shifts all
        // the indexes after it. Setting id to itself leaves the row key unchanged. With OR ABORT,
        // SQLite aborts this statement and undoes its changes on a constraint conflict.
        return "UPDATE OR ABORT `automations` SET `id` = ?,`scriptId` = ?,`label` = ?,`type` = ?,`scheduledTimestamp` = ?,`intervalMillis` = ?,`daysOfWeek` = ?,`isEnabled` = ?,`runIfMissed` = ?,`lastRunTimestamp` = ?,`lastExitCode` = ?,`nextRunTimestamp` = ?,`runtimeArgs` = ?,`runtimeEnv` = ?,`runtimePrefix` = ?,`requireWifi` = ?,`requireCharging` = ?,`batteryThreshold` = ?,`scheduledDayOfMonth` = ?,`windowStartHour` = ?,`windowStartMinute` = ?,`windowEndHour` = ?,`windowEndMinute` = ?,`randomDelayMinMillis` = ?,`randomDelayMaxMillis` = ?,`automationCode` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        AutomationEntity automation = (AutomationEntity) entity;
        // These calls throw NullPointerException on a null statement or entity before anything is
        // bound.
        statement.getClass();
        automation.getClass();
        statement.bindLong(1, automation.getId());
        statement.bindLong(2, automation.getScriptId());
        statement.bindText(3, automation.getLabel());
        AutomationType type = automation.getType();
        type.getClass();
        // Stored by constant name, not ordinal, so renaming a constant changes the text that is
        // written.
        statement.bindText(4, type.name());
        statement.bindLong(5, automation.getScheduledTimestamp());
        statement.bindLong(6, automation.getIntervalMillis());
        Converters converters = dao.converters;
        List daysOfWeek = automation.getDaysOfWeek();
        daysOfWeek.getClass();
        // daysOfWeek must be non-null. It is stored as JSON text using the DAO's shared
        // converters.
        statement.bindText(7, converters.jsonCodec.encodeToString(new ArrayListSerializer(IntSerializer.INSTANCE), daysOfWeek));
        // SQLite has no boolean type, so true binds 1 and false binds 0.
        statement.bindLong(8, automation.isEnabled() ? 1 : 0);
        statement.bindLong(9, automation.getRunIfMissed() ? 1 : 0);
        Long lastRunTimestamp = automation.getLastRunTimestamp();
        // Each nullable column below follows this pattern: a null box binds SQL NULL, otherwise
        // its value.
        if (lastRunTimestamp == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, lastRunTimestamp);
        }
        Integer lastExitCode = automation.getLastExitCode();
        if (lastExitCode == null) {
            statement.bindNull(11);
        } else {
            // The Integer is widened to long for bindLong, so exit code 127 binds 127.
            statement.bindLong(11, lastExitCode.intValue());
        }
        Long nextRunTimestamp = automation.getNextRunTimestamp();
        if (nextRunTimestamp == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, nextRunTimestamp);
        }
        String runtimeArgs = automation.getRuntimeArgs();
        if (runtimeArgs == null) {
            statement.bindNull(13);
        } else {
            statement.bindText(13, runtimeArgs);
        }
        // runtimeEnv has no null branch here and always goes through encodeEnv.
        statement.bindText(14, converters.encodeEnv(automation.getRuntimeEnv()));
        String runtimePrefix = automation.getRuntimePrefix();
        if (runtimePrefix == null) {
            statement.bindNull(15);
        } else {
            statement.bindText(15, runtimePrefix);
        }
        statement.bindLong(16, automation.getRequireWifi() ? 1 : 0);
        statement.bindLong(17, automation.getRequireCharging() ? 1 : 0);
        // batteryThreshold and the four window fields are primitives and are bound directly.
        statement.bindLong(18, automation.getBatteryThreshold());
        Integer scheduledDayOfMonth = automation.getScheduledDayOfMonth();
        if (scheduledDayOfMonth == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, scheduledDayOfMonth.intValue());
        }
        statement.bindLong(20, automation.getWindowStartHour());
        statement.bindLong(21, automation.getWindowStartMinute());
        statement.bindLong(22, automation.getWindowEndHour());
        statement.bindLong(23, automation.getWindowEndMinute());
        Long randomDelayMinMillis = automation.getRandomDelayMinMillis();
        if (randomDelayMinMillis == null) {
            statement.bindNull(24);
        } else {
            statement.bindLong(24, randomDelayMinMillis);
        }
        Long randomDelayMaxMillis = automation.getRandomDelayMaxMillis();
        if (randomDelayMaxMillis == null) {
            statement.bindNull(25);
        } else {
            statement.bindLong(25, randomDelayMaxMillis);
        }
        String automationCode = automation.getAutomationCode();
        if (automationCode == null) {
            statement.bindNull(26);
        } else {
            statement.bindText(26, automationCode);
        }
        // The WHERE clause matches on the id again.
        statement.bindLong(27, automation.getId());
    }
}
