/*
 * Provider functions turn the AppDatabase into the DAO interfaces and wrap those DAOs, or the
 * Context, in repositories and stores. The repository and store providers construct a new object
 * on each call. @JvmStatic exposes each function as a static method for Java callers.
 */
package unnamed

import android.content.Context
import io.github.solrora.termuxrunner.data.local.AppDatabase

/** The Hilt module's providers of the singleton component. */
object AppModule {
    @JvmStatic
    fun provideAutomationScheduler(automationDao: AutomationExecutorContract, rescheduler: Rescheduler) =
        AutomationScheduler(automationDao, rescheduler)

    @JvmStatic
    fun provideExecutionRepository(executionDao: ExecutionDao) = ExecutionRepository(executionDao)

    /**
     * The DAO the database returns is cast to ExecutionDao, and the cast throws ClassCastException
     * if that object does not implement it. The other DAO providers cast in the same way.
     */
    @JvmStatic
    fun provideExecutionDao(database: AppDatabase) = database.getScriptExecutionDao() as ExecutionDao

    @JvmStatic
    fun provideScheduleRepository(scheduleDao: ScheduleDao) = ScheduleRepository(scheduleDao)

    @JvmStatic
    fun provideScheduleDao(database: AppDatabase) = database.getAutomationChainDao() as ScheduleDao

    @JvmStatic
    fun provideAppSettingsStore(context: Context) = AppSettingsStore(context)

    @JvmStatic
    fun provideTermuxLauncher(context: Context) = TermuxLauncher(context)

    @JvmStatic
    fun provideHistoryRepository(historyDao: HistoryDao) = HistoryRepository(historyDao)

    @JvmStatic
    fun provideHistoryDao(database: AppDatabase) = database.getAutomationLogDao() as HistoryDao

    @JvmStatic
    fun providePresetRepository(presetDao: PresetDao) = PresetRepository(presetDao)

    @JvmStatic
    fun providePresetDao(database: AppDatabase) = database.getScriptVersionDao() as PresetDao
}
