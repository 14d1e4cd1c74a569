/*
 * Immutable answer to a version check: the newest build code and name, the lowest supported code,
 * a required flag, release notes, and store and APK links. equals compares every field, int and
 * boolean fields directly and strings through Intrinsics.areEqual. hashCode is a 31-multiplier
 * chain in the same field order, where a null string contributes 0.
 */
package app.driver;

import app.json.JsonEnvelope;
import kotlin.jvm.internal.Intrinsics;

public final class AppVersionInfo {

    /**
     * Newest build number, an int like the fixed code the check request sends.
     */
    public final int latestCode;

    public final String latestName;

    /**
     * Lowest build still supported, kept separate from the required flag.
     */
    public final int minSupportedCode;

    public final boolean required;

    public final String notes;

    public final String storeUrl;

    public final String apkUrl;

    public AppVersionInfo(int latestCode, String latestName, int minSupportedCode, boolean required, String notes, String storeUrl, String apkUrl) {
        this.latestCode = latestCode;
        this.latestName = latestName;
        this.minSupportedCode = minSupportedCode;
        this.required = required;
        this.notes = notes;
        this.storeUrl = storeUrl;
        this.apkUrl = apkUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppVersionInfo)) {
            return false;
        }
        AppVersionInfo info = (AppVersionInfo) other;
        if (this.latestCode != info.latestCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestName, info.latestName)) {
            return false;
        }
        if (this.minSupportedCode != info.minSupportedCode) {
            return false;
        }
        if (this.required != info.required) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notes, info.notes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storeUrl, info.storeUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apkUrl, info.apkUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Any of latestName, notes, storeUrl and apkUrl may be null, and each null counts as 0 in
        // the hash.
        int result = Integer.hashCode(this.latestCode) * 31;
        int result2 = (result + (this.latestName == null ? 0 : this.latestName.hashCode())) * 31;
        // minSupportedCode and required enter the chain at this step, between latestName and
        // notes, matching the order in which equals checks them.
        int result3 = l.S_2.b(m.i_2.c(this.minSupportedCode, result2, 31), 31, this.required);
        int result4 = (result3 + (this.notes == null ? 0 : this.notes.hashCode())) * 31;
        int result5 = (result4 + (this.storeUrl == null ? 0 : this.storeUrl.hashCode())) * 31;
        return result5 + (this.apkUrl != null ? this.apkUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return F0.q_2.m(new StringBuilder("AppVersionInfo(latestCode=").append(this.latestCode).append(", latestName=").append(this.latestName).append(", minSupportedCode=").append(this.minSupportedCode).append(", required=").append(this.required).append(", notes=").append(this.notes).append(", storeUrl=").append(this.storeUrl).append(", apkUrl="), this.apkUrl, ")");
    }

    /**
     * Reads a version-check reply. The fields are taken from its "data" object when it has one,
     * else from the reply itself; missing numbers read as 0, required as false, texts as null.
     */
    public static AppVersionInfo fromJson(JsonEnvelope json) {
        JsonEnvelope data = json.getData();
        JsonEnvelope src = data != null ? data : json;
        return new AppVersionInfo(src.getInt(0, "latestCode"), src.getString("latestName", null), src.getInt(0, "minSupportedCode"),
                src.getBoolean("required", false), src.getString("notes", null), src.getString("storeUrl", null), src.getString("apkUrl", null));
    }
}
