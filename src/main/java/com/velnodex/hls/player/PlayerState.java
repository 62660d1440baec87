/*
 * Immutable report pairing a PlaybackState with the playhead position in ms.
 */
package com.velnodex.hls.player;

/**
 * One report from the player: its playback state and playhead position in milliseconds.
 */
public class PlayerState {

    private final PlaybackState mPlaybackState;
    private final Long mPlaybackPosition;

    public PlayerState(PlaybackState playbackState, long playbackPosition) {
        mPlaybackState = playbackState;
        // The long is boxed here, so a position set through this constructor is never null.
        mPlaybackPosition = playbackPosition;
    }

    public PlaybackState getPlaybackState() {
        return mPlaybackState;
    }

    public Long getPlaybackPosition() {
        return mPlaybackPosition;
    }
}
