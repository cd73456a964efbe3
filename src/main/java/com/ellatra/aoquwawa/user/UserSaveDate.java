package com.ellatra.aoquwawa.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellatra.aoquwawa.App;

/**
 * The user's stored strings, kept in SharedPreferences so that they survive a restart.
 */
public class UserSaveDate {
    private static final UserSaveDate saveDate = new UserSaveDate();

    public static UserSaveDate getSaveDate() {
        return saveDate;
    }

    private SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public void setDate(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /**
     * The stored value, or "" when there is none.
     */
    public String getDate(String key) {
        return preferences().getString(key, "");
    }
}
