/*
 * Immutable value object for one school's bus schedule. It keeps the school id and name, two time
 * windows given as strings, an optional GPS interval in seconds, week-day ids and a flag for
 * whether today is a school day. equals and hashCode cover all nine fields in the same order, so
 * objects that are equal always hash the same.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class BusSchedule {
    public final String busEndFrom;
    public final String busEndTo;
    public final String busStartFrom;
    public final String busStartTo;
    /**
     * This may be null, and null is distinct from every number in equals.
     */
    public final Integer gpsIntervalSeconds;
    public final boolean isSchoolDayToday;
    public final int schoolId;
    public final String schoolName;
    /**
     * The string is kept as given; nothing here parses or checks it.
     */
    public final String weekDayIds;

    /**
     * Every reference argument is stored as passed, null included, with no copying or validation.
     */
    public BusSchedule(int schoolId, String schoolName, String busStartFrom, String busStartTo, String busEndFrom, String busEndTo, Integer gpsIntervalSeconds, String weekDayIds, boolean isSchoolDayToday) {
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.busStartFrom = busStartFrom;
        this.busStartTo = busStartTo;
        this.busEndFrom = busEndFrom;
        this.busEndTo = busEndTo;
        this.gpsIntervalSeconds = gpsIntervalSeconds;
        this.weekDayIds = weekDayIds;
        this.isSchoolDayToday = isSchoolDayToday;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BusSchedule)) return false;
        BusSchedule busSchedule = (BusSchedule) obj;
        // The int id is checked first, since it is the cheapest test and the one most likely to
        // differ.
        if (this.schoolId != busSchedule.schoolId) {
            return false;
        }
        // Intrinsics.areEqual is used for each nullable field, so two null values count as equal
        // and never throw.
        if (!Intrinsics.areEqual(this.schoolName, busSchedule.schoolName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.busStartFrom, busSchedule.busStartFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.busStartTo, busSchedule.busStartTo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.busEndFrom, busSchedule.busEndFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.busEndTo, busSchedule.busEndTo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gpsIntervalSeconds, busSchedule.gpsIntervalSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weekDayIds, busSchedule.weekDayIds)) {
            return false;
        }
        if (this.isSchoolDayToday != busSchedule.isSchoolDayToday) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds a field's hash and multiplies by 31, and a null field adds 0. With
        // schoolId 5 the start value is 155. Later steps may overflow, which wraps around silently
        // in Java int arithmetic.
        int result = Integer.hashCode(this.schoolId) * 31;
        String schoolName = this.schoolName;
        result = (result + (schoolName == null ? 0 : schoolName.hashCode())) * 31;
        String busStartFrom = this.busStartFrom;
        result = (result + (busStartFrom == null ? 0 : busStartFrom.hashCode())) * 31;
        String busStartTo = this.busStartTo;
        result = (result + (busStartTo == null ? 0 : busStartTo.hashCode())) * 31;
        String busEndFrom = this.busEndFrom;
        result = (result + (busEndFrom == null ? 0 : busEndFrom.hashCode())) * 31;
        String busEndTo = this.busEndTo;
        result = (result + (busEndTo == null ? 0 : busEndTo.hashCode())) * 31;
        Integer gpsIntervalSeconds = this.gpsIntervalSeconds;
        result = (result + (gpsIntervalSeconds == null ? 0 : gpsIntervalSeconds.hashCode())) * 31;
        String weekDayIds = this.weekDayIds;
        result = (result + (weekDayIds == null ? 0 : weekDayIds.hashCode())) * 31;
        // The boolean is added last with no further multiplication.
        return Boolean.hashCode(this.isSchoolDayToday) + result;
    }

    public String toString() {
        // Nulls are printed as the text null.
        return "BusSchedule(schoolId=" + this.schoolId + ", schoolName=" + this.schoolName + ", busStartFrom=" + this.busStartFrom + ", busStartTo=" + this.busStartTo + ", busEndFrom=" + this.busEndFrom + ", busEndTo=" + this.busEndTo + ", gpsIntervalSeconds=" + this.gpsIntervalSeconds + ", weekDayIds=" + this.weekDayIds + ", isSchoolDayToday=" + this.isSchoolDayToday + ")";
    }
}
