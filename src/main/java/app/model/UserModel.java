/*
 * Immutable value object for a signed-in user: numeric id, username, optional type id and name,
 * image URL, department id and token. equals checks the fields in declaration order and returns
 * false at the first mismatch. hashCode combines the same fields with multipliers of 31. toString
 * also prints permissions as null; no field holds them, and they take no part in comparison.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class UserModel {
    public final Integer departmentId;
    public final String imageUrl;
    public final String token;
    public final int userId;
    public final String username;
    public final Integer userTypeId;
    public final String userTypeName;

    public UserModel(int userId, String username, Integer userTypeId, String userTypeName, String imageUrl, Integer departmentId, String token) {
        this.userId = userId;
        // username is the only reference field compared with a plain equals call. It must be
        // non-null for equals and hashCode; all other reference fields may be null.
        this.username = username;
        this.userTypeId = userTypeId;
        this.userTypeName = userTypeName;
        this.imageUrl = imageUrl;
        this.departmentId = departmentId;
        this.token = token;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UserModel)) return false;
        UserModel userModel = (UserModel) obj;
        if (this.userId != userModel.userId) {
            return false;
        }
        if (!this.username.equals(userModel.username)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so users that both lack a type id still
        // match on this field.
        if (!Intrinsics.areEqual(this.userTypeId, userModel.userTypeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userTypeName, userModel.userTypeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, userModel.imageUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.departmentId, userModel.departmentId) && Intrinsics.areEqual(this.token, userModel.token);
    }

    @Override
    public int hashCode() {
        // The int userId seeds the hash. Each later field is added and then multiplied by 31.
        int result = Integer.hashCode(this.userId) * 31;
        result = (this.username.hashCode() + result) * 31;
        Integer userTypeId = this.userTypeId;
        result = (result + (userTypeId == null ? 0 : userTypeId.hashCode())) * 31;
        String userTypeName = this.userTypeName;
        result = (result + (userTypeName == null ? 0 : userTypeName.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        // 961 is 31 times 31. The extra multiplication sits where a zero term falls between
        // imageUrl and departmentId, matching the place of permissions in toString.
        result = (result + (imageUrl == null ? 0 : imageUrl.hashCode())) * 961;
        Integer departmentId = this.departmentId;
        result = (result + (departmentId == null ? 0 : departmentId.hashCode())) * 31;
        String token = this.token;
        // A null token adds 0, and the token is added last with no multiplication after it.
        return result + (token != null ? token.hashCode() : 0);
    }

    public String toString() {
        // The token appears in plain text in this output.
        return "UserModel(userId=" + this.userId + ", username=" + this.username + ", userTypeId=" + this.userTypeId + ", userTypeName=" + this.userTypeName + ", imageUrl=" + this.imageUrl + ", permissions=null, departmentId=" + this.departmentId + ", token=" + this.token + ")";
    }
}
