/*
 * Listener that, on startWork, wraps the shared work list, the work id, workSpecDao and the
 * WorkManager database in a WorkRunnable. It then hands that runnable to the executor.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkerLauncher implements Listener {
    public final Executor executor;
    public final List workList;
    public final TaskConfig workSpecDao;
    public final WorkDatabase workDatabase;

    public WorkerLauncher(Executor executor, List workList, TaskConfig workSpecDao, WorkDatabase database) {
        this.executor = executor;
        this.workList = workList;
        this.workSpecDao = workSpecDao;
        this.workDatabase = database;
    }

    @Override
    public void startWork(WorkId workId, boolean needsReschedule) {
        // A new runnable is made on each call, but every one shares the same list, DAO and
        // database objects.
        WorkRunnable runnable = new WorkRunnable(workList, workId, workSpecDao, workDatabase);
        executor.execute(runnable);
    }
}
