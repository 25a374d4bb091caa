package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Gives each range in ranges a text size. The range at highlightIndex gets highlightSize and all
 * others get baseSize.
 */
public final class RangeHighlighter implements TextTransform {
    public final List ranges;
    public final int highlightIndex;
    public final long highlightSize;
    public final long baseSize;

    public RangeHighlighter(List ranges, int highlightIndex, long highlightSize, long baseSize) {
        ranges.getClass();
        this.ranges = ranges;
        this.highlightIndex = highlightIndex;
        this.highlightSize = highlightSize;
        this.baseSize = baseSize;
    }

    @Override
    public final TransformedContent apply(StyledText text) {
        text.getClass();
        StyledTextBuilder builder = new StyledTextBuilder(text);
        Iterator iterator = ranges.iterator();
        // index counts skipped ranges too, so highlightIndex is a position in ranges, not among
        // the applied ones.
        int index = 0;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            IndexProgression range = (IndexRange) iterator.next();
            int start = range.first;
            int end = range.last;
            // Ranges outside the text are skipped.
            if (start >= 0 && end < text.content.length()) {
                long size = index == highlightIndex ? this.highlightSize : this.baseSize;
                TextSpanStyle style = new TextSpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, size, null, null, 63487);
                int styleStart = range.first;
                // last is inclusive, so it is incremented for the end bound. For example, range
                // 2..4 is passed as 2 to 5.
                end++;
                builder.addStyle(style, styleStart, end);
            }
            index = nextIndex;
        }
        // Only styles change, so offsets map one to one.
        return new TransformedContent(builder.build(), IdentityOffsets.INSTANCE);
    }
}
