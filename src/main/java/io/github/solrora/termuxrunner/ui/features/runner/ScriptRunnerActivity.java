/*
 * Shows the script runner's Compose screen and ties three things to this activity: a
 * ScriptRunnerViewModel, a runtime-permission request and a collecting coroutine. The constructor
 * sets up the lazy view model and registers the permission launcher, whose granted-or-denied
 * result goes to RunnerResultCallback. onCreate runs initOnCreate, sets the content and then
 * starts RunnerCollector in the lifecycle scope. The component manager is created once on first
 * use, and its saved-state holder is cleared on destroy.
 */
package io.github.solrora.termuxrunner.ui.features.runner;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.InjectionListener;
import unnamed.MainContent;
import unnamed.MainViewModelLambda;
import unnamed.RunnerCollector;
import unnamed.RunnerResultCallback;
import unnamed.ScriptRunnerViewModel;

public final class ScriptRunnerActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    /** The extra that holds the Script to run. */
    public static final String EXTRA_SCRIPT = "script";
    /**
     * Launched with a permission name; the callback receives a Boolean telling whether that
     * permission was granted.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    public final ViewModelLazy viewModel;
    public boolean injected;
    public final Object componentLock;
    public volatile ActivityComponentManager componentManager;

    public ScriptRunnerActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new InjectionListener(this, 1));
        MainViewModelLambda factoryProducer = new MainViewModelLambda(this, 0);
        // Not built here; the first getViewModel call creates the view model or fetches it from
        // the store, and later calls return the same instance.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ScriptRunnerViewModel.class), new MainViewModelLambda(this, 1), factoryProducer, new MainViewModelLambda(this, 2));
        RunnerResultCallback callback = new RunnerResultCallback(this);
        // Registered in the constructor because registerForActivityResult must be called before
        // the activity reaches the started state.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), callback);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on componentLock with a volatile field means only one manager is
        // built, even if two threads race here.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }

            }
        }
        return componentManager;
    }

    public final ScriptRunnerViewModel getViewModel() {
        return (ScriptRunnerViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initOnCreate(savedInstanceState);

        MainContent content = new MainContent(26, this);

        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1505832934, true, content));
        // lifecycleScope is cancelled when the activity is destroyed, which stops the collector;
        // EmptyCoroutineContext adds nothing, so the scope's own dispatcher is used.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunnerCollector(this, null, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder stateHolder = getComponentManager().getSavedStateHandleHolder();
        if (stateHolder != null) {
            stateHolder.clear();
        }
    }

    public final void initOnCreate(Bundle bundle) {
        // super.onCreate runs first; only then is the holder read, and an invalid holder gets the
        // default creation extras before any view model is created.
        super.onCreate(bundle);
        SavedStateHandleHolder stateHolder = getComponentManager().getSavedStateHandleHolder();
        if (stateHolder.isInvalid()) {
            stateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }
}
