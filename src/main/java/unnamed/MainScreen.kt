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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.github.solrora.termuxrunner.R
import io.github.solrora.termuxrunner.ui.features.runner.ScriptRunnerActivity

/**
 * The main list: a card a script with its name, a preview of its code (all of it for the script a
 * tile opened) and a run button that opens the script's run screen.
 */
@Composable
fun MainScreen(viewModel: MainViewModel) {
    val scripts by viewModel.scripts.collectAsState()
    val opened by viewModel.openedScript.collectAsState()
    val context = LocalContext.current
    MaterialTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.safeDrawingPadding().verticalScroll(rememberScrollState())) {
                scripts.forEach { script ->
                    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(script.name, style = MaterialTheme.typography.titleMedium)
                            val code = script.codePages.joinToString("\n")
                            Text(if (script.id == opened?.id) code else code.lineSequence().first(), style = MaterialTheme.typography.bodySmall)
                        }
                        Button(onClick = {
                            context.startActivity(Intent(context, ScriptRunnerActivity::class.java).putExtra(ScriptRunnerActivity.EXTRA_SCRIPT, script.toDomain()))
                        }) { Text(stringResource(R.string.run)) }
                    }
                }
            }
        }
    }
}
