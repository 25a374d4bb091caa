/*
 * One factory class serves both workers, chosen by the kind fixed at construction. Each call to
 * create reads the DAOs, and the rescheduler where needed, from the shared AppComponent's
 * providers and calls createLauncher anew. Every worker WorkManager asks for therefore gets its
 * dependencies at that moment.
 */
package unnamed;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import io.github.solrora.termuxrunner.data.receiver.EventAutomationWorker;
import io.github.solrora.termuxrunner.data.worker.AutomationWorker;

/**
 * Hilt's assisted factories of the two workers: kind 0 builds AutomationWorker, kind 1
 * EventAutomationWorker, each with its dependencies from the singleton component.
 */
public final class AssistedWorkerFactory implements WorkerAssistedFactory {
    public final DependencyProvider provider;
    public final int kind;

    public AssistedWorkerFactory(DependencyProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final ListenableWorker create(Context context, WorkerParameters parameters) {
        AppComponent component = this.provider.component;
        switch (this.kind) {
            case 0:
                // Only AutomationWorker also receives the Rescheduler, which
                // EventAutomationWorker's constructor does not take.
                return new AutomationWorker(context, parameters, (AutomationExecutorContract) component.automationDaoProvider.get(), (ChainRepositoryContract) component.scriptDaoProvider.get(), component.createLauncher(), (Rescheduler) component.reschedulerProvider.get());
            case 1:
                return new EventAutomationWorker(context, parameters, (AutomationExecutorContract) component.automationDaoProvider.get(), (ChainRepositoryContract) component.scriptDaoProvider.get(), component.createLauncher());
            default:
                // Any kind other than 0 or 1 fails at once with an AssertionError that carries
                // that kind.
                throw new AssertionError(this.kind);
        }
    }
}
