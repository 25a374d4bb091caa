package unnamed;

/**
 * Exposes the root format and the first child. It declares no decoding methods of its own.
 */
public interface NodeContainer extends ValueDecoder, CompositeReader {
    TreeFormat getRootNode();
    TreeElement getFirstChild();
}
