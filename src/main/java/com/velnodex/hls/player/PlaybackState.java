/*
 * The three kinds of report a player sends, with its position, in a PlayerState.
 */
package com.velnodex.hls.player;

/**
 * What the player reports to a session: playback started or resumed, paused, or a playhead
 * update (heartbeat) while playing.
 */
public enum PlaybackState {
    PLAYING,
    PAUSED,
    PLAYHEAD_UPDATE
}
