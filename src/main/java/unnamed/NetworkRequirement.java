/*
 * Six network conditions whose ordinals 0 to 5 follow this declaration order.
 */
package unnamed;

public enum NetworkRequirement {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED;

    NetworkRequirement() {}
}
