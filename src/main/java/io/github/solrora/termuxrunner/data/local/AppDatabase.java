/*
 * Declares the Room database as an abstract class whose eight abstract getters each hand out one
 * data-access object. A concrete subclass supplies the bodies, so callers obtain every data-access
 * object through one shared database instance. Two getter names differ from their return types:
 * getAutomationDao returns AutomationExecutorContract and getScriptDao returns
 * ChainRepositoryContract.
 */
package io.github.solrora.termuxrunner.data.local;

import androidx.room.RoomDatabase;

import unnamed.AutomationChainDao;
import unnamed.AutomationExecutorContract;
import unnamed.AutomationLogDao;
import unnamed.CategoryDao;
import unnamed.ChainRepositoryContract;
import unnamed.CustomThemeDao;
import unnamed.ScriptExecutionDao;
import unnamed.ScriptVersionDao;

public abstract class AppDatabase extends RoomDatabase {
   public abstract AutomationChainDao getAutomationChainDao();

   public abstract AutomationExecutorContract getAutomationDao();

   public abstract AutomationLogDao getAutomationLogDao();

   public abstract CategoryDao getCategoryDao();

   public abstract CustomThemeDao getCustomThemeDao();

   public abstract ChainRepositoryContract getScriptDao();

   public abstract ScriptExecutionDao getScriptExecutionDao();

   public abstract ScriptVersionDao getScriptVersionDao();
}
