/*
 * Stand-in for Compose's ImageVector under its minified name: the icon's name (a) and its paths.
 */
package f0;

import java.util.List;

public final class e_2 {
    public final String a;
    public final List<List<?>> paths;

    public e_2(String name, List<List<?>> paths) {
        this.a = name;
        this.paths = paths;
    }

    @Override
    public String toString() {
        return a;
    }
}
