/*
 * Acts as a screenless relay: it forwards an adb code and a target type from its launching intent
 * to AdbScriptExecutionService, then finishes. onCreate runs initOnCreate first, reads the two
 * string extras and sets a missing target type to "script". It starts the service only when the
 * code is non-blank. The component manager is built once on first use, and its saved-state holder
 * is cleared on destroy.
 */
package io.github.solrora.termuxrunner.ui.features.adbtrigger;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import io.github.solrora.termuxrunner.data.service.AdbScriptExecutionService;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.text.StringsKt;

import unnamed.InjectionListener;

public final class AdbTriggerActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    public boolean injected;
    public final Object componentLock;
    public volatile ActivityComponentManager componentManager;

    public AdbTriggerActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new InjectionListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's activity factory; view model classes that Hilt
        // does not build go to the wrapped default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on componentLock with a volatile field means racing threads end
        // up sharing a single manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }

            }
        }
        return componentManager;
    }

    public final void initOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        SavedStateHandleHolder stateHolder = getComponentManager().getSavedStateHandleHolder();
        if (stateHolder.isInvalid()) {
            stateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initOnCreate(savedInstanceState);
        String adbCode = getIntent().getStringExtra("io.github.solrora.termuxrunner.adb_code");
        String targetType = getIntent().getStringExtra("io.github.solrora.termuxrunner.target_type");
        // Example: an intent that carries only the code extra is forwarded with the target type
        // "script".
        if (targetType == null) {
            targetType = "script";
        }

        // isBlank also rejects text that is only whitespace, so a code of "  " starts no service
        // and the activity just finishes.
        if (adbCode != null && !StringsKt.isBlank(adbCode)) {
            Intent serviceIntent = new Intent(this, AdbScriptExecutionService.class).putExtra("io.github.solrora.termuxrunner.adb_code", adbCode).putExtra(
                    "io.github.solrora.termuxrunner.target_type",
                    targetType);

            // From API 26 the service is started as a foreground service, which obliges it to call
            // startForeground soon after it starts; older releases use a plain start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, serviceIntent);
            } else {
                startService(serviceIntent);
            }
        }

        // Reached on every path, so the activity closes whether or not a service was started.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder stateHolder = getComponentManager().getSavedStateHandleHolder();
        if (stateHolder != null) {
            stateHolder.clear();
        }
    }
}
