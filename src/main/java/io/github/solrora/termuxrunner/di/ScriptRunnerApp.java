package io.github.solrora.termuxrunner.di;

import android.app.Application;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.Configuration;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import unnamed.AppComponent;
import unnamed.TypeConverters;

/**
 * Application entry point that builds the worker factory once and then loads the native sqlcipher
 * library.
 */
public final class ScriptRunnerApp extends Application implements GeneratedComponentManager<Object>, Configuration.Provider {
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new TypeConverters(23, this));
    public boolean initialized = false;
    public HiltWorkerFactory workerFactory;

    public final void initializeDependencies() {
        // Guard keeps the worker factory from being rebuilt, but every call still reaches
        // super.onCreate.
        if (!initialized) {
            initialized = true;
            AppComponent component = (AppComponent) componentHolder.generatedComponent();
            MapBuilder builder = MapBuilder.newMapBuilder(2);
            builder.put("io.github.solrora.termuxrunner.data.worker.AutomationWorker", component.automationWorkerProvider);
            builder.put("io.github.solrora.termuxrunner.data.receiver.EventAutomationWorker", component.eventAutomationWorkerProvider);
            Map workers = builder.build();
            // An empty builder map becomes the shared empty map; otherwise the factory only
            // receives a read-only view.
            Map map = workers.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(workers);
            workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    /**
     * WorkManager creates the app's workers through the Hilt worker factory built above.
     */
    @Override
    public final Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }

    @Override
    public final void onCreate() {
        initializeDependencies();
        // Runs only after dependency setup and super.onCreate have finished.
        System.loadLibrary("sqlcipher");
    }
}
