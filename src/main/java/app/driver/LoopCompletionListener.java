/*
 * Replays a MediaPlayer from the start after each completion while the countdown in $state.d stays
 * positive.
 */
package app.driver;

import android.media.MediaPlayer;

public final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
    public final K3.s_2 $state;

    public LoopCompletionListener(K3.s_2 loopState) {
        this.$state = loopState;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // replay until the remaining count is used up
        if (--this.$state.d > 0) {
            // With d set to 3, completions take it to 2 and 1, each causing a replay, then to 0,
            // which stops: three plays in all.
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }
    }
}
