/*
 * Animation spec interface whose default isInfinite always returns false.
 */
package unnamed;

import androidx.compose.animation.core.VectorizedAnimationSpec;

public interface PassthroughPolicy extends VectorizedAnimationSpec {
    @Override
    default boolean isInfinite() {
        return false;
    }
}
