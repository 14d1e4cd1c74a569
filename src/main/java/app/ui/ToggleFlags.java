/*
 * Holds four immutable boolean flags and compares and hashes them as a value.
 */
package app.ui;

public final class ToggleFlags {
    public final boolean clickable;
    public final boolean enabled;
    public final boolean focusable;
    public final boolean visible;

    /**
     * The int argument is ignored. clickable and focusable are always true, so two instances can
     * differ only in enabled and visible.
     */
    public ToggleFlags(int i, boolean enabled, boolean visible) {
        this.clickable = true;
        this.enabled = enabled;
        this.visible = visible;
        this.focusable = true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToggleFlags)) return false;
        ToggleFlags toggleFlags = (ToggleFlags) other;
        if (this.enabled != toggleFlags.enabled) {
            return false;
        }
        if (this.visible != toggleFlags.visible) {
            return false;
        }
        if (this.focusable != toggleFlags.focusable) {
            return false;
        }
        if (this.clickable != toggleFlags.clickable) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The value of m.i_2.e(1) is the same for every instance, so equal flags still hash
        // equally.
        int result = l.S_2.b(Boolean.hashCode(this.enabled) * 31, 31, this.visible);
        result = l.S_2.b((m.i_2.e(1) + result) * 31, 31, this.focusable);
        return Boolean.hashCode(this.clickable) + result;
    }
}
