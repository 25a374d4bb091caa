/*
 * The single shared instance that the callbacks above return when they have no result. toString
 * prints "kotlin.Unit".
 */
package unnamed;

public final class UnitValue {
    public static final UnitValue UNIT = new UnitValue();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
