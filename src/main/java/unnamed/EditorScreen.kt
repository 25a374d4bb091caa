/*
 * Draws the editor for one script from the view model's scriptState and sends each change back as
 * a view model call, so the view model's script is the single copy that Save writes. The screen
 * opens the script once per visit, draws nothing until it is loaded, and clamps the page in view
 * to the script's pages. The code field keeps its own TextFieldValue per page so the cursor
 * survives recomposition, and it resyncs when the page's text changes elsewhere. Page deletion
 * goes through pageToDelete and a confirmation dialog, and stored scripts also list their saved
 * versions.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import io.github.solrora.termuxrunner.R
import java.io.File
import java.text.DateFormat
import java.util.Date

/**
 * The script editor: name, icon (and, for a new script, importing a file), a chip a code page, the
 * page's name and code (CodeEditor), page actions, Save, which stores the script and closes the editor, and the
 * script's options; a stored script's saved versions, which can be restored into the editor.
 */
@Composable
fun EditorScreen(viewModel: EditorViewModel, scriptId: Int, onClose: () -> Unit) {
    // Opened once per visit: a recreated activity keeps the edits that the view model holds.
    var opened by rememberSaveable(scriptId) { mutableStateOf(false) }
    LaunchedEffect(scriptId) {
        // On the first visit opened is false, so the script is loaded. After the activity is
        // recreated, opened comes back true, and a view model that still holds a script is left
        // alone. If the view model lost it, scriptState is null and the script is loaded again.
        if (!opened || viewModel.scriptState.value == null) viewModel.open(scriptId)
        opened = true
    }
    BackHandler(onBack = onClose)
    // Nothing is drawn while the script loads, because open sets scriptState to null for a stored
    // script until the database answers.
    val script = viewModel.scriptState.collectAsState().value ?: return
    // Restoring a version or importing a file can leave fewer pages than the selected index, so
    // the index is clamped; for example, index 3 with 2 pages shows page 1.
    val page = viewModel.selectedPageIndex.intValue.coerceIn(0, script.codePages.size - 1)
    // OpenDocument gives a null uri when the picker is cancelled, and then nothing happens.
    val importFile = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let(viewModel::importScript) }
    val pickIcon = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let(viewModel::processSelectedImage) }
    Column(modifier = Modifier.safeDrawingPadding().padding(16.dp).verticalScroll(rememberScrollState())) {
        OutlinedTextField(script.name, viewModel::updateName, label = { Text(stringResource(R.string.script_name)) }, modifier = Modifier.fillMaxWidth())
        Row(verticalAlignment = Alignment.CenterVertically) {
            script.iconPath?.let { ScriptIcon(it) }
            TextButton(onClick = { pickIcon.launch(arrayOf("image/*")) }) { Text(stringResource(R.string.pick_icon)) }
            // Importing replaces the whole script, so it is offered only for a script that has not
            // been stored yet (id 0).
            if (script.id == 0) {
                TextButton(onClick = { importFile.launch(arrayOf("*/*")) }) { Text(stringResource(R.string.import_file)) }
            }
        }
        Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
            script.codePages.indices.forEach { index ->
                val name = script.pageNames.getOrNull(index).orEmpty()
                FilterChip(selected = index == page, onClick = { viewModel.selectPage(index) },
                    label = { Text(name.ifEmpty { stringResource(R.string.page_number, index + 1) }) })
            }
            TextButton(onClick = viewModel::addPage) { Text(stringResource(R.string.add_page)) }
        }
        OutlinedTextField(script.pageNames.getOrNull(page).orEmpty(), { viewModel.renamePage(page, it) },
            label = { Text(stringResource(R.string.page_name)) }, modifier = Modifier.fillMaxWidth())
        // key(page) gives each page its own remembered field, so switching pages starts a fresh
        // field from that page's code with the cursor at the end.
        key(page) {
            val code = script.codePages[page]
            var field by remember { mutableStateOf(TextFieldValue(code, TextRange(code.length))) }
            // A text set elsewhere (a restored version, an imported file) replaces the field's.
            LaunchedEffect(code) { if (field.text != code) field = TextFieldValue(code, TextRange(code.length)) }
            // The field is updated before the view model so the selection stays as typed;
            // updatePage writes to the view model's selected page.
            CodeEditor(field, {
                field = it
                viewModel.updatePage(it.text)
            }, script.interpreter)
        }
        Row {
            // On the first page this asks to move to index -1, which reorderPage rejects as out of
            // range, so nothing moves.
            TextButton(onClick = { viewModel.reorderPage(page, page - 1) }) { Text(stringResource(R.string.move_page_left)) }
            // Setting pageToDelete opens the dialog below; the view model still refuses to delete
            // a script's only page.
            TextButton(onClick = { viewModel.pageToDelete.value = page }) { Text(stringResource(R.string.delete_page)) }
            TextButton(onClick = onClose) { Text(stringResource(R.string.cancel)) }
            // onClose runs only after the insert or update has finished.
            Button(onClick = { viewModel.save(onClose) }) { Text(stringResource(R.string.save)) }
        }
        ScriptOptions(viewModel, script)
        // Versions are stored under the script's id, so a script not yet stored (id 0) has none to
        // show.
        if (script.id != 0) {
            val versions by viewModel.versions.collectAsState()
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.versions), style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                TextButton(onClick = viewModel::saveVersion) { Text(stringResource(R.string.save_version)) }
            }
            if (versions.isEmpty()) Text(stringResource(R.string.no_versions))
            versions.forEach { version ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // An unlabelled version shows its timestamp, read as epoch milliseconds, as a
                    // short date and medium time in the default locale.
                    Text(version.label ?: DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(Date(version.timestamp)), modifier = Modifier.weight(1f))
                    TextButton(onClick = { viewModel.restoreVersion(version) }) { Text(stringResource(R.string.restore)) }
                }
            }
        }
    }
    // The dialog sits outside the scrolling column; dismissing it and Cancel both clear
    // pageToDelete without deleting anything.
    if (viewModel.pageToDelete.value != null) {
        AlertDialog(
            onDismissRequest = viewModel::dismissDeletePageDialog,
            confirmButton = { TextButton(onClick = viewModel::confirmDeletePage) { Text(stringResource(R.string.delete)) } },
            dismissButton = { TextButton(onClick = viewModel::dismissDeletePageDialog) { Text(stringResource(R.string.cancel)) } },
            text = { Text(stringResource(R.string.delete_page_confirm)) }
        )
    }
}

/**
 * The script's category (a new one can be added) and run options: interpreter, command prefix and
 * parameters, ADB code, how it asks for input, its argument, prefix and environment (KEY=VALUE)
 * presets (one a line), result notification, background run, a Termux session kept open,
 * heartbeats (their interval and time-out in seconds), and its environment variables, a key and a
 * value a row.
 */
@Composable
private fun ScriptOptions(viewModel: EditorViewModel, script: Script) {
    Text(stringResource(R.string.options), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp))
    val categories by viewModel.categories.collectAsState()
    // The draft category name is plain remembered state, so it is not kept when the activity is
    // recreated.
    var newCategory by remember { mutableStateOf("") }
    Row(modifier = Modifier.horizontalScroll(rememberScrollState()), verticalAlignment = Alignment.CenterVertically) {
        FilterChip(selected = script.categoryId == null, onClick = { viewModel.edit { it.with(categoryId = null) } }, label = { Text(stringResource(R.string.no_category)) })
        categories.forEach { category ->
            FilterChip(selected = script.categoryId == category.id, onClick = { viewModel.edit { it.with(categoryId = category.id) } }, label = { Text(category.name) })
        }
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(newCategory, { newCategory = it }, label = { Text(stringResource(R.string.new_category)) }, modifier = Modifier.weight(1f))
        // The button stays disabled for blank text; the trimmed name is added, the new category is
        // selected for the script, and the field is cleared.
        TextButton(enabled = newCategory.isNotBlank(), onClick = {
            viewModel.addCategory(newCategory.trim())
            newCategory = ""
        }) { Text(stringResource(R.string.add)) }
    }
    OptionField(R.string.interpreter, script.interpreter) { value -> viewModel.edit { it.with(interpreter = value) } }
    OptionField(R.string.command_prefix, script.commandPrefix) { value -> viewModel.edit { it.with(commandPrefix = value) } }
    OptionField(R.string.execution_params, script.executionParams) { value -> viewModel.edit { it.with(executionParams = value) } }
    // Empty text is stored as null rather than as an empty code.
    OptionField(R.string.adb_code, script.adbCode.orEmpty()) { value -> viewModel.edit { it.with(adbCode = value.ifEmpty { null }) } }
    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
        InteractionMode.values().forEach { mode ->
            FilterChip(selected = script.interactionMode == mode, onClick = { viewModel.edit { it.with(interactionMode = mode) } }, label = { Text(mode.name) })
        }
    }
    // Splitting on newlines keeps empty entries, so empty text gives one empty preset and a
    // trailing newline adds an empty last entry. This lets the user start a new line.
    OptionField(R.string.argument_presets, script.argumentPresets.joinToString("\n")) { value -> viewModel.edit { it.with(argumentPresets = value.split("\n")) } }
    OptionField(R.string.prefix_presets, script.prefixPresets.joinToString("\n")) { value -> viewModel.edit { it.with(prefixPresets = value.split("\n")) } }
    OptionField(R.string.env_var_presets, script.envVarPresets.joinToString("\n")) { value -> viewModel.edit { it.with(envVarPresets = value.split("\n")) } }
    CheckOption(R.string.notify_on_result, script.notifyOnResult) { value -> viewModel.edit { it.with(notifyOnResult = value) } }
    CheckOption(R.string.run_in_background, script.runInBackground) { value -> viewModel.edit { it.with(runInBackground = value) } }
    CheckOption(R.string.keep_session_open, script.keepSessionOpen) { value -> viewModel.edit { it.with(keepSessionOpen = value) } }
    CheckOption(R.string.use_heartbeat, script.useHeartbeat) { value -> viewModel.edit { it.with(useHeartbeat = value) } }
    if (script.useHeartbeat) {
        // The interval is stored in milliseconds but edited in whole seconds; 1500 ms shows as 1.
        // Text that isn't a whole number, empty text included, leaves the stored value unchanged,
        // so the field shows it again.
        OptionField(R.string.heartbeat_interval, (script.heartbeatInterval / 1000).toString()) { value ->
            value.toLongOrNull()?.let { seconds -> viewModel.edit { it.with(heartbeatInterval = seconds * 1000) } }
        }
        OptionField(R.string.heartbeat_timeout, (script.heartbeatTimeout / 1000).toString()) { value ->
            value.toLongOrNull()?.let { seconds -> viewModel.edit { it.with(heartbeatTimeout = seconds * 1000) } }
        }
    }
    Text(stringResource(R.string.env_vars), style = MaterialTheme.typography.titleSmall)
    // Passing the script's id as owner makes the rows reload only when another script is opened,
    // not on every edit.
    EnvRows(script.envVars, script.id) { envVars -> viewModel.edit { it.with(envVars = envVars) } }
}

/**
 * Environment variables, a key and a value a row, and a button that adds a row; [onChange] gets
 * them without the blank keys. The rows are read from [values] again when [owner] changes.
 */
@Composable
fun EnvRows(values: Map<String, String>, owner: Any, onChange: (Map<String, String>) -> Unit) {
    // The rows are remembered per owner, so the list the user is editing, including rows with
    // blank keys, is not replaced by the filtered map coming back.
    val rows = remember(owner) { values.toList().toMutableStateList() }
    // Rows with blank keys are dropped from the map; when two rows share a key, toMap keeps the
    // later row's value.
    val storeRows = { onChange(rows.filter { row -> row.first.isNotBlank() }.toMap()) }
    rows.forEachIndexed { index, (key, value) ->
        Row {
            OutlinedTextField(key, {
                // The edited row is rewritten in place, and then the whole list is pushed out
                // through onChange.
                EntryFormatter(rows, index, value, 2).invoke(it)
                storeRows()
            }, label = { Text(stringResource(R.string.env_key)) }, modifier = Modifier.weight(1f))
            OutlinedTextField(value, {
                EntryFormatter(rows, index, key, 3).invoke(it)
                storeRows()
            }, label = { Text(stringResource(R.string.env_value)) }, modifier = Modifier.weight(1f))
        }
    }
    // A new row has a blank key, so it reaches onChange only once a key is typed.
    TextButton(onClick = { rows.add("" to "") }) { Text(stringResource(R.string.add_env_var)) }
}

/** A text field across the width, with its label. */
@Composable
fun OptionField(label: Int, value: String, onChange: (String) -> Unit) {
    OutlinedTextField(value, onChange, label = { Text(stringResource(label)) }, modifier = Modifier.fillMaxWidth())
}

/** A check box with its label, the whole row toggling it. */
@Composable
fun CheckOption(label: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
    // The Checkbox gets no handler of its own, so the row's toggleable receives every click and
    // the whole row is one touch target.
    Row(modifier = Modifier.toggleable(checked, onValueChange = onChange), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked, null)
        Text(stringResource(label))
    }
}

/** A script's icon, 40 dp. */
@Composable
fun ScriptIcon(path: String) {
    // The icon is treated as decorative and has no content description.
    AsyncImage(model = File(path), contentDescription = null, modifier = Modifier.size(40.dp))
}
