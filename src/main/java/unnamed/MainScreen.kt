/*
 * Routes between screens inside one composable using saveable state. Each sub-screen is a nullable
 * id or a flag, checked in a fixed order, and the first one set replaces the list. Closing the
 * editor or settings clears its state and reloads the view model's lists. The list itself filters
 * the collected scripts in memory on every recomposition, while the buttons act either through
 * intents and broadcasts or by setting these states.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.github.solrora.termuxrunner.R
import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity
import io.github.solrora.termuxrunner.data.receiver.AutomationReceiver
import io.github.solrora.termuxrunner.ui.features.runner.ScriptRunnerActivity

/**
 * The main list: the scripts found by a search of names and code and a category chip, a card each
 * with its icon, name, a preview of its code (all of it for the script a
 * tile opened), an edit button that opens the editor and a run button that opens the script's run
 * screen, and an automate button that opens the automation editor for it; below them the
 * automations, each with its schedule, an enable switch, run now and edit, and the automation
 * chains, each with its trigger, which edit and New chain open in the Chain Editor. New script opens the
 * editor on a new script, Run history the latest runs, Settings the settings. The first run shows
 * the introduction first.
 */
@Composable
fun MainScreen(viewModel: MainViewModel) {
    val scripts by viewModel.scripts.collectAsState()
    val opened by viewModel.openedScript.collectAsState()
    val context = LocalContext.current
    // An id of 0 opens the editor on a new script, and null means no editor. rememberSaveable
    // keeps these choices across configuration changes and saved-state restores.
    var editing by rememberSaveable { mutableStateOf<Int?>(null) }
    var settingsOpen by rememberSaveable { mutableStateOf(false) }
    var historyOpen by rememberSaveable { mutableStateOf(false) }
    // automatedScript and editedAutomation work as a pair: a script id alone opens an empty
    // automation editor for that script, and an automation's Edit sets both.
    var automatedScript by rememberSaveable { mutableStateOf<Int?>(null) }
    var editedAutomation by rememberSaveable { mutableStateOf<Int?>(null) }
    // New chain sets 0, and the chain editor receives whatever chains.find returns for that id,
    // which is null when no chain matches.
    var editedChain by rememberSaveable { mutableStateOf<Int?>(null) }
    val chains by viewModel.chains.collectAsState()
    val automations by viewModel.automations.collectAsState()
    val showOnboarding by viewModel.showOnboarding.collectAsState()
    val categories by viewModel.categories.collectAsState()
    var query by rememberSaveable { mutableStateOf("") }
    // null is the All chip.
    var category by rememberSaveable { mutableStateOf<Int?>(null) }
    AppTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            val editedId = editing
            // The branch order sets priority: onboarding hides everything, then the script editor,
            // settings, history, the chain editor and the automation editor. At most one of them
            // shows.
            if (showOnboarding) {
                OnboardingScreen(viewModel::completeOnboarding)
            } else if (editedId != null) {
                // viewModel() gives the editor its own view model. After closing, refresh reloads
                // the lists the editor may have changed.
                EditorScreen(viewModel(), editedId) {
                    editing = null
                    viewModel.refresh()
                }
            } else if (settingsOpen) {
                SettingsScreen {
                    settingsOpen = false
                    viewModel.refresh()
                }
            } else if (historyOpen) {
                // History closes without a refresh, because its view model loads the runs once
                // when it is created.
                HistoryScreen(viewModel()) { historyOpen = false }
            } else if (editedChain != null) {
                // find returns null for a new or deleted chain, and the editor receives that as no
                // chain.
                ChainEditorScreen(chains.find { it.id == editedChain }, automations, viewModel::saveChain, viewModel::deleteChain) { editedChain = null }
            } else if (automatedScript != null) {
                // Until the scripts are loaded (after a restart), there is no script to show.
                scripts.find { it.id == automatedScript }?.let { script ->
                    AutomationEditorScreen(script, automations.find { it.id == editedAutomation }, viewModel::saveAutomation, viewModel::deleteAutomation) {
                        automatedScript = null
                        editedAutomation = null
                    }
                }
            } else {
                Column(modifier = Modifier.safeDrawingPadding().verticalScroll(rememberScrollState())) {
                    Row(modifier = Modifier.padding(16.dp)) {
                        Button(onClick = { editing = 0 }) { Text(stringResource(R.string.new_script)) }
                        TextButton(onClick = { historyOpen = true }) { Text(stringResource(R.string.history)) }
                        TextButton(onClick = { settingsOpen = true }) { Text(stringResource(R.string.settings)) }
                    }
                    OutlinedTextField(query, { query = it }, label = { Text(stringResource(R.string.search)) },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp))
                    if (categories.isNotEmpty()) {
                        Row(modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
                            FilterChip(selected = category == null, onClick = { category = null }, label = { Text(stringResource(R.string.all)) })
                            categories.forEach { item ->
                                FilterChip(selected = category == item.id, onClick = { category = item.id }, label = { Text(item.name) })
                            }
                        }
                    }
                    // A script passes when the category matches and either its name or any code
                    // page contains the query, ignoring case. For example, query "ls" with
                    // category null keeps a script whose second page holds "LS -la".
                    scripts.filter { script ->
                        (category == null || script.categoryId == category) &&
                            (script.name.contains(query, ignoreCase = true) || script.codePages.any { (it as String).contains(query, ignoreCase = true) })
                    }.forEach { script ->
                        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                            script.iconPath?.let { ScriptIcon(it) }
                            Column(modifier = Modifier.weight(1f)) {
                                Text(script.name, style = MaterialTheme.typography.titleMedium)
                                // Pages are joined with newlines. The opened script shows all of
                                // its code; others show at most 50 characters of the trimmed code
                                // on one line, so "echo a\necho b" becomes "echo a echo b".
                                val code = script.codePages.joinToString("\n")
                                if (script.id == opened?.id) Text(code, style = MaterialTheme.typography.bodySmall)
                                else Text(code.trim().take(50).replace("\n", " "), style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            }
                            TextButton(onClick = { editing = script.id }) { Text(stringResource(R.string.edit)) }
                            TextButton(onClick = { automatedScript = script.id }) { Text(stringResource(R.string.automate)) }
                            Button(onClick = {
                                context.startActivity(Intent(context, ScriptRunnerActivity::class.java).putExtra(ScriptRunnerActivity.EXTRA_SCRIPT, script.toDomain()))
                            }) { Text(stringResource(R.string.run)) }
                        }
                    }
                    // The header is drawn only when automations exist, so an empty list leaves no
                    // title.
                    if (automations.isNotEmpty()) {
                        Text(stringResource(R.string.automations), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
                    }
                    automations.forEach { automation ->
                        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                            Column(modifier = Modifier.weight(1f)) {
                                Text(automation.label, style = MaterialTheme.typography.titleSmall)
                                Text(automation.summary(context), style = MaterialTheme.typography.bodySmall)
                            }
                            // The switch is drawn from the loaded isEnabled and hands the new
                            // state to the view model; it keeps no state of its own.
                            Switch(automation.isEnabled, { viewModel.setAutomationEnabled(automation.id, it) })
                            // Run now sends an explicit broadcast to AutomationReceiver with the
                            // id under "automation_id".
                            TextButton(onClick = {
                                context.sendBroadcast(Intent(context, AutomationReceiver::class.java).putExtra("automation_id", automation.id))
                            }) { Text(stringResource(R.string.run_now)) }
                            // Edit reaches the automation editor through the owning script's id,
                            // so the editor shows only once that script is in scripts.
                            TextButton(onClick = {
                                automatedScript = automation.scriptId
                                editedAutomation = automation.id
                            }) { Text(stringResource(R.string.edit)) }
                        }
                    }
                    // The chain header and New chain appear only when some automation exists to
                    // trigger a chain, but existing chains are still listed below without them.
                    if (automations.isNotEmpty()) {
                        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(stringResource(R.string.chains), style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                            TextButton(onClick = { editedChain = 0 }) { Text(stringResource(R.string.new_chain)) }
                        }
                    }
                    chains.forEach { chain ->
                        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                            Column(modifier = Modifier.weight(1f)) {
                                Text(chain.name, style = MaterialTheme.typography.titleSmall)
                                // A chain whose trigger automation is not found shows an empty
                                // label in its text.
                                val trigger = automations.find { it.id == chain.triggerAutomationId }?.label.orEmpty()
                                Text(stringResource(R.string.after_automation, trigger), style = MaterialTheme.typography.bodySmall)
                            }
                            TextButton(onClick = { editedChain = chain.id }) { Text(stringResource(R.string.edit)) }
                        }
                    }
                }
            }
        }
    }
}

/** The automation's type, next run and last result. */
private fun AutomationEntity.summary(context: Context): String {
    // listOfNotNull drops the next-run and result parts when they are null, so an automation with
    // neither shows only its type name. Otherwise the parts are joined with " · ".
    return listOfNotNull(
        type.name,
        nextRunTimestamp?.let { context.getString(R.string.next_run, shortDateTime(it)) },
        lastExitCode?.let { context.getString(if (it == 0) R.string.script_succeeded else R.string.script_failed) }
    ).joinToString(" · ")
}
