// Stand-in for play-services-cast-framework's RemoteMediaClient
// (com.google.android.gms.cast.framework.media): the media control of a CastSession. No receiver
// exists here: load records the MediaInfo as the current item (getCurrentItem().getMedia() reads it
// back) and reports it playing when autoplay is set; play, pause and stop change that state. Each
// request tells the listeners the status changed and answers with a success result.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {
    private final List<Listener> listeners = new ArrayList<>();
    private MediaQueueItem currentItem;
    private boolean playing;

    public RemoteMediaClient() {
    }

    public PendingResult<MediaChannelResult> load(MediaInfo mediaInfo, boolean autoplay, long playPosition) {
        currentItem = new MediaQueueItem.Builder(mediaInfo)
                .setAutoplay(autoplay)
                .setStartTime(playPosition / 1000d)
                .build();
        playing = autoplay;
        return statusUpdated();
    }

    public PendingResult<MediaChannelResult> play() {
        playing = currentItem != null;
        return statusUpdated();
    }

    public PendingResult<MediaChannelResult> pause() {
        playing = false;
        return statusUpdated();
    }

    public PendingResult<MediaChannelResult> stop() {
        currentItem = null;
        playing = false;
        return statusUpdated();
    }

    public MediaQueueItem getCurrentItem() {
        return currentItem;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPaused() {
        return currentItem != null && !playing;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    private PendingResult<MediaChannelResult> statusUpdated() {
        // Only onStatusUpdated is ever called; the library also fires the other listener methods,
        // such as onMetadataUpdated.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onStatusUpdated();
        }
        // Every request succeeds at once, even play with nothing loaded; the library's result
        // comes later from the receiver and can fail.
        return PendingResults.immediatePendingResult(new MediaChannelResult() {
            @Override
            public Status getStatus() {
                return Status.RESULT_SUCCESS;
            }
        });
    }

    public interface Listener {
        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();

        void onSendingRemoteMediaRequest();

        void onAdBreakStatusUpdated();
    }

    public interface MediaChannelResult extends Result {
    }
}
