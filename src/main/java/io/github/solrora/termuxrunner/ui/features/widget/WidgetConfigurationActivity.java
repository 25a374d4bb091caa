/*
 * Lets the user configure an app widget: it reads the widget id from the launching intent and
 * closes at once when there is no valid id. With a valid id it starts a CoroutineTask in the
 * lifecycle scope, enables edge-to-edge drawing and sets the Compose content. selectedIds is a
 * Compose snapshot list held by the activity, so composables that read it recompose when it
 * changes. As in the other activities, the component manager is built once and its saved-state
 * holder is cleared on destroy.
 */
package io.github.solrora.termuxrunner.ui.features.widget;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.CoroutineTask;
import unnamed.InjectionListener;
import unnamed.MainViewModelLambda;
import unnamed.WidgetContent;
import unnamed.WidgetViewModel;

public final class WidgetConfigurationActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    public final ViewModelLazy viewModel;
    public final SnapshotStateList<Integer> selectedIds;
    /**
     * Stays INVALID_APPWIDGET_ID (0) unless the intent supplies a widget id.
     */
    public int appWidgetId;
    public boolean injected;
    public final Object componentLock;
    public volatile ActivityComponentManager componentManager;

    public WidgetConfigurationActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new InjectionListener(this, 2));
        MainViewModelLambda factoryProducer = new MainViewModelLambda(this, 0);
        // Lazy: the first getValue call creates the WidgetViewModel or fetches it from the store;
        // the lambda passed third is the factory producer.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(WidgetViewModel.class), new MainViewModelLambda(this, 1), factoryProducer, new MainViewModelLambda(this, 2));
        selectedIds = new SnapshotStateList<>();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's activity factory, which falls back to the wrapped
        // default for view models Hilt does not build.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on componentLock; the volatile field lets the unlocked check see
        // a manager that is fully built.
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
        SavedStateHandleHolder handleHolder = getComponentManager().getSavedStateHandleHolder();
        if (handleHolder.isInvalid()) {
            handleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initOnCreate(savedInstanceState);
        // The id is read for the widget-configure action, and also whenever the appWidgetId extra
        // is present under some other action.
        if (Objects.equals(getIntent().getAction(), "android.appwidget.action.APPWIDGET_CONFIGURE") || getIntent().hasExtra(
                "appWidgetId")) {
            // A missing extra also yields the invalid id.
            appWidgetId = getIntent().getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // Example: launched with neither the action nor the extra, appWidgetId keeps 0, so the
        // activity finishes without starting the task or setting content.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();

        } else {
            // Started before setContent; lifecycleScope ties the task to this activity and cancels
            // it on destroy.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask(20, null, this));

            EdgeToEdge.enable(this);
            WidgetContent content = new WidgetContent(this, 0);
            ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-457445906, true, content));
        }
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first, and the holder is cleared only if the manager returns one.
        super.onDestroy();
        SavedStateHandleHolder handleHolder = getComponentManager().getSavedStateHandleHolder();
        if (handleHolder != null) {
            handleHolder.clear();
        }
    }
}
