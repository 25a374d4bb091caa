/*
 * One composable body with two modes chosen by the constructor. Mode 0 remembers a
 * ComposableContent built from editor inputs and passes it to ComponentFactory.build with fixed
 * padding and spacing. Mode 1 forwards date-picker inputs to ContentLayout.layout. Both
 * constructors fill the same generic fields with different types, so invoke casts each field
 * according to the mode; the second argument is the composer's changed-flags Integer.
 */
package unnamed;

import java.util.List;

public final class ComposableLambda implements Function2 {
    public final Object firstInput;
    public final Object secondInput;
    public final Object listInput;
    public final AnyFunction firstLambda;
    public final AnyFunction secondLambda;
    public final Object thirdInput;
    public final Object fourthInput;
    /**
     * Set only by the constructors, 0 by the editor one and 1 by the date-picker one; invoke
     * treats every value other than 0 as the date-picker case.
     */
    public final int mode;
    public final boolean enabled;

    public ComposableLambda(EditorController editorController, EditorInput editorInput, List list, boolean z, Function0 function0, Function1 function1, Function0 function02, List list2) {
        this.mode = 0;
        this.firstInput = editorController;
        this.secondInput = editorInput;
        this.listInput = list;
        this.enabled = z;
        this.firstLambda = function0;
        // fourthInput holds the Function1 callback in this mode but a Throttler in mode 1, and
        // listInput holds a List here but a DateFormatCache there.
        this.fourthInput = function1;
        this.secondLambda = function02;
        this.thirdInput = list2;
    }

    public ComposableLambda(DatePickerState datePickerState, CoroutineScope coroutineScope, DateFormatCache dateFormatCache, ContentLambda contentLambda, Function2 function2, Function2 function22, boolean z, Throttler throttler, int i) {
        this.mode = 1;
        this.firstInput = datePickerState;
        this.secondInput = coroutineScope;
        this.listInput = dateFormatCache;
        this.thirdInput = contentLambda;
        this.firstLambda = function2;
        this.secondLambda = function22;
        this.enabled = z;
        this.fourthInput = throttler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean and = true;
        switch (this.mode) {
            case 0: {
                ContinuationState composer = (ContinuationState) obj;
                // and stays true unless the low two flag bits equal 2. shouldExecute then gets bit
                // 0 and this flag: flags 2 give (0, false), and flags 3 give (1, true). A false
                // answer skips the group.
                if ((((Integer) obj2) & 3) == 2) {
                    and = false;
                }
                ContinuationStateImpl composerImpl = (ContinuationStateImpl) composer;
                if (composerImpl.shouldExecute(((Integer) obj2) & 1, and)) {
                    Shape shape = MaterialDefaults.shape;
                    SpacedAlignedArrangement spacedAligned = new SpacedAlignedArrangement(24.0f, true, new Preconditions2(27));
                    PaddingValues all = new PaddingValues(16.0f, 16.0f, 16.0f, 16.0f);
                    // Uses the non-short-circuit | so the changed check runs for all eight inputs
                    // on every pass, even after one has already reported a change.
                    boolean changed = (composerImpl.changed(this.firstInput) | composerImpl.changed(this.secondInput)) | composerImpl.changed((List) this.listInput) | composerImpl.changed(this.enabled) | composerImpl.changedInstance((Function0) this.firstLambda) | composerImpl.changedInstance((Function1) this.fourthInput) | composerImpl.changedInstance((Function0) this.secondLambda) | composerImpl.changed((List) this.thirdInput);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // A new ComposableContent is built only when an input changed or nothing has
                    // been remembered yet; otherwise the earlier instance is passed on unchanged.
                    if (changed || rememberedValue == ComposerEmpty.EMPTY) {
                        rememberedValue = new ComposableContent((EditorController) this.firstInput, (EditorInput) this.secondInput, (List) this.listInput, this.enabled, (Function0) this.firstLambda, (Function1) this.fourthInput, (Function0) this.secondLambda, (List) this.thirdInput);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // Receives the remembered content with the default shape, 16 of padding on
                    // every side and a 24-spaced arrangement whose reversed flag is set.
                    ComponentFactory.build(shape, null, all, spacedAligned, null, null, false, null, (Function1) rememberedValue, composerImpl, 24966, 490);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitValue.UNIT;
            }
            default: {
                ContinuationState composer2 = (ContinuationState) obj;
                ((Integer) obj2).intValue();
                // The incoming Integer is unboxed, so null fails here, but the flags passed on
                // come from changedBitsFor(1) rather than from it.
                int updateChangedFlags = Integers.changedBitsFor(1);
                DatePickerState datePickerState = (DatePickerState) this.firstInput;
                CoroutineScope coroutineScope = (CoroutineScope) this.secondInput;
                DateFormatCache dateFormatCache = (DateFormatCache) this.listInput;
                ContentLambda contentLambda = (ContentLambda) this.thirdInput;
                Function2 function23 = (Function2) this.firstLambda;
                Function2 function24 = (Function2) this.secondLambda;
                boolean z = this.enabled;
                Throttler throttler = (Throttler) this.fourthInput;
                ContentLayout.layout(datePickerState, coroutineScope, dateFormatCache, contentLambda, function23, function24, z, throttler, composer2, updateChangedFlags);
                return UnitValue.UNIT;
            }
        }
    }
}
