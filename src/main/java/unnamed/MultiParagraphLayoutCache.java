/*
 * Caches text layout work: paragraph intrinsics for one direction, the last layout result, and the
 * last intrinsic height for one width. layoutWithConstraints reuses the previous paragraph when
 * the width bounds match, while setDensity and update drop the cached objects. A density must be
 * set before any layout or intrinsic call, because those paths dereference it. history records
 * each event as a two-bit code.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class MultiParagraphLayoutCache {
   /**
    * Rebuilt from its previous value on every coerced call while minLines is above 1.
    */
   public LineCoercer lineCoercer;
   public DensityInfo density;
   public TextIntrinsics intrinsics;
   public Direction intrinsicsDirection;
   public LayoutResult layoutResult;
   /**
    * Two bits per event: 3 for a layout call, 1 for a density change, 2 for an update, and 0 for a
    * style change that affects layout. Codes older than 32 events are shifted out.
    */
   public long history;
   public AnnotatedText text;
   public FontResolver fontResolver;
   public int overflow;
   public boolean softWrap;
   public int maxLines;
   public int minLines;
   public List placeholders;
   /**
    * Packed density and font scale of the current density, or UNSPECIFIED when none is set.
    */
   public long lastDensity;
   public TextStyleSpec style;
   /**
    * Together with cachedHeight, holds the last intrinsicHeight query; -1 means nothing is cached.
    */
   public int cachedWidth;
   public int cachedHeight;

   public MultiParagraphLayoutCache(
      AnnotatedText text, TextStyleSpec style, FontResolver fontResolver, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders
   ) {
      this.text = text;
      this.fontResolver = fontResolver;
      this.overflow = overflow;
      this.softWrap = softWrap;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.placeholders = placeholders;
      this.lastDensity = DensityPacking.UNSPECIFIED;
      this.style = style;
      this.cachedWidth = -1;
      this.cachedHeight = -1;
   }

   /**
    * Returns the cached height when asked again for the last width. The lastWidth != -1 test stops
    * a query for width -1 from matching the empty cache.
    */
   public final int intrinsicHeight(int width, Direction direction) {
      int lastWidth = this.cachedWidth;
      int lastHeight = this.cachedHeight;
      if (width == lastWidth && lastWidth != -1) {
         return lastHeight;
      }

      // Width is bounded between 0 and the given width; height is unbounded.
      long constraints = ConstraintsFactory.create(0, width, 0, Integer.MAX_VALUE);
      if (this.minLines > 1) {
         LineCoercer coercer = this.lineCoercer;
         TextStyleSpec style = this.style;
         DensityInfo density = this.density;
         density.getClass();
         constraints = (this.lineCoercer = LineCoercers.from(coercer, direction, style, density, fontResolver)).coerce(this.minLines, constraints);
      }

      // The height is rounded up and raised to at least the coerced minimum height, so the
      // minLines height wins over shorter text.
      int height = MathUtil.ceilToInt(this.layoutParagraphs(constraints, direction).height);
      int minHeight = Constraint.minHeight(constraints);
      if (height < minHeight) {
         height = minHeight;
      }

      this.cachedWidth = width;
      this.cachedHeight = height;
      return height;
   }

   /**
    * Lines are forced to 1 when soft wrap is off and overflow is 2, 4 or 5, or when maxLines is
    * below 1. For example, softWrap false, overflow 2 and maxLines 3 give 1.
    */
   public final ParagraphBlock layoutParagraphs(long constraints, Direction direction) {
      TextIntrinsics paragraphIntrinsics = this.intrinsicsFor(direction);
      long finalConstraints = ConstraintMath.finalConstraints(constraints, this.softWrap, this.overflow, paragraphIntrinsics.maxIntrinsicWidth());
      boolean softWrap = this.softWrap;
      int overflow = this.overflow;
      int maxLines = this.maxLines;
      int lines = !softWrap && (overflow == 2 || overflow == 4 || overflow == 5) || maxLines < 1 ? 1 : maxLines;
      return new ParagraphBlock(paragraphIntrinsics, finalConstraints, lines, overflow);
   }

   /**
    * Returns false only when the constraints equal those of the stored result; otherwise it stores
    * a new result and returns true.
    */
   public final boolean layoutWithConstraints(long constraints, Direction direction) {
      // history keeps two bits per event
      history = history << 2 | 3L;
      if (this.minLines > 1) {
         LineCoercer coercer = this.lineCoercer;
         TextStyleSpec style = this.style;
         DensityInfo density = this.density;
         density.getClass();
         constraints = (this.lineCoercer = LineCoercers.from(coercer, direction, style, density, this.fontResolver)).coerce(this.minLines, constraints);
      }

      LayoutResult result = this.layoutResult;
      if (result != null) {
         ParagraphBlock paragraph = result.paragraph;
         LayoutInput input = result.input;
         // Reuse is considered only while the cached paragraph's intrinsics are not stale.
         if (!paragraph.intrinsics.isStale()) {
            Direction lastDirection = input.direction;
            long lastConstraints = input.constraints;
            // The previous paragraph can be reused while the width bounds match and it still fits
            if (direction == lastDirection && (Constraint.equal(constraints, lastConstraints)
                  || Constraint.maxWidth(constraints) == Constraint.maxWidth(lastConstraints)
                  && Constraint.minWidth(constraints) == Constraint.minWidth(lastConstraints)
                  && !(Constraint.maxHeight(constraints) < paragraph.height) && !paragraph.exceeded)) {
               LayoutResult current = this.layoutResult;
               current.getClass();
               // Identical constraints keep the stored result. Constraints that differ but are
               // still compatible get a new result wrapped around the old paragraph.
               if (Constraint.equal(constraints, current.input.constraints)) {
                  return false;
               }

               LayoutResult previous = this.layoutResult;
               previous.getClass();
               this.layoutResult = this.buildResult(direction, constraints, previous.paragraph);
               return true;
            }
         }
      }

      this.layoutResult = this.buildResult(direction, constraints, this.layoutParagraphs(constraints, direction));
      return true;
   }

   /**
    * The first call, made while no density is stored, only records the density and leaves the
    * caches alone. Later calls return early when a non-null density packs to the stored value. Any
    * other change, including a change to null, clears the caches.
    */
   public final void setDensity(DensityInfo density) {
      DensityInfo previous = this.density;
      long packed;
      if (density != null) {
         int marker = DensityPacking.marker;
         packed = DensityPacking.pack(density.getDensity(), density.getFontScale());
      } else {
         packed = DensityPacking.UNSPECIFIED;
      }

      if (previous == null) {
         this.density = density;
         this.lastDensity = packed;
         return;
      }

      if (density != null && this.lastDensity == packed) {
         return;
      }

      this.density = density;
      this.lastDensity = packed;
      history = history << 2 | 1L;
      this.intrinsics = null;
      this.layoutResult = null;
      this.cachedHeight = -1;
      this.cachedWidth = -1;
   }

   public final TextIntrinsics intrinsicsFor(Direction direction) {
      TextIntrinsics current = this.intrinsics;
      // Intrinsics are rebuilt when there are none, when the direction changed, or when the
      // current ones are stale. Null placeholders become an empty list.
      if (current == null || direction != this.intrinsicsDirection || current.isStale()) {
         this.intrinsicsDirection = direction;
         AnnotatedText text = this.text;
         TextStyleSpec resolved = ComposeSupport.resolveStyle(this.style, direction);
         DensityInfo density = this.density;
         density.getClass();
         FontResolver fontResolver = this.fontResolver;
         List placeholders = this.placeholders;
         List list = placeholders == null ? EmptyCollections.LIST : placeholders;
         current = new TextIntrinsics(text, resolved, list, density, fontResolver);
      }

      this.intrinsics = current;
      return current;
   }

   public final LayoutResult buildResult(Direction direction, long constraints, ParagraphBlock paragraph) {
      // The reported width never exceeds the widest line the text needs. For example, a width of
      // 120.3 and a height of 40.1 become a packed size of 121 by 41, which is then constrained.
      float width = Math.min(paragraph.intrinsics.maxIntrinsicWidth(), paragraph.width);
      List placeholders;
      return new LayoutResult(
         new LayoutInput(text, style, (placeholders = this.placeholders) == null ? EmptyCollections.LIST : placeholders, maxLines, softWrap, overflow,
               Objects.requireNonNull(density), direction, fontResolver, constraints),
         paragraph,
         ConstraintsFactory.constrain(constraints, (long) MathUtil.ceilToInt(width) << 32 | MathUtil.ceilToInt(paragraph.height) & 0xffffffffL));
   }

   /**
    * Every call clears all caches. A style change that affects layout first pushes an extra 0
    * code, so that case logs 0 and then 2.
    */
   public final void update(AnnotatedText text, TextStyleSpec style, FontResolver fontResolver, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders) {
      this.text = text;
      boolean sameLayout = style.hasSameLayout(this.style);
      this.style = style;
      if (!sameLayout) {
         history <<= 2;
         this.intrinsics = null;
         this.layoutResult = null;
         this.cachedHeight = -1;
         this.cachedWidth = -1;
      }

      this.fontResolver = fontResolver;
      this.overflow = overflow;
      this.softWrap = softWrap;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.placeholders = placeholders;
      history = history << 2 | 2L;
      this.intrinsics = null;
      this.layoutResult = null;
      this.cachedHeight = -1;
      this.cachedWidth = -1;
   }

   @Override
   public final String toString() {
      // The layout result is shown only as a placeholder, and constraints are printed only when a
      // result exists.
      StringBuilder builder = new StringBuilder("MultiParagraphLayoutCache(textLayoutResult=");
      LayoutResult result = this.layoutResult;
      Object constraints = "null";
      StringBuilder partial = builder.append(result != null ? "<TextLayoutResult>" : "null").append(", lastDensity=")
            .append((Object) DensityPacking.describe(this.lastDensity)).append(", history=").append(this.history).append(", constraints=");
      LayoutResult current = this.layoutResult;
      if (current != null) {
         LayoutInput input = current.input;
         if (input != null) {
            long packed = input.constraints;
            constraints = new Constraint(packed);
         }
      }

      return partial.append(constraints).append(')').toString();
   }
}
