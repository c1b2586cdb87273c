// Stands in for ExoPlayer's Player (p0): a plain player that prepares a media URL, keeps whether it
// plays and its playback state, and is released. It plays no sound.
package e.h.b.b;

import android.util.Log;

public class p0 {

    public static final int STATE_IDLE = 1;
    public static final int STATE_READY = 3;

    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;

    public void prepare(String mediaUrl) {
        Log.i("Player", "prepared " + mediaUrl);
        playbackState = STATE_READY;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void release() {
        playWhenReady = false;
        playbackState = STATE_IDLE;
    }
}
