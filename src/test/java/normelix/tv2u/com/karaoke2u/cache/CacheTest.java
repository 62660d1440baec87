/*
 * Checks the app's two caches on a Robolectric context: the SQLite table of item details, keyed by
 * id and section, and the CacheManager files, whose freshness follows the configuration JSON kept
 * in default preferences. The last test checks how deleting watch history or favourites rewrites
 * the cached home. Each test builds its own SQLiteDB or CacheManager, and the helper reads the
 * home back from the cache, so the assertions see what was stored rather than objects held in
 * memory.
 */
package normelix.tv2u.com.karaoke2u.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import normelix.tv2u.com.karaoke2u.models.home.HomeModel;
import normelix.tv2u.com.karaoke2u.models.home.Sections;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.models.logout.Logout;

/** A plain application: MyApp's start opens the same database on a thread of its own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheTest {

    @Test
    public void storedItemIsReadBackAndMissingReadsAsMissing() {
        SQLiteDB db = new SQLiteDB(RuntimeEnvironment.getApplication());
        Logout stored = new Logout();
        stored.setStatus("true");
        db.addItemDetail(new ItemDetailDAO("7", "HOME", stored));

        assertEquals("true", ((Logout) db.getItemDetail("7", "HOME", Logout.class)).getStatus());
        // The key is the pair of id and section: the same id under another section reads as
        // missing.
        assertNull(db.getItemDetail("7", "MOVIES", Logout.class));
        assertFalse(db.isRecordExists("8", "HOME"));

        stored.setStatus("false");
        // updateItemDetail returns the number of rows changed, and only the row for 7 and HOME
        // matches.
        assertEquals(1, db.updateItemDetail(new ItemDetailDAO("7", "HOME", stored)));
        assertEquals("false", ((Logout) db.getItemDetail("7", "HOME", Logout.class)).getStatus());

        db.clearCache();
        assertFalse(db.isRecordExists("7", "HOME"));
        // clearCache empties the table but leaves the database open for further use.
        assertTrue(db.getReadableDatabase().isOpen());
    }

    @Test
    public void cachedFileIsReadBackMissingReadsAsMissingAndExpiresWithTheConfiguration() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // CacheManager takes the expiry from the Data.CacheExpire field of this stored
        // configuration: 60 seconds here.
        preferences.edit().putString("MyObject", "{\"Data\":{\"CacheExpire\":60}}").commit();
        CacheManager cache = new CacheManager(context);
        String home = CacheFiles.HOME_DATA.getFileName();
        Logout stored = new Logout();
        stored.setStatus("true");
        cache.saveInCache(home, stored);

        assertTrue(cache.isInCache(home));
        assertEquals("true", ((Logout) cache.getCachedData(home, Logout.class)).getStatus());
        // A file that was never saved reads as missing rather than failing.
        assertFalse(cache.isInCache(CacheFiles.EPG_DATA.getFileName()));
        assertNull(cache.getCachedData(CacheFiles.EPG_DATA.getFileName(), Logout.class));

        // Older than the configuration's CacheExpire (seconds): every cache goes.
        preferences.edit().putLong(CacheUtils.KEY_CACHED_AT, System.currentTimeMillis() - 120000).commit();
        // The cache time is set 120000 ms back, which is 120 s, more than the 60 s limit, so the
        // saved home also reads as missing.
        assertFalse(cache.isInCache(home));
        assertNull(cache.getCachedData(home, Logout.class));
    }

    @Test
    public void deletedHistoryReplacesOnlyTheItemsOfItsOwnHomeSection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AsyncTask work runs at once on the calling thread, so idling the main looper afterwards
        // delivers its posted results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CacheManager cache = new CacheManager(activity);
        Gson gson = new Gson();
        // The cached home has two sections: watched with A and B, and movies with Night Shift.
        cache.saveInCache(CacheFiles.HOME_DATA.getFileName(), gson.fromJson("{\"Data\":{\"Sections\":["
                + "{\"Property\":\"watched\",\"Items\":[{\"Type\":\"Movie\",\"Title\":\"A\"},{\"Type\":\"Movie\",\"Title\":\"B\"}]},"
                + "{\"Property\":\"movies\",\"Items\":[{\"Type\":\"Movie\",\"Title\":\"Night Shift\"}]}]}}", HomeModel.class));

        // No recently watched section in the cached home: the other sections keep their items.
        cache.onDeleteFavoriteOrWatchHistory(activity, Collections.<AllItem>emptyList(), "recently_watched", "Channel");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[watched:A, watched:B, movies:Night Shift]", titles(cache));

        // The list passed in is what the watched section keeps, so A goes, B stays and the movies
        // section is untouched.
        cache.onDeleteFavoriteOrWatchHistory(activity, Arrays.asList(gson.fromJson("{\"Type\":\"Movie\",\"Title\":\"B\"}", AllItem.class)), "watched", "Movie");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[watched:B, movies:Night Shift]", titles(cache));
    }

    /** The cached home's items, each as section property:title. */
    private static String titles(CacheManager cache) {
        List<String> titles = new ArrayList<>();
        // Reading through getCachedData on each call shows the stored home rather than a copy held
        // in memory.
        for (Sections section : ((HomeModel) cache.getCachedData(CacheFiles.HOME_DATA.getFileName(), HomeModel.class)).getData().getSections()) {
            for (AllItem item : section.getItems()) {
                titles.add(section.getProperty() + ":" + item.getTitle());
            }
        }
        return titles.toString();
    }
}
