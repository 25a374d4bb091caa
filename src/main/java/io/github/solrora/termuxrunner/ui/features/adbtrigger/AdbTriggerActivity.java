package io.github.solrora.termuxrunner.ui.features.adbtrigger;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import io.github.solrora.termuxrunner.data.service.AdbScriptExecutionService;

import unnamed.ActivityComponentManager;
import unnamed.BaseComponentActivity;
import unnamed.ContextHelper;
import unnamed.GeneratedComponent;
import unnamed.InjectionListener;
import unnamed.RetainedStateHolder;
import unnamed.StringUtils;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;

/**
 * Has no UI: it forwards a non-blank ADB code to the execution service and always finishes.
 */
public final class AdbTriggerActivity extends BaseComponentActivity implements GeneratedComponent {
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
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.activityFactory(this, (ViewModelFactory) defaultFactoryLazy.getValue());
    }

    /**
     * Same double-checked lazy creation as the other activities: the volatile field plus the lock
     * yield one manager per activity.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            Object obj;
            obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }

            }
        }
        return componentManager;
    }

    public final void initOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        getComponentManager().initStateHolder();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initOnCreate(savedInstanceState);
        String stringExtra = getIntent().getStringExtra("io.github.solrora.termuxrunner.adb_code");
        String stringExtra2 = getIntent().getStringExtra("io.github.solrora.termuxrunner.target_type");
        // A missing target type defaults to "script".
        if (stringExtra2 == null) {
            stringExtra2 = "script";
        }

        // A null or blank code starts no service, but the activity still finishes below.
        if (stringExtra != null && !StringUtils.isBlank(stringExtra)) {
            int stableFlags = AdbScriptExecutionService.stableFlags;
            Intent serviceIntent = new Intent(this, AdbScriptExecutionService.class).putExtra("io.github.solrora.termuxrunner.adb_code", stringExtra).putExtra(
                    "io.github.solrora.termuxrunner.target_type",
                    stringExtra2);

            // API 26 and later start the service as a foreground service; older versions use plain
            // startService.
            if (Build.VERSION.SDK_INT >= 26) {
                ContextHelper.startForegroundService(this, serviceIntent);
            } else {
                startService(serviceIntent);
            }
        }

        // Reached on every path, so the activity closes right after forwarding.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        RetainedStateHolder stateHolder = getComponentManager().stateHolder;
        if (stateHolder != null) {
            stateHolder.state = null;
        }
    }
}
