/*
 * Declares Hilt component interfaces. There are empty marker interfaces for the application, a
 * receiver and the widgets. ServiceKey exposes the automation scheduler, a ChainRepositoryContract
 * and a ScriptLauncher factory to code that fetches them from the component. Each activity has an
 * inject method, which InjectionListener calls on that activity's generated component.
 */
package unnamed

import dagger.internal.Provider
import io.github.solrora.termuxrunner.ui.MainActivity
import io.github.solrora.termuxrunner.ui.features.adbtrigger.AdbTriggerActivity
import io.github.solrora.termuxrunner.ui.features.runner.ScriptRunnerActivity
import io.github.solrora.termuxrunner.ui.features.widget.WidgetConfigurationActivity

// Hilt's generated injector interfaces of the application and its receivers, and the app's entry
// point; AppComponent implements each of them.

interface ComponentProvider

interface ApplicationComponentProvider

interface AutomationReceiverComponent

interface ScriptWidgetComponent

interface AutomationWidgetComponent

interface AutomationLogWidgetComponent

interface ServiceKey {
    val automationSchedulerProvider: Provider<AutomationScheduler>
    val scriptDaoProvider: Provider<ChainRepositoryContract>

    fun createLauncher(): ScriptLauncher
}

interface AdbTriggerActivityInjector {
    fun injectAdbTriggerActivity(activity: AdbTriggerActivity)
}

interface MainActivityInjector {
    fun injectMainActivity(activity: MainActivity)
}

interface ScriptRunnerActivityInjector {
    fun injectScriptRunnerActivity(activity: ScriptRunnerActivity)
}

interface WidgetConfigurationActivityInjector {
    fun injectWidgetConfigurationActivity(activity: WidgetConfigurationActivity)
}
