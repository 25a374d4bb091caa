package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle

/** Builds the SpanStyle of RangeHighlighter, whose Color constructor Java cannot call. */
object TextSpanStyle {
    /** A span drawn on the background colour [color] (a packed Color value). */
    @JvmStatic
    fun background(color: Long) = SpanStyle(background = Color(color.toULong()))
}
