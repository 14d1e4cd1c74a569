/*
 * Stand-in for androidx.room.migration.Migration under a readable name: a database migration from
 * one schema version to another. IntKeyedMap.addMigrations groups them by these two versions; the
 * migrate step itself is not called by the app.
 */
package migrations;

public abstract class SchemaMigration {
    public final int startVersion;
    public final int endVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
