/*
 * Reads and writes the app's settings in one private SharedPreferences file: auth token, API base
 * URL, driver identity and the school's bus schedule. Getters supply defaults for missing keys,
 * and two of them repair stored data as they read. getApiBaseUrl rewrites a missing, blank or
 * listed URL to the default, and getSchoolInfo ignores a school-day flag saved on an earlier date.
 * saveSchool and getSchoolInfo share the same keys, so both must change together. All writes use
 * apply, which commits asynchronously.
 */
package app.driver;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import app.model.BusSchedule;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Set;

public final class AppPrefs {
   // Stored base URLs in this set are replaced by the default one
   public static final Set ALLOWED_BASE_URLS = SetsKt.setOf(new String[]{"https://legacy-api.example", "http://192.168.1.49:5267", "http://192.168.100.111:5267"});

   public static SharedPreferences getPrefs(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Mode 0 is MODE_PRIVATE, and every method in this class goes through this one file name.
      return context.getSharedPreferences("ayenda_prefs", 0);
   }

   public static String getAuthToken(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return getPrefs(context).getString("auth_token", null);
   }

   public static boolean isAutoLaunchEnabled(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Auto launch counts as enabled until a false value is stored.
      return getPrefs(context).getBoolean("auto_launch_enabled", true);
   }

   public static String getApiBaseUrl(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String baseUrl = null;
      String stored = getPrefs(context).getString("api_base_url", null);
      if (stored != null) {
         // Whitespace is trimmed before slashes are stripped, so " host/api// " yields host/api,
         // and a value made only of slashes yields an empty string.
         String trimmed = StringsKt.trim(stored).toString();
         if (trimmed != null) {
            // strip trailing slashes
            int end = trimmed.length() - 1;
            while (end >= 0 && trimmed.charAt(end) == '/') {
               end--;
            }
            baseUrl = trimmed.subSequence(0, end + 1).toString();
         }
      }

      // A blank result counts as missing and falls through to the default, as does any URL in the
      // replacement set.
      if (!(baseUrl == null || StringsKt.isBlank(baseUrl)) && !ALLOWED_BASE_URLS.contains(baseUrl)) {
         return baseUrl;
      }

      String defaultUrl = "https://api.example";
      // The default is written back whenever the stored value differs from it, including when
      // nothing was stored, so later reads find it directly.
      if (!Intrinsics.areEqual(baseUrl, defaultUrl)) {
         getPrefs(context).edit().putString("api_base_url", defaultUrl).apply();
      }

      return defaultUrl;
   }

   public static int getDriverId(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Returns 0 when no driver has been saved.
      return getPrefs(context).getInt("driver_id", 0);
   }

   public static BusSchedule getSchoolInfo(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences prefs = getPrefs(context);
      int schoolId = prefs.getInt("school_id", -1);
      // -1 marks that no school was saved, and the whole schedule is then null.
      if (schoolId == -1) {
         return null;
      }
      String schoolName = prefs.getString("school_name", null);
      String busStartFrom = prefs.getString("bus_start_from", null);
      String busStartTo = prefs.getString("bus_start_to", null);
      String busEndFrom = prefs.getString("bus_end_from", null);
      String busEndTo = prefs.getString("bus_end_to", null);
      // The interval is null when the key is absent, which saveSchool arranges for a null
      // interval. The default 5 is never used here, because the key is known to exist.
      Integer gpsInterval = prefs.contains("gps_interval_seconds")
            ? Integer.valueOf(prefs.getInt("gps_interval_seconds", 5)) : null;
      String weekDayIds = prefs.getString("bus_weekday_ids", null);
      String schoolDayDate = prefs.getString("school_day_date", null);
      boolean storedSchoolDay = prefs.getBoolean("school_day_today", true);
      // LocalDate.toString gives the ISO yyyy-MM-dd form, the same form saveSchool stores, so the
      // two dates compare as plain strings.
      String today = LocalDate.now().toString();
      // the stored flag only counts on the day it was saved
      boolean schoolDayToday = Intrinsics.areEqual(schoolDayDate, today) ? storedSchoolDay : true;
      return new BusSchedule(schoolId, schoolName, busStartFrom, busStartTo, busEndFrom, busEndTo, gpsInterval, weekDayIds, schoolDayToday);
   }

   public static int getGpsIntervalSeconds(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // A missing value defaults to 5, and the result is clamped to 3..600, so a stored 1 reads as
      // 3 and 900 as 600.
      return RangesKt.coerceIn(getPrefs(context).getInt("gps_interval_seconds", 5), 3, 600);
   }

   /**
    * The hour of the morning window's start (bus_start_from, "HH:mm"), or null when no school is
    * saved or that time is missing or unreadable. For example, "06:45" gives 6.
    */
   public static Integer getStartHour(Context context) {
      BusSchedule school = getSchoolInfo(context);
      LocalTime start = school == null ? null : AutoStartManager.parseTimeOfDay(school.busStartFrom);
      return start == null ? null : start.getHour();
   }

   public static void saveDriver(Context context, int driverId, int schoolId, String name, String busNum, String plate) {
      Intrinsics.checkNotNullParameter(context, "context");
      // The driver's school id goes to driver_school_id, which is separate from the school_id key
      // read by getSchoolInfo.
      getPrefs(context).edit().putInt("driver_id", driverId).putInt("driver_school_id", schoolId).putString("driver_name", name).putString("driver_bus_number", busNum).putString("driver_plate", plate).apply();
   }

   public static Set getBusWeekdayIds(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String stored = getPrefs(context).getString("bus_weekday_ids", null);
      if (stored != null) {
         // Unparsable parts are skipped. "1, 3,x,9,3" parses to 1, 3, 9, 3, the range filter drops
         // 9, and the set collapses the duplicate to {1, 3}.
         Iterable parts = StringsKt.split(stored, new char[]{','}, false, 0);
         ArrayList parsed = new ArrayList<>();
         for (String part : (Iterable<String>)parts) {
            Integer day = StringsKt.toIntOrNull(StringsKt.trim(part).toString());
            if (day != null) {
               parsed.add(day);
            }
         }

         // valid weekday ids are 1..7
         ArrayList weekdays = new ArrayList<>();
         int size = parsed.size();
         for (int i = 0; i < size; i++) {
            Object day = parsed.get(i);
            int value = ((Number)day).intValue();
            if (1 <= value && value < 8) {
               weekdays.add(day);
            }
         }

         Set ids = CollectionsKt.toSet(weekdays);
         // An empty set is reported as null, the same as a missing key.
         if (!ids.isEmpty()) {
            return ids;
         }
      }

      return null;
   }

   public static void saveSchool(Context context, BusSchedule info) {
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences.Editor editor = getPrefs(context).edit().putInt("school_id", info.schoolId).putString("school_name", info.schoolName).putString("bus_start_from", info.busStartFrom).putString("bus_start_to", info.busStartTo).putString("bus_end_from", info.busEndFrom).putString("bus_end_to", info.busEndTo);
      Integer gpsInterval = info.gpsIntervalSeconds;
      if (gpsInterval != null) {
         editor.putInt("gps_interval_seconds", gpsInterval);
      } else {
         // Removing the key for a null interval lets getSchoolInfo tell an unset interval from the
         // default.
         editor.remove("gps_interval_seconds");
      }
      editor.putString("bus_weekday_ids", info.weekDayIds);
      editor.putBoolean("school_day_today", info.isSchoolDayToday);
      // Stamping today's date ties school_day_today to this day only; getSchoolInfo treats the
      // flag as true on any other date.
      editor.putString("school_day_date", LocalDate.now().toString());
      editor.apply();
   }
}
