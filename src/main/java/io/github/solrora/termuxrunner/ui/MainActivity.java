/*
 * Hosts the app's Compose screen behind a splash screen and turns Quick Settings tile preference
 * intents into work on its view model. Both onCreate and onNewIntent pass the current intent to
 * handleIntent. If the tile's component name maps to a script id, handleIntent launches a
 * coroutine in the view model's scope. The view model is created lazily on the first getViewModel
 * call, after initOnCreate has run super.onCreate and primed the saved-state holder. The component
 * manager is built once per activity on first use, and its saved-state holder is cleared in
 * onDestroy.
 */
package io.github.solrora.termuxrunner.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.InjectionListener;
import unnamed.MainContent;
import unnamed.MainViewModel;
import unnamed.MainViewModelLambda;
import unnamed.SplashCondition;
import unnamed.SplashExitListener;
import unnamed.TileComponents;
import unnamed.ViewModelTask;

public final class MainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public final ViewModelLazy viewModel;
    public boolean injected;
    public final Object componentLock;
    public volatile ActivityComponentManager componentManager;

    public MainActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new InjectionListener(this, 3));
        MainViewModelLambda factoryProducer = new MainViewModelLambda(this, 0);
        // Nothing is created yet; the ViewModelLazy arguments are, in order, the class, the store
        // producer, the factory producer and the extras producer, and the first getValue call
        // creates or fetches the instance.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new MainViewModelLambda(this, 1), factoryProducer, new MainViewModelLambda(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's activity factory, which builds Hilt view models
        // and hands any other view model class to the wrapped default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Installed before initOnCreate calls super.onCreate; API 31 and later use the platform
        // splash implementation, older versions the compat one.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        initOnCreate(savedInstanceState);
        Intent intent = getIntent();
        // Dereferences the intent, so a null one fails here with NullPointerException before
        // handleIntent runs.
        intent.getClass();
        handleIntent(intent);
        // The splash screen stays up for as long as this condition returns true.
        splashScreen.setKeepOnScreenCondition(
                new SplashCondition(1, this)
                );
        splashScreen.setOnExitAnimationListener(new SplashExitListener(this));
        EdgeToEdge.enable(this);
        MainContent content = new MainContent(8, this);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1279322787, true, content));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder stateHolder = getComponentManager().getSavedStateHandleHolder();
        if (stateHolder != null) {
            stateHolder.clear();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Same null check as in onCreate, done before the platform call.
        intent.getClass();
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls return this intent rather than the
        // launch intent.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Double-checked locking: the unlocked null test skips the lock once the manager exists, and
     * the second test inside the lock stops two threads that both saw null from each building one;
     * the field is volatile so the published manager is seen fully built.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    public final void handleIntent(Intent intent) {
        // The platform sends this action when the user long-presses a Quick Settings tile, and the
        // component-name extra names that tile's service.
        if (Objects.equals(intent.getAction(), "android.service.quicksettings.action.QS_TILE_PREFERENCES")) {
            ComponentName componentName = (ComponentName)intent.getParcelableExtra("android.intent.extra.COMPONENT_NAME");
            if (componentName != null) {
                // If no script id matches this component, the id is null and nothing is launched.
                Integer id = TileComponents.scriptIdOf(componentName);
                if (id != null) {
                    MainViewModel viewModel = getViewModel();
                    // Runs in viewModelScope on the view model's own dispatcher, so the task is
                    // cancelled when the view model is cleared; this may also be the first
                    // getViewModel call, which creates the view model.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatcher(), CoroutineStart.DEFAULT, new ViewModelTask(viewModel, id, null, 2));
                }
            }
        }
    }

    public final void initOnCreate(Bundle bundle) {
        // super.onCreate runs before the holder is read, and an invalid holder gets the default
        // creation extras before any view model is created.
        super.onCreate(bundle);
        SavedStateHandleHolder stateHolder = getComponentManager().getSavedStateHandleHolder();
        if (stateHolder.isInvalid()) {
            stateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }
}
