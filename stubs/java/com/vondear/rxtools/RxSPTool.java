// Stand-in for RxTools' SharedPreferences helper RxSPTool: reads, writes and removes a String under a key in a named
// preferences file. getString/getContent read and putString/putContent write the same entries.
package com.vondear.rxtools;

import android.content.Context;

public class RxSPTool {

    /** The stored value, or "" when the key has none. */
    public static String getString(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** Second name of {@link #putString(Context, String, String, String)}. */
    public static void putContent(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }

    /** Second name of {@link #getString(Context, String, String)}. */
    public static String getContent(Context context, String file, String key) {
        return getString(context, file, key);
    }

    /** Removes key from the file. */
    public static void clearPreference(Context context, String file, String key) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
