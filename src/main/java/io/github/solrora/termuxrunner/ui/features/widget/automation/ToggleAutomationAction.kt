/*
 * Sets an automation's enabled flag from a widget action, using the id and target state carried in
 * the action parameters and the scheduler obtained through a Hilt entry point.
 */
package io.github.solrora.termuxrunner.ui.features.widget.automation

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import dagger.hilt.android.EntryPointAccessors
import unnamed.AutomationUtils
import unnamed.LaunchAction
import unnamed.ServiceKey

/**
 * Widget action that toggles the enabled/disabled state of an automation.
 */
class ToggleAutomationAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        val automationId = parameters[AutomationUtils.AUTOMATION_ID] ?: return
        // The parameter carries the target state instead of flipping the stored one; if either
        // parameter is missing, the action ends with no change.
        val isEnabled = parameters[AutomationUtils.ENABLED] ?: return
        val appComponent = EntryPointAccessors.fromApplication(context, ServiceKey::class.java)

        appComponent.automationSchedulerProvider.get().setEnabled(automationId, isEnabled)

        // It runs only when both parameters are present, after the setEnabled call.
        LaunchAction().run(context, glanceId)
    }
}
