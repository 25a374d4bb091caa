package unnamed;

import android.content.Context;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * The kind picks the lambda. 23 supplies the application's singleton component, built over the
 * application context held in owner.
 */
public final class TypeConverters implements ComponentSupplier {
    public final int kind;
    public final Object owner;

    public TypeConverters(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 23:
                return new AppComponent(new ApplicationContextModule((Context) this.owner));
            default:
                throw new AssertionError(this.kind);
        }
    }
}
