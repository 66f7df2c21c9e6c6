/*
 * Captures a player's play-when-ready flag and playback state once, then delivers that same pair
 * via onPlayerStateChanged to each listener a ListenerSet passes to invoke.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerStateChangedEvent implements ListenerSet.Event<Player.EventListener> {
    public PlayerStateChangedEvent(boolean playWhenReady, int playbackState) {
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
    }

    private final boolean playWhenReady;
    private final int playbackState;

    @Override
    public final void invoke(Player.EventListener listener) {
        listener.onPlayerStateChanged(playWhenReady, playbackState);
    }
}
