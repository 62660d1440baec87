/*
 * An InputFilter with one shared instance, which getInstance creates on its first call and returns
 * on every later call.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

public class MyInputFilter implements InputFilter {

    private static MyInputFilter instance;

    private static Context context;
    private static String errorText;

    public static MyInputFilter getInstance(Context context) {
        if(instance == null){
            instance = new MyInputFilter();
        }
        return instance;
    }

    /**
     * Returning null accepts each edit unchanged, as the InputFilter contract defines.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return null;

    }
}
