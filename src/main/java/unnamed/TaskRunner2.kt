package unnamed

import android.content.Intent

/**
 * Runs scripts in Termux. A script's code pages are written to a file under Termux's home, named
 * after the script with its file extension, and run there by its interpreter, behind the command
 * prefix, with the script's and the run's environment variables and the run's arguments.
 */
class TaskRunner2(
    private val packageName: String,
    private val widgetUpdater: WidgetUpdater,
    private val shortcutHelper: ShortcutHelper,
    private val notificationHelper: NotificationHelper,
    private val coordinator: AppCoordinator
) {
    fun launch(
        script: Script,
        cmdPrefix: String? = null,
        envVars: Map<String, String> = emptyMap(),
        args: String? = null,
        automationId: Int? = null
    ) {
        coordinator.termuxLauncher.send(buildIntent(script, cmdPrefix ?: script.commandPrefix, script.envVars + envVars, args))
    }

    /** Termux's RUN_COMMAND intent that runs [script] through bash. */
    fun buildIntent(script: Script, prefix: String, env: Map<String, String>, args: String?): Intent {
        val file = "$HOME/.script_runner/" + script.name.replace(Regex("[^A-Za-z0-9._-]"), "_") + "." + script.fileExtension
        val command = buildString {
            append("mkdir -p \"$HOME/.script_runner\" && cat > ").append(quote(file)).append(" <<'__SCRIPT_EOF__'\n")
            append(script.joinCodePages()).append("\n__SCRIPT_EOF__\n")
            env.forEach { (name, value) -> append("export ").append(name).append('=').append(quote(value)).append('\n') }
            listOf(prefix, script.interpreter, script.executionParams, quote(file), args.orEmpty())
                .filter { it.isNotBlank() }.joinTo(this, " ")
            append('\n')
            if (!script.runInBackground && script.keepSessionOpen) append("exec bash\n")
        }
        // Session actions of RUN_COMMAND: 0 switches to a new session, 1 keeps the current one.
        val sessionAction = if (script.openNewSession && !script.reuseSession) "0" else "1"
        return Intent("com.termux.RUN_COMMAND")
            .setClassName("com.termux", "com.termux.app.RunCommandService")
            .putExtra("com.termux.RUN_COMMAND_PATH", "$BIN/bash")
            .putExtra("com.termux.RUN_COMMAND_ARGUMENTS", arrayOf("-c", command))
            .putExtra("com.termux.RUN_COMMAND_WORKDIR", HOME)
            .putExtra("com.termux.RUN_COMMAND_BACKGROUND", script.runInBackground)
            .putExtra("com.termux.RUN_COMMAND_SESSION_ACTION", sessionAction)
            .putExtra("com.termux.RUN_COMMAND_COMMAND_LABEL", script.name)
    }

    private fun quote(text: String) = "'" + text.replace("'", "'\\''") + "'"

    private companion object {
        const val HOME = "/data/data/com.termux/files/home"
        const val BIN = "/data/data/com.termux/files/usr/bin"
    }
}
