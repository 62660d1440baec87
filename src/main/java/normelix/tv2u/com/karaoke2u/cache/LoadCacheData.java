/*
 * Reads one cached entry off the UI thread and passes it to a CacheUtils callback. The cache key
 * is the first argument given to execute. doInBackground checks isInCache and loads the entry
 * through getCachedData as aClass. onPostExecute then runs on the UI thread and passes the result,
 * with whether the key was cached, to onCacheLoaded.
 */
package normelix.tv2u.com.karaoke2u.cache;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.ProgressBar;

public class LoadCacheData extends AsyncTask<String, Void, Object> {
    private Activity activity;
    private CacheUtils cacheUtils;
    private CacheManager cacheManager;
    private Class aClass;
    private boolean wasCache;
    private ProgressBar progressBar;
    private Object object;

    public LoadCacheData(Activity activity, CacheUtils cacheUtils, Class aClass) {
        // With a null activity no field is set, including cacheManager and cacheUtils.
        if (activity != null) {
            this.cacheUtils = cacheUtils;
            this.cacheManager = new CacheManager(activity);
            this.aClass = aClass;
            this.activity = activity;
            wasCache = false;
        }
    }

    public LoadCacheData(ProgressBar progressBar, Activity activity, CacheUtils cacheUtils, Class aClass) {
        this(activity, cacheUtils, aClass);
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(String... params) {
        // Only params[0] is used; the flag is recorded before the load so the callback can tell
        // cached data apart.
        if (cacheManager.isInCache(params[0])) {
            wasCache = true;
        }
        object = cacheManager.getCachedData(params[0], aClass);
        return object;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        cacheUtils.onCacheLoaded(result, wasCache);
    }
}
