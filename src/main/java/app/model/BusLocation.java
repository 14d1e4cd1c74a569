/*
 * Holds one location sample in mutable public fields and turns it into a c_2 payload keyed by
 * field name. toPayload, equals, hashCode and toString all use the same fields. They also add
 * fixed values that no field holds: batteryLevel 0.0, the direction entry and the locationName
 * text. schoolId goes into the payload but takes no part in equality or hashing.
 */
package app.model;

import K2.b_2;

import kotlin.jvm.internal.Intrinsics;

import r4.c_2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Bus location sample.
 */
public final class BusLocation {

    /**
     * Supplies the formatter for the timestamp.
     */
    public static final b_2 DATE_FORMAT = new b_2(3);
    /**
     * These fields are boxed and may be null. toPayload unboxes userId, driverId, schoolId, speed
     * and accuracy, so those must be set before it is called, or a NullPointerException follows.
     */
    public Integer driverId;
    public String driverName;
    public String departmentName;
    public Double accuracy;
    public double latitude;
    public double longitude;
    public Integer schoolId;
    public Double speed;
    public Date timestamp;
    public Integer userId;
    public String username;

    /**
     * Builds the payload object for this sample.
     */
    public c_2 toPayload() {
        c_2 jsonEnvelope = new c_2();
        jsonEnvelope.k(this.userId.intValue(), "userId");
        jsonEnvelope.k(this.driverId.intValue(), "driverId");
        jsonEnvelope.k(this.schoolId.intValue(), "schoolId");
        jsonEnvelope.k(this.latitude, "latitude");
        jsonEnvelope.k(this.longitude, "longitude");
        Object format = DATE_FORMAT.get();
        Intrinsics.checkNotNull(format);
        // The timestamp is written as text through the formatter from DATE_FORMAT, not as a Date.
        // It must be non-null.
        jsonEnvelope.k(((SimpleDateFormat) format).format(this.timestamp), "timestamp");
        jsonEnvelope.k(this.speed.doubleValue(), "speed");
        // Direction, batteryLevel and locationName are constants written on every call, not values
        // read from fields.
        jsonEnvelope.k("", "direction");
        jsonEnvelope.k(this.accuracy.doubleValue(), "accuracy");
        jsonEnvelope.k(0.0d, "batteryLevel");
        jsonEnvelope.k(this.driverName, "driverName");
        jsonEnvelope.k(this.username, "username");
        jsonEnvelope.k("Uber-Style Foreground Service", "locationName");
        jsonEnvelope.k(this.departmentName, "departmentName");
        return jsonEnvelope;
    }

    /**
     * Every field except departmentName is compared through equals on the receiver's value, so
     * those must be non-null. departmentName goes through Intrinsics.areEqual and may be null.
     * Samples that differ only in schoolId compare equal.
     */
    public boolean equals(Object obj) {
        Double batteryLevel = 0.0d;
        if (this == obj) return true;
        if (!(obj instanceof BusLocation)) return false;
        BusLocation busLocation = (BusLocation) obj;
        return this.userId.equals(busLocation.userId) && this.driverId.equals(busLocation.driverId)
                && Double.compare(this.latitude, busLocation.latitude) == 0
                && Double.compare(this.longitude, busLocation.longitude) == 0
                && this.timestamp.equals(busLocation.timestamp) && this.speed.equals(busLocation.speed)
                && this.accuracy.equals(busLocation.accuracy) && batteryLevel.equals(batteryLevel)
                && this.driverName.equals(busLocation.driverName) && this.username.equals(busLocation.username)
                && Intrinsics.areEqual(this.departmentName, busLocation.departmentName);
    }

    @Override
    public int hashCode() {
        int result = this.userId.hashCode() * 31;
        result = (this.driverId.hashCode() + result) * 31;
        result = (Double.hashCode(this.latitude) + result) * 31;
        result = (Double.hashCode(this.longitude) + result) * 31;
        result = (this.timestamp.hashCode() + result) * 31;
        // 961 is 31 times 31, so this step folds in one extra position whose term is zero.
        result = (this.speed.hashCode() + result) * 961;
        result = (this.accuracy.hashCode() + result) * 31;
        result = (Double.valueOf(0.0d).hashCode() + result) * 31;
        result = (this.driverName.hashCode() + result) * 31;
        // A fixed constant is mixed in at this position. It is the same for every instance, so it
        // never separates two samples.
        result = ((this.username.hashCode() + result) * 31 - 1245225446) * 31;
        String departmentName = this.departmentName;
        // A null departmentName adds 0, which matches Intrinsics.areEqual treating two nulls as
        // equal.
        return result + (departmentName == null ? 0 : departmentName.hashCode());
    }

    public String toString() {
        Double batteryLevel = 0.0d;
        // The id is always printed as null, and the constants are printed as literal text.
        return "BusLocation(id=null, userId=" + this.userId + ", driverId=" + this.driverId + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", timestamp=" + this.timestamp + ", speed=" + this.speed + ", direction=, accuracy=" + this.accuracy + ", batteryLevel=" + batteryLevel + ", driverName=" + this.driverName + ", username=" + this.username + ", locationName=Uber-Style Foreground Service, departmentName=" + this.departmentName + ")";
    }
}
