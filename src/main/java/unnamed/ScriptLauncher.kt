package unnamed

import android.content.Intent
import io.github.solrora.termuxrunner.data.service.HeartbeatService
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs scripts in Termux. A script's code pages are written to a file under Termux's home, named
 * after the script with its file extension, and run there by its interpreter, behind the command
 * prefix, with the script's and the run's environment variables and the run's arguments. The run
 * is recorded in script_executions; Termux reports its end on a socket on 127.0.0.1. A script that
 * uses heartbeats sends one every heartbeatInterval to another socket while it runs, and
 * HeartbeatService watches for them until the run ends.
 */
class ScriptLauncher(
    private val packageName: String,
    private val widgetUpdater: WidgetUpdater,
    private val shortcutHelper: ShortcutHelper,
    private val notificationHelper: NotificationHelper,
    private val coordinator: AppCoordinator
) {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    suspend fun launch(
        script: Script,
        cmdPrefix: String? = null,
        envVars: Map<String, String> = emptyMap(),
        args: String? = null,
        automationId: Int? = null
    ) {
        val started = System.currentTimeMillis()
        val source = if (automationId != null) TriggerSource.AUTOMATION else TriggerSource.MANUAL
        val executionId = coordinator.executionRepository.record(
            ScriptExecution(0, script.id, script.name, started, -1, null, args, source, null)
        )
        val server = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        val heartbeats = if (script.useHeartbeat) ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")) else null
        val callbacks = ExitCallbacks(
            onSuccess = { finish(script, executionId, started, true, automationId, heartbeats) },
            onFailure = { finish(script, executionId, started, false, automationId, heartbeats) }
        )
        scope.launch { awaitExit(server, callbacks) }
        heartbeats?.let { scope.launch { awaitHeartbeats(it, script) } }
        try {
            coordinator.termuxLauncher.send(
                buildIntent(script, cmdPrefix ?: script.commandPrefix, script.envVars + envVars, args, server.localPort, heartbeats?.localPort)
            )
        } catch (e: RuntimeException) {
            server.close()
            heartbeats?.close()
            throw e
        }
        // The watch starts with the run, so that a run that never sends a heartbeat is noticed too.
        if (heartbeats != null) HeartbeatService.watch(coordinator.termuxLauncher.context, script, true)
    }

    /**
     * Records the result, ends the heartbeat watch and redraws the widgets that show runs; an
     * automation's run also stores its result on the automation and in its log, and goes on to the
     * chains it triggers.
     */
    private fun finish(script: Script, executionId: Long, started: Long, success: Boolean, automationId: Int?, heartbeats: ServerSocket?) {
        if (script.notifyOnResult) notificationHelper.notifyResult(script, success)
        heartbeats?.let {
            it.close()
            HeartbeatService.watch(coordinator.termuxLauncher.context, script, false)
        }
        scope.launch {
            coordinator.executionRepository.setResult(executionId, if (success) 0 else 1, System.currentTimeMillis() - started)
            automationId?.let { id ->
                coordinator.automationScheduler.recordResult(id, if (success) 0 else 1)
                coordinator.historyManager.record(id, if (success) 0 else 1)
            }
            widgetUpdater.updateRunWidgets()
            automationId?.let { coordinator.automationScheduler.runChains(it, success, coordinator.scheduleRepository) }
        }
    }

    /**
     * Takes Termux's one connection and reads one line: only "EXIT_OK" counts as success. A read
     * error, like a closed stream, ends in onFailure.
     */
    private fun awaitExit(server: ServerSocket, callbacks: ExitCallbacks) {
        val socket = server.use { it.accept() }
        val line = socket.use {
            try {
                it.getInputStream().bufferedReader().readLine()
            } catch (e: Exception) {
                null
            }
        }
        if (line == "EXIT_OK") callbacks.onSuccess() else callbacks.onFailure()
    }

    /**
     * Each connection to [server] is a heartbeat of the run of [script], handed on to
     * HeartbeatService, until the end of the run closes [server].
     */
    private fun awaitHeartbeats(server: ServerSocket, script: Script) {
        while (true) {
            (runCatching { server.accept() }.getOrNull() ?: return).close()
            HeartbeatService.watch(coordinator.termuxLauncher.context, script, true)
        }
    }

    /**
     * Termux's RUN_COMMAND intent that runs [script] through bash and reports to [port], and while
     * it runs sends a heartbeat to [heartbeatPort] every heartbeatInterval when there is one.
     */
    fun buildIntent(script: Script, prefix: String, env: Map<String, String>, args: String?, port: Int, heartbeatPort: Int? = null): Intent {
        val file = "$HOME/.script_runner/" + script.name.replace(Regex("[^A-Za-z0-9._-]"), "_") + "." + script.fileExtension
        val command = buildString {
            append("mkdir -p \"$HOME/.script_runner\" && cat > ").append(quote(file)).append(" <<'__SCRIPT_EOF__'\n")
            append(script.joinCodePages()).append("\n__SCRIPT_EOF__\n")
            env.forEach { (name, value) -> append("export ").append(name).append('=').append(quote(value)).append('\n') }
            if (heartbeatPort != null) {
                append("( while sleep ").append((script.heartbeatInterval / 1000).coerceAtLeast(1))
                append("; do echo > /dev/tcp/127.0.0.1/").append(heartbeatPort).append("; done ) 2>/dev/null &\nHEARTBEAT_PID=\$!\n")
            }
            listOf(prefix, script.interpreter, script.executionParams, quote(file), args.orEmpty())
                .filter { it.isNotBlank() }.joinTo(this, " ")
            append("\nif [ $? -eq 0 ]; then echo EXIT_OK; else echo EXIT_FAIL; fi > /dev/tcp/127.0.0.1/").append(port).append('\n')
            if (heartbeatPort != null) append("kill \$HEARTBEAT_PID\n")
            if (!script.runInBackground && script.keepSessionOpen) append("exec bash\n")
        }
        // Session actions of RUN_COMMAND: 0 and 2 switch to a new session, 1 and 3 keep the current
        // one; 0 and 1 open Termux's activity, which a KEEP_OPEN foreground session asks for.
        val newSession = script.openNewSession && !script.reuseSession
        val openActivity = script.foregroundSessionBehavior == ForegroundBehavior.KEEP_OPEN
        val sessionAction = (if (newSession) 0 else 1) + (if (openActivity) 0 else 2)
        return Intent("com.termux.RUN_COMMAND")
            .setClassName("com.termux", "com.termux.app.RunCommandService")
            .putExtra("com.termux.RUN_COMMAND_PATH", "$BIN/bash")
            .putExtra("com.termux.RUN_COMMAND_ARGUMENTS", arrayOf("-c", command))
            .putExtra("com.termux.RUN_COMMAND_WORKDIR", HOME)
            .putExtra("com.termux.RUN_COMMAND_BACKGROUND", script.runInBackground)
            .putExtra("com.termux.RUN_COMMAND_SESSION_ACTION", sessionAction.toString())
            .putExtra("com.termux.RUN_COMMAND_COMMAND_LABEL", script.name)
    }

    private fun quote(text: String) = "'" + text.replace("'", "'\\''") + "'"

    private companion object {
        const val HOME = "/data/data/com.termux/files/home"
        const val BIN = "/data/data/com.termux/files/usr/bin"
    }
}
