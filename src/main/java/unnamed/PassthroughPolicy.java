package unnamed;

/**
 * Policies of this kind are never disabled unless an implementer overrides isDisabled.
 */
public interface PassthroughPolicy extends EventPolicy {
    @Override
    default boolean isDisabled() {
        return false;
    }
}
