package unnamed;

/**
 * Input filter that only holds a name; no behaviour is added here.
 */
public final class TextLengthFilter extends InputFilterBase {

    public final String name;

    public TextLengthFilter(String name) {
        this.name = name;
    }
}
