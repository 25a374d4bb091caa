package unnamed

/** The data-class copy of the scripts row with reuseSession or notifyOnResult changed. */
fun ScriptEntity.copy(reuseSession: Boolean = this.reuseSession, notifyOnResult: Boolean = this.notifyOnResult): ScriptEntity = ScriptEntity(
    id, orderIndex, heartbeatTimeout, heartbeatInterval, foregroundSessionBehavior, interactionMode, categoryId, name,
    interpreter, fileExtension, commandPrefix, executionParams, iconPath, adbCode, codePages, pageNames,
    argumentPresets, prefixPresets, envVarPresets, notificationActions, envVars, runInBackground, openNewSession,
    keepSessionOpen, useHeartbeat, notifyOnResult, reuseSession
)
