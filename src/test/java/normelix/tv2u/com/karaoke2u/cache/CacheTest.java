/*
 * Exercises the two local caches on a plain Robolectric application. SQLiteDB keeps model objects
 * keyed by an id and a section. CacheManager keeps them by file name and drops them once they are
 * older than the limit in the stored configuration. Each test writes a Logout whose status string
 * marks which copy is read back, then checks a hit, a miss, an overwrite or expiry, and the state
 * left afterwards.
 */
package normelix.tv2u.com.karaoke2u.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
        // Stored under the pair id "7" and section "HOME"; each read passes the class so the row
        // can be turned back into a Logout.
        db.addItemDetail(new ItemDetailDAO("7", "HOME", stored));

        assertEquals("true", ((Logout) db.getItemDetail("7", "HOME", Logout.class)).getStatus());
        // The same id in another section, and another id in the same section, both read as absent,
        // so the key is the whole pair.
        assertNull(db.getItemDetail("7", "MOVIES", Logout.class));
        assertFalse(db.isRecordExists("8", "HOME"));

        stored.setStatus("false");
        // The update returns the number of rows it changed, so 1 shows the existing pair was
        // overwritten and no second row was added.
        assertEquals(1, db.updateItemDetail(new ItemDetailDAO("7", "HOME", stored)));
        assertEquals("false", ((Logout) db.getItemDetail("7", "HOME", Logout.class)).getStatus());

        db.clearCache();
        // After clearCache the row is gone, but the database stays open for later use.
        assertFalse(db.isRecordExists("7", "HOME"));
        assertTrue(db.getReadableDatabase().isOpen());
    }

    @Test
    public void cachedFileIsReadBackMissingReadsAsMissingAndExpiresWithTheConfiguration() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The configuration JSON sets CacheExpire to 60 seconds, and commit() writes it
        // synchronously, so the value is in place before the CacheManager is built.
        preferences.edit().putString("MyObject", "{\"Data\":{\"CacheExpire\":60}}").commit();
        CacheManager cache = new CacheManager(context);
        String home = CacheFiles.HOME_DATA.getFileName();
        Logout stored = new Logout();
        stored.setStatus("true");
        cache.saveInCache(home, stored);

        assertTrue(cache.isInCache(home));
        assertEquals("true", ((Logout) cache.getCachedData(home, Logout.class)).getStatus());
        assertFalse(cache.isInCache(CacheFiles.EPG_DATA.getFileName()));
        assertNull(cache.getCachedData(CacheFiles.EPG_DATA.getFileName(), Logout.class));

        // Older than the configuration's CacheExpire (seconds): every cache goes.
        preferences.edit().putLong(CacheUtils.KEY_CACHED_AT, System.currentTimeMillis() - 120000).commit();
        // The shared timestamp is now 120 s old against a 60 s limit, so the home file written a
        // moment ago reads as absent and its data as null.
        assertFalse(cache.isInCache(home));
        assertNull(cache.getCachedData(home, Logout.class));
    }
}
