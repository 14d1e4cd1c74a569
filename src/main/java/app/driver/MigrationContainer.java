/*
 * IntKeyedMap under the name CommandCenter uses for its handled-id map: the same map, with the
 * entries field also reachable as migrationsByStart.
 */
package app.driver;

import java.util.LinkedHashMap;

public final class MigrationContainer extends IntKeyedMap {
    public final LinkedHashMap migrationsByStart = this.entries;

    public MigrationContainer(int kind) {
        super(kind);
    }
}
