package unnamed;

/**
 * Adds nothing to BaseElement. All behavior is inherited.
 */
public abstract class ModifierNodeBase2 extends BaseElement {
}
