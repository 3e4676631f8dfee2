/*
 * Stand-in for XDroid-Base's DiskCache: strings kept on disk under the app's cache directory, one file per key, each
 * with the time it expires. getInstance(Context) gives the one instance, put(key, value, expireMills) stores a value
 * for expireMills milliseconds, get(key) gives it back, or null once it has expired or when there is none.
 */
package cn.droidlover.xdroidbase.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

public class DiskCache {

    private static DiskCache instance;

    private final File dir;

    private DiskCache(Context context) {
        dir = new File(context.getCacheDir(), "disk-cache");
        dir.mkdirs();
    }

    public static synchronized DiskCache getInstance(Context context) {
        if (instance == null) {
            instance = new DiskCache(context.getApplicationContext());
        }
        return instance;
    }

    /** The file holds the expiry time on its first line, then the value. */
    public synchronized void put(String key, String value, long expireMills) {
        try {
            Okio.buffer(Okio.sink(file(key))).writeUtf8((System.currentTimeMillis() + expireMills) + "\n" + value).close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized String get(String key) {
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
