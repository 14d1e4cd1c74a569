/*
 * Value object of a key, a title and a detail, with field-wise equality and a readable toString.
 */
package app.driver;

import kotlin.jvm.internal.Intrinsics;

public final class Issue {

    /**
     * The key takes part in equality and hashing like the other two fields.
     */
    public final String key;

    public final String title;

    public final String detail;

    public Issue(String key, String title, String detail) {
        this.key = key;
        this.title = title;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Issue)) {
            return false;
        }
        Issue issue = (Issue) obj;
        if (!Intrinsics.areEqual(this.key, issue.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, issue.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, issue.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All three fields are dereferenced, so none may be null. The hash is
        // ((key*31)+title)*31+detail, using each string's hash.
        return (((this.key.hashCode() * 31) + this.title.hashCode()) * 31) + this.detail.hashCode();
    }

    @Override
    public final String toString() {
        return F0.q_2.m(new StringBuilder("Issue(key=").append(this.key).append(", title=").append(this.title).append(", detail="), this.detail, ")");
    }
}
