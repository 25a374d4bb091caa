package io.github.solrora.termuxrunner.ui.features.widget;

import android.os.Bundle;

import unnamed.ActivityComponentManager;
import unnamed.BaseComponentActivity;
import unnamed.ComposableBlock;
import unnamed.ComposeContent;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineTask;
import unnamed.EdgeToEdge;
import unnamed.GeneratedComponent;
import unnamed.InjectionListener;
import unnamed.LifecycleScopes;
import unnamed.Objects2;
import unnamed.Reflection;
import unnamed.RetainedStateHolder;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLazy;
import unnamed.WidgetContent;
import unnamed.WidgetState;
import unnamed.WidgetViewModel;
import unnamed.WidgetViewModelLambda;

public final class WidgetConfigurationActivity extends BaseComponentActivity implements GeneratedComponent {
    public static final int DEFAULT_VALUE = 0;
    public final ViewModelLazy viewModel;
    public final WidgetState stateHolder;
    /**
     * Stays 0 unless the intent supplies a widget id.
     */
    public int appWidgetId;
    public boolean injected;
    public final Object componentLock;
    public volatile ActivityComponentManager componentManager;

    public WidgetConfigurationActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new InjectionListener(this, 2));
        WidgetViewModelLambda factoryProducer = new WidgetViewModelLambda(this, 0);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(WidgetViewModel.class), new WidgetViewModelLambda(this, 1), factoryProducer, new WidgetViewModelLambda(this, 2));
        // Created fresh for each activity instance.
        stateHolder = new WidgetState();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.activityFactory(this, (ViewModelFactory) defaultFactoryLazy.getValue());
    }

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
        // The id is read for the configure action, or for any intent that carries the extra.
        if (Objects2.areEqual(getIntent().getAction(), "android.appwidget.action.APPWIDGET_CONFIGURE") || getIntent().hasExtra(
                "appWidgetId")) {
            // A missing extra also yields 0.
            appWidgetId = getIntent().getIntExtra("appWidgetId", 0);
        }
        // 0 is the invalid widget id
        if (appWidgetId == 0) {
            // Closes without showing any content.
            finish();

        } else {
            // Started before the content is set. It is tied to the lifecycle scope, so it ends
            // when the activity is destroyed.
            CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(this), null, null, new CoroutineTask(20, null, this), 3);

            EdgeToEdge.enable(this);
            WidgetContent content = new WidgetContent(this, 0);
            ComposeContent.setContent(this, new ComposableBlock(content, true, -457445906));
        }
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
