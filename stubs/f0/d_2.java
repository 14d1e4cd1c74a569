/*
 * Stand-in for Compose's ImageVector.Builder under its minified name: it collects the paths of a
 * vector icon and builds an f0.e_2 that carries the icon's name (the name is what the screen
 * record shows; nothing is drawn).
 */
package f0;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public final String name;
    public final boolean autoMirror;
    public final List<List<?>> paths = new ArrayList<>();

    public d_2(String name, boolean autoMirror) {
        this.name = name;
        this.autoMirror = autoMirror;
    }

    /** addPath(nodes, fill). */
    public static void a(d_2 builder, List<?> nodes, Z.W_2 fill) {
        builder.paths.add(new ArrayList<>(nodes));
    }

    public e_2 b() {
        return new e_2(name, paths);
    }
}
