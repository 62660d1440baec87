/*
 * Builds an in-memory media catalog from the radio items held in RadioDataSingleton and serves
 * them as MediaMetadataCompat entries keyed by media id. retrieveMediaAsync must run first: it
 * fills the map once and marks the state initialized. After that, getAllMusics returns the entries
 * and getMusic looks them up. updateMusic can then swap the metadata for an id that is already
 * present.
 */
package normelix.tv2u.com.karaoke2u.models.radio_feature_model;

import android.support.v4.media.MediaMetadataCompat;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;

public class MusicProvider {

    private static final String TAG = MusicProvider.class.getSimpleName();
    private static final String CATALOG_URL = "https://storage.googleapis.com/automotive-media/music.json";
    private static final String JSON_MUSIC = "music";
    private static final String JSON_TITLE = "title";
    public static final String MEDIA_ID_EMPTY_ROOT = "__EMPTY__";
    public static final String MEDIA_ID_ROOT = "__ROOT__";
    private static final String JSON_ALBUM = "album";
    private static final String JSON_ARTIST = "artist";
    private static final String JSON_GENRE = "genre";
    private static final String JSON_SOURCE = "source";
    private static final String JSON_IMAGE = "image";
    private static final String JSON_TRACK_NUMBER = "trackNumber";
    private static final String JSON_TOTAL_TRACK_COUNT = "totalTrackCount";
    private static final String JSON_DURATION = "duration";

    public interface Callback {
        void onMusicCatalogReady(boolean success);
    }

    /**
     * LinkedHashMap keeps first-insertion order, so getAllMusics lists items in the singleton
     * list's order. Putting an existing key replaces its value but keeps its place.
     */
    private final LinkedHashMap<String, MediaMetadataCompat> mMusicListById;
    /**
     * Marked volatile so that a state change made on one thread is seen by readers on other
     * threads.
     */
    private volatile State mCurrentState = State.NON_INITIALIZED;

    private enum State {
        NON_INITIALIZED, INITIALIZING, INITIALIZED
    }

    public MusicProvider() {
        mMusicListById = new LinkedHashMap<>();
    }

    /**
     * Return the MediaMetadataCompat for the given musicID.
     *
     * @return The metadata, or null if not found.
     */
    public MediaMetadataCompat getMusic(String musicID) {
        return mMusicListById.containsKey(musicID) ? mMusicListById.get(musicID) : null;
    }

    /**
     * Replaces metadata only for an id already in the catalog. An unknown id is ignored, so this
     * method never adds entries.
     */
    public synchronized void updateMusic(String musicID, MediaMetadataCompat metadata) {
        MediaMetadataCompat track = mMusicListById.get(musicID);
        if (track == null) {
            return;
        }

        mMusicListById.put(musicID, metadata);
    }


    /**
     * Loads the radio items held by RadioDataSingleton into the catalog, keyed by media id.
     */
    public void retrieveMediaAsync(final Callback callback) {
        // Runs on the caller's thread.
        Log.d(TAG, "retrieveMediaAsync called");
        if (mCurrentState == State.INITIALIZED) {
            // Already initialized, so call back immediately.
            callback.onMusicCatalogReady(true);
            return;
        }
        // Requires setDataList to have been called with a non-null list, because the loop iterates
        // that list directly.
        if (mCurrentState == State.NON_INITIALIZED) {
            List<AllItem> allItemList = RadioDataSingleton.getInstance().getDataList();
            for (AllItem item : allItemList) {
                MediaMetadataCompat mutableMetadata = buildFromObject(item);
                // The key is the media id that buildFromObject copied from the item's ItemID. With
                // ItemIDs A, B, A, the map holds two entries in the order A then B, and A's value
                // comes from the third item.
                String genre = mutableMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
                mMusicListById.put(genre, mutableMetadata);
            }
            mCurrentState = State.INITIALIZED;
        }
        // The value passed is true whenever the loop above has run.
        callback.onMusicCatalogReady(mCurrentState == State.INITIALIZED);
    }

    private MediaMetadataCompat buildFromObject(AllItem musicData) {
        String title = musicData.getTitle();
        String audioUrl = musicData.getStream();

        Log.d(TAG, "Found music track: " + musicData);

        // Only the media id, stream URI and title come from the item. Album, artist, genre and art
        // are empty strings, duration is fixed at 1000 ms, and each track is numbered 1 of 1.
        return new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, musicData.getItemID())
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, audioUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, "")
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "")
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 1000)
                .putString(MediaMetadataCompat.METADATA_KEY_GENRE, "")
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, "")
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, 1)
                .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, 1)
                .build();

    }

    public boolean isInitialized() {
        return mCurrentState == State.INITIALIZED;
    }

    public Iterable<MediaMetadataCompat> getAllMusics() {
        if (mCurrentState != State.INITIALIZED || mMusicListById.isEmpty()) {
            return Collections.emptyList();
        }
        // Returns the map's live values view rather than a copy, so later updateMusic changes show
        // through.
        return mMusicListById.values();
    }
}
