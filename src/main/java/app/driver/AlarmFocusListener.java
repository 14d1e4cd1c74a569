/*
 * Pauses and resumes the service's alarm player as audio focus changes. The pause is recorded in
 * the service's pausedForFocus flag, so a later focus gain acts only on an alarm this listener
 * paused.
 */
package app.driver;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.example.ayendaschooldrivers.services.LocationForegroundService;

public final class AlarmFocusListener implements AudioManager.OnAudioFocusChangeListener {
   public final LocationForegroundService service;

   public AlarmFocusListener(LocationForegroundService service) {
      this.service = service;
   }

   @Override
   public final void onAudioFocusChange(int focusChange) {
      LocationForegroundService service = this.service;
      // -1, -2 and -3 are the platform's permanent, transient and can-duck focus losses, and all
      // three pause the alarm. Other values, except a gain that follows a pause, are ignored.
      if (focusChange != -3 && focusChange != -2 && focusChange != -1) {
         if (focusChange == 1 && service.pausedForFocus) {
            service.pausedForFocus = false;
            // Regaining focus after a pause stops the alarm outright, instead of resuming it, when
            // location is enabled and no failed sends remain.
            if (service.isLocationEnabled() && service.retryCount <= 0) {
               service.stopAlarm();
               return;
            }
            try {
               MediaPlayer player = service.alarmPlayer;
               if (player != null) {
                  player.start();
               }
               Log.d("LocationService", "Alarm resumed after focus regain");
               return;
            } catch (Exception e) {
               // A failure to restart the player is swallowed, but pausedForFocus has already been
               // cleared.
               return;
            }
         }
      } else {
         try {
            MediaPlayer player = service.alarmPlayer;
            if (player != null) {
               player.pause();
            }
         } catch (Exception e) {
         }
         service.pausedForFocus = true;
         Log.d("LocationService", "Alarm paused \u2014 audio focus lost (" + focusChange + ")");
      }
   }
}
