package unnamed;

import coil3.decode.ImageSource;

/**
 * Coil's AssetMetadata: the metadata of an image source read from an asset, which only holds the asset's path.
 */
public final class TextLengthFilter extends ImageSource.Metadata {

    public final String name;

    public TextLengthFilter(String name) {
        this.name = name;
    }
}
