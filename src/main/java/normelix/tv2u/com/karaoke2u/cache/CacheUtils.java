/*
 * Shared cache-timestamp preference key, expiry constant, and cache-load callback.
 */
package normelix.tv2u.com.karaoke2u.cache;

public interface CacheUtils {
    String KEY_CACHED_AT = "KEY_CACHED_AT";
    int EXPIRE_TIME = 1800;

    void onCacheLoaded(Object object, boolean isLoaded);
}
