/*
 * Replays a MediaPlayer from the start after each completion while the countdown in $state.element
 * stays positive.
 */
package app.driver;

import android.media.MediaPlayer;
import kotlin.jvm.internal.Ref;

public final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Ref.IntRef $state;

    public LoopCompletionListener(Ref.IntRef loopState) {
        this.$state = loopState;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // replay until the remaining count is used up
        if (--this.$state.element > 0) {
            // With element set to 3, completions take it to 2 and 1, each causing a replay, then to
            // 0, which stops: three plays in all.
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }
    }
}
