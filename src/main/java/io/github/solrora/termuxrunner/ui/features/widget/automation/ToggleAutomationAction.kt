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
 * Widget action that toggles the enabled/disabled state of an automation.
 */
class ToggleAutomationAction : WidgetAction {
    override suspend fun onAction(
        context: Context,
        actionContext: ActionContext,
        parameters: ActionParameters
    ) {
        val automationId = parameters[AutomationUtils.AUTOMATION_ID] ?: return
        // Both parameters are required; if either is missing, nothing changes. The given value is
        // stored as the new state, not flipped here.
        val isEnabled = parameters[AutomationUtils.ENABLED] ?: return
        val appComponent = ServiceLocator.get(context, ServiceKey::class.java)

        appComponent.automationSchedulerProvider.get().setEnabled(automationId, isEnabled)

        LaunchAction().run(context, actionContext)
    }
}
