/*
 * Compose UI for the app's colours. AppTheme reads the mode and the custom theme id from
 * ThemePreferences, loads the stored themes on the IO dispatcher and picks the one with that id;
 * if none matches, it falls back to Material's light or dark scheme. ThemeSettings lists the modes
 * and themes, and creates, edits and deletes custom themes through CustomThemeRepository. After
 * each write it sets the theme in use and bumps a counter that reloads the list. ColorRoles keeps
 * an editable copy of a theme's colours, with hex text for each role, and HsvPicker edits one role
 * in HSV before handing back its ARGB value.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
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
    // Remembered, so the entry-point lookup runs once when the composable enters composition
    // rather than on every recomposition.
    val component = remember { EntryPointAccessors.fromApplication(context, AppComponent::class.java) }
    val preferences = remember { component.themePreferencesProvider.get() as ThemePreferences }
    val mode by preferences.mode.collectAsState()
    val themeId by preferences.customThemeId.collectAsState()
    // Keyed on themeId, so choosing another theme reruns the load. Until the load finishes the
    // value is null and the default light or dark scheme is shown.
    val custom by produceState<CustomThemeEntity?>(null, themeId) {
        value = withContext(Dispatchers.IO) { (component.customThemeRepositoryProvider.get() as CustomThemeRepository).getThemes() }.find { it.id == themeId }
    }
    // Used only when no custom theme matched, since a custom scheme takes precedence over the
    // mode.
    val dark = when (mode) {
        ModeOption.SYSTEM -> isSystemInDarkTheme()
        ModeOption.LIGHT -> false
        ModeOption.DARK -> true
    }
    MaterialTheme(colorScheme = custom?.colorScheme() ?: if (dark) darkColorScheme() else lightColorScheme(), content = content)
}

/**
 * The theme settings: the mode, the theme in use (the default or a custom one) and its colour
 * roles (a custom theme in use can be deleted), and a new custom theme made from a primary colour
 * typed in hex, light or dark.
 */
@Composable
fun ThemeSettings() {
    val context = LocalContext.current
    val component = remember { EntryPointAccessors.fromApplication(context, AppComponent::class.java) }
    val preferences = remember { component.themePreferencesProvider.get() as ThemePreferences }
    val repository = remember { component.customThemeRepositoryProvider.get() as CustomThemeRepository }
    val mode by preferences.mode.collectAsState()
    val themeId by preferences.customThemeId.collectAsState()
    // Serves only as a produceState key: incrementing it reloads the theme list after a create,
    // edit or delete.
    var created by remember { mutableIntStateOf(0) }
    val themes by produceState(emptyList<CustomThemeEntity>(), created) { value = withContext(Dispatchers.IO) { repository.getThemes() } }
    var name by remember { mutableStateOf("") }
    var hex by remember { mutableStateOf("") }
    var dark by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Stores a change of the themes, then puts the theme whose id it gives in use (0 the default).
    val use = { work: suspend () -> Int ->
        scope.launch {
            // The write runs on IO first, and its returned id is set in the preferences only after
            // the write completes, so the selection never names a theme that is not yet stored.
            preferences.setCustomTheme(withContext(Dispatchers.IO) { work() })
            created++
        }
    }
    Text(stringResource(R.string.theme), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp))
    Row {
        ModeOption.entries.forEach { option ->
            FilterChip(selected = mode == option, onClick = { preferences.setMode(option) }, label = { Text(option.name) })
        }
    }
    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
        // Id 0 stands for the default theme, the same value a delete passes to use.
        FilterChip(selected = themeId == 0, onClick = { preferences.setCustomTheme(0) }, label = { Text(stringResource(R.string.default_theme)) })
        themes.forEach { theme ->
            FilterChip(selected = themeId == theme.id, onClick = { preferences.setCustomTheme(theme.id) }, label = { Text(theme.name) })
        }
    }
    // The colour editor and the delete button appear only when the theme in use is one of the
    // loaded custom themes.
    themes.find { it.id == themeId }?.let { theme ->
        ColorRoles(theme) { edited -> use { repository.replaceTheme(edited).id } }
        TextButton(onClick = {
            use {
                repository.deleteTheme(theme)
                // After a delete, the default theme (0) is put in use, so the preference no longer
                // names the removed id.
                0
            }
        }) { Text(stringResource(R.string.delete_theme)) }
    }
    OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.theme_name)) }, modifier = Modifier.fillMaxWidth())
    // The text is filtered on every keystroke, so the field never holds more than six hex digits.
    OutlinedTextField(hex, { hex = hexDigits(it) },
        label = { Text(stringResource(R.string.primary_color_hex)) }, modifier = Modifier.fillMaxWidth())
    CheckOption(R.string.dark_theme, dark) { dark = it }
    // Create needs a name and exactly six digits. For example, "3366CC" becomes 0xFF3366CC, with
    // the or adding a full alpha byte.
    Button(enabled = name.isNotBlank() && hex.length == 6, onClick = { use { repository.createTheme(name, 0xFF000000 or hex.toLong(16), dark).id } }) {
        Text(stringResource(R.string.create_theme))
    }
}

/**
 * The colour roles of a custom theme, a swatch and a hex field each. Six hex digits set a role, and
 * so does the HSV picker that a swatch opens; a new primary colour makes the whole palette anew
 * from it. Save stores the colours.
 */
@Composable
private fun ColorRoles(theme: CustomThemeEntity, onSave: (CustomThemeEntity) -> Unit) {
    // Keyed on theme, so a different theme value discards unsaved edits and starts again from its
    // stored colours.
    var colors by remember(theme) { mutableStateOf(theme.colors()) }
    // The hex texts are kept apart from the colours, so a partly typed value can show without
    // changing any colour.
    val texts = remember(theme) { theme.colors().map(::hexOf).toMutableStateList() }
    val picked = remember(theme) { mutableStateOf<ColorInput?>(null) }
    val pickerOpen = remember(theme) { mutableStateOf(false) }
    // Editing primary rebuilds every role through themeOf, while any other role changes alone;
    // either way, every hex text is rewritten from the result. The and with 0xFFFFFFFF turns a
    // negative Int such as 0xFF3366CC into the same unsigned Long.
    val setColor = { index: Int, argb: Int ->
        colors = if (COLOR_ROLES[index] == "primary") themeOf(theme.name, argb.toLong() and 0xFFFFFFFF, theme.isDark).colors()
        else colors.toMutableList().also { it[index] = argb }
        colors.forEachIndexed { i, color -> texts[i] = hexOf(color) }
    }
    Text(stringResource(R.string.colors), style = MaterialTheme.typography.titleSmall)
    COLOR_ROLES.forEachIndexed { index, role ->
        val pick = stringResource(R.string.pick_color, role)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(24.dp).background(Color(colors[index])).semantics { contentDescription = pick }
                .clickable { HexColorMapper(picked, pickerOpen, 0).invoke(ColorInput(index, colors[index])) })
            OutlinedTextField(texts[index], { typed ->
                val hex = hexDigits(typed)
                texts[index] = hex
                // Only a complete six-digit entry sets the colour, with opaque alpha added.
                if (hex.length == 6) setColor(index, (0xFF000000 or hex.toLong(16)).toInt())
            }, label = { Text(role) }, modifier = Modifier.padding(start = 8.dp).fillMaxWidth())
        }
        // The picker opens under the row of the role that was picked, and only while pickerOpen is
        // true.
        picked.value?.takeIf { pickerOpen.value && it.role == index }?.let { input ->
            HsvPicker(input, { argb -> setColor(index, argb) }) { pickerOpen.value = false }
        }
    }
    // Nothing is stored until Save. The edited colours then go out under the theme's own name,
    // darkness and id, so the same theme is replaced rather than a new one added.
    Button(onClick = { onSave(customTheme(theme.name, theme.isDark, colors, theme.id)) }) { Text(stringResource(R.string.save_colors)) }
}

/**
 * The HSV picker of a colour role: a swatch of the colour, its hue, saturation and value sliders
 * and its hex field, kept in step (ColorHexUpdater, HexColorMapper); OK sets the role.
 */
@Composable
private fun HsvPicker(input: ColorInput, onPick: (Int) -> Unit, onClose: () -> Unit) {
    // Keyed on input, so picking another role or colour resets both the HSV state and the hex
    // text.
    val hsv = remember(input) { mutableStateOf(HsvColor.of(input.color)) }
    val hex = remember(input) { mutableStateOf(hexOf(input.color)) }
    Box(modifier = Modifier.size(48.dp).background(Color(hsv.value.toArgb())))
    // Index 0 is hue over 0 to 360, and indices 1 and 2 are saturation and value over 0 to 1. The
    // index is passed to ColorHexUpdater as the component that slider changes.
    listOf(hsv.value.hue to 0f..360f, hsv.value.saturation to 0f..1f, hsv.value.value to 0f..1f).forEachIndexed { component, (value, range) ->
        Slider(value, { ColorHexUpdater(Color(hsv.value.toArgb()).value.toLong(), hsv, hex, component).invoke(it) }, valueRange = range)
    }
    OutlinedTextField(hex.value, { HexColorMapper(hex, hsv, 1).invoke(it) }, label = { Text(stringResource(R.string.hex)) },
        placeholder = { Text("RRGGBB") }, modifier = Modifier.fillMaxWidth())
    Row {
        TextButton(onClick = onClose) { Text(stringResource(R.string.cancel)) }
        // OK hands the current HSV colour to onPick as ARGB and then closes, while Cancel only
        // closes.
        TextButton(onClick = {
            onPick(hsv.value.toArgb())
            onClose()
        }) { Text(stringResource(R.string.ok)) }
    }
}

/**
 * Drops the alpha byte and pads to six upper-case digits; for example, 0xFF00A0FF gives "00A0FF".
 */
private fun hexOf(color: Int) = "%06X".format(color and 0xFFFFFF)

/** The hex digits of the typed text, six at the most, as HexColorMapper's filter keeps them. */
private fun hexDigits(text: String) = mutableStateOf("").also { HexColorMapper(it, mutableStateOf<HsvColor?>(null), 1).invoke(text) }.value
