/*
 * One class in three roles, told apart by which constructor filled the two Object fields. The
 * Context constructor builds a loader that registers a GservicesObserver; the int constructor
 * builds an inert loader, or a map-and-queue holder for kind 2; the third constructor builds a
 * per-key lookup task that holds the owning loader and the key. getInstance builds the shared
 * loader once, and getString wraps a lookup task in SupplierCalls.call. load() answers the lookup
 * from the static GservicesCache and queries the content provider on a miss. reset() unregisters
 * the observer and drops the singleton, so the next getInstance rebuilds it.
 */
package app.metrics;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.core.content.PermissionChecker;

import app.common.InitMarker;
import app.util.SupplierCalls;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public final class GservicesLoader implements ValueLoader {

    /**
     * Read and written only under the class lock, in getInstance and in the static synchronized
     * reset.
     */
    @GuardedBy("GservicesLoader.class")
    public static GservicesLoader instance;

    public final Object context;
    public final Object observer;

    // Lookup task: the fields hold the owning loader and the key to read.
    public GservicesLoader(GservicesLoader loader, String key) {
        this.context = loader;
        this.observer = key;
    }

    public static GservicesLoader getInstance(Context context) {
        GservicesLoader gservicesLoader;

        synchronized (GservicesLoader.class) {
            if (instance == null) {
                // Without the read permission (checkSelfPermission not 0, the granted value), an
                // inert loader is cached instead, and its getString always returns null.
                gservicesLoader = PermissionChecker.checkSelfPermission
                        (context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0
                        ? new GservicesLoader(context) : new GservicesLoader(0, null);
                instance = gservicesLoader;
            }

            gservicesLoader = instance;
        }
        return gservicesLoader;
    }

    public static synchronized void reset() {
        GservicesLoader instance = GservicesLoader.instance;
        // The null checks skip inert loaders, which registered no observer.
        if (instance != null && instance.context != null && instance.observer != null) {
            ((Context) instance.context).getContentResolver()
                    .unregisterContentObserver((ContentObserver) instance.observer);
        }

        GservicesLoader.instance = null;
    }

    public Object getString(String str) {
        // An inert loader has no Context, so no lookup is tried.
        if (context == null) {
            return null;
        } else {
            String str2;

            try {
                // A failure to read the provider is logged and reported as null rather than
                // thrown.
                str2 = (String) SupplierCalls.call(new GservicesLoader(this, str));
            } catch (IllegalStateException | SecurityException e) {
                String valueOf = String.valueOf(str);
                Log.e("GservicesLoader",
                        valueOf.length() != 0 ? "Unable to read GServices for: ".concat(valueOf) : new String("Unable to read GServices for: "), e);
                return null;

            }

            return str2;

        }
    }

    public GservicesLoader(Context context) {
        this.context = context;
        observer = new GservicesObserver();
        context.getContentResolver().registerContentObserver(GservicesCache.CONTENT_URI, true, (ContentObserver) observer);
    }

    public GservicesLoader(int i, InitMarker marker) {
        switch (i) {
            case 2:
                // Kind 2 stores a concurrent map and a reference queue in the two fields; any
                // other kind leaves both null.
                context = new ConcurrentHashMap(16, 0.75f, 10);
                observer = new ReferenceQueue();
                break;
            default:
                context = null;
                observer = null;
                break;
        }
    }


    @Override
    public Object load() {
        // Runs on a lookup task: context holds the owning loader and observer holds the key.
        GservicesLoader gservicesLoader = (GservicesLoader) context;
        String str = (String) observer;
        ContentResolver contentResolver = ((Context) gservicesLoader.context).getContentResolver();
        Uri contentUri = GservicesCache.CONTENT_URI;
        Object obj;
        String result;
        // Every cache check and update below holds the GservicesCache class lock; the single-key
        // query further down runs after the lock is released.
        synchronized (GservicesCache.class) {
            // On first use, creates the value map and the version token and registers an observer
            // on the content URI.
            if (GservicesCache.values == null) {
                GservicesCache.invalidated.set(false);
                GservicesCache.values = new HashMap();
                GservicesCache.version = new Object();
                GservicesCache.prefixesPreloaded = false;
                contentResolver.registerContentObserver(GservicesCache.CONTENT_URI, true, new GservicesCacheObserver());
            } else if (GservicesCache.invalidated.getAndSet(false)) {
                GservicesCache.values.clear();
                GservicesCache.booleanValues.clear();
                GservicesCache.intValues.clear();
                GservicesCache.longValues.clear();
                GservicesCache.floatValues.clear();
                GservicesCache.version = new Object();
                GservicesCache.prefixesPreloaded = false;
            }
            // Captured under the lock and passed to cacheValue along with the later query result.
            obj = GservicesCache.version;
            result = null;
            // A key cached with null still counts as a hit and returns null without a query.
            if (GservicesCache.values.containsKey(str)) {
                String str4 = (String) GservicesCache.values.get(str);
                if (str4 != null) {
                    result = str4;
                }
                return result;
            }
            String[] strArr = GservicesCache.PRELOADED_PREFIXES;
            // Keys under a preloaded prefix are answered from the bulk load only; they never fall
            // through to the per-key query.
            for (String str2 : strArr) {
                if (str.startsWith(str2)) {
                    // The bulk load runs again when it has not yet been done or when the map is
                    // empty.
                    if (!GservicesCache.prefixesPreloaded || GservicesCache.values.isEmpty()) {
                        HashMap hashMap = GservicesCache.values;
                        TreeMap treeMap = new TreeMap();
                        // One query passes all prefixes as selection arguments; column 0 is read
                        // as the key and column 1 as the value.
                        Cursor query = contentResolver.query(GservicesCache.PREFIX_URI, null, null, GservicesCache.PRELOADED_PREFIXES, null);
                        if (query != null) {
                            try {
                                while (query.moveToNext()) {
                                    treeMap.put(query.getString(0), query.getString(1));
                                }
                            } finally {
                                query.close();
                            }
                        }
                        hashMap.putAll(treeMap);
                        GservicesCache.prefixesPreloaded = true;
                        if (GservicesCache.values.containsKey(str)) {
                            String str3 = (String) GservicesCache.values.get(str);
                            if (str3 != null) {
                                result = str3;
                            }
                            return result;
                        }
                    }
                    // A prefixed key missing from the bulk result returns null.
                    return result;
                }
            }
        }
        // A miss outside the prefixes looks up this single key; column 1 of the first row is the
        // value.
        Cursor query2 = contentResolver.query(GservicesCache.CONTENT_URI, null, null, new String[]{str}, null);
        if (query2 != null) {
            try {
                if (query2.moveToFirst()) {
                    String string = query2.getString(1);
                    if (string != null && string.equals(null)) {
                        string = null;
                    }
                    GservicesCache.cacheValue(obj, str, string);
                    if (string != null) {
                        result = string;
                    }
                    return result;
                }
                // When there is no row, the key is cached with null, so the next read is a hit
                // with no query.
                GservicesCache.cacheValue(obj, str, null);
            } finally {
                query2.close();
            }

        } else if (query2 != null) {
            query2.close();
        }
        return result;
    }
}
