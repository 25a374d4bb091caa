/*
 * Holds every argument of one ServiceLocator.render call so that the call can be repeated. invoke
 * casts its first argument to the composer state, ignores the Integer second argument beyond a
 * null check, and passes all stored values back to render. It keeps two change-flag words, index
 * and changedHigh. Only the first gets bit 1 ORed in, and then both go through updateChangedFlags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class InterceptorChain implements Function2 {
    public final Function1 codec;
    /**
     * Used only as the low change-flags word for render, not as a position.
     */
    public final int index;
    public final Function1 responder;
    public final List applicationInterceptors;
    public final Function2 content;
    public final int changedHigh;
    public final ContentSlot cacheHandler;
    public final Placement placement;
    public final UiModifier modifier;
    public final ArrayList interceptors;
    public final List nestedInterceptors;

    public InterceptorChain(ArrayList arrayList, UiModifier modifier, Placement placement, List list, List list2, Function1 function1, Function1 function12, Function2 function2, ContentSlot slot, int i, int i2) {
        this.interceptors = arrayList;
        this.modifier = modifier;
        this.placement = placement;
        this.nestedInterceptors = list;
        this.applicationInterceptors = list2;
        this.codec = function1;
        this.responder = function12;
        this.content = function2;
        this.cacheHandler = slot;
        this.index = i;
        this.changedHigh = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContinuationState composerState = (ContinuationState) obj;
        ((Integer) obj2).getClass();
        int changedFlags = Integers.updateChangedFlags(this.index | 1);
        // The high word goes through unchanged apart from updateChangedFlags, without the bit 1
        // that the low word receives.
        int changedFlagsHigh = Integers.updateChangedFlags(this.changedHigh);
        ServiceLocator.render(this.interceptors, this.modifier, this.placement, this.nestedInterceptors, this.applicationInterceptors, this.codec, this.responder, this.content, this.cacheHandler, composerState, changedFlags, changedFlagsHigh);
        return UnitValue.UNIT;
    }
}
