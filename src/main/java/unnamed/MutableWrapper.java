/*
 * Wraps a Source, and its setters change the filter held in the delegate. Each setter first calls
 * ensureOwned and then casts the delegate to MutableFilter, so a delegate of another type fails
 * with ClassCastException. clone returns the result of copyWrapper.
 */
package unnamed;

public final class MutableWrapper extends AbstractWrapper implements WrapperContract {
    @Override
    public final Source getSource() {
        return this.source;
    }

    @Override
    public final Object clone() {
        return copyWrapper();
    }

    public final void setLevel(int i) {
        ensureOwned();
        ((MutableFilter) this.delegate).setLevel(i);
    }

    public final void setFilter(FilterType filterType) {
        ensureOwned();
        ((MutableFilter) this.delegate).setFilter(filterType);
    }

    public MutableWrapper(Source source) {
        super(source);
    }
}
