/*
 * Provides equality and hashing for image models through one shared instance. AsyncImageModel
 * pairs are compared field by field, while any other values fall back to general equality or to
 * their own hashCode.
 */
package unnamed;

/**
 * Default equality for async image models, comparing a fixed subset of their properties.
 */
public final class ImageModelEqualityDelegate {
    public static final ImageModelEqualityDelegate INSTANCE = new ImageModelEqualityDelegate();

    public final boolean areEqual(Object a, Object b) {
        if (this == b) return true;
        // If either side is not an AsyncImageModel, the result comes from CollectionUtils.equal on
        // the raw values.
        if (!(a instanceof AsyncImageModel) || !(b instanceof AsyncImageModel)) return CollectionUtils.equal(a, b);
        AsyncImageModel aModel = (AsyncImageModel) a;
        AsyncImageModel bModel = (AsyncImageModel) b;

        // Checks stop at the first difference: context and placeholder go through
        // CollectionUtils.equal, source and options through equals, and crossFade and scaleType by
        // identity.
        if (!CollectionUtils.equal(aModel.context, bModel.context)) return false;
        if (!aModel.source.equals(bModel.source)) return false;
        if (!aModel.options.equals(bModel.options)) return false;
        if (!CollectionUtils.equal(aModel.placeholder, bModel.placeholder)) return false;
        if (aModel.crossFade != bModel.crossFade) return false;
        return aModel.scaleType == bModel.scaleType;
    }

    public final int hashCodeOf(Object model) {
        if (!(model instanceof AsyncImageModel)) {
            return model != null ? model.hashCode() : 0;
        }
        AsyncImageModel current = (AsyncImageModel) model;
        // Folds the same six fields with multipliers 31 and 961 (31 squared); a null context or
        // placeholder counts as 0, and a non-model null gives 0.
        int result = (current.context != null ? current.context.hashCode() : 0) * 31;
        result = (current.source.hashCode() + result) * 961;
        result = (current.options.hashCode() + result) * 961;
        result = ((current.placeholder != null ? current.placeholder.hashCode() : 0) + result) * 31;
        result = (current.crossFade.hashCode() + result) * 31;
        return current.scaleType.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "AsyncImageModelEqualityDelegate.Default";
    }
}
