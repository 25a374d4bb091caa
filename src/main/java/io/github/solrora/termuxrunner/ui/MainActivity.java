package io.github.solrora.termuxrunner.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import unnamed.ActivityComponentManager;
import unnamed.AppCompatContextListener;
import unnamed.AppCompatStateProvider;
import unnamed.CompatActivity;
import unnamed.ComposableBlock;
import unnamed.ComposeContent;
import unnamed.CoroutineLauncher;
import unnamed.EdgeToEdge;
import unnamed.GeneratedComponent;
import unnamed.MainContent;
import unnamed.MainViewModel;
import unnamed.MainViewModelLambda;
import unnamed.Objects2;
import unnamed.Reflection;
import unnamed.RetainedStateHolder;
import unnamed.SplashCondition;
import unnamed.SplashExitListener;
import unnamed.SplashScreenApi31;
import unnamed.SplashScreenCompat;
import unnamed.StateRegistry;
import unnamed.TileComponents;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLazy;
import unnamed.ViewModelTask;

public final class MainActivity extends CompatActivity implements GeneratedComponent {
    public static final int DEFAULT_VALUE = 0;
    public final ViewModelLazy viewModel;
    public boolean injected;
    public final Object componentLock;
    public volatile ActivityComponentManager componentManager;

    public MainActivity() {
        ((StateRegistry) savedStateRegistryController.registry).registerProvider("androidx:appcompat", new AppCompatStateProvider(this));
        addOnContextAvailableListener(new AppCompatContextListener(this, 0));
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new AppCompatContextListener(this, 1));
        MainViewModelLambda factoryProducer = new MainViewModelLambda(this, 0);
        // The view model is created lazily on the first getValue. The lambda with index 0 is the
        // factory producer; indices 1 and 2 fill the other two slots.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new MainViewModelLambda(this, 1), factoryProducer, new MainViewModelLambda(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.activityFactory(this, (ViewModelFactory) defaultFactoryLazy.getValue());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SplashScreenCompat splashScreen;
        // API 31 and later use the platform splash implementation; older versions use the compat
        // one.
        if (Build.VERSION.SDK_INT >= 31) {
            splashScreen = new SplashScreenApi31(this);
        } else {
            splashScreen = new SplashScreenCompat(this);
        }
        // Installed before initOnCreate calls super.onCreate.
        splashScreen.install();
        initOnCreate(savedInstanceState);
        Intent intent = getIntent();
        // Fails fast with NullPointerException if the launch intent is null.
        intent.getClass();
        // Handled after super.onCreate, because a matching tile intent creates the view model.
        handleIntent(intent);
        splashScreen.setKeepOnScreenCondition(
                new SplashCondition(1, this)
                );
        splashScreen.setOnExitAnimationListener(new SplashExitListener(this));
        EdgeToEdge.enable(this);
        MainContent content = new MainContent(8, this);
        ComposeContent.setContent(this, new ComposableBlock(content, true, -1279322787));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        RetainedStateHolder stateHolder = getComponentManager().stateHolder;
        if (stateHolder != null) {
            // Drops the retained state on destroy; the holder can be null, so it is checked first.
            stateHolder.state = null;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Same null check as in onCreate.
        intent.getClass();
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent, not the one that first launched the
        // activity.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Double-checked lazy creation. The volatile field publishes the instance across threads, and
     * the lock is taken only while it is still null.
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

    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    public final void handleIntent(Intent intent) {
        // Only the quick settings tile preferences action is handled. A missing component name, or
        // one that maps to no script id, is ignored.
        if (Objects2.areEqual(intent.getAction(), "android.service.quicksettings.action.QS_TILE_PREFERENCES")) {
            ComponentName componentName = (ComponentName)intent.getParcelableExtra("android.intent.extra.COMPONENT_NAME");
            if (componentName != null) {
                Integer id = TileComponents.scriptIdOf(componentName);
                if (id != null) {
                    int scriptId = id;
                    MainViewModel viewModel = getViewModel();
                    CoroutineLauncher.launch(Objects2.viewModelScope(viewModel), viewModel.dispatcher, null, new ViewModelTask(viewModel, scriptId, null, 2), 2);
                }
            }
        }
    }

    public final void initOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        getComponentManager().initStateHolder();
    }
}
