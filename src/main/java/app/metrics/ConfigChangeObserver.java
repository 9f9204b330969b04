/*
 * On any content change, drops the loader's cached flags and bumps the global flag version while
 * holding the loader's lock. It then calls each registered listener while holding the loader's own
 * monitor.
 */
package app.metrics;

import android.database.ContentObserver;

public final class ConfigChangeObserver extends ContentObserver {
    public final ConfigurationContentLoader owner;

    public ConfigChangeObserver(ConfigurationContentLoader configurationContentLoader) {
        super(null);
        owner = configurationContentLoader;
    }

    @Override
    public final void onChange(boolean selfChange) {
        ConfigurationContentLoader loader = owner;
        synchronized (loader.lock) {
            loader.cachedFlags = null;
            Flag.globalVersion.incrementAndGet();
        }
        // Listeners run after the cache lock is released.
        synchronized (loader) {
            for (ConfigChangeListener listener : loader.listeners) {
                listener.onConfigChanged();
            }

        }
    }
}
