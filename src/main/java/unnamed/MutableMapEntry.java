/*
 * Map entry that keeps its value in h and also writes changes to the f73 reached through g.f.
 * setValue returns the previous value. When that f73 still contains the key, it puts the new value
 * there. If the g73's flag g is set, it first reads the key at position e[f], then calls c with
 * that key's hash (0 for null) after the put. It ends by copying the f73's i into the g73's k.
 */
package unnamed;

public final class MutableMapEntry extends pk2 implements c42 {
    public final i73 g;
    public Object h;

    public MutableMapEntry(i73 g, Object key, Object h) {
        super(key, h);
        this.g = g;
        this.h = h;
    }

    @Override
    public final Object getValue() {
        return this.h;
    }

    @Override
    public final Object setValue(Object h) {
        Object previous = this.h;
        this.h = h;
        g73 iterator = (g73) this.g.f;
        f73 builder = iterator.h;
        Object key = this.e;
        if (!builder.containsKey(key)) {
            return previous;
        }

        boolean hasNext = iterator.g;
        if (hasNext) {
            if (!hasNext) {
                j62.i();
                return null;
            }
            mo4 node = iterator.e[iterator.f];
            Object currentKey = node.e[node.g];
            builder.put(key, h);
            iterator.c(currentKey != null ? currentKey.hashCode() : 0, builder.g, currentKey, 0);
        }
        else {
            builder.put(key, h);
        }

        iterator.k = builder.i;
        return previous;
    }
}
