/*
 * Launches an automation's script as soon as the widget action fires, taking the id from the
 * action parameters and the scheduler, script store and launcher from a Hilt entry point.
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
import unnamed.copy

/**
 * Widget action that triggers an automation immediately.
 */
class RunAutomationAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        // A missing parameter, automation or script ends the action silently with nothing
        // launched.
        val automationId = parameters[AutomationUtils.AUTOMATION_ID] ?: return
        val appComponent = EntryPointAccessors.fromApplication(context, ServiceKey::class.java)
        val automation = appComponent.automationSchedulerProvider.get().loadAutomation(automationId) ?: return
        val script = appComponent.scriptDaoProvider.get().loadScript(automation.scriptId) ?: return

        // This path checks no Wi-Fi, charging or battery condition and saves no timestamps;
        // reuseSession is forced on only for the launched copy.
        appComponent.createLauncher().launch(
            script = script.copy(reuseSession = true).toDomain(),
            cmdPrefix = automation.runtimePrefix,
            envVars = automation.runtimeEnv,
            args = automation.runtimeArgs,
            automationId = automation.id
        )

        // It is reached only when the id, the automation and the script were all found.
        LaunchAction().run(context, glanceId)
    }
}
