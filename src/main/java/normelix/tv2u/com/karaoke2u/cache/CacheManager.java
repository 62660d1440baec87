/*
 * Keeps app data as Gson-serialized JSON files in the app cache directory, with one shared
 * last-write time in default SharedPreferences and a SQLiteDB cache beside them. saveInCache
 * writes a file and stamps the time. isInCache first runs the expiry check, which deletes every
 * listed file and the SQLite cache once the time since the last write exceeds the configured
 * expiry. That expiry comes from an AppConfiguration read from preferences in the constructor. The
 * home, favorites and watch-history helpers load the cached home model through LoadCacheData, edit
 * section items in the callback and save the model back.
 */
package normelix.tv2u.com.karaoke2u.cache;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.home.HomeModel;
import normelix.tv2u.com.karaoke2u.models.home.Sections;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.watch_history.WatchHistoryModel;
import normelix.tv2u.com.karaoke2u.utils.BusProvider;
import normelix.tv2u.com.karaoke2u.utils.HomeDataRefreshEvent;

public class CacheManager {

    private Context context;
    private SharedPreferences preferences;
    /**
     * Null when nothing is stored under "MyObject"; removeCacheIfExpires then never deletes
     * anything.
     */
    private AppConfiguration appConfiguration;
    private SQLiteDB sqLiteDB;

    /**
     * preferences must be assigned before getAppConfiguration runs, since it reads from them.
     */
    public CacheManager(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.sqLiteDB = new SQLiteDB(context);
        getAppConfiguration();
    }

    /**
     * The expiry check may delete every cache file first, so a file that existed before the call
     * can be reported absent.
     */
    public boolean isInCache(String fileName) {
        removeCacheIfExpires();

        File file = new File(context.getCacheDir(), fileName);
        return file.exists();
    }

    /**
     * Overwrites any existing file and encodes with the platform default charset, which
     * getCachedData also decodes with. The shared timestamp is updated only after the write
     * succeeds, and since one timestamp covers all files, saving any file extends the life of
     * every other.
     */
    public void saveInCache(String fileName, Object data) {
        File file = new File(context.getCacheDir(), fileName);
        Gson gson = new Gson();

        String json = gson.toJson(data);

        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            outputStream.write(json.getBytes());
            updateCachedTime();
        } catch (FileNotFoundException e) {
            Log.v("my_log", "Error (FileNotFoundException): " + e.getMessage());
        } catch (IOException e) {
            Log.v("my_log", "Error (IOException): " + e.getMessage());
        } finally {
            try {
                if (null != outputStream) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.v("my_log", "Error (finally IOException): " + e.getMessage());
            }
        }
    }

    /**
     * Memory-maps the whole file read-only and parses it with Gson into classType. Returns null
     * when the file is absent or on any read or parse error, so callers must null-check before
     * casting.
     */
    public Object getCachedData(String fileName, Class classType) {
        Object jsonObject = null;
        Gson gson = new Gson();

        File file = new File(context.getCacheDir(), fileName);
        if (file.exists()) {
            FileInputStream stream = null;
            try {
                stream = new FileInputStream(file);
                FileChannel fc = stream.getChannel();
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                jsonObject = gson.fromJson(Charset.defaultCharset().decode(bb).toString(), classType);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (null != stream) {
                        stream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return jsonObject;
    }

    /**
     * Returns true only when the file existed and File.delete succeeded; a missing file gives
     * false.
     */
    public boolean deleteCache(String fileName) {
        File file = new File(context.getCacheDir(), fileName);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Deletes only the names listed in CacheFiles, then clears the SQLite cache as well.
     */
    public void removeAllCaches() {
        for (CacheFiles file : CacheFiles.values()) {
            deleteCache(file.getFileName());
        }
        sqLiteDB.clearCache();
    }

    /**
     * Stores milliseconds since the epoch, as returned by Date.getTime; removeCacheIfExpires
     * divides the difference by 1000.
     */
    public void updateCachedTime() {
        Date date = new Date();
        long seconds = date.getTime();
        preferences.edit().putLong(CacheUtils.KEY_CACHED_AT, seconds).apply();
    }

    /**
     * With no stored timestamp the default is now, so elapsed time is 0 and nothing is removed.
     * Example: last write at 1,000,000 ms and now 2,900,000 ms gives 1,900,000 / 1000 = 1900 s;
     * with a cache expiry of 1800 every cache is removed. An elapsed time equal to the expiry is
     * kept, since the test is strict.
     */
    public void removeCacheIfExpires() {
        Date date = new Date();
        long lastTimeSeconds = date.getTime();
        long defaultCacheInSeconds = preferences.getLong(CacheUtils.KEY_CACHED_AT, lastTimeSeconds);

        lastTimeSeconds = (lastTimeSeconds - defaultCacheInSeconds) / 1000;

        if (appConfiguration != null && lastTimeSeconds > appConfiguration.getData().getCacheExpire()) {
            removeAllCaches();
        }
    }

    public void getAppConfiguration() {
        // Gson returns null for a null string, so with no stored JSON appConfiguration becomes
        // null. Calling this again reloads the value.
        String json = preferences.getString("MyObject", null);
        Gson gson = new Gson();
        appConfiguration = gson.fromJson(json, AppConfiguration.class);
    }

    AppConfiguration getAppConfigurationObject() {
        return appConfiguration;
    }

    // region Update home, favorites and watch history data

    // Delete favorite from cache
    public void updateFavoritesData() {
        deleteCache(CacheFiles.FAVORITES_DATA.getFileName());
    }

    // Replace the items of the given type in a cached home section
    public void onDeleteFavoriteOrWatchHistory(final Activity activity,
                                               final List<AllItem> items,
                                               final String addSection,
                                               final String type) {
        // The SQLite cache is cleared right away, whether or not the home file later loads.
        sqLiteDB.clearCache();

        // The callback runs with the loaded object and a flag; the object is cast to HomeModel
        // only when the flag is true.
        LoadCacheData loadCacheData = new LoadCacheData(activity, new CacheUtils() {
            @Override
            public void onCacheLoaded(Object object, boolean isLoaded) {
                if (isLoaded) {
                    HomeModel homeModel = (HomeModel) object;
                    List<Sections> sections = homeModel.getData().getSections();
                    Sections section = new Sections();
                    boolean isMatch = false;
                    // Only the first section whose property equals addSection, ignoring case, is
                    // edited; the loop breaks on it.
                    for (int i = 0; i < sections.size(); i++) {
                        section = sections.get(i);
                        if (section.getProperty().equalsIgnoreCase(addSection)) {
                            isMatch = true;
                            break;
                        }
                    }
                    // Without a section of that property, no other section is changed and the
                    // cached home is kept as it is.
                    if (!isMatch) {
                        return;
                    }
                    // readHomeSection only logs matching rows before, after removal and after
                    // adding; it changes nothing.
                    readHomeSection(section, type, "original");

                    // remove items from list to replace it
                    Iterator<AllItem> iterator = section.getItems().iterator();
                    // Drops every row of the given type, ignoring case, so type "movie" also
                    // removes "Movie" rows and keeps rows of other types.
                    while (iterator.hasNext()) {
                        AllItem row = iterator.next();
                        if (row.getType().equalsIgnoreCase(type)) {
                            iterator.remove();
                        }
                    }
                    readHomeSection(section, type, "remove");

                    // The recently_watched section is emptied completely, so afterwards it holds
                    // only the new items.
                    if (addSection.equalsIgnoreCase("recently_watched")) {
                        section.getItems().clear();
                    }

                    // add updated items to section
                    section.getItems().addAll(items);
                    readHomeSection(section, type, "add");
                    // Written back only when a matching section was found; otherwise the early
                    // return leaves the home file as it was.
                    saveInCache(CacheFiles.HOME_DATA.getFileName(), homeModel);
                }
            }
        }, HomeModel.class);
        loadCacheData.execute(CacheFiles.HOME_DATA.getFileName());
    }

    /**
     * Edits every section whose property matches sectionName, not just the first, and saves the
     * home file after each one. With addLast true, allItem is put at index 0; with false it is
     * only removed. When no section matches, the cached home file is deleted.
     */
    public void updateHomeData(final Activity activity, final AllItem allItem, final boolean addLast, final String sectionName) {
        LoadCacheData loadCacheData = new LoadCacheData(activity, new CacheUtils() {
            @Override
            public void onCacheLoaded(Object object, boolean isLoaded) {
                if (isLoaded) {
                    HomeModel homeModel = (HomeModel) object;
                    List<Sections> sections = homeModel.getData().getSections();
                    boolean isMatch = false;
                    for (int i = 0; i < sections.size(); i++) {
                        Sections section = sections.get(i);

                        if (section.getProperty().equalsIgnoreCase(sectionName)) {
                            List<AllItem> items = section.getItems();
                            // removeIfExists edits the list in place and returns that same list.
                            items = removeIfExists(items, allItem);
                            if (addLast) {
                                items.add(0, allItem);
                            }
                            section.setItems(items);
                            isMatch = true;

                            // update cache!
                            saveInCache(CacheFiles.HOME_DATA.getFileName(), homeModel);
                        }
                    }

                    if (!isMatch) {
                        deleteCache(CacheFiles.HOME_DATA.getFileName());
                    }
                }

                // Posted on every callback, including when the home data did not load.
                BusProvider.getInstance().post(new HomeDataRefreshEvent(1));
            }
        }, HomeModel.class);
        loadCacheData.execute(CacheFiles.HOME_DATA.getFileName());
    }

    /**
     * Removes every entry that matches item by any one rule, checked in order: same channel type
     * and channel number, else same episode ID, else same item ID and type, all ignoring case.
     * Example: an entry with channel type "TV" and number "5" is removed for an item with "tv" and
     * "5", whatever their item IDs.
     */
    private List<AllItem> removeIfExists(List<AllItem> items, AllItem item) {
        Iterator<AllItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            AllItem axItem = iterator.next();
            String channelType = axItem.getChannelType();
            String channelNo = axItem.getChannelNo();
            String itemID = axItem.getItemID();
            String type = axItem.getType();
            String _itemID = item.getItemID();
            String _type = item.getType();
            String episodeId = axItem.getEpisodeID();


            if (channelType != null && channelType.equalsIgnoreCase(item.getChannelType()) && channelNo.equalsIgnoreCase(item.getChannelNo())) {
                iterator.remove();
            } else if (episodeId != null && episodeId.equalsIgnoreCase(item.getEpisodeID())) {
                iterator.remove();
            } else if (itemID.equalsIgnoreCase(_itemID) && type.equalsIgnoreCase(_type)) {
                iterator.remove();
            }
        }
        return items;
    }
    // endregion

    // region Update watch-history data
    public void updateHistoryData(WatchHistoryModel watchHistoryModel) {
        // The old file is always deleted, so a null model leaves no cached history. Saving a
        // non-null model also refreshes the shared cache timestamp.
        deleteCache(CacheFiles.WATCH_HISTORY_DATA.getFileName());
        if (watchHistoryModel != null) {
            saveInCache(CacheFiles.WATCH_HISTORY_DATA.getFileName(), watchHistoryModel);
        }
    }
    // endregion

    // region Read home section and check for items
    public void readHomeSection(Sections section, String type, String action) {
        // Logs the title of each row of the given type under the "my_log" tag, prefixed with
        // action; the section is not modified.
        for (int j = 0; j < section.getItems().size(); j++) {
            AllItem row = section.getItems().get(j);
            if (row.getType().equalsIgnoreCase(type)) {
                Log.i("my_log", action + ": " + row.getTitle());
            }
        }
    }
    // endregion
}
