/*
 * A thin wrapper over the default SharedPreferences. Each setter opens its own editor and applies
 * asynchronously. The getters fall back to false, null or a new empty set. Lists are stored as a
 * Gson JSON string and read back through an array class.
 */
package normelix.tv2u.com.karaoke2u.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PreferencesUtils {

    private final SharedPreferences mPref;

    /**
     * PreferencesUtil constructor.
     */
    public PreferencesUtils(Context context) {
        mPref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Removes every key in the default preferences, including the "MyObject" and orientation keys
     * that MyConfiguration keeps in the same place.
     */
    public void clear() {
        mPref.edit().clear().apply();
    }

    // Store data
    public void putBoolean(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        mPref.edit().putString(key, value).apply();
    }

    public void putStringSet(String key, Set<String> set) {
        mPref.edit().putStringSet(key, set).apply();
    }

    public <T> void putListObject(String key, List<T> objArray) {
        Gson gson = new Gson();
        String json = gson.toJson(objArray);
        putString(key, json);
    }

    // Retrieve data
    public boolean getBoolean(String key) {
        return mPref.getBoolean(key, false);
    }

    public String getString(String key) {
        return mPref.getString(key, null);
    }

    public String getString(String key, String def) {
        return mPref.getString(key, def);
    }

    public Set<String> getStringSet(String key) {
        return mPref.getStringSet(key, new HashSet<String>());
    }

    /**
     * The element type comes from the array class, such as Foo[].class. The returned list has a
     * fixed size and is backed by the parsed array.
     */
    public <T> List<T> getListObject(String key, Class<T[]> mClass) {
        Gson gson = new Gson();
        String json = getString(key);
        T[] objects = gson.fromJson(json, mClass);
        return Arrays.asList(objects);
    }

    public enum PrefKeys {
        API_TOKEN,
        LIST_GROUP_TEAM
    }
}
