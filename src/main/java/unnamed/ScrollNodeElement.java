/*
 * Modifier element holding a scroll source, axis mode, enabled and reverse flags, and an optional
 * interaction channel. create builds a ScrollNode from these values, and update pushes the same
 * values into an existing node. Both pass null for the first three parameters. equals and hashCode
 * cover the same five fields, so changing one needs the matching change in the other.
 */
package unnamed;

final class ScrollNodeElement extends ModifierNodeBase {
    public final ScrollSource source;
    public final ScrollAxis mode;
    public final boolean enabled;
    public final boolean reverse;
    /**
     * May be null. equals compares it with Objects2.areEqual, and hashCode counts null as 0.
     */
    public final InteractionChannel eventBus;

    public ScrollNodeElement(ScrollSource source, ScrollAxis mode, boolean enabled, boolean reverse, InteractionChannel eventBus) {
        this.source = source;
        this.mode = mode;
        this.enabled = enabled;
        this.reverse = reverse;
        this.eventBus = eventBus;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ScrollNodeElement) {
                ScrollNodeElement other = (ScrollNodeElement) o;
                ScrollSource otherSource = other.source;
                if (Objects2.areEqual(this.source, otherSource) && mode == other.mode && enabled == other.enabled && reverse == other.reverse && Objects2.areEqual(eventBus, other.eventBus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final UiNode create() {
        return new ScrollNode(null, null, null, eventBus, mode, source, enabled, reverse);
    }

    @Override
    public final void update(UiNode node) {
        ((ScrollNode) node).updateNode(null, null, null, eventBus, mode, source, enabled, reverse);
    }

    @Override
    public final int hashCode() {
        int hash = source.hashCode() * 31;
        // 961 is 31 squared. The running value is multiplied by it before each mixBoolean step.
        int result = HashMixer.mixBoolean(HashMixer.mixBoolean((mode.hashCode() + hash) * 961, 31, enabled), 961, reverse);
        InteractionChannel eventBus = this.eventBus;
        // The eventBus hash is added and the sum is multiplied by 31 once more.
        return (result + (eventBus != null ? eventBus.hashCode() : 0)) * 31;
    }
}
