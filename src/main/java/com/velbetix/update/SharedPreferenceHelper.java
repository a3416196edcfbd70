/*
 * Saves and reads the time the update popup was last shown, as a long in the private "app_update"
 * preferences file.
 */
package com.velbetix.update;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceHelper {

    private SharedPreferences mSharedPreference;
    private static SharedPreferenceHelper mInstance;
    /**
     * Lazy singleton without synchronization. The context from the first call decides the
     * preferences used, and later contexts are ignored.
     */
    public static SharedPreferenceHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPreferenceHelper(context);
        }
        return mInstance;
    }

    public SharedPreferenceHelper(Context context) {
        mSharedPreference = context.getSharedPreferences("app_update", Context.MODE_PRIVATE);
    }

    public void setLastShowPopupUpdateApp(long timeStamp) {
        // apply writes asynchronously.
        mSharedPreference.edit().putLong("latest_show_popup_update_app", timeStamp).apply();
    }

    public long getLastShowPopupUpdateApp() {
        // This returns 0 until a value is stored.
        return mSharedPreference.getLong("latest_show_popup_update_app", 0);
    }
}
