package unnamed;

import coil3.Extras;
import coil3.decode.ExifOrientationStrategy;

/**
 * Static instances, created once when the class loads and then shared: Coil's image loader keys
 * (coil3.ImageLoaders_androidKt: bitmap factory parallelism, EXIF strategy, image decoder enabled)
 * that R8 merged with one more Coil key.
 */
public abstract class Presets {
    public static final Extras.Key bitmapFactoryMaxParallelismKey = new Extras.Key(4);
    public static final Extras.Key bitmapFactoryExifOrientationStrategyKey = new Extras.Key(ExifOrientationStrategy.RESPECT_PERFORMANCE);
    public static final Extras.Key imageDecoderEnabledKey = new Extras.Key(Boolean.TRUE);
    public static final Extras.Key oneValue = new Extras.Key(1.0);
}
