/*
 * Static helper over the parallel name and result arrays passed to a permission-result callback;
 * the class is abstract and holds no state.
 */
package normelix.tv2u.com.karaoke2u.utils;

import android.content.pm.PackageManager;

/**
 * Reads the outcome of a runtime permission request.
 */
public abstract class PermissionUtils {

    /**
     * True when the given permission is among the requested ones and was granted.
     */
    public static boolean isPermissionGranted(String[] grantPermissions, int[] grantResults, String permission) {
        // Walks only as far as the shorter array, so arrays of different lengths cannot overrun an
        // index. The first matching name decides, and a permission absent from the request gives
        // false.
        for (int i = 0; i < grantPermissions.length && i < grantResults.length; i++) {
            if (permission.equals(grantPermissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }
}
