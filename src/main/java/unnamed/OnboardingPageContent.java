/*
 * Renders one of two onboarding bodies each time f is called with a ki0/wk1 object and an Integer.
 * With caseIndex 0 it emits one node holding the vd3.a view for a LoadingState or
 * OnboardingContent.show for a ReadyState. Otherwise it nests three nodes: a column with the
 * h43-driven a90.i content, a column with Vertical.placeItem, and a row with the back and next
 * buttons. Every node follows the same order: the I0 call, then n(setAction) or T0() as S()
 * decides, then the wl3 stores under the bi0 keys, then y().
 */
package unnamed;

public final class OnboardingPageContent implements ek1 {
    // Selects which of the two composable bodies f renders.
    public final int caseIndex;
    /**
     * Holds a PageState when caseIndex is 0 and an h43 otherwise. The other fields change type
     * with caseIndex in the same way, so their names fit only case 0.
     */
    public final Object state;
    public final Object label;
    public final Object count;
    public final Object style;
    public final Object colors;
    public final Object enabled;

    /**
     * Performs no checks, so a value of the wrong type for caseIndex fails only later, as a
     * ClassCastException inside f.
     */
    public OnboardingPageContent(Object state, Object label, Object count, Object style, Object colors, Object enabled, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.label = label;
        this.count = count;
        this.style = style;
        this.colors = colors;
        this.enabled = enabled;
    }

    @Override
    public final Object f(Object t1, Object t2) {
        // t2 must be an Integer; a null here fails on unboxing with a NullPointerException.
        int intValue = (Integer) t2;
        nr4 validationInfo = nr4.a;
        vo2 modifiers = vo2.b;
        switch (this.caseIndex) {
            case 0:
                i84 colorState = (hs2) this.enabled;
                ki0 continuationState = (ki0) t1;
                wk1 composer = (wk1) continuationState;
                // s0 receives bit 0 of intValue and whether its low two bits differ from 2. For
                // intValue 2 that is (0, false); for 0, 1 and 3 the second argument is true. A
                // false result skips the body and calls v0 instead.
                if (composer.s0(intValue & 1, (intValue & 3) != 2)) {
                    kc1 provider = x24.c;
                    ql2 scope = q10.c(a9.f, false);
                    // Long.hashCode folds the long from L() into an int by XORing its upper and
                    // lower halves; the result is stored under bi0.g.
                    int currentKey = Long.hashCode(composer.L());
                    c73 applier = composer.N();
                    yo2 materialize = cl2.R(composer, provider);
                    ci0.c.getClass();
                    dj0 setAction = bi0.b;
                    composer.I0();
                    if (composer.S()) {
                        composer.n(setAction);
                    } else {
                        composer.T0();
                    }
                    // These stores come after the I0/S() step and before any child content,
                    // placing scope, applier, key and materialize under their bi0 keys.
                    wl3.J(composer, bi0.f, scope);
                    wl3.J(composer, bi0.e, applier);
                    wl3.J(composer, bi0.g, Integer.valueOf(currentKey));
                    wl3.F(composer, bi0.h);
                    wl3.J(composer, bi0.d, materialize);
                    a9 validationInfo2 = a9.u;
                    // The PageState cast comes first, so a non-PageState value throws here; a null
                    // state passes the cast and ends in the last branch.
                    if (((PageState) this.state) instanceof LoadingState) {
                        composer.E0(-441169918);
                        vd3.a(validationInfo2.k(modifiers, a9.j), 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 62);
                        composer.B();
                    } else {
                        Object pageState = this.state;
                        if (pageState instanceof ReadyState) {
                            composer.E0(-791249318);
                            OnboardingContent.show((ReadyState) pageState, (String) this.label, (Integer) this.count, (u64) this.style, (Boolean) colorState.getValue(), (ContentColors) this.colors, null, composer, 0);
                            composer.B();
                        } else {
                            // For any other state an empty E0/B group is recorded,
                            // CoroutineGuard.fail() runs, and f returns null without reaching y().
                            composer.E0(-441171389);
                            composer.B();
                            CoroutineGuard.fail();
                            return null;
                        }
                    }
                    composer.y();
                } else {
                    composer.v0();
                }
                return validationInfo;
            default:
                // In this body the fields carry other types: state is the h43, label the PageBody,
                // count and style feed the page content, colors goes to the back button and
                // enabled to the next button.
                h43 pager = (h43) this.state;
                PageBody pageBody = (PageBody) this.label;
                pj1 coroutineContext = (pj1) this.count;
                pj1 coroutineContext2 = (pj1) this.style;
                pj1 coroutineContext3 = (pj1) this.colors;
                pj1 coroutineContext4 = (pj1) this.enabled;
                wk1 composer2 = (wk1) ((ki0) t1);
                if (composer2.s0(intValue & 1, (intValue & 3) != 2)) {
                    yo2 size = mk3.P(x24.c, 24.0f);
                    kf4 horizontal = mk3.k;
                    uz arrangement = a9.s;
                    xe0 column = ve0.a(horizontal, arrangement, composer2, 54);
                    int currentKey2 = Long.hashCode(composer2.L());
                    c73 applier2 = composer2.N();
                    yo2 materialize2 = cl2.R(composer2, size);
                    ci0.c.getClass();
                    dj0 setAction2 = bi0.b;
                    composer2.I0();
                    if (composer2.S()) {
                        composer2.n(setAction2);
                    } else {
                        composer2.T0();
                    }
                    fi key = bi0.f;
                    wl3.J(composer2, key, column);
                    fi key2 = bi0.e;
                    wl3.J(composer2, key2, applier2);
                    Integer currentKeyValue = Integer.valueOf(currentKey2);
                    fi key3 = bi0.g;
                    wl3.J(composer2, key3, currentKeyValue);
                    xb simpleKey = bi0.h;
                    wl3.F(composer2, simpleKey);
                    fi key4 = bi0.d;
                    wl3.J(composer2, key4, materialize2);
                    vz vertical = a9.o;
                    // The a90.i content takes an e92 of weight 1.0 and the a9.o value named
                    // vertical. Its per-page content is ComposeLambda4, built from pageBody and
                    // the count and style values and wrapped by ic.x.
                    a90.i(pager, new e92(1.0f, true), null, null, vertical, null, false, null, null, null, ic.x(-571989218, new ComposeLambda4(pageBody, coroutineContext, coroutineContext2, 1), composer2), composer2, 102236160);
                    // This second I0 comes before the first node's y(), so its node sits inside
                    // the first; it uses the bare modifiers and the key objects already read.
                    xe0 column2 = ve0.a(new zo(16.0f, true, new u5(27)), arrangement, composer2, 54);
                    int currentKey3 = Long.hashCode(composer2.L());
                    c73 applier3 = composer2.N();
                    yo2 materialize3 = cl2.R(composer2, modifiers);
                    composer2.I0();
                    if (composer2.S()) {
                        composer2.n(setAction2);
                    } else {
                        composer2.T0();
                    }
                    wl3.J(composer2, key, column2);
                    wl3.J(composer2, key2, applier3);
                    StringBuilders.updateKey(currentKey3, composer2, key3, composer2, simpleKey);
                    wl3.J(composer2, key4, materialize3);
                    // placeItem receives l() and the current index g(), the same two values that
                    // decide both buttons below.
                    Vertical.placeItem(pager.l(), pager.d.b.g(), composer2, 0);
                    yo2 rowModifier = mk3.M(x24.c(modifiers, 1.0f));
                    bm3 rowLayout = am3.a(new zo(12.0f, true, new u5(27)), vertical, composer2, 6);
                    int currentKey4 = Long.hashCode(composer2.L());
                    c73 applier4 = composer2.N();
                    yo2 materialize4 = cl2.R(composer2, rowModifier);
                    composer2.I0();
                    if (composer2.S()) {
                        composer2.n(setAction2);
                    } else {
                        composer2.T0();
                    }
                    wl3.J(composer2, key, rowLayout);
                    wl3.J(composer2, key2, applier4);
                    StringBuilders.updateKey(currentKey4, composer2, key3, composer2, simpleKey);
                    wl3.J(composer2, key4, materialize4);
                    // The back button is only shown after the first page.
                    if (pager.d.b.g() > 0) {
                        composer2.E0(-1172756133);
                        if (1.0f <= 0.0d) {
                            jx1.a("invalid weight; must be greater than zero");
                        }
                        ic.f(coroutineContext3, new e92(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), false, wk3.a(16.0f), null, null, new l33(16.0f, 16.0f, 16.0f, 16.0f), Vertical.alignEnd, composer2, 817889280, 372);
                        composer2.B();
                    } else {
                        composer2.E0(-1172310229);
                        composer2.B();
                    }
                    // z is true only on the last index: with l() returning 4, z holds only when
                    // g() is 3.
                    boolean z = pager.d.b.g() == pager.l() + (-1);
                    if (2.0f <= 0.0d) {
                        jx1.a("invalid weight; must be greater than zero");
                    }
                    // The next button gets weight 2.0 against the back button's 1.0. Its modifier
                    // carries the string "onboarding_next_button", and its inner content is
                    // NextButtonAction(z) wrapped by ic.x.
                    ic.d(coroutineContext4, ip4.O(new e92(2.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 2.0f, true), "onboarding_next_button"), false, wk3.a(16.0f), null, null, null, new l33(16.0f, 16.0f, 16.0f, 16.0f), ic.x(1571725351, new NextButtonAction(z), composer2), composer2, 817889280, 372);
                    // Each of the three I0 calls above is matched by one of these y() calls,
                    // innermost first: the row, then the second column, then the outer column.
                    composer2.y();
                    composer2.y();
                    composer2.y();
                } else {
                    composer2.v0();
                }
                return validationInfo;
        }
    }
}
