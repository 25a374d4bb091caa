package io.github.solrora.termuxrunner.di;

import android.app.Application;

import java.util.Collections;
import java.util.Map;

import unnamed.AppComponent;
import unnamed.ComponentHolder;
import unnamed.ComponentProvider;
import unnamed.GeneratedComponent;
import unnamed.TypeConverters;
import unnamed.WorkerMapBuilder;
import unnamed.WorkerRegistry;

/**
 * Application entry point that builds the worker registry once and then loads the native sqlcipher
 * library.
 */
public final class ScriptRunnerApp extends Application implements GeneratedComponent {
    public final ComponentHolder componentHolder = new ComponentHolder(new TypeConverters(23, this));
    public boolean initialized = false;
    public WorkerRegistry workerRegistry;

    public final void initializeDependencies() {
        // Guard keeps the worker registry from being rebuilt, but every call still reaches
        // super.onCreate.
        if (!initialized) {
            initialized = true;
            AppComponent component = (AppComponent)(ComponentProvider) componentHolder.generatedComponent();
            WorkerMapBuilder builder = new WorkerMapBuilder(2);
            builder.put(component.automationWorkerProvider, "io.github.solrora.termuxrunner.data.worker.AutomationWorker");
            builder.put(component.eventAutomationWorkerProvider, "io.github.solrora.termuxrunner.data.receiver.EventAutomationWorker");
            Map workers = builder.map;
            // An empty builder map becomes the shared empty map; otherwise the registry only
            // receives a read-only view.
            Map map = workers.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(workers);
            workerRegistry = new WorkerRegistry(map);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    @Override
    public final void onCreate() {
        initializeDependencies();
        // Runs only after dependency setup and super.onCreate have finished.
        System.loadLibrary("sqlcipher");
    }
}
