/*
 * Hilt view-model component that keeps the app component and the saved state handle. It creates
 * thirteen SwitchingSlotProvider objects, numbered 0 to 12, each given the app component and this
 * holder. The providers for slots 0 to 4 are exposed to Hilt's view-model factory, keyed by
 * view-model class. The assisted map is always empty.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class NodeSlotHolder implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Passed to every provider this holder creates.
     */
    public final AppComponent component;
    public final SavedStateHandle savedState;
    public final SwitchingSlotProvider mainViewModelProvider;
    public final SwitchingSlotProvider scriptRunnerViewModelProvider;
    public final SwitchingSlotProvider widgetViewModelProvider;
    public final SwitchingSlotProvider editorViewModelProvider;
    public final SwitchingSlotProvider historyViewModelProvider;
    public final SwitchingSlotProvider provider5;
    public final SwitchingSlotProvider provider6;
    public final SwitchingSlotProvider provider7;
    public final SwitchingSlotProvider provider8;
    public final SwitchingSlotProvider provider9;
    public final SwitchingSlotProvider provider10;
    public final SwitchingSlotProvider provider11;
    public final SwitchingSlotProvider provider12;

    /**
     * component and savedState are assigned before any provider is made, so both are already set
     * when this holder is handed to each provider.
     */
    public NodeSlotHolder(AppComponent component, ScopedRegistry registry, SavedStateHandle savedState) {
        this.component = component;
        this.savedState = savedState;
        // Slot numbers must stay in step with the map below: 0 is registered for MainViewModel, 1
        // for ScriptRunnerViewModel, 2 for WidgetViewModel, 3 for EditorViewModel and 4 for
        // HistoryViewModel.
        this.mainViewModelProvider = new SwitchingSlotProvider(component, this, 0);
        this.scriptRunnerViewModelProvider = new SwitchingSlotProvider(component, this, 1);
        this.widgetViewModelProvider = new SwitchingSlotProvider(component, this, 2);
        this.editorViewModelProvider = new SwitchingSlotProvider(component, this, 3);
        this.historyViewModelProvider = new SwitchingSlotProvider(component, this, 4);
        // Slots 5 to 12 are created along with the rest but are not placed in the view-model map.
        this.provider5 = new SwitchingSlotProvider(component, this, 5);
        this.provider6 = new SwitchingSlotProvider(component, this, 6);
        this.provider7 = new SwitchingSlotProvider(component, this, 7);
        this.provider8 = new SwitchingSlotProvider(component, this, 8);
        this.provider9 = new SwitchingSlotProvider(component, this, 9);
        this.provider10 = new SwitchingSlotProvider(component, this, 10);
        this.provider11 = new SwitchingSlotProvider(component, this, 11);
        this.provider12 = new SwitchingSlotProvider(component, this, 12);
    }

    /** The app's view models, each under the slot of its provider. */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A new HashMap is built on each call, so a caller that changes it does not affect later
        // calls.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        map.put(MainViewModel.class, (Provider) mainViewModelProvider);
        map.put(ScriptRunnerViewModel.class, (Provider) scriptRunnerViewModelProvider);
        map.put(WidgetViewModel.class, (Provider) widgetViewModelProvider);
        map.put(EditorViewModel.class, (Provider) editorViewModelProvider);
        map.put(HistoryViewModel.class, (Provider) historyViewModelProvider);
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Always returns the immutable empty map, so a put on the result throws
        // UnsupportedOperationException.
        return Collections.emptyMap();
    }
}
