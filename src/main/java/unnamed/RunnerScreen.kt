package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.github.solrora.termuxrunner.R

/**
 * The run screen: the script's name, then what its interaction mode asks for before it runs, the
 * arguments (ARGUMENTS) or one of its argument presets (PRESETS).
 */
@Composable
fun RunnerScreen(viewModel: ScriptRunnerViewModel) {
    val script by viewModel.scriptState.collectAsState()
    AppTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.safeDrawingPadding().padding(24.dp), verticalArrangement = Arrangement.spacedBy(20.dp)) {
                val waiting = script ?: return@Column
                Text(waiting.name, style = MaterialTheme.typography.titleLarge)
                if (waiting.interactionMode == InteractionMode.PRESETS) {
                    waiting.argumentPresets.forEach { preset ->
                        OutlinedButton(onClick = { viewModel.runScript(waiting, preset, null, null) }) { Text(preset) }
                    }
                } else {
                    var arguments by remember { mutableStateOf("") }
                    TextField(value = arguments, onValueChange = { arguments = it }, label = { Text(stringResource(R.string.arguments)) })
                    Button(onClick = { viewModel.runScript(waiting, arguments, null, null) }) { Text(stringResource(R.string.run)) }
                }
            }
        }
    }
}
