/*
 * Reads values as a Flow and changes them through a suspending updateData.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface DataStore {
    Object updateData(Function2 block, Continuation continuation);

    Flow getData();
}
