package unnamed

import android.app.Application
import android.content.pm.PackageManager
import io.github.solrora.termuxrunner.R
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The run-script screen's view model. A run needs Termux's RUN_COMMAND permission: without it the
 * run waits as the pending script while the screen asks for the permission. The screen closes once
 * the script has gone to Termux, or once the permission was refused.
 */
class ScriptRunnerViewModel(private val application: Application, private val launcher: ScriptLauncher) : ViewModel() {
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** The script that waits for the user's arguments or preset choice. */
    val scriptState = MutableStateFlow<Script?>(null)
    var pendingScript: Script? = null
    var pendingArguments: String? = null
    var pendingPrefix: String? = null
    var pendingEnvironment: Map<String, String>? = null

    /**
     * The script the screen was opened for. Scripts with no interaction mode run at once. Any other
     * mode only parks the script in scriptState.
     */
    fun open(script: Script) {
        if (script.interactionMode == InteractionMode.NONE) {
            runScript(script, null, null, null)
        } else {
            scriptState.value = script
        }
    }

    fun runScript(script: Script, arguments: String?, prefix: String?, environment: Map<String, String>?) {
        if (application.checkSelfPermission(RUN_COMMAND) != PackageManager.PERMISSION_GRANTED) {
            pendingScript = script
            pendingArguments = arguments
            pendingPrefix = prefix
            pendingEnvironment = environment
            emit(PermissionRequestEvent(RUN_COMMAND))
            return
        }
        viewModelScope.launch {
            launcher.launch(script, prefix, environment.orEmpty(), arguments)
            emit(CloseEvent)
        }
    }

    /**
     * The answer to the permission request. True runs the pending script, if there is one, and
     * leaves the pending fields as they are. False emits a message, closes the screen and clears
     * all four pending fields.
     */
    fun onPermissionResult(granted: Boolean) {
        if (granted) {
            val script = pendingScript
            if (script != null) {
                runScript(script, pendingArguments, pendingPrefix, pendingEnvironment)
            }
        } else {
            val message = TextResource(R.string.run_command_permission_denied, arrayOf())
            emit(MessageEvent(message))
            emit(CloseEvent)
            pendingScript = null
            pendingArguments = null
            pendingPrefix = null
            pendingEnvironment = null
        }
    }

    fun emit(event: Any) {
        events.tryEmit(event)
    }

    private companion object {
        const val RUN_COMMAND = "com.termux.permission.RUN_COMMAND"
    }
}
