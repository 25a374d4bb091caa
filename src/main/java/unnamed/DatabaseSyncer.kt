package unnamed

import android.content.Context
import io.github.solrora.termuxrunner.data.local.AppDatabase

/** Exports and imports the database as a backup. */
class DatabaseSyncer(
    private val scriptDao: ChainRepositoryContract,
    private val categoryDao: CategoryDao,
    private val automationDao: AutomationExecutorContract,
    private val customThemeDao: CustomThemeDao,
    private val database: AppDatabase,
    private val context: Context
)
