package unnamed;

/**
 * Shared sentinel instance holding the value -1.
 */
public final class UnsetValue extends h84 {
    /**
     * One shared instance holds -1; the constructor still accepts any value.
     */
    public static final UnsetValue UNSET = new UnsetValue(-1);

    public UnsetValue(int selectedValue) {
        super(selectedValue);
    }
}
