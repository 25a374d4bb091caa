/*
 * A value object holding a script id. Equality and hashCode depend only on that id, and toString
 * embeds it after the "NavigateBack(scriptId=" prefix.
 */
package unnamed;

public final class NavigateBack {
    public final int scriptId;

    public NavigateBack(int i) {
        this.scriptId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateBack)) {
            return false;
        }
        // Objects of any other type, and null, fail the instanceof test and compare unequal.
        return this.scriptId == ((NavigateBack) obj).scriptId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.scriptId);
    }

    @Override
    public final String toString() {
        return StringBuilders.buildString(this.scriptId, "NavigateBack(scriptId=", ")");
    }
}
