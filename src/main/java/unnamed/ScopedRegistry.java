package unnamed;

public final class ScopedRegistry implements w3, z4, Binding {

    public final AppComponent owner;
    public final LazyHolder holder;
    /**
     * Always this same instance.
     */
    public final ScopedRegistry self = this;

    public ScopedRegistry(AppComponent component) {
        owner = component;
        // Each registry gets its own holder wrapping a fresh RegistryFactory.
        holder = y01.a(new RegistryFactory());
    }

}
