package unnamed;

public abstract class ReflectiveCallableBase extends ReflectiveReference {

    /**
     * All five values are passed unchanged to ReflectiveReference.
     */
    public ReflectiveCallableBase(Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
