/*
 * Single-argument callback that casts its argument to PackedValue, calls handler.invoke with the
 * stored key and that value, and returns Unit. The variant is stored, but every branch does the
 * same forwarding, so any variant number gives the same behaviour.
 */
package unnamed;

public final class KeyedEventConsumer implements UnaryFunction {
    public final SuspendFunctionAdapter handler;
    public final String key;
    public final int variant;

    /**
     * Parameters come as handler, key, variant.
     */
    public KeyedEventConsumer(SuspendFunctionAdapter handler, String key, int variant) {
        this.variant = variant;
        this.handler = handler;
        this.key = key;
    }

    // Every variant forwards the received value to the handler under the stored key.
    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        String key = this.key;
        SuspendFunctionAdapter handler = this.handler;
        switch (variant) {
            case 0:
                // A non-PackedValue argument throws ClassCastException. Null throws
                // NullPointerException when its value field is read, before the handler is
                // reached.
                PackedValue value0 = (PackedValue) obj;
                long bits0 = value0.value;
                // The handler's return value is ignored; the caller always gets Unit.
                handler.invoke(key, value0);
                return unitValue;
            case 1:
                PackedValue value1 = (PackedValue) obj;
                long bits1 = value1.value;
                handler.invoke(key, value1);
                return unitValue;
            case 2:
                PackedValue value2 = (PackedValue) obj;
                long bits2 = value2.value;
                handler.invoke(key, value2);
                return unitValue;
            case 3:
                PackedValue value3 = (PackedValue) obj;
                long bits3 = value3.value;
                handler.invoke(key, value3);
                return unitValue;
            default:
                PackedValue value4 = (PackedValue) obj;
                long bits4 = value4.value;
                handler.invoke(key, value4);
                return unitValue;
        }
    }
}
