/*
 * A suspend lambda with two bodies chosen by variant. invoke builds a fresh copy through create,
 * bound to the given continuation, and runs its body directly. Variant 0 formats a nullable Long
 * with a pattern and locale and writes the text, with the selection at its end, into a mutable
 * state. Variant 1 copies a Script from one state into another only while the target is still
 * empty. It then fills a text state with the first code page, resets one counter to 0 and sets
 * another to the page count.
 */
package unnamed;

import java.util.Locale;

public final class StateUpdateLambda extends SuspendLambdaBase implements Function2 {

    public final int variant;
    /**
     * Receives the output in both variants: the formatted text in variant 0, and in variant 1 the
     * copied script.
     */
    public final MutableState $lastError;
    /**
     * These four untyped fields hold different captures depending on which constructor ran. create
     * and invokeSuspend cast them back by variant, so each cast must match that constructor's
     * assignments.
     */
    public final Object $menuRouter;
    public final Object $menuWindow;
    public final Object $startupSignal;
    public final Object $stream;

    public StateUpdateLambda(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, IntHolder intHolder, IntHolder intHolder2, ContinuationParent continuationParent) {
        super(2, continuationParent);
        this.variant = 1;
        this.$lastError = mutableState;
        this.$stream = mutableState2;
        this.$startupSignal = mutableState3;
        this.$menuRouter = intHolder;
        this.$menuWindow = intHolder2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.UNIT;
        ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
        ContinuationParent continuationParent = (ContinuationParent) obj2;
        switch (variant) {
            case 0:
                ((StateUpdateLambda) create(continuationParent, scopeReceiver)).invokeSuspend(unitValue);
                return unitValue;
            default:
                ((StateUpdateLambda) create(continuationParent, scopeReceiver)).invokeSuspend(unitValue);
                return unitValue;
        }
    }

    @Override
    public final ContinuationParent create(ContinuationParent continuationParent, Object obj) {
        switch (variant) {
            case 0:
                // Rebuilds variant 0 with the six-argument constructor whose parameter order is
                // progress, formatter, spec, locale, state; field names do not follow that order.
                return new StateUpdateLambda((Long) this.$stream, (NumberFormatter) this.$startupSignal, (CounterSpec) this.$menuRouter, (Locale) this.$menuWindow, this.$lastError, continuationParent);
            default:
                return new StateUpdateLambda(this.$lastError, (MutableState) this.$stream, (MutableState) this.$startupSignal, (IntHolder) this.$menuRouter, (IntHolder) this.$menuWindow, continuationParent);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UnitValue unitValue = UnitValue.UNIT;
        MutableState mutableState2 = this.$lastError;
        switch (variant) {
            case 0:
                ResultKt.throwOnFailure(obj);
                Long progress = (Long) this.$stream;
                // A null progress leaves the state untouched.
                if (progress != null) {
                    NumberFormatter numberFormatter = (NumberFormatter) this.$startupSignal;
                    CounterSpec counterSpec = (CounterSpec) this.$menuRouter;
                    Locale locale = (Locale) this.$menuWindow;
                    String progress2 = numberFormatter.format(progress.longValue(), counterSpec.pattern, locale);
                    // Both range arguments are the text length, so the selection sits at the end:
                    // a five-character string gives range(5, 5). Empty text uses AuthImpl.EMPTY
                    // instead.
                    TextValue textValue = new TextValue(4, progress2.length() == 0 ? AuthImpl.EMPTY : BaseComponent.range(progress2.length(), progress2.length()), progress2);
                    Object monthDefaults = MonthContainer.defaults;
                    mutableState2.setValue(textValue);
                }
                return unitValue;
            default:
                MutableState mutableState = (MutableState) this.$stream;
                ResultKt.throwOnFailure(obj);
                // The copy happens only while the target is null and the source holds a value.
                // Once a script is loaded, later runs leave the target, text and counters alone.
                if (mutableState2.getValue() == null && mutableState.getValue() != null) {
                    mutableState2.setValue(mutableState.getValue());
                    Script value = (Script) mutableState.getValue();
                    value.getClass();
                    // Takes the first code page; a script with no pages yields empty text rather
                    // than null.
                    String str = (String) Lists.getOrNull(0, value.codePages);
                    if (str == null) {
                        str = "";
                    }
                    ((MutableState) this.$startupSignal).setValue(new TextValue(4, BaseComponent.range(str.length(), str.length()), str));
                    ((IntHolder) this.$menuRouter).set(0);
                    IntHolder pageCount = (IntHolder) this.$menuWindow;
                    Script value2 = (Script) mutableState.getValue();
                    value2.getClass();
                    // The page count is the code page list size, so three pages give 3 while the
                    // page index above stays at 0.
                    pageCount.set(value2.codePages.size());
                }
                return unitValue;
        }
    }

    public StateUpdateLambda(Long progress, NumberFormatter numberFormatter, CounterSpec counterSpec, Locale locale, MutableState mutableState, ContinuationParent continuationParent) {
        super(2, continuationParent);
        this.variant = 0;
        this.$stream = progress;
        this.$startupSignal = numberFormatter;
        this.$menuRouter = counterSpec;
        this.$menuWindow = locale;
        this.$lastError = mutableState;
    }
}
