/*
 * MediaPlayer completion hook that frees the finished player and then runs an optional follow-up
 * action.
 */
package app.ui;

import android.media.MediaPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Function0<Unit> onFinished;

    public CompletionListener(Function0 function0) {
        this.onFinished = function0;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mp) {
        // Releasing first frees the player even when onFinished is null, and before any follow-up
        // runs.
        mp.release();
        Function0<Unit> function0 = this.onFinished;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
