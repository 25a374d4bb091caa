/*
 * A yo2 that changes nothing: a returns its initial value without running the operation, b returns
 * true without testing, and d returns the other operand.
 */
package unnamed;

public final class EmptyModifier implements yo2 {
    public static final EmptyModifier EMPTY = new EmptyModifier();


    @Override
    public Object a(ek1 operation, Object initial) {
        return initial;
    }

    @Override
    public boolean b(ak1 predicate) {
        return true;
    }

    @Override
    public yo2 d(yo2 other) {
        return other;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
