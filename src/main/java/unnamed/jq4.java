package unnamed;

/**
 * Serializer for fq4 under the serial name "kotlin.UInt". The single instance is exposed as a, and
 * b is its descriptor.
 */
public final class jq4 implements i42 {
    public static final jq4 a;
    public static final hx1 b;

    static {
        jq4 serializer = new jq4();
        a = serializer;
        b = c01.d(pz1.a, "kotlin.UInt");
    }

    @Override
    public final Object b(yu0 decoder) {
        // Decoding reads through descriptor b and wraps the value in fq4. d writes fq4.e back the
        // same way.
        return new fq4(decoder.v(jq4.b).p());
    }

    @Override
    public final yy3 c() {
        return jq4.b;
    }

    @Override
    public final void d(h94 encoder, Object value) {
        encoder.h(jq4.b).j(((fq4)value).e);
    }
}
