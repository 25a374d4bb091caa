package unnamed

/** Holds the app-wide services that a run of a script reports to. */
class AppCoordinator(
    val automationScheduler: AutomationScheduler,
    val executionRepository: ExecutionRepository,
    val scheduleRepository: ScheduleRepository,
    val appSettingsStore: AppSettingsStore,
    val termuxLauncher: TermuxLauncher,
    val historyManager: HistoryManager,
    val databaseSyncer: DatabaseSyncer
)
