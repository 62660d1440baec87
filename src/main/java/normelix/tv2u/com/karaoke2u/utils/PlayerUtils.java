/*
 * Builds ExoPlayer media sources for a URL and picks DASH, SmoothStreaming, HLS or progressive
 * playback from the path's extension. All sources read through an HTTP data source that carries
 * the app-name user agent and a shared bandwidth meter. A Widevine session manager from
 * buildDrmSessionManagerV18 can be passed to prepareMediaSource, which stores it in a field that
 * buildMediaSource reads. getMediaSource therefore reuses whatever manager the last prepare call
 * left there. The class also lists video track heights such as "720p" from a track selector and
 * holds a current track index for callers.
 */
package normelix.tv2u.com.karaoke2u.utils;

import android.app.Application;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import normelix.tv2u.com.karaoke2u.R;

public class PlayerUtils {
    private DataSource.Factory mediaDataSourceFactory;
    private DataSource.Factory encryptedMediaDataSourceFactory;
    /**
     * This field is static but reassigned by each constructor. getBandwidthMeter returns the
     * newest instance's meter for every instance, while each instance's data source factory keeps
     * the meter that existed when it was built.
     */
    private static DefaultBandwidthMeter BANDWIDTH_METER;
    private final String userAgent;
    /**
     * This stays null until prepareMediaSource sets it.
     */
    DrmSessionManager drmSessionManager = null;
    /**
     * Only stored and returned here, and it is 0 until set.
     */
    private int currentStreamTrack;

    public PlayerUtils(Application application) {
        userAgent = Util.getUserAgent(application, application.getResources().getString(R.string.app_name));
        BANDWIDTH_METER = new DefaultBandwidthMeter();
        // The meter must be assigned on the line above first. Otherwise
        // buildDataSourceFactory(true) would pass a null meter to the factory.
        mediaDataSourceFactory = buildDataSourceFactory(true);
    }

    /**
     * Returns a {@link DataSource.Factory}.
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        return buildHttpDataSourceFactory(useBandwidthMeter ? BANDWIDTH_METER : null);
    }

    /**
     * Returns a {@link HttpDataSource.Factory}.
     */
    public HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);
    }

    /**
     * Builds the same factory with no bandwidth meter. The DRM license requests below use it, so
     * they do not feed the shared meter.
     */
    public HttpDataSource.Factory buildHttpDataSourceFactory() {
        return new DefaultHttpDataSourceFactory(userAgent, null);
    }

    public DefaultBandwidthMeter getBandwidthMeter() {
        return BANDWIDTH_METER;
    }


    /**
     * Builds a Widevine session manager in single-session mode that requests licenses from the
     * given URL through HTTP POSTs made by HttpMediaDrmCallback.
     */
    public DrmSessionManager buildDrmSessionManagerV18(String licensUrl) throws UnsupportedDrmException {
        UUID uuid = Util.getDrmUuid("widevine");
        HttpDataSource.Factory dataSourceFactory = buildHttpDataSourceFactory();
        HttpMediaDrmCallback httpDrmCallback = new HttpMediaDrmCallback(licensUrl, dataSourceFactory);
        DefaultDrmSessionManager.Builder builder = new DefaultDrmSessionManager.Builder();
        DefaultDrmSessionManager defaultDrmSessionManager = builder.setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER).setMultiSession(false).build(httpDrmCallback);
        return defaultDrmSessionManager;
    }


    public MediaSource prepareMediaSource(String videoUrl, DrmSessionManager drmSessionManager) {
        // A null manager is replaced by ExoPlayer's dummy manager, which lets unencrypted content
        // play without a DRM session.
        if (drmSessionManager != null) {
            this.drmSessionManager = drmSessionManager;
        } else {
            this.drmSessionManager = DrmSessionManager.getDummyDrmSessionManager();
        }
        Uri uri = Uri.parse(videoUrl);
        // The extension is the text after the last dot in the URL path, so "/a/stream.m3u8" gives
        // "m3u8". getPath excludes the host and query, so their dots don't count. A path with no
        // dot yields the whole path as the extension.
        String[] extArray = uri.getPath().split("\\.");
        String ext = extArray[extArray.length - 1];
        return buildMediaSource(uri, ext);
    }


    /**
     * Returns a new MediaSource for the given uri.
     *
     * @return A new MediaSource.
     */
    private MediaSource buildMediaSource(Uri uri, String overrideExtension) {

        // inferContentType turns the extension into a stream type. Each branch builds the matching
        // source over the same data source factory with the stored DRM manager.
        int type = Util.inferContentType(uri, overrideExtension);
        switch (type) {
            case C.TYPE_DASH:
                Log.e("type", "type =TYPE_DASH " + type);
                return new DashMediaSource.Factory(mediaDataSourceFactory)
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(uri);
            case C.TYPE_SS:
                Log.e("type", "type = TYPE_SS" + type);
                return new SsMediaSource.Factory(mediaDataSourceFactory)
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(uri);
            case C.TYPE_HLS:
                Log.e("type", "type = TYPE_HLS" + type);
                return new HlsMediaSource.Factory(mediaDataSourceFactory)
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(uri);
            case C.TYPE_OTHER:
                Log.e("type", "type = TYPE_OTHER" + type);
                return new ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(uri);
            // Any type value not listed above throws IllegalStateException.
            default: {
                Log.e("type", "type = default" + type);
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Skips prepareMediaSource. It uses the extension exactly as given and whatever DRM manager
     * the field holds, which is null if prepare was never called.
     */
    public MediaSource getMediaSource(Uri uri, String overrideExtension) {
        return buildMediaSource(uri, overrideExtension);
    }

    /**
     * Returns one name per track in renderer 0's track groups, in group order and then track
     * order, keeping duplicates. Two groups with 1080 and 720 tall video give ["1080p","720p"]. A
     * null selector or no mapped info gives an empty list.
     */
    public List<String> getResolutionsList(DefaultTrackSelector trackSelector) {
        List<String> resolutionsList = new ArrayList<>();
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
                trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return resolutionsList;
        } else {
            TrackGroupArray rendererTrackGroups = mappedTrackInfo.getTrackGroups(0);

            for (int i = 0; i < rendererTrackGroups.length; i++) {
                TrackGroup trackGroup = rendererTrackGroups.get(i);
                for (int j = 0; j < trackGroup.length; j++) {
                    String trakt = getTrackName(trackGroup.getFormat(j));
                    resolutionsList.add(trakt);
                }
            }

        }
        return resolutionsList;
    }

    /**
     * A video track becomes its height plus "p", so 1280x720 gives "720p". A non-video track, or
     * video missing its width or height, gives "unknown".
     */
    public String getTrackName(Format format) {
        String trackName;
        if (PlayerUtils.inferPrimaryTrackType(format) == C.TRACK_TYPE_VIDEO) {
            trackName =
                    buildResolutionString(format);
        } else {
            trackName = "";
        }
        return trackName.length() == 0 ? "unknown" : trackName;
    }

    /**
     * Works through the available evidence in turn: the sample MIME type, then the codec strings,
     * then the video dimensions, then the audio channel count or sample rate. It returns UNKNOWN
     * only when none of these settle the type.
     */
    private static int inferPrimaryTrackType(Format format) {
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        if (trackType != C.TRACK_TYPE_UNKNOWN) {
            return trackType;
        }
        if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
            return C.TRACK_TYPE_VIDEO;
        }
        if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
            return C.TRACK_TYPE_AUDIO;
        }
        // One known dimension is enough to count as video here, but buildResolutionString needs
        // both to produce a height.
        if (format.width != Format.NO_VALUE || format.height != Format.NO_VALUE) {
            return C.TRACK_TYPE_VIDEO;
        }
        if (format.channelCount != Format.NO_VALUE || format.sampleRate != Format.NO_VALUE) {
            return C.TRACK_TYPE_AUDIO;
        }
        return C.TRACK_TYPE_UNKNOWN;
    }

    private String buildResolutionString(Format format) {
        return format.width == Format.NO_VALUE || format.height == Format.NO_VALUE
                ? ""
                : format.height + "p";
    }

    public int getCurrentStreamTrack() {
        return currentStreamTrack;
    }

    public void setCurrentStreamTrack(int currentStreamTrack) {
        this.currentStreamTrack = currentStreamTrack;
    }
}
