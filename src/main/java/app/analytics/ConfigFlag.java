/*
 * Holds one configuration flag with a default, an optional source and a cached value, and works
 * out its current value.
 */
package app.analytics;

import java.util.List;

public final class ConfigFlag {
    public static final Object LOCK = new Object();

    public final String flagName;
    public final Object defaultValue;
    public final FlagSource source;
    public final Object cacheLock;
    public volatile Object cachedValue;
    
    public ConfigFlag(String name, Object defaultValue, FlagSource source) { 
      this.cacheLock = new Object();
      this.cachedValue = null;
      this.flagName = name;
      this.defaultValue = defaultValue;
      this.source = source;
    }
    
    public Object getValue(Object defaultValues) {
        Object o = defaultValues;

        synchronized (this.cacheLock) {}

        // A non-null argument wins outright; with no FlagEnvironment set, the flag's own default
        // is returned.
        if (o != null) {
            return o;
        }
        else if (FlagEnvironment.current == null) {
            return this.defaultValue;
        } 

        synchronized (LOCK) {
            // On the main thread no source is read; the last cached value is used, or the default
            // if nothing is cached yet.
            if (threads.ThreadCheck.isMainThread()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }

        // Refresh the cached value of every flag from its source.
        try {
            for (ConfigFlag flag : (List<ConfigFlag>) Flags.ALL) {
                if (threads.ThreadCheck.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }

                // A missing source or an IllegalStateException caches null for that flag.
                Object refreshed = null;
                try {
                    FlagSource flagSource = flag.source;
                    if (flagSource != null) {
                        refreshed = flagSource.resolve();
                    }
                } catch (IllegalStateException e) {
                }
                synchronized (LOCK) {
                    flag.cachedValue = refreshed;
                }
            }
        } catch (SecurityException unused) {
        }

        FlagSource ownSource = this.source;
        if (ownSource == null) {
            return this.defaultValue;
        }

        // The result comes from a fresh resolve, not from the cache just filled; either exception
        // falls back to the default.
        try {
            return ownSource.resolve();
        } catch (IllegalStateException | SecurityException ex) {
            return this.defaultValue;
        }
    }
}
