/*
 * Two playback states: a player is either playing or paused.
 */
package normelix.tv2u.com.karaoke2u.models;

public enum PlaybackStatus {
    PLAYING,
    PAUSED
}
