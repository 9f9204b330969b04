/*
 * Loads string key/value flags from a content provider Uri, caches them per loader, and keeps one
 * loader per Uri in a shared map. forUri creates and stores loaders under the class lock. Each
 * loader registers its ContentObserver on its Uri when it is built. getFlags runs a FlagMapQuery
 * through CallHelper on first use, with double-checked locking on lock. clearCache unregisters
 * every observer and empties the shared map.
 */
package app.metrics;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import calls.CallHelper;
import queries.FlagMapQuery;

public final class ConfigurationContentLoader {
    public static final String[] PROJECTION = {"key", "value"};
    /**
     * Registry of one loader per Uri, read and written only while holding the class lock.
     */
    @GuardedBy("ConfigurationContentLoader.class")
    public static final Map<Uri, ConfigurationContentLoader> loaders = new ArrayMap<>();
    /**
     * Volatile so the unlocked first read in getFlags sees a fully built map; null means not yet
     * loaded or the last load failed.
     */
    public volatile Map<String, String> cachedFlags;
    public final Object lock = new Object();
    public final ContentObserver observer = new ConfigChangeObserver(this);
    @GuardedBy("this")
    public final List<ConfigUpdateListener> listeners = new ArrayList<>();
    public final ContentResolver resolver;
    public final Uri uri;

    public ConfigurationContentLoader(ContentResolver resolver, Uri uri) {
        Objects.requireNonNull(resolver);
        Objects.requireNonNull(uri);
        this.resolver = resolver;
        this.uri = uri;
        // Passing false limits notifications to changes at exactly this Uri, not its descendants.
        resolver.registerContentObserver(uri, false, this.observer);
    }

    public static ConfigurationContentLoader forUri(ContentResolver resolver, Uri uri) {
        ConfigurationContentLoader loader;
        synchronized (ConfigurationContentLoader.class) {
            Map<Uri, ConfigurationContentLoader> map = loaders;
            ConfigurationContentLoader existing = map.get(uri);
            // If construction throws SecurityException, nothing is stored and null is returned,
            // since existing is null on this branch; a later call tries again.
            if (existing == null) {
                try {
                    ConfigurationContentLoader created = new ConfigurationContentLoader(resolver, uri);
                    try {
                        map.put(uri, created);
                        loader = created;
                    } catch (SecurityException ignored) {
                        loader = created;
                    }
                } catch (SecurityException ignored) {
                    return existing;
                }
            } else {
                loader = existing;
            }
            return loader;
        }
    }

    public static synchronized void clearCache() {
        synchronized (ConfigurationContentLoader.class) {
            for (ConfigurationContentLoader next : loaders.values()) {
                next.resolver.unregisterContentObserver(next.observer);
            }
            loaders.clear();
        }
    }

    public final Map<String, String> getFlags() {
        Map<String, String> map;
        Map<String, String> cached = this.cachedFlags;
        if (cached == null) {
            // Re-read under the lock so only one of several threads missing the cache runs the
            // query.
            synchronized (this.lock) {
                cached = this.cachedFlags;
                if (cached == null) {
                    // Disk reads are allowed for the provider query, and the earlier policy is
                    // restored in finally even if the query throws.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        map = (Map) CallHelper.call(new FlagMapQuery<>(this));
                    } catch (SecurityException | SQLiteException | IllegalStateException e) {
                        // These failures leave null in cachedFlags, so the next getFlags call
                        // queries the provider again instead of keeping the failure.
                        Log.e("ConfigurationContentLoader", "PhenotypeFlag unable to load ContentProvider, using default values");
                        map = null;
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }
                    this.cachedFlags = map;
                    cached = map;
                }
            }
        }
        // Callers never see null: a failed load yields an empty map.
        return cached != null ? cached : Collections.emptyMap();
    }
}
