/*
 * Stand-in for XDroid-Base's DiskCache (obfuscated cn.droidlover.xdroidbase.a.a_2): strings kept on disk under the
 * app's cache directory, one file per key, each with the time it expires. a(Context) gives the one instance,
 * a(key, value, duration) stores a value for duration milliseconds, b(key) gives it back, or null once it has
 * expired or when there is none.
 */
package cn.droidlover.xdroidbase.a;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

public class a_2 {

    private static a_2 instance;

    private final File dir;

    private a_2(Context context) {
        dir = new File(context.getCacheDir(), "disk-cache");
        dir.mkdirs();
    }

    /** getInstance(Context) */
    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2(context.getApplicationContext());
        }
        return instance;
    }

    /** put(key, value, expireMills): the file holds the expiry time on its first line, then the value. */
    public synchronized void a(String key, String value, long duration) {
        String text = (System.currentTimeMillis() + duration) + "\n" + value;
        try {
            Okio.buffer(Okio.sink(file(key))).writeUtf8(text).close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** get(key) */
    public synchronized String b(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            long expires = Long.parseLong(source.readUtf8LineStrict());
            if (System.currentTimeMillis() > expires) {
                file.delete();
                return null;
            }
            return source.readUtf8();
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

    private File file(String key) {
        return new File(dir, ByteString.encodeUtf8(key).md5().hex());
    }
}
