// Stand-in for RxTools' SharedPreferences helper (obfuscated name `ai`): reads, writes and removes a String
// under a key in a named preferences file. b/g read and b/c write the same entries.
package com.vondear.rxtools;

import android.content.Context;

public class ai {

    /** The stored value, or "" when the key has none. */
    public static String b(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void b(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** Second name of {@link #b(Context, String, String, String)}. */
    public static void c(Context context, String file, String key, String value) {
        b(context, file, key, value);
    }

    /** Second name of {@link #b(Context, String, String)}. */
    public static String g(Context context, String file, String key) {
        return b(context, file, key);
    }

    /** Removes key from the file. */
    public static void h(Context context, String file, String key) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
