/*
 * Synchronized map holding its keys weakly, shared by all callers.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakMapHolder {
    public static final Map instances = Collections.synchronizedMap(new WeakHashMap());
}
