/*
 * The webhook settings are kept in the SharedPreferences file named by WebhookService.SETTINGS.
 * Each field writes its change there at once, and compose state mirrors the values for display.
 * The export and import buttons go through the system document pickers into one shared callback
 * builder, which runs the DatabaseSyncer job off the main thread and reports the outcome in a
 * toast. CategorySettings reloads its list after every rename or delete by bumping a counter that
 * produceState is keyed on.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import dagger.hilt.android.EntryPointAccessors
import io.github.solrora.termuxrunner.R
import io.github.solrora.termuxrunner.data.service.WebhookService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Settings: the webhook server's port (8080 when none is set), token and LAN access, and the button
 * that starts or stops the server (which reads them when it starts); exporting the backup to a
 * file and importing one; the categories; the theme.
 */
@Composable
fun SettingsScreen(onClose: () -> Unit) {
    BackHandler(onBack = onClose)
    val context = LocalContext.current
    // Remembered, so the preferences are looked up once and the same instance is used for every
    // edit.
    val settings = remember { context.getSharedPreferences(WebhookService.SETTINGS, Context.MODE_PRIVATE) }
    var port by remember { mutableStateOf(WebhookService.port(settings).toString()) }
    var token by remember { mutableStateOf(settings.getString("token", null).orEmpty()) }
    var lanAccess by remember { mutableStateOf(settings.getBoolean("lan_access", false)) }
    // WebhookService.running is read only when this state is first created. After that, only the
    // button below changes it.
    var running by remember { mutableStateOf(WebhookService.running) }
    val syncer = remember { EntryPointAccessors.fromApplication(context, AppComponent::class.java).databaseSyncerProvider.get() as DatabaseSyncer }
    val scope = rememberCoroutineScope()
    // Takes a suspend job and a string resource id, and returns the callback the picker calls. A
    // null Uri, which the picker returns when the user cancels, does nothing.
    val backupResult = { work: suspend (Uri) -> Unit, done: Int ->
        { uri: Uri? ->
            if (uri != null) scope.launch {
                // The job runs on Dispatchers.IO, and runCatching turns any exception it throws
                // into a failed Result.
                val result = runCatching { withContext(Dispatchers.IO) { work(uri) } }
                // Success shows the given string; failure shows "Error: " followed by the
                // exception message.
                Toast.makeText(context, result.fold({ context.getString(done) }, { "Error: " + it.message }), Toast.LENGTH_SHORT).show()
            }
        }
    }
    // CreateDocument asks for a new JSON file and hands its Uri to exportBackup; the name passed
    // to launch is only a suggestion.
    val exportBackup = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json"), backupResult(syncer::exportBackup, R.string.backup_exported))
    // OpenDocument lets the user pick an existing file of the given MIME types, and importBackup
    // reads it.
    val importBackup = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), backupResult(syncer::importBackup, R.string.backup_imported))
    Column(modifier = Modifier.safeDrawingPadding().padding(16.dp).verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.webhook_running), style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(port, {
            port = it
            // Every keystroke is saved. Text that is not an integer, such as "80a" or an empty
            // field, is stored as 0.
            settings.edit { putInt("port", it.toIntOrNull() ?: 0) }
        }, label = { Text(stringResource(R.string.port)) }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), modifier = Modifier.fillMaxWidth())
        OutlinedTextField(token, {
            token = it
            // The token is stored exactly as typed, without trimming, on every change.
            settings.edit { putString("token", it) }
        }, label = { Text(stringResource(R.string.token)) }, modifier = Modifier.fillMaxWidth())
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.lan_access), modifier = Modifier.weight(1f))
            Switch(lanAccess, {
                lanAccess = it
                settings.edit { putBoolean("lan_access", it) }
            })
        }
        // The flag is flipped right after stopService or startForegroundService, so the label
        // tracks the button presses rather than a state reported by the service.
        Button(onClick = {
            val intent = Intent(context, WebhookService::class.java)
            if (running) context.stopService(intent) else ContextCompat.startForegroundService(context, intent)
            running = !running
        }) { Text(stringResource(if (running) R.string.stop_server else R.string.start_server)) }
        Text(stringResource(R.string.backup), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp))
        Row {
            Button(onClick = { exportBackup.launch("termux-script-runner-backup.json") }) { Text(stringResource(R.string.export_backup)) }
            TextButton(onClick = { importBackup.launch(arrayOf("application/json")) }) { Text(stringResource(R.string.import_backup)) }
        }
        CategorySettings()
        ThemeSettings()
    }
}

/** The script categories, each renamed or deleted here. */
@Composable
private fun CategorySettings() {
    val context = LocalContext.current
    val repository = remember { EntryPointAccessors.fromApplication(context, AppComponent::class.java).categoryRepositoryProvider.get() as CategoryRepository }
    var changes by remember { mutableIntStateOf(0) }
    // Keyed on changes, so each increment reruns the load on Dispatchers.IO. Until the first load
    // finishes, the list is empty.
    val categories by produceState(emptyList<CategoryEntity>(), changes) { value = withContext(Dispatchers.IO) { repository.getCategories() } }
    val scope = rememberCoroutineScope()
    // Runs a repository change on Dispatchers.IO and only then increments changes, so the reload
    // sees the change.
    val change = { work: suspend () -> Unit ->
        scope.launch {
            withContext(Dispatchers.IO) { work() }
            changes++
        }
    }
    // The heading is shown only when there is at least one category, so it stays hidden until the
    // first load completes.
    if (categories.isNotEmpty()) Text(stringResource(R.string.categories), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp))
    categories.forEach { category ->
        var name by remember(category) { mutableStateOf(category.name) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.category_name)) }, modifier = Modifier.weight(1f))
            // Renaming is enabled only for a non-blank name that differs from the stored one. The
            // trimmed name is what gets saved, so "  Tools " against "Tools" enables the button
            // and saves "Tools".
            TextButton(enabled = name.isNotBlank() && name != category.name, onClick = { change { repository.renameCategory(category, name.trim()) } }) {
                Text(stringResource(R.string.rename))
            }
            // The category is deleted on tap, with no confirmation step.
            TextButton(onClick = { change { repository.deleteCategory(category) } }) { Text(stringResource(R.string.delete)) }
        }
    }
}
