/*
 * Keeps cached items in one SQLite table, item_details, where each row is identified by an item id
 * and type pair and holds JSON content. Lookups query by that pair and decode the first matching
 * row through ItemDetailDAO and Gson, while getAvailableChannels matches on type alone.
 * addItemDetail inserts only when the pair is absent, so new content for an existing pair must go
 * through updateItemDetail. A schema version change drops and recreates the table, discarding
 * every cached row.
 */
package normelix.tv2u.com.karaoke2u.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import normelix.tv2u.com.karaoke2u.models.available_channels.AvailableChannelsModel;

public class SQLiteDB extends SQLiteOpenHelper {
    /**
     * Raising this triggers onUpgrade, which drops all cached rows.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "tv2u.db";
    private static final String TABLE_ITEM_DETAILS = "item_details";
    private static final String KEY_ID = "id";
    private static final String KEY_ITEM_ID = "item_id";
    private static final String KEY_TYPE = "type";
    private static final String KEY_CONTENT = "content";
    /**
     * Type value under which getAvailableChannels looks up the channel list.
     */
    public final String AVAILABLE_CHANNELS_KEY = "AVAILABLE_CHANNELS";
    public final String RADIO_TYPE_KEY = "RADIO_TYPE";

    public SQLiteDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id is generated automatically, and no unique constraint covers item_id and type;
        // uniqueness rests on the check in addItemDetail.
        String CREATE_ITEM_TABLE = "CREATE TABLE "
                + TABLE_ITEM_DETAILS + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," + KEY_ITEM_ID + " TEXT," + KEY_TYPE + " TEXT," + KEY_CONTENT + " TEXT" + ")";
        db.execSQL(CREATE_ITEM_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ITEM_DETAILS);
        onCreate(db);
    }

    public Object getItemDetail(String itemId, String type, Class aClass) {
        // Returns null when no row matches; otherwise only the first matching row is decoded.
        Cursor cursor = getReadableDatabase().query(TABLE_ITEM_DETAILS, new String[]{KEY_ID, KEY_ITEM_ID, KEY_TYPE, KEY_CONTENT}, KEY_ITEM_ID + "=? AND " + KEY_TYPE + "=?", new String[]{itemId, type}, null, null, null, null);
        Object object = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Column indexes 1 to 3 follow the projection order: item id, type, content.
                ItemDetailDAO itemDetailDAO = new ItemDetailDAO(cursor.getString(1), cursor.getString(2),
                        cursor.getString(3));
                object = itemDetailDAO.getContentObj(aClass);
            }
        }
        return object;
    }

    public Object getAvailableChannels() {
        // Matches any row with the channels type, whatever its item id, and decodes the first one
        // as AvailableChannelsModel.
        Cursor cursor = getReadableDatabase().query(TABLE_ITEM_DETAILS, new String[]{KEY_ID, KEY_ITEM_ID, KEY_TYPE, KEY_CONTENT}, KEY_TYPE + "=?", new String[]{AVAILABLE_CHANNELS_KEY}, null, null, null, null);
        Object object = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                ItemDetailDAO itemDetailDAO = new ItemDetailDAO(cursor.getString(1), cursor.getString(2),
                        cursor.getString(3));
                object = itemDetailDAO.getContentObj(AvailableChannelsModel.class);
            }
        }
        return object;
    }

    /**
     * Only the content column changes; the return value is the number of rows updated, 0 when the
     * pair is not stored.
     */
    public int updateItemDetail(ItemDetailDAO existingItemDetail) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CONTENT, existingItemDetail.getContent());
        return db.update(TABLE_ITEM_DETAILS, values, KEY_ITEM_ID + " = ? AND " + KEY_TYPE + " = ?", new String[]{existingItemDetail.getItemId(), existingItemDetail.getType()});
    }

    public void deleteItem(ItemDetailDAO itemDetailDAO) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row with this item id and type pair.
        db.delete(TABLE_ITEM_DETAILS, KEY_ITEM_ID + " = ? AND " + KEY_TYPE + " = ?", new String[]{itemDetailDAO.getItemId(), itemDetailDAO.getType()});
        db.close();
    }

    public void addItemDetail(ItemDetailDAO itemDetailDAO) {
        // Check-then-insert: for example, adding item "42" with type "SONG" twice keeps the first
        // content, and the second call writes nothing.
        if (!isRecordExists(itemDetailDAO.getItemId(), itemDetailDAO.getType())) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_ITEM_ID, itemDetailDAO.getItemId());
            values.put(KEY_TYPE, itemDetailDAO.getType());
            values.put(KEY_CONTENT, itemDetailDAO.getContent());
            db.insert(TABLE_ITEM_DETAILS, null, values);
            db.close();
        }
    }

    /**
     * True when at least one row has this item id and type pair.
     */
    public boolean isRecordExists(String itemId, String type) {
        Cursor cursor = getReadableDatabase().query(TABLE_ITEM_DETAILS, new String[]{KEY_ID, KEY_ITEM_ID, KEY_TYPE, KEY_CONTENT}, KEY_ITEM_ID + "=? AND " + KEY_TYPE + "=?", new String[]{itemId, type}, null, null, null, null);
        boolean s = false;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                s = true;
            }
        }
        return s;
    }

    public void clearCache() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes all rows but keeps the table.
        db.delete(TABLE_ITEM_DETAILS, null, null);
    }
}
