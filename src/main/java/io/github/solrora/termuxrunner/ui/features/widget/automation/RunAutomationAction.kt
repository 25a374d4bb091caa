package io.github.solrora.termuxrunner.ui.features.widget.automation

import android.content.Context
import unnamed.ActionContext
import unnamed.ActionParameters
import unnamed.AutomationUtils
import unnamed.LaunchAction
import unnamed.ServiceKey
import unnamed.ServiceLocator
import unnamed.WidgetAction

/**
 * Widget action that triggers an automation immediately.
 */
class RunAutomationAction : WidgetAction {
    override suspend fun onAction(
        context: Context,
        actionContext: ActionContext,
        parameters: ActionParameters
    ) {
        // A missing id, automation or script ends silently. Unlike the worker, this checks no
        // constraints and saves no run times.
        val automationId = parameters[AutomationUtils.AUTOMATION_ID] ?: return
        val appComponent = ServiceLocator.get(context, ServiceKey::class.java)
        val automation = appComponent.automationSchedulerProvider.get().loadAutomation(automationId) ?: return
        val script = appComponent.scriptRepositoryProvider.get().loadScript(automation.scriptId) ?: return

        appComponent.createLauncher().launch(
            script = script.copy(reuseSession = true),
            cmdPrefix = automation.runtimePrefix,
            envVars = automation.runtimeEnv,
            args = automation.runtimeArgs,
            automationId = automation.automationId
        )

        LaunchAction().run(context, actionContext)
    }
}
