/*
 * Stand-in for the group-values list of a Kotlin regex match (MatchResult.groupValues) under a
 * readable name: index 0 is the whole match, index i the text of group i, "" for a group that
 * took no part. It reads the real Kotlin match that app.data.Repository holds. The int is R8's
 * class-merge selector and is kept as given.
 */
package app.util;

import java.util.AbstractList;
import java.util.List;

import app.data.Repository;

public final class MatchGroups extends AbstractList<String> {
    public final int kind;
    public final Repository match;

    public MatchGroups(int kind, Repository match) {
        this.kind = kind;
        this.match = match;
    }

    private List<String> values() {
        return this.match.result.getGroupValues();
    }

    @Override
    public String get(int index) {
        return values().get(index);
    }

    @Override
    public int size() {
        return values().size();
    }
}
