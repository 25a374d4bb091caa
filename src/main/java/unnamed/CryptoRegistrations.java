/*
 * The static initializer runs once, on first use of the class. It builds two primitive bindings
 * for the same HMAC key model class with different primitive types, and calls
 * HmacSetup.ensureAvailable. Only then does it create the legacy key manager for the Tink HmacKey
 * type URL, the key factory and the task.
 */
package unnamed;

public abstract class CryptoRegistrations {
    public static final PrimitiveBinding secondaryMacBinding;
    public static final PrimitiveBinding macBinding;
    public static final LegacyKeyManager legacyKeyManager;
    public static final HmacKeyFactory keyFactory;
    public static final IndexedTask task;
    public static final int mode;

    static {
        Class cls = HmacKeyModel.class;
        secondaryMacBinding = new PrimitiveBinding(cls, SecondaryMacPrimitive.class, new IndexedPrimitiveFactory(23));
        macBinding = new PrimitiveBinding(cls, MacPrimitive.class, new IndexedPrimitiveFactory(24));
        HmacSetup.ensureAvailable();
        legacyKeyManager = new LegacyKeyManager("type.googleapis.com/google.crypto.tink.HmacKey", MacPrimitive.class, KeyMaterialKind.SYMMETRIC);
        keyFactory = new HmacKeyFactory();
        task = new IndexedTask(6);
        mode = 2;
    }
}
