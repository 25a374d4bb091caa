/*
 * Five trigger origins, whose ordinals follow declaration order from 0 to 4.
 */
package unnamed;

public enum TriggerSource {
    MANUAL,
    AUTOMATION,
    TILE,
    WIDGET,
    SHORTCUT,
}
