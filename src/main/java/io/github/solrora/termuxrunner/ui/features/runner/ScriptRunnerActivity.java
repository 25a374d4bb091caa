package io.github.solrora.termuxrunner.ui.features.runner;

import android.os.Bundle;

import java.util.LinkedHashMap;

import unnamed.ActivityComponentManager;
import unnamed.BaseComponentActivity;
import unnamed.ComposableBlock;
import unnamed.ComposeContent;
import unnamed.CoroutineLauncher;
import unnamed.GeneratedComponent;
import unnamed.InjectionListener;
import unnamed.LifecycleContainer;
import unnamed.LifecycleRegistry;
import unnamed.LifecycleScopes;
import unnamed.LifecycleState;
import unnamed.Reflection;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.ResultObserver;
import unnamed.ResultRegistry;
import unnamed.RetainedStateHolder;
import unnamed.RunnerCollector;
import unnamed.RunnerContent;
import unnamed.RunnerResultCallback;
import unnamed.RunnerViewModelLambda;
import unnamed.ScriptRunnerViewModel;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLazy;

/**
 * Registers its result launcher in the constructor, before any lifecycle state is reached.
 */
public final class ScriptRunnerActivity extends BaseComponentActivity implements GeneratedComponent {
    public static final int DEFAULT_VALUE = 0;
    public final ResultLauncher scriptLauncher;
    public final ViewModelLazy viewModel;
    public boolean injected;
    public final Object componentLock;
    public volatile ActivityComponentManager componentManager;

    public ScriptRunnerActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new InjectionListener(this, 1));
        RunnerViewModelLambda factoryProducer = new RunnerViewModelLambda(this, 0);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ScriptRunnerViewModel.class), new RunnerViewModelLambda(this, 1), factoryProducer, new RunnerViewModelLambda(this, 2));
        ResultContract contract = new ResultContract(1);
        RunnerResultCallback callback = new RunnerResultCallback(this);
        ResultRegistry registry = this.activityResultRegistry;
        registry.getClass();
        // Each registration gets a unique key from the counter, e.g. "activity_rq#0", then
        // "activity_rq#1".
        String key = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
        LinkedHashMap map = registry.keyToLifecycleContainers;
        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        // Registration is refused once the lifecycle is STARTED or later. Because this runs in the
        // constructor, the state is still earlier, so the throw branch is only hit if this code
        // moves later.
        if (lifecycle.state.compareTo(LifecycleState.STARTED) >= 0) {
            key = "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.state + ". LifecycleOwners " +
                "must call register before they are STARTED.";
            throw new IllegalStateException(key.toString());
        } else {
            registry.registerKey(key);
            LifecycleContainer lifecycleContainer = (LifecycleContainer)map.get(key);
            // An existing container for the key is reused; otherwise a new one is bound to this
            // activity's lifecycle.
            if (lifecycleContainer == null) {
                lifecycleContainer = new LifecycleContainer(lifecycle);
            }
            ResultObserver observer = new ResultObserver(registry, key, callback,
                    contract);

            // The observer is attached to the lifecycle and also tracked in the container, so the
            // container keeps a record of every observer it added.
            lifecycleContainer.lifecycle.addObserver(observer);
            lifecycleContainer.observers.add(observer);
            map.put(key, lifecycleContainer);
            // The launcher shares the observer's key and contract, so launched results are
            // delivered to the callback.
            scriptLauncher = new ResultLauncher(registry, key, contract);
        }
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

    public final ScriptRunnerViewModel getViewModel() {
        return (ScriptRunnerViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate and the state holder setup must run before content or coroutines touch
        // the view model.
        initOnCreate(savedInstanceState);

        RunnerContent content = new RunnerContent(26, this);

        ComposeContent.setContent(this, new ComposableBlock(content, true, 1505832934));
        // Collection runs in the lifecycle scope and is cancelled when the activity is destroyed.
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(this), null, null, new RunnerCollector(this, null, 1), 3);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        RetainedStateHolder stateHolder = getComponentManager().stateHolder;
        if (stateHolder != null) {
            stateHolder.state = null;
        }
    }

    public final void initOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        getComponentManager().initStateHolder();
    }
}
