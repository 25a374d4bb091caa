/*
 * Abstract base over Kotlin's PropertyReference whose constructor passes receiver, owner class,
 * name, signature and flags straight through.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference;

public abstract class ReflectiveCallableBase extends PropertyReference {

    public ReflectiveCallableBase(Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
