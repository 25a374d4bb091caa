package unnamed

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.github.solrora.termuxrunner.R
import io.github.solrora.termuxrunner.ui.features.runner.ScriptRunnerActivity

/**
 * The main list: a card a script with its name, a preview of its code (all of it for the script a
 * tile opened), an edit button that opens the editor and a run button that opens the script's run
 * screen; New script opens the editor on a new script, Run history the latest runs, Settings the
 * settings.
 */
@Composable
fun MainScreen(viewModel: MainViewModel) {
    val scripts by viewModel.scripts.collectAsState()
    val opened by viewModel.openedScript.collectAsState()
    val context = LocalContext.current
    var editing by rememberSaveable { mutableStateOf<Int?>(null) }
    var settingsOpen by rememberSaveable { mutableStateOf(false) }
    var historyOpen by rememberSaveable { mutableStateOf(false) }
    MaterialTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            val editedId = editing
            if (editedId != null) {
                EditorScreen(viewModel(), editedId) {
                    editing = null
                    viewModel.refresh()
                }
            } else if (settingsOpen) {
                SettingsScreen { settingsOpen = false }
            } else if (historyOpen) {
                HistoryScreen(viewModel()) { historyOpen = false }
            } else {
                Column(modifier = Modifier.safeDrawingPadding().verticalScroll(rememberScrollState())) {
                    Row(modifier = Modifier.padding(16.dp)) {
                        Button(onClick = { editing = 0 }) { Text(stringResource(R.string.new_script)) }
                        TextButton(onClick = { historyOpen = true }) { Text(stringResource(R.string.history)) }
                        TextButton(onClick = { settingsOpen = true }) { Text(stringResource(R.string.settings)) }
                    }
                    scripts.forEach { script ->
                        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                            Column(modifier = Modifier.weight(1f)) {
                                Text(script.name, style = MaterialTheme.typography.titleMedium)
                                val code = script.codePages.joinToString("\n")
                                Text(if (script.id == opened?.id) code else code.lineSequence().first(), style = MaterialTheme.typography.bodySmall)
                            }
                            TextButton(onClick = { editing = script.id }) { Text(stringResource(R.string.edit)) }
                            Button(onClick = {
                                context.startActivity(Intent(context, ScriptRunnerActivity::class.java).putExtra(ScriptRunnerActivity.EXTRA_SCRIPT, script.toDomain()))
                            }) { Text(stringResource(R.string.run)) }
                        }
                    }
                }
            }
        }
    }
}
