/*
 * Shows a run form for the script in the view model's scriptState and hands the chosen inputs to
 * runScript. The arguments, the prefix and the environment selections are local Compose state
 * remembered inside the column. They are filled by free text or by preset chips, depending on the
 * interaction mode. Run turns the selected KEY=VALUE strings into a map and passes a blank prefix
 * as null.
 */
package unnamed

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.github.solrora.termuxrunner.R

/**
 * The run screen: the script's name, then what its interaction mode asks for before it runs: the
 * arguments and a command prefix (ARGUMENTS), or one of its argument presets, one of its prefix
 * presets and any of its environment presets, KEY=VALUE each (PRESETS). Cancel closes the screen.
 */
@Composable
fun RunnerScreen(viewModel: ScriptRunnerViewModel) {
    val script by viewModel.scriptState.collectAsState()
    AppTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.safeDrawingPadding().padding(24.dp), verticalArrangement = Arrangement.spacedBy(20.dp)) {
                // While scriptState is null the column returns early and stays empty; the name,
                // inputs and buttons appear once a script arrives.
                val waiting = script ?: return@Column
                Text(waiting.name, style = MaterialTheme.typography.titleLarge)
                var arguments by remember { mutableStateOf("") }
                var prefix by remember { mutableStateOf("") }
                val environment = remember { mutableStateListOf<String>() }
                if (waiting.interactionMode == InteractionMode.PRESETS) {
                    // Tapping an argument preset always selects it, and tapping it again leaves it
                    // selected. The prefix chip below is different: a second tap clears it.
                    PresetChips(waiting.argumentPresets, { it == arguments }) { arguments = it }
                    PresetChips(waiting.prefixPresets, { it == prefix }) { prefix = if (it == prefix) "" else it }
                    // remove returns false when the entry was absent, so one tap adds the entry
                    // and the next removes it. The list keeps the entries in the order they were
                    // selected.
                    PresetChips(waiting.envVarPresets, { it in environment }) { if (!environment.remove(it)) environment.add(it) }
                } else {
                    // Every interaction mode other than PRESETS, NONE included, shows these two
                    // text fields.
                    TextField(value = arguments, onValueChange = { arguments = it }, label = { Text(stringResource(R.string.arguments)) })
                    TextField(value = prefix, onValueChange = { prefix = it }, label = { Text(stringResource(R.string.command_prefix)) })
                }
                val activity = LocalActivity.current
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // LocalActivity.current can be null, and then Cancel does nothing.
                    OutlinedButton(onClick = { activity?.finish() }) { Text(stringResource(R.string.cancel)) }
                    // Example: selecting "A=1=2" and "FOO" gives A to "1=2" and FOO to "". The key
                    // stops at the first '=', and an entry with no '=' gets an empty value. A
                    // repeated key keeps its last value.
                    Button(onClick = {
                        val env = environment.associate { it.substringBefore('=') to it.substringAfter('=', "") }
                        viewModel.runScript(waiting, arguments, prefix.ifBlank { null }, env)
                    }) { Text(stringResource(R.string.run)) }
                }
            }
        }
    }
}

/** A chip a preset, in a row that scrolls; [selected] tells the chosen ones. */
@Composable
private fun PresetChips(presets: List<String>, selected: (String) -> Boolean, onClick: (String) -> Unit) {
    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
        // Blank presets get no chip. selected is called again on each recomposition, so the chips
        // follow the state held by the caller.
        presets.filter { it.isNotBlank() }.forEach { preset -> FilterChip(selected = selected(preset), onClick = { onClick(preset) }, label = { Text(preset) }) }
    }
}
