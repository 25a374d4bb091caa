/*
 * Edits a chain in local state and hands it back only on save. The name and trigger id sit in
 * saveable state, and the steps sit in a snapshot list of step DTOs built by
 * ScheduleRepository.steps from the chain's steps. Each edit rebuilds the affected step through
 * ScheduleRepository.step and replaces it by index. Saving turns the list back into the entity's
 * steps value with ScheduleRepository.stepsJson, passes a new AutomationChainEntity to onSave,
 * then closes. AutomationChips draws the selectable automations for both the trigger and each
 * step's target.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.github.solrora.termuxrunner.R
import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity

/**
 * The Chain Editor: the chain's name, the automation whose runs trigger it, and its steps, a card
 * each with its target automation, the condition on the trigger's result and the environment
 * variables passed to the target's run; + adds a step. A stored chain can be deleted.
 */
@Composable
fun ChainEditorScreen(
    chain: AutomationChainEntity?, automations: List<AutomationEntity>, onSave: (AutomationChainEntity) -> Unit, onDelete: (Int) -> Unit, onClose: () -> Unit
) {
    // System back closes without saving, the same as the arrow button.
    BackHandler(onBack = onClose)
    var name by rememberSaveable { mutableStateOf(chain?.name.orEmpty()) }
    // A new chain starts triggered by the first automation; first() throws on an empty list, so
    // the screen needs at least one automation.
    var trigger by rememberSaveable { mutableStateOf(chain?.triggerAutomationId ?: automations.first().id) }
    // Steps sit in plain remember, so unlike name and trigger they are rebuilt from chain when the
    // activity is recreated, and later changes to the chain argument do not reset them.
    val steps = remember { chain?.let { ScheduleRepository.steps(it.steps) }.orEmpty().toMutableStateList() }
    Scaffold(floatingActionButton = {
        FloatingActionButton(onClick = { steps.add(ScheduleRepository.step(automations.first().id, ScheduleRepository.CONDITIONS[0], emptyMap())) }) {
            Icon(Icons.Filled.Add, stringResource(R.string.add_step))
        }
    }) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onClose) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.cancel)) }
                Text(stringResource(R.string.chain_editor), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                // Save is disabled while the name is empty or whitespace only; a new chain is
                // saved with id 0.
                IconButton(enabled = name.isNotBlank(), onClick = {
                    onSave(AutomationChainEntity(chain?.id ?: 0, name, trigger, ScheduleRepository.stepsJson(steps)))
                    onClose()
                }) { Icon(Icons.Filled.Check, stringResource(R.string.save)) }
            }
            OptionField(R.string.chain_name, name) { name = it }
            AutomationChips(R.string.trigger_automation, automations, trigger) { trigger = it }
            if (steps.isEmpty()) {
                Text(stringResource(R.string.no_steps), color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(24.dp))
            }
            steps.forEachIndexed { index, step ->
                // Each change starts from the step as it is when it is made.
                val update = { change: (AutomationChainStepExportDto) -> AutomationChainStepExportDto -> steps[index] = change(steps[index]) }
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(stringResource(R.string.step_number, index + 1), fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                            // Removing a step shifts the later steps down by one, so their numbers
                            // and update indexes follow on the next composition.
                            IconButton(onClick = { steps.removeAt(index) }) { Icon(Icons.Filled.Delete, stringResource(R.string.delete)) }
                        }
                        // Only the target changes; the condition and variables are carried over
                        // from the current step.
                        AutomationChips(R.string.target_automation, automations, step.targetAutomationId) { target ->
                            update { ScheduleRepository.step(target, it.condition, it.envPassThrough) }
                        }
                        Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                            // A condition chip is shown selected when its string equals the step's
                            // condition.
                            ScheduleRepository.CONDITIONS.forEach { condition ->
                                FilterChip(selected = step.condition == condition, label = { Text(condition) }, onClick = {
                                    update { ScheduleRepository.step(it.targetAutomationId, condition, it.envPassThrough) }
                                })
                            }
                        }
                        Text(stringResource(R.string.env_pass_through), style = MaterialTheme.typography.titleSmall)
                        // The map that EnvRows reports replaces the step's whole variable map.
                        EnvRows(step.envPassThrough, index to steps.size) { env ->
                            update { ScheduleRepository.step(it.targetAutomationId, it.condition, env) }
                        }
                    }
                }
            }
            // Only a stored chain can be deleted; onDelete gets its id, then the screen closes.
            if (chain != null) {
                TextButton(onClick = {
                    onDelete(chain.id)
                    onClose()
                }) { Text(stringResource(R.string.delete)) }
            }
        }
    }
}

/** A chip an automation, by its label, under [label]; the selected one is [selected]. */
@Composable
private fun AutomationChips(label: Int, automations: List<AutomationEntity>, selected: Int, onSelect: (Int) -> Unit) {
    Text(stringResource(label), style = MaterialTheme.typography.titleSmall)
    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
        // Shows one chip per automation in list order, and tapping a chip reports its id. If
        // selected matches no id, no chip is shown selected.
        automations.forEach { automation ->
            FilterChip(selected = automation.id == selected, onClick = { onSelect(automation.id) }, label = { Text(automation.label) })
        }
    }
}
