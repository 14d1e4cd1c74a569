/*
 * Maps free-form alert keys onto five known kinds and derives a display symbol, a label and an
 * sound resource id from each. Every lookup normalizes the key first, so unknown or null input
 * always gets the same presentation as start.
 */
package app.driver;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;

import com.example.ayendaschooldrivers.R;

public abstract class AlertKind {
   public static final List ALERT_KEYS = CollectionsKt.listOf(new String[]{"start", "office", "hurry", "alarm", "thanks"});

   public static String emojiForAlert(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      // Only start reaches the default symbol, because normalization never returns any other value
      // outside these cases.
      switch (normalizeAlertKey(key)) {
         case "office":
            return "\ud83d\udcde";
         case "thanks":
            return "\u2705";
         case "alarm":
            return "\ud83d\udea8";
         case "hurry":
            return "\u23f1\ufe0f";
         default:
            break;
      }
      return "\ud83d\udd14";
   }

   public static String labelForAlert(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      // The lookup key is cmd_ plus the normalized kind; for example, " Hurry " looks up
      // cmd_hurry.
      return LocalizedStrings.lookup("cmd_".concat(normalizeAlertKey(key)));
   }

   // Unknown or missing keys fall back to "start"
   public static String normalizeAlertKey(String key) {
      if (key != null) {
         String trimmed = StringsKt.trim(key).toString();
         if (trimmed != null) {
            // Locale.ROOT keeps lowercasing independent of the device locale; for example, " ALARM
            // " becomes alarm.
            String lower = trimmed.toLowerCase(Locale.ROOT);
            if (!ALERT_KEYS.contains(lower)) {
               lower = null;
            }
            if (lower != null) {
               return lower;
            }
         }
      }
      return "start";
   }

   // Sound resource ids per alert kind
   public static int soundResIdForAlert(String key) {
      // Unlike the other two lookups this method accepts null, because normalization maps null to
      // start.
      switch (normalizeAlertKey(key)) {
         case "office":
            return R.raw.office;
         case "thanks":
            return R.raw.thanks;
         case "alarm":
            return R.raw.alarm;
         case "hurry":
            return R.raw.hurry;
         default:
            break;
      }
      return R.raw.start;
   }

   /** The known alert kind of a free-form key; the same as normalizeAlertKey. */
   public static String fromKey(String key) {
      return normalizeAlertKey(key);
   }
}
