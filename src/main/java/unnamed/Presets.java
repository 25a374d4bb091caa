package unnamed;

/**
 * Static instances, created once when the class loads and then shared.
 */
public abstract class Presets {
    public static final PresetValue intFour = new PresetValue(4);
    public static final PresetValue defaultValue = new PresetValue(EmptyValue.INSTANCE);
    public static final PresetValue trueValue = new PresetValue(Boolean.TRUE);
    public static final PresetValue oneValue = new PresetValue(1.0);
}
