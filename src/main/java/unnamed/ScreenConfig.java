/*
 * Keeps no state: both constructors accept their arguments and ignore them.
 */
package unnamed;

import android.content.res.Configuration;

public final class ScreenConfig {
    public ScreenConfig(boolean flag, Configuration configuration) {
        this(flag);
    }

    public ScreenConfig(boolean flag) {
    }
}
