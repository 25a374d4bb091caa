/*
 * Shared instance a handles values named "kotlin.UInt": b wraps decoder.v(b).p() in an fq4, d
 * passes the fq4's e to encoder.h(b).j, and c returns b.
 */
package unnamed;

public final class UIntSerializer implements i42 {
    public static final UIntSerializer a;
    public static final hx1 b;

    static {
        UIntSerializer serializer = new UIntSerializer();
        a = serializer;
        b = c01.d(pz1.a, "kotlin.UInt");
    }

    @Override
    public final Object b(yu0 decoder) {
        return new fq4(decoder.v(UIntSerializer.b).p());
    }

    @Override
    public final yy3 c() {
        return UIntSerializer.b;
    }

    @Override
    public final void d(h94 encoder, Object value) {
        encoder.h(UIntSerializer.b).j(((fq4)value).e);
    }
}
