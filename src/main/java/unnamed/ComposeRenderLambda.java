/*
 * A two-argument composable body with two renderings, chosen by variant. Both use a date picker
 * state's first day of week and a render action's lambda. The second argument is a changed-flags
 * integer that decides whether the body runs or its group is skipped. Variant 0 hands off to a
 * restart helper scoped with lambdaB. Any other variant renders with lambdaA and a remembered
 * DatePickerFunction bound to the state.
 */
package unnamed;

public final class ComposeRenderLambda implements Function2 {
    public final int variant;
    public final DatePickerState $datePickerState;
    public final RenderAction $onDateSelected;

    public ComposeRenderLambda(DatePickerState datePickerState, RenderAction renderAction, int i) {
        this.variant = i;
        this.$datePickerState = datePickerState;
        this.$onDateSelected = renderAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        UnitValue unitValue = UnitValue.UNIT;
        switch (i) {
            case 0: {
                ContinuationState continuationState = (ContinuationState) obj;
                int i2 = ((Number) obj2).intValue();
                Composer composer = (Composer) continuationState;
                // Bit 0 of the flags is passed as is. The second argument is false only when the
                // low two bits equal 2: flags 2 gives false, while flags 3 or 0 give true. A true
                // result runs the body; false skips the whole group.
                if (composer.shouldSkipRestart(i2 & 1, (i2 & 3) != 2)) {
                    ComposeRuntimeHelper.instance.invokeRestart(this.$datePickerState.getFirstDayOfWeek(), Coroutines.createScope(EmptyModifier.EMPTY, ComposableLambdas.lambdaB), this.$onDateSelected.lambda, composer, 3120);
                } else {
                    composer.skipCurrentGroup();
                }
                return unitValue;
            }
            default: {
                ContinuationState continuationState = (ContinuationState) obj;
                int i3 = ((Number) obj2).intValue();
                Composer composer = (Composer) continuationState;
                if (composer.shouldSkipRestart(i3 & 1, (i3 & 3) != 2)) {
                    ScopedModifier modifier = Coroutines.createScope(EmptyModifier.EMPTY, ComposableLambdas.lambdaA);
                    int firstDayOfWeek = this.$datePickerState.getFirstDayOfWeek();
                    // The state is checked before the remembered slot is read, so a new state
                    // instance forces a fresh callback instead of one still bound to the previous
                    // state.
                    boolean changed = composer.changed(this.$datePickerState);
                    Object rememberedValue = composer.rememberedValue();
                    // Recreate the callback when the state changed or nothing is remembered yet.
                    if (changed || rememberedValue == ComposerCompanion.EMPTY) {
                        rememberedValue = new DatePickerFunction(this.$datePickerState, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ComposableLambdas.render(modifier, firstDayOfWeek, (Function1) rememberedValue, this.$onDateSelected, composer, 6);
                } else {
                    composer.skipCurrentGroup();
                }
                return unitValue;
            }
        }
    }
}
