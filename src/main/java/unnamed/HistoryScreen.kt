/*
 * Shows the runs held by HistoryViewModel as a scrolling column, one text line per run built from
 * its summary and its lower-cased trigger source. The column recomposes whenever the view model's
 * state flow is set.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.github.solrora.termuxrunner.R

/** The run history: a row a run, with its script, time, result and what started it. */
@Composable
fun HistoryScreen(viewModel: HistoryViewModel, onClose: () -> Unit) {
    // Back calls onClose instead of leaving the activity, because MainScreen shows this screen
    // inside its own activity and clears historyOpen there.
    BackHandler(onBack = onClose)
    val executions by viewModel.executions.collectAsState()
    val context = LocalContext.current
    Column(modifier = Modifier.safeDrawingPadding().padding(16.dp).verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.history), style = MaterialTheme.typography.titleMedium)
        // An empty list, as before the view model's first load finishes, draws only the title.
        executions.forEach { run ->
            Text(run.summary(context) + " · " + run.source.name.lowercase(), modifier = Modifier.padding(vertical = 4.dp))
        }
    }
}
