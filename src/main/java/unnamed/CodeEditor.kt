/*
 * Implements a code editor that owns no text: the caller holds the TextFieldValue, and every
 * change leaves through onValueChange. Keyboard input first passes through autoIndentAndPair,
 * which reads indentation with currentLineIndent. It then goes to record, which pushes the
 * previous text onto the undo list, and most tool buttons take the same record path. Undo and redo
 * lists, find state and view toggles live in saveable state, while the last text layout positions
 * the gutter numbers. Find builds case-insensitive match ranges and hands them to RangeHighlighter
 * as the field's visual transformation, so the text itself is not changed.
 */
package unnamed

import android.content.ClipData
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.FormatIndentDecrease
import androidx.compose.material.icons.automirrored.filled.FormatIndentIncrease
import androidx.compose.material.icons.automirrored.filled.Redo
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.automirrored.filled.WrapText
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.ContentCut
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.github.solrora.termuxrunner.R
import kotlinx.coroutines.launch

/** Snippets a language (the script's interpreter): a label and the text it inserts. */
private val SNIPPETS = mapOf(
    listOf("nodejs", "js", "node") to listOf("func" to "function name() {\n    \n}", "log" to "console.log()", "if" to "if (condition) {\n    \n}"),
    listOf("python", "python3") to listOf("def" to "def name():\n    ", "if" to "if condition:\n    ", "print" to "print()"),
    listOf("sh", "bash") to listOf("if" to "if [ condition ]; then\n    \nfi", "echo" to "echo \"\"", "var" to "VAR=\"value\""),
    listOf("cpp", "g++", "gcc") to listOf("main" to "int main() {\n    return 0;\n}", "inc" to "#include <iostream>", "out" to "std::cout <<  << std::endl;")
)

/**
 * These are inserted as they are through insert, which skips autoIndentAndPair, so a ( from this
 * row gets no closing bracket.
 */
private val SYMBOLS = listOf("(", ")", "{", "}", "[", "]", "\"", "'", "=", "$", "|", "&", ";", "/", "\\", "!", "<", ">")

/** Typing the key closes it with the value; quotes close themselves. */
private val PAIRS = mapOf('(' to ')', '{' to '}', '[' to ']', '"' to '"', '\'' to '\'')

/**
 * Indent adds exactly this, and outdent removes at most this many leading spaces.
 */
private const val INDENT = "    "

/** The undo and redo histories (texts) outlive the process in the saved instance state. */
private val HISTORY_SAVER = listSaver<SnapshotStateList<String>, String>({ it.toList() }, { it.toMutableStateList() })

/**
 * The leading whitespace of the line that holds [index], of the characters before [index]. For
 * "if x:\n    y" with index 11 it is "    ", with index 8 "  "; a non-positive index gives "".
 */
fun currentLineIndent(index: Int, text: String): String {
    if (index <= 0) return ""
    // lastIndexOf gives -1 on the first line, so + 1 starts the slice at 0; tabs count as
    // whitespace too.
    return text.substring(text.take(index).lastIndexOf('\n') + 1, index).takeWhile { it.isWhitespace() }
}

/**
 * [typed] as it stands after one typed character: a newline keeps the indent of the line it ends,
 * the cursor after the indent, and an opening bracket or quote gets its closing one after the
 * cursor. Any other edit (a paste, a deletion) stays as it is.
 */
fun autoIndentAndPair(old: TextFieldValue, typed: TextFieldValue): TextFieldValue {
    val text = typed.text
    val start = typed.selection.start
    // Only growth by exactly one character counts as typing. Pasting "ab" grows the text by two
    // and passes unchanged, and typing over a one-character selection keeps the length, so it is
    // skipped too.
    if (text.length != old.text.length + 1) return typed
    val char = text[start - 1]
    if (char == '\n') {
        // Measured before the newline, so only the line being ended counts: "  x" plus Enter
        // becomes "  x\n  " with the cursor at its end.
        val indent = currentLineIndent(start - 1, text)
        // An unindented line falls through to the pair lookup, which has no entry for a newline
        // and returns typed.
        if (indent.isNotEmpty()) return typed.copy(text = text.take(start) + indent + text.substring(start), selection = TextRange(start + indent.length))
    }
    val closing = PAIRS[char] ?: return typed
    // The closing character goes after the cursor, which stays put: typing ( gives () with the
    // cursor between them.
    return typed.copy(text = text.take(start) + closing + text.substring(start), selection = TextRange(start))
}

/**
 * The code editor of a script page: a line-number gutter beside monospace text, which wraps or
 * scrolls sideways, with auto-indent and bracket pairing ([autoIndentAndPair]). Find highlights the
 * matches (RangeHighlighter), counts them ("1/3") and steps through them. Below, a tool bar that a
 * button shows and hides: the language's snippets, a symbol row, and undo, redo, find, copy, cut,
 * paste, select all, indent, outdent and word wrap.
 */
@Composable
fun CodeEditor(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, lang: String) {
    // Entries are whole texts without a selection; restoring one puts the cursor at its end.
    val undo = rememberSaveable(saver = HISTORY_SAVER) { mutableStateListOf() }
    val redo = rememberSaveable(saver = HISTORY_SAVER) { mutableStateListOf() }
    var searchVisible by rememberSaveable { mutableStateOf(false) }
    var query by rememberSaveable { mutableStateOf("") }
    var matchIndex by rememberSaveable { mutableIntStateOf(0) }
    var toolbarVisible by rememberSaveable { mutableStateOf(true) }
    var wordWrap by rememberSaveable { mutableStateOf(true) }
    var layout by remember { mutableStateOf<TextLayoutResult?>(null) }
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    // An edit of the text is a step of the undo history and ends the redo history.
    val record = { next: TextFieldValue ->
        if (next.text != value.text) {
            // A change of selection only, with the same text, is passed on without touching either
            // history.
            undo.add(value.text)
            redo.clear()
        }
        onValueChange(next)
    }
    // Pops the newest entry of from and pushes the current text onto to. With undo [a, ab] and
    // text abc, undo shows ab and leaves redo [abc]. It skips record, so redo survives an undo.
    // from must be non-empty.
    val restore = { from: SnapshotStateList<String>, to: SnapshotStateList<String> ->
        val text = from.removeAt(from.lastIndex)
        to.add(value.text)
        onValueChange(TextFieldValue(text, TextRange(text.length)))
    }
    // Replaces the selection, or inserts at a collapsed cursor, and puts the cursor after the new
    // text. Selection 2 to 5 of abcdefg with X gives abXfg, cursor 3. It goes through record but
    // not autoIndentAndPair.
    val insert = { text: String ->
        val selection = value.selection
        record(TextFieldValue(value.text.replaceRange(selection.min, selection.max, text), TextRange(selection.min + text.length)))
    }
    // Copies the selected substring, which is empty for a collapsed cursor; setClipEntry suspends,
    // hence the launch.
    val copy: () -> Unit = {
        val selected = ClipData.newPlainText(null, value.text.substring(value.selection.min, value.selection.max))
        scope.launch { clipboard.setClipEntry(ClipEntry(selected)) }
    }
    // Indent and outdent work on the line of the cursor.
    val lineStart = value.text.take(value.selection.min).lastIndexOf('\n') + 1
    // Searching again from one past each hit counts overlapping matches: aa in aaaa gives ranges
    // starting at 0, 1 and 2.
    val matches = if (query.isEmpty()) emptyList() else
        generateSequence(value.text.indexOf(query, ignoreCase = true).takeIf { it >= 0 }) { from ->
            value.text.indexOf(query, from + 1, ignoreCase = true).takeIf { it >= 0 }
        }.map { it until it + query.length }.toList()
    // When an edit or a new query leaves fewer matches, the position returns to the first.
    if (matchIndex >= matches.size) matchIndex = 0
    // Highlighting applies only while the find bar is open and something matches; the colors are
    // passed as their packed values.
    val highlights = if (searchVisible && matches.isNotEmpty()) {
        RangeHighlighter(matches, matchIndex, MaterialTheme.colorScheme.primaryContainer.value.toLong(), MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f).value.toLong())
    } else VisualTransformation.None
    val codeStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontFamily = FontFamily.Monospace, fontSize = 14.sp, lineHeight = 20.sp)
    Column {
        if (searchVisible) {
            Row {
                OutlinedTextField(query, { query = it }, label = { Text(stringResource(R.string.find)) }, modifier = Modifier.weight(1f))
                if (matches.isNotEmpty()) Text("${matchIndex + 1}/${matches.size}", modifier = Modifier.padding(8.dp))
                // Previous wraps around: from the first of three matches, (0 + 3 - 1) % 3 selects
                // the third.
                ToolButton(Icons.Filled.KeyboardArrowUp, R.string.previous_match) { if (matches.isNotEmpty()) matchIndex = (matchIndex + matches.size - 1) % matches.size }
                ToolButton(Icons.Filled.KeyboardArrowDown, R.string.next_match) { if (matches.isNotEmpty()) matchIndex = (matchIndex + 1) % matches.size }
                // Clearing the query empties matches and so drops the highlights.
                ToolButton(Icons.Filled.Close, R.string.close_find) {
                    searchVisible = false
                    query = ""
                }
            }
        }
        Row(modifier = Modifier.padding(vertical = 8.dp)) {
            Box(modifier = Modifier.width(48.dp)) {
                val density = LocalDensity.current
                // The gutter is drawn only when the last layout's text has the current text's
                // length, so a layout from before a length-changing edit is not used for
                // positions.
                layout?.takeIf { it.layoutInput.text.length == value.text.length }?.let { lines ->
                    (listOf(0) + value.text.indices.filter { value.text[it] == '\n' }.map { it + 1 }).forEachIndexed { line, offset ->
                        val top = with(density) { lines.getLineTop(lines.getLineForOffset(offset)).toDp() }
                        Text("${line + 1}", style = codeStyle.copy(color = MaterialTheme.colorScheme.outline), modifier = Modifier.offset(y = top))
                    }
                }
            }
            val field = if (wordWrap) Modifier.fillMaxWidth() else Modifier.horizontalScroll(rememberScrollState())
            BasicTextField(
                value, { record(autoIndentAndPair(value, it)) }, modifier = field.testTag("code_editor_input"), textStyle = codeStyle,
                visualTransformation = highlights, onTextLayout = { layout = it }, cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
            )
        }
        ToolButton(if (toolbarVisible) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp, R.string.tools) { toolbarVisible = !toolbarVisible }
        if (toolbarVisible) {
            Surface(shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp), color = MaterialTheme.colorScheme.surfaceContainer, shadowElevation = 4.dp) {
                Column {
                    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                        // Snippets appear when the trimmed language equals one of an entry's
                        // aliases exactly, case included; otherwise only the symbols are shown.
                        SNIPPETS.entries.find { lang.trim() in it.key }?.value.orEmpty().forEach { (label, text) ->
                            FilterChip(selected = false, onClick = { insert(text) }, label = { Text(label) })
                        }
                        SYMBOLS.forEach { symbol -> FilterChip(selected = false, onClick = { insert(symbol) }, label = { Text(symbol) }) }
                    }
                    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                        // Each button is disabled while its history is empty, so restore never
                        // pops from an empty list.
                        ToolButton(Icons.AutoMirrored.Filled.Undo, R.string.undo, undo.isNotEmpty()) { restore(undo, redo) }
                        ToolButton(Icons.AutoMirrored.Filled.Redo, R.string.redo, redo.isNotEmpty()) { restore(redo, undo) }
                        ToolButton(Icons.Filled.Search, R.string.find) { searchVisible = true }
                        ToolButton(Icons.Filled.ContentCopy, R.string.copy, onClick = copy)
                        ToolButton(Icons.Filled.ContentCut, R.string.cut) {
                            // Cut is copy followed by replacing the selection with nothing, so it
                            // can be undone. With a collapsed cursor the text stays the same and
                            // no history entry is made.
                            copy()
                            insert("")
                        }
                        ToolButton(Icons.Filled.ContentPaste, R.string.paste) {
                            // Only the first clip item's text is pasted; without a clip or text
                            // nothing happens.
                            scope.launch { clipboard.getClipEntry()?.clipData?.getItemAt(0)?.text?.let { insert(it.toString()) } }
                        }
                        // Changes only the selection, so it goes straight out and not into the
                        // history.
                        ToolButton(Icons.Filled.SelectAll, R.string.select_all) { onValueChange(value.copy(selection = TextRange(0, value.text.length))) }
                        ToolButton(Icons.AutoMirrored.Filled.FormatIndentIncrease, R.string.indent) {
                            // Four spaces go at the start of the cursor's line and the cursor
                            // moves by four; any selection collapses to a cursor.
                            record(TextFieldValue(value.text.replaceRange(lineStart, lineStart, INDENT), TextRange(value.selection.start + INDENT.length)))
                        }
                        ToolButton(Icons.AutoMirrored.Filled.FormatIndentDecrease, R.string.outdent) {
                            // Counts the spaces among the line's first four characters: two spaces
                            // then x give 2, and a leading tab removes nothing. The cursor moves
                            // back by that count but not before the line start.
                            val removed = value.text.drop(lineStart).take(INDENT.length).takeWhile { it == ' ' }.length
                            record(TextFieldValue(value.text.removeRange(lineStart, lineStart + removed), TextRange(maxOf(lineStart, value.selection.start - removed))))
                        }
                        ToolButton(Icons.AutoMirrored.Filled.WrapText, R.string.word_wrap) { wordWrap = !wordWrap }
                    }
                }
            }
        }
    }
}

/** An icon button of the editor's tools, described by [label]. */
@Composable
private fun ToolButton(icon: ImageVector, label: Int, enabled: Boolean = true, onClick: () -> Unit) {
    IconButton(onClick = onClick, enabled = enabled) { Icon(icon, stringResource(label)) }
}
