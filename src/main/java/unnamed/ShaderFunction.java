/*
 * Two-argument function that turns a BrushScope and a numeric fraction into a gradient shader
 * built from the stored keys. Variant 0 passes true to GradientShaders.create; any other variant
 * passes false, with everything else the same.
 */
package unnamed;

public final class ShaderFunction extends ArityLambda implements BinaryFunction {
    public final int variant;
    public final IndexedKeyRef[] keys;

    public ShaderFunction(IndexedKeyRef[] keys, int variant) {
        // Declares an arity of 2 to the lambda base class.
        super(2);
        this.variant = variant;
        this.keys = keys;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        IndexedKeyRef[] keys = this.keys;
        switch (variant) {
            case 0:
                BrushScope scope = (BrushScope) obj;
                // Any Number is accepted and narrowed with floatValue; a non-Number throws
                // ClassCastException.
                float fraction = ((Number) obj2).floatValue();
                return GradientShaders.create(scope, true, keys, fraction);
            default:
                BrushScope otherScope = (BrushScope) obj;
                float otherFraction = ((Number) obj2).floatValue();
                return GradientShaders.create(otherScope, false, keys, otherFraction);
        }
    }
}
