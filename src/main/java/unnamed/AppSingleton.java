/*
 * Lazily creates one shared instance that carries a mutable state object, next to a shared default
 * config constant.
 */
package unnamed;

public final class AppSingleton extends BaseComponent {

    public static final Config DEFAULT_CONFIG = new Config(0);
    public static volatile AppSingleton instance;

    public final MutableState2 state = new MutableState2();

    public static AppSingleton getInstance() {
        // Because the field is volatile, this check can skip the lock once the instance exists.
        if (instance != null) return instance;
        synchronized (AppSingleton.class) {
            if (instance == null) {
                instance = new AppSingleton();
            }
        }
        return instance;
    }

}
