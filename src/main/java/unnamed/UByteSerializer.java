/*
 * Serializes UnsignedByte as one byte through an inline descriptor named "kotlin.UByte" that wraps
 * the byte serializer; the byte's bits pass unchanged both ways, and serialize casts its argument
 * to UnsignedByte.
 */
package unnamed;

public final class UByteSerializer implements ValueSerializer {

    public static final UByteSerializer INSTANCE = new UByteSerializer();
    public static final InlineDescriptor descriptor = DescriptorFactory.inlineDescriptor(ByteValueSerializer.INSTANCE, "kotlin.UByte");


    @Override
    public final Object deserialize(ValueDecoder decoder) {
        byte byteValue = decoder.decodeInline(descriptor).decodeByte();
        return new UnsignedByte(byteValue);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        byte b = ((UnsignedByte) value).value;
        encoder.encodeInline(descriptor).encodeByte(b);
    }
}
