/*
 * Keeps one insertion-ordered map keyed by integers, used in two ways. It groups schema migrations
 * by start and end version, and it holds key-to-timestamp entries parsed from a compact string.
 * loadEntries replaces the whole contents and then prunes right away, using the timestamp the
 * caller passes as the current time.
 */
package app.driver;

import kotlin.collections.CollectionsKt;
import migrations.SchemaMigration;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.util.Log;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IntKeyedMap {
   public final LinkedHashMap entries;

   public IntKeyedMap(int kind) {
      // both kinds start out empty
      switch (kind) {
         case 1:
            this.entries = new LinkedHashMap<>();
            return;
         default:
            this.entries = new LinkedHashMap<>();
            return;
      }
   }

   public void addMigrations(SchemaMigration... migrations) {
      Intrinsics.checkNotNullParameter(migrations, "migrations");
      // Each start version maps to a TreeMap keyed by end version, so targets stay sorted. A
      // second migration with the same start and end replaces the first after a warning is logged.
      for (SchemaMigration migration : migrations) {
         int start = migration.startVersion;
         int end = migration.endVersion;
         Integer startKey = start;
         LinkedHashMap byStart = this.entries;
         Object existing = byStart.get(startKey);
         if (existing == null) {
            existing = new TreeMap<>();
            byStart.put(startKey, existing);
         }
         TreeMap byEnd = (TreeMap)existing;
         if (byEnd.containsKey(end)) {
            Log.w("ROOM", "Overriding migration " + byEnd.get(Integer.valueOf(end)) + " with " + migration);
         }
         byEnd.put(end, migration);
      }
   }

   // Parses "key:timestamp" pairs separated by commas
   public synchronized void loadEntries(String encoded, long now) {
      // Clearing first drops every entry missing from the new string; null input leaves the map
      // empty.
      this.entries.clear();
      if (encoded != null) {
         Iterator iterator = StringsKt.split(encoded, new char[]{','}, false, 0).iterator();
         while (iterator.hasNext()) {
            // Malformed pairs are skipped: for "5:1000,x:2,7" only 5 -> 1000 is kept, since x is
            // not an int and 7 has no timestamp. A repeated key keeps its last timestamp but its
            // first position.
            List parts = StringsKt.split((String)iterator.next(), new char[]{':'}, false, 0);
            String keyPart = (String)CollectionsKt.getOrNull(parts, 0);
            String timePart = (String)CollectionsKt.getOrNull(parts, 1);
            Long timestamp = null;
            Integer key;
            if (keyPart != null) {
               key = StringsKt.toIntOrNull(keyPart);
            } else {
               key = null;
            }
            if (timePart != null) {
               timestamp = StringsKt.toLongOrNull(timePart);
            }
            if (key != null && timestamp != null) {
               this.entries.put(key, timestamp);
            }
         }
      }
      removeExpiredEntries(now);
   }

   // Drops entries older than one day
   public void removeExpiredEntries(long now) {
      // Removal goes through the iterator so the map can shrink during the walk. The cutoff is
      // strict: with now at 90,000,000, a timestamp of 3,600,000 is exactly 86,400,000 old and
      // stays, while 3,599,999 is dropped.
      Iterator iterator = this.entries.entrySet().iterator();
      while (iterator.hasNext()) {
         Object value = ((Map.Entry)iterator.next()).getValue();
         if (now - ((Number)value).longValue() > 86400000L) {
            iterator.remove();
         }
      }
   }
}
