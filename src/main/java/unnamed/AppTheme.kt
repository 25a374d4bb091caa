package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dagger.hilt.android.EntryPointAccessors
import io.github.solrora.termuxrunner.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** MaterialTheme in the chosen colours: the custom theme in use, else light or dark by the mode. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val component = remember { EntryPointAccessors.fromApplication(context, AppComponent::class.java) }
    val preferences = remember { component.provider32.get() as ThemePreferences }
    val mode by preferences.mode.collectAsState()
    val themeId by preferences.customThemeId.collectAsState()
    val custom by produceState<CustomThemeEntity?>(null, themeId) {
        value = withContext(Dispatchers.IO) { (component.provider27.get() as CustomThemeRepository).getThemes() }.find { it.id == themeId }
    }
    val dark = when (mode) {
        ModeOption.SYSTEM -> isSystemInDarkTheme()
        ModeOption.LIGHT -> false
        ModeOption.DARK -> true
    }
    MaterialTheme(colorScheme = custom?.colorScheme() ?: if (dark) darkColorScheme() else lightColorScheme(), content = content)
}

/**
 * The theme settings: the mode, the theme in use (the default or a custom one) and its colour
 * roles, and a new custom theme made from a primary colour typed in hex, light or dark.
 */
@Composable
fun ThemeSettings() {
    val context = LocalContext.current
    val component = remember { EntryPointAccessors.fromApplication(context, AppComponent::class.java) }
    val preferences = remember { component.provider32.get() as ThemePreferences }
    val repository = remember { component.provider27.get() as CustomThemeRepository }
    val mode by preferences.mode.collectAsState()
    val themeId by preferences.customThemeId.collectAsState()
    var created by remember { mutableIntStateOf(0) }
    val themes by produceState(emptyList<CustomThemeEntity>(), created) { value = withContext(Dispatchers.IO) { repository.getThemes() } }
    var name by remember { mutableStateOf("") }
    var hex by remember { mutableStateOf("") }
    var dark by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Text(stringResource(R.string.theme), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp))
    Row {
        ModeOption.entries.forEach { option ->
            FilterChip(selected = mode == option, onClick = { preferences.setMode(option) }, label = { Text(option.name) })
        }
    }
    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
        FilterChip(selected = themeId == 0, onClick = { preferences.setCustomTheme(0) }, label = { Text(stringResource(R.string.default_theme)) })
        themes.forEach { theme ->
            FilterChip(selected = themeId == theme.id, onClick = { preferences.setCustomTheme(theme.id) }, label = { Text(theme.name) })
        }
    }
    themes.find { it.id == themeId }?.let { theme ->
        ColorRoles(theme) { edited ->
            scope.launch {
                val saved = withContext(Dispatchers.IO) { repository.replaceTheme(edited) }
                preferences.setCustomTheme(saved.id)
                created++
            }
        }
    }
    OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.theme_name)) }, modifier = Modifier.fillMaxWidth())
    OutlinedTextField(hex, { hex = hexDigits(it) },
        label = { Text(stringResource(R.string.primary_color_hex)) }, modifier = Modifier.fillMaxWidth())
    CheckOption(R.string.dark_theme, dark) { dark = it }
    Button(enabled = name.isNotBlank() && hex.length == 6, onClick = {
        scope.launch {
            val theme = withContext(Dispatchers.IO) { repository.createTheme(name, 0xFF000000 or hex.toLong(16), dark) }
            preferences.setCustomTheme(theme.id)
            created++
        }
    }) { Text(stringResource(R.string.create_theme)) }
}

/**
 * The colour roles of a custom theme, a swatch and a hex field each. Six hex digits set a role;
 * a new primary colour makes the whole palette anew from it. Save stores the colours.
 */
@Composable
private fun ColorRoles(theme: CustomThemeEntity, onSave: (CustomThemeEntity) -> Unit) {
    var colors by remember(theme) { mutableStateOf(theme.colors()) }
    val texts = remember(theme) { theme.colors().map(::hexOf).toMutableStateList() }
    Text(stringResource(R.string.colors), style = MaterialTheme.typography.titleSmall)
    COLOR_ROLES.forEachIndexed { index, role ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(24.dp).background(Color(colors[index])))
            OutlinedTextField(texts[index], { typed ->
                val hex = hexDigits(typed)
                texts[index] = hex
                if (hex.length == 6) {
                    val argb = (0xFF000000 or hex.toLong(16)).toInt()
                    colors = if (role == "primary") themeOf(theme.name, argb.toLong() and 0xFFFFFFFF, theme.isDark).colors()
                    else colors.toMutableList().also { it[index] = argb }
                    colors.forEachIndexed { i, color -> texts[i] = hexOf(color) }
                }
            }, label = { Text(role) }, modifier = Modifier.padding(start = 8.dp).fillMaxWidth())
        }
    }
    Button(onClick = { onSave(customTheme(theme.name, theme.isDark, colors, theme.id)) }) { Text(stringResource(R.string.save_colors)) }
}

private fun hexOf(color: Int) = "%06X".format(color and 0xFFFFFF)

/** The hex digits of the typed text, six at the most. */
private fun hexDigits(text: String) = text.filter { it.isDigit() || it.uppercaseChar() in 'A'..'F' }.take(6)
