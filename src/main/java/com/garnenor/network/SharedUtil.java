/*
 * Holds one static SharedPreferences handle. init must run before saveString, which otherwise
 * meets a null field. apply writes to disk asynchronously.
 */
package com.garnenor.network;

import android.content.Context;
import android.content.SharedPreferences;

// The app's SharedPreferences, "suyunbang".
public class SharedUtil {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("suyunbang", Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
