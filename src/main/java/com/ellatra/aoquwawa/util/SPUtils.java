/*
 * Writes a string to the default preferences file, which is separate from UserSaveDate's "user"
 * file, so UserSaveDate.getDate never reads these values.
 */
package com.ellatra.aoquwawa.util;

import android.preference.PreferenceManager;

import com.ellatra.aoquwawa.App;

public class SPUtils {
    /**
     * Writes to the app's default SharedPreferences.
     */
    public static void put(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putString(key, value).apply();
    }
}
