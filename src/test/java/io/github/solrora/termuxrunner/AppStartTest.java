/*
 * Starts the application under Robolectric and checks two things: its database opens with every
 * expected table, and WorkManager builds AutomationWorker through the app's factory. The table
 * names are read from sqlite_master on a separate thread. A one-time request for an automation
 * that does not exist is then queued and awaited until it has run and left RUNNING.
 */
package io.github.solrora.termuxrunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import io.github.solrora.termuxrunner.data.local.AppDatabase;
import io.github.solrora.termuxrunner.data.worker.AutomationWorker;
import io.github.solrora.termuxrunner.di.ScriptRunnerApp;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startedAppOpensItsDatabaseAndWorkManagerCreatesWorkersThroughItsFactory() throws Exception {
        ScriptRunnerApp app = TestHost.app();
        AppDatabase database = (AppDatabase) TestHost.component(app).appDatabaseProvider.get();

        // The query runs on its own single-thread executor, and the test blocks on its result with
        // get.
        Set<String> tables = Executors.newSingleThreadExecutor().submit(() -> {
            Set<String> names = new HashSet<>();
            try (Cursor cursor = database.query("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
                while (cursor.moveToNext()) {
                    names.add(cursor.getString(0));
                }
            }
            return names;
        }).get();
        assertTrue(tables.toString(), tables.containsAll(Set.of("scripts", "categories", "automations", "automation_logs",
                "custom_themes", "script_executions", "automation_chains", "script_versions")));
        // The database file under this name must exist once the component has opened the database.
        assertTrue(app.getDatabasePath("script_runner_secure.db").exists());

        // No automation 7 exists: the worker, built by the app's factory, runs once and fails. A
        // worker that WorkManager could not create would fail without a run.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AutomationWorker.class)
                .setInputData(new Data.Builder().putInt("automation_id", 7).build()).build();
        WorkManager workManager = WorkManager.getInstance(app);
        workManager.enqueue(request).getResult().get();
        TestHost.await(() -> {
            WorkInfo current = getUnchecked(workManager, request);
            // The wait ends only after at least one attempt has started and the work is no longer
            // running, so an enqueued state before the first run does not end it.
            return current.getRunAttemptCount() > 0 && current.getState() != WorkInfo.State.RUNNING;
        });
        WorkInfo info = workManager.getWorkInfoById(request.getId()).get();
        assertEquals(1, info.getRunAttemptCount());
        assertEquals(WorkInfo.State.FAILED, info.getState());
    }

    /**
     * Wraps the checked exceptions of the future's get so the call fits inside the await lambda.
     */
    private static WorkInfo getUnchecked(WorkManager workManager, OneTimeWorkRequest request) {
        try {
            return workManager.getWorkInfoById(request.getId()).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
