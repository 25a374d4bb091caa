/*
 * Holds two shared c41 values, both built with 0 as their first argument.
 */
package unnamed;

public abstract class ComponentDefaults {
    public static final c41 primary = new c41(0, new n4(5));
    public static final c41 secondary = new c41(0, xq.f);
}
