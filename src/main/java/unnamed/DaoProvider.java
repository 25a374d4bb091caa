/*
 * Builds one of eight DAOs over the shared AppDatabase_Impl, picked by the index fixed at
 * construction; each call of invoke creates a new instance, so keeping a single DAO per index is
 * up to the caller.
 */
package unnamed;

import io.github.solrora.termuxrunner.data.local.AppDatabase_Impl;

import kotlin.jvm.functions.Function0;

/**
 * Builds the DAO of AppDatabase_Impl chosen by the index, on first use of its lazy getter.
 */
public final class DaoProvider implements Function0 {
    public final AppDatabase_Impl database;
    public final int index;

    public DaoProvider(AppDatabase_Impl database, int index) {
        this.database = database;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The index alone decides the class; for example, 4 yields CustomThemeDao_Impl.
        switch (this.index) {
            case 0:
                return new ScriptDaoImpl(this.database);
            case 1:
                return new CategoryDao_Impl(this.database);
            case 2:
                return new AutomationDaoImpl(this.database);
            case 3:
                return new HistoryDao(this.database);
            case 4:
                return new CustomThemeDao_Impl(this.database);
            case 5:
                return new ExecutionDao(this.database);
            case 6:
                return new ScheduleDao(this.database);
            case 7:
                return new PresetDao(this.database);
            default:
                // Any index outside 0 to 7 throws an AssertionError carrying that index.
                throw new AssertionError(this.index);
        }
    }
}
