/*
 * Packs many unrelated one-argument callbacks into a single class. The constructor stores an
 * integer kind and a target object. invoke switches on that kind, casts the target and the
 * argument to the types that case expects, and runs one small action. Most cases return
 * UnitValue.INSTANCE; others return a Boolean, an EffectDisposer, a draw result, a resolved value
 * or a scroll amount. A kind with no case of its own, such as 1 or 23, falls through to the
 * default read-recording branch. The cases share nothing but the default locals set at the top of
 * invoke.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * Each instance is fixed to one behaviour at construction, because both fields are final. The same
 * kind must always be paired with a target of the type its case casts to; a mismatch only shows up
 * as a ClassCastException when invoke runs.
 */
public final class SuspendTaskRunner implements UnaryCallback {
    /**
     * Selects the switch branch in invoke. It is set once by a constructor and never changes.
     */
    public final int kind;
    /**
     * The object the selected case works on. Depending on the kind it may be a node, a state
     * holder, a validator or a plain value, and it may be null for kind 13.
     */
    public final Object target;

    /**
     * Fixes the kind to 14, so invoke completes the given handle with null. The owner argument is
     * not stored.
     */
    public SuspendTaskRunner(CompletionHandle handle, HandleOwner owner) {
        kind = 14;
        this.target = handle;
    }

    @Override
    public final Object invoke(Object p0) {
        // Every throwable, including checked ones, is rethrown unchanged rather
        // than wrapped.
        try {
            // The locals below act as shared defaults. dragConsumed stays 0 when a drag is
            // refused, so case 12 returns zero. allowByDefault is what the validator cases return
            // when they have no validator.
            int currentKind = this.kind;
            float dragConsumed = 0.0F;
            int clampedFlag = 0;
            boolean allowByDefault = true;
            PageHolder targetPage = null;
            Object resolved = null;
            switch (currentKind) {
                // The target node's dispatcher receives the payload together with the value of
                // LocalRegistry.primaryLocal, as ShapeOutline.currentValueOf reads it from that
                // node at the moment of the call.
                case 0:
                    {
                        EventSourceNode node = (EventSourceNode) this.target;
                        EventPayload payload = (EventPayload) p0;
                        node.dispatcher.dispatch(payload, ShapeOutline.currentValueOf(node, LocalRegistry.primaryLocal));
                        return UnitValue.INSTANCE;
                    }
                case 2:
                    {
                        AutomationState state = (AutomationState) this.target;
                        // Returns a boxed Boolean that tells whether the argument's id matches the
                        // target's id. ObjectUtils.areEqual does the comparison, so ids are
                        // compared by that helper rather than by reference.
                        return ObjectUtils.areEqual(((AutomationState) p0).id, state.id);
                    }
                case 3:
                    {
                        ContinuationContext context = (ContinuationContext) this.target;
                        EffectScope scope = (EffectScope) p0;
                        // The effect scope argument is not used. Each call returns a fresh kind-3
                        // EffectDisposer bound to the captured context.
                        return new EffectDisposer(3, context);
                    }
                case 4:
                    {
                        BorderDrawNode borderNode = (BorderDrawNode) this.target;
                        CacheScope scope = (CacheScope) p0;
                        float width = borderNode.borderWidth;
                        ResultContinuation result;
                        // A border is built only when density times width is not negative and the
                        // smaller side of the draw size is above zero. Otherwise the branch at the
                        // end draws the content alone.
                        if (scope.getDensity() * width >= 0.0F && SizeMath.minDimension(scope.drawParams.getSize()) > 0.0F) {
                            float widthPx;
                            // A width of exactly zero dp becomes a one-pixel hairline. Any other
                            // width becomes whole pixels by rounding up: 1.5 dp at density 2 gives
                            // ceil(3.0) = 3.
                            if (DpMath.equal(borderNode.borderWidth, 0.0F)) {
                                widthPx = 1.0F;
                            } else {
                                float currentWidth = borderNode.borderWidth;
                                widthPx = (float) Math.ceil(scope.getDensity() * currentWidth);
                            }
                            // The stroke may not be wider than half the smaller side, rounded up.
                            // For a 10 x 4 size with widthPx 5, strokeWidth = min(5, ceil(2)) = 2
                            // and halfStroke = 1.
                            float strokeWidth = Math.min(widthPx, (float) Math.ceil(SizeMath.minDimension(scope.drawParams.getSize()) / 2.0F));
                            float halfStroke = strokeWidth / 2.0F;
                            // offsets and sizes are packed as two floats in one long
                            long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32
                                    | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                            // The inset size is the draw size minus one full stroke on each axis,
                            // so a stroke centred half a stroke in from the edge stays inside the
                            // bounds. For 10 x 4 with stroke 2 this gives 8 x 2, packed with the
                            // width in the high 32 bits.
                            float insetWidth = Float.intBitsToFloat((int) (scope.drawParams.getSize() >> 32)) - strokeWidth;
                            float insetHeight = Float.intBitsToFloat((int) (scope.drawParams.getSize() & 0xffffffffL)) - strokeWidth;
                            long widthBits = Float.floatToRawIntBits(insetWidth);
                            long borderSize = Float.floatToRawIntBits(insetHeight) & 0xffffffffL | widthBits << 32;
                            float doubleStroke = strokeWidth * 2.0F;
                            boolean fillArea;
                            // When two strokes would be wider than the smaller side, the border
                            // would cover the whole shape, so the area is filled instead. Stroke 3
                            // against a smaller side of 5 gives 6 > 5, so fillArea is true.
                            if (doubleStroke > SizeMath.minDimension(scope.drawParams.getSize())) {
                                fillArea = true;
                            } else {
                                fillArea = false;
                            }
                            // The outline is built from the node's shape using the current size,
                            // layout direction and density. Each outline type below takes its own
                            // drawing path.
                            ShapeOutline outline = borderNode.shape.createOutline(scope.drawParams.getSize(), scope.drawParams.getLayoutDirection(), scope);
                            if (outline instanceof GenericOutline) {
                                SolidBrush brush = borderNode.brush;
                                GenericOutline genericOutline = (GenericOutline) outline;
                                GraphicsPath outlinePath = genericOutline.path;
                                if (fillArea) {
                                    // When the border covers everything, the generic outline is
                                    // filled with the brush, and no path work or bitmap work is
                                    // needed.
                                    result = scope.onDrawBehind(new BorderDrawLambda(9, genericOutline, brush));
                                } else {
                                    int config;
                                    TintFilter tint;
                                    // With a brush, config 1 is asked for and a tint with the
                                    // brush colour at full alpha is created. Without a brush,
                                    // config 0 is asked for and there is no tint. The same config
                                    // is then used to check and allocate the cached bitmap.
                                    if (brush != null) {
                                        long tintColor = ColorValue.withAlpha(1.0F, brush.color);
                                        tint = new TintFilter(5, tintColor);
                                        config = 1;
                                    } else {
                                        config = 0;
                                        tint = null;
                                    }
                                    BoundsRect bounds = outlinePath.getBounds();
                                    float top = bounds.top;
                                    float left = bounds.left;
                                    // The cache lives on the node, so the path and bitmap objects
                                    // are created once and reused on later draws.
                                    BorderCache cache = borderNode.borderCache;
                                    if (cache == null) {
                                        cache = new BorderCache();
                                        borderNode.borderCache = cache;
                                    }
                                    GraphicsPath borderPath = cache.borderPath;
                                    if (borderPath == null) {
                                        borderPath = PathFactory.create();
                                        cache.borderPath = borderPath;
                                    }
                                    // The path is cleared and rebuilt on every call. It becomes
                                    // the outline's bounding rectangle combined with the outline
                                    // path by op code 0.
                                    borderPath.reset();
                                    GraphicsPath.addRect(borderPath, bounds);
                                    borderPath.op(borderPath, outlinePath, 0);
                                    ValueRef bitmapRef = new ValueRef();
                                    // The bitmap size is the bounds width and height rounded up to
                                    // whole pixels. The width goes into the high 32 bits of
                                    // bitmapSize and the height into the low 32 bits.
                                    int bitmapWidth = (int) (float) Math.ceil(bounds.right - left);
                                    long bitmapSize = (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL | (long) bitmapWidth << 32;
                                    BorderCache activeCache = borderNode.borderCache;
                                    BitmapImage imageBitmap = activeCache.imageBitmap;
                                    CanvasWrapper canvas = activeCache.canvas;
                                    BitmapConfig cachedConfig;
                                    if (imageBitmap != null) {
                                        int configValue = imageBitmap.getConfig();
                                        cachedConfig = new BitmapConfig(configValue);
                                    } else {
                                        cachedConfig = null;
                                    }
                                    int configMatches;
                                    // A cached bitmap whose config value is 0 counts as matching
                                    // any request. Any other cached config must equal the
                                    // requested one. So a cached config 1 with a requested config
                                    // 0 gives configMatches 0 and forces a new bitmap.
                                    if (cachedConfig == null || cachedConfig.value != 0) {
                                        BitmapConfig currentConfig;
                                        if (imageBitmap != null) {
                                            int configValue = imageBitmap.getConfig();
                                            currentConfig = new BitmapConfig(configValue);
                                        } else {
                                            currentConfig = null;
                                        }
                                        if (currentConfig == null || config != currentConfig.value) {
                                            configMatches = 0;
                                        } else {
                                            configMatches = 1;
                                        }
                                    } else {
                                        configMatches = 1;
                                    }
                                    // reuse the cached bitmap only if it is large enough and has a matching config
                                    cacheCheck: {
                                        // The cached bitmap and canvas are kept only when both
                                        // exist, the bitmap is at least as large as the outline
                                        // bounds in each dimension, and the config matches. A
                                        // smaller request therefore reuses a larger bitmap.
                                        if (imageBitmap != null && canvas != null) {
                                            // The required width is read from the high half of
                                            // bitmapSize and the required height from the low
                                            // half. Both are compared against the existing Android
                                            // bitmap.
                                            int requiredWidth = (int) (bitmapSize >> 32);
                                            Bitmap bitmap = imageBitmap.bitmap;
                                            if (!(requiredWidth > bitmap.getWidth())
                                                    && !((int) (bitmapSize & 0xffffffffL)
                                                    > bitmap.getHeight()) && configMatches != 0) {
                                                break cacheCheck;
                                            }
                                        }
                                        // A new bitmap is allocated at exactly the required size.
                                        // A new CanvasWrapper is made over an Android Canvas for
                                        // it, and both are stored in the cache so later calls can
                                        // reuse them.
                                        imageBitmap = ShapeOutline.createImageBitmap((int) (bitmapSize >> 32), (int) (bitmapSize & 0xffffffffL), config);
                                        activeCache.imageBitmap = imageBitmap;
                                        Canvas emptyCanvas = CanvasHolder.emptyCanvas;
                                        canvas = new CanvasWrapper();
                                        canvas.internalCanvas = new Canvas(ObjectUtils.asAndroidBitmap(imageBitmap));
                                        activeCache.canvas = canvas;
                                    }
                                    // The draw scope is created lazily and kept in the cache.
                                    CanvasDrawScope drawScope = activeCache.drawScope;
                                    if (drawScope == null) {
                                        drawScope = new CanvasDrawScope();
                                        activeCache.drawScope = drawScope;
                                    }
                                    ScopeDrawContext drawContext = drawScope.drawContext;
                                    DrawParams drawParams = drawScope.drawParams;
                                    long drawSize = ShapeOutline.toSize(bitmapSize);
                                    LayoutDir layoutDirection = scope.drawParams.getLayoutDirection();
                                    DrawScopeBase scopeBase = drawScope;
                                    // The draw scope's density, direction, canvas and size are
                                    // saved and replaced so that drawing goes to the cached bitmap
                                    // at bitmap size. They are put back after canvas.restore
                                    // below; skipping that would leave the shared scope pointing
                                    // at the bitmap.
                                    DensityProvider previousDensity = drawParams.density;
                                    LayoutDir previousDirection = drawParams.layoutDirection;
                                    DrawCanvas previousCanvas = drawParams.canvas;
                                    long previousSize = drawParams.size;
                                    drawParams.density = scope;
                                    drawParams.layoutDirection = layoutDirection;
                                    drawParams.canvas = canvas;
                                    drawParams.size = drawSize;
                                    canvas.save();
                                    // The whole bitmap area is first covered with black before the
                                    // border shapes are drawn over it.
                                    DrawScopeBase.drawRectWithDefaults(scopeBase, ColorValue.BLACK, drawSize, 0.0F, 58);
                                    // The canvas is moved by minus the bounds origin, so the
                                    // outline's top-left lands at bitmap pixel 0,0. The finally
                                    // block moves it back even if a draw throws.
                                    float offsetX = -left;
                                    float offsetY = -top;
                                    ((ResultContinuation) drawContext.transform).translate(offsetX, offsetY);
                                    try {
                                        // The outline is stroked at twice the border width.
                                        // Because a stroke is centred on its path, strokeWidth of
                                        // it falls inside the outline.
                                        DrawScopeBase.drawPathWithDefaults(scopeBase, genericOutline.path, brush, 0.0F, new StrokeStyle(doubleStroke, 0.0F, 0, 0, 30), 52);
                                        // The scale factors enlarge the drawing by one pixel on
                                        // each axis. For a width of 100 this gives 101 / 100 =
                                        // 1.01, applied about the scope's center.
                                        float scaleX = (Float.intBitsToFloat((int) (scopeBase.getSize() >> 32)) + 1.0F)
                                                / Float.intBitsToFloat((int) (scopeBase.getSize() >> 32));
                                        float scaleY = (Float.intBitsToFloat((int) (scopeBase.getSize() & 0xffffffffL)) + 1.0F)
                                                / Float.intBitsToFloat((int) (scopeBase.getSize() & 0xffffffffL));
                                        long center = scopeBase.getCenter();
                                        long savedSize = drawContext.getSize();
                                        drawContext.getCanvas().save();
                                        try {
                                            ((ResultContinuation) drawContext.transform).scale(scaleX, scaleY, center);
                                            // The rebuilt border path is drawn under the slight
                                            // scale, with no stroke style given.
                                            DrawScopeBase.drawPathWithDefaults(scopeBase, borderPath, brush, 0.0F, null, 28);
                                        } finally {
                                            // The canvas state and the draw context size are
                                            // restored in finally, so the scale never leaks into
                                            // later drawing, even when the draw fails.
                                            drawContext.getCanvas().restore();
                                            drawContext.setSize(savedSize);
                                        }
                                    } finally {
                                        ((ResultContinuation) drawContext.transform).translate(-offsetX, -offsetY);
                                    }
                                    canvas.restore();
                                    drawParams.density = previousDensity;
                                    drawParams.layoutDirection = previousDirection;
                                    drawParams.canvas = previousCanvas;
                                    drawParams.size = previousSize;
                                    // The bitmap is prepared for drawing. It is then handed
                                    // through a ValueRef to the drawer, which receives the bounds,
                                    // size and tint and paints it behind the content.
                                    imageBitmap.bitmap.prepareToDraw();
                                    bitmapRef.element = imageBitmap;
                                    result = scope.onDrawBehind(new BitmapBorderDrawer(bounds, bitmapRef, bitmapSize, tint));
                                }
                            } else if (outline instanceof RoundedOutline) {
                                SolidBrush brush = borderNode.brush;
                                RoundedRect roundRect = ((RoundedOutline) outline).roundRect;
                                // When RoundRectUtils.isSimple accepts the rounded rectangle, only
                                // its top-left radius is passed on. The drawer gets the fill flag,
                                // the half-stroke offset and the inset size, so no path is built.
                                if (RoundRectUtils.isSimple(roundRect)) {
                                    long cornerRadius = roundRect.topLeftRadius;
                                    StrokeStyle stroke = new StrokeStyle(strokeWidth, 0.0F, 0, 0, 30);
                                    result = scope.onDrawBehind(new RoundRectBorderDrawer(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke));
                                } else {
                                    BorderCache cache = borderNode.borderCache;
                                    if (cache == null) {
                                        cache = new BorderCache();
                                        borderNode.borderCache = cache;
                                    }
                                    GraphicsPath borderPath = cache.borderPath;
                                    if (borderPath == null) {
                                        borderPath = PathFactory.create();
                                        cache.borderPath = borderPath;
                                    }
                                    borderPath.reset();
                                    // The path starts as the full outer rounded rectangle. When
                                    // fillArea is true it is drawn as is, which fills the whole
                                    // shape.
                                    GraphicsPath.addRoundRect(borderPath, roundRect);
                                    if (!fillArea) {
                                        GraphicsPath innerPath = PathFactory.create();
                                        // The inner rectangle runs from strokeWidth to size minus
                                        // strokeWidth on each axis. For a 0..50 rectangle with
                                        // stroke 2 it spans 2..48. Each corner radius is reduced
                                        // by CornerMath.shrinkRadius, and the inner shape is then
                                        // combined with the outer path by op code 0.
                                        float innerRight = roundRect.right - roundRect.left - strokeWidth;
                                        float innerBottom = roundRect.bottom - roundRect.top - strokeWidth;
                                        long topLeftRadius = CornerMath.shrinkRadius(strokeWidth, roundRect.topLeftRadius);
                                        long topRightRadius = CornerMath.shrinkRadius(strokeWidth, roundRect.topRightRadius);
                                        long bottomLeftRadius = CornerMath.shrinkRadius(strokeWidth, roundRect.bottomLeftRadius);
                                        long bottomRightRadius = CornerMath.shrinkRadius(strokeWidth, roundRect.bottomRightRadius);
                                        GraphicsPath.addRoundRect(innerPath, new RoundedRect(strokeWidth, strokeWidth, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                        borderPath.op(borderPath, innerPath, 0);
                                    }
                                    result = scope.onDrawBehind(new PathBorderLambda(3, borderPath, brush));
                                }
                            } else if (outline instanceof RectangleOutline) {
                                SolidBrush brush = borderNode.brush;
                                // A plain rectangle needs no path. A full fill uses offset 0 and
                                // the whole draw size; otherwise the half-stroke offset and the
                                // inset size are stroked at strokeWidth.
                                long rectOffset = fillArea ? 0L : topLeft;
                                long rectSize = fillArea ? scope.drawParams.getSize() : borderSize;
                                DrawStyle style = fillArea ? FillStyle.INSTANCE : new StrokeStyle(strokeWidth, 0.0F, 0, 0, 30);
                                result = scope.onDrawBehind(new RectBorderDrawer(brush, rectOffset, rectSize, style));
                            } else {
                                // An outline of any other type is passed to
                                // Errors.noWhenBranchMatched. Should that return, the result is
                                // null.
                                Errors.noWhenBranchMatched();
                                result = null;
                            }
                        } else {
                            // The size or density check failed, so only the content is drawn and
                            // no border is added.
                            result = scope.onDrawBehind(new ContentDrawLambda(10));
                        }
                        return result;
                    }
                case 5:
                    {
                        ErrorReportingHolder holder = (ErrorReportingHolder) this.target;
                        Throwable error = (Throwable) p0;
                        // A non-null error is offered to the errors flow as an ErrorState. A null
                        // argument skips this and goes straight to cleanup.
                        if (error != null) {
                            holder.errors.tryEmit(new ErrorState(error));
                        }
                        // close the lazily created resource only if it was ever created
                        if (holder.lazyResource.storedValue != LazySentinel.UNINITIALIZED) {
                            ((CloseableResource) holder.lazyResource.getValue()).close();
                        }
                        return UnitValue.INSTANCE;
                    }
                case 6:
                    {
                        ColorState colorState = (ColorState) this.target;
                        DrawScopeBase drawScope = (DrawScopeBase) p0;
                        long color = ((ColorValue) colorState.getValue()).packed;
                        // An unspecified colour draws nothing. Any other colour fills a rectangle
                        // through drawRectWithDefaults with offset 0.
                        if (!PackedValues.equal(color, ColorValue.UNSPECIFIED)) {
                            DrawScopeBase.drawRectWithDefaults(drawScope, color, 0L, 0.0F, 126);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 7:
                    {
                        ScrollHost host = (ScrollHost) this.target;
                        float delta = (Float) p0;
                        ScrollPosition position = host.scrollState.position;
                        // The scroll position moves to its current float value plus the delta
                        // given.
                        position.moveTo(position.current.getFloatValue() + delta);
                        return UnitValue.INSTANCE;
                    }
                case 8:
                    {
                        TypefaceResolver resolver = (TypefaceResolver) this.target;
                        TypefaceRequest request = (TypefaceRequest) p0;
                        FontWeightSpec fontWeight = request.fontWeight;
                        int fontStyle = request.fontStyle;
                        int fontSynthesis = request.fontSynthesis;
                        Object cacheKey = request.cacheKey;
                        // The request is copied with its first field set to null while the weight,
                        // style, synthesis and cache key are kept. The result's value field is
                        // returned from the resolver.
                        return resolver.resolve(new TypefaceRequest(null, fontWeight, fontStyle, fontSynthesis, cacheKey)).value;
                    }
                case 9:
                    {
                        PainterCallback callback = (PainterCallback) this.target;
                        EffectScope scope = (EffectScope) p0;
                        // The scope argument is not used. Each call returns a kind-4
                        // EffectDisposer over the painter callback.
                        return new EffectDisposer(4, callback);
                    }
                case 10:
                    {
                        ModifierCallback callback = (ModifierCallback) this.target;
                        EffectScope scope = (EffectScope) p0;
                        // This is the same pattern as case 9, but with a kind-6 disposer over the
                        // modifier callback.
                        return new EffectDisposer(6, callback);
                    }
                case 11:
                    {
                        Object value = this.target;
                        // The stored target is returned unchanged and the argument is ignored.
                        return value;
                    }
                case 12:
                    {
                        DragState dragState = (DragState) this.target;
                        // The delta is negated here and negated again on return, so the result has
                        // the same sign as the input. When the direction is blocked by
                        // canScrollBackward or canScrollForward, dragConsumed stays 0 and nothing
                        // moves.
                        float delta = -(Float) p0;
                        if ((!(delta < 0.0F) || dragState.canScrollBackward()) && (!(delta > 0.0F) || dragState.canScrollForward())) {
                            // A drag must start with a pending scroll within half a unit of zero.
                            // A larger leftover goes to Checks.illegalState.
                            if (!(Math.abs(dragState.pending) <= 0.5F)) {
                                Checks.illegalState("entered drag with non-zero pending scroll");
                            }
                            dragState.dragging = true;
                            // The delta is added to pending. Only when pending exceeds half a unit
                            // is it rounded to a page offset: a pending of 1.6 rounds to 2, and
                            // findPage looks that far away, in the direction set by reverse.
                            if (Math.abs(dragState.pending += delta) > 0.5F) {
                                float oldPending = dragState.pending;
                                int roundedOffset = Math.round(oldPending);
                                PageHolder newPage = ((PageHolder) dragState.pageState.getValue()).findPage(roundedOffset, !dragState.reverse);
                                if (newPage != null) {
                                    PageHolder anchor = dragState.anchor;
                                    // When an anchor exists, it must also find a page at the same
                                    // offset. If it does not, resolved stays null and the
                                    // fling-cancel branch runs as if no page were found.
                                    if (anchor != null) {
                                        PageHolder anchoredNewPage = anchor.findPage(roundedOffset, true);
                                        if (anchoredNewPage != null) {
                                            dragState.anchor = anchoredNewPage;
                                            targetPage = newPage;
                                            resolved = targetPage;
                                        }
                                    } else {
                                        targetPage = newPage;
                                        resolved = targetPage;
                                    }
                                } else {
                                    targetPage = newPage;
                                    resolved = targetPage;
                                }
                                if (resolved != null) {
                                    // The state settles on the new page, the scroll signal fires,
                                    // and onPageChanged gets the amount by which pending changed
                                    // during the settle.
                                    dragState.settleTo(targetPage, dragState.reverse, true);
                                    dragState.scrollSignal.setValue(UnitValue.INSTANCE);
                                    dragState.onPageChanged(oldPending - dragState.pending, targetPage);
                                } else {
                                    // No page was resolved, so any running fling job is cancelled
                                    // and the current page is reported.
                                    CancelableJob flingJob = dragState.flingJob;
                                    if (flingJob != null) {
                                        flingJob.cancel();
                                    }
                                    dragState.onPageChanged(oldPending - dragState.pending, dragState.currentPage());
                                }
                            }
                            // Whatever pending is still left above half a unit is treated as not
                            // consumed: it is taken off the delta and cleared. Input 0.3 with
                            // pending 0 stays below the limit, so 0.3 is consumed and -0.3 is
                            // returned.
                            if (!(Math.abs(dragState.pending) <= 0.5F)) {
                                delta -= dragState.pending;
                                dragState.pending = 0.0F;
                            }
                            dragConsumed = delta;
                        }
                        return -dragConsumed;
                    }
                case 13:
                    {
                        ValueValidator onValidate = (ValueValidator) this.target;
                        // A null validator accepts every value and returns true. Otherwise the
                        // validator's answer is returned as a boxed Boolean.
                        return onValidate != null ? onValidate.validate(p0) : allowByDefault;
                    }
                case 14:
                    {
                        CompletionHandle handle = (CompletionHandle) this.target;
                        Throwable ex = (Throwable) p0;
                        // The handle is completed with null whatever throwable is passed in.
                        handle.complete(null);
                        return UnitValue.INSTANCE;
                    }
                case 15:
                    {
                        StateholderGenericsSerial holder = (StateholderGenericsSerial) this.target;
                        StateValue stateValue = (StateValue) p0;
                        // The argument is written into the holder's state.
                        holder.state.setValue(stateValue);
                        return UnitValue.INSTANCE;
                    }
                case 16:
                    {
                        ValueRef nodesRef = (ValueRef) this.target;
                        TraversableEntry entry = (TraversableEntry) p0;
                        // The node wrapped by each visited entry is collected into the list held
                        // by the ref. The first visit creates the list with that node, and later
                        // visits append to it.
                        TreeNode node = ((NodeWrapper) entry).layoutNode;
                        List nodes = (List) nodesRef.element;
                        if (nodes != null) {
                            nodes.add(node);
                        } else {
                            nodes = CollectionUtils.mutableListOf(new TreeNode[]{node});
                        }
                        nodesRef.element = nodes;
                        // Returning SkipSubtreeAndContinueTraversal means children of a collected
                        // node are not visited, while traversal goes on to its siblings.
                        return SubtreeTraversalResult.SkipSubtreeAndContinueTraversal;
                    }
                case 17:
                    ((ValueConsumer) this.target).accept(p0);
                    return UnitValue.INSTANCE;
                case 18:
                    {
                        RecompositionRunner runner = (RecompositionRunner) this.target;
                        Throwable cause = (Throwable) p0;
                        // The cancellation wraps the completion cause and is made before taking
                        // the lock, so the same exception either cancels the runner job or becomes
                        // the close cause.
                        CancellationException cancellation = CancellationFactory.create("Recomposer effect job completed", cause);
                        // All state changes happen under stateLock, so the runner state and the
                        // job field move together.
                        synchronized (runner.stateLock) {
                            WorkJob runnerJob = runner.runnerJob;
                            // With a live runner job, the state becomes ShuttingDown, the job is
                            // cancelled, the work continuation is cleared, and a completion
                            // callback holding the runner and cause runs when the job finishes.
                            // With no job, the close cause is recorded and the state goes straight
                            // to ShutDown.
                            if (runnerJob != null) {
                                MutableStateHolder stateFlow = runner.stateFlow;
                                RunnerState shuttingDown = RunnerState.ShuttingDown;
                                stateFlow.updateState(null, shuttingDown);
                                runnerJob.cancel(cancellation);
                                runner.workContinuation = null;
                                runnerJob.invokeOnCompletion(new CompletionLambda(3, runner, cause));
                            } else {
                                runner.closeCause = cancellation;
                                MutableStateHolder stateFlow = runner.stateFlow;
                                RunnerState shutDown = RunnerState.ShutDown;
                                stateFlow.updateState(null, shutDown);
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                case 19:
                    {
                        StateSaver saver = (StateSaver) this.target;
                        StateObject stateObject = (StateObject) p0;
                        // Only SnapshotState values can be saved; any other state object goes to
                        // Requirements.fail. A null value is not passed to the saver, so the pair
                        // holds null next to the mutation policy.
                        if (stateObject instanceof SnapshotState) {
                            SnapshotState state = (SnapshotState) stateObject;
                            if (state.getValue() != null) {
                                Object value = state.getValue();
                                resolved = saver.save(value);
                            }
                            MutationPolicy policy = state.getPolicy();
                            resolved = new SavedPair(resolved, policy);
                        } else {
                            Requirements.fail("Failed requirement.");
                        }
                        return resolved;
                    }
                case 20:
                    {
                        ValueValidator validator = ((ValueHolder) this.target).validator;
                        // The validator is read from the holder at call time, so a validator
                        // swapped on the holder takes effect on the next call. A missing validator
                        // returns true.
                        return validator != null ? validator.validate(p0) : allowByDefault;
                    }
                case 21:
                    ((ChangeListener) this.target).onChanged(p0);
                    return UnitValue.INSTANCE;
                case 22:
                    {
                        ((ObservedSet) this.target).remove(p0);
                        return UnitValue.INSTANCE;
                    }
                case 24:
                    {
                        OffsetScroller scroller = (OffsetScroller) this.target;
                        float delta = (Float) p0;
                        MutableFloat offset = scroller.offset;
                        // The stored sub-pixel remainder is added back before clamping to the
                        // range 0..maxOffset. Offset 10, delta 3.4, remainder 0.2 and max 100 give
                        // desired 13.6 with no clamping.
                        float desired = offset.getFloatValue() + delta + scroller.remainder;
                        float clamped = CollectionUtils.coerceIn(desired, 0.0F, scroller.maxOffset.getFloatValue());
                        int notClamped = desired == clamped ? 1 : clampedFlag;
                        float consumed = clamped - offset.getFloatValue();
                        // Only whole pixels move the offset. In the example above, consumed 3.6
                        // rounds to 4, the offset becomes 14, and a remainder of -0.4 is kept for
                        // the next step.
                        int rounded = Math.round(consumed);
                        offset.setFloatValue(offset.getFloatValue() + rounded);
                        // keep the sub-pixel part for the next scroll step
                        scroller.remainder = consumed - rounded;
                        // When clamping changed nothing, the full delta is reported as used. When
                        // it did, only the consumed amount is reported: with max 12, desired 13.6
                        // clamps to 12 and 2 is returned.
                        return notClamped == 0 ? consumed : delta;
                    }
                case 25:
                    {
                        SelectionHandleMapper mapper = (SelectionHandleMapper) this.target;
                        PackedOffset position = (PackedOffset) p0;
                        // The packed position is mapped from the mapper's source coordinates into
                        // its target coordinates and wrapped in a new PackedOffset.
                        long mapped = mapper.mapPosition(mapper.sourceCoordinates, position.packed, mapper.targetCoordinates);
                        return new PackedOffset(mapped);
                    }
                case 26:
                    {
                        PointerInputTracker tracker = (PointerInputTracker) this.target;
                        PointerChange change = (PointerChange) p0;
                        // The position change is taken with its second argument false and passed
                        // to the tracker before the change is consumed.
                        tracker.trackChange(PointerUtils.positionChange(change, false));
                        change.consume();
                        return UnitValue.INSTANCE;
                    }
                case 27:
                    {
                        ValueSupplier supplier = (ValueSupplier) this.target;
                        // The supplier's value is returned and the argument is ignored.
                        return supplier.get();
                    }
                default:
                    {
                        ReadObserver observer = (ReadObserver) this.target;
                        // Every kind without a case of its own lands here. The observer lock
                        // guards the current scope and its read sets, and the target must be a
                        // ReadObserver.
                        synchronized (observer.lock) {
                            ObservationScope scope = observer.currentScope;
                            Object scopeKey = scope.currentScopeKey;
                            int token = scope.currentToken;
                            ReadSet reads = scope.currentReads;
                            // The read set for the current scope key is created on first use and
                            // registered in scopeReads under that key, so later reads under the
                            // same key add to the same set.
                            if (reads == null) {
                                reads = new ReadSet();
                                scope.currentReads = reads;
                                scope.scopeReads.set(scopeKey, reads);
                            }
                            scope.recordRead(p0, token, scopeKey, reads);
                        }
                        return UnitValue.INSTANCE;
                    }
            }
        } catch (Throwable undeclared) {
            // The caught throwable leaves unchanged. The throw of the returned value only
            // satisfies the compiler, because sneakyThrow itself throws.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * General constructor that pairs any kind with its target. The caller must supply a target of
     * the type that kind's case expects.
     */
    public SuspendTaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so any throwable, checked or not,
        // passes through without a declared throws clause. The RuntimeException return type lets
        // callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
