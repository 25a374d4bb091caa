/*
 * VisualTransformation that only adds background spans and never changes characters, so offsets
 * map one to one. filter copies the text into a builder and walks ranges with a running position.
 * Only ranges lying fully inside the text are styled.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/**
 * Gives each range in ranges a background colour. The range at highlightIndex gets highlightColor
 * and all others get baseColor.
 */
public final class RangeHighlighter implements VisualTransformation {
    /**
     * Elements are cast to IntRange with inclusive ends, so any other element type throws
     * ClassCastException in filter.
     */
    public final List ranges;
    /**
     * A position in ranges that counts skipped ranges too. A value outside the list highlights
     * nothing.
     */
    public final int highlightIndex;
    public final long highlightColor;
    public final long baseColor;

    public RangeHighlighter(List ranges, int highlightIndex, long highlightColor, long baseColor) {
        ranges.getClass();
        this.ranges = ranges;
        this.highlightIndex = highlightIndex;
        this.highlightColor = highlightColor;
        this.baseColor = baseColor;
    }

    @Override
    public final TransformedText filter(AnnotatedString text) {
        text.getClass();
        AnnotatedString.Builder builder = new AnnotatedString.Builder(text);
        Iterator iterator = ranges.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            // The position advances for every range, styled or skipped, so highlightIndex refers
            // to list order and not to drawn spans.
            int nextIndex = index + 1;
            IntProgression range = (IntRange) iterator.next();
            int start = range.getFirst();
            int end = range.getLast();
            // Ranges outside the text are skipped.
            if (start >= 0 && end < text.getText().length()) {
                long color = index == highlightIndex ? this.highlightColor : this.baseColor;
                SpanStyle style = TextSpanStyle.background(color);
                int styleStart = range.getFirst();
                // IntRange's last is inclusive but addStyle's end is exclusive. So range 2..4
                // becomes addStyle(style, 2, 5), covering characters 2, 3 and 4.
                end++;
                builder.addStyle(style, styleStart, end);
            }
            index = nextIndex;
        }
        // The identity mapping holds because only styles were added and the text length is
        // unchanged.
        return new TransformedText(builder.toAnnotatedString(), OffsetMapping.Companion.getIdentity());
    }
}
