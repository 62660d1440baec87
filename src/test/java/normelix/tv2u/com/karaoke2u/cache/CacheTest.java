package normelix.tv2u.com.karaoke2u.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import normelix.tv2u.com.karaoke2u.models.logout.Logout;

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
        assertNull(db.getItemDetail("7", "MOVIES", Logout.class));
        assertFalse(db.isRecordExists("8", "HOME"));

        stored.setStatus("false");
        assertEquals(1, db.updateItemDetail(new ItemDetailDAO("7", "HOME", stored)));
        assertEquals("false", ((Logout) db.getItemDetail("7", "HOME", Logout.class)).getStatus());

        db.clearCache();
        assertFalse(db.isRecordExists("7", "HOME"));
        assertTrue(db.getReadableDatabase().isOpen());
    }
}
