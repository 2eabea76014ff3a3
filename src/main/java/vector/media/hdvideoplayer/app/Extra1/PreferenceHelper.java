/*
 * Stores and reads string settings in the app's default shared preferences; setPref uses apply, so
 * the write reaches disk later but reads see it at once.
 */
package vector.media.hdvideoplayer.app.Extra1;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceHelper {

    // A key never stored reads "0".
    public static String getPref(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "0");
    }

    public static void setPref(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
