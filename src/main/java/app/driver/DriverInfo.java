/*
 * An immutable record of a driver's two ids and three optional strings, with value equality over
 * all five fields. toString prints it under the prefix "Info(".
 */
package app.driver;

import app.hash.HashUtils;
import app.text.Texts;
import kotlin.jvm.internal.Intrinsics;

public final class DriverInfo {
    public final int driverId;
    public final int schoolId;
    public final String driverName;
    public final String busNumber;
    public final String plateNumber;

    public DriverInfo(int driverId, int schoolId, String driverName, String busNumber, String plateNumber) {
        this.driverId = driverId;
        this.schoolId = schoolId;
        this.driverName = driverName;
        this.busNumber = busNumber;
        this.plateNumber = plateNumber;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DriverInfo)) {
            return false;
        }
        DriverInfo info = (DriverInfo) other;
        if (this.driverId != info.driverId) {
            return false;
        }
        if (this.schoolId != info.schoolId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.driverName, info.driverName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.busNumber, info.busNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plateNumber, info.plateNumber)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields into the hash in declaration order, with nulls counting as 0, so it stays
     * consistent with equals.
     */
    @Override
    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.driverId) * 31;
        int iC = HashUtils.combine(this.schoolId, iHashCode, 31);
        String str = this.driverName;
        int iC1 = (iC + (str == null ? 0 : str.hashCode())) * 31;
        String str1 = this.busNumber;
        int iC2 = (iC1 + (str1 == null ? 0 : str1.hashCode())) * 31;
        String str2 = this.plateNumber;
        return iC2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return Texts.appendTail(new StringBuilder("Info(driverId=").append(this.driverId).append(", schoolId=").append(this.schoolId)
                .append(", driverName=").append(this.driverName).append(", busNumber=").append(this.busNumber)
                .append(", plateNumber="), this.plateNumber, ")");
    }
}
