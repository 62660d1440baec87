/*
 * Drives one MediaPlayer at a time for play, pause, stop and seekTo, always reaching it through
 * the static RadioPlayerService.mediaPlayer; releasePlayer clears that field. Every state change
 * goes through setState, which notifies the Callback. mCurrentMediaId and mCurrentPosition
 * remember what was playing and where, so a freshly prepared player can seek back to the saved
 * position.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;

import normelix.tv2u.com.karaoke2u.models.radio_feature_model.MusicProvider;
import normelix.tv2u.com.karaoke2u.services.RadioPlayerService;

/**
 * Plays a radio stream from the MusicProvider with a MediaPlayer, kept in
 * RadioPlayerService.mediaPlayer where the other screens look for it. States are
 * PlaybackStateCompat's. When a stream is ready and starts, "data-loaded" is broadcast locally.
 */
public class Playback implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    public interface Callback {
        void onCompletion();

        void onPlaybackStatusChanged(int state);

        void onError(String error);
    }

    private final Context mContext;
    private final MusicProvider mMusicProvider;
    private int mState = PlaybackStateCompat.STATE_NONE;
    private int mCurrentPosition;
    private String mCurrentMediaId;
    private Callback mCallback;

    public Playback(Context context, MusicProvider musicProvider) {
        this.mContext = context;
        this.mMusicProvider = musicProvider;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public boolean isConnected() {
        return true;
    }

    public boolean isPlaying() {
        // Buffering counts as playing, so a stream that is still preparing reports true.
        return mState == PlaybackStateCompat.STATE_PLAYING || mState == PlaybackStateCompat.STATE_BUFFERING;
    }

    public int getState() {
        return mState;
    }

    public int getCurrentStreamPosition() {
        MediaPlayer player = RadioPlayerService.mediaPlayer;
        // With no player, the position last saved by pause, stop or seekTo is returned.
        return player != null ? player.getCurrentPosition() : mCurrentPosition;
    }

    public void play(MediaSessionCompat.QueueItem item) {
        String mediaId = item.getDescription().getMediaId();
        // TextUtils.equals treats two nulls as equal. A different id resets the saved position to
        // 0.
        boolean mediaHasChanged = !TextUtils.equals(mediaId, mCurrentMediaId);
        if (mediaHasChanged) {
            mCurrentPosition = 0;
            mCurrentMediaId = mediaId;
        }

        MediaPlayer player = RadioPlayerService.mediaPlayer;
        // Resumes in place only when paused on the same id with a player still held. In every
        // other case the old player is released and a new one is prepared.
        if (mState == PlaybackStateCompat.STATE_PAUSED && !mediaHasChanged && player != null) {
            player.start();
            setState(PlaybackStateCompat.STATE_PLAYING);
            return;
        }

        releasePlayer();
        MediaMetadataCompat track = mMusicProvider.getMusic(mediaId);
        String source = track == null ? null : track.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI);
        // A missing track, or one without a media URI, sets the state to stopped and reports an
        // error instead of opening a player.
        if (source == null) {
            setState(PlaybackStateCompat.STATE_STOPPED);
            if (mCallback != null) {
                mCallback.onError("No stream for " + mediaId);
            }
            return;
        }
        try {
            player = new MediaPlayer();
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Published before setDataSource, so that if setDataSource throws, releasePlayer in
            // the catch finds and frees this new player.
            RadioPlayerService.mediaPlayer = player;
            player.setDataSource(source);
            setState(PlaybackStateCompat.STATE_BUFFERING);
            player.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            releasePlayer();
            setState(PlaybackStateCompat.STATE_STOPPED);
            if (mCallback != null) {
                mCallback.onError(e.getMessage());
            }
        }
    }

    public void pause() {
        MediaPlayer player = RadioPlayerService.mediaPlayer;
        if (mState == PlaybackStateCompat.STATE_PLAYING && player != null) {
            player.pause();
            mCurrentPosition = player.getCurrentPosition();
        } else {
            // A stream still being prepared is dropped, so it cannot start after the pause.
            releasePlayer();
        }
        // The state becomes paused either way. A later play on the same id either resumes the held
        // player or prepares a new one that seeks back to mCurrentPosition.
        setState(PlaybackStateCompat.STATE_PAUSED);
    }

    public void stop() {
        // The position is read before release. For example, after a stop at 42000 ms, playing the
        // same id prepares a new player and onPrepared seeks to 42000.
        mCurrentPosition = getCurrentStreamPosition();
        releasePlayer();
        setState(PlaybackStateCompat.STATE_STOPPED);
    }

    public void seekTo(int position) {
        mCurrentPosition = position;
        MediaPlayer player = RadioPlayerService.mediaPlayer;
        // While buffering, only the saved position changes; onPrepared seeks to it once the stream
        // is ready.
        if (player != null && mState != PlaybackStateCompat.STATE_BUFFERING) {
            player.seekTo(position);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // A callback from a player that has since been replaced is ignored, so only the current
        // player ever starts.
        if (mp != RadioPlayerService.mediaPlayer) {
            return;
        }
        if (mCurrentPosition > 0) {
            mp.seekTo(mCurrentPosition);
        }
        mp.start();
        setState(PlaybackStateCompat.STATE_PLAYING);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("data-loaded"));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mCallback != null) {
            mCallback.onCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mCallback != null) {
            mCallback.onError("MediaPlayer error " + what + " (" + extra + ")");
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    private void setState(int state) {
        mState = state;
        if (mCallback != null) {
            mCallback.onPlaybackStatusChanged(state);
        }
    }

    private void releasePlayer() {
        MediaPlayer player = RadioPlayerService.mediaPlayer;
        if (player != null) {
            // The player is reset and then released, and the static field is cleared so nothing
            // later reaches a released instance.
            player.reset();
            player.release();
            RadioPlayerService.mediaPlayer = null;
        }
    }
}
